/*
 * Looks up, validates, counts, deletes, saves and formats composite order items, with the item
 * list always fetched from the REST server and every write sent back as a REST call. Most lookups
 * call getAllCompositeOrderItems (or the same REST fetch inline) on each use, so each call yields
 * a fresh server snapshot, and nothing is cached apart from the id name of the last deleted item.
 * Insert, update and the flag and customer setters all end in saveCompositeOrderItem, which stamps
 * new items with the active parking session before sending. Filtering by the active session and,
 * when Config.SHOW_ITEMS_ONLY_FROM_AKTIVE_USER is set, by the active user is shared between the
 * counting and listing methods.
 */
package de.calriren.modul;

import de.calriren.bean.CompositeOrderItem;
import de.calriren.bean.Customer;
import de.calriren.bean.ParkingSession;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.rest.bean.CompositeOrderWrapper;
import de.calriren.rest.bean.ReturnedOrderItemWrapper;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTInteraktionModul;
import de.calriren.rest.modul.RESTModul;

import java.util.ArrayList;

public class CompositeOrderItemModul {
	private static final String LOG_TAG = "CompositeOrderItemModul";
	private static final boolean PRINT_LOG = false;
	/**
	 * Holds the item id name of the most recent deletion sent to the server, shared by all
	 * callers, so an immediate repeat delete of the same item is answered locally.
	 */
	private static String LAST_DELETED_ORDER_ITEM_ID_NAME = "" ;
	
	/**
	 * Counts every item the server returns, across all sessions and users; a null list from the
	 * converter counts as 0.
	 */
	public static int getCompositeOrderItemsCount() {
		int compositeOrderItemsCount = 0;
		
		ArrayList<CompositeOrderItem> allCompositeOrderItemsList = getAllCompositeOrderItems();
		if (allCompositeOrderItemsList != null) compositeOrderItemsCount = allCompositeOrderItemsList.size();
		return compositeOrderItemsCount;
	}
	
	/**
	 * Returns false at the first rule that fails, so every rule must hold: a non-blank item id
	 * name, PLU and product name, a non-null date, and positive product id, category id, count and
	 * user id.
	 */
	public static boolean checkCompositeOrderItem(CompositeOrderItem item) {
		boolean chekFlag = true;
		if (item == null) return false;
		if ((item.getItemIdName() == null) || (item.getItemIdName().trim().equals(""))) return false;
		if (item.getDate() == null) { return false; } 
		if (item.getProductId() <= 0) { return false; } 
		if (item.getProductCategorieId() <= 0) { return false; } 
		if (item.getProductCount() <= 0) { return false; } 
		if ((item.getProductPLU() == null) || (item.getProductPLU().trim().equals(""))) {return false; } 
		if ((item.getProductName() == null) || (item.getProductName().trim().equals(""))) {return false; } 
		if (item.getUserId() <= 0) { return false; } 
		return chekFlag;
	}

	/**
	 * The server list is fetched once and reused for every session, so the result is one
	 * consistent snapshot. A null session entry leaves its slot at 0, e.g. sessions [5, null, 7]
	 * give [count for 5, 0, count for 7].
	 */
	public static int[] getCompositeOrdersCountSessionsArray(ArrayList<ParkingSession> parkingSessionsList ) {
		int[] sessionOrdersCountArray = new int[parkingSessionsList.size()];
		ArrayList<CompositeOrderItem> compositeOrderItemsList = CompositeOrderItemModul.getAllCompositeOrderItems();
		for (int i=0; i < parkingSessionsList.size(); i++) {
			ParkingSession item = parkingSessionsList.get(i);
			if (item != null) {
				sessionOrdersCountArray[i] = getCompositeOrdersCountBySessionID(item.getParkingSessionId(), compositeOrderItemsList);
			}
		}
		return sessionOrdersCountArray;
	}

	/**
	 * An item counts only if it is non-null and its session id matches. When the active-user flag
	 * is on and an active user exists, items of other users are also skipped; with no active user,
	 * every matching item counts.
	 */
	public static int getCompositeOrdersCountBySessionID(int sessionID, ArrayList<CompositeOrderItem> compositeOrderItemsList) {
		int itemsCount = 0;
		if (compositeOrderItemsList == null) return 0;
		for (CompositeOrderItem item: compositeOrderItemsList) {
			if (item == null) continue;
			if (item.getSessionId() != sessionID) continue;
			if (Config.SHOW_ITEMS_ONLY_FROM_AKTIVE_USER) {
				if (Constants.AKTIVE_USER != null) {
					if (item.getUserId() != Constants.AKTIVE_USER.getId()) {
						continue;
					}
				}
			}
			itemsCount++;
		}
		return itemsCount;
	}

	public static void deleteCompositeOrderItems(ArrayList<CompositeOrderItem> compositeOrderItemsList) {
		if (compositeOrderItemsList == null) return;
		for (int i=0; i < compositeOrderItemsList.size(); i++) {
			CompositeOrderItem item = compositeOrderItemsList.get(i);
			deleteCompositeOrderItem(item);
		}
	}

	/**
	 * Requires Constants.AKTIVE_USER to be set, since its id and name are read without a check to
	 * record who cancelled the item. Returns 1 when a delete was sent or skipped as a repeat, and
	 * 0 only for a null item.
	 */
	public static long deleteCompositeOrderItem(CompositeOrderItem compositeOrderItem) {
		long rowId = 0;
		if (compositeOrderItem == null) return rowId;
		// Only the last id name is remembered, so deleting A, A sends A once, but A, B, A sends A
		// twice.
		if (LAST_DELETED_ORDER_ITEM_ID_NAME.equals(compositeOrderItem.getItemIdName())) {
			return 1;
		}
		int strornedUserID = Constants.AKTIVE_USER.getId();
		String strornedUserName = Constants.AKTIVE_USER.getName();
		String stornoGrund = "Sofort Storno";
		String sessionID = Constants.AKTIVE_USER_SESSION;
		ReturnedOrderItemWrapper returnedOrderWrapper = RESTWrapperBeansConverter.convertCompositeOrderItemToReturnedOrderItemWrapper(compositeOrderItem, strornedUserID, strornedUserName, stornoGrund);
		RESTInteraktionModul.deleteCompositeOrderREST(returnedOrderWrapper, sessionID, Constants.SERVER_IP, Constants.REST_SERVER_PORT);
		// Recorded only after the REST call returns, so if that call throws, the same item can be
		// deleted again.
		LAST_DELETED_ORDER_ITEM_ID_NAME = compositeOrderItem.getItemIdName();
		rowId = 1;
		return rowId;
	}


	/**
	 * Returns the first item whose id name equals the argument. An item with a null id name throws
	 * here, because equals is called on the item's value.
	 */
	public static CompositeOrderItem getCompositeOrderItemByOrderItemIdName(String orderItemIdName) {
		ArrayList<CompositeOrderItem> allCompositeItems = getAllCompositeOrderItems();
		if (allCompositeItems == null) return null;
		for (CompositeOrderItem item: allCompositeItems) {
			if ((item != null) && (item.getItemIdName().equals(orderItemIdName))) {
				return item;
			}
		}
		return null;
	}


	/**
	 * Returns 0 whether or not a matching item is found and deleted; the delete itself goes
	 * through deleteCompositeOrderItem, including its repeat check.
	 */
	public static long deleteCompositeOrderItemByOrderItemIdName(String orderItemIdName) {
		long rowId = 0;
		if (orderItemIdName == null) return rowId;
		CompositeOrderItem deletedItem = getCompositeOrderItemByOrderItemIdName(orderItemIdName);
		if (deletedItem != null) {
			deleteCompositeOrderItem(deletedItem);
		}
		return rowId;
	}

	public static long insertCompositeOrderItem(CompositeOrderItem compositeOrderItem) {
		long rowId = 0;
		if (compositeOrderItem == null) return rowId;
		rowId = saveCompositeOrderItem(compositeOrderItem);
		return rowId;
	}

	public static long updateCompositeOrderItem(CompositeOrderItem compositeOrderItem) {
		long rowId = 0;
		if (compositeOrderItem == null) return rowId;
		rowId = saveCompositeOrderItem(compositeOrderItem);
		return rowId;
	}
	
	/**
	 * The caller must pass a non-null item; insert and update check for null before calling. An id
	 * of 0 marks an item not yet stored, and only such items take the active session id and, if
	 * that session is found, its name; existing items keep their session. The returned value is
	 * always 0.
	 */
	public static long saveCompositeOrderItem(CompositeOrderItem compositeOrderItem) {
		long rowId = 0;
		
		if (compositeOrderItem.getId() == 0) {
			compositeOrderItem.setSessionId(Config.AKTIVE_SESSION_ID);
			ParkingSession parkingSession = ParkingSessionsModul.getParkingSessionById(Config.AKTIVE_SESSION_ID);
			if (parkingSession != null) {
				compositeOrderItem.setSessionName(parkingSession.getParkingSessionName());
			}
		}
		String sessionID = Constants.AKTIVE_USER_SESSION;
		CompositeOrderWrapper compositeOrderWrapper = RESTWrapperBeansConverter.convertCompositeOrderItemToCompositeOrderWrapper(compositeOrderItem);
		RESTInteraktionModul.saveCompositeOrderREST(compositeOrderWrapper, sessionID, Constants.SERVER_IP, Constants.REST_SERVER_PORT);
		return rowId;
	}
	
	/**
	 * May return null when the converter yields null, which is why callers check the result before
	 * looping.
	 */
	public static ArrayList<CompositeOrderItem> getAllCompositeOrderItems() {
		ArrayList<CompositeOrderItem> allCompositeOrderItemsList = 
			RESTWrapperBeansConverter.convertCompositeOrderWrapperListToCompositeOrderItemList(RESTModul.getRESTCompositeOrderList(Constants.SERVER_IP, Constants.REST_SERVER_PORT));
		return allCompositeOrderItemsList;
	}

	/**
	 * Never returns null, so callers can loop directly. It keeps the items of
	 * Config.AKTIVE_SESSION_ID, narrowed to the active user under the same rule as the session
	 * count.
	 */
	public static ArrayList<CompositeOrderItem> getAllAktiveTableCompositeOrderItems() {
		ArrayList<CompositeOrderItem> allCompositeOrderItemsList = getAllCompositeOrderItems();
		ArrayList<CompositeOrderItem> compositeOrderItemsList = new ArrayList<CompositeOrderItem>();
		if (allCompositeOrderItemsList == null) return compositeOrderItemsList;
		int size = allCompositeOrderItemsList.size();
		for (int i = 0; i < size; i++) {
			CompositeOrderItem item = allCompositeOrderItemsList.get(i);
			if (item == null) continue;
			if (item.getSessionId() == Config.AKTIVE_SESSION_ID) {
				if (Config.SHOW_ITEMS_ONLY_FROM_AKTIVE_USER) {
					if (Constants.AKTIVE_USER != null) {
						if (item.getUserId() != Constants.AKTIVE_USER.getId()) {
							continue;
						}
					}
				}
				compositeOrderItemsList.add(item);
			}
		}
		return compositeOrderItemsList;
	}
	
	/**
	 * Tries the numeric id only when it is positive, then falls back to the id name if no item is
	 * found. Each lookup fetches the whole list from the server again, so a fallback costs two
	 * fetches.
	 */
	public static CompositeOrderItem getCompositeOrderItemByOrderItemIDOrName(int orderItemID, String orderItemName) {
		CompositeOrderItem item = null;
		if (orderItemID > 0) {
			item = getCompositeOrderItemsByOrderItemID(orderItemID);
		}
		if (item == null) {
			item = getCompositeOrderItemsByOrderItemIDName(orderItemName);
		}
		return item;
	}
	
	public static CompositeOrderItem getCompositeOrderItemsByOrderItemID(int orderItemID) {
		ArrayList<CompositeOrderItem> allCompositeOrderItemsList = 
			RESTWrapperBeansConverter.convertCompositeOrderWrapperListToCompositeOrderItemList(RESTModul.getRESTCompositeOrderList(Constants.SERVER_IP, Constants.REST_SERVER_PORT));
		if (allCompositeOrderItemsList == null) return null;
		int size = allCompositeOrderItemsList.size();
		for (int i = 0; i < size; i++) {
			CompositeOrderItem item = allCompositeOrderItemsList.get(i);
			if (item == null) continue;
			if (item.getId() == orderItemID) {
				return item;
			}
		}
		return null;
	}

	/**
	 * An item with a null id name throws on the comparison, just as in
	 * getCompositeOrderItemByOrderItemIdName.
	 */
	public static CompositeOrderItem getCompositeOrderItemsByOrderItemIDName(String orderItemIDName) {
		ArrayList<CompositeOrderItem> allCompositeOrderItemsList = 
			RESTWrapperBeansConverter.convertCompositeOrderWrapperListToCompositeOrderItemList(RESTModul.getRESTCompositeOrderList(Constants.SERVER_IP, Constants.REST_SERVER_PORT));
		if (allCompositeOrderItemsList == null) return null;
		int size = allCompositeOrderItemsList.size();
		for (int i = 0; i < size; i++) {
			CompositeOrderItem item = allCompositeOrderItemsList.get(i);
			if (item == null) continue;
			if (item.getItemIdName().equals(orderItemIDName)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Sets the flag on each item and saves each one separately. A failed save is reported by the
	 * per-item method's false result, which is ignored here, so the loop goes on with the
	 * remaining items.
	 */
	public static void setCompositeOrderItemsPrintSaldoFlags(ArrayList<CompositeOrderItem> compositeOrderItemsList, boolean printSaldoFlag) {
		if (compositeOrderItemsList == null) return;
		for (int i = 0; i < compositeOrderItemsList.size(); i++) {
			CompositeOrderItem item = compositeOrderItemsList.get(i);
			if (item != null) {
				item.setPrintSaldo(printSaldoFlag);
				setCompositeOrderItemPrintSaldoFlagInDB (item , printSaldoFlag);
			}
		}
	}

	/**
	 * Returns false for a null item or when the save throws. The flag is still changed on the
	 * local object in that case, so it can differ from the server.
	 */
	public static boolean setCompositeOrderItemPrintSaldoFlagInDB(CompositeOrderItem compositeOrderItem, boolean printSaldoFlag) {
		if (compositeOrderItem == null) return false;
		compositeOrderItem.setPrintSaldo(printSaldoFlag);
		try {
			updateCompositeOrderItem(compositeOrderItem);
		} catch(Exception e) {
			return false;
		}
		return true;
	}

	public static void setCompositeOrderItemsStornoFlags(ArrayList<CompositeOrderItem> compositeOrderItemsList, boolean stornoFlag) {
		if (compositeOrderItemsList == null) return;
		for (int i = 0; i < compositeOrderItemsList.size(); i++) {
			CompositeOrderItem item = compositeOrderItemsList.get(i);
			if (item != null) {
				item.setStorno(stornoFlag);
				setCompositeOrderItemStornoFlagInDB (item , stornoFlag);
			}
		}
	}

	/**
	 * Same pattern as the print-saldo setter: sets the flag locally, saves it, and returns false
	 * if the save throws.
	 */
	public static boolean setCompositeOrderItemStornoFlagInDB(CompositeOrderItem compositeOrderItem, boolean stornoFlag) {
		if (compositeOrderItem == null) return false;
		compositeOrderItem.setStorno(stornoFlag);
		try {
			updateCompositeOrderItem(compositeOrderItem);
		} catch(Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Joins the CSV text of each non-null item in list order with no separator added, so any line
	 * breaks must come from toCSV.
	 */
	public static String makeCSVStringFromCompositeOrderItems(ArrayList<CompositeOrderItem> compositeOrderItemsList){
		String csvString = "";
		if (compositeOrderItemsList == null) return csvString;
		for (int i=0; i < compositeOrderItemsList.size(); i++) {
			CompositeOrderItem item = compositeOrderItemsList.get(i);
			if (item != null) {
				csvString += item.toCSV();
			}
		}
		return csvString;
	}

	public static String makeXMLStringFromCompositeOrderItems(ArrayList<CompositeOrderItem> compositeOrderItemsList){
		String xmlString = "";
		if (compositeOrderItemsList == null) return xmlString;
		for (int i=0; i < compositeOrderItemsList.size(); i++) {
			CompositeOrderItem item = compositeOrderItemsList.get(i);
			if (item != null) {
				xmlString += item.toXML();
			}
		}
		return xmlString;
	}


	/**
	 * Puts Constants.LINE_END before every item, so a non-empty result begins with a line end and
	 * has no trailing one.
	 */
	public static String toStringFromCompositeOrderItems(ArrayList<CompositeOrderItem> compositeOrderItemsList){
		String toString = "";
		if (compositeOrderItemsList == null) return toString;
		for (int i=0; i < compositeOrderItemsList.size(); i++) {
			CompositeOrderItem item = compositeOrderItemsList.get(i);
			if (item != null) {
				toString += Constants.LINE_END + item.toString();
			}
		}
		return toString;
	}


	/**
	 * Fetches the active session's items first and only then returns on a null customer. Each item
	 * gets the customer number and discount and is saved on its own, so a failure partway leaves
	 * earlier items updated.
	 */
	public static void setCustomersInfoToCompositeOrderItemsToAktiveSessionID(Customer customer) {
		ArrayList<CompositeOrderItem> itemsList = getAllAktiveTableCompositeOrderItems();
		if (itemsList == null) return;
		if (customer == null) return;
		for (int i = 0; i < itemsList.size(); i++) {
			CompositeOrderItem item = itemsList.get(i);
			if (item == null) continue;
			item.setCustomerNumber(customer.getCustomerNumber());
			float customerDiscount = customer.getCustomerDiscount();
			// A customer marked as without discount stores 0.0 instead of its configured discount.
			if (customer.isWithoutCustomerDiscount()) {
				customerDiscount = 0.0f;
			}
			item.setCustomerDiscount(customerDiscount);
			saveCompositeOrderItem(item);
		}
	}
	
	/**
	 * Removes merged duplicates from the list passed in, so the caller's list shrinks as items are
	 * packed. Items whose print-saldo flag is set are neither packed nor returned. Example:
	 * entries A(count 2), B(count 3), where B equals A, give A with count 5 and B removed.
	 */
	public static ArrayList<CompositeOrderItem> packSaldoCompositeOrderItems (ArrayList<CompositeOrderItem> compositeOrderItemsList) {
		ArrayList<CompositeOrderItem> packedCompositeOrderItems = new ArrayList<CompositeOrderItem>();
		if (compositeOrderItemsList == null) return packedCompositeOrderItems;
		for (int i = 0; i < compositeOrderItemsList.size(); i++) {
			CompositeOrderItem item = compositeOrderItemsList.get(i);
			if (item == null) continue;
			if (item.isPrintSaldo()) continue;
			// Packen
			item.getProductPLU();
			
			for (int j = i+1; j < compositeOrderItemsList.size(); j++) {
				CompositeOrderItem doubleItem = compositeOrderItemsList.get(j);
				if (doubleItem == null) continue;
				if (doubleItem.isPrintSaldo()) continue;
				// Candidates carrying Constants.OTHER_PRODUCTS_PLU_VALUE are never merged into an
				// earlier item and stay as separate entries.
				if (doubleItem.getProductPLU().equals(Constants.OTHER_PRODUCTS_PLU_VALUE)) continue;
				// Equality is whatever CompositeOrderItem.equals decides; the counts are added and
				// the duplicate removed from the list.
				if (doubleItem.equals(item)) {
					int newCount = item.getProductCount() + doubleItem.getProductCount();
					item.setProductCount(newCount);
					compositeOrderItemsList.remove(j);
					// Stepping j back after the remove keeps the element that shifted into slot j
					// from being skipped.
					j--;
				}
			}
			packedCompositeOrderItems.add(item);
		}
		return packedCompositeOrderItems;
	}
}
