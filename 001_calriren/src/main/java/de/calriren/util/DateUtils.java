/*
 * Date helpers built around the default time zone. getNowTimeStamp moves the current UTC
 * millisecond count forward by the zone offset, so the value reads as local wall-clock time.
 * getDateFromTimeStamp and getFormatedString subtract the same offset before building a Date.
 * isTrialPeriod compares that shifted "now" with the last-modified time of the base directory.
 */
package de.calriren.util;

import de.calriren.config.Config;
import de.calriren.config.Constants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateUtils {

	final static private String LOG_TAG = "DateUtils";
	final static private boolean PRINT_LOG = false;
	
	public static String getDayString(Date date){
		SimpleDateFormat sdf = new SimpleDateFormat(Config.DATE_FORMAT);
		return sdf.format(date);
	}
	
	public static String getDayTimeString(Date date){
		// " SSS" appends milliseconds after the configured database date-time pattern.
		SimpleDateFormat sdf = new SimpleDateFormat(Config.DB_DATETIME_FORMAT + " SSS");
		return sdf.format(date);
	}
	
	public static String getFormatedString(Date date, String format){
		Calendar cal = Calendar.getInstance();
		TimeZone timeZone = cal.getTimeZone();
		
		long dateTimeMillis = date.getTime();
		// For a zone currently one hour ahead of UTC, this subtracts 3,600,000 ms, undoing the
		// shift that getNowTimeStamp adds.
		dateTimeMillis -= (long)timeZone.getOffset(dateTimeMillis);
		Date newDate = new Date(dateTimeMillis);
		
		if(date != null && format != null && ! format.trim().equals("")){
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			return sdf.format(newDate);
		}
		return "";
	}
	
	public static Date createDate(int day, int month, int year, int hour, int minute, int second){
		GregorianCalendar gregCalender = new GregorianCalendar();
		// clear() resets every field, milliseconds included, so equal arguments always produce
		// equal Dates.
		gregCalender.clear();
    	// Calendar months are zero-based, so month 1 becomes 0.
    	month = month - 1;
    	gregCalender.set(year, month, day, hour, minute, second);
    	
		return gregCalender.getTime();
	}
	
	public static long getNowTimeStamp(){
		Calendar cal = Calendar.getInstance();
		TimeZone timeZone = cal.getTimeZone();
		Date cals = Calendar.getInstance(TimeZone.getDefault()).getTime();
		
		long nowMilliseconds = cals.getTime();
		// The offset is taken at the current instant, so any daylight saving time in force then is
		// included.
		nowMilliseconds += (long)timeZone.getOffset(nowMilliseconds);
		
		return nowMilliseconds;
	}
	
	public static Date getNowDate(){
		return new Date(getNowTimeStamp());
	}
	
	public static long getTimeZoneOffset(){
		Calendar cal = Calendar.getInstance();
		TimeZone timeZone = cal.getTimeZone();
		Date cals = Calendar.getInstance(TimeZone.getDefault()).getTime();
		
		long nowMilliseconds = cals.getTime();
		
		// Milliseconds, for example 3,600,000 for a zone currently one hour ahead of UTC.
		return timeZone.getOffset(nowMilliseconds);
	}
	
	public static Date getDateFromTimeStamp (long timeStamp){
		Calendar cal = Calendar.getInstance();
		TimeZone timeZone = cal.getTimeZone();
		
		long nowMilliseconds = timeStamp;
		nowMilliseconds -= (long)timeZone.getOffset(nowMilliseconds);
		
		return new Date (nowMilliseconds);
	}
	
	public static boolean isTrialPeriod(){
		long time = DateUtils.getNowTimeStamp(); 
		long firstStartLong = 0;
		
		File file = new File(Constants.BASE_DIR_PATH);
		if(file == null){
			return false;
		}
		// lastModified returns 0 when the path does not exist or cannot be read, and then the
		// method returns true.
		firstStartLong = file.lastModified();

		if(firstStartLong > 0){
			
			// Example: with a 30-day period the limit is 30 × 86,400 = 2,592,000 seconds, and only
			// an elapsed time strictly greater than that returns false.
			long divSecunden = (time - firstStartLong) / 1000;
			long trialDurationSecunden = Constants.TRIAL_DAYS_PERIODE * 24 * 60 * 60;
			if(divSecunden > trialDurationSecunden){
				return false;
			}
		}
		
		return true;
	}
	
}
