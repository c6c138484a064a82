/*
 * Collects a software activation code. It shows a read-only field holding
 * DevicesUtil.getSystemKey() and an editable field pre-filled from
 * CheckModul.getSoftwareLizenzKey(). These are followed by an optional on-screen keyboard and OK
 * and Cancel buttons. initialize() places everything in one GridBagLayout column and ends with
 * showControlButtons(), which hands both buttons to LizenzDialogButtonsListener instances that
 * receive only this dialog. Those listeners tell the buttons apart by action command and can reach
 * the public code fields through the dialog reference.
 */
package de.calriren.dialogs;

import de.calriren.config.Constants;
import de.calriren.listener.LizenzDialogButtonsListener;
import de.calriren.modul.CheckModul;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.DevicesUtil;
import de.calriren.util.OnScreanKeyboardUtil;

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
import javax.swing.JTextField;

public class LocalLizenzDialog extends BaseDialog {

	private static final long serialVersionUID = 1L;
	
	public JFrame formView;

	public JLabel messageBox;
	/**
	 * Set from the constructor argument, and false for the no-argument constructor. Nothing in
	 * this class reads it.
	 */
	public boolean exitByClose;
	public JButton okButton;
	public JButton noButton;
	public JLabel programCodeLabel;
	public JLabel aktivierungsCodeLabel;
	public JTextField programCode;
	public JTextField aktivierungsCode;
	
	GridBagLayout gridbag = new GridBagLayout();

	/**
	 * Kept as a field. It is built and registered with the layout in every case, but added to the
	 * content pane only when the keyboard is enabled.
	 */
	JPanel onScreanPanel;
	
	public LocalLizenzDialog() {
		exitByClose = false;
		initialize();
	}

	public LocalLizenzDialog(boolean exitByCloseFlag) {
		exitByClose = exitByCloseFlag;
		initialize();
	}

	public void initialize() {
		setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, 600);

		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		getContentPane().setLayout(gridbag);

		// Put the initial message in the top of the dialog
		GridBagConstraints c = new GridBagConstraints();
		
		// The title text uses the same string resource as the license button in LizenzDialog.
		messageBox = new JLabel(RStrings.lizenz_dialog_lizenz_button_name);
		messageBox.setHorizontalAlignment(JLabel.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		// set constraints
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.PAGE_START;
		c.fill = GridBagConstraints.HORIZONTAL;
		// add to layout
		gridbag.setConstraints(messageBox, c);
		getContentPane().add(messageBox);
		
		// Input program Code
		JPanel programCodePanel = new JPanel(new GridLayout(2,1));
		programCodePanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		programCodeLabel = new JLabel(RStrings.lizenz_dialog_system_key_label);
		programCodeLabel.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		programCodePanel.add(programCodeLabel);
		
		// Pre-filled with the device's system key and made non-editable, so the user can read or
		// select the value but not change it.
		programCode = new JTextField(DevicesUtil.getSystemKey());
		programCode.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		programCode.setColumns(20);
		programCode.setEditable(false);
		programCodePanel.add(programCode);
		
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(10,10,10,10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		// add to layout
		gridbag.setConstraints(programCodePanel, c);
		getContentPane().add(programCodePanel);

		// Input Aktivierungs Code
		JPanel aktivierungsCodePanel = new JPanel(new GridLayout(2,1));
		aktivierungsCodePanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		aktivierungsCodeLabel = new JLabel(RStrings.lizenz_dialog_lizenz_code_label);
		aktivierungsCodeLabel.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		aktivierungsCodePanel.add(aktivierungsCodeLabel);
		
		// Stays editable and starts with whatever CheckModul.getSoftwareLizenzKey() returns, so
		// the user can keep or overwrite that value.
		aktivierungsCode = new JTextField(CheckModul.getSoftwareLizenzKey());
		aktivierungsCode.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		aktivierungsCode.setColumns(20);
		aktivierungsCodePanel.add(aktivierungsCode);
		
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 2;
		c.insets = new Insets(10,10,10,10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		// add to layout
		gridbag.setConstraints(aktivierungsCodePanel, c);
		getContentPane().add(aktivierungsCodePanel);

		onScreanPanel = OnScreanKeyboardUtil.getKeyboardPanelHorizontal();
		
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		// The keyboard spans rows 3 to 6 with fill BOTH. Row 7 is left unused and OK follows at
		// row 8, Cancel at row 9, whether or not the keyboard is added.
		c.gridheight = 4;
		c.gridx = 0;
		c.gridy = 3;
		c.insets = new Insets(10,10,10,10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		//	addto layout
		gridbag.setConstraints(onScreanPanel, c);
		
		// Constraints were registered above regardless, so toggling this flag changes only whether
		// the panel is visible in the grid.
		if (Constants.USE_ONSCREAN_KEYBOARD)
			getContentPane().add(onScreanPanel);
		
		// Add ok button to the dialog. Set the action
		// command and listeners
		okButton = new JButton(RStrings.button_ok_name);
		okButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		okButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		okButton.setForeground(Color.WHITE);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 8;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(10, 10, 10, 10);
		gridbag.setConstraints(okButton, c);
		getContentPane().add(okButton);

		// Add NO button to the dialog.
		noButton = new JButton(RStrings.button_cancel_name);
		noButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		noButton.setForeground(Color.RED);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 9;
		c.insets = new Insets(10,10,10,10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(noButton, c);
		getContentPane().add(noButton);

		// Must run after both buttons exist, because it dereferences okButton and noButton.
		showControlButtons();
	}

	// Add action listeners to ok and no button
	public void showControlButtons() {
		String unit = RStrings.unit_percent;
		okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		// Each button gets its own listener instance. OK and Cancel are distinguished only by the
		// action command set just before.
		okButton.addActionListener(new LizenzDialogButtonsListener(this));
		noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		noButton.addActionListener(new LizenzDialogButtonsListener(this));
	}

}
