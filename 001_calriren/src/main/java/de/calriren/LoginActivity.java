/*
 * Builds the undecorated 800x600 login window with a password field, an optional numeric on-screen
 * keyboard and OK/cancel buttons, and turns an entered password into a logged-in session. Pressing
 * OK, or pressing Enter in the password field, calls checkLogin. checkLogin asks the REST server
 * for a session ID, resolves the user locally, applies the admin-only restriction and writes the
 * user into activitysSession and Constants.intentActivitysSession. On success startMainActivity
 * hides this window and opens MainActivity. The static license and system flags inherited from
 * BaseActivity, and the TSE check at the end of initialize, decide whether OK is disabled or login
 * is limited to the admin login.
 */
package de.calriren;

import de.calriren.bean.User;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.fiskal.tse.modul.TSETransactionModul;
import de.calriren.listener.NavigationButtonsListener;
import de.calriren.modul.CustomerDisplayModul;
import de.calriren.modul.InstallModul;
import de.calriren.modul.UsersModul;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.rest.bean.UserWrapper;
import de.calriren.rest.modul.RESTInteraktionModul;
import de.calriren.rest.modul.RESTModul;
import de.calriren.util.DevicesUtil;
import de.calriren.util.OnScreanKeyboardUtil;
import de.calriren.util.StringsUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingConstants;

public class LoginActivity extends BaseActivity implements KeyListener {

  private static final String LOG_TAG = LoginActivity.class.getSimpleName();
  private static final boolean PRINT_LOG = false;
  private static long lastScannedTime;
  /**
   * Reset to zero each time the OK button logs a user in.
   */
  private static long scannedChars = 0;

  /**
   * TextView to show some messages.
   */
  public JLabel messageBoxView;

  /**
   * Password text field for input the user password.
   */
  public static JPasswordField userPasswordView;
  /**
   * These are static like userPasswordView, so constructing another LoginActivity replaces the
   * references, and checkLogin reads whichever password field was built last.
   */
  public static JButton loginButton;
  public static JButton cancelButton;

  /**
   * Set to true at the end of initialize when the TSE check fails. While it is true, checkLogin
   * and checkLoginOld accept only a user whose login is exactly admin.
   */
  public boolean LOGIN_ONLY_AS_ADMIN = false;

  public LoginActivity() {
    initialize();
  }

  private void initialize() {
    formView = new JFrame(RStrings.app_name);
    formView.setUndecorated(true);
    formView.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    int width = 800;
    int hight = 600;
    formView.setSize(width, hight);
    // Centers the window horizontally and places it a third of the way down the screen. On a
    // 1920x1080 display, startX = (1920 - 800) / 2 = 560 and startY = (1080 - 600) / 3 = 160.
    int startX = (DevicesUtil.getDisplayWidth() - width) / 2;
    int startY = (DevicesUtil.getDisplayHeight() - hight) / 3;
    formView.setBounds(startX, startY, width, hight);
    formView.getRootPane().setBorder(BorderFactory.createMatteBorder(1, 1, 1, 1, Color.BLACK));
    formView.getContentPane().setBackground(RColors.ACTIVITY_BACKGROUND_COLOR);

    ImageIcon img = new ImageIcon(
        Constants.BASE_DIR_PATH + File.separator + Constants.IMAGES_DIR + File.separator + Constants.APPLICATION_LOGO);
    formView.setIconImage(img.getImage());

    GridBagLayout gridbag = new GridBagLayout();
    formView.getContentPane().setLayout(gridbag);

    // tuning the layout
    GridBagConstraints c = new GridBagConstraints();

    messageBoxView = new JLabel(RStrings.login_password_label);
    messageBoxView.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
    messageBoxView.setHorizontalAlignment(SwingConstants.CENTER);
    // One GridBagConstraints object is reused for every component, and setConstraints copies its
    // values. Each block resets the fields it relies on, but insets keep the last value set, so
    // the message label is the only component placed with no padding.
    c.weightx = 1.0;
    c.weighty = 0.25;
    c.gridwidth = 2;
    c.gridheight = 1;
    c.gridx = 0;
    c.gridy = 0;
    c.anchor = GridBagConstraints.PAGE_START;
    c.fill = GridBagConstraints.HORIZONTAL;
    gridbag.setConstraints(messageBoxView, c);
    formView.getContentPane().add(messageBoxView);

    userPasswordView = new JPasswordField();
    userPasswordView.setFont(new Font("Arial", Font.PLAIN, 26));
    userPasswordView.addKeyListener(this);
    c.weightx = 1.0;
    c.weighty = 0.25;
    c.gridwidth = 2;
    c.gridheight = 1;
    c.gridx = 0;
    c.gridy = 1;
    c.insets = new Insets(10, 10, 10, 10);
    c.anchor = GridBagConstraints.NORTHEAST;
    c.fill = GridBagConstraints.HORIZONTAL;
    gridbag.setConstraints(userPasswordView, c);
    formView.getContentPane().add(userPasswordView);
    userPasswordView.requestFocus();

    // The keyboard panel is always built and given constraints, but it is only added to the window
    // when Constants.USE_ONSCREAN_KEYBOARD is set. Otherwise the rows it would span (2 to 5) stay
    // empty.
    JPanel onScreanPanel = OnScreanKeyboardUtil.getOnlyNumberKeyboardPanelMatrix();
    c.weightx = 1.0;
    c.weighty = 1.0;
    c.gridwidth = 2;
    c.gridheight = 4;
    c.gridx = 0;
    c.gridy = 2;
    c.insets = new Insets(10, 50, 10, 50);
    c.anchor = GridBagConstraints.NORTHEAST;
    c.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(onScreanPanel, c);
    if (Constants.USE_ONSCREAN_KEYBOARD)
      formView.getContentPane().add(onScreanPanel);

    loginButton = new JButton(RStrings.button_ok_name);
    loginButton.setForeground(Color.WHITE);
    loginButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
    loginButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
    c.weightx = 1.0;
    c.weighty = 0.25;
    c.gridwidth = 2;
    c.gridheight = 1;
    c.gridx = 0;
    c.gridy = 7;
    c.insets = new Insets(10, 10, 10, 10);
    c.anchor = GridBagConstraints.NORTHEAST;
    c.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(loginButton, c);
    formView.getContentPane().add(loginButton);

    cancelButton = new JButton(RStrings.button_cancel_name);
    cancelButton.setForeground(Color.RED);
    cancelButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
    cancelButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
    c.weightx = 1.0;
    c.weighty = 0.25;
    c.gridwidth = 2;
    c.gridheight = 1;
    c.gridx = 1;
    c.gridy = 8;
    c.insets = new Insets(10, 10, 10, 10);
    c.anchor = GridBagConstraints.NORTHEAST;
    c.fill = GridBagConstraints.BOTH;
    gridbag.setConstraints(cancelButton, c);
    formView.getContentPane().add(cancelButton);

    // LIZENZ CHEKC
    if (!checkLizensOK) {
      Color aColor;
      aColor = Color.decode(RColors.red);
      messageBoxView.setForeground(aColor);
      messageBoxView.setText(RStrings.system_lizens_error);
      loginButton.setEnabled(false);
    }

    // SYSTEM CHEKC
    if (checkLizensOK && !checkSystemOK) {
      Color aColor;
      aColor = Color.decode(RColors.red);
      messageBoxView.setForeground(aColor);
      messageBoxView.setText(RStrings.system_enveroument_error);
      loginButton.setEnabled(false);
    }

    loginButton.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent evt) {
        // On a failed check an alert is shown and focus goes back to the password field, with the
        // entered text left in place.
        if (!checkLogin()) {
          StringsUtil.showAlertMessage(RStrings.login_password_error);
          userPasswordView.requestFocus();
          return;
        } else {
          // On success the session ID is set to its default, the customer display gets its start
          // message, and the main window replaces this one.
          Config.AKTIVE_SESSION_ID = Config.DEFAULT_AKTIVE_SESSION_ID;
          // Instanzieren der Main-Klasse und damit öffnen des JFrame Fensters
          scannedChars = 0;
          CustomerDisplayModul.printCustomerDisplayMessage(Config.CUSTOMER_DISPLAY_START_MESSAGE);
          startMainActivity();
        }
      }
    });

    // Cancel is routed through NavigationButtonsListener, which receives this window and the exit
    // tag as the action command.
    cancelButton.setActionCommand(Constants.NAVIGATION_EXIT_BOTTON_TAG);
    cancelButton.addActionListener(new NavigationButtonsListener(this));

    // Header and footer templates are rebuilt from the settings each time a login window is built.
    InstallModul.createHeaderTemplateFromSettings();
    InstallModul.createFooterTemplateFromSettings();

    // This check runs last, after the listeners are attached. A failing TSE turns the background
    // red, shows the TSE alert and restricts login to the admin login.
    if (!TSETransactionModul.isTSEOK()) {
      formView.getContentPane().setBackground(Color.RED);
      StringsUtil.showAlertMessage(RStrings.tse_init_error_message, 5);
      LOGIN_ONLY_AS_ADMIN = true;
    }
  }

  /**
   * Local-database variant of the login. It looks up the stored password by the entered password,
   * compares the two, and loads the user by password. Only then does it set the user into the
   * session and request a REST session ID with the stored password. It returns false on an empty
   * field, a mismatch, no user, or a non-admin user while LOGIN_ONLY_AS_ADMIN is set.
   */
  public boolean checkLoginOld() {
    // check login length
    if (userPasswordView == null || userPasswordView.getPassword() == null || userPasswordView.getPassword().length == 0) {
      return false;
    }

    String password = String.valueOf(userPasswordView.getPassword());

    // get password from db
    String passwordInDB = UsersModul.getUserPasswordFromDB(password);

    // check login
    if (!password.equals(passwordInDB)) {
      return false;
    }

    User loggedUser = UsersModul.getUserByPassword(password);
    if (loggedUser == null) {
      return false;
    }

    // admin check
    if (LOGIN_ONLY_AS_ADMIN && !loggedUser.getLogin().equals("admin")) {
      return false;
    }

    if (Config.SHOW_ITEMS_ONLY_FROM_AKTIVE_USER) {
      UsersModul.setUserStatusByID(User.STATUS_LOGGED_USER, loggedUser.getId());
    }

    activitysSession.setLoggedUser(loggedUser);
    activitysSession.setLoggedUserName(loggedUser.getLogin());

    // save sessionID
    Constants.AKTIVE_USER_SESSION = RESTInteraktionModul.getUserRESTSession(loggedUser.getPassword(), Constants.SERVER_IP, Constants.REST_SERVER_PORT);

    // update current intent to make settings changes peritent
    Constants.intentActivitysSession = activitysSession;

    return true;
  }

  /**
   * Server-first login: the entered password is exchanged for a REST session ID, which must
   * resolve to an active-user wrapper, and that wrapper's ID is then loaded from the local users.
   * Each false return happens before Constants.AKTIVE_USER_SESSION or the session is touched: on
   * an empty field, a null wrapper, a null local user, or the admin restriction.
   */
  public boolean checkLogin() {
    // check login length
    if (userPasswordView == null || userPasswordView.getPassword() == null || userPasswordView.getPassword().length == 0) {
      return false;
    }

    String password = String.valueOf(userPasswordView.getPassword());

    // The session ID is not checked on its own; it is checked only through the wrapper returned
    // for it below.
    String sessionID = RESTInteraktionModul.getUserRESTSession(password, Constants.SERVER_IP, Constants.REST_SERVER_PORT);
    UserWrapper loggedUserWrapper = RESTModul.getRESTActiveUser(sessionID, Constants.SERVER_IP, Constants.REST_SERVER_PORT);

    // check session
    if (loggedUserWrapper == null) {
      return false;
    }

    User loggedUser = UsersModul.getUserByID(loggedUserWrapper.getId());

    if (loggedUser == null) {
      return false;
    }

    // admin check
    if (LOGIN_ONLY_AS_ADMIN && !loggedUser.getLogin().equals("admin")) {
      return false;
    }

    // save sessionID (the status below is set for the session's user)
    Constants.AKTIVE_USER_SESSION = sessionID;

    if (Config.SHOW_ITEMS_ONLY_FROM_AKTIVE_USER) {
      UsersModul.setUserStatusByID(User.STATUS_LOGGED_USER, loggedUser.getId());
    }

    activitysSession.setLoggedUser(loggedUser);

    // keep the entered password in the session user
    if (loggedUser != null) {
      // The user object is given the plain entered password, so code reading the session user
      // later sees the password that opened this session.
      loggedUser.setPassword(password);

      activitysSession.setLoggedUser(loggedUser);
      activitysSession.setLoggedUserName(loggedUser.getLogin());
    }

    // update current intent to make settings changes peritent
    Constants.intentActivitysSession = activitysSession;

    return true;
  }

  /**
   * Writes the session back before the switch, so the next BaseActivity constructor picks it up in
   * readSessionFromIntent. This window is only hidden, not disposed.
   */
  public void startMainActivity() {
    // update current intent to make settings changes peritent
    Constants.intentActivitysSession = activitysSession;

    // Aktuelles Fenster schließen
    if (formView != null) {
      formView.setVisible(false);
    }

    MainActivity mainActivity = new MainActivity(); // Hauptfenster öffnen
    mainActivity.formView.setVisible(true);
  }

  @Override
  public void keyPressed(KeyEvent e) {
    // Only Enter triggers a login attempt. Unlike the OK button, this path neither resets
    // scannedChars nor sends the customer display start message, and a failure does not request
    // focus again.
    if (e.getKeyCode() == KeyEvent.VK_ENTER) {
      // check login before
      if (!checkLogin()) {
        StringsUtil.showAlertMessage(RStrings.login_password_error);
        return;
      } else {
        Config.AKTIVE_SESSION_ID = Config.DEFAULT_AKTIVE_SESSION_ID;
        // Instanzieren der Main-Klasse und damit öffnen des JFrame Fensters
        startMainActivity();
      }
    }
  }

  /**
   * Only keyPressed is used; typed and released events are ignored.
   */
  @Override
  public void keyTyped(KeyEvent e) {
  }

  @Override
  public void keyReleased(KeyEvent e) {
  }
}
