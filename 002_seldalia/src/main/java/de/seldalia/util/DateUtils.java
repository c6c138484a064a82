package de.seldalia.util;

import de.calriren.config.Constants;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 
 * the DateUtils class provides some functions to handling with java dates,
 * and calendar objects. 
 *
 */
public class DateUtils {
	
	private final static String LOG_TAG = "DateUtils";
	private static final boolean PRINT_LOG = false;
	
	
	/**
	 * converts a date obj to a string value using the
	 * given date format pattern
	 * 
	 * @param date
	 * @param format
	 * @return
	 */
	public static String getFormatedString(Date date,String format) {
		
        // Null, empty or blank input yields "" rather than throwing.
        if(date==null || format==null || format.trim().equals("")){
        	return "";
        }
		
		Calendar cal = Calendar.getInstance();
		TimeZone timeZone = cal.getTimeZone();
		long dateTimeMillis = date.getTime();
		// Subtracts the default zone's offset, which undoes the shift added by getNowTimeStamp so
		// the output shows local wall time. In UTC+2, 7,200,000 ms are removed.
		dateTimeMillis =  dateTimeMillis - timeZone.getOffset(dateTimeMillis);	
		Date newDate = new Date(dateTimeMillis);
             
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(newDate);
    }	
	
	/**
	 * creates a date obj.
	 * @param day
	 * @param month
	 * @param year
	 * @return
	 */
	public static Date createDate(int day, int month, int year,int hour, int minute, int second) {
	   GregorianCalendar gregCalender = new GregorianCalendar();
	   // clear() resets every field, milliseconds included, so only the given values count.
	   gregCalender.clear();
	   // The month argument is 1-based, but Calendar months are 0-based, so 12 becomes 11.
	   month--;
	   gregCalender.set(year, month, day, hour, minute, second);
	   return gregCalender.getTime(); 
	}
	
	public static long getNowTimeStamp(){		
		    Calendar cal = Calendar.getInstance();
		    TimeZone timeZone = cal.getTimeZone();		    
			final Calendar cals = Calendar.getInstance(TimeZone.getDefault());		    
		    long nowMilliseconds = cals.getTime().getTime();
		    // Adds the zone offset, so the result is local wall time counted as if it were UTC,
		    // not plain epoch millis. In UTC+1 it is 3,600,000 ms ahead.
		    nowMilliseconds =  nowMilliseconds + timeZone.getOffset(nowMilliseconds);		    
		    return nowMilliseconds;
	}
	
	public static Date getNowDate(){
		return new Date(getNowTimeStamp());
	}
	
	public static Date getDateFromTimeStamp(long timeStamp){	
		     Calendar cal = Calendar.getInstance();
		     TimeZone timeZone = cal.getTimeZone();		     
		     long nowMilliseconds = timeStamp;
		     // Reverses the shift that getNowTimeStamp applies.
		     nowMilliseconds =  nowMilliseconds - timeZone.getOffset(nowMilliseconds);		     
		     return new Date(nowMilliseconds);
	}
	
	/**
	 * prüft ob der Test Periode noch abgelaufen ist.
	 * @return
	 */
	public static boolean isTrialPeriod(){
		long time = getNowTimeStamp();
		File file = new File(Constants.BASE_DIR_PATH);
		if(file==null) return false;
		// lastModified returns 0 when the directory is missing or unreadable, which skips the
		// check and counts as still in trial.
		long firstStartLong = file.lastModified();
		if(firstStartLong>0){
			final long divSecunden = (time - firstStartLong)/1000;
			// Trial length in seconds. 30 days give 30*86,400 = 2,592,000.
			final long trialDurationSecunden = Constants.TRIAL_DAYS_PERIODE*24*60*60;
			if(divSecunden>trialDurationSecunden){
				return false;
			}
		}
		return true;
	}

}
