/*
 * Dispatches the functions dialog's buttons. Depending on the command, the handler dismisses the
 * dialog and opens another one, or calls printRESTXPayment or printRESTZPayment with the logged-in
 * user's password and the configured server. Other commands open the office web page, print a
 * temporary receipt from the current order, or open the cash box and log it. After the cancel
 * check, which returns, the command is tested against each remaining constant in turn without
 * returning on a match.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.Bon;
import de.calriren.bean.Customer;
import de.calriren.bean.OrderItems;
import de.calriren.bean.PaidOrders;
import de.calriren.bean.SoldProduct;
import de.calriren.bean.User;
import de.calriren.config.Constants;
import de.calriren.container.PaymentActivityFormValues;
import de.calriren.converter.ProductOrderItemConverter;
import de.calriren.dialogs.CustomerActionsDialog;
import de.calriren.dialogs.FunctionsDialog;
import de.calriren.dialogs.InputMoneyDialog;
import de.calriren.dialogs.LizenzDialog;
import de.calriren.dialogs.OutputMoneyDialog;
import de.calriren.dialogs.ParkOrderItemsDialog;
import de.calriren.dialogs.SettingsDialog;
import de.calriren.dialogs.SystemInfoDialog;
import de.calriren.modul.CommunicateModul;
import de.calriren.modul.PaymentModul;
import de.calriren.modul.PrintModul;
import de.calriren.resources.RStrings;
import de.calriren.rest.modul.RESTInteraktionModul;
import de.calriren.util.DevicesUtil;
import de.calriren.util.LogUtils;
import de.calriren.util.StringsUtil;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.ArrayList;

public class FunctionsDialogButtonsListener implements ActionListener {

	/** LOG TAG */
	private static final String LOG_TAG = "FunctionsDialogButtonsListener";
	private static final boolean PRINT_LOG = false;
	public MainActivity activity;
	public FunctionsDialog parentDialog;

	public FunctionsDialogButtonsListener(MainActivity _activity,
			FunctionsDialog _parentDialog) {
		activity = _activity;
		parentDialog = _parentDialog;
	}

	// timestamp of the last handled event, used to ignore duplicate events
	static public long lastWhen = 0;

	/**
	 * lastWhen is static and shared by every instance, so any event with the same getWhen value as
	 * the last handled one is dropped.
	 */
	public void actionPerformed(ActionEvent e) {

		if (lastWhen != e.getWhen())
			lastWhen = e.getWhen();
		else
			return;

		String actionCommand = e.getActionCommand();

		 if (actionCommand.toString().equals(Constants.KEYBOARD_NO_BOTTON_TAG)) {// Cancel
		 parentDialog.dismiss(activity);
		 return;
		 }

		 if (actionCommand.toString().equals(Constants.CONTROL_TO_CUSTOMER_BOTTON_TAG)) {
		 showCustomerActionsDialog();
		 parentDialog.dismiss(activity);
		 }

		 if (actionCommand.toString().equals(Constants.CONTROL_PARK_ORDER_ITEMS_BOTTON_TAG)) {
		 showParkOrderItemsDialog();
		 parentDialog.dismiss(activity);
		 }

		 // The wait alert is shown first, and then the report call receives the logged-in user's
		 // password, SERVER_IP and REST_SERVER_PORT before the dialog is dismissed.
		 if (actionCommand.toString().equals(Constants.CONTROL_USER_XRESULTS_BOTTON_TAG)) {
			 StringsUtil.showAlertMessage(RStrings.xpartpayment_report_wait_message);
			 RESTInteraktionModul.printRESTXPayment(activity.activitysSession.getLoggedUser().getPassword(), Constants.SERVER_IP,Constants.REST_SERVER_PORT);
			 parentDialog.dismiss(activity);
		 }

		 if (actionCommand.toString().equals(Constants.CONTROL_ZRESULTS_BOTTON_TAG)) {
			 StringsUtil.showAlertMessage(RStrings.zpartpayment_report_wait_message);
			 RESTInteraktionModul.printRESTZPayment(activity.activitysSession.getLoggedUser().getPassword(), Constants.SERVER_IP,Constants.REST_SERVER_PORT);
			 parentDialog.dismiss(activity);
		 }

		 if (actionCommand.toString().equals(Constants.CONTROL_FIND_BON_BOTTON_TAG)) {
		 toOfficeSite();
		 parentDialog.dismiss(activity);
		 }

		// Temporary receipt printing and opening the cash box do not dismiss the functions dialog;
		// they only return focus to the main form.
		if (actionCommand.toString().equals(Constants.CONTROL_TEMPORARY_BON_BUTTON_TAG)) {
			printTemporaryBon();
			activity.setFocusOnForm();
		}
		

		// Each of these helpers dismisses the functions dialog itself before opening its own
		// dialog.
		if (actionCommand.toString().equals(Constants.CONTROL_MONEY_INPUT_BOTTON_TAG))
			showInputMoneyDialog();

		if (actionCommand.toString().equals(Constants.CONTROL_MONEY_OUTPUT_BOTTON_TAG))
			showOutputMoneyDialog();

		if (actionCommand.toString().equals(Constants.CONTROL_SYSTEMINFO_BOTTON_TAG))
			showSystemInfoDialog();

		if (actionCommand.toString().equals(Constants.CONTROL_LIZENZ_BOTTON_TAG))
			showLizenzDialog();

		if (actionCommand.toString().equals(Constants.CONTROL_SETTINGS_BOTTON_TAG)) {
			showSettingsDialog();
			activity.setFocusOnForm();
		}

		if (actionCommand.toString().equals(Constants.CONTROL_OPEN_CASHBOX_BOTTON_TAG)) {
			doOpenCashBox();
			activity.setFocusOnForm();
		}
		

	}

	/**
	 * Opens the cash box through PrintModul, then writes an OPEN_CASHBOX log entry with empty text
	 * for the logged-in user.
	 */
	private void doOpenCashBox() {
		PrintModul.openCashbox();
		CommunicateModul.saveToLog("", activity.activitysSession.getLoggedUser(), LogUtils.OPEN_CASHBOX);
	}

	/**
	 * Sends the main form back, closes this dialog, shows an alert and waits via
	 * DevicesUtil.Sleep(2000). It then opens a URL built from SERVER_IP and port 8001: in the
	 * desktop browser when Desktop is supported, otherwise by running START_BROWSER_COMMAND
	 * followed by the URL. If either path throws, the command is run once more and any further
	 * error is ignored.
	 */
	private void toOfficeSite() {
		activity.formView.toBack();

		parentDialog.dismiss(activity);

		String url = "http://" + Constants.SERVER_IP + ":8001";
		String cmd = Constants.START_BROWSER_COMMAND + " " + url;

		try {
			StringsUtil.showAlertMessage(RStrings.open_office_in_browser_message);
			DevicesUtil.Sleep(2000);

			if (Desktop.isDesktopSupported()) {
				Desktop.getDesktop().browse(new URL(url).toURI());
			} else {
				Runtime runtime = Runtime.getRuntime();
				runtime.exec(cmd);
			}
			// Once the page has been opened, the program exits unless SHUTDOWN_ON_EXIT is set. An
			// exception thrown before this line skips the exit.
			if (!Constants.SHUTDOWN_ON_EXIT)
				System.exit(Constants.ABORT);
		} catch (Exception e1) {
			try {
				Runtime.getRuntime().exec(cmd);
			} catch (Exception e) {
			}
		}

	}

	private void showInputMoneyDialog() {
		parentDialog.dismiss(activity);

		InputMoneyDialog newFragment = new InputMoneyDialog(activity);
		newFragment.setVisible(true);
	}

	private void showOutputMoneyDialog() {
		parentDialog.dismiss(activity);

		OutputMoneyDialog newFragment = new OutputMoneyDialog(activity);
		newFragment.setVisible(true);
	}

	private void showSystemInfoDialog() {
		parentDialog.dismiss(activity);

		SystemInfoDialog newFragment = new SystemInfoDialog(activity);
		newFragment.setVisible(true);
	}

	private void showLizenzDialog() {
		parentDialog.dismiss(activity);

		LizenzDialog newFragment = new LizenzDialog();
		newFragment.setVisible(true);
	}

	private void showSettingsDialog() {
		parentDialog.dismiss(activity);

		SettingsDialog newFragment = new SettingsDialog();
		newFragment.setVisible(true);
	}

	private void showParkOrderItemsDialog() {
		parentDialog.dismiss(activity);

		ParkOrderItemsDialog newFragment = new ParkOrderItemsDialog(activity);
		newFragment.setVisible(true);
	}

	private void showCustomerActionsDialog() {
		parentDialog.dismiss(activity);

		CustomerActionsDialog newFragment = new CustomerActionsDialog(activity);
		newFragment.setVisible(true);
	}

	/**
	 * Builds the receipt from the result of orderItemsList.clone() and returns early when that
	 * result is null or has no items.
	 */
	private void printTemporaryBon() {
		OrderItems toPaymentOrderItems = activity.orderItemsList.clone();
		
		if (toPaymentOrderItems==null) return;
		if (toPaymentOrderItems.size()==0)	return;

		User user = activity.activitysSession.getLoggedUser();
		Customer customer = toPaymentOrderItems.getCustomer();

		// generate PaidOrders
		PaidOrders paidOrders = ProductOrderItemConverter
				.convertOrderItemsToPaidOrders(toPaymentOrderItems,
						new PaymentActivityFormValues(), user, 0.00f); 
		
		// The PaidOrders was built with a fresh PaymentActivityFormValues and 0.00f. Its number,
		// appended to an empty string, and its order mode are passed to the sold-products
		// conversion together with the user and the order's customer.
		String paymentOrdersNumber = paidOrders.getPaymentOrdersNumber();

		// generate soldProductsArrayList
		ArrayList<SoldProduct> soldProductsList = ProductOrderItemConverter
				.convertOrderItemsToSoldProductsArrayList(toPaymentOrderItems,
						paymentOrdersNumber + "", user, customer,
						paidOrders.getOrderMode());

		// printing
		Bon bon = PaymentModul.makeNewBon(paidOrders, soldProductsList);
		// Prints the bon that PaymentModul.makeNewBon assembled from the PaidOrders and the
		// sold-products list.
		PrintModul.printTemporaryBon(bon);

	}

}
