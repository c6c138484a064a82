package de.calriren.modul;

import de.calriren.MainActivity;
import de.calriren.bean.ProductAddition;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.dialogs.ProductAdditionDialog;
import de.calriren.resources.RStrings;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTModul;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.util.ArrayList;

import javax.swing.DefaultListModel;

/**
 * Static helpers for product additions: lookup in the in-memory database, paging, the additions
 * list of a ProductAdditionDialog, and a CSV round trip. Lookups by id or name return copies, so
 * the selected price and flags can be set per order position without changing the stored addition.
 */
public class ProductAdditionsModul {

	private static final String LOG_TAG = "ProductAdditionsModul";

	private static final boolean PRINT_LOG = false;

	/**
	 * gets a copy of the desired productAddition from the in memory database
	 * by it's id
	 * 
	 * @param productAdditionId
	 *            -> the desired productAddition's id
	 * @return the selected ProductAddition
	 */
	public static ProductAddition getProductAdditionById(
			int productAdditionId) {

		ProductAddition addition = null;

		int count = MemoryDBModul.ALL_DB_PRODUCT_ADDITIONS.size();

		// Searches only the in-memory list and never falls back to the server. An unknown id gives
		// null.
		for (int i = 0; i < count; i++) {

			ProductAddition item = MemoryDBModul.ALL_DB_PRODUCT_ADDITIONS
					.get(i);

			if (item != null) {
				if (item.getId() == productAdditionId) {
					// The copy is what lets the add methods and the CSV parser overwrite the
					// selected price, without and extra flags on the result.
					addition = item.cloneProductAddition();
					break;
				}
			}
		}

		return addition;

	}

	/**
	 * gets a copy of the desired productAddition from the in memory database
	 * by it's name
	 * 
	 * @param productAdditionName
	 *            -> the desired productAddition's name
	 * @return the selected ProductAddition
	 */

	public static ProductAddition getProductAdditionByName(
			String productAdditionName) {

		ProductAddition addition = null;

		int count = MemoryDBModul.ALL_DB_PRODUCT_ADDITIONS.size();

		for (int i = 0; i < count; i++) {

			ProductAddition item = MemoryDBModul.ALL_DB_PRODUCT_ADDITIONS
					.get(i);

			if (item != null) {
				// Exact, case-sensitive match. A null argument matches nothing, so the method
				// returns null.
				if (item.getProductAdditionName().equals(productAdditionName)) {
					addition = item.cloneProductAddition();
					break;
				}
			}
		}

		return addition;

	}

	// *** BEGIN Methods ***
	public static String getProductAdditionKitchenNameByName(
			String productAdditionName) {

		String productAdditionKitchenName = "";

		ProductAddition productAddition = getProductAdditionByName(productAdditionName);

		if (productAddition != null) {

			productAdditionKitchenName = productAddition
					.getProductAdditionKitchenName();

		}

		// Returns an empty string, never null, when no addition has that name.
		return productAdditionKitchenName;

	}

	/**
	 * gets one page of the available product additions
	 * 
	 * @return the productAdditions array
	 */
	public static ArrayList<ProductAddition> getProductAdditionsArrayList(
			int additionCount, int page) {

		ArrayList<ProductAddition> allProductAdditionsList = getAllProductAdditions();

		ArrayList<ProductAddition> productAdditionsList = new ArrayList<ProductAddition>();

		if (allProductAdditionsList == null) {
			return null;
		}

		int allProductAdditionsListSize = allProductAdditionsList.size();

		// Pages start at 1. For example, additionCount 10 and page 3 give offset 20, so entries 20
		// to 29 are returned. Any negative page falls back to the first page.
		int offSet = additionCount * (page - 1);

		if (page < 0) {
			offSet = 0;
		}

		try {

			for (int i = 0; i < additionCount; i++) {

				try {

					// Stops at the end of the list, so the last page may be shorter than
					// additionCount.
					if (i >= (allProductAdditionsListSize - offSet)) {
						break;
					}

					ProductAddition item = allProductAdditionsList.get(i
							+ offSet);

					// Inserting at i is an append, because exactly i items have been added before
					// this step.
					productAdditionsList.add(i, item);
				} catch (Exception e) {
					// item doesn't exists
				}

			}
		} catch (Exception e) {

		}

		return productAdditionsList;

	}

	public static ArrayList<ProductAddition> getAllProductAdditions() {

		if (MemoryDBModul.ALL_DB_PRODUCT_ADDITIONS != null
				&& MemoryDBModul.ALL_DB_PRODUCT_ADDITIONS.size() > 0) {
			// Returns the live in-memory list itself, not a copy. The server is asked only while
			// that list is empty. The fetched list is not stored here, so each such call reaches
			// the server again.
			return MemoryDBModul.ALL_DB_PRODUCT_ADDITIONS;
		}

		// get from server via REST-Service
		ArrayList<ProductAddition> productAdditionList = RESTWrapperBeansConverter
				.convertAdditionWrapperListToProductAdditionList(RESTModul
						.getRESTProductsAdditionsList(Constants.SERVER_IP,
								Constants.REST_SERVER_PORT));

		if (productAdditionList == null) {
			// something went wrong, create an empty list
			return new ArrayList<ProductAddition>();
		}

		return productAdditionList;

	}

	/**
	 * removes the current selected addition object from the product new list
	 * add-on-logic
	 * 
	 * @param main
	 * @param productAdditionDialog
	 * @return
	 */
	// TODO: refactor this by error handling, remove of the dialog forms
	// references
	public static boolean removeSelectedProductAdditionFromList(
			final MainActivity main,
			final ProductAdditionDialog productAdditionDialog) {

		if (productAdditionDialog.formValues.additionsItemList == null
				|| productAdditionDialog.formValues.additionsItemList.size() < 1) {
			return false;
		}

		// selectedAdditionsIndex is an int, so this removes by position, not by object. The
		// dialog's list view is not touched here.
		productAdditionDialog.formValues.additionsItemList
				.remove(productAdditionDialog.formValues.selectedAdditionsIndex);

		// reset additions value
		productAdditionDialog.formValues.selectedAdditionsIndex = Constants.ORDER_ITEM_UNSELECTED;
		productAdditionDialog.formValues.selectedAdditionItem = null;

		return true;

	}

	/**
	 * replaces the addition at the given position of the dialog's additions
	 * list with the new product addition
	 * 
	 * @param main
	 * @param newProductAddition
	 * @return
	 */
	// TODO: refactor this -> main and dialog shouldn't be there
	public static boolean setProductAdditionToList(final MainActivity main,
			final ProductAdditionDialog productAdditionDialog,
			ProductAddition newProductAddition, int position) {

		try {

			if (newProductAddition == null) {
				// no item exists
				return false;
			}

			// Replaces the entry at the same index, so the item list and the list view stay
			// aligned position by position.
			productAdditionDialog.formValues.additionsItemList.set(position,
					newProductAddition);

			refreshAdditionsViewsByUpdate(main, productAdditionDialog,
					newProductAddition, position);

		} catch (Exception e) {

		}

		return true;

	}

	/**
	 * this adds a selected productAddition from the single defined
	 * productAddition extras dialog
	 * 
	 * @param main
	 * @param productAdditionDialog
	 * @param selectedProductAdditionId
	 * @return
	 */
	// TODO: refactor this by error handling
	public static boolean addProductAdditionExtraToList(final MainActivity main,
			final ProductAdditionDialog productAdditionDialog,
			int selectedProductAdditionId) {

		try {

			ProductAddition newProductAddition = getProductAdditionById(selectedProductAdditionId);

			if (newProductAddition == null) {
				// no item exists
				return false;
			}

			// an extra is charged with the addition's fourth price
			newProductAddition.setProductSelectedAdditionPrice(newProductAddition.getProductAdditionPrice4());

			// The without and extra flags are set explicitly, so the result no longer depends on
			// the flags the stored addition carried.
			newProductAddition.setProductSelectedAdditionWithout(false);
			newProductAddition.setProductSelectedAdditionExtra(true);

			productAdditionDialog.formValues.additionsItemList
					.add(newProductAddition);

			refreshAdditionsViewsByAdd(main, productAdditionDialog,
					newProductAddition);

		} catch (Exception e) {

		}

		return true;

	}

	// TODO: refactor this by error handling
	/**
	 * this adds a selectet productAddition from the single defined
	 * productAddition withouts dialog
	 * 
	 * @param main
	 * @param productAdditionDialog
	 * @param selectedProductAdditionId
	 * @return
	 */
	public static boolean addProductAdditionWithoutToList(final MainActivity main,
			final ProductAdditionDialog productAdditionDialog,
			int selectedProductAdditionId) {

		try {

			ProductAddition newProductAddition = getProductAdditionById(selectedProductAdditionId);

			if (newProductAddition == null) {
				// no item exists
				return false;
			}

			// we will not add any price from selected withouts item
			newProductAddition.setProductSelectedAdditionPrice(0f);
			newProductAddition.setProductSelectedAdditionExtra(false);
			newProductAddition.setProductSelectedAdditionWithout(true);

			productAdditionDialog.formValues.additionsItemList
					.add(newProductAddition);

			refreshAdditionsViewsByAdd(main, productAdditionDialog,
					newProductAddition);

		} catch (Exception e) {

		}

		return true;

	}

	/**
	 * this adds a selected productAddition with the given price
	 * 
	 * @param main
	 * @param productAdditionDialog
	 * @param selectedProductAdditionId
	 * @param selectedProductAdditionPrice
	 * @return
	 */
	public static boolean addProductAdditionToList(final MainActivity main,
			final ProductAdditionDialog productAdditionDialog,
			int selectedProductAdditionId, float selectedProductAdditionPrice) {

		try {

			ProductAddition newProductAddition = getProductAdditionById(selectedProductAdditionId);

			if (newProductAddition == null) {
				return false;
			}

			newProductAddition
					.setProductSelectedAdditionPrice(selectedProductAdditionPrice);
			// Only the without flag is reset here. The extra flag keeps the value copied from the
			// stored addition.
			newProductAddition.setProductSelectedAdditionWithout(false);

			productAdditionDialog.formValues.additionsItemList
					.add(newProductAddition);

			refreshAdditionsViewsByAdd(main, productAdditionDialog,
					newProductAddition);

		} catch (Exception e) {

		}

		return true;

	}

	/**
	 * constructs a position-text for the selected product additions list
	 * 
	 * @param newProductAddition
	 * @return
	 */
	public static String makeProductAdditionText(
			ProductAddition newProductAddition) {

		String productAdditionItemText = "";

		if (newProductAddition == null) {
			return "";
		}

		String textWithoutExtra = "";

		if (newProductAddition.isProductSelectedAdditionWithout()) {
			// it's a withouts position
			textWithoutExtra = RStrings.addition_list_without_item_name;
		}

		String productAdditionName = newProductAddition
				.getProductAdditionName();

		// Only the name is shortened to LISTVIEW_PRODUCT_TEXT_LENGTH. The without prefix and the
		// price are added on top of it.
		productAdditionName = StringsUtil.cutString(productAdditionName,
				Constants.LISTVIEW_PRODUCT_TEXT_LENGTH);

		String addition_list_item = RStrings.addition_list_item;

		// addition_list_item must take, in this order, the name, the float price and the currency
		// name. Withouts are prefixed with their marker, while extras get no prefix.
		productAdditionItemText = textWithoutExtra
				+ String.format(addition_list_item, productAdditionName,
						newProductAddition.getProductSelectedAdditionPrice(),
						Config.CURRENCY_NAME);

		return productAdditionItemText;
	}

	/**
	 * just refresh the additions list
	 * 
	 * @param main
	 * @param newProductAddition
	 */
	public static void refreshAdditionsViewsByAdd(final MainActivity main,
			ProductAdditionDialog productAdditionDialog,
			ProductAddition newProductAddition) {

		main.messageBoxInfoView.setText(RStrings.char_empty);

		String message = makeProductAdditionText(newProductAddition);

		DefaultListModel model = (DefaultListModel) productAdditionDialog.additionContentListView
				.getModel();

		// Appends to the view model, so model rows match additionsItemList only while every add
		// goes through both lists in the same order.
		model.addElement(message);

		productAdditionDialog.additionContentListView.setModel(model);

	}

	/**
	 * clears the info message box; the additions list view is not changed
	 * 
	 * @param main
	 * @param newProductAddition
	 */
	public static void refreshAdditionsViewsByUpdate(final MainActivity main,
			ProductAdditionDialog productAdditionDialog,
			ProductAddition newProductAddition, int position) {

		main.messageBoxInfoView.setText(RStrings.char_empty);

		makeProductAdditionText(newProductAddition);

	}

	/**
	 * returns the count of the available product additions
	 * 
	 * @return
	 */
	public static int getProductAdditionsCount() {

		int productAdditionCount = 0;

		try {

			productAdditionCount = MemoryDBModul.ALL_DB_PRODUCT_ADDITIONS
					.size();

		} catch (Exception e) {

		}

		return productAdditionCount;

	}

	/**
	 * generates a string which contains all product additions/supplements the
	 * past array list
	 * 
	 * @param additionList
	 * @return
	 */
	public static String getProductAdditionNameSeparatedString(
			ArrayList<ProductAddition> additionList) {

		String additionStringSeparator = Constants.CSV_SEPARATER;
		String productAdditionString = "";

		if (additionList == null || additionList.size() <= 0) {
			return productAdditionString;
		}

		for (int i = 0; i < additionList.size(); i++) {

			ProductAddition item = additionList.get(i);

			if (item != null) {

				String textWithoutExtra = "";
				String priceString = "";

				if (item.isProductSelectedAdditionWithout()) {
					textWithoutExtra = RStrings.addition_list_without_item_name;
				} else {
					// A without shows no price; every other entry gets a space and the formatted
					// selected price.
					priceString = " "
							+ String.format(Config.FLOAT_FORMAT_SIMPLE,
									item.getProductSelectedAdditionPrice());
				}

				String additionName = item.getProductAdditionName();

				// This is a substring test on the whole built string. A name that appears anywhere
				// in it, even inside a longer name added earlier, is skipped.
				if (productAdditionString.contains(additionName)) {
					continue;
				}

				productAdditionString += textWithoutExtra + additionName
						+ priceString + additionStringSeparator;

			}

		}

		return productAdditionString;

	}

	/**
	 * converts the product additions array list to a well formed CSV String
	 * 
	 * @param productAdditionList
	 * @return
	 */
	public static String convertProductAdditionsArrayListToCSV(
			ArrayList<ProductAddition> productAdditionList) {

		String CSV = "";
		String separator = Constants.CSV_SEPARATER;

		if (productAdditionList == null) {

			return CSV;

		}

		for (int i = 0; i < productAdditionList.size(); i++) {

			String additionsCsvSeparator = Constants.ADDITIONS_CSV_SEPARATER;

			ProductAddition addition = productAdditionList.get(i);

			String ADDITIONS_CSV_SEPARTER = additionsCsvSeparator;

			// Field order per record: id, selected price, without, extra, name, kitchen name.
			// convertCSVToProductAdditionsArrayList reads the fields by these same indexes, so
			// both methods must change together.
			String csvLine = addition.getId() + ADDITIONS_CSV_SEPARTER
					+ addition.getProductSelectedAdditionPrice();
			csvLine += ADDITIONS_CSV_SEPARTER
					+ addition.isProductSelectedAdditionWithout();
			csvLine += ADDITIONS_CSV_SEPARTER
					+ addition.isProductSelectedAdditionExtra();
			csvLine += ADDITIONS_CSV_SEPARTER
					+ StringsUtil.setSpicialChars(addition
							.getProductAdditionName());
			csvLine += ADDITIONS_CSV_SEPARTER
					+ StringsUtil.setSpicialChars(addition
							.getProductAdditionKitchenName());

			// Each record ends with CSV_SEPARATER, including the last one. The parser skips the
			// resulting empty trailing entry.
			csvLine += separator;

			CSV += csvLine;

		}

		return CSV;

	}

	/**
	 * converts a CSV-String to a ProductAddition list if possible
	 * 
	 * @param CSV
	 * @return
	 */
	// +++ TODO refactor this, ensure the parameter types
	public static ArrayList<ProductAddition> convertCSVToProductAdditionsArrayList(
			String CSV) {

		int ADDITION_ID_INDEX = 0;
		int ADDITION_PRICE_INDEX = 1;
		int ADDITION_WITHOUT_INDEX = 2;
		int ADDITION_EXTRA_INDEX = 3;
		int ADDITION_NAME_INDEX = 4;
		int ADDITION_KITCHENNAME_INDEX = 5;

		// String.split takes a regular expression, so both separator constants are read as regex
		// patterns. Trailing empty strings are dropped by the split.
		String[] additionsArray = CSV.split(Constants.CSV_SEPARATER);

		ArrayList<ProductAddition> productAdditionsList = new ArrayList<ProductAddition>();

		for (int i = 0; i < additionsArray.length; i++) {

			// +++ global sanity check
			if (additionsArray[i] == null
					|| additionsArray[i].trim().equals("")) {
				// not a valid data-set
				continue;
			}

			// +++ addition data-set check
			String[] additionParameters = additionsArray[i]
					.split(Constants.ADDITIONS_CSV_SEPARATER);

			// A record with fewer than five fields throws ArrayIndexOutOfBoundsException on the
			// name index and is skipped here. The kitchen name field is never read.
			try {

				// +++ skip data-sets with missing or empty fields
				if (additionParameters[ADDITION_ID_INDEX] == null
						|| additionParameters[ADDITION_ID_INDEX].trim()
								.equals("")
						|| additionParameters[ADDITION_PRICE_INDEX] == null
						|| additionParameters[ADDITION_PRICE_INDEX].trim()
								.equals("")
						|| additionParameters[ADDITION_NAME_INDEX] == null
						|| additionParameters[ADDITION_NAME_INDEX].trim()
								.equals("")) {
					continue;
				}

			} catch (Exception e) {
				// fail silently
				continue;
			}

			int additionId = ParserUtils
					.getIntFromString(additionParameters[ADDITION_ID_INDEX]);

			float additionSelectedPrice = ParserUtils
					.getFloatFromString(additionParameters[ADDITION_PRICE_INDEX]);

			// get the product addition with some cloning
			ProductAddition newProductAddition = getProductAdditionById(additionId);

			// if exists, set own price values
			if (newProductAddition != null) {

				newProductAddition
						.setProductSelectedAdditionPrice(additionSelectedPrice);

				try {

					// Flags are only ever set to true. Any other text leaves the value copied from
					// the stored addition.
					if (additionParameters[ADDITION_WITHOUT_INDEX] != null
							&& additionParameters[ADDITION_WITHOUT_INDEX]
									.trim().toLowerCase().equals("true")) {
						newProductAddition
								.setProductSelectedAdditionWithout(true);
					}

					if (additionParameters[ADDITION_EXTRA_INDEX] != null
							&& additionParameters[ADDITION_EXTRA_INDEX].trim()
									.toLowerCase().equals("true")) {
						newProductAddition
								.setProductSelectedAdditionExtra(true);
					}

				} catch (Exception e) {
					// fail silently
				}

				productAdditionsList.add(newProductAddition);

			}

		}

		return productAdditionsList;

	}

	/**
	 * checks the product additions table structure, currently always reports
	 * a valid structure
	 * 
	 * @return
	 */
	public static boolean checkProductAdditionsTableStructur() {

		boolean checkTempFlag = true;

		return checkTempFlag;

	}

}
