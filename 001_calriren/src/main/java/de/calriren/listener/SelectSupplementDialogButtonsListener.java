/*
 * Handles the supplement selection dialog shown before a product with supplements is added. Each
 * supplement button appends that supplement's name to the dialog's selectedSupplements text. OK
 * adds the product with the collected names, and cancel adds it with an empty list. Both paths
 * then refresh the order list, totals and control buttons and close the dialog.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.ProductSupplement;
import de.calriren.config.Constants;
import de.calriren.dialogs.SelectSupplementDialog;
import de.calriren.modul.OrderItemsModul;
import de.calriren.modul.ProductSupplementModul;
import de.calriren.util.ParserUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SelectSupplementDialogButtonsListener implements ActionListener
{
    private static final String LOG_TAG = "SelectSupplementDialogButtonsListener";
    private static final boolean PRINT_LOG = false;
    public MainActivity activity;
    public SelectSupplementDialog parentDialog;
    /**
     * Static, so the duplicate-timestamp check is shared by every instance of this listener.
     */
    public static long lastWhen = 0;
    /**
     * Constructor
     * @param a MainActivity Context
     */
    public SelectSupplementDialogButtonsListener(MainActivity a, SelectSupplementDialog dialog)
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
        if(actionTag.contains(Constants.ADD_SUPPLEMENT_TO_LIST_BOTTON_TAG))
        {
            String supplementIDString = actionTag.replace(Constants.ADD_SUPPLEMENT_TO_LIST_BOTTON_TAG, "");
            ProductSupplement selectedProductSupplement =  ProductSupplementModul.getProductSupplementById(ParserUtils.getIntFromString(supplementIDString));
            if(selectedProductSupplement != null)
            {
                // A separator is put in front so every stored name is enclosed by separators on
                // both sides, and only whole names match. For example, with separator S and stored
                // text "HamSCheeseS", the test searches "SHamSCheeseS" for "SHamS", so Ham is not
                // added twice. A longer name such as "Hamburger" still gets added.
                if(!(Constants.CSV_SEPARATER + parentDialog.selectedSupplements).contains(Constants.CSV_SEPARATER + selectedProductSupplement.getProductSupplementName() + Constants.CSV_SEPARATER))
                {
                    parentDialog.selectedSupplements += selectedProductSupplement.getProductSupplementName() + Constants.CSV_SEPARATER;
                }

            }
        }
        if(actionTag.contains(Constants.KEYBOARD_OK_BOTTON_TAG))
        {
            addProductToList(parentDialog.selectedSupplements);
            parentDialog.dismiss(activity);
            return;
        }

        if(actionTag.equals(Constants.KEYBOARD_NO_BOTTON_TAG))
        {

            // Cancel still adds the product, just with no supplements.
            addProductToList("");
            parentDialog.dismiss(activity);
            return;
        }
    }
    
    /**
     * The product comes from the dialog itself. The supplement text is passed on as built, either
     * a separator-terminated list of names or empty.
     */
    private void addProductToList(String suplementsList)
    {
        OrderItemsModul.addOrderItemWithSupplimentToListByID(activity, parentDialog.product.getId(), suplementsList);
        activity.initOrderListView();
        activity.showOrderListView();
        activity.showOrderTotalInfo();
        activity.setControlButtonsVisibility();
    }

}
