/*
 * Keeps the addition dialog's form state in step with its list. On each selection change it copies
 * the selected row index, and the matching entry of additionsItemList, into formValues, so the
 * rest of the dialog reads the current addition from there.
 */
package de.calriren.listener;

import de.calriren.bean.ProductAddition;
import de.calriren.dialogs.ProductAdditionDialog;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ProductAdditionsListListener implements ListSelectionListener
{
    private static final String LOG_TAG = "ProductAdditionsListListener";
    public ProductAdditionDialog parentDialog;
    /**
     * Constructor
     * @param dialog parent ProductAdditionDialog
     */
    public ProductAdditionsListListener(ProductAdditionDialog dialog)
    {
        parentDialog = dialog;
    }

    /**
     * Called when the selected item on the additions list has changed.
     */
    @Override
	public void valueChanged(ListSelectionEvent e)
    {
        try
        {
            int selIndex = parentDialog.additionContentListView.getSelectedIndex();
            parentDialog.formValues.selectedAdditionsIndex  = selIndex;
            // When the selection is cleared the index is -1 and get throws. The empty catch then
            // ends the call with selectedAdditionsIndex already set to -1 and selectedAdditionItem
            // left at its previous value.
            ProductAddition selectedProductAdditionItem = parentDialog.formValues.additionsItemList.get(selIndex);
            parentDialog.formValues.selectedAdditionItem = selectedProductAdditionItem;
            parentDialog.additionContentListView.setSelectedIndex(selIndex);
        }
        catch(Exception ex){};
    }
}
