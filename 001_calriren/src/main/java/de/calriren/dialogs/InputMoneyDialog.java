/*
 * Builds a form for entering a cash amount and a comment. It stacks a title, an amount field, a
 * comment area, an optional on-screen keyboard, and OK and Cancel buttons in one GridBagLayout
 * column. The constructor stores the MainActivity and runs initialize(), which lays out every
 * component and ends by wiring the buttons. Both buttons use the InputMoneyDialogButtonsListener
 * class and are told apart by their action commands. Each listener receives the activity and this
 * dialog, whose public fields hold the typed amount and comment.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.config.Constants;
import de.calriren.listener.InputMoneyDialogButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.OnScreanKeyboardUtil;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class InputMoneyDialog extends BaseDialog {

	public JLabel messageBox;
	public JButton okButton;
	public JButton noButton;
	public MainActivity activity;
	public JTextField inputCashMoney;
	public JTextArea inputCashComment;
	
	GridBagLayout gridbag = new GridBagLayout();

	public InputMoneyDialog(MainActivity activity) {
		this.activity = activity;
		initialize();
	}

	public void initialize() {
		setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, 600);
		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		getContentPane().setLayout(gridbag);

		// Put the initial message in the top of the dialog
		GridBagConstraints c = new GridBagConstraints();
		
		messageBox = new JLabel(RStrings.inputmoney_title_name);
		messageBox.setHorizontalAlignment(JLabel.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		// set constraints
		c.weightx = 1.0;
		// One GridBagConstraints object is reused for every component.
		// GridBagLayout.setConstraints stores a copy, so later edits to c do not move components
		// already registered. Fields that are not reset carry over to the next component.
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
		
		// Input CASH
		JPanel inputCashPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		inputCashPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		JLabel inputCashMoneyLabel = new JLabel(RStrings.inputmoney_cash_hint);
		inputCashMoneyLabel.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		inputCashPanel.add(inputCashMoneyLabel);
		
		inputCashMoney = new JTextField();
		inputCashMoney.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		inputCashMoney.setColumns(10);
		inputCashPanel.add(inputCashMoney);
		
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 1;
		// From here on, every component gets a 10-pixel margin on all sides. The title above was
		// registered earlier and keeps the default zero insets.
		c.insets = new Insets(10,10,10,10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		// add to layout
		gridbag.setConstraints(inputCashPanel, c);
		getContentPane().add(inputCashPanel);
		
		// Focus is requested later on the event thread, after construction has finished and the
		// dialog can be displayed, so typing goes straight into the amount field.
		EventQueue.invokeLater(new Runnable() {
		    @Override
			public void run() {
		        inputCashMoney.grabFocus();
		        inputCashMoney.requestFocus();
		    }
		});
		
		
		inputCashComment = new JTextArea();
		inputCashComment.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		inputCashComment.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		// Spans rows 2 to 4 with fill BOTH, so the comment area grows in both directions. The
		// keyboard therefore starts at row 5.
		c.gridheight = 3;
		c.gridx = 0;
		c.gridy = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets(10,10,10,10);
		gridbag.setConstraints(inputCashComment, c);
		getContentPane().add(inputCashComment);
		inputCashComment.setColumns(10);
		inputCashComment.setRows(3);
		
		// The keyboard panel is always created and its constraints registered. It is only added
		// when Constants.USE_ONSCREAN_KEYBOARD is true, and its rows 5 to 8 are the same either
		// way.
		JPanel onScreanPanel = OnScreanKeyboardUtil.getKeyboardPanelHorizontal();
		//	set constraints
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 4;
		c.gridx = 0;
		c.gridy = 5;
		c.insets = new Insets(10,10,10,10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		//	addto layout
		gridbag.setConstraints(onScreanPanel, c);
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
		// Row 10 comes after the keyboard's rows 5 to 8, leaving row 9 unused. OK sits above
		// Cancel at row 11 whatever the keyboard flag is.
		c.gridy = 10;
		c.insets = new Insets(10,10,10,10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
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
		c.gridy = 11;
		c.insets = new Insets(10,10,10,10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(noButton, c);
		getContentPane().add(noButton);

		// Must run after both buttons are constructed, because it dereferences okButton and
		// noButton.
		showControlButtons();
	}

	// Add action listeners to ok and no button
	private void showControlButtons() {
		// Each button gets its own listener instance. The action command is what lets the shared
		// listener class tell OK from Cancel.
		okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		okButton.addActionListener(new InputMoneyDialogButtonsListener(activity,this));
		noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		noButton.addActionListener(new InputMoneyDialogButtonsListener(activity,this));
	}

}
