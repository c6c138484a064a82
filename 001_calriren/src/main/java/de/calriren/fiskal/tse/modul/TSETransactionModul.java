/*
 * Checks whether a fiscal TSE is ready by posting init settings from Config as JSON to an HTTP
 * server and parsing the JSON reply into a status bean. isTSEOK calls checkTSE at most twice, with
 * a five second pause between the calls. checkTSE chooses the Swissbit endpoint or the plain
 * endpoint based on Config.TSE_SWISSBIT. Both endpoints receive the same TSEInit body from
 * makeTSEInitBeanFromConfig. Any exception while sending or parsing leaves the result null, and
 * checkTSE treats null as not ready.
 */
package de.calriren.fiskal.tse.modul;

import com.google.gson.Gson;

import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.fiskal.tse.bean.TSEInit;
import de.calriren.fiskal.tse.bean.TSEStatus;
import de.calriren.fiskal.tse.bean.TSEWORMStatus;
import de.calriren.util.DevicesUtil;
import de.calriren.util.HttpURLConnectionUtils;

public class TSETransactionModul {
	
	private static final String LOG_TAG = "TSETransactionModul";
	private static final boolean PRINT_LOG = false;
	
	public static final String TseSeparator = "^"; // "^" ASCII 94
	public static final String TseTaxSeparator = "_"; // "_" ASCII 95
	public static final int MIN_TSE_INIT_STRING_LENGTH = 37; 
	

	/**
	 * Returns true on the first successful check. Otherwise it sleeps 5000 ms and returns whatever
	 * a second check gives, so a failing TSE blocks the caller for at least five seconds plus the
	 * time of both requests.
	 */
	public static boolean isTSEOK() {		
		//First check
		if (checkTSE()) {
			return true;
		}
		
		//Second check after 5 sec
    	DevicesUtil.Sleep(5000);
    	
    	return checkTSE();
	}
	
	public static boolean checkTSE() {
		// If the TSE is not marked as initialised, the check passes without sending any request.
		if (Config.TSE_INITIALIZED == false) {
			return true;
		}
		
		if (Config.TSE_SWISSBIT == true) {
			TSEWORMStatus tseWormStatus = initWORMTSE(Constants.SERVER_IP, Constants.POSDEVICE_SERVER_PORT);
			// A Swissbit reply counts as success only when it is non-null and its Exception field
			// equals the empty string.
			if (tseWormStatus == null || !tseWormStatus.Exception.equals("")) {
				return false;
			}
		} else {
			TSEStatus tseStatus = initTSE(Constants.SERVER_IP, Constants.POSDEVICE_SERVER_PORT);
			// For the plain endpoint, success depends on the reply's own isOK() verdict.
			if (tseStatus == null || !tseStatus.isOK()) {
				return false;
			}
		}

		return true;
	}
	
	/**
	 * Posts the TSEInit JSON to /tseInit on the given host and port and returns the parsed
	 * TSEStatus. Returns null if the request or the parsing throws, because the catch block
	 * discards the exception.
	 */
	public static TSEStatus initTSE(String ipAdress, int ipPort) {
		//local bean
		TSEInit TSEInitBean = makeTSEInitBeanFromConfig();
		
		String tseServerURL = "http://" + ipAdress + ":" + ipPort + "/tseInit";
		TSEStatus timStatusResponse = null;
		
		String jsonInString = new Gson().toJson(TSEInitBean);
		
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(tseServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			//Ждем ответа
			while (!httpURLConnection.isResponseContentFlag()) {
				DevicesUtil.Sleep(100);
			}
			//Получаем ответ
			String responseJsonInString = httpURLConnection.getResponseContent();
			//Удаляем кривой символ
			responseJsonInString = responseJsonInString.replace("null{", "{");
			
			timStatusResponse = new Gson().fromJson(responseJsonInString, TSEStatus.class);
			
		} catch (Exception e) {
		}
		
		return timStatusResponse;
	}
	
	/**
	 * Follows the same flow as initTSE but targets /swissBitInit and parses the reply into
	 * TSEWORMStatus.
	 */
	public static TSEWORMStatus initWORMTSE(String ipAdress, int ipPort) {
		//local bean
		TSEInit TSEInitBean = makeTSEInitBeanFromConfig();
		
		String tseServerURL = "http://" + ipAdress + ":" + ipPort + "/swissBitInit";
		TSEWORMStatus timStatusResponse = null;
		
		String jsonInString = new Gson().toJson(TSEInitBean);
		
		try {
			HttpURLConnectionUtils httpURLConnection = new HttpURLConnectionUtils(tseServerURL, jsonInString);
			httpURLConnection.setRequestMethod(HttpURLConnectionUtils.REQUEST_METHOD_POST);
			// Sets an 80000 ms read timeout before start(). initTSE sets no read timeout.
			httpURLConnection.setReadTimeOut(80000);
			
			httpURLConnection.setContentType("application/json");
			
			httpURLConnection.start();
			//Ждем ответа
			while (!httpURLConnection.isResponseContentFlag()) {
				DevicesUtil.Sleep(100);
			}
			//Получаем ответ
			String responseJsonInString = httpURLConnection.getResponseContent();
			//Удаляем кривой символ
			responseJsonInString = responseJsonInString.replace("null{", "{");
			
			timStatusResponse = new Gson().fromJson(responseJsonInString, TSEWORMStatus.class);
			
		} catch (Exception e) {
		}
		
		return timStatusResponse;
	}
	
	/**
	 * Converts the PINs and PUKs to ASCII byte arrays and copies the client id, device path and
	 * Swissbit flag from Config. If any step throws, the fields after it keep their TSEInit
	 * defaults, and the partly filled bean is still returned.
	 */
	public static TSEInit makeTSEInitBeanFromConfig() {
		TSEInit tseInitBean = new TSEInit(); 
		try {
			tseInitBean.setAdminPin(Config.TSE_ADMIN_PIN.getBytes("ASCII"));
			tseInitBean.setAdminPuk(Config.TSE_ADMIN_PUK.getBytes("ASCII"));
			tseInitBean.setTimeAdminPin(Config.TSE_TIME_ADMIN_PIN.getBytes("ASCII"));
			tseInitBean.setTimeAdminPuk(Config.TSE_TIME_ADMIN_PUK.getBytes("ASCII"));
			tseInitBean.setClientId(Config.TSE_CLIENT_ID); 
			tseInitBean.setDevicePath(Config.TSE_PATH);
			tseInitBean.setSwissbitTSE(Config.TSE_SWISSBIT);
		} catch (Exception e) {}
		
		return tseInitBean;
	}
}
