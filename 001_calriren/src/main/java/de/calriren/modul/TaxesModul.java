package de.calriren.modul;

import de.calriren.bean.Tax;
import de.calriren.config.Constants;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTModul;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Static helpers over tax rates loaded from memory or via REST.
 */
public class TaxesModul {
	
	private static final String  LOG_TAG = TaxesModul.class.getSimpleName();

	private static final boolean PRINT_LOG = false;
	
	/**
	 * @return
	 * 		Anzahl aller Steuersätze
	 */
	public static int getTaxesItemsCount()
	{
		ArrayList<Tax> taxList = getAllTaxes();
		
		int itemsCount = 0;
		
		if(taxList != null)
		{
			itemsCount = taxList.size();
		}
		
		return itemsCount;
	}
	
	/**
	 * 
	 * @return
	 * 		Liste aller Steuersätze
	 */
	public static ArrayList<Tax> getAllTaxes()
	{
		//falls diese Liste eben befühlt wurde, werden sie direkt zurückgegeben ohne weiteres zu prüfen
		//erst wenn diese Liste null  oder leer ist, werden die Erneut geladen
		if(MemoryDBModul.ALL_DB_TAXES != null && MemoryDBModul.ALL_DB_TAXES.size() > 0)
		{
			// Returns the shared in-memory list itself when it is filled.
			return MemoryDBModul.ALL_DB_TAXES;
		}
		
		// The loaded list is not stored into MemoryDBModul.ALL_DB_TAXES here, so while that list
		// is empty each call repeats the request. A failed load gives an empty list, never null.
		ArrayList<Tax> taxList = RESTWrapperBeansConverter.convertTaxWrapperListToTaxList(RESTModul.getRESTTaxesList(Constants.SERVER_IP, Constants.REST_SERVER_PORT));
		
		if(taxList == null)
		{	
			//TODO
			//show Message
			return new ArrayList<Tax>();
		}
		else
		{
			return taxList;
		}
		
	}
	
	/**
	 * Methode sucht nach dem Steuersatz Objekt in der Datenbank mit der übergebenen MwSt
	 * 
	 * @param taxValue
	 * 			MwSt  
	 *  
	 * @return
	 * 			Steuersatz Objekt mit der übergebenen MwSt
	 * 			null - falls es nicht gefunden wurde
	 */
	public static Tax getTaxByValue(float taxValue)
	{		
		ArrayList<Tax> taxList = TaxesModul.getAllTaxes();
		
		Iterator<Tax> taxListIterator = taxList.iterator();
		
		while(taxListIterator.hasNext() == true)
		{
			Tax taxItem = taxListIterator.next();
			
			if(taxItem == null)
			{
				continue;
			}
			
			// Exact float comparison: the value must equal the stored float precisely, e.g. 19.0f.
			// The first match in list order is returned.
			if(taxItem.getTax() == taxValue)
			{
				return taxItem;
			}
		}
		
		return null;
	}
	
	/**
	 * Diese Methode erzeugt Mwst Liste für Adapter
	 * 
	 * @param taxesList
	 * 			komplette Mwst Liste
	 * 
	 * @return
	 * 			String Liste zu diesen Mwsts
	 */
	public static String[] getTaxNamesArrayFromTaxes(ArrayList<Tax> taxesList)
	{
		if(taxesList == null)
		{
			//TODO
			//show error message
			return new String[0];
		}
		
		// Indexes stay aligned with the input list. A null item leaves null at its position in
		// this array.
		String[] namesArray = new String[taxesList.size()];
		
		for(int i = 0; i < taxesList.size(); i++)
		{
			Tax taxesItem = taxesList.get(i);
			
			if(taxesItem == null)
			{
				continue;
			}
			
			// A leading space plus the float's text form, e.g. 19.0f becomes " 19.0".
			namesArray[i] = " " + taxesItem.getTax();
		}
		
		return namesArray;
	}
	
	/**
	 * Diese Methode erzeugt Mwst Liste der Werte
	 * 
	 * @param taxesList
	 * 			komplette Mwst Liste
	 * 
	 * @return
	 * 			FLoat Liste zu diesen Mwsts
	 */
	public static float[] getTaxValuesArrayFromTaxes(ArrayList<Tax> taxesList)
	{
		if(taxesList == null)
		{
			//TODO
			//show error message
			return new float[0];
		}
		
		// A null item leaves 0.0 at its position, keeping indexes aligned with the list.
		float[] valuesArray = new float[taxesList.size()];
		
		for(int i = 0; i < taxesList.size(); i++)
		{
			Tax taxesItem = taxesList.get(i);
			
			if(taxesItem == null)
			{
				continue;
			}
			
			valuesArray[i] = taxesItem.getTax();
		}
		
		return valuesArray;
	}
	
	/**
	 * Diese Methode holt wett von Float array, der nach des in Parameter genannten wertes + 1 nimmt
	 * 
	 * Diese Methode wird gennutzt um immer nechsten ausgewählten Wert zurückzuliefern
	 * 
	 * @param valuesArray
	 * 			komplette array zu diesen MwSt werten
	 * 
	 * @param taxValue
	 * 			Aktuellen wert der angezeigt oder ausgewählt ist 
	 * 
	 * @return
	 * 			Wert MwSt nach des übergebenes vorliegenden
	 */
	public static float getNextTaxFloatArrayValue(float[] valuesArray,float taxValue)
	{
		// Cycles through the array. Example {7.0, 19.0}: 7.0 gives 19.0, 19.0 wraps to 7.0, and an
		// unknown value such as 0.0 gives the first entry 7.0. With duplicate values, the first
		// occurrence decides.
		int nextIndex = -1;
		
		for(int i = 0; i < valuesArray.length; i++)
		{
			if(valuesArray[i] == taxValue)
			{
				nextIndex = i+1;
				
				break;
			}
		}
		
		if(nextIndex < 0 || nextIndex >= valuesArray.length)
		{
			nextIndex = 0;
		}
		
		// An empty array returns the given value unchanged instead of indexing.
		return valuesArray.length > 0 ? valuesArray[nextIndex] : taxValue;
	}
	
	
	/**
	 * Methode prüft, ob im Config die Standardsteuerwert gesetzt ist
	 * 
	 * @return
	 * 			true - standardsteuerwert ist gesetzt
	 * 			false - standardsteuerwert nicht gesetzt
	 */
	public static boolean isDefaultTaxInConfigSetted()
	{
		// Both the ID and the rate must exist. A missing parameter shows up as the
		// Integer.MIN_VALUE or Float.MIN_VALUE sentinel from SettingsParameterModul.
		int configDefaultTaxID = SettingsParameterModul.getSettingsParameterIntValueByName("PRODUCT_TAX_ID_DEFAULT_VALUE");
		float configDefaultTax = SettingsParameterModul.getSettingsParameterFloatValueByName("PRODUCT_TAX_DEFAULT_VALUE");
		
		if(configDefaultTaxID == Integer.MIN_VALUE || configDefaultTax == Float.MIN_VALUE)
		{
			return false;
		}
		else
		{
			return true;
		}
		
	}

}
