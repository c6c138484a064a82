/*
 * Tests the database setup tool through its network settings dialog against a local MariaDB
 * server. Each test runs in its own temporary base directory, fills in the server address and
 * admin password, and presses buttons through click. A security manager turns System.exit into a
 * SecurityException, so exits can be asserted. A timer reads and disposes message dialogs so their
 * text can be compared with the expected RStrings. Database results are checked over a separate
 * admin JDBC connection.
 */
package de.seldalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.calriren.config.Constants;
import de.calriren.dialogs.MessageDialog;
import de.seldalia.dialogs.NetSettingsDialog;
import de.seldalia.modul.InstallModul;
import de.seldalia.resources.RStrings;

import java.awt.Window;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.security.Permission;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * BlitzDBCreater against the MariaDB on 127.0.0.1 (account admin / blitzadmin, see .ci/run).
 * System.exit is turned into a SecurityException; message dialogs are read and closed.
 */
public class BlitzDBCreaterTest {

  /**
   * The admin password, used both for the dialog's root connection and for the checking connection
   * opened by admin().
   */
  static final String ADMIN_PASSWORD = "blitzadmin";

  /**
   * Values the tests overwrite; tearDown restores them.
   */
  String oldBaseDir;
  String oldServerIp;
  /**
   * Written on the event thread by the closer timer and read by the test thread after the click
   * returns.
   */
  volatile String message;
  /**
   * Set when the click ended in System.exit.
   */
  boolean exited;

  @Before
  public void setUp() throws Exception {
    oldBaseDir = Constants.BASE_DIR_PATH;
    oldServerIp = Constants.SERVER_IP;
    // Each test installs into a new temporary directory, so one test's files are not seen by
    // another.
    Constants.BASE_DIR_PATH = Files.createTempDirectory("blitzdb").toString();
    // checkPermission allows everything, so only exiting changes: a System.exit inside a handler
    // throws instead of ending the JVM.
    System.setSecurityManager(new SecurityManager() {
      @Override public void checkPermission(Permission perm) { }
      @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
    });
  }

  @After
  public void tearDown() throws Exception {
    // Removed first so that later code can exit normally; then every window is disposed on the
    // event thread.
    System.setSecurityManager(null);
    SwingUtilities.invokeAndWait(() -> {
      for (Window w : Window.getWindows()) {
        w.dispose();
      }
    });
    Constants.BASE_DIR_PATH = oldBaseDir;
    Constants.SERVER_IP = oldServerIp;
  }

  /** clicks the button on the EDT, closes the message dialog it shows (keeping its text), notes an exit */
  void click(JButton button) throws Exception {
    message = null;
    exited = false;
    // The timer fires on the event thread every 100 ms, so a message dialog shown while doClick
    // runs is read and disposed, which lets the click return; if several dialogs appear, the last
    // text read is kept.
    Timer closer = new Timer(100, e -> {
      for (Window w : Window.getWindows()) {
        if (w instanceof MessageDialog && w.isShowing()) {
          message = ((MessageDialog) w).messageBox.getText();
          w.dispose();
        }
      }
    });
    closer.start();
    try {
      // An exit in the handler arrives here as an InvocationTargetException that wraps the
      // SecurityException.
      SwingUtilities.invokeAndWait(button::doClick);
    } catch (InvocationTargetException e) {
      exited = e.getCause() instanceof SecurityException;
    }
    // Stopped so it does not close dialogs opened by later steps.
    closer.stop();
  }

  NetSettingsDialog dialog(String password) {
    // The directories are created before the dialog is built.
    InstallModul.createDirs();
    NetSettingsDialog dialog = new NetSettingsDialog(true);
    dialog.serverIP.setText("127.0.0.1");
    dialog.rootPassword.setText(password);
    return dialog;
  }

  static Connection admin() throws Exception {
    return DriverManager.getConnection("jdbc:mariadb://127.0.0.1:3306", "admin", ADMIN_PASSWORD);
  }

  static int count(Statement st, String sql) throws Exception {
    // Reads the first column of the first row, e.g. the result of COUNT(*).
    ResultSet rs = st.executeQuery(sql);
    rs.next();
    return rs.getInt(1);
  }

  @Test
  public void startInstallsMissingFilesKeepsSettingsAndShowsDialog() throws Exception {
    // A settings file that holds only SERVER_IP shows whether startup keeps the value and puts it
    // into the dialog.
    new File(Constants.BASE_DIR_PATH + Constants.SETTINGS_DIR).mkdirs();
    try (FileWriter out = new FileWriter(Constants.BASE_DIR_PATH + Constants.SETTINGS_DIR + File.separator + Constants.PROPERTYS_FILE_NAME)) {
      out.write("SERVER_IP=127.0.0.1\n");
    }
    // main runs on its own thread, so the test can poll for the dialog in the meantime.
    Thread start = new Thread(() -> StartActivity.main(new String[0]));
    start.start();
    NetSettingsDialog shown = null;
    // Polls up to 100 times at 100 ms, about 10 seconds.
    for (int i = 0; i < 100 && shown == null; i++) {
      Thread.sleep(100);
      for (Window w : Window.getWindows()) {
        if (w instanceof NetSettingsDialog && w.isShowing()) {
          shown = (NetSettingsDialog) w;
        }
      }
    }
    assertTrue("dialog shown", shown != null);
    assertEquals("127.0.0.1", shown.serverIP.getText());
    assertTrue(new File(Constants.BASE_DIR_PATH + Constants.IMAGES_DIR + File.separator + Constants.APPLICATION_LOGO).length() > 0);
    assertTrue(new File(Constants.BASE_DIR_PATH + Constants.LOGS_DIR).isDirectory());
    click(shown.noButton); // ABBRECHEN
    assertTrue("ABBRECHEN exits", exited);
    SwingUtilities.invokeAndWait(shown::dispose);
    // Waits at most 5 seconds for the start thread to end.
    start.join(5000);
  }

  @Test
  public void testConnectionWithRightPassword() throws Exception {
    click(dialog(ADMIN_PASSWORD).checkRootConnect);
    assertEquals(RStrings.net_settings_dialog_test_root_connection_success, message);
  }

  @Test
  public void testConnectionWithWrongPassword() throws Exception {
    click(dialog("wrong").checkRootConnect);
    assertEquals(RStrings.net_settings_dialog_test_root_connection_error, message);
  }

  @Test
  public void createDatabases() throws Exception {
    try (Connection c = admin(); Statement st = c.createStatement()) {
      // All four databases and the client account on its three hosts are dropped, so creation
      // starts from nothing.
      st.executeUpdate("DROP DATABASE IF EXISTS settings");
      st.executeUpdate("DROP DATABASE IF EXISTS storage");
      st.executeUpdate("DROP DATABASE IF EXISTS temp");
      st.executeUpdate("DROP DATABASE IF EXISTS log");
      st.executeUpdate("DROP USER IF EXISTS 'blitzclient'@'%', 'blitzclient'@'127.0.0.1', 'blitzclient'@'localhost'");
    }
    // Emptied so the assertion below shows that creation set the server address.
    Constants.SERVER_IP = "";
    click(dialog(ADMIN_PASSWORD).createNewDB);
    assertEquals(RStrings.net_settings_dialog_create_new_database_success, message);
    assertTrue("exits", exited);
    assertEquals("127.0.0.1", Constants.SERVER_IP);

    try (Connection c = admin(); Statement st = c.createStatement()) {
      assertEquals(31, count(st, "SELECT COUNT(*) FROM information_schema.tables WHERE table_schema='settings'"));
      assertEquals(7, count(st, "SELECT COUNT(*) FROM information_schema.tables WHERE table_schema='storage'"));
      assertEquals(2, count(st, "SELECT COUNT(*) FROM information_schema.tables WHERE table_schema='temp'"));
      assertEquals(2, count(st, "SELECT COUNT(*) FROM information_schema.tables WHERE table_schema='log'"));
      assertEquals(39, count(st, "SELECT COUNT(*) FROM settings.tbl_products"));
      assertEquals(1, count(st, "SELECT COUNT(*) FROM settings.tbl_products WHERE ProdName='Espresso' AND Price=2.2"));
      assertEquals(3, count(st, "SELECT COUNT(*) FROM settings.tbl_tax"));
      assertEquals(3, count(st, "SELECT COUNT(*) FROM mysql.user WHERE User='blitzclient'"));
      // the client account works in the four databases only, grants nothing and deletes nothing in storage
      String client = "grantee LIKE '''blitzclient''@%' AND ";
      // The doubled quotes in the LIKE literal match grantee values written as 'blitzclient'@host.
      assertEquals(0, count(st, "SELECT COUNT(*) FROM information_schema.user_privileges WHERE " + client + "privilege_type <> 'USAGE'"));
      assertEquals(0, count(st, "SELECT COUNT(*) FROM information_schema.schema_privileges WHERE " + client
          + "(is_grantable = 'YES' OR table_schema = 'storage' AND privilege_type = 'DELETE')"));
      // One ALTER grant on settings for each of the three client accounts.
      assertEquals(3, count(st, "SELECT COUNT(*) FROM information_schema.schema_privileges WHERE " + client
          + "table_schema = 'settings' AND privilege_type = 'ALTER'"));
    }
  }

  @Test
  public void saveServerIp() throws Exception {
    Constants.SERVER_IP = "";
    // Saving needs no password; it stores the address and then exits.
    click(dialog("").okButton); // SPEICHERN
    assertTrue("exits", exited);
    Properties saved = new Properties();
    try (FileReader in = new FileReader(Constants.BASE_DIR_PATH + Constants.SETTINGS_DIR + File.separator + Constants.PROPERTYS_FILE_NAME)) {
      saved.load(in);
    }
    assertEquals("127.0.0.1", saved.getProperty("SERVER_IP"));
    // Clearing the address and reading the properties again shows that the saved file brings the
    // address back.
    Constants.SERVER_IP = "";
    Constants.readProperties();
    assertEquals("127.0.0.1", Constants.SERVER_IP);
  }
}
