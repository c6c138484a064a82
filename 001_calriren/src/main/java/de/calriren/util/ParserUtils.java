/*
 * Converts text to numbers, booleans and dates. The parsing and checking methods catch any
 * exception, including a NullPointerException on null input, and return a default of 0, false or
 * null instead of failing. Float parsing and checking accept a comma as the decimal separator by
 * swapping it for a dot. Two rounding helpers go through BigDecimal, and a date parser fills a
 * Calendar from a SimpleDateFormat pattern; all methods are static and share no state.
 */
package de.calriren.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class ParserUtils {
	
	private static final String LOG_TAG = "ParserUtils";
	private static final boolean PRINT_LOG = false;


	/**
	 * parst Floatzahlen und akzeptiert auch Kommastellen
	 */
	public static float getFloatFromString(String stringValue) {
		float floatValue = 0;
		try{

			// Every comma becomes a dot, so "1,5" parses as 1.5; null or unparsable input keeps
			// the 0 default, which callers cannot tell from a real zero.
			stringValue = stringValue.replace(",", ".");

			floatValue = Float.parseFloat(stringValue);
		}catch(Exception e){
		}
		return floatValue;
	}
	
	
	
	/**
	 * prueft, ob der String eine Floatzahl ist, akzeptiert auch Kommastellen
	 */
	public static boolean isFloatString(String stringValue) {
		boolean floatValueFlag = false;
		try{

			stringValue = stringValue.replace(",", ".");

			// Float.parseFloat also accepts forms such as "NaN", "Infinity", "1e3" and a trailing
			// f or d, so these count as float strings here.
			Float.parseFloat(stringValue);
			floatValueFlag = true;
		}catch(Exception e){
		}
		return floatValueFlag;
	}

	
	/**
	 * parst Ganzzahlen
	 */
	public static long  getLongFromString (String stringValue){
		long longValue = 0;

		try{
			longValue = Long.parseLong(stringValue);
		}catch(Exception e){
		}
		return longValue;
	}

	
	/**
	 * parst Ganzzahlen
	 */
	public static int  getIntFromString (String stringValue){
		int intValue = 0;

		try{
			intValue = Integer.parseInt(stringValue);
		}catch(Exception e){
		}
		return intValue;
	}
	
	
	/**
	 * parst Ganzzahlen
	 */
	public static byte getByteFromString (String stringValue){
		byte byteValue = 0;

		try{
			// The int is narrowed to a byte, so out-of-range values wrap: "200" gives -56.
			byteValue =(byte) Integer.parseInt(stringValue);
		}catch(Exception e){
		}
		return byteValue;
	}
	
	
	
	/**
	 * parst Boolean 
	 */
	public static boolean getBooleanFromString (String stringValue){
		boolean booleanValue = false;

		try{
			booleanValue = Boolean.parseBoolean(stringValue);
		}catch(Exception e){
		}
		return booleanValue;
	}
	
	
	
	public static boolean isIntString(String stringValue){

		boolean intValueFlag = false;

		try{

			// The comma swap turns "1,5" into "1.5", which parseInt rejects, so decimal text still
			// yields false.
			stringValue = stringValue.replace(",", ".");

			Integer.parseInt(stringValue);
			intValueFlag = true;
		}catch(Exception e){
		}
		return intValueFlag;
	}
	
	
	
	public static float roundFloat(float f,int n){
		// new BigDecimal(f) keeps the exact binary value, and HALF_EVEN rounds ties to the even
		// digit, so 0.125 with n = 2 gives 0.12.
		BigDecimal bd = new BigDecimal(f);
		bd = bd.setScale(n, RoundingMode.HALF_EVEN);
		return bd.floatValue();
	}
	
	
	public static double roundDouble(double d,int n){
		BigDecimal bd = new BigDecimal(d);
		bd = bd.setScale(n, RoundingMode.HALF_EVEN);
		return bd.doubleValue();
	}
	
	
	public static Calendar parseDateFromString(String dateString,String format){
		Calendar calenderDate = new GregorianCalendar();
		try{
            
			// SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
			// over instead of failing; null inputs or text that does not match return null rather
			// than a Calendar.
			Date date=new SimpleDateFormat(format).parse(dateString);  
			calenderDate.setTime(date);
			
			
		}catch(Exception e){
			calenderDate = null;
		}
		return  calenderDate;
	}	
}
