/*
 * Handles the dialog that adds a product whose price is typed in at sale time. OK first validates
 * the count and price fields. If a check fails, an alert is shown and the dialog stays open. If
 * both pass, a new order item is built from the product plus the entered count and price, added to
 * the main order list, the main form state is reset and the dialog closes. Cancel closes without
 * changing anything.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.OrderItem;
import de.calriren.bean.Product;
import de.calriren.config.Constants;
import de.calriren.dialogs.ProductWithFloatPriceDialog;
import de.calriren.modul.OrderItemsModul;
import de.calriren.resources.RStrings;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ProductWithFloatPriceDialogButtonsListener implements ActionListener
{
    private static final String LOG_TAG = "ProductWithFloatPriceDialogButtonsListener";
    private static final boolean PRINT_LOG = false;
    public MainActivity activity;
    public ProductWithFloatPriceDialog parentDialog;

    /**
     * Static, so the duplicate-timestamp check is shared by every instance of this listener.
     */
    public static long lastWhen = 0;
    /**
     * Constructor
     * @param a MainActivity Context
     */
    public ProductWithFloatPriceDialogButtonsListener(MainActivity a, ProductWithFloatPriceDialog dialog)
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
        if(actionTag.equals(Constants.KEYBOARD_NO_BOTTON_TAG))
        {
            doClose();
            return;
        }
        if(actionTag.equals(Constants.KEYBOARD_OK_BOTTON_TAG))
        {
            // doClose is reached only after a successful add. A failed check returns early so the
            // user can correct the input while the dialog is still open.
            if(checkProductItem())        setProductToList();     else    return;
            doClose();
        }
    }

    private boolean checkProductItem()
    {
        String productCountStr = "";
        // A missing field leaves the string empty, and the empty string is then validated like any
        // other input.
        if (parentDialog.productCount != null)
        {
            productCountStr = parentDialog.productCount.getText().toString().trim();
        }
        // A count that parses to zero is rejected even though it is a valid integer string, so at
        // least a nonzero count must be entered.
        if(!ParserUtils.isIntString(productCountStr) || ParserUtils.getIntFromString(productCountStr)==0)
        {
            StringsUtil.showAlertMessage(RStrings.product_with_float_price_count_format_error);
            return false;
        }
        String productPriceStr = "";
        if (parentDialog.productPrice != null)
        {
            productPriceStr = parentDialog.productPrice.getText().toString().trim();
        }
        // Only the format of the price is checked here, so a price that parses to zero is still
        // accepted.
        if(!ParserUtils.isFloatString(productPriceStr))
        {
            StringsUtil.showAlertMessage(RStrings.product_with_float_price_price_format_error);
            return false;
        }
        return true;
    }

    /**
     * Reads both fields again without null checks, relying on being called only after
     * checkProductItem returned true. Id, PLU, name, tax id, tax and maximum discount are copied
     * from floatProduct. Only the count and price come from the dialog's input.
     */
    private void setProductToList()
    {
        Product floatProduct = parentDialog.floatProduct;
        String productCountStr = parentDialog.productCount.getText().toString().trim();
        String productPriceStr = parentDialog.productPrice.getText().toString().trim();
        int productCount = ParserUtils.getIntFromString(productCountStr);
        float productPrice  = ParserUtils.getFloatFromString(productPriceStr);
        OrderItem otherOrderItem = new OrderItem();
        otherOrderItem.setProductId(floatProduct.getId());
        otherOrderItem.setPLU(floatProduct.getPLU());
        otherOrderItem.setProductName(floatProduct.getProductName());
        otherOrderItem.setProductCount(productCount);
        otherOrderItem.setProductPrice(productPrice);
        otherOrderItem.setProductTaxID(floatProduct.getProductTaxId());
        otherOrderItem.setProductTax(floatProduct.getProductTax());
        otherOrderItem.setMaxProductDiscount(floatProduct.getMaxProductDiscount());
        OrderItemsModul.addOtherOrderItemToList(activity, otherOrderItem);
        // Runs before the dialog closes, so once the item is in the list the main form is back to
        // the default count with no selection.
        Clear();
    }

    private void doClose()
    {
        parentDialog.dismiss(activity);
    }

    /**
     * Restores the default count, clears the selected index and item, empties the info text and
     * scanned EAN, and puts the focus back on the form for the next input.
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
