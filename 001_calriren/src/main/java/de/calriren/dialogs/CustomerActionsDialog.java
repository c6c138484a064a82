/*
 * A small borderless dialog offering three buttons: add a new customer, select a customer, and
 * cancel. Each button gets an action command tag and its own CustomerActionsDialogButtonsListener
 * holding the activity and this dialog. All three buttons share the same listener class, and the
 * tag is the only value that differs between them.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.config.Constants;
import de.calriren.listener.CustomerActionsDialogButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;

import java.awt.Color;
import java.awt.Font;
import java.awt.SystemColor;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class CustomerActionsDialog extends JDialog{
	
	// Graphic Vars:
	public JLabel messageBox;
	public  JButton controlNewCustomerButton;
	public  JButton controlSelectCustomerButton;
	public  JButton cancelNoButton;
	
	private MainActivity activity;

	/**
	 * activity must be set before initialize runs, because the listeners are created with it.
	 */
	public CustomerActionsDialog(MainActivity activity) {
		
		this.activity = activity;
		
		initialize();
	}	

	public void initialize() {
		
		// Dialog Size And Position:
		setTitle(RStrings.app_name);
		// Fixed bounds at 200,200 with a size of 300 by 250, so the dialog is not centred. It
		// extends JDialog directly and is not made modal here.
		setBounds(200, 200, 300, 250);
		setUndecorated(true);
		getRootPane().setBorder(BorderFactory.createLineBorder(Color.BLACK));
		// Window-close requests do nothing, so the dialog stays open until code hides or disposes
		// of it.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		
		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		// With the null layout, each component is placed by its own setBounds call, so every bound
		// below must fit inside the 300 by 250 window.
		getContentPane().setLayout(null);
		
		// MessageWindow Label
		messageBox = new JLabel(RStrings.button_customer_actions_name);
		messageBox.setFont(new Font("Arial", Font.PLAIN, 14));
		messageBox.setBackground(Color.ORANGE);
		messageBox.setBounds(10, 0, 280, 42);
		getContentPane().add(messageBox);
		
		// Control Button New Customer
		controlNewCustomerButton = new JButton(RStrings.button_add_new_customer_name);
		controlNewCustomerButton.setBackground(SystemColor.textHighlight);
		controlNewCustomerButton.setForeground(Color.WHITE);
		controlNewCustomerButton.setBounds(10, 39, 280, 50);
		getContentPane().add(controlNewCustomerButton);
		
		// Control Button Select Customer
		controlSelectCustomerButton = new JButton(RStrings.button_select_customer_name);
		controlSelectCustomerButton.setBackground(SystemColor.textHighlight);
		controlSelectCustomerButton.setForeground(Color.WHITE);
		controlSelectCustomerButton.setBounds(10, 100, 280, 50);
		getContentPane().add(controlSelectCustomerButton);
		
		// Cancel Button No Text
		cancelNoButton = new JButton(RStrings.button_cancel_name);
		cancelNoButton.setBackground(SystemColor.textHighlight);
		cancelNoButton.setForeground(Color.RED);
		// The cancel button runs from y 189 to 239, inside the 250-pixel height, and leaves a gap
		// below the select button, which ends at 150.
		cancelNoButton.setBounds(10, 189, 280, 50);
		getContentPane().add(cancelNoButton);

		
		// add ActionCommandTags to ControlButtons:
		// Button Add new Customer
		controlNewCustomerButton.setActionCommand(Constants.CONTROL_ADD_NEW_CUSTOMER_BUTTON_TAG);
		controlNewCustomerButton.addActionListener(
				new CustomerActionsDialogButtonsListener(activity, this));

		// Button Search Customer
		controlSelectCustomerButton.setActionCommand(Constants.CONTROL_SEARCH_CUSTOMER_BUTTON_TAG);
		controlSelectCustomerButton.addActionListener(
				new CustomerActionsDialogButtonsListener(activity, this));

		// Button Cancel
		cancelNoButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		cancelNoButton.addActionListener(
				new CustomerActionsDialogButtonsListener(activity, this));

	}
}
