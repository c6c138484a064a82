package de.calriren.modul;

import de.calriren.bean.PrinterDriver;
import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTModul;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.util.ArrayList;

/**
 * Das Modul liest PrinterDrivers aus der DB ein
 * 
 */
public class PrinterDriversModul {
	
	/** Der Tag fuer das LogCat. */
	private static final String LOG_TAG = "PrinterDriversModul";
	
	/** Soll ueberhaupt geloggt werden? */
	private static final boolean PRINT_LOG = false;
	
	/**
	 * Liest ein komplerte Liste von allen PrintersDriver aus der DB ein
	 * 
	 * @return Liste von allen PrinterDriver
	 */
	public static ArrayList<PrinterDriver> getAllPrinterDriversFromDB() {
		
		// Bereits im Speicher vorhandene PrinterDrivers bevorzugen
		if (MemoryDBModul.ALL_DB_PRINTER_DRIVERS != null && MemoryDBModul.ALL_DB_PRINTER_DRIVERS.size() > 0) {
			// The cached list is returned by reference. An empty or null cache falls through to a
			// server read.
			return MemoryDBModul.ALL_DB_PRINTER_DRIVERS;
		}
		
		ArrayList<PrinterDriver> printerDriverList = RESTWrapperBeansConverter.convertPrinterDriverWrapperListToPrinterDriverList(RESTModul.getRESTPrinterDriversList(Constants.SERVER_IP, Constants.REST_SERVER_PORT));
		
		return printerDriverList;
	}
	
	
	/**
	 * Liest alle PrinterDriver aus der DB
	 * 
	 * @return 
	 */
	public static ArrayList<PrinterDriver> getAllPrinterDrivers() {
		ArrayList<PrinterDriver> printerDriverList = getAllPrinterDriversFromDB();

		return printerDriverList;
	}
	
	
	
	/**
	 * Liefert alle Namen von den PrinterDrivers in einer Liste als String Array zurueck
	 * 
	 * @return String Array alle Namen von den PrinterDrivers
	 */
	public static String[] getAllPrinterDriverNamesArray() {
		return getPrinterDriverNamesArrayFromPrinterDrivers(getAllPrinterDrivers());
	}
	
	/**
	 * Filtert aus einer Liste von PrinterDrivers Namen in einer Liste als String Array zurueck
	 * 
	 * @param  printerDriverList
	 * @return String Array alle Namen von der uebergebenen Liste von PrinterDrivers
	 */
	public static String[] getPrinterDriverNamesArrayFromPrinterDrivers(ArrayList<PrinterDriver> printerDriverList) {
		
		int size = 0;
		if (printerDriverList != null) {
			size = printerDriverList.size();
		}
		// A null list gives an empty array. Otherwise the array keeps the list's size and
		// positions, and slots for null entries stay null.
		String[] printerDriverNames = new String[size];
		
		for (int i=0; i<size; i++) {
			PrinterDriver printerDriver = printerDriverList.get(i);
			if (printerDriver != null) {
				printerDriverNames[i] = printerDriver.getPrinterName();
			}
		}
		return printerDriverNames;
	}
		
	/**
	 * Liefert einen PrinterDriver aus der DB anhand seiner ID zurueck
	 * 
	 * @param printerDriverId ID von PrinterDriver
	 * @return PrinterDriver oder null, falls dieser Drucker nicht vorhanden
	 */
	public static PrinterDriver getPrinterDriverById(int printerDriverId) {
		PrinterDriver printerDriver = null;
		
		ArrayList<PrinterDriver> allPrintersList = getAllPrinterDriversFromDB();
		
		// The list from getAllPrinterDriversFromDB is used directly. The first driver with a
		// matching id wins.
		int count = allPrintersList.size();
		for (int i=0; i<count; i++) {
			PrinterDriver item = allPrintersList.get(i);
			if (item != null && item.getPrinterId() == printerDriverId) {
				printerDriver = item;
				break;
			}
		}
		
		return printerDriver;
	}
	
	/**
	 * Liefert einen PrinterDriver aus der DB anhand seines Namens
	 * 
	 * @param printerDriverName Name von PrinterDriver
	 * @return PrinterDriver oder null, falls dieser Drucker nicht vorhanden
	 */
	public static PrinterDriver getPrinterDriverByName(String printerDriverName) {
		
		if (printerDriverName != null) {
			// The search name goes through StringsUtil.setSpicialChars before the exact equals
			// comparison. A null name is passed on unconverted.
			printerDriverName = StringsUtil.setSpicialChars(printerDriverName);
		}
		
		PrinterDriver printerDriver = null;
		
		ArrayList<PrinterDriver> allPrintersList = getAllPrinterDriversFromDB();
		
		int count = allPrintersList.size();
		
		for (int i=0; i<count; i++) {
			PrinterDriver item = allPrintersList.get(i);
			if (item != null && item.getPrinterName().equals(printerDriverName)) {
				printerDriver = item;
				break;
			}
		}
		
		return printerDriver;
	}
	
	/**
	 * Liefert einen PrinterDriver aus der DB anhand seiner ID zurueck
	 * 
	 * @param printerDriverId ID von PrinterDriver
	 * @return PrinterDriver oder null, falls dieser Drucker nicht vorhanden
	 */
	public static PrinterDriver getPrinterDriverById(String printerDriverId) {
		int intPrinterDriverId = ParserUtils.getIntFromString(printerDriverId);
		return getPrinterDriverById(intPrinterDriverId);
	}
	
	
	/**
	 * Liest die Anzahl aller PrintersDriver aus der DB ein.
	 * 
	 * @return Anzahl aller PrintersDriver in der DB
	 */
	public static int getPrinterDriverCount() {
		int printerDriversCount = 0;
		// Any exception while reading, including a null list, makes the count 0.
		try {
			printerDriversCount = getAllPrinterDriversFromDB().size();
		} catch (Exception e) {}
		
		return printerDriversCount;
	}
	
	/**
	 * Prueft die Struktur der PrinterDrivers; liefert immer true.
	 * @return
	 */
	public static boolean checkPrinterDriversStructur() {
		
		// No structure is checked here, so the result is always true.
		boolean checkTempFlag = true;
		
		return checkTempFlag;
	}
}
