/*
 * Holds one product category: id, mode, name, color string, sort position and a flag named
 * notPrintSaldo. Nothing here ties categorieMode to the two mode constants, so any int is stored
 * as given.
 */
package de.calriren.bean;

import java.io.Serializable;

public class Categorie implements Serializable {

	private static final long serialVersionUID = 5L;
	private static final String LOG_TAG = Categorie.class.getSimpleName();
	private static final boolean PRINT_LOG = false;
	/**
	 * Values for categorieMode. The constructor leaves the mode at 0, which matches neither
	 * constant until setCategorieMode is called.
	 */
	public static final int CATEGORIE_FOODS_MODE = 1;
	public static final int CATEGORIE_DRINKS_MODE = 2;

	private int categorieId;
	private int categorieMode;
	private String categorieName;
	/**
	 * Stored as plain text; no color format is checked here.
	 */
	private String categorieColor;
	/**
	 * Starts at 0, and nothing here keeps indexes unique, so two categories can share the same
	 * value.
	 */
	private int categorieSortIndex;
	private boolean notPrintSaldo;

	public Categorie() {
		categorieId = 0;
		categorieName = "";
		categorieColor = "";
		categorieSortIndex = 0;
		notPrintSaldo = false;
	}

	public int getCategorieId() {
		return categorieId;
	}

	public void setCategorieId(int categorieId) {
		this.categorieId = categorieId;
	}

	public int getCategorieMode() {
		return categorieMode;
	}

	public void setCategorieMode(int categorieMode) {
		this.categorieMode = categorieMode;
	}

	public String getCategorieName() {
		return categorieName;
	}

	public void setCategorieName(String categorieName) {
		this.categorieName = categorieName;
	}

	public String getCategorieColor() {
		return categorieColor;
	}

	public void setCategorieColor(String categorieColor) {
		this.categorieColor = categorieColor;
	}

	public int getCategorieSortIndex() {
		return categorieSortIndex;
	}

	public void setCategorieSortIndex(int categorieSortIndex) {
		this.categorieSortIndex = categorieSortIndex;
	}

	public boolean isNotPrintSaldo() {
		return notPrintSaldo;
	}

	public void setNotPrintSaldo(boolean notPrintSaldo) {
		this.notPrintSaldo = notPrintSaldo;
	}
	
	@Override
	public String toString() {
		return "Categorie [categorieId=" + categorieId + ", categorieMode=" + categorieMode + ", categorieName=" + categorieName + ", categorieColor=" + categorieColor
				+ ", categorieSortIndex=" + categorieSortIndex + ", notPrintSaldo=" + notPrintSaldo + "]";
	}

	
}
