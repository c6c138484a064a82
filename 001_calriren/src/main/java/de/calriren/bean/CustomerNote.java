/*
 * Mutable note tied to a customer by customerID, holding the customer and user names, the note
 * text and its date. The constructor stamps the date with DateUtils.getNowDate, so a new note
 * carries its creation time until setCustomerNoteDate replaces it.
 */
package de.calriren.bean;

import de.calriren.util.DateUtils;

import java.io.Serializable;
import java.util.Date;

public class CustomerNote implements Serializable,Cloneable{
	private static final long serialVersionUID = 7L;
	@SuppressWarnings("unused")
	private static final String LOG_TAG = CustomerNote.class.getSimpleName();
	
	private int id;
	private int customerID;
	private String customerName;
	private String userName ;
	private String customerNote;
	private Date customerNoteDate;
	
	public CustomerNote() {
		super();
		this.id = 0;
		this.customerID = 0;
		this.customerName = "";
		this.userName = "";
		this.customerNote = "";
		this.customerNoteDate = DateUtils.getNowDate();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getCustomerID() {
		return customerID;
	}

	public void setCustomerID(int customerID) {
		this.customerID = customerID;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(final String customerName) {
		this.customerName = customerName;
	}
	
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCustomerNote() {
		return customerNote;
	}

	public void setCustomerNote(String customerNote) {
		this.customerNote = customerNote;
	}

	/**
	 * Returns the stored Date itself, so a caller mutating it changes this note's date.
	 */
	public Date getCustomerNoteDate() {
		return customerNoteDate;
	}

	public void setCustomerNoteDate(Date customerNoteDate) {
		this.customerNoteDate = customerNoteDate;
	}
	
	/**
	 * Shallow copy: the clone shares the same customerNoteDate object, so changing that Date
	 * affects both notes. Implementing Cloneable keeps super.clone from throwing, so null is not
	 * returned.
	 */
	public CustomerNote clone() {
		CustomerNote clonedObject = null;
		try {
			clonedObject = (CustomerNote)super.clone();
		} catch (CloneNotSupportedException e){
		}
		return clonedObject;
	}
	
	@Override
	public String toString() {
		return "CustomerNote [id=" + id + ", customerID=" + customerID + ", customerName=" + customerName 
				+ ", userName=" + userName + ", customerNote="
				+ customerNote + ", customerNoteDate=" + customerNoteDate
				+ "]";
	}
	
	
}
