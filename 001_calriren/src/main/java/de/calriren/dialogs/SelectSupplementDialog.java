/*
 * Shows a grid of buttons, one for each supplement in the given product's category, between a
 * title label and OK and cancel buttons. The constructor first loads the supplements through
 * ProductSupplementModul using the product's category id, then calls initialize, which sizes the
 * layout from that list. Every supplement button, and both control buttons, gets its own
 * SelectSupplementDialogButtonsListener built from the activity and this dialog. A supplement
 * button's action command is a tag followed by the supplement's id.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.bean.Product;
import de.calriren.bean.ProductSupplement;
import de.calriren.config.Constants;
import de.calriren.listener.SelectSupplementDialogButtonsListener;
import de.calriren.modul.ProductSupplementModul;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class SelectSupplementDialog extends BaseDialog {

	public JFrame formView;
	public JLabel messageBox;
	public MainActivity activity;
	/**
	 * Must not be null: the constructor reads its category id before anything else.
	 */
	public Product product;
	
	/**
	 * Only initialized to an empty string here; this class never changes it.
	 */
	public String selectedSupplements ="";
	
	public JButton okButton;
	public JButton noButton;
	
	/**
	 * The initial empty list is replaced in the constructor by the module's result.
	 */
	private ArrayList<ProductSupplement> supplementsList = new ArrayList<ProductSupplement>();

	GridBagLayout gridbag = new GridBagLayout();

	////////////////////////////////////////////////////////

	public SelectSupplementDialog(MainActivity activity, Product product) {

		this.activity = activity;
		this.product = product;
		
		// Has to run before initialize, because initialize sizes the button array and grid rows
		// from this list; a null result would throw at size().
		supplementsList = ProductSupplementModul.getAllProductSupplementsByCategorieID(product.getCategorieId());
		
		initialize();
	}

	public void initialize() {

		setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, Constants.DISPLAY_HIGHT - 50);

		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);

		getContentPane().setLayout(gridbag);
		GridBagConstraints c = new GridBagConstraints();

		messageBox = new JLabel(RStrings.select_supplement_dialog_title_name);
		messageBox.setHorizontalAlignment(SwingConstants.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN,Constants.BUTTON_BIG_FONT_SIZE));
		messageBox.setBackground(Color.ORANGE);
 
		c.weightx = 1.0;
		// Vertical weights are 0.05 for the title, 1.0 for the supplement panel and 0.25 for each
		// control button. Extra height is shared in that ratio, so the panel gets 1 / 1.55, about
		// two thirds.
		c.weighty = 0.05;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.PAGE_START;

		c.fill = GridBagConstraints.HORIZONTAL;

		gridbag.setConstraints(messageBox, c);
		getContentPane().add(messageBox);

		int supplementsCount = supplementsList.size();
		int columnCount = 4;
		int rows = (int) Math.ceil(supplementsCount / columnCount);
		
		JButton[] usersButtons = new JButton[supplementsCount];

		
		// The first GridLayout argument is the row count; when it is non-zero, the column count is
		// derived from the number of buttons added.
		JPanel supplementsPanel = new JPanel(new GridLayout(columnCount, rows,10,10));
		supplementsPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);

		for (int i = 0; i < supplementsCount; i++) {
			
			ProductSupplement item = supplementsList.get(i);
			
			// Null entries are skipped: their array slot stays null and no button is added to the
			// panel.
			if (item != null) {
				usersButtons[i] = new JButton(item.getProductSupplementName());
				usersButtons[i].setFont(new Font("Arial", Font.PLAIN , Constants.BUTTON_FONT_SIZE));
				Color backgroupColor = RColors.CONTROL_BUTTON_COLOR;

				// If the stored color string cannot be decoded, or is null, the exception is
				// swallowed and the button keeps the default control color.
				try {
					backgroupColor = Color.decode(item.getProductSupplementColor());
				} catch (Exception e) {
					
				}
				
				usersButtons[i].setBackground(backgroupColor);
				usersButtons[i].setForeground(Color.BLACK);
				
				// Encodes the supplement id into the command, e.g. id 7 gives the tag immediately
				// followed by "7".
				usersButtons[i].setActionCommand(Constants.ADD_SUPPLEMENT_TO_LIST_BOTTON_TAG + item.getId());
				usersButtons[i].addActionListener(new SelectSupplementDialogButtonsListener(activity, this));

				supplementsPanel.add(usersButtons[i]);
			}
		}		
		
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		// The panel spans supplementsCount rows from row 1. With 6 supplements it covers rows 1 to
		// 6, so OK lands at row 7 and cancel at row 8.
		c.gridheight = supplementsCount;
		c.gridx = 0;
		c.gridy = 1;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;

		gridbag.setConstraints(supplementsPanel, c);
		getContentPane().add(supplementsPanel);
		
		okButton = new JButton(RStrings.button_ok_name);
		okButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		okButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		okButton.setForeground(Color.RED);
 
		c.weightx = 1.0;
		c.weighty = 0.25;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 1 + supplementsCount;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;

		gridbag.setConstraints(okButton, c);
		getContentPane().add(okButton);

		noButton = new JButton(RStrings.button_cancel_name);
		noButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		noButton.setForeground(Color.RED);
 
		c.weightx = 1.0;
		c.weighty = 0.25;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 2 + supplementsCount;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;

		gridbag.setConstraints(noButton, c);
		getContentPane().add(noButton);
		

/////////////////////////////////////////Controlls//////////////////////////////////////////////////////////
		
		showControlButtons();

	}

	public void showControlButtons() {

		// The fixed OK and cancel tags distinguish these two buttons from the supplement buttons,
		// whose commands carry an id.
		okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		okButton.addActionListener(new SelectSupplementDialogButtonsListener(activity, this));

		noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		noButton.addActionListener(new SelectSupplementDialogButtonsListener(activity, this));

	}
	
}
