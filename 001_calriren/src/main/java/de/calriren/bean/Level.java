/*
 * Mutable settings record for one level: name, display text, color, image name, sort index,
 * several integer mode fields, a price deviation, a string array of entries and two boolean
 * switches. The constructor sets strings to empty, ints to zero and the array to null. The two
 * booleans are not assigned there and keep Java's default of false. toString renders the array
 * through Arrays.toString.
 */
package de.calriren.bean;

import java.io.Serializable;
import java.util.Arrays;

public class Level implements Serializable{
	/**
	 * Fixed serial version; serialized Level objects load only while it stays the same.
	 */
	private static final long serialVersionUID = 9L;
	private int levelId;
	private String levelName;
	private String levelText;
	private String levelColor;
	private String levelImageName;
	private int levelSortIndex;
	private int levelMode;
	private int levelTaxMode;
	/**
	 * Null by default, so callers must check for null before reading entries.
	 */
	private String[] levelPersonal;
	private int levelImageMode;
	private int levelPriceDeviation;
	private boolean outOfHouseAsDefault;
	private boolean showCustomerDialogByNewTable;
	
	
	public Level(){
		super();
		this.levelId = 0;
		this.levelName = "";
		this.levelText = "";
		this.levelColor = "";
		this.levelImageName = "";
		this.levelSortIndex = 0;
		this.levelMode = 0;
		this.levelTaxMode = 0;
		this.levelPersonal = null;
		this.levelImageMode = 0;
		this.levelPriceDeviation = 0;
	}

	public int getLevelId() {
		return levelId;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public String getLevelText() {
		return levelText;
	}

	public void setLevelText(String levelText) {
		this.levelText = levelText;
	}

	public String getLevelColor() {
		return levelColor;
	}

	public void setLevelColor(String levelColor) {
		this.levelColor = levelColor;
	}
	

	public String getLevelImageName() {
		return levelImageName;
	}

	public void setLevelImageName(String levelImageName) {
		this.levelImageName = levelImageName;
	}

	public int getLevelSortIndex() {
		return levelSortIndex;
	}


	public void setLevelSortIndex(int levelSortIndex) {
		this.levelSortIndex = levelSortIndex;
	}

	public int getLevelMode() {
		return levelMode;
	}

	public void setLevelMode(int levelMode) {
		this.levelMode = levelMode;
	}

	public int getLevelTaxMode() {
		return levelTaxMode;
	}

	public void setLevelTaxMode(int levelTaxMode) {
		this.levelTaxMode = levelTaxMode;
	}

	/**
	 * Returns the internal array itself, so writing into it changes this level's entries;
	 * setLevelPersonal likewise stores the caller's array, not a copy.
	 */
	public String[] getLevelPersonal() {
		return levelPersonal;
	}

	public void setLevelPersonal(String[] levelPersonal) {
		this.levelPersonal = levelPersonal;
	}
	

	public int getLevelImageMode() {
		return levelImageMode;
	}


	/**
	 * The parameter name differs from the field, but the value is stored in levelImageMode.
	 */
	public void setLevelImageMode(int levelBildMode) {
		this.levelImageMode = levelBildMode;
	}


	public int getLevelPriceDeviation() {
		return levelPriceDeviation;
	}

	public void setLevelPriceDeviation(int levelPriceDeviation) {
		this.levelPriceDeviation = levelPriceDeviation;
	}

	public boolean isOutOfHouseAsDefault() {
		return outOfHouseAsDefault;
	}

	public void setOutOfHouseAsDefault(boolean outOfHouseAsDefault) {
		this.outOfHouseAsDefault = outOfHouseAsDefault;
	}

	public boolean isShowCustomerDialogByNewTable() {
		return showCustomerDialogByNewTable;
	}

	public void setShowCustomerDialogByNewTable(boolean showCustomerDialogByNewTable) {
		this.showCustomerDialogByNewTable = showCustomerDialogByNewTable;
	}

	@Override
	public String toString() {
		// Arrays.toString prints "null" for an unset array and "[a, b]" for entries a and b,
		// instead of the array's identity hash.
		return "Level [levelId=" + levelId + ", levelName=" + levelName
				+ ", levelText=" + levelText + ", levelColor=" + levelColor
				+ ", levelImageName=" + levelImageName + ", levelSortIndex="
				+ levelSortIndex + ", levelMode=" + levelMode
				+ ", levelTaxMode=" + levelTaxMode + ", levelPersonal="
				+ Arrays.toString(levelPersonal) + ", levelImageMode="
				+ levelImageMode + ", levelPriceDeviation="
				+ levelPriceDeviation + ", outOfHouseAsDefault="
				+ outOfHouseAsDefault + ", showCustomerDialogByNewTable="
				+ showCustomerDialogByNewTable + "]";
	}

	
	

}
