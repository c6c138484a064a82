/*
 * Looks up customers by id, number, card or name, preferring the in-memory list in MemoryDBModul
 * and falling back to a REST fetch. getAllCustomers never returns null, so the lookups loop over
 * its result without checks. Each lookup is a linear scan that returns the first match in list
 * order, or null.
 */
package de.calriren.modul;

import de.calriren.bean.Customer;
import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTModul;

import java.util.ArrayList;

public class CustomersModul {
	private static final String LOG_TAG = "CustomersModul";
	private static final boolean PRINT_LOG = false;
	
	public static Customer getCustomerByID(int customerId) {
		ArrayList<Customer> allCustomersList = getAllCustomers();
		for (int i = 0; i < allCustomersList.size(); i++) {
			Customer item = allCustomersList.get(i);
			if (item == null) continue;
			if (item.getId() == customerId) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Matches if the text equals the customer's number, card or name, tested in that order, so the
	 * first customer in the list that matches any of them is returned. A customer with a null
	 * number, card or name throws on the comparison.
	 */
	public static Customer getCustomerByNumberCartName(String customerNumberCartName) {
		ArrayList<Customer> allCustomersList = getAllCustomers();
		for (int i = 0; i < allCustomersList.size(); i++) {
			Customer item = allCustomersList.get(i);
			if (item == null) continue;
			if ((item.getCustomerNumber().equals(customerNumberCartName)) || 
					(item.getCustomerCart().equals(customerNumberCartName)) ||
					(item.getCustomerName().equals(customerNumberCartName))) {
				return item;
			}
		}
		return null;
	}

	public static Customer getCustomerByNumber(String customerNumber) {
		ArrayList<Customer> allCustomersList = getAllCustomers();
		for (int i = 0; i < allCustomersList.size(); i++) {
			Customer item = allCustomersList.get(i);
			if (item == null) continue;
			if (item.getCustomerNumber().equals(customerNumber)) {
				return item;
			}
		}
		return null;
	}

	public static Customer getCustomerByCard(String customerCard) {
		ArrayList<Customer> allCustomersList = getAllCustomers();
		for (int i = 0; i < allCustomersList.size(); i++) {
			Customer item = allCustomersList.get(i);
			if (item == null) continue;
			if (item.getCustomerCart().equals(customerCard)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Returns the memory list itself when it holds at least one customer, so changes to the result
	 * change that shared list. An empty or null memory list causes a server fetch on every call,
	 * and a null result from it becomes an empty list.
	 */
	public static ArrayList<Customer> getAllCustomers() {
		if ((MemoryDBModul.ALL_DB_CUSTOMERS != null) && (MemoryDBModul.ALL_DB_CUSTOMERS.size() > 0)) {
			return MemoryDBModul.ALL_DB_CUSTOMERS;
		}
		ArrayList<Customer>  customerList = 
			RESTWrapperBeansConverter.convertCustomerWrapperListToCustomerList(RESTModul.getRESTCustomerList(Constants.SERVER_IP, Constants.REST_SERVER_PORT));
		if (customerList == null)
			return new ArrayList<Customer>();
		return customerList;
	}

	public static int getCustomerCount() {
		int itemsCount = 0;
		ArrayList<Customer>  allCustomersList = getAllCustomers();
		if (allCustomersList != null) {
			itemsCount = allCustomersList.size();
		}
		return itemsCount;
	}
}
