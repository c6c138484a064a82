/*
 * Shows a license notice with two choices. One button opens a page on the configured server in the
 * system browser and then ends the program; the other ends the program at once. initialize()
 * stacks the message label and both buttons in a GridBagLayout column, then calls
 * showControlButtons(). That method attaches anonymous listeners instead of a shared listener
 * class.
 */
package de.calriren.dialogs;

import de.calriren.config.Constants;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;

import java.awt.Color;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class LizenzDialog extends BaseDialog {

	public JFrame formView;

	public JLabel messageBox;

	/**
	 * Set from the constructor argument, and false for the no-argument constructor. Nothing in
	 * this class reads it.
	 */
	public boolean exitByClose;
	public JButton okButton;
	public JButton noButton;
	
	GridBagLayout gridbag = new GridBagLayout();

	public LizenzDialog() {
		exitByClose = false;
		initialize();
	}

	public LizenzDialog(boolean exitByCloseFlag) {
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
		
		messageBox = new JLabel(RStrings.lizenz_dialog_lizenz_message_box_text);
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
		// Fill BOTH lets the message label take the whole width and height of its cell.
		c.fill = GridBagConstraints.BOTH;
		// add to layout
		gridbag.setConstraints(messageBox, c);
		getContentPane().add(messageBox);
		
		// Add ok button to the dialog. Set the action
		// command and listeners
		okButton = new JButton(RStrings.lizenz_dialog_lizenz_button_name);
		okButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		okButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		okButton.setForeground(Color.WHITE);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(10, 10, 10, 10);
		gridbag.setConstraints(okButton, c);
		getContentPane().add(okButton);

		// Add NO button to the dialog.
		noButton = new JButton(RStrings.button_exit_name);
		noButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		noButton.setForeground(Color.RED);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 2;
		c.insets = new Insets(10,10,10,10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(noButton, c);
		getContentPane().add(noButton);

		showControlButtons();
	}

	// Add action listeners to ok and no button
	public void showControlButtons() {
		String unit = RStrings.unit_percent;
		okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		okButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				toOfficeActivity();
			}
		});
		noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		noButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Exits with status 1 straight away, without closing the dialog first.
				System.exit(1);
			}
		});
	}

	/**
	 * Builds the address from Constants.SERVER_IP plus a fixed port and passes it to
	 * Desktop.browse. The program exits with status 1 only if browsing did not throw. Any
	 * exception, such as Desktop being unsupported or a malformed address, is caught and ignored,
	 * and the dialog stays open.
	 */
	private void toOfficeActivity() {
		try {
			Desktop.getDesktop().browse(
					new URL("http://" + Constants.SERVER_IP + ":8001").toURI());
			System.exit(1);
		} catch (Exception e) {
		}
	}
}
