/*
 * Tests the dialogs behind product buttons and selected lines of the sale screen, logged in with
 * PIN 1111, using SaleScreenTest's helpers to open categories, press buttons, read the visible
 * list and find the line just added. Each test keeps the server's open lines from before an action
 * and compares to get the new line, then checks its fields, the list text and, where the total
 * changes, the pole display output on port 9101. Log files are read directly to check what the
 * action log wrote for a variable-price line.
 */
package de.calriren;

import static de.calriren.SaleScreenTest.added;
import static de.calriren.SaleScreenTest.category;
import static de.calriren.SaleScreenTest.list;
import static de.calriren.SaleScreenTest.press;
import static de.calriren.SaleScreenTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.calriren.config.Constants;
import de.calriren.dialogs.DiscountDialog;
import de.calriren.dialogs.OtherProductsDialog;
import de.calriren.dialogs.ProductAdditionDialog;
import de.calriren.dialogs.ProductCommentDialog;
import de.calriren.dialogs.ProductWithFloatPriceDialog;
import de.calriren.dialogs.SelectSupplementDialog;
import de.calriren.dialogs.SelectedOrderItemDialog;
import de.calriren.rest.bean.CompositeOrderWrapper;
import de.calriren.resources.RStrings;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** the dialogs a product or a selected line opens from the sale screen */
public class ProductDialogsTest {

	/**
	 * This class's own sale screen, kept apart from PaymentTest.main.
	 */
	static MainActivity main;

	@BeforeClass
	public static void startTill() throws Exception {
		Till.start();
		main = Till.login("1111");
	}

	/** a product by its button; returns the dialog of that class it opens */
	static <T extends java.awt.Window> T product(int categoryId, int productId, Class<T> dialog) {
		// The category is opened first, then the product button is found in the content pane by
		// "product" plus its id.
		category(main, categoryId);
		Till.click(Till.button(main.formView.getContentPane(), "product" + productId));
		return Till.window(dialog);
	}

	/** a Pizza without supplement, then a Kaffee; returns the Pizza line */
	static CompositeOrderWrapper pizzaThenKaffee() {
		List<CompositeOrderWrapper> before = Till.server.openLines();
		// noButton closes the supplement dialog with no supplement; the line it added is found
		// against the list from before.
		Till.click(product(2, 3, SelectSupplementDialog.class).noButton);
		CompositeOrderWrapper pizza = added(before);
		category(main, 1);
		// The Kaffee is added after the Pizza, which leaves the Pizza at index 1 for select(main,
		// 1).
		press(Till.button(main.formView.getContentPane(), "product1"));
		return pizza;
	}

	static CompositeOrderWrapper line(CompositeOrderWrapper line) {
		return SaleScreenTest.line(line.getItemIdName());
	}

	/** since that much was on it, the pole display has shown the total of the list as the screen shows it */
	static void displayShowsTotal(int shown) {
		// Formatted with Locale.ROOT so the decimal sign is always a dot, e.g. a total of 11.0
		// becomes "Total:11.00".
		Till.received(9101, shown, String.format(Locale.ROOT, "Total:%.2f", main.orderItemsList.getTotalPrice()));
	}

	@Test
	public void supplementAndVariablePriceDialogsMakeTheLine() throws Exception {
		List<CompositeOrderWrapper> before = Till.server.openLines();
		SelectSupplementDialog supplements = product(2, 3, SelectSupplementDialog.class);
		// The supplement button is found by its text "gross", and 300 ms pass before OK so the
		// choice is taken.
		Till.click(Till.button(supplements.getContentPane(), "gross"));
		Till.sleep(300);
		Till.click(supplements.okButton);
		CompositeOrderWrapper pizza = added(before);
		assertEquals("Pizza Margherita", pizza.getProductName());
		assertTrue(pizza.getProductSupplementName().contains("gross"));
		assertTrue(list(main)[0].contains("gross"));

		before = Till.server.openLines();
		ProductWithFloatPriceDialog price = product(2, 4, ProductWithFloatPriceDialog.class);
		// Count 2 and unit price 7.50 typed into the dialog must come back unchanged on the
		// server's line.
		price.productCount.setText("2");
		price.productPrice.setText("7.50");
		Till.click(price.okButton);
		CompositeOrderWrapper dish = added(before);
		assertEquals("Tagesgericht", dish.getProductName());
		assertEquals(2, dish.getProductCount());
		assertEquals(7.5f, dish.getProductPrice(), 0.001f);
		// the action log keeps the line with the product's tax id (1), not its product id (4)
		File log = new File(Constants.BASE_DIR_PATH + Constants.LOGS_DIR);
		// First waits for the log to hold the line at all, then checks the full sequence with the
		// 1 after the price.
		Till.waitFor(() -> logText(log).contains(";Tagesgericht;2;7.5;"));
		assertTrue(logText(log).contains(";Tagesgericht;2;7.5;1;"));
	}

	@Test
	public void additionsAndCommentGoOnTheSelectedLine() throws Exception {
		CompositeOrderWrapper pizza = pizzaThenKaffee();
		select(main, 1); // the Pizza, under the newer Kaffee
		press(main.productExtrasButton);
		SelectedOrderItemDialog extras = Till.window(SelectedOrderItemDialog.class);
		Till.click(extras.controlSelectedItemAdditionButton);
		ProductAdditionDialog additions = Till.window(ProductAdditionDialog.class);
		// Addition buttons are named by the tag plus two numbers joined by "_"; two price buttons
		// and one without button make three entries, and deleting the first leaves two.
		Till.click(Till.button(additions.getContentPane(), Constants.CONTROL_PRODUCT_ADDITION_SELECT_PRICE_BOTTON_TAG + "1_1"));
		Till.sleep(300);
		Till.click(Till.button(additions.getContentPane(), Constants.CONTROL_PRODUCT_ADDITION_SELECT_PRICE_BOTTON_TAG + "3_1"));
		Till.sleep(300);
		Till.click(Till.button(additions.getContentPane(), Constants.CONTROL_PRODUCT_ADDITION_WITHOUT_BOTTON_TAG + "0_2"));
		Till.sleep(300);
		assertEquals(3, additions.additionContentListView.getModel().getSize());
		SwingUtilities.invokeAndWait(() -> additions.additionContentListView.setSelectedIndex(0));
		Till.click(additions.deleteButton);
		Till.sleep(300);
		// Display output length before OK, so displayShowsTotal reads only what this change sent.
		int shown = Till.device(9101).length();
		Till.click(additions.okButton);
		Till.waitFor(() -> !additions.isVisible());
		String saved = line(pizza).getProductAdditionsString();
		// Extra Kaese at 2.0 and Zwiebeln must remain, and none of the saved text may hold 1.0
		// after the first entry was deleted.
		assertTrue(saved, saved.contains("Extra Kaese") && saved.contains("2.0") && saved.contains("Zwiebeln"));
		assertFalse(saved, saved.contains("1.0"));
		// The Pizza is second from the end of orderItemsList; 8.50 plus the 2.00 addition gives
		// 10.50.
		assertEquals(8.5f + 2.0f, main.orderItemsList.getOrderItem(main.orderItemsList.size() - 2).getProductPriceWithAll(), 0.001f);
		assertTrue(list(main)[1].contains(RStrings.addition_list_without_item_name.trim()));
		displayShowsTotal(shown);

		select(main, 1);
		press(main.productExtrasButton);
		Till.click(Till.window(SelectedOrderItemDialog.class).controlSelectedItemCommentButton);
		ProductCommentDialog comment = Till.window(ProductCommentDialog.class);
		comment.productComment.setText("gut durch");
		Till.click(comment.formOKButton);
		Till.waitFor(() -> !comment.isVisible());
		assertEquals("gut durch", line(pizza).getComment());
		assertTrue(list(main)[1].contains("gut durch"));
	}

	@Test
	public void discountInEuroOrPercentUpToTheProductsMaximum() throws Exception {
		CompositeOrderWrapper pizza = pizzaThenKaffee(); // at most 10 % off (its happy hour price)
		select(main, 1);
		press(main.productDiscountButton);
		DiscountDialog discount = Till.window(DiscountDialog.class);
		discount.messageBox.setText("0.90"); // EUR, above 10 % of 8.50
		Till.click(discount.okButton);
		assertEquals(RStrings.discount_false_discount_value, Till.message());
		discount.messageBox.setText("0.50");
		int shown = Till.device(9101).length();
		Till.click(discount.okButton);
		Till.waitFor(() -> !discount.isVisible());
		// The accepted 0.50 is stored as the line's discount in euros.
		assertEquals(0.5f, line(pizza).getProductDiscount(), 0.001f);
		displayShowsTotal(shown);

		select(main, 1);
		press(main.productDiscountButton);
		DiscountDialog percent = Till.window(DiscountDialog.class);
		// The percent button switches the input to percent: 10 % of 8.50 is 0.85, which replaces
		// the earlier 0.50.
		Till.click(percent.discountDialogFormProcentButton);
		Till.sleep(300);
		percent.messageBox.setText("10");
		Till.click(percent.okButton);
		Till.waitFor(() -> !percent.isVisible());
		assertEquals(0.85f, line(pizza).getProductDiscount(), 0.001f);
		assertTrue(list(main)[1].contains(RStrings.order_list_item_note_discount));
	}

	@Test
	public void otherProductIsSoldByFreeNamePriceAndTax() {
		List<CompositeOrderWrapper> before = Till.server.openLines();
		press(main.controlOtherProductsButton);
		OtherProductsDialog other = Till.window(OtherProductsDialog.class);
		other.productName.setText("Blumenstrauss");
		other.productCount.setText("3");
		other.productPrice.setText("4.20");
		// Index 0 of the tax list is the 7 % rate, as the line's tax shows.
		other.productTaxesList.setSelectedIndex(0);
		Till.click(other.okButton);
		CompositeOrderWrapper line = added(before);
		assertEquals("Blumenstrauss", line.getProductName());
		assertEquals(3, line.getProductCount());
		assertEquals(4.2f, line.getProductPrice(), 0.001f);
		assertEquals(7f, line.getProductTax(), 0.001f);
		assertTrue(list(main)[0].contains("Blumenstrauss"));
	}

	/**
	 * Joins the text of every file in the log folder; a missing folder gives an empty string and a
	 * file that cannot be read is skipped.
	 */
	static String logText(File dir) {
		StringBuilder text = new StringBuilder();
		for (File file : dir.listFiles() == null ? new File[0] : dir.listFiles()) {
			try {
				text.append(new String(Files.readAllBytes(file.toPath())));
			} catch (Exception e) {
			}
		}
		return text.toString();
	}
}
