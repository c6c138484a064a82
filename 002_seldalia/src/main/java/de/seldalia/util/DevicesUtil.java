package de.seldalia.util;

import de.calriren.config.Constants;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Date;
import java.util.Enumeration;

/**
 * 
 * The DevicesUtil class includes a number of common used static
 * functions to handle the connected devices
 *
 */
public class DevicesUtil {

	
	
	@SuppressWarnings("unused")
	private final static String LOG_TAG = "DevicesUtil";
	@SuppressWarnings("unused")
	private static final boolean PRINT_LOG = false;
	
	/**
	 * sleeps the current thread, interruptions are ignored
	 * 
	 * @param sleepTime
	 */
	public static void Sleep(long sleepTime) {
		try {
			// The interrupt is swallowed, so the thread's interrupted status stays cleared.
			Thread.sleep(sleepTime);
		} catch (InterruptedException e) {
			// nothing todo
		}
	}

	/**
	 * Returns the height of the users screen, in pixels.
	 * 
	 * @return display height in pixels.
	 */
	public static int getDisplayHeight() {		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int height = (int) screenSize.getHeight();   
		return height;
	}

	/**
	 * Returns the width of the users screen, in pixels.
	 * 
	 * @return display width in pixels.
	 */
	public static int getDisplayWidth() {		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int width = (int) screenSize.getWidth();   
		return width;
	}

	
	/**
	 * collects system properties, mac, ip, display size and time as text
	 * 
	 * @return
	 */
	public static String getEnveroumentValuesString() {
		
		String systemInfoText = "";
		
		String[] propertysNameArray = new String[] { "os.arch", "os.name",
				"user.home", "user.timezone", "user.name", "user.language",
				"sun.desktop", "sun.cpu.isalist", "java.version" };
		
		for (int i = 0; i < propertysNameArray.length; i++) {
			// A property that is not set is printed as "null".
			systemInfoText = systemInfoText + propertysNameArray[i] + ": "
					+ System.getProperty(propertysNameArray[i])
					+ Constants.LINE_END;
		}
		
		systemInfoText +=  "MAC:" + DevicesUtil.getMacAdressString() + Constants.LINE_END;
					
		systemInfoText +=  "IP:" + DevicesUtil.getIP4AdressString() + Constants.LINE_END;
					
		// Uses the configured Constants size, not the measured screen size.
		systemInfoText +=  "Display:" + Constants.DISPLAY_WIDTH+" x "+Constants.DISPLAY_HIGHT + Constants.LINE_END;
		
		Date now = DateUtils.getNowDate();
		
		// Prints the shifted millis from getNowTimeStamp first, then the formatted day.
		systemInfoText +=  "Time:" + now.getTime()+" "+DateUtils.getFormatedString(now, "dd.MM.yyyy") + Constants.LINE_END;
		
		return systemInfoText;
	}
	
	
	/**
	 * get ip if the current device
	 * 
	 * @return
	 */
	public static String getIP4AdressString() {

		String macAddressesString = "UNKNOWN";

		try {

			for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface
					.getNetworkInterfaces(); networkInterfaces
					.hasMoreElements();) {

				NetworkInterface eachnetworkInterface = networkInterfaces
						.nextElement();

				// Loopback interfaces and interfaces that are down are skipped.
				if (!eachnetworkInterface.isLoopback()) {
					if (eachnetworkInterface.isUp()) {
						for (Enumeration<InetAddress> enumIpAddr = eachnetworkInterface
								.getInetAddresses(); enumIpAddr
								.hasMoreElements();) {
							InetAddress addr = enumIpAddr.nextElement();
							// IPv6 addresses are skipped, so only IPv4 addresses can be returned.
							if (addr instanceof Inet6Address) {
								continue;
							}
							// Overwritten on each match, so the last qualifying address wins.
							// "UNKNOWN" remains when none is found.
							macAddressesString = addr.getHostAddress();
						}
					}
				}
			}

		} catch (Exception e) {

			// An error while enumerating returns whatever was found before it.
			return macAddressesString;
		}

		return macAddressesString;
	}
	
	/**
	 * get mac adress if the current device
	 * 
	 * @return
	 */
	public static String getMacAdressString() {

		String macAddressesString = "";

		try {

			for (Enumeration<NetworkInterface> networkInterfaces = NetworkInterface
					.getNetworkInterfaces(); networkInterfaces
					.hasMoreElements();) {

				NetworkInterface nextNetworkInterface = networkInterfaces
						.nextElement();

				if (nextNetworkInterface == null) {
					continue;
				}

				if (nextNetworkInterface.isLoopback()) {
					continue;
				}

				if (nextNetworkInterface.isVirtual()) {
					continue;
				}

				if (nextNetworkInterface.isPointToPoint()) {
					continue;
				}

				byte[] mac = nextNetworkInterface.getHardwareAddress();

				if (mac == null) {
					continue;
				}

				StringBuilder macAddr = new StringBuilder();
				for (int i = 0; i < mac.length; i++) {
					// Each byte becomes two uppercase hex digits, with hyphens in between, as in
					// 00-1A-2B-3C-4D-5E. Negative bytes print as their unsigned value, so -1 gives
					// FF.
					macAddr.append(String.format("%02X%s", mac[i],
							(i < mac.length - 1) ? "-" : ""));
				}

				// The last qualifying interface wins. Stays "" when no interface has a hardware
				// address.
				macAddressesString = macAddr.toString();
			}

		} catch (Exception e) {

			return macAddressesString;
		}

		return macAddressesString;
	}

	/**
	 * Windows / Unix (Mac OS X) start a new process
	 * to shoutdown the machine. For other os nothing will
	 * be done.
	 */
	public static void shutdown(){
		String shutdownCommand = "";
		String operatingSystem = System.getProperty("os.name");

		// Only these exact names match. For any other OS the command stays "", exec rejects it,
		// and the catch below turns the call into a no-op.
		if ("Linux".equals(operatingSystem) || "Mac OS X".equals(operatingSystem)) {
			shutdownCommand = "shutdown -h now";
		}
		else if (operatingSystem.contains("Windows")) {
			shutdownCommand = "shutdown.exe -s -t 0";
		}		
		try {
			Runtime.getRuntime().exec(shutdownCommand);
		} catch (Exception e) {
			// Nothing todo
		}
	}
	
	/**
	 * create device id
	 * @return
	 */
	public static String getDeviceID() {

		String result = "";

		try {

			result = getMacAdressString();
			
		} catch (Exception e) {
			
			// nothing do
		}

		// Never null here, because getMacAdressString returns "" when it finds nothing.
		result = result.trim();
		return result;
	}
}
