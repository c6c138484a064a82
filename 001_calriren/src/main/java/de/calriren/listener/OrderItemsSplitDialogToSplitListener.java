/*
 * Tracks the selection in the split dialog's list of items still to split. On each change it
 * stores the selected index and a clone of the item at that index in formValues for the split
 * action. If getOrderItem or cloneOrderItem throws, the exception is swallowed after the index has
 * already been written.
 */
package de.calriren.listener;

import de.calriren.bean.OrderItem;
import de.calriren.dialogs.OrderItemsSplitDialog;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class OrderItemsSplitDialogToSplitListener implements ListSelectionListener {

	private final static String LOG_TAG = "OrderItemsSplitDialogToSplitListener";
	
	public OrderItemsSplitDialog parentDialog;
	
	public OrderItemsSplitDialogToSplitListener(OrderItemsSplitDialog parent) {
		parentDialog = parent;
	}
	
	public void valueChanged(ListSelectionEvent event) {
		try {
			int index = parentDialog.orderItemsListToSplitView.getSelectedIndex();
	        parentDialog.formValues.selectedToSplitIndex = index;
	        
	        OrderItem selectedToSplitOrderItem = parentDialog.formValues.orderItemsToSplitList.getOrderItem(index).cloneOrderItem();
	        parentDialog.formValues.selectedToSplitOrderItem = selectedToSplitOrderItem;
			parentDialog.orderItemsListToSplitView.setSelectedIndex(index);
		}catch(Exception e) {}
	}
}
