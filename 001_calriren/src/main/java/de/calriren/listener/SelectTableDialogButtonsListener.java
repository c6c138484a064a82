/*
 * Handles the session selection dialog. A button whose command contains the session tag switches
 * the globally active session to the id that follows the tag. It then closes the dialog and
 * redraws the order list, control buttons, totals and session list for that session. Cancel just
 * closes the dialog.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.dialogs.SelectTableDialog;
import de.calriren.util.ParserUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SelectTableDialogButtonsListener implements ActionListener
{
    private static final String LOG_TAG = "SelectTableDialogButtonsListener";
    private static final boolean PRINT_LOG = false;
    public static long lastWhen = 0;
    public MainActivity activity;
    public SelectTableDialog parentDialog;
    /**
     * Constructor
     * @param a MainActivity Context
     */
    public SelectTableDialogButtonsListener(MainActivity a, SelectTableDialog dialog)
    {
        activity = a;
        parentDialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // ignore a repeated event with the same timestamp
        if(lastWhen == e.getWhen()) return;
        else lastWhen = e.getWhen();
        String actionTag        = e.getActionCommand();
        if(actionTag.contains(Constants.SELECT_PARKINGSESSION_BOTTON_BY_ID_TAG))
        {
            // Stripping the tag leaves only the id text. For example, the tag followed by "7"
            // leaves "7", which becomes the new active session id.
            String parkingIDStr = actionTag.replace(Constants.SELECT_PARKINGSESSION_BOTTON_BY_ID_TAG, "");
            int newParkingID                     = ParserUtils.getIntFromString(parkingIDStr);
            // Set before the refresh calls below so that they read and show the newly chosen
            // session.
            Config.AKTIVE_SESSION_ID              = newParkingID;
            parentDialog.dismiss(activity);
            activity.initOrderListView();
            activity.showOrderListView();
            activity.showControlButtons();
            activity.showOrderTotalInfo();
            activity.showSessionsList();
            activity.setFocusOnForm();
        }

        if(actionTag.equals(Constants.KEYBOARD_NO_BOTTON_TAG))
        {
            parentDialog.dismiss(activity);
            return;
        }
    }
    

}
