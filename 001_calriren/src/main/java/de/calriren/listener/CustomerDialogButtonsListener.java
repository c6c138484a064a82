/*
 * Drives the customer dialog's buttons. Search looks up a customer from the text in
 * customerNumberCartName and stores the result as the dialog's selection. The two discount buttons
 * set or clear the selected customer's discount flag. Delete detaches the customer from the
 * current order, and OK attaches the selected customer to the order list and writes it to the
 * database. Most branches end by refreshing the dialog's customer info or by closing through
 * doCancel.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.Customer;
import de.calriren.config.Constants;
import de.calriren.dialogs.CustomerDialog;
import de.calriren.modul.CustomersModul;
import de.calriren.modul.OrderItemsModul;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CustomerDialogButtonsListener implements ActionListener {

	/** LOG TAG */
	private static final String LOG_TAG = "CustomerDialogButtonsListener";
	private static final boolean PRINT_LOG = false;
	public MainActivity activity;
	public CustomerDialog parentDialog;

	public CustomerDialogButtonsListener(MainActivity _activity,
			CustomerDialog _parentDialog) {
		activity = _activity;
		parentDialog = _parentDialog;
	}

	// timestamp of the last handled event, used to ignore duplicate events
	static public long lastWhen = 0;

	public void actionPerformed(ActionEvent e) {

		String actionCommand = e.getActionCommand();

		// lastWhen is static and shared by all instances, so a second event with the same getWhen
		// value is dropped whatever its command.
		if (lastWhen != e.getWhen())
			lastWhen = e.getWhen();
		else {
			return;
		}

		if (actionCommand.toString().equals(Constants.CONTROL_SEARCH_CUSTOMER_BUTTON_TAG)) {// button
			String customerNumberCartName = parentDialog.customerNumberCartName.getText()
					.toString();
			Customer customerFromDB = CustomersModul
					.getCustomerByNumberCartName(customerNumberCartName);
			// The lookup result replaces any previous selection, and showCustomerInfo then
			// displays whatever the lookup returned.
			parentDialog.selectedCustomer = customerFromDB;

			parentDialog.customerNumberCartName.requestFocus();
			parentDialog.showCustomerInfo();
			return;
		}

		if (actionCommand.toString().equals(
				Constants.CONTROL_CUSTOMER_WITHOUT_DISCOUNT_BOTTON_TAG)) {
			// With no customer selected, the flag change is skipped but the view is still
			// refreshed.
			if (parentDialog.selectedCustomer != null)
				parentDialog.selectedCustomer.setWithoutCustomerDiscount(true);

			parentDialog.showCustomerInfo();
			return;
		}
		if (actionCommand.toString().equals(
				Constants.CONTROL_CUSTOMER_WITH_DISCOUNT_BOTTON_TAG)) {
			if (parentDialog.selectedCustomer != null)
				parentDialog.selectedCustomer.setWithoutCustomerDiscount(false);
			parentDialog.showCustomerInfo();
			return;
		}

		if (actionCommand.toString().equals(
				Constants.CONTROL_CUSTOMER_DELETE_BOTTON_TAG)) {
			// Delete acts only on a selected customer and then closes the dialog; with none
			// selected the press changes nothing.
			if (parentDialog.selectedCustomer != null) {
				doRemoveSelectedCustomer();
				doCancel();
			}
			return;
		}

		// The notes button is accepted but triggers no action.
		if (actionCommand.toString().equals(
				Constants.CONTROL_CUSTOMER_NOTES_BUTTON_TAG)) {

			return;
		}

		if (actionCommand.toString().equals(Constants.KEYBOARD_NO_BOTTON_TAG)) {// Cancel
			// button

			doCancel();
			return;
		}

		if (actionCommand.toString().equals(Constants.KEYBOARD_OK_BOTTON_TAG)) {// OK-Button
			// The dialog closes only when a customer was applied; without a selection it stays
			// open.
			if (doSetActiveCustomer())
				doCancel();

			return;
		}

	}

	/**
	 * Clears the customer on the order list before and after the database removal, empties the
	 * dialog's selection, and redraws both the dialog and the order list's customer view.
	 */
	private void doRemoveSelectedCustomer() {
		activity.orderItemsList.setCustomer(null);

		OrderItemsModul.removeCustomerInfoFromDB(activity);
		activity.orderItemsList.setCustomer(null);

		parentDialog.selectedCustomer = null;
		parentDialog.showCustomerInfo();

		activity.initOrderListCustomerInfoView();

	}

	private boolean doSetActiveCustomer() {
		Customer selectedCustomer = parentDialog.selectedCustomer;

		if (selectedCustomer == null) {// no customer selected
			return false;
		}

		// The customer is put on the order list before setCustomerInfoToDB is called, and that
		// call receives only the activity.
		activity.orderItemsList.setCustomer(selectedCustomer);
		OrderItemsModul.setCustomerInfoToDB(activity);
		activity.initOrderListCustomerInfoView();

		return true;
	}

	/**
	 * Refreshes the order total before hiding and dismissing the dialog.
	 */
	private void doCancel() {
		activity.showOrderTotalInfo();
		parentDialog.setVisible(false);
		parentDialog.dismiss(activity);
	}
}
