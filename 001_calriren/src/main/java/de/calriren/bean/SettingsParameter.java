/*
 * Wraps one named setting whose value is kept as a string and converted on each call into int,
 * byte, float, boolean, string-array or byte-array form. ParserUtils does the numeric conversions.
 */
package de.calriren.bean;

import de.calriren.util.ParserUtils;

import java.io.Serializable;

public class SettingsParameter implements Serializable {

	private static final long serialVersionUID 	= 25L;
	
	private static final String LOG_TAG 		= "SettingsParameter";
	private static final boolean PRINT_LOG 		= false;
	
	private String settingsName;
	private String settingsValue;
	
	/**
	 * Both fields start as empty strings rather than null, so the conversion methods always have a
	 * string to work on.
	 */
	public SettingsParameter (){
		settingsName = "";
		settingsValue = "";
	}
	
	public SettingsParameter (String settingsName, String settingsValue){
		this.settingsName = settingsName;
		this.settingsValue = settingsValue;
	}

	public String getSettingsName() {
		return settingsName;
	}
	public void setSettingsName(String settingsName) {
		this.settingsName = settingsName;
	}
	
	public String getSettingsValue() {
		return settingsValue;
	}
	public int getSettingsIntValue() {
		return ParserUtils.getIntFromString(settingsValue);
	}
	public byte getSettingsByteValue() {
		return ParserUtils.getByteFromString(settingsValue);
	}
	/**
	 * The separator goes to String.split, so it is read as a regular expression (a pipe must be
	 * escaped), and trailing empty pieces are dropped.
	 */
	public String[] getSettingsStringArrayValues(String spitter) {
		
		String[] valuesStringArray = settingsValue.split(spitter);
		
		return valuesStringArray;
	}
	/**
	 * Splits, trims and parses each piece. A piece whose parse throws is skipped, and its slot
	 * keeps the array default 0, so the result still has one entry per piece.
	 */
	public byte[] getSettingsByteArrayValues(String spitter) {
		
		String[] valuesStringArray = getSettingsStringArrayValues(spitter);
		
		byte[] byteValuesArray = new byte[valuesStringArray.length];
		
		for (int i = 0; i < valuesStringArray.length; i++) {
			
			try {
				
				if (valuesStringArray[i] != null)
					valuesStringArray[i] = valuesStringArray[i].trim();
					
				byteValuesArray[i] = ParserUtils.getByteFromString(valuesStringArray[i]);
			} catch (Exception e) {
				
			}
		}
		
		return byteValuesArray;
	}
	public float getSettingsFloatValue() {
		return ParserUtils.getFloatFromString(settingsValue);
	}
	/**
	 * Only the text true, in any case and with surrounding spaces, gives true; null, "1" or "yes"
	 * give false.
	 */
	public boolean getSettingsBooleanValue() {

		if (settingsValue != null && settingsValue.trim().toLowerCase().equals("true"))
			return true;
		
		return false;
	}
	public void setSettingsValue(String settingsValue) {
		this.settingsValue = settingsValue;
	}
	
	public String toString(){
		return "SettingsParameter [settingsName=" + settingsName + ", settingsValue=" + settingsValue + "]";
	}
}
