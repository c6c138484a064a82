/*
 * Builds a product search dialog with one code entry field, laid out in a single GridBagLayout
 * column: a title, a row holding the field and its label, an optional number keyboard matrix, and
 * OK and cancel buttons. The constructor stores the activity and calls initialize, which places
 * everything and ends by wiring the two buttons through showControlButtons. Each button gets its
 * own SearchPLUEANDialogButtonsListener built from the activity and this dialog, and the action
 * command tells the listener which button was pressed.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.config.Constants;
import de.calriren.listener.SearchPLUEANDialogButtonsListener;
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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class SearchPLUEANDialog extends BaseDialog {

	public JFrame formView;
	public JLabel messageBox;

	
	public JLabel pluLabel;
	/**
	 * The entry field for the code; this class sets no input filter or initial text, so it starts
	 * empty.
	 */
	public JTextField productPLU;
	
	public JButton cancelOKButton;	
	public JButton cancelNoButton;

	
	private MainActivity activity;

	GridBagLayout gridbag = new GridBagLayout();	
	
	////////////////////////////////////////////////////////
	
	public SearchPLUEANDialog(MainActivity activity) {

		this.activity = activity;
		// Runs after activity is set, because showControlButtons, called at the end of initialize,
		// passes activity to the listeners.
		initialize();
	}
	
	public void initialize() {
		
		setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, 600);
	
	  getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
      
     getContentPane().setLayout(gridbag);
     // Reused for every row; setConstraints stores a copy, but values not reassigned, such as
     // insets once set at row 1, carry over to later rows.
     GridBagConstraints c = new GridBagConstraints();
     
     messageBox=new JLabel(RStrings.search_product_by_plu_name);
     messageBox.setHorizontalAlignment(SwingConstants.CENTER);
     messageBox.setFont(new Font("Arial", Font.PLAIN , Constants.MESSAGE_TEXT_SIZE));
	 
	   c.weightx = 1.0;
	   c.weighty = 1.0;
	   c.gridwidth = 1;
	   c.gridheight = 1;
	   c.gridx = 0;
	   c.gridy = 0;
	   c.anchor = GridBagConstraints.PAGE_START;   
	  	 
	   c.fill = GridBagConstraints.HORIZONTAL;   	  
   	 
       gridbag.setConstraints(messageBox, c);    
  	   getContentPane().add(messageBox);   
	  
//////////////////////////////////////////////////////////////////////////////////////////////////////////////	  	
	  JPanel pluPanel = new JPanel( new FlowLayout() );
	  pluPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
	  
	  pluLabel = new JLabel(RStrings.search_products_by_plu_dialog_plu_ean_label);
	  pluLabel.setFont(new Font("Arial", Font.PLAIN , Constants.BUTTON_BIG_FONT_SIZE));
	  pluLabel.setBackground(Color.ORANGE);
	  pluPanel.add(pluLabel);
	  
	  productPLU = new JTextField(); 
	  productPLU.setFont(new Font("Arial", Font.PLAIN , Constants.BUTTON_BIG_FONT_SIZE));
	  // Sets the field's preferred width to 13 columns. FlowLayout keeps components at their
	  // preferred size, so the field does not stretch across the row.
	  productPLU.setColumns(13);
	  
	  pluPanel.add(productPLU);
	  
  	  
  	  
   	  c.weightx = 1.0;
  	  c.weighty = 1.0;
  	  c.gridwidth = 1;
  	  c.gridheight = 1;
  	  c.gridx = 0;
  	  c.gridy = 1;
  	  c.insets = new Insets(10, 10, 10, 10);
  	  c.anchor = GridBagConstraints.NORTHWEST;
  	    	
	  c.fill = GridBagConstraints.HORIZONTAL;
      
	  gridbag.setConstraints(pluPanel, c);
	  getContentPane().add(pluPanel);
	  
///////////////////////////////////////////////////////////OnScrean Keyboard/////////////////////////////////////////
	  
	  JPanel onScreanPanel = OnScreanKeyboardUtil.getNumberKeyboardPanelMatrix();
	  
	  c.weightx = 1.0;
	  c.weighty = 1.0;
	  c.gridwidth = 1;
	  // The keyboard spans four grid rows, rows 2 through 5, which gives it a larger share of the
	  // height than the single-row blocks.
	  c.gridheight = 4;
	  c.gridx = 0;
	  c.gridy = 2;
	  c.insets = new Insets(10, 10, 10, 10);
	  c.anchor = GridBagConstraints.NORTHWEST;
	  c.fill = GridBagConstraints.BOTH;
  	  		
      gridbag.setConstraints(onScreanPanel, c);    
      
      // When the flag is off, the keyboard is built and constrained but never added, and rows 2 to
      // 5 stay empty.
      if (Constants.USE_ONSCREAN_KEYBOARD) {
    	  getContentPane().add(onScreanPanel);
      }
//////////////////////////////////////////////////////////////////////////////////////////////////////////////////  	

      
      cancelOKButton = new JButton(RStrings.button_ok_name);
      cancelOKButton.setFont(new Font("Arial", Font.PLAIN , Constants.BUTTON_BIG_FONT_SIZE));
      cancelOKButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
      cancelOKButton.setForeground(Color.WHITE);
      
      c.weightx = 1.0;
      c.weighty = 1.0;
      c.gridwidth = 1;
      c.gridheight = 1;
      c.gridx = 0;
      // OK is placed at row 7 and cancel at row 8; row 6 holds no component.
      c.gridy = 7;
      c.insets = new Insets(10, 10, 10, 10);
      c.anchor = GridBagConstraints.NORTHWEST;  	    	
      c.fill = GridBagConstraints.BOTH;
 
      gridbag.setConstraints(cancelOKButton, c);    
      getContentPane().add(cancelOKButton);     
       
        
      cancelNoButton = new JButton(RStrings.button_cancel_name);
      cancelNoButton.setFont(new Font("Arial", Font.PLAIN , Constants.BUTTON_BIG_FONT_SIZE));
      cancelNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
      cancelNoButton.setForeground(Color.RED);
      
      c.weightx = 1.0;
      c.weighty = 1.0;
      c.gridwidth = 1;
      c.gridheight = 1;
      c.gridx = 0;
      c.gridy = 8;
      c.insets = new Insets(10, 10, 10, 10);
      c.anchor = GridBagConstraints.NORTHWEST;  	    	
      c.fill = GridBagConstraints.BOTH;
 
      gridbag.setConstraints(cancelNoButton, c);    
      getContentPane().add(cancelNoButton);
      
/////////////////////////////////////////Buttons//////////////////////////////////////////////////////////////////	  
	   showControlButtons();
/////////////////////////////////////////Buttons//////////////////////////////////////////////////////////////////	
	}  
///////////////////////////////////////////////////////////////////////////////////////////////	

	 public void showControlButtons() {
		  
		 // Each button gets a distinct command tag and its own listener instance. The tag is the
		 // only thing in the event that tells the two buttons apart.
		 cancelNoButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		 cancelNoButton.addActionListener( new SearchPLUEANDialogButtonsListener(activity, this));
	
		 cancelOKButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		 cancelOKButton.addActionListener( new SearchPLUEANDialogButtonsListener(activity, this)); 
	 }
}
