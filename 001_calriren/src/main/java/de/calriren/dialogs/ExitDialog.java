/*
 * Asks the user to confirm leaving, with a centered message above OK and cancel buttons in a
 * single-column panel that fills the window. Each button reports to its own
 * ExitDialogButtonsListener, bound to the owning BaseActivity and to this dialog. The action
 * commands set on the buttons tell the two apart.
 */
package de.calriren.dialogs;

import de.calriren.BaseActivity;
import de.calriren.config.Constants;
import de.calriren.listener.ExitDialogButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;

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

public class ExitDialog extends BaseDialog {

	public JFrame formView;
	public  JLabel messageBox;
	public JButton cancelOKButton;
	public JButton cancelNoButton;
	private BaseActivity activity;
	
	GridBagLayout gridbag = new GridBagLayout();

	public ExitDialog(BaseActivity activity) {
		this.activity = activity;
		initialize();
	}

	public void initialize() {
		setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, 600);

		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		getContentPane().setLayout(gridbag);

		GridBagConstraints c = new GridBagConstraints();		

		// Three rows with 10 px gaps: message, OK, cancel. Here OK sits above cancel, the reverse
		// of the order in the EAN product list dialog.
		JPanel buttonsPanel = new JPanel(new GridLayout(3, 1, 10, 10));
		buttonsPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		
		// add message
		messageBox = new JLabel(RStrings.exit_name);
		messageBox.setHorizontalAlignment(SwingConstants.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
		messageBox.setBackground(Color.WHITE);
		buttonsPanel.add(messageBox);		

		cancelOKButton = new JButton(RStrings.button_ok_name);
		cancelOKButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		cancelOKButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelOKButton.setForeground(Color.WHITE);
		buttonsPanel.add(cancelOKButton);		

		cancelNoButton = new JButton(RStrings.button_cancel_name);
		cancelNoButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		cancelNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelNoButton.setForeground(Color.RED);
		buttonsPanel.add(cancelNoButton);		

		
		// One full-weight cell with fill BOTH and 10 px insets, so the panel stretches over the
		// whole content pane.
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

		
		// Each button gets a separate listener object, and the command string set on the button is
		// what distinguishes cancel from OK when a click arrives.
		cancelNoButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		cancelNoButton.addActionListener(new ExitDialogButtonsListener(activity, this));

		cancelOKButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		cancelOKButton.addActionListener(new ExitDialogButtonsListener(activity, this));

	}

}
