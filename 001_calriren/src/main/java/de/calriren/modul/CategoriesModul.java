/*
 * Supplies the category list used for buttons and paging. getAllCategories takes
 * MemoryDBModul.ALL_DB_CATEGORIES when that list is non-empty, otherwise fetches the categories
 * over REST, then narrows them to the area named by Constants.SHOW_ONLY_AREA_WITH_NAME. Counting,
 * lookup by id, slicing one page into button parameters and page counting all start from that
 * list. The list is rebuilt on every call, so a page and its page count reflect the data at the
 * moment of each call.
 */
package de.calriren.modul;

import de.calriren.bean.Area;
import de.calriren.bean.ButtonParameter;
import de.calriren.bean.Categorie;
import de.calriren.config.Constants;
import de.calriren.converter.ButtonParameterConverter;
import de.calriren.dbadapter.MemoryDBModul;
import de.calriren.rest.converter.RESTWrapperBeansConverter;
import de.calriren.rest.modul.RESTModul;
import de.calriren.util.ParserUtils;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Iterator;

public class CategoriesModul {

	private static final String LOG_TAG = CategoriesModul.class.getSimpleName();
	private static final boolean PRINT_LOG = false;

	
	/**
	 * Counts the filtered list, so categories outside the configured area are not included.
	 */
	public static int getCategoriesCount() {
		
		ArrayList<Categorie> categoriesList = getAllCategories();
		
		if(categoriesList!=null && categoriesList.size()>0) {
			return categoriesList.size();
		}
		
		int categoriesCount = 0;
		
		return categoriesCount;
	}
	
	public static ArrayList<Categorie> getAllCategories() {
		
		ArrayList<Categorie> categoriesList;
		
		// An empty in-memory list is treated as not loaded and falls through to the REST request.
		if(MemoryDBModul.ALL_DB_CATEGORIES!=null && MemoryDBModul.ALL_DB_CATEGORIES.size()>0) { // Kategorien bereits im Speicher geladen
			categoriesList = MemoryDBModul.ALL_DB_CATEGORIES;   
		}
		else {
			categoriesList = RESTWrapperBeansConverter.convertCategorieWrapperListToCategorieList(
					RESTModul.getRESTCategoriesList(Constants.SERVER_IP, Constants.REST_SERVER_PORT) );
		}
		
		// Filterung nach einem Bereich
		categoriesList = getOnlyCategoriesByAreaName(categoriesList,Constants.SHOW_ONLY_AREA_WITH_NAME);
		
		// A null list from the REST path passes through the filter unchanged, so it is replaced by
		// an empty list here; callers such as getCategorieById iterate the result without a null
		// check.
		if(categoriesList==null) {
			return new ArrayList<Categorie>();
		}
		
		return categoriesList;
	}
	
	public static ArrayList<Categorie> getOnlyCategoriesByAreaName(ArrayList<Categorie> categoriesList,String areaName) {
		
		Area onlyArea = AreasModul.getAreaByName(areaName); 
		// A null input list is also handed back unchanged.
		if(onlyArea==null || categoriesList==null) { // Kein Bereich gefunden - alle Kategorien zurückgeben
			return categoriesList;
		}
		
		ArrayList<Categorie> onlyAreaCategoriesList = new ArrayList<Categorie>();
		for(int i=0;i<categoriesList.size();i++) {
			
			Categorie item = categoriesList.get(i);
			
			// Areas are matched by mode, not by name: a category belongs to the area when its mode
			// equals the area's mode, and null entries are dropped.
			if( item!=null && item.getCategorieMode()==onlyArea.getAreaMode() ) {
				onlyAreaCategoriesList.add(item);
			}
		}
		
		return onlyAreaCategoriesList;
	}
	

	
	public static Categorie getCategorieById (int categorielId) {
		
		ArrayList<Categorie> categoriesList = getAllCategories();
		
		for(Categorie item : categoriesList) {
			if(item!=null && item.getCategorieId() == categorielId) {
				return item;
			}
		}
		
		return null;
	}
	
	/**
	 * ParserUtils does the parsing and the int overload does the search, so the result for an
	 * unparsable string depends on ParserUtils.
	 */
	public static Categorie getCategorieById (String categorieId) {
		int intCategorieId = ParserUtils.getIntFromString(categorieId);
		return getCategorieById(intCategorieId);
	}

	
	public static ArrayList<ButtonParameter> getCategorieButtonParameterArrayList(int maxCount,int page) {

		ArrayList<ButtonParameter> categorieItemsParameter = new ArrayList<ButtonParameter> ();

		ArrayList<Categorie> categoriesList = getAllCategories();

		// Auswahl der Kategorien der Seite
		int offSet = maxCount * (page-1); // Wieviele Kategorien übersprungen werden müssen 

		if(page<0) {
			offSet = 0;
		}

		// Stops after maxCount items or at the end of the list; with 8 per page, page 3 starts at
		// index 16, and an offset past the end makes the bound negative so nothing is added.
		for(int i=0;i<maxCount && i<categoriesList.size()-offSet;i++) {

			// An exception while converting one category is swallowed, so that button is left out
			// and the page continues with the rest.
			try {

				Categorie categorie = categoriesList.get(i+offSet);

				// Passes the position within the page, not the index in the full list, to the
				// converter.
				ButtonParameter buttonParameter = ButtonParameterConverter.convertCategorieToButtonParameter(i, categorie);

				if(i==0) { // Erste Kategorie markieren
					buttonParameter.setButtonTextColor(Color.decode(Constants.DEFAULT_BUTTON_TEXT_COLOR));
 				}

				categorieItemsParameter.add(buttonParameter);

			}
			catch(Exception ex) {
			}
		}

		return categorieItemsParameter;
	}




	/**
	 * Ceiling of categories divided by buttons per page: 17 categories at 8 per page gives 2.125,
	 * floored to 2 plus 1 for the partial page, so 3; 16 gives exactly 2. No categories gives 0,
	 * replacing the initial 1.
	 */
	public static int getProductCategoriesPagesCount(int categorieButtonsCount) {

		int categorieItemsPagesCount = 1;

		int categoriesCount = getCategoriesCount();

		double pageCount = (double) categoriesCount / categorieButtonsCount;
		if(pageCount>Math.floor(pageCount)) {
			categorieItemsPagesCount = (int) Math.floor(pageCount) + 1; // Angefangene Seite zählt als eigene Seite
		}
		else {
			categorieItemsPagesCount = (int) Math.floor(pageCount) ;
		}


		return categorieItemsPagesCount;
	}



}
