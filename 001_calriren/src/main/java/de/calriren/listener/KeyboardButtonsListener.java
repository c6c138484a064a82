/*
 * Drives the on-screen keypad of the order screen, with each action command selecting one branch.
 * C resets the entry state and the list selection. Plus and minus change the quantity of the
 * selected order item by one. The two scroll buttons move the list selection, and every other
 * command is treated as a digit key that builds the quantity for the next items to be added. The
 * branches share state kept in activity.formValues (pending count, first-input flag, selected
 * index and item) and in the order list view, and most of them end by returning focus to the form.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.CompositeOrderItem;
import de.calriren.config.Constants;
import de.calriren.modul.CompositeOrderItemModul;
import de.calriren.modul.OrderItemsModul;
import de.calriren.resources.RStrings;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class KeyboardButtonsListener implements ActionListener {

    private static final String LOG_TAG = KeyboardButtonsListener.class
            .getSimpleName();
    private static final boolean PRINT_LOG = true;

    public MainActivity activity;

    public KeyboardButtonsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String actionCommand = e.getActionCommand();
        // Captured before any change, so the plus and minus branches can select the same row again
        // after the list is redrawn.
        int focusedIndex = activity.formValues.selectedOrderItemIndex;
        // Branches that handle the command themselves clear this flag, so only digit-like commands
        // reach setNewAddOrderItemsCount.
        boolean setNewAddOrderItemsCountFlag = true;

        // C does not return. With the flag cleared it passes the other checks unmatched and ends
        // at setFocusOnForm.
        if (actionCommand.equals(Constants.KEYBOARD_C_BOTTON_TAG)) {
            Clear();
            setNewAddOrderItemsCountFlag = false;
         }

        if (actionCommand.equals(Constants.KEYBOARD_PLUS_BOTTON_TAG)) {

            if(isSaldoPrinted(  ) == true) {
                StringsUtil.showAlertMessage(RStrings.saldo_no_change_item_possible);
                return;
            }
            // Mirrors the selected view row into an orderItemsList index counted from the end.
            // With 5 items, row 0 becomes index 4 and row 4 becomes index 0.
            int invertIndex = activity.orderItemsList.size() - activity.formValues.selectedOrderItemIndex - 1;
            OrderItemsModul.changeSelectedOrderItemProductCount(activity,
                    invertIndex, 1);
            setNewAddOrderItemsCountFlag = false;
            // The list is redrawn to show the new count, and the row captured in focusedIndex is
            // then selected again.
            activity.showOrderListView();
            activity.orderListContentView
                    .setSelectedIndex(focusedIndex);
            activity.setFocusOnForm();
            return;
        }

        if (actionCommand.equals(Constants.KEYBOARD_MINUS_BOTTON_TAG)) {
            if (isSaldoPrinted(  ) == true) {
                StringsUtil.showAlertMessage(RStrings.saldo_no_change_item_possible);
                return;
            }
            // Same mirroring, redraw and reselection as the plus branch, with a step of -1.
            int invertIndex = activity.orderItemsList.size() - activity.formValues.selectedOrderItemIndex - 1;
            OrderItemsModul.changeSelectedOrderItemProductCount(activity,
                    invertIndex, -1);
            setNewAddOrderItemsCountFlag = false;
            activity.showOrderListView();
            activity.orderListContentView
                    .setSelectedIndex(focusedIndex);
            activity.setFocusOnForm();
            return;
        }
        // Number of rows moved per press of the scroll-to-top button; the scroll-down branch uses
        // its own offset instead.
        int scrollStep = 10;

        if (actionCommand
                .equals(Constants.KEYBOARD_SCROLL_TO_TOP_BOTTON_TAG)) {

            try {
                int selectedIndex = activity.orderListContentView.getSelectedIndex();
                // JList returns -1 when nothing is selected. In that case the last visible row
                // becomes the starting point and is selected, so later presses work from a real
                // selection.
                if (selectedIndex == -1) {
                    selectedIndex = activity.orderListContentView.getLastVisibleIndex();
                    activity.orderListContentView
                            .setSelectedIndex(selectedIndex);
                }

                // beim ersten click wird nur visbible index genutzt und danach als
                // selektierter gesetzt
                activity.orderListContentView.getModel().getSize();
                activity.orderListContentView.getLastVisibleIndex();

                // Moves up ten rows and clamps at the first row. From row 25 it selects row 15;
                // from row 4 it selects row 0.
                int nextPosition = selectedIndex - scrollStep;

                if (nextPosition < 0)
                    nextPosition = 0;

                activity.orderListContentView
                        .setSelectedIndex(nextPosition);
                activity.setFocusOnForm();
            } catch (Exception e1) {
            }
            return;
        }

        if (actionCommand.equals(Constants.KEYBOARD_SCROLL_TO_DOWN_BOTTON_TAG)) {
            // As in the scroll-to-top branch, any exception is swallowed and the method still
            // returns.
            try {
                activity.orderListContentView.getModel().getSize();
                int firstPosition = activity.orderListContentView.getLastVisibleIndex();

                // Selecting four rows past the last visible one makes the list scroll down; with
                // row 12 last visible, row 16 is selected. JList.setSelectedIndex does nothing
                // when the index is at or beyond the model size, so near the end the selection
                // stays where it was.
                int nextPosition = firstPosition + 4;

                activity.orderListContentView
                        .setSelectedIndex(nextPosition);
                activity.setFocusOnForm();
            } catch (Exception e1) {
            }
            return;
        }

        if (setNewAddOrderItemsCountFlag) {
            String tag = actionCommand.toString();
            setNewAddOrderItemsCount(tag);
        }
        activity.setFocusOnForm();

    }

    /**
     * Builds the pending quantity from keypad presses. On the first press after a reset, the key
     * replaces the count, with 0 meaning 10 and 00 meaning 100. On later presses the digit is
     * appended to the current count as text, so 3 then 5 gives 35, and 2 then 00 gives 200. The
     * result is shown in the info box.
     */
    private void setNewAddOrderItemsCount(String tag) {
        String newString = "";
        long newOrderItemsCount = activity.formValues.newOrderItemsCount;
        boolean firstInputFlag = activity.formValues.newOrderItemsFirstInputFlag;
        String newOrderItemsCountString = "";

        if (firstInputFlag) {
            if (tag.equals(Constants.KEYBOARD_1_BOTTON_TAG))
                newString = "1";
            if (tag.equals(Constants.KEYBOARD_2_BOTTON_TAG))
                newString = "2";
            if (tag.equals(Constants.KEYBOARD_3_BOTTON_TAG))
                newString = "3";
            if (tag.equals(Constants.KEYBOARD_4_BOTTON_TAG))
                newString = "4";
            if (tag.equals(Constants.KEYBOARD_5_BOTTON_TAG))
                newString = "5";
            if (tag.equals(Constants.KEYBOARD_6_BOTTON_TAG))
                newString = "6";
            if (tag.equals(Constants.KEYBOARD_7_BOTTON_TAG))
                newString = "7";
            if (tag.equals(Constants.KEYBOARD_8_BOTTON_TAG))
                newString = "8";
            if (tag.equals(Constants.KEYBOARD_9_BOTTON_TAG))
                newString = "9";
            if (tag.equals(Constants.KEYBOARD_0_BOTTON_TAG))
                newString = "10";
            if (tag.equals(Constants.KEYBOARD_00_BOTTON_TAG))
                newString = "100";

            // The flag is cleared for any command that reaches here, even one that matches no
            // digit key.
            activity.formValues.newOrderItemsFirstInputFlag = false;
        } else {
            newOrderItemsCountString = newOrderItemsCount + "";

            if (tag.equals(Constants.KEYBOARD_1_BOTTON_TAG))
                newString = "1";
            if (tag.equals(Constants.KEYBOARD_2_BOTTON_TAG))
                newString = "2";
            if (tag.equals(Constants.KEYBOARD_3_BOTTON_TAG))
                newString = "3";
            if (tag.equals(Constants.KEYBOARD_4_BOTTON_TAG))
                newString = "4";
            if (tag.equals(Constants.KEYBOARD_5_BOTTON_TAG))
                newString = "5";
            if (tag.equals(Constants.KEYBOARD_6_BOTTON_TAG))
                newString = "6";
            if (tag.equals(Constants.KEYBOARD_7_BOTTON_TAG))
                newString = "7";
            if (tag.equals(Constants.KEYBOARD_8_BOTTON_TAG))
                newString = "8";
            if (tag.equals(Constants.KEYBOARD_9_BOTTON_TAG))
                newString = "9";
            if (tag.equals(Constants.KEYBOARD_0_BOTTON_TAG))
                newString = "0";
            if (tag.equals(Constants.KEYBOARD_00_BOTTON_TAG))
                newString = "00";
        }

        // A first press that matched no key leaves an empty string. parseLong rejects it, so the
        // count falls back to the default. A later unmatched press just parses the current count
        // again, and a number too large for a long also falls back to the default.
        try {
            newOrderItemsCountString = newOrderItemsCountString + newString;
            activity.formValues.newOrderItemsCount = Long
                    .parseLong(newOrderItemsCountString);
        } catch (Exception e) {
            activity.formValues.newOrderItemsCount = Constants.NEW_ORDER_ITEM_DEFAULT_COUNT;
        }

        // Keeps the stored count positive whatever was parsed.
        if (activity.formValues.newOrderItemsCount <= 0) {
            activity.formValues.newOrderItemsCount = Constants.NEW_ORDER_ITEM_DEFAULT_COUNT;
        }

        String infoText = RStrings.added_items_count;
        String infoMessage = StringsUtil.formatString(infoText,
                activity.formValues.newOrderItemsCount);

        activity.messageBoxInfoView.setText(infoMessage);

    }

    /**
     * Returns true, which blocks plus and minus, in three cases: no item is selected, no composite
     * item exists for the selected item's order id name, or that composite item is flagged for
     * saldo printing. Only an existing, unflagged composite item lets the count change.
     */
    private boolean isSaldoPrinted() {
        CompositeOrderItem compositeOrderItem;

        if (activity.formValues.selectedOrderItem == null )
            return true;

        String orderIdName = activity.formValues.selectedOrderItem.getOrderIdName();
        compositeOrderItem = CompositeOrderItemModul.getCompositeOrderItemsByOrderItemIDName(orderIdName);

        if(compositeOrderItem == null)
            return true;
        else if(compositeOrderItem.isPrintSaldo() )
            return true;
        else
            return false;
   }



    /**
     * Resets the pending count and sets the first-input flag, so the next digit starts a new
     * number instead of appending. It also drops the selection both in formValues and in the list
     * view, and empties the info box.
     */
    private void Clear() {
        activity.formValues.newOrderItemsCount = Constants.NEW_ORDER_ITEM_DEFAULT_COUNT;
        activity.formValues.newOrderItemsFirstInputFlag = true;
        activity.formValues.selectedOrderItemIndex = Constants.ORDER_ITEM_UNSELECTED;
        activity.formValues.selectedOrderItem = null;
        activity.messageBoxInfoView.setText("");

        activity.setFocusOnForm();

        activity.orderListContentView.getSelectedIndex();

        activity.orderListContentView.setSelectedIndex(Constants.ORDER_ITEM_UNSELECTED);
        activity.orderListContentView.clearSelection();
    }

}
