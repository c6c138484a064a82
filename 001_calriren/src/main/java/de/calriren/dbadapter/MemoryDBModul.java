/*
 * Keeps a static, in-memory copy of the program's tables and checks it. makeMemoryDB replaces each
 * list with what the matching module's getAll call returns. checkMemoryDB then reads those lists
 * and builds an HTML error message in CHECK_DB_ERROR_STRING, so it only reflects data from an
 * earlier makeMemoryDB. checkRESTServerConnection probes the REST server on its own, and
 * updateMemoryDBProductsConsisted reloads only the products.
 */
package de.calriren.dbadapter;

import de.calriren.bean.Area;
import de.calriren.bean.BarcodeFormat;
import de.calriren.bean.BarcodeFormatField;
import de.calriren.bean.BarcodeToProduct;
import de.calriren.bean.Categorie;
import de.calriren.bean.Customer;
import de.calriren.bean.Level;
import de.calriren.bean.ParkingSession;
import de.calriren.bean.PrinterDriver;
import de.calriren.bean.Product;
import de.calriren.bean.ProductAddition;
import de.calriren.bean.ProductSupplement;
import de.calriren.bean.SettingsParameter;
import de.calriren.bean.Tax;
import de.calriren.bean.User;
import de.calriren.config.Constants;
import de.calriren.modul.AreasModul;
import de.calriren.modul.BarcodeFormatFieldModul;
import de.calriren.modul.BarcodeFormatModul;
import de.calriren.modul.CategoriesModul;
import de.calriren.modul.CustomersModul;
import de.calriren.modul.LevelsModul;
import de.calriren.modul.ParkingSessionsModul;
import de.calriren.modul.PrinterDriversModul;
import de.calriren.modul.ProductAdditionsModul;
import de.calriren.modul.ProductSupplementModul;
import de.calriren.modul.ProductsModul;
import de.calriren.modul.SettingsParameterModul;
import de.calriren.modul.TaxesModul;
import de.calriren.modul.UsersModul;
import de.calriren.resources.RStrings;
import de.calriren.rest.bean.ConfigWrapper;
import de.calriren.rest.modul.RESTModul;

import java.util.ArrayList;

public class MemoryDBModul {

	private static final String LOG_TAG = "MemoryDBModul";
	private static final boolean PRINT_LOG = true;

	/**
	 * Collects the labels of empty required tables during checkMemoryDB, and holds the final HTML
	 * message once a check fails.
	 */
	public static String CHECK_DB_ERROR_STRING = "";

	/**
	 * Each list starts empty and is replaced rather than refilled by a load, so a reference kept
	 * to an earlier list still sees the old contents.
	 */
	public static ArrayList<User> ALL_DB_USERS = new ArrayList<User>();
	public static ArrayList<Area> ALL_DB_AREAS = new ArrayList<Area>();
	public static ArrayList<Level> ALL_DB_LEVELS = new ArrayList<Level>();
	public static ArrayList<ParkingSession> ALL_DB_PARKING_SESSIONS = new ArrayList<ParkingSession>();
	public static ArrayList<Categorie> ALL_DB_CATEGORIES = new ArrayList<Categorie>();
	public static ArrayList<Product> ALL_DB_PRODUCTS = new ArrayList<Product>();
	public static ArrayList<ProductSupplement> ALL_DB_PRODUCT_SUPPLEMENTS = new ArrayList<ProductSupplement>();
	public static ArrayList<ProductAddition> ALL_DB_PRODUCT_ADDITIONS = new ArrayList<ProductAddition>();
	public static ArrayList<BarcodeToProduct> ALL_DB_BARCODE_TO_PRODUCTS = new ArrayList<BarcodeToProduct>();
	public static ArrayList<Tax> ALL_DB_TAXES = new ArrayList<Tax>();
	public static ArrayList<PrinterDriver> ALL_DB_PRINTER_DRIVERS = new ArrayList<PrinterDriver>();
	public static ArrayList<BarcodeFormat> ALL_DB_BARCODE_FORMATS = new ArrayList<BarcodeFormat>();
	public static ArrayList<BarcodeFormatField> ALL_DB_BARCODE_FORMAT_FIELDS = new ArrayList<BarcodeFormatField>();
	public static ArrayList<SettingsParameter> ALL_DB_SETTINGS_PARAMETER = new ArrayList<SettingsParameter>();
	public static ArrayList<Customer> ALL_DB_CUSTOMERS = new ArrayList<Customer>();

	/**
	 * Loads all tables into the in-memory lists.
	 */
	public static boolean makeMemoryDB() {
		// An exception from any load outside the inner try stops the remaining loads and returns
		// false. Lists assigned before the failure keep their new data, and the later ones keep
		// their previous contents.
		try {

			ALL_DB_USERS = UsersModul.getAllUsers();
			ALL_DB_AREAS = AreasModul.getAllAreas();
			ALL_DB_LEVELS = LevelsModul.getAllLevels();
			ALL_DB_PARKING_SESSIONS = ParkingSessionsModul.getAllParkingSessions();
			ALL_DB_CATEGORIES = CategoriesModul.getAllCategories();
			ALL_DB_PRODUCTS = ProductsModul.getAllProducts();
			ALL_DB_PRODUCT_SUPPLEMENTS = ProductSupplementModul.getAllProductSupplements();
			ALL_DB_PRODUCT_ADDITIONS = ProductAdditionsModul.getAllProductAdditions();
			ALL_DB_TAXES = TaxesModul.getAllTaxes();
			ALL_DB_PRINTER_DRIVERS = PrinterDriversModul.getAllPrinterDrivers();
			ALL_DB_CUSTOMERS = CustomersModul.getAllCustomers();
			// A failure loading barcode formats or fields is swallowed, and the settings are still
			// loaded, so the method can still return true. If only the fields fail, the formats
			// are already updated.
			try {
				ALL_DB_BARCODE_FORMATS = BarcodeFormatModul.getAllBarcodeFormats();
				ALL_DB_BARCODE_FORMAT_FIELDS = BarcodeFormatFieldModul.getAllBarcodeFormatFields();
				
			} catch (Exception e) {
			}
			ALL_DB_SETTINGS_PARAMETER = SettingsParameterModul.getAllSettingsParameters();

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Checks that the required tables are not empty and collects the missing ones.
	 */
	public static boolean checkMemoryDB() {
		// Only the six lists below count as required; any of the other lists may be empty.
		try {

			// Test Users:
			if (ALL_DB_USERS == null || ALL_DB_USERS.size() == 0) {
				CHECK_DB_ERROR_STRING += "<br> - Benutzer";
			}

			// Test Settings:
			if (ALL_DB_SETTINGS_PARAMETER == null || ALL_DB_SETTINGS_PARAMETER.size() == 0) {
				CHECK_DB_ERROR_STRING += "<br> - Einstellungen";
			}

			// Test Categories:
			if (ALL_DB_CATEGORIES == null || ALL_DB_CATEGORIES.size() == 0) {
				CHECK_DB_ERROR_STRING += "<br> - Warengruppen";
			}

			// Test Products:
			if (ALL_DB_PRODUCTS == null || ALL_DB_PRODUCTS.size() == 0) {
				CHECK_DB_ERROR_STRING += "<br> - Artikel";
			}

			// Test Taxes:
			if (ALL_DB_TAXES == null || ALL_DB_TAXES.size() == 0) {
				CHECK_DB_ERROR_STRING += "<br> - MwSt";
			}

			// Test Printers:
			if (ALL_DB_PRINTER_DRIVERS == null || ALL_DB_PRINTER_DRIVERS.size() == 0) {
				CHECK_DB_ERROR_STRING += "<br> - Ger\u00e4te und Drucker";
			}

			// An empty string here means every required list had data. For example, with no users
			// and no taxes, the string holds the Benutzer and MwSt labels, each preceded by a line
			// break tag.
			if (CHECK_DB_ERROR_STRING.equals("")) {
				return true;
			} else {
				// Prefixes the RStrings error text and wraps everything in html tags, so that
				// HTML-aware Swing text shows one label per line.
				CHECK_DB_ERROR_STRING = "<html>"+RStrings.ERROR_CHECK_DATABASE + CHECK_DB_ERROR_STRING + "<br>"+"</html>";
				return false;
			}
		} catch (Exception e) {
			// An unexpected exception yields the same wrapped message, holding whatever labels
			// were collected up to that point.
			CHECK_DB_ERROR_STRING = "<html>"+RStrings.ERROR_CHECK_DATABASE + CHECK_DB_ERROR_STRING + "<br>"+"</html>";
			return false;
		}

	}

	public static boolean checkRESTServerConnection() {
		try {

			// Any exception from this call, such as a failed connection, is caught below and
			// reported as false.
			ConfigWrapper settingsConfig = RESTModul.getRESTConfigEntrys(Constants.SERVER_IP, Constants.REST_SERVER_PORT);

			// A null reply and an empty database version both mean there is no usable server; only
			// a non-empty version returns true.
			if (settingsConfig == null || settingsConfig.databaseVersion.equals("")) {
				return false;
			}

			return true;

		} catch (Exception e) {
			return false;
		}
	}

	public static void updateMemoryDBProductsConsisted() {
		try {
			// If this reload throws, the previous product list stays in place and the failure is
			// dropped.
			ALL_DB_PRODUCTS = ProductsModul.getAllProducts();
		} catch (Exception e) {
		}
	}

}
