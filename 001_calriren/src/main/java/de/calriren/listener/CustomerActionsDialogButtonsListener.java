/*
 * Handles the customer actions dialog's buttons. The search button hides that dialog and opens a
 * new CustomerDialog for the same activity. The cancel button only hides it.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.config.Constants;
import de.calriren.dialogs.CustomerActionsDialog;
import de.calriren.dialogs.CustomerDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class CustomerActionsDialogButtonsListener implements ActionListener {

	/** LOG TAG */
	private static final String LOG_TAG = "CustomerActionsDialogButtonsListener";

	public MainActivity activity;
	public CustomerActionsDialog parentDialog;

	public CustomerActionsDialogButtonsListener(MainActivity _activity,
			CustomerActionsDialog _parentDialog) {
		activity = _activity;
		parentDialog = _parentDialog;
	}

	// timestamp of the last handled event, used to ignore duplicate events
	static public long lastWhen = 0;

	public void actionPerformed(ActionEvent e) {

		// lastWhen is static, so every instance of this listener shares it. Any event whose
		// getWhen value equals the last handled one is dropped, whichever button sent it.
		if (lastWhen != e.getWhen())
			lastWhen = e.getWhen();
		else
			return;

		String actionCommand = e.getActionCommand();
		if (actionCommand.equals(Constants.CONTROL_SEARCH_CUSTOMER_BUTTON_TAG)) {
			parentDialog.setVisible(false);
			showCustomerDialog();
		}

		if (actionCommand.toString().equals(Constants.KEYBOARD_NO_BOTTON_TAG)) {// Cancel
			// button
			parentDialog.setVisible(false);
			return;
		}

	}

	/**
	 * Each call builds a new CustomerDialog rather than reusing one.
	 */
	private void showCustomerDialog() {
		CustomerDialog newFragment = new CustomerDialog(activity);
		newFragment.setVisible(true);
	}

}
