package de.calriren.modul;

import de.calriren.bean.ProductSupplement;
import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTModul;
import de.calriren.util.ParserUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Static helpers for product supplements held in the in-memory database. Unlike the additions
 * module, lookups return the stored instances, so changes made to a result affect the database.
 */
public class ProductSupplementModul {
	
	private static final String LOG_TAG = "ProductSupplementModul";

	private static final boolean PRINT_LOG = false;

	/**
	 * gets all the product supplements from the in memory database, or from
	 * the server if the in memory database is empty
	 * 
	 * @return all the product supplements array
	 */
	public static ArrayList<ProductSupplement> getAllProductSupplements() {

		if (MemoryDBModul.ALL_DB_PRODUCT_SUPPLEMENTS != null
				&& MemoryDBModul.ALL_DB_PRODUCT_SUPPLEMENTS.size() > 0) {
			// Returns the live in-memory list. The server is queried only while it is empty, and
			// the fetched list is not stored by this method.
			return MemoryDBModul.ALL_DB_PRODUCT_SUPPLEMENTS;
		}

		// get from server via REST-Service
		ArrayList<ProductSupplement> supplementsList = RESTWrapperBeansConverter
				.convertSupplementWrapperListToProductSupplementList(RESTModul
						.getRESTProductsSupplementsList(Constants.SERVER_IP,
								Constants.REST_SERVER_PORT));

		if (supplementsList == null) {
			// something went wrong, create an empty list
			return new ArrayList<ProductSupplement>();
		}

		return supplementsList;

	}

	/**
	 * gets the desired product supplement from the in memory database by it's id
	 * 
	 * @param productSupplementId
	 *            -> the desired productSupplement's id
	 * @return the selected ProductSupplement position
	 */
	public static ProductSupplement getProductSupplementById(
			int productSupplementId) {

		ProductSupplement productSupplement = null;

		int count = MemoryDBModul.ALL_DB_PRODUCT_SUPPLEMENTS.size();

		for (int i = 0; i < count; i++) {

			ProductSupplement item = MemoryDBModul.ALL_DB_PRODUCT_SUPPLEMENTS
					.get(i);

			if (item != null) {
				if (item.getId() == productSupplementId) {
					// Returns the stored object itself, not a copy.
					productSupplement = item;
					break;
				}
			}
		}

		return productSupplement;

	}

	/**
	 * gets the desired product supplement from the in memory database by it's id
	 * 
	 * @param productSupplementId
	 *            -> the desired product supplement's id
	 * @return the selected ProductSupplement position
	 */
	public static ProductSupplement getProductSupplementByStringId(
			String productSupplementId) {

		ProductSupplement productSupplement = null;

		int intProductSupplementId = ParserUtils
				.getIntFromString(productSupplementId);

		productSupplement = getProductSupplementById(intProductSupplementId);

		return productSupplement;

	}

	/**
	 * returns the count of the available product supplements
	 * 
	 * @return
	 */
	public static int getProductSupplementsCount() {

		int productSupplementsCount = 0;

		try {

			productSupplementsCount = MemoryDBModul.ALL_DB_PRODUCT_SUPPLEMENTS
					.size();

		} catch (Exception e) {

		}

		return productSupplementsCount;

	}

	/**
	 * gets the desired product mode supplements from the in memory database
	 * 
	 * @param productSupplementModeID
	 *            -> the desired product supplement mode id
	 * @return the selected ProductSupplement list
	 */
	public static ArrayList<ProductSupplement> getAllProductSupplementsByModeID(
			int productSupplementModeID) {

		ArrayList<ProductSupplement> productSupplementsList = new ArrayList<ProductSupplement>();

		int count = MemoryDBModul.ALL_DB_PRODUCT_SUPPLEMENTS.size();

		for (int i = 0; i < count; i++) {

			ProductSupplement item = MemoryDBModul.ALL_DB_PRODUCT_SUPPLEMENTS
					.get(i);

			if (item != null) {
				// Only supplements flagged as consisted are returned. Sorting uses the natural
				// ordering of ProductSupplement.
				if (item.isProductSupplementConsisted()
						&& item.getProductSupplementModeId() == productSupplementModeID) {
					productSupplementsList.add(item);
				}
			}
		}

		Collections.sort(productSupplementsList);

		return productSupplementsList;

	}

	/**
	 * gets the desired product categorie supplements from the in memory
	 * database
	 * 
	 * @param productSupplementCategorieID
	 *            -> the desired product-categorie id
	 * @return the selected ProductSupplement list
	 */
	public static ArrayList<ProductSupplement> getAllProductSupplementsByCategorieID(
			int productSupplementCategorieID) {

		ArrayList<ProductSupplement> productSupplementsList = new ArrayList<ProductSupplement>();

		int count = MemoryDBModul.ALL_DB_PRODUCT_SUPPLEMENTS.size();

		for (int i = 0; i < count; i++) {

			ProductSupplement item = MemoryDBModul.ALL_DB_PRODUCT_SUPPLEMENTS
					.get(i);

			if (item != null) {
				if (item.isProductSupplementConsisted()
						&& (item.getProductSupplementCategorieId() == productSupplementCategorieID || item
								.getProductSupplementCategorieId() == 0)) {
					productSupplementsList.add(item);
				}
			}
		}

		Collections.sort(productSupplementsList);

		return productSupplementsList;

	}

	/**
	 * gets the desired product mode and product categorie supplements from the
	 * in memory database
	 * 
	 * @param productSupplementModeID
	 *            -> the desired product supplement mode id
	 * @param productSupplementCategorieID
	 *            -> the desired product-categorie id
	 * @return the selected ProductSupplement list
	 */
	public static ArrayList<ProductSupplement> getAllProductSupplementsByModeIDAndCategorieID(
			int productSupplementModeID, int productSupplementCategorieID) {

		ArrayList<ProductSupplement> productSupplementsList = getAllProductSupplementsByModeID(productSupplementModeID);

		if (productSupplementsList == null) {
			return null;
		}

		// The filter walks the mode list, which is already sorted, so the result keeps that order.
		// Category 0 again matches every category.
		ArrayList<ProductSupplement> productSupplementsFinischList = new ArrayList<ProductSupplement>();

		for (int i = 0; i < productSupplementsList.size(); i++) {

			ProductSupplement item = productSupplementsList.get(i);

			if (item != null) {
				if (item.isProductSupplementConsisted()
						&& (item.getProductSupplementCategorieId() == 0 || item
								.getProductSupplementCategorieId() == productSupplementCategorieID)) {
					productSupplementsFinischList.add(item);
				}
			}

		}

		Collections.sort(productSupplementsList);

		return productSupplementsFinischList;

	}

	/**
	 * gets the desired productSupplement from the in memory database by it's
	 * name
	 * 
	 * @param productSupplementName
	 *            -> the desired productSupplement's name
	 * @return the selected ProductSupplement position
	 */
	public static ProductSupplement getProductSupplementByName(
			String productSupplementName) {

		ProductSupplement productSupplement = null;

		int count = MemoryDBModul.ALL_DB_PRODUCT_SUPPLEMENTS.size();

		for (int i = 0; i < count; i++) {

			ProductSupplement item = MemoryDBModul.ALL_DB_PRODUCT_SUPPLEMENTS
					.get(i);

			if (item != null) {
				// Exact, case-sensitive match on the name; the first match wins.
				if (item.getProductSupplementName().equals(productSupplementName)) {
					productSupplement = item;
					break;
				}
			}
		}

		return productSupplement;

	}

	/**
	 * gets the kitchen name of the product supplement with the given name
	 * 
	 * @param productSupplementName
	 * @return
	 */
	public static String getProductSupplementKitchenNameByName(
			String productSupplementName) {

		String productSupplementKitchenName = "";

		ProductSupplement productSupplement = getProductSupplementByName(productSupplementName);

		if (productSupplement != null) {

			productSupplementKitchenName = productSupplement
					.getProductSupplementKitchenName();

		}

		return productSupplementKitchenName;

	}

}
