/*
 * Builds the functions menu for the logged-in user: a title row, a grid of function buttons and a
 * separate cancel button, all placed in one GridBagLayout. initialize creates and places the
 * components. showFunctionsDialogControlButtons then gives each button a command tag and a
 * FunctionsDialogButtonsListener tied to the MainActivity and to this dialog. Last,
 * setControlButtonsVisibility disables buttons according to Config flags and the logged user's
 * settings. That pass reads the user from the session and dereferences every button field, so it
 * must run after all of them are created.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.bean.User;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.listener.FunctionsDialogButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.ButtonsUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FunctionsDialog extends BaseDialog {

	public JFrame formView;
	public  JLabel messageBox;
	
	JButton controlUserXResultsButton;
	JButton controlZResultsButton;
	JButton controlOfficeButton;
	JButton controlMoneyInputButton;
	JButton controlMoneyOutputButton;
	JButton controlSystemInfoButton;
	JButton controlLizenzButton;
	JButton controlSettingsButton;
	JButton cancelNoButton;

	private MainActivity activity;
	
	GridBagLayout gridbag = new GridBagLayout();

	public FunctionsDialog(MainActivity activity) {
		this.activity = activity;
		
		initialize();
	}

	public void initialize() {
		setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, 600);
		
		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		getContentPane().setLayout(gridbag);

		
		// One constraints object is reused for all three placements; GridBagLayout.setConstraints
		// stores a copy, so later changes to c do not affect components already registered.
		GridBagConstraints c = new GridBagConstraints();		
		
		// add message
		messageBox = new JLabel(RStrings.functions_name, SwingConstants.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		messageBox.setBackground(Color.ORANGE);

		// The title row has weighty 0.5 against 1.0 for the grid and cancel, so it gets a smaller
		// share of extra height. Insets are still the default zero at this point.
		c.weightx = 1.0d;
		c.weighty = 0.5d;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(messageBox, c);
		getContentPane().add(messageBox);		
		
		// 5 rows by 2 columns, filled left to right, top to bottom. With the seven buttons added
		// below, row 0 holds user X results and Z results, row 1 office and money input, row 2
		// money output and system info, row 3 settings alone, and row 4 stays empty.
		JPanel buttonsPanel = new JPanel(new GridLayout(5, 2, 10, 10));
		buttonsPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		
		controlUserXResultsButton = new JButton(RStrings.functions_user_xresults_button_name);
		controlUserXResultsButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		controlUserXResultsButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controlUserXResultsButton.setForeground(Color.WHITE);
		buttonsPanel.add(controlUserXResultsButton);		

		controlZResultsButton = new JButton(RStrings.functions_zresults_button_name);
		controlZResultsButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		controlZResultsButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controlZResultsButton.setForeground(Color.WHITE);
		buttonsPanel.add(controlZResultsButton);		

		controlOfficeButton = new JButton(RStrings.functions_office_button_name);
		controlOfficeButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		controlOfficeButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controlOfficeButton.setForeground(Color.WHITE);
		buttonsPanel.add(controlOfficeButton);		

		controlMoneyInputButton = new JButton(RStrings.functions_money_input_button_name);
		controlMoneyInputButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		controlMoneyInputButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controlMoneyInputButton.setForeground(Color.WHITE);
		buttonsPanel.add(controlMoneyInputButton);		

		controlMoneyOutputButton = new JButton(RStrings.functions_money_output_button_name);
		controlMoneyOutputButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		controlMoneyOutputButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controlMoneyOutputButton.setForeground(Color.WHITE);
		buttonsPanel.add(controlMoneyOutputButton);		

		controlSystemInfoButton = new JButton(RStrings.functions_systeminfo_button_name);
		controlSystemInfoButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		controlSystemInfoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controlSystemInfoButton.setForeground(Color.WHITE);
		buttonsPanel.add(controlSystemInfoButton);		

		// created and wired up, but not shown in the panel
		controlLizenzButton = new JButton(RStrings.functions_lizenz_button_name);
		controlLizenzButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		controlLizenzButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controlLizenzButton.setForeground(Color.WHITE);

		controlSettingsButton = new JButton(RStrings.functions_settings_button_name);
		controlSettingsButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		controlSettingsButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controlSettingsButton.setForeground(Color.WHITE);
		buttonsPanel.add(controlSettingsButton);		

		
		// The button grid starts at grid row 1 and spans three rows; 10 px insets apply from here
		// on.
		c.weightx = 1.0d;
		c.weighty = 1.0d;
		c.gridwidth = 1;
		c.gridheight = 3;
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(10, 10, 10, 10);
		gridbag.setConstraints(buttonsPanel, c);
		getContentPane().add(buttonsPanel);		

		
		
		cancelNoButton = new JButton(RStrings.button_cancel_name);
		cancelNoButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		cancelNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelNoButton.setForeground(Color.RED);

		// Cancel is placed at grid row 5 and spans two rows; grid row 4 holds no component.
		c.weightx = 1.0d;
		c.weighty = 1.0d;
		c.gridwidth = 1;
		c.gridheight = 2;
		c.gridx = 0;
		c.gridy = 5;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(10, 10, 10, 10);
		gridbag.setConstraints(cancelNoButton, c);
		getContentPane().add(cancelNoButton);		
		
		// Runs last, after every button field is assigned, because it dereferences each of them.
		showFunctionsDialogControlButtons();
	 
	
	}
	
	private void showFunctionsDialogControlButtons() {	

		controlUserXResultsButton.setActionCommand(Constants.CONTROL_USER_XRESULTS_BOTTON_TAG);
		controlZResultsButton.setActionCommand(Constants.CONTROL_ZRESULTS_BOTTON_TAG);
		// The office button carries the find-bon command tag.
		controlOfficeButton.setActionCommand(Constants.CONTROL_FIND_BON_BOTTON_TAG);
		controlMoneyInputButton.setActionCommand(Constants.CONTROL_MONEY_INPUT_BOTTON_TAG);
		controlMoneyOutputButton.setActionCommand(Constants.CONTROL_MONEY_OUTPUT_BOTTON_TAG);
		controlSystemInfoButton.setActionCommand(Constants.CONTROL_SYSTEMINFO_BOTTON_TAG);
		controlLizenzButton.setActionCommand(Constants.CONTROL_LIZENZ_BOTTON_TAG);
		controlSettingsButton.setActionCommand(Constants.CONTROL_SETTINGS_BOTTON_TAG);
		cancelNoButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		  
		// Each button gets a fresh listener instance; the action command set above is what tells
		// them apart.
		controlUserXResultsButton.addActionListener(new FunctionsDialogButtonsListener(activity, this));
		controlZResultsButton.addActionListener(new FunctionsDialogButtonsListener(activity, this));
		controlOfficeButton.addActionListener(new FunctionsDialogButtonsListener(activity, this));
		controlMoneyInputButton.addActionListener(new FunctionsDialogButtonsListener(activity, this));
		controlMoneyOutputButton.addActionListener(new FunctionsDialogButtonsListener(activity, this));
		controlSystemInfoButton.addActionListener(new FunctionsDialogButtonsListener(activity, this));
		controlLizenzButton.addActionListener(new FunctionsDialogButtonsListener(activity, this));
		controlSettingsButton.addActionListener(new FunctionsDialogButtonsListener(activity, this));
		cancelNoButton.addActionListener(new FunctionsDialogButtonsListener(activity, this));

		
		this.setControlButtonsVisibility();		
	}	
	
	
    /**
     * Only ever disables: no branch enables a button, so a button turned off by any one rule stays
     * off, and calling this again can only add to the disabled set. A null logged user would throw
     * a NullPointerException at the first getUserSetting call.
     */
    public void setControlButtonsVisibility() {	
		     
    	// The user is read from the activity's session on every call, so the result reflects
    	// whoever is logged in at call time.
    	User loggedUser = activity.activitysSession.getLoggedUser();
    	
		if (!Config.SHOW_XRESULTS_BUTTON) {
			ButtonsUtil.disableButton(controlUserXResultsButton);		
		}
		
		if (!Config.SHOW_ZRESULTS_BUTTON) {
			ButtonsUtil.disableButton(controlZResultsButton);		
		}
		
		// Money input and output are each checked against their own Config flag here and also
		// against the shared user setting below. Each stays usable only when both allow it.
		if (!Config.SHOW_MONEY_INPUT_BUTTON) {
			ButtonsUtil.disableButton(controlMoneyInputButton);		
		}

		if (!Config.SHOW_MONEY_OUTPUT_BUTTON) {
			ButtonsUtil.disableButton(controlMoneyOutputButton);		
		}

		// A single user setting governs both money buttons together.
		if (!loggedUser.getUserSetting(Constants.USER_SETTINGS_ARRAY_MONEY_INPUT_OUTPUT_INDEX)) {
			ButtonsUtil.disableButton(controlMoneyInputButton);
			ButtonsUtil.disableButton(controlMoneyOutputButton);		
		}

		// The office user setting gates the office button here and, further down, the Z results
		// button.
		if (!loggedUser.getUserSetting(Constants.USER_SETTINGS_OFFICE_INDEX)) {			
			ButtonsUtil.disableButton(controlOfficeButton);		
		}
		
	    // Settings stays enabled only for a login exactly equal to "admin"; equals is
	    // case-sensitive, so a login such as "Admin" gets it disabled.
	    if (!loggedUser.getLogin().equals("admin")) {
	    	ButtonsUtil.disableButton(controlSettingsButton);		
	    }

		// Z results therefore stays usable only when both Config.SHOW_ZRESULTS_BUTTON and the
		// office setting allow it.
		if (!loggedUser.getUserSetting(Constants.USER_SETTINGS_OFFICE_INDEX)) {			
			ButtonsUtil.disableButton(controlZResultsButton);		
		}
	}	

}
