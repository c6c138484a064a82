/*
 * Shows a modal, undecorated 600 by 400 dialog with a centered message label and one cancel button
 * that hides the dialog. The constructor stores the message and then calls initialize. initialize
 * builds the components and then wires the button. Nothing here makes the dialog visible, so the
 * caller must call setVisible(true).
 */
package de.seldalia.dialogs;

import de.calriren.config.Constants;
import de.seldalia.resources.RColors;
import de.seldalia.resources.RStrings;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

public class MessageDialog extends BaseDialog {

    public JLabel messageBox;
    public JButton cancelOKButton;

    public JButton cancelNoButton;

    private String message = "";

    GridBagLayout gridbag = new GridBagLayout();


    public MessageDialog(String message) {
        this.message = message;
        initialize();
    }

    public void initialize() {

        setTitle(RStrings.app_name);
        setWindowSizeAndPosition(600, 400);

        getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);
        // With a null layout each component is placed by its own setBounds. The label covers y 10
        // to 300 and the button y 300 to 390, which leaves a 10-pixel margin inside the 400-pixel
        // height.
        getContentPane().setLayout(null);

        //1. текст сообщения
        messageBox = new JLabel(message);
        messageBox.setHorizontalAlignment(JLabel.CENTER); // выравниваем по центеру панели
        messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
        messageBox.setBackground(Color.WHITE);
        messageBox.setBounds(10,10,580,290);
        getContentPane().add(messageBox);

        //3. кнопки Отмена
        cancelNoButton = new JButton(RStrings.button_cancel_name);
        cancelNoButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE * 2));
        cancelNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
        cancelNoButton.setForeground(Color.RED);
        cancelNoButton.setBounds(10,300,580,90);
        getContentPane().add(cancelNoButton);

        // This must come after cancelNoButton is created, because the listener is attached to that
        // field.
        showControlButtons();
    }

    private void showControlButtons() {

        //1. кнопка "Отмена"
        cancelNoButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {

                // dismiss only calls setVisible(false), so the dialog object stays alive and the
                // field values can still be read after it closes.
                dismiss();
            }
        });
    }
}
