package de.calriren.listener;

import de.calriren.LoginActivity;
import de.calriren.PaymentDialog;
import de.calriren.async.SaveBonAsyncTask;
import de.calriren.bean.OrderItems;
import de.calriren.bean.User;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.dialogs.ECPaymentDialog;
import de.calriren.dialogs.OrderItemsSplitDialog;
import de.calriren.dialogs.PaymentCustomerDialog;
import de.calriren.dialogs.PaymentShippingAdressDialog;
import de.calriren.modul.CustomerDisplayModul;
import de.calriren.modul.PaymentModul;
import de.calriren.resources.RStrings;
import de.calriren.util.DevicesUtil;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OnClickListener of buttons of the PaymentControlActivity
 * 
 * 
 */
public class PaymentDialogControlButtonsListener implements ActionListener {

	private static final String LOG_TAG = "PaymentControlButtonsListener";

	private static final boolean PRINT_LOG = false;

	/*
	 * variables = activity views and objects
	 */
	public PaymentDialog dialog;

	/*
	 * variables for checking button click repeatability
	 */
	public static long lastWhen = 0;

	/**
	 * constructor method of class
	 * 
	 * @param paymentControl
	 */
	public PaymentDialogControlButtonsListener(PaymentDialog paymentControl) {
		this.dialog = paymentControl;
	}

	/**
	 * Listener schaltflächen Action
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		String actionCommand = e.getActionCommand();

		// Same-timestamp events are ignored. lastWhen is static, so it is shared by all instances
		// of this listener.
		if (lastWhen != e.getWhen()) {
			lastWhen = e.getWhen();

			if (actionCommand.toString().equals(
					Constants.KEYBOARD_NO_BOTTON_TAG)) {
				/*
				 * go to Selection/Edit Products Activity
				 */
				toMainActivity();

			} else if (actionCommand.toString().equals(
					Constants.KEYBOARD_OK_BOTTON_TAG)) {
				/*
				 * do payment
				 */
				this.doPayment();

			} else if (actionCommand.toString().equals(
					Constants.CONTROL_PAYMENT_IN_HOUSE_BUTTON_TAG)) {
				/*
				 * turn sell inside of room
				 */
				dialog.formValues.inHouseFlag = !dialog.formValues.inHouseFlag;
				// Each flag button toggles its value. showControlButtons is called after every
				// toggle to refresh the button labels.
				dialog.showControlButtons();

			} else if (actionCommand
					.equals(Constants.CONTROL_PAYMENT_PRINT_BUSINESS_RECEIPT_BUTTON_TAG)) {
				/*
				 * flag business receipt
				 */
				dialog.formValues.printBusinessReceipt = !dialog.formValues.printBusinessReceipt;
				dialog.showControlButtons();

			} else if (actionCommand
					.equals(Constants.CONTROL_PAYMENT_NO_PRINT_BON_BUTTON_TAG)) {
				/*
				 * turn flag of no Print Bon at Payment
				 */
				dialog.formValues.noPrintBonFlag = !dialog.formValues.noPrintBonFlag;
				dialog.showControlButtons();

			} else if (actionCommand
					.equals(Constants.CONTROL_PAYMENT_CUSTOMER_BUTTON_TAG)) {
				/*
				 * open PaymentCustomerDialog
				 */
				showCustomersDialog();

				/*
				 * set the label of customer button
				 */
				dialog.showControlButtons();

			} else if (actionCommand
					.equals(Constants.CONTROL_PAYMENT_PRINT_SINGLE_BON_PRODUCTS_BUTTON_TAG)) {
				/*
				 * turn flag of printing single bon products
				 */
				dialog.formValues.printSingleBonProductsFlag = !dialog.formValues.printSingleBonProductsFlag;
				dialog.showControlButtons();

			} else if (actionCommand
					.equals(Constants.CONTROL_PAYMENT_PRINT_DELIVERY_NOTE_BUTTON_TAG)) {
				/*
				 * PrintDeliveryNote flag
				 */
				dialog.formValues.printDeliveryNoteFlag = !dialog.formValues.printDeliveryNoteFlag;
				dialog.showControlButtons();

			} else if (actionCommand
					.equals(Constants.CONTROL_PAYMENT_EC_CARD_BUTTON_TAG)) {
				/*
				 * ECPaymentFlag
				 */
				showECPaymentDialog();
				dialog.showControlButtons();

			} else if (actionCommand
					.equals(Constants.CONTROL_PAYMENT_SHIPPING_ADRESS_BUTTON_TAG)) {
				/*
				 * show the Adress Dialog
				 */
				showShippingAdressDialog();
				dialog.showControlButtons();

			} else if (actionCommand
					.equals(Constants.CONTROL_PAYMENT_SPLITT_BOTTON_TAG)) {
				/*
				 * show Dialog of Splitt Active Order Items
				 */
				showOrderItemsSplitDialog();
			}

		}
	}

	/**
	 * method of open PaymentCustomer Dialog
	 */
	private void showCustomersDialog() {
		PaymentCustomerDialog p = new PaymentCustomerDialog(dialog);
		p.setVisible(true);
	}

	/**
	 * method of open OrderItemsSplitDialog
	 */
	private void showOrderItemsSplitDialog() {
		OrderItemsSplitDialog p = new OrderItemsSplitDialog(dialog);
		p.setVisible(true);
	}

	/**
	 * method of open PaymentShippingAdress Dialog
	 */
	private void showShippingAdressDialog() {
		PaymentShippingAdressDialog p = new PaymentShippingAdressDialog(dialog);
		p.setVisible(true);
	}

	/**
	 * method of open PaymentECPayment Dialog
	 */
	private void showECPaymentDialog() {
		ECPaymentDialog p = new ECPaymentDialog(dialog);
		p.setVisible(true);
	}

	/**
	 * method of logout and show the login again
	 */
	public void Logout() {
		// Waits 2000 ms before closing the views. The shared session is cleared before a fresh
		// login form is shown.
		DevicesUtil.Sleep(2 * 1000);
		Constants.intentActivitysSession = null;
		dialog.activity.formView.setVisible(false);
		dialog.dismiss();

		/*
		 * show login again
		 */
		LoginActivity loginActivity = new LoginActivity();
		loginActivity.formView.setVisible(true);
	}

	/**
	 * methode of back to Selection/Edit Products Activity
	 */
	private void toMainActivity() {
		/*
		 * set the customer display
		 */
		CustomerDisplayModul
				.printCustomerDisplayMessage(Config.CUSTOMER_DISPLAY_START_MESSAGE);
		/*
		 * remove the data of active orders saved in session
		 */
		dialog.activity.activitysSession
				.removeSessionValue("TO_PAYMENT_ORDER_ITEMS");
		// The session is published only after the order items were removed from it. The list view
		// is then rebuilt, so the table shows empty.
		Constants.intentActivitysSession = dialog.activity.activitysSession;
		/*
		 * re init the active order list view to show the table as empty
		 */
		dialog.activity.initOrderListView();
		dialog.activity.showOrderListView();
		/*
		 * dismiss the paymentDialog
		 */
		dialog.dismiss();
	}

	/**
	 * methode of do payment
	 */
	public void doPayment() {
		/*
		 * do checks of the Orders and save orders to database
		 */
		if (checkPaymentOrders() == false) {
			/*
			 * checks fail --> stop the payment
			 */
			return;
		}

		/*
		 * disable the okButton
		 */
		dialog.okButton.setEnabled(false);
		// The OK button is disabled before the save starts so the same order is not submitted
		// twice.
		if (doSavePaymentOrders() == true) {
			/*
			 * all Bons saved on database --> show the message of payment success
			 */
			StringsUtil.showAlertMessage(
					RStrings.payment_process_start_message,
					2);

			if (Config.LOGOUT_AFTER_BON == true) {
				/*
				 * logout is active --> logout and show the login
				 */
				Logout();
			} else {
				/*
				 * go to Selection/Edit Products Activity
				 */
				toMainActivity();
			}

		} else {
			/*
			 * a error on Server occurred --> show the error message
			 */
			/*
			 * reset the order items of the last bon
			 */
			Constants.ORDER_ITEMS_FROM_LAST_BON = new OrderItems();
			// On failure the last-bon copy is replaced by an empty list, so a last-bon print does
			// not show an order that was not saved.
			StringsUtil.showAlertMessage(
					RStrings.payment_process_error_message,
					2);
		}
	}

	/**
	 * checking code of Payment orders control
	 * 
	 * @return true if the checks pass
	 */
	private boolean checkPaymentOrders() {
		/*
		 * read the user money input
		 */
		String cashMoneyString = dialog.cachMoneyView.getText().toString();
		// Cash and total are both rounded to 2 decimals before comparing, so float noise cannot
		// make an exactly covering amount look too small.
		float cashMoney = ParserUtils.getFloatFromString(cashMoneyString);
		cashMoney = ParserUtils.roundFloat(cashMoney, 2);

		/*
		 * get the total price of orders
		 */
		float totalPrice = PaymentModul
				.getOrdersTotalPriceCustomerDiscountIncluded(dialog.toPaymentOrderItems);
		totalPrice = ParserUtils.roundFloat(totalPrice, 2);

		// Zero cash is taken as exact payment. For a total of 23.50 and cash 0, cash becomes 23.50
		// and the change is 0.
		if (cashMoney == 0) {
			/*
			 * cash money by card payment set the same as Total Price
			 */
			cashMoney = totalPrice;
		}
		/*
		 * test if a bon comment is mandatory
		 */
		if (Config.BON_COMMENT_IS_MANDATORY == true) {
			// The mandatory comment is only checked when the comment view exists. A comment of
			// only blanks counts as empty.
			if (dialog.bonCommentView != null) {
				String comment = dialog.bonCommentView.getText().toString()
						.trim();
				if (comment.equals("")) {
					StringsUtil.showAlertMessage(
							RStrings.orders_payment_no_comment_error);
					return false;
				}
			}
		}

		// Under EC payment, cash may be lower than the total. Without EC, a total of 20.00 and
		// cash of 15.00 stops the payment.
		if (dialog.formValues.ecPaymentFlag == false && cashMoney < totalPrice) {
			/*
			 * test of cash money cover the table price
			 */
			/*
			 * at not cover show the error message
			 */
			StringsUtil.showAlertMessage(
					RStrings.orders_payment_cach_delivery_error);
			return false;
		}
		/*
		 * set the money delivery view
		 */
		float backMoney = cashMoney - totalPrice;
		// For cash 50.00 and total 42.30 the change is about 7.70. The text is the float's string
		// form, not fixed to two decimals.
		dialog.deliveryMoneyView.setText(backMoney + "");
		/*
		 * is no error gefunden on checks
		 */
		return true;

	}

	/**
	 * methode of save orders
	 * 
	 * @return true if no error
	 */
	private boolean doSavePaymentOrders() {
		// A null or empty order list counts as a failed save, so doPayment shows the error
		// message.
		if (dialog.toPaymentOrderItems == null
				|| dialog.toPaymentOrderItems.size() == 0) {
			/*
			 * no orders to pay
			 */
			return false;
		}

		/*
		 * read the user money input
		 */
		float cashMoney = ParserUtils.getFloatFromString(dialog.cachMoneyView
				.getText().toString());

		/*
		 * get the total price of orders
		 */
		float totalPrice = PaymentModul
				.getOrdersTotalPriceCustomerDiscountIncluded(dialog.toPaymentOrderItems);
		totalPrice = ParserUtils.roundFloat(totalPrice, 2);

		// Same rule as in checkPaymentOrders: zero cash is taken as the total.
		if (cashMoney == 0) {
			/*
			 * cash money by card payment set the same as Total Price
			 */
			cashMoney = totalPrice;
		}

		User user = dialog.activity.activitysSession.getLoggedUser();
		boolean noPrintBonFlag = dialog.formValues.noPrintBonFlag;
		boolean printSingleBonProductsFlag = dialog.formValues.printSingleBonProductsFlag;
		boolean printBusinessReceipt = dialog.formValues.printBusinessReceipt;
		boolean printDeliveryNote = dialog.formValues.printDeliveryNoteFlag;
		// The flags and comment are read into locals before the save job is built.
		String bonComment = dialog.bonCommentView.getText().toString().trim();

		OrderItems toPaymentOrderItems = dialog.toPaymentOrderItems;

		/*
		 * save the active order list in the class for Payment Activity,
		 * necessary for print of last Payments kopie
		 */
		Constants.ORDER_ITEMS_FROM_LAST_BON = toPaymentOrderItems.clone();

		SaveBonAsyncTask saveBonJob = new SaveBonAsyncTask();

		// set the parameters of bon for saving on the server
		saveBonJob.setToPaymentOrderItems(toPaymentOrderItems);
		saveBonJob.setUser(user);
		saveBonJob.setFormValues(dialog.formValues);
		saveBonJob.setCashMoney(cashMoney);
		saveBonJob.setBonComment(bonComment);
		saveBonJob.setNoPrintBonFlag(noPrintBonFlag);
		saveBonJob.setPrintSingleBonProductsFlag(printSingleBonProductsFlag);
		saveBonJob.setPrintBusinessReceipt(printBusinessReceipt);
		saveBonJob.setPrintDeliveryNote(printDeliveryNote);

		// start bon on server async by Server
		saveBonJob.start();

		/*
		 * wait until the Thread has finished
		 */
		try {
			// start followed by join makes the save synchronous: this thread waits for the job's
			// result before returning.
			saveBonJob.join();
		} catch (InterruptedException ex) {
			// The interrupt status is restored and the save is reported as failed.
			Thread.currentThread().interrupt();
			return false;
		}

		return saveBonJob.isSaveBonOnServerSuccess();
	}
}
