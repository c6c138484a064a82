package de.calriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static de.calriren.PaymentTest.*;

import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.dialogs.FunctionsDialog;
import de.calriren.dialogs.InputMoneyDialog;
import de.calriren.dialogs.LastBonDialog;
import de.calriren.dialogs.OutputMoneyDialog;
import de.calriren.dialogs.SettingsDialog;
import de.calriren.dialogs.SystemInfoDialog;
import de.calriren.resources.RStrings;
import de.calriren.rest.bean.CompositeOrderWrapper;
import de.calriren.rest.bean.LastPaidOrderWrapper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** The functions menu, last receipt, reports and settings, from the sale screen against the stand-ins (helpers of PaymentTest). */
public class FunctionsTest {

	@BeforeClass
	public static void startTill() throws Exception {
		Till.start();
		main = Till.login("1111");
	}

	static LastPaidOrderWrapper last() {
		List<LastPaidOrderWrapper> all = Till.server.receipts();
		return all.get(all.size() - 1);
	}

	static FunctionsDialog functions() {
		Till.click(main.controlFunctionsButton);
		return Till.window(FunctionsDialog.class);
	}

	@Test
	public void lastReceiptIsReprintedAndItsBusinessReceiptPrinted() throws Exception {
		add(1, 1);
		LastPaidOrderWrapper r = bon();
		int printer = Till.device(9100).length();
		Till.click(main.controlLastBonButton);
		LastBonDialog dialog = Till.window(LastBonDialog.class);
		Till.click(dialog.controlPrintLastBonButton);
		assertTrue(Till.received(9100, printer, r.getReceiptsSignature()).contains("Bon-Nr.: " + r.getReceiptNumber()));
		printer = Till.device(9100).length();
		Till.click(dialog.controlPrintBusinessReceiptButton);
		String bytes = Till.received(9100, printer, "Anlass der Bewirtung");
		assertTrue(bytes.contains("BEWIRTUNGSBELEG"));
		assertTrue(bytes.contains("Bon-Nr.: " + r.getReceiptNumber()));
		Till.click(dialog.cancelNoButton);
	}

	@Test
	public void temporaryReceiptIsPrintedAndNothingStored() throws Exception {
		CompositeOrderWrapper cola = add(1, 2);
		int receipts = Till.server.receipts().size();
		int printer = Till.device(9100).length();
		Till.click(main.controlTemporaryBonButton);
		String bytes = Till.received(9100, printer, "Kein Kassenbeleg");
		assertTrue(bytes.contains("ZWISCHENRECHNUNG") && bytes.contains("Cola 0,33l"));
		assertEquals(receipts, Till.server.receipts().size());
		assertTrue(open(cola));
		bon();
	}

	@Test
	public void cashBoxOpensAtTheReceiptPrinter() throws Exception {
		int printer = Till.device(9100).length();
		Till.click(main.controlOpenCashBoxButton);
		Till.received(9100, printer, "\u001bp\u0000xx"); // ESC p 0 120 120: the drawer kick
	}

	@Test
	public void cashInAndOutAreStoredAndPrintedAndNoAmountIsRefused() throws Exception {
		Till.click(Till.button(functions(), Constants.CONTROL_MONEY_INPUT_BOTTON_TAG));
		InputMoneyDialog in = Till.window(InputMoneyDialog.class);
		Till.click(in.okButton); // empty
		assertEquals(RStrings.input_money_false_value, Till.message());
		in.inputCashMoney.setText("0");
		Till.click(in.okButton);
		assertEquals(RStrings.input_money_false_value, Till.message());
		in.inputCashMoney.setText("25.50");
		in.inputCashComment.setText("Wechselgeld");
		int printer = Till.device(9100).length();
		Till.click(in.okButton);
		Till.waitFor(() -> !in.isVisible());
		LastPaidOrderWrapper r = last();
		assertEquals(25.5f, r.getInputMoney(), 0.001f);
		assertEquals("Wechselgeld", r.getComment());
		String bytes = Till.received(9100, printer, "Wechselgeld");
		assertTrue(bytes.contains("EINLAGE"));
		assertTrue(bytes.contains("Beleg-Nr.: " + r.getReceiptNumber()));
		assertTrue(bytes.contains("Betrag:     25.50 EUR"));

		Till.click(Till.button(functions(), Constants.CONTROL_MONEY_OUTPUT_BOTTON_TAG));
		OutputMoneyDialog out = Till.window(OutputMoneyDialog.class);
		Till.click(out.okButton);
		assertEquals(RStrings.output_money_false_value, Till.message());
		out.outputCashMoney.setText("10");
		out.outputCashComment.setText("Einkauf Milch");
		printer = Till.device(9100).length();
		Till.click(out.okButton);
		Till.waitFor(() -> !out.isVisible());
		r = last();
		assertEquals(10f, r.getOutputMoney(), 0.001f);
		assertEquals(-10f, r.getSumm(), 0.001f);
		assertTrue(Till.received(9100, printer, "Einkauf Milch").contains("ENTNAHME"));
	}

	@Test
	public void xReportOfTheUserAndZReportClosingThePeriod() throws Exception {
		add(1, 2);
		bon();
		int reports = Till.server.reports().size();
		Till.click(Till.button(functions(), Constants.CONTROL_USER_XRESULTS_BOTTON_TAG));
		assertEquals(RStrings.xpartpayment_report_wait_message, Till.message());
		Till.waitFor(() -> Till.server.reports().size() > reports);
		String x = Till.server.reports().get(reports);
		assertTrue(x, x.startsWith("X-Bericht Admin") && x.contains("MwSt 19.00%"));

		Till.click(Till.button(functions(), Constants.CONTROL_ZRESULTS_BOTTON_TAG));
		assertEquals(RStrings.zpartpayment_report_wait_message, Till.message());
		Till.waitFor(() -> Till.server.reports().size() > reports + 1);
		String z = Till.server.reports().get(reports + 1);
		assertTrue(z, z.startsWith("Z-Bericht") && !z.contains("Belege: 0"));
		Till.click(Till.button(functions(), Constants.CONTROL_ZRESULTS_BOTTON_TAG));
		Till.message();
		Till.waitFor(() -> Till.server.reports().size() > reports + 2);
		assertTrue(Till.server.reports().get(reports + 2).contains("Belege: 0")); // the period was closed
	}

	@Test
	public void settingsAreSavedOnTheServerAndReadAtTheNextStartOnlyByTheAdmin() throws Exception {
		Till.click(Till.button(functions(), Constants.CONTROL_SETTINGS_BOTTON_TAG));
		SettingsDialog settings = Till.window(SettingsDialog.class);
		JCheckBox[] switches = switches(settings);
		boolean[] turned = new boolean[switches.length];
		for (int i = 0; i < switches.length; i++) {
			turned[i] = !switches[i].isSelected();
			switches[i].setSelected(turned[i]);
		}
		Till.click(settings.okButton);
		Till.waitFor(() -> !settings.isVisible());
		assertEquals("" + turned[0], Till.server.setting("SHOW_IN_HOUSE_BUTTON"));
		assertEquals("" + turned[11], Till.server.setting("SHOW_ITEMS_ONLY_FROM_AKTIVE_USER"));

		MemoryDBModul.ALL_DB_SETTINGS_PARAMETER = null; // the next start
		MemoryDBModul.makeMemoryDB();
		relogin();
		Till.click(Till.button(functions(), Constants.CONTROL_SETTINGS_BOTTON_TAG));
		SettingsDialog again = Till.window(SettingsDialog.class);
		JCheckBox[] read = switches(again);
		for (int i = 0; i < read.length; i++) {
			assertEquals(read[i].getText(), turned[i], read[i].isSelected());
			read[i].setSelected(!turned[i]); // back to the seed's
		}
		Till.click(again.okButton);
		Till.waitFor(() -> !again.isVisible());
		MemoryDBModul.ALL_DB_SETTINGS_PARAMETER = null;
		MemoryDBModul.makeMemoryDB();

		SwingUtilities.invokeAndWait(() -> main.formView.dispose());
		main = Till.login("2222");
		FunctionsDialog functions = functions();
		assertFalse(Till.button(functions, Constants.CONTROL_SETTINGS_BOTTON_TAG).isEnabled());
		Till.click(Till.button(functions, Constants.KEYBOARD_NO_BOTTON_TAG));
		Till.waitFor(() -> !functions.isVisible());
		relogin();
	}

	static JCheckBox[] switches(SettingsDialog s) {
		return new JCheckBox[] { s.showInHousPaymentButton, s.directBonToKasseButton, s.defaultInHouseSale, s.defaultNotPrintBon,
				s.printDoubleBonByECPayment, s.printDoubleBon, s.bonCommentIsMandatory, s.printSingleBonToSaldoPrinter,
				s.defaultPrintDeliveryNote, s.printDeliveryNoteToSaldoPrinter, s.rememberCategorieAfterBon, s.showItemsOnlyFromAktiveUser };
	}

	@Test
	public void systemInfoShowsTheMachinesData() throws Exception {
		Till.click(Till.button(functions(), Constants.CONTROL_SYSTEMINFO_BOTTON_TAG));
		SystemInfoDialog info = Till.window(SystemInfoDialog.class);
		String text = info.systemInfoReport.getText();
		assertTrue(text, text.contains("os.name: " + System.getProperty("os.name")));
		assertTrue(text, text.contains("user.home: " + Till.home.getPath()));
		assertTrue(text, text.contains("java.version: " + System.getProperty("java.version")));
		Till.click(info.noButton);
		Till.waitFor(() -> !info.isVisible());
	}

	@Test
	public void officeOpensTheServersAddressWithTheBrowserCommand() throws Exception {
		File trace = new File(Till.home, "browser.txt");
		File browser = new File(Till.home, "browser.sh");
		Files.write(browser.toPath(), ("#!/bin/sh\necho \"$1\" >> " + trace + "\n").getBytes());
		browser.setExecutable(true);
		File properties = new File(Constants.BASE_DIR_PATH + Constants.SETTINGS_DIR, Constants.PROPERTYS_FILE_NAME);
		Files.write(properties.toPath(), ("\nSTART_BROWSER_COMMAND=" + browser + "\n").getBytes(), StandardOpenOption.APPEND);
		Constants.readProperties();
		Till.catchExit();

		Till.click(Till.button(functions(), Constants.CONTROL_FIND_BON_BOTTON_TAG));
		assertEquals(RStrings.open_office_in_browser_message, Till.message());
		Till.waitFor(trace::exists);
		assertTrue(new String(Files.readAllBytes(trace.toPath())).startsWith("http://" + Constants.SERVER_IP + ":8001"));
	}
}
