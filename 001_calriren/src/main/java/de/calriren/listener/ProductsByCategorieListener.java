/*
 * Handles the product buttons shown for a category. Each action command carries the text "product"
 * followed either by the back tag or by a product id. The back tag resets temporary form values
 * and returns to the category buttons, while an id goes to doAddNewProduct. That method routes the
 * product to the supplement dialog or the free-price dialog, or adds it straight to the order list
 * after an optional stock check, then resets the main form state.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.Product;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.modul.OrderItemsModul;
import de.calriren.modul.ProductsModul;
import de.calriren.resources.RStrings;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ProductsByCategorieListener implements ActionListener
{
    private static final String LOG_TAG = "ProductsByCategorieListener";
    private static final boolean PRINT_LOG = false;
    public MainActivity activity;
    /**
     * Static, so the timestamp ordering is shared by all instances of this listener, not tracked
     * per button.
     */
    public static long lastWhen = 0;
    /**
     * Constructor
     * @param a MainActivity Context
     */
    public ProductsByCategorieListener(MainActivity a)
    {
        activity = a;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        String actionTag = e.getActionCommand();
        // only handle events newer than the last one
        if (lastWhen >= e.getWhen()) return; else lastWhen = e.getWhen();

        // Commands without the "product" text are ignored entirely.
        if (!actionTag.contains("product"))
        {
            return;
        }
        // Removes every occurrence of the prefix, so "product42" becomes "42". The back check
        // below compares only this remainder, not the full command.
        actionTag = actionTag.replace("product", "");

        if (actionTag.equals(Constants.CATEGORIE_BACK_BOTTON_TAG))
        {
            activity.formValues.initTempValues();
            activity.showCategorieButtons();
            activity.setFocusOnForm();
            return;
        }

        // The remaining text is parsed as the product id. If no product has that id,
        // doAddNewProduct returns without changing anything.
        int idTag = ParserUtils.getIntFromString(actionTag.toString());
        doAddNewProduct(idTag);

    }

    private void doAddNewProduct(int productID)
    {
        Product selectedProduct = ProductsModul.getProductByID(productID);
        if (selectedProduct == null)  return;
        if ((selectedProduct.isWithSupplement()))
        {
            activity.showSelectSupplementDialog(selectedProduct);
            return;
        } else
        {
            if (selectedProduct.isFloatPrice())
            {
                activity.showProductWithFloatPriceDialog(selectedProduct);
                return;
            } else
            {
                // Stock left after adding the pending count. For example, a stock of 3 with
                // newOrderItemsCount 5 gives -2.
                long productConsisted = selectedProduct.getProductConsisted() - activity.formValues.newOrderItemsCount;
                if (Config.CHECK_PRODUCT_CONSISTED)
                {
                    // With this setting on, a negative result stops the add. Otherwise the item is
                    // still added and at most the low-stock alert below appears.
                    if (Config.NO_ADD_PRODUCTS_BY_CONSISTED_MINUS)
                    {
                        if (productConsisted < 0) return;
                    }
                    // The alert only warns, and the product is added afterwards regardless.
                    if (productConsisted < Config.MESSAGE_BY_PRODUCT_CONSISTED_LITTLE_AS)
                    {
                        StringsUtil.showAlertMessage(RStrings.product_consisted_critish);
                    }
                }
            }
        }
        // Reached only for products with neither supplements nor a free price. The stock check
        // above applies only when CHECK_PRODUCT_CONSISTED is set.
        OrderItemsModul.addOrderItemToListByID(activity, selectedProduct.getId());
        activity.formValues.selectedProductPLU = selectedProduct.getPLU();
        activity.showOrderListView();
        Clear();
    }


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
