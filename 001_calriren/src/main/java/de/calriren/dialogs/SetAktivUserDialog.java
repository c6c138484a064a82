/*
 * Lets the user pick one of the currently logged-in users, end their own session, or cancel. The
 * list of logged users is fetched from UsersModul when the dialog object is created. initialize
 * turns each non-null entry into a button inside a two-row panel, then stacks title, user panel,
 * end-session button and cancel button in one GridBagLayout column. Every button gets its own
 * SetAktivUserDialogButtonsListener bound to the MainActivity and this dialog, and only the action
 * command tells the buttons apart. The activity's session must already hold a logged user, because
 * showControlButtons reads its id.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.bean.User;
import de.calriren.config.Constants;
import de.calriren.listener.SetAktivUserDialogButtonsListener;
import de.calriren.modul.UsersModul;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * 
 * Set User from User List. All Users, which are logged at this moment in this table.
 *
 */
public class SetAktivUserDialog extends BaseDialog {

	public JFrame formView;
	public JLabel  messageBox;
	public MainActivity activity;

    public JButton selfEndSessionButton;
	public JButton noButton;

	
	/**
	 * Field initializers run before the constructor body, so this query happens once per dialog
	 * instance, before initialize reads the list.
	 */
	private ArrayList<User> loggedUserList = UsersModul.getAllUsersByStatus(User.STATUS_LOGGED_USER);
	
    GridBagLayout gridbag = new GridBagLayout();
	
	/**
	 * Constructor
	 */
	public SetAktivUserDialog(MainActivity mainActivity) {
		
	    this.activity = mainActivity;	
		initialize();
		
	}
		
	/**
	 * Initialize the contents of the frame.
	 */
	public void initialize() {
		
    	setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, 600);
		this.getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		
        getContentPane().setLayout(this.gridbag);

		// Tracks the GridBag row: 0 for the title, then 1 for the user panel.
		int rowIndex = 0;
        // One constraints object is reused for all four components; each block sets every field it
        // relies on again before setConstraints. The title is placed before any insets are set, so
        // it has none.
        GridBagConstraints c = new GridBagConstraints();
		
        messageBox = new JLabel(RStrings.set_aktive_user_dialog_title_name);
		messageBox.setHorizontalAlignment(SwingConstants.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		messageBox.setBackground(Color.ORANGE);
		 
		c.weightx = 1.0;
        // The small weight keeps the title row from taking much of the extra height; the panel's
        // 1.0 gets most of it.
        c.weighty = 0.05;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = rowIndex;	
        c.anchor = GridBagConstraints.PAGE_START;
        c.fill = GridBagConstraints.HORIZONTAL;
        
        gridbag.setConstraints(messageBox, c);
		this.getContentPane().add(messageBox);
		 
		// - Build the Aktive users Panel,
		// - Dynamic size depends from the number aktive Users,
		// - max. 2 row, and hight of row depends from complete rows count	
		int usersCount = loggedUserList.size();
		int rows = (int) Math.ceil(usersCount / 2);;
						
		// Slots stay null for null list entries, and those users get no button.
		JButton[] usersButtons = new JButton[usersCount];
		// Because the row count 2 is non-zero, GridLayout ignores the second argument and derives
		// the columns from the number of added buttons. For example, 5 buttons give 3 columns, and
		// the last cell stays empty.
		JPanel aktiveUsersPanel = new JPanel(new GridLayout(2, rows, 10, 10));
		aktiveUsersPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
	
		for (int i=0; i<usersCount; i++) {
				
			User item = loggedUserList.get(i);
			if (item !=null) {
				usersButtons[i] = new JButton(item.getName());
				usersButtons[i].setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
				usersButtons[i].setBackground(RColors.CONTROL_BUTTON_COLOR);
				usersButtons[i].setForeground(Color.WHITE);
				// The command is the OK tag followed by the user's id, so each user button carries
				// a distinct command.
				usersButtons[i].setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG + item.getId());
				usersButtons[i].addActionListener(new SetAktivUserDialogButtonsListener(activity, this));
				aktiveUsersPanel.add(usersButtons[i]);
			}
  	
		}
		
		rowIndex++;

		c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        // The panel spans one grid row per user, so the components below start after it. With no
        // logged users this value is 0, which equals GridBagConstraints.REMAINDER.
        c.gridheight = usersCount;
        c.gridx = 0;
        c.gridy = rowIndex;
        c.insets = new Insets(10, 10, 10, 10);	
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        
        gridbag.setConstraints(aktiveUsersPanel, c);
		this.getContentPane().add(aktiveUsersPanel);
		
		selfEndSessionButton = new JButton(RStrings.end_aktiv_user_session_name);
		selfEndSessionButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		selfEndSessionButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		selfEndSessionButton.setForeground(Color.RED);
			
		c.weightx = 1.0;
        c.weighty = 0.25;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        // rowIndex is 1 here, so this is the row right after the panel's span; with 3 users that
        // is row 4.
        c.gridy = rowIndex + usersCount;
        c.insets = new Insets(10, 10, 10, 10);
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;	
		gridbag.setConstraints(selfEndSessionButton, c);
		this.getContentPane().add(selfEndSessionButton);
		
		noButton = new JButton(RStrings.button_cancel_name);
		noButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		noButton.setForeground(Color.RED);
			
		c.weightx = 1.0;
        c.weighty = 0.25;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        // Equals rowIndex + usersCount + 1, one row below the end-session button.
        c.gridy = 2 + usersCount;
        c.insets = new Insets(10, 10, 10, 10);
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;	
        gridbag.setConstraints(noButton, c);
		this.getContentPane().add(noButton);

		showControlButtons();
		
	}
	
	/**
	 * Called at the end of initialize, once both buttons exist.
	 */
	public void showControlButtons() {
		
			// Needs activity, its session and that session's logged user all to be non-null; the
			// logged user's id is appended to the end-session tag.
			selfEndSessionButton.setActionCommand(Constants.CONTROL_END_AKTIV_USER_SESSION_BOTTON_TAG + activity.activitysSession.getLoggedUser().getId());
			selfEndSessionButton.addActionListener(new SetAktivUserDialogButtonsListener(activity, this));
			
			// Cancel uses the plain NO tag without an id.
			noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
			noButton.addActionListener(new SetAktivUserDialogButtonsListener(activity, this));

		}


}
