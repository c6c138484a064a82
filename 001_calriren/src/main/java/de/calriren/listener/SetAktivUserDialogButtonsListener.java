/*
 * Handles the buttons of the dialog for choosing the active user. OK with a user ID starts a
 * session for that user and refreshes the order views. Ending a session resets the user's status
 * and switches back to a login window. NO only closes the dialog, and every branch dismisses the
 * dialog last.
 */
package de.calriren.listener;

import de.calriren.LoginActivity;
import de.calriren.MainActivity;
import de.calriren.bean.ActivitysSession;
import de.calriren.bean.User;
import de.calriren.config.Constants;
import de.calriren.dialogs.SetAktivUserDialog;
import de.calriren.modul.UsersModul;
import de.calriren.rest.modul.RESTInteraktionModul;
import de.calriren.util.ParserUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SetAktivUserDialogButtonsListener implements ActionListener {
  private static final String LOG_TAG = SetAktivUserDialogButtonsListener.class.getSimpleName();
  private static final boolean PRINT_LOG = false;

  // Timestamp of the last handled event, used to ignore duplicate deliveries
  public static long lastWhen = 0;

  public MainActivity activity;

  public SetAktivUserDialog parentDialog;

  public SetAktivUserDialogButtonsListener(MainActivity activity, SetAktivUserDialog parentDialog) {
    super();
    this.activity = activity;
    this.parentDialog = parentDialog;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    // lastWhen is static, so all instances share it: an event with the same millisecond timestamp
    // as the last handled one is dropped, whichever button sent it.
    if (lastWhen != event.getWhen()) {
      lastWhen = event.getWhen();

      String actionCommand = event.getActionCommand();
      if (actionCommand.contains(Constants.KEYBOARD_OK_BOTTON_TAG)) {
        // The command is the tag followed by the user ID, so removing the tag leaves the ID text,
        // e.g. the tag plus "7" gives "7" and userID 7.
        String strID = actionCommand.replace(Constants.KEYBOARD_OK_BOTTON_TAG, "");
        int userID = ParserUtils.getIntFromString(strID);
        User selectedUser = UsersModul.getUserByID(userID);
        // An unknown ID keeps the current session, but the views are still refreshed and the
        // dialog closed.
        if (selectedUser != null) {
          setNewActivitySession(selectedUser);
        }
        activity.initOrderListView();
        activity.showOrderListView();
        activity.showOrderTotalInfo();
        activity.setControlButtonsVisibility();
        parentDialog.dismiss(activity);

      } else if (actionCommand.contains(Constants.CONTROL_END_AKTIV_USER_SESSION_BOTTON_TAG)) {
        String strID = actionCommand.replace(Constants.CONTROL_END_AKTIV_USER_SESSION_BOTTON_TAG, "");
        int userID = ParserUtils.getIntFromString(strID);
        UsersModul.setUserStatusByID(User.STATUS_NORMALL, userID);
        Logout();
        parentDialog.dismiss(activity);

      } else if (actionCommand.equals(Constants.KEYBOARD_NO_BOTTON_TAG)) {
        parentDialog.dismiss(activity);
      }
    }
  }

  /**
   * Builds one ActivitysSession and shares it through Constants.intentActivitysSession and
   * activity.activitysSession, with its user in Constants.AKTIVE_USER. The REST session is
   * requested with that user's password against the configured server IP and port.
   */
  private void setNewActivitySession(User selectedUser) {
    ActivitysSession newSession = new ActivitysSession();
    newSession.setLoggedUser(selectedUser);
    newSession.setLoggedUserName(selectedUser.getName());
    Constants.AKTIVE_USER = newSession.getLoggedUser();
    Constants.AKTIVE_USER_SESSION = RESTInteraktionModul.getUserRESTSession(newSession.getLoggedUser().getPassword(),
        Constants.SERVER_IP, Constants.REST_SERVER_PORT);
    Constants.intentActivitysSession = newSession;
    activity.activitysSession = newSession;
  }

  /**
   * Clears the shared session, shows a new login window and hides the main window; the caller
   * dismisses the dialog afterwards.
   */
  public void Logout() {
    Constants.intentActivitysSession = null;
    LoginActivity loginActivity = new LoginActivity();
    loginActivity.formView.setVisible(true);
    activity.formView.setVisible(false);
  }
}
