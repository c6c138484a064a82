package de.calriren.container;

import de.calriren.bean.OrderItem;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.modul.CategoriesModul;

/**
 * Mutable state of the main activity, read and written directly through public fields.
 */
public class MainActivityFormValues {

	
	//	-------------------------------------------------------------------------------------------------------------
	//	Values
	//	-------------------------------------------------------------------------------------------------------------

	public long newOrderItemsCount = Constants.NEW_ORDER_ITEM_DEFAULT_COUNT;		//count of new added products
	
	public boolean 	newOrderItemsFirstInputFlag = true;								//flag for first count input
	
	public int		selectedOrderItemIndex = Constants.ORDER_ITEM_UNSELECTED;		//index from selected order item
	public OrderItem selectedOrderItem = null;										//selected order item
	
	public String selectedProductPLU = "";											//PLU from selected product
	public int selectedProductSupplemetId = 0;										//Supplement ID from selected product ( 0 = no Supplement )
	
	/**
	 * Page numbers are 1-based; the first page is 1, not 0.
	 */
	public int categoriesScrollPage = 1;											//page in category list (1-n) 
	public int productsScrollPage = 1;												//page in product list (1-n) 
	public int categorieItemsPagesCount  = 1;										//count of product categories pages
	public int productItemsPagesCount  = 1;											//count of products pages
	
	public int selectedCategorieId = 0;												//ID of selected category (0 = all categories)
	
	/**
	 * Neither init() nor initTempValues() resets these two fields, so the last scan survives both.
	 */
	public String scannedEAN = "";													//last activity scanned EAN
	public long lastScannedEANTime = 0;												//last scanned EAN time
	
	//	-------------------------------------------------------------------------------------------------------------

	public MainActivityFormValues() {
		super();
		
		init();
	}

	//----------------------------------------------------------------------------------------------------------------

	public void init() {
		
		selectedProductPLU = "";													//PLU from selected product
		selectedProductSupplemetId = 0;												//Supplement ID from selected product ( 0 = no Supplement )
		// Recomputed from CategoriesModul for the configured button count. It runs inside the
		// constructor, so CategoriesModul must be usable before this object is created.
		categorieItemsPagesCount  = CategoriesModul.getProductCategoriesPagesCount(Constants.CATEGORIE_BUTTONS_COUNT);
		selectedOrderItemIndex = Constants.ORDER_ITEM_UNSELECTED;					//index from selected order item
		newOrderItemsCount = Constants.NEW_ORDER_ITEM_DEFAULT_COUNT;				//count of new added products
		newOrderItemsFirstInputFlag = true;											//flag for first count input
		selectedOrderItem = null;
		selectedCategorieId = 0;
	}

	//----------------------------------------------------------------------------------------------------------------

	public void initTempValues() {

		// The selected category is kept only when Config asks to remember it; otherwise it falls
		// back to 0, meaning all categories. Unlike init(), this leaves PLU and supplement alone
		// but resets both scroll pages.
		if (!Config.REMEMBER_LAST_CATEGORIE_ON_START)
			selectedCategorieId = 0;
		
		productsScrollPage = 1;
		categorieItemsPagesCount  = CategoriesModul.getProductCategoriesPagesCount(Constants.CATEGORIE_BUTTONS_COUNT);
		categoriesScrollPage = 1;
		selectedOrderItemIndex = Constants.ORDER_ITEM_UNSELECTED;					//index from selected order item
		newOrderItemsCount = Constants.NEW_ORDER_ITEM_DEFAULT_COUNT;				//count of new added products
		newOrderItemsFirstInputFlag = true;											//flag for first count input
		selectedOrderItem = null;
	}

	//----------------------------------------------------------------------------------------------------------------

}
