/*
 * A mutable record of one cancelled order line: the item, its table, the user who ordered it and
 * the user who cancelled it, product data with price, discount and tax, two timestamps, and
 * several flags. The constructor gives every field a neutral value (zero, empty string, false) and
 * stamps both dates with the current time. Text fields therefore stay non-null unless a setter
 * passes null. Dates are stored as epoch milliseconds and converted to and from java.util.Date
 * only in their accessors. toCSV, toXML and toString render the whole state, and
 * cloneCompositeOrderItem returns a field-by-field copy.
 */
package de.calriren.bean;

import com.thoughtworks.xstream.XStream;

import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.interfaces.ToCSV;
import de.calriren.interfaces.ToXML;
import de.calriren.util.DateUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Cloneable is what lets the inherited Object.clone succeed for the copy method at the end of the
 * class, while Serializable, ToCSV and ToXML cover the three export paths.
 */
public class StornedOrderItem implements Serializable, ToCSV, ToXML, Cloneable {

	/**
	 * Serialized instances only read back under this same value, so keep it stable for as long as
	 * stored objects must stay readable.
	 */
	private static final long serialVersionUID 	= 6L;
	
	private static final String LOG_TAG 		= "StornedOrderItem";
	
	private int id;	   						
	private String itemIdName;			
	
	private int tableId;					
	private String tableName;				
	
	private int userId;						
	private String userName;	
	
	private int stornoUserId;						
	private String stornoUserName;
	
	private int productId;					
	private String productPLU;				
	private String productName;				
	private int productCount;				
	private float productPrice;				
	private float productDiscount;			
	private float productTax;				
	/**
	 * Both timestamps hold milliseconds since the epoch, as returned by Date.getTime. Because they
	 * are primitives, a clone gets its own copy instead of sharing a mutable Date.
	 */
	private long date;	
	private long stornoDate;	
	private int productCategorieId;			
	private boolean discount;				
	private boolean happyHour;			
	private String productAdditions;		
	private String productSupplementName;						
	private String comment;	
	private String stornoComment;	
	private int place;
	private int gang;
	private boolean sofortStorno;
	
	public StornedOrderItem(){

		// Every field is assigned here, so a freshly built item can be exported or printed without
		// null checks.
		init();
		
	}
	
	private void init(){
		
		id					 = 0;										
		itemIdName           = "";										
		
		tableId				 = 0; 										
		tableName 			 = "";
		
		userId				 = 0; 										
		userName 			 = "";
		
		stornoUserId				 = 0; 										
		stornoUserName 			 = "";

		productId			 = 0; 										
		productPLU			 = ""; 										
		productName			 = "";										
		productCount		 = 0;										
		productCount		 = 0;										
		productPrice		 = 0.0f;									
		productDiscount		 = 0.0f;									
		productTax			 = 0.0f;										
		
		// The two calls run one after the other, so date and stornoDate can differ by a
		// millisecond or so until a setter overwrites them.
		date             	 = DateUtils.getNowTimeStamp();
		stornoDate			 = DateUtils.getNowTimeStamp();
		
		productCategorieId 	 = 0; 											
		discount			 = false;									
		happyHour			 = false;									
		productAdditions	 = "";										
		productSupplementName= "";										
		comment				 = "";										
		stornoComment		 = "";										
		place				 = 0;
		gang				 = 0;
		sofortStorno		 = false;
	}
	

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getItemIdName() {
		return itemIdName;
	}
	public void setItemIdName(String itemIdName) {
		this.itemIdName = itemIdName;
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
	
	public int getStornoUserId() {
		return stornoUserId;
	}
	public void setStornoUserId(int stornoUserId) {
		this.stornoUserId = stornoUserId;
	}
	
	public String getStornoUserName() {
		return stornoUserName;
	}
	public void setStornoUserName(String stornoUserName) {
		this.stornoUserName = stornoUserName;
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
	
	public void setProductPrice(float productPrice) {
		this.productPrice = productPrice;
	}
	
	public float getProductDiscount() {
		return productDiscount;
	}
	public void setProductDiscount(float productDiscount) {
		this.productDiscount = productDiscount;
	}
	
	public float getProductTax() {
		return productTax;
	}
	public void setProductTax(float productTax) {
		this.productTax = productTax;
	}
	
	/**
	 * A new Date is built on each call, so a caller who changes the returned object leaves the
	 * stored millisecond value untouched.
	 */
	public Date getDate() {
		return new Date(date);
	}
	/**
	 * SimpleDateFormat.format accepts the long as a Number and reads it as epoch milliseconds. A
	 * fresh formatter per call avoids sharing one, since the class is not thread-safe.
	 */
	public String getDateString() {
		
		SimpleDateFormat sdf = new SimpleDateFormat(Config.BON_DATE_FORMAT);
		
		return sdf.format(date);
	}
	/**
	 * A null format falls back to the configured receipt pattern. An invalid pattern string makes
	 * the SimpleDateFormat constructor throw IllegalArgumentException.
	 */
	public String getDateString(String format) {
		
		if (format == null)
			format = Config.BON_DATE_FORMAT;
		
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		
		return sdf.format(date);
	}
	
	
	public Date getStornoDate() {
		return new Date(stornoDate);
	}
	public String getStornoDateString() {
		
		SimpleDateFormat sdf = new SimpleDateFormat(Config.BON_DATE_FORMAT);
		
		return sdf.format(stornoDate);
	}
	/**
	 * Same fallback and error behaviour as getDateString(String), applied to the cancellation
	 * time.
	 */
	public String getStornoDateString(String format) {
		
		if (format == null)
			format = Config.BON_DATE_FORMAT;
		
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		
		return sdf.format(stornoDate);
	}
	
	
	/**
	 * The argument must not be null, because getTime is called on it directly and would throw
	 * NullPointerException.
	 */
	public void setDate(Date date) {
		this.date = date.getTime();
	}
	
	public void setStornoDate(Date date) {
		this.stornoDate = date.getTime();
	}
	
	public int getProductCategorieId() {
		return productCategorieId;
	}
	public void setProductCategorieId(int productCategorieId) {
		this.productCategorieId = productCategorieId;
	}
	
	public boolean isDiscount() {
		return discount;
	}
	public void setDiscount(boolean discount) {
		this.discount = discount;
	}
	
	public boolean isHappyHour() {
		return happyHour;
	}
	public void setHappyHour(boolean happyHour) {
		this.happyHour = happyHour;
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

	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getStornoComment() {
		return stornoComment;
	}
	public void setStornoComment(String stornoComment) {
		this.stornoComment = stornoComment;
	}
	
	public int getPlace() {
		return place;
	}
	public void setPlace(int place) {
		this.place = place;
	}
	
	public int getGang() {
		return gang;
	}
	public void setGang(int gang) {
		this.gang = gang;
	}

	public boolean isSofortStorno() {
		return sofortStorno;
	}
	public void setSofortStorno(boolean sofortStorno) {
		this.sofortStorno = sofortStorno;
	}

	
	/**
	 * Both timestamps are printed as raw millisecond numbers, not as formatted dates.
	 */
	public String toString(){
		return "StornedOrderItem [id=" + id + ", itemIdName=" + itemIdName + ", tableId=" + tableId + ", tableName=" + tableName + ", userId=" + userId + ", userName=" + userName
			   + ", stornoUserId=" + stornoUserId + ", stornoUserName=" + stornoUserName
			   + ", productId=" + productId + ", productPLU=" + productPLU + ", productName=" + productName + ", productCount=" + productCount + ", productPrice=" + productPrice
			   + ", productDiscount=" + productDiscount + ", productTax=" + productTax 
			   + ", date=" + date  + ", stornoDate=" + stornoDate
			   + ", productCategorieId=" + productCategorieId + ", discount=" + discount + ", happyHour=" + happyHour + ", productAdditions=" + productAdditions 
			   + ", productSupplementName=" + productSupplementName + ", comment=" + comment + ", stornoComment=" + stornoComment + ", place=" + place
			   + ", gang=" + gang+ ", sofortStorno=" + sofortStorno + "]";
	}
	

	/**
	 * The order of the fields here fixes the column order, so any reader of these rows must use
	 * the same order. There are 27 values, each followed by a separator, including the last one,
	 * so every row holds 27 separators before the line end.
	 */
	public String toCSV(){
	
		final String separator = Constants.CSV_SEPARATER;
		final String lineEnd = Constants.LINE_END;
		
		// Values are concatenated as they are, with no quoting. Floats appear as Float.toString
		// gives them (2.5f becomes "2.5"), booleans as "true" or "false", and a null text field as
		// "null". Text fields therefore must not contain the separator, or the columns shift.
		String csvString = 
				id +
				separator +
				itemIdName +
				separator +
				tableId +
				separator +
				tableName +
				separator +
				userId +
				separator +
				userName +
				separator +
				stornoUserId +
				separator +
				stornoUserName +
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
				productTax +
				separator +
				date +
				separator +
				stornoDate +
				separator +
				productCategorieId +
				separator +
				discount +
				separator +
				happyHour +
				separator +
				productAdditions +
				separator +
				productSupplementName +
				separator +
				comment +
				separator +
				stornoComment +
				separator +
				place +
				separator +
				gang +
				separator +
				sofortStorno +
				separator +
				lineEnd;
		
		return csvString;
	}

	/**
	 * XStream builds the XML from all instance fields, so the dates come out as plain long
	 * numbers. A new XStream instance is created on every call.
	 */
	public String toXML(){
		
		XStream xstream = new XStream();
			
		String xml = xstream.toXML(this);
		
		return xml;
	}
	
	/**
	 * The copy is shallow, but every field is either a primitive or an immutable String, so
	 * changing the copy through its setters never touches the original. The method returns null if
	 * clone throws, so callers should check the result.
	 */
	public StornedOrderItem cloneCompositeOrderItem(){

		StornedOrderItem clonedObj = null;
		
		try {
			clonedObj = (StornedOrderItem) this.clone();
		} catch (Exception e) {
		}
		
		return clonedObj;
	}
	
	/**
	 * Delegates to Object.clone, which copies each field one by one. It only succeeds because the
	 * class implements Cloneable.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

}
