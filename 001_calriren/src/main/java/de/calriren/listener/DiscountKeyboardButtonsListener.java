/*
 * Handles the discount keypad for the currently selected order item. OK validates the text in
 * messageBox, converts a percent entry into an amount based on the item's product price, and
 * stores it through OrderItemsModul before redrawing the order list. The euro and percent buttons
 * switch discountDialogInEuroFlag and the unit label, and C empties the input. Cancel, or a
 * successful OK, clears the item selection and dismisses the dialog.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.dialogs.DiscountDialog;
import de.calriren.modul.OrderItemsModul;
import de.calriren.resources.RStrings;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class DiscountKeyboardButtonsListener implements ActionListener {

	/** LOG TAG */
	private static final String LOG_TAG = "DiscountKeyboardButtonsListener";

	private static final boolean PRINT_LOG = false;
	public MainActivity activity;
	public DiscountDialog parentDialog;

	public DiscountKeyboardButtonsListener(MainActivity _activity,
			DiscountDialog _parentDialog) {
		activity = _activity;
		parentDialog = _parentDialog;
	}

	// timestamp of the last handled event, used to ignore duplicate events
	static public long lastWhen = 0;

	public void actionPerformed(ActionEvent e) {

		if (lastWhen != e.getWhen())
			lastWhen = e.getWhen();
		else
			return;

		String actionCommand = e.getActionCommand();
		if (actionCommand.equals(Constants.KEYBOARD_C_BOTTON_TAG)) {
			doClear();
			return;
		}

		if (actionCommand.equals(Constants.KEYBOARD_NO_BOTTON_TAG)) {
			doClose();
			return;
		}

		if (actionCommand.equals(Constants.KEYBOARD_OK_BOTTON_TAG)) {
			// The discount is stored before doClose runs, because doClose nulls the
			// selectedOrderItem that doSetRabatt reads. If validation fails, the alert is shown
			// and the dialog stays open.
			if (doSetRabatt()) {
				activity.initOrderListView();
				activity.showOrderListView();
				doClose();
			}
			return;
		}
		
		if (actionCommand.equals(Constants.KEYBOARD_EURO_BOTTON_TAG)) {
			changeToEuroUnit();
			return;
		}

		if (actionCommand.equals(Constants.KEYBOARD_PROCENT_BOTTON_TAG)) {
			changeToPercentUnit();
			return;
		}

	}

	/**
	 * Runs the checks in order, parseable first and then within the allowed maximum. Each failing
	 * check shows its own alert and returns false.
	 */
	private boolean doSetRabatt() {
		String discountString = parentDialog.messageBox.getText().toString();

		if (!checkOrderItemDiscountString(discountString)) {// discount is not a
			// number
			StringsUtil
					.showAlertMessage(RStrings.discount_parse_false_discount_string);
			return false;
		}

		if (!checkOrderItemDiscountValue(discountString)) {// discount exceeds
			// the maximum
			StringsUtil
					.showAlertMessage(RStrings.discount_false_discount_value);
			return false;
		}

		Float discount = ParserUtils.getFloatFromString(discountString);
		// In percent mode the entry is turned into an amount: a price of 20 with an entry of 15
		// gives 20 / 100 * 15 = 3.0.
		if (!parentDialog.discountDialogInEuroFlag) {// calculate discount from
														// percent to euro
			discount = activity.formValues.selectedOrderItem.getProductPrice()
					/ 100f * discount;
		}
		OrderItemsModul.setSelectedOrderItemDiscount(activity, discount);

		return true;
	}

	/**
	 * In percent mode the value is compared with getMaxProductDiscount, and in euro mode with
	 * getMaxAbsoluteProductDiscount; a value equal to the limit passes. Any exception, such as a
	 * parse failure or a missing selected item, makes the method return false.
	 */
	private boolean checkOrderItemDiscountValue(String discountString) {
		boolean checkValueSuccessFlag = false;

		try {
			discountString = discountString.replace(",", ".");// TODO refactor
																// this
																// transformation
																// in method
			Float discount = Float.parseFloat(discountString);

			if (!parentDialog.discountDialogInEuroFlag)
				if (discount > activity.formValues.selectedOrderItem
						.getMaxProductDiscount())
					return checkValueSuccessFlag;

			if (parentDialog.discountDialogInEuroFlag)
				if (discount > activity.formValues.selectedOrderItem
						.getMaxAbsoluteProductDiscount())
					return checkValueSuccessFlag;

			checkValueSuccessFlag = true;
		} catch (Exception e) {
		}
		return checkValueSuccessFlag;
	}

	/**
	 * A comma is accepted as the decimal separator, so "2,5" parses as 2.5. An empty or
	 * non-numeric entry makes parseFloat throw, and the method returns false.
	 */
	private boolean checkOrderItemDiscountString(String discountString) {
		boolean parseSuccessFlag = false;

		try {
			discountString = discountString.replace(",", ".");// TODO refactor
																// this
																// transformation
																// in method
			Float.valueOf(Float.parseFloat(discountString));
			parseSuccessFlag = true;
		} catch (Exception e) {
		}

		return parseSuccessFlag;
	}

	private void changeToPercentUnit() {
		parentDialog.discountDialogInEuroFlag = false;
		String unitText = RStrings.unit_percent;
		parentDialog.unitBox.setText(unitText);
	}

	private void changeToEuroUnit() {
		parentDialog.discountDialogInEuroFlag = true;
		String unitText = Config.CURRENCY_NAME;
		parentDialog.unitBox.setText(unitText);
	}

	private void doClear() {
		parentDialog.messageBox.setText("");
	}

	/**
	 * Resets the selection to ORDER_ITEM_UNSELECTED and null before dismissing, so no item stays
	 * selected once the dialog closes.
	 */
	private void doClose() {
		activity.formValues.selectedOrderItemIndex = Constants.ORDER_ITEM_UNSELECTED;
		activity.formValues.selectedOrderItem = null;
		parentDialog.dismiss(activity);
	}
}
