package de.calriren;

import de.calriren.bean.ActivitysSession;
import de.calriren.config.Config;
import de.calriren.config.Constants;

import javax.swing.JFrame;

/**
 * Base for the windows. Every instance shares the one session kept in
 * Constants.intentActivitysSession, so a window opened later sees the user logged in by an earlier
 * one.
 */
public class BaseActivity {

  private static final String LOG_TAG = BaseActivity.class.getSimpleName();
  private static final boolean PRINT_LOG = false;
  public static boolean checkSystemOK = true;

  /**
   * Gibt true zurück falls es es die Lizensprüfung bestanden ist. Andernfalls false.
   */
  public static boolean checkLizensOK = true;
  public JFrame formView;
  public ActivitysSession activitysSession;

  BaseActivity() {

    // try read session from Intent
    readSessionFromIntent();

    // read config settings and properties
    Config.readConfig();
    Constants.readProperties();
  }

  /**
   * read session from intent and set to gloabal fields
   */
  private void readSessionFromIntent() {
    try {
      activitysSession = Constants.intentActivitysSession;

      // No session exists yet on the first window, so an empty one is created and published below.
      if (activitysSession == null) {
        activitysSession = new ActivitysSession();
      }
      // try read user from Intent
      Constants.AKTIVE_USER = activitysSession.getLoggedUser();

      Constants.intentActivitysSession = activitysSession;
    } catch (Exception e) {
      // do nothing
    }
  }

  /**
   * exit the application
   */
  public void Exit() {
    System.exit(Constants.ABORT);
  }
}
