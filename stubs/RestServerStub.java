/*
 * Stand-in for the central REST server of BlitzHandelJ (Constants.SERVER_IP : Constants.REST_SERVER_PORT = 8001),
 * which is not part of this repository. It answers exactly the calls of shared REST.md section 1, as the client in
 * de.calriren.rest.modul (RESTModul, RESTInteraktionModul) sends and parses them, with the project's own wrapper
 * classes (de.calriren.rest.bean) as JSON. Its data starts from stubs/seed.json and lives in memory:
 * sessions, open order lines, cancellations, receipts (signed with a TSE-like block), settings, X and Z reports
 * (written to stdout).
 *
 *   main: java -cp <classes>:<gson.jar>:<stubs classes> stubs.RestServerStub [port] [seed.json]
 *   tests: RestServerStub s = RestServerStub.start(0, "stubs/seed.json"); ... s.port() ... s.stop();
 */
package stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.calriren.rest.bean.AdditionWrapper;
import de.calriren.rest.bean.AreaWrapper;
import de.calriren.rest.bean.BarcodeFormatFieldsWrapper;
import de.calriren.rest.bean.BarcodeFormatWrapper;
import de.calriren.rest.bean.CategorieWrapper;
import de.calriren.rest.bean.CompositeOrderWrapper;
import de.calriren.rest.bean.ConfigWrapper;
import de.calriren.rest.bean.CustomerWrapper;
import de.calriren.rest.bean.InputOutputReceiptWrapper;
import de.calriren.rest.bean.LastPaidOrderWrapper;
import de.calriren.rest.bean.LevelDetailWrapper;
import de.calriren.rest.bean.LevelWrapper;
import de.calriren.rest.bean.PaidOrdersWrapper;
import de.calriren.rest.bean.PassWrapper;
import de.calriren.rest.bean.PrinterDriverWrapper;
import de.calriren.rest.bean.ProductWrapper;
import de.calriren.rest.bean.ReceiptWrapper;
import de.calriren.rest.bean.ReturnedOrderItemWrapper;
import de.calriren.rest.bean.SettingsParameterWrapper;
import de.calriren.rest.bean.SoldProductWrapper;
import de.calriren.rest.bean.SupplementWrapper;
import de.calriren.rest.bean.TaxWrapper;
import de.calriren.rest.bean.UserWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class RestServerStub {

	/** the content of seed.json */
	static class Seed {
		List<UserWrapper> users = new ArrayList<>();
		List<AreaWrapper> areas = new ArrayList<>();
		List<LevelWrapper> levels = new ArrayList<>();
		List<LevelDetailWrapper> levelDetails = new ArrayList<>();
		List<CategorieWrapper> categories = new ArrayList<>();
		List<ProductWrapper> products = new ArrayList<>();
		Map<String, List<Integer>> barcodes = new HashMap<>(); // EAN -> ids of the products that carry it
		List<AdditionWrapper> additions = new ArrayList<>();
		List<SupplementWrapper> supplements = new ArrayList<>();
		List<TaxWrapper> taxes = new ArrayList<>();
		List<PrinterDriverWrapper> printerDrivers = new ArrayList<>();
		List<CustomerWrapper> customers = new ArrayList<>();
		List<BarcodeFormatWrapper> barcodeFormats = new ArrayList<>();
		List<BarcodeFormatFieldsWrapper> barcodeFormatFields = new ArrayList<>();
		ConfigWrapper config = new ConfigWrapper();
		LinkedHashMap<String, String> settings = new LinkedHashMap<>();
	}

	static class Session {
		final UserWrapper user;
		LevelDetailWrapper table;
		Session(UserWrapper user) { this.user = user; }
	}

	/** setting name = ConfigWrapper field, as RESTWrapperBeansConverter.convertConfigWrapperToSettingsParameterList maps them */
	private static final String SETTING_FIELDS = ""
			+ "SHOW_PRODUCT_CONSISTED=showProductConsisted,CHECK_PRODUCT_CONSISTED=checkProductConsisted,NO_ADD_PRODUCTS_BY_CONSISTED_MINUS=noAddProductsByConsistedMinus,USE_DRINKMONEY_FUNCTION=useDrinkmoneyFunction,"
			+ "USE_CONDENCE_BON_PRODUCTS_FUNCTION=useCondenceBonProductsFunction,USE_CONDENCE_SALDO_PRODUCTS_FUNCTION=useCondenceSaldoProductsFunction,USE_BON_STORNO_FUNCTION=useBonStornoFunction,SALDO_WITHOUT_PRINT_FUNCTION=saldoWithoutPrintFunction,"
			+ "ONLY_FIRSRT_USER_CAN_SERVE=onlyFirsrtUserCanServe,USE_SAVE_SALDO_ON_SERVER=useSaveSaldoOnServer,PRINT_SALDO_SINGLE_PRODUCTS=printSaldoSingleProducts,DEFAULT_PRINT_SINGLE_BON=printSingleBonItemsAfterBon,"
			+ "CURRENCY_NAME=currencyName,OTHER_PRODUCTS_START_TEXT=otherProductsStartText,PRODUCT_TAX_ID_DEFAULT_VALUE=productTaxIdDefaultValue,PRODUCT_TAX_DEFAULT_VALUE=productTaxDefaultValue,"
			+ "DEFAULT_PRINTER_ID=defaultPrinterId,DEFAULT_PRINTER_ID=defaultPrintServerPort,DEFAULT_PRINT_SERVER_IP=defaultPrintServerIp,USE_FTP_SERVER_BACKUP=useFtpServerBackup,"
			+ "FTP_SERVER_IP=ftpServerIp,FTP_SERVER_PORT=ftpServerPort,FTP_SERVER_DIR=ftpServerDir,FTP_SERVER_USERNAME=ftpServerUsername,"
			+ "FTP_SERVER_USERPASSWORD=ftpServerUserpassword,CUSTOMER_DISPLAY_SERVER_IP=customerDisplayServerIp,CUSTOMER_DISPLAY_SERVER_PORT=customerDisplayServerPort,CUSTOMER_DISPLAY_CHARS_PRO_LINE=customerDisplayCharsProLine,"
			+ "CUSTOMER_DISPLAY_LEFT_CHARS_COUNT=customerDisplayLeftCharsCount,CUSTOMER_DISPLAY_START_MESSAGE=customerDisplayStartMessage,DATABASE_VERSION=databaseVersion,CUSTOMER_DISPLAY_HANDLE=customerDisplayHandle,"
			+ "USE_SECONDERY_DISPLAY=useSeconderyDisplay,SECONDARY_DISPLAY_PATH =secondaryDisplayPath,GAME_DIRECTORY=gameDirectory,ENABLE_GAME=enableGame,"
			+ "GOTO_TABLES_AFTER_SALDO=afterOrderGotoLevelDetails,GOTO_LEVELS_AFTER_SALDO=afterOrderGotoLevels,LOGOUT_AFTER_SALDO=afterOrderLogout,GOTO_TABLES_AFTER_BON=afterReceiptGotoLevelDetails,"
			+ "GOTO_LEVELS_AFTER_BON=afterReceiptGotoLevels,LOGOUT_AFTER_BON=afterReceiptLogout,FIRMS_NAME=companyName,FIRMS_STREET=companyAdress,"
			+ "FIRMS_CITY=companyCity,FIRMS_EMAIL=companyEmail,FIRMS_PERSON_NAME=companyOwner,FIRMS_TELEFON=companyPhone,"
			+ "FIRMS_TAX_NUMBER=companyTaxId,FIRMS_ZIP=companyZip,PRINT_COMPANY_NAME=printCompanyName,PRINT_COMPANY_STREET=printCompanyStreet,"
			+ "PRINT_COMPANY_PHONE=printCompanyPhone,PRINT_COMPANY_OWNER=printCompanyOwner,PRINT_COMPANY_ZIP=printCompanyZip,PRINT_COMPANY_TURNOVER_TAX_ID=printCompanyTurnoverTaxId,"
			+ "PRINT_COMPANY_EMAIL=printCompanyEmail,PRINT_COMPANY_CITY=printCompanyCity,CASH_DRAWER_PORT=cashDrawerPort,EC_TERMINAL_PORT=ecTerminalPort,"
			+ "KDS_PRINTER_HANDLE=kdsPrinterHandle,USE_ZVT_TERMINAL=useZvtTerminal,SOFTWARE_EDITION=softwareEdition,BON_FOOTER=receiptFooter,"
			+ "USE_RKSV=useRksvModule,RKSV_CONFIGURED=rksvConfigured,USE_RKSV=isActive,RKSV_AES_KEY=aesKey,"
			+ "RKSV_AES_CHECKSUM=aesChecksum,RKSV_CIN=cin,RKSV_CERTIFICATE=certificate,RKSV_CERTIFICATE_PUBLIC_KEY=certificatePublicKey,"
			+ "RKSV_CERTIFICATE_SERIAL_NUMBER=certificateSerialNumber,RKSV_LAST_RECEIPT_ID=lastReceiptId,RKSV_PIN=pin,RKSV_RECEIPT_PREFIX=receiptPrefix,"
			+ "RKSV_AWAITING_COLLECTION=awaitingCollectionReceipt,RKSV_FIRST_DAMAGED_RECEIPT=firstDamagedReceiptSignature,RKSV_LAST_DAMAGED_RECEIPT=lastDamagedRecieptSignature,RKSV_UID=uid,"
			+ "RKSV_CASHBOX_ID=registerName,RKSV_LAST_SIGNATURE=lastSignature,RKSV_START_RECEIPT_DONE=startReceiptPrinted,DEVICE_DAMAGED_START_DATE=deviceDamagedStartDate,"
			+ "RKSV_TRAINING_MODE=rksvTrainingMode,USE_INSIKA=useInsika,DEMO_STAMP=demoStamp,USE_MAGNETIC_KEY=useMagneticKey,"
			+ "INSTANT_SALE=instantSale,USE_TCP_CUSTOMER_DISPLAY=useTcpCustomerDisplay,TCP_CUSTOMER_DISPLAY_HOST=tcpCustomerDisplayHost,TCP_CUSTOMER_DISPLAY_PORT=tcpCustomerDisplayPort,"
			+ "USE_TCP_CAMERA_CONTROLLER=useTcpCammeraController,TCP_CAMERA_CONTROLLER_HOST=tcpCameraControllerHost,TCP_CAMERA_CONTROLLER_PORT=tcpCameraControllerPort,USE_TCP_ORDER_STATUS_DISPLAY=useTcpOrderStatusDisplay,"
			+ "TCP_ORDER_STATUS_DISPLAY_HOST=tcpOrderStatusDisplayHost,TCP_ORDER_STATUS_DISPLAY_PORT=tcpOrderStatusDisplayPort,DISABLE_LOOKUP_RECEIPT=disableLookupReceipt,DISABLE_REPRINT_RECEIPT=disableReprintReceipt,"
			+ "DISABLE_REPRINT_BUSINESS_RECEIPT=disableReprintBusinessReceipt,DISABLE_CASH_OUTPUT=disableCashOutput,DISABLE_CASH_INPUT=disableCashInput,DISABLE_SELECT_CUSTOMER=disableSelectCustomer,"
			+ "DISABLE_DRAWER_PULL=disableDrawerPull,DISABLE_USER_REPORT=disableUserReport,DISABLE_SPLIT_PRODUCT_COUNT=disableSplitProductCount,DISABLE_UNPAID_LEVEL_DETAILS=disableUnpaidLevelDetails,"
			+ "DISABLE_OPEN_CASH_DRAWER=disableOpenCashDrawer,DISABLE_EC_PAYMENT=disableEcPayment,DISABLE_TAKE_AWAY_KEY=disableTakeAwayKey,DISABLE_NO_RECEIPT_KEY=disableNoReceiptKey,"
			+ "DISABLE_TEMP_RECEIPT=disableTempReceipt,DISABLE_DELIVERY_ADDRESS=disableDeliveryAddress,DISABLE_DELIVERY_NOTE=disableDeliveryNote,DISABLE_BUSINESS_RECEIPT_IN_INVOICE=disableBusinessReceiptInInvoice,"
			+ "DISABLE_AREA_CHANGE=disableAreaChange,IS_ACTIVATED=isActivated,TSE_INITIALIZED=tseInitialized,TSE_LIZENZ_KEY=tseLicenseKey,"
			+ "TSE_PATH=tsePath,TSE_CLIENT_ID=tseClientId,TSE_TIME_ADMIN_PIN=tseTimeAdminPin,TSE_TIME_ADMIN_PUK=tseTimeAdminPuk,"
			+ "TSE_ADMIN_PIN=tseAdminPin,TSE_ADMIN_PUK=tseAdminPuk,TSE_SWISSBIT=swissbitTse,TSE_IP_ADDRESS=tseIpAddress,"
			+ "ZVT_USE_TERMINAL=useZvtTerminal,ZVT_TERMINAL_PORT=ecTerminalPort,ZVT_BAUDRATE=zvtBaud,ZVT_STOP_BITS=zvtStopBits,"
			+ "USE_NETWORK_ZVT=networkZvt,ZVT_IP_ADRESS=zvtIpAddress,ZVT_NETWORK_PORT=zvtNetworkPort,";

	private final Gson gson = new Gson();
	private final HttpServer server;
	private final Seed data;
	/** setting name -> ConfigWrapper fields (from SETTING_FIELDS) */
	private final Map<String, List<Field>> settingFields = new HashMap<>();
	private final Map<String, Session> sessions = new HashMap<>();
	private final List<CompositeOrderWrapper> openLines = new ArrayList<>();
	private final List<ReturnedOrderItemWrapper> cancellations = new ArrayList<>();
	private final List<LastPaidOrderWrapper> receipts = new ArrayList<>();
	private final List<String> reports = new ArrayList<>();
	private int nextLineId = 1;
	private int tseCounter = 0;
	private int firstReceiptAfterZ = 0;

	private RestServerStub(int port, String seedPath) throws Exception {
		data = gson.fromJson(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8), Seed.class);
		for (Object o : List.of(data.users, data.areas, data.levels, data.levelDetails, data.categories, data.products,
				data.additions, data.supplements, data.taxes, data.printerDrivers, data.customers, data.barcodeFormats,
				data.barcodeFormatFields)) {
			fillNulls(o);
		}
		fillNulls(data.config);
		mapSettingsToConfigFields();
		server = HttpServer.create(new InetSocketAddress(System.getProperty("stub.host", "127.0.0.1"), port), 0); // stub.host: a test of a networked setup
		server.createContext("/", this::handle);
		server.start();
	}

	public static RestServerStub start(int port, String seedPath) {
		try {
			return new RestServerStub(port, seedPath);
		} catch (Exception e) {
			throw new IllegalStateException("RestServerStub: " + e, e);
		}
	}

	public static void main(String[] args) {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8001;
		String seed = args.length > 1 ? args[1] : "stubs/seed.json";
		RestServerStub stub = start(port, seed);
		System.out.println("RestServerStub listening on 127.0.0.1:" + stub.port() + " with " + seed);
	}

	public void stop() { server.stop(0); }
	public int port() { return server.getAddress().getPort(); }

	// ---- accessors for tests ----
	public synchronized List<CompositeOrderWrapper> openLines() { return new ArrayList<>(openLines); }
	public synchronized List<ReturnedOrderItemWrapper> cancellations() { return new ArrayList<>(cancellations); }
	/** stored receipts, oldest first, each with its items (getReceitItems) and TSE block */
	public synchronized List<LastPaidOrderWrapper> receipts() { return new ArrayList<>(receipts); }
	/** X and Z reports as printed, oldest first */
	public synchronized List<String> reports() { return new ArrayList<>(reports); }
	public synchronized ConfigWrapper config() { return data.config; }
	/** a setting by its name, as GetSpecificConfig answers it; null when unknown */
	public synchronized String setting(String name) {
		SettingsParameterWrapper w = specificConfig(name);
		return w == null ? null : w.getValue();
	}
	public synchronized UserWrapper user(int id) {
		for (UserWrapper u : data.users) if (u.getId() == id) return u;
		return null;
	}

	// ---- HTTP ----
	private void handle(HttpExchange ex) throws IOException {
		String reply;
		int code = 200;
		try {
			String path = ex.getRequestURI().getPath();
			Map<String, String> query = query(ex.getRequestURI().getRawQuery());
			String body;
			try (InputStream in = ex.getRequestBody()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
			boolean post = "POST".equals(ex.getRequestMethod());
			synchronized (this) {
				reply = post ? post(path, query, body) : get(path, query);
			}
			if (reply == null) { code = 404; reply = ""; }
		} catch (Exception e) {
			code = 500;
			reply = "";
			e.printStackTrace();
		}
		byte[] out = reply.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(out); }
	}

	private String get(String path, Map<String, String> q) {
		switch (path) {
			case "/GetActiveUser": {
				Session s = sessions.get(q.get("me"));
				return s == null ? "" : gson.toJson(s.user);
			}
			case "/getUsers": return gson.toJson(data.users);
			case "/ConfigComplete": return gson.toJson(data.config);
			case "/GetSpecificConfig": {
				SettingsParameterWrapper w = specificConfig(q.get("settingName"));
				return w == null ? "" : gson.toJson(w);
			}
			case "/getAreas": return gson.toJson(data.areas);
			case "/getLevels": return gson.toJson(data.levels);
			case "/getLevelDetails": return gson.toJson(data.levelDetails);
			case "/getCategories": return gson.toJson(data.categories);
			case "/getProducts": return gson.toJson(data.products);
			case "/getAdditions": return gson.toJson(data.additions);
			case "/getSupplements": return gson.toJson(data.supplements);
			case "/getTaxes": return gson.toJson(data.taxes);
			case "/getPrinterDrivers": return gson.toJson(data.printerDrivers);
			case "/getCustomers": return gson.toJson(data.customers);
			case "/getBarcodeFormats": return gson.toJson(data.barcodeFormats);
			case "/getBarcodeFormatFields": return gson.toJson(data.barcodeFormatFields);
			case "/getAllCompositeOrders": return gson.toJson(openLines);
			case "/getLastReceipt": return receipts.isEmpty() ? "" : gson.toJson(receipts.get(receipts.size() - 1));
			case "/getLookupReceipts": {
				List<PaidOrdersWrapper> list = new ArrayList<>();
				for (LastPaidOrderWrapper r : receipts) list.add(gson.fromJson(gson.toJson(r), PaidOrdersWrapper.class));
				return gson.toJson(list);
			}
			case "/printUserReport": {
				Session s = sessions.get(q.get("me"));
				if (s == null) return "false";
				List<LastPaidOrderWrapper> list = new ArrayList<>();
				for (LastPaidOrderWrapper r : receipts.subList(firstReceiptAfterZ, receipts.size())) {
					if (r.getPersonnelId() == s.user.getId()) list.add(r);
				}
				report("X-Bericht " + s.user.getName() + " (Benutzer " + s.user.getId() + ")", list);
				return "true";
			}
			case "/executePull": {
				if (sessions.get(q.get("me")) == null) return "false";
				report("Z-Bericht", new ArrayList<>(receipts.subList(firstReceiptAfterZ, receipts.size())));
				firstReceiptAfterZ = receipts.size();
				return "true";
			}
			default: return null;
		}
	}

	private String post(String path, Map<String, String> q, String body) throws Exception {
		Session s = sessions.get(q.get("me"));
		switch (path) {
			case "/LoginPlebUser": {
				PassWrapper pass = gson.fromJson(body, PassWrapper.class);
				for (UserWrapper u : data.users) {
					if (pass != null && u.getPassword().equals(pass.PotzWord)) {
						String sid = UUID.randomUUID().toString().replace("-", ""); // hex: survives the client's stripping of "null" and quotes
						sessions.put(sid, new Session(u));
						return sid;
					}
				}
				return "";
			}
			case "/SaveSpecificConfig": {
				if (s == null) return "false";
				SettingsParameterWrapper w = gson.fromJson(body, SettingsParameterWrapper.class);
				String value = w.getValue() == null ? "" : w.getValue();
				List<Field> fields = settingFields.get(w.getName());
				if (fields != null && !data.settings.containsKey(w.getName())) {
					for (Field f : fields) f.set(data.config, value);
				} else {
					data.settings.put(w.getName(), value);
				}
				return "true";
			}
			case "/SaveCompositeOrder": {
				if (s == null) return "false";
				CompositeOrderWrapper line = gson.fromJson(body, CompositeOrderWrapper.class);
				fillNulls(line);
				int index = findLine(line.getId(), line.getItemIdName());
				if (index >= 0) {
					line.setId(openLines.get(index).getId());
					openLines.set(index, line);
				} else {
					line.setId(nextLineId++);
					openLines.add(line);
				}
				return "" + line.getId();
			}
			case "/InsertCancellation": {
				if (s == null) return "false";
				ReturnedOrderItemWrapper c = gson.fromJson(body, ReturnedOrderItemWrapper.class);
				fillNulls(c);
				cancellations.add(c);
				int index = findLine((Integer) getField(c, "id"), (String) getField(c, "itemIdName"));
				if (index >= 0) openLines.remove(index);
				return "true";
			}
			case "/SelectLevelDetail": {
				if (s == null) return "false";
				s.table = gson.fromJson(body, LevelDetailWrapper.class);
				return "true";
			}
			case "/ExecuteReceipt": {
				if (s == null) return "false";
				ReceiptWrapper rw = gson.fromJson(body, ReceiptWrapper.class);
				LastPaidOrderWrapper r = gson.fromJson(gson.toJson(rw.Order), LastPaidOrderWrapper.class);
				r.setReceitItems(rw.OrderProducts == null ? new ArrayList<>() : rw.OrderProducts);
				if (rw.OrderPrecursors != null) {
					for (CompositeOrderWrapper p : rw.OrderPrecursors) {
						int index;
						while ((index = findLine(p.getId(), p.getItemIdName())) >= 0) openLines.remove(index);
					}
				}
				storeReceipt(r);
				return "true";
			}
			case "/InputOutputReceipt": {
				InputOutputReceiptWrapper io = gson.fromJson(body, InputOutputReceiptWrapper.class);
				Session ios = sessions.get(io.getSessionId());
				if (ios == null) return "false";
				long now = System.currentTimeMillis();
				String number = "" + (lastReceiptNumber() + 1);
				LastPaidOrderWrapper r = new LastPaidOrderWrapper();
				r.setReceiptNumber(number);
				r.setPaymentOrdersNumber("" + now);
				r.setPaymentMode(LastPaidOrderWrapper.PaymentModeCasch);
				r.setProductCount(1);
				r.setLevelDetailText("");
				r.setPersonnelId(ios.user.getId());
				r.setPersonnelName(ios.user.getName());
				r.setDate(now);
				r.setSumm(io.getSum());
				r.setPaid(true);
				r.setInputMoney(io.isInput() ? Math.abs(io.getSum()) : 0);
				r.setOutputMoney(io.isOutput() ? Math.abs(io.getSum()) : 0);
				r.setComment(io.getComment() == null ? "" : io.getComment());
				SoldProductWrapper item = new SoldProductWrapper();
				item.setReceiptNumber(number);
				item.setPaymentOrderNumber("" + now);
				item.setUserId(ios.user.getId());
				item.setUserName(ios.user.getName());
				item.setName(io.isOutput() ? "Ausgabe" : "Einnahme");
				item.setCount(1);
				item.setPrice(io.getSum());
				item.setStaticTax(true);
				item.setDate(now);
				List<SoldProductWrapper> items = new ArrayList<>();
				items.add(item);
				r.setReceitItems(items);
				storeReceipt(r);
				return "true";
			}
			case "/SetUserStatus": {
				if (s == null) return "false";
				setField(s.user, "status", Integer.parseInt(body.trim()));
				return "true";
			}
			case "/GetProductsByBarcode": {
				List<ProductWrapper> list = new ArrayList<>();
				List<Integer> productIds = data.barcodes.getOrDefault(body.trim(), new ArrayList<>());
				for (ProductWrapper p : data.products) {
					if (productIds.contains(p.getId())) list.add(p);
				}
				return gson.toJson(list);
			}
			default: return null;
		}
	}

	// ---- the work ----
	private SettingsParameterWrapper specificConfig(String name) {
		if (name == null) return null;
		String value = data.settings.get(name);
		if (value == null && settingFields.containsKey(name)) {
			try { value = (String) settingFields.get(name).get(0).get(data.config); } catch (IllegalAccessException e) { value = null; }
		}
		if (value == null) return null;
		SettingsParameterWrapper w = new SettingsParameterWrapper();
		w.setName(name);
		w.setValue(value);
		return w;
	}

	private int findLine(int id, String itemIdName) {
		for (int i = 0; i < openLines.size(); i++) {
			CompositeOrderWrapper line = openLines.get(i);
			if (itemIdName != null && !itemIdName.isEmpty() && itemIdName.equals(line.getItemIdName())) return i;
			if (id > 0 && line.getId() == id) return i;
		}
		return -1;
	}

	private int lastReceiptNumber() {
		if (receipts.isEmpty()) return 0;
		try {
			return Integer.parseInt(receipts.get(receipts.size() - 1).getReceiptNumber().trim());
		} catch (NumberFormatException e) {
			return receipts.size();
		}
	}

	/** signs the receipt like a TSE would (hex only, so the client's stripping of "null" cannot hurt it) and stores it */
	private void storeReceipt(LastPaidOrderWrapper r) throws Exception {
		long now = System.currentTimeMillis();
		tseCounter++;
		r.setId(receipts.size() + 1);
		r.setServerReadSuccessful(true);
		r.setSecureElementClient(data.config.tseClientId.isEmpty() ? "KASSE1" : data.config.tseClientId);
		r.setSecureElementSerial("5354554253544542");
		r.setSecureElementSequence(tseCounter);
		r.setSecureElementCounter(2 * tseCounter);
		r.setSecureElementStartTime(r.getDate() > 0 ? r.getDate() : now);
		r.setSecureElementEndTime(now);
		r.setSecureElementLogTime(now);
		String transactionData = "Beleg^" + String.format(Locale.ROOT, "%.2f", r.getSumm()) + "^" + r.getPaymentMode();
		r.setTransactionData(transactionData);
		byte[] hash = MessageDigest.getInstance("SHA-256").digest(
				(r.getReceiptNumber() + ";" + transactionData + ";" + tseCounter).getBytes(StandardCharsets.UTF_8));
		StringBuilder hex = new StringBuilder();
		for (byte b : hash) hex.append(String.format("%02x", b));
		r.setReceiptsSignature(hex.toString());
		fillNulls(r);
		receipts.add(r);
	}

	/** X or Z report over the given receipts: count, totals per tax, total; printed to stdout and kept */
	private void report(String title, List<LastPaidOrderWrapper> list) {
		TreeMap<Float, Float> perTax = new TreeMap<>();
		float total = 0;
		for (LastPaidOrderWrapper r : list) {
			for (SoldProductWrapper item : r.getReceitItems()) {
				float discount = item.getDiscount() != 0f ? item.getDiscount() : item.getCustomerDiscount();
				float sum = item.getPrice() * (1f - discount / 100f) * item.getCount();
				perTax.merge(item.getTax(), sum, Float::sum);
				total += sum;
			}
		}
		StringBuilder text = new StringBuilder(title).append('\n');
		text.append("Belege: ").append(list.size()).append('\n');
		for (Map.Entry<Float, Float> e : perTax.entrySet()) {
			text.append(String.format(Locale.ROOT, "MwSt %.2f%%: %.2f%n", e.getKey(), e.getValue()));
		}
		text.append(String.format(Locale.ROOT, "Summe: %.2f%n", total));
		reports.add(text.toString());
		System.out.print(text);
		System.out.flush();
	}

	// ---- helpers ----
	private void mapSettingsToConfigFields() throws NoSuchFieldException {
		for (String pair : SETTING_FIELDS.split(",")) {
			int eq = pair.indexOf('=');
			Field f = ConfigWrapper.class.getField(pair.substring(eq + 1));
			settingFields.computeIfAbsent(pair.substring(0, eq), k -> new ArrayList<>()).add(f);
		}
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> q = new HashMap<>();
		if (raw == null) return q;
		for (String part : raw.split("&")) {
			if (part.isEmpty()) continue;
			int eq = part.indexOf('=');
			String key = eq < 0 ? part : part.substring(0, eq);
			String value = eq < 0 ? "" : part.substring(eq + 1);
			q.put(java.net.URLDecoder.decode(key, StandardCharsets.UTF_8), java.net.URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return q;
	}

	private static Object getField(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	private static void setField(Object o, String name, Object value) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		f.set(o, value);
	}

	/** replies never hold JSON null: Strings become "", arrays and lists empty, also inside lists of beans */
	static void fillNulls(Object o) {
		if (o == null) return;
		if (o instanceof List) {
			for (Object e : (List<?>) o) fillNulls(e);
			return;
		}
		if (!o.getClass().getName().startsWith("de.calriren.")) return;
		for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (Modifier.isStatic(f.getModifiers())) continue;
				try {
					f.setAccessible(true);
					Object v = f.get(o);
					Class<?> t = f.getType();
					if (v == null) {
						if (t == String.class) f.set(o, "");
						else if (t.isArray()) f.set(o, java.lang.reflect.Array.newInstance(t.getComponentType(), 0));
						else if (List.class.isAssignableFrom(t)) f.set(o, new ArrayList<>());
					} else if (v instanceof List) {
						fillNulls(v);
					}
				} catch (Exception e) {
					// leave the field as it is
				}
			}
		}
	}
}
