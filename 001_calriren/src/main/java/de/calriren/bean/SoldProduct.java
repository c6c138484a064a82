/*
 * Records one sold product line of a bon: seller, product data, price, discounts, tax, timestamp,
 * and the id of the device that created it. It can be written out as a separator-delimited CSV
 * line or as an XStream XML document. The constructor runs init, so strings start empty, numbers
 * start at zero and the device id is read from DevicesUtil. The effective price comes from
 * getProductPriceWithDiscount, and equals uses that price together with PLU, bon number and
 * supplement name to match two sold products.
 */
package de.calriren.bean;

import com.thoughtworks.xstream.XStream;

import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.interfaces.ToCSV;
import de.calriren.interfaces.ToXML;
import de.calriren.util.DevicesUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SoldProduct implements Serializable, ToCSV, ToXML {

	/**
	 * Changing this value makes records serialized under the old value fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID 	= 26L;
	
	private static final String LOG_TAG 		= "SoldProduct";
	
	private int id;
	private String orderIdName;
	private String paymentOrderNumber;
	private String bonNumber;
	
	private int userId;
	private String userName;
	
	private int productId;
	private String productPLU;
	private String productName;
	private int productCount;
	private float productPrice;
	private float productDiscount;
	private int productTaxId;
	private float productTax;
	private boolean staticTax;
	/**
	 * Milliseconds since the epoch. It stays 0 until setDate is called, so an unset record formats
	 * as the epoch instant.
	 */
	private long date;
	private int productCategorieId;
	private String productCategorieName;
	private int mode;
	private boolean storno;
	/**
	 * A percentage, like productDiscount, used only when productDiscount is exactly 0.
	 */
	private float customerDiscount;
	private String productSupplementName;
	private String productAdditions;
	private String deviceId;
	/**
	 * Starts false on every new record and changes only through its setter.
	 */
	private boolean serverReadSuccesfull;  		
	
	public SoldProduct(){

		init();
		
	}
	
	private void init(){
		
		id					 = 0;
		orderIdName          = "";
		paymentOrderNumber   = "";
		bonNumber			 = "";
		
		userId				 = 0;
		userName 			 = "";
		
		productId			 = 0;
		productPLU			 = "";
		productName			 = "";
		productCount		 = 0;
		productCount		 = 0;
		productPrice		 = 0.0f;
		productDiscount		 = 0.0f;
		productTaxId		 = 0;
		productTax			 = 0.0f;
		staticTax			 = false;
		date             	 = 0;
		productCategorieId 	 = 0;
		productCategorieName = "";
		mode				 = 0;
		storno				 = false;
		customerDiscount	 = 0.0f;
		productSupplementName= "";
		productAdditions	 = "";
		// Read once when the record is built, so each record keeps the id of the device that
		// created it unless setDeviceId overwrites it.
		deviceId			 = DevicesUtil.getDeviceID();
		serverReadSuccesfull = false;
	}
	

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getOrderIdName() {
		return orderIdName;
	}
	public void setOrderIdName(String orderIdName) {
		this.orderIdName = orderIdName;
	}
	
	public String getPaymentOrderNumber() {
		return paymentOrderNumber;
	}
	public void setPaymentOrderNumber(String paymentOrderNumber) {
		this.paymentOrderNumber = paymentOrderNumber;
	}
	
	public String getBonNumber() {
		return bonNumber;
	}
	public void setBonNumber(String bonNumber) {
		this.bonNumber = bonNumber;
	}
	
	public int getUserId() {
		return userId;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	
	public int getProductId() {
		return productId;
	}
	public void setProductId(int productId) {
		this.productId = productId;
	}
	
	public String getProductPLU() {
		return productPLU;
	}
	public void setProductPLU(String productPLU) {
		this.productPLU = productPLU;
	}
	
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public int getProductCount() {
		return productCount;
	}
	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}
	
	public float getProductPrice() {
		return productPrice;
	}
	
	/**
	 * Both discounts are percentages. With price 10.0, productDiscount 0 and customerDiscount 20,
	 * the result is 10 × (1 − 0.2) = 8.0. With productDiscount 15 the customer discount is ignored
	 * and the result is 8.5.
	 */
	public float getProductPriceWithDiscount() {
		
		float calculatedProductDiscount = productDiscount;
		
		// without a product discount the customer discount applies
		if (calculatedProductDiscount == 0f)
			calculatedProductDiscount = customerDiscount;
		
		float productPriceWithDiscount = productPrice*(1f - calculatedProductDiscount/100f);
		
		return productPriceWithDiscount;
	}
	public void setProductPrice(float productPrice) {
		this.productPrice = productPrice;
	}
	
	public float getProductDiscount() {
		return productDiscount;
	}
	public void setProductDiscount(float productDiscount) {
		this.productDiscount = productDiscount;
	}
	
	public int getProductTaxId() {
		return productTaxId;
	}
	public void setProductTaxId(int productTaxId) {
		this.productTaxId = productTaxId;
	}
	
	public float getProductTax() {
		return productTax;
	}
	public void setProductTax(float productTax) {
		this.productTax = productTax;
	}
	
	public boolean isStaticTax() {
		return staticTax;
	}
	public void setStaticTax(boolean staticTax) {
		this.staticTax = staticTax;
	}
	
	/**
	 * Builds a new Date from the stored milliseconds, so changing the returned object leaves this
	 * record untouched.
	 */
	public Date getDate() {
		return new Date(date);
	}
	/**
	 * DateFormat.format accepts the long as a Number of milliseconds. A new formatter is built on
	 * each call, so no formatter state is shared between calls.
	 */
	public String getDateString() {
		
		SimpleDateFormat sdf = new SimpleDateFormat(Config.DATE_FORMAT);
		
		return sdf.format(date);
	}
	/**
	 * Only the millisecond value is kept, and a null argument throws NullPointerException.
	 */
	public void setDate(Date date) {
		this.date = date.getTime();
	}
	
	public int getProductCategorieId() {
		return productCategorieId;
	}
	public void setProductCategorieId(int productCategorieId) {
		this.productCategorieId = productCategorieId;
	}
	
	public String getProductCategorieName() {
		return productCategorieName;
	}
	public void setProductCategorieName(String productCategorieName) {
		this.productCategorieName = productCategorieName;
	}
	
	public int getMode() {
		return mode;
	}
	public void setMode(int mode) {
		this.mode = mode;
	}
	
	public boolean isStorno() {
		return storno;
	}
	public void setStorno(boolean storno) {
		this.storno = storno;
	}
	
	public float getCustomerDiscount() {
		return customerDiscount;
	}
	public void setCustomerDiscount(float customerDiscount) {
		this.customerDiscount = customerDiscount;
	}
	
	public String getProductAdditions() {
		return productAdditions;
	}
	public void setProductAdditions(String productAdditions) {
		this.productAdditions = productAdditions;
	}
	
	public String getProductSupplementName() {
		return productSupplementName;
	}
	public void setProductSupplementName(String productSupplementName) {
		this.productSupplementName = productSupplementName;
	}
	
	public String getDeviceId() {
		return deviceId;
	}
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}
	
	public boolean isServerReadSuccesfull() {
		return serverReadSuccesfull;
	}
	public void setServerReadSuccesfull(boolean serverReadSuccesfull) {
		this.serverReadSuccesfull = serverReadSuccesfull;
	}
	
	/**
	 * This overloads equals with a SoldProduct parameter, so code calling equals(Object),
	 * including hash-based collections, does not reach it. A match needs the same PLU, the same
	 * discounted price by exact float comparison, and the same supplement name. The other bon
	 * number only has to end with this one: this bon "12" matches another's "A-12", but not the
	 * reverse.
	 */
	public boolean equals(SoldProduct o) {
		
		if (o == null)
			return false;
		
		if (!o.getProductPLU().equals(this.productPLU)) 
			return false;
		
		if (o.getProductPriceWithDiscount() != this.getProductPriceWithDiscount()) 
			return false;
		
		if (!o.getBonNumber().endsWith(this.bonNumber)) 
			return false;
		
		if (!o.getProductSupplementName().equals(this.productSupplementName))
			return false;
		
		return true;
	}
	
	
	public String toString(){
		return "SoldProduct [id=" + id + ", paymentOrderNumber=" + paymentOrderNumber + ", bonNumber=" + bonNumber + ", userId=" + userId + ", userName=" + userName
			   + ", productId=" + productId + ", productPLU=" + productPLU + ", productName=" + productName + ", productCount=" + productCount + ", productPrice=" + productPrice
			   + ", productDiscount=" + productDiscount + ", productTaxId=" + productTaxId + ", productTax=" + productTax + ", staticTax=" + staticTax + ", date=" + date
			   + ", productCategorieId=" + productCategorieId + ", productCategorieName=" + productCategorieName + ", mode=" + mode + ", storno=" + storno
			   + ", customerDiscount=" + customerDiscount + ", productSupplementName=" + productSupplementName + ", productAdditions=" + productAdditions 
			   + ", deviceId=" + deviceId + ", serverReadSuccesfull=" + serverReadSuccesfull + "]";
	}
	

	/**
	 * Writes the fields in a fixed column order joined by Constants.CSV_SEPARATER, ending with
	 * Constants.LINE_END. The date column holds the raw millisecond value. Values are not quoted
	 * or escaped, so a separator inside a name shifts the following columns. Any reader must use
	 * this exact column order.
	 */
	public String toCSV(){
	
		final String separator = Constants.CSV_SEPARATER;
		final String lineEnd = Constants.LINE_END;
		
		String csvString = 
				id +
				separator +
				paymentOrderNumber +
				separator +
				bonNumber +
				separator +
				userId +
				separator +
				userName +
				separator +
				productId +
				separator +
				productPLU +
				separator +
				productName +
				separator +
				productCount +
				separator +
				productPrice +
				separator +
				productDiscount +
				separator +
				productTaxId +
				separator +
				productTax +
				separator +
				staticTax +
				separator +
				date +
				separator +
				productCategorieId +
				separator +
				productCategorieName +
				separator +
				mode +
				separator +
				storno +
				separator +
				customerDiscount +
				separator +
				productSupplementName +
				separator +
				productAdditions +
				separator +
				deviceId +
				separator +
				serverReadSuccesfull + 
				lineEnd;

		return csvString;
	}

	/**
	 * XStream writes the object's fields by reflection. A new XStream instance is built on each
	 * call, so no converter setup carries over between calls.
	 */
	public String toXML(){
		
		XStream xstream = new XStream();
			
		String xml = xstream.toXML(this);
		
		return xml;
	}

}
