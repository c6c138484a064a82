package de.calriren.util;

import de.calriren.config.Constants;
import de.calriren.dialogs.MessageDialog;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * String helpers. Most of them map null input to an empty string.
 */
public class StringsUtil {
	
	private static final String LOG_TAG = "StringsUtil";
	private static final boolean PRINT_LOG = false;
	
	/**
	 * ersetzt die Umlaute und ß durch ae, oe, ue, ss
	 */
	public static String replaceUmlauts(String str) {
		if(str == null) return "";
		str = str.replace("ä", "ae");
		str = str.replace("Ä", "Ae");
		str = str.replace("ö", "oe");
		str = str.replace("Ö", "Oe");
		str = str.replace("ü", "ue");
		str = str.replace("Ü", "Ue");
		str = str.replace("ß", "ss");

		str = str.replace("&auml;", "ae");
		str = str.replace("&Auml;", "Ae");
		str = str.replace("&ouml;", "oe");
		str = str.replace("&Ouml;", "Oe");		
		str = str.replace("&uuml;", "ue");
		str = str.replace("&Uuml;", "Ue");
		str = str.replace("&szlig;", "ss");

		return str;
	}
	/**
	 * ersetzt HTML-Entities und falsch kodierte Umlaute durch die Umlaute, ausserdem falsch kodiertes € und
	 * den Zeilenende-Platzhalter durch den Zeilenumbruch
	 */
	public static String replaceSpicialChars(String str){
		if(str == null) return "";
		str = str.replace("&auml;", "ä");
		str = str.replace("&Auml;", "Ä");
		str = str.replace("&ouml;", "ö");
		str = str.replace("&Ouml;", "Ö");		
		str = str.replace("&uuml;", "ü");
		str = str.replace("&Uuml;", "Ü");
		str = str.replace("&szlig;", "ß");

		str = str.replace("Ã¤", "ä");
		str = str.replace("Ã„", "Ä");
		str = str.replace("Ã¶", "ö");
		str = str.replace("Ã–", "Ö");		
		str = str.replace("Ã¼", "ü");
		str = str.replace("Ãœ", "Ü");
		str = str.replace("ÃŸ", "ß");

		str = str.replace("â‚¬", "€");
		
		// Turns the template line-end marker into the platform line separator.
		str = str.replace(Constants.TEMPLATE_LINE_END, System.getProperty("line.separator"));
		
		return str;	
	}

	public static String setSpicialChars(String str){
		if(str == null) return "";
		
		return str;	
	}
	
	public static String setXMLSpicialChars(String str){
		
		str = str.replace("&", "%amp;");
		str = str.replace(Constants.TEMPLATE_LINE_END, System.getProperty("line.separator"));
		
		return str;	
	}
	
	
	/**
	 * sucht in dem String array den index von searchString
	 * @param array	Array mit strings in denen gesucht werden soll
	 * @param searchString	Suchstring
	 * @return index von dem gefunden String im String Array oder NO_FIND_INDEX wenn nicht gefunden wurde
	 */
	public static int getIndexOfString(String [] array,String searchString){
		int index = Constants.NO_FIND_INDEX;
		if(searchString == null || array == null){
			return index;
		}
		
		// Both the search string and each element are trimmed before comparing. The first match
		// wins, and elements must be non-null.
		searchString = searchString.trim();
		for(int i=0;i<array.length;i++){
			if(array[i].trim().equals(searchString)){
				index = i;
				break;
			}
		}
		
		return index;
	}
	
	public static String getCopyString(String value,int count){
		if(value == null){
			return null;
		}
		String copyString = "";
		// A count of 0 or less gives an empty string.
		for(int i=count;i>0;i--){
			copyString += value;
		}
		return copyString;
	}
	
	
	public static String cutString(String str,int stringLength){
		if(str == null)return ""; 
		// Trims, then cuts or pads with spaces to exactly stringLength: " ab " with 4 gives "ab
		// ".
		str = str.trim();
		if(str.length() > stringLength ){
			str = str.substring(0, stringLength);
		}else if(str.length() < stringLength){
			str = str + getCopyString(" ", (stringLength - str.length()));
		}
		return str;
	}
	
	public static String formatString(String format,Object...strings){
		String text="";
		try{
			// A malformed format or mismatched arguments give "" instead of an exception.
			text = String.format(format, strings);
		}catch (Exception e) {
		}
		return text;
	}
	
	
	
	public static void showAlertMessage(String message){
		// Closes after 3 seconds by default.
		showAlertMessage(message,3);
	}
	
	public static void showAlertMessage(String message,int seconds){
		final MessageDialog newFragment = new MessageDialog(message);
		if(seconds > 0){
			// The close runs on a separate scheduler thread. With seconds <= 0 the dialog stays
			// until closed some other way.
			ScheduledExecutorService sch = Executors.newSingleThreadScheduledExecutor();
			sch.schedule(new Runnable() {
				public void run() {
					newFragment.setVisible(false);
					newFragment.dispose();
				}
			}, seconds, TimeUnit.SECONDS);
		}
		// The timer is scheduled first, so it runs even if showing the dialog blocks.
		newFragment.setVisible(true);
	}
	
public static String convertStringToHex(String str){

		// display in HEX

		char[] chars = str.toCharArray();

		StringBuffer hex = new StringBuffer();
		for(int i = 0; i < chars.length; i++)
		{
			// No zero padding: "Hi" gives "4869", but '\n' gives just "a". Chars above 0xFF give
			// 3-4 digits. So the output cannot always be read back by convertHexToString.
			hex.append(Integer.toHexString((int)chars[i]));
		}
		
		return hex.toString();

	}
	
	/**
	 * Converts a hexadecimal string to readable string.
	 * 
	 * @param hex
	 *            The string containing hex characters
	 * @return The string containing the text characters
	 */
	public static String convertHexToString(String hex) {

		StringBuilder sb = new StringBuilder();
		StringBuilder temp = new StringBuilder();

		// 49204c6f7665204a617661 split into two characters 49, 20, 4c...
		for (int i = 0; i < hex.length() - 1; i += 2) {

			// grab the hex in pairs
			String output = hex.substring(i, (i + 2));
			// convert hex to decimal
			int decimal = Integer.parseInt(output, 16);
			// convert the decimal to character
			sb.append((char) decimal);

			temp.append(decimal);
		}

		return sb.toString();
	}

}
