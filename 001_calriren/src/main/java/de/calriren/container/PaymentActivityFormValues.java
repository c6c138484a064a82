/*
 * Holds the choices made on the payment screen: in-house, bon printing, business receipt, delivery
 * note, single-product bons, EC payment and a shipping address. init and initTempValues assign the
 * same values, so either resets the form: four flags come from Config defaults, the business
 * receipt and EC flags become false and the shipping address becomes empty. The declared initial
 * values are overwritten by init in the constructor.
 */
package de.calriren.container;

import de.calriren.config.Config;

public class PaymentActivityFormValues {

	//	-------------------------------------------------------------------------------------------------------------
	//	Flags
	//	-------------------------------------------------------------------------------------------------------------
	
	public boolean inHouseFlag = false;
	public boolean noPrintBonFlag = false;
	
	public boolean printBusinessReceipt = false;
	
	public boolean printDeliveryNoteFlag = false;
	public boolean printSingleBonProductsFlag = false;
	public boolean ecPaymentFlag = false;	
	public String shippingAddress = "";
	
	//	-------------------------------------------------------------------------------------------------------------
	//	Constructor
	//	-------------------------------------------------------------------------------------------------------------

	public PaymentActivityFormValues() {
		super();
		
		init();
	}

	//----------------------------------------------------------------------------------------------------------------

	public void init() {
		// These Config defaults decide the starting state of each form shown, so changing them
		// changes every fresh payment.
		inHouseFlag = Config.DEFAULT_IN_HOUSE;
		noPrintBonFlag = Config.DEFAULT_NOT_PRINT_BON;
		
		printBusinessReceipt = false;
		
		printDeliveryNoteFlag = Config.DEFAULT_PRINT_DELIVERY_NOTE;
		
		printSingleBonProductsFlag = Config.DEFAULT_PRINT_SINGLE_BON;
		
		ecPaymentFlag = false;
		shippingAddress = "";
	}
	
	//	-------------------------------------------------------------------------------------------------------------
	
	public void initTempValues() {
		// Same assignments as init in another order; each field is set on its own, so the order
		// has no effect.
		inHouseFlag = Config.DEFAULT_IN_HOUSE;
		noPrintBonFlag = Config.DEFAULT_NOT_PRINT_BON;
		
		printSingleBonProductsFlag = Config.DEFAULT_PRINT_SINGLE_BON;
		
		printDeliveryNoteFlag = Config.DEFAULT_PRINT_DELIVERY_NOTE;
		printBusinessReceipt = false;
		
		ecPaymentFlag = false;
		shippingAddress = "";
	}

	//	-------------------------------------------------------------------------------------------------------------

}
