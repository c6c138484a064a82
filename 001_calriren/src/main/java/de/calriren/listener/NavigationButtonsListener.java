/*
 * Routes the navigation-bar buttons of any BaseActivity. Logout clears the shared session held in
 * Constants, hides the current form and shows a freshly built login activity. Exit only opens a
 * confirmation dialog, and to-office calls the activity's own Exit.
 */
package de.calriren.listener;

import de.calriren.BaseActivity;
import de.calriren.LoginActivity;
import de.calriren.config.Constants;
import de.calriren.dialogs.ExitDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NavigationButtonsListener implements ActionListener {

	private static final String LOG_TAG = NavigationButtonsListener.class.getSimpleName();
	private static final boolean PRINT_LOG = false;
	
	public BaseActivity activity;
	
	public NavigationButtonsListener(BaseActivity activity){
		this.activity = activity;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
        String actionCommand = e.getActionCommand();

		if (actionCommand.equals(Constants.NAVIGATION_LOGOUT_BOTTON_TAG)) {
            Logout();
        }

        if (actionCommand.equals(Constants.NAVIGATION_EXIT_BOTTON_TAG)) {
            showExitDialog();
        }
		
		if (actionCommand.equals(Constants.NAVIGATION_TO_OFFICE_BOTTON_TAG)) {
			activity.Exit();
		}
		
	}
	
	public void showExitDialog(){
        ExitDialog newFragment = new ExitDialog(activity);
		newFragment.setVisible(true);
    }
	
	public void Logout(){
		// The session is cleared before the login screen is built, so the new login starts with no
		// active session.
		Constants.intentActivitysSession = null;
		activity.formView.setVisible(false);
		// A new LoginActivity is created on each logout rather than reusing an earlier one.
		LoginActivity loginActivity = new LoginActivity();
		loginActivity.formView.setVisible(true);
	}

}
