/*
 * Holds the state of a dialog that splits order items between two lists: the items still to split
 * and the items split off, each with a list of display strings and its own selection index and
 * item. The constructor only creates the two string lists; the two OrderItems fields stay null
 * until a caller assigns them. initTempValues clears both selections and leaves all four lists as
 * they are.
 */
package de.calriren.container;

import de.calriren.bean.OrderItem;
import de.calriren.bean.OrderItems;
import de.calriren.config.Constants;

import java.util.ArrayList;

public class ProductOrderItemsSplitDialogFormValues {

	//	-------------------------------------------------------------------------------------------------------------
	//	Lists
	//	-------------------------------------------------------------------------------------------------------------
	
	public int selectedToSplitIndex = Constants.ORDER_ITEM_UNSELECTED;						//currently selected product index in list
	/**
	 * Paired with selectedToSplitIndex; null means no item is chosen in the to-split list.
	 */
	public OrderItem selectedToSplitOrderItem = null;										//currently selected product
	public int selectedSplitedIndex = Constants.ORDER_ITEM_UNSELECTED;						//currently selected product index in list
	/**
	 * Selection in the split-off list, kept separate from the to-split selection so each list can
	 * have its own.
	 */
	public OrderItem selectedSplitedOrderItem = null;										//currently selected product
	
	/**
	 * init does not create this or orderItemsSplitedList, so both are null in a new instance until
	 * a caller sets them.
	 */
	public OrderItems orderItemsToSplitList;												//order items
	/**
	 * Display strings for orderItemsToSplitList; nothing here keeps the two in step.
	 */
	public ArrayList<String> orderItemsToSplitViewArrayList;								//list of all displayed order items 
	
	public OrderItems orderItemsSplitedList;												//order items splited
	public ArrayList<String> orderItemsSplitedViewArrayList;								//list of all displayed order items splited 
	
	//	-------------------------------------------------------------------------------------------------------------
	//	Constructor
	//	-------------------------------------------------------------------------------------------------------------

	public ProductOrderItemsSplitDialogFormValues() {
		super();
		
		init();
	}
	
	//	-------------------------------------------------------------------------------------------------------------
	
	private void init() {
		
		// Only the string lists are created here, so they can be filled right after construction.
		orderItemsToSplitViewArrayList = new ArrayList<String>();
		orderItemsSplitedViewArrayList = new ArrayList<String>();
    }
	
	//	-------------------------------------------------------------------------------------------------------------

	public void initTempValues() {
		
		// Both selections are reset together so no stale item from either list stays selected.
		selectedToSplitIndex = Constants.ORDER_ITEM_UNSELECTED;
		selectedToSplitOrderItem = null;
		
		selectedSplitedIndex = Constants.ORDER_ITEM_UNSELECTED;
		selectedSplitedOrderItem = null;
    }
	
	//	-------------------------------------------------------------------------------------------------------------

}
