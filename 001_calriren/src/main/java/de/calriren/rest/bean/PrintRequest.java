/*
 * Pairs a printer name with raw bytes to send; the constructor and setter keep the caller's array
 * itself, not a copy.
 */
package de.calriren.rest.bean;

import java.util.Arrays;

public class PrintRequest {

	public String PrinterName;
	public byte[] Payload;
	

	public PrintRequest(String printerName, byte[] toSendData) {
		PrinterName = printerName;
		Payload = toSendData;
	}
	
	public String getPrinterName() {
		return PrinterName;
	}
	public void setPrinterName(String printerName) {
		PrinterName = printerName;
	}
	public byte[] getPayload() {
		return Payload;
	}
	public void setPayload(byte[] payload) {
		Payload = payload;
	}
	@Override
	public String toString() {
		// Arrays.toString prints each byte as a signed decimal, so {1, -2} gives [1, -2], and a
		// null payload gives null.
		return "PrintRequest [PrinterName=" + PrinterName + ", Payload="
				+ Arrays.toString(Payload) + "]";
	}
	
	

	
}
