/*
 * Builds an 800x600 dialog for searching a customer and showing its details and photo, with
 * buttons to search, confirm, cancel, delete or switch the customer's discount mode. The
 * constructor takes the current customer from the activity's order list and calls initialize.
 * initialize lays out the input row, the info label, the photo label, the five-button column from
 * initControlButtons and, if enabled, the on-screen keyboard. selectedCustomer is the shared
 * state: showCustomerInfo fills the info label from it and then calls showControlButtons, which
 * enables and retags the OK, delete and discount buttons to match. Button presses go to
 * CustomerDialogButtonsListener instances that hold this dialog.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.bean.Customer;
import de.calriren.config.Constants;
import de.calriren.listener.CustomerDialogButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.OnScreanKeyboardUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.html.ListView;

public class CustomerDialog extends BaseDialog {

	private static final String LOG_TAG = "CustomerDialog";

	private MainActivity activity;
	
	public ListView customersContentListView;

	public JLabel customerMessageBox;

	public JLabel foundCustomerBox;
	
	public JTextField customerNumberCartName;
	
	/**
	 * Customer currently shown. Null and a customer with an empty number both count as no customer
	 * in showCustomerInfo and showControlButtons.
	 */
	public Customer selectedCustomer;
	
	public ImageIcon customerFoto;
	
	public JLabel customerFotoLabel;
	
	JButton searchCustomerButton;

	JButton customerDiscountModeButton;
	
	JButton customerOKButton;

	JButton customerNoButton;
	
	JButton customerDeleteButton;
	
	/**
	 * One layout shared by initialize and initControlButtons, so components from both land in the
	 * same content pane grid.
	 */
	GridBagLayout gridbag = new GridBagLayout();
	
	

	public CustomerDialog(MainActivity activity ) {
		this.activity = activity;
		// Must be set before initialize, which ends by rendering this customer and setting the
		// button states from it.
		this.selectedCustomer = this.activity.orderItemsList.getCustomer();
		initialize();
	}
	
	
	public void initialize() {

		setTitle(RStrings.app_name);

		setWindowSizeAndPosition(800, 600);

		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		getContentPane().setLayout(gridbag);

		// One constraints object is reused for each component; every field that matters is
		// reassigned before each setConstraints call, and the layout keeps its own copy.
		GridBagConstraints c = new GridBagConstraints();
		
		customerMessageBox = new JLabel(RStrings.customer_number_card_name);
		customerMessageBox.setFont(new Font("Arial", Font.PLAIN,
				Constants.CATEGORIE_BUTTON_FONT_SIZE));
		c.weightx = 1.0;
		c.weighty = 0.05;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.fill = GridBagConstraints.NONE;
		gridbag.setConstraints(customerMessageBox, c);
		getContentPane().add(customerMessageBox);
		
		customerNumberCartName = new JTextField();
		customerNumberCartName.setFont(new Font("Arial", Font.PLAIN,
				Constants.CATEGORIE_BUTTON_FONT_SIZE));
		c.weightx = 1.0;
		c.weighty = 0.5;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(customerNumberCartName, c);
		getContentPane().add(customerNumberCartName);
		// Deferred with invokeLater so the focus request runs after the current construction work
		// on the event thread, not while the dialog is still being built.
		SwingUtilities.invokeLater(new Runnable() {
		    @Override
			public void run() {
		    	customerNumberCartName.requestFocus();
		    }
		});
		
		foundCustomerBox = new JLabel();
		foundCustomerBox.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_FONT_SIZE));
		foundCustomerBox.setBackground(Color.LIGHT_GRAY);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		// Spans rows 2 to 11 next to the photo label, which spans rows 2 to 13, so both stay above
		// the keyboard at row 13.
		c.gridheight = 10;
		c.gridx = 0;
		c.gridy = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(foundCustomerBox, c);
		getContentPane().add(foundCustomerBox);

		customerFotoLabel = new JLabel();

		// customerFoto is still null at this point in construction, so the label starts without an
		// icon until initCustomerFoto sets one.
		customerFotoLabel.setIcon(customerFoto);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 12;
		c.gridx = 1;
		c.gridy = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(customerFotoLabel, c);
		getContentPane().add(customerFotoLabel);
		
		initControlButtons();
		
		JPanel onScreanPanel = OnScreanKeyboardUtil.getKeyboardPanelHorizontal();
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 3;
		c.gridheight = 6;
		c.gridx = 0;
		c.gridy = 13;
		// A top inset of 10 pixels separates the keyboard from the rows above; the panel is built
		// and constrained even when the flag leaves it out of the dialog.
		c.insets = new Insets(10, 0, 0, 0);
		c.anchor = GridBagConstraints.NORTHEAST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(onScreanPanel, c);
		if (Constants.USE_ONSCREAN_KEYBOARD)
			getContentPane().add(onScreanPanel);

		// Rendered a second time here, after initControlButtons already did so, now that every
		// component is in place.
		showCustomerInfo();
		

	}
	
	private void initControlButtons() {
		
		GridBagConstraints c = new GridBagConstraints();		

		// Five rows for the five buttons added below, stacked in grid column 2 across rows 0 to
		// 11.
		GridLayout layout = new GridLayout(5, 1);
	
		JPanel contentControlButtonsPanel = new JPanel(layout);
		 
		searchCustomerButton = new JButton(RStrings.customer_search_name);
		searchCustomerButton.setFont(new Font("Arial", Font.PLAIN, Constants.CATEGORIE_BUTTON_FONT_SIZE));
		searchCustomerButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		searchCustomerButton.setForeground(Color.WHITE);
		contentControlButtonsPanel.add(searchCustomerButton);
		
		customerDeleteButton = new JButton(RStrings.customer_delete_name);
		customerDeleteButton.setFont(new Font("Arial", Font.PLAIN, Constants.CATEGORIE_BUTTON_FONT_SIZE));
		customerDeleteButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		customerDeleteButton.setForeground(Color.RED);
		contentControlButtonsPanel.add(customerDeleteButton);		
		

		customerDiscountModeButton = new JButton(RStrings.customer_discount_mode_without);
		customerDiscountModeButton.setFont(new Font("Arial", Font.PLAIN, Constants.CATEGORIE_BUTTON_FONT_SIZE));
		customerDiscountModeButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		customerDiscountModeButton.setForeground(Color.YELLOW);
		contentControlButtonsPanel.add(customerDiscountModeButton);
		
		customerOKButton = new JButton(RStrings.button_ok_name);
		customerOKButton.setFont(new Font("Arial", Font.PLAIN, Constants.CATEGORIE_BUTTON_FONT_SIZE));
		customerOKButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		customerOKButton.setForeground(Color.WHITE);
		contentControlButtonsPanel.add(customerOKButton);
		
		customerNoButton = new JButton(RStrings.button_cancel_name);
		customerNoButton.setFont(new Font("Arial", Font.PLAIN, Constants.CATEGORIE_BUTTON_FONT_SIZE));
		customerNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		customerNoButton.setForeground(Color.RED);
		contentControlButtonsPanel.add(customerNoButton);

		c.weightx = 1.0;
		c.weighty = 1.0;
		
		c.gridwidth = 1;
		c.gridheight = 12;
		c.gridx = 2;
		c.gridy = 0;

		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(contentControlButtonsPanel, c);
		getContentPane().add(contentControlButtonsPanel);

		// Only search, OK and cancel get fixed commands and listeners here; delete and discount
		// are wired in showControlButtons because their state depends on the customer.
		searchCustomerButton.setActionCommand(Constants.CONTROL_SEARCH_CUSTOMER_BUTTON_TAG);
		customerOKButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		customerNoButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		
		searchCustomerButton.addActionListener(new CustomerDialogButtonsListener(activity, this));
		customerOKButton.addActionListener(new CustomerDialogButtonsListener(activity, this));
		customerNoButton.addActionListener(new CustomerDialogButtonsListener(activity, this));
		
		// Gives the OK, delete and discount buttons, which were just created, their enabled state
		// and commands.
		showCustomerInfo();
		
	}
	
	/**
	 * Enables and configures the control buttons depending on the selected customer
	 */
	private void showControlButtons() {
		
		// Works on a clone; if selectedCustomer is null the call throws and customer stays null,
		// the same result as having no customer.
		Customer customer = null;
		try {
			customer = selectedCustomer.clone();
		} catch (Exception e) {			// Do nothing
		}

		// A customer with an empty number is treated as none, matching the check in
		// showCustomerInfo.
		if (customer != null && customer.getCustomerNumber().equals("")) {
			customer = null;
		}

		if (customer != null) {	
			customerOKButton.setEnabled(true);
		}
		else
			customerOKButton.setEnabled(false);
		
		
		// The command is set before the branch, so the button carries a tag even while disabled.
		customerDeleteButton.setActionCommand(Constants.CONTROL_CUSTOMER_DELETE_BOTTON_TAG);
		if (customer == null ) {			// no customer to delete
			customerDeleteButton.setEnabled(false);
			customerDeleteButton.addActionListener(null);
		}
		else {
			
			customerDeleteButton.setEnabled(true);
			customerDeleteButton.addActionListener(new CustomerDialogButtonsListener(activity, this));
		}
			
		customerDiscountModeButton.setActionCommand(Constants.CONTROL_CUSTOMER_WITHOUT_DISCOUNT_BOTTON_TAG);
		if (customer == null ) {			// no customer to switch the discount mode for
			customerDiscountModeButton.setEnabled(false);
			customerDiscountModeButton.addActionListener(null);
		}
		else {
			customerDiscountModeButton.setEnabled(true);
			customerDiscountModeButton.addActionListener(new CustomerDialogButtonsListener(activity, this));
			// The button offers the opposite of the current mode: a customer who gets the discount
			// sees the "without" text and command, and one flagged without discount sees the
			// "with" text and command.
			if (!customer.isWithoutCustomerDiscount()) {
				String text = RStrings.customer_discount_mode_without;
				customerDiscountModeButton.setText(text);
				customerDiscountModeButton.setActionCommand(Constants.CONTROL_CUSTOMER_WITHOUT_DISCOUNT_BOTTON_TAG);			
			} 
			else {
				String text = RStrings.customer_discount_mode_with;
				customerDiscountModeButton.setText(text);
				customerDiscountModeButton.setActionCommand(Constants.CONTROL_CUSTOMER_WITH_DISCOUNT_BOTTON_TAG);	
			}
		}
		
	}
	

	/**
	 * The method displays information about the selected customer
	 */
	public void showCustomerInfo() {
		
		Customer customer = selectedCustomer;
		if (customer == null || customer.getCustomerNumber().equals("")) {
			foundCustomerBox.setText("");
		} else {
			
			String customerInfo = RStrings.customer_info;
		
			// Example: a stored discount of 10 with the without-discount flag set is shown as 0.
			float discount = customer.getCustomerDiscount();
			if (customer.isWithoutCustomerDiscount()) 
				discount = 0f;
			
			// Values fill the placeholders of customer_info by position: thirteen in all, the last
			// a float discount.
			customerInfo = String.format(customerInfo,
					customer.getCustomerNumber(),
					customer.getCustomerCart(),
					customer.getCustomerName(),
					customer.getCustomerFirma(),
					customer.getCustomerStreet(),
					customer.getCustomerZipCode(),
					customer.getCustomerCity(),
					
					customer.getCustomerEmail(),
					customer.getCustomerMobilePhone(),
					customer.getCustomerLandLinePhone(),
					customer.getCustomerComment(),
					customer.getLastDateString(),
					discount);
			
			foundCustomerBox.setText(customerInfo);
			
		}
		 // Runs in both branches so the button states follow the text shown.
		 showControlButtons();
	}


	/**
	 * Loads the photo for selectedCustomer into customerFotoLabel. With no customer, or if the
	 * file cannot be read, the bundled blank photo is used instead. If even that fails, the label
	 * keeps its previous icon.
	 */
	public void initCustomerFoto() {
		
		Customer customer = selectedCustomer;
		if (customer == null) {
			
			try {
				customerFoto = new ImageIcon(ImageIO.read(this.getClass().getResource(
						"/de/calriren/resources/drawable/customer_blank_foto.png")));
				customerFotoLabel.setIcon(customerFoto);
			} catch (Exception e) {	} // Do nothing
			
			return;
		}
			
		try {
			// Only the last part is joined with File.separator, so the three configured directory
			// parts must carry their own separators.
			String photoPath = Constants.BASE_DIR_PATH + Constants.IMAGES_DIR 
					+ Constants.CUSTOMER_FOTOS_DIR + File.separator + customer.getCustomerFotoFileName();  
			
			customerFoto = new ImageIcon(ImageIO.read(new File(photoPath)));
			customerFotoLabel.setIcon(customerFoto);
			
		} catch (Exception e) { // Show default foto
			
			try {
				customerFoto = new ImageIcon(ImageIO.read(this.getClass().getResource(
						"/de/calriren/resources/drawable/customer_blank_foto.png")));
				customerFotoLabel.setIcon(customerFoto);
			} catch (Exception e1) { } // Do nothing
		}
		
	}
}
