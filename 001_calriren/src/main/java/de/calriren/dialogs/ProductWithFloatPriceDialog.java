/*
 * Builds a dialog that asks for a price and a count for one product, stacked in a single
 * GridBagLayout column: the product name, a price field, a count field, an optional on-screen
 * number keyboard, then OK and cancel buttons. The constructor stores the activity and the
 * product, then calls initialize, which builds the layout and ends by wiring both buttons in
 * showOtherProductButtons. The text fields are public, and each button listener is given this
 * dialog together with the activity.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.bean.Product;
import de.calriren.config.Constants;
import de.calriren.listener.ProductWithFloatPriceDialogButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.OnScreanKeyboardUtil;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class ProductWithFloatPriceDialog extends BaseDialog {

	/**
	 * Shows the product name, or stays empty when no product was passed in.
	 */
	public JLabel messageBox;
	
	public JButton okButton;	
	public JButton noButton;

	
	public JLabel productLabel;
	public JLabel countLabel;
	public JLabel priceLabel;
	
	public JTextField productCount;
	public JTextField productPrice;
	
	private MainActivity activity;
	/**
	 * May be null; initialize only reads it behind a null check.
	 */
	public Product floatProduct;
	/**
	 * The single layout of the content pane; every component gets its placement through
	 * setConstraints on this instance before it is added.
	 */
	GridBagLayout gridbag = new GridBagLayout();	
	JPanel onScreanPanel;
	
	////////////////////////////////////////////////////////
	
	public ProductWithFloatPriceDialog(MainActivity activity, Product floatProduct) {

		this.activity = activity;
		this.floatProduct = floatProduct;
		// Must run after both fields are set, because initialize reads activity.formValues and
		// floatProduct; swapping the order would throw a NullPointerException on activity.
		initialize();
	}
	
	
	public void initialize() {
		
		setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, 600);
	
	  getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
      
     getContentPane().setLayout(gridbag);
     // One constraints object is reused for every row. GridBagLayout.setConstraints stores a copy,
     // so later changes do not move earlier components. Fields that are not reassigned carry over
     // to later rows, though.
     GridBagConstraints c = new GridBagConstraints();
     
     messageBox=new JLabel("");
     if(floatProduct!=null) {
    	 messageBox.setText(floatProduct.getProductName());
     }
     messageBox.setHorizontalAlignment(SwingConstants.CENTER);
     messageBox.setFont(new Font("Arial", Font.PLAIN , Constants.MESSAGE_TEXT_SIZE));
	 
 	 c.weightx = 1.0;
 	 c.weighty = 1.0;
  	 c.gridwidth = 1;
  	 c.gridheight = 1;
  	 c.gridx = 0;
  	 c.gridy = 0;
  	 // This row sets no insets, so the title keeps the default zero insets of the fresh
  	 // constraints object; from row 1 on, each block sets 10-pixel insets.
  	 c.anchor = GridBagConstraints.PAGE_START;   
  	 
   	 c.fill = GridBagConstraints.HORIZONTAL;   	  
   	 
   	 gridbag.setConstraints(messageBox, c);    
	 getContentPane().add(messageBox);   
	  
////////////////////////////////////////////////////////////////////////////////////////////////////////	  
	  JPanel pricePanel = new JPanel( new GridLayout(2,1) );
	  pricePanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
	  
	  priceLabel = new JLabel(RStrings.other_products_dialog_price_label);
	  priceLabel.setFont(new Font("Arial", Font.PLAIN , Constants.BUTTON_BIG_FONT_SIZE));
	  pricePanel.add(priceLabel);
	  
	  productPrice = new JTextField();
	  productPrice.setFont(new Font("Arial", Font.PLAIN , Constants.BUTTON_BIG_FONT_SIZE));
	  productPrice.requestFocus();
	  pricePanel.add(productPrice);
	  
	  // Deferring the focus request onto the event queue lets it run after the current event has
	  // finished building the dialog. This way the cursor starts in the price field rather than
	  // wherever Swing would put it.
	  EventQueue.invokeLater(new Runnable() {
			public void run() {
				productPrice.grabFocus();	
				productPrice.requestFocus();
			}
		});      
      
	  
	  c.weightx = 1.0;
	  c.weighty = 1.0;
	  c.gridwidth = 1;
	  c.gridheight = 1;
	  c.gridx = 0;
	  c.gridy = 1;
	  c.insets = new Insets(10, 10, 10, 10);
	  c.anchor = GridBagConstraints.NORTHWEST;
		
	  c.fill = GridBagConstraints.HORIZONTAL;

	  gridbag.setConstraints(pricePanel, c);
	  getContentPane().add(pricePanel);	  
	  	  
////////////////////////////////////////////////////////////////////////////////////////////////////////	  
	  JPanel countPanel = new JPanel( new GridLayout(2,1) );
	  countPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
	  
	  countLabel = new JLabel(RStrings.other_products_dialog_count_label);
	  countLabel.setFont(new Font("Arial", Font.PLAIN , Constants.BUTTON_BIG_FONT_SIZE));
	  countPanel.add(countLabel);
	  
	  // Prefills the count from the activity's pending item count, e.g. 3 shows "3".
	  productCount = new JTextField(activity.formValues.newOrderItemsCount+ ""); 
	  productCount.setFont(new Font("Arial", Font.PLAIN , Constants.BUTTON_BIG_FONT_SIZE));
	  
	  long newOrderItemsCount = activity.formValues.newOrderItemsCount;
	  // A pending count of 0 would prefill "0"; it is replaced by "1", so the default is always at
	  // least one item.
	  if (newOrderItemsCount == 0) {
		  productCount.setText("1");
	  }	  
	  countPanel.add(productCount);
/////////////////////////////////////////////////////////////////////////////////////////////	  	  
	  	 
	  c.weightx = 1.0;
	  c.weighty = 1.0;
	  c.gridwidth = 1;
	  c.gridheight = 1;
	  c.gridx = 0;
	  c.gridy = 2;
	  c.insets = new Insets(10, 10, 10, 10);
	  c.anchor = GridBagConstraints.NORTHWEST;
		
	  c.fill = GridBagConstraints.HORIZONTAL;

	  gridbag.setConstraints(countPanel, c);
	  getContentPane().add(countPanel);
	  
///////////////////////////////////////////////////////////OnScrean Keyboard/////////////////////////////////////////
	  
	  onScreanPanel = OnScreanKeyboardUtil.getNumberKeyboardPanelHorizontalWithMinus();
	  
	  c.weightx = 1.0;
	  c.weighty = 1.0;
	  c.gridwidth = 1;
	  c.gridheight = 1;
	  c.gridx = 0;
	  c.gridy = 3;
	  c.insets = new Insets(10, 10, 10, 10);
	  c.anchor = GridBagConstraints.NORTHWEST;
	  // BOTH lets the keyboard panel stretch in both directions to fill its cell.
	  c.fill = GridBagConstraints.BOTH;
  	  		
      gridbag.setConstraints(onScreanPanel, c);    
      
      // When the flag is off, the panel is still created and given constraints but never added, so
      // row 3 has no component and the buttons follow the count field directly.
      if (Constants.USE_ONSCREAN_KEYBOARD) {
    	  getContentPane().add(onScreanPanel);
      }
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////  	
      okButton = new JButton(RStrings.button_ok_name);
      okButton.setFont(new Font("Arial", Font.PLAIN , Constants.BUTTON_BIG_FONT_SIZE));
      okButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
      okButton.setForeground(Color.WHITE);
      
      c.weightx = 1.0;
      c.weighty = 1.0;
      c.gridwidth = 1;
      c.gridheight = 1;
      c.gridx = 0;
      // OK sits in row 4 and cancel in row 5, below the keyboard row whether or not the keyboard
      // is shown.
      c.gridy = 4;
      c.anchor = GridBagConstraints.NORTHWEST;
      c.fill = GridBagConstraints.BOTH;
  	  c.insets = new Insets(10, 10, 10, 10);
      
      gridbag.setConstraints(okButton, c);    
      getContentPane().add(okButton);     
      
  	  
      noButton = new JButton(RStrings.button_cancel_name);
      noButton.setFont(new Font("Arial", Font.PLAIN , Constants.BUTTON_BIG_FONT_SIZE));
      noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
      noButton.setForeground(Color.RED);
      
      c.weightx = 1.0;
      c.weighty = 1.0;
      c.gridwidth = 1;
      c.gridheight = 1;
      c.gridx = 0;
      c.gridy = 5;
      c.insets = new Insets(10, 10, 10, 10);
      c.anchor = GridBagConstraints.NORTHWEST;
  	    	
      c.fill = GridBagConstraints.BOTH;
      
      gridbag.setConstraints(noButton, c);    
      getContentPane().add(noButton);     

      
/////////////////////////////////////////Buttons//////////////////////////////////////////////////////////////////	  
	  showOtherProductButtons();
/////////////////////////////////////////Buttons//////////////////////////////////////////////////////////////////	
	}  
///////////////////////////////////////////////////////////////////////////////////////////////	

	 public void showOtherProductButtons() {
		 
		  
		 String unit = RStrings.unit_percent;

		 // The action command is what separates OK from cancel in the event the listener receives.
		 // Each button gets its own listener instance built from the activity and this dialog.
		 okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		 okButton.addActionListener( new ProductWithFloatPriceDialogButtonsListener(activity, this));
		 
		 noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		 noButton.addActionListener( new ProductWithFloatPriceDialogButtonsListener(activity, this)); 

	 }
}
