/*
 * Tracks the selection in the split dialog's list of split-off items. On each change it stores the
 * selected index and a clone of the item at that index in formValues, which undo-split then moves
 * back. If getOrderItem or cloneOrderItem throws, the exception is swallowed: the new index is
 * already stored, but the stored item keeps its previous value.
 */
package de.calriren.listener;

import de.calriren.bean.OrderItem;
import de.calriren.dialogs.OrderItemsSplitDialog;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class OrderItemsSplitDialogSplitedListener implements ListSelectionListener {

	private final static String LOG_TAG = "OrderItemsSplitDialogSplitedListener";
	
	public OrderItemsSplitDialog parentDialog;
	
	public OrderItemsSplitDialogSplitedListener(OrderItemsSplitDialog parent) {
		parentDialog = parent;
	}
	
	public void valueChanged(ListSelectionEvent arg0) {
		try{
					
			int index = parentDialog.orderItemsListSplitedView.getSelectedIndex();
	        parentDialog.formValues.selectedSplitedIndex = index;
	        
	        OrderItem selectedSplitedOrderItem = parentDialog.formValues.orderItemsSplitedList.getOrderItem(index).cloneOrderItem();
	        parentDialog.formValues.selectedSplitedOrderItem = selectedSplitedOrderItem;
			parentDialog.orderItemsListSplitedView.setSelectedIndex(index);
		}catch(Exception e) {}
	}
}
