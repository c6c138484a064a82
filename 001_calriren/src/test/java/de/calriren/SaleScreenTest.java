package de.calriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import de.calriren.config.Constants;
import de.calriren.dialogs.CancelDialog;
import de.calriren.rest.bean.CompositeOrderWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.swing.AbstractButton;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** the sale screen as the login opens it: categories, products, keypad, lines, storno */
public class SaleScreenTest {

	static MainActivity main;

	@BeforeClass
	public static void startTill() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin")); // a till in Germany: the times it stores hold the zone's offset
		Till.start();
		Constants.CATEGORIE_BUTTONS_COUNT = 1; // one button a page, so the 3 categories and 2 drinks page
		Constants.saveProperties(); // blitzkasse.properties, read again as the screens open
		main = Till.login("1111");
	}

	/** presses a button of the sale screen, by text or action command, and lets it work */
	static void press(String textOrCommand) {
		press(Till.button(main.formView.getContentPane(), textOrCommand));
	}

	/** presses the button and waits until the screen has done its work (or shows the dialog it opened) */
	static void press(AbstractButton button) {
		assertTrue(button != null && button.isEnabled());
		Till.click(button);
		idle();
	}

	/** waits until the screen has done the work queued so far */
	static void idle() {
		Till.sleep(200);
		try {
			SwingUtilities.invokeAndWait(() -> { });
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** the lines of the sale screen's list as shown, newest first */
	static String[] list(MainActivity main) {
		ListModel<String> model = main.orderListContentView.getModel();
		String[] lines = new String[model.getSize()];
		for (int i = 0; i < lines.length; i++) {
			lines[i] = model.getElementAt(i).replace("&nbsp;", " ");
		}
		return lines;
	}

	static String list() {
		return String.join("\n", list(main));
	}

	static CompositeOrderWrapper line(String itemIdName) {
		for (CompositeOrderWrapper line : Till.server.openLines()) {
			if (line.getItemIdName().equals(itemIdName)) {
				return line;
			}
		}
		return null;
	}

	/** the open lines on the server that were not in before */
	static List<CompositeOrderWrapper> newLines(List<CompositeOrderWrapper> before) {
		List<CompositeOrderWrapper> added = new ArrayList<>(Till.server.openLines());
		added.removeIf(l -> before.stream().anyMatch(b -> b.getItemIdName().equals(l.getItemIdName())));
		return added;
	}

	/** shows the products of that category */
	static void category(MainActivity main, int id) {
		if (main.toWGButton.isEnabled()) {
			press(main.toWGButton);
		}
		press(Till.button(main.formView.getContentPane(), "categorie" + id));
	}

	/** the one new open line on the server since before */
	static CompositeOrderWrapper added(List<CompositeOrderWrapper> before) {
		Till.waitFor(() -> newLines(before).size() > 0);
		idle();
		assertEquals(1, newLines(before).size());
		return newLines(before).get(0);
	}

	/** opens the drinks, presses these keypad keys and the Kaffee button; returns the new open line on the server */
	static CompositeOrderWrapper addKaffee(String... keys) {
		List<CompositeOrderWrapper> before = Till.server.openLines();
		category(main, 1);
		for (String key : keys) {
			press(key);
		}
		press("product1");
		return added(before);
	}

	static void select(MainActivity main, int index) throws Exception {
		SwingUtilities.invokeAndWait(() -> main.orderListContentView.setSelectedIndex(index));
	}

	@Test
	public void categoryShowsItsProductsAndPagesTurn() {
		AbstractButton first = main.productCategoriesArray[0];
		assertEquals("categorie1", first.getActionCommand());
		assertTrue(first.getText().contains("Getraenke"));
		press(main.productCategorieScrollFortButton);
		assertEquals("categorie2", first.getActionCommand());
		press(main.productCategorieScrollFortButton);
		assertEquals("categorie3", first.getActionCommand());
		assertFalse(main.productCategorieScrollFortButton.isEnabled());
		press(main.productCategorieScrollBackButton);
		assertEquals("categorie2", first.getActionCommand());

		press("categorie2");
		assertEquals("product3", first.getActionCommand());
		assertTrue(first.getText().contains("Pizza"));
		press(main.productCategorieScrollFortButton);
		assertEquals("product4", first.getActionCommand());
		assertFalse(main.productCategorieScrollFortButton.isEnabled());
		press(main.productCategorieScrollBackButton);
		assertEquals("product3", first.getActionCommand());

		press(main.toWGButton);
		assertEquals("categorie1", first.getActionCommand());
	}

	@Test
	public void quantityTypedFirstGoesOnTheNewLine() {
		press(Constants.KEYBOARD_3_BOTTON_TAG);
		assertEquals("3", main.messageBoxInfoView.getText());
		press(Constants.KEYBOARD_C_BOTTON_TAG);
		assertEquals("", main.messageBoxInfoView.getText());
		CompositeOrderWrapper kaffee = addKaffee(Constants.KEYBOARD_2_BOTTON_TAG);
		assertEquals("Kaffee", kaffee.getProductName());
		assertEquals(2, kaffee.getProductCount());
		assertTrue(list(), list(main)[0].matches(".*Kaffee +2x.*"));
	}

	@Test
	public void plusMinusAndDeleteWorkOnTheSelectedLine() throws Exception {
		CompositeOrderWrapper older = addKaffee();
		CompositeOrderWrapper newer = addKaffee();
		select(main, 0); // newest first on screen
		press(Constants.KEYBOARD_PLUS_BOTTON_TAG);
		press(Constants.KEYBOARD_PLUS_BOTTON_TAG);
		press(Constants.KEYBOARD_MINUS_BOTTON_TAG);
		assertEquals(2, line(newer.getItemIdName()).getProductCount());
		assertEquals(1, line(older.getItemIdName()).getProductCount());
		assertTrue(list(), list(main)[0].matches(".*Kaffee +2x.*"));

		long ordered = line(older.getItemIdName()).getDate();
		press(main.controlPrintOrdersButton); // the kitchen has it: deleting now prints a storno slip
		assertEquals(ordered, line(older.getItemIdName()).getDate()); // saved again as printed, at the time it was ordered
		select(main, 0);
		int shown = list(main).length;
		press(Constants.CONTROL_PRODUCTDELETE_BOTTON_TAG);
		assertEquals(null, line(newer.getItemIdName()));
		assertTrue(line(older.getItemIdName()) != null);
		assertTrue(Till.server.cancellations().stream().anyMatch(c -> new Gson().toJson(c).contains(newer.getItemIdName())));
		assertTrue(Till.received(9100, 0, "Nr. " + newer.getItemIdName()).contains("STORNO"));
		assertEquals(shown - 1, list(main).length);

		CompositeOrderWrapper newest = addKaffee(); // with no line selected, delete takes the newest
		press(Constants.CONTROL_PRODUCTDELETE_BOTTON_TAG);
		assertEquals(null, line(newest.getItemIdName()));
		assertTrue(line(older.getItemIdName()) != null);
	}

	@Test
	public void stornoAllCancelsEveryLineOfTheTable() {
		addKaffee();
		addKaffee();
		press(Constants.CONTROL_CANCEL_BOTTON_TAG);
		CancelDialog dialog = Till.window(CancelDialog.class);
		Till.click(dialog.cancelOKButton);
		Till.waitFor(() -> !dialog.isVisible());
		assertTrue(Till.server.openLines().isEmpty());
		assertTrue(Till.server.cancellations().size() >= 2);
		assertFalse(list().contains("Kaffee"));
	}
}
