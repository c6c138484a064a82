/*
 * Whenever the list selection changes, copies the selected row index and the matching product from
 * listFromEANProducts into the dialog's form values.
 */
package de.calriren.listener;

import de.calriren.dialogs.EANProductsListDialog;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class EANProductsListDialogProductsListListener implements ListSelectionListener {

	/** LOG TAG */
	private static final String LOG_TAG = "EANProductsListDialogProductsListListener";

	public EANProductsListDialog parentDialog;

	
	public EANProductsListDialogProductsListListener(EANProductsListDialog _parentDialog) {
		parentDialog = _parentDialog;
	}

	public void valueChanged(ListSelectionEvent e) {

		int index = parentDialog.productsListView.getSelectedIndex();

		// With no selection, getSelectedIndex gives -1, so get throws and the exception is
		// swallowed. The stored index becomes -1, while selectedProductItem keeps its previous
		// value.
		try {
			parentDialog.formValues.selectedProductListIndex = index;
			parentDialog.formValues.selectedProductItem = parentDialog.formValues.listFromEANProducts.get(index);
		} catch (Exception ea) {
		}

		// Highlight the selected item.
		parentDialog.productsListView.setSelectedIndex(index);

	}

}
