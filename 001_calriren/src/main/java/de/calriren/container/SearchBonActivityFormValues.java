/*
 * Holds the state of a screen for searching bons: the list of paid orders, the sold products of
 * the chosen bon, the selection in each list, and flags about the chosen bon. The constructor runs
 * init, which creates new empty lists and clears every selection and flag. initTempValues resets
 * the same fields but empties the existing lists in place rather than creating new ones.
 */
package de.calriren.container;

import de.calriren.bean.PaidOrders;
import de.calriren.bean.SoldProduct;
import de.calriren.config.Constants;

import java.util.ArrayList;

public class SearchBonActivityFormValues {

	//	-------------------------------------------------------------------------------------------------------------
	//	Values
	//	-------------------------------------------------------------------------------------------------------------
	
	public int selectedBonItemIndex;									//index from selected bon
	public PaidOrders selectedBonItem;									//selected bon
	/**
	 * Starts false and is reset to false by both init and initTempValues.
	 */
	public boolean selectedBonIsInOutputMoneyFlag = false;					//is in not null money ouptut
	
	public ArrayList<PaidOrders> bonItemsList;

	public int selectedBonProductsItemIndex;							//index from selected bon product item
	public SoldProduct selectedBonProductsItem;							//selected bon product item
	
	public ArrayList<SoldProduct> selectedBonProductItemsList;
	
	/**
	 * Both storno flags start false and are cleared with the selection in both reset methods.
	 */
	public boolean selectedStornableBonFlag = false;					//is in selected bon in open bons
	
	public boolean selectedStornableBonProductsFlag = false;			//is in selected bon in open bons
	
	//	-------------------------------------------------------------------------------------------------------------
		
	public SearchBonActivityFormValues() {
		super();
		
		init();
	}

	//	-------------------------------------------------------------------------------------------------------------
	
	public void init() {
		selectedBonItem = null;
		selectedBonItemIndex = Constants.ORDER_ITEM_UNSELECTED;
		
		// init creates new list objects, so lists handed out before init is called again are no
		// longer the ones this object holds.
		bonItemsList = new ArrayList<PaidOrders>();

		selectedBonProductsItem = null;
		selectedBonProductsItemIndex = Constants.ORDER_ITEM_UNSELECTED;

		// The product list of the chosen bon is created separately from bonItemsList.
		selectedBonProductItemsList  = new ArrayList<SoldProduct>();
		
		selectedBonIsInOutputMoneyFlag = false;
		selectedStornableBonFlag = false;
		selectedStornableBonProductsFlag = false;
	}

	//	-------------------------------------------------------------------------------------------------------------

	public void initTempValues() {
		selectedBonItem = null;
		selectedBonItemIndex = Constants.ORDER_ITEM_UNSELECTED;
		
		// Clearing in place keeps the same list object, so any other holder of this reference sees
		// it emptied too.
		bonItemsList.clear();

		selectedBonProductsItem = null;
		selectedBonProductsItemIndex = Constants.ORDER_ITEM_UNSELECTED;

		selectedBonProductItemsList.clear();
		
		selectedBonIsInOutputMoneyFlag  = false;
		selectedStornableBonFlag = false;
		selectedStornableBonProductsFlag = false;
	}
	
}
