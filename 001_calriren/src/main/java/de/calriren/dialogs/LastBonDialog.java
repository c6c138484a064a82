/*
 * Shows a dialog with three stacked buttons: reprint the last receipt, print a business receipt,
 * or cancel. initialize() puts them in a three-row GridLayout panel that fills the single
 * GridBagLayout cell. It then attaches a LastBonDialogButtonsListener to each button and disables
 * either print button whose Config flag is off. Each listener is given the MainActivity and this
 * dialog, and tells the buttons apart by the action commands set here.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.listener.LastBonDialogButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.ButtonsUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class LastBonDialog extends BaseDialog {

	public JLabel messageBox;
	public JButton controlPrintLastBonButton;
	public JButton controlPrintBusinessReceiptButton;
	public JButton cancelNoButton;

	private MainActivity activity;
	
	GridBagLayout gridbag = new GridBagLayout();

	public LastBonDialog(MainActivity activity) {
		this.activity = activity;
		initialize();
	}

	public void initialize() {
		setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, 400);

		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		getContentPane().setLayout(gridbag);

		GridBagConstraints c = new GridBagConstraints();
		
		// Three rows, one column, 10-pixel gaps between buttons. The order in which buttons are
		// added below is their top-to-bottom order on screen.
		JPanel buttonsPanel = new JPanel(new GridLayout(3, 1, 10, 10));
		buttonsPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		
		controlPrintLastBonButton = new JButton(RStrings.button_print_lastbon_name);
		controlPrintLastBonButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		controlPrintLastBonButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controlPrintLastBonButton.setForeground(SystemColor.WHITE);
		buttonsPanel.add(controlPrintLastBonButton);
		
		controlPrintBusinessReceiptButton = new JButton(RStrings.button_print_businessreceipt_name);
		controlPrintBusinessReceiptButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		controlPrintBusinessReceiptButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controlPrintBusinessReceiptButton.setForeground(SystemColor.WHITE);
		buttonsPanel.add(controlPrintBusinessReceiptButton);
		
		cancelNoButton = new JButton(RStrings.button_cancel_name);
		cancelNoButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		cancelNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelNoButton.setForeground(Color.RED);
		buttonsPanel.add(cancelNoButton);
		
		// set constraints
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(10,10,10,10);
		c.anchor = GridBagConstraints.PAGE_START;
		// The panel is the only component, so weights of 1.0 with fill BOTH let it take all the
		// space inside the 10-pixel insets.
		c.fill = GridBagConstraints.BOTH;
		// Add to layout
		gridbag.setConstraints(buttonsPanel, c);
		getContentPane().add(buttonsPanel);

		// Set actions listeners
		showControlDialogControlButtons();
		setControlDialogControlButtonsVisibility();
	}
	
	private void setControlDialogControlButtonsVisibility() {
		// A print button is handed to ButtonsUtil.disableButton only when its Config flag is
		// false. With both flags true, all three buttons stay as built.
		if (!Config.SHOW_PRINT_LAST_BON_BUTTON){
			ButtonsUtil.disableButton(controlPrintLastBonButton);
		}
		if (!Config.SHOW_PRINT_LAST_BON_AND_BUSINESS_RECEIPT_BUTTON){
			ButtonsUtil.disableButton(controlPrintBusinessReceiptButton);
		}
	}
	
	// Add action listeners to buttons
	private void showControlDialogControlButtons() {
	
		controlPrintLastBonButton.setActionCommand(Constants.CONTROL_PRINT_LASTBON_BOTTON_TAG);
		controlPrintBusinessReceiptButton.setActionCommand(Constants.CONTROL_PRINT_LAST_BUSINESSRECEIPT_BUTTON_TAG);
		// Cancel uses KEYBOARD_NO_BOTTON_TAG, the same command the Cancel and No buttons of the
		// other dialogs here carry.
		cancelNoButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		
		// Three separate listener instances, each bound to the activity and this dialog.
		controlPrintLastBonButton.addActionListener(new LastBonDialogButtonsListener(activity,this));
		controlPrintBusinessReceiptButton.addActionListener(new LastBonDialogButtonsListener(activity,this));
		cancelNoButton.addActionListener(new LastBonDialogButtonsListener(activity,this));
		}
}
