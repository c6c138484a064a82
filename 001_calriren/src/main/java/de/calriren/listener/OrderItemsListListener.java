/*
 * Records a selection change in the main activity's order list into activity.formValues. It stores
 * the raw list index and the OrderItem taken from the mirrored position at the other end of
 * orderItemsList.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.OrderItem;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class OrderItemsListListener implements ListSelectionListener {

	private final static boolean PRINT_LOG = false;
	private final static String LOG_TAG = "OrderItemsListListener";
	
	public MainActivity activity;
	
	public OrderItemsListListener(MainActivity activity) {
		this.activity = activity;
	}
	
	public void valueChanged(ListSelectionEvent event) {
		int index = activity.orderListContentView.getSelectedIndex();
        activity.formValues.selectedOrderItemIndex = index;
        
        int orderListSize = activity.orderItemsList.size();
        // Mirrors the index. With 5 items, index 0 gives 4 and index 4 gives 0. An index of -1
        // gives orderListSize.
        int invertIndex = orderListSize - index - 1;
        OrderItem invertOrder = activity.orderItemsList.getOrderItem(invertIndex);
    
        activity.formValues.selectedOrderItem = invertOrder;
		activity.orderListContentView.setSelectedIndex(index);
	}
}
