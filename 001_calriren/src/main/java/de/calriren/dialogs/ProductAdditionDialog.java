/*
 * Builds the dialog for choosing the product additions of the order item selected in the activity.
 * The dialog shows a header, a product summary line, a row of OK, Cancel and Delete buttons, a
 * single-selection list of the additions already on the item, and a scrollable catalogue with one
 * row per addition from ProductAdditionsModul.getAllProductAdditions. Every button gets a
 * ProductAdditionDialogButtonsListener built with the activity and this dialog, and the buttons
 * differ only by their action command strings. The constructor stores the item's additions list in
 * formValues, builds the layout, then fills the list view, so initialize must run before
 * showProductAdditionsView.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.bean.ProductAddition;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.container.ProductAdditionDialogFormValues;
import de.calriren.listener.ProductAdditionDialogButtonsListener;
import de.calriren.listener.ProductAdditionsListListener;
import de.calriren.modul.ProductAdditionsModul;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.StringsUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * The widget fields and formValues are public, and the dialog passes itself to its listeners and
 * to ProductAdditionsModul, so those objects can reach the widgets and the form values through it.
 */
public class ProductAdditionDialog extends BaseDialog {

    public JFrame formView;
    public MainActivity activity;

    public JLabel messageBox;
    public JLabel productInfo;

    public JScrollPane additionContentListViewScrollPane;
    public JList additionContentListView;

    public JButton okButton;
    public JButton noButton;
    public JButton deleteButton;

    /**
     * One GridBagLayout serves as the content pane layout, and each child gets its constraints
     * through setConstraints before it is added.
     */
    GridBagLayout gridbag = new GridBagLayout();

    /**
     * Holds the additions list that showProductAdditionsView reads when it rebuilds the list view.
     */
    public ProductAdditionDialogFormValues formValues = new ProductAdditionDialogFormValues();

    public ProductAdditionDialog(MainActivity activity)
    {
        this.activity = activity;

        // selectedOrderItem must be set on the activity before this dialog is created; if it is
        // null, this line throws a NullPointerException and no dialog is built.
        ArrayList<ProductAddition> selectedOrderItemAdditionsList =
                this.activity.formValues.selectedOrderItem.getProductAdditionsList();

        formValues.additionsItemList = selectedOrderItemAdditionsList;

        // initialize creates additionContentListView, and showProductAdditionsView casts that
        // list's model to DefaultListModel, so this call must come first.
        initialize();

        // Refresh additions-Container
        showProductAdditionsView();
    }

    public void initialize() {

        setTitle(RStrings.app_name);
        // The dialog uses the full display width and 90% of the display height, truncated to int;
        // for example, a height constant of 768 gives (int) 691.2 = 691.
        setWindowSizeAndPosition(Constants.DISPLAY_WIDTH, (int) (Constants.DISPLAY_HIGHT*0.9));

        getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
        getContentPane().setLayout(gridbag);

        // A single constraints object is reused for every child, and fields that are not reset
        // carry over. The insets first set for the button row therefore also apply to the later
        // rows, while the two labels above keep zero insets.
        GridBagConstraints c = new GridBagConstraints();

        // MessageBox ------------------------------------------------------

        messageBox = new JLabel(RStrings.product_addition_name);
        messageBox.setHorizontalAlignment(SwingConstants.CENTER);
        messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
        messageBox.setBackground(Color.ORANGE);

        // Weil diese Elemente frueh in den Vordergrund gebracht werden sollen,
        // werden diese am Anfang spezifiziert:
        // rechts bis ganz nach Links,
        // ganz nach oben
        c.weightx = 0.05;
        c.weighty = 0.01;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.PAGE_START;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(messageBox, c);
        getContentPane().add(messageBox);

        // ProductInfo ------------------------------------------------------

        productInfo = new JLabel(getProductInfoString());
        productInfo.setHorizontalAlignment(SwingConstants.CENTER);
        productInfo.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
        productInfo.setBackground(Color.ORANGE);

        // Weil diese Elemente frueh in den Vordergrund gebracht werden sollen,
        // werden diese am Anfang spezifiziert:
        // rechts bis ganz nach Links,
        // ganz nach oben
        c.weightx = 0.05;
        c.weighty = 0.01;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        // The product summary goes in row 1, directly under the header in row 0.
        c.gridy = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(productInfo, c);
        getContentPane().add(productInfo);

        // Buttons ---------------------------------------------------------

        JPanel controlButtonsPanel = getControlButtonsPanel();

        c.weightx = 0.05;
        // The weighty values grow down the column: 0.01 and 0.01 for the labels, 0.05 for the
        // buttons, 0.5 for the chosen-additions list and 1 for the catalogue. GridBagLayout
        // therefore gives most of the spare height to the two lists.
        c.weighty = 0.05;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 2;
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(controlButtonsPanel, c);
        getContentPane().add(controlButtonsPanel);

        // Auswahlliste -----------------------------------------------------

        JPanel orderListViewPanel = getOrderListViewPanel();

        c.weightx = 0.05;
        c.weighty = 0.5;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 3;
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(orderListViewPanel, c);
        getContentPane().add(orderListViewPanel);

        // Addition-List -----------------------------------------------------

        JPanel additionsRowsPanel = getProductAdditionsButtonsRowsPanel();

        // The catalogue panel can be taller than the dialog, so it is wrapped in a scroll pane.
        // setViewportView sets the same view the constructor already received.
        JScrollPane additionsScrollPane = new JScrollPane(additionsRowsPanel);
        additionsScrollPane.setViewportView(additionsRowsPanel);
        additionsScrollPane.setFocusable(false);

        c.weightx = 1;
        c.weighty = 1;
        c.gridwidth = 1;
        // The catalogue starts at row 4 and spans ten rows. With weight 1 in both directions, it
        // takes the largest share of any remaining space.
        c.gridheight = 10;
        c.gridx = 0;
        c.gridy = 4;
        c.insets = new Insets(2, 2, 2, 2);
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(additionsScrollPane, c);
        getContentPane().add(additionsScrollPane);
    }

    /**
     * Builds the list of additions already chosen for the item inside a scroll pane on a one-cell
     * panel, and registers a ProductAdditionsListListener for selection changes.
     */
    public JPanel getOrderListViewPanel(){
        GridLayout layout = new GridLayout(1, 1);
        JPanel additionListViewPanel = new JPanel(layout);

        // The list is created only once. A second call returns null instead of a panel and leaves
        // the existing list and its listener as they are.
        if(additionContentListView != null) { return null; }

        // The model has to stay a DefaultListModel because showProductAdditionsView casts it to
        // clear the entries.
        additionContentListView = new JList(new DefaultListModel());
        additionContentListView.setBorder(new LineBorder(new Color(0, 0, 0)));
        additionContentListView.setFont(new Font("monospaced", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
        additionContentListView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        additionContentListView.setLayoutOrientation(JList.VERTICAL);

        additionContentListViewScrollPane = new JScrollPane(additionContentListView);
        additionContentListViewScrollPane.setViewportView(additionContentListView);
        additionContentListViewScrollPane.setFocusable(false);
        additionListViewPanel.add(additionContentListViewScrollPane);

        additionContentListView.addListSelectionListener(new ProductAdditionsListListener(this));

        return additionListViewPanel;
    }

    /**
     * Creates the three control buttons in one row of equal cells. Each button gets its own
     * listener instance, and only the action command set here tells them apart.
     */
    public JPanel getControlButtonsPanel() {
        GridLayout layout = new GridLayout(1, 3);
        JPanel controlButtonsPanel = new JPanel(layout);

        okButton = new JButton(RStrings.button_ok_name);
        okButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
        okButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
        okButton.setForeground(Color.RED);
        okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
        okButton.addActionListener(new ProductAdditionDialogButtonsListener(activity, this));
        controlButtonsPanel.add(okButton);

        noButton = new JButton(RStrings.button_cancel_name);
        noButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
        noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
        noButton.setForeground(Color.RED);
        noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
        noButton.addActionListener(new ProductAdditionDialogButtonsListener(activity, this));
        controlButtonsPanel.add(noButton);

        deleteButton = new JButton(RStrings.button_delete_name);
        deleteButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
        deleteButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
        deleteButton.setForeground(Color.RED);
        deleteButton.setActionCommand(Constants.CONTROL_PRODUCT_ADDITION_DELETE_BOTTON_TAG);
        deleteButton.addActionListener(new ProductAdditionDialogButtonsListener(activity, this));
        controlButtonsPanel.add(deleteButton);

        return controlButtonsPanel;
    }

    /**
     * Fills the RStrings summary template with six arguments in this order: name, PLU, count,
     * price, currency name and tax. The template's placeholders must match these arguments in both
     * order and type.
     */
    public String getProductInfoString(){
        String message = "";

        try {
            String selectedItemText = RStrings.product_addition_list_item;
            String productName = this.activity.formValues.selectedOrderItem.getProductName();
            // The product name is passed through StringsUtil.cutString with a limit of 20 before
            // formatting.
            productName = StringsUtil.cutString(productName, 20);

            String productPLU = this.activity.formValues.selectedOrderItem.getPLU();

            int productCount = this.activity.formValues.selectedOrderItem.getProductCount();
            float productPrice = this.activity.formValues.selectedOrderItem.getProductPrice();
            float productTax = this.activity.formValues.selectedOrderItem.getProductTax();

            message = String.format(selectedItemText,
                                    productName,
                                    productPLU,
                                    productCount,
                                    productPrice,
                                    Config.CURRENCY_NAME,
                                    productTax);

        }catch (Exception e){/* ignore */}

        // Any exception is swallowed, for example a null selected item or a template that does not
        // fit the arguments. In that case the summary label shows an empty string.
        return message;
    }

    /**
     * Builds the catalogue, one two-row cell per addition: the name label on top and the price
     * buttons below. GridLayout(size, 1) gives one row per addition. With an empty catalogue the
     * row count is 0, which GridLayout treats as "as many rows as needed", so the result is an
     * empty panel.
     */
    public JPanel getProductAdditionsButtonsRowsPanel() {

        ArrayList<ProductAddition> additionItemsList =
                ProductAdditionsModul.getAllProductAdditions();

        int size = additionItemsList.size();

        GridLayout layout = new GridLayout(size, 1);

        JPanel additionsRowsPanel = new JPanel(layout);

        JLabel[] additionNameView;
        additionNameView = new JLabel[size];

        for (int i = 0; i < (size); i++) {

            // Each row is built inside its own try block. An exception for one addition drops only
            // that row, and the loop goes on with the next one.
            try {
                GridLayout layout1 = new GridLayout(2, 1);
                JPanel rowPanel = new JPanel(layout1);

                ProductAddition item = additionItemsList.get(i);

                // A null entry produces no row and leaves its slot in additionNameView null.
                if (item != null) {

                    additionNameView[i] = new JLabel(item.getProductAdditionName());
                    additionNameView[i].setHorizontalAlignment(SwingConstants.LEFT);
                    additionNameView[i].setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
                    additionNameView[i].setBackground(Color.ORANGE);

                    rowPanel.add(additionNameView[i]);

                    // Price Buttons
                    rowPanel.add(getProductAdditionsPriceButtonsRowPanel(item));

                    additionsRowsPanel.add(rowPanel);
                }

            }catch (Exception e)
            {/*ignore */}
        }

        return additionsRowsPanel;
    }

    /**
     * Builds one addition's button row: four price levels from getProductAdditionPrice1 to
     * getProductAdditionPrice4, plus a "without" button. The layout asks for four columns, but
     * GridLayout ignores the column count when the row count is non-zero, so all five buttons sit
     * in one row of five equal cells.
     */
    private JPanel getProductAdditionsPriceButtonsRowPanel(ProductAddition item) {
        Font priceStuffenFont = new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE);
        String priceS = RStrings.addition_price_range_s;
        String priceM = RStrings.addition_price_range_m;
        String priceL = RStrings.addition_price_range_l;
        String priceXL = RStrings.addition_price_range_xl;
        String without = RStrings.button_addition_without_item_name;

        // The size prefixes read above are replaced with empty strings, so each price button's
        // label is only the price value turned into text.
        priceXL = "";
        priceL  = "";
        priceM  = "";
        priceS  = "";

        GridLayout layout = new GridLayout(1, 4);
        JPanel rowPricePanel = new JPanel(layout);

        JButton additionPrice1Button =
                new JButton(priceS + item.getProductAdditionPrice1());

        additionPrice1Button.setFont(priceStuffenFont);
        additionPrice1Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
        additionPrice1Button.setForeground(Color.YELLOW);
        // The action command is the select-price tag, the level digit, an underscore and the
        // addition id. For example, level 2 of the addition with id 7 becomes the tag followed by
        // "2_7", so one string carries both the level and the id.
        additionPrice1Button.setActionCommand(Constants.CONTROL_PRODUCT_ADDITION_SELECT_PRICE_BOTTON_TAG +
                                        "1_" +
                                        item.getId()
                                      );
        additionPrice1Button.addActionListener(new ProductAdditionDialogButtonsListener(activity, this));
        rowPricePanel.add(additionPrice1Button);

        JButton additionPrice2Button =
                new JButton(priceM + item.getProductAdditionPrice2());

        additionPrice2Button.setFont(priceStuffenFont);
        additionPrice2Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
        additionPrice2Button.setForeground(Color.YELLOW);
        additionPrice2Button.setActionCommand(Constants.CONTROL_PRODUCT_ADDITION_SELECT_PRICE_BOTTON_TAG +
                                        "2_" +
                                        item.getId()
                                      );
        additionPrice2Button.addActionListener(new ProductAdditionDialogButtonsListener(activity, this));
        rowPricePanel.add(additionPrice2Button);

        JButton additionPrice3Button =
                new JButton(priceL + item.getProductAdditionPrice3());

        additionPrice3Button.setFont(priceStuffenFont);
        additionPrice3Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
        // Levels 3 and 4 are drawn in green, while levels 1 and 2 are yellow.
        additionPrice3Button.setForeground(Color.GREEN);
        additionPrice3Button.setActionCommand(Constants.CONTROL_PRODUCT_ADDITION_SELECT_PRICE_BOTTON_TAG +
                                        "3_" +
                                        item.getId()
                                      );
        additionPrice3Button.addActionListener(new ProductAdditionDialogButtonsListener(activity, this));
        rowPricePanel.add(additionPrice3Button);

        JButton additionPrice4Button =
                new JButton(priceXL + item.getProductAdditionPrice4());

        additionPrice4Button.setFont(priceStuffenFont);
        additionPrice4Button.setBackground(RColors.CONTROL_BUTTON_COLOR);
        additionPrice4Button.setForeground(Color.GREEN);
        additionPrice4Button.setActionCommand(Constants.CONTROL_PRODUCT_ADDITION_SELECT_PRICE_BOTTON_TAG +
                                        "4_" +
                                        item.getId()
                                      );
        additionPrice4Button.addActionListener(new ProductAdditionDialogButtonsListener(activity, this));
        rowPricePanel.add(additionPrice4Button);

        // Ohne-Buttons
        JButton additionWithoutButton =
                new JButton(without);

        // This button's tag differs from the price buttons' tag, so its commands cannot be
        // mistaken for a price level, while the digit-underscore-id suffix keeps the same shape.
        // For example, id 7 gives the tag followed by "0_7".
        additionWithoutButton.setFont(priceStuffenFont);
        additionWithoutButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
        additionWithoutButton.setForeground(Color.RED);
        // Bei Ohne-Button wird der Preis 0_
        additionWithoutButton.setActionCommand(Constants.CONTROL_PRODUCT_ADDITION_WITHOUT_BOTTON_TAG +
                                        "0_" +
                                        item.getId()
                                      );
        additionWithoutButton.addActionListener(new ProductAdditionDialogButtonsListener(activity, this));
        rowPricePanel.add(additionWithoutButton);

        return rowPricePanel;
    }

    /**
     * Rebuilds the list view from formValues.additionsItemList. It clears the model, then passes
     * each non-null addition, together with the activity and this dialog, to
     * ProductAdditionsModul.refreshAdditionsViewsByAdd. Null entries are skipped, and an empty
     * list leaves the view empty.
     */
    public void showProductAdditionsView()
    {
        ArrayList<ProductAddition> listFromProductAdditions;
        ProductAddition productAddition;

        listFromProductAdditions = this.formValues.additionsItemList;

        ((DefaultListModel)
        this.additionContentListView.getModel()).clear();

        // The loop reads the list size on every pass, so the list must not be null at this point.
        for (int i=0;i<listFromProductAdditions.size();i++)
        {
            productAddition = listFromProductAdditions.get(i);

            if(productAddition != null)
            {
                ProductAdditionsModul.refreshAdditionsViewsByAdd(this.activity,
                                                                 this,
                                                                 productAddition);
            }
        }

        additionContentListView.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    }
}
