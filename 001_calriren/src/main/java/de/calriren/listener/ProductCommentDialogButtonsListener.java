/*
 * Handles the OK and cancel buttons of the product comment dialog. OK writes the dialog's trimmed
 * text as the comment of the composite order item that matches the main screen's selected order
 * item, then resets selection state, refreshes the order list and session list and closes the
 * dialog. Cancel only resets and closes. Both paths go through Clear, which leaves the main form
 * with no selected item and with the input focus.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.CompositeOrderItem;
import de.calriren.bean.OrderItem;
import de.calriren.config.Constants;
import de.calriren.dialogs.ProductCommentDialog;
import de.calriren.modul.CompositeOrderItemModul;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ProductCommentDialogButtonsListener implements ActionListener
{
    private static final String LOG_TAG = "ProductCommentDialogButtonsListener";
    private static final boolean PRINT_LOG = false;
    public MainActivity activity;
    public ProductCommentDialog parentDialog;

    /**
     * Static, so the duplicate-timestamp check is shared by every instance of this listener.
     */
    public static long lastWhen = 0;
    /**
     * Constructor
     * @param a MainActivity Context
     */
    public ProductCommentDialogButtonsListener(MainActivity a, ProductCommentDialog dialog)
    {
        activity = a;
        parentDialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // ignore a repeated event with the same timestamp
        if(lastWhen == e.getWhen()) return;
        else lastWhen = e.getWhen();
        String actionTag        = e.getActionCommand();

        if(actionTag.equals(Constants.KEYBOARD_OK_BOTTON_TAG))
        {
            // This must run before Clear, because Clear sets selectedOrderItem to null and the
            // save would then find nothing to update.
            if(saveSelectedItemComment()) {}
            Clear();
            activity.initOrderListView();
            activity.showOrderListView();
            activity.showSessionsList();
            parentDialog.dismiss(activity);
        }
        if(actionTag.equals(Constants.KEYBOARD_NO_BOTTON_TAG))
        {
            Clear();
            parentDialog.dismiss(activity);
        }
    }

    /**
     * Returns false without storing anything when no order item is selected or no composite item
     * matches its order id name. The caller ignores the result.
     */
    private boolean saveSelectedItemComment()
    {
        OrderItem selectedOrderItem =  activity.formValues.selectedOrderItem;
        String orderItemComment = parentDialog.productComment.getText();
        if(selectedOrderItem == null) return false;
       CompositeOrderItem selectedCompositeOrderItem =
               CompositeOrderItemModul.getCompositeOrderItemsByOrderItemIDName(selectedOrderItem.getOrderIdName());
        if(selectedCompositeOrderItem == null) return false;

        selectedCompositeOrderItem.setComment(orderItemComment.trim());
        CompositeOrderItemModul.updateCompositeOrderItem(selectedCompositeOrderItem);

        return true;
    }

    /**
     * Resets the item count, selection index and selected item to their defaults, empties the info
     * text and scanned EAN, and gives the form the focus so the next input goes there.
     */
    private void Clear()
    {
        activity.formValues.newOrderItemsCount      = Constants.NEW_ORDER_ITEM_DEFAULT_COUNT;
        activity.formValues.selectedOrderItemIndex  = Constants.ORDER_ITEM_UNSELECTED;
        activity.formValues.selectedOrderItem  = null;

        activity.messageBoxInfoView.setText("");
        activity.formValues.scannedEAN = "";
        activity.formView.setFocusable(true);
        activity.formView.requestFocus();
        activity.orderListContentView.getSelectedIndex();
        activity.orderListContentView.setSelectedIndex(Constants.ORDER_ITEM_UNSELECTED);
        activity.orderListContentView.clearSelection();
     }
}
