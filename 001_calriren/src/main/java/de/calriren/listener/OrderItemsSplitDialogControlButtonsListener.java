/*
 * Handles the control buttons of the order split dialog, whose formValues hold two lists: items
 * still to split and items already split off. Split and undo-split move the item selected in one
 * list to the other and redraw both list views. OK stores a clone of the split-off list in the
 * activity session and replaces the current payment dialog with a new one. No closes the split
 * dialog.
 */
package de.calriren.listener;

import de.calriren.PaymentDialog;
import de.calriren.bean.OrderItem;
import de.calriren.bean.OrderItems;
import de.calriren.config.Constants;
import de.calriren.dialogs.OrderItemsSplitDialog;
import de.calriren.resources.RStrings;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OrderItemsSplitDialogControlButtonsListener implements ActionListener {

	private final static String LOG_TAG = "OrderItemsSplitDialogControlButtonsListener";
	
	public PaymentDialog paymentDialog;
	public OrderItemsSplitDialog parentDialog;
	
	/**
	 * Static and shared by all instances; a second event with the same timestamp is ignored.
	 */
	public static long lastWhen = 0;
	
	public OrderItemsSplitDialogControlButtonsListener(PaymentDialog paymentDialog, OrderItemsSplitDialog parent) {
		this.paymentDialog = paymentDialog;
		parentDialog = parent;
	}
	
	public void actionPerformed(ActionEvent event) {	
		
		if(lastWhen == event.getWhen()) {
			return;
		}else {
			lastWhen = event.getWhen();	
		}
		
		String actionCommand = event.getActionCommand();		
		
		if(actionCommand.equals(Constants.KEYBOARD_NO_BOTTON_TAG) ) {
			doClose();
		}
		
		if(actionCommand.equals(Constants.KEYBOARD_OK_BOTTON_TAG) ) {
			doSplit();
		}
		
		if(actionCommand.equals(Constants.CONTROL_ORDER_ITEMS_SPLIT_BOTTON_TAG) ) {
			moveOrderItemToSplittedList();
		}
		
		if(actionCommand.equals(Constants.CONTROL_ORDER_ITEMS_UNDO_SPLIT_BOTTON_TAG) ) {
			undoSplitOrderItemList();
		}
	}

	private void moveOrderItemToSplittedList() {
		// Acts only after the to-split list listener has stored a selection. The stored item is
		// appended to the split list, and the source entry is then removed by the stored index
		// rather than by identity.
		if(parentDialog.formValues.selectedToSplitOrderItem != null) {
			OrderItem addedOrderItem = parentDialog.formValues.selectedToSplitOrderItem;
			parentDialog.formValues.orderItemsSplitedList.addOrderItem(addedOrderItem);
			
			int deletedIndex = parentDialog.formValues.selectedToSplitIndex;
			parentDialog.formValues.orderItemsToSplitList.removeOrderItems(deletedIndex);
			// The temporary selection values are reset before both views are redrawn from the
			// updated lists.
			parentDialog.formValues.initTempValues();
			
			parentDialog.showOrderItemsToSplitListView();
			parentDialog.showOrderItemsSplitedListView();
		}
	}
	
	private void undoSplitOrderItemList() {
		// The mirror of the split move: the selected split-off item goes back to the to-split list
		// and is removed from the split list by its stored index.
		if(parentDialog.formValues.selectedSplitedOrderItem != null) {
			OrderItem undoedOrderItem = parentDialog.formValues.selectedSplitedOrderItem;
			parentDialog.formValues.orderItemsToSplitList.addOrderItem(undoedOrderItem);
			
			int undoedIndex = parentDialog.formValues.selectedSplitedIndex;
			parentDialog.formValues.orderItemsSplitedList.removeOrderItems(undoedIndex);
			parentDialog.formValues.initTempValues();
			
			parentDialog.showOrderItemsToSplitListView();
			parentDialog.showOrderItemsSplitedListView();
		}
	}
	
	private boolean doSplit() {
				
		parentDialog.formValues.orderItemsToSplitList.clone();
		OrderItems splitedOrderItemsList = parentDialog.formValues.orderItemsSplitedList;	
		
		// With nothing split off, the user gets an alert and no payment is started.
		if (splitedOrderItemsList == null || splitedOrderItemsList.size() == 0) {
			StringsUtil.showAlertMessage(RStrings.orders_split_no_splitted_items_error);
			return false;
		}
		
		toPayment();
		return true;
	} 	
	
	private void toPayment() {
		OrderItems spritedOrderItems = parentDialog.formValues.orderItemsSplitedList.clone();
		// The payment data passes through the activity session under the key
		// "TO_PAYMENT_ORDER_ITEMS", not through a constructor argument.
		paymentDialog.activity.activitysSession.addSessionValue("TO_PAYMENT_ORDER_ITEMS", spritedOrderItems);
		startPaymentActivity();
	}
	
	/**
	 * Order matters: the split dialog closes first, then the session is published in the static
	 * Constants.intentActivitysSession before the old payment dialog is dismissed and a new
	 * PaymentDialog is built for the same activity.
	 */
	public void startPaymentActivity() {
		doClose();
		Constants.intentActivitysSession = paymentDialog.activity.activitysSession;
		paymentDialog.dismiss();
		toPaymentDialog();
	}
	
	private void toPaymentDialog() {
		PaymentDialog newFragment = new PaymentDialog(paymentDialog.activity);
		newFragment.setVisible(true);
	}
	
	private void doClose() {
		parentDialog.dismiss();
	}
}
