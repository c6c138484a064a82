/*
 * Builds an 800x600 dialog for editing the order's shipping address. A heading sits above a
 * bordered multi-line text area, followed by an optional on-screen keyboard and large save and
 * cancel buttons, all in one column. initialize lays out the components and calls initElements
 * last. initElements fills the text area from activity.formValues.shippingAddress and wires both
 * buttons to PaymentShippingAdressDialogControlButtonsListener, told apart by their action
 * commands. The text area is public, and this class never copies its text back itself.
 */
package de.calriren.dialogs;

import de.calriren.PaymentDialog;
import de.calriren.config.Constants;
import de.calriren.listener.PaymentShippingAdressDialogControlButtonsListener;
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

public class PaymentShippingAdressDialog extends BaseDialog {

	public JLabel messageBox;
	public JButton cancelOKButton;
	public JButton cancelNoButton;
	public JTextArea  shippingsAdressView;

	private PaymentDialog activity;

	GridBagLayout gridbag = new GridBagLayout();

	public PaymentShippingAdressDialog(PaymentDialog activity) {
		super();
		this.activity = activity;

		initialize();
	}

	public void initialize() {

		this.setTitle(RStrings.app_name);
		setWindowSizeAndPosition(800, 600);

		this.getContentPane().setBackground(RColors.DIALOG_BACKGROUND_COLOR);

		this.getContentPane().setLayout(gridbag);
		// One constraints object is reused; the insets set for the text area stay on it, so every
		// later block sets its own insets again.
		GridBagConstraints c = new GridBagConstraints();

		messageBox  = new JLabel(RStrings.payment_shipping_adress_name);
		messageBox.setHorizontalAlignment(SwingConstants.CENTER);
		messageBox.setFont(new Font("Arial", Font.PLAIN, Constants.MESSAGE_TEXT_SIZE));
		messageBox.setBackground(Color.ORANGE);
		// Huge Message Box
		c.weightx = 1.0;
		c.weighty = 0.1;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.PAGE_START;
		c.fill = GridBagConstraints.HORIZONTAL;
		gridbag.setConstraints(messageBox, c);


		this.getContentPane().add(messageBox);

		// Shippings adress View
		shippingsAdressView  = new JTextArea ();
		shippingsAdressView.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_FONT_SIZE));
		shippingsAdressView.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		// Twenty columns by ten rows give the area its preferred size, while fill BOTH lets it
		// stretch with the window.
		shippingsAdressView.setColumns(20);
		shippingsAdressView.setRows(10);
		c.weightx = 1.0;
		c.weighty = 1.0;
		c.gridwidth = 1;
		c.gridheight = 4;
		c.gridx = 0;
		c.gridy = 1;
		c.insets= new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(shippingsAdressView, c);


		this.getContentPane().add(shippingsAdressView);

		// OnScrean Keyboard
		JPanel onScreanPanel = OnScreanKeyboardUtil.getKeyboardPanelHorizontal();

		c.weightx=1.0;
		c.weighty=1.0;
		c.gridwidth = 1;
		c.gridheight = 4;
		c.gridx = 0;
		// Column layout: heading in row 0, text area in rows 1 to 4, keyboard in rows 6 to 9, save
		// in row 10 and cancel in row 11. The keyboard is added only when the flag is on.
		c.gridy = 6;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHEAST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(onScreanPanel, c);
		if(Constants.USE_ONSCREAN_KEYBOARD){
			this.getContentPane().add(onScreanPanel);
		}

		cancelOKButton =new JButton(RStrings.button_save_name);
		cancelOKButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		cancelOKButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelOKButton.setForeground(Color.WHITE);
		// huge ok button
		c.weightx=1.0;
		c.weighty=1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 10;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(cancelOKButton, c);
		this.getContentPane().add(cancelOKButton);

		cancelNoButton = new JButton(RStrings.button_cancel_name);
		cancelNoButton.setFont(new Font("Arial", Font.PLAIN, Constants.BUTTON_BIG_FONT_SIZE));
		cancelNoButton.setBackground(RColors.CONTROL_BUTTON_COLOR);
		cancelNoButton.setForeground(Color.RED);
		c.weightx=1.0;
		c.weighty=1.0;
		c.gridwidth = 1;
		c.gridheight = 1;
		c.gridx = 0;
		c.gridy = 11;
		c.insets = new Insets(10, 10, 10, 10);
		c.anchor = GridBagConstraints.NORTHWEST;
		c.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(cancelNoButton, c);
		this.getContentPane().add(cancelNoButton);

		initElements();
	}



	/**
	 * Must run after the text area and buttons exist, because it writes into the text area and
	 * wires the buttons.
	 */
	private void initElements() {
		String shippingAdress = activity.formValues.shippingAddress;
		shippingsAdressView.setText(activity.formValues.shippingAddress);

		cancelNoButton.setActionCommand(Constants.KEYBOARD_NO_BOTTON_TAG);
		cancelNoButton.addActionListener(
				new PaymentShippingAdressDialogControlButtonsListener(activity, this));
		
		// Each button gets its own listener holding the activity and this dialog; only the action
		// command differs between save and cancel.
		cancelOKButton.setActionCommand(Constants.KEYBOARD_OK_BOTTON_TAG);
		cancelOKButton.addActionListener(
				new PaymentShippingAdressDialogControlButtonsListener(activity, this));

	}

}
