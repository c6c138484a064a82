/*
 * Handles the menu shown for a selected order item. The addition and comment buttons close this
 * menu and open a new ProductAdditionDialog or ProductCommentDialog. Cancel only closes the menu.
 * The selected item itself is not handed over, because both follow-up dialogs receive only the
 * activity.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.config.Constants;
import de.calriren.dialogs.ProductAdditionDialog;
import de.calriren.dialogs.ProductCommentDialog;
import de.calriren.dialogs.SelectedOrderItemDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SelectedOrderItemDialogButtonsListener implements ActionListener
{
    private static final String LOG_TAG = "SelectedOrderItemDialogButtonsListener";
    private static final boolean PRINT_LOG = false;
    public MainActivity activity;
    public SelectedOrderItemDialog parentDialog;
    /**
     * Static, so the duplicate-timestamp check is shared by every instance of this listener.
     */
    public static long lastWhen = 0;
    /**
     * Constructor
     * @param a MainActivity Context
     */
    public SelectedOrderItemDialogButtonsListener(MainActivity a, SelectedOrderItemDialog dialog)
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

        if(actionTag.equals(Constants.CONTROL_SELECTED_ORDER_ITEM_PRODUCT_ADDITION_BOTTON_TAG))
        {
            parentDialog.dismiss(activity);
            showProductAdditionDialog();
         }

        if(actionTag.equals(Constants.CONTROL_SELECTED_ORDER_ITEM_COMMENT_BOTTON_TAG))
        {
            parentDialog.dismiss(activity);
            showProductCommentDialog();

        }
        if(actionTag.equals(Constants.KEYBOARD_NO_BOTTON_TAG))   parentDialog.dismiss(activity);

    }

    private void showProductAdditionDialog()
    {
        // A new dialog object is built on every press, and no reference to it is kept after it is
        // made visible.
        ProductAdditionDialog newFragment = new ProductAdditionDialog(activity);
        newFragment.setVisible(true);
    }

    private void showProductCommentDialog()
    {
        ProductCommentDialog newFragment = new ProductCommentDialog(activity);
        newFragment.setVisible(true);
    }

}
