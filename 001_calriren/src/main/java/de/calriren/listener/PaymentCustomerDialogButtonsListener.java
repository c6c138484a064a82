package de.calriren.listener;

import de.calriren.PaymentDialog;
import de.calriren.bean.Customer;
import de.calriren.config.Constants;
import de.calriren.dialogs.PaymentCustomerDialog;
import de.calriren.modul.CustomersModul;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OnClickListener of buttons of the PaymentCustomerDialog activity
 * 
 *
 */
public class PaymentCustomerDialogButtonsListener implements ActionListener{

	private static final String LOG_TAG = "PaymentCustomerDialogButtonsListener";
	
	/*
	 * variables = activity views  
	 */
	public PaymentDialog paymentDialog;
	public PaymentCustomerDialog parentDialog;
	
	/*
	 * variables for checking button click repeatability
	 */
	public static long lastWhen = 0;
	
	/**
	 * constructor method of class
	 * 
	 * @param pDialog = Payment Dialog
	 * @param customerDialog = Dialog of PaymentCustomer
	 */
	public PaymentCustomerDialogButtonsListener(PaymentDialog pDialog , PaymentCustomerDialog customerDialog ) {
		paymentDialog = pDialog;
		parentDialog = customerDialog;
	}

	/**
	 * Listener schaltflächen Action 
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		// lastWhen is static, so it is shared by every instance of this listener. An event with
		// the same timestamp as the previous one is ignored, which makes a click that fires twice
		// run only once.
		if(lastWhen != e.getWhen()){
			lastWhen = e.getWhen();
		
			String actionCommand = e.getActionCommand();
					
			if(actionCommand.toString().equals(Constants.CONTROL_SEARCH_CUSTOMER_BUTTON_TAG)){
				/*
				 * get the Customer/Card number
				 */
				String customerNumberCartName = parentDialog.customerNumberCartName.getText().toString();
				/*
				 * get the Customer by number or cart name
				 */
				Customer customer = CustomersModul.getCustomerByNumberCartName( customerNumberCartName);
				/*
				 * set the Customer to selected
				 */
				parentDialog.selectedCustomer = customer;
				/*
				 * show the found Customer
				 */
				parentDialog.showCustomerInfo();
				
			} else 
			if(actionCommand.toString().equals(Constants.CONTROL_CUSTOMER_WITHOUT_DISCOUNT_BOTTON_TAG)){	
				// With no customer selected, this only refreshes the info view.
				if(parentDialog.selectedCustomer != null){
					parentDialog.selectedCustomer.setWithoutCustomerDiscount(true);
				}
				parentDialog.showCustomerInfo();
			} else 
			if(actionCommand.toString().equals(Constants.CONTROL_CUSTOMER_WITH_DISCOUNT_BOTTON_TAG)){	
				if(parentDialog.selectedCustomer != null){
					parentDialog.selectedCustomer.setWithoutCustomerDiscount(false);
				}
				parentDialog.showCustomerInfo();
			} else 
			if(actionCommand.toString().equals(Constants.CONTROL_CUSTOMER_DELETE_BOTTON_TAG)){	
				// Delete acts only when a customer is selected. Otherwise nothing changes and the
				// dialog stays open.
				if(parentDialog.selectedCustomer != null){
					doRemoveSelectedCustomer();
					paymentDialog.showControlButtons();
					doCancel();
				}
			} else 
			if(actionCommand.toString().equals(Constants.KEYBOARD_NO_BOTTON_TAG)){	
				doCancel();
				
			} else 
			if(actionCommand.toString().equals(Constants.KEYBOARD_OK_BOTTON_TAG)){
				// The dialog closes only if a customer was selected. With none, OK does nothing
				// and the dialog stays open.
				if(doSetActiveCustomer()){
					/*
					 * show Control buttons in the main activity  
					 */
					paymentDialog.showControlButtons();
					/*
					 * recalculate and show total summ in the paymenActivity   
					 */
					paymentDialog.setTotalSumm();
					doCancel();
				}
			}
			
		}
	}

	/**
	 * methode of remove the selected customer from dialog 
	 */
	private void doRemoveSelectedCustomer(){
		/*
		 * remove the Customer from the active/payment items list and the shipping adress
		 */
		paymentDialog.toPaymentOrderItems.setCustomer(null);
		// Removing the customer also clears any shipping address entered for the payment.
		paymentDialog.formValues.shippingAddress = "";
		/*
		 * remove the Customer from OrderItems list
		 */
		paymentDialog.toPaymentOrderItems.setCustomer(null);
		/*
		 * remove the Customer from the dialog    
		 */
		parentDialog.selectedCustomer = null;
		
		/*
		 * set the total sum without Customer discount 
		 */
		paymentDialog.setTotalSumm();
		/*
		 * show the customer infos of active Customer
		 */
		parentDialog.showCustomerInfo();
	}
	
	/**
	 * methode of set the selected items to active items
	 * @return true if set was correctly
	 */
	private boolean doSetActiveCustomer(){
		// Returning false leaves the customer of the payment order items unchanged.
		Customer selectedCustomer = parentDialog.selectedCustomer;
		if(selectedCustomer == null){
			return false;
		}
		/*
		 * set the Customer to active
		 */
		paymentDialog.toPaymentOrderItems.setCustomer(selectedCustomer);
		/*
		 * recalculate total summ 
		 */
		paymentDialog.setTotalSumm();
		return true;
	}
	
	/**
	 * methode of closing the customer dialog
	 */
	private void doCancel(){
		// Only closes this dialog. The payment dialog stays open.
		parentDialog.dismiss();
	}
	
}
