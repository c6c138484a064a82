/*
 * Describes one sellable item: its identifiers, names, stock location, price and tax data,
 * category link, discount limit and display settings. Most members only store values. The one
 * computed result is the maximum discount as an amount, worked out from the price and the stored
 * percentage. New instances get empty strings and the tax default from Config. cloneProduct
 * returns a shallow copy that shares the Categorie object with the source.
 */
package de.calriren.bean;

import de.calriren.config.Config;
import de.calriren.util.ParserUtils;

import java.io.Serializable;

public class Product implements Serializable, Cloneable{
	
	/**
	 * A fixed serialVersionUID. Changing it breaks reading Product data serialized before the
	 * change.
	 */
	private static final long serialVersionUID = 12L;
	private static final String LOG_TAG= "Product";
	private static final boolean PRINT_LOG= false;
	
	private int id;
	private String PLU;
	private String EAN;
	private String productName;
	private String productDescription;
	private String productStockRoom;
	private String productStockPlace;
	/**
	 * Starts at 0 through this initializer, and neither constructor changes it.
	 */
	private int productConsisted= 0;
	private float productPrice;
	private boolean floatPrice;
	private int productTaxId;
	private float productTax;
	private int categorieId;
	/**
	 * Set independently of categorieId. No setter keeps the object and the id in step, so callers
	 * must update both.
	 */
	private Categorie categorie;
	private float maxProductDiscount;
	private String productColor;
	private int productSortIndex;
	private boolean withSupplement;
	private boolean staticTax;
	
	/**
	 * Every string except productColor starts as "", price and discount start at 0, and the ids
	 * start at 0. The tax rate comes from Config.PRODUCT_TAX_DEFAULT_VALUE, while productTaxId
	 * stays 0.
	 */
	public Product(){
		this.PLU = "";
		this.EAN = "";
		this.productName = "";
		this.productDescription = "";
		this.productStockRoom = "";
		this.productStockPlace = "";
		this.productPrice =0f;
		this.maxProductDiscount =0f;
		this.productTax = Config.PRODUCT_TAX_DEFAULT_VALUE;
	}
	
	/**
	 * PLU and name are stored as given, even if null. Unlike the no-arg constructor, this one
	 * leaves EAN and productColor null and maxProductDiscount 0.
	 */
	public Product(String PLU, String productName, float productPrice) {
		super();
		this.PLU = PLU;
		this.productName = productName;
		this.productDescription = "";
		this.productStockRoom = "";
		this.productStockPlace = "";
		this.productPrice = productPrice;
		this.productTax = Config.PRODUCT_TAX_DEFAULT_VALUE;
	}

	public String getPLU() {
		return PLU;
	}

	
	public void setPLU(String PLU) {
		this.PLU = PLU;
	}
	
	public String getEAN() {
		return EAN;
	}

	public void setEAN(String eAN) {
		EAN = eAN;
	}
	
	public String getProductName() {
		return productName;
	}


	public void setProductName(String productName) {
		this.productName = productName;
	}


	public String getProductDescription() {
		return productDescription;
	}


	public void setProductDescription(String productDescription) {
		this.productDescription = productDescription;
	}

	public String getProductStockRoom() {
		return productStockRoom;
	}

	public void setProductStockRoom(String productStockRoom) {
		this.productStockRoom = productStockRoom;
	}

	public String getProductStockPlace() {
		return productStockPlace;
	}

	public void setProductStockPlace(String productStockPlace) {
		this.productStockPlace = productStockPlace;
	}


	public int getProductConsisted() {
		return productConsisted;
	}

	public void setProductConsisted(int productConsisted) {
		this.productConsisted = productConsisted;
	}

	public float getProductPrice() {
		return productPrice;
	}

	public boolean isFloatPrice() {
		return floatPrice;
	}

	public void setFloatPrice(boolean floatPrice) {
		this.floatPrice = floatPrice;
	}

	public void setProductPrice(float productPrice) {
		this.productPrice = productPrice;
	}

	public float getMaxProductDiscount() {
		return maxProductDiscount;
	}

	public void setMaxProductDiscount(float maxProductDiscount) {
		this.maxProductDiscount = maxProductDiscount;
	}
	
	/**
	 * Treats maxProductDiscount as a percentage of productPrice. For example, a price of 12.50
	 * with a maxProductDiscount of 10 gives 12.50 / 100 * 10 = 1.25. The result is then passed to
	 * ParserUtils.roundFloat with 2. Because the multiplication is done in float arithmetic, small
	 * errors can appear before that call.
	 */
	public float getMaxAbsoluteProductDiscount() {
		float absoluteDiscount= productPrice/100f * maxProductDiscount;
		absoluteDiscount= ParserUtils.roundFloat(absoluteDiscount, 2);
		return absoluteDiscount;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public float getProductTax() {
		return productTax;
	}

	public void setProductTax(float productTax) {
		this.productTax = productTax;
	}

	public int getProductTaxId() {
		return productTaxId;
	}

	public void setProductTaxId(int productTaxId) {
		this.productTaxId = productTaxId;
	}

	/**
	 * Returns a shallow copy: strings and the Categorie object are shared with the source, and
	 * primitives are copied.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		return super.clone();
	}
	
	public int getCategorieId() {
		return categorieId;
	}

	public void setCategorieId(int categorieId) {
		this.categorieId = categorieId;
	}

	public Categorie getCategorie() {
		return categorie;
	}

	public void setCategorie(Categorie categorie) {
		this.categorie = categorie;
	}

	public String getProductColor() {
		return productColor;
	}

	public void setProductColor(String productColor) {
		this.productColor = productColor;
	}

	public int getProductSortIndex() {
		return productSortIndex;
	}

	public void setProductSortIndex(int productSortIndex) {
		this.productSortIndex = productSortIndex;
	}
	

	public boolean isWithSupplement() {
		return withSupplement;
	}

	public void setWithSupplement(boolean withSupplement) {
		this.withSupplement = withSupplement;
	}

	public boolean isStaticTax() {
		return staticTax;
	}

	public void setStaticTax(boolean staticTax) {
		this.staticTax = staticTax;
	}

	/**
	 * A public wrapper around the protected clone. Any exception is swallowed and null is
	 * returned, so callers must handle null.
	 */
	public Product cloneProduct(){
		
		Product clonedObj= null;
		try{
			clonedObj = (Product) this.clone();
		}catch(Exception e){
		}
		
		return clonedObj;
	}

	@Override
	public String toString() {
		return "Product [id=" + id + ", PLU=" + PLU + ", EAN=" + EAN
				+ ", productName=" + productName + ", productDescription="
				+ productDescription + ", productStockRoom="
				+ productStockRoom + ", productStockPlace="
				+ productStockPlace + ", productPrice=" + productPrice + ", floatPrice="
				+ floatPrice + ", productConsisted="
				+ productConsisted + ", productTaxId=" + productTaxId
				+ ", productTax=" + productTax
				+ ", staticTax=" + staticTax
				+ ", categorieId=" + categorieId + ", categorie="
				+ categorie + ", maxProductDiscount=" + maxProductDiscount
				+ ", productColor=" + productColor + ", productSortIndex="
				+ productSortIndex + "]";
	}
	
	
}
