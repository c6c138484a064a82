/*
 * Runs payments end to end from the sale screen. Tests add products with add, open the payment
 * dialog with kasse, pick options with press and customer, and finish with ok or bon. After that,
 * stored waits for the server's new receipt and for every dialog to close. The tests then check
 * the server's open lines, receipts and settings, and the bytes that reached the printer and
 * display devices. The static sale screen main is shared by all tests and replaced by relogin.
 * setting records each changed value in changed, so that reset can pay any table left open and
 * restore the settings after each test.
 */
package de.calriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.calriren.bean.PaidOrders;
import de.calriren.config.Constants;
import de.calriren.dialogs.ECPaymentDialog;
import de.calriren.dialogs.OrderItemsSplitDialog;
import de.calriren.dialogs.PaymentCustomerDialog;
import de.calriren.dialogs.PaymentShippingAdressDialog;
import de.calriren.resources.RStrings;
import de.calriren.rest.bean.CompositeOrderWrapper;
import de.calriren.rest.bean.LastPaidOrderWrapper;

import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.impl.DefaultFtpServer;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.PosDeviceStub;

/** Payment, receipts, printing and displays, from the sale screen against the stand-ins (helpers used by FunctionsTest too). */
public class PaymentTest {

	/**
	 * The sale screen every helper works on; relogin and the logout test assign a new one, so
	 * helpers read this field each time they run.
	 */
	static MainActivity main;
	/**
	 * Flat list of name and previous-value pairs: even indexes hold a setting name, the following
	 * odd index holds the value it had before the test changed it.
	 */
	static final List<String> changed = new ArrayList<>();

	/**
	 * The till starts once for the whole class and logs in; each test then runs on this sale
	 * screen unless it logs in again.
	 */
	@BeforeClass
	public static void startTill() throws Exception {
		Till.start();
		main = Till.login("1111");
	}

	/** closes what a failed test left open, pays its table, and sets changed settings back for a fresh sale screen */
	@After
	public void reset() throws Exception {
		// Clears the declining terminal that the card test turns on, so later payments are
		// approved again.
		PosDeviceStub.fail = false;
		// Dialogs left open by a failed assertion are disposed; invokeLater only queues the
		// dispose on the event thread and does not wait for it.
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isVisible()) {
				SwingUtilities.invokeLater(w::dispose);
			}
		}
		// Lines still on the table are paid with the Bon button, so the next test starts with an
		// empty table.
		if (main.formView.isVisible() && main.orderItemsList.size() > 0) {
			bon();
		}
		// Restores the pairs in the order recorded, e.g. [A, x, B, y] sets A back to x, then B
		// back to y.
		for (int i = 0; i < changed.size(); i += 2) {
			Till.setting(changed.get(i), changed.get(i + 1));
		}
		// Logging in again is needed only when something was restored, so that the new sale screen
		// reads the old values.
		if (!changed.isEmpty()) {
			relogin();
		}
		// Emptied so the next test records only its own changes.
		changed.clear();
	}

	/** a setting saved on the server, read by the next sale screen */
	static void setting(String name, String value) {
		// The server's current value is captured before it is overwritten so that reset can put it
		// back; the new value takes effect only after relogin.
		changed.add(name);
		changed.add(Till.server.setting(name));
		Till.setting(name, value);
	}

	static void relogin() throws Exception {
		// The current sale screen is disposed on the event thread, and the call waits for it
		// before the new login opens a fresh screen.
		SwingUtilities.invokeAndWait(() -> main.formView.dispose());
		main = Till.login("1111");
	}

	/** taps the product on the sale screen (its category first); returns the new open line on the server */
	static CompositeOrderWrapper add(int category, int product) {
		// Counting the open lines first lets the wait below notice the line this click creates.
		int lines = Till.server.openLines().size();
		// When the product button is not on screen, its category is opened first; when that
		// category button is also missing, toWGButton goes back to the category list and the code
		// waits for the button to appear.
		if (Till.button(main.formView, "product" + product) == null) {
			if (Till.button(main.formView, "categorie" + category) == null) {
				Till.click(main.toWGButton);
				Till.waitFor(() -> Till.button(main.formView, "categorie" + category) != null);
			}
			Till.click(Till.button(main.formView, "categorie" + category));
			Till.waitFor(() -> Till.button(main.formView, "product" + product) != null);
		}
		Till.click(Till.button(main.formView, "product" + product));
		Till.waitFor(() -> Till.server.openLines().size() > lines);
		List<CompositeOrderWrapper> open = Till.server.openLines();
		// The new line is taken to be the last one in the server's open list; callers keep it to
		// check open() later.
		return open.get(open.size() - 1);
	}

	static PaymentDialog kasse() {
		Till.click(main.controlKasseButton);
		return Till.window(PaymentDialog.class);
	}

	/** searches the customer by number, card or name in the payment dialog and takes it with OK */
	static void customer(PaymentDialog pay, String search) {
		Till.click(pay.customerButton);
		PaymentCustomerDialog customer = Till.window(PaymentCustomerDialog.class);
		// The search text goes straight into the field; the search button finds the customer and
		// OK takes it into the payment.
		customer.customerNumberCartName.setText(search);
		press(customer, Constants.CONTROL_SEARCH_CUSTOMER_BUTTON_TAG);
		press(customer, Constants.KEYBOARD_OK_BOTTON_TAG);
	}

	static void press(Container window, String textOrCommand) {
		Till.click(Till.button(window, textOrCommand));
		// The fixed 300 ms pause gives the button's handler time to update the window before the
		// next step reads it.
		Till.sleep(300);
	}

	/** presses OK and returns the receipt the server stored */
	static LastPaidOrderWrapper ok(PaymentDialog pay) {
		// Taken before the click so that stored waits for a receipt newer than this count.
		int receipts = Till.server.receipts().size();
		Till.click(pay.okButton);
		return stored(receipts);
	}

	/** the instant receipt (Bon button) of the open table */
	static LastPaidOrderWrapper bon() throws Exception {
		int receipts = Till.server.receipts().size();
		Till.click(main.controlSofortBonButton);
		LastPaidOrderWrapper r = stored(receipts);
		Till.waitFor(() -> main.orderItemsList.size() == 0);
		SwingUtilities.invokeAndWait(() -> { }); // the sale screen is shown anew
		return r;
	}

	/** waits for the next receipt on the server and for the screen to finish the payment */
	static LastPaidOrderWrapper stored(int receipts) {
		// First the server must hold more receipts than it had before the click.
		Till.waitFor(() -> Till.server.receipts().size() > receipts);
		// Then the condition stays false while any JDialog is visible, so the helper returns only
		// after the payment dialog has closed.
		Till.waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isVisible()) {
					return false;
				}
			}
			return true;
		});
		// The last receipt in the server's list is returned as the one just stored.
		List<LastPaidOrderWrapper> all = Till.server.receipts();
		return all.get(all.size() - 1);
	}

	static boolean open(CompositeOrderWrapper line) {
		// A line counts as open while the server has an open line with the same id.
		return Till.server.openLines().stream().anyMatch(l -> l.getId() == line.getId());
	}

	static String names(LastPaidOrderWrapper r) {
		// Joins the item names with ';', e.g. Kaffee and Cola give "Kaffee;Cola 0,33l".
		return r.getReceitItems().stream().map(i -> i.getName()).collect(Collectors.joining(";"));
	}

	/** a receipt file in XML with that number is in the folder */
	static boolean saved(File dir, String number) {
		// Each file is read whole as UTF-8; only XML content that names the number as bonNumber
		// counts as a match.
		for (File f : dir.listFiles()) {
			try {
				String content = new String(Files.readAllBytes(f.toPath()), "UTF-8");
				if (content.startsWith("<?xml") && content.contains("<bonNumber>" + number + "</bonNumber>")) {
					return true;
				}
			} catch (Exception e) { // uploaded and removed meanwhile
			}
		}
		return false;
	}

	@Test
	public void cashPaymentIsStoredPrintedSavedAndShown() throws Exception {
		CompositeOrderWrapper kaffee = add(1, 1);
		CompositeOrderWrapper cola = add(1, 2);
		List<LastPaidOrderWrapper> before = Till.server.receipts();
		// The expected receipt number is one past the server's last, or 1 when none exist; e.g. a
		// last receipt "41" gives 42.
		int number = before.isEmpty() ? 1 : Integer.parseInt(before.get(before.size() - 1).getReceiptNumber()) + 1;
		PaymentDialog pay = kasse();
		assertTrue(pay.totalPriceView.getText().contains("5.50"));
		// Keypad keys add cash: 100 stands for 1.00, which is too little for 5.50, so OK shows the
		// delivery error and the dialog stays open.
		press(pay, "100"); // 1 EUR does not cover it
		Till.click(pay.okButton);
		assertEquals(RStrings.orders_payment_cach_delivery_error, Till.message());
		press(pay, "1000"); // + 10 EUR
		// With 11.00 given, the change shown is 11.00 - 5.50 = 5.50.
		assertEquals("5.50", pay.deliveryMoneyView.getText());

		// The current byte counts of the printer and display devices mark where this payment's
		// output begins.
		int printer = Till.device(9100).length(), display = Till.device(9101).length();
		LastPaidOrderWrapper r = ok(pay);
		assertEquals(5.5f, Float.parseFloat(pay.deliveryMoneyView.getText()), 0.001f); // cash - total
		assertEquals("" + number, r.getReceiptNumber());
		// The server's LAST_BONID setting follows the new receipt number.
		assertEquals("" + number, Till.server.setting("LAST_BONID"));
		assertEquals("Kaffee;Cola 0,33l", names(r));
		assertEquals(5.5f, r.getReturnMoney(), 0.001f);
		// Paid lines leave the server's open list, and the sale screen's list empties.
		assertFalse(open(kaffee) || open(cola));
		assertEquals(0, main.orderItemsList.size());
		assertTrue(Till.received(9100, printer, r.getReceiptsSignature()).contains("Rueckgeld:      5.50 EUR"));
		// The display text is found by the zero-padded number, e.g. 42 appears as "Bon: 0000042".
		assertTrue(Till.received(9101, display, String.format("Bon: %07d", number)).contains("Rueckgabe: 5.50 EUR"));
		// A receipt XML file with this number is written to the local receipts folder.
		assertTrue(saved(new File(Constants.BASE_DIR_PATH + Constants.BONS_DIR), "" + number));
	}

	@Test
	public void receiptTheServerDidNotStoreIsReportedAndTheTableStaysOpen() throws Exception {
		CompositeOrderWrapper kaffee = add(1, 1);
		PaymentDialog pay = kasse();
		int port = Constants.REST_SERVER_PORT;
		// Binding to port 0 gets a free port, and closing the socket leaves nothing listening on
		// it.
		try (ServerSocket unused = new ServerSocket(0)) {
			Constants.REST_SERVER_PORT = unused.getLocalPort(); // the server does not answer
		}
		try {
			Till.click(pay.okButton);
			assertEquals(RStrings.payment_process_error_message, Till.message());
		} finally {
			// Restored in finally so that later tests reach the server even when the assertion
			// fails.
			Constants.REST_SERVER_PORT = port;
		}
		// After the failed storage the dialog stays up and the line stays open on both the server
		// and the screen.
		assertTrue(pay.isVisible() && open(kaffee));
		assertEquals(1, main.orderItemsList.size());
	}

	@Test
	public void paymentOptionsReachTheReceiptAndThePrinter() throws Exception {
		add(3, 6); // Brezel, 7 % when taken away
		PaymentDialog pay = kasse();
		// Each press selects one option: in-house, no receipt print, single-product slips,
		// business receipt and delivery note.
		press(pay, Constants.CONTROL_PAYMENT_IN_HOUSE_BUTTON_TAG);
		press(pay, Constants.CONTROL_PAYMENT_NO_PRINT_BON_BUTTON_TAG);
		press(pay, Constants.CONTROL_PAYMENT_PRINT_SINGLE_BON_PRODUCTS_BUTTON_TAG);
		press(pay, Constants.CONTROL_PAYMENT_PRINT_BUSINESS_RECEIPT_BUTTON_TAG);
		press(pay, Constants.CONTROL_PAYMENT_PRINT_DELIVERY_NOTE_BUTTON_TAG);
		Till.click(pay.shippingAddressButton);
		PaymentShippingAdressDialog address = Till.window(PaymentShippingAdressDialog.class);
		address.shippingsAdressView.setText("Lindenallee 7");
		Till.click(address.cancelOKButton);
		Till.waitFor(() -> !address.isVisible());

		int printer = Till.device(9100).length();
		LastPaidOrderWrapper r = ok(pay);
		assertEquals(1, r.getOrderMode()); // in the house
		assertEquals(19f, r.getReceitItems().get(0).getTax(), 0.001f); // at the in-house tax
		assertEquals("Lindenallee 7", r.getShippingAdress());
		// Waiting for the delivery-note text means every earlier slip is already in the returned
		// bytes.
		String bytes = Till.received(9100, printer, "Lieferadresse:\nLindenallee 7"); // the delivery note comes last
		assertTrue(bytes.contains("Bon-Nr.: " + r.getReceiptNumber() + " Pos. 1")); // single-product receipt
		assertTrue(bytes.contains("BEWIRTUNGSBELEG"));
		assertFalse(bytes.contains("Gegeben (Bar)")); // no receipt
	}

	@Test
	public void customerIsSearchedDiscountedRemovedAndCancelKeepsTheTable() throws Exception {
		CompositeOrderWrapper cola = add(1, 2);
		PaymentDialog pay = kasse();
		Till.click(pay.customerButton);
		PaymentCustomerDialog customer = Till.window(PaymentCustomerDialog.class);
		customer.customerNumberCartName.setText("K1001");
		press(customer, Constants.CONTROL_SEARCH_CUSTOMER_BUTTON_TAG);
		// Discount is switched off and then on again; with discount the 3.00 Cola costs 3.00 x
		// 0.95 = 2.85.
		press(customer, Constants.CONTROL_CUSTOMER_WITHOUT_DISCOUNT_BOTTON_TAG);
		assertTrue(customer.selectedCustomer.isWithoutCustomerDiscount());
		press(customer, Constants.CONTROL_CUSTOMER_WITH_DISCOUNT_BOTTON_TAG);
		press(customer, Constants.KEYBOARD_OK_BOTTON_TAG);
		assertTrue(pay.totalPriceView.getText().contains("2.85")); // 5 % off
		Till.click(pay.customerButton);
		press(Till.window(PaymentCustomerDialog.class), Constants.CONTROL_CUSTOMER_DELETE_BOTTON_TAG);
		assertTrue(pay.totalPriceView.getText().contains("3.00"));
		int receipts = Till.server.receipts().size();
		// NO closes the dialog without paying: the receipt count stays the same and the line stays
		// open.
		press(pay, Constants.KEYBOARD_NO_BOTTON_TAG);
		Till.waitFor(() -> !pay.isVisible());
		assertEquals(receipts, Till.server.receipts().size());
		assertTrue(open(cola));

		PaymentDialog paid = kasse();
		customer(paid, "1001"); // the card number
		LastPaidOrderWrapper r = ok(paid);
		assertEquals("K1001", r.getCustomerNumber()); // the customer's number, not its id
		assertEquals(2.85f, r.getSumm(), 0.001f);
	}

	@Test
	public void splitPaysTheChosenLinesAndTheRestStaysOpen() throws Exception {
		CompositeOrderWrapper kaffee = add(1, 1);
		CompositeOrderWrapper cola = add(1, 2);
		PaymentDialog pay = kasse();
		Till.click(pay.splitButton);
		OrderItemsSplitDialog split = Till.window(OrderItemsSplitDialog.class);
		// The test does not fix the order of the split list, so the Cola line's index is chosen
		// from the first item's name.
		int index = split.formValues.orderItemsToSplitList.getOrderItem(0).getProductName().startsWith("Cola") ? 0 : 1;
		// The selection is set on the event thread, and the call waits for it before the split
		// button is pressed.
		SwingUtilities.invokeAndWait(() -> split.orderItemsListToSplitView.setSelectedIndex(index));
		press(split, Constants.CONTROL_ORDER_ITEMS_SPLIT_BOTTON_TAG);
		Till.click(split.okButton);
		// The first dialog hides and a new PaymentDialog for the split-off part appears, with only
		// the Cola's 3.00.
		Till.waitFor(() -> !pay.isVisible());
		PaymentDialog part = Till.window(PaymentDialog.class);
		assertTrue(part.totalPriceView.getText().contains("3.00"));
		assertEquals("Cola 0,33l", names(ok(part)));
		assertFalse(open(cola));
		assertTrue(open(kaffee));
		assertEquals(1, main.orderItemsList.size());
	}

	@Test
	public void cardPaymentByHandAndThroughTheTerminal() throws Exception {
		add(1, 1);
		Till.click(kasse().ecPaymentButton);
		ECPaymentDialog ec = Till.window(ECPaymentDialog.class);
		int receipts = Till.server.receipts().size();
		Till.click(ec.ecOKButton); // EC OK
		// A manual card payment stores the receipt with the card payment mode.
		assertEquals(PaidOrders.PAYMENT_MODE_EC_CARD, stored(receipts).getPaymentMode());

		// Turns the terminal on; relogin makes the new sale screen read the setting, and reset
		// turns it back off.
		setting("ZVT_USE_TERMINAL", "true");
		relogin();
		add(3, 6);
		PaymentDialog pay = kasse();
		customer(pay, "1001");
		assertTrue(pay.totalPriceView.getText().contains("1.71")); // 1.80 less 5 %, 1.7099999 as a float
		Till.click(pay.ecPaymentButton);
		receipts = Till.server.receipts().size();
		Till.click(Till.window(ECPaymentDialog.class).startECTransactionButton); // the terminal approves
		LastPaidOrderWrapper r = stored(receipts);
		assertEquals(PaidOrders.PAYMENT_MODE_EC_CARD, r.getPaymentMode());
		assertEquals(171, PosDeviceStub.cents); // the amount the dialog shows, rounded to whole cents
		assertEquals(1.71f, r.getSumm(), 0.001f);
		assertEquals("0.0", pay.deliveryMoneyView.getText()); // no change shown for a card payment

		add(1, 1);
		Till.click(kasse().ecPaymentButton);
		ECPaymentDialog declined = Till.window(ECPaymentDialog.class);
		// With fail set, the next terminal request is declined; reset clears the flag again.
		PosDeviceStub.fail = true;
		Till.click(declined.startECTransactionButton);
		// The array lets the event-thread lambda hand its result back to the test thread.
		boolean[] hiddenWhileAsking = new boolean[1]; // the screen answers while the terminal is asked
		SwingUtilities.invokeAndWait(() -> hiddenWhileAsking[0] = !declined.ecOKButton.isVisible());
		assertTrue(hiddenWhileAsking[0]);
		Till.waitFor(() -> declined.ecOKButton.isVisible()); // manual payment offered
		assertEquals(RStrings.ec_payment_dialog_zwt_error, declined.messageBox.getText());
		File log = new File(Constants.BASE_DIR_PATH + Constants.LOGS_DIR, Constants.EC_ZVT_ERROR_LOG_FILE_NAME);
		// The decline reason is written to the card error log in the logs folder.
		assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("declined"));
		receipts = Till.server.receipts().size();
		Till.click(declined.ecOKButton);
		assertEquals(PaidOrders.PAYMENT_MODE_EC_CARD, stored(receipts).getPaymentMode());
	}

	@Test
	public void bonButtonStoresAndPrintsAReceiptForTheExactTotal() throws Exception {
		CompositeOrderWrapper wasser = add(3, 5);
		int printer = Till.device(9100).length();
		// bon pays the exact total without a payment dialog: the money given equals the 1.20 total
		// and the change is 0.
		LastPaidOrderWrapper r = bon();
		assertEquals("Mineralwasser 1l", names(r));
		assertEquals(1.2f, r.getMoneyGiven(), 0.001f);
		assertEquals(0f, r.getReturnMoney(), 0.001f);
		assertFalse(open(wasser));
		// Passes once the printer has received the receipt's signature.
		Till.received(9100, printer, r.getReceiptsSignature());
	}

	@Test
	public void logoutAfterReceiptShowsTheLogin() throws Exception {
		setting("LOGOUT_AFTER_BON", "true");
		relogin();
		add(1, 1);
		PaymentDialog pay = kasse();
		ok(pay);
		// After the receipt, the payment dialog and the sale screen close and the login field is
		// shown.
		Till.waitFor(() -> !pay.isVisible() && !main.formView.isVisible() && LoginActivity.userPasswordView.isShowing());
		LoginActivity.userPasswordView.setText("1111");
		Till.click(LoginActivity.loginButton);
		// main must point at the new sale screen so that reset and later tests act on it.
		main = Till.mainActivity();
	}

	@Test
	public void multimediaAndOrderStatusDisplaysGetTheirMessages() throws Exception {
		// Byte counts taken before the sale mark where this test's messages begin on the
		// multimedia and order-status displays.
		int multimedia = Till.device(9102).length(), status = Till.device(9103).length();
		add(1, 2);
		// Adding a line sends the product name and price, separated by @#, to the multimedia
		// display.
		Till.received(9102, multimedia, "Cola 0,33l@#3.00@#");
		String number = bon().getReceiptNumber();
		Till.received(9102, multimedia, "1@#Bon@#" + number + "@#");
		// Paying sends the receipt number with the preparation-list command to the order-status
		// display.
		Till.received(9103, status, number + Constants.ADD_TO_PREPARATION_LIST_COMMAND + Constants.END_COMMAND);
	}

	@Test
	public void ftpBackupUploadsTheReceiptFileAndRemovesItLocally() throws Exception {
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		// Port 0 lets the FTP server pick a free port when it starts.
		listener.setPort(0);
		factory.addListener("default", listener.createListener());
		File root = Files.createTempDirectory("ftp").toFile();
		// The bons folder under the user's home is the upload target checked below.
		new File(root, "bons").mkdirs();
		BaseUser user = new BaseUser();
		user.setName("kasse");
		user.setPassword("kasse");
		user.setHomeDirectory(root.getPath());
		// Write permission lets the till store files in the home folder.
		user.setAuthorities(List.of(new WritePermission()));
		factory.getUserManager().save(user);
		FtpServer ftp = factory.createServer();
		ftp.start();
		try {
			setting("FTP_SERVER_IP", "127.0.0.1");
			// The real port is known only once the server is running, so it is read from the
			// started listener.
			setting("FTP_SERVER_PORT", "" + ((DefaultFtpServer) ftp).getListener("default").getPort());
			setting("USE_SAVE_SALDO_ON_SERVER", "true");
			relogin();
			add(1, 1);
			String number = ok(kasse()).getReceiptNumber();
			// The uploaded XML must appear on the FTP server and then disappear from the local
			// receipts folder.
			Till.waitFor(() -> saved(new File(root, "bons"), number));
			Till.waitFor(() -> !saved(new File(Constants.BASE_DIR_PATH + Constants.BONS_DIR), number));
		} finally {
			// Stopped in finally so the server ends even when a wait fails.
			ftp.stop();
		}
	}
}
