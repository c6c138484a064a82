/*
 * Drives product lookup by code through the running till. scan() feeds key events to the sale
 * screen, and each check then takes the one new open line from the REST stub through
 * SaleScreenTest.added, compared with a snapshot of openLines taken before. The first test runs
 * four cases in order on one screen: a code with one product, a code two products share, an
 * unknown code and a priced code. The second sends a PLU and an EAN through the search dialog.
 */
package de.calriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.calriren.dialogs.EANProductsListDialog;
import de.calriren.dialogs.SearchPLUEANDialog;
import de.calriren.rest.bean.CompositeOrderWrapper;

import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** products found by code: the scanner on the sale screen and the search PLU/EAN dialog */
public class ScannerTest {

	/**
	 * Shared by both tests, so lines one test adds stay open; each check therefore snapshots
	 * openLines first.
	 */
	static MainActivity main;

	@BeforeClass
	public static void startTill() throws Exception {
		Till.start();
		main = Till.login("1111");
	}

	/** a scanner types the code quickly into the sale screen and ends it with Enter */
	static void scan(String code) {
		// One event-thread task dispatches every key back to back, as a fast scanner would; the
		// call returns at once, and added() polls the server.
		SwingUtilities.invokeLater(() -> {
			for (char c : (code + "\n").toCharArray()) {
				// Enter gets VK_ENTER, every other character its extended key code, and the
				// character itself rides along as keyChar.
				int key = c == '\n' ? KeyEvent.VK_ENTER : KeyEvent.getExtendedKeyCodeForChar(c);
				main.formView.dispatchEvent(new KeyEvent(main.formView, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, key, c));
			}
		});
	}

	@Test
	public void scannedCodeAddsItsProductOrAPricedLine() {
		List<CompositeOrderWrapper> before = Till.server.openLines();
		scan("4001234567892");
		assertEquals("Mineralwasser 1l", SaleScreenTest.added(before).getProductName());
		assertTrue(SaleScreenTest.list(main)[0].contains("Mineralwasser"));

		before = Till.server.openLines();
		scan("4000000000017"); // Kaffee and Cola carry it
		EANProductsListDialog choice = Till.window(EANProductsListDialog.class);
		assertEquals(2, choice.productsListView.getModel().getSize());
		SwingUtilities.invokeLater(() -> choice.productsListView.setSelectedIndex(1));
		// Lets the selection made on the event thread settle before OK is clicked.
		Till.sleep(300);
		Till.click(choice.cancelOKButton);
		assertEquals("Cola 0,33l", SaleScreenTest.added(before).getProductName());
		assertTrue(SaleScreenTest.list(main)[0].contains("Cola"));

		// No snapshot is taken because no line is expected; Till.message also closes the message
		// so the next scan reaches the sale screen.
		scan("4009999999994");
		assertTrue(Till.message().contains("4009999999994"));

		before = Till.server.openLines();
		scan("2100201012345"); // format "21": PLU 00201, price 012.34
		CompositeOrderWrapper priced = SaleScreenTest.added(before);
		assertEquals("Preis-EAN", priced.getProductName());
		assertEquals(12.34f, priced.getProductPrice(), 0.001f);
		assertTrue(SaleScreenTest.list(main)[0].contains("12.34"));
	}

	@Test
	public void searchDialogFindsByPluAndByEan() {
		for (String code : new String[] { "102", "4001234567892" }) {
			List<CompositeOrderWrapper> before = Till.server.openLines();
			Till.click(main.controlSearchPLUEANButton);
			SearchPLUEANDialog dialog = Till.window(SearchPLUEANDialog.class);
			dialog.productPLU.setText(code);
			Till.click(dialog.cancelOKButton);
			// Waits for the dialog to close before counting new lines.
			Till.waitFor(() -> !dialog.isVisible());
			assertEquals(code.equals("102") ? "Cola 0,33l" : "Mineralwasser 1l", SaleScreenTest.added(before).getProductName());
		}
	}
}
