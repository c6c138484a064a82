/*
 * Builds a modal network-settings dialog where the user enters a database server address and a
 * password, tests a connection, creates a new database or saves the address. initialize lays the
 * components out in one GridBagLayout column from row 0 to row 8. After that, showControlButtons
 * attaches the listeners, which read the text fields when clicked. The test and create buttons
 * both open a connection through InstallModul as user "admin" with the typed password, and create
 * also saves the address. Save, cancel and a create that gets a connection all end the process
 * with Constants.ABORT instead of closing the dialog.
 */
package de.seldalia.dialogs;

import de.calriren.config.Constants;
import de.seldalia.modul.InstallModul;
import de.seldalia.resources.RColors;
import de.seldalia.resources.RStrings;
import de.seldalia.util.OnScreanKeyboardUtil;
import de.calriren.util.StringsUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class NetSettingsDialog extends BaseDialog {

    public JFrame formView;
    public JLabel messageBox;
    public boolean exitByClose = false;

    public JButton okButton;

    public JButton noButton;

    public JLabel serverIPLabel;
    public JTextField serverIP;

    public JLabel rootPasswordLabel;
    public JTextField rootPassword;

    public JButton checkRootConnect;

    public JButton createNewDB;

    /**
     * This one layout instance is installed on the content pane and also receives every
     * setConstraints call, so it must stay the same object the pane uses.
     */
    GridBagLayout gridbag = new GridBagLayout();

    JPanel onScreanPanel;


    /**
     * Leaves exitByClose false and builds the whole UI right away.
     */
    public NetSettingsDialog() {
        initialize();
    }

    /**
     * Stores the flag first, then builds the same UI as the default constructor.
     */
    public NetSettingsDialog(boolean exitByCloseFlag) {
        exitByClose = exitByCloseFlag;
        initialize();
    }


    public void initialize() {

        setTitle(RStrings.app_name);
        setWindowSizeAndPosition(800, 600);

        getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
        getContentPane().setLayout(gridbag); // устанавливаем правила

        // для назначения ограничений на добавляемые элементы
        GridBagConstraints c = new GridBagConstraints();

        //1. заголовок
        messageBox = new JLabel(RStrings.net_settings_dialog_lizenz_button_name);
        messageBox.setHorizontalAlignment(JLabel.CENTER); // выравниваем по центеру панели
        messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE * 2));
        messageBox.setBackground(Color.ORANGE);

        // Every row gets weighty 1.0, so extra height is shared among the rows. PAGE_START with
        // HORIZONTAL fill keeps the title at the top of its cell at full width.
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 0;
        c.anchor = GridBagConstraints.PAGE_START;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(messageBox, c); // устанавливаем ограничения для элемента
        getContentPane().add(messageBox); //  добавляем элемент на экран

        // 2. server IP, Root password
        JPanel serverIPPanel = new JPanel(new GridLayout(3,2, 10,10));
        serverIPPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);

            serverIPLabel = new JLabel(RStrings.net_settings_dialog_server_ip_label);
            serverIPLabel.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE * 2));
            serverIPPanel.add(serverIPLabel);
            // Prefilled with Constants.SERVER_IP, so the address currently configured is edited in
            // place.
            serverIP = new JTextField(Constants.SERVER_IP);
            serverIP.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE * 2));
            serverIP.setColumns(20);
            serverIP.setEditable(true);
            serverIPPanel.add(serverIP);

            rootPasswordLabel = new JLabel(RStrings.net_settings_dialog_root_password_label);
            rootPasswordLabel.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE * 2));
            serverIPPanel.add(rootPasswordLabel);
            rootPassword = new JTextField("");
            rootPassword.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE * 2));
            rootPassword.setColumns(20);
            rootPassword.setEditable(true);
            serverIPPanel.add(rootPassword);

            checkRootConnect = new JButton(RStrings.net_settings_dialog_test_root_connection_button_name);
            checkRootConnect.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE * 2));
            checkRootConnect.setBackground(RColors.CONTROL_BUTTON_COLOR);
            checkRootConnect.setForeground(Color.WHITE);
            serverIPPanel.add(checkRootConnect);

            createNewDB = new JButton(RStrings.net_settings_dialog_create_new_database_button_name);
            createNewDB.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE * 2));
            createNewDB.setBackground(RColors.CONTROL_BUTTON_COLOR);
            createNewDB.setForeground(Color.WHITE);
            serverIPPanel.add(createNewDB);

        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 1;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.HORIZONTAL;
        gridbag.setConstraints(serverIPPanel, c); // устанавливаем ограничения для панели
        getContentPane().add(serverIPPanel); //  добавляем панель на экран


        //3. on Screan Keyboard
        onScreanPanel = OnScreanKeyboardUtil.getKeyboardPanelHorizontal();
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        c.gridheight = 4;
        c.gridx = 0;
        c.gridy = 2;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(onScreanPanel, c); // устанавливаем ограничения для панели
        getContentPane().add(onScreanPanel); //  добавляем панель на экран


        //4. все кнопки кнопка "OK"
        okButton = new JButton(RStrings.button_save_name);
        okButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE * 2));
        okButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
        okButton.setForeground(Color.WHITE);
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        // Row 6 holds no component. GridBagLayout gives an empty row no height, so only the
        // 10-pixel top inset separates this button from the keyboard.
        c.gridy = 7;
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        c.insets = new Insets(10,0,0,0);
        gridbag.setConstraints(okButton, c); // устанавливаем ограничения для кнопки
        getContentPane().add(okButton); //  добавляем кнопку на экран


        //3. кнопка Отмена
        noButton = new JButton(RStrings.button_cancel_name);
        noButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE * 2));
        noButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
        noButton.setForeground(Color.RED);
        c.weightx = 1.0;
        c.weighty = 1.0;
        c.gridwidth = 1;
        c.gridheight = 1;
        c.gridx = 0;
        c.gridy = 8;
        c.insets = new Insets(10,0,0,0);
        c.anchor = GridBagConstraints.NORTHWEST;
        c.fill = GridBagConstraints.BOTH;
        gridbag.setConstraints(noButton, c); // устанавливаем ограничения для кнопки
        getContentPane().add(noButton); //  добавляем кнопку на экран

        // Runs last because the listeners it adds use the fields created above.
        showControlButtons();
    }

    public void showControlButtons() {

        //1. проверка root соединения
        checkRootConnect.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // The connection is opened with the address and password as typed at the moment of
                // the click. A null result is the only thing treated as failure.
                Connection rootConnection = InstallModul.getDatabaseConnection(
                        serverIP.getText(),
                        "admin",
                        rootPassword.getText(),
                        1);

                // Both branches only show an alert. The connection object is not kept after this
                // handler returns.
                if (rootConnection != null) {

                    StringsUtil.showAlertMessage(RStrings.net_settings_dialog_test_root_connection_success,
                            0);
                }
                else {

                    StringsUtil.showAlertMessage(RStrings.net_settings_dialog_test_root_connection_error,
                            0);
                }
            }
        });


        //2. create New Database
        createNewDB.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Same connection attempt as the test button. If it returns null, this handler
                // does nothing and the dialog stays open.
                Connection rootConnection = InstallModul.getDatabaseConnection(
                        serverIP.getText(),
                        "admin",
                        rootPassword.getText(),
                        1);

                if (rootConnection != null) {

                    // сохраняем server ip
                    Constants.saveNewServerIPToPropertys(serverIP.getText());

                    boolean createFlag = InstallModul.createNewDatabase(rootConnection);

                    // Only a true result shows a message. When it is false, execution goes
                    // straight on to the exit below.
                    if (createFlag) {

                        StringsUtil.showAlertMessage(RStrings.net_settings_dialog_create_new_database_success);
                    }

                    // Reached on every path where the connection succeeded, whether or not
                    // creation worked.
                    System.exit(Constants.ABORT);
                }
            }
        });

        //3. OK button "OK"
        okButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
        // Writes the field text as typed and then ends the process. The dialog is never hidden or
        // disposed on this path.
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                //1. сохраняем нове server ip und выходим
                Constants.saveNewServerIPToPropertys(serverIP.getText());

                //2. выходим
                System.exit(Constants.ABORT);
            }
        });

       //5. кнопка "No" "Отмена"
        noButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
        noButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // Cancel also ends the whole program, with the same exit code as save, so the exit
                // status does not tell the two apart.
                System.exit(Constants.ABORT);
            }

        });
    }
}
