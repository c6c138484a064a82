package de.calriren.config;

import de.calriren.bean.ActivitysSession;
import de.calriren.bean.OrderItems;
import de.calriren.bean.User;
import de.calriren.resources.RStrings;
import de.calriren.util.DevicesUtil;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.awt.Font;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

public class Constants {
	private static final String LOG_TAG = "Constants";
	private static final boolean PRINT_LOG = Constants.DEBUG_LOG;

	public static String	SOFTWARE_BUILD_NUMBER = "v.1.13.04.2022";
	public static final boolean	DEBUG_LOG = false;
	
	public static User    AKTIVE_USER = null;
	public static String  AKTIVE_USER_SESSION = "";
	public static OrderItems ORDER_ITEMS_FROM_LAST_BON = new OrderItems();
	
	public static String   CRYPT_PASSWORD = "12345";

	public static String   LIZENZ_FILENAME_PATH = "/settings/lizenz.key";		
	public static int      TRIAL_DAYS_PERIODE = 30; // by pruefung ob Probezeit schon abgelaufen ist
	
	public static int      ABORT = -1; // für dialog button auswahl
	
	public static ActivitysSession intentActivitysSession = null;

	public static PrintService[]      PRINT_SERVICES = PrintServiceLookup.lookupPrintServices(null, null);
	
	public static final String  ADMINISTRATOR_LOGIN = "admin";
	public static final String  DATABASE_ADMINISTRATOR_USERNAME = "admin";	
	
	// Endbenutzer Display-Settings
	public static  int    DISPLAY_WIDTH = DevicesUtil.getDisplayWidth();
	public static  int    DISPLAY_HIGHT = DevicesUtil.getDisplayHeight();
	public static  String LAYOUT_PREFIX = "_blank";
	     
	// Benutzer Display Settings
	public static int      CATEGORIE_BUTTONS_COUNT = 15;
	public static int      CATEGORIE_BUTTON_FONT_SIZE = 24;
	public static int      BUTTON_FONT_SIZE = 16;
	public static int      BUTTON_BIG_FONT_SIZE = 32;
	public static int      BANKNOTENPANEL_BUTTON_FONT_SIZE = 26;
	public static int      ONSCREENKEYBOARD_BUTTON_FONT_SIZE = 20;
	public static int      LISTVIEW_PRODUCT_TEXT_LENGTH = 20; 
	public static int      LISTVIEW_TEXT_SIZE = 16;
	public static int      SESSION_LIST_TEXT_SIZE = 24;
	public static int      MESSAGE_TEXT_SIZE = 26;	
	public static int      MESSAGE_TEXT_SIZE_SMALL = 16;	
	public static int      MESSAGE_DIALOG_TEXT_SIZE = 16;

	public static boolean  USE_ONSCREAN_KEYBOARD = true;
	public static boolean  SHUTDOWN_ON_EXIT = false;
	public static boolean  PRINT_BON_ON_SERVER = false;
	
	public static String   SHOW_ONLY_AREA_WITH_NAME = ""; // nur ein bestimmter Bereich anzuzeigen
	public static String   SHOW_ONLY_LEVEL_WITH_NAME = ""; // nur einen bestimmten Level zeigen
	
		
	public static Font SESSION_LIST_FONT =  new java.awt.Font("Arial", java.awt.Font.PLAIN, Constants.SESSION_LIST_TEXT_SIZE);;
	
	
	public static  String  DEFAULT_BUTTON_TEXT_COLOR = "#FFFFFF"; // weiss
	
	public static String   PROPERTYS_FILE_NAME = "blitzkasse.properties";
		
	public static int      NEW_ORDER_ITEM_DEFAULT_COUNT = 1;
	public static int      ORDER_ITEM_UNSELECTED = -1;
	public static int      NO_FIND_INDEX = -1;
	
	public static long     DATABASE_NO_INSERT_INDEX = -1;
	
	public static int      COLOR_UNSET = 0;
	
	public static String   SERVER_IP ="192.168.1.99";
	
	public static int      DB_SERVER_PORT = 3306;
	public static int      REST_SERVER_PORT = 8001;	
	public static int      TSE_SERVER_PORT = 8005;	
	public static int      POSDEVICE_SERVER_PORT = 8005; 	
    public static int      REST_SERVER_WAIT_SECONDS_TIME = 2;
	public static int      REST_SERVER_WAIT_TIME = REST_SERVER_WAIT_SECONDS_TIME * 1000;	
	public static String   START_BROWSER_COMMAND = "";
	
	
	public static int      USER_SETTINGS_ARRAY_LENGTH = 12;
	public static int      USER_SETTINGS_ARRAY_STORNO_INDEX = 0;
	public static int      USER_SETTINGS_ARRAY_CANCEL_INDEX = 1;
	public static int      USER_SETTINGS_ARRAY_DISCOUNT_INDEX = 2;
	public static int      USER_SETTINGS_ARRAY_PLUS_MINUS_INDEX = 3;
	public static int      USER_SETTINGS_ARRAY_PRODUCT_EDIT_INDEX = 4;
	public static int      USER_SETTINGS_ARRAY_STOCK_PRODUCTS_COUNT_EDIT_INDEX = 5;
	public static int      USER_SETTINGS_ARRAY_MONEY_INPUT_OUTPUT_INDEX = 6;
	public static int      USER_SETTINGS_ARRAY_SETTINGS_INDEX = 7;
	public static int      USER_SETTINGS_OFFICE_INDEX = 8;
	public static int      USER_SETTINGS_MAKE_INVOICE_INDEX = 9;
	public static int      USER_SETTINGS_ARRAY_MAKE_SPLIT_INDEX = 10;
	public static int      USER_SETTINGS_ARRAY_MAKE_REBOOK_INDEX = 11;
		
	public static String   OTHER_PRODUCTS_PLU_VALUE = "free";
		
	public static String   CSV_SEPARATER =";";	
	public static String   STRING_ARRAYS_SEPARATER = ",";
	public static String   ADDITIONS_CSV_SEPARATER = "_";
	public static String   SCANNER_BARCODE_PREFIX = "2";
		
	public static String  END_COMMAND = "#@";
	
// Preparation List - Commands
	public static String  ADD_TO_PREPARATION_LIST_COMMAND = "11";
	public static String  ADD_TO_READY_LIST_COMMAND = "44";
	public static String  DELETE_FROM_PREPARATION_LIST_COMMAND = "22";
	public static String  DELETE_FROM_READY_LIST_COMMAND = "55";
	public static String  MOVE_TO_READY_LIST_FROM_PREPARATION_LIST_COMMAND = "33";
	public static String  MOVE_TO_PREPARATION_LIST_FROM_READY_LIST_COMMAND = "66";
	
	public static String  GET_LIST_FROM_SERVER_COMMAND = "77";
	
// Directorys
	public static String   SYSTEM_MOUNT_DIR = System.getProperty("user.home")+File.separator;
	public static String   BASE_DIR_PATH = System.getProperty("user.home")+File.separator+"blitzkasse_mobilelite";	
	public static String   BONS_DIR = File.separator+"bons";
	public static String   LOGS_DIR = File.separator+"logs";
	public static String   IMAGES_DIR = File.separator+"images";
	public static String   CUSTOMER_FOTOS_DIR = File.separator+"customerfotos";
	public static String   PRINT_SPOOLER_DIR = File.separator+"printspooler";
	public static String   SETTINGS_DIR = File.separator+"settings";
	public static String   SALES_DIR = File.separator+"sales";
	public static String   BACKUP_DIR = File.separator+"backup";
	public static String   IMPORT_DIR = File.separator+"import";	
	public static String   TEMPLATE_DIR = File.separator+"templates";
	
// files	
	public static String   APPLICATION_LOGO = "programm_logo.png";
	
	public static String   START_LOG_FILE_NAME = "blitzkasse_mobilelite_start.log";
	
	public static String   EC_ZVT_ERROR_LOG_FILE_NAME = "zvt_error.log";	
	
	public static String   SALDO_SINGLE_PRODUCTS_TEMPLATE_FILE_NAME = "Saldo_single_product.tpl";
	
	public static String   SALDO_PRODUCTS_LIST_TEMPLATE_FILE_NAME = "Saldo_products_list.tpl";
	
	public static String   SALDO_PRODUCTS_LIST_ITEM_TEMPLATE_FILE_NAME = "Saldo_products_list_item.tpl";
	
	public static String   STORNO_SINGLE_PRODUCTS_TEMPLATE_FILE_NAME = "Storno_single_product.tpl";
	
	public static String   BON_TEMPLATE_FILE_NAME = "Bon.tpl";
	
	public static String   BON_SIGNATUR_TEMPLATE_FILE_NAME = "Bon_signatur.tpl";
	
	public static String   TEMPORARY_BON_TEMPLATE_FILE_NAME = "Zwischen_Bon.tpl";
	
	public static String   BON_PRODUCTS_ITEM_TEMPLATE_FILE_NAME = "Bon_products_item.tpl";
	
	public static String   BON_SUMMS_PRO_TAX_TYPES_ITEM_FILE_NAME = "Bon_summs_pro_tax_types_item.tpl";
	
	public static String   DELIVERY_NOTE_BON_TEMPLATE_FILE_NAME = "AbholLieferschein.tpl";
	
	public static String   STORNO_BON_TEMPLATE_FILE_NAME = "Storno_bon.tpl";
	
	public static String   BON_HEADER_TEMPLATE_FILE_NAME = "Bon_header.tpl";
	
	public static String   BON_FOOTER_TEMPLATE_FILE_NAME = "Bon_footer.tpl";
	
	public static String   BON_CUSTOMER_INFO_TEMPLATE_FILE_NAME = "Bon_customer_info.tpl";
	
	public static String   BON_SINGLE_PRODUCTS_TEMPLATE_FILE_NAME = "Bon_single_product.tpl";
	
	public static String   BUSINESS_RECEIPT_TEMPLATE_FILE_NAME = "Bewirtungsbeleg.tpl";
	
	public static String   USER_XPART_PAYMENT_TEMPLATE_FILE_NAME = "User_X_Abschlag.tpl";
	
	public static String   XPART_PAYMENT_TEMPLATE_FILE_NAME = "X_Abschlag.tpl";
	
	public static String   ZPART_PAYMENT_TEMPLATE_FILE_NAME = "Z_Abschlag.tpl";
	
	public static String   BUSINESS_RECEIPT_HEADER_TEMPLATE_FILE_NAME = "Bewirtungsbeleg_header.tpl";
	
	public static String   BUSINESS_RECEIPT_FOOTER_TEMPLATE_FILE_NAME = "Bewirtungsbeleg_footer.tpl";
	
	public static String   INPUT_MONEY_BON_TEMPLATE_FILE_NAME = "Einlage_bon.tpl";
	
	public static String   OUTPUT_MONEY_BON_TEMPLATE_FILE_NAME = "Entnahme_bon.tpl";
	
	public static String   PRINTER_TEST_SITE_TEMPLATE_FILE_NAME = "Printer_test_site.tpl";
	
	public static String   PRODUCT_CONSISTED_REPORT_TEMPLATE_FILE_NAME = "Products_consisted_report.tpl";
	
	public static String   PRESSE_PRODUCT_REPORT_TEMPLATE_FILE_NAME = "Presse_products_report.tpl";
	
	public static String   CUSTOMER_NOTES_TEMPLATE_FILE_NAME = "Customer_notes.tpl";
	
	public static String   IMPORT_SETTINGS_FILE_NAME = "import_settings.db";
	
// extensions
	public static String   BON_FILE_EXTENSION = "bon";
	
	public static String   PRINT_JOB_FILE_EXTENSION = "printjob";
	
	public static String   LOG_FILE_EXTENSION = "log";
	
	public static String   BON_ORDER_ITEMS_FILE_EXTENSION = "bon_products";
	
	public static String   SALDO_STORNO_FILE_EXTENSION = "saldo_storno";
	
	public static String   SALDO_STORNO_LOG_FILE_NAME = "saldo_storno_log.log";	
	
	public static String  DATABASE_LIST_SEPARATOR = ",";
		
	public static String  LINE_END = System.getProperty("line.separator"); 

	public static String  TEXTAREA_LINE_END = "\n";
	
	public static String  PRINTER_LINE_END_CHAR = "~";	
 	
	public static String  HACK_MARK = "√";	
	
	public static String  RESERV_MARK = "✓";	
	
	public static String  BLANK_SPACE = " ";
		
	public static String  TEMPLATE_LINE_END = "<br>";
	
	public static String  TEMPLATE_COMMAND_START_TAG = "[({";
	public static String  TEMPLATE_COMMAND_END_TAG = "})]";
	
	public static int     MIN_STRING_COLOR_LENGTH = 6; // FF0000 // rot zum beispiel
			
	public static String   XML_HEADER = "<?xml version='1.0'?>";
	public static String   XML_PREFIX = "<document>";
	public static String   XML_SUFIX = "</document>";
	
	public static String   MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR = "@#";
	public static String   MULTIMEDIA_CUSTOMER_DISPLAY_LINEEND = StringsUtil.convertHexToString("0D0A");
	public static String   MULTIMEDIA_CUSTOMER_DISPLAY_PAKETEND = StringsUtil.convertHexToString("1A");
	
	
	
	
	
	
	
	
// CONTROL - IDs
//-------------------------------------------------------------------------------------------------------------------------
	public static String  CONTROL_SELECT_CATEGORIES_PRODUCTS_BOTTON_TAG = "cmdSelectCategoriesProducts";
	public static String  CATEGORIE_BACK_BOTTON_TAG = "cmdBack";
	public static String  CONTROL_PRODUCT_EXTRAS_BOTTON_TAG = "cmdExtras";
	public static String  CONTROL_RABBAT_BOTTON_TAG = "cmdRabbat";
	public static String  CONTROL_TEMPORARY_BON_BUTTON_TAG = "cmdTemporaryBon";
	public static String  CONTROL_BON_BOTTON_TAG = "cmdBon";
	public static String  CONTROL_OTHER_PRODUCTS_BOTTON_TAG = "cmdProductNotice";
	public static String  CONTROL_CANCEL_BOTTON_TAG = "cmdCancel";
	public static String  CONTROL_PRODUCTDELETE_BOTTON_TAG = "cmdProductDelete";
	public static String  CONTROL_BONHISTORY_BOTTON_TAG = "cmdBonHistory";
	public static String  CONTROL_FURTHERPAYMENT_BOTTON_TAG = "cmdFurtherPayment";
	public static String  CONTROL_PRODUCT_GET_PRODUCT_BY_PLU_BOTTON_TAG = "cmdGetProductByPLU";
	public static String  CONTROL_CATEGORIES_SCROLL_FORT_BOTTON_TAG = "cmdCategorieFortScroll";
	public static String  CONTROL_CATEGORIES_SCROLL_BACK_BOTTON_TAG = "cmdCategorieBackScroll";
	public static String  CONTROL_PRODUCTS_SCROLL_FORT_BOTTON_TAG = "cmdProductsFortScroll";
	public static String  CONTROL_PRODUCTS_SCROLL_BACK_BOTTON_TAG = "cmdProductsBackScroll";
	public static String  CONTROL_PAYMENT_BUTTON_TAG = "cmdPayment";
	public static String  CONTROL_SOFORT_BON_BUTTON_TAG = "cmdSofortNBon";
	public static String  CONTROL_SEARCH_PLU_EAN_BUTTON_TAG = "cmdSearchPLUEAN";
	
	public static String  CONTROL_PAYMENT_CALCULATE_BUTTON_TAG = "cmdCalculateBarPayment";
	public static String  CONTROL_PAYMENT_IN_HOUSE_BUTTON_TAG = "cmdInHous";
	public static String  CONTROL_PAYMENT_OUTER_HOUSE_BUTTON_TAG = "cmdOuterHous";
	public static String  CONTROL_PAYMENT_CUSTOMER_BUTTON_TAG = "cmdToCustomer";

	public static String  CONTROL_PAYMENT_PRINT_BUSINESS_RECEIPT_BUTTON_TAG = "cmdPrintBusinessReceipt"; 
	public static String  CONTROL_PAYMENT_NO_PRINT_BON_BUTTON_TAG = "cmdNoPrintBon";
	public static String  CONTROL_PAYMENT_EC_CARD_BUTTON_TAG = "cmdECCardPayment";
	public static String  CONTROL_PAYMENT_EC_CARD_ZVT_BUTTON_TAG = "cmdECCardZVTPayment";
	public static String  CONTROL_PAYMENT_SHIPPING_ADRESS_BUTTON_TAG = "cmdShippingAdress";
	public static String  CONTROL_PAYMENT_PRINT_SINGLE_BON_PRODUCTS_BUTTON_TAG = "cmdPrintSingleBonProducts";
	public static String  CONTROL_PAYMENT_SPLITT_BOTTON_TAG = "cmdSplittBonOrders";	
	public static String  CONTROL_PAYMENT_PRINT_DELIVERY_NOTE_BUTTON_TAG = "cmdDeliveryNote";
	
	public static String   CONTROL_FUNCTIONS_BUTTON_TAG = "cmdFunctions";
	public static String   CONTROL_LAST_BON_BUTTON_TAG = "cmdLastBon";
	public static String   CONTROL_PRINT_ORDERS_BOTTON_TAG = "cmdPrintOrders";
	public static String   CONTROL_PRINT_LASTBON_BOTTON_TAG = "cmdPrintLastBon";
	public static String   CONTROL_PRINT_LAST_BUSINESSRECEIPT_BUTTON_TAG = "cmdPrintLastBusinessReceipt";
	public static String   CONTROL_TO_CUSTOMER_BOTTON_TAG = "cmdToCustomer";
	public static String   CONTROL_PARK_ORDER_ITEMS_BOTTON_TAG = "cmdParkOrderItems";
	public static String   CONTROL_USER_XRESULTS_BOTTON_TAG = "cmdUserXResults";
	public static String   CONTROL_XRESULTS_BOTTON_TAG = "cmdXResults";
	public static String   CONTROL_FIND_BON_BOTTON_TAG = "cmdFindBon";
	public static String   CONTROL_MONEY_INPUT_BOTTON_TAG = "cmdMoneyInput";
	public static String   CONTROL_MONEY_OUTPUT_BOTTON_TAG = "cmdMoneyOutput";
	public static String   CONTROL_ZRESULTS_BOTTON_TAG = "cmdZResults";
	public static String   CONTROL_STORNO_BOTTON_TAG = "cmdStorno";
	public static String   CONTROL_SYSTEMINFO_BOTTON_TAG = "cmdSystemInfo";
	public static String   CONTROL_LIZENZ_BOTTON_TAG = "cmdLizenz";
	public static String   CONTROL_SETTINGS_BOTTON_TAG = "cmdSettings";
	public static String   CONTROL_OPEN_CASHBOX_BOTTON_TAG = "cmdOpenCashBox";
	public static String   CONTROL_PRINT_USER_XPARTPAYMENT_BOTTON_TAG = "cmdPrintUserXPartPayment";
	public static String   CONTROL_PRINT_XPARTPAYMENT_BOTTON_TAG = "cmdPrintXPartPayment";
	public static String   CONTROL_START_DATE_PICKER_TAG = "cmdStartDate";
	public static String   CONTROL_END_DATE_PICKER_TAG = "cmdEndDate";
	public static String   CONTROL_SEARCH_BON_BY_BONNUMBER_TAG = "cmdSearchBonByBonnumber";
	public static String   CONTROL_SEARCH_BON_BY_DATES_TAG = "cmdSearchBonByDates";
	public static String   CONTROL_PRINT_BON_BOTTON_TAG = "cmdPrintBon";
	public static String   CONTROL_PRINT_BUSINESSRECEIPT_BUTTON_TAG = "cmdPrintBusinessReceipt";
	public static String   CONTROL_STORNO_BON_PRODUCT_BUTTON_TAG = "cmdStornoBonProduct";
	public static String   CONTROL_STORNO_BON_BUTTON_TAG = "cmdStornoBon";
	public static String   CONTROL_ORDER_ITEMS_SPLIT_BOTTON_TAG = "cmdSplitOrderItemsBon";
	public static String   CONTROL_ORDER_ITEMS_UNDO_SPLIT_BOTTON_TAG = "cmdUndoSplitOrderItemsBon";
	public static String   CONTROL_SELECTED_ORDER_ITEM_COMMENT_BOTTON_TAG = "cmdSelectedOrderItemComment";
	public static String   CONTROL_SELECTED_ORDER_ITEM_PRODUCT_ADDITION_BOTTON_TAG = "cmdSelectedOrderItemProductAddition";

	public static String  ADD_SUPPLEMENT_TO_LIST_BOTTON_TAG =  "cmdAddSupplementToList";

	public static String  SELECT_PARKINGSESSION_BOTTON_TAG =  "cmdSelectParkingSession";
	public static String  SELECT_PARKINGSESSION_BOTTON_BY_ID_TAG =  "cmdSelectParkingSessionByID";	
	
	
	public static String   CONTROL_PRODUCT_ADDITION_SELECT_PRICE_BOTTON_TAG = "cmdSelectProductAdiitionPrice";
	public static String   CONTROL_PRODUCT_ADDITION_WITHOUT_BOTTON_TAG = "cmdProductAdditionWithout";
	public static String   CONTROL_PRODUCT_ADDITION_DELETE_BOTTON_TAG = "cmdDeleteProductAddition";
	public static String   CONTROL_PRODUCT_ADDITION_SCROLL_FORT_BOTTON_TAG = "cmdProductAdditionFortScroll";
	public static String   CONTROL_PRODUCT_ADDITION_SCROLL_BACK_BOTTON_TAG = "cmdProductAdditionBackScroll";
	       

	
	
	public static String   CONTROL_CUSTOMER_DELETE_BOTTON_TAG = "cmdDeleteCustomer";
	public static String   CONTROL_CUSTOMER_WITHOUT_DISCOUNT_BOTTON_TAG = "cmdCustomerWithoutDiscount";
	public static String   CONTROL_CUSTOMER_WITH_DISCOUNT_BOTTON_TAG = "cmdCustomerWithDiscount";
	public static String   CONTROL_ADD_NEW_CUSTOMER_BUTTON_TAG = "cmdAddNewCustomer";
	public static String   CONTROL_SEARCH_CUSTOMER_BUTTON_TAG = "cmdSearchCustomer";
	public static String   CONTROL_CUSTOMER_BIRTHDAY_PICKER_TAG = "cmdCustomerBirthdayPicker";
	public static String   CONTROL_CUSTOMER_NOTES_BUTTON_TAG = "cmdCustomerNotes";
	public static String   CONTROL_PRINT_CUSTOMER_NOTES_BUTTON_TAG = "cmdPrintCustomerNotes";
	
	
	public static String   CONTROL_SELECT_AKTIV_USER_BOTTON_TAG = "cmdSelectAktivUser";
	public static String   CONTROL_END_AKTIV_USER_SESSION_BOTTON_TAG = "cmdEndAktivUserSession";
	
	
	
	public static String  KEYBOARD_1_BOTTON_TAG = "cmd1";
	public static String  KEYBOARD_2_BOTTON_TAG = "cmd2";
	public static String  KEYBOARD_3_BOTTON_TAG = "cmd3";
	public static String  KEYBOARD_4_BOTTON_TAG = "cmd4";
	public static String  KEYBOARD_5_BOTTON_TAG = "cmd5";
	public static String  KEYBOARD_6_BOTTON_TAG = "cmd6";
	public static String  KEYBOARD_7_BOTTON_TAG = "cmd7";
	public static String  KEYBOARD_8_BOTTON_TAG = "cmd8";
	public static String  KEYBOARD_9_BOTTON_TAG = "cmd9";
	public static String  KEYBOARD_0_BOTTON_TAG = "cmd0";
	public static String  KEYBOARD_00_BOTTON_TAG = "cmd00";	
	public static String  KEYBOARD_SCROLL_TO_TOP_BOTTON_TAG = "cmdScrollToTop";
	public static String  KEYBOARD_SCROLL_TO_DOWN_BOTTON_TAG = "cmdScrollToDown";
	
	public static String  KEYBOARD_MINUS_BOTTON_TAG = "cmdMinus";
	public static String  KEYBOARD_PLUS_BOTTON_TAG = "cmdPlus";
	public static String  KEYBOARD_COMMA_BOTTON_TAG = "cmdComma";
	public static String  KEYBOARD_C_BOTTON_TAG = "cmdC";
	public static String  KEYBOARD_BACKSPACE_BOTTON_TAG = "cmdBackspace";
	public static String  KEYBOARD_EURO_BOTTON_TAG = "cmdEuro";
	public static String  KEYBOARD_PROCENT_BOTTON_TAG = "cmdProcent";
	public static String  PRODUCT_TAX_BOTTON_TAG = "cmdTax";
	public static String  NAVIGATION_LOGOUT_BOTTON_TAG = "cmdLogout";
	public static String  NAVIGATION_EXIT_BOTTON_TAG = "cmdExit";	
	public static String  NAVIGATION_TO_OFFICE_BOTTON_TAG = "cmdToOffice";	
	
	public static String  KEYBOARD_OK_BOTTON_TAG = "cmdOk";
	public static String  KEYBOARD_NO_BOTTON_TAG = "cmdNo";
	
	
// konfigurationen
	public static String CONFIG_SHOW_EC_PAYMENT_BUTTON_SETTINGS_NAME = "SHOW_EC_PAYMENT_BUTTON";
	public static String CONFIG_SHOW_DISCOUNT_BUTTON_SETTINGS_NAME = "SHOW_DISCOUNT_BUTTON";
	public static String CONFIG_SHOW_XRESULTS_BUTTON_SETTINGS_NAME = "SHOW_XRESULTS_BUTTON";
	public static String CONFIG_SHOW_IN_HOUSE_BUTTON_SETTINGS_NAME = "SHOW_IN_HOUSE_BUTTON";
	
	public static String CONFIG_DEFAULT_IN_HOUSE_SETTINGS_NAME = "DEFAULT_IN_HOUSE";
	public static String CONFIG_DEFAULT_NOT_PRINT_BON_SETTINGS_NAME = "DEFAULT_NOT_PRINT_BON";
	public static String CONFIG_DEFAULT_PRINT_SINGLE_BON_SETTINGS_NAME = "DEFAULT_PRINT_SINGLE_BON";
	public static String CONFIG_DEFAULT_PRINT_DELIVERY_NOTE_SETTINGS_NAME = "DEFAULT_PRINT_DELIVERY_NOTE";
	
	public static String CONFIG_BON_COMMENT_IS_MANDATORY_SETTINGS_NAME = "BON_COMMENT_IS_MANDATORY";
	public static String CONFIG_REDIRECT_BY_BON_TO_KASSE_SETTINGS_NAME = "REDIRECT_BY_BON_TO_KASSE";
	public static String CONFIG_PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER_SETTINGS_NAME = "PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER";
	public static String CONFIG_PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER_SETTINGS_NAME = "PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER";
	
	public static String CONFIG_PRINT_DOUBLE_BON_BY_CARD_PAYMENT_SETTINGS_NAME = "PRINT_DOUBLE_BON_BY_CARD_PAYMENT";
	public static String CONFIG_PRINT_DOUBLE_BON_SETTINGS_NAME = "PRINT_DOUBLE_BON";
	
	public static String CONFIG_REMEMBER_LAST_CATEGORIE_ON_START_SETTINGS_NAME = "REMEMBER_LAST_CATEGORIE_ON_START";
	public static String CONFIG_SHOW_ITEMS_ONLY_FROM_AKTIVE_USER_SETTINGS_NAME = "SHOW_ITEMS_ONLY_FROM_AKTIVE_USER";	
	
	
	public static void readProperties(){
        try {
        	String filePath = BASE_DIR_PATH+SETTINGS_DIR+File.separator+PROPERTYS_FILE_NAME;
        	
        	FileInputStream input = new FileInputStream(filePath);
        	Properties properties = new Properties();
            properties.load(input);

            setConstantsFromProperties(properties);
            
        } catch (java.io.IOException e) { }
	}
	
	private static String getPropertyValue(Properties properties,String propertyName){
		String value = properties.getProperty(propertyName);
		if (value == null){
			return "";
		}
		else{
			return value.trim();
		}
	}
	
	
    
	
	public static void saveNewServerIPToPropertys(String newServerIP){
		SERVER_IP = newServerIP;
		saveProperties();
	}
	
	public static void saveProperties(){	
		try{
			Properties prop = new Properties();
			prop.setProperty("SHOW_ONLY_AREA_WITH_NAME", ""+Constants.SHOW_ONLY_AREA_WITH_NAME
					);
			prop.setProperty("SHOW_ONLY_LEVEL_WITH_NAME", ""+Constants.SHOW_ONLY_LEVEL_WITH_NAME
					);
			prop.setProperty("BUTTON_FONT_SIZE", ""+Constants.BUTTON_FONT_SIZE
					);
			prop.setProperty("BUTTON_BIG_FONT_SIZE", ""+Constants.BUTTON_BIG_FONT_SIZE
					);			
			prop.setProperty("CATEGORIE_BUTTON_FONT_SIZE", ""+Constants.CATEGORIE_BUTTON_FONT_SIZE
					);
			prop.setProperty("CATEGORIE_BUTTONS_COUNT", ""+Constants.CATEGORIE_BUTTONS_COUNT
					);
			prop.setProperty("MESSAGE_TEXT_SIZE", ""+Constants.MESSAGE_TEXT_SIZE 
					);
			prop.setProperty("LISTVIEW_TEXT_SIZE", ""+Constants.LISTVIEW_TEXT_SIZE
					);
			prop.setProperty("LISTVIEW_PRODUCT_TEXT_LENGTH", ""+Constants.LISTVIEW_PRODUCT_TEXT_LENGTH
					);
			prop.setProperty("PRINT_BON_ON_SERVER", ""+Constants.PRINT_BON_ON_SERVER
					);			
			prop.setProperty("USE_ONSCREAN_KEYBOARD", ""+Constants.USE_ONSCREAN_KEYBOARD
					);			
			prop.setProperty("SHUTDOWN_ON_EXIT", ""+Constants.SHUTDOWN_ON_EXIT
					);
			prop.setProperty("START_BROWSER_COMMAND", ""+Constants.START_BROWSER_COMMAND
					);			
			prop.setProperty("SERVER_IP", SERVER_IP
					);
			
			String comment = RStrings.config_file_comment;
			String filePath = BASE_DIR_PATH+SETTINGS_DIR+File.separator+PROPERTYS_FILE_NAME;
			FileOutputStream output = new FileOutputStream(filePath);			
			prop.store(output, comment);
			output.close();
		}
		catch(IOException io){}
	}
	
	private static void setConstantsFromProperties(Properties properties){
		
		if (!getPropertyValue(properties, "SERVER_IP").equals("")){
			SERVER_IP = getPropertyValue(properties, "SERVER_IP");
		}
		
		if (!getPropertyValue(properties, "START_BROWSER_COMMAND").equals("")){
			START_BROWSER_COMMAND = getPropertyValue(properties, "START_BROWSER_COMMAND");
		}		
		
		if (!getPropertyValue(properties, "SCANNER_BARCODE_PREFIX").equals("")){
			SCANNER_BARCODE_PREFIX = getPropertyValue(properties, "SCANNER_BARCODE_PREFIX");
		}		
		
		if (!getPropertyValue(properties, "MESSAGE_TEXT_SIZE").equals("")){
			String messageFontSizeStr = getPropertyValue(properties, "MESSAGE_TEXT_SIZE");
			int messageFontSizeInt = ParserUtils.getIntFromString(messageFontSizeStr);
			if (messageFontSizeInt > 0){
				MESSAGE_TEXT_SIZE = messageFontSizeInt;
			}
		}		
		
		if (!getPropertyValue(properties, "BUTTON_FONT_SIZE").equals("")){
			String buttonFontSizeStr = getPropertyValue(properties, "BUTTON_FONT_SIZE");
			int buttonFontSizeInt = ParserUtils.getIntFromString(buttonFontSizeStr);
			if (buttonFontSizeInt > 0){
				BUTTON_FONT_SIZE = buttonFontSizeInt;
			}
		}		
		
		if (!getPropertyValue(properties, "BUTTON_BIG_FONT_SIZE").equals("")){
			String buttonBigFontSizeStr = getPropertyValue(properties, "BUTTON_BIG_FONT_SIZE");
			int buttonBigFontSizeInt = ParserUtils.getIntFromString(buttonBigFontSizeStr);
			if (buttonBigFontSizeInt > 0){
				BUTTON_BIG_FONT_SIZE = buttonBigFontSizeInt;
			}
		}		
		
		if (!getPropertyValue(properties, "CATEGORIE_BUTTON_FONT_SIZE").equals("")){
			String categorieButtonFontSizeStr = getPropertyValue(properties, "CATEGORIE_BUTTON_FONT_SIZE");
			int categorieButtonFontSizeInt = ParserUtils.getIntFromString(categorieButtonFontSizeStr);
			if (categorieButtonFontSizeInt > 0){
				CATEGORIE_BUTTON_FONT_SIZE = categorieButtonFontSizeInt;
			}
		}		

		if (!getPropertyValue(properties, "CATEGORIE_BUTTONS_COUNT").equals("")){
			String categorieButtonCountStr = getPropertyValue(properties, "CATEGORIE_BUTTONS_COUNT");
			int categorieButtonCountInt = ParserUtils.getIntFromString(categorieButtonCountStr);
			if (categorieButtonCountInt > 0){
				CATEGORIE_BUTTONS_COUNT = categorieButtonCountInt;
			}
		}
		
		if (!getPropertyValue(properties, "LISTVIEW_TEXT_SIZE").equals("")){
			String listViewTextSizeStr = getPropertyValue(properties, "LISTVIEW_TEXT_SIZE");
			int listViewTextSizeInt = ParserUtils.getIntFromString(listViewTextSizeStr);
			if (listViewTextSizeInt > 0){
				LISTVIEW_TEXT_SIZE = listViewTextSizeInt;
			}
		}
		
		if (!getPropertyValue(properties, "LISTVIEW_PRODUCT_TEXT_LENGTH").equals("")){
			String listViewTextLengthStr = getPropertyValue(properties, "LISTVIEW_PRODUCT_TEXT_LENGTH");
			int listViewTextLengthInt = ParserUtils.getIntFromString(listViewTextLengthStr);
			if (listViewTextLengthInt > 0){
				LISTVIEW_PRODUCT_TEXT_LENGTH = listViewTextLengthInt;
			}
		}	
		
		if (!getPropertyValue(properties, "SHOW_ONLY_AREA_WITH_NAME").equals("")){
			String showOnlyAreaName = getPropertyValue(properties, "SHOW_ONLY_AREA_WITH_NAME");
			if ((showOnlyAreaName != null) && (!showOnlyAreaName.trim().equals("") )){
				   SHOW_ONLY_AREA_WITH_NAME = showOnlyAreaName.trim();
			}
		}
		
		if (!getPropertyValue(properties, "SHOW_ONLY_LEVEL_WITH_NAME").equals("")){
			String showOnlyLevelName = getPropertyValue(properties, "SHOW_ONLY_LEVEL_WITH_NAME");
			if ((showOnlyLevelName != null) && (!showOnlyLevelName.trim().equals("") )){
				   SHOW_ONLY_LEVEL_WITH_NAME = showOnlyLevelName.trim();
			}
		}		
		
		if (!getPropertyValue(properties, "USE_ONSCREAN_KEYBOARD").equals("")){
			String valueStr = getPropertyValue(properties, "USE_ONSCREAN_KEYBOARD");
			boolean booleanValue = ParserUtils.getBooleanFromString(valueStr);
			USE_ONSCREAN_KEYBOARD = booleanValue;
		}

		if (!getPropertyValue(properties, "PRINT_BON_ON_SERVER").equals("")){
			String valueStr = getPropertyValue(properties, "PRINT_BON_ON_SERVER");
			boolean booleanValue = ParserUtils.getBooleanFromString(valueStr);
			PRINT_BON_ON_SERVER = booleanValue;
		}
		
		if (!getPropertyValue(properties, "SHUTDOWN_ON_EXIT").equals("")){
			String valueStr = getPropertyValue(properties, "SHUTDOWN_ON_EXIT");
			boolean booleanValue = ParserUtils.getBooleanFromString(valueStr);
			SHUTDOWN_ON_EXIT = booleanValue;
		}
	}
	
	
}
