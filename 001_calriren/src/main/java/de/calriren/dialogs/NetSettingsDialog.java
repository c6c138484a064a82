/*
 * Shows a fixed-size form for editing the server IP and storing it. The constructor sets the exit
 * flag, then initialize builds a single GridBagLayout column from top to bottom: a message label,
 * a panel with the IP label and text field, an optional on-screen keyboard, and the save and
 * cancel buttons. showControlButtons runs last in initialize because it attaches handlers to
 * buttons that must already exist. Either button ends the whole program through System.exit; save
 * first hands the field's text to Constants.saveNewServerIPToPropertys.
 */
package de.calriren.dialogs;

import de.calriren.config.Constants;
import de.calriren.resources.RColors;
import de.calriren.resources.RStrings;
import de.calriren.util.OnScreanKeyboardUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dialog for editing the server IP
 */
public class NetSettingsDialog extends BaseDialog {
    /**
     * Main form
     */
    public JFrame formView; //A form
    public JLabel messageBox; // Info message
    /**
     * Set by the second constructor before initialize runs; the no-argument constructor leaves it
     * false.
     */
    public boolean exitByClose = false; // Control var
    /**
     * Controls elements for form
     */
    public JButton okButton;
    public JButton noButton; // Buttons
    public JLabel serverIPLabel;
    public JTextField serverIP; // Text input
    /**
     * One layout instance is installed on the content pane and receives every setConstraints call
     * in initialize.
     */
    GridBagLayout gridbag = new GridBagLayout();
    /**
     * Kept as a field and always built, even when the flag checked below keeps it off the screen.
     */
    JPanel onScreanPanel;

    /**
     * Constructor
     */
    public NetSettingsDialog() {
        initialize();
    }

    /**
     * @param exitByCloseFlag true if exit by close current form
     */
    public NetSettingsDialog(boolean exitByCloseFlag) {
        exitByClose = exitByCloseFlag;
        initialize();
    }

    /**
     * Builds the dialog interface
     */
    public void initialize() {
        setTitle(RStrings.app_name);
        setWindowSizeAndPosition(800, 600);
        getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
        getContentPane().setLayout(gridbag);

        // One constraints object is reused for every component. GridBagLayout.setConstraints
        // stores a copy, so later changes do not move components already placed, but any field not
        // reset carries over to the next component.
        GridBagConstraints c = new GridBagConstraints();

        messageBox = new JLabel(RStrings.net_settings_dialog_lizenz_button_name);
        messageBox.setHorizontalAlignment(0);
        messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
        messageBox.setBackground(Color.ORANGE);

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
        // Three rows by two columns with 10-pixel gaps; only the label and the field are added, so
        // they fill the first row.
        JPanel serverIPPanel = new JPanel(new GridLayout(3, 2, 10, 10));
        serverIPPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
        serverIPLabel = new JLabel(RStrings.net_settings_dialog_server_ip_label);
        serverIPLabel.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
        serverIPPanel.add(serverIPLabel);
        // Prefilled with the IP currently held in Constants, so saving without an edit writes that
        // same value back.
        serverIP = new JTextField(Constants.SERVER_IP);
        serverIP.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
        serverIP.setColumns(20);
        serverIP.setEditable(true);
        serverIPPanel.add(serverIP);

        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(serverIPPanel, c);
        getContentPane().add(serverIPPanel);

        // On-screen keyboard
        onScreanPanel = OnScreanKeyboardUtil.getKeyboardPanelHorizontal();
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        // Spans rows 2 to 5, which is why the save button starts at row 7 and row 6 has no
        // component.
        c.gridheight = 4;
        c.gridx = 0;
        c.gridy = 2;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(onScreanPanel, c);
        // The panel and its constraints are prepared either way, but the panel joins the content
        // pane only when the flag is set; otherwise rows 2 to 6 hold nothing and the buttons sit
        // right under the IP panel.
        if (Constants.USE_ONSCREAN_KEYBOARD) {
            getContentPane().add(onScreanPanel);
        }
        okButton = new JButton(RStrings.button_save_name);
        okButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
        okButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
        okButton.setForeground(Color.WHITE);
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 7;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        // Components placed earlier keep the default zero insets; from here on the shared
        // constraints carry a 10-pixel top margin.
        c.insets = new Insets(10, 0, 0, 0); // top margin
        gridbag.setConstraints(okButton, c);
        getContentPane().add(okButton);
        noButton = new JButton(RStrings.button_cancel_name);
        noButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
        noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
        noButton.setForeground(Color.RED);
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 8;
        c.insets = new Insets(10, 0, 0, 0); // top margin
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(noButton, c);
        getContentPane().add(noButton);

        showControlButtons();
    }

    /**
     * Handlers
     */
    public void showControlButtons() {
        // The inline listener never reads the action command, so the tag only marks the event.
        okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
        okButton.addActionListener(new ActionListener() {
            // Saves the entered server IP and exits
            @Override
            public void actionPerformed(ActionEvent e) {
                // The text is passed on exactly as typed, including surrounding spaces or an empty
                // field.
                Constants.saveNewServerIPToPropertys(serverIP.getText());
                // Ends the JVM rather than only closing the dialog; save and cancel exit with the
                // same Constants.ABORT status, so the status does not tell them apart.
                System.exit(Constants.ABORT);
            }
        });

        noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
        noButton.addActionListener(new ActionListener() {
            // Exits without saving
            @Override
            public void actionPerformed(ActionEvent e) {
                // Nothing is written here, so the stored server IP is left unchanged.
                System.exit(Constants.ABORT);
            }
        });
    }
}
