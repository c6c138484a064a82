/*
 * Represents a receipt built on PaidOrders: a list of sold products, a second single-item list
 * that the calculations here do not read, and a map of per-tax-rate totals. calculateBon walks the
 * sold products to set the price, discount and count totals. It also adds gross, net and tax
 * amounts into the rate map, which must already hold an entry for each rate in use, for example
 * one loaded through setBonTaxProductsList. toXML serializes the whole object.
 */
package de.calriren.bean;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.StaxDriver;

import de.calriren.config.Config;
import de.calriren.interfaces.ToXML;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class Bon extends PaidOrders implements Serializable, ToXML {

	private static final long serialVersionUID = 20L;
	private static final String LOG_TAG = Bon.class.getSimpleName();
	private static final boolean PRINT_LOG = false;

	private ArrayList<SoldProduct> bonItems;
	private ArrayList<SoldProduct> bonSingleItems;
	/**
	 * The key is the tax rate joined with an empty string, so setBonTaxProductsList and
	 * calculateBon must produce the same text for the same rate.
	 */
	private HashMap<String, BonTaxProducts> taxProducts;
	private float totalPrice;
	private float totalDiscount;
	private int totalProductsCount;

	public Bon() {
		init();
	}

	private void init() {

		bonItems = new ArrayList<SoldProduct>();
		bonSingleItems = new ArrayList<SoldProduct>();
		taxProducts = new HashMap<String, BonTaxProducts>();
		totalPrice = 0.0f;
		totalProductsCount = 0;
	}

	public SoldProduct getSoldProduct(int location) {
		SoldProduct item = null;
		try {
			item = bonItems.get(location);
		} catch (Exception e) {
		}
		return item;
	}

	public BonTaxProducts getBonTaxProducts(int location) {
		BonTaxProducts item = null;
		try {
			// Copies the map values into a new list, so the index follows HashMap iteration order,
			// not insertion order. An out-of-range index yields null.
			item = new ArrayList<BonTaxProducts>(taxProducts.values()).get(location);
		} catch (Exception e) {
		}
		return item;

	}

	public String getBonNumberAsString() {
		String bonNumberString = getBonNumber();
		// Left-pads the bon number with zeros up to Config.BON_NUMBER_LENGTH; with a length of 6,
		// "42" becomes "000042".
		int nullCount = Config.BON_NUMBER_LENGTH - bonNumberString.length();
		String nullsString = StringsUtil.getCopyString("0", nullCount);
		return nullsString + bonNumberString;
	}

	public int SoldProductsSize() {
		return bonItems.size();
	}

	public int BonTaxProductsSize() {
		return taxProducts.size();
	}

	public void clear() {
		bonItems.clear();
		taxProducts.clear();
		totalPrice = 0.0f;
		totalProductsCount = 0;
	}

	/**
	 * The price, discount and count fields are replaced on each call, but the tax entries are
	 * added onto and not reset, so every call adds the current items into the rate map again.
	 */
	public void calculateBon() {
		int bonItemsCount = bonItems.size();
		float totalPrice = 0;
		float totalDiscount = 0;
		int totalProductCount = 0;

		float inHouseTaxValue = Config.PRODUCT_TAX_DEFAULT_VALUE;
		for (int i = 0; i < bonItemsCount; i++) {

			SoldProduct item = null;
			try {
				item = bonItems.get(i);
				if (item != null) {

					totalProductsCount += item.getProductCount();
					// Discount is the reduction per unit times the count: price 5.00, discounted
					// price 4.50 and count 2 give a discount of 1.00 and an item sum of 9.00.
					totalDiscount += (item.getProductPrice() - item.getProductPriceWithDiscount()) * item.getProductCount();

					float itemSumme = item.getProductPriceWithDiscount() * item.getProductCount();
					totalPrice += itemSumme;
					totalProductCount += item.getProductCount();
					//Korrekture f√ºr Einnahmen/Ausgaben
					boolean isInputOutputMoney = false;
					// When the bon carries money in or out, every item keeps its own rate and its
					// tax is set to zero below, so net equals gross.
					if (getInputMoney() > 0f || getOutputMoney() > 0f) {
						isInputOutputMoney = true;
						item.setStaticTax(true);
					}
					
					// For in-house orders, each item without a static tax gets
					// Config.PRODUCT_TAX_DEFAULT_VALUE as its rate, and that rate then selects the
					// map entry.
					if (!item.isStaticTax() && getOrderMode() == PAYMENT_IN_HOUSE_MODE) {
						item.setProductTax(inHouseTaxValue);
						bonItems.set(i, item);
					}

					// Steuer calculation
					BonTaxProducts bonTaxProducts = taxProducts.get(item.getProductTax() + "");
					// Tax is taken out of the gross sum: 11.90 at rate 19 gives 11.90 / 119 * 19 =
					// 1.90, which leaves 10.00 net.
					float taxAbsoluteValue = itemSumme / (100f + item.getProductTax()) * item.getProductTax();
					if (isInputOutputMoney) {
						taxAbsoluteValue = 0f;
					}
					float absoluteNetto = itemSumme - taxAbsoluteValue;
					float absoluteBrutto = itemSumme;

					taxAbsoluteValue = ParserUtils.roundFloat(taxAbsoluteValue, 3);
					absoluteNetto = ParserUtils.roundFloat(absoluteNetto, 3);
					absoluteBrutto = ParserUtils.roundFloat(absoluteBrutto, 3);

					// If the map has no entry for this rate, bonTaxProducts is null and the
					// exception is swallowed. The item has then already been added to the price
					// totals but is added to no tax entry.
					bonTaxProducts.setTotalBrutto(bonTaxProducts.getTotalBrutto() + absoluteBrutto);
					bonTaxProducts.setTotalAbsoluteTax(bonTaxProducts.getTotalAbsoluteTax() + taxAbsoluteValue);
					bonTaxProducts.setTotalNetto(bonTaxProducts.getTotalNetto() + absoluteNetto);
					taxProducts.put(item.getProductTax() + "", bonTaxProducts);

				}
			} catch (Exception e) {

			}

		}
		this.totalPrice = totalPrice;
		this.totalDiscount = totalDiscount;
		this.totalProductsCount = totalProductCount;

	}

	public ArrayList<SoldProduct> getSoldProductsList() {
		return bonItems;
	}

	public void setSoldProductsList(ArrayList<SoldProduct> bonItems) {
		this.bonItems = bonItems;
	}

	public ArrayList<SoldProduct> getSoldProductsSingeleList() {
		return bonSingleItems;
	}

	public void setSoldProductsSingeleList(ArrayList<SoldProduct> bonSingleItems) {
		this.bonSingleItems = bonSingleItems;
	}

	public HashMap<String, BonTaxProducts> getBonTaxProductsList() {
		return taxProducts;
	}

	/**
	 * Adds or replaces entries by rate without clearing earlier ones; null elements are skipped.
	 */
	public void setBonTaxProductsList(ArrayList<BonTaxProducts> bonTaxProductsList) {

		for (int i = 0; i < bonTaxProductsList.size(); i++) {
			BonTaxProducts bonTaxProducts = bonTaxProductsList.get(i);
			if (bonTaxProducts != null) {
				taxProducts.put(bonTaxProducts.getTax() + "", bonTaxProducts);
			}
		}

	}

	public float getTotalPrice() {
		return totalPrice;
	}

	public float getTotalDiscount() {
		return totalDiscount;
	}

	public int getTotalProductCount() {
		return totalProductsCount;
	}

	@Override
	public String toString() {
		String str = "PaidOrders [Id=" + getId() + ", paymentOrdersNumber=" + getPaymentOrdersNumber() + ", bonNumber=" + getBonNumber() + ", personalId=" + getPersonalId() + ", personalName="
				+ getPersonalName() + ", date=" + getDate() + ", summ=" + getSumm() + ", paid=" + isPaid() + ", givenMoney=" + getGivenMoney() + ", paymentMode=" + getPaymentMode() + ", backMoney="
				+ getBackMoney() + ", drinkMoney=" + getDrinkMoney() + ", storno=" + isStorno() + ", tableId=" + getTableId() + ", tableText=" + getTableText() + ", customerNumber="
				+ getCustomerNumber() + ", customerDiscount=" + getCustomerDiscount() + ", customerText=" + getCustomerText() + ", customerShippingAdress=" + getCustomerShippingAdress()
				+ ", orderMode=" + getOrderMode() + ", inputMoney=" + getInputMoney() + ", outputMoney=" + getOutputMoney() + ", comment=" + getComment() + ", serverReadSuccesfull="
				+ isServerReadSuccesfull() + "]";
		str += "SoldProductList [totalPrice=" + totalPrice + ", totalProductCount=" + totalProductsCount;
		for (int i = 0; i < bonItems.size(); i++) {
			SoldProduct item = bonItems.get(i);
			str += "i=" + i + " " + item.toString();
		}
		str += "]";

		return str;
	}

	@Override
	public String toXML() {
		XStream xstream = new XStream(new StaxDriver());
		String xml = xstream.toXML(this);
		return xml;
	}
}
