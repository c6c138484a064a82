/*
 * Lets the user move order items from a list of items to pay into a second list before going on to
 * payment. The left list starts from a clone of the opening PaymentDialog's toPaymentOrderItems,
 * and the right list starts from an empty OrderItems. Both are held in formValues, which the
 * selection listeners and the control-button listeners reach through this dialog. Each show method
 * clears a JList model and refills it with one line per item, built by makeOrderItemText, so after
 * formValues changes the matching show method must run to update the screen. initialize creates
 * each list view before it registers that view's listener and fills it, and it attaches the button
 * handlers last.
 */
package de.calriren.dialogs;

import de.calriren.PaymentDialog;
import de.calriren.bean.OrderItem;
import de.calriren.bean.OrderItems;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.container.ProductOrderItemsSplitDialogFormValues;
import de.calriren.listener.OrderItemsSplitDialogControlButtonsListener;
import de.calriren.listener.OrderItemsSplitDialogSplitedListener;
import de.calriren.listener.OrderItemsSplitDialogToSplitListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.LineBorder;

/**
 * Dialog for splitting the order items to pay into a separate list
 */
public class OrderItemsSplitDialog extends BaseDialog {
	
	private static final String LOG_TAG = "OrderItemsSplitDialog";

    /**
     * Supplies the items to split and is passed to every control-button listener.
     */
    private PaymentDialog activity;	/* "Main" Form, from which this dialogue opens */

    /**
     * Interface elements
     */
    public JList<String> orderItemsListToSplitView;    // List of order items still to split
    public JList<String> orderItemsListSplitedView;    // List of split order items
    public JScrollPane orderItemsListToSplitViewScrollPane;          // Contener List and Scroll
    public JScrollPane orderItemsListSplitedViewScrollPane;          // Contener List and Scroll
    public JLabel messageBox;                 // Information message
    public JButton okButton, noButton;        // Control buttons
    public JButton toSplitedListButton;       // Split button
    public JButton undoSplitButton;           // Undo Split Button

	/**
	 * Container for storing values
	 */
	public ProductOrderItemsSplitDialogFormValues formValues = new ProductOrderItemsSplitDialogFormValues();
	
	/**
	 * Its column widths are set in initialize before the layout is installed on the content pane.
	 */
	GridBagLayout gridbag = new GridBagLayout();
     
    /**
     * Constructor
     * @param activity - "Main" Form, from which it opens
     */
    public OrderItemsSplitDialog(PaymentDialog activity) {
    	
        this.activity = activity;
        initialize();
    }

	/**
	 * Initialization of this dialogue interface
	 */
	public void initialize() {
		
		setTitle(RStrings.app_name);

		setWindowSizeAndPosition(800, 600); // set visible panel size here

		getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);

		// Five columns of 160 pixels add up to the 800-pixel window width: the left list takes
		// columns 0 and 1, the buttons column 2, and the right list columns 3 and 4.
		gridbag.columnWidths = new int[] { 160, 160, 160, 160, 160 };
		getContentPane().setLayout(gridbag);

		GridBagConstraints c = new GridBagConstraints();

		// messageBox
		messageBox = new JLabel(RStrings.split_title_name);
		messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));

		c.weightx = 1.0;
		// A small vertical weight keeps the title row short, so most extra height goes to the rows
		// holding the lists and buttons.
		c.weighty = 0.05;
		c.gridwidth = 5;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.FIRST_LINE_START;
		c.fill = GridBagConstraints.NONE;
		gridbag.setConstraints(messageBox, c);
		getContentPane().add(messageBox);

		// [Panel, order items to split LIST] ------------------------------------
		JPanel orderItemsListToSplitPanel = getOrderItemsListToSplitPanel();

		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 2;
		// Covers rows 1 to 6, the same as the right list, while the four buttons stack in rows 1
		// to 4 of the middle column.
		c.gridheight = 6;
		c.gridx = 0;
		c.gridy = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(orderItemsListToSplitPanel, c);
		getContentPane().add(orderItemsListToSplitPanel);

		// Create form data
		formValues.orderItemsToSplitList = activity.toPaymentOrderItems.clone(); // Copy of the order items to pay
		// The view field is assigned only inside getOrderItemsListToSplitPanel, so the listener
		// can be added and the list filled only after that panel is built and the data cloned.
		orderItemsListToSplitView.addListSelectionListener(new OrderItemsSplitDialogToSplitListener(this)); // Selection handler of the list
		// Fills the left list from the clone; an empty clone still produces one placeholder row.
		showOrderItemsToSplitListView();

		// Split button-------------------------------------
		toSplitedListButton = new JButton(RStrings.button_split_name);
		toSplitedListButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		toSplitedListButton.setForeground(Color.GREEN);
		toSplitedListButton.setBackground(RColors.CONTROL_BUTTON_COLOR);

		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 2;
		c.gridy = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(toSplitedListButton, c);
		getContentPane().add(toSplitedListButton);


		// Undo Button-------------------------------------
		undoSplitButton = new JButton(RStrings.button_unsplit_name);
		undoSplitButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		undoSplitButton.setForeground(Color.RED);
		undoSplitButton.setBackground(RColors.CONTROL_BUTTON_COLOR);

		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 2;
		c.gridy = 2;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(undoSplitButton, c);
		getContentPane().add(undoSplitButton);

		// Payment (" Ok ") Button
		okButton = new JButton(RStrings.button_to_fort_payment);
		okButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		okButton.setForeground(Color.WHITE);
		okButton.setBackground(RColors.CONTROL_BUTTON_COLOR);

		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 2;
		c.gridy = 3;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(okButton, c);
		getContentPane().add(okButton);

		// Denial ("Cancel") Button
		noButton = new JButton(RStrings.button_cancel_name);
		noButton.setFont(new Font("Arial", Font.BOLD, Constants.BUTTON_FONT_SIZE));
		noButton.setForeground(Color.RED);
		noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);

		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 2;
		c.gridy = 4;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(noButton, c);
		getContentPane().add(noButton);

		// [Panel, split order items LIST] --------------------------------------
		JPanel orderListorderItemsListToSplitPanel = getorderItemsListSplitedPanel();

		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 2;
		c.gridheight = 6;
		c.gridx = 3;
		c.gridy = 1;
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(orderListorderItemsListToSplitPanel, c);
		getContentPane().add(orderListorderItemsListToSplitPanel);

		// Create data of the split list
		formValues.orderItemsSplitedList = new OrderItems(); // Initialization
		// Same order as for the left list: panel first, then data, then the listener and the
		// refill.
		orderItemsListSplitedView.addListSelectionListener(new OrderItemsSplitDialogSplitedListener(this)); // Selection handler of the list
		// The split list is new and empty at this point, so the right view ends up with no rows.
		showOrderItemsSplitedListView();

		// [processors] handlers
		showControlButtons();		
	}

	/**
	 * Panel with the list of order items to split
	 * 
	 * @return ready panel
	 * 
	 */
	public JPanel getOrderItemsListToSplitPanel() {

		GridLayout layout = new GridLayout(1, 1);
		JPanel orderListToSplitViewPanel = new JPanel(layout);

		// Table with form
		orderItemsListToSplitView = new JList<String>(new DefaultListModel<String>());
		orderItemsListToSplitView.setBorder(new LineBorder(new Color(0, 0, 0)));
		// A fixed-width font gives every character the same width, so any spacing the format
		// string produces lines up from row to row.
		orderItemsListToSplitView.setFont(new Font("monospaced", Font.PLAIN, Constants.LISTVIEW_TEXT_SIZE));
		orderItemsListToSplitView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // Only one position can be selected
		orderItemsListToSplitView.setLayoutOrientation(JList.VERTICAL);

		// Table with the form
		orderItemsListToSplitViewScrollPane = new JScrollPane(orderItemsListToSplitView);
		orderItemsListToSplitViewScrollPane.setViewportView(orderItemsListToSplitView);
		orderListToSplitViewPanel.add(orderItemsListToSplitViewScrollPane);

		// The one-by-one grid makes the scroll pane, and with it the list, fill the whole cell the
		// outer layout gives the panel.
		return orderListToSplitViewPanel;

	}

	/**
	 * Panel with the list of split order items
	 * 
	 * @return ready panel
	 * 
	 */
	public JPanel getorderItemsListSplitedPanel() {

		GridLayout layout = new GridLayout(1, 1);
		JPanel orderListSplitViewPanel = new JPanel(layout);

		// Table with form
		orderItemsListSplitedView = new JList<String>(new DefaultListModel<String>());
		orderItemsListSplitedView.setBorder(new LineBorder(new Color(0, 0, 0)));
		orderItemsListSplitedView.setFont(new Font("monospaced", Font.PLAIN, Constants.LISTVIEW_TEXT_SIZE));
		orderItemsListSplitedView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // Only one position can be selected
		orderItemsListSplitedView.setLayoutOrientation(JList.VERTICAL);

		// Table with the form
		orderItemsListSplitedViewScrollPane = new JScrollPane(orderItemsListSplitedView);
		orderItemsListSplitedViewScrollPane.setViewportView(orderItemsListSplitedView);
		orderListSplitViewPanel.add(orderItemsListSplitedViewScrollPane);

		return orderListSplitViewPanel;

	}

	/**
	 * Assign handlers for controls
	 */
	public void showControlButtons() {
		
		// Payment [button ok] Handler
		okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		// Each of the four buttons gets its own listener instance built with the same arguments,
		// so only the action command set just before each registration and the event source tell
		// their events apart. This method must run after the buttons exist, which is why it comes
		// at the end of initialize.
		okButton.addActionListener(new OrderItemsSplitDialogControlButtonsListener(activity, this));

		// Denial Handler [Cancel]
		noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG); 
		noButton.addActionListener(new OrderItemsSplitDialogControlButtonsListener(activity, this));
		
		// Split Handler
		toSplitedListButton.setActionCommand(Constants.CONTROL_ORDER_ITEMS_SPLIT_BOTTON_TAG);
		toSplitedListButton.addActionListener(new OrderItemsSplitDialogControlButtonsListener(activity, this));		
		
		// Undo split handler
		undoSplitButton.setActionCommand(Constants.CONTROL_ORDER_ITEMS_UNDO_SPLIT_BOTTON_TAG); 
		undoSplitButton.addActionListener(new OrderItemsSplitDialogControlButtonsListener(activity, this));				
	}

	/**
	 * Refresh the list of order items to split
	 */
	public void showOrderItemsToSplitListView() {
		// Data from the array
		ArrayList<OrderItem> listFromOrderItems = formValues.orderItemsToSplitList.getOrderItems();
		((DefaultListModel<String>) orderItemsListToSplitView.getModel()).clear();

		// Rows are rebuilt from scratch on each call because the model was cleared just above.
		int count = listFromOrderItems.size();
		// With no items, one line formatted from a fresh OrderItem is shown instead and is also
		// recorded in orderItemsToSplitViewArrayList, so this method never leaves the view without
		// a row.
		if(count == 0) 
			refreshOrdersListToSplitViewByAdd(new OrderItem());  // empty placeholder line

        for (int i = 0; i < count; i++) {
            OrderItem orderItem = listFromOrderItems.get(i);
            refreshOrdersListToSplitViewByAdd(orderItem);
        }
    }
	
	public void refreshOrdersListToSplitViewByAdd(OrderItem orderItem) {
		
        String message = makeOrderItemText(orderItem);

		// Keeps the displayed text next to the model, one entry for each row added.
		formValues.orderItemsToSplitViewArrayList.add(message);
		DefaultListModel<String> model = (DefaultListModel<String>) orderItemsListToSplitView.getModel();
		model.addElement(message);
		orderItemsListToSplitView.setModel(model);  // renew
	}
	
	//  Update the list of split positions.
	public void showOrderItemsSplitedListView() { 
		
		// Replaced with a fresh list on every rebuild so that its entries match the rows refilled
		// below.
		formValues.orderItemsSplitedViewArrayList = new ArrayList<>();
		ArrayList<OrderItem> listFromOrderItems = formValues.orderItemsSplitedList.getOrderItems();
		((DefaultListModel<String>) orderItemsListSplitedView.getModel()).clear();
		
        for (int i = 0; i < listFromOrderItems.size(); i++) {
            OrderItem orderItem = listFromOrderItems.get(i);
            // Null entries get no row, so after one of them a row's position in the view no longer
            // equals its item's index in orderItemsSplitedList.
            if (orderItem != null)
            	refreshOrdersListSplitedViewByAdd(orderItem);
        }
    }
	
	public void refreshOrdersListSplitedViewByAdd(OrderItem orderItem) {
		
        String message = makeOrderItemText(orderItem);

        formValues.orderItemsSplitedViewArrayList.add(message);
	    DefaultListModel<String> model = (DefaultListModel<String>) orderItemsListSplitedView.getModel();
	    model.addElement(message);
	    orderItemsListSplitedView.setModel(model);  // renew
	}
	
	/**
	 * Форматировать единую строку заказанной позиции
	 */
	public static String makeOrderItemText(OrderItem orderItem) {
		
		String orderNote = "";
		// Only a discount above zero adds the note; zero or a negative value leaves the note
		// empty.
		if(orderItem.getProductDiscount() > 0)
			orderNote = RStrings.order_list_item_note_discount;
		
		String text = RStrings.order_split_list_item;
		
		// The template receives six arguments in this order: name, PLU, count, price with
		// everything included, currency name and note. For example, an item with discount 0 gets
		// an empty string as its last argument.
		String message = String.format(text, orderItem.getProductName(), 
				orderItem.getPLU(), 
				orderItem.getProductCount(), 
				orderItem.getProductPriceWithAll(), 
				Config.CURRENCY_NAME, 
				orderNote);
		return message;
	}
}
