/*
 * Shows a card-payment prompt whose title and buttons depend on Config.ZVT_USE_TERMINAL.
 * initialize stacks a label and three buttons in one panel that fills the window. It then gives
 * each button an action command and its own PaymentECDialogControlButtonsListener, bound to the
 * owning PaymentDialog and to this dialog. With the terminal flag on, the title names the terminal
 * and the start-transaction button is shown while OK is hidden; with the flag off, it is the other
 * way round. Cancel is visible in both cases.
 */
package de.calriren.dialogs;

import de.calriren.PaymentDialog;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.listener.PaymentECDialogControlButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ECPaymentDialog extends BaseDialog {

	public  JLabel messageBox;
	public  JButton startECTransactionButton;
	public JButton ecOKButton;
	public JButton ecNoButton;
	private PaymentDialog activity;
	
	GridBagLayout gridbag = new GridBagLayout();
	

	public ECPaymentDialog(PaymentDialog activity) {
		this.activity = activity;
		initialize();
	}

	public void initialize() {
		setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, 400);
		
		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		getContentPane().setLayout(gridbag);
		
		GridBagConstraints c = new GridBagConstraints();		

		// Four rows with 10 px gaps, filled top to bottom in add order: label, start transaction,
		// cancel, OK.
		JPanel buttonsPanel = new JPanel(new GridLayout(4, 1, 10, 10));
		buttonsPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		
		String title = RStrings.ec_payment_dialog_name;
		// The same flag is read again at the end of initialize to choose which of start and OK is
		// hidden, so the title and the visible button always correspond.
		if (Config.ZVT_USE_TERMINAL) {
			title = RStrings.ec_payment_dialog_with_zwt_name;
		}
		messageBox = new JLabel(title, SwingConstants.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
		messageBox.setBackground(Color.ORANGE);
		buttonsPanel.add(messageBox);		

		
		startECTransactionButton = new JButton(RStrings.ec_payment_dialog_zwt_start_ec_transaction_name);
		startECTransactionButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		startECTransactionButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		startECTransactionButton.setForeground(Color.WHITE);
		buttonsPanel.add(startECTransactionButton);		

		ecNoButton = new JButton(RStrings.ec_payment_dialog_ec_cancel_name);
		ecNoButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		ecNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		ecNoButton.setForeground(Color.RED);
		buttonsPanel.add(ecNoButton);
		
		ecOKButton = new JButton(RStrings.ec_payment_dialog_ec_ok_name);
		ecOKButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		ecOKButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		ecOKButton.setForeground(Color.WHITE);
		buttonsPanel.add(ecOKButton);		
		
		// A single cell with full weight in both directions and fill BOTH lets the panel grow with
		// the window, kept 10 px from each edge by the insets.
		c.weightx = 1.0d;
		c.weighty = 1.0d;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.PAGE_START;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(buttonsPanel, c);
		getContentPane().add(buttonsPanel);		
		
		
		ecNoButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		ecNoButton.addActionListener(new PaymentECDialogControlButtonsListener(activity, this));
		
		ecOKButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		ecOKButton.addActionListener(new PaymentECDialogControlButtonsListener(activity, this));

		// The start button sends its own command tag, distinct from the OK and NO tags, to the
		// shared listener class.
		startECTransactionButton.setActionCommand(Constants.CONTROL_PAYMENT_EC_CARD_ZVT_BUTTON_TAG);
		startECTransactionButton.addActionListener(new PaymentECDialogControlButtonsListener(activity, this));

		// Exactly one of OK and start stays visible. Hiding happens after the listeners are
		// attached, so both buttons are wired whichever way the flag is set.
		if (Config.ZVT_USE_TERMINAL) {
			ecOKButton.setVisible(false);
		}
		else {
			startECTransactionButton.setVisible(false);	
		}
	}

}
