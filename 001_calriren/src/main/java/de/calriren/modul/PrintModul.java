/*
 * Builds printer byte streams for receipts, temporary receipts, delivery notes, storno slips, cash
 * in/out slips, business receipts, customer notes, saldo slips and X-part reports, then sends them
 * to a named printer. Most print methods read a text template (copying a bundled default when the
 * file reads as empty), fill its bracketed placeholders from the bean, and pass the text to
 * parseTemplate, which turns embedded command tags into Printer calls. Each stream starts with
 * init bytes and ends with cut-paper bytes, chosen for the main or the saldo printer. printBon
 * also appends a cash-drawer kick. startPrintThread then routes the bytes: on Linux or macOS
 * through the lp command, otherwise through the local device REST service when
 * IS_LOCAL_POSDEV_ALIVE is set, with the javax.print service of that name as fallback. The shared
 * state is the static printersList, whose entry 0 gives main-printer line spacing and entry 1
 * gives saldo-printer line spacing.
 */
package de.calriren.modul;

import de.calriren.bean.Bon;
import de.calriren.bean.BonTaxProducts;
import de.calriren.bean.Categorie;
import de.calriren.bean.CompositeOrderItem;
import de.calriren.bean.Customer;
import de.calriren.bean.CustomerNote;
import de.calriren.bean.PaidOrders;
import de.calriren.bean.PrinterDriver;
import de.calriren.bean.Product;
import de.calriren.bean.ProductAddition;
import de.calriren.bean.SoldProduct;
import de.calriren.bean.XPartPayment;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.print.Printer;
import de.calriren.resources.RStrings;
import de.calriren.rest.bean.PrintRequest;
import de.calriren.rest.modul.RESTInteraktionModul;
import de.calriren.util.DateUtils;
import de.calriren.util.DevicesUtil;
import de.calriren.util.FileUtil;
import de.calriren.util.StringsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;

public class PrintModul {
	private static final String LOG_TAG = "PrintModul";
	private static final boolean PRINT_LOG = false;

	/**
	 * When true, print jobs on systems that are neither Linux nor macOS are first offered to the
	 * local device REST service. Nothing in this class sets it, so it stays false unless other
	 * code changes it.
	 */
	public static boolean IS_LOCAL_POSDEV_ALIVE = false;

	/**
	 * Loaded from the database once, when the class initializes. getInit and getCutPaper read
	 * entry 0 for the main printer, and getSaldoInit and getSaldoCutPaper read entry 1 for the
	 * saldo printer. Each falls back to a Config spacing when the list is null or too short.
	 */
	public static ArrayList<PrinterDriver> printersList = PrinterDriversModul.getAllPrinterDriversFromDB();

	/**
	 * Every print job in this class ends here. The first argument is used as a system printer
	 * name. printToSystemPrinter is called directly, so this returns only after that call returns.
	 * A null name drops the job without any output or error.
	 */
	public static void startPrintThread(String serverIPORSerialPort, int serverPortORBoundRate, byte[] toSendData) {
		if (serverIPORSerialPort == null) {
			return; // no serial print
		}

		printToSystemPrinter(serverIPORSerialPort, toSendData);
	}

	/**
	 * Writes the raw printer bytes to the given file path instead of sending them to a printer.
	 */
	public static void printToFile(String printerFileName, byte[] toSendData) {
		FileUtil.saveContentToFile(printerFileName, toSendData);
	}

	/**
	 * A null or blank CASH_BOX_PORT routes the drawer kick through the main receipt printer; any
	 * other value calls openLocalCashbox instead.
	 */
	public static void openCashbox() {
		if (Config.CASH_BOX_PORT == null || Config.CASH_BOX_PORT.trim().equals("")) {
			openCashboxOnPrinter();
			return;
		}

		openLocalCashbox();
	}

	/**
	 * Sends only the init and drawer-kick bytes from getOpenCashbox to the main printer. No paper
	 * is fed or cut.
	 */
	private static void openCashboxOnPrinter() {
		Printer printer = new Printer();
		printer.addBytes(getOpenCashbox());

		startPrintThread(Config.PRINT_SERVER_IP, Config.PRINT_SERVER_PORT, printer.getBytes());
	}

	private static void openLocalCashbox() {
	}

	/**
	 * Uses the cached Constants.PRINT_SERVICES when it is set; otherwise it asks javax.print for
	 * every service, since null flavor and null attributes apply no filter. Null entries are
	 * skipped, and the match is exact and case-sensitive. The first match wins, and null is
	 * returned when none match.
	 */
	public static PrintService getSystemPrinterByName(String printerName) {
		PrintService[] services = (Constants.PRINT_SERVICES != null) ? Constants.PRINT_SERVICES
				: PrintServiceLookup.lookupPrintServices(null, null);

		for (PrintService printer : services) {
			if (printer != null) {
				if (printer.getName().equals(printerName)) {
					return printer;
				}
			}
		}
		return null;
	}

	/**
	 * Chooses the transport by operating system. The property is lowercased and trimmed so that
	 * values like "Mac OS X" or "Linux" match the checks below.
	 */
	public static void printToSystemPrinter(String printerName, byte[] toSendData) {
		String osName = System.getProperty("os.name").toLowerCase().trim();

		// A substring test, so any OS name containing "linux" or "mac" goes through lp; Windows
		// and every other name take the else branch.
		if (osName.contains("linux") || osName.contains("mac")) {
			printToSystemPrinterLinux(printerName, toSendData);
		} else {
			// Starts empty so that, when the REST service is not marked alive, the name comparison
			// below fails and the javax.print path runs.
			String response = "";
			if (IS_LOCAL_POSDEV_ALIVE) {
				PrintRequest printJob = new PrintRequest(printerName, toSendData);
				response = RESTInteraktionModul.printREST(printJob, "127.0.0.1", Constants.POSDEVICE_SERVER_PORT);
			}
			// The REST call counts as successful only if its trimmed reply equals the printer
			// name. A null reply, an empty reply or any other text falls through to direct
			// printing.
			if (response == null || !response.trim().equals(printerName)) {
				printToSystemPrinterNormal(printerName, toSendData);
			}
		}
	}

	/**
	 * Sends the bytes unchanged to the matching javax.print service. AUTOSENSE leaves the service
	 * to detect the data format, and the null attribute sets use the service defaults. If no
	 * service has this name, the method returns without printing. Exceptions from the job are
	 * caught here and not passed on.
	 */
	public static void printToSystemPrinterNormal(String printerName, byte[] toSendData) {
		DocFlavor flavor = DocFlavor.BYTE_ARRAY.AUTOSENSE;
		Doc doc = new SimpleDoc(toSendData, flavor, null);

		PrintService printer = getSystemPrinterByName(printerName);
		if (printer == null) {
			return;
		}

		DocPrintJob job = printer.createPrintJob();
		try {
			job.print(doc, null);
		} catch (Exception e) {
		}
	}

	/**
	 * Writes the bytes to a spool file named after the current timestamp under
	 * BASE_DIR_PATH/PRINT_SPOOLER_DIR, then submits that file with lp to the named destination. It
	 * waits, then deletes the file. Any exception stops the sequence and is caught here, so a
	 * failure can leave the spool file in place.
	 */
	public static void printToSystemPrinterLinux(String printerName, byte[] toSendData) {
		try {
			String tmpPrintFileName = Constants.BASE_DIR_PATH + File.separator + Constants.PRINT_SPOOLER_DIR + File.separator
					+ DateUtils.getNowTimeStamp();

			FileUtil.saveContentToFile(tmpPrintFileName, toSendData);

			// The array form of exec passes each element as a separate argument without shell
			// parsing, so a printer name containing spaces stays one argument to -d.
			String[] printCommand = { "/usr/bin/lp", "-d", printerName, tmpPrintFileName };
			Runtime.getRuntime().exec(printCommand);

			// Runtime.exec returns as soon as lp is started and does not wait for it to finish.
			// The one-second pause gives lp time to read the spool file before the deletion below
			// removes it.
			DevicesUtil.Sleep(1000L); // 1 Sec

			File tempFile = new File(tmpPrintFileName);
			if (tempFile != null && tempFile.exists()) {
				tempFile.delete();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Main receipt: init, the filled receipt template, a paper cut, then the drawer kick, all in
	 * one byte stream to the main printer. The receipt number is passed as barcode text, so a
	 * BARCODE command in the template prints it.
	 */
	public static void printBon(Bon bon) {
		Printer printer = new Printer();
		printer.addBytes(getInit());

		String bonTemplate = getTemplateFromFile(Constants.BON_TEMPLATE_FILE_NAME);
		bonTemplate = replaceBonTemplatePlaceHolders(bonTemplate, bon);

		printer.addBytes(parseTemplate(bonTemplate, bon.getBonNumberAsString(), false));

		printer.addBytes(getCutPaper());
		printer.addBytes(getOpenCashbox());

		startPrintThread(Config.PRINT_SERVER_IP, Config.PRINT_SERVER_PORT, printer.getBytes());
	}

	/**
	 * Same sequence as printBon, but it uses the temporary-receipt template and sends no drawer
	 * kick after the cut.
	 */
	public static void printTemporaryBon(Bon bon) {
		Printer printer = new Printer();
		printer.addBytes(getInit());

		String bonTemplate = getTemplateFromFile(Constants.TEMPORARY_BON_TEMPLATE_FILE_NAME);
		bonTemplate = replaceBonTemplatePlaceHolders(bonTemplate, bon);

		printer.addBytes(parseTemplate(bonTemplate, bon.getBonNumberAsString(), false));

		printer.addBytes(getCutPaper());

		startPrintThread(Config.PRINT_SERVER_IP, Config.PRINT_SERVER_PORT, printer.getBytes());
	}

	/**
	 * PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER decides four things that must agree: the Printer mode
	 * and init bytes, the parse mode, the cut bytes and the destination address. When it is false,
	 * everything targets the main printer.
	 */
	public static void printDeliveryNote(Bon bon) {
		Printer printer;
		if (Config.PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER) {
			printer = new Printer(true);
			printer.addBytes(getSaldoInit());
		} else {
			printer = new Printer();
			printer.addBytes(getInit());
		}

		String bonTemplate = getTemplateFromFile(Constants.DELIVERY_NOTE_BON_TEMPLATE_FILE_NAME);
		bonTemplate = replaceBonTemplatePlaceHolders(bonTemplate, bon);

		printer.addBytes(parseTemplate(bonTemplate, bon.getBonNumberAsString(), Config.PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER));

		if (Config.PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER) {
			printer.addBytes(getSaldoCutPaper());
		} else {
			printer.addBytes(getCutPaper());
		}

		if (Config.PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER) {
			startPrintThread(Config.SALDO_PRINT_SERVER_IP, Config.SALDO_PRINT_SERVER_PORT, printer.getBytes());
		} else {
			startPrintThread(Config.PRINT_SERVER_IP, Config.PRINT_SERVER_PORT, printer.getBytes());
		}
	}

	/**
	 * Storno receipt on the main printer, filled from the same bon placeholders as a normal
	 * receipt, with no drawer kick.
	 */
	public static void printStornoBon(Bon bon) {
		Printer printer = new Printer();
		printer.addBytes(getInit());

		String bonTemplate = getTemplateFromFile(Constants.STORNO_BON_TEMPLATE_FILE_NAME);
		bonTemplate = replaceBonTemplatePlaceHolders(bonTemplate, bon);

		printer.addBytes(parseTemplate(bonTemplate, bon.getBonNumberAsString(), false));

		printer.addBytes(getCutPaper());

		startPrintThread(Config.PRINT_SERVER_IP, Config.PRINT_SERVER_PORT, printer.getBytes());
	}

	/**
	 * The two fills run in this order: first the cash-in amount and comment tags, then the general
	 * receipt tags. The amount is the price of the first sold product, so the bon must hold at
	 * least one sold product.
	 */
	public static void printInputMoneyBon(Bon bon) {
		Printer printer = new Printer();
		printer.addBytes(getInit());

		String inputMoneyBonTemplate = getTemplateFromFile(Constants.INPUT_MONEY_BON_TEMPLATE_FILE_NAME);

		inputMoneyBonTemplate = replaceInputMoneyBonTemplatePlaceHolders(inputMoneyBonTemplate, bon);
		inputMoneyBonTemplate = replaceBonTemplatePlaceHolders(inputMoneyBonTemplate, bon);

		printer.addBytes(parseTemplate(inputMoneyBonTemplate, bon.getBonNumberAsString(), false));

		printer.addBytes(getCutPaper());

		startPrintThread(Config.PRINT_SERVER_IP, Config.PRINT_SERVER_PORT, printer.getBytes());
	}

	/**
	 * Mirror of printInputMoneyBon for cash taken out. Its amount is also the first sold product's
	 * price.
	 */
	public static void printOutputMoneyBon(Bon bon) {
		Printer printer = new Printer();
		printer.addBytes(getInit());

		String outputMoneyBonTemplate = getTemplateFromFile(Constants.OUTPUT_MONEY_BON_TEMPLATE_FILE_NAME);

		outputMoneyBonTemplate = replaceOutputMoneyBonTemplatePlaceHolders(outputMoneyBonTemplate, bon);
		outputMoneyBonTemplate = replaceBonTemplatePlaceHolders(outputMoneyBonTemplate, bon);

		printer.addBytes(parseTemplate(outputMoneyBonTemplate, bon.getBonNumberAsString(), false));

		printer.addBytes(getCutPaper());

		startPrintThread(Config.PRINT_SERVER_IP, Config.PRINT_SERVER_PORT, printer.getBytes());
	}

	/**
	 * Business receipt on the main printer. It can use [BBHEADER] and [BBFOOTER], which
	 * replaceBonTemplatePlaceHolders fills from their own template files.
	 */
	public static void printBusinessReceipt(Bon bon) {
		Printer printer = new Printer();
		printer.addBytes(getInit());

		String businessReceiptTemplate = getTemplateFromFile(Constants.BUSINESS_RECEIPT_TEMPLATE_FILE_NAME);
		businessReceiptTemplate = replaceBonTemplatePlaceHolders(businessReceiptTemplate, bon);

		printer.addBytes(parseTemplate(businessReceiptTemplate, bon.getBonNumberAsString(), false));

		printer.addBytes(getCutPaper());

		startPrintThread(Config.PRINT_SERVER_IP, Config.PRINT_SERVER_PORT, printer.getBytes());

	}

	/**
	 * Prints customer details followed by every note. Nothing is printed when the customer is null
	 * or the list is null or empty. The customer block uses the notes template and the customer's
	 * own stored discount, not a bon discount.
	 */
	public static void printCustomerNotes(Customer customer, ArrayList<CustomerNote> customerNotesList) {
		if (customer == null || customerNotesList == null || customerNotesList.size() == 0) {
			return;
		}

		Printer printer = new Printer();
		printer.addBytes(getInit());

		String customerInfoText = getCustomerInfoAsString(customer, customer.getCustomerDiscount(), Constants.CUSTOMER_NOTES_TEMPLATE_FILE_NAME);

		String customerNotesString = "";

		for (int i = 0; i < customerNotesList.size(); i++) {
			CustomerNote item = customerNotesList.get(i);

			if (item != null) {
				String dateString = DateUtils.getFormatedString(item.getCustomerNoteDate(), Config.BON_DATE_FORMAT_SHORT);

				// Each note becomes "<date> <user>:", a line end, the note text and a line end.
				// The line below adds one more line end, so notes are separated by an empty line.
				// Null entries in the list are skipped.
				String customerNoteItem = dateString + " " + item.getUserName() + ":" + Constants.TEMPLATE_LINE_END + item.getCustomerNote()
						+ Constants.TEMPLATE_LINE_END;

				customerNoteItem += Constants.TEMPLATE_LINE_END;

				customerNotesString += customerNoteItem;
			}
		}

		customerInfoText += customerNotesString;

		// The empty barcode text means a BARCODE command in this template prints nothing.
		printer.addBytes(parseTemplate(customerInfoText, "", false));

		printer.addBytes(getCutPaper());

		startPrintThread(Config.PRINT_SERVER_IP, Config.PRINT_SERVER_PORT, printer.getBytes());
	}

	/**
	 * PRINT_SALDO_SINGLE_PRODUCTS selects one slip per item; otherwise all items go on one list
	 * slip.
	 */
	public static void printSaldoProducts(ArrayList<CompositeOrderItem> saldoProductsList) {
		if (Config.PRINT_SALDO_SINGLE_PRODUCTS) {
			printSaldoProductsSingle(saldoProductsList);
		} else {
			printSaldoProductList(saldoProductsList);
		}
	}

	/**
	 * Prints one slip per eligible item, each followed by a saldo cut, all in one job to the saldo
	 * printer. An item is skipped when it is null, when isPrintSaldo is already true, or when its
	 * category is found and marked isNotPrintSaldo. If every item is skipped, the job still goes
	 * out with only the init bytes.
	 */
	public static void printSaldoProductsSingle(ArrayList<CompositeOrderItem> saldoProductsList) {
		if (saldoProductsList == null) {
			return;
		}

		Printer printer = new Printer(true);
		printer.addBytes(getSaldoInit());

		String inHouseString = RStrings.control_payment_in_house_button_name;
		String outerHouseString = RStrings.control_payment_outer_house_button_name;

		for (int i = 0; i < saldoProductsList.size(); i++) {
			CompositeOrderItem saldoItem = saldoProductsList.get(i);
			if (saldoItem == null) {
				continue;
			}

			if (saldoItem.isPrintSaldo()) {
				continue;
			}

			// A category that is not found (null) does not exclude the item; only a found category
			// with the not-print flag does.
			Categorie categorie = CategoriesModul.getCategorieById(saldoItem.getProductCategorieId());
			if (categorie != null && categorie.isNotPrintSaldo()) {
				continue;
			}

			Product product = ProductsModul.getProductByPLU(saldoItem.getProductPLU());

			// A fresh template is read for every item, because the replacements below consume the
			// placeholders of the copy they work on.
			String saldoProductTemplate = getTemplateFromFile(Constants.SALDO_SINGLE_PRODUCTS_TEMPLATE_FILE_NAME);

			String saldoProductNumber = saldoItem.getItemIdName();

			String saldoProductPLU = saldoItem.getProductPLU();

			// Line total, for example price 2.5 and count 3 give 7.5, formatted below with
			// XPARTPAYMENT_FLOAT_FORMAT.
			float bonProductSumm = saldoItem.getProductPrice() * saldoItem.getProductCount();

			// String.replace throws NullPointerException when the replacement is null. A null
			// session name is caught here and leaves [SALDOSESSIONNAME] in the text, while the
			// other tags below are still filled.
			try {
				saldoProductTemplate = saldoProductTemplate.replace("[SALDOSESSIONNAME]", saldoItem.getSessionName());
			} catch (Exception e) {
			}
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTNUMBER]", saldoProductNumber);
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTPLU]", saldoProductPLU);
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTNAME]", saldoItem.getProductName() + "");

			// The stock room goes on its own line by prefixing it with a template line end. It
			// stays empty when the product is not found by PLU or the value is blank.
			String stockRoom = "";
			if (product != null && !product.getProductStockRoom().trim().equals("")) {
				stockRoom = Constants.TEMPLATE_LINE_END + product.getProductStockRoom();
			}
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTSTOCKROOM]", stockRoom + "");

			String stockPlace = "";
			if (product != null && !product.getProductStockPlace().trim().equals("")) {
				stockPlace = Constants.TEMPLATE_LINE_END + product.getProductStockPlace();
			}
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTSTOCKPLACE]", stockPlace + "");

			String comment = "";
			// getComment must not return null here, since it is trimmed without a check.
			if (!saldoItem.getComment().trim().equals("")) {
				comment = Constants.TEMPLATE_LINE_END + saldoItem.getComment();
			}
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTCOMMENT]", comment + "");

			// The additions CSV becomes one line per addition through getProductsAdditionString; a
			// blank or null value yields an empty string.
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTADDITIONSNAME]", getProductsAdditionString(saldoItem.getProductAdditions()));

			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTSUPPLEMENTSNAME]", getProductSupplementString(saldoItem.getProductSupplementName()));

			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTCOUNT]", saldoItem.getProductCount() + "");
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTPRICE]", StringsUtil.formatString(Config.XPARTPAYMENT_FLOAT_FORMAT, saldoItem.getProductPrice()) + "");
			saldoProductTemplate = saldoProductTemplate.replace("[CURRENCYSNAME]", Config.CURRENCY_NAME);
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTSUMM]", StringsUtil.formatString(Config.XPARTPAYMENT_FLOAT_FORMAT, bonProductSumm) + "");

			// [SALDOPRODUCT] takes the single formatted line from getSaldoProductAsString, built
			// with Config.BON_PRODUCT_FORMAT.
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCT]", getSaldoProductAsString(saldoItem));

			saldoProductTemplate = saldoProductTemplate.replace("[USERNAME]", saldoItem.getUserName());

			saldoProductTemplate = saldoProductTemplate.replace("[DATE]", DateUtils.getFormatedString(saldoItem.getDate(), Config.BON_DATE_FORMAT));
			saldoProductTemplate = saldoProductTemplate.replace("[CURRENCYSNAME]", Config.CURRENCY_NAME);

			// On saldo and storno slips [TAB] becomes four '=' characters, while the receipt and
			// saldo-list fillers use four spaces.
			saldoProductTemplate = saldoProductTemplate.replace("[LINE]", StringsUtil.getCopyString("_", Config.PRINTER_CHAR_COUNT_PRO_LINE));
			saldoProductTemplate = saldoProductTemplate.replace("[TAB]", StringsUtil.getCopyString("=", 4));
			saldoProductTemplate = saldoProductTemplate.replace("[DOUBLELINE]", StringsUtil.getCopyString("=", Config.PRINTER_CHAR_COUNT_PRO_LINE));

			// Turns any Constants.LINE_END left in the text, for example inside comments, into
			// Constants.TEMPLATE_LINE_END, the line-break marker this class writes into templates.
			saldoProductTemplate = saldoProductTemplate.replace(Constants.LINE_END, Constants.TEMPLATE_LINE_END);

			printer.addBytes(parseTemplate(saldoProductTemplate, "", true));

			printer.addBytes(getSaldoCutPaper());
		}

		startPrintThread(Config.SALDO_PRINT_SERVER_IP, Config.SALDO_PRINT_SERVER_PORT, printer.getBytes());
	}

	/**
	 * Prints every item on one slip to the saldo printer. Header values come from the first item,
	 * and each item is rendered with the list-item template.
	 */
	public static void printSaldoProductList(ArrayList<CompositeOrderItem> compositeItemList) {
		Printer printer = new Printer(true);
		printer.addBytes(getSaldoInit());

		String saldoProductTemplate = getTemplateFromFile(Constants.SALDO_PRODUCTS_LIST_TEMPLATE_FILE_NAME);

		saldoProductTemplate = replaceSaldoListTemplatePlaceHolders(saldoProductTemplate, compositeItemList);

		printer.addBytes(parseTemplate(saldoProductTemplate, "", true));
		printer.addBytes(getSaldoCutPaper());

		startPrintThread(Config.SALDO_PRINT_SERVER_IP, Config.SALDO_PRINT_SERVER_PORT, printer.getBytes());
	}

	/**
	 * A null list returns an empty string, so an empty slip is printed. The list must otherwise
	 * hold at least one item, because get(0) supplies the session name, date, user name and user
	 * id.
	 */
	private static String replaceSaldoListTemplatePlaceHolders(String template, ArrayList<CompositeOrderItem> saldoItemList) {
		if (saldoItemList == null) {
			return "";
		}

		CompositeOrderItem saldoItem = saldoItemList.get(0);

		String tableName = saldoItem.getSessionName() + "";
		// The session name gets two + "" conversions, so a null value prints as the text "null"
		// instead of throwing.
		template = template.replace("[SALDOSESSIONNAME]", tableName + "");

		template = template.replace("[SALDOPRODUCTLISTITEMS]", getSaldoListItemsAsString(saldoItemList));

		template = template.replace("[CURRENCYSNAME]", Config.CURRENCY_NAME);
		template = template.replace("[DATE]", DateUtils.getFormatedString(saldoItem.getDate(), Config.BON_DATE_FORMAT));
		template = template.replace("[DAYMONTHYEAR]", DateUtils.getFormatedString(saldoItem.getDate(), Config.DATE_FORMAT));
		template = template.replace("[HOURMINUTE]", DateUtils.getFormatedString(saldoItem.getDate(), Config.HOUR_MINUTE_FORMAT));
		// getUserName must not be null, because it is trimmed before the replacement.
		template = template.replace("[USERNAME]", saldoItem.getUserName().trim());
		template = template.replace("[USERID]", "" + saldoItem.getUserId());

		template = template.replace("[TAB]", StringsUtil.getCopyString(" ", 4));
		template = template.replace("[LINE]", StringsUtil.getCopyString("_", Config.PRINTER_CHAR_COUNT_PRO_LINE));
		template = template.replace("[DOUBLELINE]", StringsUtil.getCopyString("=", Config.PRINTER_CHAR_COUNT_PRO_LINE));

		template = template.replace(Constants.LINE_END, Constants.TEMPLATE_LINE_END);

		return template;
	}

	/**
	 * Reads the item template once and fills a copy for each item, concatenating the results in
	 * list order. Items with isPrintSaldo already true are skipped. Entries must not be null,
	 * since no null check is made.
	 */
	private static String getSaldoListItemsAsString(ArrayList<CompositeOrderItem> saldoItemList) {
		if (saldoItemList == null) {
			return "";
		}

		String saldoListItemsString = "";

		String saldoItemProductTemplate = getTemplateFromFile(Constants.SALDO_PRODUCTS_LIST_ITEM_TEMPLATE_FILE_NAME);

		for (int i = 0; i < saldoItemList.size(); i++) {
			CompositeOrderItem saldoItem = saldoItemList.get(i);
			if (saldoItem.isPrintSaldo()) {
				continue;
			}

			String itemString = saldoItemProductTemplate;

			// The item number fills both [SALDOITEMPRODUCTNUMBER] and [SALDOPRODUCTNUMBER], so
			// templates written with either tag work.
			itemString = itemString.replace("[SALDOITEMPRODUCTNUMBER]", saldoItem.getItemIdName() + "");
			itemString = itemString.replace("[SALDOITEMSUPPLEMENTNAME]", getProductSupplementString(saldoItem.getProductSupplementName()));
			itemString = itemString.replace("[SALDOITEMADDITIONSNAME]", getProductsAdditionString(saldoItem.getProductAdditions()));
			itemString = itemString.replace("[SALDOITEMCOMMENT]", saldoItem.getComment() + "");
			itemString = itemString.replace("[SALDOPRODUCTNUMBER]", saldoItem.getItemIdName() + "");

			itemString = itemString.replace("[CURRENCYSNAME]", Config.CURRENCY_NAME);
			itemString = itemString.replace("[SALDOPRODUCTPLU]", saldoItem.getProductPLU().trim() + "");
			itemString = itemString.replace("[SALDOITEMPRODUCTPLU]", saldoItem.getProductPLU().trim() + "");

			String productName = saldoItem.getProductName();

			// The plain name tag is replaced first. It is not a substring of the 20-, 30- and
			// 40-character variants, because those end in digits before the bracket, so the order
			// causes no clash.
			itemString = itemString.replace("[SALDOITEMPRODUCTNAME]", productName);
			itemString = itemString.replace("[SALDOITEMPRODUCTNAME20]", StringsUtil.cutString(productName, 20));
			itemString = itemString.replace("[SALDOITEMPRODUCTNAME30]", StringsUtil.cutString(productName, 30));
			itemString = itemString.replace("[SALDOITEMPRODUCTNAME40]", StringsUtil.cutString(productName, 40));

			itemString = itemString.replace("[SALDOITEMPRODUCTPLU]", saldoItem.getProductPLU() + "");
			itemString = itemString.replace("[SALDOITEMPRODUCTCOUNT]", saldoItem.getProductCount() + "");
			itemString = itemString.replace("[SALDOITEMPRODUCTPRICE]", StringsUtil.formatString(Config.XPARTPAYMENT_FLOAT_FORMAT, saldoItem.getProductPrice()) + "");
			itemString = itemString.replace("[TAB]", StringsUtil.getCopyString(" ", 4));

			saldoListItemsString += itemString;
		}

		return saldoListItemsString;
	}

	/**
	 * Returns the print prefix from RStrings followed by the trimmed supplement name. A null or
	 * blank name yields "" with no prefix.
	 */
	private static String getProductSupplementString(String supplementName) {
		String supplementPrefix = RStrings.supplement_list_prefix_print_name;

		if (supplementName == null) {
			return "";
		}

		if (supplementName.trim().equals("")) {
			return "";
		}

		return supplementPrefix + "" + supplementName.trim();
	}

	/**
	 * Parses the comma-separated additions and renders one line per addition: an optional
	 * "without" label, an optional "extra" label, the name, the name from
	 * getProductAdditionKitchenNameByName, and the price in default string form. For example, an
	 * addition marked without, with price 0.0, renders as withoutLabel + " " + name + " " +
	 * thatName + " 0.0" followed by a template line end. It returns "" when the input is null or
	 * blank or parses to no additions.
	 */
	private static String getProductsAdditionString(String additionSCVString) {
		if (additionSCVString == null || additionSCVString.trim().equals("")) {
			return "";
		}

		ArrayList<ProductAddition> productAdditionsArray = ProductAdditionsModul.convertCSVToProductAdditionsArrayList(additionSCVString);

		if (productAdditionsArray == null || productAdditionsArray.size() == 0) {
			return "";
		}

		String withoutString = RStrings.addition_list_without_item_print_name;
		String extraString = RStrings.addition_list_extra_item_print_name;

		String additionsString = "";

		for (int i = 0; i < productAdditionsArray.size(); i++) {
			ProductAddition item = productAdditionsArray.get(i);

			String additionsKitchenName = ProductAdditionsModul.getProductAdditionKitchenNameByName(item.getProductAdditionName());

			// The two flags are checked independently, so an addition marked both ways carries
			// both labels.
			if (item.isProductSelectedAdditionWithout()) {
				additionsString += withoutString + " ";
			}

			if (item.isProductSelectedAdditionExtra()) {
				additionsString += extraString + " ";
			}

			additionsString += item.getProductAdditionName() + " " + additionsKitchenName + " " + item.getProductSelectedAdditionPrice() + "";

			additionsString += Constants.TEMPLATE_LINE_END;
		}

		return additionsString;
	}

	/**
	 * Prints a storno slip for each non-null item whose isPrintSaldo is true, which is the
	 * opposite of the filter in printSaldoProductsSingle. Categories are not checked here. Each
	 * slip is followed by a saldo cut, and the whole job goes to the saldo printer.
	 */
	public static void printStornoProducts(ArrayList<CompositeOrderItem> saldoProductsList) {
		if (saldoProductsList == null) {
			return;
		}

		Printer printer = new Printer(true);
		printer.addBytes(getSaldoInit());

		String inHouseString = RStrings.control_payment_in_house_button_name;
		String outerHouseString = RStrings.control_payment_outer_house_button_name;

		for (int i = 0; i < saldoProductsList.size(); i++) {
			CompositeOrderItem stornoProduct = saldoProductsList.get(i);
			if (stornoProduct == null) {
				continue;
			}

			if (!stornoProduct.isPrintSaldo()) {
				continue;
			}

			String saldoProductTemplate = getTemplateFromFile(Constants.STORNO_SINGLE_PRODUCTS_TEMPLATE_FILE_NAME);

			String saldoProductNumber = stornoProduct.getItemIdName();
			float bonProductSumm = stornoProduct.getProductPrice() * stornoProduct.getProductCount();
			Product product = ProductsModul.getProductByPLU(stornoProduct.getProductPLU());

			// Unlike printSaldoProductsSingle, there is no catch here, so a null session name
			// throws out of this method and nothing is sent.
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOSESSIONNAME]", stornoProduct.getSessionName());
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTNUMBER]", saldoProductNumber);
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTNAME]", stornoProduct.getProductName() + "");

			String stockRoom = "";
			if (product != null && !product.getProductStockRoom().trim().equals("")) {
				stockRoom = Constants.TEMPLATE_LINE_END + product.getProductStockRoom();
			}
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTSTOCKROOM]", stockRoom + "");

			String stockPlace = "";
			if (product != null && !product.getProductStockPlace().trim().equals("")) {
				stockPlace = Constants.TEMPLATE_LINE_END + product.getProductStockPlace();
			}
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTSTOCKPLACE]", stockPlace + "");

			String comment = "";
			if (!stornoProduct.getComment().trim().equals("")) {
				comment = Constants.TEMPLATE_LINE_END + stornoProduct.getComment();
			}
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTCOMMENT]", comment + "");

			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTCOUNT]", stornoProduct.getProductCount() + "");
			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTPRICE]", StringsUtil.formatString(Config.XPARTPAYMENT_FLOAT_FORMAT, stornoProduct.getProductPrice()) + "");
			saldoProductTemplate = saldoProductTemplate.replace("[CURRENCYSNAME]", Config.CURRENCY_NAME);

			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCTSUMM]", StringsUtil.formatString(Config.XPARTPAYMENT_FLOAT_FORMAT, bonProductSumm)
					+ "");

			saldoProductTemplate = saldoProductTemplate.replace("[SALDOPRODUCT]", getSaldoProductAsString(stornoProduct));

			saldoProductTemplate = saldoProductTemplate.replace("[USERNAME]", stornoProduct.getUserName());

			saldoProductTemplate = saldoProductTemplate.replace("[DATE]", DateUtils.getFormatedString(stornoProduct.getDate(), Config.BON_DATE_FORMAT));
			saldoProductTemplate = saldoProductTemplate.replace("[CURRENCYSNAME]", Config.CURRENCY_NAME);

			saldoProductTemplate = saldoProductTemplate.replace("[LINE]", StringsUtil.getCopyString("_", Config.PRINTER_CHAR_COUNT_PRO_LINE));
			saldoProductTemplate = saldoProductTemplate.replace("[TAB]", StringsUtil.getCopyString("=", 4));
			saldoProductTemplate = saldoProductTemplate.replace("[DOUBLELINE]", StringsUtil.getCopyString("=", Config.PRINTER_CHAR_COUNT_PRO_LINE));

			saldoProductTemplate = saldoProductTemplate.replace(Constants.LINE_END, Constants.TEMPLATE_LINE_END);

			printer.addBytes(parseTemplate(saldoProductTemplate, "", true));

			printer.addBytes(getSaldoCutPaper());
		}

		startPrintThread(Config.SALDO_PRINT_SERVER_IP, Config.SALDO_PRINT_SERVER_PORT, printer.getBytes());
	}

	/**
	 * Prints one slip per sold product, numbered from 1 by list position.
	 * PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER picks the Printer mode, init bytes, parse mode, cut
	 * bytes and destination together. The bon number is the barcode text on every slip.
	 */
	public static void printSingleProducts(Bon bon) {
		Printer printer;
		if (Config.PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER) {
			printer = new Printer(true);
			printer.addBytes(getSaldoInit());
		} else {
			printer = new Printer();
			printer.addBytes(getInit());
		}

		String inHouseString = RStrings.control_payment_in_house_button_name;
		String outerHouseString = RStrings.control_payment_outer_house_button_name;

		for (int i = 0; i < bon.SoldProductsSize(); i++) {
			SoldProduct product = bon.getSoldProduct(i);

			String singleProductTemplate = getTemplateFromFile(Constants.BON_SINGLE_PRODUCTS_TEMPLATE_FILE_NAME);

			String bonProductNumber = (i + 1) + "";
			float bonProductSumm = product.getProductPrice() * product.getProductCount();

			String paymentOrderModeString = inHouseString;
			// Only PAYMENT_OUT_OF_HAUS_MODE selects the out-of-house label; every other order mode
			// prints the in-house label.
			if (bon.getOrderMode() == PaidOrders.PAYMENT_OUT_OF_HAUS_MODE) {
				paymentOrderModeString = outerHouseString;
			}

			singleProductTemplate = singleProductTemplate.replace("[BONPRODUCTNUMBER]", bonProductNumber);

			singleProductTemplate = singleProductTemplate.replace("[BONPRODUCTNAME]", product.getProductName() + "");

			String comment = "";
			// The comment comes from the bon, not the product, so every slip in the loop repeats
			// the same comment.
			if (!bon.getComment().trim().equals("")) {
				comment = Constants.TEMPLATE_LINE_END + bon.getComment();
			}
			singleProductTemplate = singleProductTemplate.replace("[BONPRODUCTCOMMENT]", comment);

			String additions = "";
			if (!product.getProductAdditions().trim().equals("")) {
				additions = Constants.TEMPLATE_LINE_END + product.getProductAdditions();
			}
			singleProductTemplate = singleProductTemplate.replace("[BONPRODUCTADDITION]", additions);

			singleProductTemplate = singleProductTemplate.replace("[BONPRODUCTCOUNT]", product.getProductCount() + "");
			singleProductTemplate = singleProductTemplate.replace("[BONPRODUCTPRICE]", StringsUtil.formatString(Config.XPARTPAYMENT_FLOAT_FORMAT, product.getProductPrice()) + "");

			singleProductTemplate = singleProductTemplate.replace("[BONPRODUCTSUMM]", StringsUtil.formatString(Config.XPARTPAYMENT_FLOAT_FORMAT, bonProductSumm) + "");
			singleProductTemplate = singleProductTemplate.replace("[BONPRODUCTORDERTYPE]", paymentOrderModeString);
			// The item template is read from file again for each product and filled by
			// getBonProductAsString, the same renderer the receipt product list uses.
			singleProductTemplate = singleProductTemplate.replace("[BONPRODUCT]", getBonProductAsString(product, getTemplateFromFile(Constants.BON_PRODUCTS_ITEM_TEMPLATE_FILE_NAME)));

			singleProductTemplate = singleProductTemplate.replace("[CURRENCYSNAME]", Config.CURRENCY_NAME);

			singleProductTemplate = singleProductTemplate.replace("[LINE]", StringsUtil.getCopyString("_", Config.PRINTER_CHAR_COUNT_PRO_LINE));
			singleProductTemplate = singleProductTemplate.replace("[TAB]", StringsUtil.getCopyString("=", 4));
			// [TAB], [LINE], [DOUBLELINE] and [CURRENCYSNAME] are already replaced here, so the
			// bon-wide pass below finds none of them left, and [TAB] prints as '=' on these slips.
			singleProductTemplate = singleProductTemplate.replace("[DOUBLELINE]", StringsUtil.getCopyString("=", Config.PRINTER_CHAR_COUNT_PRO_LINE));

			singleProductTemplate = singleProductTemplate.replace(Constants.LINE_END, Constants.TEMPLATE_LINE_END);

			// This runs after the product tags, so the bon-wide values (date, user, header and so
			// on) fill whatever bon placeholders the single-product template also contains.
			singleProductTemplate = replaceBonTemplatePlaceHolders(singleProductTemplate, bon);

			printer.addBytes(parseTemplate(singleProductTemplate, bon.getBonNumberAsString(), Config.PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER));

			if (Config.PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER) {
				printer.addBytes(getSaldoCutPaper());
			} else {
				printer.addBytes(getCutPaper());
			}
		}

		if (Config.PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER) {
			startPrintThread(Config.SALDO_PRINT_SERVER_IP, Config.SALDO_PRINT_SERVER_PORT, printer.getBytes());
		} else {
			startPrintThread(Config.PRINT_SERVER_IP, Config.PRINT_SERVER_PORT, printer.getBytes());
		}
	}

	/**
	 * Prints the per-user X-part report; it differs from printXPartPayment only in the template
	 * file it reads.
	 */
	public static void printUserXPartPayment(XPartPayment xPartPayment) {
		Printer printer = new Printer();
		printer.addBytes(getInit());

		String xPartPaymentTemplate = getTemplateFromFile(Constants.USER_XPART_PAYMENT_TEMPLATE_FILE_NAME);
		xPartPaymentTemplate = replaceXPartPaymentTemplatePlaceHolders(xPartPaymentTemplate, xPartPayment);

		printer.addBytes(parseTemplate(xPartPaymentTemplate, "", false));

		printer.addBytes(getCutPaper());

		startPrintThread(Config.PRINT_SERVER_IP, Config.PRINT_SERVER_PORT, printer.getBytes());
	}

	/**
	 * Prints the X-part report on the main printer with no barcode text. The placeholders are
	 * filled by replaceXPartPaymentTemplatePlaceHolders.
	 */
	public static void printXPartPayment(XPartPayment xPartPayment) {
		Printer printer = new Printer();
		printer.addBytes(getInit());

		String xPartPaymentTemplate = getTemplateFromFile(Constants.XPART_PAYMENT_TEMPLATE_FILE_NAME);
		xPartPaymentTemplate = replaceXPartPaymentTemplatePlaceHolders(xPartPaymentTemplate, xPartPayment);

		printer.addBytes(parseTemplate(xPartPaymentTemplate, "", false));

		printer.addBytes(getCutPaper());

		startPrintThread(Config.PRINT_SERVER_IP, Config.PRINT_SERVER_PORT, printer.getBytes());
	}

	/**
	 * Turns template text into printer bytes. It repeatedly takes the first start tag and the
	 * first end tag, prints the text before the start tag, runs the command between them, and
	 * continues with the text after the end tag. With S and E for the tags, "A S ALIGN_CENTER E B"
	 * prints A, switches to center alignment, then prints B. Parsing stops at the first pair that
	 * fails the check below, and the rest, tags included, is printed as text. An exception ends
	 * parsing, and the bytes built so far are still returned.
	 */
	private static byte[] parseTemplate(String templateString, String barCodeText, boolean isSaldoPrinter) {
		Printer printer = new Printer(isSaldoPrinter);

		try {
			// Strips platform line separators again, covering any that inserted values added after
			// getTemplateFromFile stripped the file's own.
			templateString = templateString.replace(System.getProperty("line.separator"), "");

			// print the text before each command tag, then execute the command
			while (true) {
				int startIndex = templateString.indexOf(Constants.TEMPLATE_COMMAND_START_TAG);
				int endIndex = templateString.indexOf(Constants.TEMPLATE_COMMAND_END_TAG);

				String command = "";
				String bevorText = "";

				// The start tag must come more than five characters before the end tag. For
				// example, start index 10 with end index 16 passes, while end index 15 fails and
				// ends the loop.
				if (startIndex != -1 && endIndex != -1 && startIndex < endIndex - 5) {

					command = templateString.substring(startIndex + Constants.TEMPLATE_COMMAND_END_TAG.length(), endIndex);
					bevorText = templateString.substring(0, startIndex);

					// Special characters in the text are replaced through StringsUtil before they
					// reach the printer; command names themselves are not passed through this
					// replacement.
					bevorText = StringsUtil.replaceSpicialChars(bevorText);
					printer.printText(bevorText);

					templateString = templateString.substring(endIndex + Constants.TEMPLATE_COMMAND_END_TAG.length());

					// The Printer returned by executeCommand is used for the following text, so
					// alignment and font settings carry forward until another command changes
					// them.
					printer = executeCommand(printer, command, barCodeText);
				} else {
					break;
				}
			}

			templateString = StringsUtil.replaceSpicialChars(templateString);
			printer.printText(templateString);
		} catch (Exception e) {
		}

		return printer.getBytes();
	}

	/**
	 * Reads a template from BASE_DIR_PATH + SETTINGS_DIR + TEMPLATE_DIR. Only the file name gets
	 * File.separator, so the first three constants must carry their own separators. Because it
	 * reads from disk on every call, edits to template files apply to the next print. The result
	 * has platform line separators removed and umlauts replaced.
	 */
	private static String getTemplateFromFile(String fileName) {
		String dirPath = Constants.BASE_DIR_PATH + Constants.SETTINGS_DIR + Constants.TEMPLATE_DIR + File.separator;
		String filePath = dirPath + fileName;

		String templateString = FileUtil.readFileAsString(filePath);

		// copy the default template from the bundled resources if missing
		if (templateString.equals("")) {
			FileUtil.createDir(dirPath);

			String appDirName = Constants.BASE_DIR_PATH;
			String assetsDirName = "/de/calriren/resources/templates/";
			String teplateDirName = appDirName + Constants.SETTINGS_DIR + Constants.TEMPLATE_DIR + File.separator;

			FileUtil.copyFileFromAssets(assetsDirName + fileName, teplateDirName + fileName);
			// Waits two seconds before the re-read, so the first print that needs a missing
			// template is delayed by that much.
			DevicesUtil.Sleep(2000L);

			templateString = FileUtil.readFileAsString(filePath);
		}

		templateString = templateString.replace(System.getProperty("line.separator"), "");
		templateString = StringsUtil.replaceUmlauts(templateString);

		return templateString;
	}

	/**
	 * Maps one command name to Printer calls. Matching is exact and case-sensitive, every if is
	 * checked in turn, and an unknown name changes nothing. The same Printer is returned so
	 * parseTemplate can keep appending to it.
	 */
	private static Printer executeCommand(Printer printer, String command, String barCodeText) {

		if (command.equals("ALIGN_LEFT"))
			printer.setTextAlign(Printer.TEXT_ALIGN_LEFT);

		if (command.equals("ALIGN_CENTER"))
			printer.setTextAlign(Printer.TEXT_ALIGN_CENTER);

		if (command.equals("ALIGN_RIGHT"))
			printer.setTextAlign(Printer.TEXT_ALIGN_RIGHT);

		if (command.equals("PRINT_NV_IMAGE_NORMAL"))
			printer.printNVImage(Printer.PRINT_NV_IMAGE_NORMAL);

		if (command.equals("PRINT_NV_IMAGE_DOUBLE_WIDTH"))
			printer.printNVImage(Printer.PRINT_NV_IMAGE_DOUBLE_WIDTH);

		if (command.equals("PRINT_NV_IMAGE_DOUBLE_HEIGHT"))
			printer.printNVImage(Printer.PRINT_NV_IMAGE_DOUBLE_HEIGHT);

		if (command.equals("PRINT_NV_IMAGE_QUADRUPLE"))
			printer.printNVImage(Printer.PRINT_NV_IMAGE_QUADRUPLE);

		// In the FONT_ names, the A variants pass false and the B variants pass true as the first
		// setPrintMode argument. The four-argument and eight-argument overloads are chosen per
		// name exactly as written below.
		if (command.equals("FONT_AP"))
			printer.setPrintMode(false, true, false, false);

		if (command.equals("FONT_APC"))
			printer.setPrintMode(false, true, true, false, false, false, false, false);

		if (command.equals("FONT_APB"))
			printer.setPrintMode(false, true, true, false);

		if (command.equals("FONT_APBU"))
			printer.setPrintMode(false, true, true, true);

		if (command.equals("FONT_BP"))
			printer.setPrintMode(true, true, false, false);

		if (command.equals("FONT_BPC"))
			printer.setPrintMode(true, true, true, false, false, false, false, false);

		if (command.equals("FONT_BPB"))
			printer.setPrintMode(true, true, true, false);

		if (command.equals("FONT_BPBU"))
			printer.setPrintMode(true, true, true, true);

		if (command.equals("FONT_APDH"))
			printer.setPrintMode(false, true, true, false, true, false, false, false);

		if (command.equals("FONT_APBDH"))
			printer.setPrintMode(false, true, true, true, true, false, false, false);

		if (command.equals("FONT_APBDHU"))
			printer.setPrintMode(false, true, true, true, true, false, false, true);

		if (command.equals("FONT_APDW"))
			printer.setPrintMode(false, true, true, false, false, true, false, false);

		if (command.equals("FONT_APBDW"))
			printer.setPrintMode(false, true, true, true, false, true, false, false);

		if (command.equals("FONT_APBDWU"))
			printer.setPrintMode(false, true, true, true, false, true, false, true);

		if (command.equals("FONT_APBDHDW"))
			printer.setPrintMode(false, true, true, true, true, true, false, false);

		if (command.equals("FONT_APBDHDWU"))
			printer.setPrintMode(false, true, true, true, true, true, false, true);

		if (command.equals("FONT_BPDH"))
			printer.setPrintMode(true, true, true, false, true, false, false, false);

		if (command.equals("FONT_BPBDH"))
			printer.setPrintMode(true, true, true, true, true, false, false, false);

		if (command.equals("FONT_BPBDHU"))
			printer.setPrintMode(true, true, true, true, true, false, false, true);

		if (command.equals("FONT_BPDW"))
			printer.setPrintMode(true, true, true, false, false, true, false, false);

		if (command.equals("FONT_BPBDW"))
			printer.setPrintMode(true, true, true, true, false, true, false, false);

		if (command.equals("FONT_BPBDWU"))
			printer.setPrintMode(true, true, true, true, false, true, false, true);

		if (command.equals("FONT_BPBDHDW"))
			printer.setPrintMode(true, true, true, true, true, true, false, false);

		if (command.equals("FONT_BPBDHDWU"))
			printer.setPrintMode(true, true, true, true, true, true, false, true);

		// BARCODE prints only when barcode text is non-blank, so slips parsed with "" silently
		// ignore the tag.
		if (command.equals("BARCODE") && barCodeText != null && !barCodeText.trim().equals(""))
			printer.printBarCode(barCodeText.trim());

		return printer;
	}

	/**
	 * Fills the placeholders shared by all receipt templates. The header templates are inserted
	 * first, so placeholders inside them are filled by the later steps of this pass. The footer
	 * templates are inserted near the end, so inside them only [CURRENCYSNAME], [LINE],
	 * [WHITESPACE], [TAB] and [DOUBLELINE] are still filled. Several getters are trimmed without
	 * null checks, so they must return non-null values.
	 */
	private static String replaceBonTemplatePlaceHolders(String template, Bon bon) {
		template = template.replace("[HEADER]", getTemplateFromFile(Constants.BON_HEADER_TEMPLATE_FILE_NAME).trim());
		template = template.replace("[BBHEADER]", getTemplateFromFile(Constants.BUSINESS_RECEIPT_HEADER_TEMPLATE_FILE_NAME).trim());

		String casseName = "";
		// The register line is the RStrings label, a space and CASSE_NAME. A null or blank name
		// makes [CASSENAME] disappear entirely.
		if (Config.CASSE_NAME != null && !Config.CASSE_NAME.trim().equals("")) {
			casseName = RStrings.casse_name_label + " " + Config.CASSE_NAME;
		}
		template = template.replace("[CASSENAME]", casseName);

		template = template.replace("[DEVICEID]", bon.getDeviceId());
		template = template.replace("[BONNUMBER]", bon.getBonNumber());

		template = template.replace("[BONPAYMENTORDERSNUMBER]", bon.getPaymentOrdersNumber().trim());

		template = template.replace("[BONORDERMODE]", getBonOrderModeAsString(bon) + "");

		// [BONSESSIONNAME] and [TABLENUMBER] both receive the trimmed table name.
		template = template.replace("[BONSESSIONNAME]", bon.getTableName().trim() + "");

		template = template.replace("[TABLENUMBER]", bon.getTableName().trim() + "");

		// The customer block is empty when the bon has no customer number or no customer matches
		// it.
		template = template.replace("[CUSTOMERINFO]", getCustomerInfoAsString(bon) + "");
		template = template.replace("[BONCOMMENT]", bon.getComment().trim());

		template = template.replace("[BONPRODUCTS]", getBonProductsAsString(bon));
		template = template.replace("[TOTALSUMM]", StringsUtil.formatString(Config.XPARTPAYMENT_FLOAT_FORMAT, bon.getSumm()) + "");
		template = template.replace("[GIVEMONEY]", StringsUtil.formatString(Config.XPARTPAYMENT_FLOAT_FORMAT, bon.getGivenMoney()) + "");
		template = template.replace("[BACKMONEY]", StringsUtil.formatString(Config.XPARTPAYMENT_FLOAT_FORMAT, bon.getBackMoney()) + "");

		// Per-rate totals, rendered with the tax-item template and trimmed so no leading or
		// trailing whitespace surrounds the block.
		template = template.replace("[SUMMS_PRO_TAXTYPES]", getSummsProTaxTypesAsString(bon).trim());

		template = template.replace("[PAYMENTTYPE]", getPaymentModeString(bon));
		template = template.replace("[PAYMENTTYPEREMARK]", getPaymentModeRemarkString(bon));

		template = template.replace("[TSESIGNATUR]", getTSESignaturString(bon));

		template = template.replace("[DATE]", DateUtils.getFormatedString(bon.getDate(), Config.BON_DATE_FORMAT));
		template = template.replace("[DAYMONTHYEAR]", DateUtils.getFormatedString(bon.getDate(), Config.DATE_FORMAT));
		template = template.replace("[USERNAME]", bon.getPersonalName().trim());
		template = template.replace("[SHIPPINGADRESS]", getBonShippingAdressAsString(bon).trim());

		template = template.replace("[FOOTER]", getTemplateFromFile(Constants.BON_FOOTER_TEMPLATE_FILE_NAME).trim());
		template = template.replace("[BBFOOTER]", getTemplateFromFile(Constants.BUSINESS_RECEIPT_FOOTER_TEMPLATE_FILE_NAME).trim());

		template = template.replace("[CURRENCYSNAME]", Config.CURRENCY_NAME);

		template = template.replace("[LINE]", StringsUtil.getCopyString("_", Config.PRINTER_CHAR_COUNT_PRO_LINE));
		template = template.replace("[WHITESPACE]", " ");
		template = template.replace("[TAB]", StringsUtil.getCopyString(" ", 4));
		template = template.replace("[DOUBLELINE]", StringsUtil.getCopyString("=", Config.PRINTER_CHAR_COUNT_PRO_LINE));

		return template;
	}

	/**
	 * Builds the signature block. When the secure-element sequence is 0, it returns only the
	 * receipt signature followed by a line end, without the template. Otherwise it fills the
	 * signature template, shifting each secure-element time by DateUtils.getTimeZoneOffset. For
	 * example, a log time of 1,000,000 ms and an offset of 3,600,000 ms format as the date at
	 * 4,600,000 ms.
	 */
	private static String getTSESignaturString(Bon bon) {
		String bonTemplate = getTemplateFromFile(Constants.BON_SIGNATUR_TEMPLATE_FILE_NAME);

		if (bon.getSecureElementSequence() == 0) {
			return bon.getReceiptsSignature() + Constants.TEMPLATE_LINE_END;
		}

		bonTemplate = bonTemplate.replace("[RECEIPTSSIGNATURE]", bon.getReceiptsSignature());
		bonTemplate = bonTemplate.replace("[SECUREELEMENTCLIENT]", bon.getSecureElementClient());
		bonTemplate = bonTemplate.replace("[SECUREELEMENTSEQUENCE]", bon.getSecureElementSequence() + "");
		bonTemplate = bonTemplate.replace("[SECUREELEMENTCOUNTER]", bon.getSecureElementCounter() + "");
		bonTemplate = bonTemplate.replace("[SECUREELEMENTSERIAL]", bon.getSecureElementSerial() + "");

		Date logTimeDate = new Date(bon.getSecureElementLogTime() + DateUtils.getTimeZoneOffset());
		bonTemplate = bonTemplate.replace("[SECUREELEMENTLOGTIME]", DateUtils.getFormatedString(logTimeDate, Config.BON_DATE_FORMAT) + "");

		Date startTimeDate = new Date(bon.getSecureElementStartTime() + DateUtils.getTimeZoneOffset());
		// A start time of 0 falls back to the already shifted log time instead of formatting the
		// epoch; the end time below follows the same rule.
		if (bon.getSecureElementStartTime() == 0) {
			startTimeDate = logTimeDate;
		}
		bonTemplate = bonTemplate.replace("[SECUREELEMENTSTARTTIME]", DateUtils.getFormatedString(startTimeDate, Config.BON_DATE_FORMAT) + "");

		Date endTimeDate = new Date(bon.getSecureElementEndTime() + DateUtils.getTimeZoneOffset());
		if (bon.getSecureElementEndTime() == 0) {
			endTimeDate = logTimeDate;
		}
		bonTemplate = bonTemplate.replace("[SECUREELEMENTENDTIME]", DateUtils.getFormatedString(endTimeDate, Config.BON_DATE_FORMAT) + "");

		bonTemplate = bonTemplate.replace("[TRANSACTIONDATA]", bon.getTransactionData() + "");

		return bonTemplate;
	}

	/**
	 * Only an exact match on Bon.PAYMENT_MODE_EC_CARD, after trimming, selects the card remark;
	 * any other payment mode gets the cash remark.
	 */
	private static String getPaymentModeRemarkString(Bon bon) {
		String paymentsModeCashRemarkString = RStrings.payment_orders_mode_cash_bon_remark;
		String paymentsModeECCardRemarkString = RStrings.payment_orders_mode_ec_card_bon_remark;

		String paymentsModeRemarkString = paymentsModeCashRemarkString;
		if (bon.getPaymentMode().trim().equals(Bon.PAYMENT_MODE_EC_CARD)) {
			paymentsModeRemarkString = paymentsModeECCardRemarkString;
		}

		return paymentsModeRemarkString;
	}

	/**
	 * The label is chosen the same way as the remark: card text only for PAYMENT_MODE_EC_CARD,
	 * cash text for everything else.
	 */
	private static String getPaymentModeString(Bon bon) {
		String paymentsModeCashString = RStrings.payment_orders_mode_cash_bon_text; // CASH
		String paymentsModeECCardString = RStrings.payment_orders_mode_ec_card_bon_text; // EC-CARD

		String paymentsModeString = paymentsModeCashString;
		if (bon.getPaymentMode().trim().equals(Bon.PAYMENT_MODE_EC_CARD)) {
			paymentsModeString = paymentsModeECCardString;
		}

		return paymentsModeString;
	}

	/**
	 * The cash-in amount is the price of sold product 0, so the bon must contain at least one sold
	 * product. The comment must not be null, because it is trimmed.
	 */
	private static String replaceInputMoneyBonTemplatePlaceHolders(String template, Bon bon) {
		float inputMoneyCash = bon.getSoldProduct(0).getProductPrice();

		template = template.replace("[CURRENCYSNAME]", Config.CURRENCY_NAME);

		template = template.replace("[INPUTMONEYCASH]", StringsUtil.formatString(Config.XPARTPAYMENT_FLOAT_FORMAT, inputMoneyCash) + "");
		template = template.replace("[INPUTMONEYCOMMENT]", bon.getComment().trim());

		return template;
	}

	/**
	 * Same as the cash-in filler, with the amount again taken from the first sold product's price.
	 */
	private static String replaceOutputMoneyBonTemplatePlaceHolders(String template, Bon bon) {
		float inputMoneyCash = bon.getSoldProduct(0).getProductPrice();

		template = template.replace("[CURRENCYSNAME]", Config.CURRENCY_NAME);

		template = template.replace("[OUTPUTMONEYCASH]", StringsUtil.formatString(Config.XPARTPAYMENT_FLOAT_FORMAT, inputMoneyCash) + "");
		template = template.replace("[OUTPUTMONEYCOMMENT]", bon.getComment().trim());

		return template;
	}

	/**
	 * Fills the X-part report. Amounts use XPARTPAYMENT_FLOAT_FORMAT and counts use
	 * XPARTPAYMENT_INT_FORMAT. The header is inserted first, so its [LINE], [TAB], [DOUBLELINE]
	 * and [CURRENCYSNAME] tags are also filled by the later steps, while its receipt-only tags
	 * stay as written.
	 */
	private static String replaceXPartPaymentTemplatePlaceHolders(String template, XPartPayment xPartPayment) {
		String floatFormat = Config.XPARTPAYMENT_FLOAT_FORMAT;
		String intFormat = Config.XPARTPAYMENT_INT_FORMAT;

		template = template.replace("[HEADER]", getTemplateFromFile(Constants.BON_HEADER_TEMPLATE_FILE_NAME).trim());

		template = template.replace("[STARTDATE]", DateUtils.getFormatedString(xPartPayment.getStartDate(), Config.BON_DATE_FORMAT));
		template = template.replace("[ENDDATE]", DateUtils.getFormatedString(xPartPayment.getEndDate(), Config.BON_DATE_FORMAT));

		// The category statistic comes from StatisticModul, joined with template line ends so it
		// splits into printed lines.
		template = template.replace("[CATEGORIESSTATISTIC]", StatisticModul.getSalesStatisticByCategoriesString(xPartPayment.getSoldProductsList(), Constants.TEMPLATE_LINE_END));
		// getUser and its name must be non-null, because the name is trimmed directly.
		template = template.replace("[USERNAME]", xPartPayment.getUser().getName().trim());

		template = template.replace("[TOTALPRICE]", StringsUtil.formatString(floatFormat, xPartPayment.getTotalPrice()) + "");
		template = template.replace("[TOTALPRICEWITHOUTTAX]", StringsUtil.formatString(floatFormat, xPartPayment.getTotalPriceWithoutTax()) + "");
		template = template.replace("[TOTALTAX]", StringsUtil.formatString(floatFormat, xPartPayment.getTotalTax()) + "");
		template = template.replace("[TOTALSUMMSPROTAX]", getXPartPaymentSummsProTaxTypesAsString(xPartPayment).trim());
		template = template.replace("[ABSOLUTEVALUESPROTAX]", getXPartPaymentTaxProTaxTypesAsString(xPartPayment).trim());

		template = template.replace("[TOTALPRICECASHPAYMENT]", StringsUtil.formatString(floatFormat, xPartPayment.getTotalPriceCashPayment()) + "");
		template = template.replace("[TOTALTAXCASHPAYMENT]", StringsUtil.formatString(floatFormat, xPartPayment.getTotalTaxCashPayment()) + "");
		template = template.replace("[TOTALPRICEECPAYMENT]", StringsUtil.formatString(floatFormat, xPartPayment.getTotalPriceECPayment()) + "");
		template = template.replace("[TOTALTAXECPAYMENT]", StringsUtil.formatString(floatFormat, xPartPayment.getTotalTaxECPayment()) + "");

		template = template.replace("[TOTALPRICESTORNO]", StringsUtil.formatString(floatFormat, xPartPayment.getTotalPriceStorno()) + "");
		template = template.replace("[TOTALTAXPRICESTORNO]", StringsUtil.formatString(floatFormat, xPartPayment.getTotalTaxPriceStorno()) + "");

		template = template.replace("[TOTALSTORNOPRODUCTSCOUNT]", StringsUtil.formatString(intFormat, xPartPayment.getTotalStornoProductsCount()) + "");
		template = template.replace("[TOTALINVOICESCOUNT]", StringsUtil.formatString(intFormat, xPartPayment.getTotalInvoicesCount()) + "");
		template = template.replace("[TOTALSOLDPRODUCTSCOUNT]", StringsUtil.formatString(intFormat, xPartPayment.getTotalSoldProductsCount()) + "");

		template = template.replace("[TOTALINPUTMONEYCOUNT]", StringsUtil.formatString(intFormat, xPartPayment.getTotalInputMoneyCount()) + "");
		template = template.replace("[TOTALINPUTMONEY]", StringsUtil.formatString(floatFormat, xPartPayment.getTotalInputMoney()) + "");

		template = template.replace("[TOTALOUTPUTMONEYCOUNT]", StringsUtil.formatString(intFormat, xPartPayment.getTotalOutputMoneyCount()) + "");
		template = template.replace("[TOTALOUTPUTMONEY]", StringsUtil.formatString(floatFormat, xPartPayment.getTotalOutputMoney()) + "");

		template = template.replace("[STARTCASHINCASHBOX]", StringsUtil.formatString(floatFormat, xPartPayment.getStartCashInCashBox()) + "");
		template = template.replace("[CASHINCASHBOX]", StringsUtil.formatString(floatFormat, xPartPayment.getCashInCashBox()) + "");

		template = template.replace("[CURRENCYSNAME]", Config.CURRENCY_NAME);

		template = template.replace("[LINE]", StringsUtil.getCopyString("_", Config.PRINTER_CHAR_COUNT_PRO_LINE));
		template = template.replace("[TAB]", StringsUtil.getCopyString("=", 4));
		template = template.replace("[DOUBLELINE]", StringsUtil.getCopyString("=", Config.PRINTER_CHAR_COUNT_PRO_LINE));

		template = template.replace(Constants.LINE_END, Constants.TEMPLATE_LINE_END);

		return template;
	}

	/**
	 * Returns the trimmed shipping address, or "" when it is null or blank, with its line ends
	 * converted to template line ends so a multi-line address prints line by line.
	 */
	private static String getBonShippingAdressAsString(Bon bon) {
		String shippingAdress = "";

		if (bon.getCustomerShippingAdress() != null && !bon.getCustomerShippingAdress().trim().equals("")) {
			shippingAdress += bon.getCustomerShippingAdress().trim();
		}

		shippingAdress = shippingAdress.replace(Constants.LINE_END, Constants.TEMPLATE_LINE_END);

		return shippingAdress;
	}

	/**
	 * Reads the item template once and appends one rendered copy per sold product, in the bon's
	 * order.
	 */
	private static String getBonProductsAsString(Bon bon) {
		String bonProductsTemplateString = getTemplateFromFile(Constants.BON_PRODUCTS_ITEM_TEMPLATE_FILE_NAME);

		String bonProductsString = "";

		for (int i = 0; i < bon.SoldProductsSize(); i++) {
			SoldProduct product = bon.getSoldProduct(i);
			bonProductsString += getBonProductAsString(product, bonProductsTemplateString);
		}

		return bonProductsString;
	}

	/**
	 * Renders one item as a single line through BON_PRODUCT_FORMAT with count, name (umlauts
	 * replaced), unit price, sum and tax. For example, count 2 at price 3.5 passes a sum of 7.0.
	 * The line ends with a template line end.
	 */
	private static String getSaldoProductAsString(CompositeOrderItem product) {
		String saldoProductString = "";

		int productCount = product.getProductCount();
		float productSumme = product.getProductPrice() * productCount;

		String productName = StringsUtil.replaceUmlauts(product.getProductName());

		String formatString = Config.BON_PRODUCT_FORMAT;
		String productText = "";

		productText = StringsUtil.formatString(formatString, productCount, productName, product.getProductPrice(), productSumme, product.getProductTax());

		saldoProductString += productText + Constants.TEMPLATE_LINE_END;

		return saldoProductString;
	}

	/**
	 * Fills one copy of the item template for a sold product. The plain name, price, count, sum
	 * and tax tags are replaced before their suffixed variants, and none is a substring of a later
	 * tag, so every variant still gets its own value. The product is looked up by PLU only for its
	 * description.
	 */
	private static String getBonProductAsString(SoldProduct soldProduct, String templateString) {
		String productString = templateString;

		String floatFormat = Config.FLOAT_FORMAT;
		String intFormat = Config.INT_FORMAT;
		String intFormatSimple = Config.INT_FORMAT_SIMPLE;
		String floatFormatSimple = Config.FLOAT_FORMAT_SIMPLE;

		int productCount = soldProduct.getProductCount();

		float productSumme = soldProduct.getProductPrice() * productCount;

		Product product = ProductsModul.getProductByPLU(soldProduct.getProductPLU());

		productString = productString.replace("[PRODUCTITEMPLU]", soldProduct.getProductPLU());

		String productName = soldProduct.getProductName();
		productString = productString.replace("[PRODUCTITEMNAME]", productName);

		// [PRODUCTITEMNAME_xx] and [PRODUCTITEMNAMExx] print the name cut to xx chars
		for (int i = 1; i < 50; i++) {
			productString = productString.replace("[PRODUCTITEMNAME_" + i + "]", StringsUtil.cutString(productName, i));
			productString = productString.replace("[PRODUCTITEMNAME" + i + "]", StringsUtil.cutString(productName, i));
		}

		String productDescription = "";
		if (product != null && !product.getProductDescription().trim().equals("")) {
			productDescription = Constants.TEMPLATE_LINE_END + product.getProductDescription();
		}
		productString = productString.replace("[PRODUCTITEMDESCRIPTION]", productDescription);

		// The supplement name fills [PRODUCTITEMCOMMENT], on its own line; a blank supplement
		// leaves the tag empty.
		String comment = "";
		if (!soldProduct.getProductSupplementName().trim().equals("")) {
			comment = Constants.TEMPLATE_LINE_END + soldProduct.getProductSupplementName();
		}
		productString = productString.replace("[PRODUCTITEMCOMMENT]", comment);

		String additions = "";
		if (!soldProduct.getProductAdditions().trim().equals("")) {
			additions = Constants.TEMPLATE_LINE_END + soldProduct.getProductAdditions();
		}
		productString = productString.replace("[PRODUCTITEMADDITIONS]", additions);

		productString = productString.replace("[PRODUCTITEMPRICE]", StringsUtil.formatString(floatFormat, soldProduct.getProductPrice()) + "");
		productString = productString.replace("[PRODUCTITEMPRICEFIXED]", StringsUtil.formatString(floatFormat, soldProduct.getProductPrice()) + "");
		// The FIXED tags use INT_FORMAT and FLOAT_FORMAT; the plain count and sum use the SIMPLE
		// formats. This lets templates choose fixed-width or compact columns.
		productString = productString.replace("[PRODUCTITEMCOUNTFIXED]", StringsUtil.formatString(intFormat, soldProduct.getProductCount()) + "");
		productString = productString.replace("[PRODUCTITEMCOUNT]", StringsUtil.formatString(intFormatSimple, soldProduct.getProductCount()) + "");

		productString = productString.replace("[PRODUCTITEMSUMMFIXED]", StringsUtil.formatString(floatFormat, productSumme) + "");
		productString = productString.replace("[PRODUCTITEMSUMM]", StringsUtil.formatString(floatFormatSimple, productSumme) + "");

		productString = productString.replace("[PRODUCTITEMTAXFLOAT]", StringsUtil.formatString(floatFormat, soldProduct.getProductTax()) + "");
		// The int cast truncates, so a tax of 7.5 prints as 7 here, while [PRODUCTITEMTAXFLOAT]
		// keeps 7.5.
		productString = productString.replace("[PRODUCTITEMTAX]", StringsUtil.formatString(intFormat, (int) soldProduct.getProductTax()) + "");

		return productString;
	}

	/**
	 * Only PAYMENT_IN_HOUSE_MODE gets the in-house label; any other mode prints the out-of-house
	 * label.
	 */
	private static String getBonOrderModeAsString(Bon bon) {
		String orderModeText = RStrings.control_payment_outer_house_button_name;
		if (bon.getOrderMode() == PaidOrders.PAYMENT_IN_HOUSE_MODE) {
			orderModeText = RStrings.control_payment_in_house_button_name;
		}

		return orderModeText;
	}

	/**
	 * Looks up the customer by the bon's customer number and renders the receipt customer template
	 * with the discount stored on the bon. It returns "" when the number is null or blank or no
	 * customer is found.
	 */
	private static String getCustomerInfoAsString(Bon bon) {
		String customerInfoText = "";
		String customerDiscountInfoText = "";

		if (bon.getCustomerNumber() == null || bon.getCustomerNumber().trim().equals("")) {
			return customerInfoText;
		}

		Customer customer = CustomersModul.getCustomerByNumber(bon.getCustomerNumber());
		if (customer == null) {
			return customerInfoText;
		}

		customerInfoText = getCustomerInfoAsString(customer, bon.getCustomerDiscount(), Constants.BON_CUSTOMER_INFO_TEMPLATE_FILE_NAME);

		return customerInfoText;
	}

	/**
	 * Fills any customer template. The discount goes through String.format with
	 * FLOAT_FORMAT_SIMPLE in the default locale. Every customer getter used below must return
	 * non-null, because String.replace throws on a null replacement.
	 */
	private static String getCustomerInfoAsString(Customer customer, float customerDiscount, String templateName) {
		String customerInfoText = "";
		if (customer == null) {
			return customerInfoText;
		}

		customerInfoText = getTemplateFromFile(templateName);

		customerInfoText = customerInfoText.replace("[CUSTOMERNUMBER]", customer.getCustomerNumber());
		customerInfoText = customerInfoText.replace("[CUSTOMERCARD]", customer.getCustomerCart());

		customerInfoText = customerInfoText.replace("[BONCUSTOMERDISCOUNT]", String.format(Config.FLOAT_FORMAT_SIMPLE, customerDiscount));

		customerInfoText = customerInfoText.replace("[CUSTOMERFIRMA]", customer.getCustomerFirma());
		customerInfoText = customerInfoText.replace("[CUSTOMERNAME]", customer.getCustomerName());
		customerInfoText = customerInfoText.replace("[CUSTOMERSTREET]", customer.getCustomerStreet());
		customerInfoText = customerInfoText.replace("[CUSTOMERZIPCODE]", customer.getCustomerZipCode());
		customerInfoText = customerInfoText.replace("[CUSTOMERCITY]", customer.getCustomerCity());
		customerInfoText = customerInfoText.replace("[CUSTOMEREMAIL]", customer.getCustomerEmail());
		customerInfoText = customerInfoText.replace("[CUSTOMERMOBILEPHONE]", customer.getCustomerMobilePhone());
		customerInfoText = customerInfoText.replace("[CUSTOMERLANDLINEPHONE]", customer.getCustomerLandLinePhone());

		return customerInfoText;
	}

	/**
	 * Renders a product as one line through BON_PRODUCT_FORMAT, with the name first cut to
	 * BON_PRODUCT_NAME_LENGTH characters.
	 */
	private static String getBonProductAsStringFromFormat(SoldProduct product) {
		String bonProductString = "";

		int productCount = product.getProductCount();
		float productSumme = product.getProductPrice() * productCount;

		String productName = product.getProductName();
		productName = StringsUtil.cutString(productName, Config.BON_PRODUCT_NAME_LENGTH);

		String formatString = Config.BON_PRODUCT_FORMAT;
		String productText = "";

		productText = StringsUtil.formatString(formatString, productCount, productName, product.getProductPrice(), productSumme, product.getProductTax());
		bonProductString += productText + Constants.TEMPLATE_LINE_END;

		return bonProductString;
	}

	/**
	 * Renders one tax-item template copy per tax group, skipping null groups and groups with a
	 * gross total of 0. The order follows the iteration order of the map returned by
	 * getBonTaxProductsList. [TAXITEMVALUE] and [TAXITEMVALUEFLOAT] both use FLOAT_FORMAT.
	 */
	private static String getSummsProTaxTypesAsString(Bon bon) {
		String summsProTaxTypes = "";
		String templateString = getTemplateFromFile(Constants.BON_SUMMS_PRO_TAX_TYPES_ITEM_FILE_NAME);

		String floatFormat = Config.FLOAT_FORMAT;
		String intFormat = Config.INT_FORMAT;

		for (BonTaxProducts tax : bon.getBonTaxProductsList().values()) {

			String taxString = templateString;
			if (tax == null || tax.getTotalBrutto() == 0) {
				continue;
			}

			taxString = taxString.replace("[TAXITEMNAME]", tax.getName());
			taxString = taxString.replace("[TAXITEMVALUE]", StringsUtil.formatString(floatFormat, tax.getTax()) + "");
			taxString = taxString.replace("[TAXITEMVALUEFLOAT]", StringsUtil.formatString(floatFormat, tax.getTax()) + "");
			taxString = taxString.replace("[TAXITEMTOTALBRUTTOSUMM]", StringsUtil.formatString(floatFormat, tax.getTotalBrutto()) + "");
			taxString = taxString.replace("[TAXITEMTOTALNETTOSUMM]", StringsUtil.formatString(floatFormat, tax.getTotalNetto()) + "");
			taxString = taxString.replace("[TAXITEMTABSOLUTSUMM]", StringsUtil.formatString(floatFormat, tax.getTotalAbsoluteTax()) + "");

			summsProTaxTypes += taxString;
		}

		return summsProTaxTypes;
	}

	/**
	 * Same filtering as the template version, but each group becomes one line through
	 * BON_SUMMS_PRO_TAX_TYPES_FORMAT with name, rate, gross, net and absolute tax.
	 */
	private static String getSummsProTaxTypesAsStringFromFormat(Bon bon) {
		String summsProTaxTypes = "";
		String formatString = Config.BON_SUMMS_PRO_TAX_TYPES_FORMAT;

		for (BonTaxProducts tax : bon.getBonTaxProductsList().values()) {
			if (tax == null || tax.getTotalBrutto() == 0) {
				continue;
			}

			String totalText = StringsUtil.formatString(formatString, tax.getName(), tax.getTax(), tax.getTotalBrutto(), tax.getTotalNetto(), tax.getTotalAbsoluteTax());

			summsProTaxTypes += totalText + Constants.TEMPLATE_LINE_END;
		}

		return summsProTaxTypes;
	}

	/**
	 * One line per non-empty tax group, with rate and gross total, then the currency name. For
	 * example, rate 19.0 and gross 100.0 give the formatted pair followed by CURRENCY_NAME and a
	 * line end.
	 */
	private static String getXPartPaymentSummsProTaxTypesAsString(XPartPayment xPartPayment) {
		String summsProTaxTypes = "";
		String formatString = Config.XPART_PAYMENT_TEMPLATE_SUMMS_PRO_TAX_TYPES_FORMAT;

		for (BonTaxProducts tax : xPartPayment.getBonTaxProductsList().values()) {

			if (tax == null || tax.getTotalBrutto() == 0) {
				continue;
			}

			String totalText = StringsUtil.formatString(formatString, tax.getTax(), tax.getTotalBrutto());
			summsProTaxTypes += totalText + Config.CURRENCY_NAME + Constants.TEMPLATE_LINE_END;
		}

		return summsProTaxTypes;
	}

	/**
	 * Uses the same format string as the gross-sum lines, but with the absolute tax amount in
	 * place of the gross total.
	 */
	private static String getXPartPaymentTaxProTaxTypesAsString(XPartPayment xPartPayment) {
		String summsProTaxTypes = "";
		String formatString = Config.XPART_PAYMENT_TEMPLATE_SUMMS_PRO_TAX_TYPES_FORMAT;

		for (BonTaxProducts tax : xPartPayment.getBonTaxProductsList().values()) {

			if (tax == null || tax.getTotalBrutto() == 0) {
				continue;
			}

			String totalText = StringsUtil.formatString(formatString, tax.getTax(), tax.getTotalAbsoluteTax());
			summsProTaxTypes += totalText + Config.CURRENCY_NAME + Constants.TEMPLATE_LINE_END;
		}

		return summsProTaxTypes;
	}

	/**
	 * Init bytes for the saldo printer: printer reset, default then configured line spacing, and
	 * the PC437 character set. Spacing comes from printersList entry 1 when the list has at least
	 * two entries, otherwise from SALDO_PRINTER_LINE_SPACING. An exception is caught, and the
	 * bytes built so far are returned.
	 */
	private static byte[] getSaldoInit() {
		Printer printer = new Printer(true);

		try {
			printer.initPrinter();
			printer.setDefaultLineSpacing();

			if (printersList != null && printersList.size() > 1) {
				printer.setLineSpacing(printersList.get(1).getPrinterLineSpacing());
			} else {
				printer.setLineSpacing(Config.SALDO_PRINTER_LINE_SPACING);
			}

			printer.setCharSet(Printer.PC437_USA_STANDARD_EUROPE);
		} catch (Exception e) {
		}

		return printer.getBytes();
	}

	/**
	 * Init bytes for the main printer: reset, spacing from printersList entry 0 or
	 * PRINTER_LINE_SPACING, the fixed spacing call below, and the PC437 character set.
	 */
	private static byte[] getInit() {
		Printer printer = new Printer();

		try {
			printer.initPrinter();
			printer.setDefaultLineSpacing();

			if (printersList != null && printersList.size() > 0) {
				printer.setLineSpacing(printersList.get(0).getPrinterLineSpacing());
			} else {
				printer.setLineSpacing(Config.PRINTER_LINE_SPACING);
			}

			printer.setLineSpacing(55);

			printer.setCharSet(Printer.PC437_USA_STANDARD_EUROPE);
		} catch (Exception e) {
		}

		return printer.getBytes();
	}

	/**
	 * Init followed by the drawer-kick command. It is used both inside printBon's stream and on
	 * its own by openCashboxOnPrinter.
	 */
	public static byte[] getOpenCashbox() {
		Printer printer = new Printer();

		try {
			printer.initPrinter();
			printer.openKassenLade();
		} catch (Exception e) {
		}

		return printer.getBytes();
	}

	/**
	 * Saldo-printer finish: reset and line spacing chosen like getSaldoInit, seven line feeds,
	 * then the cut. Every saldo slip appends this after its parsed template.
	 */
	public static byte[] getSaldoCutPaper() {
		Printer printer = new Printer(true);

		try {
			printer.initPrinter();
			printer.setDefaultLineSpacing();

			if (printersList != null && printersList.size() > 1) {
				printer.setLineSpacing(printersList.get(1).getPrinterLineSpacing());
			} else {
				printer.setLineSpacing(Config.SALDO_PRINTER_LINE_SPACING);
			}

			printer.printLF(7);
			printer.doCutPaper();
		} catch (Exception e) {
		}

		return printer.getBytes();
	}

	/**
	 * Main-printer finish: reset, spacing from entry 0 or PRINTER_LINE_SPACING, seven line feeds,
	 * then the cut.
	 */
	public static byte[] getCutPaper() {
		Printer printer = new Printer();

		try {
			printer.initPrinter();
			printer.setDefaultLineSpacing();

			if (printersList != null && printersList.size() > 0) {
				printer.setLineSpacing(printersList.get(0).getPrinterLineSpacing());
			} else {
				printer.setLineSpacing(Config.PRINTER_LINE_SPACING);
			}

			printer.printLF(7);
			printer.doCutPaper();
		} catch (Exception e) {
		}

		return printer.getBytes();
	}

}
