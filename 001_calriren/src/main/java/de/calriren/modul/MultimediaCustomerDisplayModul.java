package de.calriren.modul;

import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.print.CustomerDisplay;
import de.calriren.print.PrintCustomerDisplayUtil;

/**
 * Dieses Modul stellt alle Fünktionaltäten rund Multimedia Customer Display zur Verügung
 */
public class MultimediaCustomerDisplayModul {
    private static final String LOG_TAG = "MultimediaCustomerDisplayModul";
    private static final boolean PRINT_LOG = false;

    /**
     * Startet einen Print-Thread zum Ausdrucken auf Customer Display
     * 
     * @param serverIPORSerialPort Server-IP oder Serial Port Name
     * @param serverPortORBoundRate Serverport for IP-Drucker ODER BoundRate für Serial Port
     * @param toSendData zu sendende Daten
     */
    public static void startPrintCustomerDisplayThread(String serverIPORSerialPort, int serverPortORBoundRate, byte[] toSendData) {
        // Every call starts its own thread and returns at once. Consecutive sends are therefore
        // not ordered against each other, and send errors never reach the caller.
        PrintCustomerDisplayUtil printCustomerDisplayThread = new PrintCustomerDisplayUtil(serverIPORSerialPort, serverPortORBoundRate, toSendData);
        new Thread(printCustomerDisplayThread).start();
    }

    /**
     * Gibt einen Infotext an Customer Display auus
     * 
     * @param message Infotext
     */
    public static void printMultimediaCustomerDisplayMessage(String message) {
        // If no server IP is configured (null or blank), nothing is sent and nothing is reported.
        if ((Config.MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_IP == null) || (Config.MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_IP.trim().equals(""))) {return;}
        
        CustomerDisplay image = new CustomerDisplay();
        // The message is sent exactly as given. Unlike the other two methods, no separators, line
        // end or packet end are added.
        image.printText(message);
        startPrintCustomerDisplayThread(Config.MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_IP, Config.MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_PORT, image.getBytes());        
    }
    
    
    /**
     * Gibt einen Infotext an Customer Display auus mit Storno Text
     */
    public static void clearMultimediaCustomerDisplay() {
        if ((Config.MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_IP == null) || (Config.MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_IP.trim().equals(""))) {return;}
        // Packet layout: "1", label, value and "0", each followed by the separator, then the line
        // end and the packet end. Here the value is empty, so with separator S the packet starts
        // "1S" "Storno" "SS" "0S".
        String sb = "1"+Constants.MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR+"Storno"+
        Constants.MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR+Constants.MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR+
        0+
        Constants.MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR+Constants.MULTIMEDIA_CUSTOMER_DISPLAY_LINEEND+Constants.MULTIMEDIA_CUSTOMER_DISPLAY_PAKETEND;
        CustomerDisplay image = new CustomerDisplay();
        image.printText(sb);
        startPrintCustomerDisplayThread(Config.MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_IP, Config.MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_PORT, image.getBytes());        
    }
    
    /**
     * Gibt einen Infotext an Customer Display auus mit Bon Nummer
     */
    public static void printMultimediaCustomerDisplayBonNumber(String bonNumber) {
        if ((Config.MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_IP == null) || (Config.MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_IP.trim().equals(""))) {return;}
        // Same layout as the Storno packet, with "Bon" as the label and the bon number as the
        // value. A null bonNumber is concatenated as the text "null".
        String sb = "1"+Constants.MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR+"Bon"+
        Constants.MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR+bonNumber+
        Constants.MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR+0+
        Constants.MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR+Constants.MULTIMEDIA_CUSTOMER_DISPLAY_LINEEND+Constants.MULTIMEDIA_CUSTOMER_DISPLAY_PAKETEND;
        CustomerDisplay image = new CustomerDisplay();
        image.printText(sb);
        startPrintCustomerDisplayThread(Config.MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_IP, Config.MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_PORT, image.getBytes());        
    }
    
    
}
