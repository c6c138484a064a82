/*
 * Builds, in memory, the byte stream for a receipt-style printer: command sequences and text
 * encoded for a chosen character table. A constructor picks a PrinterDriver from
 * PrintModul.printersList. That is the first entry, or for the saldo variant the second when more
 * than one exists. It copies the driver's command byte sequences and alignment and image values
 * into this object, and falls back to Config values when the lookup or any getter throws. Callers
 * then call methods such as initPrinter, setCharSet, setTextAlign, printText and doCutPaper, each
 * appending to the same byteArray list in call order, and finally read the result with getBytes.
 * When useESCPOS is false the command methods append nothing, while printText still appends
 * encoded text.
 */
package de.calriren.print;

import de.calriren.bean.PrinterDriver;
import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.modul.PrintModul;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Each instance owns one output buffer and one active character table, while the static alignment
 * and image values below are shared by every instance and overwritten whenever any Printer is
 * constructed.
 */
public class Printer {
	private static String LOG_TAG = "Printer";
	private static final boolean PRINT_LOG = false;

	/**
	 * Character table numbers for setCharSet, which sends the value as one byte (GB2312's 255 goes
	 * out as 0xFF). Only PC437_USA_STANDARD_EUROPE, PC866_CYRILLIC_2 and GB2312 also select a text
	 * encoder in getByteArrayFromText; with any other table printText produces no bytes.
	 */
	public static int PC437_USA_STANDARD_EUROPE = 0;
	public static int KATAKANA = 1;
	public static int PC850_MULTILINGUAL = 2;
	public static int PC860_PORTUGUESE = 3;
	public static int PC863_CANADIAN_FRENCH = 4;
	public static int PC865_NORDIC = 5;
	public static int WPC1252 = 16;
	public static int PC866_CYRILLIC_2 = 17;
	public static int PC852_LATIN_2 = 18;
	public static int PC858_EURO = 19;
	public static int GB2312 = 255;

	/**
	 * These are static but not final, so every run of init or initSaldoPrinter overwrites them
	 * with the chosen driver's or Config's values. Constructing a saldo Printer therefore changes
	 * what TEXT_ALIGN_LEFT and the image values read for all other instances and callers.
	 * setTextAlign and printNVImage send whatever int they receive, so these values take effect
	 * only when a caller passes them there.
	 */
	public static int TEXT_ALIGN_LEFT = 48;
	public static int TEXT_ALIGN_CENTER = 49;
	public static int TEXT_ALIGN_RIGHT = 50;
	public static int PRINT_NV_IMAGE_NORMAL = 48;
	public static int PRINT_NV_IMAGE_DOUBLE_WIDTH = 49;
	public static int PRINT_NV_IMAGE_DOUBLE_HEIGHT = 50;
	public static int PRINT_NV_IMAGE_QUADRUPLE = 51;

	/**
	 * Default command sequences, each replaced in both constructor paths (from the driver or from
	 * Config) before any public method can use them. Unlike the static values above, these are per
	 * instance. LINE_FEED_BYTES is also used by the PC437 and PC866 encoders to expand line ends
	 * inside text.
	 */
	public byte[] LINE_FEED_BYTES = { (byte) 0x0A };
	public byte[] INIT_PRINTER_BYTES = { (byte) 0x1B, (byte) 0x40 };
	public byte[] CUT_PAPER_BYTES = { (byte) 0x1B, (byte) 0x69 };
	public byte[] OPEN_CASHBOX_BYTES = { (byte) 0x1B, (byte) 0x70, (byte) 0x00, (byte) 0x78, (byte) 0x78 };
	public byte[] SET_PRINT_MODE_BYTES = { (byte) 0x1B, (byte) 0x21 };
	public byte[] SET_CHAR_SET_BYTES = { (byte) 0x1B, (byte) 0x74 };
	public byte[] SET_TEXT_ALIGN_BYTES = { (byte) 0x1B, (byte) 0x61 };
	public byte[] SET_DEFAULT_LINE_SPACING_BYTES = { (byte) 0x1B, (byte) 0x32 };
	public byte[] SET_LINE_SPACING_BYTES = { (byte) 0x1B, (byte) 0x33 };
	public byte[] PRINT_NV_IMAGE_BYTES = { (byte) 0x1C, (byte) 0x70, (byte) 0x01 };
	public byte[] PRINT_BAR_CODE_SIZE_BYTES = { (byte) 0x1D, (byte) 0x68, (byte) 0x64 };
	public byte[] PRINT_BAR_CODE_BYTES = { (byte) 0x1D, (byte) 0x6B, (byte) 0x04, (byte) 0x32 };
	/**
	 * Output buffer, created fresh by init or initSaldoPrinter and appended to by every print and
	 * command method. Only initPrinter empties it, and getByteArray exposes it without copying.
	 */
	private ArrayList<Byte> byteArray;
	/**
	 * Table last passed to setCharSet. It starts at 0, which equals PC437_USA_STANDARD_EUROPE, so
	 * text is encoded as PC437 until setCharSet chooses otherwise.
	 */
	private int aktiveCharSet;

	/**
	 * When false, each command method skips its bytes but printText still appends text. It starts
	 * true in both constructors and changes only when a driver is read successfully; the Config
	 * fallback leaves it true.
	 */
	private boolean useESCPOS;

	/**
	 * aktiveCharSet and useESCPOS are set before the init call because the driver branch of init
	 * may overwrite useESCPOS; doing it afterwards would undo the driver's setting.
	 */
	public Printer(boolean isSaldoPrinter) {
		aktiveCharSet = 0;
		useESCPOS = true;
		if (isSaldoPrinter) {
			initSaldoPrinter();
		} else {
			init();
		}
	}

	/**
	 * Behaves like Printer(false): always uses the first driver or the non-saldo Config values.
	 */
	public Printer() {
		aktiveCharSet = 0;
		useESCPOS = true;
		init();
	}

	/**
	 * Loads settings from the first entry of PrintModul.printersList, and also writes that
	 * driver's name and port into Config.PRINT_SERVER_IP and Config.PRINT_SERVER_PORT. A null or
	 * empty list, or any getter throwing, ends in the catch, which resets every alignment, image
	 * and command value from Config. The Config server fields are then changed only if the failure
	 * came after they were set.
	 */
	private void init() {
		System.getProperty("os.name");
		// The buffer is created before the try, so it exists even when the driver lookup fails and
		// every later append has a list to write to.
		byteArray = new ArrayList<Byte>();
		try {
			// get(0) throws NullPointerException on a null list and IndexOutOfBoundsException on
			// an empty one; both are caught below, so a missing driver never escapes the
			// constructor.
			PrinterDriver printer = PrintModul.printersList.get(0);
			Config.PRINT_SERVER_IP = printer.getPrinterWindowsName();
			Config.PRINT_SERVER_PORT = printer.getPrinterPort();
			TEXT_ALIGN_LEFT = printer.getTextAlignLeftValue();
			TEXT_ALIGN_CENTER = printer.getTextAlignCenterValue();
			TEXT_ALIGN_RIGHT = printer.getTextAlignRightValue();
			PRINT_NV_IMAGE_NORMAL = printer.getPrintNVImageNormalValue();
			PRINT_NV_IMAGE_DOUBLE_WIDTH = printer.getPrintNVImageDoubleWidthValue();
			PRINT_NV_IMAGE_DOUBLE_HEIGHT = printer.getPrintNVImageDoubleHeightValue();
			PRINT_NV_IMAGE_QUADRUPLE = printer.getPrintNVImageQuadrupleValue();

			// The byte arrays are taken as the driver returns them and stored without a length
			// check, so an empty array makes the matching command method append nothing.
			LINE_FEED_BYTES = printer.getLineFeedCommand();
			INIT_PRINTER_BYTES = printer.getInitPrinterCommand();
			CUT_PAPER_BYTES = printer.getCutParerCommand();
			OPEN_CASHBOX_BYTES = printer.getOpenCashBoxCommand();
			SET_PRINT_MODE_BYTES = printer.getSetPrintModeCommand();
			SET_CHAR_SET_BYTES = printer.getSetCharsetCommand();
			SET_TEXT_ALIGN_BYTES = printer.getSetTextAlignCommand();
			SET_DEFAULT_LINE_SPACING_BYTES = printer.getSetDefaultLineSpacingCommand();
			SET_LINE_SPACING_BYTES = printer.getSetLineSpacingCommand();
			PRINT_NV_IMAGE_BYTES = printer.getPrintNVImageCommand();
			PRINT_BAR_CODE_BYTES = printer.getPrintBarCodeCommand();
			PRINT_BAR_CODE_SIZE_BYTES = printer.getPrintBarCodeSizeValues();
			// Read last, so useESCPOS changes only when every earlier getter returned without
			// throwing.
			useESCPOS = printer.isUseESCPOS();
		} catch (Exception e) {
			// Reassigns all of these fields at once, including any already copied from the driver
			// before the failure, so a partial driver setup is never mixed with Config values for
			// these settings.
			TEXT_ALIGN_LEFT = Config.TEXT_ALIGN_LEFT;
			TEXT_ALIGN_CENTER = Config.TEXT_ALIGN_CENTER;
			TEXT_ALIGN_RIGHT = Config.TEXT_ALIGN_RIGHT;
			PRINT_NV_IMAGE_NORMAL = Config.PRINT_NV_IMAGE_NORMAL;
			PRINT_NV_IMAGE_DOUBLE_WIDTH = Config.PRINT_NV_IMAGE_DOUBLE_WIDTH;
			PRINT_NV_IMAGE_DOUBLE_HEIGHT = Config.PRINT_NV_IMAGE_DOUBLE_HEIGHT;
			PRINT_NV_IMAGE_QUADRUPLE = Config.PRINT_NV_IMAGE_QUADRUPLE;
			LINE_FEED_BYTES = Config.LINE_FEED;
			INIT_PRINTER_BYTES = Config.INIT_PRINTER;
			CUT_PAPER_BYTES = Config.CUT_PAPER;
			OPEN_CASHBOX_BYTES = Config.OPEN_CASHBOX;
			SET_PRINT_MODE_BYTES = Config.SET_PRINT_MODE;
			SET_CHAR_SET_BYTES = Config.SET_CHAR_SET;
			SET_TEXT_ALIGN_BYTES = Config.SET_TEXT_ALIGN;
			SET_DEFAULT_LINE_SPACING_BYTES = Config.SET_DEFAULT_LINE_SPACING;
			SET_LINE_SPACING_BYTES = Config.SET_LINE_SPACING;
			PRINT_NV_IMAGE_BYTES = Config.PRINT_NV_IMAGE_BYTES;
			PRINT_BAR_CODE_SIZE_BYTES = Config.PRINT_BAR_CODE_SIZE_BYTES;
			PRINT_BAR_CODE_BYTES = Config.PRINT_BAR_CODE_BYTES;
		}
	}

	/**
	 * Same steps as init, but it writes the driver's name and port into the SALDO_ server fields
	 * of Config and falls back to the SALDO_ variants of every Config value.
	 */
	private void initSaldoPrinter() {
		System.getProperty("os.name");
		byteArray = new ArrayList<Byte>();
		try {
			// second printer if configured, otherwise the first one
			int printerIndex = 0;
			// With two or more drivers the index is 1; with exactly one it stays 0, so the saldo
			// printer shares the first driver's settings. With a null list the index also stays 0
			// and the get below throws, which sends control to the SALDO_ fallback.
			if (PrintModul.printersList != null && PrintModul.printersList.size() > 1) {
				printerIndex = 1;
			}
			PrinterDriver printer = PrintModul.printersList.get(printerIndex);
			Config.SALDO_PRINT_SERVER_IP = printer.getPrinterWindowsName();
			Config.SALDO_PRINT_SERVER_PORT = printer.getPrinterPort();
			TEXT_ALIGN_LEFT = printer.getTextAlignLeftValue();
			TEXT_ALIGN_CENTER = printer.getTextAlignCenterValue();
			TEXT_ALIGN_RIGHT = printer.getTextAlignRightValue();
			PRINT_NV_IMAGE_NORMAL = printer.getPrintNVImageNormalValue();
			PRINT_NV_IMAGE_DOUBLE_WIDTH = printer.getPrintNVImageDoubleWidthValue();
			PRINT_NV_IMAGE_DOUBLE_HEIGHT = printer.getPrintNVImageDoubleHeightValue();
			PRINT_NV_IMAGE_QUADRUPLE = printer.getPrintNVImageQuadrupleValue();

			LINE_FEED_BYTES = printer.getLineFeedCommand();
			INIT_PRINTER_BYTES = printer.getInitPrinterCommand();
			CUT_PAPER_BYTES = printer.getCutParerCommand();
			OPEN_CASHBOX_BYTES = printer.getOpenCashBoxCommand();
			SET_PRINT_MODE_BYTES = printer.getSetPrintModeCommand();
			SET_CHAR_SET_BYTES = printer.getSetCharsetCommand();
			SET_TEXT_ALIGN_BYTES = printer.getSetTextAlignCommand();
			SET_DEFAULT_LINE_SPACING_BYTES = printer.getSetDefaultLineSpacingCommand();
			SET_LINE_SPACING_BYTES = printer.getSetLineSpacingCommand();
			PRINT_NV_IMAGE_BYTES = printer.getPrintNVImageCommand();
			PRINT_BAR_CODE_BYTES = printer.getPrintBarCodeCommand();
			PRINT_BAR_CODE_SIZE_BYTES = printer.getPrintBarCodeSizeValues();
			// As in init, useESCPOS is overwritten only when every earlier getter succeeded; the
			// fallback path keeps the true set by the constructor.
			useESCPOS = printer.isUseESCPOS();
		} catch (Exception e) {
			TEXT_ALIGN_LEFT = Config.SALDO_TEXT_ALIGN_LEFT;
			TEXT_ALIGN_CENTER = Config.SALDO_TEXT_ALIGN_CENTER;
			TEXT_ALIGN_RIGHT = Config.SALDO_TEXT_ALIGN_RIGHT;
			PRINT_NV_IMAGE_NORMAL = Config.SALDO_PRINT_NV_IMAGE_NORMAL;
			PRINT_NV_IMAGE_DOUBLE_WIDTH = Config.SALDO_PRINT_NV_IMAGE_DOUBLE_WIDTH;
			PRINT_NV_IMAGE_DOUBLE_HEIGHT = Config.SALDO_PRINT_NV_IMAGE_DOUBLE_HEIGHT;
			PRINT_NV_IMAGE_QUADRUPLE = Config.SALDO_PRINT_NV_IMAGE_QUADRUPLE;
			LINE_FEED_BYTES = Config.SALDO_LINE_FEED;
			INIT_PRINTER_BYTES = Config.SALDO_INIT_PRINTER;
			CUT_PAPER_BYTES = Config.SALDO_CUT_PAPER;
			OPEN_CASHBOX_BYTES = Config.SALDO_OPEN_CASHBOX;
			SET_PRINT_MODE_BYTES = Config.SALDO_SET_PRINT_MODE;
			SET_CHAR_SET_BYTES = Config.SALDO_SET_CHAR_SET;
			SET_TEXT_ALIGN_BYTES = Config.SALDO_SET_TEXT_ALIGN;
			SET_DEFAULT_LINE_SPACING_BYTES = Config.SALDO_SET_DEFAULT_LINE_SPACING;
			SET_LINE_SPACING_BYTES = Config.SALDO_SET_LINE_SPACING;
			PRINT_NV_IMAGE_BYTES = Config.SALDO_PRINT_NV_IMAGE_BYTES;
			PRINT_BAR_CODE_SIZE_BYTES = Config.SALDO_PRINT_BAR_CODE_SIZE_BYTES;
			PRINT_BAR_CODE_BYTES = Config.SALDO_PRINT_BAR_CODE_BYTES;
		}
	}

	/**
	 * Appends the line feed sequence no times, one full sequence per call of printLF(); zero or a
	 * negative count appends nothing.
	 */
	public void printLF(int no) {
		for (int i = 0; i < no; i++) {
			printLF();
		}
	}

	/**
	 * The same LINE_FEED_BYTES are used by the text encoders, so a line break written this way
	 * matches one coming from text.
	 */
	public void printLF() {
		if (useESCPOS) {
			addBytes(LINE_FEED_BYTES);
		}
	}

	/**
	 * Empties the buffer before adding the init sequence, so anything queued earlier is dropped.
	 * It clears even when useESCPOS is false, which makes it the call that starts a new job.
	 */
	public void initPrinter() {
		byteArray.clear();
		if (useESCPOS) {
			addBytes(INIT_PRINTER_BYTES);
		}
	}

	/**
	 * Appends only the fixed sequence with no parameter byte, unlike setLineSpacing.
	 */
	public void setDefaultLineSpacing() {
		if (useESCPOS) {
			addBytes(SET_DEFAULT_LINE_SPACING_BYTES);
		}

	}

	/**
	 * The cast keeps only the low eight bits. For example 300 is sent as 44 (300 - 256), and 200
	 * is stored as the negative byte -56, whose bit pattern is the same 0xC8 the printer receives.
	 */
	public void setLineSpacing(int lineSpacing) {
		if (useESCPOS) {
			addBytes(SET_LINE_SPACING_BYTES);
		}
		if (useESCPOS) {
			addByte((byte) lineSpacing);
		}
	}

	/**
	 * The table is recorded before anything is appended, so later text uses the new encoder even
	 * when useESCPOS is false and no command byte is written.
	 */
	public void setCharSet(int charTable) {
		aktiveCharSet = charTable;
		if (useESCPOS) {
			addBytes(SET_CHAR_SET_BYTES);
		}
		if (useESCPOS) {
			addByte((byte) charTable);
		}
	}

	/**
	 * No range check is done; any int is reduced to its low byte, so only the last eight bits of
	 * textAlign reach the buffer.
	 */
	public void setTextAlign(int textAlign) {
		if (useESCPOS) {
			addBytes(SET_TEXT_ALIGN_BYTES);
		}
		if (useESCPOS) {
			addByte((byte) textAlign);
		}
	}

	// FontTypeA, FontTypeB
	// ProportionalMode
	// CondensedMode
	// boldMode
	// DoubleHightMode
	// DoubleWidthMode
	// ItalicMode
	// UnderlineMode
	public void setPrintMode(boolean fontTypeB, boolean proportionalMode, boolean condensedMode, boolean boldMode, boolean doubleHightMode, boolean doubleWidthMode,
			boolean italicMode, boolean underlineMode) {
		// Each flag sets one bit of the mode byte, from 1 for fontTypeB up to 128 for
		// underlineMode, and the bits never overlap, so adding is the same as or-ing. For example,
		// bold plus underline give 8 + 128 = 136. The compound += narrows to byte, so i holds
		// -120, and its bit pattern 0x88 is what gets appended.
		byte i = 0;
		if (fontTypeB)
			i += 1;
		if (proportionalMode)
			i += 2;
		if (condensedMode)
			i += 4;
		if (boldMode)
			i += 8;
		if (doubleHightMode)
			i += 16;
		if (doubleWidthMode)
			i += 32;
		if (italicMode)
			i += 64;
		if (underlineMode)
			i += 128;

		// The mode byte is computed even when useESCPOS is false; it is simply not appended.
		if (useESCPOS) {
			addBytes(SET_PRINT_MODE_BYTES);
		}
		if (useESCPOS) {
			addByte(i);
		}
	}

	// FontTypeA, FontTypeB
	// ProportionalMode
	// boldMode
	// UnderlineMode
	public void setPrintMode(boolean fontTypeB, boolean proportionalMode, boolean boldMode, boolean underlineMode) {
		// Same bit layout as the eight-flag overload, with the condensed, double-height,
		// double-width and italic bits (4, 16, 32, 64) always clear. For example, fontTypeB plus
		// proportionalMode give 1 + 2 = 3.
		byte i = 0;
		if (fontTypeB)
			i += 1;
		if (proportionalMode)
			i += 2;
		if (boldMode)
			i += 8;
		if (underlineMode)
			i += 128;

		if (useESCPOS) {
			addBytes(SET_PRINT_MODE_BYTES);
		}
		if (useESCPOS) {
			addByte(i);
		}
	}

	/**
	 * Like every method here it only appends to the buffer; the cut takes effect only where the
	 * caller sends the bytes from getBytes.
	 */
	public void doCutPaper() {
		if (useESCPOS) {
			addBytes(CUT_PAPER_BYTES);
		}
	}

	/**
	 * Appends the whole OPEN_CASHBOX_BYTES sequence exactly as configured, with no parameter added
	 * after it.
	 */
	public void openKassenLade() {
		if (useESCPOS) {
			addBytes(OPEN_CASHBOX_BYTES);
		}
	}

	/**
	 * Appends PRINT_NV_IMAGE_BYTES and then the low byte of imageStyle, for example one of the
	 * PRINT_NV_IMAGE_* values.
	 */
	public void printNVImage(int imageStyle) {
		if (useESCPOS) {
			addBytes(PRINT_NV_IMAGE_BYTES);
		}
		if (useESCPOS) {
			addByte((byte) imageStyle);
		}
	}

	/**
	 * Encodes the text with the active table before anything is appended, then writes the size
	 * sequence, the bar code sequence, the data and one closing zero byte. The encoding is not
	 * inside a try, so an exception from it, such as null text on the PC437 or PC866 path,
	 * propagates and nothing is appended. With a table other than the three supported ones, the
	 * data part is empty.
	 */
	public void printBarCode(String text) {
		byte[] recodedTextByteArray = getByteArrayFromText(text);
		if (useESCPOS) {
			addBytes(PRINT_BAR_CODE_SIZE_BYTES);
		}
		if (useESCPOS) {
			addBytes(PRINT_BAR_CODE_BYTES);
		}
		if (useESCPOS) {
			addBytes(recodedTextByteArray);
		}
		if (useESCPOS) {
			addByte((byte) 0x00);
		}
	}

	/**
	 * Appends the encoded text whatever useESCPOS says. Any exception is swallowed: null text on
	 * the PC437 or PC866 path adds nothing. On the GB2312 path the encoder catches the failure
	 * itself and returns its preset one-element array, which is then appended.
	 */
	public void printText(String text) {
		try {
			byte[] recodedTextByteArray = getByteArrayFromText(text);
			addBytes(recodedTextByteArray);
		} catch (Exception e) {
		}
	}

	/**
	 * Unboxes a raw list element by element into a new array of the same size. An element that is
	 * not a Byte throws ClassCastException, and a null element throws NullPointerException during
	 * unboxing.
	 */
	private byte[] createByteArrayFromArrayList(ArrayList bytesArrayList) {
		byte[] bytesArray = new byte[bytesArrayList.size()];
		for (int i = 0; i < bytesArrayList.size(); i++) {
			Byte convertedByte = (Byte) bytesArrayList.get(i);
			bytesArray[i] = (byte) convertedByte;
		}
		return bytesArray;

	}

	/**
	 * Boxes the byte and appends it to the end of the buffer; every command method goes through
	 * this or addBytes, so buffer order is call order.
	 */
	public void addByte(byte addedByte) {
		Byte b = new Byte(addedByte);
		byteArray.add(b);

	}

	/**
	 * Appends the elements in array order. A null array throws NullPointerException before
	 * anything is added, and an empty array adds nothing.
	 */
	public void addBytes(byte[] addedBytes) {
		for (int i = 0; i < addedBytes.length; i++) {
			Byte b = new Byte(addedBytes[i]);
			byteArray.add(b);
		}
	}

	/**
	 * @return the byteArray
	 */
	public byte[] getBytes() {
		// Copies the buffer into a fresh array on every call and leaves the buffer intact, so a
		// later call returns the earlier bytes plus anything appended since.
		byte[] bytesArray = new byte[byteArray.size()];
		for (int i = 0; i < byteArray.size(); i++) {
			Byte convertedByte = byteArray.get(i);
			bytesArray[i] = (byte) convertedByte;
		}
		return bytesArray;
	}

	/**
	 * @return the byteArray
	 */
	public ArrayList<Byte> getByteArray() {
		// Returns the live list, not a copy: whatever a caller adds, removes or clears here is
		// what getBytes will return.
		return byteArray;
	}

	/**
	 * @param byteArray
	 *            the byteArray to set
	 */
	public void setByteArray(ArrayList<Byte> byteArray) {
		// Replaces the buffer outright; after this call the previous list is no longer written to
		// by this Printer. Passing null makes the next append or getBytes throw
		// NullPointerException.
		this.byteArray = byteArray;
	}

	private byte[] getByteArrayFromText(String text) {
		// Starts empty, so a table with no matching encoder yields zero bytes. The three tests
		// compare against distinct values (0, 17, 255), so at most one encoder runs per call.
		byte[] recodedByteArray = new byte[0];
		if (aktiveCharSet == PC437_USA_STANDARD_EUROPE) {
			recodedByteArray = getByteArrayFromUTF8TextToPC437(text);
		}
		if (aktiveCharSet == PC866_CYRILLIC_2) {
			recodedByteArray = getByteArrayFromUTF8TextToPC866(text);
		}
		if (aktiveCharSet == GB2312) {
			recodedByteArray = getByteArrayFromUTF8TextToGB2312(text);
		}
		return recodedByteArray;
	}

	/**
	 * gb2312 : text in gb2312 umwandeln
	 * @param text
	 * @return
	 */
	private byte[] getByteArrayFromUTF8TextToGB2312(String text) {
		// Uses the Java charset named gb2312. If getBytes throws, the preset one-element array is
		// returned. No line-end conversion happens on this path, so line separators are encoded by
		// the charset like any other character.
		byte[] array = new byte[1];
		try {
			array = text.getBytes("gb2312");
		} catch (Exception e) {
		}
		return array;
	}

	/**
	 * PC437 : text in PC437 umwandeln
	 * @param text
	 * @return
	 */
	private byte[] getByteArrayFromUTF8TextToPC437(String text) {
		// Both the platform line separator and Constants.TEXTAREA_LINE_END are first turned into
		// Constants.PRINTER_LINE_END_CHAR, so the loop below has to recognise only that one marker
		// before expanding it into LINE_FEED_BYTES.
		text = text.replace(System.getProperty("line.separator"), Constants.PRINTER_LINE_END_CHAR);
		text = text.replace(Constants.TEXTAREA_LINE_END, Constants.PRINTER_LINE_END_CHAR);
		// Sized for one byte per character of the converted text, and grown only when a line end
		// is expanded. j is the write position; it falls behind i whenever a character has no
		// mapping.
		byte[] textBytes = new byte[text.length()];

		int j = 0;
		// Walks the text one UTF-16 char at a time; each branch below writes at most one byte at
		// j, except the line-end branch, which writes a whole sequence.
		for (int i = 0; i < text.length(); i++) {// text wird durchgegangen
			// At the final index substring(i) and substring(i, i + 1) yield the same single
			// character. Once textBytes has grown for a line end, the condition holds for every
			// index.
			String textChar = text.substring(i);
			if (i < textBytes.length - 1) {
				textChar = text.substring(i, i + 1);
			}
			// The flag makes the chain behave like if/else: only the first matching test writes,
			// and it also decides whether j advances at the end of the iteration.
			boolean replaceFlag = false;
			if (!replaceFlag && textChar.equals(" ")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x20;
			}
			if (!replaceFlag && textChar.equals("!")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x21;
			}
			if (!replaceFlag && textChar.equals("\"")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x22;
			}
			if (!replaceFlag && textChar.equals("#")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x23;
			}
			if (!replaceFlag && textChar.equals("$")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x24;
			}
			if (!replaceFlag && textChar.equals("%")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x25;
			}
			if (!replaceFlag && textChar.equals("&")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x26;
			}
			if (!replaceFlag && textChar.equals("'")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x27;
			}
			if (!replaceFlag && textChar.equals("(")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x28;
			}
			if (!replaceFlag && textChar.equals(")")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x29;
			}
			if (!replaceFlag && textChar.equals("*")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x2a;
			}
			if (!replaceFlag && textChar.equals("+")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x2b;
			}
			if (!replaceFlag && textChar.equals(",")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x2c;
			}
			if (!replaceFlag && textChar.equals("-")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x2d;
			}
			if (!replaceFlag && textChar.equals(".")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x2e;
			}
			if (!replaceFlag && textChar.equals("/")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x2f;
			}
			if (!replaceFlag && textChar.equals("0")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x30;
			}
			if (!replaceFlag && textChar.equals("1")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x31;
			}
			if (!replaceFlag && textChar.equals("2")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x32;
			}
			if (!replaceFlag && textChar.equals("3")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x33;
			}
			if (!replaceFlag && textChar.equals("4")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x34;
			}
			if (!replaceFlag && textChar.equals("5")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x35;
			}
			if (!replaceFlag && textChar.equals("6")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x36;
			}
			if (!replaceFlag && textChar.equals("7")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x37;
			}
			if (!replaceFlag && textChar.equals("8")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x38;
			}
			if (!replaceFlag && textChar.equals("9")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x39;
			}
			if (!replaceFlag && textChar.equals(":")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x3a;
			}
			if (!replaceFlag && textChar.equals(";")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x3b;
			}
			if (!replaceFlag && textChar.equals("<")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x3c;
			}
			if (!replaceFlag && textChar.equals("=")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x3d;
			}
			if (!replaceFlag && textChar.equals(">")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x3e;
			}
			if (!replaceFlag && textChar.equals("?")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x3f;
			}
			if (!replaceFlag && textChar.equals("@")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x40;
			}
			if (!replaceFlag && textChar.equals("A")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x41;
			}
			if (!replaceFlag && textChar.equals("B")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x42;
			}
			if (!replaceFlag && textChar.equals("C")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x43;
			}
			if (!replaceFlag && textChar.equals("D")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x44;
			}
			if (!replaceFlag && textChar.equals("E")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x45;
			}
			if (!replaceFlag && textChar.equals("F")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x46;
			}
			if (!replaceFlag && textChar.equals("G")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x47;
			}
			if (!replaceFlag && textChar.equals("H")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x48;
			}
			if (!replaceFlag && textChar.equals("I")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x49;
			}
			if (!replaceFlag && textChar.equals("J")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x4a;
			}
			if (!replaceFlag && textChar.equals("K")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x4b;
			}
			if (!replaceFlag && textChar.equals("L")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x4c;
			}
			if (!replaceFlag && textChar.equals("M")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x4d;
			}
			if (!replaceFlag && textChar.equals("N")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x4e;
			}
			if (!replaceFlag && textChar.equals("O")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x4f;
			}
			if (!replaceFlag && textChar.equals("P")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x50;
			}
			if (!replaceFlag && textChar.equals("Q")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x51;
			}
			if (!replaceFlag && textChar.equals("R")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x52;
			}
			if (!replaceFlag && textChar.equals("S")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x53;
			}
			if (!replaceFlag && textChar.equals("T")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x54;
			}
			if (!replaceFlag && textChar.equals("U")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x55;
			}
			if (!replaceFlag && textChar.equals("V")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x56;
			}
			if (!replaceFlag && textChar.equals("W")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x57;
			}
			if (!replaceFlag && textChar.equals("X")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x58;
			}
			if (!replaceFlag && textChar.equals("Y")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x59;
			}
			if (!replaceFlag && textChar.equals("Z")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x5a;
			}
			if (!replaceFlag && textChar.equals("[")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x5b;
			}
			if (!replaceFlag && textChar.equals("\\")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x5c;
			}
			if (!replaceFlag && textChar.equals("]")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x5d;
			}
			if (!replaceFlag && textChar.equals("^")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x5e;
			}
			if (!replaceFlag && textChar.equals("_")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x5f;
			}
			if (!replaceFlag && textChar.equals("`")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x60;
			}
			if (!replaceFlag && textChar.equals("a")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x61;
			}
			if (!replaceFlag && textChar.equals("b")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x62;
			}
			if (!replaceFlag && textChar.equals("c")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x63;
			}
			if (!replaceFlag && textChar.equals("d")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x64;
			}
			if (!replaceFlag && textChar.equals("e")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x65;
			}
			if (!replaceFlag && textChar.equals("f")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x66;
			}
			if (!replaceFlag && textChar.equals("g")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x67;
			}
			if (!replaceFlag && textChar.equals("h")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x68;
			}
			if (!replaceFlag && textChar.equals("i")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x69;
			}
			if (!replaceFlag && textChar.equals("j")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x6a;
			}
			if (!replaceFlag && textChar.equals("k")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x6b;
			}
			if (!replaceFlag && textChar.equals("l")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x6c;
			}
			if (!replaceFlag && textChar.equals("m")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x6d;
			}
			if (!replaceFlag && textChar.equals("n")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x6e;
			}
			if (!replaceFlag && textChar.equals("o")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x6f;
			}
			if (!replaceFlag && textChar.equals("p")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x70;
			}
			if (!replaceFlag && textChar.equals("q")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x71;
			}
			if (!replaceFlag && textChar.equals("r")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x72;
			}
			if (!replaceFlag && textChar.equals("s")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x73;
			}
			if (!replaceFlag && textChar.equals("t")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x74;
			}
			if (!replaceFlag && textChar.equals("u")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x75;
			}
			if (!replaceFlag && textChar.equals("v")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x76;
			}
			if (!replaceFlag && textChar.equals("w")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x77;
			}
			if (!replaceFlag && textChar.equals("x")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x78;
			}
			if (!replaceFlag && textChar.equals("y")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x79;
			}
			if (!replaceFlag && textChar.equals("z")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x7a;
			}
			if (!replaceFlag && textChar.equals("{")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x7b;
			}
			if (!replaceFlag && textChar.equals("|")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x7c;
			}
			if (!replaceFlag && textChar.equals("}")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x7d;
			}
			// Ä
			if (!replaceFlag && textChar.equals("Ä")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x8e;
			}
			// ä
			if (!replaceFlag && textChar.equals("ä")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x84;
			}
			// Ö
			if (!replaceFlag && textChar.equals("Ö")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x99;
			}
			// ö
			if (!replaceFlag && textChar.equals("ö")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x94;
			}
			// Ü
			if (!replaceFlag && textChar.equals("Ü")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x9a;
			}
			// ü
			if (!replaceFlag && textChar.equals("ü")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x81;
			}
			// ß
			if (!replaceFlag && textChar.equals("ß")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xe1;
			}
			// EUR
			if (!replaceFlag && textChar.equals("€")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xee;
			}

			// Checked last, so a character that is mapped above wins even if it equals the marker.
			// The array grows by LINE_FEED_BYTES.length and the feed sequence is written starting
			// at j.
			if (!replaceFlag && textChar.equals(Constants.PRINTER_LINE_END_CHAR)) {
				replaceFlag = true;
				int plusLength = LINE_FEED_BYTES.length;
				textBytes = Arrays.copyOf(textBytes, textBytes.length + plusLength);
				for (int k = 0; k < plusLength; k++) {
					textBytes[j + k] = (byte) LINE_FEED_BYTES[k];
				}
				// Together with the shared j++ below, this leaves j just past the inserted bytes.
				// For example, with j = 2 and a two-byte feed, indexes 2 and 3 are written and j
				// ends at 4.
				j = j + plusLength - 1;
			}

			// Only a matched character moves j on, so the written bytes stay contiguous when
			// characters are dropped.
			if (replaceFlag) {
				j++;
			}
		}

		return textBytes;
	}

	/**
	 * PC866 : text in PC866 umwandeln
	 * @param text
	 * @return
	 */
	private byte[] getByteArrayFromUTF8TextToPC866(String text) {
		// Uses the same slice-and-match loop as the PC437 encoder, but without the line-end
		// pre-pass: each character is compared with the platform line separator itself. ASCII
		// punctuation, digits and letters map to their own codes.
		byte[] textBytes = new byte[text.length()];

		int j = 0;
		// As in the PC437 encoder, j is the write index and i the read index; they diverge once a
		// character is dropped or a line end expands.
		for (int i = 0; i < text.length(); i++) {// text wird durchgegangen
			String textChar = text.substring(i);
			if (i < textBytes.length - 1) {
				textChar = text.substring(i, i + 1);
			}
			boolean replaceFlag = false;
			if (!replaceFlag && textChar.equals(" ")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x20;
			}
			if (!replaceFlag && textChar.equals("!")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x21;
			}
			if (!replaceFlag && textChar.equals("\"")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x22;
			}
			if (!replaceFlag && textChar.equals("#")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x23;
			}
			if (!replaceFlag && textChar.equals("$")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x24;
			}
			if (!replaceFlag && textChar.equals("%")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x25;
			}
			if (!replaceFlag && textChar.equals("&")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x26;
			}
			if (!replaceFlag && textChar.equals("'")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x27;
			}
			if (!replaceFlag && textChar.equals("(")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x28;
			}
			if (!replaceFlag && textChar.equals(")")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x29;
			}
			if (!replaceFlag && textChar.equals("*")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x2a;
			}
			if (!replaceFlag && textChar.equals("+")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x2b;
			}
			if (!replaceFlag && textChar.equals(",")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x2c;
			}
			if (!replaceFlag && textChar.equals("-")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x2d;
			}
			if (!replaceFlag && textChar.equals(".")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x2e;
			}
			if (!replaceFlag && textChar.equals("/")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x2f;
			}
			if (!replaceFlag && textChar.equals("0")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x30;
			}
			if (!replaceFlag && textChar.equals("1")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x31;
			}
			if (!replaceFlag && textChar.equals("2")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x32;
			}
			if (!replaceFlag && textChar.equals("3")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x33;
			}
			if (!replaceFlag && textChar.equals("4")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x34;
			}
			if (!replaceFlag && textChar.equals("5")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x35;
			}
			if (!replaceFlag && textChar.equals("6")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x36;
			}
			if (!replaceFlag && textChar.equals("7")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x37;
			}
			if (!replaceFlag && textChar.equals("8")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x38;
			}
			if (!replaceFlag && textChar.equals("9")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x39;
			}
			if (!replaceFlag && textChar.equals(":")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x3a;
			}
			if (!replaceFlag && textChar.equals(";")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x3b;
			}
			if (!replaceFlag && textChar.equals("<")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x3c;
			}
			if (!replaceFlag && textChar.equals("=")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x3d;
			}
			if (!replaceFlag && textChar.equals(">")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x3e;
			}
			if (!replaceFlag && textChar.equals("?")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x3f;
			}
			if (!replaceFlag && textChar.equals("@")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x40;
			}
			if (!replaceFlag && textChar.equals("A")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x41;
			}
			if (!replaceFlag && textChar.equals("B")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x42;
			}
			if (!replaceFlag && textChar.equals("C")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x43;
			}
			if (!replaceFlag && textChar.equals("D")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x44;
			}
			if (!replaceFlag && textChar.equals("E")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x45;
			}
			if (!replaceFlag && textChar.equals("F")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x46;
			}
			if (!replaceFlag && textChar.equals("G")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x47;
			}
			if (!replaceFlag && textChar.equals("H")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x48;
			}
			if (!replaceFlag && textChar.equals("I")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x49;
			}
			if (!replaceFlag && textChar.equals("J")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x4a;
			}
			if (!replaceFlag && textChar.equals("K")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x4b;
			}
			if (!replaceFlag && textChar.equals("L")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x4c;
			}
			if (!replaceFlag && textChar.equals("M")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x4d;
			}
			if (!replaceFlag && textChar.equals("N")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x4e;
			}
			if (!replaceFlag && textChar.equals("O")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x4f;
			}
			if (!replaceFlag && textChar.equals("P")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x50;
			}
			if (!replaceFlag && textChar.equals("Q")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x51;
			}
			if (!replaceFlag && textChar.equals("R")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x52;
			}
			if (!replaceFlag && textChar.equals("S")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x53;
			}
			if (!replaceFlag && textChar.equals("T")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x54;
			}
			if (!replaceFlag && textChar.equals("U")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x55;
			}
			if (!replaceFlag && textChar.equals("V")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x56;
			}
			if (!replaceFlag && textChar.equals("W")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x57;
			}
			if (!replaceFlag && textChar.equals("X")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x58;
			}
			if (!replaceFlag && textChar.equals("Y")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x59;
			}
			if (!replaceFlag && textChar.equals("Z")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x5a;
			}
			if (!replaceFlag && textChar.equals("[")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x5b;
			}
			if (!replaceFlag && textChar.equals("\\")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x5c;
			}
			if (!replaceFlag && textChar.equals("]")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x5d;
			}
			if (!replaceFlag && textChar.equals("^")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x5e;
			}
			if (!replaceFlag && textChar.equals("_")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x5f;
			}
			if (!replaceFlag && textChar.equals("`")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x60;
			}
			if (!replaceFlag && textChar.equals("a")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x61;
			}
			if (!replaceFlag && textChar.equals("b")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x62;
			}
			if (!replaceFlag && textChar.equals("c")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x63;
			}
			if (!replaceFlag && textChar.equals("d")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x64;
			}
			if (!replaceFlag && textChar.equals("e")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x65;
			}
			if (!replaceFlag && textChar.equals("f")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x66;
			}
			if (!replaceFlag && textChar.equals("g")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x67;
			}
			if (!replaceFlag && textChar.equals("h")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x68;
			}
			if (!replaceFlag && textChar.equals("i")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x69;
			}
			if (!replaceFlag && textChar.equals("j")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x6a;
			}
			if (!replaceFlag && textChar.equals("k")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x6b;
			}
			if (!replaceFlag && textChar.equals("l")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x6c;
			}
			if (!replaceFlag && textChar.equals("m")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x6d;
			}
			if (!replaceFlag && textChar.equals("n")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x6e;
			}
			if (!replaceFlag && textChar.equals("o")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x6f;
			}
			if (!replaceFlag && textChar.equals("p")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x70;
			}
			if (!replaceFlag && textChar.equals("q")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x71;
			}
			if (!replaceFlag && textChar.equals("r")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x72;
			}
			if (!replaceFlag && textChar.equals("s")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x73;
			}
			if (!replaceFlag && textChar.equals("t")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x74;
			}
			if (!replaceFlag && textChar.equals("u")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x75;
			}
			if (!replaceFlag && textChar.equals("v")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x76;
			}
			if (!replaceFlag && textChar.equals("w")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x77;
			}
			if (!replaceFlag && textChar.equals("x")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x78;
			}
			if (!replaceFlag && textChar.equals("y")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x79;
			}
			if (!replaceFlag && textChar.equals("z")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x7a;
			}
			if (!replaceFlag && textChar.equals("{")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x7b;
			}
			if (!replaceFlag && textChar.equals("|")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x7c;
			}
			if (!replaceFlag && textChar.equals("}")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x7d;
			}
			if (!replaceFlag && textChar.equals("~")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x7e;
			}
			// ------------------------------------------------------------------
			if (!replaceFlag && textChar.equals("А")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x80;
			}
			if (!replaceFlag && textChar.equals("Б")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x81;
			}
			if (!replaceFlag && textChar.equals("В")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x82;
			}
			if (!replaceFlag && textChar.equals("Г")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x83;
			}
			if (!replaceFlag && textChar.equals("Д")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x84;
			}
			if (!replaceFlag && textChar.equals("Е")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x85;
			}
			if (!replaceFlag && textChar.equals("Ж")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x86;
			}
			if (!replaceFlag && textChar.equals("З")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x87;
			}
			if (!replaceFlag && textChar.equals("И")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x88;
			}
			if (!replaceFlag && textChar.equals("Й")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x89;
			}
			if (!replaceFlag && textChar.equals("К")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x8a;
			}
			if (!replaceFlag && textChar.equals("Л")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x8b;
			}
			if (!replaceFlag && textChar.equals("М")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x8c;
			}
			if (!replaceFlag && textChar.equals("Н")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x8d;
			}
			if (!replaceFlag && textChar.equals("О")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x8e;
			}
			if (!replaceFlag && textChar.equals("П")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x8f;
			}
			// -----------------------------------------------------------------
			if (!replaceFlag && textChar.equals("Р")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x90;
			}
			if (!replaceFlag && textChar.equals("С")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x91;
			}
			if (!replaceFlag && textChar.equals("Т")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x92;
			}
			if (!replaceFlag && textChar.equals("У")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x93;
			}
			if (!replaceFlag && textChar.equals("Ф")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x94;
			}
			if (!replaceFlag && textChar.equals("Х")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x95;
			}
			if (!replaceFlag && textChar.equals("Ц")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x96;
			}
			if (!replaceFlag && textChar.equals("Ч")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x97;
			}
			if (!replaceFlag && textChar.equals("Ш")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x98;
			}
			if (!replaceFlag && textChar.equals("Щ")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x99;
			}
			if (!replaceFlag && textChar.equals("Ъ")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x9a;
			}
			if (!replaceFlag && textChar.equals("Ы")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x9b;
			}
			if (!replaceFlag && textChar.equals("Ь")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x9c;
			}
			if (!replaceFlag && textChar.equals("Э")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x9d;
			}
			if (!replaceFlag && textChar.equals("Ю")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x9e;
			}
			if (!replaceFlag && textChar.equals("Я")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0x9f;
			}
			// -----------------------------------------------------------------
			if (!replaceFlag && textChar.equals("а")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xa0;
			}
			if (!replaceFlag && textChar.equals("б")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xa1;
			}
			if (!replaceFlag && textChar.equals("в")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xa2;
			}
			if (!replaceFlag && textChar.equals("г")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xa3;
			}
			if (!replaceFlag && textChar.equals("д")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xa4;
			}
			if (!replaceFlag && textChar.equals("е")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xa5;
			}
			if (!replaceFlag && textChar.equals("ж")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xa6;
			}
			if (!replaceFlag && textChar.equals("з")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xa7;
			}
			if (!replaceFlag && textChar.equals("и")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xa8;
			}
			if (!replaceFlag && textChar.equals("й")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xa9;
			}
			if (!replaceFlag && textChar.equals("к")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xaa;
			}
			if (!replaceFlag && textChar.equals("л")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xab;
			}
			if (!replaceFlag && textChar.equals("м")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xac;
			}
			if (!replaceFlag && textChar.equals("н")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xad;
			}
			if (!replaceFlag && textChar.equals("о")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xae;
			}
			if (!replaceFlag && textChar.equals("п")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xaf;
			}

			// -----------------------------------------------------------------
			if (!replaceFlag && textChar.equals("р")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xe0;
			}
			if (!replaceFlag && textChar.equals("с")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xe1;
			}
			if (!replaceFlag && textChar.equals("т")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xe2;
			}
			if (!replaceFlag && textChar.equals("у")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xe3;
			}
			if (!replaceFlag && textChar.equals("ф")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xe4;
			}
			if (!replaceFlag && textChar.equals("х")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xe5;
			}
			if (!replaceFlag && textChar.equals("ц")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xe6;
			}
			if (!replaceFlag && textChar.equals("ч")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xe7;
			}
			if (!replaceFlag && textChar.equals("ш")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xe8;
			}
			if (!replaceFlag && textChar.equals("щ")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xe9;
			}
			if (!replaceFlag && textChar.equals("ъ")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xea;
			}
			if (!replaceFlag && textChar.equals("ы")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xeb;
			}
			if (!replaceFlag && textChar.equals("ь")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xec;
			}
			if (!replaceFlag && textChar.equals("э")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xed;
			}
			if (!replaceFlag && textChar.equals("ю")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xee;
			}
			if (!replaceFlag && textChar.equals("я")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xef;
			}
			// -----------------------------------------------------------------
			if (!replaceFlag && textChar.equals("Ё")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xf0;
			}
			if (!replaceFlag && textChar.equals("ё")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xf1;
			}
			if (!replaceFlag && textChar.equals("Є")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xf2;
			}
			if (!replaceFlag && textChar.equals("є")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xf3;
			}
			if (!replaceFlag && textChar.equals("Ї")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xf4;
			}
			if (!replaceFlag && textChar.equals("ї")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xf5;
			}
			if (!replaceFlag && textChar.equals("Ў")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xf6;
			}
			if (!replaceFlag && textChar.equals("ў")) {
				replaceFlag = true;
				textBytes[j] = (byte) 0xf7;
			}
			// -----------------------------------------------------------------
			if (!replaceFlag && textChar.equals(System.getProperty("line.separator"))) {
				replaceFlag = true;
				int plusLength = LINE_FEED_BYTES.length;
				textBytes = Arrays.copyOf(textBytes, textBytes.length + plusLength);
				for (int k = 0; k < plusLength; k++) {
					textBytes[j + k] = (byte) LINE_FEED_BYTES[k];
				}
				j = j + plusLength - 1;
			}

			// Characters with no mapping write nothing and leave j where it was, so they vanish
			// from the returned bytes.
			if (replaceFlag) {
				j++;
			}
		}

		return textBytes;
	}

}
