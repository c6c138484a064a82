/*
 * Holds the checks the till relies on. checkDate compares the latest paid orders with the current
 * time. isLocalLizenzed derives a key from the device's system key and compares it with the key
 * stored in a file. isOfficeLizenzed reads an activation flag from the settings, isServiceAlive
 * probes a TCP port, and isSinglePlaceVersion tests whether the server address is local.
 */
package de.calriren.modul;

import de.calriren.bean.PaidOrders;
import de.calriren.bean.SettingsParameter;
import de.calriren.config.Constants;
import de.calriren.util.CryptUtil;
import de.calriren.util.DateUtils;
import de.calriren.util.DevicesUtil;
import de.calriren.util.FileUtil;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;

public class CheckModul {

	private static final String LOG_TAG = CheckModul.class.getSimpleName();
	private static final boolean PRINT_LOG = false;

	/**
	 * True when there are no paid orders yet or the latest one is dated no later than two hours
	 * past now; a later date, or any exception such as a null date, gives false.
	 */
	public static boolean checkDate() {


		try {

			PaidOrders lastPaidOrders = PaymentModul.getLastPaidOrders();

			if(lastPaidOrders==null) {
				return true;
			}


			long timeNow = DateUtils.getNowTimeStamp() + (2 * 60 * 60 * 1000); // Zwei Stunden mehr als jetzt

			long lastPaidOrdersTime = lastPaidOrders.getDate().getTime();

			if(lastPaidOrdersTime<=timeNow) {
				return true;
			}

		}
		catch(Exception ex) {
			return false;
		}


		return false;
	}
	
	
	
	/*
	 * Lizenzschlüssel aus dem Gerätecode erzeugen
	 */
	public static String generateLizenzFromDeviceCode(String deviceCodeCrypted) {

		// SHA-1 of a fixed prefix joined to the device code, uppercased so the result compares as
		// the stored key expects.
		String key_sha = CryptUtil.SHA1("<LICENSE_SALT>"+deviceCodeCrypted);
		key_sha = key_sha.toUpperCase();

		String key_sha2 = "";
		// Keeps every second character starting at the first, so a 40-character hash becomes 20
		// characters.
		for(int i=0;i<key_sha.length();i+=2) {
			key_sha2 = key_sha2 + key_sha.substring(i, i+1);
		}

		String key_sha2minus = "";
		// Splits into groups of four joined by dashes; with 20 characters a dash follows i = 0, 4,
		// 8 and 12 but not 16, giving five groups.
		for(int i=0;i<key_sha2.length();i+=4) {
			key_sha2minus = key_sha2minus + key_sha2.substring(i, i+4);
			if(i<key_sha2.length()-4) {
				key_sha2minus = key_sha2minus + "-";
			}
		}

		return key_sha2minus;
	}

	public static String getSoftwareLizenzKey() {

		String softwareLizenzKeyCrupted = FileUtil.readFileAsString(Constants.BASE_DIR_PATH + Constants.LIZENZ_FILENAME_PATH);
	
		return softwareLizenzKeyCrupted;
	}


	public static boolean isLocalLizenzed() {


		String generatedCode = generateLizenzFromDeviceCode(DevicesUtil.getSystemKey());
		String lizenzCode = getSoftwareLizenzKey();

		// Case is ignored, so a stored key in lower case still matches the uppercase generated
		// key; a null stored key gives false.
		if(generatedCode!=null && lizenzCode!=null && generatedCode.toLowerCase().equals(lizenzCode.toLowerCase())) {
			return true;
		}
		
		return false;
	}

	public static boolean isOfficeLizenzed() {
	
		boolean activatedFlag = false;
		// A missing IS_ACTIVATED setting counts as not activated.
		SettingsParameter setting = SettingsParameterModul.getSettingsParameterByName("IS_ACTIVATED");
		if(setting!=null) {
			activatedFlag = setting.getSettingsBooleanValue();
		}
		
		return activatedFlag;
	}


	/*
	 * Prüfen ob der dienst auf einem Server verfügbar ist
	 */
	public static boolean isServiceAlive(String serviceServerIp,int port) {

		// Opens a plain TCP connection with a 200 ms timeout and closes it at once; a refused,
		// unresolvable or timed-out connection throws and gives false.
		try {
			SocketAddress serverAddr = new InetSocketAddress(serviceServerIp, port);
			Socket socket = new Socket();
			int timeoutMs = 200; // 0,2 Sekunden
			socket.connect(serverAddr, timeoutMs);
			socket.close();

			if(socket!=null) {
				return true;
			}

		}

		catch(Exception e) {
			return false;
		}	
		
		
	
		return false;
	}


	/*
	 * Läuft die Version mit einem Standplatz?
	 */
	public static boolean isSinglePlaceVersion(String serverIp) {

		if(serverIp!=null && !serverIp.trim().toLowerCase().equals("localhost") && !serverIp.trim().toLowerCase().equals("127.0.0.1")) {
			return false;
		}

		else {
			return true;
		}
	}



}
