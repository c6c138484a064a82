/*
 * Builds an undecorated, fixed-layout window that lists the products returned for one EAN and lets
 * the user pick one. The constructor stores the owner and the EAN. initialize then lays out a
 * label, a scrolling list and two buttons, fills the list through showProductsListView, and only
 * afterwards attaches listeners. The looked-up products stay in the public
 * formValues.listFromEANProducts, next to productsListView; the listeners receive this dialog, so
 * both are reachable from them. Each row is the text from makeOrderItemText, and a null or empty
 * lookup calls dismiss while the constructor is still running.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.bean.Product;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.container.EANProductsListDialogFormValues;
import de.calriren.listener.EANProductsListDialogControlButtonsListener;
import de.calriren.listener.EANProductsListDialogProductsListListener;
import de.calriren.modul.ProductsModul;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;

public class EANProductsListDialog extends BaseDialog {

	private static final String LOG_TAG = "EANProductsListDialog";
	private MainActivity activity;
	private String EAN;
	public  JLabel messageBox;
	public JList<String> productsListView;
	public JScrollPane productsListViewScrollPane;
	public JButton cancelOKButton;
	public JButton cancelNoButton;
	
	public EANProductsListDialogFormValues formValues = new EANProductsListDialogFormValues();

	public EANProductsListDialog(MainActivity activity, String EAN) {
		this.activity = activity;
		this.EAN = EAN;
		
		initialize();
	}

	public void initialize() {
		setTitle(RStrings.app_name);		
		setBounds(
				  100, 
				  100, 
				  300, 
				  500);

		// Without window decorations, the black line border on the root pane is the only visible
		// edge of the window.
		setUndecorated(true);
		getRootPane().setBorder(BorderFactory.createLineBorder(Color.BLACK));		
		
		// Window-close requests are ignored, which leaves the two buttons and their listener as
		// the way to act on the dialog.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		// With a null layout, every child is placed by its own setBounds. All children use x=10
		// and width 280, leaving 10 px margins in the 300 px window. Vertically the label takes
		// 0–42, the list 53–353, cancel 364–414 and OK 428–478, all inside the 500 px height.
		getContentPane().setLayout(null);

		messageBox = new JLabel(RStrings.ean_product_list_title_name);
		messageBox.setFont(new Font("Arial", Font.PLAIN, 14));
		messageBox.setBackground(Color.ORANGE);
		messageBox.setBounds(10, 0, 280, 42);
		getContentPane().add(messageBox);

		// The list starts with a DefaultListModel, which the cast in refreshProductsListViewByAdd
		// depends on.
		productsListView = new JList<String>(new DefaultListModel<String>());
		productsListView.setBorder(new LineBorder(new Color(0, 0, 0)));
		productsListView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		productsListView.setLayoutOrientation(JList.VERTICAL);
		
		// Scroll Pane
		productsListViewScrollPane = new JScrollPane();
		productsListViewScrollPane.setSize(200, 0);
		productsListViewScrollPane.setBounds(10, 53, 280, 300);
		productsListViewScrollPane.setViewportView(productsListView);
		getContentPane().add(productsListViewScrollPane);
		
		cancelNoButton = new JButton(RStrings.button_cancel_name);
		cancelNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelNoButton.setForeground(Color.RED);
		cancelNoButton.setBounds(10, 364, 280, 50);
		getContentPane().add(cancelNoButton);
		
		cancelOKButton = new JButton(RStrings.button_ok_name);
		cancelOKButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelOKButton.setForeground(Color.WHITE);
		cancelOKButton.setBounds(10, 428, 280, 50);
		getContentPane().add(cancelOKButton);
		

		// The list is filled before any listener is attached. If the lookup finds nothing, dismiss
		// runs here, and the listener lines below still execute afterwards because initialize
		// continues.
		showProductsListView();	
		
		cancelNoButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		// Each button gets its own instance of the same listener class; the action command set
		// just before is what tells cancel from OK.
		cancelNoButton.addActionListener(new EANProductsListDialogControlButtonsListener(activity, this));

		cancelOKButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		cancelOKButton.addActionListener(new EANProductsListDialogControlButtonsListener(activity, this));
		
		productsListView.addListSelectionListener(new EANProductsListDialogProductsListListener(this));
		
	}
	
	private void showProductsListView() {
	
		// we perform BD search with EAN nummber
		   formValues.listFromEANProducts = ProductsModul.getProductsByEAN(EAN);
		   // Null and empty results are handled alike: dismiss is called and the list stays empty.
		   if ((formValues.listFromEANProducts == null) || (formValues.listFromEANProducts.size() == 0)) {
			    dismiss(activity);
			    return;
		   }

		   for (int i = 0; i < formValues.listFromEANProducts.size(); i++) {
			   Product product = formValues.listFromEANProducts.get(i);
		
			   // Null entries are skipped, so row i of the list matches index i of
			   // listFromEANProducts only while the result holds no nulls.
			   if (product != null) {
		            this.refreshProductsListViewByAdd(product);
			   }
		   }
	}
	
    private void refreshProductsListViewByAdd(Product product) { 
    	
    	String message = makeOrderItemText(product);

        // The cast holds because the list was built with a DefaultListModel; setModel below
        // receives that same instance.
        DefaultListModel<String> model =
        		(DefaultListModel<String>)productsListView.getModel();
        model.addElement(message);
        productsListView.setModel(model);
    }	

	/**
	 * Fills the localized item pattern with four arguments in this order: PLU, price, the currency
	 * name from Config, and the product name. Positional specifiers in the pattern receive them in
	 * that order.
	 */
	private static String makeOrderItemText(Product product) {
		String orderNote = "";

		String text = RStrings.ean_product_list_item;		

		String message = String.format(text, 	
				                               	product.getPLU(),
				                               	product.getProductPrice(),
				                               	Config.CURRENCY_NAME,
				                               	product.getProductName());
		

		
		return message;
	}	
	

}
