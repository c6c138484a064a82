/*
 * Drives tables and a table's customer from the sale screen, with one login shared by both tests.
 * add() snapshots the server's open lines, presses a product and takes the one new line; table()
 * opens the table dialog from sessionList and clicks a table by its exact button text. The first
 * test parks table 2's lines on table 3, switches there and sends them to the device on port 9100,
 * reading only bytes written after a recorded offset. The second attaches customer K1001 to a
 * line, checks the discounted sum on port 9101 and removes the customer again.
 */
package de.calriren;

import static de.calriren.SaleScreenTest.added;
import static de.calriren.SaleScreenTest.category;
import static de.calriren.SaleScreenTest.list;
import static de.calriren.SaleScreenTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import de.calriren.bean.ComboBoxItem;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.dialogs.CustomerDialog;
import de.calriren.dialogs.ParkOrderItemsDialog;
import de.calriren.dialogs.SelectTableDialog;
import de.calriren.rest.bean.CompositeOrderWrapper;

import java.util.List;

import javax.swing.AbstractButton;

import org.junit.BeforeClass;
import org.junit.Test;

/** tables and the customer of a table, from the sale screen */
public class TablesTest {

	static MainActivity main;

	@BeforeClass
	public static void startTill() throws Exception {
		Till.start();
		main = Till.login("1111");
	}

	/**
	 * Fails unless exactly one new open line appears after the press.
	 */
	static CompositeOrderWrapper add(int categoryId, int productId) {
		List<CompositeOrderWrapper> before = Till.server.openLines();
		category(main, categoryId);
		press(Till.button(main.formView.getContentPane(), "product" + productId));
		return added(before);
	}

	/**
	 * The name must equal the button text, count suffix included.
	 */
	static void table(String name) {
		press(main.sessionList);
		SelectTableDialog tables = Till.window(SelectTableDialog.class);
		AbstractButton button = Till.button(tables.getContentPane(), name);
		assertNotNull(name, button);
		Till.click(button);
		Till.waitFor(() -> !tables.isVisible());
	}

	/**
	 * Reads the current server line, since the wrapper passed in is a snapshot from when the line
	 * was added.
	 */
	static int tableId(CompositeOrderWrapper line) {
		return SaleScreenTest.line(line.getItemIdName()).getTableId();
	}

	@Test
	public void linesParkSwitchAndPrintPerTable() throws Exception {
		table("Tisch 2");
		assertEquals("Tisch 2", main.sessionList.getText());
		CompositeOrderWrapper kaffee = add(1, 1);
		CompositeOrderWrapper cola = add(1, 2);
		assertEquals(2, tableId(kaffee));

		press(main.controlParkOrderItemsButton);
		ParkOrderItemsDialog park = Till.window(ParkOrderItemsDialog.class);
		// Selects the entry tagged 3; if none has that tag, the dialog's own selection stays.
		for (int i = 0; i < park.sessionList.getItemCount(); i++) {
			if (((ComboBoxItem) park.sessionList.getItemAt(i)).getTag() == 3) {
				park.sessionList.setSelectedIndex(i);
			}
		}
		Till.click(park.cancelOKButton);
		Till.waitFor(() -> !park.isVisible());
		assertEquals(3, tableId(kaffee));
		assertEquals(3, tableId(cola));
		// The screen still shows table 2, which after parking has no Kaffee.
		assertFalse(String.join("\n", list(main)).contains("Kaffee"));

		table("Tisch 3 " + Constants.HACK_MARK + "2"); // the dialog counts the open lines
		assertEquals(3, Config.AKTIVE_SESSION_ID);
		assertEquals(2, list(main).length);

		// Offset of what port 9100 holds so far, so slips from earlier tests cannot match.
		int printed = Till.device(9100).length();
		press(main.controlPrintOrdersButton);
		// Both lines turn saldo once sent; the slip names table 3 and the Kaffee line.
		Till.waitFor(() -> SaleScreenTest.line(cola.getItemIdName()).isSaldo() && SaleScreenTest.line(kaffee.getItemIdName()).isSaldo());
		String slip = Till.received(9100, printed, "Cola");
		assertTrue(slip, slip.contains("Tisch 3") && slip.contains("1 x Kaffee"));
		// Lines already sent carry HACK_MARK on screen.
		assertTrue(list(main)[0].contains(Constants.HACK_MARK));

		add(1, 1); // not yet printed: only it goes to the kitchen now
		// New offset: the second slip must hold the new Kaffee without the already-sent Cola.
		int printedTwice = Till.device(9100).length();
		press(main.controlPrintOrdersButton);
		assertFalse(Till.received(9100, printedTwice, "Kaffee").contains("Cola"));
	}

	@Test
	public void customerFoundByNumberCardOrNameGoesOnTheTablesLines() throws Exception {
		table("Tisch 1");
		CompositeOrderWrapper kaffee = add(1, 1);
		CustomerDialog dialog = customerDialog();
		// Each search must select a customer whose number, card or name occurs in the key; K1001,
		// searched last, stays selected.
		for (String key : new String[] { "Lisa Beispiel", "1002", "K1001" }) {
			dialog.customerNumberCartName.setText(key);
			click(dialog, Constants.CONTROL_SEARCH_CUSTOMER_BUTTON_TAG);
			assertTrue(key, dialog.selectedCustomer != null && key.matches(".*(" + dialog.selectedCustomer.getCustomerNumber()
					+ "|" + dialog.selectedCustomer.getCustomerCart() + "|" + dialog.selectedCustomer.getCustomerName() + ").*"));
		}
		// Either decimal separator is accepted for the discount shown.
		assertTrue(dialog.foundCustomerBox.getText().contains("5,00") || dialog.foundCustomerBox.getText().contains("5.00"));
		click(dialog, Constants.CONTROL_CUSTOMER_WITHOUT_DISCOUNT_BOTTON_TAG);
		assertTrue(dialog.foundCustomerBox.getText().contains("0,00") || dialog.foundCustomerBox.getText().contains("0.00"));
		// Switched back to with-discount before OK, so the line gets 5 as its discount.
		click(dialog, Constants.CONTROL_CUSTOMER_WITH_DISCOUNT_BOTTON_TAG);
		click(dialog, Constants.KEYBOARD_OK_BOTTON_TAG);
		Till.waitFor(() -> !dialog.isVisible());
		CompositeOrderWrapper line = SaleScreenTest.line(kaffee.getItemIdName());
		assertEquals("K1001", line.getCustomerNumber());
		assertEquals(5f, line.getCustomerDiscount(), 0.001f);
		assertTrue(main.orderListCustomerInfoView.getText().contains("K1001"));

		// Offset on port 9101 taken before the payment dialog opens.
		int display = Till.device(9101).length();
		press(main.controlKasseButton);
		PaymentDialog pay = Till.window(PaymentDialog.class);
		assertTrue(Till.received(9101, display, "Summe:").contains("2.38")); // the pole display shows the customer's discount too
		// The NO key closes payment; the line stays open, as the later customer lookup on it
		// shows.
		Till.click(Till.button(pay, Constants.KEYBOARD_NO_BOTTON_TAG));
		Till.waitFor(() -> !pay.isVisible());

		CustomerDialog again = customerDialog();
		again.customerNumberCartName.setText("K1001");
		click(again, Constants.CONTROL_SEARCH_CUSTOMER_BUTTON_TAG);
		// Deleting clears the line's customer number to an empty string and drops K1001 from the
		// info view.
		click(again, Constants.CONTROL_CUSTOMER_DELETE_BOTTON_TAG);
		Till.waitFor(() -> !again.isVisible());
		assertEquals("", SaleScreenTest.line(kaffee.getItemIdName()).getCustomerNumber());
		assertFalse(main.orderListCustomerInfoView.getText().contains("K1001"));
	}

	static CustomerDialog customerDialog() {
		press(main.controlToCustomerButton);
		return Till.window(CustomerDialog.class);
	}

	/**
	 * Fails with the command as message if no such button exists; the fixed 500 ms pause lets the
	 * dialog finish before the next read.
	 */
	static void click(CustomerDialog dialog, String command) {
		AbstractButton button = Till.button(dialog.getContentPane(), command);
		assertNotNull(command, button);
		Till.click(button);
		Till.sleep(500);
	}
}
