/*
 * Builds an 800x600 dialog for entering a discount on the order item selected in the activity's
 * form values. Top to bottom, initialize stacks an HTML label with the item and its discount
 * limits, the entry field with a unit label, euro and percent buttons, the optional on-screen
 * number keyboard, and OK and cancel. showDiscountKeybordButtons then gives each of the four
 * buttons an action command and its own DiscountKeyboardButtonsListener holding this dialog.
 * initElements fills the labels. The selected order item must be set before construction, since
 * initElements reads it without a null check.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.listener.DiscountKeyboardButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.OnScreanKeyboardUtil;
import de.calriren.util.StringsUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class DiscountDialog extends BaseDialog{
	
	private MainActivity activity;


	public JLabel productInfo;

	public JTextField messageBox;

	public JLabel unitBox;

	public JButton okButton;

	public JButton noButton;

	private JTextField textField;

	/**
	 * Starts as true, while initElements starts unitBox with the currency name.
	 */
	public boolean discountDialogInEuroFlag = true;
	
	public JButton discountDialogFormEuroButton;
	
	public JButton discountDialogFormProcentButton;

	private JButton btnNewButton;

	GridBagLayout gridbag = new GridBagLayout();

	

	public DiscountDialog(MainActivity activity) {
		this.activity = activity;
		initialize();
	}

	
	
	public void initialize() {
		
		setTitle(RStrings.app_name);

		setWindowSizeAndPosition(800, 600);

		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		getContentPane().setLayout(gridbag);

		// Reused for every component; once insets are set to a 10-pixel top gap for the entry
		// field, that gap carries over to every component placed after it.
		GridBagConstraints c = new GridBagConstraints();

		productInfo = new JLabel("");
		productInfo.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 2; 
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.PAGE_START;
		c.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(productInfo, c);
		getContentPane().add(productInfo);
		
		messageBox = new JTextField();
		messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));

		messageBox.setColumns(10);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(10, 0, 0, 0);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(messageBox, c);
		getContentPane().add(messageBox);
		
		unitBox = new JLabel();
		unitBox.setFont(new Font("Arial", Font.PLAIN,
				Constants.BUTTON_BIG_FONT_SIZE));
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 1;
		c.gridy = 1;
		c.insets = new Insets(10, 0, 0, 0);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(unitBox, c);
		getContentPane().add(unitBox);
	
		discountDialogFormEuroButton = new JButton(RStrings.button_euro_name);
		discountDialogFormEuroButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		discountDialogFormEuroButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		discountDialogFormEuroButton.setForeground(Color.WHITE);
		// Not focusable, so pressing euro or percent leaves keyboard focus in the entry field.
		discountDialogFormEuroButton.setFocusable(false);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 3;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(discountDialogFormEuroButton, c);
		getContentPane().add(discountDialogFormEuroButton);
		
		discountDialogFormProcentButton = new JButton(RStrings.button_procent_name);
		discountDialogFormProcentButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		discountDialogFormProcentButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		discountDialogFormProcentButton.setForeground(Color.WHITE);
		discountDialogFormProcentButton.setFocusable(false);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 4;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(discountDialogFormProcentButton, c);
		getContentPane().add(discountDialogFormProcentButton);
		
		// Spans rows 5 to 8. Rows 2 and 9 hold no component and take no space in GridBagLayout, so
		// OK and cancel at rows 10 and 11 follow directly.
		JPanel onScreanPanel = OnScreanKeyboardUtil.getNumberKeyboardPanelHorizontal();
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 2;
		c.gridheight = 4;
		c.gridx = 0;
		c.gridy = 5;
		c.insets = new Insets(10, 0, 0, 0);
		c.anchor = GridBagConstraints.NORTHEAST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(onScreanPanel, c);
		if (Constants.USE_ONSCREAN_KEYBOARD)
			getContentPane().add(onScreanPanel);	
		
		
		okButton = new JButton(RStrings.button_ok_name);
		okButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		okButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		okButton.setForeground(Color.WHITE);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 10;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(okButton, c);
		getContentPane().add(okButton);
		
		noButton = new JButton(RStrings.button_cancel_name);
		noButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		noButton.setForeground(Color.RED);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 2;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 11;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(noButton, c);
		getContentPane().add(noButton);

		
		// The listeners need the buttons created above, and initElements needs unitBox and
		// productInfo, so both calls run last.
		showDiscountKeybordButtons();
		
		initElements();
	}

	
	public void showDiscountKeybordButtons() {
		
		// Each button gets a separate listener instance; the action command is what tells them
		// apart.
		discountDialogFormEuroButton.setActionCommand(Constants.KEYBOARD_EURO_BOTTON_TAG);
		discountDialogFormEuroButton.addActionListener(new DiscountKeyboardButtonsListener(activity ,this));
		discountDialogFormProcentButton.setActionCommand(Constants.KEYBOARD_PROCENT_BOTTON_TAG);
		discountDialogFormProcentButton.addActionListener(new DiscountKeyboardButtonsListener(activity, this));
		
		okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		okButton.addActionListener(new DiscountKeyboardButtonsListener(activity, this));
		
		noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		noButton.addActionListener(new DiscountKeyboardButtonsListener(activity, this));
		
	}
	
	
	
	private void initElements() {
		
		unitBox.setText(Config.CURRENCY_NAME);

		String maxProductDiscountString = RStrings.max_product_discount_info;
		// Fills max_product_discount_info with the item's two maximum discount values and the
		// currency name.
		maxProductDiscountString = StringsUtil.formatString(maxProductDiscountString, 
				activity.formValues.selectedOrderItem.getMaxProductDiscount(), 
				activity.formValues.selectedOrderItem.getMaxAbsoluteProductDiscount(), 
				Config.CURRENCY_NAME);
		
		String orderListItemString = RStrings.discounted_list_item;
		// Fills discounted_list_item with the item's PLU, name, count, price and the currency
		// name, in that order.
		orderListItemString = StringsUtil.formatString(orderListItemString, 
				activity.formValues.selectedOrderItem.getPLU(),
				activity.formValues.selectedOrderItem.getProductName(),
				activity.formValues.selectedOrderItem.getProductCount(),	
				activity.formValues.selectedOrderItem.getProductPrice(),								
				Config.CURRENCY_NAME);
		
		// Wrapped in html tags so the JLabel renders the br and shows the two strings on separate
		// lines.
		String mssassage = "<html>" + maxProductDiscountString + "<br>" + orderListItemString + "</html>"; 
		productInfo.setText( mssassage );
	}
		
}
