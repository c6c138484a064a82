/*
 * Holds the state of a dialog for picking additions to a product: the list of additions, the
 * selected one and its index, the list page and two flags. The constructor runs the private init,
 * which resets everything and creates an empty list; initTempValues clears only the selection and
 * the flags, keeping the list and the page.
 */
package de.calriren.container;

import de.calriren.bean.ProductAddition;
import de.calriren.config.Constants;

import java.util.ArrayList;

public class ProductAdditionDialogFormValues  {

	//	-------------------------------------------------------------------------------------------------------------
	//	Variables
	//	-------------------------------------------------------------------------------------------------------------
	
	public int selectedAdditionsIndex = Constants.ORDER_ITEM_UNSELECTED;		//index in list
	public int additionsScrollPage = 1;											//additions page in list
	public ProductAddition selectedAdditionItem = null;							//Addition for product
	/**
	 * Declared null but replaced by an empty list in init, so a constructed instance starts with a
	 * list, not null.
	 */
	public ArrayList<ProductAddition> additionsItemList = null;					//List of additions for selected product

	/**
	 * Both flags start false through init and are reset to false by initTempValues.
	 */
	public boolean productAdditionWithoutFlag;				//Product Addition Without Flag
	public boolean productAdditionExtraFlag;				//Product Addition Extra Flag
	
	//	-------------------------------------------------------------------------------------------------------------
	//	Constructor
	//	-------------------------------------------------------------------------------------------------------------

	public ProductAdditionDialogFormValues() {
		super();
		
		init();
	}

	//	-------------------------------------------------------------------------------------------------------------
	
	private void init() {
		
		selectedAdditionsIndex = Constants.ORDER_ITEM_UNSELECTED;
		selectedAdditionItem = null;
		// Page numbering starts at 1 here, matching the declared default.
		additionsScrollPage = 1;
		additionsItemList = new ArrayList<ProductAddition>();
		
		productAdditionWithoutFlag = false;
		productAdditionExtraFlag = false;
	}
	
	//	-------------------------------------------------------------------------------------------------------------

	public void initTempValues() {
		
		// Unlike init, the scroll page and additionsItemList are kept, so reopening keeps the list
		// and page the caller last left.
		selectedAdditionsIndex = Constants.ORDER_ITEM_UNSELECTED;
		selectedAdditionItem = null;
		
		productAdditionWithoutFlag = false;
		productAdditionExtraFlag = false;
	}
	
	//	-------------------------------------------------------------------------------------------------------------
	
}
