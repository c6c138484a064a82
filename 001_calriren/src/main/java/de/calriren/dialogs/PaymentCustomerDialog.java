/*
 * Builds an undecorated 800x600 dialog for picking the customer of a payment. It has a prompt and
 * a text field, a label for the found customer's details, a photo label, a column of five control
 * buttons and an optional on-screen keyboard. The constructor stores a clone of the order's
 * customer in selectedCustomer before layout, and initialize ends by calling showCustomerInfo.
 * That method fills the detail text from selectedCustomer and then calls showControlButtons, which
 * enables or disables buttons to match. Every button reports to a
 * PaymentCustomerDialogButtonsListener, and its action command tells the listener which button was
 * pressed.
 */
package de.calriren.dialogs;

import de.calriren.PaymentDialog;
import de.calriren.bean.Customer;
import de.calriren.config.Constants;
import de.calriren.listener.PaymentCustomerDialogButtonsListener;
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
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.text.html.ListView;

public class PaymentCustomerDialog extends BaseDialog {

	private static final String LOG_TAG = "CustomerDialog";

	/**
	 * Owning payment dialog: its order items supply the starting customer, and it is handed to
	 * every button listener.
	 */
	private PaymentDialog activity;

	// Elements
	public ListView customersContentListView;

	public JLabel customerMessageBox;
	public JLabel foundCustomerBox;
	public JTextField customerNumberCartName;

	/**
	 * Clone of the order's customer, or null when the order has none; both null and an empty
	 * customer number are treated as "no customer" when showing details and enabling buttons.
	 */
	public Customer selectedCustomer;
	/**
	 * Stays null until initCustomerFoto loads an image, so the photo label starts without an icon.
	 */
	public ImageIcon customerFoto;
	public JLabel customerFotoLabel;

	JButton searchCustomerButton;
	JButton customerDiscountModeButton;

	JButton customerOKButton;
	JButton customerNoButton;

	JButton customerDeleteButton;



	GridBagLayout gridbag = new GridBagLayout();

	/**
	 * The customer must be cloned before initialize, because showCustomerInfo at the end of
	 * initialize reads selectedCustomer.
	 */
	public PaymentCustomerDialog(PaymentDialog activity) {
		super();
		this.activity = activity;
		if(this.activity.toPaymentOrderItems.getCustomer()!=null){
			selectedCustomer = this.activity.toPaymentOrderItems.getCustomer().clone();
		}
		initialize();
	}

	public void initialize() {

		this.setTitle(RStrings.app_name);

		int width =  800;
		int hight =  600;

		// Centres the window horizontally and places it a third of the spare height from the top,
		// e.g. on a 1920x1080 display startX = (1920-800)/2 = 560 and startY = (1080-600)/3 = 160.
		int startX = (DevicesUtil.getDisplayWidth() -width) / 2;
		int startY = (DevicesUtil.getDisplayHeight() -hight) / 3;

		this.setBounds(startX, startY, width, hight);
		this.setUndecorated(true);
		this.getRootPane().setBorder(BorderFactory.createLineBorder(Color.BLACK));
		// Close requests from the window system are ignored; with no title bar there is also no
		// window close control.
		this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		this.getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);

		this.getContentPane().setLayout(gridbag);
		// One constraints object is reused for every component; GridBagLayout.setConstraints
		// stores a copy, so each block below must set every field it depends on.
		GridBagConstraints c = new GridBagConstraints();

		customerMessageBox  = new JLabel(RStrings.customer_number_card_name);
		customerMessageBox.setFont(new Font("Arial", Font.PLAIN, Constants.CATEGORIE_BUTTON_FONT_SIZE));

		c.weightx=1.0;
		c.weighty=0.05;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.fill = GridBagConstraints.NONE;
		gridbag.setConstraints(customerMessageBox, c);
		this.getContentPane().add(customerMessageBox);

		customerNumberCartName = new JTextField();
		customerNumberCartName.setFont(new Font("Arial", Font.PLAIN, Constants.CATEGORIE_BUTTON_FONT_SIZE));
		c.weightx=1.0;
		c.weighty=0.5;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(customerNumberCartName, c);
		this.getContentPane().add(customerNumberCartName);

		// Deferred to the event queue so the focus request runs after construction has finished,
		// not while the dialog is still being built.
		SwingUtilities.invokeLater(new Runnable() {
			@Override
			public void run() {
				customerNumberCartName.requestFocus();
			}});


		foundCustomerBox =  new JLabel();
		foundCustomerBox.setFont(new Font("Arial", Font.PLAIN, Constants.CATEGORIE_BUTTON_FONT_SIZE));
		foundCustomerBox.setBackground(Color.LIGHT_GRAY);

		c.weightx=1.0;
		c.weighty=1.0;
		c.gridwidth = 1;
		// The details label spans rows 2 to 11 of column 0, beside the photo in column 1 and the
		// button panel in column 2.
		c.gridheight = 10;
		c.gridx = 0;
		c.gridy = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(foundCustomerBox, c);
		this.getContentPane().add(foundCustomerBox);

		customerFotoLabel = new JLabel();
		customerFotoLabel.setIcon(customerFoto);
		c.weightx=1.0;
		c.weighty=1.0;
		c.gridwidth = 1;
		c.gridheight = 12;
		c.gridx = 1;
		c.gridy = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(customerFotoLabel, c);
		this.getContentPane().add(customerFotoLabel);

		// Container for Control Butons
		initControlButtons();

		// initControlButtons has already called showCustomerInfo once; this second call runs after
		// the whole layout is in place.
		showCustomerInfo();
	}

	/**
	 * Stacks the five buttons in a 5x1 grid placed in column 2 from row 0. Search, OK and cancel
	 * get their action commands and listeners here. Delete and discount get theirs in
	 * showControlButtons, because those depend on whether a customer is selected.
	 */
	private void initControlButtons(){
		GridBagConstraints c = new GridBagConstraints();
		// container for control buttons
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

		customerOKButton =new JButton(RStrings.button_ok_name);
		customerOKButton.setFont(new Font("Arial", Font.PLAIN, Constants.CATEGORIE_BUTTON_FONT_SIZE));
		customerOKButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		customerOKButton.setForeground(Color.WHITE);
		contentControlButtonsPanel.add(customerOKButton);

		customerNoButton = new JButton(RStrings.button_cancel_name);
		customerNoButton.setFont(new Font("Arial", Font.PLAIN, Constants.CATEGORIE_BUTTON_FONT_SIZE));
		customerNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		customerNoButton.setForeground(Color.RED);
		contentControlButtonsPanel.add(customerNoButton);

		c.weightx=1.0; 
		c.weighty=1.0;
		c.gridwidth = 1;
		c.gridheight = 12;
		c.gridx = 2;
		c.gridy = 0;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(contentControlButtonsPanel, c);
		this.getContentPane().add(contentControlButtonsPanel);

		// OnScrean Keyboard
		JPanel onScreanPanel = OnScreanKeyboardUtil.getKeyboardPanelHorizontal();

		c.weightx=1.0;
		c.weighty=1.0;
		c.gridwidth = 3;
		c.gridheight = 6;
		c.gridx = 0;
		c.gridy = 13;
		c.insets = new Insets(10, 0, 0, 0);
		c.anchor = GridBagConstraints.NORTHEAST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(onScreanPanel, c);
		// The keyboard constraints are always registered, but the panel is added only when the
		// on-screen keyboard is switched on.
		if(Constants.USE_ONSCREAN_KEYBOARD){
			this.getContentPane().add(onScreanPanel);
		}

		searchCustomerButton.setActionCommand(Constants.CONTROL_SEARCH_CUSTOMER_BUTTON_TAG);

		customerOKButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		customerNoButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);

		searchCustomerButton.addActionListener(new PaymentCustomerDialogButtonsListener(activity, this));

		customerOKButton.addActionListener(new PaymentCustomerDialogButtonsListener(activity, this));
		customerNoButton.addActionListener(new PaymentCustomerDialogButtonsListener(activity, this));	

		showCustomerInfo();
	}

	/**
	 * Works on a clone of selectedCustomer; when selectedCustomer is null the clone call throws,
	 * the empty catch swallows it, and customer stays null.
	 */
	private void showControlButtons(){
		Customer customer = null;
		try {
			customer = selectedCustomer.clone();
		} catch (Exception e) {}

		// A customer with an empty number counts as no customer, so OK, delete and the discount
		// toggle are all disabled.
		if(customer!=null && customer.getCustomerNumber().equals("")){
			customer = null;
		}
		// CustomerOKButton
		if(customer != null){
			customerOKButton.setEnabled(true);
		}else{
			customerOKButton.setEnabled(false);
		}
		// customerDeleteButton
		customerDeleteButton.setActionCommand(Constants.CONTROL_CUSTOMER_DELETE_BOTTON_TAG);
		if(customer == null){
			customerDeleteButton.setEnabled(false);
			customerDeleteButton.addActionListener(null);
		}else{
			customerDeleteButton.setEnabled(true);
			customerDeleteButton.addActionListener(new PaymentCustomerDialogButtonsListener(activity, this));
		}
		// customerDiscountModeButton
		customerDiscountModeButton.setActionCommand(Constants.CONTROL_CUSTOMER_WITHOUT_DISCOUNT_BOTTON_TAG);
		if(customer == null){
			customerDiscountModeButton.setEnabled(false);
			customerDiscountModeButton.addActionListener(null);
		}else{
			customerDiscountModeButton.setEnabled(true);
			customerDiscountModeButton.addActionListener(new PaymentCustomerDialogButtonsListener(activity, this));
			// Toggle: while the discount is active the button offers "without" with the WITHOUT
			// command, and once the customer is in without-discount mode it offers "with" with the
			// WITH command.
			if(customer.isWithoutCustomerDiscount() == false){
				String text = RStrings.customer_discount_mode_without;
				customerDiscountModeButton.setText(text);
				customerDiscountModeButton.setActionCommand(Constants.CONTROL_CUSTOMER_WITHOUT_DISCOUNT_BOTTON_TAG);
			}else{
				String text = RStrings.customer_discount_mode_with;
				customerDiscountModeButton.setText(text);
				customerDiscountModeButton.setActionCommand(Constants.CONTROL_CUSTOMER_WITH_DISCOUNT_BOTTON_TAG);
			}
		}		
	}

	/**
	 * Renders the RStrings.customer_info template with thirteen values in fixed order. The
	 * template's placeholders must match that order, and the last one must accept a float, or
	 * String.format throws. With no customer or an empty number the label is cleared.
	 */
	public void showCustomerInfo(){
		Customer customer = this.selectedCustomer;

		if (customer!=null && customer.getCustomerNumber().equals("")==false) {

			String text = RStrings.customer_info;

			float customerDiscount = customer.getCustomerDiscount();
			// The shown discount follows the mode: a customer with a 10.0 discount in
			// without-discount mode is shown with 0.
			if(customer.isWithoutCustomerDiscount()){
				customerDiscount = 0;
			}

			text = String.format(text, 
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
					customerDiscount
					);

			foundCustomerBox.setText(text);
		}else{
			foundCustomerBox.setText("");
		}
		// Runs on both branches so the buttons always match what the label shows.
		showControlButtons();
	}

	/**
	 * Loads the photo for selectedCustomer into the photo label. A null customer gets the bundled
	 * blank photo; unlike showCustomerInfo, an empty customer number still goes down the file
	 * path.
	 */
	public void initCustomerFoto(){

		Customer customer = this.selectedCustomer;

		if(customer == null){
			try {
				/* Read icon */
				customerFoto = new ImageIcon(ImageIO.read(this.getClass().getResource("/de/calriren/resources/drawable/customer_blank_foto.png")));
				customerFotoLabel.setIcon(customerFoto);
			} catch (Exception e) {}
			return;
		}

		try {
			/* Read icon */

			String picturePath = Constants.BASE_DIR_PATH + Constants.IMAGES_DIR 
					+ Constants.CUSTOMER_FOTOS_DIR
					+ File.separator+ customer.getCustomerFotoFileName();

			customerFoto = new ImageIcon(ImageIO.read(new File(picturePath)));
			customerFotoLabel.setIcon(customerFoto);

		} catch (Exception e) {

			try {
				/* Read icon */
				customerFoto = new ImageIcon(ImageIO.read(this.getClass().getResource("/de/calriren/resources/drawable/customer_blank_foto.png")));
				customerFotoLabel.setIcon(customerFoto);
			} catch (Exception e1) {}
		}

	}

}
