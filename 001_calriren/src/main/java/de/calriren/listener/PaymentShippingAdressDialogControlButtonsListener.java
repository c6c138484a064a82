package de.calriren.listener;

import de.calriren.PaymentDialog;
import de.calriren.config.Constants;
import de.calriren.dialogs.PaymentShippingAdressDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * OnClickListener of buttons of the PaymentShippingAdressActivity
 * 
 * 
 */
public class PaymentShippingAdressDialogControlButtonsListener implements ActionListener {

	private static final String LOG_TAG = "PaymentShippingAdressDialogControlButtonsListener";

	private static final boolean PRINT_LOG = false;

	/*
	 * Activity variables used in the App
	 */
	public PaymentDialog activity;
	public PaymentShippingAdressDialog parentDialog;

	/*
	 * variables for checking button click repeatability control
	 */
	public static long lastWhen = 0;

	/**
	 * Constructor method
	 * 
	 * @param activity
	 *            = PaymentDialog
	 * @param parentDialog
	 *            = Shipping Adress Dialog
	 */
	public PaymentShippingAdressDialogControlButtonsListener(PaymentDialog activity, PaymentShippingAdressDialog parentDialog) {
		// Both references are kept so OK can write into the payment form values and close this
		// dialog.
		this.activity = activity;
		this.parentDialog = parentDialog;
	}

	/**
	 * Listener of button in the control layout
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		String actionCommand = e.getActionCommand();

		// Same-timestamp events are ignored. lastWhen is static and shared by all instances of
		// this listener.
		if (lastWhen != e.getWhen()) {
			lastWhen = e.getWhen();

			if (actionCommand.equals(Constants.KEYBOARD_NO_BOTTON_TAG)) {
				/*
				 * close the dialog by cancel of adress input
				 */
				parentDialog.dismiss();
			}

			if (actionCommand.equals(Constants.KEYBOARD_OK_BOTTON_TAG)) {
				/*
				 * save the input adress in formValues of Payment Activity
				 */
				String schippingAdress = parentDialog.shippingsAdressView.getText();
				/*
				 * save the shipping adress to formValues.shippingAddress
				 */
				activity.formValues.shippingAddress = schippingAdress;
				// The address is stored as typed, without trimming, and the control buttons are
				// refreshed to show it.
				activity.showControlButtons();
				/*
				 * close the dialog 
				 */
				parentDialog.dismiss();
			}

		}
	}


}
