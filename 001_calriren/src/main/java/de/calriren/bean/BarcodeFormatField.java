/*
 * Records one positional field inside a barcode format: its type code and the span of characters
 * it covers, tied to a format by barcodeFormatID. BarcodeFormat.getBarcodeFormatPrice reads these
 * spans to slice scanned codes.
 */
package de.calriren.bean;

import java.io.Serializable;

public class BarcodeFormatField implements Serializable {

	private static final long serialVersionUID = 123L;
	private static final String LOG_TAG = BarcodeFormatField.class.getSimpleName();
	private static final boolean PRINT_LOG = false;

	private int id;
	private int barcodeFormatID;
	/**
	 * Compared with the BarcodeFormat.TYP_* values. The constructor default of 0 matches none of
	 * them, so a field whose type was never set is ignored when a price is extracted.
	 */
	private int barcodeFormatFieldTyp;
	/**
	 * 1-based position of the first character; getBarcodeFormatPrice subtracts 1 before calling
	 * substring.
	 */
	private int barcodeFormatFieldStart;
	/**
	 * 1-based position of the last character, inclusive. It is used unchanged as substring's
	 * exclusive end, so start 3 and stop 5 cover three characters.
	 */
	private int barcodeFormatFieldStop;
	private String deviceID;

	public BarcodeFormatField() {
		barcodeFormatID = 0;
		barcodeFormatFieldTyp = 0;
		barcodeFormatFieldStart = 0;
		barcodeFormatFieldStop = 0;
		deviceID = "";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getBarcodeFormatID() {
		return barcodeFormatID;
	}

	public void setBarcodeFormatID(int barcodeFormatID) {
		this.barcodeFormatID = barcodeFormatID;
	}

	public int getBarcodeFormatFieldTyp() {
		return barcodeFormatFieldTyp;
	}

	public void setBarcodeFormatFieldTyp(int barcodeFormatFieldTyp) {
		this.barcodeFormatFieldTyp = barcodeFormatFieldTyp;
	}

	public int getBarcodeFormatFieldStart() {
		return barcodeFormatFieldStart;
	}

	public void setBarcodeFormatFieldStart(int barcodeFormatFieldStart) {
		this.barcodeFormatFieldStart = barcodeFormatFieldStart;
	}

	public int getBarcodeFormatFieldStop() {
		return barcodeFormatFieldStop;
	}

	public void setBarcodeFormatFieldStop(int barcodeFormatFieldStop) {
		this.barcodeFormatFieldStop = barcodeFormatFieldStop;
	}

	public String getDeviceID() {
		return deviceID;
	}

	public void setDeviceID(String deviceID) {
		this.deviceID = deviceID;
	}

	@Override
	public String toString() {

		return "BarcodeFormatField [id=" + id + ", barcodeFormatID=" + barcodeFormatID + ", barcodeFormatFieldTyp=" + barcodeFormatFieldTyp + ", barcodeFormatFieldStart=" + barcodeFormatFieldStart
				+ ", barcodeFormatFieldStop=" + barcodeFormatFieldStop + ", deviceID=" + deviceID + "]";
	}

}
