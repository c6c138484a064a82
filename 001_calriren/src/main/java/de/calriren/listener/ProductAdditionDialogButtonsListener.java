package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.ProductAddition;
import de.calriren.config.Constants;
import de.calriren.dialogs.ProductAdditionDialog;
import de.calriren.modul.OrderItemsModul;
import de.calriren.modul.ProductAdditionsModul;
import de.calriren.resources.RStrings;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

/**
 * OnClickListener of buttons of the ProductAdditionActivity
 * 
 * 
 */
public class ProductAdditionDialogButtonsListener implements ActionListener {

	private static final String LOG_TAG = "ProductAdditionDialogButtonsListener";

	/*
	 * Activity variables used in the App
	 */
	public MainActivity activity;
	public ProductAdditionDialog parentDialog;

	/*
	 * variables for checking button click repeatability control
	 */
	public static long lastWhen = 0;

	/**
	 * Constructor method
	 * 
	 * @param ma = Activity of Mainactivity of the Application
	 * @param pdd = Product Addition Dialog
	 */
	public ProductAdditionDialogButtonsListener(MainActivity ma, ProductAdditionDialog pdd) {
		this.activity = ma;
		this.parentDialog = pdd;
	}

	/**
	 * Listener of all buttons
	 */
	@Override
	public void actionPerformed(ActionEvent e) {

		if(lastWhen != e.getWhen()){
			lastWhen = e.getWhen();
			
			String actionCommand = e.getActionCommand();
			
			int additionId = 0 ;
			int priceNumber = 0 ;
			/* 
			 * set the additionId and priceNumber to variables
			 */
			String idString = actionCommand.replace(Constants.CONTROL_PRODUCT_ADDITION_SELECT_PRICE_BOTTON_TAG, "");
			idString = idString.replace(Constants.CONTROL_PRODUCT_ADDITION_WITHOUT_BOTTON_TAG, "");
			String[] priceNumderAdditionID = idString.split("_");
			// If the rest does not split into exactly two parts, both values stay 0.
			if(priceNumderAdditionID != null && priceNumderAdditionID.length == 2){
				priceNumber = ParserUtils.getIntFromString(priceNumderAdditionID[0]);
				additionId = ParserUtils.getIntFromString(priceNumderAdditionID[1]);
			}
			
			/*
			 * set the selected Item to dialog
			 */
			setSelectedAddition(additionId);


			if(actionCommand.toString().contains(Constants.CONTROL_PRODUCT_ADDITION_SELECT_PRICE_BOTTON_TAG)){

				String s = actionCommand.toString();
				s = s.replace(Constants.CONTROL_PRODUCT_ADDITION_SELECT_PRICE_BOTTON_TAG, "");
				
				/*
				 * set addition with selected price to list
				 */
				float selectedPrice = 0f;
				// A priceNumber outside 1 to 4 leaves the price at 0.
				switch (priceNumber) {
				case 1:
					selectedPrice = parentDialog.formValues.selectedAdditionItem.getProductAdditionPrice1();
					break;
				case 2:
					selectedPrice = parentDialog.formValues.selectedAdditionItem.getProductAdditionPrice2();
					break;
				case 3:
					selectedPrice = parentDialog.formValues.selectedAdditionItem.getProductAdditionPrice3();
					break;
				case 4:
					selectedPrice = parentDialog.formValues.selectedAdditionItem.getProductAdditionPrice4();
					break;

				default:
					break;
				}
				
				
				/*
				 * add the addition to the list of Addions with the selected price 
				 */
				ProductAdditionsModul.addProductAdditionToList(activity, parentDialog, additionId, selectedPrice);
				// Temporary selection values are reset after each addition is added.
				parentDialog.formValues.initTempValues();


			} else if(actionCommand.toString().contains(Constants.CONTROL_PRODUCT_ADDITION_WITHOUT_BOTTON_TAG)){
				/*
				 * add the without parameter to the addition
				 */
				setAdditionAsWithout(additionId);
				parentDialog.formValues.initTempValues();

			} else if(actionCommand.toString().equals(Constants.CONTROL_PRODUCT_ADDITION_DELETE_BOTTON_TAG)){
				/*
				 * delete the selected addition from the list
				 */
				doRemoveProductAddition();
				parentDialog.showProductAdditionsView();

			} else if(actionCommand.toString().equals(Constants.KEYBOARD_NO_BOTTON_TAG)){
				/*
				 * close the dialog
				 */
				parentDialog.dismiss();

			} else if(actionCommand.toString().equals(Constants.KEYBOARD_OK_BOTTON_TAG)){

				/*
				 * get the Additions of the dialog
				 */
				ArrayList<ProductAddition> newAdditionsList = parentDialog.formValues.additionsItemList;
				
				/*
				 * set the Addition to selected item
				 */
				OrderItemsModul.setSelectedOrderItemAdditions(activity, newAdditionsList);
				
				/*
				 * close the dialog
				 */
				parentDialog.dismiss();
				
				/*
				 * recalculate and show the active items list
				 */
				activity.initOrderListView();
				// The order list is rebuilt after the dialog closes, so the new additions are
				// shown.
				activity.showOrderListView();
			}

		}
	}

	/**
	 * add the out flag to addition by selected addition
	 * 
	 * @param additionId
	 */
	private void setAdditionAsWithout(int additionId){
		ProductAdditionsModul.addProductAdditionWithoutToList(activity, parentDialog, additionId);
	}

	/**
	 * set the dialog selected addition
	 * 
	 * @param additionId
	 */
	private void setSelectedAddition(int additionId){
		parentDialog.formValues.selectedAdditionItem = ProductAdditionsModul.getProductAdditionById( additionId);
	}

	/**
	 * Logik for addition remove by remove it from the List of Selected Addition
	 */
	private void doRemoveProductAddition(){
		// Deleting needs a selected row first. Otherwise a message is shown and the list stays
		// unchanged.
		if(parentDialog.formValues.selectedAdditionsIndex == Constants.ORDER_ITEM_UNSELECTED){
			StringsUtil.showAlertMessage(RStrings.product_addition_botton_not_selected_item);
			return;
		}
		
		// With a null or empty list nothing happens and no message is shown.
		if(parentDialog.formValues.additionsItemList != null && parentDialog.formValues.additionsItemList.size() > 0 ){
			
			ProductAdditionsModul.removeSelectedProductAdditionFromList(activity, parentDialog);
			
			parentDialog.formValues.initTempValues();
			
			parentDialog.showProductAdditionsView();
			
		}
	}
}
