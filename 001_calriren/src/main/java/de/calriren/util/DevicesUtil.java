/*
 * Gathers host details: screen size from the AWT toolkit, selected system properties, a MAC
 * address, an IPv4 address, and the address seen from outside. getEnveroumentValuesString joins
 * these into one line per item, along with a hardware key made by encrypting two characters of the
 * MAC string. shutdown sends the operating system's power-off command. Lookup failures are
 * swallowed, and the method returns its starting value ("", "UNKNOWN").
 */
package de.calriren.util;

import de.calriren.config.Config;
import de.calriren.config.Constants;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;

public class DevicesUtil {

	final static private String LOG_TAG = "DevicesUtil";
	final static private boolean PRINT_LOG = false;
	
	/**
	 * An InterruptedException is caught and dropped, so the caller cannot tell that the sleep
	 * ended early.
	 */
	public static void Sleep (long sleepTime){
		try{
			Thread.sleep(sleepTime);
		}catch (InterruptedException ex){}
	}
	
	/**
	 * Ermittelt die aktuelle Hoehe des Bildschirmes
	 * @return Hoehe in Pixeln
	 */
	public static int getDisplayHeight (){
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		int height = (int) screenSize.getHeight();
		return height;
	}
	
	/**
	 * Ermittelt die aktuelle Breite des Bildschirmes
	 * @return Breite in Pixeln
	 */
	public static int getDisplayWidth (){
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();  
		int width = (int) screenSize.getWidth();
		return width;
	}

	public static String getEnveroumentValuesString(){
		String systemInfoText = "";
		String[] propertysNameArray = {"os.arch", "os.name", "user.home", "user.timezone", "user.name", "user.language", "sun.desktop", "sun.cpu.isalist", "java.version"};
		
		for(int i = 0; i < propertysNameArray.length; i++){
			// System.getProperty returns null for an absent property, which is appended as the
			// text "null".
			systemInfoText += propertysNameArray[i] + ": " + System.getProperty(propertysNameArray[i]) + Constants.LINE_END;
		}
		systemInfoText += "MAC:" + getMacAdressString() + Constants.LINE_END;
		systemInfoText += "IP:" + getIP4AdressString() + Constants.LINE_END;
		// The display line uses the Constants values rather than calling getDisplayWidth and
		// getDisplayHeight.
		systemInfoText += "Display:" + Constants.DISPLAY_WIDTH + " x " + Constants.DISPLAY_HIGHT + Constants.LINE_END;
		systemInfoText += "Hardware ID:" + getSystemKey() + Constants.LINE_END;
		
		Date now = DateUtils.getNowDate();
		// Prints the shifted millisecond value from DateUtils followed by its formatted form.
		systemInfoText += "Time:" + now.getTime() + " " + DateUtils.getFormatedString(now, Config.BON_DATE_FORMAT) + Constants.LINE_END;
		
		return systemInfoText;
	}
	
	public static String getSystemKey(){
		String systemKey = "";
		try{
			String systemKeyPlain = "";
			systemKeyPlain = getMacAdressString();
			// The MAC string has the form "00-1A-2B-...", so characters 2 to 3 are the first
			// separator and the next digit, here "-1". An empty MAC string throws at this point,
			// leaving systemKey empty.
			systemKeyPlain = systemKeyPlain.substring(2, 4);
					
			systemKey = CryptUtil.encryptText(systemKeyPlain, Constants.CRYPT_PASSWORD);
		}catch (Exception ex){}
		return systemKey;
	}
	
	public static String getIP4AdressString(){
		String ip4Address = "UNKNOWN";
		try{
			Enumeration<NetworkInterface> interfaces = 	NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iface = interfaces.nextElement();
                // filters out 127.0.0.1 and inactive interfaces
                if (iface.isLoopback() || !iface.isUp())
                    continue;

                Enumeration<InetAddress> addresses = iface.getInetAddresses();
                while(addresses.hasMoreElements()) {
                    InetAddress addr = addresses.nextElement();
                    
                    // IPv6 addresses are skipped. Each further IPv4 address overwrites the
                    // previous one, so the last one found across all active non-loopback
                    // interfaces wins, or "UNKNOWN" is returned if none is found.
                    if (addr instanceof Inet6Address) continue;

                    ip4Address = addr.getHostAddress();
                }
            }
		}catch (Exception ex){}
		return ip4Address;
	}
	
	
	public static String getExternalAdressString(){
		String externalIP = "";
		try{
			URL whatismyip = new URL("http://checkip.amazonaws.com");
			// Only the first line of the public service's reply is read; any network failure
			// leaves the empty string.
			BufferedReader in = new BufferedReader(new InputStreamReader(whatismyip.openStream()));
			externalIP = in.readLine();
		}catch (Exception ex){}
		return externalIP;
	}
	
	public static String getMacAdressString(){
		String macAddress = ""; 
		try {
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			while (networkInterfaces.hasMoreElements()){
				NetworkInterface network = networkInterfaces.nextElement();

				// Loopback, virtual and point-to-point interfaces are skipped, and each later
				// qualifying interface overwrites earlier ones, so the result comes from the last
				// one enumerated.
				if (network != null && !network.isLoopback() && !network.isVirtual() && !network.isPointToPoint()) {
					byte[] mac = network.getHardwareAddress();
					if (mac == null) {
						continue;
					}
					StringBuilder macAddr = new StringBuilder();
					for (int i = 0; i < mac.length; i++) {
						// Each byte becomes two upper-case hex digits, with negative bytes taken
						// as unsigned (-1 becomes "FF"), joined by "-" except after the last byte.
						macAddr.append(String.format("%02X%s", mac[i], (i < mac.length - 1) ? "-" : ""));
					}
					macAddress = macAddr.toString();
				}
			}
		}catch (Exception ex){}
		return macAddress;
	}

	public static void shutdown(){
		String shutdownCommand = "";
		String operatingSystem = System.getProperty("os.name");

		// os.name must match "Linux" or "Mac OS X" exactly, but only needs to contain "Windows".
		// Any other system leaves an empty command, and exec then throws, which is swallowed.
		if ("Linux".equals(operatingSystem) || "Mac OS X".equals(operatingSystem)){
			shutdownCommand = "/sbin/shutdown -h now";
		}else if (operatingSystem.contains("Windows")){
			shutdownCommand = "shutdown.exe -s -t 0";
		}

		try{
			Runtime.getRuntime().exec(shutdownCommand);
		}catch (Exception ex){}
	}
	
	public static String getDeviceID(){
		String result = "";
		try{
			result = getMacAdressString();
		}catch (Exception ex){}
		// getMacAdressString only ever returns a string, empty at worst, so trim always has a
		// value to work on.
		result = result.trim();
		return result;
	}

}
