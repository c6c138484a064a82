/*
 * Mutable customer record holding number, name, company, address, contact data, photo file name,
 * comment, a discount, two dates and a flag that switches the discount off. The constructor
 * presets every string to empty and both dates to null, so the dates stay unset until a setter
 * fills them. clone gives a field-by-field copy, and toString gives a one-line dump for logs.
 */
package de.calriren.bean;

import de.calriren.config.Config;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Customer implements Serializable,Cloneable {
	/**
	 * Fixed serial version; changing it breaks reading of customers serialized before the change.
	 */
	private static final long serialVersionUID = 7L;
	@SuppressWarnings("unused")
	private static final String LOG_TAG = Customer.class.getSimpleName();
	
	private int id;
	private String customerNumber;
	private String customerName;
	private String customerFirma;
	private String customerStreet;
	private String customerZipCode;
	private String customerCity;
	private String customerCart;
	private String customerEmail;
	private String customerMobilePhone;
	private String customerLandLinePhone;
	private String customerFotoFileName;
	private String customerComment;
	private float customerDiscount;
	/**
	 * Null until set; getLastDateString formats this value.
	 */
	private Date customerDate;
	private Date customerBirthDay;
	private boolean withoutCustomerDiscount;
	
	
	public Customer() {
		super();
		this.id = 0;
		this.customerNumber = "";
		this.customerName = "";
		this.customerFirma = "";
		this.customerStreet = "";
		this.customerZipCode = "";
		this.customerCity = "";
		this.customerCart = "";
		this.customerEmail = "";
		this.customerMobilePhone = "";
		this.customerLandLinePhone = "";
		this.customerFotoFileName = "";
		this.customerComment = "";
		this.customerDiscount = 0.0f;
		this.customerDate = null;
		this.customerBirthDay = null;
		this.withoutCustomerDiscount = false;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCustomerNumber() {
		return customerNumber;
	}

	public void setCustomerNumber(String customerNumber) {
		this.customerNumber = customerNumber;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerFirma() {
		return customerFirma;
	}

	public void setCustomerFirma(String customerFirma) {
		this.customerFirma = customerFirma;
	}

	public String getCustomerStreet() {
		return customerStreet;
	}

	public void setCustomerStreet(String customerStreet) {
		this.customerStreet = customerStreet;
	}

	public String getCustomerZipCode() {
		return customerZipCode;
	}

	public void setCustomerZipCode(String customerZipCode) {
		this.customerZipCode = customerZipCode;
	}

	public String getCustomerCity() {
		return customerCity;
	}

	public void setCustomerCity(String customerCity) {
		this.customerCity = customerCity;
	}

	public String getCustomerCart() {
		return customerCart;
	}

	public void setCustomerCart(String customerCart) {
		this.customerCart = customerCart;
	}

	public String getCustomerEmail() {
		return customerEmail;
	}

	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	public String getCustomerMobilePhone() {
		return customerMobilePhone;
	}

	public void setCustomerMobilePhone(String customerMobilePhone) {
		this.customerMobilePhone = customerMobilePhone;
	}

	public String getCustomerLandLinePhone() {
		return customerLandLinePhone;
	}

	public void setCustomerLandLinePhone(String customerLandLinePhone) {
		this.customerLandLinePhone = customerLandLinePhone;
	}

	public String getCustomerFotoFileName() {
		return customerFotoFileName;
	}

	public void setCustomerFotoFileName(final String customerFotoFileName) {
		this.customerFotoFileName = customerFotoFileName;
	}

	public String getCustomerComment() {
		return customerComment;
	}
	
	public void setCustomerComment(String customerComment) {
		this.customerComment = customerComment;
	}

	public float getCustomerDiscount() {
		return customerDiscount;
	}
	
	public void setCustomerDiscount(float customerDiscount){
		this.customerDiscount = customerDiscount;
	}

	
	
	public Date getCustomerDate() {
		return customerDate;
	}

	public void setCustomerDate(Date customerDate) {
		this.customerDate = customerDate;
	}
	
	public Date getCustomerBirthDay() {
		return customerBirthDay;
	}


	public void setCustomerBirthDay(Date customerBirthDay) {
		this.customerBirthDay = customerBirthDay;
	}
	
	public boolean isWithoutCustomerDiscount() {
		return withoutCustomerDiscount;
	}

	public void setWithoutCustomerDiscount(boolean withoutCustomerDiscount) {
		this.withoutCustomerDiscount = withoutCustomerDiscount;
	}

	/**
	 * Formats customerDate with Config.DATE_FORMAT using a fresh formatter. The constructor leaves
	 * that date null, so call this only after setCustomerDate has stored a value; otherwise
	 * SimpleDateFormat.format throws NullPointerException.
	 */
	public String getLastDateString(){
		SimpleDateFormat sdf = new SimpleDateFormat(Config.DATE_FORMAT);
        return sdf.format(this.customerDate);
	}
	

	/**
	 * Shallow copy through Object.clone: primitives are copied and strings are shared, which is
	 * harmless since they cannot change. customerDate and customerBirthDay still point to the same
	 * Date objects as the original, so mutating either Date through one customer shows in the
	 * other. Because the class implements Cloneable, super.clone does not throw here and the null
	 * result is not reached.
	 */
	public Customer clone() {
		Customer clonedObject = null;
		try {
			clonedObject = (Customer)super.clone();
		} catch (CloneNotSupportedException e){
		}
		return clonedObject;
	}
	
	/**
	 * Unset dates print as null; set ones print through Date.toString.
	 */
	@Override
	public String toString() {
		return "Customer [id=" + id + ", customerNumber=" + customerNumber
				+ ", customerName=" + customerName + ", customerFirma="
				+ customerFirma + ", customerStreet=" + customerStreet
				+ ", customerZipCode=" + customerZipCode + ", customerCity="
				+ customerCity + ", customerCart=" + customerCart
				+ ", customerEmail=" + customerEmail + ", customerMobilePhone="
				+ customerMobilePhone + ", customerLandLinePhone="
				+ customerLandLinePhone + ", customerFotoFileName="
				+ customerFotoFileName + ", customerComment=" + customerComment
				+ ", customerDiscount=" + customerDiscount + ", customerDate="
				+ customerDate + ", customerBirthDay=" + customerBirthDay
				+ ", withoutCustomerDiscount=" + withoutCustomerDiscount
				+ "]";
	}
	
	
	
	
	

}
