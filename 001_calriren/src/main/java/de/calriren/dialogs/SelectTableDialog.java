/*
 * Shows every parking session as a button in a grid, sorted, with a cancel button below. The
 * constructor loads all sessions through ParkingSessionsModul before calling initialize.
 * Initialize sorts that list, fetches per-session order counts for it, and builds one button per
 * session. The label gets a marker and count when orders exist, and the action command carries the
 * session id. No OK button exists; a choice is made by pressing a session button, and each button
 * has its own SelectTableDialogButtonsListener built from the activity and this dialog.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.bean.ParkingSession;
import de.calriren.config.Constants;
import de.calriren.listener.SelectTableDialogButtonsListener;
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
import java.util.Collections;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SelectTableDialog extends BaseDialog {

	public JFrame formView;
	public JLabel messageBox;
	public MainActivity activity;
	
	/**
	 * Only initialized to an empty string; this class never reads or changes it.
	 */
	public String selectedSupplements ="";
	
	public JButton noButton;
	
	private ArrayList<ParkingSession> tablesList = new ArrayList<ParkingSession>();

	GridBagLayout gridbag = new GridBagLayout();

	////////////////////////////////////////////////////////

	public SelectTableDialog(MainActivity activity) {

		this.activity = activity;
		
		// Loaded before initialize, which sorts and sizes everything from this list.
		tablesList = ParkingSessionsModul.getAllParkingSessions();
		
		initialize();
	}

	public void initialize() {

		setTitle(RStrings.app_name);
		// Uses the full display width and the display height minus 50 pixels.
		setWindowSizeAndPosition(Constants.DISPLAY_WIDTH, Constants.DISPLAY_HIGHT - 50);

		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);

		getContentPane().setLayout(gridbag);
		GridBagConstraints c = new GridBagConstraints();

		messageBox = new JLabel(RStrings.select_table_dialog_title_name);
		messageBox.setHorizontalAlignment(SwingConstants.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN,Constants.BUTTON_BIG_FONT_SIZE));
		messageBox.setBackground(Color.ORANGE);
 
		c.weightx = 1.0;
		c.weighty = 0.05;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.PAGE_START;

		c.fill = GridBagConstraints.HORIZONTAL;

		gridbag.setConstraints(messageBox, c);
		getContentPane().add(messageBox);

		/* sort tables */
		
		Collections.sort(tablesList);
		
		// By this point the list has been sorted in place by the natural ordering of
		// ParkingSession, so button order follows that ordering.
		int tablesCount = tablesList.size();
		int columnCount = 10;
		int rows = (int) Math.ceil(tablesCount / columnCount);
		
		JButton[] tablesButtons = new JButton[tablesCount];
		
		JPanel supplementsPanel = new JPanel(new GridLayout(columnCount, rows,10,10));
		supplementsPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);

		// Fetched after sorting and from the same list, and sessionOrderCounts[i] is read as the
		// count for tablesList.get(i). Moving the sort below this call would pair labels with the
		// wrong counts.
		int[] sessionOrderCounts = CompositeOrderItemModul.getCompositeOrdersCountSessionsArray(tablesList);
		
		for (int i = 0; i < tablesCount; i++) {
			
			ParkingSession item = tablesList.get(i);
			
			if (item != null) {
				String itemName = item.getParkingSessionName();
				// With 3 orders the label becomes the name, a space, the marker and "3"; with 0
				// the name stands alone.
				if(sessionOrderCounts[i]>0){
					itemName += " " + Constants.HACK_MARK + sessionOrderCounts[i]; //session is not empty
				}
				
				tablesButtons[i] = new JButton(itemName);
				tablesButtons[i].setFont(new Font("Arial", Font.PLAIN , Constants.CATEGORIE_BUTTON_FONT_SIZE));
				Color backgroupColor = RColors.CONTROL_BUTTON_COLOR;
				Color foregroundColor = Color.WHITE;
				
				// Only the text color comes from the session; the background is always the control
				// color. A color string that fails to decode, or is null, leaves the text white.
				try {
					foregroundColor = Color.decode(item.getParkingSessionColor());
				} catch (Exception e) {
					
				}
				
				tablesButtons[i].setBackground(backgroupColor);
				tablesButtons[i].setForeground(foregroundColor);
				
				// Encodes the session id into the command, e.g. id 12 gives the tag followed by
				// "12".
				tablesButtons[i].setActionCommand(Constants.SELECT_PARKINGSESSION_BOTTON_BY_ID_TAG + item.getParkingSessionId());
				tablesButtons[i].addActionListener(new SelectTableDialogButtonsListener(activity, this));

				supplementsPanel.add(tablesButtons[i]);
			}
		}		
		
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		// The panel spans tablesCount rows from row 1. With 12 sessions it covers rows 1 to 12,
		// and cancel lands at row 13.
		c.gridheight = tablesCount;
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;

		gridbag.setConstraints(supplementsPanel, c);
		getContentPane().add(supplementsPanel);

		noButton = new JButton(RStrings.button_cancel_name);
		noButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		noButton.setForeground(Color.RED);
 
		c.weightx = 1.0;
		c.weighty = 0.25;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 1 + tablesCount;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;

		gridbag.setConstraints(noButton, c);
		getContentPane().add(noButton);
		

/////////////////////////////////////////Controlls//////////////////////////////////////////////////////////
		
		showControlButtons();

	}

	public void showControlButtons() {

		// Only cancel is wired here; the session buttons already received their listeners while
		// they were built.
		noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		noButton.addActionListener(new SelectTableDialogButtonsListener(activity, this));

	}
	
}
