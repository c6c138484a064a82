package de.calriren;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import de.calriren.bean.SettingsParameter;
import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.dialogs.MessageDialog;
import de.calriren.modul.InstallModul;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTInteraktionModul;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import stubs.DeviceStub;
import stubs.PosDeviceStub;
import stubs.RestServerStub;

/**
 * Test support: a till on this machine with a fresh home folder, the stand-ins of stubs/ on their ports
 * (REST server 8001, POS-device service 8005, devices 9100-9103; -Dtill.restPort / -Dtill.posPort move the first two),
 * and small helpers to click through the program's windows as a user does.
 */
public class Till {

	public static final File DEVICES = new File(DeviceStub.DEFAULT_DIR);
	public static File home;
	public static RestServerStub server;

	/** the stand-ins and a home folder; the settings point at 127.0.0.1 */
	public static void startStubs() throws Exception {
		home = Files.createTempDirectory("till-home").toFile();
		// Set before InstallModul runs so that nothing is written to the real home folder.
		System.setProperty("user.home", home.getPath());
		Constants.BASE_DIR_PATH = home.getPath() + File.separator + "blitzkasse_mobilelite";
		server = RestServerStub.start(Integer.getInteger("till.restPort", 8001), "stubs/seed.json");
		// Read from the running server rather than the requested number, so the client uses the
		// port that was actually bound.
		Constants.REST_SERVER_PORT = server.port();
		Constants.POSDEVICE_SERVER_PORT = Integer.getInteger("till.posPort", 8005);
		PosDeviceStub.start(Constants.POSDEVICE_SERVER_PORT);
		for (int port = 9100; port <= 9103; port++) {
			try {
				DeviceStub.start(DEVICES, port);
			} catch (Exception e) {
				// a stand-in started by stubs/start.sh writes to the same folder
			}
		}
	}

	/** what StartActivity does before the login: first-run install, settings, tables in memory */
	public static void start() throws Exception {
		startStubs();
		// Order matters: readProperties reads the properties file that copySettingsFiles installs
		// under BASE_DIR_PATH.
		InstallModul.createDirs();
		InstallModul.copySettingsFiles();
		InstallModul.copyTemplates();
		InstallModul.copyImageFiles();
		Constants.readProperties();
		MemoryDBModul.makeMemoryDB();
		assertTrue(MemoryDBModul.checkMemoryDB());
	}

	/** saves a setting on the server as an admin session does, then reloads the tables into memory as a new start does */
	public static void setting(String name, String value) {
		String session = RESTInteraktionModul.getUserRESTSession("1111", Constants.SERVER_IP, Constants.REST_SERVER_PORT);
		RESTInteraktionModul.saveSettingsParameterREST(RESTWrapperBeansConverter.convertSettingsParameterToSettingsParameterWrapper(
				new SettingsParameter(name, value)), session, Constants.SERVER_IP, Constants.REST_SERVER_PORT);
		MemoryDBModul.ALL_DB_SETTINGS_PARAMETER = null;
		MemoryDBModul.makeMemoryDB();
	}

	/** opens the login window, types the PIN, presses OK and returns the sale screen */
	public static MainActivity login(String pin) throws Exception {
		LoginActivity[] login = new LoginActivity[1];
		SwingUtilities.invokeAndWait(() -> {
			login[0] = new LoginActivity();
			login[0].formView.setVisible(true);
		});
		LoginActivity.userPasswordView.setText(pin);
		// click returns at once, so mainActivity() does the waiting.
		click(LoginActivity.loginButton);
		return mainActivity();
	}

	/** the visible sale screen (its frame listens to its keys) */
	public static MainActivity mainActivity() {
		// If several sale screens are visible, the last one found wins.
		MainActivity[] found = new MainActivity[1];
		waitFor(() -> {
			for (Frame frame : Frame.getFrames()) {
				if (frame.isVisible()) {
					for (KeyListener listener : frame.getKeyListeners()) {
						if (listener instanceof MainActivity) {
							found[0] = (MainActivity) listener;
						}
					}
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** presses a button on the event thread without waiting: a modal dialog it opens does not block the test */
	public static void click(AbstractButton button) {
		// doClick runs later on the event thread, so check its effect with waitFor rather than on
		// the next line.
		SwingUtilities.invokeLater(button::doClick);
	}

	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("waited 30 s in vain");
			}
			sleep(100);
		}
		// Waits a further 300 ms once the condition holds, so every call costs at least that long.
		sleep(300);
	}

	/** waits for a visible window of that class */
	public static <T extends Window> T window(Class<T> type) {
		Object[] found = new Object[1];
		waitFor(() -> {
			for (Window window : Window.getWindows()) {
				if (type.isInstance(window) && window.isVisible()) {
					found[0] = window;
				}
			}
			return found[0] != null;
		});
		return type.cast(found[0]);
	}

	/** the text of the next message shown, the message closed */
	public static String message() {
		MessageDialog dialog = window(MessageDialog.class);
		String text = dialog.messageBox.getText();
		// Waits until the dialog is hidden so that the next message() cannot pick up this same
		// dialog.
		click(dialog.cancelNoButton);
		waitFor(() -> !dialog.isVisible());
		return text;
	}

	/** the button in a window with this text or action command */
	public static AbstractButton button(Container container, String textOrCommand) {
		// Searches depth first and returns the first match, or null if there is none. A hidden
		// button is skipped, but containers are searched whether or not they are visible.
		for (Component component : container.getComponents()) {
			if (component instanceof AbstractButton && component.isVisible()) {
				AbstractButton button = (AbstractButton) component;
				if (textOrCommand.equals(button.getText()) || textOrCommand.equals(button.getActionCommand())) {
					return button;
				}
			}
			if (component instanceof Container) {
				AbstractButton button = button((Container) component, textOrCommand);
				if (button != null) {
					return button;
				}
			}
		}
		return null;
	}

	/** what the device stand-in on that port has received so far */
	public static String device(int port) {
		try {
			// ISO-8859-1 maps each byte to one char, so offsets here count bytes. A missing file,
			// as before any data has arrived, gives "".
			return new String(Files.readAllBytes(new File(DEVICES, port + ".bin").toPath()), StandardCharsets.ISO_8859_1);
		} catch (Exception e) {
			return "";
		}
	}

	/** waits (a CUPS queue may be in a retry pause) until what the device received after "from" holds the text; returns that part */
	public static String received(int port, int from, String text) {
		// "from" is usually device(port).length() taken before the action, so only new output is
		// searched. For example, from 120 skips the 120 bytes already there.
		long end = System.currentTimeMillis() + 90000;
		while (!device(port).substring(from).contains(text)) {
			assertTrue("device " + port + " did not receive " + text, System.currentTimeMillis() < end);
			sleep(200);
		}
		return device(port).substring(from);
	}

	/** the status of the program's last System.exit, once catchExit() is on */
	public static volatile Integer exitStatus;

	/** turns the program's System.exit into an exception (the test runner's exit and EXIT_ON_CLOSE windows still pass) */
	@SuppressWarnings("removal")
	public static void catchExit() {
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				// Lets through exits called by the test runner, and the exit check that
				// setDefaultCloseOperation makes for EXIT_ON_CLOSE.
				for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
					if (element.getClassName().startsWith("org.apache.maven.surefire")
							|| element.getMethodName().equals("setDefaultCloseOperation")) {
						return;
					}
				}
				// Recorded before throwing, so the status stays readable even if the program
				// catches the exception.
				exitStatus = status;
				throw new SecurityException("System.exit(" + status + ")");
			}
		});
	}

	public static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
