/*
 * Adds the value of a pressed banknote button to the cash amount in a PaymentDialog and then has
 * the dialog recalculate the change. Events that repeat the previous event's timestamp are
 * ignored.
 */
package de.calriren.listener;

import de.calriren.PaymentDialog;
import de.calriren.resources.RStrings;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class BankNotesButtonsListener implements ActionListener {
	
	private final static boolean PRINT_LOG = false;
	
	/**
	 * This field is static, so every instance of this listener shares it. An event whose timestamp
	 * matches the last handled one is dropped, whichever instance receives it.
	 */
	public static long lastWhen = 0;
	
	PaymentDialog activity;
	
	public BankNotesButtonsListener(PaymentDialog paymentActivity) {
		activity = paymentActivity;
	}
	
	@Override
	public void actionPerformed(ActionEvent event) {
        if (lastWhen != event.getWhen()) {
        	lastWhen = event.getWhen();
        	
        	String actionCommand= event.getActionCommand();
        	
    		setNewCharacterToKeyboard(actionCommand);
        } else {
            return;
        }
	}
	
	private void setNewCharacterToKeyboard(String addValue) {
		// While the EC payment flag is set, banknote buttons leave the cash field unchanged.
		if (activity.formValues.ecPaymentFlag) {
			return;
		}
		
		float addValueInt = ParserUtils.getIntFromString(addValue);
		
		String cashMoneyString = activity.cachMoneyView.getText().toString();
		float giveCashMoney = ParserUtils.getFloatFromString(cashMoneyString); 
		// The action command is read as cents: "500" parses to 500, and dividing by 100 adds 5.0,
		// so a shown 12.5 becomes 17.5.
		giveCashMoney += addValueInt/100;
		
		cashMoneyString = StringsUtil.formatString(RStrings.SIMPLE_FLOAT_FORMAT, giveCashMoney);
		
		activity.cachMoneyView.setText(cashMoneyString);
		
		activity.calculateDeliveryMoney();
	}

}
