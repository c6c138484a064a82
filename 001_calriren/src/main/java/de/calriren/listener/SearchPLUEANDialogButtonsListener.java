/*
 * Handles the dialog where a PLU or EAN is typed in. OK first looks the text up as a PLU. A
 * product with supplements or a free price is passed on to its own dialog. Otherwise the text is
 * tried as a scanned EAN, and if that adds nothing, the product found by PLU is added by its id.
 * Every OK and cancel path ends by showing the order list and closing this dialog.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.Product;
import de.calriren.config.Constants;
import de.calriren.dialogs.SearchPLUEANDialog;
import de.calriren.modul.OrderItemsModul;
import de.calriren.modul.ProductsModul;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SearchPLUEANDialogButtonsListener implements ActionListener
{
    private static final String LOG_TAG = "SearchPLUEANDialogButtonsListener";
    public MainActivity activity;
    public SearchPLUEANDialog parentDialog;
    /**
     * Constructor
     * @param a MainActivity Context
     */
    public SearchPLUEANDialogButtonsListener(MainActivity a, SearchPLUEANDialog dialog)
    {
        activity = a;
        parentDialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        String actionTag = e.getActionCommand();
        String productPluEan = "" + parentDialog.productPLU.getText();
        if(productPluEan != null) productPluEan = productPluEan.trim();
        if (actionTag.toString().equals(Constants.KEYBOARD_NO_BOTTON_TAG))
        {
            doClose();
            return;
        }

        if (actionTag.toString().equals(Constants.KEYBOARD_OK_BOTTON_TAG))
        {
            boolean result = false;
            // The same trimmed input is used both as a PLU here and as an EAN below.
            Product selectedProduct = ProductsModul.getProductByPLU(productPluEan);
            if((selectedProduct != null) && (selectedProduct.isWithSupplement()))
            {
                activity.showSelectSupplementDialog(selectedProduct);
                doClose();
                return;
            }
            else     if((selectedProduct != null) && (selectedProduct.isFloatPrice()))
            {
                activity.showProductWithFloatPriceDialog(selectedProduct);
                doClose();
                return;
            }
            else
            {
                // try the input as EAN first, then fall back to the product found by PLU
                result = addProductByEAN(productPluEan);
                // If the EAN lookup adds nothing and no product matched the PLU, nothing is added,
                // but the dialog still closes.
                if(!result&&selectedProduct != null) result = addProductByID(selectedProduct.getId());
            }
            activity.showOrderListView();

            doClose();
        }
    }




    /**
     * Stores the input in formValues.scannedEAN because addOrderItemToListByScannedEAN receives
     * only the activity and reads the code from there.
     */
    private boolean addProductByEAN(String productEAN)
    {
        activity.formValues.scannedEAN = productEAN;
        return OrderItemsModul.addOrderItemToListByScannedEAN(activity);
    }


    private boolean addProductByID(int productID)
    {
        return OrderItemsModul.addOrderItemToListByID(activity, productID);
    }

    /**
     * Shows the order list before dismissing, so the main screen is current when the dialog goes
     * away.
     */
    private void doClose()
    {
        activity.showOrderListView();
        parentDialog.dismiss(activity);
    }

}
