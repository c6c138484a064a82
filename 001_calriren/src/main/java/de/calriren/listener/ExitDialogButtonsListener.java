/*
 * Handles the exit dialog. OK calls setAllUserStatus with STATUS_NORMALL, clears the customer
 * display, may shut the device down, and then ends the JVM. Cancel only hides the dialog.
 */
package de.calriren.listener;

import de.calriren.BaseActivity;
import de.calriren.bean.User;
import de.calriren.config.Constants;
import de.calriren.dialogs.ExitDialog;
import de.calriren.modul.CustomerDisplayModul;
import de.calriren.modul.UsersModul;
import de.calriren.util.DevicesUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ExitDialogButtonsListener implements ActionListener {

	/** LOG TAG */
	private static final String LOG_TAG = "ExitDialogButtonsListener";
	private static final boolean PRINT_LOG = false;

	public BaseActivity activity;
	public ExitDialog parentDialog;

	public ExitDialogButtonsListener(BaseActivity _activity,
			ExitDialog _parentDialog) {
		activity = _activity;
		parentDialog = _parentDialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String actionCommand = e.getActionCommand();

		if (actionCommand.toString().equals(Constants.KEYBOARD_OK_BOTTON_TAG)) {
			doExit();
			return;
		}

		if (actionCommand.toString().equals(Constants.KEYBOARD_NO_BOTTON_TAG)) {
			parentDialog.setVisible(false);
			return;
		}

	}

	private void doExit() {
		UsersModul.setAllUserStatus(User.STATUS_NORMALL);
		CustomerDisplayModul.clearCustomerDisplay();

		String userName = activity.activitysSession.getLoggedUserName();
		boolean isAdmin = false;
		// Only a logged-in user named exactly "admin" counts as admin; a null user name counts as
		// non-admin.
		if (userName != null && userName.equals("admin"))  isAdmin = true;

		// The shutdown runs only when SHUTDOWN_ON_EXIT is set and the user is not admin.
		// System.exit with Constants.ABORT is then called either way.
		if (Constants.SHUTDOWN_ON_EXIT && !isAdmin)
			DevicesUtil.shutdown();

		System.exit(Constants.ABORT);
	}

}
