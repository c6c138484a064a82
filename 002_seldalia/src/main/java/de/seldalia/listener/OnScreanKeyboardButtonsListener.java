/*
 * Turns on-screen keyboard button clicks into real key strokes. actionPerformed drops a repeated
 * event that carries the same timestamp as the previous one, then passes the button's action
 * command to setNewCharacterToKeyboard. That method maps the whitespace button to a space,
 * converts the text with StringToKeyCode and makes a java.awt.Robot press and release the matching
 * key. The static lastWhen is the only state, and every instance of the listener shares it.
 */
package de.seldalia.listener;

import de.calriren.config.Constants;
import de.seldalia.resources.RStrings;

import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

public class OnScreanKeyboardButtonsListener implements ActionListener {
	// Debug Stuff
	private static final String LOG_TAG = "OnScreanKeyboardButtonsListener";
	private static final boolean PRINT_LOG = false;

	/**
	 * Timestamp of the last handled event. Because it is public and static, all listener instances
	 * and any other code read and write the same value. Starting at 0 means an event whose
	 * getWhen() is 0 is skipped.
	 */
	public static long lastWhen = 0;

	/**
	 * Uses equality, not ordering, to filter repeats: two separate clicks with the same
	 * millisecond timestamp count as one, so the second is dropped.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Alle Tastatur Events sind mehrfach drin, jedes Event nur einmal verarbeiten
		if (lastWhen != e.getWhen()) {
			// neues Event geht in Gass
			lastWhen = e.getWhen();
			String actionCommand = e.getActionCommand();

			setNewCharacterToKeyboard(actionCommand);
			return;
		}
	}

	/**
	 * Hier wird der String in einen Keycode umgewandelt und per Robot gedrückt
	 * 
	 * @param keyboardString
	 *            ein String
	 */
	private void setNewCharacterToKeyboard(String keyboardString) {
		// The whitespace button's label is swapped for a plain space before lookup, so it reaches
		// the " " case that yields key code 32.
		if (keyboardString.equals(RStrings.button_whitespace_name))
			keyboardString = " ";

		try {
			// A new Robot is made for each keystroke. If creating it throws, for example
			// AWTException where the platform allows no input control, the empty catch below ends
			// the method without typing.
			Robot keyRobot = new Robot();
			// Robot waits 100 ms after each generated event, so one press plus release blocks the
			// calling thread for about 200 ms.
			keyRobot.setAutoDelay(100);
			int keycode = StringToKeyCode(keyboardString);

			// did not find the Keyboard String
			if (keycode == Constants.NO_FIND_INDEX)
				return;

			// Press must come before release to give one keystroke. Per Robot's contract, an
			// invalid key code makes keyPress throw IllegalArgumentException, which the catch
			// swallows.
			keyRobot.keyPress(keycode);
			keyRobot.keyRelease(keycode);
		} catch (Exception e) {
		}
	}

	/**
	 * Rechnet den String in einer Integerzahl aus
	 * 
	 * @param stringChar
	 *            ein Zeichen
	 * @return Keycode oder Constants.NO_FIND_INDEX
	 */
	private int StringToKeyCode(String stringChar) {

		//lower
		if (stringChar.equals("a"))
			return KeyEvent.VK_A;
		if (stringChar.equals("b"))
			return KeyEvent.VK_B;
		if (stringChar.equals("c"))
			return KeyEvent.VK_C;
		if (stringChar.equals("d"))
			return KeyEvent.VK_D;
		if (stringChar.equals("e"))
			return KeyEvent.VK_E;
		if (stringChar.equals("f"))
			return KeyEvent.VK_F;
		if (stringChar.equals("g"))
			return KeyEvent.VK_G;
		if (stringChar.equals("h"))
			return KeyEvent.VK_H;
		if (stringChar.equals("i"))
			return KeyEvent.VK_I;
		if (stringChar.equals("j"))
			return KeyEvent.VK_J;
		if (stringChar.equals("k"))
			return KeyEvent.VK_K;
		if (stringChar.equals("l"))
			return KeyEvent.VK_L;
		if (stringChar.equals("m"))
			return KeyEvent.VK_M;
		if (stringChar.equals("n"))
			return KeyEvent.VK_N;
		if (stringChar.equals("o"))
			return KeyEvent.VK_O;
		if (stringChar.equals("p"))
			return KeyEvent.VK_P;
		if (stringChar.equals("q"))
			return KeyEvent.VK_Q;
		if (stringChar.equals("r"))
			return KeyEvent.VK_R;
		if (stringChar.equals("s"))
			return KeyEvent.VK_S;
		if (stringChar.equals("t"))
			return KeyEvent.VK_T;
		if (stringChar.equals("u"))
			return KeyEvent.VK_U;
		if (stringChar.equals("v"))
			return KeyEvent.VK_V;
		if (stringChar.equals("w"))
			return KeyEvent.VK_W;
		if (stringChar.equals("x"))
			return KeyEvent.VK_X;
		if (stringChar.equals("y"))
			return KeyEvent.VK_Y;
		if (stringChar.equals("z"))
			return KeyEvent.VK_Z;

		// Zahlen beginnen bei 0
		if (stringChar.equals("`"))
			return KeyEvent.VK_BACK_QUOTE;
			if (stringChar.equals("0"))
				return KeyEvent.VK_0;
			if (stringChar.equals("1"))
				return KeyEvent.VK_1;
			if (stringChar.equals("2"))
				return KeyEvent.VK_2;
			if (stringChar.equals("3"))
				return KeyEvent.VK_3;
			if (stringChar.equals("4"))
				return KeyEvent.VK_4;
			if (stringChar.equals("5"))
				return KeyEvent.VK_5;
			if (stringChar.equals("6"))
				return KeyEvent.VK_6;
			if (stringChar.equals("7"))
				return KeyEvent.VK_7;
			if (stringChar.equals("8"))
				return KeyEvent.VK_8;
			if (stringChar.equals("9"))
				return KeyEvent.VK_9;
		if (stringChar.equals("-"))
			return KeyEvent.VK_MINUS;
		if (stringChar.equals("="))
			return KeyEvent.VK_EQUALS;

		// Shifted symbols map to their own virtual key codes instead of Shift plus a base key. If
		// the platform rejects one of these codes, the caller's catch drops the keystroke.
		if (stringChar.equals("!"))
			return KeyEvent.VK_EXCLAMATION_MARK;

		if (stringChar.equals("@"))
			return KeyEvent.VK_AT;
		if (stringChar.equals("#"))
			return KeyEvent.VK_NUMBER_SIGN;
		if (stringChar.equals("$"))
			return KeyEvent.VK_DOLLAR;
		if (stringChar.equals("^"))
			return KeyEvent.VK_CIRCUMFLEX;
		if (stringChar.equals("&"))
			return KeyEvent.VK_AMPERSAND;
		if (stringChar.equals("*"))
			return KeyEvent.VK_ASTERISK;
		if (stringChar.equals("("))
			return KeyEvent.VK_LEFT_PARENTHESIS;
		if (stringChar.equals(")"))
			return KeyEvent.VK_RIGHT_PARENTHESIS;
		if (stringChar.equals("_"))
			return KeyEvent.VK_UNDERSCORE;
		if (stringChar.equals("+"))
			return KeyEvent.VK_PLUS;

		// Tab and newline strings become the Tab and Enter keys.
		if (stringChar.equals("\t"))
			return KeyEvent.VK_TAB;
		if (stringChar.equals("\n"))
			return KeyEvent.VK_ENTER;
		if (stringChar.equals("["))
			return KeyEvent.VK_OPEN_BRACKET;
		if (stringChar.equals("]"))
			return KeyEvent.VK_CLOSE_BRACKET;
		if (stringChar.equals("\\"))
			return KeyEvent.VK_BACK_SLASH;
		if (stringChar.equals(";"))
			return KeyEvent.VK_SEMICOLON;
		if (stringChar.equals(":"))
			return KeyEvent.VK_COLON;
		if (stringChar.equals("'"))
			return KeyEvent.VK_QUOTE;
		if (stringChar.equals(","))
			return KeyEvent.VK_COMMA;
		if (stringChar.equals("."))
			return KeyEvent.VK_PERIOD;
		if (stringChar.equals("/"))
			return KeyEvent.VK_SLASH;
		// 32 is the value of KeyEvent.VK_SPACE.
		if (stringChar.equals(" "))
			return 32;// Leerzeichen
		if (stringChar.equals(RStrings.button_whitespace_name))
			return 32;// Leerzeichen
		// The clear button deletes one character by sending Backspace.
		if (stringChar.equals(RStrings.button_clear_name))
			return KeyEvent.VK_BACK_SPACE;// BackSpace

		// Reached for any string that no test above matches. Because comparison is exact and case
		// sensitive, this includes "A", multi-character text and the empty string.
		return Constants.NO_FIND_INDEX;
	}
}
