package de.calriren.modul;

import de.calriren.bean.SettingsParameter;
import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.rest.bean.SettingsParameterWrapper;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTInteraktionModul;
import de.calriren.rest.modul.RESTModul;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static helpers over the settings parameters. Lookups read the list from
 * getAllSettingsParameters, which can trigger REST requests when the in-memory list is empty.
 */
public class SettingsParameterModul
{

	private static final String  LOG_TAG = SettingsParameterModul.class.getSimpleName();
	
	private static final boolean PRINT_LOG = false;


	/**
	 * @return
	 *			Anzahl aller Einstellungsparameter, 0 falls keine Liste vorhanden ist
	 */
	public static int getSettingsParametersItemsCount()
	{
		// When the cached list is empty, this call performs the full REST load just to count.
		ArrayList<SettingsParameter> allSettingsParameterList = getAllSettingsParameters();	
		
		if(allSettingsParameterList == null)
		{
			return 0;
		}
		else
		{
			return allSettingsParameterList.size();
		}
	}
	
	/**
	 * Methode holt, einer Einstellungen, die unter dem Parameternamen, gesondert speichert wurde
	 * 
	 * 
	 * @param settingsParameterName
	 * 				Parametername
	 * @return
	 *				Wert im String Format
	 */
	public static String getSettingsParameterValueByName(String settingsParameterName)
	{
		// Returns "" both for a missing parameter and for an empty stored value; use
		// isSettingsParameterByName to tell them apart.
		SettingsParameter settings = SettingsParameterModul.getSettingsParameterByName(settingsParameterName);
	
		if(settings == null)
		{
			return "";
		}
		else
		{
			return settings.getSettingsValue();
		}
		
	}
	
	/**
	 * Methode holt, einer Einstellungen, die unter dem Parameternamen, gesondert speichert wurde
	 *  
	 * Methode benötigt Float Wert z.B: zum Abrufung so genannte Standardsteuerwert, wie z.B: PRODUCT_TAX_DEFAULT_VALUE
	 * 
	 * 
	 * @param settingsParameterName
	 * 						Parametername
	 * @return
	 *				Wert im Float Format
	 */
	public static float getSettingsParameterFloatValueByName(String settingsParameterName)
	{
		// A missing parameter yields Float.MIN_VALUE, the smallest positive float, not a negative
		// number. isDefaultTaxInConfigSetted tests for exactly this value, so a stored value equal
		// to it reads as missing.
		SettingsParameter settings = SettingsParameterModul.getSettingsParameterByName(settingsParameterName);
		
		if(settings == null)
		{
			//TODO
			//error beahndlung
			return Float.MIN_VALUE;
		}
		else
		{
			return settings.getSettingsFloatValue();
		}
	}
	
	/**
	 * Methode holt, einer Einstellungen, die unter dem Parameternamen, gesondert speichert wurde
	 * 
	 * 
	 * @param settingsParameterName
	 * 						Parametername
	 * @return
	 *				Wert im Int Format
	 */
	public static int getSettingsParameterIntValueByName(String settingsParameterName)
	{
		// A missing parameter yields Integer.MIN_VALUE; a stored value of Integer.MIN_VALUE cannot
		// be told apart from a missing one.
		SettingsParameter settings = SettingsParameterModul.getSettingsParameterByName(settingsParameterName);
		
		if(settings == null)
		{
			return Integer.MIN_VALUE;
		}
		else
		{
			return settings.getSettingsIntValue();
		}
	}
	
	/**
	 * Methode holt, einer Einstellungen, die unter dem Parameternamen, gesondert speichert wurde
	 * 
	 * 
	 * @param settingsParameterName
	 * 						Parametername
	 * @return
	 *				Wert im Byte Format
	 */
	public static byte getSettingsParameterByteValueByName(String settingsParameterName)
	{
		// A missing parameter yields Byte.MIN_VALUE (-128).
		SettingsParameter settings = SettingsParameterModul.getSettingsParameterByName(settingsParameterName);
		
		if(settings == null)
		{
			//TODO
			//error beahndlung
			return Byte.MIN_VALUE;
		}
		else
		{
			return settings.getSettingsByteValue();
		}
	}
	
	/**
	 * Methode holt, einer Einstellungen, die unter dem Parameternamen, gesondert speichert wurde
	 * 
	 * 
	 * @param settingsParameterName
	 * 						Parametername
	 * @return
	 *			Wert im Boolean Format, false falls der Parameter nicht vorhanden ist
	 */
	public static boolean getSettingsParameterBooleanValueByName(String settingsParameterName)
	{
		SettingsParameter settings = SettingsParameterModul.getSettingsParameterByName(settingsParameterName);
	
		if(settings == null)
		{
			return false;
		}
		
		return settings.getSettingsBooleanValue();
	}
	
	/**
	 * Methode prüft, ob es diesen SettingsParameter in Config gibt, bzw: ob gibt es ihn in der Datenbank
	 * 
	 * @param settingsParameterName
	 * 						Parametername
	 * @return
	 *			true - falls dieser Parameter vorhanden ist, false - wenn nicht
	 */
	public static boolean isSettingsParameterByName(String settingsParameterName)
	{
		SettingsParameter settings = SettingsParameterModul.getSettingsParameterByName(settingsParameterName);
	
		if(settings == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * Methode holt einer Einstellungen, die unter dem Parameternamen, gesondert speichert wurde
	 * 
	 * 
	 * @param settingsParameterName
	 * 						Parametername
	 * @param splitter
	 * 
	 * @return
	 *				Wert im Byte[] Format
	 */
	public static byte[] getSettingsParameterByteArrayValueByName(String settingsParameterName, String splitter)
	{
		// Returns null for a missing parameter; the splitter is passed on unchanged to the bean's
		// parsing.
		SettingsParameter settings = SettingsParameterModul.getSettingsParameterByName(settingsParameterName);
		
		if(settings == null)
		{
			//TODO
			//error beahndlung
			return null;
		}
		else
		{
			return settings.getSettingsByteArrayValues(splitter);
		}
	}
	/**
	 * Methode holt einer Einstellungen, die unter dem Parameternamen, gesondert speichert wurde
	 * 
	 * 
	 * @param settingsParameterName
	 * 						Parametername
	 * @param splitter
	 * 
	 * @return
	 *				Wert im String[] Format
	 */
	public static String[] getSettingsParameterStringArrayValueByName(String settingsParameterName, String splitter)
	{
		SettingsParameter settings = SettingsParameterModul.getSettingsParameterByName(settingsParameterName);
		
		if(settings == null)
		{
			//TODO
			//error beahndlung
			return null;
		}
		else
		{
			return settings.getSettingsStringArrayValues(splitter);
		}
	}
	
	/**
	 * Methode holt anhand von SettingsName Parameter
	 * 
	 * @param settingsParameterName
	 * 				- SettingsName Parameter
	 * 
	 * @return
	 * 			SettingsParameter bzw: Objekt aus Datenbank, falls eingetroffen wurde
	 * 			null im Fehlerfall
	 */
	public static SettingsParameter getSettingsParameterByName(String settingsParameterName)
	{		
		// Linear scan. If several items share a name, the first one in list order wins.
		ArrayList<SettingsParameter> allSettingsParameterList = getAllSettingsParameters();
		
		if(allSettingsParameterList == null)
		{
			//TODO
			//Error behandlung
			return null;
		}
		
		for(int i = 0; i < allSettingsParameterList.size(); i++)
		{
			SettingsParameter settingsParameterItem = allSettingsParameterList.get(i);
			
			// Null items are skipped, but every non-null item must have a non-null name, because
			// equals is called on it.
			if(settingsParameterItem == null)
			{
				continue;
			}
			
			String settingsName = settingsParameterItem.getSettingsName();
			
			if(settingsName.equals(settingsParameterName) == true)
			{
				return settingsParameterItem;
			}
		}
		
		return null;
	}
	
	
	/**
	 * 
	 * @return
	 * 		Liste alles Objekte des SettingsParameter Klasse, ohne Parameterwerte auf null zu setzen, bzw: SettingsParameter Objekte sind die aktuelle werte drin
	 */
	public static ArrayList<SettingsParameter> getAllSettingsParameters()
	{
		//falls diese Liste eben befühlt wurde, werden sie direkt zurückgegeben ohne weiteres zu prüfen
		//erst wenn diese Liste null  oder leer ist, werden die Erneut geladen
		if(MemoryDBModul.ALL_DB_SETTINGS_PARAMETER != null && MemoryDBModul.ALL_DB_SETTINGS_PARAMETER.size() > 0)
		{
			// This is the shared list itself, so changes made by a caller affect later lookups.
			return MemoryDBModul.ALL_DB_SETTINGS_PARAMETER;
		}
		
		// This method never writes the loaded list into MemoryDBModul.ALL_DB_SETTINGS_PARAMETER.
		// While that list stays empty, every call repeats this request plus one request per
		// specific name.
		ArrayList<SettingsParameter> settingsList = RESTWrapperBeansConverter.convertConfigWrapperToSettingsParameterList(RESTModul.getRESTConfigEntrys(Constants.SERVER_IP, Constants.REST_SERVER_PORT));
		
		if(settingsList == null)
		{
			//TODO
			//show Message
			return new ArrayList<SettingsParameter>();
		}
		else
		{
			settingsList = addSpecificSettingsParametersToList(settingsList);
		}	
		
		return settingsList;
	}
	
	/**
	 * Methode ruft einer Liste aller Einstellungsparametern, dieses alle parameter, die wird vom Projekt zentral benötigt werden
	 * 
	 * 
	 * @param settingsList
	 * 			Liste der Einstellungen
	 * @return
	 * 			dieselbe Liste, ergänzt um die gefundenen spezifischen Parameter
	 */
	public static ArrayList<SettingsParameter> addSpecificSettingsParametersToList(ArrayList<SettingsParameter> settingsList)
	{
		// One REST request is sent per entry in this array, in this order. Found entries are
		// appended after the general config entries.
		String[] specificParameterNames = new String[]{Constants.CONFIG_SHOW_IN_HOUSE_BUTTON_SETTINGS_NAME,
		
														Constants.CONFIG_REDIRECT_BY_BON_TO_KASSE_SETTINGS_NAME,
														
														Constants.CONFIG_DEFAULT_IN_HOUSE_SETTINGS_NAME,
														
														Constants.CONFIG_DEFAULT_NOT_PRINT_BON_SETTINGS_NAME,
														
														Constants.CONFIG_PRINT_DOUBLE_BON_BY_CARD_PAYMENT_SETTINGS_NAME,
														
														Constants.CONFIG_PRINT_DOUBLE_BON_SETTINGS_NAME,
														
														Constants.CONFIG_BON_COMMENT_IS_MANDATORY_SETTINGS_NAME,
														
														Constants.CONFIG_PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER_SETTINGS_NAME,
														
														Constants.CONFIG_DEFAULT_PRINT_DELIVERY_NOTE_SETTINGS_NAME,
														
														Constants.CONFIG_PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER_SETTINGS_NAME,
														
														Constants.CONFIG_REMEMBER_LAST_CATEGORIE_ON_START_SETTINGS_NAME,
														
														Constants.CONFIG_SHOW_ITEMS_ONLY_FROM_AKTIVE_USER_SETTINGS_NAME,
														
														Constants.CONFIG_REDIRECT_BY_BON_TO_KASSE_SETTINGS_NAME,
														
														Constants.CONFIG_DEFAULT_IN_HOUSE_SETTINGS_NAME,
														
														Constants.CONFIG_DEFAULT_NOT_PRINT_BON_SETTINGS_NAME,
														
														Constants.CONFIG_PRINT_DOUBLE_BON_BY_CARD_PAYMENT_SETTINGS_NAME,
														
														Constants.CONFIG_PRINT_DOUBLE_BON_SETTINGS_NAME,
														
														Constants.CONFIG_BON_COMMENT_IS_MANDATORY_SETTINGS_NAME,
														
														Constants.CONFIG_PRINT_SINGLE_PRODUCTS_TO_SALDO_PRINTER_SETTINGS_NAME,
														
														Constants.CONFIG_DEFAULT_PRINT_DELIVERY_NOTE_SETTINGS_NAME,
														
														Constants.CONFIG_PRINT_DELIVERY_NOTE_TO_SALDO_PRINTER_SETTINGS_NAME,
														
														Constants.CONFIG_REMEMBER_LAST_CATEGORIE_ON_START_SETTINGS_NAME,
													
														Constants.CONFIG_SHOW_ITEMS_ONLY_FROM_AKTIVE_USER_SETTINGS_NAME};
		
		for(int i = 0; i < specificParameterNames.length; i++)
		{
			SettingsParameterWrapper settingsParametersWrapper = RESTModul.getRESTSpecificConfigEntry(Constants.SERVER_IP, Constants.REST_SERVER_PORT, specificParameterNames[i]);
			
			// Names the server does not return, or that fail conversion, are skipped without
			// error.
			if(settingsParametersWrapper == null)
			{
				continue;
			}
			
			SettingsParameter settingsParameter = RESTWrapperBeansConverter.convertSettingsParameterWrapperToSettingsParameter(settingsParametersWrapper);
			
			if(settingsParameter == null)
			{
				continue;
			}
			
			// Appends to the list passed in and returns that same list; nothing is copied.
			settingsList.add(settingsParameter);
		}
		
		return settingsList;
	}
	
	
	/**
	 * 
	 * @return
	 * 		Hashmap Objekt, dass alles Objekte des SettingsParameter Klasse enthält, ohne Parameterwerte auf null zu setzen, bzw: SettingsParameter Objekte sind die aktuelle werte drin
	 */
	public static HashMap<String, SettingsParameter> getAllSettingsParametersAsHashMap()
	{
		// Keyed by settings name. On duplicate names the later item replaces the earlier one,
		// which is the reverse of getSettingsParameterByName.
		HashMap<String, SettingsParameter> settingsParametersHash = new HashMap<String, SettingsParameter>();
		
		ArrayList<SettingsParameter> settingsParameterList = getAllSettingsParameters();
		
		if(settingsParameterList == null)
		{
			//TODO
			//show Message
			return settingsParametersHash;
		}
		
		for(int i = 0; i < settingsParameterList.size(); i++)
		{
			SettingsParameter paramItem = settingsParameterList.get(i);
			
			if(paramItem == null)
			{
				continue;
			}
			
			settingsParametersHash.put(paramItem.getSettingsName(), paramItem);
		}
		
		return settingsParametersHash;
	}
	

	/**
	 * Diese Methode speichert einer SettingsParameter in der Datenbank
	 *  
	 * @param settingsParameter
	 * 			SettingsParameter Objekt, der in DB gespeichert werden muss
	 * 
	 * @return
	 *			1 - Parameter wurde zum Speichern gesendet
	 *			0 - Parameter konnte nicht umgewandelt werden
	 */
	public static long saveSettingsParameter(SettingsParameter settingsParameter)
	{	
		// The return value is long, but only 0 or 1 is ever returned.
		SettingsParameterWrapper settingsWraper = RESTWrapperBeansConverter.convertSettingsParameterToSettingsParameterWrapper(settingsParameter);

		if(settingsWraper == null)
		{
			return 0;
		}
		else
		{
			// 1 only means the request was issued. The outcome of the REST call is not examined
			// here.
			RESTInteraktionModul.saveSettingsParameterREST(settingsWraper, Constants.AKTIVE_USER_SESSION, Constants.SERVER_IP, Constants.REST_SERVER_PORT);

			return 1;
		}	
	}
	
}
