/*
 * Handles the OK and No buttons of the dialog that enters a product by name, count, price and tax.
 * OK validates the text fields, builds an OrderItem with the fixed OTHER_PRODUCTS_PLU_VALUE, adds
 * it to the main activity's order through OrderItemsModul, resets the activity's selection and
 * input state, and then closes the dialog. No only closes the dialog. When validation fails, an
 * alert is shown and the dialog stays open.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.OrderItem;
import de.calriren.bean.Tax;
import de.calriren.config.Constants;
import de.calriren.dialogs.OtherProductsDialog;
import de.calriren.modul.OrderItemsModul;
import de.calriren.modul.TaxesModul;
import de.calriren.resources.RStrings;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OtherProductButtonsListener implements ActionListener {

	private final static boolean PRINT_LOG = false;
	private final static String LOG_TAG = "OtherProductButtonsListener";
	
	/**
	 * Static timestamp shared by all instances; a repeated event with the same getWhen() is
	 * dropped.
	 */
	public static long lastWhen = 0;
	
	public MainActivity activity;
	public OtherProductsDialog parentDialog;
	
	public OtherProductButtonsListener(MainActivity activity, OtherProductsDialog parent) {
		this.activity = activity;
		parentDialog = parent;
	}
	
	public void actionPerformed(ActionEvent event) {					
		
		String actionCommand = event.getActionCommand();
		
		if(lastWhen == event.getWhen()) {
			return;
		}else {
			lastWhen = event.getWhen();	
		}
	
		if(actionCommand.toString().equals(Constants.KEYBOARD_NO_BOTTON_TAG) ) {
			doClose();
			return;
		}
		if(actionCommand.toString().equals(Constants.KEYBOARD_OK_BOTTON_TAG) ) {		

			// The item is added and the dialog closed only when all three fields pass validation.
			if(checkOtherOrderItem()) {
				setOtherProductToList();
				doClose();
			}
		}
	}

	/**
	 * Checks run in order (name, then count, then price), and each stops at the first failure with
	 * its own alert. A null text field counts as empty input and so fails. The count must parse as
	 * an int and must not be 0. The price has no zero check, so a price of 0 is accepted.
	 */
	private boolean checkOtherOrderItem() {
		
		String productName = "";
		if(parentDialog.productName != null) {
			productName = parentDialog.productName.getText().toString().trim();
		}  
		
		if(productName.equals("")) {
			StringsUtil.showAlertMessage(RStrings.other_product_empty_name);
			return false;
		}
		
		String productCount = "";
		if(parentDialog.productCount != null) {
			productCount = parentDialog.productCount.getText().toString().trim();
		}
		
		if(!ParserUtils.isIntString(productCount) || ParserUtils.getIntFromString(productCount)==0) {
			StringsUtil.showAlertMessage(RStrings.other_product_count_format_error);
			return false;
		}
		
		String productPrice = "";
		if(parentDialog.productPrice != null) {
			productPrice = parentDialog.productPrice.getText().toString().trim();
		}
				
		if(!ParserUtils.isFloatString(productPrice)) {
			StringsUtil.showAlertMessage(RStrings.other_product_price_format_error);
			return false;
		}
		
		return true;
	}
	
	private void setOtherProductToList() {
		
		// The fields are read without null checks; this relies on checkOtherOrderItem having
		// passed just before.
		String productName = parentDialog.productName.getText().toString().trim();
		
		String productCount = parentDialog.productCount.getText().toString().trim();
		String productPrice = parentDialog.productPrice.getText().toString().trim();
		
		int productIntCount = ParserUtils.getIntFromString(productCount);
		float productFloatPrice = ParserUtils.getFloatFromString(productPrice);
		
		// The tax comes from the text of the item selected in the combo box, parsed as a float and
		// looked up with TaxesModul.getTaxByValue. The Tax's id and value are then copied into the
		// item.
		float productTax = ParserUtils.getFloatFromString(parentDialog.productTaxesList.getSelectedItem().toString());
		Tax tax = TaxesModul.getTaxByValue(productTax);
		
		OrderItem otherOrderItem = new OrderItem();
		otherOrderItem.setPLU(Constants.OTHER_PRODUCTS_PLU_VALUE);
		otherOrderItem.setProductName(productName);
		otherOrderItem.setProductCount(productIntCount);
		otherOrderItem.setProductPrice(productFloatPrice);
		otherOrderItem.setProductTaxID(tax.getId());
		otherOrderItem.setProductTax(tax.getTax());
		// Items entered this way allow no discount.
		otherOrderItem.setMaxProductDiscount(0);
		
		OrderItemsModul.addOtherOrderItemToList(activity, otherOrderItem);
		Clear();
	}
	
	private void doClose() {
		parentDialog.dismiss(activity);
	}
	
	/**
	 * Resets the main activity after adding the item. The count returns to its default, no order
	 * item stays selected, and the message box and the scanned EAN are emptied. Focus returns to
	 * the form view, and the list selection is set to ORDER_ITEM_UNSELECTED and then cleared.
	 */
	private void Clear() {
		activity.formValues.newOrderItemsCount = Constants.NEW_ORDER_ITEM_DEFAULT_COUNT;
		activity.formValues.selectedOrderItemIndex = Constants.ORDER_ITEM_UNSELECTED;
		activity.formValues.selectedOrderItem = null;

		activity.messageBoxInfoView.setText("");
		activity.formValues.scannedEAN = "";
		activity.formView.setFocusable(true);
		activity.formView.requestFocus();
		activity.orderListContentView.getSelectedIndex();
		activity.orderListContentView.setSelectedIndex(Constants.ORDER_ITEM_UNSELECTED);
		activity.orderListContentView.clearSelection();
	}
}
