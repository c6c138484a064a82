/*
 * Handles the cash withdrawal dialog. No dismisses the dialog. OK requires a positive amount and
 * sends an output receipt through RESTInteraktionModul to the server at Constants.SERVER_IP and
 * REST_SERVER_PORT. Only when that call reports success does it fetch the last Bon from
 * PaymentModul, open the cash box, print the output bon and close the dialog. Unlike the other
 * button listeners, this one has no duplicate-timestamp check.
 */
package de.calriren.listener;

import de.calriren.MainActivity;
import de.calriren.bean.Bon;
import de.calriren.config.Constants;
import de.calriren.dialogs.OutputMoneyDialog;
import de.calriren.modul.PaymentModul;
import de.calriren.modul.PrintModul;
import de.calriren.resources.RStrings;
import de.calriren.rest.bean.InputOutputReceiptWrapper;
import de.calriren.rest.modul.RESTInteraktionModul;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class OutputMoneyDialogButtonsListener implements ActionListener  {

	private final static boolean PRINT_LOG = false;
	private final static String LOG_TAG = "OutputMoneyDialogButtonsListener";
	
	public MainActivity activity;
	public OutputMoneyDialog parentDialog;

	public OutputMoneyDialogButtonsListener(MainActivity activity, OutputMoneyDialog parentDialog) {
		this.activity = activity;
		this.parentDialog = parentDialog;
	}
 	
	public void actionPerformed(ActionEvent event) {

		String actionCommand = event.getActionCommand();		
	
		if(actionCommand.equals(Constants.KEYBOARD_NO_BOTTON_TAG) ) {				
			parentDialog.dismiss(activity);	
		}
	
		if(actionCommand.equals(Constants.KEYBOARD_OK_BOTTON_TAG) ) {				
			doOutputMoney();
		}
	}		
	
	/**
	 * The amount must be strictly greater than 0, so 0 or -5 fails and the caller shows an alert.
	 */
	private boolean checkInputMoneyFormValues() {
		boolean checkFlag = false;		
		
		float outputMoneyCash = ParserUtils.getFloatFromString(parentDialog.outputCashMoney.getText());

		if( outputMoneyCash > 0 ) {
			checkFlag = true;
		}		
		return checkFlag;
	}
	

	private void doOutputMoney() {
		if( !checkInputMoneyFormValues() ) {
			StringsUtil.showAlertMessage(RStrings.output_money_false_value);
			return;
		}
		
		float outputMoneyCash = ParserUtils.getFloatFromString(parentDialog.outputCashMoney.getText());
		String outputMoneyComment = parentDialog.outputCashComment.getText();
				
		activity.activitysSession.getLoggedUser();
		
		InputOutputReceiptWrapper inputWrapper = new InputOutputReceiptWrapper();
		inputWrapper.setOutput(true);
		inputWrapper.setInput(false);
		// The amount is sent negated: an entry of 20.5 is sent as -20.5, with the output flag set
		// and the input flag cleared.
		inputWrapper.setSum(-outputMoneyCash);		
		inputWrapper.setComment(outputMoneyComment);	
		
		activity.activitysSession.getLoggedUser().getPassword();
		// The session id comes from the static Constants.AKTIVE_USER_SESSION, not from the
		// logged-in user object.
		String sessionID = Constants.AKTIVE_USER_SESSION;
		inputWrapper.setSessionId(sessionID);
		
		boolean saveToDBFlag = RESTInteraktionModul.sendInputOutputReceiptREST(inputWrapper, Constants.SERVER_IP, Constants.REST_SERVER_PORT);
		
		// If the REST call reports failure, nothing is printed, no alert appears and the dialog
		// stays open.
		if(saveToDBFlag ) {
			Bon bon = PaymentModul.getLastBon();
			PrintModul.openCashbox();
			PrintModul.printOutputMoneyBon(bon);
			parentDialog.dismiss(activity);			
		}
	}
}
