/*
 * Opens the login form on the Swing thread and first checks that a wrong PIN shows the password
 * error and leaves the form open. Then the right PIN is confirmed with Enter in the PIN field
 * instead of the button. Success is judged three ways: the form is hidden, the sale screen's label
 * names the user, and the REST server reports that user as the active one for the session.
 */
package de.calriren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.calriren.config.Constants;
import de.calriren.resources.RStrings;
import de.calriren.rest.modul.RESTModul;

import java.awt.event.KeyEvent;

import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class LoginActivityTest {

	@BeforeClass
	public static void startTill() throws Exception {
		Till.start();
	}

	@Test
	public void pinOpensTheSaleScreenOnlyWhenRight() throws Exception {
		// One-element array, so the lambda run by invokeAndWait can hand the new form back to the
		// test thread.
		LoginActivity[] login = new LoginActivity[1];
		SwingUtilities.invokeAndWait(() -> {
			login[0] = new LoginActivity();
			login[0].formView.setVisible(true);
		});
		LoginActivity.userPasswordView.setText("9999");
		Till.click(LoginActivity.loginButton);
		assertEquals(RStrings.login_password_error, Till.message());
		assertTrue(login[0].formView.isVisible());

		// Enter in the PIN field logs in
		LoginActivity.userPasswordView.setText("2222");
		// The Enter key event is posted with invokeLater, so the test thread is not held while the
		// login runs and can wait in Till.mainActivity for the sale screen.
		SwingUtilities.invokeLater(() -> LoginActivity.userPasswordView.dispatchEvent(new KeyEvent(LoginActivity.userPasswordView,
				KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
		MainActivity main = Till.mainActivity();
		assertFalse(login[0].formView.isVisible());
		assertTrue(main.appLabel.getText().contains("anna"));
		// the session is open on the server
		assertEquals("anna", RESTModul.getRESTActiveUser(Constants.AKTIVE_USER_SESSION, Constants.SERVER_IP, Constants.REST_SERVER_PORT).getLogin());
	}
}
