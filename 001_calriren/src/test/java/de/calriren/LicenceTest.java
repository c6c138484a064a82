/*
 * Points the till's settings at this machine's own IPv4 address, dates the base directory 60 days
 * back and starts the whole application to reach the licence dialog. The dialog must show the
 * device's system key; a wrong activation code must be refused with the not-valid message, and no
 * licence file may be written. Cancelling then has to end the program with Constants.ABORT, read
 * from Till.exitStatus.
 */
package de.calriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assume.assumeNotNull;

import de.calriren.config.Constants;
import de.calriren.dialogs.LocalLizenzDialog;
import de.calriren.modul.InstallModul;
import de.calriren.resources.RStrings;
import de.calriren.util.DevicesUtil;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

import org.junit.Test;

/** A networked setup (the server at this machine's own non-loopback address) whose trial is over needs a licence. */
public class LicenceTest {

	@Test
	public void wrongActivationCodeIsRefusedAndCancelEnds() throws Exception {
		String ownAddress = null;
		// The last non-loopback IPv4 address over all interfaces is kept; when there is none,
		// assumeNotNull skips the test instead of failing it.
		for (NetworkInterface nic : Collections.list(NetworkInterface.getNetworkInterfaces())) {
			for (InetAddress address : Collections.list(nic.getInetAddresses())) {
				if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
					ownAddress = address.getHostAddress();
				}
			}
		}
		assumeNotNull(ownAddress);
		System.setProperty("stub.host", ownAddress);
		Till.startStubs();
		InstallModul.createDirs();
		InstallModul.copySettingsFiles();
		Constants.saveNewServerIPToPropertys(ownAddress);
		// 60 days in milliseconds is 60 * 24 * 60 * 60 * 1000 = 5,184,000,000, beyond the int
		// range, so the L suffix keeps the whole product in long.
		new File(Constants.BASE_DIR_PATH).setLastModified(System.currentTimeMillis() - 60L * 24 * 60 * 60 * 1000);

		// main runs on its own thread so this thread stays free to wait for the frame and drive
		// the dialog.
		new Thread(() -> StartActivity.main(new String[0])).start();
		Till.waitFor(() -> StartActivity.frame.isVisible());
		// Set before the cancel so that the exit it causes can be read from Till.exitStatus below.
		Till.catchExit();

		LocalLizenzDialog dialog = Till.window(LocalLizenzDialog.class);
		assertEquals(DevicesUtil.getSystemKey(), dialog.programCode.getText());
		dialog.aktivierungsCode.setText("1234-5678-9ABC");
		Till.click(dialog.okButton);
		assertEquals(RStrings.lizenz_key_is_not_valid_for_this_device + Constants.LINE_END, Till.message());
		assertFalse(new File(Constants.BASE_DIR_PATH + Constants.LIZENZ_FILENAME_PATH).exists());

		Till.click(dialog.noButton);
		Till.waitFor(() -> Till.exitStatus != null);
		assertEquals(Constants.ABORT, (int) Till.exitStatus);
	}
}
