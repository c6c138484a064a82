/*
 * Holds one product supplement as a serializable value object: a name, a kitchen name, a color, a
 * sort position, a consisted flag, and the mode, category and product ids it is linked to.
 * Instances sort by their sort id alone through compareTo, so a list passed to Collections.sort
 * comes out in ascending sort-id order, and no other field affects the ordering.
 */
package de.calriren.bean;

import java.io.Serializable;

public class ProductSupplement implements Serializable, Comparable {

	/**
	 * Changing this value makes supplements serialized under the old value fail to deserialize
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID 		= 14L;
	
	private int id 									= 0;
	private String productSupplementName 			= "";
	private String productSupplementKitchenName 	= "";
	/**
	 * Unlike the other strings this field gets no default, so it stays null until set, and
	 * toString then prints null.
	 */
	private String productSupplementColor;
	
	private int productSupplementSortId 			= 0;
	/**
	 * A new supplement starts as consisted, while every id and the sort id start at 0.
	 */
	private boolean productSupplementConsisted 		= true;
	
	private int productSupplementModeId 			= 0;
	private int productSupplementCategorieId 		= 0;
	private int productSupplementProductId			= 0;
	
	public int getId() {
		return id;
	}
	public void setId(int productSupplementId) {
		this.id = productSupplementId;
	}
	
	public String getProductSupplementName() {
		return productSupplementName;
	}
	public void setProductSupplementName(String productSupplementName) {
		this.productSupplementName = productSupplementName;
	}
	
	public String getProductSupplementKitchenName() {
		return productSupplementKitchenName;
	}
	public void setProductSupplementKitchenName(String productSupplementKitchenName) {
		this.productSupplementKitchenName = productSupplementKitchenName;
	}
	
	public int getProductSupplementSortId() {
		return productSupplementSortId;
	}
	public void setProductSupplementSortId(int productSupplementSortId) {
		this.productSupplementSortId = productSupplementSortId;
	}
	
	public boolean isProductSupplementConsisted() {
		return productSupplementConsisted;
	}
	public void setProductSupplementConsisted(boolean productSupplementConsisted) {
		this.productSupplementConsisted = productSupplementConsisted;
	}
	
	public String getProductSupplementColor() {
		return productSupplementColor;
	}
	public void setProductSupplementColor(String productSupplementColor) {
		this.productSupplementColor = productSupplementColor;
	}
	
	public int getProductSupplementModeId() {
		return productSupplementModeId;
	}
	public void setProductSupplementModeId(int productSupplementModeId) {
		this.productSupplementModeId = productSupplementModeId;
	}
	
	public int getProductSupplementCategorieId() {
		return productSupplementCategorieId;
	}
	public void setProductSupplementCategorieId(int productSupplementCategorieId) {
		this.productSupplementCategorieId = productSupplementCategorieId;
	}
	
	
	public int getProductSupplementProductId() {
		return productSupplementProductId;
	}
	public void setProductSupplementProductId(int productSupplementProductId) {
		this.productSupplementProductId = productSupplementProductId;
	}
		
	public String toString(){
		return "ProductSupplement [id=" + id + ", productSupplementName=" + productSupplementName + ", productSupplementKitchenName=" + productSupplementKitchenName
			   + ", productSupplementColor=" + productSupplementColor + ", productSupplementSortId=" + productSupplementSortId + ", productSupplementConsisted=" + productSupplementConsisted
			   + ", productSupplementModeId=" + productSupplementModeId + ", productSupplementCategorieId=" + productSupplementCategorieId + ", productSupplementProductId=" + productSupplementProductId
			   + "]";
	}
	
	/**
	 * Orders by sort id only: with this at 3 and the argument at 1 it returns 1, so this sorts
	 * after. A null argument compares as equal (0), and an argument of another type throws
	 * ClassCastException at the cast. Two supplements with the same sort id but different names
	 * also give 0, so a TreeSet or TreeMap keyed on them keeps just one.
	 */
	@Override
	public int compareTo(Object another) {
		
		ProductSupplement item = (ProductSupplement)another;
		
		if(item != null && item.getProductSupplementSortId() < productSupplementSortId)
			return 1;
		
		if(item != null && item.getProductSupplementSortId() > productSupplementSortId)
			return -1;
		
		return 0;
	}
}
