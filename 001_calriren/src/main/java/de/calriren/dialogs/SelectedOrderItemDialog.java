/*
 * Builds a four-row dialog for an order item the user has picked: a message label on top, then
 * buttons for a product addition, a comment and cancel. initialize lays the widgets out in that
 * order. showControlButtons then tags each button with its action command and attaches a separate
 * SelectedOrderItemDialogButtonsListener, which receives both the MainActivity and this dialog.
 * The label and buttons are public fields, so code holding the dialog can reach them after
 * construction.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.config.Constants;
import de.calriren.listener.SelectedOrderItemDialogButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.SystemColor;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class SelectedOrderItemDialog extends BaseDialog {

	public JLabel messageBox;
	public JButton controlSelectedItemCommentButton;
	public JButton controlSelectedItemAdditionButton;
	public JButton cancelNoButton;


	/**
	 * Passed on to every button listener, so it must be assigned before initialize runs.
	 */
	private MainActivity activity;
	
	/**
	 * @param activity the main activity
	 */
	public SelectedOrderItemDialog(MainActivity activity) {
		
	    this.activity = activity;	
        
	    // Runs after activity is assigned; calling it earlier would hand the listeners a null
	    // activity.
	    initialize();
		
	}
		
	/**
	 * Initialize the contents of the frame.
	 */
	public void initialize() {
		
		setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, 600);
		this.getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		
		// - first set control Buttons for addition and comment
		this.getContentPane().setLayout(new GridLayout(4, 1, 10, 10));
		
		// The content pane is a grid of four rows and one column with 10-pixel gaps, filled in add
		// order: label, addition, comment and cancel stack top to bottom, each with the same
		// height.
		messageBox = new JLabel(RStrings.selected_order_items_name);
		messageBox.setHorizontalAlignment(SwingConstants.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
		this.getContentPane().add(messageBox);
		
		controlSelectedItemAdditionButton = new JButton(RStrings.selected_order_items_product_addition_button_name);
		controlSelectedItemAdditionButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		controlSelectedItemAdditionButton.setForeground(SystemColor.WHITE);
		controlSelectedItemAdditionButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		this.getContentPane().add(controlSelectedItemAdditionButton);	
		
		controlSelectedItemCommentButton = new JButton(RStrings.selected_order_items_comment_button_name);
		controlSelectedItemCommentButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		controlSelectedItemCommentButton.setForeground(SystemColor.WHITE);
		controlSelectedItemCommentButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		this.getContentPane().add(controlSelectedItemCommentButton);	
		
		cancelNoButton = new JButton(RStrings.button_cancel_name);
		cancelNoButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		cancelNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelNoButton.setForeground(Color.RED);
		this.getContentPane().add(cancelNoButton);

		// Done last because it needs all three buttons to exist already.
		showControlButtons();
		
	}
	
	  /**
	   * Set action commands and listeners of the addition, comment and cancel buttons
	   */
	  private void showControlButtons() {
		  
		  // The three listeners are built with the same arguments, so the action command is the
		  // only thing that differs between the buttons.
		  controlSelectedItemAdditionButton.setActionCommand(Constants.CONTROL_SELECTED_ORDER_ITEM_PRODUCT_ADDITION_BOTTON_TAG);
		  controlSelectedItemAdditionButton.addActionListener(new SelectedOrderItemDialogButtonsListener(activity, this));

		  controlSelectedItemCommentButton.setActionCommand(Constants.CONTROL_SELECTED_ORDER_ITEM_COMMENT_BOTTON_TAG);
		  controlSelectedItemCommentButton.addActionListener(new SelectedOrderItemDialogButtonsListener(activity, this));
		  
		  // Cancel reuses the keyboard NO tag rather than a tag of its own.
		  cancelNoButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		  cancelNoButton.addActionListener(new SelectedOrderItemDialogButtonsListener(activity, this));
		  
	  }

}
