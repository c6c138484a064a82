/*
 * Runs the startup sequence: main shows an 800x600 splash window with an image and a progress bar,
 * then checkEnveroument runs the startup checks on the calling thread, updating the bar's text and
 * value after each step. Missing install directories trigger installation, and an unreachable
 * server opens the network settings dialog. A failed memory database or date check ends the
 * process with Constants.ABORT. An unlicensed multi-place setup outside the trial period opens the
 * local license dialog. At the end the splash window is hidden and a LoginActivity is shown.
 */
package de.calriren;

import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.dialogs.LizenzDialog;
import de.calriren.dialogs.LocalLizenzDialog;
import de.calriren.dialogs.NetSettingsDialog;
import de.calriren.modul.CheckModul;
import de.calriren.modul.InstallModul;
import de.calriren.modul.PrintModul;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.DateUtils;
import de.calriren.util.DevicesUtil;
import de.calriren.util.StringsUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;

public class StartActivity {

  /**
   * Static and created when the class loads, so the static checkEnveroument can hide the same
   * frame that createAndShowGUI filled.
   */
  public static JFrame frame = new JFrame(RStrings.app_name);
  public static JProgressBar progressBar;

  private void createAndShowGUI() {
    System.setProperty("java.awt.headless", "true");

    frame.setUndecorated(true);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    int width = 800;
    int hight = 600;
    frame.setSize(width, hight);
    int startX = (DevicesUtil.getDisplayWidth() - width) / 2;
    int startY = (DevicesUtil.getDisplayHeight() - hight) / 3;
    frame.setBounds(startX, startY, width, hight);
    frame.getRootPane().setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.BLACK));
    frame.getContentPane().setBackground(RColors.ACTIVITY_BACKGROUND_COLOR);
    // With a null layout every child is placed by setBounds: the image covers the top 550 pixels
    // and the progress bar the last 50 of the 600-pixel height.
    frame.setLayout(null);

    // Starts as a text label with the about string. If the image resource cannot be read, ImageIO
    // throws, the exception is swallowed, and the text label stays.
    JLabel startLabel = new JLabel(RStrings.app_about);
    try {
      // set image from drawables
      BufferedImage wPic = ImageIO.read(this.getClass().getResource("/de/calriren/resources/drawable/start_image.png"));
      startLabel = new JLabel(new ImageIcon(wPic));
    } catch (Exception e) {
      // ignore
    }
    startLabel.setBounds(0, 0, 800, 550);
    frame.add(startLabel);

    progressBar = new JProgressBar(0, 50);
    // init max is 50
    progressBar.setBackground(RColors.ACTIVITY_BACKGROUND_COLOR);
    progressBar.setValue(0);
    progressBar.setStringPainted(true);
    progressBar.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE_SMALL));
    progressBar.setBounds(0, 550, 800, 50);

    frame.add(progressBar);

    try {
      // A failure to set the cross-platform look and feel is ignored and startup continues.
      UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
    } catch (Exception ex) {
      // ignore
    }

    try {
      ImageIcon img = new ImageIcon(Constants.BASE_DIR_PATH + File.separator + Constants.IMAGES_DIR + File.separator + Constants.APPLICATION_LOGO);
      frame.setIconImage(img.getImage());
    } catch (Exception e) {
      // ignore
    }

    frame.setVisible(true);
  }

  /*
   * Prüfe die Umgebung, Prüfe die Verbindung zum Server, prüfe Datenbankzustand
   */
  private static void checkEnveroument() {
    progressBar.setString(RStrings.start_progress_check_filesystems);

    // install and checks dirs with their content
    File dir = new File(Constants.BASE_DIR_PATH);
    // Installation runs only when the base directory is missing or is not a directory. An existing
    // directory counts as installed; its contents are not checked here.
    if (dir == null || !dir.exists() || !dir.isDirectory()) {
      installFiles();
      DevicesUtil.Sleep(2000);
    }
    progressBar.setValue(10);

    progressBar.setString(RStrings.start_progress_read_settings);
    Constants.readProperties(); // reload settings after a possible installFiles()
    DevicesUtil.Sleep(500);
    progressBar.setValue(20);

    progressBar.setString(RStrings.start_progress_check_database_connection);
    // check database connection - try 3 times with 1 sec. break
    DevicesUtil.Sleep(7000);
    boolean checkDBConnection = false;
    for (int i = 0; i < 3; i++) {
      checkDBConnection = MemoryDBModul.checkRESTServerConnection();
      if (checkDBConnection) {
        break;
      }
      DevicesUtil.Sleep(1000);
    }

    // start network setup if no connected to db
    if (!checkDBConnection) {
      StringsUtil.showAlertMessage(RStrings.ERROR_CHECK_CONNECT_TO_SERVER);
      showNetSettingsDialog(true);
    }
    progressBar.setValue(30);

    progressBar.setString(RStrings.start_progress_read_database);
    MemoryDBModul.makeMemoryDB(); // make local memory database
    progressBar.setValue(40);

    progressBar.setString(RStrings.start_progress_check_database_structur);
    // The memory database is built first and then checked. A failed check shows
    // MemoryDBModul.CHECK_DB_ERROR_STRING and exits with Constants.ABORT.
    if (!MemoryDBModul.checkMemoryDB()) {
      StringsUtil.showAlertMessage(MemoryDBModul.CHECK_DB_ERROR_STRING, 10);
      System.exit(Constants.ABORT);
    }
    progressBar.setValue(50);

    progressBar.setString(RStrings.start_progress_check_date);
    if (!CheckModul.checkDate()) {
      StringsUtil.showAlertMessage(RStrings.ERROR_SYSTEMDATE);
      DevicesUtil.Sleep(200);
      System.exit(Constants.ABORT);
    }
    progressBar.setValue(60);

    // check lizens
    progressBar.setString(RStrings.start_progress_check_lizenz);
    // Single-place installations skip the license check entirely. Otherwise the local license
    // dialog opens only when there is neither a local license nor a running trial period.
    boolean isSinglePlaceVersion = CheckModul.isSinglePlaceVersion(Constants.SERVER_IP);
    if (!isSinglePlaceVersion) {
      if (!CheckModul.isLocalLizenzed() && !DateUtils.isTrialPeriod()) {
        showLocalLizenzDialog(true);
      }
    }
    progressBar.setValue(70);

    /*
     * Check for local POSDevice
     */
    if (CheckModul.isServiceAlive("127.0.0.1", Constants.POSDEVICE_SERVER_PORT)) {
      PrintModul.IS_LOCAL_POSDEV_ALIVE = true;
    }

    // switch to login form
    if (frame != null) {
      frame.setVisible(false);
    }

    // The LoginActivity constructor runs BaseActivity's session and config reading before the
    // window is made visible.
    LoginActivity loginActivity = new LoginActivity();
    loginActivity.formView.setVisible(true);
  }

  /**
   * Installation - Verzeichnisse, Settings, Templates
   */
  private static void installFiles() {
    // create directories (their not exists)
    InstallModul.createDirs();

    // copy settings and resource files
    InstallModul.copySettingsFiles();
    InstallModul.copyTemplates();
    InstallModul.copyImageFiles();
  }

  /**
   * Each dialog helper passes exitByClose straight to its dialog's constructor.
   */
  private static void showNetSettingsDialog(boolean exitByClose) {
    NetSettingsDialog newFragment = new NetSettingsDialog(exitByClose);
    newFragment.setVisible(true);
  }

  private static void showLocalLizenzDialog(boolean exitByClose) {
    LocalLizenzDialog newFragment = new LocalLizenzDialog(exitByClose);
    newFragment.setVisible(true);
  }

  private static void showLizenzDialog(boolean exitByClose) {
    LizenzDialog newFragment = new LizenzDialog(exitByClose);
    newFragment.setVisible(true);
  }

  /**
   * create the GUI and show it, then check the environment and open the login form.
   */
  public static void main(String[] args) {
    System.setSecurityManager(null);

    // createAndShowGUI must run first, because checkEnveroument writes into progressBar, which is
    // only created there.
    StartActivity startGUI = new StartActivity();
    startGUI.createAndShowGUI();

    checkEnveroument();
  }

}
