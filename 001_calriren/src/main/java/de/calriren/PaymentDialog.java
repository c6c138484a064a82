/*
 * Builds a full-screen Swing payment dialog with a title line, a receipt comment field, the order
 * total, cash-given and change fields, twelve money buttons, an on-screen number keyboard and a
 * grid of eleven control buttons. Construction runs initialize and then initializePanels, which
 * places every panel by absolute bounds on a twenty-by-twenty grid of the display size. It then
 * reads the order items from the activity session, shows the total, wires and styles the control
 * buttons, and sends the total to the customer display. Listeners receive the dialog itself and
 * work through its public fields. calculateDeliveryMoney turns the cash field into the change
 * shown in the dialog and on the customer display.
 */
package de.calriren;

import de.calriren.bean.OrderItems;
import de.calriren.bean.User;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.container.PaymentActivityFormValues;
import de.calriren.dialogs.BaseDialog;
import de.calriren.listener.BankNotesButtonsListener;
import de.calriren.listener.PaymentDialogControlButtonsListener;
import de.calriren.modul.CustomerDisplayModul;
import de.calriren.modul.PaymentModul;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.ButtonsUtil;
import de.calriren.util.OnScreanKeyboardUtil;
import de.calriren.util.ParserUtils;
import de.calriren.util.StringsUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.SystemColor;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

/**
 * Panels are built before the session is read, and both button-wiring steps dereference the button
 * fields, so the creation order in initializePanels must be kept.
 */
public class PaymentDialog extends BaseDialog {



	public JFrame formView;
	public JLabel messageBoxView;
	public JLabel totalPriceView;
	public JTextField cachMoneyView;
	public JTextField deliveryMoneyView;
	public JLabel bonCommentLabelView;
	public JTextField bonCommentView;
	public JButton noButton;
	public JButton okButton;
	
	public JButton inHouseButton;
	public JButton ecPaymentButton;
	public JButton noPrintBonButton;
	public JButton printSingleBonProductsButton;
	public JButton businessReceiptButton;
	public JButton shippingAddressButton;
	public JButton deliveryNoteButton;
	public JButton splitButton;
	public JButton customerButton;

	
	public OrderItems orderItemsList;
	
	/**
	 * Stays null until initializePanels reads the session value; the total, the change, the
	 * customer mark and both customer display messages are computed from it.
	 */
	public OrderItems toPaymentOrderItems = null;
	/**
	 * Field initializers run before the constructor body, so this object exists when the init
	 * methods read its flags to decide which labels get the mark prefix.
	 */
	public PaymentActivityFormValues formValues = new PaymentActivityFormValues();
	GridBagLayout gridbag = new GridBagLayout();
	
	public MainActivity activity;

	/**
	 * Create the dialog.
	 */
	public PaymentDialog(MainActivity activity) {
		// Must be assigned before initialize, because initializePanels reads the session and the
		// logged user through this activity.
		this.activity = activity;
		initialize();
	}

	/**
	 * Initialize the contents of the dialog.
	 */
	public void initialize() {
		initializePanels();
		ImageIcon icon = new ImageIcon(Constants.BASE_DIR_PATH + File.separator + Constants.IMAGES_DIR + File.separator + Constants.APPLICATION_LOGO);
	}
	
	public void initializePanels() {
		/*
		 * look and feel
		 */
		try {
			// Set before any component is created so the panels below use it; a failure is ignored
			// and the dialog is built with the current look and feel.
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		} catch (Exception e1) {
		}
		
		/*
		 * window params
		 */
		setWindowSizeAndPosition(Constants.DISPLAY_WIDTH, Constants.DISPLAY_HIGHT);
        getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);	
		/*
		 * main panel
		 */
		getContentPane().setLayout(null);
		GridBagConstraints c = new GridBagConstraints();
		
		// Integer division gives the grid unit, e.g. a width of 1024 gives wz = 51, so twenty
		// units span 1020 pixels. Rows from the top are message 0 to 1, comment 1 to 3, then
		// total, cash and change stacked in 3 to 12 beside the controls, money buttons 12 to 18
		// and keyboard 18 to 20.
		int wz = Constants.DISPLAY_WIDTH / 20;
		int hz = Constants.DISPLAY_HIGHT / 20;
		
		JPanel messageBoxPanel = getMessageBoxPanel();
		messageBoxPanel.setBounds(0, 0, Constants.DISPLAY_WIDTH, 1 * hz);
		getContentPane().add(messageBoxPanel);
		
		JPanel bonCommentPanel = getBonCommentPanel();
		bonCommentPanel.setBounds(0, 1 * hz, Constants.DISPLAY_WIDTH, 2 * hz);
		getContentPane().add(bonCommentPanel);
		
		JPanel controllButtonsPanel = getControllButtonsPanel();
		// The control grid takes the right fourteen columns across the same nine rows as the three
		// stacked money panels on its left.
		controllButtonsPanel.setBounds(6 * wz, 3 * hz, 14 * wz, 9 * hz); 
		getContentPane().add(controllButtonsPanel);

		 
		JPanel totalPricePanel = getTotalPricePanel();
		totalPricePanel.setBounds(0, 3 * hz, 6 * wz, 3 * hz);
		getContentPane().add(totalPricePanel);
		
		JPanel cachMoneyPanel = getCachMoneyPanel();
		cachMoneyPanel.setBounds(0, 6 * hz, 6 * wz, 3 * hz);
		getContentPane().add(cachMoneyPanel);
		  
		JPanel deliveryMoneyViewPanel = getDeliveryMoneyPanel();
		deliveryMoneyViewPanel.setBounds(0, 9 * hz, 6 * wz, 3 * hz);
		getContentPane().add(deliveryMoneyViewPanel);
		
		Font buttonFont = new Font("Arial", Font.BOLD, Constants.BANKNOTENPANEL_BUTTON_FONT_SIZE);
		JPanel bankNotesPanel = getGiveMoneyPanel(buttonFont);
		bankNotesPanel.setBackground(RColors.ACTIVITY_BACKGROUND_COLOR);
		bankNotesPanel.setBounds(0, 12 * hz, Constants.DISPLAY_WIDTH, 6 * hz);
		getContentPane().add(bankNotesPanel);
		
		JPanel onScreanPanel = OnScreanKeyboardUtil.getNumberKeyboardPanelHorizontal();
		onScreanPanel.setBounds(0, 18 * hz, Constants.DISPLAY_WIDTH, 2 * hz);
		getContentPane().add(onScreanPanel);
		
		
		
		/*
		 * init
		 */
		toPaymentOrderItems = (OrderItems)activity.activitysSession.getSessionValue("TO_PAYMENT_ORDER_ITEMS");
		setTotalSumm();
		
		// Both calls need the button fields created by getControllButtonsPanel above. Each run
		// adds new listeners, so calling it a second time would make one click notify two
		// listeners.
		showControlButtons();
		setControlButtonsIcons();
		
		showBonSummOnCustomerDisplay();
		
	}
	
	public JPanel getMessageBoxPanel() {
        JPanel messageBoxPanel = new JPanel();
		messageBoxPanel.setBackground(RColors.ACTIVITY_BACKGROUND_COLOR);
		messageBoxView = new JLabel(RStrings.payment_name);
		messageBoxView.setHorizontalAlignment(JLabel.CENTER);
		messageBoxView.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
		messageBoxPanel.add(messageBoxView);
		return messageBoxPanel;
	}
	
	public JPanel getTotalPricePanel() {
		// Two rows but only one label, so the total fills the upper half of the panel.
		JPanel totalPricePanel = new JPanel(new GridLayout(2, 1));
		totalPricePanel.setBackground(RColors.ACTIVITY_BACKGROUND_COLOR);
		totalPriceView = new JLabel("");
		totalPriceView.setVerticalAlignment(JLabel.CENTER);
		// Ten points larger than the big button font, so the total stands out from the labels
		// around it.
		int size = Constants.BUTTON_BIG_FONT_SIZE + 10;
		totalPriceView.setFont(new Font("Arial", Font.BOLD, size));
		totalPricePanel.add(totalPriceView);
		return totalPricePanel;
	}
	
	public JPanel getBonCommentPanel() {
		JPanel bonCommentPanel = new JPanel(new GridLayout(2, 1));
		bonCommentPanel.setBackground(RColors.ACTIVITY_BACKGROUND_COLOR);
		bonCommentLabelView = new JLabel(RStrings.control_payment_comment_hint);
		bonCommentLabelView.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		bonCommentPanel.add(bonCommentLabelView);
		bonCommentView = new JTextField();
		bonCommentView.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		// Sets the preferred width only; inside the GridLayout the field is stretched to the cell
		// anyway.
		bonCommentView.setColumns(40);
		bonCommentPanel.add(bonCommentView);
		return bonCommentPanel;
	}
	
	public JPanel getDeliveryMoneyPanel() {
		JPanel deliveryMoneyViewPanel = new JPanel(new GridLayout(2, 1));
		deliveryMoneyViewPanel.setBackground(RColors.ACTIVITY_BACKGROUND_COLOR);
		JLabel deliveryMoneyViewLabel = new JLabel(RStrings.orders_payment_delivery_money_name);
		deliveryMoneyViewLabel.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		deliveryMoneyViewPanel.add(deliveryMoneyViewLabel);
		deliveryMoneyView = new JTextField();
		deliveryMoneyView.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		deliveryMoneyView.setColumns(10);
		deliveryMoneyViewPanel.add(deliveryMoneyView);
		return deliveryMoneyViewPanel;
	}
	
	public JPanel getCachMoneyPanel() {
		JPanel cachMoneyPanel = new JPanel(new GridLayout(2, 1));
		cachMoneyPanel.setBackground(RColors.ACTIVITY_BACKGROUND_COLOR);
		
		JLabel cachMoneyViewLabel = new JLabel(RStrings.orders_payment_cash_money_name);
		cachMoneyViewLabel.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		cachMoneyPanel.add(cachMoneyViewLabel);
		cachMoneyView = new JTextField();
		cachMoneyView.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		cachMoneyView.setColumns(10);
		cachMoneyPanel.add(cachMoneyView);
		return cachMoneyPanel;
	}
	
	
	public JPanel getControllButtonsPanel() {
		// Shared by all eleven control buttons, ten points above the normal button font.
		int fontSize = Constants.BUTTON_FONT_SIZE + 10;
		//4 ROW, 3 COLUMNS, 
		JPanel controllButtonsPanel = new JPanel(new GridLayout(4, 3, 10, 10)); 
		controllButtonsPanel.setBackground(RColors.ACTIVITY_BACKGROUND_COLOR);
		
		// GridLayout fills row by row, so the rows are in-house, EC, OK; no print, business
		// receipt, cancel; single products, shipping, customer; split, delivery note; the twelfth
		// cell stays empty.
		inHouseButton = new JButton(RStrings.control_payment_in_house_button_name);
        inHouseButton.setFont(new Font("Arial", Font.PLAIN, fontSize));
		inHouseButton.setForeground(SystemColor.text);
		inHouseButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controllButtonsPanel.add(inHouseButton);
		
		ecPaymentButton = new JButton(RStrings.control_payment_ec_card_button_name);
		ecPaymentButton.setFont(new Font("Arial", Font.PLAIN, fontSize));
		ecPaymentButton.setForeground(SystemColor.text);
		ecPaymentButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controllButtonsPanel.add(ecPaymentButton);
		
		okButton = new JButton(RStrings.button_ok_name);
		okButton.setFont(new Font("Arial", Font.PLAIN, fontSize));
		okButton.setForeground(SystemColor.text);
		okButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controllButtonsPanel.add(okButton);
		
		noPrintBonButton = new JButton(RStrings.control_payment_no_print_bon_button_name); 
		noPrintBonButton.setFont(new Font("Arial", Font.PLAIN, fontSize));
		noPrintBonButton.setForeground(SystemColor.text);
		noPrintBonButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controllButtonsPanel.add(noPrintBonButton);
		
		businessReceiptButton = new JButton(RStrings.control_payment_print_business_receipt_button_name);
		businessReceiptButton.setFont(new Font("Arial", Font.PLAIN, fontSize));
		businessReceiptButton.setForeground(SystemColor.text);
		businessReceiptButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controllButtonsPanel.add(businessReceiptButton);
		
		noButton = new JButton(RStrings.button_cancel_name);
		noButton.setFont(new Font("Arial", Font.PLAIN, fontSize));
		// Cancel is the only control with red text; all the others use SystemColor.text.
		noButton.setForeground(Color.RED);
		noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controllButtonsPanel.add(noButton);
		
		printSingleBonProductsButton = new JButton(RStrings.control_payment_print_single_bons_products_button_name);
		printSingleBonProductsButton.setFont(new Font("Arial", Font.PLAIN, fontSize));
		printSingleBonProductsButton.setForeground(SystemColor.text);
		printSingleBonProductsButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controllButtonsPanel.add(printSingleBonProductsButton);
		
		shippingAddressButton = new JButton(RStrings.control_payment_shipping_adress_name);
		shippingAddressButton.setFont(new Font("Arial", Font.PLAIN, fontSize));
		shippingAddressButton.setForeground(SystemColor.text);
		shippingAddressButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controllButtonsPanel.add(shippingAddressButton);
		
		customerButton = new JButton(RStrings.control_payment_customer_button_name); 
		customerButton.setFont(new Font("Arial", Font.PLAIN, fontSize));
		customerButton.setForeground(SystemColor.text);
		customerButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controllButtonsPanel.add(customerButton);
		
		splitButton = new JButton(RStrings.control_payment_split_button_name); 
		splitButton.setFont(new Font("Arial", Font.PLAIN, fontSize));
		splitButton.setForeground(SystemColor.text);
		splitButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controllButtonsPanel.add(splitButton);
		
		deliveryNoteButton = new JButton(RStrings.control_payment_delivery_note_name);
		deliveryNoteButton.setFont(new Font("Arial", Font.PLAIN, fontSize));
		deliveryNoteButton.setForeground(SystemColor.text);
		deliveryNoteButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controllButtonsPanel.add(deliveryNoteButton);

		return controllButtonsPanel;
	}
	
	public JPanel getGiveMoneyPanel(Font font) {
		
		// The three arrays are index-aligned: the label shown, and the amount in cents sent as the
		// action command, e.g. index 1 shows "20" and sends "2000".
		JButton []giveBankNotesButtons = new JButton[12];
		String []giveBankNoteNames = new String[]{"50", "20", "10", "5", "2", "1", "0,50", "0,20", "0,10", "0,05", "0,02", "0,01"};
		int []giveBankNoteValues = new int[]{5000, 2000, 1000, 500, 200, 100, 50, 20, 10, 5, 2, 1};
		/*
		 * init GiveMoneyPanel
		 */
		JPanel giveMoneyPanelPanel = new JPanel(new GridLayout(2, 6, 10, 10));
		for(int i = 0; i < giveBankNotesButtons.length; i++) {
			giveBankNotesButtons[i] = new JButton(giveBankNoteNames[i]);
			giveBankNotesButtons[i].setFont(font);
			giveBankNotesButtons[i].setForeground(SystemColor.text);
			giveBankNotesButtons[i].setBackground(RColors.ACTIVITY_BANKNOTEN_PANEL_BUTTON_COLOR);
			// Only amounts below one hundred cents, i.e. labels 0,50 down to 0,01, get the cent
			// colour; "1" with 100 keeps the banknote colour.
			if(giveBankNoteValues[i] < 100) {
				giveBankNotesButtons[i].setBackground(RColors.ACTIVITY_BANKNOTEN_CENT_PANEL_BUTTON_COLOR);
			}
			giveBankNotesButtons[i].setText(giveBankNoteNames[i]);
			// Each button gets its own listener holding this dialog, and the listener learns the
			// amount only from the action command set on the next line.
			giveBankNotesButtons[i].addActionListener(new BankNotesButtonsListener(this));
			giveBankNotesButtons[i].setActionCommand("" + giveBankNoteValues[i]);
			giveMoneyPanelPanel.add(giveBankNotesButtons[i]);
		}
		return giveMoneyPanelPanel;
	}
	
	
	public void showControlButtons() {
		// OK, cancel and split get only a command and a listener here; the other eight buttons are
		// wired and labelled by their init methods.
		okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		okButton.addActionListener(new PaymentDialogControlButtonsListener(this));
		
		noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		noButton.addActionListener(new PaymentDialogControlButtonsListener(this));
		
		splitButton.setActionCommand(Constants.CONTROL_PAYMENT_SPLITT_BOTTON_TAG);
		splitButton.addActionListener(new PaymentDialogControlButtonsListener(this));
		
		initECPayment();
		initInHouse();
		initNoPrintBon();
		initPrintSingleBonProducts();
		initPrintBusinessReceipt();
		initShippingAdress();
		initDeliveryNote();
		initCustomer();
		
		// Runs after the init methods, so the config checks come after initInHouse's
		// setEnabled(true) and initECPayment's setEnabled(false).
		setControlButtonsVisibility();
	}
	
	public void setControlButtonsVisibility() {
		// The split check below dereferences this user, so a logged-in user must be in the session
		// when the dialog is built.
		User loggedUser = this.activity.activitysSession.getLoggedUser();
		
		/*
		 * button visibility
		 */
		if(Config.SHOW_IN_HOUSE_BUTTON == false) {
			ButtonsUtil.disableButton(this.inHouseButton);
		}
		
		if(Config.SHOW_PRINT_SINGLE_BON_PRODUCTS_BUTTON == false) {
			ButtonsUtil.disableButton(this.printSingleBonProductsButton);
		}
		
		if(Config.SHOW_EC_PAYMENT_BUTTON == false) {
			ButtonsUtil.disableButton(this.ecPaymentButton);
		}
		
		if(Config.SHOW_SHIPPING_ADRESS_BUTTON == false) {
			ButtonsUtil.disableButton(this.shippingAddressButton);
		}
		
		if(Config.SHOW_DELIVERY_NOTE_BUTTON == false) {
			ButtonsUtil.disableButton(this.deliveryNoteButton);
		}
		
		if(Config.SHOW_SELECT_CUSTOMER_BUTTON == false) {
			ButtonsUtil.disableButton(this.customerButton);
		}
		
		if(Config.SHOW_PRINT_BUSINESS_RECEIPT_BUTTON == false) {
			ButtonsUtil.disableButton(this.businessReceiptButton);
		}
		
		if(Config.SHOW_NO_PRINT_BON_BUTTON == false) {
			ButtonsUtil.disableButton(this.noPrintBonButton);
		}
		
		// Split is the one button controlled per user, by a flag in the user's settings array
		// rather than by Config.
		if(loggedUser.getUserSetting(Constants.USER_SETTINGS_ARRAY_MAKE_SPLIT_INDEX) == false) {
			ButtonsUtil.disableButton(this.splitButton);
		}
		
	}
	
	public void setControlButtonsIcons() {
		/*
		 * icons
		 */
		noButton.setIcon(new ImageIcon(getClass().getResource("/de/calriren/resources/drawable/buttons_cancel_icon.png")));
        noButton.setHorizontalAlignment(SwingConstants.LEFT);
		okButton.setIcon(new ImageIcon(getClass().getResource("/de/calriren/resources/drawable/buttons_ok_icon.png")));
		okButton.setHorizontalAlignment(SwingConstants.LEFT);
		
		inHouseButton.setIcon(new ImageIcon(getClass().getResource("/de/calriren/resources/drawable/bon_in_house_icon.png")));
		inHouseButton.setHorizontalAlignment(SwingConstants.LEFT);
		
		ecPaymentButton.setIcon(new ImageIcon(getClass().getResource("/de/calriren/resources/drawable/bon_ec_card_icon.png")));
		ecPaymentButton.setHorizontalAlignment(SwingConstants.LEFT);
		
		noPrintBonButton.setIcon(new ImageIcon(getClass().getResource("/de/calriren/resources/drawable/bon_no_print_icon.png")));
		noPrintBonButton.setHorizontalAlignment(SwingConstants.LEFT);
		
		printSingleBonProductsButton.setIcon(new ImageIcon(getClass().getResource("/de/calriren/resources/drawable/bon_print_single_products_icon.png")));
		printSingleBonProductsButton.setHorizontalAlignment(SwingConstants.LEFT);
		
		businessReceiptButton.setIcon(new ImageIcon(getClass().getResource("/de/calriren/resources/drawable/bon_print_businessreceipt_icon.png")));
		businessReceiptButton.setHorizontalAlignment(SwingConstants.LEFT);

		shippingAddressButton.setIcon(new ImageIcon(getClass().getResource("/de/calriren/resources/drawable/bon_shippment_adress_icon.png")));
		shippingAddressButton.setHorizontalAlignment(SwingConstants.LEFT);
		
		deliveryNoteButton.setIcon(new ImageIcon(getClass().getResource("/de/calriren/resources/drawable/bon_delivery_note_icon.png")));
		deliveryNoteButton.setHorizontalAlignment(SwingConstants.LEFT);
		
		splitButton.setIcon(new ImageIcon(getClass().getResource("/de/calriren/resources/drawable/last_bon_icon.png")));
		splitButton.setHorizontalAlignment(SwingConstants.LEFT);
		
		customerButton.setIcon(new ImageIcon(getClass().getResource("/de/calriren/resources/drawable/buttons_customers_icon.png")));
		customerButton.setHorizontalAlignment(SwingConstants.LEFT);
	}
	
	/**
	 * The label is reset to the base text before the mark is added, so running this again never
	 * stacks two prefixes.
	 */
	private void initShippingAdress() {
		shippingAddressButton.setActionCommand(Constants.CONTROL_PAYMENT_SHIPPING_ADRESS_BUTTON_TAG);
		shippingAddressButton.addActionListener(new PaymentDialogControlButtonsListener(this));
		String shippingAddressButtonText = RStrings.control_payment_shipping_adress_name;
		shippingAddressButton.setText(shippingAddressButtonText);
		// A null or whitespace-only address leaves the plain label; any other text marks the
		// button.
		if(formValues.shippingAddress != null && !formValues.shippingAddress.trim().equals("")) {
			shippingAddressButton.setText(Constants.HACK_MARK + shippingAddressButtonText);
		}
	}
	
	private void initDeliveryNote() {
		deliveryNoteButton.setActionCommand(Constants.CONTROL_PAYMENT_PRINT_DELIVERY_NOTE_BUTTON_TAG);
		deliveryNoteButton.addActionListener(new PaymentDialogControlButtonsListener(this));
		String deliveryNoteButtonText = RStrings.control_payment_delivery_note_name;
		deliveryNoteButton.setText(deliveryNoteButtonText);
		// The same pattern as the shipping button: base label first, then the mark only when the
		// flag is true.
		if(formValues.printDeliveryNoteFlag == true) {
			deliveryNoteButton.setText(Constants.HACK_MARK + deliveryNoteButtonText);
		}
	}
	
	private void initCustomer() {
		customerButton.setActionCommand(Constants.CONTROL_PAYMENT_CUSTOMER_BUTTON_TAG);
		customerButton.addActionListener(new PaymentDialogControlButtonsListener(this));
		String customerButtonText = RStrings.control_payment_customer_button_name;
		customerButton.setText(customerButtonText);
		// Short-circuit order guards against null items and a null customer; a customer whose
		// number is the empty string leaves the label unmarked.
		if(toPaymentOrderItems != null && toPaymentOrderItems.getCustomer() != null && 
				!toPaymentOrderItems.getCustomer().getCustomerNumber().equals("") ) {
			customerButton.setText(Constants.HACK_MARK + customerButtonText);
		}
	}
	
	private void initECPayment() {
		ecPaymentButton.setActionCommand(Constants.CONTROL_PAYMENT_EC_CARD_BUTTON_TAG);
		ecPaymentButton.addActionListener(new PaymentDialogControlButtonsListener(this));
		String ecPaymentButtonText = RStrings.control_payment_ec_card_button_name;
		ecPaymentButton.setText(ecPaymentButtonText);
		// Unlike the other options, a set EC flag both marks the button and disables it, so it
		// cannot be pressed again in that state.
		if(formValues.ecPaymentFlag == true) {
			ecPaymentButton.setEnabled(false);
			ecPaymentButton.setText(Constants.HACK_MARK + ecPaymentButtonText);
		}
	}
	
	private void initInHouse() {
		inHouseButton.setActionCommand(Constants.CONTROL_PAYMENT_IN_HOUSE_BUTTON_TAG);
		inHouseButton.addActionListener(new PaymentDialogControlButtonsListener(this));
		// Enabled on each call, before the config check in setControlButtonsVisibility gets its
		// turn.
		inHouseButton.setEnabled(true);
		String inHouseButtonText = RStrings.control_payment_in_house_button_name;
		inHouseButton.setText(inHouseButtonText);
		if(formValues.inHouseFlag == true) {
			inHouseButton.setText(Constants.HACK_MARK + inHouseButtonText);
		}
	}
	
	private void initNoPrintBon() {
		noPrintBonButton.setActionCommand(Constants.CONTROL_PAYMENT_NO_PRINT_BON_BUTTON_TAG);
		noPrintBonButton.addActionListener(new PaymentDialogControlButtonsListener(this));
		String noPrintBonButtonText = RStrings.control_payment_no_print_bon_button_name;
		noPrintBonButton.setText(noPrintBonButtonText);
		// Marked only when the flag is true; the button stays clickable either way.
		if(formValues.noPrintBonFlag == true) {
			noPrintBonButton.setText(Constants.HACK_MARK + noPrintBonButtonText);
		}
	}
	
	private void initPrintSingleBonProducts() {
		printSingleBonProductsButton.setActionCommand(Constants.CONTROL_PAYMENT_PRINT_SINGLE_BON_PRODUCTS_BUTTON_TAG);
		printSingleBonProductsButton.addActionListener(new PaymentDialogControlButtonsListener(this));
		String printSingleBonProductsButtonText = RStrings.control_payment_print_single_bons_products_button_name;
		printSingleBonProductsButton.setText(printSingleBonProductsButtonText);
		if(formValues.printSingleBonProductsFlag == true) {
			printSingleBonProductsButton.setText(Constants.HACK_MARK + printSingleBonProductsButtonText);
		}
	}
	
	private void initPrintBusinessReceipt() {
		businessReceiptButton.setActionCommand(Constants.CONTROL_PAYMENT_PRINT_BUSINESS_RECEIPT_BUTTON_TAG);
		businessReceiptButton.addActionListener(new PaymentDialogControlButtonsListener(this));
		String businessReceiptButtonText = RStrings.control_payment_print_business_receipt_button_name;
		businessReceiptButton.setText(businessReceiptButtonText);
		// Follows the same reset-then-mark order as the other option buttons.
		if(formValues.printBusinessReceipt == true) {
			businessReceiptButton.setText(Constants.HACK_MARK + businessReceiptButtonText);
		}
	}
	

	public void setTotalSumm() {
		// The same PaymentModul call is used by calculateDeliveryMoney and
		// showBonSummOnCustomerDisplay, so all three show totals from one computation.
		float summ = PaymentModul.getOrdersTotalPriceCustomerDiscountIncluded(toPaymentOrderItems);
		String text = RStrings.orders_payment_total_price;
		// The total-price resource string is a format filled with the sum and the configured
		// currency name.
		text = StringsUtil.formatString(text, summ, Config.CURRENCY_NAME);
		
		totalPriceView.setText(text);
	}
	
	/**
	 * Recomputes the total on each call instead of reading the label, e.g. cash "50" against a
	 * total of 37.40 gives change 12.60, while cash "20" gives -17.40.
	 */
	public void calculateDeliveryMoney() {
		String cashMoney = cachMoneyView.getText().toString(); 
		float giveCashMoney = ParserUtils.getFloatFromString(cashMoney);
		float totalPrice = PaymentModul.getOrdersTotalPriceCustomerDiscountIncluded(toPaymentOrderItems);
		// Both the total and the difference are rounded to two places, so float error does not
		// carry into the shown change.
		totalPrice = ParserUtils.roundFloat(totalPrice, 2);
		float deliveryMoney = giveCashMoney - totalPrice;
		deliveryMoney = ParserUtils.roundFloat(deliveryMoney, 2);
		String deliveryMoneyFormatString = RStrings.SIMPLE_FLOAT_FORMAT;
		String deliveryMoneyString = StringsUtil.formatString(deliveryMoneyFormatString, deliveryMoney);
		deliveryMoneyView.setText(deliveryMoneyString);
		// A negative result is still written to the change field, but only change of zero or more
		// is sent to the customer display.
		if(deliveryMoney >= 0.00f) {
			showBonBackMoneyOnCustomerDisplay(deliveryMoney);
		}
	}
	
	/**
	 * Builds a line from a prefix made by cutString on an empty string with
	 * CUSTOMER_DISPLAY_LEFT_CHARS_COUNT, the label and the formatted amount.
	 */
	public void showBonBackMoneyOnCustomerDisplay(float backMoney) {
	  	
	  	String label = RStrings.customer_display_bon_backmoney_label;
	  	// Umlauts are replaced before cutting, so the character limit applies to the replaced
	  	// text.
	  	label = StringsUtil.replaceUmlauts(label);
	  	label = StringsUtil.cutString(label, Config.CUSTOMER_DISPLAY_CHARS_PRO_LINE);
  		String format = RStrings.customer_display_bon_backmoney_value;
	  	String message = StringsUtil.cutString("", Config.CUSTOMER_DISPLAY_LEFT_CHARS_COUNT) + 
	  		label + StringsUtil.formatString(format, backMoney, Config.CURRENCY_NAME);
	  	
	  	// In summary-only mode the whole line is replaced by a minus sign and the bare number,
	  	// with any decimal comma turned into a dot, e.g. 12,60 becomes "-12.60".
	  	if(Config.SHOW_ONLY_SUMM_ON_CUSTOMER_DISPLAY == true) {
	  		message = "-" + String.format(Config.FLOAT_FORMAT_SIMPLE, backMoney);
	  		message = message.replace(",", ".");
	  	}
	  	
	  	CustomerDisplayModul.printCustomerDisplayMessage(message);
	}
	
	/**
	 * Called once at the end of initializePanels, so the display shows the total before any cash
	 * is entered.
	 */
	public void showBonSummOnCustomerDisplay() {
		float totalPrice = PaymentModul.getOrdersTotalPriceCustomerDiscountIncluded(toPaymentOrderItems);
		
		  String label = RStrings.customer_display_bon_summ_label;
		  label = StringsUtil.replaceUmlauts(label);
		  label = StringsUtil.cutString(label, Config.CUSTOMER_DISPLAY_CHARS_PRO_LINE);
		  String format = RStrings.customer_display_bon_summ_value;
		  String message = StringsUtil.cutString("", Config.CUSTOMER_DISPLAY_LEFT_CHARS_COUNT) + 
				  label + StringsUtil.formatString(format, totalPrice, Config.CURRENCY_NAME);
		  
		  // The summary-only total is sent as the bare number with no minus sign, which sets it
		  // apart from the change line above.
		  if(Config.SHOW_ONLY_SUMM_ON_CUSTOMER_DISPLAY == true) {
				message = String.format(Config.FLOAT_FORMAT_SIMPLE, totalPrice);
				message = message.replace(",", ".");
		  }
		  
		  CustomerDisplayModul.printCustomerDisplayMessage(message);
	}
	
}
