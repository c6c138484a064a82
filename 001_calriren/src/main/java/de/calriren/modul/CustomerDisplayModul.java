/*
 * Sends text and commands to a customer display and to an order preparation display. Each send
 * runs on a new thread, so the methods return before any data goes out, and two quick sends are
 * not guaranteed to arrive in call order. A blank configured address turns the matching feature
 * off.
 */
package de.calriren.modul;

import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.print.CustomerDisplay;
import de.calriren.print.PrintCustomerDisplayUtil;
import de.calriren.print.PrintToLocalPrinterUtil;

public class CustomerDisplayModul {
	private static final String LOG_TAG = "CustomerDisplayModul";
	private static final boolean PRINT_LOG = false;
	
	public static void startPrintCustomerDisplayThread(String serverIPORSerialPort, int serverPortORBoundRate, byte[] toSendData) {
		PrintToLocalPrinterUtil printCustomerDisplayThread = new PrintToLocalPrinterUtil(serverIPORSerialPort, toSendData);
		new Thread(printCustomerDisplayThread).start();
	}

	public static void startPrintCustomerNetDisplayThread(String serverIPORSerialPort, int serverPortORBoundRate, byte[] toSendData) {
		PrintCustomerDisplayUtil printCustomerDisplayThread = new PrintCustomerDisplayUtil(serverIPORSerialPort, serverPortORBoundRate, toSendData);
		new Thread(printCustomerDisplayThread).start();
	}

	/**
	 * Builds one payload that clears the display and then writes the message, so the old text is
	 * replaced rather than added to. An empty CUSTOMER_DISPLAY_SERVER_IP skips the send.
	 */
	public static void printCustomerDisplayMessage(String message) {
		if (Config.CUSTOMER_DISPLAY_SERVER_IP.equals("")) return;
		CustomerDisplay customerDisplay = new CustomerDisplay();
		customerDisplay.clearCustomerDisplay();
		customerDisplay.printText(message);
		startPrintCustomerDisplayThread (Config.CUSTOMER_DISPLAY_SERVER_IP, Config.CUSTOMER_DISPLAY_SERVER_PORT, customerDisplay.getBytes());
	}
	
	/**
	 * Accepts a null or blank address as disabled. The message gets the add command and end marker
	 * appended and is encoded with the platform default charset by getBytes().
	 */
	public static void sendAddNewOrderToPreparationList(String message) {
		if (Config.ORDERS_MOVEMENT_DISPLAY_SERVER_IP == null) return;
		if (Config.ORDERS_MOVEMENT_DISPLAY_SERVER_IP.trim().equals("")) return;
		
		message += Constants.ADD_TO_PREPARATION_LIST_COMMAND + Constants.END_COMMAND;
		startPrintCustomerNetDisplayThread (Config.ORDERS_MOVEMENT_DISPLAY_SERVER_IP, Config.ORDERS_MOVEMENT_SERVER_PORT, message.getBytes());
	}
	
	public static void clearCustomerDisplay(){
		if (Config.CUSTOMER_DISPLAY_SERVER_IP.equals("")) return;
		CustomerDisplay customerDisplay = new CustomerDisplay();
		customerDisplay.clearCustomerDisplay();
		startPrintCustomerDisplayThread (Config.CUSTOMER_DISPLAY_SERVER_IP, Config.CUSTOMER_DISPLAY_SERVER_PORT, customerDisplay.getBytes());
	}
}
