/*
 * Builds a form for taking cash out: a title, an amount field, a bordered comment area, an
 * optional on-screen keyboard and OK/Cancel buttons, stacked in one GridBagLayout column. Keyboard
 * focus is put on the amount field by a task queued on the AWT event queue rather than set
 * directly during construction. Each button gets its own OutputMoneyDialogButtonsListener, which
 * is bound to the activity and this dialog and tells the buttons apart by their action commands.
 * The amount field and comment area are public, so whatever holds the dialog can read what was
 * typed.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.config.Constants;
import de.calriren.listener.OutputMoneyDialogButtonsListener;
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
import javax.swing.SwingConstants;

public class OutputMoneyDialog extends BaseDialog {

	public JLabel messageBox;
	public JButton okButton;
	public JButton noButton;
	public MainActivity activity;
	public JTextField outputCashMoney;
	public JTextArea outputCashComment;
	
	
	/**
	 * All constraints are registered on this one layout instance before each component is added to
	 * the content pane.
	 */
	GridBagLayout gridbag = new GridBagLayout();

	/**
	 * The activity has to be stored before initialize, because showControlButtons hands it to the
	 * listeners at the end of initialize.
	 */
	public OutputMoneyDialog(MainActivity activity) {

		this.activity = activity;
		initialize();
	}

	/**
	 * The rows run as follows: title at gridy 0, amount panel at 1, comment area over 2 to 4
	 * (gridheight 3), keyboard over 5 to 8, OK at 10 and Cancel at 11. Row 9 is empty and
	 * collapses. The single constraints object is overwritten field by field for each component;
	 * the layout keeps its own copy at each setConstraints call.
	 */
	public void initialize() {
		setTitle(RStrings.app_name);

		setWindowSizeAndPosition(800, 600);

		// Set background Color of the Screen
		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);

		// Place all components with a grid bag layout
		getContentPane().setLayout(gridbag);

		// Container constraints for layout
		GridBagConstraints c = new GridBagConstraints();

		messageBox = new JLabel(RStrings.outputmoney_title_name);
		messageBox.setHorizontalAlignment(SwingConstants.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		c.weightx = 1;
		c.weighty = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.PAGE_START;
		c.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(messageBox, c);
		getContentPane().add(messageBox);

		// Cash money panel
		JPanel outputCashPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		outputCashPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);

		// Label cash money
		JLabel outputCashMoneyLabel = new JLabel(
				RStrings.outputmoney_cash_hint);
		outputCashMoneyLabel.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		outputCashPanel.add(outputCashMoneyLabel);

		// Text field for cash money
		outputCashMoney = new JTextField();
		outputCashMoney.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		outputCashMoney.setColumns(10);
		outputCashPanel.add(outputCashMoney);

		c.weightx = 1;
		c.weighty = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(outputCashPanel, c);
		getContentPane().add(outputCashPanel);
		
		// The focus request is deferred to a later event-queue turn because a component that is
		// not yet displayable ignores focus requests, and during construction the dialog has not
		// been shown. The request is made after any events already queued.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// Set cursor focus on this field
				outputCashMoney.grabFocus();
				outputCashMoney.requestFocus();
			}
		});
		
		// Comment panel
		outputCashComment = new JTextArea();
		outputCashComment.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		// With no scroll pane around it, the line border is the only thing marking the edges of
		// the comment area against the dialog background.
		outputCashComment.setBorder(BorderFactory.createLineBorder(Color.BLACK));

		c.weightx = 1;
		c.weighty = 1;
		c.gridwidth = 1;
		c.gridheight = 3;
		c.gridx = 0;
		c.gridy = 2;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(outputCashComment, c);
		getContentPane().add(outputCashComment);
		// Columns and rows only change the area's preferred size, which the layout reads when it
		// lays out the dialog, so setting them after add still takes effect; with 3 rows, Enter
		// can still add lines beyond that height.
		outputCashComment.setColumns(10);
		outputCashComment.setRows(3);

		// Build the on screan keyboard and set it to the form
		JPanel onScreanPanel = OnScreanKeyboardUtil.getKeyboardPanelHorizontal();
	
		c.weightx = 1;
		c.weighty = 1;
		c.gridwidth = 1;
		c.gridheight = 4;
		c.gridx = 0;
		c.gridy = 5;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(onScreanPanel, c);
		if (Constants.USE_ONSCREAN_KEYBOARD)
			getContentPane().add(onScreanPanel);

		// OK Button
		okButton = new JButton(RStrings.button_ok_name);
		okButton.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		okButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		okButton.setForeground(Color.WHITE);
		c.weightx = 1;
		c.weighty = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 10;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(okButton, c);
		getContentPane().add(okButton);

		// No Button
		noButton = new JButton(RStrings.button_cancel_name);
		noButton.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		noButton.setForeground(Color.RED);
		c.weightx = 1;
		c.weighty = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 11;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(noButton, c);
		getContentPane().add(noButton);

		// Set listeners
		showControlButtons();
	}
	
	
	/**
	 * Called once from initialize after both buttons exist; a second call would attach duplicate
	 * listeners and handle each click twice.
	 */
	private void showControlButtons() {
		okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		okButton.addActionListener(new OutputMoneyDialogButtonsListener(activity, this));
		noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		noButton.addActionListener(new OutputMoneyDialogButtonsListener(activity, this));
	}
	

}
