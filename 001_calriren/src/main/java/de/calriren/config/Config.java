/*
 * Holds the point-of-sale program's settings as public static fields, each starting from a
 * compiled-in default. readConfig first loads every stored setting into a key-to-parameter map
 * through SettingsParameterModul. It then overwrites the fields one by one through typed getters,
 * which keep the current value whenever a key is absent, unreadable or carries a sentinel. After
 * that, calculateConfig derives receipt layout values from the printer line width and makes the
 * first stored parking session the default and active one. Other code reads and writes these
 * fields directly, with no locking, so values seen before readConfig runs are the defaults below.
 */
package de.calriren.config;

import de.calriren.bean.ParkingSession;
import de.calriren.bean.SettingsParameter;
import de.calriren.modul.ParkingSessionsModul;
import de.calriren.modul.SettingsParameterModul;
import de.calriren.resources.RStrings;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every member is static and nothing here creates an instance; any caller can reassign any field
 * as well as readConfig.
 */
public class Config {

	@SuppressWarnings("unused")
	private static final String LOG_TAG = "Config";
	@SuppressWarnings("unused")
	private final static boolean PRINT_LOG = false;

	/**
	 * Lookup table for the private getters, keyed by setting name; it starts empty and is replaced
	 * as a whole on each setConfigFromDB call. If the replacement is null, every lookup throws
	 * inside the getters' try blocks, and each field keeps its value.
	 */
	private static HashMap<String, SettingsParameter> settingsParameterHashMap = new HashMap<String, SettingsParameter>();

	/**
	 * Both product tax defaults are replaced from keys of the same names; the tax rate goes
	 * through getFloatValue, so 19 stays unless a stored float other than Float.MIN_VALUE exists.
	 */
	public static int PRODUCT_TAX_ID_DEFAULT_VALUE = 1;
	public static float PRODUCT_TAX_DEFAULT_VALUE = 19;

	// Aktive Session ID für den Start und der Name dazu
	public static int DEFAULT_AKTIVE_SESSION_ID = 0;
	/**
	 * calculateConfig replaces this name and DEFAULT_AKTIVE_SESSION_ID only when at least one
	 * parking session is stored; otherwise this text and ID 0 remain.
	 */
	public static String DEFAULT_AKTIVE_SESSION_NAME = RStrings.default_parkingsession_name;
	// Aktive Session ID
	public static int AKTIVE_SESSION_ID = 0;

	// Schlüssel mit denen die Konfiguration gelesen wird

	public static boolean NEED_LOGIN_WITH_PASSWORD = true; // Parameter kommt nicht aus der Datenbank
	/**
	 * From here on, a field whose key appears in setConfigFromDB is overwritten only when that key
	 * is stored; NEED_LOGIN_WITH_PASSWORD above is never read from the store.
	 */
	public static boolean REMEMBER_LAST_CATEGORIE_ON_START = true;
	public static boolean USE_PRINT_SPOOLER = false;

	public static boolean USE_USER_NAME_AS_PERSONALNAME = true;
	public static boolean USE_USER_LOGIN_AS_PERSONALNAME = false;
	public static String CASSE_NAME = "";
	public static boolean SHOW_PRODUCT_CONSISTED = true;
	public static boolean CHECK_PRODUCT_CONSISTED = true;
	public static boolean NO_ADD_PRODUCTS_BY_CONSISTED_MINUS = false;
	/**
	 * Read with getIntValue, so a stored Integer.MIN_VALUE is ignored and 1 stays.
	 */
	public static int MESSAGE_BY_PRODUCT_CONSISTED_LITTLE_AS = 1;
	public static boolean SHOW_ITEMS_ONLY_FROM_AKTIVE_USER = false;
	public static boolean SHOW_DISCOUNT_BUTTON = true;
	public static boolean SHOW_OTHER_PRODUCTS_BUTTON = true;
	/**
	 * Most SHOW_ button flags here are loaded from a DISABLE_ key with inverted sense, so a stored
	 * true hides the button; the others use a SHOW_ key of the same name directly.
	 */
	public static boolean SHOW_PRINT_LAST_BON_BUTTON = true;
	public static boolean SHOW_PRINT_LAST_BON_AND_BUSINESS_RECEIPT_BUTTON = true;
	public static boolean SHOW_PRINT_SINGLE_BON_PRODUCTS_BUTTON = true;
	public static boolean SHOW_EC_PAYMENT_BUTTON = true;
	public static boolean SHOW_NO_PRINT_BON_BUTTON = true;
	public static boolean SHOW_PRINT_BUSINESS_RECEIPT_BUTTON = true;
	public static boolean SHOW_SHIPPING_ADRESS_BUTTON = true;
	public static boolean SHOW_DELIVERY_NOTE_BUTTON = true;
	public static boolean SHOW_IN_HOUSE_BUTTON = true;
	public static boolean SHOW_XRESULTS_BUTTON = true;
	public static boolean SHOW_ZRESULTS_BUTTON = true;
	public static boolean SHOW_OPEN_CASHBOX_BUTTON = true;
	public static boolean SHOW_MONEY_INPUT_BUTTON = true;
	public static boolean SHOW_MONEY_OUTPUT_BUTTON = true;
	public static boolean SHOW_STORNO_BUTTON = true;
	public static boolean SHOW_SELECT_CUSTOMER_BUTTON = true;
	public static boolean SHOW_TEMP_RECEIPT_BUTTON = true;

	public static String CURRENCY_NAME = "";
	public static String OTHER_PRODUCTS_START_TEXT = RStrings.other_products_dialog_defaut_product_text;

	public static boolean SALDO_WITHOUT_PRINT_FUNCTION = false;
	public static boolean USE_CONDENCE_SALDO_PRODUCTS_FUNCTION = false;
	public static boolean PRINT_SALDO_SINGLE_PRODUCTS = false;

	public static boolean LOGOUT_AFTER_BON = false;

	public static boolean DEFAULT_IN_HOUSE = false;
	public static boolean DEFAULT_NOT_PRINT_BON = false;
	public static boolean DEFAULT_PRINT_SINGLE_BON = false;
	public static boolean DEFAULT_PRINT_DELIVERY_NOTE = false;
	public static boolean BON_COMMENT_IS_MANDATORY = false;
	public static boolean REDIRECT_BY_BON_TO_KASSE = false;

	// Nur zum Ausdruck
	public static int BON_PRODUCT_NAME_LENGTH = 30;
	/**
	 * Overwritten from key BON_NUMBER_LENGTH, while BON_PRODUCT_NAME_LENGTH above is not read from
	 * the store but recomputed in calculateConfig.
	 */
	public static int BON_NUMBER_LENGTH = 7;

	public static String BON_PRODUCT_FORMAT = RStrings.BON_PRODUCT_FORMAT;
	/**
	 * Five values per tax row: a one-character label, the rate followed by a literal percent sign,
	 * and three amounts. When every value fits, the row is 1+1+5+1+1+10+2+9+3+8 = 41 characters,
	 * one under the default 42-character line; calculateConfig swaps in a 28-character variant for
	 * narrower printers.
	 */
	public static String BON_SUMMS_PRO_TAX_TYPES_FORMAT = "%1s %5.0f%% %10.2f  %9.2f   %8.2f";
	public static boolean USE_CONDENCE_BON_PRODUCTS_FUNCTION = false;

	// Firmendaten

	public static String FIRMS_NAME = "";
	public static String FIRMS_PERSON_NAME = "";
	public static String FIRMS_STREET = "";
	/** Hier wird die Postleizahl verwendet */
	public static String FIRMS_COMMENT = "";
	/**
	 * The postal code kept in FIRMS_COMMENT sits between street and city; every company string is
	 * trimmed when loaded.
	 */
	public static String FIRMS_CITY = "";
	public static String FIRMS_TAX_NUMBER = "";
	public static String FIRMS_TELEFON = "";
	public static String FIRMS_EMAIL = "";
	public static String BON_FOOTER = "";

	public static boolean PRINT_COMPANY_NAME = true;
	public static boolean PRINT_COMPANY_STREET = true;
	public static boolean PRINT_COMPANY_CITY = true;
	public static boolean PRINT_COMPANY_PHONE = true;
	public static boolean PRINT_COMPANY_OWNER = true;
	/**
	 * Loaded from key PRINT_COMPANY_ZIP, pairing with FIRMS_COMMENT, which is loaded from
	 * FIRMS_ZIP.
	 */
	public static boolean PRINT_COMPANY_COMMENT = true;
	public static boolean PRINT_COMPANY_TURNOVER_TAX_ID = true;
	public static boolean PRINT_COMPANY_EMAIL = true;

	//TSE-Daten
	public static boolean TSE_INITIALIZED = false;
	/**
	 * Each TSE string is trimmed when a stored value exists; with the key absent, the empty
	 * default stays.
	 */
	public static String TSE_LIZENZ_KEY = "";

	public static String TSE_PATH = "";
	public static String TSE_CLIENT_ID = "";
	public static String TSE_ADMIN_PIN = "";
	public static String TSE_TIME_ADMIN_PIN = "";
	public static String TSE_ADMIN_PUK = "";
	public static String TSE_TIME_ADMIN_PUK = "";

	public static boolean TSE_SWISSBIT = false;
	public static String TSE_IP_ADDRESS = "";

	//ZVT
	public static boolean ZVT_USE_TERMINAL = false;
	public static String ZVT_TERMINAL_PORT = "";
	/**
	 * Baud rate and stop bits stay at 9600 and 1 unless a stored int other than Integer.MIN_VALUE
	 * exists; the same holds for ZVT_NETWORK_PORT.
	 */
	public static int ZVT_BAUDRATE = 9600;
	public static int ZVT_STOP_BITS = 1;
	public static boolean USE_NETWORK_ZVT = false;
	public static String ZVT_IP_ADRESS = "";
	public static int ZVT_NETWORK_PORT = 22000;



	/**
	 * The date patterns are not touched by readConfig and keep these values unless other code
	 * assigns them.
	 */
	public static String DATE_FORMAT = "dd.MM.yyyy";
	public static String HOUR_MINUTE_FORMAT = "HH:mm";
	public static String HOUR_MINUTE_SECOND_FORMAT = "HH:mm:ss";
	public static String DB_DATETIME_FORMAT = "dd.MM.yyyy HH:mm:ss";
	/**
	 * Uses underscores instead of dots, spaces and colons, so the formatted text contains none of
	 * those characters.
	 */
	public static String BON_FILE_DATE_FORMAT = "dd_MM_yyyy_HH_mm_ss";
	public static String LOG_FILE_DATE_FORMAT = "dd_MM_yyyy";

	public static String BON_DATE_FORMAT = "dd.MM.yyyy HH:mm:ss";
	public static String BON_DATE_FORMAT_SHORT = "dd.MM.yyyy HH:mm";
	// Nur zum Ausdruck
	public static String FLOAT_FORMAT = "%7.2f";
	/**
	 * With FLOAT_FORMAT, 3.5 prints as three spaces then 3.50 (seven characters); with INT_FORMAT,
	 * 4 prints as two spaces then 4.
	 */
	public static String INT_FORMAT = "%3d";

	/**
	 * The simple forms add no padding: 3.5 gives 3.50 and 4 gives 4.
	 */
	public static String FLOAT_FORMAT_SIMPLE = "%.2f";
	public static String INT_FORMAT_SIMPLE = "%d";

	/**
	 * For a rate of 19 and an amount of 12.5 this gives 19%: followed by two spaces, the amount
	 * right-aligned in nine characters as four spaces then 12.50, and one trailing space.
	 */
	public static String XPART_PAYMENT_TEMPLATE_SUMMS_PRO_TAX_TYPES_FORMAT = "%2.0f%%:  %9.2f ";
	public static String XPARTPAYMENT_FLOAT_FORMAT = "%9.2f";
	public static String XPARTPAYMENT_INT_FORMAT = "%9d";
	/**
	 * Fixed labels for cash deposits and withdrawals. Input and output share the same PLU and
	 * table name strings and differ only in product name and comment prefix; none of these is
	 * loaded by readConfig.
	 */
	public static String INPUT_OUTPUT_MONEY_PRODUCT_NAME = "Einlagen / Entnahmen";
	public static String INPUT_MONEY_PLU = "Input//Output";
	public static String INPUT_MONEY_PRODUCT_NAME = "InputMoney";
	public static String INPUT_MONEY_TABLE_NAME = "Input/Output";
	public static String INPUT_MONEY_COMMENT_PREFIX = "Einlage:";
	public static String OUTPUT_MONEY_PLU = "Input//Output";
	public static String OUTPUT_MONEY_PRODUCT_NAME = "OutputMoney";
	public static String OUTPUT_MONEY_TABLE_NAME = "Input/Output";
	public static String OUTPUT_MONEY_COMMENT_PREFIX = "Entnahme:";
	public static int INPUT_OUTPUT_MONEY_TABLE_ID = -20;

	// DEVICE ID

	public static String ANDROID_DEVICE_ID = "";

	/**
	 * Integer loaded from the key of the same name through getIntValue.
	 */
	public static int SEARCH_BON_START_DATE_INTERVAL_FROM_TODAY = 1;

	/**
	 * Each call replaces the settings map and reapplies it. Every getter starts from the field's
	 * current value rather than its declared default, so a key removed from the store leaves the
	 * value loaded earlier in place.
	 */
	public static void readConfig() {

		setConfigFromDB();
		calculateConfig();

	}

	private static void calculateConfig() {
		// The derived name width is the line width minus 21; with the default 42 it is 21, and
		// with a 32-character printer it is 11. PRINTER_CHAR_COUNT_PRO_LINE is not loaded by
		// setConfigFromDB, so it must already hold the wanted width when readConfig runs.
		BON_PRODUCT_NAME_LENGTH = PRINTER_CHAR_COUNT_PRO_LINE - 21;

		// Both widths default to 42, so the narrow tax row format applies only after
		// PRINTER_CHAR_COUNT_PRO_LINE has been lowered; a width of 32 selects it. The swap is
		// one-way within a run: raising the width later does not restore the wide format.
		if (PRINTER_CHAR_COUNT_PRO_LINE < PRINTER_CHAR_COUNT_PRO_LINE_DEFAULT) {
			// Nur neu formatieren beim kleineren Drucker
			BON_SUMMS_PRO_TAX_TYPES_FORMAT = "%1s %4.0f%% %6.2f %6.2f %6.2f";
		}

		// Hole 1. Parking Session aus der DB
		ArrayList<ParkingSession> parkingList = ParkingSessionsModul.getAllParkingSessions();

		// A null or empty list leaves the default and active session values unchanged. Otherwise
		// element 0, in the order the module returns, becomes both the default and the active
		// session, which also overwrites any AKTIVE_SESSION_ID set before this call.
		if (parkingList != null && parkingList.size() > 0) {
			int firstParkingSessionID = parkingList.get(0).getParkingSessionId();
			String firstParkingSessionName = parkingList.get(0).getParkingSessionName();
			DEFAULT_AKTIVE_SESSION_ID = firstParkingSessionID;
			DEFAULT_AKTIVE_SESSION_NAME = firstParkingSessionName;
			AKTIVE_SESSION_ID = firstParkingSessionID;
		}

	}

	private static void setConfigFromDB() {

		// Must run before any getter below, since each getter reads this map.
		settingsParameterHashMap = SettingsParameterModul.getAllSettingsParametersAsHashMap();

		// From here, each field is passed in as its own fallback, so the result is the stored
		// value when usable and otherwise whatever the field held.
		CASSE_NAME = getStringValue(CASSE_NAME, "CASSE_NAME");

		REMEMBER_LAST_CATEGORIE_ON_START = getBooleanValue(REMEMBER_LAST_CATEGORIE_ON_START, "REMEMBER_LAST_CATEGORIE_ON_START");

		USE_PRINT_SPOOLER = getBooleanValue(USE_PRINT_SPOOLER, "USE_PRINT_SPOOLER");

		USE_USER_NAME_AS_PERSONALNAME = getBooleanValue(USE_USER_NAME_AS_PERSONALNAME, "USE_USER_NAME_AS_PERSONALNAME");
		USE_USER_LOGIN_AS_PERSONALNAME = getBooleanValue(USE_USER_LOGIN_AS_PERSONALNAME, "USE_USER_LOGIN_AS_PERSONALNAME");

		SHOW_PRODUCT_CONSISTED = getBooleanValue(SHOW_PRODUCT_CONSISTED, "SHOW_PRODUCT_CONSISTED");

		CHECK_PRODUCT_CONSISTED = getBooleanValue(CHECK_PRODUCT_CONSISTED, "CHECK_PRODUCT_CONSISTED");

		NO_ADD_PRODUCTS_BY_CONSISTED_MINUS = getBooleanValue(NO_ADD_PRODUCTS_BY_CONSISTED_MINUS, "NO_ADD_PRODUCTS_BY_CONSISTED_MINUS");

		MESSAGE_BY_PRODUCT_CONSISTED_LITTLE_AS = getIntValue(MESSAGE_BY_PRODUCT_CONSISTED_LITTLE_AS, "MESSAGE_BY_PRODUCT_CONSISTED_LITTLE_AS");

		SHOW_DISCOUNT_BUTTON = getBooleanValue(SHOW_DISCOUNT_BUTTON, "SHOW_DISCOUNT_BUTTON");
		SHOW_OTHER_PRODUCTS_BUTTON = getBooleanValue(SHOW_OTHER_PRODUCTS_BUTTON, "SHOW_OTHER_PRODUCTS_BUTTON");
		// Inverted pattern: the negated flag is the fallback and the result is negated again. With
		// the flag true and the key absent: fallback false, returned false, flag stays true. With
		// DISABLE_REPRINT_RECEIPT stored as true: returned true, flag becomes false.
		SHOW_PRINT_LAST_BON_BUTTON = !getBooleanValue(!SHOW_PRINT_LAST_BON_BUTTON, "DISABLE_REPRINT_RECEIPT");
		SHOW_PRINT_LAST_BON_AND_BUSINESS_RECEIPT_BUTTON = !getBooleanValue(!SHOW_PRINT_LAST_BON_AND_BUSINESS_RECEIPT_BUTTON,
				"DISABLE_REPRINT_BUSINESS_RECEIPT");
		SHOW_PRINT_SINGLE_BON_PRODUCTS_BUTTON = getBooleanValue(SHOW_PRINT_SINGLE_BON_PRODUCTS_BUTTON, "SHOW_PRINT_SINGLE_BON_PRODUCTS_BUTTON");
		SHOW_EC_PAYMENT_BUTTON = !getBooleanValue(!SHOW_EC_PAYMENT_BUTTON, "DISABLE_EC_PAYMENT");
		SHOW_PRINT_BUSINESS_RECEIPT_BUTTON = !getBooleanValue(!SHOW_PRINT_BUSINESS_RECEIPT_BUTTON, "DISABLE_BUSINESS_RECEIPT_IN_INVOICE");
		SHOW_NO_PRINT_BON_BUTTON = !getBooleanValue(!SHOW_NO_PRINT_BON_BUTTON, "DISABLE_NO_RECEIPT_KEY");
		SHOW_SHIPPING_ADRESS_BUTTON = !getBooleanValue(!SHOW_SHIPPING_ADRESS_BUTTON, "DISABLE_DELIVERY_ADDRESS");
		SHOW_DELIVERY_NOTE_BUTTON = !getBooleanValue(!SHOW_DELIVERY_NOTE_BUTTON, "DISABLE_DELIVERY_NOTE");
		SHOW_IN_HOUSE_BUTTON = getBooleanValue(SHOW_IN_HOUSE_BUTTON, "SHOW_IN_HOUSE_BUTTON");
		SHOW_XRESULTS_BUTTON = !getBooleanValue(!SHOW_XRESULTS_BUTTON, "DISABLE_USER_REPORT");
		SHOW_ZRESULTS_BUTTON = !getBooleanValue(!SHOW_ZRESULTS_BUTTON, "DISABLE_DRAWER_PULL");
		SHOW_OPEN_CASHBOX_BUTTON = getBooleanValue(SHOW_OPEN_CASHBOX_BUTTON, "SHOW_OPEN_CASHBOX_BUTTON");
		SHOW_MONEY_INPUT_BUTTON = !getBooleanValue(!SHOW_MONEY_INPUT_BUTTON, "DISABLE_CASH_INPUT");
		SHOW_MONEY_OUTPUT_BUTTON = !getBooleanValue(!SHOW_MONEY_OUTPUT_BUTTON, "DISABLE_CASH_OUTPUT");
		SHOW_STORNO_BUTTON = getBooleanValue(SHOW_STORNO_BUTTON, "SHOW_STORNO_BUTTON");
		SHOW_ITEMS_ONLY_FROM_AKTIVE_USER = getBooleanValue(SHOW_ITEMS_ONLY_FROM_AKTIVE_USER, "SHOW_ITEMS_ONLY_FROM_AKTIVE_USER");
		SHOW_SELECT_CUSTOMER_BUTTON = !getBooleanValue(!SHOW_SELECT_CUSTOMER_BUTTON, "DISABLE_SELECT_CUSTOMER");
		SHOW_TEMP_RECEIPT_BUTTON = !getBooleanValue(!SHOW_TEMP_RECEIPT_BUTTON, "DISABLE_TEMP_RECEIPT");
		SHOW_OPEN_CASHBOX_BUTTON = !getBooleanValue(!SHOW_OPEN_CASHBOX_BUTTON, "DISABLE_OPEN_CASH_DRAWER");

		// The saldo and condense flags, like the bon defaults below, use keys identical to their
		// field names.
		SALDO_WITHOUT_PRINT_FUNCTION = getBooleanValue(SALDO_WITHOUT_PRINT_FUNCTION, "SALDO_WITHOUT_PRINT_FUNCTION");
		PRINT_SALDO_SINGLE_PRODUCTS = getBooleanValue(PRINT_SALDO_SINGLE_PRODUCTS, "PRINT_SALDO_SINGLE_PRODUCTS");
		USE_CONDENCE_SALDO_PRODUCTS_FUNCTION = getBooleanValue(USE_CONDENCE_SALDO_PRODUCTS_FUNCTION, "USE_CONDENCE_SALDO_PRODUCTS_FUNCTION");
		USE_CONDENCE_BON_PRODUCTS_FUNCTION = getBooleanValue(USE_CONDENCE_BON_PRODUCTS_FUNCTION, "USE_CONDENCE_BON_PRODUCTS_FUNCTION");

		LOGOUT_AFTER_BON = getBooleanValue(LOGOUT_AFTER_BON, "LOGOUT_AFTER_BON");

		DEFAULT_IN_HOUSE = getBooleanValue(DEFAULT_IN_HOUSE, "DEFAULT_IN_HOUSE");
		DEFAULT_NOT_PRINT_BON = getBooleanValue(DEFAULT_NOT_PRINT_BON, "DEFAULT_NOT_PRINT_BON");
		DEFAULT_PRINT_SINGLE_BON = getBooleanValue(DEFAULT_PRINT_SINGLE_BON, "DEFAULT_PRINT_SINGLE_BON");
		DEFAULT_PRINT_DELIVERY_NOTE = getBooleanValue(DEFAULT_PRINT_DELIVERY_NOTE, "DEFAULT_PRINT_DELIVERY_NOTE");
		BON_COMMENT_IS_MANDATORY = getBooleanValue(BON_COMMENT_IS_MANDATORY, "BON_COMMENT_IS_MANDATORY");
		REDIRECT_BY_BON_TO_KASSE = getBooleanValue(REDIRECT_BY_BON_TO_KASSE, "REDIRECT_BY_BON_TO_KASSE");
		CURRENCY_NAME = getStringValue(CURRENCY_NAME, "CURRENCY_NAME");
		OTHER_PRODUCTS_START_TEXT = getStringValue(OTHER_PRODUCTS_START_TEXT, "OTHER_PRODUCTS_START_TEXT");
		BON_NUMBER_LENGTH = getIntValue(BON_NUMBER_LENGTH, "BON_NUMBER_LENGTH");
		SEARCH_BON_START_DATE_INTERVAL_FROM_TODAY = getIntValue(SEARCH_BON_START_DATE_INTERVAL_FROM_TODAY, "SEARCH_BON_START_DATE_INTERVAL_FROM_TODAY");

		// These four printer flags are declared further down the class; static fields can be
		// assigned here regardless of declaration order.
		PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER = getBooleanValue(PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER, "PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER");
		PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER = getBooleanValue(PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER, "PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER");
		PRINT_DOUBLE_BON_BY_CARD_PAYMENT = getBooleanValue(PRINT_DOUBLE_BON_BY_CARD_PAYMENT, "PRINT_DOUBLE_BON_BY_CARD_PAYMENT");
		PRINT_DOUBLE_BON = getBooleanValue(PRINT_DOUBLE_BON, "PRINT_DOUBLE_BON");

		CASH_BOX_PORT = getStringValue(CASH_BOX_PORT, "CASH_DRAWER_PORT");
		HAVE_CASH_BOX = getBooleanValue(HAVE_CASH_BOX, "HAVE_CASH_BOX");

		if (CASH_BOX_PORT.equals(RStrings.office_cash_box_on_printer)) {
			HAVE_CASH_BOX = true;
			CASH_BOX_PORT = "";
		} else {
			HAVE_CASH_BOX = false;
			CASH_BOX_PORT = "";
		}

		// Firmen-Daten

		FIRMS_NAME = getStringValue(FIRMS_NAME, "FIRMS_NAME");
		FIRMS_PERSON_NAME = getStringValue(FIRMS_PERSON_NAME, "FIRMS_PERSON_NAME");
		FIRMS_STREET = getStringValue(FIRMS_STREET, "FIRMS_STREET");
		// The postal code is loaded into FIRMS_COMMENT from key FIRMS_ZIP.
		FIRMS_COMMENT = getStringValue(FIRMS_COMMENT, "FIRMS_ZIP");
		FIRMS_CITY = getStringValue(FIRMS_CITY, "FIRMS_CITY");
		FIRMS_TAX_NUMBER = getStringValue(FIRMS_TAX_NUMBER, "FIRMS_TAX_NUMBER");
		FIRMS_TELEFON = getStringValue(FIRMS_TELEFON, "FIRMS_TELEFON");
		FIRMS_EMAIL = getStringValue(FIRMS_EMAIL, "FIRMS_EMAIL");
		BON_FOOTER = getStringValue(BON_FOOTER, "BON_FOOTER");

		PRINT_COMPANY_NAME = getBooleanValue(PRINT_COMPANY_NAME, "PRINT_COMPANY_NAME");
		PRINT_COMPANY_STREET = getBooleanValue(PRINT_COMPANY_STREET, "PRINT_COMPANY_STREET");
		PRINT_COMPANY_CITY = getBooleanValue(PRINT_COMPANY_CITY, "PRINT_COMPANY_CITY");
		PRINT_COMPANY_PHONE = getBooleanValue(PRINT_COMPANY_PHONE, "PRINT_COMPANY_PHONE");
		PRINT_COMPANY_OWNER = getBooleanValue(PRINT_COMPANY_OWNER, "PRINT_COMPANY_OWNER");
		PRINT_COMPANY_COMMENT = getBooleanValue(PRINT_COMPANY_COMMENT, "PRINT_COMPANY_ZIP");
		PRINT_COMPANY_TURNOVER_TAX_ID = getBooleanValue(PRINT_COMPANY_TURNOVER_TAX_ID, "PRINT_COMPANY_TURNOVER_TAX_ID");
		PRINT_COMPANY_EMAIL = getBooleanValue(PRINT_COMPANY_EMAIL, "PRINT_COMPANY_EMAIL");

		// Die Customer Display Daten aus dem Settings übernehmen
		SHOW_ONLY_SUMM_ON_CUSTOMER_DISPLAY = getBooleanValue(SHOW_ONLY_SUMM_ON_CUSTOMER_DISPLAY, "SHOW_ONLY_SUMM_ON_CUSTOMER_DISPLAY");

		// The display host is loaded from key CUSTOMER_DISPLAY_HANDLE, not from a key named after
		// the field.
		CUSTOMER_DISPLAY_SERVER_IP = getStringValue(CUSTOMER_DISPLAY_SERVER_IP, "CUSTOMER_DISPLAY_HANDLE");

		CUSTOMER_DISPLAY_SERVER_PORT = getIntValue(CUSTOMER_DISPLAY_SERVER_PORT, "CUSTOMER_DISPLAY_SERVER_PORT");

		// Kein Kundendisplay eingestellt
		if (CUSTOMER_DISPLAY_SERVER_IP.equals(RStrings.office_no_customer_display)) {
			// The store holds the "no customer display" choice as the text in
			// RStrings.office_no_customer_display; blanking it here leaves an empty host in place
			// of that text.
			CUSTOMER_DISPLAY_SERVER_IP = "";
		}

		CUSTOMER_DISPLAY_CHARS_PRO_LINE = getIntValue(CUSTOMER_DISPLAY_CHARS_PRO_LINE, "CUSTOMER_DISPLAY_CHARS_PRO_LINE");
		CUSTOMER_DISPLAY_LEFT_CHARS_COUNT = getIntValue(CUSTOMER_DISPLAY_LEFT_CHARS_COUNT, "CUSTOMER_DISPLAY_LEFT_CHARS_COUNT");

		CUSTOMER_DISPLAY_START_MESSAGE = getStringValue(CUSTOMER_DISPLAY_START_MESSAGE, "CUSTOMER_DISPLAY_START_MESSAGE");

		// The stored value is split with Constants.STRING_ARRAYS_SEPARATER into bytes; a null or
		// empty result keeps the built-in command bytes.
		INIT_CUSTOMER_DISPLAY = getByteArrayValue(INIT_CUSTOMER_DISPLAY, "INIT_CUSTOMER_DISPLAY");

		CUSTOMER_DISPLAY_CLEAR = getByteArrayValue(CUSTOMER_DISPLAY_CLEAR, "CUSTOMER_DISPLAY_CLEAR");

		// The multimedia display fields are loaded from keys starting with TCP_CUSTOMER_DISPLAY,
		// and the order status display from TCP_ORDER_STATUS_DISPLAY keys.
		USE_MULTIMEDIA_CUSTOMER_DISPLAY = getBooleanValue(USE_MULTIMEDIA_CUSTOMER_DISPLAY, "USE_TCP_CUSTOMER_DISPLAY");

		MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_IP = getStringValue(MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_IP, "TCP_CUSTOMER_DISPLAY_HOST");

		MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_PORT = getIntValue(MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_PORT, "TCP_CUSTOMER_DISPLAY_PORT");

		ORDERS_MOVEMENT_DISPLAY_SERVER_IP = getStringValue(ORDERS_MOVEMENT_DISPLAY_SERVER_IP, "TCP_ORDER_STATUS_DISPLAY_HOST");

		ORDERS_MOVEMENT_SERVER_PORT = getIntValue(ORDERS_MOVEMENT_SERVER_PORT, "TCP_ORDER_STATUS_DISPLAY_PORT");

		// PRODUKT Defaults
		PRODUCT_TAX_ID_DEFAULT_VALUE = getIntValue(PRODUCT_TAX_ID_DEFAULT_VALUE, "PRODUCT_TAX_ID_DEFAULT_VALUE");
		// Uses getFloatValue, the only float setting loaded here.
		PRODUCT_TAX_DEFAULT_VALUE = getFloatValue(PRODUCT_TAX_DEFAULT_VALUE, "PRODUCT_TAX_DEFAULT_VALUE");

		// FTP_SERVER_BACKUP
		USE_FTP_SERVER_BACKUP = getBooleanValue(USE_FTP_SERVER_BACKUP, "USE_FTP_SERVER_BACKUP");
		USE_SAVE_SALDO_ON_SERVER = getBooleanValue(USE_SAVE_SALDO_ON_SERVER, "USE_SAVE_SALDO_ON_SERVER");

		// The FTP fields use keys equal to their field names; strings are trimmed and the port
		// goes through getIntValue.
		FTP_SERVER_IP = getStringValue(FTP_SERVER_IP, "FTP_SERVER_IP");
		FTP_SERVER_PORT = getIntValue(FTP_SERVER_PORT, "FTP_SERVER_PORT");
		FTP_SERVER_DIR = getStringValue(FTP_SERVER_DIR, "FTP_SERVER_DIR");
		FTP_SERVER_USERNAME = getStringValue(FTP_SERVER_USERNAME, "FTP_SERVER_USERNAME");
		FTP_SERVER_USERPASSWORD = getStringValue(FTP_SERVER_USERPASSWORD, "FTP_SERVER_USERPASSWORD");


		// TSE and ZVT values load last and depend on nothing loaded earlier in this method.
		TSE_INITIALIZED = getBooleanValue(TSE_INITIALIZED, "TSE_INITIALIZED");

		TSE_LIZENZ_KEY = getStringValue(TSE_LIZENZ_KEY, "TSE_LIZENZ_KEY");

		TSE_PATH = getStringValue(TSE_PATH, "TSE_PATH");

		TSE_CLIENT_ID = getStringValue(TSE_CLIENT_ID, "TSE_CLIENT_ID");

		TSE_ADMIN_PIN = getStringValue(TSE_ADMIN_PIN, "TSE_ADMIN_PIN");

		TSE_ADMIN_PUK = getStringValue(TSE_ADMIN_PUK, "TSE_ADMIN_PUK");

		TSE_TIME_ADMIN_PIN = getStringValue(TSE_TIME_ADMIN_PIN, "TSE_TIME_ADMIN_PIN");

		TSE_TIME_ADMIN_PUK = getStringValue(TSE_TIME_ADMIN_PUK, "TSE_TIME_ADMIN_PUK");

		TSE_SWISSBIT = getBooleanValue(TSE_SWISSBIT, "TSE_SWISSBIT");

		TSE_IP_ADDRESS = getStringValue(TSE_IP_ADDRESS, "TSE_IP_ADDRESS");

		ZVT_USE_TERMINAL = getBooleanValue(ZVT_USE_TERMINAL, "ZVT_USE_TERMINAL");

		ZVT_TERMINAL_PORT = getStringValue(ZVT_TERMINAL_PORT, "ZVT_TERMINAL_PORT");

		ZVT_BAUDRATE = getIntValue(ZVT_BAUDRATE, "ZVT_BAUDRATE");

		ZVT_STOP_BITS = getIntValue(ZVT_STOP_BITS, "ZVT_STOP_BITS");

		USE_NETWORK_ZVT = getBooleanValue(USE_NETWORK_ZVT, "USE_NETWORK_ZVT");

		ZVT_IP_ADRESS = getStringValue(ZVT_IP_ADRESS, "ZVT_IP_ADRESS");

		ZVT_NETWORK_PORT = getIntValue(ZVT_NETWORK_PORT, "ZVT_NETWORK_PORT");


	}

	/**
	 * Booleans have no sentinel, so a stored false overrides a true default. Any exception,
	 * including a null map or a failing parameter getter, returns the value passed in unchanged.
	 */
	private static boolean getBooleanValue(boolean configValue, String valuesName) {
		SettingsParameter set;
		try {
			set = settingsParameterHashMap.get(valuesName);
			if (set != null) {
				configValue = set.getSettingsBooleanValue();
			}
		} catch (Exception e) {
			// WEITER BEIM DEFAULTVALUE
		}
		return configValue;
	}

	/**
	 * A stored parameter whose int reads as Integer.MIN_VALUE is treated as having no value, so
	 * that one int can never be configured. Exceptions also fall back to the passed-in value.
	 */
	private static int getIntValue(int configValue, String valuesName) {
		SettingsParameter set;
		try {
			set = settingsParameterHashMap.get(valuesName);
			if ((set != null)) {
				int intValue = set.getSettingsIntValue();
				if (intValue != Integer.MIN_VALUE) {
					configValue = intValue;
				}
			}
		} catch (Exception e) {
			// WEITER BEIM DEFAULTVALUE
		}
		return configValue;
	}

	/**
	 * Same rule as getIntValue, with Float.MIN_VALUE as the value that is ignored.
	 */
	private static float getFloatValue(float configurationDefaultValue, String valuesName) {
		SettingsParameter set;
		float configValue = configurationDefaultValue;
		try {
			set = settingsParameterHashMap.get(valuesName);
			if ((set != null)) {
				float floatValue = set.getSettingsFloatValue();
				if (floatValue != Float.MIN_VALUE) {
					configValue = floatValue;
				}
			}
		} catch (Exception e) {
			// WEITER BEIM DEFAULTVALUE
		}
		return configValue;
	}

	/**
	 * A non-null stored value is trimmed and replaces the fallback even when nothing is left after
	 * trimming; only a missing key, a null value or an exception keeps the fallback.
	 */
	private static String getStringValue(String configurationDefaultValue, String valuesName) {
		SettingsParameter set;
		String configValue = configurationDefaultValue;
		try {
			set = settingsParameterHashMap.get(valuesName);
			if (set != null) {
				String temp = set.getSettingsValue();
				if (temp != null) {
					configValue = temp.trim();
				}
			}
		} catch (Exception e) {
			// WEITER BEIM DEFAULTVALUE
		}
		return configValue;
	}

	/**
	 * Only a non-empty parsed array replaces the fallback. The returned array is the one from the
	 * parameter or the fallback itself, not a copy.
	 */
	private static byte[] getByteArrayValue(byte[] configurationDefaultValue, String valuesName) {
		byte[] configValue = configurationDefaultValue;
		try {
			SettingsParameter set = settingsParameterHashMap.get(valuesName);
			if (set != null) {
				byte[] byteArray = set.getSettingsByteArrayValues(Constants.STRING_ARRAYS_SEPARATER);

				if (byteArray != null && byteArray.length != 0) {
					configValue = byteArray;
				}

			}
		} catch (Exception e) {
			// WEITER BEIM DEFAULTVALUE
		}
		return configValue;
	}

	// Variablen für den Bondruck
	public static int PRINT_SERVER_PORT = 9100;
	/**
	 * Default network endpoint for the receipt printer; readConfig does not load it.
	 */
	public static String PRINT_SERVER_IP = "192.168.1.10";

	/**
	 * calculateConfig compares these two values; keeping the default at 42 while lowering the
	 * actual width is what triggers the narrow tax row format.
	 */
	public static int PRINTER_CHAR_COUNT_PRO_LINE_DEFAULT = 42;
	public static int PRINTER_CHAR_COUNT_PRO_LINE = 42;

	public static int PRINTER_LINE_SPACING = 25;

	public static int TEXT_ALIGN_LEFT = 48; // 0 0x30 Left align
	public static int TEXT_ALIGN_CENTER = 49; // 1 0x31 Center align
	public static int TEXT_ALIGN_RIGHT = 50; // 2 0x32 Right align

	public static int PRINT_NV_IMAGE_NORMAL = 48; // 0 / 0x30 normal (1x)
	public static int PRINT_NV_IMAGE_DOUBLE_WIDTH = 49; // 1 / 0x31 double width (2x)
	public static int PRINT_NV_IMAGE_DOUBLE_HEIGHT = 50; // 2 / 0x32 double height (2x)
	public static int PRINT_NV_IMAGE_QUADRUPLE = 51; // 3 / 0x33 quadruple (4x)

	public static byte[] LINE_FEED = { 10 }; // Zeilevorschub Hex 10
	public static byte[] INIT_PRINTER = { 27, 64 }; // Hex 1B 40

	public static byte[] CUT_PAPER = { 27, 105 }; // Hex 1B 69

	public static byte[] OPEN_CASHBOX = { 27, 112, 0, 120, 120 }; // Hex 1B 70 00 78 78
	public static byte[] SET_PRINT_MODE = { 27, 33 };

	// Beispiel 1: ESC t 1 --> Select code page 850 (multi language font)
	public static byte[] SET_CHAR_SET = { 27, 116 };

	// Left align 1b 61 30
	// Center align 1b 61 31
	// Right align 1b 61 32

	public static byte[] SET_TEXT_ALIGN = { 27, 97 };

	// ESC 2 --> Set default line spacing
	public static byte[] SET_DEFAULT_LINE_SPACING = { 27, 50 };

	// ESC 3 --> Set line spacing
	public static byte[] SET_LINE_SPACING = { 27, 51 };

	/**
	 * Holds the first three bytes of the NV image command; according to the notes below, one of
	 * the PRINT_NV_IMAGE_ size values (48 to 51) completes it.
	 */
	public static byte[] PRINT_NV_IMAGE_BYTES = { 28, 112, 1 };

	// Print NV image 1C 70 01 30 Print normal size (defined by KC1, KC2)
	// Print NV image 1C 70 01 31 Print double width (defined by KC1, KC2)
	// Print NV image 1C 70 01 32 Print double height (defined by KC1, KC2)
	// Print NV image 1C 70 01 33 Print quadruple size (defined by KC1, KC2)
	// Beispiele: 29 104 100 Set barcode height to 100 dots

	public static byte[] PRINT_BAR_CODE_SIZE_BYTES = { 29, 104, 100 };

	// Beispiele: Print a barcode 29 107 4 "50"
	public static byte[] PRINT_BAR_CODE_BYTES = { 29, 107, 4, 50 };

	// Variablen für den Saldo-Drucker
	public static int SALDO_PRINT_SERVER_PORT = 9100;
	/**
	 * The SALDO_ printer values mirror the receipt printer values one for one. They are separate
	 * arrays and fields, so changing one set leaves the other unchanged; readConfig loads none of
	 * them.
	 */
	public static String SALDO_PRINT_SERVER_IP = "192.168.1.10";

	public static int SALDO_PRINTER_CHAR_COUNT_PRO_LINE_DEFAULT = 42;
	public static int SALDO_PRINTER_CHAR_COUNT_PRO_LINE = 42;

	public static int SALDO_PRINTER_LINE_SPACING = 25;

	public static int SALDO_TEXT_ALIGN_LEFT = 48;
	public static int SALDO_TEXT_ALIGN_CENTER = 49;
	public static int SALDO_TEXT_ALIGN_RIGHT = 50;

	public static int SALDO_PRINT_NV_IMAGE_NORMAL = 48;
	public static int SALDO_PRINT_NV_IMAGE_DOUBLE_WIDTH = 49;
	public static int SALDO_PRINT_NV_IMAGE_DOUBLE_HEIGHT = 50;
	public static int SALDO_PRINT_NV_IMAGE_QUADRUPLE = 51;

	public static byte[] SALDO_LINE_FEED = { 10 };
	public static byte[] SALDO_INIT_PRINTER = { 27, 64 };
	public static byte[] SALDO_CUT_PAPER = { 27, 105 };
	public static byte[] SALDO_OPEN_CASHBOX = { 27, 112, 0, 120, 120 };
	public static byte[] SALDO_SET_PRINT_MODE = { 27, 33 };
	public static byte[] SALDO_SET_CHAR_SET = { 27, 116 };
	public static byte[] SALDO_SET_TEXT_ALIGN = { 27, 97 };
	public static byte[] SALDO_SET_DEFAULT_LINE_SPACING = { 27, 50 };
	public static byte[] SALDO_SET_LINE_SPACING = { 27, 51 };
	public static byte[] SALDO_PRINT_NV_IMAGE_BYTES = { 28, 112, 1 };
	public static byte[] SALDO_PRINT_BAR_CODE_SIZE_BYTES = { 29, 104, 100 };
	public static byte[] SALDO_PRINT_BAR_CODE_BYTES = { 29, 107, 4, 50 };



	/**
	 * Each of these four flags is loaded in setConfigFromDB from the key of the same name.
	 */
	public static boolean PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER =  false;
	public static boolean PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER =  false;
	public static boolean PRINT_DOUBLE_BON_BY_CARD_PAYMENT =  false;
	public static boolean PRINT_DOUBLE_BON=  false; // Immer ein 2. Bon drucken

	public static String CASH_BOX_PORT = "";
	public static boolean HAVE_CASH_BOX = true;


	// Variablen für das Kundendisplay
	public static boolean SHOW_ONLY_SUMM_ON_CUSTOMER_DISPLAY = false;
	/**
	 * Port and host for the customer display. The host is loaded from CUSTOMER_DISPLAY_HANDLE and
	 * may be blanked to an empty string when the store says no display is used.
	 */
	public static int CUSTOMER_DISPLAY_SERVER_PORT = 9100;
	public static String CUSTOMER_DISPLAY_SERVER_IP = "192.168.1.22";
	public static String CUSTOMER_DISPLAY_START_MESSAGE = "";

	/**
	 * Fallback command bytes, kept unless the stored INIT_CUSTOMER_DISPLAY or
	 * CUSTOMER_DISPLAY_CLEAR list parses to at least one byte.
	 */
	public static byte[] INIT_CUSTOMER_DISPLAY = { 27, 64 }; // Hex 1B 40
	public static byte[] CUSTOMER_DISPLAY_CLEAR = { 0xC }; // Hex 0C
	/**
	 * Both counts go through getIntValue, so 20 and 0 stay when the key is missing or reads as
	 * Integer.MIN_VALUE.
	 */
	public static int CUSTOMER_DISPLAY_CHARS_PRO_LINE = 20;

	public static int CUSTOMER_DISPLAY_LEFT_CHARS_COUNT = 0;
	/**
	 * Loaded from keys TCP_ORDER_STATUS_DISPLAY_HOST and TCP_ORDER_STATUS_DISPLAY_PORT.
	 */
	public static String ORDERS_MOVEMENT_DISPLAY_SERVER_IP = "";
	public static int ORDERS_MOVEMENT_SERVER_PORT = 9100;

	// Für Multimedia-Displays
	public static boolean USE_MULTIMEDIA_CUSTOMER_DISPLAY = false;
	/**
	 * Host and port are loaded from TCP_CUSTOMER_DISPLAY_HOST and TCP_CUSTOMER_DISPLAY_PORT, and
	 * the flag from USE_TCP_CUSTOMER_DISPLAY.
	 */
	public static String MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_IP = "192.168.1.115";
	public static int MULTIMEDIA_CUSTOMER_DISPLAY_SERVER_PORT = 9100;

	// FTP_SERVER BACKUP
	public static boolean USE_FTP_SERVER_BACKUP = false;
	public static boolean USE_SAVE_SALDO_ON_SERVER = false;

	/**
	 * Built-in fallbacks that setConfigFromDB replaces whenever a same-named key is stored.
	 */
	public static String FTP_SERVER_IP = "192.168.1.99";
	public static int FTP_SERVER_PORT = 21;
	public static String FTP_SERVER_DIR = "/public";
	public static String FTP_SERVER_USERNAME = "admin";
	public static String FTP_SERVER_USERPASSWORD = "admin";

}
