/*
 * Holds one settled receipt of a cash register: staff, table, customer, amounts, payment mode,
 * cancellation flag, cash-in and cash-out amounts and secure-element data. It can render itself as
 * a CSV line or as XML. The constructor calls init to give the plain fields empty or zero
 * defaults, set the payment mode to cash and the order mode to in-house, and read the id of the
 * running device. Callers then fill the object through setters. isPaidBon combines paid, storno,
 * inputMoney and outputMoney to tell an ordinary sale apart from cancelled, unpaid or
 * cash-movement records.
 */
package de.calriren.bean;

import com.thoughtworks.xstream.XStream;

import de.calriren.config.Constants;
import de.calriren.interfaces.ToCSV;
import de.calriren.interfaces.ToXML;
import de.calriren.util.DevicesUtil;

import java.io.Serializable;
import java.util.Date;

public class PaidOrders implements Serializable, ToCSV, ToXML {

	/**
	 * Fixed version number for Java serialization, because objects written under one value cannot
	 * be read back under another.
	 */
	private static final long serialVersionUID = 19L;

	/**
	 * Payment mode labels are plain strings, and init stores the cash label as the default mode of
	 * every new object.
	 */
	public static String PAYMENT_MODE_CASCH = "Cash";
	public static String PAYMENT_MODE_EC_CARD = "EC CARD";

	/**
	 * Values for the orderMode field; init starts every object in in-house mode (1).
	 */
	public static final int PAYMENT_IN_HOUSE_MODE = 1;
	public static final int PAYMENT_OUT_OF_HAUS_MODE = 2;

	private int Id;
	private String paymentOrdersNumber;
	private String bonNumber;
	private int personalId;
	private String personalName;
	/**
	 * Stored as milliseconds since the epoch rather than as a Date, so getDate and setDate convert
	 * at the boundary and toCSV writes the raw number.
	 */
	private long date;
	private float summ;
	private boolean paid;
	private String paymentMode;
	private float givenMoney;
	private float backMoney;
	private float drinkMoney;
	private boolean storno;
	private int tableId;
	private String tableName;
	private String tableText;
	private int customerID;
	private String customerNumber;
	private float customerDiscount;
	private String customerText;
	private String customerShippingAdress;
	private int orderMode;
	private float inputMoney;
	private float outputMoney;
	private String comment;
	private int totalProductsCount;
	private String deviceId;
	private boolean	 serverReadSuccesfull;
	/**
	 * The signature and secure-element fields get their defaults here rather than in init; the
	 * numeric ones start at 0, and none of them appear in toString or toCSV.
	 */
	private String receiptsSignature ="";
	
	private String secureElementClient ="";
	private int secureElementSequence;
	private int secureElementCounter;
	private String secureElementSerial ="";
	private long secureElementLogTime;
	private long secureElementStartTime;
	private long secureElementEndTime;
	private String transactionData="";

	/**
	 * Runs init so that a fresh object has non-null strings and the current device id before any
	 * setter is called.
	 */
	public PaidOrders() {
		super();
		init();
	}

	private void init() {
		Id = 0;
		paymentOrdersNumber = "";
		bonNumber = "";
		personalId = 0;
		personalName = "";
		date = 0;
		summ = 0;
		paid = false;
		givenMoney = 0;
		paymentMode = PAYMENT_MODE_CASCH;
		backMoney = 0;
		drinkMoney = 0;
		storno = false;
		tableId = 0;
		tableName = "";
		tableText = "";
		customerID = 0;
		customerNumber = "";
		customerDiscount = 0;
		customerText = "";
		customerShippingAdress = "";
		orderMode = PAYMENT_IN_HOUSE_MODE;
		inputMoney = 0;
		outputMoney = 0;
		comment = "";
		totalProductsCount = 0;
		// Read once per object at construction, so the id stays fixed unless setDeviceId
		// overwrites it.
		deviceId = DevicesUtil.getDeviceID();
		serverReadSuccesfull = false;

	}

	public int getId() {
		return Id;
	}

	public void setId(int id) {
		Id = id;
	}

	public String getPaymentOrdersNumber() {
		return paymentOrdersNumber;
	}

	public void setPaymentOrdersNumber(String paymentOrdersNumber) {
		this.paymentOrdersNumber = paymentOrdersNumber;
	}

	public String getBonNumber() {
		return bonNumber;
	}

	public void setBonNumber(String bonNumber) {
		this.bonNumber = bonNumber;
	}

	public int getPersonalId() {
		return personalId;
	}

	public void setPersonalId(int personalId) {
		this.personalId = personalId;
	}

	public String getPersonalName() {
		return personalName;
	}

	public void setPersonalName(String personalName) {
		this.personalName = personalName;
	}

	/**
	 * Builds a new Date from the stored milliseconds on each call; with the default of 0 this is
	 * the epoch instant.
	 */
	public Date getDate() {
		return new Date(date);
	}

	/**
	 * A null argument is ignored and keeps the previous time instead of clearing it.
	 */
	public void setDate(Date date) {
		if (date == null) {
			return;
		}
		this.date = date.getTime();
	}

	public float getSumm() {
		return summ;
	}

	public void setSumm(float summ) {
		this.summ = summ;
	}

	public boolean isPaid() {
		return paid;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public float getGivenMoney() {
		return givenMoney;
	}

	public void setGivenMoney(float givenMoney) {
		this.givenMoney = givenMoney;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public float getBackMoney() {
		return backMoney;
	}

	public void setBackMoney(float backMoney) {
		this.backMoney = backMoney;
	}

	public float getDrinkMoney() {
		return drinkMoney;
	}

	public void setDrinkMoney(float drinkMoney) {
		this.drinkMoney = drinkMoney;
	}

	public boolean isStorno() {
		return storno;
	}

	public void setStorno(boolean storno) {
		this.storno = storno;
	}

	public int getTableId() {
		return tableId;
	}

	public void setTableId(int tableId) {
		this.tableId = tableId;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getTableText() {
		return tableText;
	}

	public void setTableText(String tableText) {
		this.tableText = tableText;
	}

	public int getCustomerID() {
		return customerID;
	}

	public void setCustomerID(int customerID) {
		this.customerID = customerID;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public float getCustomerDiscount() {
		return customerDiscount;
	}

	public void setCustomerDiscount(float customerDiscount) {
		this.customerDiscount = customerDiscount;
	}

	public String getCustomerText() {
		return customerText;
	}

	public void setCustomerText(String customerText) {
		this.customerText = customerText;
	}

	public String getCustomerShippingAdress() {
		return customerShippingAdress;
	}

	public void setCustomerShippingAdress(String customerShippingAdress) {
		this.customerShippingAdress = customerShippingAdress;
	}

	public int getOrderMode() {
		return orderMode;
	}

	public void setOrderMode(int orderMode) {
		this.orderMode = orderMode;
	}

	public float getInputMoney() {
		return inputMoney;
	}

	/**
	 * True only for a strictly positive amount; 0 and negative values count as no cash input.
	 */
	public boolean isInputMoney() {
		if (inputMoney > 0) {
			return true;
		}
		return false;
	}

	public void setInputMoney(float inputMoney) {
		this.inputMoney = inputMoney;
	}

	public float getOutputMoney() {
		return outputMoney;
	}

	/**
	 * Cash output is held as a negative amount, so this is true only below 0; an outputMoney of 5
	 * returns false.
	 */
	public boolean isOutputMoney() {
		if (outputMoney < 0) {
			return true;
		}
		return false;
	}

	public void setOutputMoney(float outputMoney) {
		this.outputMoney = outputMoney;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getTotalProductsCount() {
		return totalProductsCount;
	}

	public void setTotalProductsCount(int totalProductsCount) {
		this.totalProductsCount = totalProductsCount;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	/**
	 * A record counts as a regular paid receipt only when it is paid, not cancelled, has no
	 * positive input money and has no negative output money. Example: paid=true, storno=false,
	 * inputMoney=0, outputMoney=-20 passes the first three checks and fails on isOutputMoney,
	 * giving false.
	 */
	public boolean isPaidBon() {

		boolean paidBonFlag = true;
		if (!isPaid()) {
			paidBonFlag = false;
		} else if (isStorno()) {
			paidBonFlag = false;
		} else if (isInputMoney()) {
			paidBonFlag = false;
		} else if (isOutputMoney()) {
			paidBonFlag = false;
		}
		return paidBonFlag;
	}

	public boolean isServerReadSuccesfull() {
		return serverReadSuccesfull;
	}

	public void setServerReadSuccesfull(boolean serverReadSuccesfull) {
		this.serverReadSuccesfull = serverReadSuccesfull;
	}

	public String getReceiptsSignature() {
		return receiptsSignature;
	}

	public String getSecureElementClient() {
		return secureElementClient;
	}

	public void setSecureElementClient(String secureElementClient) {
		this.secureElementClient = secureElementClient;
	}

	public int getSecureElementSequence() {
		return secureElementSequence;
	}

	public void setSecureElementSequence(int secureElementSequence) {
		this.secureElementSequence = secureElementSequence;
	}

	public int getSecureElementCounter() {
		return secureElementCounter;
	}

	public void setSecureElementCounter(int secureElementCounter) {
		this.secureElementCounter = secureElementCounter;
	}

	public String getSecureElementSerial() {
		return secureElementSerial;
	}

	public void setSecureElementSerial(String secureElementSerial) {
		this.secureElementSerial = secureElementSerial;
	}

	public long getSecureElementLogTime() {
		return secureElementLogTime;
	}

	public void setSecureElementLogTime(long secureElementLogTime) {
		this.secureElementLogTime = secureElementLogTime;
	}

	public long getSecureElementStartTime() {
		return secureElementStartTime;
	}

	public void setSecureElementStartTime(long secureElementStartTime) {
		this.secureElementStartTime = secureElementStartTime;
	}

	public long getSecureElementEndTime() {
		return secureElementEndTime;
	}

	public void setSecureElementEndTime(long secureElementEndTime) {
		this.secureElementEndTime = secureElementEndTime;
	}

	public String getTransactionData() {
		return transactionData;
	}

	public void setTransactionData(String transactionData) {
		this.transactionData = transactionData;
	}

	public void setReceiptsSignature(String receiptsSignature) {
		this.receiptsSignature = receiptsSignature;
	}

	/**
	 * Lists the order, payment and customer fields plus deviceId and serverReadSuccesfull; the
	 * signature, transaction data and secure-element values are not included.
	 */
	@Override
	public String toString() {
		return "PaidOrders [Id=" + Id + ", paymentOrdersNumber="
				+ paymentOrdersNumber + ", bonNumber=" + bonNumber
				+ ", personalId=" + personalId + ", personalName="
				+ personalName + ", date=" + date + ", summ=" + summ
				+ ", paid=" + paid + ", paymentMode=" + paymentMode
				+ ", givenMoney=" + givenMoney + ", backMoney=" + backMoney
				+ ", drinkMoney=" + drinkMoney + ", storno=" + storno
				+ ", tableId=" + tableId + ", tableName=" + tableName
				+ ", tableText=" + tableText + ", customerID=" + customerID
				+ ", customerNumber=" + customerNumber + ", customerDiscount="
				+ customerDiscount + ", customerText=" + customerText
				+ ", customerShippingAdress=" + customerShippingAdress
				+ ", orderMode=" + orderMode + ", inputMoney=" + inputMoney
				+ ", outputMoney=" + outputMoney + ", comment=" + comment
				+ ", totalProductsCount=" + totalProductsCount + ", deviceId="
				+ deviceId + ", serverReadSuccesfull=" + serverReadSuccesfull
				+ "]";
	}

	/**
	 * Writes 25 values in a fixed order, each followed by the configured separator, with the line
	 * end after the last value instead of a separator. The date is written as milliseconds.
	 * tableName, totalProductsCount, deviceId, the signature and the secure-element fields are not
	 * written, so readers of this format rely on exactly this column order.
	 */
	@Override
	public String toCSV() {
		String separator = Constants.CSV_SEPARATER;
		String lineEnd = Constants.LINE_END;

		String csvString = "";

		csvString += Id + separator;
		csvString += paymentOrdersNumber + separator;
		csvString += bonNumber + separator;
		csvString += personalId + separator;
		csvString += personalName + separator;
		csvString += date + separator;
		csvString += summ + separator;
		csvString += paid + separator;
		csvString += givenMoney + separator;
		csvString += paymentMode + separator;
		csvString += backMoney + separator;
		csvString += drinkMoney + separator;
		csvString += storno + separator;
		csvString += tableId + separator;
		csvString += tableText + separator;
		csvString += customerID + separator;
		csvString += customerNumber + separator;
		csvString += customerDiscount + separator;
		csvString += customerText + separator;
		csvString += customerShippingAdress + separator;
		csvString += orderMode + separator;
		csvString += inputMoney + separator;
		csvString += outputMoney + separator;
		csvString += comment + separator;
		csvString += serverReadSuccesfull + lineEnd;

		return csvString;
	}

	/**
	 * Creates a new XStream on each call and serializes the whole object, including the fields
	 * left out of toString and toCSV.
	 */
	@Override
	public String toXML() {
		XStream xstream = new XStream();
		String xml = xstream.toXML(this);
		return xml;
	}
}
