/*
 * Collects the bytes for a customer display in one growing list of boxed bytes, which getBytes
 * turns into a plain byte array for sending. initCustomerDisplay empties the list and starts it
 * with the init sequence, and clearCustomerDisplay, printText, addByte and addBytes each append to
 * the end, so calling order is output order. The init and clear sequences are taken from Config
 * when the object is built. A separate private path maps text to single display bytes, character
 * by character, when the active char set is PC437_USA_STANDARD_EUROPE.
 */
package de.calriren.print;

import de.calriren.config.Config;

import java.util.ArrayList;

/**
 * Class to generate the bytes needed for the customer display.
 */

public class CustomerDisplay {
    private static String LOG_TAG = "CustomerDisplay";
    private static final boolean PRINT_LOG = false;

    /**
     * Values for aktiveCharSet; getByteArrayFromText only recognizes PC437_USA_STANDARD_EUROPE, so
     * any other value, KATAKANA included, makes it return an empty array.
     */
    public static int PC437_USA_STANDARD_EUROPE = 0;
    public static int KATAKANA = 1;

    /**
     * Default sequences, which init replaces with the Config arrays before any method can use
     * them.
     */
    private byte INIT_CUSTOMER_DISPLAY_BYTES[] = {0x1b, 0x40};
    private byte CUSTOMER_DISPLAY_CLEAR_BYTES[] = {0x0c};

    /**
     * Output buffer shared by every add and print method; the order of elements is the order in
     * which the bytes will be sent.
     */
    private ArrayList<Byte> byteArray;
    /**
     * Selects the branch taken in getByteArrayFromText; it starts as PC437_USA_STANDARD_EUROPE.
     */
    private int aktiveCharSet = PC437_USA_STANDARD_EUROPE;

    /**
     * Constructor of the class.
     */

    public CustomerDisplay() {
        // init must run here so byteArray exists before any add method runs; without it the first
        // append would throw a NullPointerException.
        init();
    }

    /**
     * Creates the byte list and loads the control sequences from the config.
     */

    private void init() {
        // Each instance gets its own fresh list, so two displays never share output.
        this.byteArray = new ArrayList();

        // Assignment keeps the reference to the array Config held at construction time, so later
        // reassignments of the Config fields do not reach this instance.
        this.INIT_CUSTOMER_DISPLAY_BYTES = Config.INIT_CUSTOMER_DISPLAY;
        this.CUSTOMER_DISPLAY_CLEAR_BYTES = Config.CUSTOMER_DISPLAY_CLEAR;
    }

    // Clears the collected bytes and adds the init sequence of the customer display.

    public void initCustomerDisplay() {
        // Clearing first means the init sequence always leads the output and anything appended
        // before this call is dropped.
        this.byteArray.clear();
        this.addBytes(this.INIT_CUSTOMER_DISPLAY_BYTES);
    }

    /**
     * Clears the whole visible part of the customer display.
     */

    public void clearCustomerDisplay() {
        // Only appends the clear sequence to the list; bytes already collected stay in front of
        // it.
        this.addBytes(this.CUSTOMER_DISPLAY_CLEAR_BYTES);
    }

    /**
     * Adds a text to the customer display output.
     *
     * @param text Text to print
     */

    public void printText(String text) {
        // Exceptions are swallowed, so a null text, which makes getBytes throw a
        // NullPointerException, adds nothing and is not reported to the caller.
        try {
            // String.getBytes without an argument encodes with the platform default charset, not
            // with the PC437 mapping below; an empty string yields zero bytes and adds nothing.
            byte recodedTextByteArray[] = text.getBytes();

            this.addBytes(recodedTextByteArray);
        } catch (Exception e) {
        }
    }

    /**
     * Helper method to convert a byte array list to a byte array.
     *
     * @param bytesArrayList Array list to convert
     * @return Converted array list
     */

    private byte[] createByteArrayFromArrayList(ArrayList bytesArrayList) {
        // Target array has exactly one slot per list element, so an empty list gives an empty
        // array.
        byte bytesArray[] = new byte[bytesArrayList.size()];

        for (int i = 0; i < bytesArrayList.size(); i++) {
            // The raw list parameter forces this cast; an element that is not a Byte would throw a
            // ClassCastException here.
            Byte convertedByte = (Byte) bytesArrayList.get(i);
            bytesArray[i] = convertedByte.byteValue();
        }
        return bytesArray;
    }

    /**
     * Adds a byte to the byte arraylist.
     *
     * @param addedByte Byte to add
     */

    public void addByte(byte addedByte) {
        // Each call appends exactly one element at the end of the list.
        this.byteArray.add(new Byte(addedByte));
    }

    /**
     * Adds a byte[] to the byte arraylist.
     *
     * @param addedBytes Bytes to add
     */

    public void addBytes(byte addedBytes[]) {
        // Bytes keep their order; an empty array adds nothing, and a null array throws a
        // NullPointerException when length is read.
        for (int i = 0; i < addedBytes.length; i++) {
            byte addedByte = addedBytes[i];
            this.byteArray.add(new Byte(addedByte));
        }
    }

    /**
     * Recodes UTF-8 encoded text to a byte array depending on the actual selected char set.
     * This Method calls the correct method depending on the current char set.
     *
     * @param text UTF-8 encoded text
     * @return Recoded bytes
     */

    private byte[] getByteArrayFromText(String text) {
        // Returned unchanged when the active char set has no mapping, so callers get zero bytes
        // rather than null.
        byte recodedByteArray[] = new byte[0];

        if (this.aktiveCharSet == PC437_USA_STANDARD_EUROPE)
            recodedByteArray = this.getByteArrayFromUTF8TextToPC437(text);

        return recodedByteArray;
    }

    /**
     * Method to map UTF-8 encoded text to PC-437-ANSI (char-set 0)
     *
     * @param   text    UTF-8 encoded text
     * @return  PC-437-ANSI encoded bytes
     */

    private byte[] getByteArrayFromUTF8TextToPC437(String text) {
        // One slot per UTF-16 char of the input, so the result always has text.length() bytes
        // whether or not each char was matched.
        byte[] textBytes = new byte[text.length()];

        // Write index into textBytes; it runs separately from i because only matched chars take a
        // slot.
        int j = 0;

        // Example: for "Ab" the loop runs i = 0 and i = 1, taking "A" and then "b".
        for (int i = 0; i < text.length(); i++) {
            // At the last index substring(i) already yields just the final char; for every earlier
            // index the next line narrows textChar to the single char at i.
            String textChar = text.substring(i);

            if (i < textBytes.length - 1)
                textChar = text.substring(i, i + 1);
            // Reset for each char; once a comparison sets it, every later test in the chain is
            // skipped, so a char gets at most one byte.
            boolean replaceFlag = false;

            // Printable characters from space to tilde map to their own ASCII code values, 0x20 to
            // 0x7e, in the same order as the chain below.
            if (!replaceFlag && (textChar.equals(" "))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x20;
            }

            if (!replaceFlag && (textChar.equals("!"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x21;
            }

            if (!replaceFlag && (textChar.equals("\""))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x22;
            }

            if (!replaceFlag && (textChar.equals("#"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x23;
            }

            if (!replaceFlag && (textChar.equals("$"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x24;
            }

            if (!replaceFlag && (textChar.equals("%"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x25;
            }

            if (!replaceFlag && (textChar.equals("&"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x26;
            }

            if (!replaceFlag && (textChar.equals("'"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x27;
            }

            if (!replaceFlag && (textChar.equals("("))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x28;
            }

            if (!replaceFlag && (textChar.equals(")"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x29;
            }

            if (!replaceFlag && (textChar.equals("*"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x2a;
            }

            if (!replaceFlag && (textChar.equals("+"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x2b;
            }

            if (!replaceFlag && (textChar.equals(","))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x2c;
            }

            if (!replaceFlag && (textChar.equals("-"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x2d;
            }

            if (!replaceFlag && (textChar.equals("."))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x2e;
            }

            if (!replaceFlag && (textChar.equals("/"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x2f;
            }

            if (!replaceFlag && (textChar.equals("0"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x30;
            }

            if (!replaceFlag && (textChar.equals("1"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x31;
            }

            if (!replaceFlag && (textChar.equals("2"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x32;
            }

            if (!replaceFlag && (textChar.equals("3"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x33;
            }

            if (!replaceFlag && (textChar.equals("4"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x34;
            }

            if (!replaceFlag && (textChar.equals("5"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x35;
            }

            if (!replaceFlag && (textChar.equals("6"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x36;
            }

            if (!replaceFlag && (textChar.equals("7"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x37;
            }

            if (!replaceFlag && (textChar.equals("8"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x38;
            }

            if (!replaceFlag && (textChar.equals("9"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x39;
            }

            if (!replaceFlag && (textChar.equals(":"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x3a;
            }

            if (!replaceFlag && (textChar.equals(";"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x3b;
            }

            if (!replaceFlag && (textChar.equals("<"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x3c;
            }

            if (!replaceFlag && (textChar.equals("="))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x3d;
            }

            if (!replaceFlag && (textChar.equals(">"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x3e;
            }

            if (!replaceFlag && (textChar.equals("?"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x3f;
            }

            if (!replaceFlag && (textChar.equals("@"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x40;
            }

            if (!replaceFlag && (textChar.equals("A"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x41;
            }

            if (!replaceFlag && (textChar.equals("B"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x42;
            }

            if (!replaceFlag && (textChar.equals("C"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x43;
            }

            if (!replaceFlag && (textChar.equals("D"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x44;
            }

            if (!replaceFlag && (textChar.equals("E"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x45;
            }

            if (!replaceFlag && (textChar.equals("F"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x46;
            }

            if (!replaceFlag && (textChar.equals("G"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x47;
            }

            if (!replaceFlag && (textChar.equals("H"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x48;
            }

            if (!replaceFlag && (textChar.equals("I"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x49;
            }

            if (!replaceFlag && (textChar.equals("J"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x4a;
            }

            if (!replaceFlag && (textChar.equals("K"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x4b;
            }

            if (!replaceFlag && (textChar.equals("L"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x4c;
            }

            if (!replaceFlag && (textChar.equals("M"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x4d;
            }

            if (!replaceFlag && (textChar.equals("N"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x4e;
            }

            if (!replaceFlag && (textChar.equals("O"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x4f;
            }

            if (!replaceFlag && (textChar.equals("P"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x50;
            }

            if (!replaceFlag && (textChar.equals("Q"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x51;
            }

            if (!replaceFlag && (textChar.equals("R"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x52;
            }

            if (!replaceFlag && (textChar.equals("S"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x53;
            }

            if (!replaceFlag && (textChar.equals("T"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x54;
            }

            if (!replaceFlag && (textChar.equals("U"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x55;
            }

            if (!replaceFlag && (textChar.equals("V"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x56;
            }

            if (!replaceFlag && (textChar.equals("W"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x57;
            }

            if (!replaceFlag && (textChar.equals("X"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x58;
            }

            if (!replaceFlag && (textChar.equals("Y"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x59;
            }

            if (!replaceFlag && (textChar.equals("Z"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x5a;
            }

            if (!replaceFlag && (textChar.equals("["))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x5b;
            }

            if (!replaceFlag && (textChar.equals("\\"))) {
                replaceFlag = true;
                // The Java literal "\\" is a single backslash, so this compares against one char
                // like the tests around it.
                textBytes[j] = (byte) 0x5c;
            }

            if (!replaceFlag && (textChar.equals("]"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x5d;
            }

            if (!replaceFlag && (textChar.equals("^"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x5e;
            }

            if (!replaceFlag && (textChar.equals("_"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x5f;
            }

            if (!replaceFlag && (textChar.equals("`"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x60;
            }

            if (!replaceFlag && (textChar.equals("a"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x61;
            }

            if (!replaceFlag && (textChar.equals("b"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x62;
            }

            if (!replaceFlag && (textChar.equals("c"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x63;
            }

            if (!replaceFlag && (textChar.equals("d"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x64;
            }

            if (!replaceFlag && (textChar.equals("e"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x65;
            }

            if (!replaceFlag && (textChar.equals("f"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x66;
            }

            if (!replaceFlag && (textChar.equals("g"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x67;
            }

            if (!replaceFlag && (textChar.equals("h"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x68;
            }

            if (!replaceFlag && (textChar.equals("i"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x69;
            }

            if (!replaceFlag && (textChar.equals("j"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x6a;
            }

            if (!replaceFlag && (textChar.equals("k"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x6b;
            }

            if (!replaceFlag && (textChar.equals("l"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x6c;
            }

            if (!replaceFlag && (textChar.equals("m"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x6d;
            }

            if (!replaceFlag && (textChar.equals("n"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x6e;
            }

            if (!replaceFlag && (textChar.equals("o"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x6f;
            }

            if (!replaceFlag && (textChar.equals("p"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x70;
            }

            if (!replaceFlag && (textChar.equals("q"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x71;
            }

            if (!replaceFlag && (textChar.equals("r"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x72;
            }

            if (!replaceFlag && (textChar.equals("s"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x73;
            }

            if (!replaceFlag && (textChar.equals("t"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x74;
            }

            if (!replaceFlag && (textChar.equals("u"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x75;
            }

            if (!replaceFlag && (textChar.equals("v"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x76;
            }

            if (!replaceFlag && (textChar.equals("w"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x77;
            }

            if (!replaceFlag && (textChar.equals("x"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x78;
            }

            if (!replaceFlag && (textChar.equals("y"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x79;
            }

            if (!replaceFlag && (textChar.equals("z"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x7a;
            }

            if (!replaceFlag && (textChar.equals("{"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x7b;
            }

            if (!replaceFlag && (textChar.equals("|"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x7c;
            }

            if (!replaceFlag && (textChar.equals("}"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x7d;
            }

            if (!replaceFlag && (textChar.equals("~"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x7e;
            }

            // Separate the special chars (utf-8 needs 2 bytes)

            if (!replaceFlag && (textChar.equals("\u00c3\u201e"))) {
                // Each match in this group writes one byte above 0x7f in place of the compared
                // string, again using a single slot at j.
                replaceFlag = true;
                textBytes[j] = (byte) 0x8e;
            }

            if (!replaceFlag && (textChar.equals("\u00c3\u00a4"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x84;
            }

            if (!replaceFlag && (textChar.equals("\u00c3\u2013"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x99;
            }

            if (!replaceFlag && (textChar.equals("\u00c3\u00b6"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x94;
            }

            if (!replaceFlag && (textChar.equals("\u00c3\u0153"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x9a;
            }

            if (!replaceFlag && (textChar.equals("\u00c3\u00bc"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x81;
            }

            if (!replaceFlag && (textChar.equals("\u00c3\u0178"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0xe1;
            }

            if (!replaceFlag && (textChar.equals("\u00e2\u201a\u00ac"))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0xee;
            }

            // Compared against the platform line separator read at run time; a match writes 0x0a,
            // the line feed code.
            if (!replaceFlag && (textChar.equals(System.getProperty("line.separator")))) {
                replaceFlag = true;
                textBytes[j] = (byte) 0x0a;
            }

            // j moves on only after a match, so an unmatched char takes no slot and the next match
            // writes into the same place. Example: "A\tB" gives 0x41 at index 0, the tab leaves j
            // at 1, and B writes 0x42 at index 1, so j ends at 2.
            if (replaceFlag)
                j++;
        }
        // The whole array is returned, so every unmatched char leaves one zero byte at the end;
        // "A\tB" returns {0x41, 0x42, 0x00}.
        return textBytes;
    }

    /**
     * Returns a byte-array with the bytes added to this instance.
     *
     * @return Byte-array with content
     */

    public byte[] getBytes() {
        // Convert arraylist to byte-array

        byte[] bytesArray = new byte[this.byteArray.size()];

        // Each call builds a new array from the current list and leaves the list untouched, so
        // repeated calls return the same content until more bytes are added.
        for (int i = 0; i < this.byteArray.size(); i++) {
            Byte convertedByte = this.byteArray.get(i);
            bytesArray[i] = convertedByte.byteValue();
        }

        return bytesArray;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show up in later getBytes
     * results.
     */
    public ArrayList<Byte> getByteArray() {
        return byteArray;
    }

    public void setByteArray(ArrayList<Byte> byteArray) {
        // After this call every add and print method appends to the given list; a null list makes
        // them throw a NullPointerException.
        this.byteArray = byteArray;
    }
}
