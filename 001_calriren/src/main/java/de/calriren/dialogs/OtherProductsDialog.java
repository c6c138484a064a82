/*
 * Builds a single-column form for entering a product by hand: a title, a name field, count and
 * price fields with a tax selector, an optional on-screen keyboard, and OK/Cancel buttons, all
 * placed with one GridBagLayout. The name field starts with Config.OTHER_PRODUCTS_START_TEXT. The
 * count field starts with activity.formValues.newOrderItemsCount. The tax combo is filled from
 * TaxesModul's list of all taxes. Each button gets its own OtherProductButtonsListener, which is
 * given the activity and this dialog and can therefore reach the public input fields.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.listener.OtherProductButtonsListener;
import de.calriren.modul.TaxesModul;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.OnScreanKeyboardUtil;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class OtherProductsDialog extends BaseDialog {

	// Alert Dialog
	public JFrame formView;
	public JLabel messageBox;
	public JButton okButton;
	public JButton noButton;
	public JLabel productLabel;
	public JLabel countLabel;
	public JLabel priceLabel;
	public JTextField productName;
	public JTextField productCount;
	public JTextField productPrice;
	public JComboBox<String> productTaxesList;

	private MainActivity activity;

	/**
	 * Shared by every component in the content pane; each one's constraints must be registered on
	 * this same instance before it is added, or it is placed with default constraints.
	 */
	GridBagLayout gridbag = new GridBagLayout();
	/**
	 * Kept as a field and always built, even when the keyboard flag leaves it out of the dialog.
	 */
	JPanel onScreanPanel;

	/**
	 * The activity must be stored before initialize runs, because initialize reads
	 * activity.formValues and passes the activity on to the button listeners; swapping these lines
	 * would throw a NullPointerException.
	 */
	public OtherProductsDialog(MainActivity activity) {

		this.activity = activity;
		initialize();
	}

	/**
	 * Stacks the rows from the top: title at gridy 0, name panel at 1, count/price/tax panel at 2,
	 * keyboard over rows 3 to 6 (gridheight 4), OK at 8 and Cancel at 9. Row 7 holds nothing and
	 * takes no space. Calling this a second time would add a second set of components and
	 * listeners.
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

		messageBox = new JLabel(RStrings.other_products_name);
		messageBox.setHorizontalAlignment(SwingConstants.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN,
				Constants.MESSAGE_TEXT_SIZE));
		c.weightx = 1;
		c.weighty = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		// The title row keeps the zero insets of a fresh GridBagConstraints; the 10-pixel insets
		// set for the next row stay on c for all rows after it.
		c.anchor = GridBagConstraints.PAGE_START;
		c.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(messageBox, c);
		getContentPane().add(messageBox);

		// Label Product Name
		JPanel productPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		productPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		productLabel = new JLabel(
				RStrings.other_products_dialog_product_label);
		productLabel.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		productPanel.add(productLabel);

		// Text field produktName
		productName = new JTextField(Config.OTHER_PRODUCTS_START_TEXT);
		productName.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		productName.setColumns(18);
		productPanel.add(productName);
		c.weightx = 1;
		c.weighty = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(productPanel, c);
		getContentPane().add(productPanel);

		// Label and textfield count and price
		JPanel countPricePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		countPricePanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);

		// Label product menge
		countLabel = new JLabel(RStrings.other_products_dialog_count_label);
		countLabel.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		countPricePanel.add(countLabel);

		// Text field for product count
		productCount = new JTextField(
				"" + activity.formValues.newOrderItemsCount);
		productCount.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		productCount.setColumns(4);
		countPricePanel.add(productCount);


		// Label product price
		priceLabel = new JLabel(RStrings.other_products_dialog_price_label);
		priceLabel.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		countPricePanel.add(priceLabel);

		// Text field for product price
		productPrice = new JTextField();
		productPrice.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		productPrice.setColumns(7);
		productPrice.requestFocus();
		countPricePanel.add(productPrice);


		// Taxenliste
		productTaxesList = new JComboBox<String>();
		productTaxesList.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		countPricePanel.add(productTaxesList);

		c.weightx = 1;
		c.weighty = 1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 2;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(countPricePanel, c);
		getContentPane().add(countPricePanel);
	

		// Build the on screan keyboard and set it to the form
		onScreanPanel = OnScreanKeyboardUtil.getKeyboardPanelHorizontal();
	
		c.weightx = 1;
		c.weighty = 1;
		c.gridwidth = 1;
		c.gridheight = 4;
		c.gridx = 0;
		c.gridy = 3;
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
		c.gridy = 8;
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
		c.gridy = 9;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(noButton, c);
		getContentPane().add(noButton);

		
		// Set listeners
		showOtherProductButtons();
		
		// Show the taxesList
		showTaxesList();
	}

	/**
	 * Gives each button a separate listener instance; the listener tells OK from Cancel by the
	 * action command set here. Calling this again would register a second listener per button, so
	 * every click would be handled twice.
	 */
	public void showOtherProductButtons() {

		String unit = RStrings.unit_percent;
		okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		okButton.addActionListener(new OtherProductButtonsListener(
				activity, this));
		noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		noButton.addActionListener(new OtherProductButtonsListener(activity, this));

	}

	/**
	 * Appends the tax names in the order the array holds them, so a combo index equals the array
	 * index. Existing items are not cleared, so a second call duplicates every entry; an empty
	 * array leaves the combo empty.
	 */
	public void showTaxesList() {
		String[] taxesNames = TaxesModul.getTaxNamesArrayFromTaxes(TaxesModul
				.getAllTaxes());
		for (int i = 0; i < taxesNames.length; i++) {
			productTaxesList.addItem(taxesNames[i]);
		}
	}

}
