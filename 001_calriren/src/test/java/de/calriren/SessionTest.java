/*
 * Checks login and session handling against the REST stub and the POS-device stub. The first test
 * changes TSE_INITIALIZED through Till.setting and PosDeviceStub.fail, builds a new LoginActivity
 * after each change, and puts both back at its end so later tests start normally. The second logs
 * out, logs in PIN 2222, switches the active user and uses catchExit so the exit dialog's OK
 * records a status instead of ending the JVM.
 */
package de.calriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.calriren.bean.User;
import de.calriren.config.Constants;
import de.calriren.dialogs.ExitDialog;
import de.calriren.dialogs.SetAktivUserDialog;
import de.calriren.resources.RStrings;

import java.awt.Color;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.PosDeviceStub;

/** TSE check at login, switching the active user, logout and the exit dialog. */
public class SessionTest {

	@BeforeClass
	public static void startTill() throws Exception {
		Till.start();
	}

	@Test
	public void tseFailureLetsOnlyAdminLogIn() throws Exception {
		Till.setting("TSE_INITIALIZED", "true");
		LoginActivity[] login = new LoginActivity[1];
		// Built on the event thread; with TSE set but the device working, login must not be
		// restricted to admin.
		SwingUtilities.invokeAndWait(() -> login[0] = new LoginActivity());
		assertFalse(login[0].LOGIN_ONLY_AS_ADMIN);

		PosDeviceStub.fail = true;
		// invokeLater, not invokeAndWait: the modal TSE error would block here until Till.message
		// closes it.
		SwingUtilities.invokeLater(() -> {
			login[0] = new LoginActivity();
			login[0].formView.setVisible(true);
		});
		assertEquals(RStrings.tse_init_error_message, Till.message());
		Till.waitFor(() -> login[0].LOGIN_ONLY_AS_ADMIN);
		assertEquals(Color.RED, login[0].formView.getContentPane().getBackground());
		LoginActivity.userPasswordView.setText("2222");
		Till.click(LoginActivity.loginButton);
		// While only admin may log in, 2222 is rejected and 1111 gets in as admin.
		assertEquals(RStrings.login_password_error, Till.message());
		LoginActivity.userPasswordView.setText("1111");
		Till.click(LoginActivity.loginButton);
		assertEquals("admin", Till.mainActivity().activitysSession.getLoggedUserName());
		// Hidden so that Till.mainActivity, which takes any visible frame with a MainActivity key
		// listener, does not find this screen later.
		Till.mainActivity().formView.setVisible(false);
		PosDeviceStub.fail = false;
		Till.setting("TSE_INITIALIZED", "false");
	}

	@Test
	public void switchUserLogoutAndExit() throws Exception {
		Till.setting(Constants.CONFIG_SHOW_ITEMS_ONLY_FROM_AKTIVE_USER_SETTINGS_NAME, "true");
		MainActivity main = Till.login("1111");
		Till.click(main.logoutButton);
		// Both must hold: the login window showing and the old sale screen hidden.
		Till.waitFor(() -> LoginActivity.loginButton.isShowing() && !main.formView.isVisible());
		MainActivity anna = Till.login("2222");
		assertEquals(User.STATUS_LOGGED_USER, Till.server.user(1).getStatus());

		// the active user switches to admin
		Till.click(anna.selectAktivUserButton);
		SetAktivUserDialog dialog = Till.window(SetAktivUserDialog.class);
		// The OK tag plus 1 picks the entry for the user with login admin, as the next assertion
		// checks.
		Till.click(Till.button(dialog, Constants.KEYBOARD_OK_BOTTON_TAG + 1));
		Till.waitFor(() -> !dialog.isVisible());
		assertEquals("admin", anna.activitysSession.getLoggedUser().getLogin());

		// exit: Cancel returns, OK sets the logged-in status back and ends the program
		Till.catchExit();
		Till.click(anna.exitButton);
		ExitDialog exit = Till.window(ExitDialog.class);
		Till.click(exit.cancelNoButton);
		Till.waitFor(() -> !exit.isVisible());
		// Cancel leaves no exit status.
		assertNull(Till.exitStatus);
		Till.click(anna.exitButton);
		Till.click(Till.window(ExitDialog.class).cancelOKButton);
		Till.waitFor(() -> Till.exitStatus != null);
		// After OK, server user 1 is back to normal status; the frame stays visible because the
		// exit became an exception, so it is hidden here.
		assertEquals(User.STATUS_NORMALL, Till.server.user(1).getStatus());
		assertTrue(anna.formView.isVisible());
		anna.formView.setVisible(false);
	}
}
