/*
 * Fetches data from an HTTP server and turns the JSON replies into wrapper objects with Gson. Each
 * typed method passes a command path, host and port to getRESTObjectListString. That method sends
 * a GET request, polls until the reply has arrived, and strips a short "null" prefix. The typed
 * method then parses the text leniently into a single wrapper or a typed list. The methods share
 * no state: each call builds its own connection, reader and Gson instance, so the calls need no
 * order.
 */
package de.calriren.rest.modul;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import de.calriren.rest.bean.AdditionWrapper;
import de.calriren.rest.bean.AreaWrapper;
import de.calriren.rest.bean.BarcodeFormatFieldsWrapper;
import de.calriren.rest.bean.BarcodeFormatWrapper;
import de.calriren.rest.bean.CategorieWrapper;
import de.calriren.rest.bean.CompositeOrderWrapper;
import de.calriren.rest.bean.ConfigWrapper;
import de.calriren.rest.bean.CustomerWrapper;
import de.calriren.rest.bean.LastPaidOrderWrapper;
import de.calriren.rest.bean.LevelDetailWrapper;
import de.calriren.rest.bean.LevelWrapper;
import de.calriren.rest.bean.PaidOrdersWrapper;
import de.calriren.rest.bean.PrinterDriverWrapper;
import de.calriren.rest.bean.ProductWrapper;
import de.calriren.rest.bean.SettingsParameterWrapper;
import de.calriren.rest.bean.SupplementWrapper;
import de.calriren.rest.bean.TaxWrapper;
import de.calriren.rest.bean.UserWrapper;
import de.calriren.util.DevicesUtil;
import de.calriren.util.HttpURLConnectionUtils;

import java.io.StringReader;
import java.util.List;

/**
 *  Insika REST - Modul
 *
 */
public class RESTModul {

	private static final String LOG_TAG = "RESTModul";
    private static final boolean PRINT_LOG = true;

/**
 * Sends a GET request and waits until the response has arrived.
 * A leading "null" in front of the JSON content is removed.
 */
public static String getRESTObjectListString( String listCommand,  String ipAdress, int ipPort) {
	String insikaServerURL ="http://"+ipAdress+":"+ipPort+"/"+listCommand;
	
	// Starts empty so that an exception before the reply is read returns "" rather than null; the
	// result is null only when the reply content itself is null, because that value is assigned
	// before indexOf throws on it.
	String responseJsonInString = "";	
	try {
		 HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils (insikaServerURL,"");
		 httpURLConnection.setRequestMethod (HttpURLConnectionUtils.REQUEST_METHOD_GET); 
		 httpURLConnection.setContentType("application/json");  
		 // start() only begins the request; the loop below blocks the calling thread, checking
		 // every 100 ms, and ends only once the connection reports that content is present.
		 httpURLConnection.start();
         while (!httpURLConnection.isResponseContentFlag())  DevicesUtil.Sleep(100);
	     responseJsonInString = httpURLConnection.getResponseContent();
	     // The first four characters are dropped whenever "null" begins at index 0 to 3; for
	     // example "null[{...}]" becomes "[{...}]", and a reply that is exactly "null" becomes "".
	     int nullIndex = responseJsonInString.indexOf("null");
	     if (nullIndex >= 0 && nullIndex < 4)
		 responseJsonInString = responseJsonInString.substring(4);
		} catch (Exception e) {
		} 
	
	
	// Every exception above is swallowed, so callers cannot tell a failed request from an empty
	// reply.
	return responseJsonInString;
	
}

/**
 * Reads one user object; the session id goes into the "me" query parameter as given, with no URL
 * encoding.
 */
public static UserWrapper getRESTActiveUser( String sessionID,  String ipAdress, int ipPort) {
	UserWrapper activeUser = null;
 String jsonString = getRESTObjectListString("GetActiveUser?me="+sessionID,ipAdress, ipPort);
 // Because of how getRESTObjectListString assigns its result, this is true only when the reply
 // content was null; "" goes on to the parser.
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 // Lenient mode lets the reader accept JSON that strict parsing rejects, such as unquoted names or
 // single-quoted strings.
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 // The anonymous TypeToken subclass carries the target type to Gson; if parsing
			 // throws, the catch leaves activeUser null and null is returned.
			 activeUser= gson.fromJson(reader,new TypeToken<UserWrapper>() { }.getType() );
		} catch (Exception e) { }
	return activeUser;
}

/**
 * Reads the whole configuration as one ConfigWrapper from the "ConfigComplete" command; any parse
 * error yields null.
 */
public static ConfigWrapper getRESTConfigEntrys (  String ipAdress, int ipPort) {
	ConfigWrapper config = null;
 String jsonString = getRESTObjectListString("ConfigComplete",ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 config  = gson.fromJson(reader,new TypeToken<ConfigWrapper>() { }.getType());
		} catch (Exception e) { }
	return config;
}

public static SettingsParameterWrapper getRESTSpecificConfigEntry ( String ipAdress, int ipPort, String settingsName) {
	SettingsParameterWrapper settingsParameter = null;
 // The setting name is concatenated into the query string as given, so characters such as '&' or
 // spaces in it change the request.
 String jsonString = getRESTObjectListString("GetSpecificConfig?&settingName="+settingsName,ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 settingsParameter  = gson.fromJson(reader,new TypeToken<SettingsParameterWrapper>() { }.getType());
		} catch (Exception e) { }
	return settingsParameter;
}

/**
 * Expects a JSON array from "getAreas"; any other top-level shape makes Gson throw, and the method
 * returns null.
 */
public static List<AreaWrapper> getRESTAreasList ( String ipAdress, int ipPort) {
	List<AreaWrapper> returnList = null;
 String jsonString = getRESTObjectListString("getAreas",ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
 
		try {
			Gson gson = new Gson();
			 // A TypeToken is needed because List<AreaWrapper> is erased at runtime; with a plain
			 // List class Gson would fill the list with generic maps instead of AreaWrapper
			 // objects.
			 returnList  = gson.fromJson(reader,new TypeToken<List<AreaWrapper>>() { }.getType());
		} catch (Exception e) { }
	return returnList;
}

/**
 * Returns all users from "getUsers" as a list, or null if the request text cannot be parsed.
 */
public static List<UserWrapper> getRESTUsersList(  String ipAdress, int ipPort) {
	List<UserWrapper> returnList = null;
 String jsonString = getRESTObjectListString("getUsers",ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 returnList  = gson.fromJson(reader,new TypeToken<List<UserWrapper>>() { }.getType() );
		} catch (Exception e) { }
	return returnList;
}

/**
 * Returns all levels from "getLevels"; here Gson parses jsonString directly rather than the
 * reader.
 */
public static List<LevelWrapper> getRESTLevelsList(  String ipAdress, int ipPort) {
	List<LevelWrapper> returnList = null;
 String jsonString = getRESTObjectListString("getLevels",ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 returnList =  gson.fromJson( jsonString,new TypeToken<List<LevelWrapper>>() { }.getType());
		} catch (Exception e) { }
	return returnList;
}

/**
 * Returns level detail rows from "getLevelDetails", parsed from the string in the same way as the
 * levels list.
 */
public static List<LevelDetailWrapper> getRESTLevelDetailsList(  String ipAdress, int ipPort) {
	List<LevelDetailWrapper> returnList = null;
 String jsonString = getRESTObjectListString("getLevelDetails",ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 returnList =  gson.fromJson( jsonString,new TypeToken<List<LevelDetailWrapper>>() { }.getType());
		} catch (Exception e) {  }
	return returnList;
}

/**
 * Returns the categories from "getCategories" as a typed list; null on a parse failure.
 */
public static List<CategorieWrapper> getRESTCategoriesList(  String ipAdress, int ipPort) {
	List<CategorieWrapper> returnList = null;
 String jsonString = getRESTObjectListString("getCategories",ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 returnList = gson.fromJson(reader,new TypeToken<List<CategorieWrapper>>() { }.getType());
		} catch (Exception e) {  }
	return returnList;
}

/**
 * Returns the products from "getProducts"; elements are built by Gson from matching JSON field
 * names in ProductWrapper.
 */
public static List<ProductWrapper> getRESTProductsList( String ipAdress, int ipPort) {
	List<ProductWrapper> returnList = null;
 String jsonString = getRESTObjectListString("getProducts",ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 returnList =  gson.fromJson(reader,new TypeToken<List<ProductWrapper>>() { }.getType());
		} catch (Exception e) {  }
	return returnList;
}

/**
 * Returns product additions from the "getAdditions" command as a list.
 */
public static List<AdditionWrapper> getRESTProductsAdditionsList(  String ipAdress, int ipPort) {
	List<AdditionWrapper> returnList = null;
 String jsonString = getRESTObjectListString("getAdditions",ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 returnList  =  gson.fromJson(reader,new TypeToken<List<AdditionWrapper>>() { }.getType());
		} catch (Exception e) { }
	return returnList;
}

/**
 * Returns product supplements from the "getSupplements" command as a list.
 */
public static List<SupplementWrapper> getRESTProductsSupplementsList( String ipAdress, int ipPort) {
	List<SupplementWrapper> returnList = null;
 String jsonString = getRESTObjectListString("getSupplements",ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 returnList  =  gson.fromJson(reader,new TypeToken<List<SupplementWrapper>>() { }.getType());
		} catch (Exception e) { }
	return returnList;
}

/**
 * Returns tax entries from "getTaxes"; null if the reply is not a JSON array of tax objects.
 */
public static List<TaxWrapper> getRESTTaxesList( String ipAdress, int ipPort) {
	List<TaxWrapper> returnList = null;
 String jsonString = getRESTObjectListString("getTaxes",ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 returnList  =  gson.fromJson(reader,new TypeToken<List<TaxWrapper>>() { }.getType());			
			} catch (Exception e) {  }
	return returnList;
}

/**
 * Returns the printer driver entries listed by "getPrinterDrivers".
 */
public static List<PrinterDriverWrapper> getRESTPrinterDriversList( String ipAdress, int ipPort) {
	List<PrinterDriverWrapper> returnList = null;
 String jsonString = getRESTObjectListString("getPrinterDrivers",ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 returnList =  gson.fromJson(reader,new TypeToken<List<PrinterDriverWrapper>>() { }.getType());
		} catch (Exception e) { }
	return returnList;
}

/**
 * Returns every composite order from "getAllCompositeOrders" in one list.
 */
public static List<CompositeOrderWrapper> getRESTCompositeOrderList(  String ipAdress, int ipPort) {
	List<CompositeOrderWrapper> returnList = null;
 String jsonString = getRESTObjectListString("getAllCompositeOrders",ipAdress, ipPort);
 if (jsonString == null) return null;
 JsonReader reader = new JsonReader(new StringReader(jsonString));
 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 returnList = gson.fromJson(reader,new TypeToken<List<CompositeOrderWrapper>>() { }.getType());
		} catch (Exception e) { }
	return returnList;
}

/**
 * Returns the customers from "getCustomers"; an empty JSON array gives an empty list, not null.
 */
public static  List<CustomerWrapper>   getRESTCustomerList(  String ipAdress, int ipPort){
	 List<CustomerWrapper> returnList = null;
	 String jsonString = getRESTObjectListString("getCustomers",ipAdress, ipPort);
	 if (jsonString == null) return null;
	 JsonReader reader = new JsonReader(new StringReader(jsonString));
	 reader.setLenient(true);
		try {
			Gson gson = new Gson();
			 returnList  =  gson.fromJson(reader,new TypeToken<List<CustomerWrapper>>() { }.getType());
		} catch (Exception e) { }
	return returnList;
}

/**
 * Paid orders come from the "getLookupReceipts" command and are mapped to PaidOrdersWrapper
 * elements.
 */
public static  List <PaidOrdersWrapper>   getRESTPaidOrdersList(  String ipAdress, int ipPort){
	List<PaidOrdersWrapper> returnList = null;
	 String jsonString = getRESTObjectListString("getLookupReceipts",ipAdress, ipPort);
	 if (jsonString == null) return null;
	 JsonReader reader = new JsonReader(new StringReader(jsonString));
	 reader.setLenient(true);
			try {
				Gson gson = new Gson();
				 returnList  = gson.fromJson(reader,new TypeToken<List<PaidOrdersWrapper>>() { }.getType());
			} catch (Exception e) { }
		return returnList;
}

/**
 * Reads a single object, not a list, from "getLastReceipt"; a reply that is an array makes Gson
 * throw, and the method returns null.
 */
public static LastPaidOrderWrapper getRESTLastPaidOrder(String ipAdress, int ipPort) {
	LastPaidOrderWrapper lastPaidOrder = null;
	String jsonString = getRESTObjectListString("getLastReceipt",ipAdress, ipPort);
	 if (jsonString == null) return null;
	 JsonReader reader = new JsonReader(new StringReader(jsonString));
	 reader.setLenient(true);
			try {
				Gson gson = new Gson();
				 lastPaidOrder  =  gson.fromJson(reader,new TypeToken<LastPaidOrderWrapper>() { }.getType());
			} catch (Exception e) { }
	 return lastPaidOrder;
}

/**
 * Returns the barcode formats from "getBarcodeFormats" as a list.
 */
public static  List <BarcodeFormatWrapper>   getRESTBarcodeFormatsList(  String ipAdress, int ipPort){
	List<BarcodeFormatWrapper> returnList = null;
	 String jsonString = getRESTObjectListString("getBarcodeFormats",ipAdress, ipPort);
	 if (jsonString == null) return null;
	 JsonReader reader = new JsonReader(new StringReader(jsonString));
	 reader.setLenient(true);
			try {
				Gson gson = new Gson();
				 returnList  = gson.fromJson(reader,new TypeToken<List<BarcodeFormatWrapper>>() { }.getType());
			} catch (Exception e) {}
		return returnList;
}

/**
 * Returns the barcode format fields from "getBarcodeFormatFields"; as in every method here, a
 * parse failure is swallowed and null is returned.
 */
public static  List <BarcodeFormatFieldsWrapper>   getRESTBarcodeFormatFieldsList(  String ipAdress, int ipPort){
	List<BarcodeFormatFieldsWrapper> returnList = null;
	 String jsonString = getRESTObjectListString("getBarcodeFormatFields",ipAdress, ipPort);
	 if (jsonString == null) return null;
	 JsonReader reader = new JsonReader(new StringReader(jsonString));
	 reader.setLenient(true);
			try {
				Gson gson = new Gson();
				 returnList  = gson.fromJson(reader,new TypeToken<List<BarcodeFormatFieldsWrapper>>() { }.getType());
			} catch (Exception e) {}
		return returnList;
}
}
