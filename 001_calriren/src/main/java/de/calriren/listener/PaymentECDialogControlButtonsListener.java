package de.calriren.listener;

import de.calriren.PaymentDialog;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.dialogs.ECPaymentDialog;
import de.calriren.modul.ECPaymentModul;
import de.calriren.modul.PaymentModul;
import de.calriren.resources.RStrings;
import de.calriren.util.ParserUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * OnClickListener of buttons of the PaymentECCardActivity
 * 
 * 
 */
public class PaymentECDialogControlButtonsListener implements ActionListener {

	private static final String LOG_TAG = "PaymentECDialogControlButtonsListener";

	private static final boolean PRINT_LOG = false;

	/*
	 * variables = activity views and objects
	 */
	public PaymentDialog activity;
	public ECPaymentDialog dialog;

	/*
	 * variables for checking button click repeatability
	 */
	public static long lastWhen = 0;

	/**
	 * constructor method of class
	 * 
	 * @param ma = Payment Dialog
	 * @param d = EC Payment Dialog
	 */
	public PaymentECDialogControlButtonsListener(PaymentDialog ma, ECPaymentDialog d) {
		this.activity = ma;
		this.dialog = d;
	}

	/**
	 * Listener schaltflächen Action 
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		String actionCommand = e.getActionCommand();

		if (lastWhen != e.getWhen()) {
			lastWhen = e.getWhen();

			if (actionCommand.toString().equals(
					Constants.KEYBOARD_NO_BOTTON_TAG)) {
				dialog.dismiss();

			} else if (actionCommand.toString().equals(
					Constants.KEYBOARD_OK_BOTTON_TAG)) {
				/*
				 * do payment
				 */
				doPayment();

			} else if (actionCommand.toString().equals(
					Constants.CONTROL_PAYMENT_EC_CARD_ZVT_BUTTON_TAG)) {
				/*
				 * do ZVT connection and transaction
				 */
				doZVTTransaction();
			}

		}
	}

	/**
	 * do ZVT transaction of payment
	 */
	public void doZVTTransaction() {
		if (Config.ZVT_USE_TERMINAL) {
			/*
			 * ZVT Terminal is installed and configured
			 */

			/*
			 * hide the EC OK button while the transaction runs
			 */
			dialog.ecOKButton.setVisible(false);
			int totalSumm = Math.round(PaymentModul.getOrdersTotalPriceCustomerDiscountIncluded(activity.toPaymentOrderItems) * 100);

			/*
			 * send request to server to do ZVT payment, off the event thread: the terminal waits for the customer
			 */
			new Thread(new Runnable() {
				public void run() {
					final boolean isPaymentOKFlag = ECPaymentModul
							.processECPaymentOnServer(totalSumm,
									Config.ZVT_TERMINAL_PORT, Config.ZVT_BAUDRATE,
									Config.ZVT_STOP_BITS, Config.USE_NETWORK_ZVT,
									Config.ZVT_IP_ADRESS, Config.ZVT_NETWORK_PORT);

					/*
					 * set the message, on the event thread
					 */
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							if (isPaymentOKFlag) {
								/*
								 * Payment is OK --> do standard payment
								 */
								dialog.dismiss();
								doPayment();
							} else {
								/*
								 * ZVT error --> show EC button and error meesage
								 */
								dialog.startECTransactionButton.setVisible(false);
								dialog.ecOKButton
										.setText(RStrings.ec_payment_dialog_ec_ok_name);
								dialog.ecOKButton.setVisible(true);
								dialog.messageBox.setText(RStrings.ec_payment_dialog_zwt_error);
								dialog.messageBox.setHorizontalAlignment(SwingConstants.CENTER);
							}
						}
					});
				}
			}).start();
		}
	}

	/**
	 * methode of do payment
	 */
	private void doPayment() {
		/*
		 * set the ECPaymentFlag
		 */
		doSetECPaymentFlag();
		/*
		 * close the ECDialog
		 */
		dialog.dismiss();
		/*
		 * make new payment action
		 */
		PaymentDialogControlButtonsListener payment = new PaymentDialogControlButtonsListener(
				activity);
		payment.doPayment();
	}

	/**
	 * methode of setting the ECPayment Flag to true and activate the ECView
	 */
	private void doSetECPaymentFlag() {
		/*
		 * set the ECPaymentFlag
		 */
		activity.formValues.ecPaymentFlag = true;
		float totalPrice = ParserUtils.roundFloat(PaymentModul.getOrdersTotalPriceCustomerDiscountIncluded(activity.toPaymentOrderItems), 2);
		activity.cachMoneyView.setText(totalPrice + "");
		activity.cachMoneyView.setEnabled(false);
		activity.showControlButtons();
	}
}
