/*
 * Builds Swing panels of on-screen keyboard buttons. The preset methods each fix a label array, a
 * row count, an Arial font at the configured size, white text and the configured button color.
 * They then hand these to one of two builders. A builder lays the buttons out in a GridLayout with
 * 5-pixel gaps and paints the last button red. Each button gets its own
 * OnScreanKeyboardButtonsListener, with the button's label as its action command.
 */
package de.seldalia.util;

import de.calriren.config.Constants;
import de.seldalia.listener.OnScreanKeyboardButtonsListener;
import de.seldalia.resources.RColors;
import de.seldalia.resources.RStrings;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * 
 * this class includes common used functions to create the keyboard buttons
 * 
 *
 */
public class OnScreanKeyboardUtil {
	
	@SuppressWarnings("unused")
	private static final String LOG_TAG = "OnScreanKeyboardUtil";
	@SuppressWarnings("unused")
	private static final boolean PRINT_LOG = false;

	/**
	 * Number-Keyboard horizontal
	 * 
	 * @return
	 */
	public static JPanel getNumberKeyboardPanelHorizontal() {
		Font buttonFont = new Font("Arial", Font.PLAIN,
				Constants.ONSCREENKEYBOARD_BUTTON_FONT_SIZE);
		// Twelve labels in one row give a grid of 1 x 12.
		String[] buttonNames = { "1", "2", "3", "4", "5", "6", "7", "8", "9",
				"0", ".", RStrings.button_clear_name };
		return OnScreanKeyboardUtil.getNumberKeyboardPanel(buttonNames, 1,
				buttonFont, Color.WHITE,
				RColors.ONSCREENKEYBOARD_BUTTON_COLOR);
	}

	/**
	 * Number-Keyboard matrix
	 * 
	 * @return
	 */
	public static JPanel getNumberKeyboardPanelMatrix() {
		Font buttonFont = new Font("Arial", Font.PLAIN,
				Constants.ONSCREENKEYBOARD_BUTTON_FONT_SIZE);
		// Twelve labels in 4 rows give 3 columns, so the keypad reads 7-8-9 on top and ends with
		// 0, the point and clear on the bottom row.
		String[] buttonNames = { "7", "8", "9", "4", "5", "6", "1", "2", "3",
				"0", ".", RStrings.button_clear_name };
		return OnScreanKeyboardUtil.getNumberKeyboardPanel(buttonNames, 4,
				buttonFont, Color.WHITE,
				RColors.ONSCREENKEYBOARD_BUTTON_COLOR);
	}
	
	/**
	 * the only number keyboard.
	 * There is no point. This keyboard is very small.
	 * 
	 * @return
	 */
	public static JPanel getOnlyNumberKeyboardPanelMatrix() {
		Font buttonFont = new Font("Arial", Font.PLAIN,
				Constants.ONSCREENKEYBOARD_BUTTON_FONT_SIZE);
		// Eleven labels in 4 rows give 11 / 4 = 2 requested columns, but GridLayout ignores the
		// column count when rows is nonzero and uses 3, leaving the last cell empty.
		String[] buttonNames = { "1", "2", "3", "4", "5", "6", "7", "8", "9",
				"0", RStrings.button_clear_name };
		return OnScreanKeyboardUtil.getNumberKeyboardPanel(buttonNames, 4,
				buttonFont, Color.WHITE,
				RColors.ONSCREENKEYBOARD_BUTTON_COLOR);
	}	

	/**
	 * return the keyboard
	 * 
	 * @return
	 */
	public static JPanel getNumberKeyboardPanel(String[] buttonNames,
			int gridRowsCount, Font buttonFont, Color foregroundColor,
			Color backgroundColor) {
		JButton[] keyboardButton = new JButton[buttonNames.length];
		// Integer division, so a label count not divisible by gridRowsCount rounds down; a
		// gridRowsCount of 0 throws ArithmeticException here.
		int gridColumnsCount = buttonNames.length / gridRowsCount;
		final GridLayout layout = new GridLayout(gridRowsCount,
				gridColumnsCount, 5, 5);
		JPanel contentPanel = new JPanel(layout);
		contentPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		// add number buttons
		for (int i = 0; i < buttonNames.length; i++) {
			keyboardButton[i] = new JButton(buttonNames[i]);
			keyboardButton[i].setForeground(foregroundColor);
			keyboardButton[i].setFont(buttonFont);
			keyboardButton[i].setBackground(backgroundColor);
			// Buttons that can't take focus leave focus where it was when a key is clicked.
			keyboardButton[i].setFocusable(false);
			// the last button (clear) is red
			if (i == buttonNames.length - 1) {
				keyboardButton[i].setBackground(Color.RED);
			}
			contentPanel.add(keyboardButton[i]);
			keyboardButton[i]
					.addActionListener(new OnScreanKeyboardButtonsListener());
			// The listener tells keys apart by this label text, so two buttons with the same label
			// send the same command.
			keyboardButton[i].setActionCommand(buttonNames[i]);
		}
		return contentPanel;
	}

	
	/**
	 * Keyboard Horizontal
	 * 
	 * @return
	 */
	public static JPanel getKeyboardPanelHorizontal() {
		Font buttonFont = new Font("Arial", Font.PLAIN,
				Constants.ONSCREENKEYBOARD_BUTTON_FONT_SIZE);
		// The fixed set of 40 labels in 4 rows gives 10 columns, one keyboard row per grid row.
		return OnScreanKeyboardUtil.getKeyboardPanel(4, buttonFont,
				Color.WHITE, RColors.ONSCREENKEYBOARD_BUTTON_COLOR);
	}

	/**
	 * return the keyboard
	 * 
	 * @return
	 */
	public static JPanel getKeyboardPanel(int gridRowsCount, Font buttonFont,
			Color foregroundColor, Color backgroundColor) {
		String[] buttonNames = { "1", "2", "3", "4", "5", "6", "7", "8", "9",
				"0", "q", "w", "e", "r", "t", "z", "u", "i", "o", "p", "a",
				"s", "d", "f", "g", "h", "j", "k", "l",
				RStrings.button_whitespace_name, "y", "x", "c", "v", "b", "n",
				"m", ",", ".", RStrings.button_clear_name };
		JButton[] keyboardButton = new JButton[buttonNames.length];
		// With other row counts, 40 labels divide evenly only for 1, 2, 4, 5, 8, 10, 20 or 40
		// rows.
		int gridColumnsCount = buttonNames.length / gridRowsCount;
		final GridLayout layout = new GridLayout(gridRowsCount,
				gridColumnsCount, 5, 5);
		JPanel contentPanel = new JPanel(layout);
		contentPanel.setBackground(RColors.DIALOG_BACKGROUND_COLOR);
		// add keyboard buttons
		for (int i = 0; i < buttonNames.length; i++) {			
			keyboardButton[i] = new JButton(buttonNames[i]);
			keyboardButton[i].setForeground(foregroundColor);
			keyboardButton[i].setFont(buttonFont);
			keyboardButton[i].setBackground(backgroundColor);
			keyboardButton[i].setFocusable(false);
			// the last button (clear) is red
			if (i == buttonNames.length - 1) {
				keyboardButton[i].setBackground(Color.RED);
			}
			contentPanel.add(keyboardButton[i]);
			keyboardButton[i]
					.addActionListener(new OnScreanKeyboardButtonsListener());
			keyboardButton[i].setActionCommand(buttonNames[i]);
		}
		return contentPanel;
	}
}
