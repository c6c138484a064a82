/*
 * Builds the main sales screen as an undecorated, maximized Swing frame whose panels sit at
 * absolute positions, then keeps those panels in step with the current order. initializePanels
 * creates every panel in a fixed order, because the later steps (setting the user label, wiring
 * listeners, setting icons and applying the permission-based disabling) all touch buttons that the
 * panel builders create. One shared grid of buttons shows either the categories or the products of
 * one category, paged through formValues. Each grid button's action command is a prefix plus a tag
 * from ButtonParameter, and the listener classes receive that command. The order list, its
 * customer label and the totals line are redrawn from orderItemsList. keyPressed gathers fast key
 * events into a scanned code, and Enter hands that code to OrderItemsModul.
 */
package de.calriren;

import de.calriren.bean.ButtonParameter;
import de.calriren.bean.Customer;
import de.calriren.bean.OrderItem;
import de.calriren.bean.OrderItems;
import de.calriren.bean.ParkingSession;
import de.calriren.bean.Product;
import de.calriren.bean.User;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.container.MainActivityFormValues;
import de.calriren.dialogs.CustomerActionsDialog;
import de.calriren.dialogs.CustomerDialog;
import de.calriren.dialogs.EANProductsListDialog;
import de.calriren.dialogs.FunctionsDialog;
import de.calriren.dialogs.ProductWithFloatPriceDialog;
import de.calriren.dialogs.SelectSupplementDialog;
import de.calriren.listener.CategorieButtonsListener;
import de.calriren.listener.ControlButtonsListener;
import de.calriren.listener.CustomerActionsDialogButtonsListener;
import de.calriren.listener.FunctionsDialogButtonsListener;
import de.calriren.listener.KeyboardButtonsListener;
import de.calriren.listener.NavigationButtonsListener;
import de.calriren.listener.OrderItemsListListener;
import de.calriren.listener.ProductsByCategorieListener;
import de.calriren.modul.CategoriesModul;
import de.calriren.modul.OrderItemsModul;
import de.calriren.modul.ParkingSessionsModul;
import de.calriren.modul.ProductsModul;
import de.calriren.modul.UsersModul;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.ButtonsUtil;
import de.calriren.util.DateUtils;
import de.calriren.util.StringsUtil;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

/**
 * The activity is its own KeyListener: initializePanels registers it on the frame as its last
 * step, so every key event the focused frame receives goes to keyPressed. formView and
 * activitysSession are inherited from BaseActivity.
 */
public class MainActivity extends BaseActivity implements KeyListener {
	public static boolean PRINT_LOG = false;
	
	public JLabel messageBoxInfoView, messageBoxTotalInfo, appLabel, productAdditionDialogForm_productInfo;
	public JLabel  productAdditionDialogForm_messageBox;
	
	/**
	 * Shared grid of CATEGORIE_BUTTONS_COUNT buttons. showCategorieButtons and
	 * showProductsByCategorie relabel and re-tag these same JButton objects rather than creating
	 * new ones, so the grid panel never has to be rebuilt.
	 */
	JButton productCategoriesArray[] = new JButton[Constants.CATEGORIE_BUTTONS_COUNT];
	public JButton productCategorieScrollFortButton = new JButton(RStrings.button_fort_name),
			productCategorieScrollBackButton = new JButton(RStrings.button_back_name), sessionList,
			keyboard0Button, keyboard00Button, keyboard1Button, keyboard2Button, keyboard3Button, keyboard4Button,
			keyboard5Button, keyboard6Button, keyboard7Button, keyboard8Button,	keyboard9Button, keyboardPlusButton,
			keyboardMinusButton, keyboardClearButton,
			controlOtherProductsButton, controlCancelButton, controlDeleteButton, controlKasseButton,
			controlSofortBonButton, controlSearchPLUEANButton = new JButton(RStrings.button_search_plu_ean_name),
			controlFunctionsButton, controlLastBonButton, controlPrintOrdersButton,
			productExtrasButton, productDiscountButton, controlParkOrderItemsButton, controlToCustomerButton, controlTemporaryBonButton,
			
			controlMoneyInputButton, controlMoneyOutputButton, controlSystemInfoButton, controlOpenCashBoxButton,
			controlXResultsButton, controlUserXResultsButton, controlFindBonButton,
	
			selectAktivUserButton = new JButton(RStrings.button_select_aktiv_user_name), logoutButton, exitButton, toWGButton;
	
	public JPanel productAdditionDialogForm;		
	public JScrollPane orderListContentViewScrollPane;
	
	GridBagLayout gridbag = new GridBagLayout();
	public JList<String> orderListContentView;
	public JLabel orderListCustomerInfoView;
	/**
	 * Mutable screen state shared with the listeners and modules that receive this activity: the
	 * scan buffer and the time of its last key, the selected category, the scroll pages and page
	 * counts, and the pending item count with its first-input flag.
	 */
	public MainActivityFormValues formValues = new MainActivityFormValues();
	
	/**
	 * The order being shown. initOrderListView replaces it; showOrderListView, showOrderTotalInfo
	 * and initOrderListCustomerInfoView read from it.
	 */
	public OrderItems orderItemsList;
	
	
	/**
	 * All building happens in the constructor. No code in this class makes the frame visible.
	 */
	public MainActivity() {
		 initialize();
	}
	
	/**
	 * Builds the panels first, then sets the window icon from a path under BASE_DIR_PATH. Unlike
	 * the button icons, this image is read from the file system, not the classpath.
	 */
	public void initialize() {
		initializePanels();
		ImageIcon img = new ImageIcon(Constants.BASE_DIR_PATH + File.separator + Constants.IMAGES_DIR +
				File.separator + Constants.APPLICATION_LOGO);
		formView.setIconImage(img.getImage());
	} 
	
	public void initializePanels() {
		try {
			// The look and feel is set before any component is created, so every component uses
			// it. If setting it fails, the exception is dropped and the default look stays.
			UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
		} catch (Exception e) {
		}
		
		formView = new JFrame(RStrings.app_name);
		formView.setSize(Constants.DISPLAY_WIDTH,Constants.DISPLAY_HIGHT);
		// setUndecorated only works while the frame is not yet displayable, so it comes before
		// anything shows the frame. The frame then fills the screen through MAXIMIZED_BOTH, while
		// DISPLAY_WIDTH and DISPLAY_HIGHT still set every panel's bounds.
		formView.setUndecorated(true);  
		formView.setExtendedState(JFrame.MAXIMIZED_BOTH);
		formView.getContentPane().setBackground(RColors.ACTIVITY_BACKGROUND_COLOR);
		productCategoriesArray = new JButton[Constants.CATEGORIE_BUTTONS_COUNT];
		// With a null layout every panel added below needs explicit setBounds; a panel without
		// bounds would keep a zero size and not appear.
		formView.setLayout(null);
		
		// Vertical bands: the message strip takes y 0 to 30, the top button row y 30 to 80, and
		// every other panel starts at y 80 or lower.
		JPanel contentMessageBoxesPanel = getMessageBoxesPanel();
		contentMessageBoxesPanel.setBackground(RColors.ACTIVITY_BACKGROUND_COLOR);
		contentMessageBoxesPanel.setBounds(0, 0, Constants.DISPLAY_WIDTH, 30);
		formView.add(contentMessageBoxesPanel);
		
		
		JPanel controlButtonsHorizontalPanel = getControlButtonsHorizontalPanel();		
		controlButtonsHorizontalPanel.setBounds(0, 30, Constants.DISPLAY_WIDTH, 50);
		formView.add(controlButtonsHorizontalPanel);
		

		JPanel controlButtonsVerticalPanel = getControlButtonsVerticalPanel();		
		// Middle column, running from x = W/3 to W/2 at full height below y 80. For W=1200 and
		// H=800 that is x 400, width 200, height 720.
		controlButtonsVerticalPanel.setBounds(2 * Constants.DISPLAY_WIDTH / 6, 80, Constants.DISPLAY_WIDTH / 6, Constants.DISPLAY_HIGHT - 80);
		formView.add(controlButtonsVerticalPanel);
		
		// The bottom sixth of the right half holds the search, bon and Kasse buttons. The category
		// grid fills the right half from y 130 down to that band. With H=800 the band is 133 high
		// and the grid 537 (800 - 133 - 130).
		int bottonPanelHight = Constants.DISPLAY_HIGHT / 6;
		JPanel contentCategoriePanel = getCategorieButtonsPanel();
		contentCategoriePanel.setBounds(Constants.DISPLAY_WIDTH / 2, 130,
				Constants.DISPLAY_WIDTH / 2, Constants.DISPLAY_HIGHT - bottonPanelHight - 130);
		formView.add(contentCategoriePanel);
		
		
		JPanel eanBonKassePanel = getEANBonKassePanel();
		eanBonKassePanel.setBounds(Constants.DISPLAY_WIDTH / 2, Constants.DISPLAY_HIGHT - bottonPanelHight,
				Constants.DISPLAY_WIDTH / 2, bottonPanelHight);
		formView.add(eanBonKassePanel);
	

		// appLabel exists only after getMessageBoxesPanel has run, and getUserInfo reads the
		// logged user name from activitysSession.
		appLabel.setText(getUserInfo());

		// logoutButton and exitButton are created by getControlButtonsHorizontalPanel above, so
		// this wiring must stay after that call.
		showNavigationButtons();
		
		JPanel orderListCustomerInfoViewPanel = getOrderListCustomerInfoViewPanel();		
		orderListCustomerInfoViewPanel.setBounds(0, 80, 2 * Constants.DISPLAY_WIDTH / 6, 30);
		formView.add(orderListCustomerInfoViewPanel);
		// At this point orderItemsList can still be null, in which case the label gets the
		// no-customer text. initOrderListView calls this method again once the items are loaded.
		initOrderListCustomerInfoView();

		JPanel orderListViewPanel = getOrderListViewPanel();		
		// The order list takes the left third from y 110 down to two thirds of the height,
		// directly above the keypad that fills the lower third.
		orderListViewPanel.setBounds(0, 110, Constants.DISPLAY_WIDTH / 3, 2 * Constants.DISPLAY_HIGHT / 3 - 110);
		formView.add(orderListViewPanel);
		// initOrderListView must run before showOrderListView. The redraw reads orderItemsList and
		// the list component that getOrderListViewPanel created just above.
		initOrderListView();
		showOrderListView();
		
		JPanel keyboardButtonsPanel = getKeyboardButtonsPanel();
		
		keyboardButtonsPanel.setBounds(0, 2 * Constants.DISPLAY_HIGHT / 3,
				Constants.DISPLAY_WIDTH / 3, Constants.DISPLAY_HIGHT / 3);
		formView.add(keyboardButtonsPanel);
		showKeybordButtons();
		
		// The session panel is built here; showSessionsList puts its text on the button right
		// after.
		Font sessionFont = Constants.SESSION_LIST_FONT;
		JPanel sessionsListPanel = initSessionsListPanel(sessionFont);
		int parkingLength = Constants.DISPLAY_WIDTH / 6;
		// Top strip of the right half, y 80 to 130: the session selector takes the first sixth of
		// the width and the scroll buttons the next two sixths. Both therefore end at the right
		// edge, since W/2 + W/6 + 2W/6 = W.
		sessionsListPanel.setBounds(Constants.DISPLAY_WIDTH / 2, 80, parkingLength, 50);
		formView.add(sessionsListPanel);
		showSessionsList();
		
		JPanel scrollButtonsPanel = getScrollButtonsHorizontalPanel();		
		int scrollLength = 2 * Constants.DISPLAY_WIDTH / 2;
		scrollButtonsPanel.setBounds(Constants.DISPLAY_WIDTH / 2 + parkingLength, 80, 2 * parkingLength, 50);
		formView.add(scrollButtonsPanel);
		
		// A selectedCategorieId of 0 selects the category overview. Any other id fills the shared
		// grid with that category's products.
		if (formValues.selectedCategorieId == 0)
			showCategorieButtons();
		else showProductsByCategorie(formValues.selectedCategorieId);
		
		// Listeners and the permission-based disabling need every control button, so this call
		// comes after all the panel builders.
		showControlButtons();
		
		// Icons go on last, once every button named in setControlButtonsIcons has been created by
		// the panel builders.
		setControlButtonsIcons();
		
		// Focus is requested and the key listener added so that keystrokes reach keyPressed.
		// setFocusOnForm also empties the scan buffer.
		setFocusOnForm();
		formView.addKeyListener(this);
	
		
	}
	
	/**
	 * Clearing scannedEAN here drops any half-read code, so returning focus through this method
	 * also starts a fresh scan.
	 */
	public void setFocusOnForm() {
		formValues.scannedEAN = "";
		formView.setFocusable(true);
		formView.requestFocusInWindow();
		formView.requestFocus();
		
	}
	/**
	 * Top strip, left to right: the clock and user text, the order totals, a blank spacer label,
	 * and a red message label that showOrderListView clears on every redraw.
	 */
	public JPanel getMessageBoxesPanel() {
		FlowLayout layout =  new FlowLayout(FlowLayout.LEADING, 10, 0);
		JPanel contentMessageBoxesPanel = new JPanel(layout);
		
		int fontSize = Constants.MESSAGE_TEXT_SIZE;
		
		
		appLabel = new JLabel("");
		appLabel.setFont(new Font("Arial", Font.PLAIN, fontSize));
		appLabel.setVerticalAlignment(SwingConstants.TOP);
		
		contentMessageBoxesPanel.add(appLabel);
		
		messageBoxTotalInfo = new JLabel(RStrings.char_empty);
		messageBoxTotalInfo.setFont(new Font("Arial", Font.PLAIN, fontSize));
		messageBoxTotalInfo.setHorizontalAlignment(SwingConstants.LEFT);
		messageBoxTotalInfo.setBackground(Color.WHITE);
		messageBoxTotalInfo.setVerticalAlignment(SwingConstants.TOP);
		
		contentMessageBoxesPanel.add(messageBoxTotalInfo);
		
		JLabel infoError2 = new JLabel("           ");
		contentMessageBoxesPanel.add(infoError2);
		
		messageBoxInfoView = new JLabel(RStrings.char_empty);
		messageBoxInfoView.setForeground(Color.RED);
		messageBoxInfoView.setFont(new Font("Arial", Font.PLAIN, fontSize));
		messageBoxInfoView.setBackground(Color.ORANGE);
		messageBoxInfoView.setVerticalAlignment(SwingConstants.TOP);
		contentMessageBoxesPanel.add(messageBoxInfoView);
		
		return contentMessageBoxesPanel;
	}
	
	public JPanel getCategorieButtonsPanel() {
		int buttonsCountProRow = 3;
		// Rows come from CATEGORIE_BUTTONS_COUNT at three buttons per row. With a nonzero row
		// count, GridLayout works out the actual column count from the number of buttons added.
		int rowsCount = (int) Math.ceil(Constants.CATEGORIE_BUTTONS_COUNT / buttonsCountProRow);
		
		GridLayout layout =  new GridLayout(rowsCount, buttonsCountProRow);
		JPanel contentCategoriePanel = new JPanel(layout);
		
		for (int i = 0; i < productCategoriesArray.length; i++) {
			// The placeholder text is just the index. showCategorieButtons or
			// showProductsByCategorie replace the text, colours and action commands later in
			// initializePanels.
			productCategoriesArray[i] = new JButton(i + "");
			productCategoriesArray[i].setFont(new Font("Arial", Font.PLAIN, Constants.CATEGORIE_BUTTON_FONT_SIZE));
			productCategoriesArray[i].setBackground(Color.LIGHT_GRAY);
			contentCategoriePanel.add(productCategoriesArray[i]);
		}
		
		return contentCategoriePanel;
		
		
	}
	
	/**
	 * Builds the 5-by-3 keypad row by row: plus, minus and the other-products button on top, then
	 * 7-8-9, 4-5-6, 1-2-3, and finally 00, 0 and clear. Action commands and listeners come later:
	 * showKeybordButtons wires the keys and showControlButtons wires controlOtherProductsButton.
	 */
	public JPanel getKeyboardButtonsPanel() {
		GridBagConstraints constraints = new GridBagConstraints();
		
		GridLayout layout =  new GridLayout(5,3);
		JPanel contentPanel = new JPanel(layout);
		

		keyboardPlusButton = new JButton(RStrings.button_plus_name);
		keyboardPlusButton.setForeground(Color.WHITE);
		keyboardPlusButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboardPlusButton.setBackground(Color.BLUE);
		contentPanel.add(keyboardPlusButton);


		keyboardMinusButton = new JButton(RStrings.button_minus_name);
		keyboardMinusButton.setForeground(Color.WHITE);
		keyboardMinusButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboardMinusButton.setBackground(Color.BLUE);
		contentPanel.add(keyboardMinusButton);

		
		controlOtherProductsButton = new JButton(RStrings.button_other_products_name);
		controlOtherProductsButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		controlOtherProductsButton.setBackground(RColors.DARK_GREEN_COLOR);
		controlOtherProductsButton.setForeground(Color.WHITE);
		controlOtherProductsButton.setHorizontalAlignment(SwingConstants.LEFT);
		// Buttons are made non-focusable so that clicking them leaves keyboard focus on the frame,
		// and scanner keystrokes keep reaching keyPressed. The same setting is repeated on the
		// buttons below.
		controlOtherProductsButton.setFocusable(false);
		contentPanel.add(controlOtherProductsButton);
		
		
		keyboard7Button = new JButton(RStrings.button_7_name);
		keyboard7Button.setForeground(Color.WHITE);
		keyboard7Button.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboard7Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
		keyboard7Button.setFocusable(false);
		contentPanel.add(keyboard7Button);
		
		keyboard8Button = new JButton(RStrings.button_8_name);
		keyboard8Button.setForeground(Color.WHITE);
		keyboard8Button.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboard8Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
		keyboard8Button.setFocusable(false);
		contentPanel.add(keyboard8Button);
		
		keyboard9Button = new JButton(RStrings.button_9_name);
		keyboard9Button.setForeground(Color.WHITE);
		keyboard9Button.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboard9Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
		keyboard9Button.setFocusable(false);
		contentPanel.add(keyboard9Button);

		keyboard4Button = new JButton(RStrings.button_4_name);
		keyboard4Button.setForeground(Color.WHITE);
		keyboard4Button.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboard4Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
		keyboard4Button.setFocusable(false);
		contentPanel.add(keyboard4Button);
		
		keyboard5Button = new JButton(RStrings.button_5_name);
		keyboard5Button.setForeground(Color.WHITE);
		keyboard5Button.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboard5Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
		keyboard5Button.setFocusable(false);
		contentPanel.add(keyboard5Button);
		
		keyboard6Button = new JButton(RStrings.button_6_name);
		keyboard6Button.setForeground(Color.WHITE);
		keyboard6Button.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboard6Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
		keyboard6Button.setFocusable(false);
		contentPanel.add(keyboard6Button);
		
		keyboard1Button = new JButton(RStrings.button_1_name);
		keyboard1Button.setForeground(Color.WHITE);
		keyboard1Button.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboard1Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
		keyboard1Button.setFocusable(false);
		contentPanel.add(keyboard1Button);
		
		keyboard2Button = new JButton(RStrings.button_2_name);
		keyboard2Button.setForeground(Color.WHITE);
		keyboard2Button.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboard2Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
		keyboard2Button.setFocusable(false);
		contentPanel.add(keyboard2Button);
		
		keyboard3Button = new JButton(RStrings.button_3_name);
		keyboard3Button.setForeground(Color.WHITE);
		keyboard3Button.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboard3Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
		keyboard3Button.setFocusable(false);
		contentPanel.add(keyboard3Button);
		
		keyboard00Button = new JButton(RStrings.button_00_name);
		keyboard00Button.setForeground(Color.WHITE);
		keyboard00Button.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboard00Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
		keyboard00Button.setFocusable(false);
		contentPanel.add(keyboard00Button);
		
		keyboard0Button = new JButton(RStrings.button_0_name);
		keyboard0Button.setForeground(Color.WHITE);
		keyboard0Button.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboard0Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
		keyboard0Button.setFocusable(false);
		contentPanel.add(keyboard0Button);
		
		keyboardClearButton = new JButton(RStrings.button_clear_name);
		keyboardClearButton.setForeground(Color.red);
		keyboardClearButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		keyboardClearButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		keyboardClearButton.setFocusable(false);
		contentPanel.add(keyboardClearButton);
		
		return contentPanel;
	}
	
	/**
	 * One row of six buttons: active user, cash box, functions, back to categories, logout and
	 * exit. Only toWGButton gets its listener here; showControlButtons and showNavigationButtons
	 * wire the others.
	 */
	public JPanel getControlButtonsHorizontalPanel() {
		GridBagConstraints constraints = new GridBagConstraints();
		
		GridLayout controlButtonsHorizontalPanelLayout = new GridLayout(1, 6);
		JPanel controlButtonsHorizontalPanel = new JPanel(controlButtonsHorizontalPanelLayout);
		
		selectAktivUserButton = new JButton(RStrings.button_select_aktiv_user_name);		
		selectAktivUserButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		selectAktivUserButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		selectAktivUserButton.setForeground(Color.WHITE);
		selectAktivUserButton.setFocusable(false);
		controlButtonsHorizontalPanel.add(selectAktivUserButton);
		
		
		
		controlOpenCashBoxButton = new JButton(RStrings.functions_open_cashbox_button_name);
		controlOpenCashBoxButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		controlOpenCashBoxButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controlOpenCashBoxButton.setForeground(Color.WHITE);
		controlOpenCashBoxButton.setHorizontalAlignment(SwingConstants.LEFT);
		controlOpenCashBoxButton.setFocusable(false);
		controlButtonsHorizontalPanel.add(controlOpenCashBoxButton);

		
		controlFunctionsButton = new JButton(RStrings.button_functions_name);
		controlFunctionsButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		controlFunctionsButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		controlFunctionsButton.setForeground(Color.WHITE);
		controlFunctionsButton.setFocusable(false);
		controlButtonsHorizontalPanel.add(controlFunctionsButton);
		

		toWGButton = new JButton(RStrings.button_to_categorie_name);
		toWGButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		toWGButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		toWGButton.setForeground(Color.WHITE);
		toWGButton.setFocusable(false);
		controlButtonsHorizontalPanel.add(toWGButton);
		// The "product" prefix plus the back tag routes this button through
		// ProductsByCategorieListener, the same listener and prefix that showProductsByCategorie
		// gives the product buttons.
		toWGButton.setActionCommand("product" + Constants.CATEGORIE_BACK_BOTTON_TAG);
		toWGButton.addActionListener(new ProductsByCategorieListener(this));
			
		logoutButton = new JButton(RStrings.button_logout_name);
		logoutButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		logoutButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		logoutButton.setForeground(Color.YELLOW);
		logoutButton.setFocusable(false);
		controlButtonsHorizontalPanel.add(logoutButton);
		
		exitButton = new JButton(RStrings.button_exit_name);
		exitButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		exitButton.setBackground(Color.RED);
		exitButton.setForeground(Color.WHITE);
		exitButton.setFocusable(false);
		controlButtonsHorizontalPanel.add(exitButton);
		return controlButtonsHorizontalPanel;
	}
	
	/**
	 * Replaces the two scroll buttons made in the field initializers. Because a row count is
	 * given, GridLayout puts the two buttons side by side in two columns rather than five.
	 */
	public JPanel getScrollButtonsHorizontalPanel() {
		GridLayout panelLayout = new GridLayout(1, 5);
		JPanel controlScrollButtonsHorizontalPanelLayout = new JPanel(panelLayout);
		
		productCategorieScrollFortButton = new JButton(RStrings.button_fort_name);
		productCategorieScrollFortButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		productCategorieScrollFortButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		productCategorieScrollFortButton.setForeground(Color.red);
		productCategorieScrollFortButton.setFocusable(false);
		controlScrollButtonsHorizontalPanelLayout.add(productCategorieScrollFortButton);
		
		productCategorieScrollBackButton = new JButton(RStrings.button_back_name);
		productCategorieScrollBackButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		productCategorieScrollBackButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		productCategorieScrollBackButton.setForeground(Color.red);
		productCategorieScrollBackButton.setFocusable(false);
		controlScrollButtonsHorizontalPanelLayout.add(productCategorieScrollBackButton);
		
		return controlScrollButtonsHorizontalPanelLayout;
	}
	
	
	/**
	 * Loads each icon from the classpath under /de/calriren/resources/drawable. getResource
	 * returns null for a file that is not there, so every path listed here must exist among the
	 * packaged resources.
	 */
	public void setControlButtonsIcons() {
		controlLastBonButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/last_bon_icon.png")));
		
		controlCancelButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/cancel_icon.png")));
		
		controlDeleteButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/cancel_icon.png")));
		productDiscountButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/discount_icon.png")));
		controlParkOrderItemsButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/buttons_right_icon.png")));
		controlToCustomerButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/buttons_customers_icon.png")));
		controlTemporaryBonButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/buttons_payment_icon.png")));
		controlPrintOrdersButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/printer_icon.png")));
				
		controlOtherProductsButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/other_product_icon.png")));
		
		controlLastBonButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/last_bon_icon.png")));
		
		productExtrasButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/buttons_edit_icon.png")));
		controlParkOrderItemsButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/buttons_right_icon.png")));
		controlToCustomerButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/buttons_customers_icon.png")));
		controlTemporaryBonButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/buttons_payment_icon.png")));
		controlPrintOrdersButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/printer_icon.png")));
		
		controlOtherProductsButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/other_product_icon.png")));
		controlOpenCashBoxButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/buttons_cashbox_icon.png")));
		
		
		controlFunctionsButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/functions_icon.png")));
		toWGButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/buttons_to_categories.png")));

		productCategorieScrollFortButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/buttons_right_icon.png")));
		productCategorieScrollBackButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/buttons_left_icon.png")));
		
		logoutButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/logout_icon.png")));
		exitButton.setIcon(new ImageIcon(this.getClass().getResource("/de/calriren/resources/drawable/exit_icon.png")));
		
	}
	
	/**
	 * Nine single-button rows, in the order added below. Their action commands and listeners come
	 * from showControlButtons.
	 */
	public JPanel getControlButtonsVerticalPanel() {
		GridLayout layout =  new GridLayout(9,1);
		JPanel contentPanel = new JPanel(layout);
		
		controlLastBonButton = new JButton(RStrings.button_last_bon_name);
		controlLastBonButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		controlLastBonButton.setForeground(Color.WHITE);
		controlLastBonButton.setBackground(Color.DARK_GRAY);
		controlLastBonButton.setHorizontalAlignment(SwingConstants.LEFT);
		controlLastBonButton.setFocusable(false);
		contentPanel.add(controlLastBonButton);
		
		controlCancelButton = new JButton(RStrings.button_sofort_bon_storno_name);
		controlCancelButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		controlCancelButton.setForeground(Color.WHITE);
		controlCancelButton.setBackground(Color.DARK_GRAY);
		controlCancelButton.setHorizontalAlignment(SwingConstants.LEFT);
		controlCancelButton.setFocusable(false);
		contentPanel.add(controlCancelButton);
		
		controlDeleteButton = new JButton(RStrings.button_product_delete_name);
		controlDeleteButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		controlDeleteButton.setForeground(Color.WHITE);
		controlDeleteButton.setBackground(Color.DARK_GRAY);
		controlDeleteButton.setHorizontalAlignment(SwingConstants.LEFT);
		controlDeleteButton.setFocusable(false);
		contentPanel.add(controlDeleteButton);
		
		productExtrasButton = new JButton(RStrings.button_product_extras_name);
		productExtrasButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		productExtrasButton.setForeground(Color.WHITE);
		productExtrasButton.setBackground(Color.DARK_GRAY);
		productExtrasButton.setHorizontalAlignment(SwingConstants.LEFT);
		productExtrasButton.setFocusable(false);
		contentPanel.add(productExtrasButton);
		
		productDiscountButton = new JButton(RStrings.button_discount_name);
		productDiscountButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		productDiscountButton.setBackground(Color.DARK_GRAY);
		productDiscountButton.setForeground(Color.WHITE);
		productDiscountButton.setHorizontalAlignment(SwingConstants.LEFT);
		productDiscountButton.setFocusable(false);
		contentPanel.add(productDiscountButton);
		
		controlParkOrderItemsButton = new JButton(RStrings.functions_park_order_items_button_name);
		controlParkOrderItemsButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		controlParkOrderItemsButton.setBackground(Color.DARK_GRAY);
		controlParkOrderItemsButton.setForeground(Color.WHITE);
		controlParkOrderItemsButton.setHorizontalAlignment(SwingConstants.LEFT);
		controlParkOrderItemsButton.setFocusable(false);
		contentPanel.add(controlParkOrderItemsButton);
		
		controlToCustomerButton = new JButton(RStrings.functions_customer_button_name);
		controlToCustomerButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		controlToCustomerButton.setBackground(Color.DARK_GRAY);
		controlToCustomerButton.setForeground(Color.WHITE);
		controlToCustomerButton.setHorizontalAlignment(SwingConstants.LEFT);
		controlToCustomerButton.setFocusable(false);
		contentPanel.add(controlToCustomerButton);
		
		controlTemporaryBonButton = new JButton(RStrings.button_temporary_bon_name);
		controlTemporaryBonButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		controlTemporaryBonButton.setBackground(Color.DARK_GRAY);
		controlTemporaryBonButton.setForeground(Color.WHITE);
		controlTemporaryBonButton.setHorizontalAlignment(SwingConstants.LEFT);
		controlTemporaryBonButton.setFocusable(false);
		contentPanel.add(controlTemporaryBonButton);
		
		controlPrintOrdersButton = new JButton(RStrings.button_print_orders_name);
		controlPrintOrdersButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		controlPrintOrdersButton.setHorizontalAlignment(SwingConstants.LEFT);
		controlPrintOrdersButton.setBackground(Color.DARK_GRAY);
		controlPrintOrdersButton.setForeground(Color.WHITE);
		controlPrintOrdersButton.setFocusable(false);
		contentPanel.add(controlPrintOrdersButton);
		
		
		return contentPanel;
	}
	
	/**
	 * GridLayout(1,2) still gives three columns here, because with one row the column count
	 * follows the three buttons added.
	 */
	public JPanel getEANBonKassePanel() {
		
		GridLayout layout =  new GridLayout(1,2);
		JPanel contentPanel = new JPanel(layout);
		
		int fontSize =  Constants.BUTTON_BIG_FONT_SIZE;
		
		controlSearchPLUEANButton = new JButton(RStrings.button_search_plu_ean_name);
		controlSearchPLUEANButton.setFont(new Font("Arial", Font.PLAIN, fontSize));
		controlSearchPLUEANButton.setForeground(Color.WHITE);
		controlSearchPLUEANButton.setBackground(RColors.DARK_GREEN_COLOR);
		controlSearchPLUEANButton.setFocusable(false);
		contentPanel.add(controlSearchPLUEANButton);
		
		controlSofortBonButton = new JButton(RStrings.button_bon_name);
		controlSofortBonButton.setFont(new Font("Arial", Font.BOLD, fontSize));
		controlSofortBonButton.setForeground(Color.WHITE);
		controlSofortBonButton.setBackground(Color.RED);
		controlSofortBonButton.setFocusable(false);
		contentPanel.add(controlSofortBonButton);
		
		controlKasseButton = new JButton(RStrings.button_kasse_name);
		controlKasseButton.setFont(new Font("Arial", Font.BOLD, fontSize));
		controlKasseButton.setForeground(Color.WHITE);
		controlKasseButton.setBackground(Color.ORANGE);
		controlKasseButton.setFocusable(false);
		contentPanel.add(controlKasseButton);
		
		return contentPanel;
	}
	
	
	/**
	 * Creates the order list only once: if orderListContentView already exists, the method returns
	 * null instead of a panel. The list allows a single selection and uses a monospaced font.
	 * Neither the list nor its scroll pane takes focus, which keeps key events on the frame.
	 */
	public JPanel getOrderListViewPanel() {
		GridLayout layout =  new GridLayout(1,1);
		JPanel orderListViewPanel = new JPanel(layout);
				
		if (orderListContentView != null) return null;
		
		orderListContentView = new JList<String>(new DefaultListModel());
		orderListContentView.setBorder(new LineBorder(new Color(0, 0, 0)));
		orderListContentView.setFont(new Font("monospaced", Font.PLAIN, Constants.LISTVIEW_TEXT_SIZE));
		orderListContentView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		orderListContentView.setLayoutOrientation(JList.VERTICAL);
		orderListContentViewScrollPane = new JScrollPane(orderListContentView);
		orderListContentViewScrollPane.setViewportView(orderListContentView);
		orderListContentViewScrollPane.setFocusable(false);
		orderListContentView.setFocusable(false);
		
		orderListViewPanel.add(orderListContentViewScrollPane);
		return orderListViewPanel;
		
	}
	
	/**
	 * Reloads the order from OrderItemsModul, removes the items listed in
	 * ORDER_ITEMS_FROM_LAST_BON, attaches the customer, refreshes the customer label and adds a
	 * selection listener to the list.
	 */
	public void initOrderListView() {
		orderItemsList = new OrderItems();
		orderItemsList.setOrderItems(OrderItemsModul.getOrderItemList());
		// When ORDER_ITEMS_FROM_LAST_BON is null, the helper below returns at once and nothing is
		// removed.
		deleteInvoicedOrderItemsFromView(Constants.ORDER_ITEMS_FROM_LAST_BON);
		// setCustomerToOrderItems returns the OrderItems that becomes orderItemsList, so every
		// later read uses its result.
		orderItemsList = OrderItemsModul.setCustomerToOrderItems(orderItemsList);
		initOrderListCustomerInfoView();
		orderListContentView.addListSelectionListener(new OrderItemsListListener(this));
	}
	
	/**
	 * Null input does nothing, and null entries in the list are skipped. Each remaining entry
	 * removes items from orderItemsList by passing its order id name, not the entry object itself.
	 */
	private void deleteInvoicedOrderItemsFromView(OrderItems toRemoveItems) {
		if (toRemoveItems == null )			
			return;
		for (int i = 0; i < toRemoveItems.size(); i ++) {
			OrderItem item = toRemoveItems.getOrderItem(i);
			if (item != null)
				orderItemsList.removeItemsByOrderIdName(item.getOrderIdName());
		}		
	}
	
	/**
	 * Redraws the list from orderItemsList. Every redraw also clears the red message label and
	 * resets the pending item count to NEW_ORDER_ITEM_DEFAULT_COUNT with the first-input flag set.
	 */
	public void showOrderListView() {
		ArrayList<OrderItem> listFromOrderItems = orderItemsList.getOrderItems();
		messageBoxInfoView.setText(RStrings.char_empty);
		formValues.newOrderItemsCount = Constants.NEW_ORDER_ITEM_DEFAULT_COUNT;
		formValues.newOrderItemsFirstInputFlag = true;
			
		DefaultListModel<String> dlm=new DefaultListModel<String>();
		
		// count is read before the empty-order call, so the loop covers only the items present at
		// this moment.
		int count = orderItemsList.size();
		// When the order is empty, a new blank OrderItem is handed to refreshOrdersViewsByAdd.
		if (count == 0) OrderItemsModul.refreshOrdersViewsByAdd(this, new OrderItem());
		
		// The loop walks backwards so the last item in the order appears at the top. For example,
		// items A, B and C are shown as C, B, A.
		for (int i=count-1; i>=0; i--) {
			OrderItem orderItem = listFromOrderItems.get(i);

			String itemText = OrderItemsModul.makeOrderItemText(this, orderItem);
			dlm.addElement(itemText);
		}
		// A new model replaces the old one instead of the old one being edited, and the totals
		// line is refreshed after it.
		orderListContentView.setModel(dlm);
		showOrderTotalInfo();
	}
	
	public JPanel getOrderListCustomerInfoViewPanel() {
		GridLayout layout =  new GridLayout(1,1);
		JPanel orderCustomerInfoViewPanel = new JPanel(layout);
		
		orderListCustomerInfoView = new JLabel(RStrings.char_empty);
		orderListCustomerInfoView.setBorder(new LineBorder(new Color(0, 0, 0)));
		orderListCustomerInfoView.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		orderListCustomerInfoView.setBackground(Color.GRAY);
		orderCustomerInfoViewPanel.add(orderListCustomerInfoView);
		
		return orderCustomerInfoViewPanel;
	}
	
	
	/**
	 * Shows the customer's number and cart through the button_customer_info format when
	 * orderItemsList has a customer whose number is not empty. Otherwise, including while
	 * orderItemsList is still null, it shows the no-customer text. Before
	 * getOrderListCustomerInfoViewPanel has run the label is null, and it is then left alone.
	 */
	public void initOrderListCustomerInfoView() {
		String message ="";
		Customer aktiveCustomer = null;
		
		if (orderItemsList != null) aktiveCustomer = orderItemsList.getCustomer();
			
		if (aktiveCustomer != null && !aktiveCustomer.getCustomerNumber().equals("")) {
			String format = RStrings.button_customer_info;
			message = String.format(format, aktiveCustomer.getCustomerNumber(), aktiveCustomer.getCustomerCart());
		} else message = RStrings.button_no_customer_select_name;
		
		if (orderListCustomerInfoView != null) orderListCustomerInfoView.setText(message);
	}
	
	private void showCustomerDialog() {
		CustomerDialog newFragment = new CustomerDialog(this);
		newFragment.setVisible(true);	   
    }
	
	/**
	 * Gives each control button its tag as action command, plus a listener. Most of them share
	 * ControlButtonsListener and differ only in that command. The park, temporary-bon and cash-box
	 * buttons each get their own FunctionsDialog instance, and the customer button gets a
	 * CustomerActionsDialog. The config and permission rules run last, once every listener is in
	 * place.
	 */
	public void showControlButtons() {
		productExtrasButton.setActionCommand(Constants.CONTROL_PRODUCT_EXTRAS_BOTTON_TAG);
		productDiscountButton.setActionCommand(Constants.CONTROL_RABBAT_BOTTON_TAG);
		controlOtherProductsButton.setActionCommand(Constants.CONTROL_OTHER_PRODUCTS_BOTTON_TAG);
		controlCancelButton.setActionCommand(Constants.CONTROL_CANCEL_BOTTON_TAG);
		controlDeleteButton.setActionCommand(Constants.CONTROL_PRODUCTDELETE_BOTTON_TAG);
		controlKasseButton.setActionCommand(Constants.CONTROL_PAYMENT_BUTTON_TAG);	
		controlSofortBonButton.setActionCommand(Constants.CONTROL_SOFORT_BON_BUTTON_TAG);
		controlSearchPLUEANButton.setActionCommand(Constants.CONTROL_SEARCH_PLU_EAN_BUTTON_TAG);	
		controlFunctionsButton.setActionCommand(Constants.CONTROL_FUNCTIONS_BUTTON_TAG);
		controlLastBonButton.setActionCommand(Constants.CONTROL_LAST_BON_BUTTON_TAG);
		controlPrintOrdersButton.setActionCommand(Constants.CONTROL_PRINT_ORDERS_BOTTON_TAG);
		selectAktivUserButton.setActionCommand(Constants.CONTROL_SELECT_AKTIV_USER_BOTTON_TAG);
		
		productExtrasButton.addActionListener(new ControlButtonsListener(this));
		productDiscountButton.addActionListener(new ControlButtonsListener(this));
		controlOtherProductsButton.addActionListener(new ControlButtonsListener(this));
		controlCancelButton.addActionListener(new ControlButtonsListener(this));
		controlDeleteButton.addActionListener(new ControlButtonsListener(this));
		controlKasseButton.addActionListener(new ControlButtonsListener(this));	
		controlSofortBonButton.addActionListener(new ControlButtonsListener(this));	
		controlSearchPLUEANButton.addActionListener(new ControlButtonsListener(this));	
		controlFunctionsButton.addActionListener(new ControlButtonsListener(this));	
		controlLastBonButton.addActionListener(new ControlButtonsListener(this));
		controlPrintOrdersButton.addActionListener(new ControlButtonsListener(this));	
		selectAktivUserButton.addActionListener(new ControlButtonsListener(this));	
		
		controlParkOrderItemsButton.setActionCommand(Constants.CONTROL_PARK_ORDER_ITEMS_BOTTON_TAG);
		controlParkOrderItemsButton.addActionListener(new FunctionsDialogButtonsListener(this, new FunctionsDialog(this)));
		
		controlToCustomerButton.setActionCommand(Constants.CONTROL_SEARCH_CUSTOMER_BUTTON_TAG);
		controlToCustomerButton.addActionListener(new CustomerActionsDialogButtonsListener(this, new CustomerActionsDialog(this)));
		
		controlTemporaryBonButton.setActionCommand(Constants.CONTROL_TEMPORARY_BON_BUTTON_TAG);
		controlTemporaryBonButton.addActionListener(new FunctionsDialogButtonsListener(this, new FunctionsDialog(this)));
		
		controlOpenCashBoxButton.setActionCommand(Constants.CONTROL_OPEN_CASHBOX_BOTTON_TAG);
		controlOpenCashBoxButton.addActionListener(new FunctionsDialogButtonsListener(this, new FunctionsDialog(this)));
		
		setControlButtonsVisibility();
	}  

	/**
	 * This method disables buttons and enables none. The whole body sits in one try, so an
	 * exception from any check silently skips every check after it. A null logged user is treated
	 * as having none of the settings.
	 */
	public void setControlButtonsVisibility() {
		try {
			User loggedUser = activitysSession.getLoggedUser();
			// The discount button needs the config switch, a logged user and that user's discount
			// setting; if any one is missing, the button is disabled.
			if (Config.SHOW_DISCOUNT_BUTTON == false || loggedUser == null ||
					loggedUser.getUserSetting(Constants.USER_SETTINGS_ARRAY_DISCOUNT_INDEX) == false)
				ButtonsUtil.disableButton(productDiscountButton);
			if (Config.SHOW_OTHER_PRODUCTS_BUTTON == false) ButtonsUtil.disableButton(controlOtherProductsButton);
			
			if (loggedUser == null || loggedUser.getUserSetting(Constants.USER_SETTINGS_ARRAY_CANCEL_INDEX) == false) {
				ButtonsUtil.disableButton(controlDeleteButton);
				ButtonsUtil.disableButton(controlCancelButton);
			}
			
			if (Config.SHOW_SELECT_CUSTOMER_BUTTON == false)
				ButtonsUtil.disableButton(controlToCustomerButton);
			
			if (Config.SHOW_TEMP_RECEIPT_BUTTON == false)
				ButtonsUtil.disableButton(controlTemporaryBonButton);

			if (loggedUser == null || loggedUser.getUserSetting(Constants.USER_SETTINGS_ARRAY_PLUS_MINUS_INDEX) == false) {
				ButtonsUtil.disableButton(keyboardPlusButton);
				ButtonsUtil.disableButton(keyboardMinusButton);
			}
			
			// The park button is disabled by two separate rules: when the user lacks the rebook
			// setting here, and below when there are no parking sessions at all.
			if (loggedUser == null || loggedUser.getUserSetting(Constants.USER_SETTINGS_ARRAY_MAKE_REBOOK_INDEX) == false)
				ButtonsUtil.disableButton(controlParkOrderItemsButton);
			
			if (Config.SHOW_XRESULTS_BUTTON == false)
				ButtonsUtil.disableButton(controlXResultsButton);
			
			if (Config.HAVE_CASH_BOX == false || Config.SHOW_OPEN_CASHBOX_BUTTON == false )
				ButtonsUtil.disableButton(controlOpenCashBoxButton);
			
			if (ParkingSessionsModul.getParkingSessionsCount() == 0)
				ButtonsUtil.disableButton(controlParkOrderItemsButton);
			
			// Without the invoice setting, both the Kasse and the SofortBon buttons are disabled.
			if (loggedUser == null || loggedUser.getUserSetting(Constants.USER_SETTINGS_MAKE_INVOICE_INDEX) == false) {
				ButtonsUtil.disableButton(controlKasseButton);
				ButtonsUtil.disableButton(controlSofortBonButton);
			}
			
			// selectAktivUserButton stays usable only when SHOW_ITEMS_ONLY_FROM_AKTIVE_USER is on
			// and at least two users have the logged status. A null list counts as no logged
			// users.
			ArrayList<User> loggedUserList = UsersModul.getAllUsersByStatus(User.STATUS_LOGGED_USER);
			boolean isMoreAsOneLoggedUser = false;
			if (loggedUserList != null && loggedUserList.size() > 1) 
					isMoreAsOneLoggedUser = true;
			
			if (Config.SHOW_ITEMS_ONLY_FROM_AKTIVE_USER == false || isMoreAsOneLoggedUser == false)
				ButtonsUtil.disableButton(selectAktivUserButton);
			
			
		} catch(Exception e) {
		}
			
	}

	/**
	 * Both buttons get a NavigationButtonsListener; only their action commands differ.
	 */
	public void showNavigationButtons() {
		logoutButton.setActionCommand(Constants.NAVIGATION_LOGOUT_BOTTON_TAG);
		logoutButton.addActionListener(new NavigationButtonsListener(this));
		exitButton.setActionCommand(Constants.NAVIGATION_EXIT_BOTTON_TAG);
		exitButton.addActionListener(new NavigationButtonsListener(this));
	}
	
	/**
	 * Formats the item count, total price and currency into the totals label. It also refreshes
	 * the clock in appLabel, so the time shown advances whenever the totals are redrawn.
	 */
	public void showOrderTotalInfo() {
		String infoText = RStrings.order_totalinfo;
		String infoMessage = StringsUtil.formatString(infoText, orderItemsList.getTotalProductCount(),
				orderItemsList.getTotalPrice(), Config.CURRENCY_NAME);
		messageBoxTotalInfo.setText(infoMessage);
		appLabel.setText(getUserInfo());
	}

	/**
	 * Returns the current time in HOUR_MINUTE_SECOND_FORMAT, a space, and the main_form_user text
	 * filled with the logged user's name.
	 */
	public String getUserInfo() {
		String timeString = DateUtils.getFormatedString(DateUtils.getNowDate(), Config.HOUR_MINUTE_SECOND_FORMAT);
		String infoText = String.format(RStrings.main_form_user, activitysSession.getLoggedUserName());
		return timeString + " " + infoText;
	}
	
	/**
	 * Disables toWGButton, because the grid is about to show categories. It then fetches up to
	 * CATEGORIE_BUTTONS_COUNT parameters for categoriesScrollPage and fills every grid button;
	 * slots beyond the fetched list become not-used placeholders. The scroll buttons are reset
	 * afterwards.
	 */
	public void showCategorieButtons() {
		toWGButton.setEnabled(false);
		int maxCount = Constants.CATEGORIE_BUTTONS_COUNT;
		ArrayList<ButtonParameter> categorieItemsParameter = CategoriesModul.getCategorieButtonParameterArrayList(maxCount, formValues.categoriesScrollPage);
		
		for (int i = 0; i < productCategoriesArray.length; i++) {			
			productCategoriesArray[i] = setButtonParameter(productCategoriesArray[i], categorieItemsParameter,
					i, "categorie", new CategorieButtonsListener(this));
		}
		showCategoriesScrollButtons();
	}
	
	/**
	 * Restyles the given button from parameterList at index and returns that same button. A null
	 * button is returned unchanged.
	 */
	public JButton setButtonParameter(JButton origButton,
			ArrayList<ButtonParameter> parameterList, int index, String actionPrefix, ActionListener listener) {
		if (origButton == null) return origButton;
		ButtonParameter parameter = null;
		
		
		Color defaultTextColor = Color.BLACK;
		Color defaultBackGroundColor = Color.WHITE;
		
		// An index past the end of the list, or a null list, ends up here. The button is then
		// blanked white on white with the not-used text and an empty action command.
		try {
			parameter = parameterList.get(index);
		} catch (Exception e) {
			origButton.setForeground(defaultBackGroundColor);
			origButton.setBackground(defaultBackGroundColor);
			origButton.setText(RStrings.button_not_used_name);
			origButton.setActionCommand("");
			origButton.addActionListener(null);
			return origButton;
		}
		
		
		try {
			if (origButton == null || parameter == null) return origButton;
	
			// button text is split into two lines
			int rowsLength = 30;
			// The text is cut by StringsUtil.cutString with a limit of rowsLength * 2 = 60, then
			// split inside HTML so the label shows two lines. If the cut text is 40 characters
			// long, line one gets characters 0 to 28 and line two characters 29 to 39.
			String tempText = StringsUtil.cutString(parameter.getButtonText(), rowsLength * 2);
			String buttonText = "<html>" + tempText.substring(0, rowsLength - 1)
					+ "<br>" + tempText.substring(rowsLength - 1) + "</html>";
			origButton.setText(buttonText);
			origButton.setForeground(defaultTextColor);
			origButton.setBackground(defaultBackGroundColor);
			// The white background set just above is replaced at once by the parameter's own
			// colour.
			origButton.setBackground(parameter.getButtonBackGroundColor());
			// The action command is the prefix followed by the tag; for example, prefix
			// "categorie" and tag 7 give "categorie7".
			origButton.setActionCommand(actionPrefix + parameter.getButtonTag());
			origButton.addActionListener(listener);
		} catch (Exception e) {
			
		}
		return origButton;
	}
	
	/**
	 * With 3 pages, page 1 disables back and enables forward, page 2 enables both, and page 3
	 * enables back and disables forward. With one page, both are disabled. Pages count from 1
	 * here. The page count is read from formValues and not computed in this method.
	 */
	public void showCategoriesScrollButtons() {
		int categorieItemsPagesCount = formValues.categorieItemsPagesCount;
		
		int categoriesScrollPage = formValues.categoriesScrollPage;
		if (categorieItemsPagesCount > 1 && categoriesScrollPage > 1) {
			productCategorieScrollBackButton.setActionCommand(Constants.CONTROL_CATEGORIES_SCROLL_BACK_BOTTON_TAG);
			productCategorieScrollBackButton.addActionListener(new ControlButtonsListener(this));
			productCategorieScrollBackButton.setEnabled(true);
		} else {
			productCategorieScrollBackButton.setEnabled(false);
			productCategorieScrollBackButton.addActionListener(null);
		}
		if (categorieItemsPagesCount > 1 && categoriesScrollPage != categorieItemsPagesCount) {
			
			productCategorieScrollFortButton.setActionCommand(Constants.CONTROL_CATEGORIES_SCROLL_FORT_BOTTON_TAG);
			productCategorieScrollFortButton.addActionListener(new ControlButtonsListener(this));
			productCategorieScrollFortButton.setEnabled(true);
		} else {
			productCategorieScrollFortButton.setEnabled(false);
			productCategorieScrollFortButton.addActionListener(null);
		}
	}
	
	/**
	 * An id of 0 returns at once and leaves the grid as it is. Otherwise the back-to-categories
	 * button is enabled and the grid is filled with up to CATEGORIE_BUTTONS_COUNT products of this
	 * category for productsScrollPage, using the "product" prefix.
	 */
	public void showProductsByCategorie(int categorieId) {
		if (categorieId == 0) return;
		toWGButton.setEnabled(true);
		
		int maxCount = Constants.CATEGORIE_BUTTONS_COUNT;
		ArrayList<ButtonParameter> productsItemsParameter = ProductsModul.getProductsByCategorieButtonParameter(maxCount, categorieId, formValues.productsScrollPage);
		for (int i = 0; i < productCategoriesArray.length; i++) {			
			productCategoriesArray[i] = setButtonParameter(productCategoriesArray[i], productsItemsParameter,
					i, "product", new ProductsByCategorieListener(this));
		}
		showProductsByCategorieScrollButtons();
	}
	
	/**
	 * Follows the same page rules as showCategoriesScrollButtons, but uses productItemsPagesCount,
	 * productsScrollPage and the product scroll tags, so the shared scroll buttons page through
	 * products instead of categories.
	 */
	public void showProductsByCategorieScrollButtons() {
		
		if (formValues.productItemsPagesCount > 1 && formValues.productsScrollPage > 1) {
			productCategorieScrollBackButton.setActionCommand(Constants.CONTROL_PRODUCTS_SCROLL_BACK_BOTTON_TAG);
			productCategorieScrollBackButton.addActionListener(new ControlButtonsListener(this));
			productCategorieScrollBackButton.setEnabled(true);
		} else {
			productCategorieScrollBackButton.setEnabled(false);
			productCategorieScrollBackButton.addActionListener(null);
		}
		if (formValues.productItemsPagesCount > 1 && formValues.productsScrollPage != formValues.productItemsPagesCount) {
			
			productCategorieScrollFortButton.setActionCommand(Constants.CONTROL_PRODUCTS_SCROLL_FORT_BOTTON_TAG);
			productCategorieScrollFortButton.addActionListener(new ControlButtonsListener(this));
			productCategorieScrollFortButton.setEnabled(true);
		} else {
			productCategorieScrollFortButton.setEnabled(false);
			productCategorieScrollFortButton.addActionListener(null);
		}
	}
	
	/**
	 * Gives each keypad button its tag and a KeyboardButtonsListener, then disables plus and minus
	 * under the same user-setting rule that setControlButtonsVisibility applies.
	 */
	public void showKeybordButtons() {
		keyboard0Button.setActionCommand(Constants.KEYBOARD_0_BOTTON_TAG);
		keyboard00Button.setActionCommand(Constants.KEYBOARD_00_BOTTON_TAG);
		keyboard1Button.setActionCommand(Constants.KEYBOARD_1_BOTTON_TAG);
		keyboard2Button.setActionCommand(Constants.KEYBOARD_2_BOTTON_TAG);
		keyboard3Button.setActionCommand(Constants.KEYBOARD_3_BOTTON_TAG);
		keyboard4Button.setActionCommand(Constants.KEYBOARD_4_BOTTON_TAG);
		keyboard5Button.setActionCommand(Constants.KEYBOARD_5_BOTTON_TAG);
		keyboard6Button.setActionCommand(Constants.KEYBOARD_6_BOTTON_TAG);
		keyboard7Button.setActionCommand(Constants.KEYBOARD_7_BOTTON_TAG);
		keyboard8Button.setActionCommand(Constants.KEYBOARD_8_BOTTON_TAG);
		keyboard9Button.setActionCommand(Constants.KEYBOARD_9_BOTTON_TAG);
		keyboardPlusButton.setActionCommand(Constants.KEYBOARD_PLUS_BOTTON_TAG);
		keyboardMinusButton.setActionCommand(Constants.KEYBOARD_MINUS_BOTTON_TAG);
		keyboardClearButton.setActionCommand(Constants.KEYBOARD_C_BOTTON_TAG);
		keyboard0Button.addActionListener(new KeyboardButtonsListener(this));
		keyboard00Button.addActionListener(new KeyboardButtonsListener(this));
		keyboard1Button.addActionListener(new KeyboardButtonsListener(this));
		keyboard2Button.addActionListener(new KeyboardButtonsListener(this));
		keyboard3Button.addActionListener(new KeyboardButtonsListener(this));
		keyboard4Button.addActionListener(new KeyboardButtonsListener(this));
		keyboard5Button.addActionListener(new KeyboardButtonsListener(this));
		keyboard6Button.addActionListener(new KeyboardButtonsListener(this));
		keyboard7Button.addActionListener(new KeyboardButtonsListener(this));
		keyboard8Button.addActionListener(new KeyboardButtonsListener(this));
		keyboard9Button.addActionListener(new KeyboardButtonsListener(this));
		keyboardMinusButton.addActionListener(new KeyboardButtonsListener(this));
		keyboardPlusButton.addActionListener(new KeyboardButtonsListener(this));
		keyboardClearButton.addActionListener(new KeyboardButtonsListener(this));
		
		User loggedUser = activitysSession.getLoggedUser();
		if (loggedUser == null || loggedUser.getUserSetting(Constants.USER_SETTINGS_ARRAY_PLUS_MINUS_INDEX) == false) {
			ButtonsUtil.disableButton(keyboardMinusButton);
			ButtonsUtil.disableButton(keyboardPlusButton);
		} 
	}
	
	@Override
	public void keyTyped(KeyEvent e) {
		
	}
	
	@Override
	public void keyPressed(KeyEvent event) {
		// Focus is requested again on every key, so that later key events keep arriving at the
		// frame.
		formView.setFocusable(true);
		formView.requestFocus();
		
		int keyCode = event.getKeyCode();
		if (keyCode == KeyEvent.VK_TAB		
				) return;
		
		boolean addFlag;
		
		if (keyCode == KeyEvent.VK_ENTER) {
			// Enter first tries the buffer as an EAN, then as a barcode format. A not-found alert
			// appears only when both fail and the buffer is not null, and the buffer is emptied
			// afterwards in every case.
			addFlag = OrderItemsModul.addOrderItemToListByScannedEAN(this);
			
			if (!addFlag)	
				addFlag = OrderItemsModul.addOrderItemToListByScannedBarcodeFormat(this);
			
			if (!addFlag && formValues.scannedEAN != null) {
				String formatString = RStrings.product_ean_not_found;
				String message = StringsUtil.formatString(formatString, formValues.scannedEAN);
				StringsUtil.showAlertMessage(message);
			}
			
			formValues.scannedEAN = "";

			formView.setFocusable(true);
			formView.requestFocus();
			
		} else {
			// The time is taken before filtering but stored only for accepted characters.
			long eventTime = System.currentTimeMillis();
			char pressedKey = event.getKeyChar();
					
			// Only digits, upper-case letters, ß and the hyphen count as scan characters. Any
			// other key char, lower-case letters included, returns without touching the buffer or
			// its timestamp.
			String scanChars = "0123456789QWERTZUIOPASDFGHJKLYXCVBNMß-"; 
			if (!scanChars.contains(pressedKey + "")) return;
			
			// scanner input arrives as fast key events; a longer pause starts a new code
			long eventsDelay = eventTime - formValues.lastScannedEANTime;
			// With the 50 ms limit, keys at 1000 and 1020 ms build "40", but a key at 1100 ms
			// comes 80 ms after the previous one and starts a new buffer. The timestamp is updated
			// on every accepted key, so the gap is always measured from the key just before.
			if (eventsDelay > 50L) formValues.scannedEAN = "";
			formValues.scannedEAN += pressedKey;
			formValues.lastScannedEANTime = eventTime;
			formView.setFocusable(true);
			formView.requestFocus();
		}
	}
	@Override
	public void keyReleased(KeyEvent e) {
		
	}
	
	
	/**
	 * Passes the buffer's current value to the dialog when it is constructed, so this must be
	 * called before the buffer is cleared.
	 */
	public void showEANProductsListDialog() {
		EANProductsListDialog newFragment = new EANProductsListDialog(this, formValues.scannedEAN);
		newFragment.setVisible(true);	   
	}
	
	/**
	 * Opens ProductWithFloatPriceDialog for the given product, with this activity passed to it.
	 */
	public void showProductWithFloatPriceDialog(Product product) {
		ProductWithFloatPriceDialog newFragment = new ProductWithFloatPriceDialog(this, product);
		newFragment.setVisible(true);	   
	}
	
	/**
	 * Opens SelectSupplementDialog for the given product, with this activity passed to it.
	 */
	public void showSelectSupplementDialog(Product product) {
		SelectSupplementDialog newFragment = new SelectSupplementDialog(this, product);
		newFragment.setVisible(true);	   
	}
	
	/**
	 * The session selector is one white button whose SELECT_PARKINGSESSION_BOTTON_TAG command goes
	 * to ControlButtonsListener. showSessionsList sets its text.
	 */
	public JPanel initSessionsListPanel(Font font) {
		GridLayout layout =  new GridLayout(1,1);
		JPanel sessionsListPanel = new JPanel(layout);
		
		
		sessionList = new JButton();
		sessionList.setBackground(Color.WHITE);
		sessionList.setFont(font);
		sessionList.setActionCommand(Constants.SELECT_PARKINGSESSION_BOTTON_TAG);
		sessionList.addActionListener(new ControlButtonsListener(this));
		
		sessionsListPanel.add(sessionList);
		return sessionsListPanel;
	}
	
	/**
	 * Labels the selector with the session whose id is Config.AKTIVE_SESSION_ID. If no such
	 * session is found, the previous text stays, which is empty on the first build.
	 */
	public void showSessionsList() {
		ParkingSession aktiveParkingSession = ParkingSessionsModul.getParkingSessionById(Config.AKTIVE_SESSION_ID);
		if (aktiveParkingSession != null)
			sessionList.setText(aktiveParkingSession.getParkingSessionName());
	}
}
