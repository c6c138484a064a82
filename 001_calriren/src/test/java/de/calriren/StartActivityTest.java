/*
 * Runs the real StartActivity.main on its own thread against fresh stubs and, once the login
 * window shows, checks the result: splash frame hidden, settings and Bon template installed under
 * the new home, tables loaded in memory, login button enabled. Only startStubs runs first, so the
 * home folder starts empty.
 */
package de.calriren;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;

import java.io.File;

import org.junit.Test;

/** Start as the user starts it: splash, first-run install, settings, server and database checks, login window. */
public class StartActivityTest {

	@Test
	public void startInstallsChecksAndOpensTheLogin() throws Exception {
		Till.startStubs();
		assertFalse(new File(Constants.BASE_DIR_PATH).exists());
		new Thread(() -> StartActivity.main(new String[0])).start();

		Till.waitFor(() -> LoginActivity.loginButton != null && LoginActivity.loginButton.isShowing());
		assertFalse(StartActivity.frame.isVisible());
		assertTrue(new File(Constants.BASE_DIR_PATH, "settings/blitzkasse.properties").isFile());
		assertTrue(new File(Constants.BASE_DIR_PATH, "settings/templates/Bon.tpl").isFile());
		assertTrue(MemoryDBModul.checkMemoryDB());
		assertTrue(LoginActivity.loginButton.isEnabled());
	}
}
