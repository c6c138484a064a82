/*
 * Runnable that passes one byte array to a named local system printer through
 * PrintModul.printToSystemPrinter, so printing can run on a separate thread.
 */
package de.calriren.print;

import de.calriren.modul.PrintModul;

public class PrintToLocalPrinterUtil implements Runnable {

    private static final String LOG_TAG = PrintToLocalPrinterUtil.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    private String localSystemPrinterName = "";
    private byte[] toSendData;

    /**
     * The array is kept by reference, so any change the caller makes before run is printed.
     */
    public PrintToLocalPrinterUtil(String localSystemPrinterName, byte[] data) {
        this.localSystemPrinterName = localSystemPrinterName;
        this.toSendData = data;
    }

    /**
     * A null or empty printer name makes this a no-op. The data is passed on unchecked, and
     * printing exceptions are dropped, so callers get no failure signal.
     */
    public void run() {
        if (localSystemPrinterName == null || localSystemPrinterName.equals(""))
            return;

        try {
            PrintModul.printToSystemPrinter(localSystemPrinterName, toSendData);
        } catch (Exception e) {
        }
    }

    public String getLocalSystemPrinterName() {
        return localSystemPrinterName;
    }

    public void setLocalSystemPrinterName(String localSystemPrinterName) {
        this.localSystemPrinterName = localSystemPrinterName;
    }

    public byte[] getToSendData() {
        return toSendData;
    }

    public void setToSendData(byte[] toSendData) {
        this.toSendData = toSendData;
    }
}
