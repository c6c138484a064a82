/*
 * Shows the system settings as twelve checkboxes, preselected from static Config flags, with a
 * save button and a cancel button below. initialize stacks the title, checkbox panel, save and
 * cancel in one GridBagLayout column. initInputsElements then copies the current Config values
 * into the checkboxes, and showControlButtons wires both buttons to SettingsDialogButtonsListener
 * instances that get this dialog. The checkboxes are public fields, reachable by anything holding
 * the dialog; this class itself only reads Config. The exitByClose flag is stored before any of
 * this and is not read here.
 */
package de.calriren.dialogs;

import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.listener.SettingsDialogButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Simple Class for the system settings
 * Settings Control View
 * - Save or close Button
 *
 */
public class SettingsDialog extends BaseDialog {

	public JFrame formView;
	public JLabel  messageBox;
	
	// - close or return to the last view by close dialog
	public boolean exitByClose = false;
	
	public JCheckBox showInHousPaymentButton;
	
	public JCheckBox directBonToKasseButton;
	
	public JCheckBox defaultInHouseSale;
	
	public JCheckBox defaultNotPrintBon;
	
	public JCheckBox printDoubleBonByECPayment;

	public JCheckBox printDoubleBon;
	
	public JCheckBox bonCommentIsMandatory;
	
	public JCheckBox printSingleBonToSaldoPrinter;
	
	public JCheckBox defaultPrintDeliveryNote;
	
	public JCheckBox printDeliveryNoteToSaldoPrinter;
	
	public JCheckBox rememberCategorieAfterBon;
	
	public JCheckBox showItemsOnlyFromAktiveUser;
	
	public JButton okButton;
	public JButton noButton;
	
	/**
	 * Shared by all rows of the content pane; each component is registered through setConstraints
	 * on this instance before it is added.
	 */
	GridBagLayout gridbag = new GridBagLayout();
	JPanel onScreanPanel;
	
	/**
	 * Constructor, initialize SettingsUi
	 */
	public SettingsDialog() {
		
		// exitByClose keeps its default of false on this path.
		initialize();
		
	}
	
	public SettingsDialog(boolean exitByCloseFlag) {
		
		// Assigned before initialize, so the flag is in place by the time the listeners receive
		// this dialog.
		this.exitByClose = exitByCloseFlag;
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
		
        // One constraints object serves all four components, and each block resets the fields it
        // needs before setConstraints. The title is placed before any insets are set, so it has
        // none.
        GridBagConstraints c = new GridBagConstraints();
		
		messageBox = new JLabel(RStrings.settings_dialog_button_name);
		messageBox.setHorizontalAlignment(SwingConstants.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
	
		c.weightx = 1.0;
        // Vertical weights 1, 6, 1 and 1 for title, panel, save and cancel split extra height
        // 1:6:1:1. The panel's row therefore gets 6 of every 9 extra pixels.
        c.weighty = 1.0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 0;	
        c.anchor = GridBagConstraints.PAGE_START;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(messageBox, c);
		this.getContentPane().add(messageBox);
		
		// Builds the checkboxes and assigns their fields; initInputsElements further down depends
		// on them existing.
		JPanel settingsPanel = this.getSettingsPanel();
		settingsPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		
		c.weightx = 1.0;
	    c.weighty = 6.0;
	    c.gridwidth = 1;
	    c.gridheight = 1;
	    c.gridx = 0;
	    c.gridy = 1;
	    c.anchor = GridBagConstraints.NORTHWEST;
	    // HORIZONTAL fill keeps the panel at its preferred height inside its taller row, and
	    // NORTHWEST pins it to the top-left.
	    c.fill = GridBagConstraints.HORIZONTAL;
	    c.insets = new Insets(10, 10, 10, 10);	
		gridbag.setConstraints(settingsPanel, c);
		this.getContentPane().add(settingsPanel);
		
		okButton = new JButton(RStrings.button_save_name);		
		okButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		okButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		okButton.setForeground(Color.WHITE);
		
		c.weightx = 1.0;
	    c.weighty = 1.0;
	    c.gridwidth = 1;
	    c.gridheight = 1;
	    c.gridx = 0;
	    // Rows 2 to 6 hold no component, and GridBagLayout gives such rows no height, so save
	    // follows the panel directly.
	    c.gridy = 7;
	    c.anchor = GridBagConstraints.NORTHWEST;
	    c.fill = GridBagConstraints.BOTH;
	    c.insets = new Insets(10, 10, 10, 10);	
	    gridbag.setConstraints(okButton, c);
		this.getContentPane().add(okButton);

	    noButton = new JButton(RStrings.button_cancel_name);		
		noButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		noButton.setForeground(Color.RED);
		
		c.weightx = 1.0;
	    c.weighty = 1.0;
	    c.gridwidth = 1;
	    c.gridheight = 1;
	    c.gridx = 0;
	    // Cancel sits one row under save.
	    c.gridy = 8;
	    c.insets = new Insets(10, 10, 10, 10);
	    c.anchor = GridBagConstraints.NORTHWEST;
	    c.fill = GridBagConstraints.BOTH;	
	    gridbag.setConstraints(noButton, c);
		this.getContentPane().add(noButton);
		
		// Must come after getSettingsPanel has filled the checkbox fields; otherwise each
		// setSelected call would hit null.
		this.initInputsElements();

		// Last step: attaches the listeners once both buttons exist.
		this.showControlButtons();
		
	}
	
	/**
	 * Creates all twelve checkboxes with the same font and background, stores each in its field
	 * and returns the panel holding them.
	 */
	private JPanel getSettingsPanel() {
			
		// Build the settings panel
		// Add control checkboxes
		Font buttonsFont = new Font("Arial", Font.BOLD, Constants.MESSAGE_DIALOG_TEXT_SIZE);
		
		// With seven rows, GridLayout computes the columns as (12 + 7 - 1) / 7 = 2 and fills row
		// by row in add order, so showInHousPaymentButton and defaultInHouseSale share the first
		// row. The seventh row stays empty but still takes an equal share of the height.
		JPanel settingsPanel = new JPanel(new GridLayout(7,2));
		
		this.showInHousPaymentButton = new JCheckBox(RStrings.show_in_house_button_label);
		this.showInHousPaymentButton.setFont(buttonsFont);
		this.showInHousPaymentButton.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		settingsPanel.add(this.showInHousPaymentButton);
		
		this.defaultInHouseSale = new JCheckBox(RStrings.default_in_house_label);
		this.defaultInHouseSale.setFont(buttonsFont);
		this.defaultInHouseSale.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		settingsPanel.add(this.defaultInHouseSale);
		
		this.defaultNotPrintBon = new JCheckBox(RStrings.default_not_print_bon_label);
		this.defaultNotPrintBon.setFont(buttonsFont);
		this.defaultNotPrintBon.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		settingsPanel.add(this.defaultNotPrintBon);
		
		this.printDoubleBonByECPayment = new JCheckBox(RStrings.print_double_bon_by_ec_payment_label);
		this.printDoubleBonByECPayment.setFont(buttonsFont);
		this.printDoubleBonByECPayment.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		settingsPanel.add(this.printDoubleBonByECPayment);
		
		this.printDoubleBon = new JCheckBox(RStrings.print_double_bon_label);
		this.printDoubleBon.setFont(buttonsFont);
		this.printDoubleBon.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		settingsPanel.add(this.printDoubleBon);
		
		this.bonCommentIsMandatory = new JCheckBox(RStrings.print_bon_comment_is_mandatory_label);
		this.bonCommentIsMandatory.setFont(buttonsFont);
		this.bonCommentIsMandatory.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		settingsPanel.add(bonCommentIsMandatory);
		
		this.printSingleBonToSaldoPrinter = new JCheckBox(RStrings.print_single_bon_to_saldo_printer_label);
		this.printSingleBonToSaldoPrinter.setFont(buttonsFont);
		this.printSingleBonToSaldoPrinter.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		settingsPanel.add(printSingleBonToSaldoPrinter);
		
		// Added eighth (index 7), so it lands in the right cell of the fourth row, even though its
		// field is declared second.
		this.directBonToKasseButton = new JCheckBox(RStrings.direct_bon_to_kasse_button_label);
		this.directBonToKasseButton.setFont(buttonsFont);
		this.directBonToKasseButton.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		settingsPanel.add(directBonToKasseButton);
		
		this.defaultPrintDeliveryNote = new JCheckBox(RStrings.default_print_delivery_note_label);
		this.defaultPrintDeliveryNote.setFont(buttonsFont);
		this.defaultPrintDeliveryNote.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		settingsPanel.add(defaultPrintDeliveryNote);
	
		this.printDeliveryNoteToSaldoPrinter = new JCheckBox(RStrings.default_print_delivery_note_to_saldo_printer_label);
		this.printDeliveryNoteToSaldoPrinter.setFont(buttonsFont);
		this.printDeliveryNoteToSaldoPrinter.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		settingsPanel.add(this.printDeliveryNoteToSaldoPrinter);
		
		this.rememberCategorieAfterBon = new JCheckBox(RStrings.remember_last_categorie_on_start_label);
		this.rememberCategorieAfterBon.setFont(buttonsFont);
		this.rememberCategorieAfterBon.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		settingsPanel.add(rememberCategorieAfterBon);
		
		this.showItemsOnlyFromAktiveUser = new JCheckBox(RStrings.show_items_only_from_aktive_user_label);
		this.showItemsOnlyFromAktiveUser.setFont(buttonsFont);
		this.showItemsOnlyFromAktiveUser.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		settingsPanel.add(showItemsOnlyFromAktiveUser);

		return settingsPanel;
		
		
	}
	
	/**
	 * Save or Close
	 */
	public void showControlButtons() {
		
			// Both listeners get the same dialog; the OK and NO tags are what distinguish save
			// from cancel.
			okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
			okButton.addActionListener(new SettingsDialogButtonsListener(this));
			
			noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
			noButton.addActionListener(new SettingsDialogButtonsListener(this));

		}
		
	/**
	 * Preselect the checkboxes from the current configuration.
	 */	
	private void initInputsElements() {
		
		// Each check only turns a box on. A box whose flag is false keeps JCheckBox's default
		// unselected state, so calling this again never clears a box.
		if (Config.SHOW_IN_HOUSE_BUTTON) {
			this.showInHousPaymentButton.setSelected(true);
		}
		
		if (Config.DEFAULT_IN_HOUSE) {
			this.defaultInHouseSale.setSelected(true);
		}
		
		if (Config.DEFAULT_NOT_PRINT_BON) {
			this.defaultNotPrintBon.setSelected(true);
		}
		
		// Field and flag names differ in several pairs. This box follows the card-payment flag,
		// printSingleBonToSaldoPrinter follows PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER,
		// directBonToKasseButton follows REDIRECT_BY_BON_TO_KASSE, and rememberCategorieAfterBon
		// follows REMEMBER_LAST_CATEGORIE_ON_START.
		if (Config.PRINT_DOUBLE_BON_BY_CARD_PAYMENT) {
			this.printDoubleBonByECPayment.setSelected(true);
		}
		
		if (Config.PRINT_DOUBLE_BON) {
			this.printDoubleBon.setSelected(true);
		}
		
		if (Config.BON_COMMENT_IS_MANDATORY) {
			this.bonCommentIsMandatory.setSelected(true);
		}
		
		if (Config.PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER) {
			this.printSingleBonToSaldoPrinter.setSelected(true);
		}
		
		if (Config.DEFAULT_PRINT_DELIVERY_NOTE) {
			this.defaultPrintDeliveryNote.setSelected(true);
		}
		
		if (Config.PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER) {
			this.printDeliveryNoteToSaldoPrinter.setSelected(true);
		}
		
		// Checked out of panel order; the order here does not matter because each box is set on
		// its own.
		if (Config.REDIRECT_BY_BON_TO_KASSE) {
			this.directBonToKasseButton.setSelected(true);
		}
		
			
		if (Config.REMEMBER_LAST_CATEGORIE_ON_START) {
			this.rememberCategorieAfterBon.setSelected(true);
		}
		
 		if (Config.SHOW_ITEMS_ONLY_FROM_AKTIVE_USER) {
			this.showItemsOnlyFromAktiveUser.setSelected(true);
		}

			
		
	}

}
