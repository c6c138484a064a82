package de.calriren;

import static org.junit.Assert.assertEquals;

import de.calriren.config.Constants;
import de.calriren.dialogs.NetSettingsDialog;
import de.calriren.resources.RStrings;

import org.junit.Test;

/** Server unreachable at start: the alert, then the network settings; the IP typed there is used on the next start. */
public class StartWithoutServerTest {

	@Test
	public void typedServerIpIsSavedForTheNextStart() throws Exception {
		Till.startStubs();
		// nothing answers on the server port, so the connection check fails.
		Till.server.stop();
		new Thread(() -> StartActivity.main(new String[0])).start();
		Till.waitFor(() -> StartActivity.frame.isVisible());
		Till.catchExit();

		assertEquals(RStrings.ERROR_CHECK_CONNECT_TO_SERVER, Till.message());
		NetSettingsDialog dialog = Till.window(NetSettingsDialog.class);
		dialog.serverIP.setText("127.0.0.2");
		Till.click(dialog.okButton);
		Till.waitFor(() -> Till.exitStatus != null);

		// cleared first, so the value can only come from the properties file.
		Constants.SERVER_IP = "";
		Constants.readProperties();
		assertEquals("127.0.0.2", Constants.SERVER_IP);
	}
}
