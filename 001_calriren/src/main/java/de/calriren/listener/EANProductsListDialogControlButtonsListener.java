/*
 * Handles the OK and cancel buttons of the dialog that lists products for a scanned EAN. OK adds
 * the product chosen in the dialog's form values to the order, clears the stored scanned EAN and
 * shows the order list. Both buttons end by dismissing the dialog, and events that repeat the last
 * handled timestamp are ignored.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.Product;
import de.calriren.config.Constants;
import de.calriren.dialogs.EANProductsListDialog;
import de.calriren.modul.OrderItemsModul;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EANProductsListDialogControlButtonsListener implements
		ActionListener {

	/** LOG TAG */
	private static final String LOG_TAG = "EANProductsListDialogControlButtonsListener";

	public MainActivity activity;

	public EANProductsListDialog parentDialog;

	public EANProductsListDialogControlButtonsListener(MainActivity _activity,
			EANProductsListDialog _parentDialog) {
		activity = _activity;
		parentDialog = _parentDialog;
	}

	// timestamp of the last handled event, used to ignore duplicate events
	static public long lastWhen = 0;

	public void actionPerformed(ActionEvent e) {

		if (lastWhen != e.getWhen())
			lastWhen = e.getWhen();
		else
			return;
		
		String actionCommand = e.getActionCommand();

		if (actionCommand.equals(Constants.KEYBOARD_NO_BOTTON_TAG)) {
			doClose();
			return;
		}

		if (actionCommand.equals(Constants.KEYBOARD_OK_BOTTON_TAG)) {
			doAddProduct();
			return;
		}

	}

	/**
	 * The dialog closes even when no product was selected. The returned flag is what
	 * addProductToOrderItemList reported, or false when there is no selection.
	 */
	private boolean doAddProduct() {
		boolean addProductFlag = false;

		Product toAddedProduct = parentDialog.formValues.selectedProductItem;
		if (toAddedProduct != null) {
			addProductFlag = OrderItemsModul.addProductToOrderItemList(
					activity, toAddedProduct);
			activity.formValues.scannedEAN = "";
			activity.showOrderListView();
		}
		doClose();
		return addProductFlag;
	}

	private void doClose() {
		parentDialog.dismiss(activity);
	}

}
