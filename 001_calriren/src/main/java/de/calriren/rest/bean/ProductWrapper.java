/*
 * Holds one product's catalog data: names, PLU, price and happy-hour price, tax data, category,
 * display color, sort position and several flags, each behind a plain getter and setter. No value
 * is checked or derived, and toString prints every field.
 */
package de.calriren.rest.bean;

public class ProductWrapper {
	
	private int id;
	/**
	 * Strings have no initializer here, so name, kitchenName, plu and productColor are null until
	 * set and appear as null in toString.
	 */
	private String name;
	private String kitchenName;
	private String plu; // kind of EAN
	private float price;
	/**
	 * maxDiscount is not applied to price anywhere here; both are raw stored values.
	 */
	private float maxDiscount;
	/**
	 * taxId and tax are stored independently; setting the id does not look up or change the tax
	 * value.
	 */
	private int taxId;
	private float tax;
	private boolean staticTax;
	
	/**
	 * Kept apart from price; nothing in this class chooses between the two.
	 */
	private float happyHourPrice;
	private int categoryId;
	
	private String productColor;
	private int sortId;	
	
	private boolean withSupplement;
	private int productConsisted;
	/**
	 * With isHoldingSet() and setHoldingSet(), bean introspection names this property holdingSet,
	 * not isHoldingSet.
	 */
	private boolean isHoldingSet;
	private boolean hasVariablePrice;
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getKitchenName() {
		return kitchenName;
	}
	public void setKitchenName(String kitchenName) {
		this.kitchenName = kitchenName;
	}
	public String getPlu() {
		return plu;
	}
	public void setPlu(String plu) {
		this.plu = plu;
	}
	public float getPrice() {
		return price;
	}
	public void setPrice(float price) {
		this.price = price;
	}
	public float getMaxDiscount() {
		return maxDiscount;
	}
	public void setMaxDiscount(float maxDiscount) {
		this.maxDiscount = maxDiscount;
	}
	public int getTaxId() {
		return taxId;
	}
	public void setTaxId(int taxId) {
		this.taxId = taxId;
	}
	public float getTax() {
		return tax;
	}
	public void setTax(float tax) {
		this.tax = tax;
	}
	public boolean isStaticTax() {
		return staticTax;
	}
	public void setStaticTax(boolean staticTax) {
		this.staticTax = staticTax;
	}
	public float getHappyHourPrice() {
		return happyHourPrice;
	}
	public void setHappyHourPrice(float happyHourPrice) {
		this.happyHourPrice = happyHourPrice;
	}
	public int getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	public String getProductColor() {
		return productColor;
	}
	public void setProductColor(String productColor) {
		this.productColor = productColor;
	}
	public int getSortId() {
		return sortId;
	}
	public void setSortId(int sortId) {
		this.sortId = sortId;
	}
	public boolean isWithSupplement() {
		return withSupplement;
	}
	public void setWithSupplement(boolean withSupplement) {
		this.withSupplement = withSupplement;
	}
	public int getProductConsisted() {
		return productConsisted;
	}
	public void setProductConsisted(int productConsisted) {
		this.productConsisted = productConsisted;
	}
	public boolean isHoldingSet() {
		return isHoldingSet;
	}
	public void setHoldingSet(boolean isHoldingSet) {
		this.isHoldingSet = isHoldingSet;
	}
	/**
	 * Bean introspection reads isHasVariablePrice and setHasVariablePrice as a boolean property
	 * named hasVariablePrice.
	 */
	public boolean isHasVariablePrice() {
		return hasVariablePrice;
	}
	public void setHasVariablePrice(boolean hasVariablePrice) {
		this.hasVariablePrice = hasVariablePrice;
	}
	
	/**
	 * Floats print via Float.toString, so a price of 3 shows as 3.0 and 2.5 as 2.5.
	 */
	@Override
	public String toString() {
		return "ProductWrapper [id=" + id + ", name=" + name
				+ ", kitchenName=" + kitchenName + ", plu=" + plu + ", price="
				+ price + ", maxDiscount=" + maxDiscount + ", taxId=" + taxId
				+ ", tax=" + tax + ", staticTax=" + staticTax
				+ ", happyHourPrice=" + happyHourPrice + ", categoryId="
				+ categoryId + ", productColor=" + productColor + ", sortId="
				+ sortId + ", withSupplement=" + withSupplement
				+ ", productConsisted=" + productConsisted + ", isHoldingSet="
				+ isHoldingSet + ", hasVariablePrice=" + hasVariablePrice + "]";
	}
	
	
}
