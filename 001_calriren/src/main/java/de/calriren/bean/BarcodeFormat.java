/*
 * Describes one barcode layout (name, prefix, expected length, tax and device) together with a
 * list of positional fields, and extracts a price from a scanned code. getBarcodeFormatPrice walks
 * the field list, cuts out the substring that a price-type field points at, and converts it from
 * cents into a unit amount. The field list stays null until setBarcodeFormatFieldsList is called,
 * and the price lookup treats that the same as an empty list.
 */
package de.calriren.bean;

import de.calriren.util.ParserUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class BarcodeFormat implements Serializable {

	private static final long serialVersionUID = 12L;
	private static final String LOG_TAG = BarcodeFormat.class.getSimpleName();
	private static final boolean PRINT_LOG = false;

	/**
	 * Type codes that are compared with BarcodeFormatField.getBarcodeFormatFieldTyp;
	 * getBarcodeFormatPrice reads only TYP_PREIS.
	 */
	public static final int TYP_PREIS = 1;
	public static final int TYP_PRODUCT_PLU = 2;
	public static final int TYP_PRODUCT_WIGHT = 3;

	private int id;
	private String barcodeFormatName;
	private String barcodeFormatPrefix;
	private int barcodeFormatLength;
	private int barcodeFormatTaxID;
	private float barcodeFormatTax;
	private String deviceID;
	private Tax tax = null;

	private ArrayList<BarcodeFormatField> barcodeFormatFieldsList = null;

	public BarcodeFormat() {

		barcodeFormatName = "";
		barcodeFormatPrefix = "";
		barcodeFormatLength = 0;
		barcodeFormatTaxID = 0;
		barcodeFormatTax = 0f;
		deviceID = "";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBarcodeFormatName() {
		return barcodeFormatName;
	}

	public void setBarcodeFormatName(String barcodeFormatName) {
		this.barcodeFormatName = barcodeFormatName;
	}

	public String getBarcodeFormatPrefix() {
		return barcodeFormatPrefix;
	}

	public void setBarcodeFormatPrefix(String barcodeFormatPrefix) {
		this.barcodeFormatPrefix = barcodeFormatPrefix;
	}

	public int getBarcodeFormatLength() {
		return barcodeFormatLength;
	}

	public void setBarcodeFormatLength(int barcodeFormatLength) {
		this.barcodeFormatLength = barcodeFormatLength;
	}

	public int getBarcodeFormatTaxID() {
		return barcodeFormatTaxID;
	}

	public void setBarcodeFormatTaxID(int barcodeFormatTaxID) {
		this.barcodeFormatTaxID = barcodeFormatTaxID;
	}

	public float getBarcodeFormatTax() {
		return barcodeFormatTax;
	}

	public void setBarcodeFormatTax(float barcodeFormatTax) {
		this.barcodeFormatTax = barcodeFormatTax;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	public Tax getTax() {
		return tax;
	}

	public void setTax(Tax tax) {
		this.tax = tax;
	}

	public ArrayList<BarcodeFormatField> getBarcodeFormatFieldsList() {
		return barcodeFormatFieldsList;
	}

	public void setBarcodeFormatFieldsList(ArrayList<BarcodeFormatField> barcodeFormatFieldsList) {
		this.barcodeFormatFieldsList = barcodeFormatFieldsList;
	}

	// Returns Float.MIN_VALUE when no price field could be read from the scanned code
	public float getBarcodeFormatPrice(String scannedCode) {
		// Float.MIN_VALUE is the smallest positive float, not a negative number, so callers must
		// test for this exact value rather than for a price below zero.
		float price = Float.MIN_VALUE;
		if (barcodeFormatFieldsList == null || barcodeFormatFieldsList.size() == 0) {
			return price;
		}
		for (int i = 0; i < barcodeFormatFieldsList.size(); i++) {
			BarcodeFormatField item = barcodeFormatFieldsList.get(i);
			if (item == null) {
				continue;
			}
			int typ = item.getBarcodeFormatFieldTyp();
			// The first price field that parses wins, and any later price fields are not looked
			// at.
			if (typ == TYP_PREIS) {
				try {
					// Start is 1-based and stop is inclusive. For the code "2012345001995" with
					// start 8 and stop 12, substring(7, 12) gives "00199", which the next lines
					// turn into 1.99.
					String priceString = scannedCode.substring(item.getBarcodeFormatFieldStart() - 1, item.getBarcodeFormatFieldStop());
					price = ParserUtils.getFloatFromString(priceString);
					price = (price / 100);
					return price;

				} catch (Exception e) {
					// A null code, a code too short for the field, or text that cannot be parsed
					// moves on to the next field instead of failing.
					continue;
				}

			}
		}
		return price;
	}

	@Override
	public String toString() {

		// The field list and the Tax object are left out of this text.
		return "BarcodeFormat [id=" + id + ", barcodeFormatName=" + barcodeFormatName + ", barcodeFormatPrefix=" + barcodeFormatPrefix + ", barcodeFormatLength=" + barcodeFormatLength + ", barcodeFormatTaxID=" + barcodeFormatTaxID + ", barcodeFormatTax=" + barcodeFormatTax + ", deviceID=" + deviceID + "]";
	}

}
