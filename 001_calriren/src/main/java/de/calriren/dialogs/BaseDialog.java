/*
 * Base for modal dialogs: it hides the dialog, optionally after calling the activity's
 * setFocusOnForm, and sizes and positions the window on the display without decorations.
 */
package de.calriren.dialogs;

import de.calriren.MainActivity;
import de.calriren.util.DevicesUtil;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

public class BaseDialog extends JDialog {

	private static final String LOG_TAG = "BaseDialog";
	private static final boolean PRINT_LOG = false;

	public BaseDialog() {
		setModal(true);
	}

	/**
	 * 
	 * @param activity
	 */
	public void dismiss(MainActivity activity) {
		activity.setFocusOnForm();
		this.setVisible(false);
	}

	public void dismiss() {
		this.setVisible(false);
	}
	
	public void setWindowSizeAndPosition() {
		setWindowSizeAndPosition(800, 600);
		
	}
	
	/**
	 * 
	 * @param width
	 * @param hight
	 */
	public void setWindowSizeAndPosition(int width, int hight) {
		// BaseDialog Size And Position:
		int startX = (DevicesUtil.getDisplayWidth()-width)/2;
		// The dialog is centred horizontally and placed at a third of the spare height. With a
		// 1920x1080 display and the 800x600 default, x is 560 and y is 160.
		int startY = (DevicesUtil.getDisplayHeight()-hight)/3;
		setBounds(startX, startY, width, hight);  // Position and size
		getRootPane().setBorder(BorderFactory.createLineBorder(Color.BLACK));
		// Swing accepts setUndecorated only before the dialog is displayable, so this method must
		// run before the dialog is first shown.
		setUndecorated(true);

		getRootPane().setBorder(BorderFactory.createLineBorder(Color.BLACK));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setModal(true);
	}
}
