package de.calriren.modul;

import de.calriren.bean.SoldProduct;
import de.calriren.config.Config;
import de.calriren.resources.RStrings;
import de.calriren.util.StringsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Aggregates sold products per category name for statistic output.
 */
public class StatisticModul 
{

	private static final String LOG_TAG = StatisticModul.class.getSimpleName();

	private static final boolean PRINT_LOG = false;
	
	
	/**
	 * Methode liefert aus einer Liste von SoldProducts, ein Hashmap, wo nach den Categorie Name gefiltert wird, bzw: jedes Categorie Name enthält summierte preis
	 * aller Produkten, die unter diesem Categorie Name belongen
	 * 
	 * @param soldProductsList
	 * 			Liste von SoldProducts 
	 * 
	 * @return
	 * 		Hashmap, nach den Categorie Name gefiltert
	 */
	public static HashMap<String, Float> getSalesStatisticByCategories(ArrayList<SoldProduct> soldProductsList)
	{
		// Null or empty input gives null rather than an empty map; the string variant turns that
		// into "".
		if(soldProductsList == null || soldProductsList.size() == 0)
		{
			return null;
		}
		
		HashMap<String, Float> salesByCategoriesMap = new HashMap<String, Float>();
		
		int size = soldProductsList.size();
		
		for(int i = 0; i < size; i++)
		{
			SoldProduct soldProductItem = soldProductsList.get(i);
			
			if(soldProductItem == null)
			{
				continue;
			}
			
			String catName = soldProductItem.getProductCategorieName();
			
			//wenn Categorie name nicht belegt ist, wird zum Nächsten gesprungen
			if(catName == null || catName.trim().equals(""))
			{
				continue;
			}
			
			//summe von diesem Categorie bisher
			float oldprice = 0;
			
			//wenn es bereits diese Categorie gibt, wird ihren summe getholt
			Float oldpriceFloat = salesByCategoriesMap.get(catName);
			
			if(oldpriceFloat != null)
			{
				oldprice = oldpriceFloat;
			}
			
			// Only items with a positive price add to the sum. A category whose items all have
			// price <= 0 does not appear in the map at all.
			if(soldProductItem.getProductPrice() > 0)
			{
				//zum alter summe wird aktuelle wert addiert
				float price = oldprice + soldProductItem.getProductCount() * soldProductItem.getProductPrice();
			
				salesByCategoriesMap.put(catName, new Float(price));
			}
			
		}
		
		return salesByCategoriesMap;
	}
	
	public static String getSalesStatisticByCategoriesString(ArrayList<SoldProduct> soldProductsList,String lineEnd)
	{
		HashMap<String, Float> statisticMap = getSalesStatisticByCategories(soldProductsList);
		
		if(statisticMap == null)
		{
			return "";
		}
		
		String statisticString = "";
		
		String format = RStrings.xpartpayment_statistic_by_categories;
		
		// HashMap iteration order is unspecified, so the order of category lines can vary between
		// runs.
		Set<String> keys = statisticMap.keySet();
		
		Iterator<String> keysIterator = keys.iterator();
		
		while(keysIterator.hasNext() == true)
		{
			String key = keysIterator.next();
			
			float price = 0;
			
			Float priceFloat = statisticMap.get(key);
			
			if(priceFloat == null)
			{
				continue;
			}
			else
			{
				price = priceFloat;
			}
			
			String itemString = StringsUtil.formatString(format, key, price, Config.CURRENCY_NAME);
			
			// Every line, including the last, ends with lineEnd.
			statisticString += itemString + lineEnd;
		}
		
		return statisticString;
	}

}
