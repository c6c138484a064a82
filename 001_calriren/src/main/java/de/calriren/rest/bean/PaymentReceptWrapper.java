/*
 * Declares the same set of order fields as PaidOrdersWrapper, but as private fields with no
 * accessors or constructor, so no method here reads or writes them.
 */
package de.calriren.rest.bean;

public class PaymentReceptWrapper {

	private int id;

	private int productCount;

	private float discountSum;

	/**
	 * Starts true here, while the matching field in PaidOrdersWrapper starts false.
	 */
	private boolean serverReadSuccessful = true;

	private int levelDetailId;

	private String levelDetailText = "";

	private float customerDiscount;

	private String customerText = "";

	private String customerNumber = "";

	private String paymentOrdersNumber = "";

	private int personnelId;

	private String personnelName = "";
	
    	private long date;

	private String stringDate = "";
        
	private float summ;

	private boolean paid;

	private boolean isReversal;
        
	/**
	 * paymentMode, shippingAdress and receiptNumber have no initializer and start as null.
	 */
	private String paymentMode;
	
	private String shippingAdress;

	private int orderMode;
      

	private String receiptNumber;

	private float moneyGiven;

	private float returnMoney;

	private float tippingMoney;

	private float inputMoney;

	private float outputMoney;

	private String comment = "";

	private String deviceId = "";

	private String receiptsSignature = "";
	
}
