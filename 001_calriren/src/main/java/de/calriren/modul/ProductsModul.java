package de.calriren.modul;

import de.calriren.bean.ButtonParameter;
import de.calriren.bean.Product;
import de.calriren.config.Constants;
import de.calriren.converter.ButtonParameterConverter;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.rest.bean.ProductWrapper;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTInteraktionModul;
import de.calriren.rest.modul.RESTModul;

import java.awt.Color;
import java.util.ArrayList;

/**
 * Static helpers for products: counting, lookup by id, PLU or EAN, and paging of a category's
 * products into button parameters.
 */
public class ProductsModul {

	private static final String LOG_TAG = "ProductsModul";

	private static final boolean PRINT_LOG = false;

	// TODO: implement user authorisation on products modul

	// *** BEGIN Public Methods
	/**
	 * gets the count of all available products
	 * 
	 * @return the number of available product items
	 */

	public static int getProductsItemsCount() {

		int itemsCount = 0;

		ArrayList<Product> allProductsList = getAllProducts();

		if (allProductsList != null) {

			itemsCount = allProductsList.size();

		}

		return itemsCount;

	}

	/**
	 * gets one page of the available product items by it's parent id
	 * (category) ... for buttons
	 * 
	 * @return the product array (by category) with all available product items
	 */
	public static ArrayList<ButtonParameter> getProductsByCategorieButtonParameter(
			int productsCount, int categorieId, int page) {

		ArrayList<ButtonParameter> productItemsParameter = new ArrayList<ButtonParameter>();

		// This is null for a category with no products. Each iteration then throws and the
		// exception is caught, so an empty list is returned.
		ArrayList<Product> productList = getAllProductsByCategorieId(categorieId);

		// Pages start at 1. For example, 12 buttons and page 2 give offset 12, so products 12 to
		// 23 are used. Any negative page falls back to the first page.
		int offSet = productsCount * (page - 1);

		if (page < 0) {
			offSet = 0;
		}

		try {

			for (int i = 0; i < productsCount; i++) {

				try {

					if (i >= (productList.size() - offSet)) {
						break;
					}

					Product product = productList.get(i + offSet);

					// i is the position on the page, not in the category. The first button of
					// every page gets the default text color.
					ButtonParameter buttonParameter = ButtonParameterConverter
							.convertProductToButtonParameter(i, product);

					if (i == 0) {
						buttonParameter.setButtonTextColor(Color
								.decode(Constants.DEFAULT_BUTTON_TEXT_COLOR));
					}

					productItemsParameter.add(buttonParameter);

				} catch (Exception e) {

					// fail silently, this is ok, the array was maybe not fully
					// filled

				}

			}

		} catch (Exception e) {

			// fail silently, this is ok, the array was maybe not fully filled

		}

		return productItemsParameter;

	}

	/**
	 * gets an special product specified by it's id
	 * 
	 * @param productID
	 *            -> the desired product's id
	 * @return the selected product
	 */
	public static Product getProductByID(int productID) {

		ArrayList<Product> allProductsList = getAllProducts();

		for (int i = 0; i < allProductsList.size(); i++) {

			Product item = allProductsList.get(i);

			if (item == null) {
				// item doesn't exists
				continue;
			}

			if (item.getId() == productID) {
				// Returns the stored instance, not a copy.
				return item;
			}

		}

		return null;

	}

	/**
	 * gets the desired product by it's PLU
	 * 
	 * @param productPLU
	 *            -> the desired product's plu
	 * @return the selected product
	 */
	public static Product getProductByPLU(String productPLU) {

		ArrayList<Product> allProductsList = getAllProducts();

		for (int i = 0; i < allProductsList.size(); i++) {

			Product item = allProductsList.get(i);

			if (item == null) {
				// item doesn't exists
				continue;
			}

			if (item.getPLU().equals(productPLU)) {
				return item;
			}

		}

		return null;

	}

	/**
	 * gets the desired products by it's EAN code from the server
	 * 
	 * @param productEAN
	 *            -> the desired product's ean
	 * @return the products with this EAN
	 */
	public static ArrayList<Product> getProductsByEAN(String productEAN) {

		ArrayList<Product> productsByEANList = new ArrayList<Product>();

		ArrayList<ProductWrapper> productsByEANWrapperList = RESTInteraktionModul
				.getProductsListByEANREST(productEAN,
						Constants.AKTIVE_USER_SESSION, Constants.SERVER_IP,
						Constants.REST_SERVER_PORT);

		if (productsByEANWrapperList != null
				&& productsByEANWrapperList.size() > 0) {

			productsByEANList = RESTWrapperBeansConverter
					.convertProductWrapperListToProductList(productsByEANWrapperList);

		}

		return productsByEANList;

	}

	/**
	 * gets all the products from the in memory database, or from the server if
	 * the in memory database is empty
	 * 
	 * @return all the products array
	 */
	public static ArrayList<Product> getAllProducts() {

		if (MemoryDBModul.ALL_DB_PRODUCTS != null
				&& MemoryDBModul.ALL_DB_PRODUCTS.size() > 0) {
			// Returns the live in-memory list. The server is queried only while it is empty, and
			// the result is not stored here.
			return MemoryDBModul.ALL_DB_PRODUCTS;
		}

		// get from server via REST-Service
		ArrayList<Product> productsList = RESTWrapperBeansConverter
				.convertProductWrapperListToProductList(RESTModul
						.getRESTProductsList(Constants.SERVER_IP,
								Constants.REST_SERVER_PORT));

		if (productsList == null) {
			// something went wrong, create an empty list
			return new ArrayList<Product>();
		}

		return productsList;

	}

	/**
	 * gets all the products, select them by it's parent categorie id
	 * 
	 * @return the products of the category, or null if there are none
	 */
	public static ArrayList<Product> getAllProductsByCategorieId(int categorieId) {

		ArrayList<Product> allProductsList = getAllProducts();

		ArrayList<Product> categorieProductsList = new ArrayList<Product>();

		for (int i = 0; i < allProductsList.size(); i++) {

			Product item = allProductsList.get(i);

			if (item == null) {
				// item doesn't exists
				continue;
			}

			if (item.getCategorieId() == categorieId) {
				categorieProductsList.add(item);
			}

		}

		// Returns null instead of an empty list, so callers must check for null.
		if (categorieProductsList.size() != 0) {
			return categorieProductsList;
		}

		return null;

	}

	/**
	 * gets the products pages count of a category
	 * 
	 * @param categorieId
	 * @param categorieButtonsCount
	 * @return
	 */
	public static int getProductsByCategoryPagesCount(int categorieId,
			int categorieButtonsCount) {

		int productsItemsPagesCount = 1;

		ArrayList<Product> productItemsList = getAllProductsByCategorieId(categorieId);

		if (productItemsList != null) {

			// Rounds up: 23 products with 10 buttons per page give 2.3, so 3 pages; 20 products
			// give exactly 2. A category with no products still counts as 1 page.
			double pageCount = ((double) productItemsList.size())
					/ categorieButtonsCount;

			if (pageCount > Math.floor(pageCount)) {
				productsItemsPagesCount = (int) Math.floor(pageCount) + 1;
			} else {
				productsItemsPagesCount = (int) Math.floor(pageCount);
			}

		}

		return productsItemsPagesCount;

	}

	// *** END Public Methods

}
