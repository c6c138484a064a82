package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.modul.CustomerDisplayModul;
import de.calriren.modul.OrderItemsModul;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Confirmation dialog that discards the current order when OK is pressed.
 */
public class CancelDialog extends BaseDialog {

	// Graphics Vars:
	public  JLabel messageBox;
	public  JButton cancelOKButton;
	public  JButton cancelNoButton;
	private MainActivity activity;
	GridBagLayout gridbag = new GridBagLayout();

	public CancelDialog(MainActivity activity) {

		this.activity = activity;
		
		initialize();
	}	

	/**
	 * Initialize the contents of the frame.
	 */
	public void initialize() {
		
		// BaseDialog Size And Position:
		setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, 400);
		
		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		getContentPane().setLayout(gridbag);
		
		//Setup the constraints for the layout.
		GridBagConstraints c = new GridBagConstraints();

		// Three rows: the message, then OK, then cancel. The order of add() calls sets the rows.
		JPanel buttonsPanel = new JPanel(new GridLayout(3,1,10,10));
		buttonsPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		
		// MessageWindow Label
		messageBox = new JLabel(RStrings.cancel_name);
		messageBox.setHorizontalAlignment(SwingConstants.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
		messageBox.setBackground(Color.WHITE);
		buttonsPanel.add(messageBox);
		
		// Custom button yes text
		cancelOKButton = new JButton(RStrings.button_ok_name);
		cancelOKButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		cancelOKButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelOKButton.setForeground(Color.WHITE);
		buttonsPanel.add(cancelOKButton);
		
		// Custom button cancel no text
		cancelNoButton = new JButton(RStrings.button_cancel_name);
		cancelNoButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		cancelNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelNoButton.setForeground(Color.RED);
		buttonsPanel.add(cancelNoButton);
		
		//Add the buttonPanel.
        c.weightx = 1.0;
        c.weighty = 1.0;	//request any extra vertical space
        c.gridwidth = 1;
        c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.PAGE_START;
		c.fill = GridBagConstraints.BOTH;
		// The panel is the only cell. With weight 1 and fill BOTH it takes the whole dialog except
		// the 10px insets.
		gridbag.setConstraints(buttonsPanel, c);
		getContentPane().add(buttonsPanel);
		
		// add default control buttons:
		showControlButtons();
	}	

	private void showControlButtons() {
		
		// Cancel Button:
		cancelNoButton.addActionListener(new ActionListener() {
			// "No" only closes the dialog and leaves the order untouched.
			@Override
			public void actionPerformed(ActionEvent e) {
				
				// Close Dialog:
				dismiss(activity);
			}
		});
		
		// Ok
		cancelOKButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {

				// The cancellation finishes before the dialog is hidden. dismiss(activity) then
				// returns focus to the main form.
				doCancel();
				
				// Close Dialog:
				dismiss(activity);
			}
		});
	}

	/**
	 * Removes the order from the database, the list view and orderItemsList, resets the customer
	 * display and total, then refreshes the order and session views.
	 */
	private void doCancel() {

		// delete OrderItems in FormValues temp File
		activity.formValues.initTempValues();

		// delete all old OrderItems from DBase
		OrderItemsModul.removeAllOrderItems(activity);

		// delete OrderItems in ProList-Control and delete OrderItems in List
		activity.orderListContentView.setModel(new DefaultListModel<>());
		// The view's model and orderItemsList are separate lists, so both must be emptied.
		activity.orderItemsList.clear();
		
		// Reset form values
		activity.formValues.initTempValues();
		
		// Second Customer Display Info
		CustomerDisplayModul.printCustomerDisplayMessage(Config.CUSTOMER_DISPLAY_START_MESSAGE);

		// delete all old OrderItems from messageBoxTotalInfo
		activity.messageBoxTotalInfo.setText("");

		// show OrderItemsList after Canseld
		activity.showOrderListView();

		// update Main Menu Sessions List
		activity.showSessionsList();
		
	}
}
