package de.seldalia.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ParserUtils {
	
	@SuppressWarnings("unused")
	private final static String LOG_TAG = "ParserUtils";
	@SuppressWarnings("unused")
	private static final boolean PRINT_LOG = false;
	
	/**
	 * parses a float, a comma is accepted as decimal separator. returns 0 on error.
	 * @param stringValue
	 * @return
	 */
	public static float getFloatFromString(String stringValue){
		// Null input throws inside the try, so the result is 0.
		float floatValue = 0;	
		try {
			// Every comma becomes a dot, so "1,5" gives 1.5. "1.000,5" becomes "1.000.5", fails,
			// and returns 0.
			stringValue = stringValue.replace(",", ".");
			floatValue = Float.parseFloat(stringValue);
		} catch (Exception e) {
			//Noting do
		}
		return floatValue;
	}
	
	/**
	 * checks if the string is a float, a comma is accepted as decimal separator.
	 * @param stringValue
	 * @return
	 */
	public static boolean isFloatString(String stringValue){
		boolean floatValueFlag = false;	
		try {
			stringValue = stringValue.replace(",", ".");
			Float.parseFloat(stringValue);
			floatValueFlag = true;
		} catch (Exception e) {
			//Noting do
		}
		return floatValueFlag;
	}
	
	/**
	 * parses a long. returns 0 on error.
	 * @param stringValue
	 * @return
	 */
	public static long getLongFromString(String stringValue){
		long longValue = 0;	
		try {
			longValue = Long.parseLong(stringValue);
		} catch (Exception e) {
			//Noting do
		}
		return longValue;
	}
	
	/**
	 * parses an int. returns 0 on error.
	 * @param stringValue
	 * @return
	 */
	public static int getIntFromString(String stringValue){
		int intValue = 0;	
		try {
			intValue = Integer.parseInt(stringValue);
		} catch (Exception e) {
			//Noting do
		}
		return intValue;
	}
	
	/**
	 * parses an int and casts it to a byte. returns 0 on error.
	 * @param stringValue
	 * @return
	 */
	public static byte getByteFromString(String stringValue){
		byte byteValue = 0;	
		try {
			// The cast keeps the low 8 bits, so 200 becomes -56 and 256 becomes 0.
			byteValue = (byte)Integer.parseInt(stringValue);
		} catch (Exception e) {
			//Noting do
		}
		return byteValue;
	}
	
	/**
	 * parses a boolean. returns false on error.
	 * @param stringValue
	 * @return
	 */
	public static boolean getBooleanFromString(String stringValue){
		boolean booleanValue = false;	
		try {
			// parseBoolean does not throw. It returns true only for "true" in any case, and false
			// for null.
			booleanValue = Boolean.parseBoolean(stringValue);
		} catch (Exception e) {
			//Noting do
		}
		return booleanValue;
	}
	
	/**
	 * checks if the string is an int.
	 * @param stringValue
	 * @return
	 */
	public static boolean isIntString(String stringValue){
		boolean intValueFlag = false;	
		try {
			// After the comma replacement "1,5" becomes "1.5", which parseInt rejects, so the
			// result is false.
			stringValue = stringValue.replace(",", ".");
			Integer.parseInt(stringValue);
			intValueFlag = true;
		} catch (Exception e) {
			//Noting do
		}
		return intValueFlag;
	}
	
	/**
	 * rounds the value to the given scale (half even)
	 * @param value
	 * @param scale
	 * @return
	 */
	public static float roundFloat(float value, int scale) {
        // new BigDecimal uses the exact binary value. 2.675f is slightly below 2.675, so it rounds
        // to 2.67 at scale 2.
        BigDecimal bd = new BigDecimal(value).setScale(scale, RoundingMode.HALF_EVEN);
        return bd.floatValue();
    }
	
	/**
	 * rounds the value to the given scale (half even)
	 * @param value
	 * @param scale
	 * @return
	 */
	public static double roundDouble(double value, int scale) {
        BigDecimal bd = new BigDecimal(value).setScale(scale, RoundingMode.HALF_EVEN);
        return bd.doubleValue();
    }
	
	/**
	 * parses the date string with the given format. returns null on error.
	 * @param dateString
	 * @param format
	 * @return
	 */
	public static Calendar parseDateFromString(String dateString,String format) {
		Calendar calenderDate = new GregorianCalendar();
		try {			
			// SimpleDateFormat is lenient by default, so day 32 rolls into the next month. parse
			// also ignores trailing text after a match.
			final Date date = new SimpleDateFormat(format).parse(dateString);
			calenderDate.setTime(date);
		} catch (Exception e) {
			// On failure the caller gets null, not the current date.
			calenderDate = null;
		}
		return calenderDate;
	}

}
