/*
 * Wraps the HTTP calls a client makes to a central REST server. Each static method builds a URL
 * from the server address, port and an endpoint path, serialises a wrapper bean to JSON with Gson,
 * and sends it through HttpURLConnectionUtils. It then polls until a response is there. Most calls
 * carry a session ID in the me query parameter, which getUserRESTSession obtains by posting the
 * password, so a session must exist before those calls. Responses have the text null removed and,
 * for plain-value results, double quotes; object results are parsed with a lenient Gson reader,
 * and every request uses its own connection object.
 */
package de.calriren.rest.modul;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import de.calriren.bean.Bon;
import de.calriren.bean.PaidOrders;
import de.calriren.config.Constants;
import de.calriren.converter.ProductOrderItemConverter;
import de.calriren.modul.CommunicateModul;
import de.calriren.rest.bean.CompositeOrderWrapper;
import de.calriren.rest.bean.EcContainerWrapper;
import de.calriren.rest.bean.EcrZvtResponseWrapper;
import de.calriren.rest.bean.InputOutputReceiptWrapper;
import de.calriren.rest.bean.LevelDetailWrapper;
import de.calriren.rest.bean.LevelWrapper;
import de.calriren.rest.bean.PaidOrdersWrapper;
import de.calriren.rest.bean.PassWrapper;
import de.calriren.rest.bean.PrintRequest;
import de.calriren.rest.bean.ProductWrapper;
import de.calriren.rest.bean.ReceiptWrapper;
import de.calriren.rest.bean.ReturnedOrderItemWrapper;
import de.calriren.rest.bean.SettingsParameterWrapper;
import de.calriren.rest.bean.SoldProductWrapper;
import de.calriren.rest.bean.UserWrapper;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.util.DevicesUtil;
import de.calriren.util.HttpURLConnectionUtils;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Stateless holder of static request methods; nothing is created or cached between calls.
 */
public class RESTInteraktionModul {

	private static final String LOG_TAG = "RESTInteraktionModul";
	private static final boolean PRINT_LOG = false;
	
	/**
	 * POST-Request, um eine neue Session für den Benutzer auf dem zentrales Inventurgerät anzulegen.
	 * 
	 * @param loggedUserPassword
	 * @param ipAdress
	 * @param ipPort
	 * @return Session-ID
	 */
	public static String getUserRESTSession(String loggedUserPassword, String ipAdress, int ipPort){
		// A null password returns null without any request; later failures return whatever
		// response text was reached instead.
		if (loggedUserPassword == null)
			return null;
		
		// PASS-WRAPPER
		PassWrapper requestObj = new PassWrapper();
		// The password travels in the JSON body of a PassWrapper, not in the URL.
		requestObj.setPotzWord(loggedUserPassword);
		
		// REST request (post mit der Objekt im JSON format in body)
		String jsonInString = new Gson().toJson(requestObj);
		// The URL is http, the address, a colon, the port, then /LoginPlebUser; unlike most calls
		// there is no me parameter, since no session exists yet.
		String insikaServerURL = 
				"http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/LoginPlebUser";
		// Starting from the empty string means a failure before the response is read yields ""
		// rather than null.
		String responseJsonInString = "";
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(insikaServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			// Blocks the calling thread, checking the connection's flag every 100 ms, so the
			// response is read only once the flag is true; the same wait follows every start call
			// in this class.
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			// Every occurrence of the text null is removed, then every double quote, so a JSON
			// string body such as "abc" with its quotes comes back as the bare session ID abc.
			responseJsonInString = responseJsonInString.replace("null", "");
			responseJsonInString = responseJsonInString.replace("\"", "");
			return responseJsonInString;
		} catch (Exception e){
			// If getResponseContent gave null, the replace above throws and this returns that
			// null; if the failure came earlier it returns "".
			return responseJsonInString;
		}
	}
	
	/**
	 * Fetches the user tied to a session with a GET; returns null when the request fails or the
	 * body cannot be parsed as a UserWrapper.
	 */
	public static UserWrapper getAktiveUserBySessionID(String sessionID, String ipAdress, int ipPort) {
		String jsonInString = "";
		UserWrapper aktiveUser = null;
		
		// The sessionID is appended as the me value exactly as given; the empty jsonInString is
		// still handed to the connection as the body.
		String restServerURL = 
				"http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/GetActiveUser"
				+ "?me=" + sessionID;
		String responseJsonInString = "";
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(restServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_GET);
			httpURLConnection.setContentType("application/json");
			httpURLConnection.start();
			
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			// Only the null text is stripped here; quotes stay because the body must remain JSON
			// for the parser.
			responseJsonInString = responseJsonInString.replace("null", "");
			
			JsonReader reader = new JsonReader(new StringReader(responseJsonInString));
			// Lenient mode lets Gson accept relaxed syntax, such as unquoted names and values,
			// that a strict reader rejects.
			reader.setLenient(true);
			// A parse error is swallowed, leaving aktiveUser null; the outer catch treats network
			// errors the same way.
			try {
				Gson gson = new Gson();
				// The anonymous TypeToken subclass captures the target type that fromJson needs.
				java.lang.reflect.Type aktiveUserObjType = new TypeToken<UserWrapper>() {}.getType();
				aktiveUser = gson.fromJson(reader, aktiveUserObjType);
			} catch (Exception e){
			}
			
			return aktiveUser;
		} catch (Exception e){
			return aktiveUser;
		}
	}
	
	/**
	 * POST-Request, um das aktive Level der Session zu setzen.
	 * 
	 * @param aktiveLevel
	 * @param sessionID
	 * @param ipAdress
	 * @param ipPort
	 * @return Antwort des Servers
	 */
	public static String setRESTSessionsLevel(LevelWrapper aktiveLevel, String sessionID, String ipAdress, int ipPort){
		// Both the session and the level are required; either one null returns null with no
		// request sent.
		if (sessionID == null)
			return null;

		if (aktiveLevel == null)
			return null;
		
		// REST request
		LevelWrapper requestObj = aktiveLevel;
		// The caller's LevelWrapper is serialised as given; nothing here checks its fields.
		String jsonInString = new Gson().toJson(requestObj);
		String insikaServerURL = 
				"http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/SelectLevel"
				+ "?me=" + sessionID;
		String responseJsonInString = "";
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(insikaServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			responseJsonInString = responseJsonInString.replace("null", "");
			// Same cleaning as the login call, so a quoted text reply comes back bare.
			responseJsonInString = responseJsonInString.replace("\"", "");
			return responseJsonInString;
		} catch (Exception e){
			return responseJsonInString;
		}
	}

	/**
	 * POST-Request, um das aktive Level-Detail der Session zu setzen.
	 * 
	 * @param aktiveLevelDetail
	 * @param sessionID
	 * @param ipAdress
	 * @param ipPort
	 * @return Antwort des Servers
	 */
	public static String setRESTSessionsLevelDetail(LevelDetailWrapper aktiveLevelDetail, String sessionID, String ipAdress, int ipPort){
		// Same checks and flow as setRESTSessionsLevel, but a LevelDetailWrapper is posted to
		// /SelectLevelDetail.
		if (sessionID == null)
			return null;

		if (aktiveLevelDetail == null)
			return null;
		
		// REST request
		LevelDetailWrapper requestObj = aktiveLevelDetail;
		String jsonInString = new Gson().toJson(requestObj);
		String insikaServerURL = 
				"http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/SelectLevelDetail"
				+ "?me=" + sessionID;
		String responseJsonInString = "";
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(insikaServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			responseJsonInString = responseJsonInString.replace("null", "");
			// Quotes are stripped as for the level call, so the result is plain text rather than
			// JSON.
			responseJsonInString = responseJsonInString.replace("\"", "");
			return responseJsonInString;
		} catch (Exception e){
			return responseJsonInString;
		}
	}

	/**
	 * Posts a CompositeOrderWrapper to /SaveCompositeOrder under the session; null session or
	 * wrapper returns null without a request.
	 */
	public static String saveCompositeOrderREST(CompositeOrderWrapper compositeOrderWrapper, String sessionID, String ipAdress, int ipPort){
		if (sessionID == null)
			return null;
		
		if (compositeOrderWrapper == null)
			return null;
		
		// REST request
		CompositeOrderWrapper requestObj = compositeOrderWrapper;
		String jsonInString = new Gson().toJson(requestObj);
		String restServerURL = "http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/SaveCompositeOrder"
				+ "?me=" + sessionID;
		String responseJsonInString = "";
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(restServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			// Unlike the level calls, only the null text is removed and quotes are kept, so a JSON
			// body in the reply stays JSON.
			responseJsonInString = responseJsonInString.replace("null", "");
			return responseJsonInString;
		} catch (Exception e){
			return responseJsonInString;
		}
	}
	
	/**
	 * Posts a ReturnedOrderItemWrapper to /InsertCancellation; null checks, cleaning and failure
	 * returns match saveCompositeOrderREST.
	 */
	public static String deleteCompositeOrderREST(ReturnedOrderItemWrapper returnedOrderWrapper, String sessionID, String ipAdress, int ipPort){
		if (sessionID == null)
			return null;
		
		if (returnedOrderWrapper == null)
			return null;
		
		// REST request
		ReturnedOrderItemWrapper requestObj = returnedOrderWrapper;
		String jsonInString = new Gson().toJson(requestObj);
		String restServerURL = "http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/InsertCancellation"
				+ "?me=" + sessionID;
		String responseJsonInString = "";
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(restServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			responseJsonInString = responseJsonInString.replace("null", "");
			return responseJsonInString;
		} catch (Exception e){
			return responseJsonInString;
		}
	}
	
	
	/* ******************************************* PRINT on Zentral-PC ******************************************** */

	/**
	 * GET-Request, um REST-command: printUserReport auszufuehren.
	 * 
	 * @param loggedUserPassword
	 * @param ipAdress - IP-adresse vom REST Server
	 * @param ipPort - port
	 * @return String
	 */
	public static String printRESTXPayment(String loggedUserPassword, String ipAdress, int ipPort) {
		// Session-Id holen
		String sessionID = getUserRESTSession(loggedUserPassword, ipAdress, ipPort);
		// REST-command: printUserReport ausfuehren
		return sendPrintRESTXPayment(sessionID, ipAdress, ipPort);
	}

	/**
	 * GET-Request, um REST-command: printUserReport auszufuehren.
	 * 
	 * @param sessionID - String
	 * @param ipAdress - IP-adresse vom REST Server
	 * @param ipPort - port
	 * @return String
	 */
	private static String sendPrintRESTXPayment(String sessionID, String ipAdress, int ipPort) {
		// A null session, as produced when the password is null, stops here with null; otherwise
		// the request is sent even when the session text is empty.
		if (sessionID == null)
			return null;
		
		String jsonInString = "";
		// GET to /printUserReport with local=true and the session in the query; the body argument
		// is the empty string.
		String insikaServerURL = 
				"http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/printUserReport"
				+ "?&local=true&me=" + sessionID;
		String responseString = "";
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(insikaServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_GET);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseString = httpURLConnection.getResponseContent();
			responseString = responseString.replace("null", "");
			responseString = responseString.replace("\"", "");
		} catch (Exception e) {
		}
		// Exceptions are swallowed above, so this returns the text reached so far: "" if nothing
		// was read, null if getResponseContent gave null.
		return responseString;
	}
	
	/**
	 * GET-Request, um REST-command: executePull auszufuehren.
	 * 
	 * @param loggedUserPassword
	 * @param ipAdress - IP-adresse vom REST Server
	 * @param ipPort - port
	 * @return String
	 */
	public static String printRESTZPayment(String loggedUserPassword, String ipAdress, int ipPort) {
		// Session-Id holen
		String sessionID = getUserRESTSession(loggedUserPassword, ipAdress, ipPort);
		// REST-command: executePull ausfuehren
		String returnValue = sendPrintRESTZPayment(sessionID, ipAdress, ipPort);
		
		// Two requests run in sequence, a login for a fresh session and then the executePull call;
		// the session is not reused or ended here.
		return returnValue;
	}

	/**
	 * GET-Request, um REST-command: executePull auszufuehren.
	 * 
	 * @param sessionID - String
	 * @param ipAdress - IP-adresse vom REST Server
	 * @param ipPort - port
	 * @return String
	 */
	private static String sendPrintRESTZPayment(String sessionID, String ipAdress, int ipPort) {
		// Same flow as sendPrintRESTXPayment, but the GET goes to /executePull.
		if (sessionID == null)
			return null;

		String jsonInString = "";
		String insikaServerURL = 
				"http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/executePull"
				+ "?&local=true&me=" + sessionID;
		String responseString = "";
		
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(insikaServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_GET);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseString = httpURLConnection.getResponseContent();
			responseString = responseString.replace("null", "");
			responseString = responseString.replace("\"", "");
		} catch (Exception e) {
		}
		// Returns "" when the request failed before a response was read; otherwise the cleaned
		// text.
		return responseString;
	}
	
	/* ***************************************** PRINT on Zentral-PC - END ******************************************* */
	
	/* *************************************** SEND/PRINT BON on Zentral-PC ***************************************** */

	public static String sendBonREST(Bon bon, String sessionID, String ipAdress, int ipPort){
		// Convenience overload that passes noPrintBonOnServer as true and both receipt flags as
		// false.
		return sendBonREST(bon, sessionID, ipAdress, ipPort, true, false, false);
	}
	
	public static String sendBonREST(Bon bon, String sessionID, String ipAdress, int ipPort, 
			boolean noPrintBonOnServer, boolean printAllowanceReceipt, boolean printShipmentReceipt){
		// Returns null without a request if either the session or the bon is null.
		if (sessionID == null)
			return null;
		
		if (bon == null)
			return null;
		
		// REST request
		ReceiptWrapper requestObj = getReceiptWrapperFromBon(bon, 
				noPrintBonOnServer, printAllowanceReceipt, printShipmentReceipt);
		// The whole receipt built by getReceiptWrapperFromBon goes as one JSON body to
		// /ExecuteReceipt.
		String jsonInString = new Gson().toJson(requestObj);
		String insikaServerURL = "http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/ExecuteReceipt"
				+ "?me=" + sessionID;

		String responseJsonInString = "";
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(insikaServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			responseJsonInString = responseJsonInString.replace("null", "");
			// Cleaned like the login reply, so the caller gets bare text without quotes.
			responseJsonInString = responseJsonInString.replace("\"", "");
			return responseJsonInString;
		} catch (Exception e){
			return responseJsonInString;
		}
	}
	
	/**
	 * Assembles the receipt body from three views of the bon. The paid order passes through
	 * ProductOrderItemConverter and then RESTWrapperBeansConverter. The order precursors come from
	 * the bon's single list, converted together with its table ID and name. The products come from
	 * getSoldProductsList. The three flags and the shipping address are copied straight in. Being
	 * public, it can build a body without sending anything.
	 */
	public static ReceiptWrapper getReceiptWrapperFromBon(Bon bon, 
			boolean noPrintBonOnServer, boolean printAllowanceReceipt, boolean printShipmentReceipt){
		
		ReceiptWrapper receiptWrapper = new ReceiptWrapper();
		
		// The bon is first turned into a PaidOrders bean, and only that bean feeds the order
		// wrapper.
		PaidOrders paidOrders = ProductOrderItemConverter.convertBonToPaidOrders(bon);
		PaidOrdersWrapper paidOrdersWrapper = RESTWrapperBeansConverter
				.convertPaidOrdersToPaidOrdersWrapper(paidOrders);

		// Table ID and name are handed to the converter alongside the single list, since the list
		// alone does not carry them to the composite orders.
		List<CompositeOrderWrapper> compositeOrderWrapperList = RESTWrapperBeansConverter
				.convertSoldProductListToCompositeOrderWrapperList(
						bon.getSoldProductsSingeleList(), bon.getTableId(), bon.getTableName());
		
		List<SoldProductWrapper> soldProductWrapperList = RESTWrapperBeansConverter
				.convertSoldProductListToSoldProductWrapperList(bon.getSoldProductsList());
		
		
		receiptWrapper.setOrder(paidOrdersWrapper);
		receiptWrapper.setOrderPrecursors(compositeOrderWrapperList);
		receiptWrapper.setOrderProducts(soldProductWrapperList);
		
		receiptWrapper.setNoPrint(noPrintBonOnServer);
		receiptWrapper.setAllowanceReceipt(printAllowanceReceipt);
		receiptWrapper.setShipmentReceipt(printShipmentReceipt);
		
		receiptWrapper.setShipmentAddress(bon.getCustomerShippingAdress());
		
		return receiptWrapper;
	}
	
	/* *********************************** SEND/PRINT BON on Zentral-PC - END *************************************** */
	
	/**
	 * POST-Request, um Ein- & Aus- Buchungen an Zentral zu senden.
	 * 
	 * @param inputOutputWrapper
	 * @param ipAdress
	 * @param ipPort
	 * @return true if saving was successful
	 */
	public static boolean sendInputOutputReceiptREST(InputOutputReceiptWrapper inputOutputWrapper,
			String ipAdress, int ipPort){
		// Needs no session, as the URL has no me parameter; a null wrapper gives false without a
		// request.
		if (inputOutputWrapper == null)
			return false;
		
		// REST request
		InputOutputReceiptWrapper requestObj = inputOutputWrapper;
		String jsonInString = new Gson().toJson(requestObj);
		String insikaServerURL = 
				"http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/InputOutputReceipt";
		String responseJsonInString = "";
		// Stays false unless a matching reply arrives; every error path returns it as it stands.
		boolean saveFlag = false;
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(insikaServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			
			// A null response skips the cleaning and leaves the result false.
			if (responseJsonInString != null){
				responseJsonInString = responseJsonInString.replace("null", "");
				// After cleaning, the reply is trimmed, lower-cased and compared with true; a body
				// of "True" with quotes and a trailing newline becomes True, then true, so the
				// result is true, while 1 or ok give false.
				responseJsonInString = responseJsonInString.replace("\"", "");

				// flag == true??
				if (responseJsonInString.trim().toLowerCase().equals("true")){
					saveFlag = true;
				}
			}
			
			return saveFlag;
		} catch (Exception e){
			return saveFlag;
		}
	}
	
	/**
	 * POST-Request, um eine Abrechnung mit EC-Kassegerät durchzuführen.
	 * 
	 * @param ecContainerWrapper
	 * @param ipAdress
	 * @param ipPort
	 * @return EcrZvtResponseWrapper
	 */
	public static EcrZvtResponseWrapper sendPrepareEcPaymentREST(EcContainerWrapper ecContainerWrapper, 
			String ipAdress, int ipPort){
		// A null container returns null without a request; no session is used for this call.
		if (ecContainerWrapper == null){
			return null;
		}

		// REST request
		EcContainerWrapper requestObj = ecContainerWrapper;
		String jsonInString = new Gson().toJson(requestObj);
		String insikaServerURL = 
				"http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/PrepareEcPayment";
		String responseJsonInString = "";
		EcrZvtResponseWrapper ecrZvtResponse = null;
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(insikaServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			httpURLConnection.setContentType("application/json");
			// Only this request sets a read timeout, 300000, on the connection.
			httpURLConnection.setReadTimeOut(300000);
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			
			if (responseJsonInString != null){
				// The reply is reshaped before parsing: null text, quotes and spaces are removed,
				// and empty values are filled with 0.
				responseJsonInString = responseJsonInString.replace("null", "");
				responseJsonInString = responseJsonInString.replace("\"", "");
				responseJsonInString = responseJsonInString.replace("  ", "");
				responseJsonInString = responseJsonInString.replace(" ", "");
				// After the spaces go, a field that held null is left as a colon followed by a
				// comma or closing brace, and a 0 is put in. Trace: a body with fields a null and
				// b "x" loses null, quotes and spaces to {a:,b:x}, then becomes {a:0 ,b:x}. The
				// lenient reader then accepts the unquoted names and values. A last field a null
				// becomes {a:0}.
				responseJsonInString = responseJsonInString.replace(":,", ":0 ,");
				responseJsonInString = responseJsonInString.replace(":}", ":0}");
				
				JsonReader reader = new JsonReader(new StringReader(responseJsonInString));
				reader.setLenient(true);
				Gson gson = new Gson();
				java.lang.reflect.Type ecrZvtResponseType = new TypeToken<EcrZvtResponseWrapper>() {}.getType();
				// Unlike the other parsing calls, a parse error is not caught locally; it reaches
				// the outer catch, which logs it.
				ecrZvtResponse = gson.fromJson(reader, ecrZvtResponseType);
			}
			
			return ecrZvtResponse;
		} catch (Exception e){
			// The response text reached so far is appended to the EC ZVT error log file named in
			// Constants, then null is returned.
			CommunicateModul.appendToLog("response "+responseJsonInString, Constants.EC_ZVT_ERROR_LOG_FILE_NAME);
			
			return ecrZvtResponse;
		}
	}
	
	/**
	 * POST-Request, um den Status des User paltzieren.
	 * 
	 * @param sessionID - String
	 * @param newStatus - int
	 * @param ipAdress - IP-adresse vom REST Server
	 * @param ipPort - port
	 * @return true if status was set
	 */
	public static boolean setUserStatusByIDREST(String sessionID, int newStatus, 
			String ipAdress, int ipPort){
		// The status is sent as a bare decimal body, so newStatus 3 becomes the body 3, not a JSON
		// object.
		String jsonInString = ""+newStatus;
		
		String insikaServerURL = "http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/SetUserStatus"
				+ "?me=" + sessionID;
		String responseJsonInString = "";
		boolean saveFlag = false;
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(insikaServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			
			// True only when the cleaned reply trims and lower-cases to true, the same test as in
			// sendInputOutputReceiptREST; a null reply or any error gives false.
			if (responseJsonInString != null){
				responseJsonInString = responseJsonInString.replace("null", "");
				responseJsonInString = responseJsonInString.replace("\"", "");

				// flag == true??
				if (responseJsonInString.trim().toLowerCase().equals("true")){
					saveFlag = true;
				}
			}
			
			return saveFlag;
		} catch (Exception e){
			return saveFlag;
		}
	}
	
	/**
	 * Posts the settings to /SaveSpecificConfig under the session; a null session or wrapper
	 * returns null without a request.
	 */
	public static String saveSettingsParameterREST(SettingsParameterWrapper settingsWrapper, 
			String sessionID, String ipAdress, int ipPort){
		if (sessionID == null)
			return null;
		
		if (settingsWrapper == null)
			return null;
		
		// REST request
		SettingsParameterWrapper requestObj = settingsWrapper;
		String jsonInString = new Gson().toJson(requestObj);
		String restServerURL = "http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/SaveSpecificConfig"
				+ "?me=" + sessionID;
		String responseJsonInString = "";
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(restServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			// Only the null text is removed; quotes are kept as in saveCompositeOrderREST.
			responseJsonInString = responseJsonInString.replace("null", "");
			return responseJsonInString;
		} catch (Exception e){
			return responseJsonInString;
		}
	}
	
	/**
	 * Looks up products by barcode. A null, empty or blank EAN returns null with no request. The
	 * EAN itself is the raw request body, not a JSON string, posted to /GetProductsByBarcode.
	 */
	public static ArrayList<ProductWrapper> getProductsListByEANREST(String EAN, String sessionID, 
			String ipAdress, int ipPort){
		if (EAN == null || EAN.trim().equals(""))
			return null;
		
		ArrayList<ProductWrapper> returnList = null;

		// REST request
		String jsonInString = EAN;
		String restServerURL = "http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/GetProductsByBarcode"
				+ "?me=" + sessionID;
		String responseJsonInString = "";
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(restServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			responseJsonInString = responseJsonInString.replace("null", "");
			
			JsonReader reader = new JsonReader(new StringReader(responseJsonInString));
			reader.setLenient(true);
			try {
				Gson gson = new Gson();
				// The target type is ArrayList of ProductWrapper, so the reply must be a JSON
				// array. An empty array parses to an empty list, while a parse or network error
				// leaves returnList null.
				java.lang.reflect.Type returnListType = new TypeToken<ArrayList<ProductWrapper>>() {}.getType();
				returnList = gson.fromJson(reader, returnListType);
			} catch (Exception e){
			}
			
			return returnList;
		} catch (Exception e){
			return returnList;
		}
	}
	
	/**
	 * Posts a PrintRequest to /print with no session parameter; a null request returns null, and
	 * the reply is cleaned of the null text and quotes.
	 */
	public static String printREST(PrintRequest requestObj,
			String ipAdress, int ipPort){
		if (requestObj == null)
			return null;
		
		String jsonInString = new Gson().toJson(requestObj);
		String insikaServerURL = 
				"http://" 
				+ ipAdress 
				+ ":" + ipPort
				+ "/print";
		String responseJsonInString = "";
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(insikaServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			while (!httpURLConnection.isResponseContentFlag()){
				DevicesUtil.Sleep(100);
			}
			responseJsonInString = httpURLConnection.getResponseContent();
			responseJsonInString = responseJsonInString.replace("null", "");
			responseJsonInString = responseJsonInString.replace("\"", "");
			return responseJsonInString;
		} catch (Exception e){
			return responseJsonInString;
		}
	}
}
