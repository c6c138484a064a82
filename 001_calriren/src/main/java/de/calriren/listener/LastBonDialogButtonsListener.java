/*
 * Handles the last-bon dialog buttons. One button reprints the most recent bon, another prints it
 * as a business receipt, and the no button closes the dialog. Both print actions fetch the bon
 * from PaymentModul at the moment of the press and do nothing when there is none. The dialog stays
 * open after printing, so both prints can be made one after the other.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.Bon;
import de.calriren.config.Constants;
import de.calriren.dialogs.LastBonDialog;
import de.calriren.modul.PaymentModul;
import de.calriren.modul.PrintModul;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LastBonDialogButtonsListener implements ActionListener {

    private static final String LOG_TAG = LastBonDialogButtonsListener.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    public MainActivity activity;
    public LastBonDialog parentDialog;

    public LastBonDialogButtonsListener(MainActivity activity,
                                        LastBonDialog parentDialog) {
        this.activity = activity;
        this.parentDialog = parentDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
         String ationCommand = e.getActionCommand();

        if (ationCommand.toString().equals(Constants.CONTROL_PRINT_LASTBON_BOTTON_TAG )) {
            printLastBon();
            return;
        }

        if (ationCommand.toString().equals(Constants.CONTROL_PRINT_LAST_BUSINESSRECEIPT_BUTTON_TAG)) {
            printLastBusinessReceipt();
            return;
        }

        if (ationCommand.toString().equals(Constants.KEYBOARD_NO_BOTTON_TAG)) {
            parentDialog.dismiss(activity);
            return;
        }

    }

    private void printLastBon(){
        Bon lastBon = PaymentModul.getLastBon();

        if(lastBon == null)
            return;

        PrintModul.printBon(lastBon);
    }

    private void printLastBusinessReceipt(){
        Bon lastBon = PaymentModul.getLastBon();

        if(lastBon == null)
            return;

        PrintModul.printBusinessReceipt(lastBon);
    }


}
