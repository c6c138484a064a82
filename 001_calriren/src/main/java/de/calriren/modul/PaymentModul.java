package de.calriren.modul;

import de.calriren.bean.Bon;
import de.calriren.bean.BonTaxProducts;
import de.calriren.bean.Customer;
import de.calriren.bean.OrderItem;
import de.calriren.bean.OrderItems;
import de.calriren.bean.PaidOrders;
import de.calriren.bean.SettingsParameter;
import de.calriren.bean.SoldProduct;
import de.calriren.bean.Tax;
import de.calriren.bean.User;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.converter.ProductOrderItemConverter;
import de.calriren.rest.bean.LastPaidOrderWrapper;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTModul;
import de.calriren.util.DateUtils;
import de.calriren.util.ParserUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * DAO-Modul Hilfsklasse fuer die Bearbeitung der OrderItems, PaidOrders und SoldReceitItems (Gelddaten)
 * 
 */
public class PaymentModul {
	
	/** Der Tag fuer das LogCat. */
	private static final String LOG_TAG = "PaymentModul";
	
	/** Soll ueberhaupt geloggt werden? */
	private static final boolean PRINT_LOG = false;
	
	/**
	 * Errechnet die Summe aller verkauften Produktmengen von der uebergebenen Liste von SoldProducts.
	 * 
	 * @param soldProductList
	 * @return Summe der verkauften Produktmengen
	 */
	public static int getTotalProductsCountFromSoldPruductsArrayList(ArrayList<SoldProduct> soldProductList) {
		int totalProductsCount = 0;
		
		if (soldProductList == null) {
			return totalProductsCount;
		}
		
		for (int i=0; i<soldProductList.size(); i++) {
			SoldProduct soldProduct = soldProductList.get(i);
			if (soldProduct != null) {
				// Adds up product counts, not entries. For example, entries with counts 2 and 3
				// give 5. A null list gives 0.
				totalProductsCount += soldProduct.getProductCount();
			}
		}
		
		return totalProductsCount;
	}

	 
	/**
	 * Erzeugt die neue PaymentOrdersNumber aus dem aktuellen Zeitstempel 
	 * @param userId
	 * @return
	 */
	public static long getNextPaymentOrdersNumber(int userId) {
		
		// The number is only the current timestamp and userId is not used. Two calls within the
		// same timestamp value return the same number.
		long paymentOrdersNumber = DateUtils.getNowTimeStamp();
		
		return paymentOrdersNumber;
	}
	
	/**
	 * Erzeugt die neue BonNumber aus den vorhandenen PaidOrders
	 * 
	 * @return
	 */
	public static String getNextBonNumber() {
		
		int lastBon = 0;
		
		PaidOrders lastPaidOrder = PaymentModul.getLastPaidOrders();
		
		if (lastPaidOrder != null) {
			// The next bon number is the server's last bon number plus one, for example "41" gives
			// "42". With no last paid order, numbering starts at "1".
			lastBon = ParserUtils.getIntFromString(lastPaidOrder.getBonNumber());
		}
		
		lastBon++;
		
		String bonNumber = "" + lastBon;
		
		// The computed number is stored under LAST_BONID, but the next call still derives its
		// number from the server's last paid order, not from this setting.
		SettingsParameterModul.saveSettingsParameter(new SettingsParameter("LAST_BONID", bonNumber));
		
		return bonNumber;
	}
	
	/**
	 * Liest alle bezahlte Bons ein
	 * 
	 * @return Liste aller bezahlte Bons 
	 */
	public static ArrayList<PaidOrders> getAllPaidOrders() {
		
		ArrayList<PaidOrders> paidOrdersList = RESTWrapperBeansConverter.convertPaidOrdersWrapperListToPaidOrdersList(RESTModul.getRESTPaidOrdersList(Constants.SERVER_IP,
				Constants.REST_SERVER_PORT));
		
		return paidOrdersList;
	}
	
	/**
	 * Liest alle bezahlte Bons ein, die nach dem uebergebenen StartDatum bezahlt wurden.
	 * 
	 * @param startDate
	 * @return
	 */
	public static ArrayList<PaidOrders> getAllPaidOrdersFromDate(Date startDate) {
		ArrayList<PaidOrders> allPaidOrdersList = PaymentModul.getAllPaidOrders();
		
		ArrayList<PaidOrders> paidOrdersList = new ArrayList<PaidOrders>();
		
		int allPaidOrdersCount = allPaidOrdersList.size();
		
		// A null startDate means fromTime 0, which keeps every order dated at or after the epoch.
		// The bound is inclusive.
		long fromTime = 0;
		if (startDate != null) {
			fromTime = startDate.getTime();
		}
		
		for (int i=0; i<allPaidOrdersCount; i++) {
			PaidOrders item = allPaidOrdersList.get(i);
			if (item != null) {
				if (item.getDate().getTime() >= fromTime) {
					paidOrdersList.add(item);
				}
			}
		}
		
		return paidOrdersList;	
	}
	
	/**
	 * Erzeugt einen neuen Bon mit den Steuersaetzen aus der bezahlten Bestellung und den verkauften Produkten.
	 * 
	 * @param paidOrders
	 * @param soldProductsList
	 * @return
	 */
	public static Bon makeNewBon(PaidOrders paidOrders, ArrayList<SoldProduct> soldProductsList) {
		
		ArrayList<Tax> taxList = TaxesModul.getAllTaxes();
		ArrayList<BonTaxProducts> bonTaxProductsList = ProductOrderItemConverter.convertTaxesToBonTaxProductsArrayList(taxList);
		Bon bon = ProductOrderItemConverter.convertPaidOrdersToBon(paidOrders);
		
		bon.setSoldProductsList(soldProductsList);
		bon.setBonTaxProductsList(bonTaxProductsList);
		// calculateBon runs last, after both the sold products and the tax slots built from all
		// known taxes are set on the bon.
		bon.calculateBon();
		
		return bon;
	}
	
	/**
	 * Liest die letzte bezahlte Bestellung von dem Server direkt ein und erzeugt daraus ein DBPaidOrder
	 * @return DBPaidOrder oder null
	 */
	public static PaidOrders getLastPaidOrders() {
		
		LastPaidOrderWrapper lastPaidOrderWrapper = RESTModul.getRESTLastPaidOrder(Constants.SERVER_IP, Constants.REST_SERVER_PORT);
		
		if (lastPaidOrderWrapper == null) {
			return null;
		}
		return RESTWrapperBeansConverter.convertLastPaidOrderWrapperToPaidOrders(lastPaidOrderWrapper);
	}
	
	/**
	 * Liest den letzten Bon von dem Server ein und bringt ihn in die Bon-Form. 
	 * 
	 * @return Bon oder null
	 */
	public static Bon getLastBon() {
		
		LastPaidOrderWrapper lastPaidOrderWrapper = RESTModul.getRESTLastPaidOrder(Constants.SERVER_IP, Constants.REST_SERVER_PORT);
		
		if (lastPaidOrderWrapper == null) {
			return null;
		}
		
		PaidOrders lastPaidOrders = RESTWrapperBeansConverter.convertLastPaidOrderWrapperToPaidOrders(lastPaidOrderWrapper);
		
		// The order and its sold products come from the same wrapper, so both describe the same
		// last order from a single server read.
		ArrayList<SoldProduct> soldProductsList = RESTWrapperBeansConverter.convertSoldProductWrapperListToSoldProductList(lastPaidOrderWrapper.getReceitItems());
		
		// The order's customer number is parsed as an int and used as the customer id for the
		// lookup. A found customer's own number replaces it.
		Customer customer = CustomersModul.getCustomerByID(ParserUtils.getIntFromString(lastPaidOrders.getCustomerNumber()));
		if (customer != null) {
			lastPaidOrders.setCustomerNumber(customer.getCustomerNumber());
			lastPaidOrders.setCustomerDiscount(lastPaidOrders.getCustomerDiscount());
		}
		
		ArrayList<Tax> taxList = TaxesModul.getAllTaxes();
		ArrayList<BonTaxProducts> bonTaxProductsList = ProductOrderItemConverter.convertTaxesToBonTaxProductsArrayList(taxList);
		Bon lastBon = ProductOrderItemConverter.convertPaidOrdersToBon(lastPaidOrders);
		
		lastBon.setSoldProductsList(soldProductsList);
		lastBon.setBonTaxProductsList(bonTaxProductsList);
		lastBon.calculateBon();
		
		return lastBon;
	}
	
	/**
	 * Erzeugt und liefert SoldProduct fuer Storno zurueck
	 * 
	 * 
	 * @param productsItem
	 * @return
	 */
	private static SoldProduct makeStornoSoldProduct(SoldProduct productsItem, Date stornoTime, String newBonNumber, String stornoComment) {
		if (productsItem == null) {
			return null;
		}
		productsItem.setBonNumber(newBonNumber);
		productsItem.setStorno(true);
		// The passed item is changed in place. Its price is negated, its name gets the storno
		// comment as a prefix, and it moves to the new bon number and time.
		productsItem.setProductPrice(-productsItem.getProductPrice());
		productsItem.setDate(stornoTime);
		productsItem.setProductName(stornoComment + productsItem.getProductName());
		
		return productsItem;
	}
	
	/**
	 * Errechnet den Summe aller OrderItems inkl. Steuersaetze und Rabatte. 
	 * 
	 * @param orderItems
	 * @return
	 */
	public static float getOrdersTotalPriceCustomerDiscountIncluded(OrderItems orderItems) {
		
		if (orderItems == null) {
			return 0;
		}
		
		if (orderItems.size() == 0) {
			return 0;
		}
		
		float endPrice = 0;
		
		for (int i=0; i<orderItems.size(); i++) {
			OrderItem item = orderItems.getOrderItem(i);
			if (item != null) {
				float itemPrice = item.getProductPriceWithAll();
				
				// An all-in price below the base price means a reduction already applies, so the
				// customer discount is not added on top.
				if (item.getProductPrice() > item.getProductPriceWithAll()) { // wenn der Preis mit allen Abzuegen kleiner als der Grundpreis ist, dann nehmen wir diesen Wert 
					endPrice += (itemPrice * item.getProductCount());
				} else if (orderItems.getCustomer() != null && !orderItems.getCustomer().isWithoutCustomerDiscount()) {
					// The customer discount is a percentage of the all-in price. For example,
					// price 20 with discount 10 gives 20 - 0.2 * 10 = 18 per unit.
					float newItemPrice = itemPrice-(itemPrice / 100) * orderItems.getCustomer().getCustomerDiscount();
					endPrice += (newItemPrice * item.getProductCount());
				} else {
					endPrice += (itemPrice * item.getProductCount());
				}
				
			}
		}
		
		return endPrice;
	}
	
	/**
	 * Liefert die Liste von SoldProducts, die nur dem Benutzer geboeren. (mit der uebergebenen UserID in SoldProduct)
	 * 
	 * @param soldProductsList
	 * @param loggedUser
	 * @return
	 */
	public static ArrayList<SoldProduct> getOnlyUserSoldProducts(ArrayList<SoldProduct> soldProductsList, User loggedUser){
		ArrayList<SoldProduct> userSoldProductsList = new ArrayList<SoldProduct>();
		if (soldProductsList != null) {
			for (int i=0; i<soldProductsList.size(); i++) {
				SoldProduct item = soldProductsList.get(i);
				// A null user yields an empty list. Items are matched on SoldProduct.getUserId
				// against User.getId.
				if (item != null && loggedUser != null) {
					if (item.getUserId() == loggedUser.getId()) {
						userSoldProductsList.add(item);
					}
				}
			}
			soldProductsList = (ArrayList<SoldProduct>) userSoldProductsList.clone();
		}
		return userSoldProductsList;
	}
	
	/**
	 * Liefert die Liste von PaidOrders, die nur dem Benutzer geboeren. (mit der uebergebenen UserID in PaidOrders)
	 * 
	 * @param paidOrdersList
	 * @param loggedUser
	 * @return
	 */
	public static ArrayList<PaidOrders> getOnlyUserPaidOrders(ArrayList<PaidOrders> paidOrdersList, User loggedUser){
		ArrayList<PaidOrders> userPaidOrdersList = new ArrayList<PaidOrders>();
		if (paidOrdersList != null) {
			for (int i=0; i<paidOrdersList.size(); i++) {
				PaidOrders item = paidOrdersList.get(i);
				if (item != null && loggedUser != null) {
					if (item.getPersonalId() == loggedUser.getId()) {
						userPaidOrdersList.add(item);
					}
				}
			}
			paidOrdersList = (ArrayList<PaidOrders>) userPaidOrdersList.clone();
		}
		return userPaidOrdersList;
	}
	
	/**
	 * Konvertiert eine gescannte BonNumber in eine BonNumber ohne Scanner-Praefix. 
	 * 
	 * @param scannedBonNumber
	 * @return konvertierte BonNumber
	 */
	public static String convertScannedBonNumberToBonNumber(String scannedBonNumber) {
		
		if (scannedBonNumber == null) {
			return null;
		}
		
		scannedBonNumber = scannedBonNumber.trim();
		
		// The scanner prefix is cut only when the trimmed input is at least
		// Config.BON_NUMBER_LENGTH long. Shorter input is taken as a bare number.
		if (scannedBonNumber.length() >= Config.BON_NUMBER_LENGTH) {
			scannedBonNumber = scannedBonNumber.substring(Constants.SCANNER_BARCODE_PREFIX.length());
		}
		
		int bonNumber = ParserUtils.getIntFromString(scannedBonNumber);
		
		// The result is the decimal form of the parsed int, so leading zeros disappear, for
		// example "00042" becomes "42".
		scannedBonNumber = "" + bonNumber;
		
		return scannedBonNumber;
		
	}
	
	/**
	 * Erzeugt ein neues SoldProducts Array mit ungleichen Produkten 
	 * 
	 * @param soldProductsList
	 * @return
	 */
	public static ArrayList<SoldProduct> packSoldProductItems(ArrayList<SoldProduct> soldProductsList) {
		
		ArrayList<SoldProduct> packedSoldProductItems = new ArrayList<SoldProduct>();
		
		if (soldProductsList == null) {
			return packedSoldProductItems;
		}
		
		for (int i=0; i<soldProductsList.size(); i++) {
			SoldProduct item = soldProductsList.get(i);
			if (item != null) {
				item.getProductPLU();
				
				for (int j=i+1; j<soldProductsList.size(); j++) {
					SoldProduct doubleItem = soldProductsList.get(j);
					// Entries equal under SoldProduct.equals are merged into the first occurrence
					// by summing their counts. The duplicate is removed from the input list, and
					// j-- keeps the index on the element that moved into its place.
					if (doubleItem != null && item.equals(doubleItem)) {
						int newCount = item.getProductCount() + doubleItem.getProductCount();
						item.setProductCount(newCount);
						soldProductsList.remove(j);
						j--;
					}
				}
				
				packedSoldProductItems.add(item);
			}
		}
		
		return packedSoldProductItems;
	}
	
}
