/*
 * Handles the two buttons of the cash-deposit dialog. The no button closes the dialog. OK first
 * checks the amount typed into inputCashMoney. It then sends that amount and the comment to the
 * REST server as an input receipt. If the server reports success, it opens the cash box, prints
 * the last bon and closes the dialog. The listener reads the dialog's fields directly at the
 * moment the button is pressed.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.Bon;
import de.calriren.config.Constants;
import de.calriren.dialogs.InputMoneyDialog;
import de.calriren.modul.PaymentModul;
import de.calriren.modul.PrintModul;
import de.calriren.resources.RStrings;
import de.calriren.rest.bean.InputOutputReceiptWrapper;
import de.calriren.rest.modul.RESTInteraktionModul;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class InputMoneyDialogButtonsListener implements ActionListener {

    private static final String LOG_TAG = InputMoneyDialogButtonsListener.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    public MainActivity activity;
    public InputMoneyDialog parentDialog;

    public InputMoneyDialogButtonsListener(MainActivity activity,
                                           InputMoneyDialog parentDialog) {
        this.activity = activity;
        this.parentDialog = parentDialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
         String actionCommand = e.getActionCommand();

        if (actionCommand.equals(Constants.KEYBOARD_NO_BOTTON_TAG)) {
            parentDialog.dismiss(activity);
        }

        if (actionCommand.equals(Constants.KEYBOARD_OK_BOTTON_TAG)) {
            doInputMoney();
        }
    }

    /**
     * Accepts only an amount strictly greater than zero after parsing, so entries such as 0 or -5
     * are rejected.
     */
    private boolean checkInputMoneyFormValues(){
        boolean checkFlag = false;

        float inputMoneyCash = ParserUtils.getFloatFromString(parentDialog.inputCashMoney.getText());

        if(inputMoneyCash > 0F)
            checkFlag = true;

        return checkFlag;
    }


    private void doInputMoney(){

        // On a rejected amount an alert is shown and the dialog stays open so the value can be
        // corrected.
        if(!checkInputMoneyFormValues()){
            StringsUtil.showAlertMessage(RStrings.input_money_false_value);
            return;
        }

        float inputMoneyCash = ParserUtils.getFloatFromString(parentDialog.inputCashMoney.getText());
        String inputMoneyComment = parentDialog.inputCashComment.getText();
        activity.activitysSession.getLoggedUser();

        InputOutputReceiptWrapper inputWrapper = new InputOutputReceiptWrapper();

        // Both flags are set so the receipt is marked explicitly as money put into the drawer
        // rather than taken out.
        inputWrapper.setInput(true);
        inputWrapper.setOutput(false);
        inputWrapper.setSum(inputMoneyCash);
        inputWrapper.setComment(inputMoneyComment);

        activity.activitysSession.getLoggedUser().getPassword();

        // The session id sent with the receipt comes from the shared constant, not from the
        // logged-in user object.
        String sessionID = Constants.AKTIVE_USER_SESSION;

        inputWrapper.setSessionId(sessionID);

        boolean saveToDBFlag = RESTInteraktionModul.sendInputOutputReceiptREST(inputWrapper, Constants.SERVER_IP, Constants.REST_SERVER_PORT);

        // If the REST call reports failure, nothing is printed and the dialog stays open without
        // any message. On success the bon printed is whatever PaymentModul.getLastBon returns
        // after the save.
        if (saveToDBFlag) {
            Bon bon = PaymentModul.getLastBon();
            PrintModul.openCashbox();
            PrintModul.printInputMoneyBon(bon);
            parentDialog.dismiss(activity);
         }

    }


}
