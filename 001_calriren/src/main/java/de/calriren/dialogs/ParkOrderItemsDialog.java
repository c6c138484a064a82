/*
 * Builds a small dialog for choosing a stored parking session: a message, a session combo and
 * OK/Cancel buttons. All four sit in one four-row GridLayout panel that fills the single
 * GridBagLayout cell. The combo is filled from ParkingSessionsModul.getAllParkingSessions, and
 * each entry is a ComboBoxItem pairing a session id with a label. That label carries the session's
 * order count when the count is above zero. Both buttons use
 * ParkOrderItemsDialogControlButtonsListener, bound to the activity and this dialog and keyed by
 * action command.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.bean.ComboBoxItem;
import de.calriren.bean.ParkingSession;
import de.calriren.config.Constants;
import de.calriren.listener.ParkOrderItemsDialogControlButtonsListener;
import de.calriren.modul.CompositeOrderItemModul;
import de.calriren.modul.ParkingSessionsModul;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ParkOrderItemsDialog extends BaseDialog {

	// Alert Dialog
	public JLabel messageBox;
	public JButton cancelOKButton;
	public JButton cancelNoButton;
	/**
	 * Raw JComboBox holding ComboBoxItem objects rather than strings, so each selected entry
	 * carries its session id alongside its label.
	 */
	public JComboBox sessionList;

	private MainActivity activity;

	GridBagLayout gridbag = new GridBagLayout();

	/**
	 * The activity is stored first because initialize passes it to both button listeners.
	 */
	public ParkOrderItemsDialog(MainActivity activity) {

		this.activity = activity;
		initialize();
	}

	public void initialize() {
		setTitle(RStrings.app_name);

		setWindowSizeAndPosition(800, 400);

		// Set background Color of the Screen
		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);

		// Place all components with a grid bag layout
		getContentPane().setLayout(gridbag);

		// Container constraints for layout
		GridBagConstraints c = new GridBagConstraints();

		// Four equal rows with 10-pixel gaps, filled in add order: message, combo, OK, Cancel.
		// GridLayout still gives a hidden component its slot, so an empty session list leaves a
		// blank row between the message and OK.
		JPanel buttonsPanel = new JPanel(new GridLayout(4, 1, 10, 10));
		buttonsPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);

		// Text from the dialog
		messageBox = new JLabel(RStrings.park_order_items_name);
		messageBox.setFont(new Font("Arial", Font.PLAIN,
				Constants.MESSAGE_TEXT_SIZE));
		messageBox.setHorizontalAlignment(SwingConstants.CENTER);
		buttonsPanel.add(messageBox);
		

		// Combo box
		sessionList = new JComboBox();
		sessionList.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		buttonsPanel.add(sessionList);

		// OK button
		cancelOKButton = new JButton(RStrings.button_ok_name);
		cancelOKButton.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		cancelOKButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelOKButton.setForeground(Color.WHITE);
		buttonsPanel.add(cancelOKButton);

		// Cancel button
		cancelNoButton = new JButton(RStrings.button_cancel_name);
		cancelNoButton.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		cancelNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelNoButton.setForeground(Color.RED);
		buttonsPanel.add(cancelNoButton);

		c.weightx = 1;
		c.weighty = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.PAGE_START;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(buttonsPanel, c);
		getContentPane().add(buttonsPanel);

		// Set listeners
		cancelNoButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		cancelNoButton
				.addActionListener(new ParkOrderItemsDialogControlButtonsListener(
						activity, this));

		cancelOKButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		cancelOKButton.addActionListener(new ParkOrderItemsDialogControlButtonsListener(activity, this));

		// Show session List
		showSessionsList();
	}
	
	/**
	 * With a null or empty session list, the combo is disabled and hidden and nothing is added.
	 * Otherwise each non-null session becomes one entry. Null sessions are skipped, so combo
	 * indices can drift from list indices. Example: a session named "Table 4" with 2 ordered items
	 * shows as "Table 4 " followed by HACK_MARK and "2"; with 0 items the name is shown unchanged.
	 * Existing items are not removed first.
	 */
	public void showSessionsList() {
		ArrayList<ParkingSession> parkingSessionsList = ParkingSessionsModul.getAllParkingSessions();
		if (parkingSessionsList == null || parkingSessionsList.size() == 0) {
			sessionList.setEnabled(false);
			sessionList.setVisible(false);
			return;
		}

		// Hole die Anzahl der bestellten Items für jede gespeicherte Sitzung
		int[] sessionOrderCounts = CompositeOrderItemModul.getCompositeOrdersCountSessionsArray(parkingSessionsList);
		for (int i = 0; i < parkingSessionsList.size(); i++) {
			ParkingSession item = parkingSessionsList.get(i);
			if (item != null) {
				String itemName = item.getParkingSessionName();
				if (sessionOrderCounts[i] > 0)
					itemName = itemName + " "+ Constants.HACK_MARK + sessionOrderCounts[i];
				ComboBoxItem newComboItem = new ComboBoxItem(
						item.getParkingSessionId(), itemName);
				sessionList.addItem(newComboItem);
			}
		}
	}
}
