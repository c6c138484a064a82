/*
 * Holds the state of a dialog that lists the products found for an EAN and lets one be chosen: the
 * product objects, the strings shown for them, and the current selection. The constructor creates
 * both lists empty, and initTempValues only clears the selection, leaving the lists for the caller
 * to refill.
 */
package de.calriren.container;

import de.calriren.bean.Product;
import de.calriren.config.Constants;

import java.util.ArrayList;

public class EANProductsListDialogFormValues {

	//	-------------------------------------------------------------------------------------------------------------
	//	Lists
	//	-------------------------------------------------------------------------------------------------------------
	
	public int selectedProductListIndex = Constants.ORDER_ITEM_UNSELECTED;				//currently selected product index in list
	
	/**
	 * Paired with selectedProductListIndex; null here means nothing is chosen.
	 */
	public Product selectedProductItem = null;											//currently selected product
	
	/**
	 * Kept apart from listFromEANProducts; nothing in this class keeps the two lists the same
	 * length.
	 */
	public ArrayList<String> productListViewArrayList;									//list of all displayed products 
	
	public ArrayList<Product> listFromEANProducts;										//list of all products for EAN
	
	//	-------------------------------------------------------------------------------------------------------------
	//	Constructor
	//	-------------------------------------------------------------------------------------------------------------

	public EANProductsListDialogFormValues() {
		super();
		
		init();
	}

	//----------------------------------------------------------------------------------------------------------------

	private void init() {
		
		// init is private and only run by the constructor, so these lists are created once per
		// instance.
		productListViewArrayList  = new ArrayList<String>();
		listFromEANProducts = new ArrayList<Product>();
    }

	//----------------------------------------------------------------------------------------------------------------

	public void initTempValues() {
		
		// Lists are left untouched here, so a reopened dialog still shows the previous entries
		// unless the caller replaces them.
		selectedProductListIndex = Constants.ORDER_ITEM_UNSELECTED;					//currently selected product index in list
		selectedProductItem = null;													//currently selected product
    }

	//----------------------------------------------------------------------------------------------------------------

}
