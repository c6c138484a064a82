/*
 * Builds a fixed 800 by 600 dialog for editing the free-text comment of the order item selected in
 * the activity. The dialog has a header label, a text area filled with the item's current comment,
 * an optional on-screen keyboard, and OK and Cancel buttons. Each button gets its own
 * ProductCommentDialogButtonsListener built with the activity and this dialog, and the two are
 * told apart by action command. productComment is public, so the entered text can be reached
 * through the dialog. initialize sets the build order: header first, then the input elements, then
 * the buttons.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.bean.OrderItem;
import de.calriren.config.Constants;
import de.calriren.listener.ProductCommentDialogButtonsListener;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.OnScreanKeyboardUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.text.View;

public class ProductCommentDialog extends BaseDialog {

    private static final String LOG_TAG = "ProductCommentDialog";

    private MainActivity activity;

    public JTextArea productComment;

    public JLabel messageBox;
    public View productCommentDialogForm;

    public JButton formOKButton;
    public JButton formNOButton;

    /**
     * The layout is shared by the three build methods. Each method creates its own
     * GridBagConstraints, so insets set in one method do not carry into another.
     */
    GridBagLayout gridbag = new GridBagLayout();

    public ProductCommentDialog(MainActivity activity)
    {
        this.activity = activity;

        initialize();

    }

    public void initialize() {

        setTitle(RStrings.app_name);
        // The size is fixed at 800 by 600 and does not use the display size constants.
        setWindowSizeAndPosition(800, 600);

        getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
        getContentPane().setLayout(gridbag);

        GridBagConstraints c = new GridBagConstraints();

        // MessageBox ------------------------------------------------------

        messageBox = new JLabel(RStrings.product_comment_name);
        messageBox.setHorizontalAlignment(SwingConstants.CENTER);
        messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
        messageBox.setBackground(Color.LIGHT_GRAY);

        // wegen MessageBox ------------------------------------------
        // rechts bis ganz nach Links,
        // ganz nach oben
        c.weightx   = 1.0;
        c.weighty   = 1.0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill   = GridBagConstraints.BOTH;
        gridbag.setConstraints(messageBox, c);
        getContentPane().add(messageBox);

        // init Elements ------------------------
        initInputElements();

        // init Dialog Control Buttons ---------
        initControlButtons();

    }

    /**
     * Places the comment area in rows 1 to 4 and the keyboard panel in rows 5 to 8, then loads the
     * selected item's comment into the text area.
     */
    public void initInputElements()
    {
        GridBagConstraints c = new GridBagConstraints();

        // Comment -----------------------------------------------------

        productComment = new JTextArea(RStrings.char_empty);
        productComment.setFont(new Font("Arial", Font.PLAIN, Constants.CATEGORIE_BUTTON_FONT_SIZE));
        productComment.setBackground(Color.WHITE);
        productComment.setBorder(BorderFactory.createLineBorder(Color.BLACK));

        c.weightx   = 1.0;
        c.weighty   = 1.0;
        c.gridwidth = 1;
        c.gridheight = 4;
        c.gridx = 0;
        c.gridy = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill   = GridBagConstraints.BOTH;
        gridbag.setConstraints(productComment, c);
        getContentPane().add(productComment);

        // Onscrean-Keyboard --> nur wenn in den Parametern die Ausgabe gewollt wird
        JPanel onScreanPanel = OnScreanKeyboardUtil.getKeyboardPanelHorizontal();

        c.weightx   = 1.0;
        c.weighty   = 1.0;
        c.gridwidth = 1;
        c.gridheight = 4;
        c.gridx = 0;
        c.gridy = 5;
        // The keyboard panel is always built and gets its constraints, including a 20-pixel top
        // gap below the text area, but it is added to the dialog only when the flag below is true.
        c.insets = new Insets(20,0,0,0);
        c.anchor = GridBagConstraints.NORTHEAST;
        c.fill   = GridBagConstraints.BOTH;
        gridbag.setConstraints(onScreanPanel, c);

        // Onscrean-Keyboard adden
        if(Constants.USE_ONSCREAN_KEYBOARD)
            getContentPane().add(onScreanPanel);

        // If selectedOrderItem is null, the text area keeps the RStrings.char_empty text it was
        // created with.
        OrderItem selectedOrderItem =
                       activity.formValues.selectedOrderItem;

        // Kommentar-Feld fokussierbar machen,
        // damit im Falle des Benutzung des OnSreanKeyboards,
        // die Eingabe erfolgen kann.
        productComment.setFocusable(true);

        // Kommentar des selektierten Produkts in das Kommentar-Feld uebergeben
        if(selectedOrderItem != null)
        {
            // Setze das vorhandene Kommentar
            productComment.setText(selectedOrderItem.getComment());
        }
    }

    /**
     * Places OK in row 10 and Cancel in row 11, below the keyboard rows, each with a 10-pixel top
     * gap. The listeners are attached only after both buttons are placed.
     */
    public void initControlButtons()
    {
        GridBagConstraints c = new GridBagConstraints();

        // OK-Button -----------------------------------------------------
        formOKButton = new JButton(RStrings.button_ok_name);
        formOKButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
        formOKButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
        formOKButton.setForeground(Color.WHITE);

        c.weightx   = 1.0;
        c.weighty   = 1.0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 10;
        c.insets = new Insets(10,0,0,0);
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill   = GridBagConstraints.BOTH;
        gridbag.setConstraints(formOKButton, c);
        getContentPane().add(formOKButton);

        // NO-Button -----------------------------------------------------
        formNOButton = new JButton(RStrings.button_cancel_name);
        formNOButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
        formNOButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
        formNOButton.setForeground(Color.RED);

        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 11;
        c.insets = new Insets(10,0,0,0);
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(formNOButton, c);
        getContentPane().add(formNOButton);

        // Actions Listeners
        formOKButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
        formOKButton.addActionListener(new ProductCommentDialogButtonsListener(activity, this));

        // Both buttons get separate listener instances of the same class, so the action command
        // set here is the only thing that tells Cancel apart from OK.
        formNOButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
        formNOButton.addActionListener(new ProductCommentDialogButtonsListener(activity, this));
    }
}
