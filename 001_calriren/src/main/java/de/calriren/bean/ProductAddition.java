/*
 * Models an addition that can be selected for a product. It carries a display name, a separate
 * kitchen name, four price slots, colour, sort order and a mode taken from the foods and drinks
 * constants. It also holds the state of one selection: the chosen price and whether the addition
 * is marked "without" or "extra". init resets every field and can be called again to reuse an
 * instance. The two selection setters keep the without and extra flags opposite to each other.
 */
package de.calriren.bean;

import java.io.Serializable;

public class ProductAddition implements Serializable, Cloneable {

	/**
	 * A fixed serialVersionUID. Changing it breaks reading ProductAddition data serialized before
	 * the change.
	 */
	private static final long serialVersionUID = 13L;
	
	/**
	 * init picks ADDITION_FOODS_MODE. setProductAdditionMode accepts any int without checking it
	 * against these two constants.
	 */
	public static final int ADDITION_FOODS_MODE= 1;
	public static final int ADDITION_DRINKS_MODE= 2;

	private int id;
	private String productAdditionName;
	private String productAdditionKitchenName;
	private float productAdditionPrice1;
	private float productAdditionPrice2;
	private float productAdditionPrice3;
	private float productAdditionPrice4;
	private String productAdditionColor;
	private int productAdditionSortID;
	/**
	 * init sets this to true. The other flags below start false.
	 */
	private boolean productAdditionConsisted;
	/**
	 * The selected price is stored on its own. Nothing in this class fills it from
	 * productAdditionPrice1 to productAdditionPrice4.
	 */
	private float productSelectedAdditionPrice;
	private boolean productSelectedAdditionWithout;
	private boolean productSelectedAdditionExtra;
	private int productAdditionMode;
		
	public ProductAddition() {
		init();
	}

	/**
	 * Public, so calling it after the setters discards every value, including the selection state,
	 * and restores the defaults. The constructor relies on it for all initial values.
	 */
	public void init(){
		this.id= 0;
		this.productAdditionName = "";
		this.productAdditionKitchenName = "";
		this.productAdditionPrice1 = 0f;
		this.productAdditionPrice2 = 0f;
		this.productAdditionPrice3 = 0f;
		this.productAdditionPrice4 = 0f;
		this.productAdditionMode = ADDITION_FOODS_MODE;
		
		this.productAdditionColor = "";
		this.productAdditionConsisted = true;
		this.productAdditionSortID = 0;		
		
		this.productSelectedAdditionPrice = 0f;
		this.productSelectedAdditionWithout = false;
		this.productSelectedAdditionExtra = false;
	}

	public int getId() {
		return id;
	}

	public void setId(int productAdditionId) {
		this.id = productAdditionId;
	}

	/**
	 * Trims surrounding whitespace on each read without changing the stored value, so " Salt " is
	 * returned as "Salt". A null name is returned as null rather than throwing.
	 */
	public String getProductAdditionName() {
		if(productAdditionName != null)
			return productAdditionName.trim();
		return productAdditionName;
	}

	public String getProductAdditionKitchenName() {
		return productAdditionKitchenName;
	}

	public void setProductAdditionKitchenName(String productAdditionKitchenName) {
		this.productAdditionKitchenName = productAdditionKitchenName;
	}

	public void setProductAdditionName(String productAdditionName) {
		this.productAdditionName = productAdditionName;
	}

	public float getProductAdditionPrice1() {
		return productAdditionPrice1;
	}

	public void setProductAdditionPrice1(float productAdditionPrice1) {
		this.productAdditionPrice1 = productAdditionPrice1;
	}

	public float getProductAdditionPrice2() {
		return productAdditionPrice2;
	}

	public void setProductAdditionPrice2(float productAdditionPrice2) {
		this.productAdditionPrice2 = productAdditionPrice2;
	}

	public float getProductAdditionPrice3() {
		return productAdditionPrice3;
	}

	public void setProductAdditionPrice3(float productAdditionPrice3) {
		this.productAdditionPrice3 = productAdditionPrice3;
	}

	public float getProductAdditionPrice4() {
		return productAdditionPrice4;
	}

	public void setProductAdditionPrice4(float productAdditionPrice4) {
		this.productAdditionPrice4 = productAdditionPrice4;
	}
	
	public int getProductAdditionMode() {
		return productAdditionMode;
	}

	public void setProductAdditionMode(int productAdditionMode) {
		this.productAdditionMode = productAdditionMode;
	}

	public float getProductSelectedAdditionPrice() {
		return productSelectedAdditionPrice;
	}

	public void setProductSelectedAdditionPrice(float productSelectedAdditionPrice) {
		this.productSelectedAdditionPrice = productSelectedAdditionPrice;
	}

	public boolean isProductSelectedAdditionWithout() {
		return productSelectedAdditionWithout;
	}

	/**
	 * Also sets the extra flag to the opposite value. setProductSelectedAdditionWithout(true)
	 * leaves without true and extra false, while passing false makes extra true. After either
	 * selection setter exactly one flag is true. Both are false only after init and before any
	 * selection setter is called.
	 */
	public void setProductSelectedAdditionWithout(
			boolean productSelectedAdditionWithout) {
		this.productSelectedAdditionWithout = productSelectedAdditionWithout;
		this.productSelectedAdditionExtra= !this.productSelectedAdditionWithout;
	}

	public boolean isProductSelectedAdditionExtra() {
		return productSelectedAdditionExtra;
	}

	/**
	 * The mirror of setProductSelectedAdditionWithout: the without flag is set to the opposite of
	 * the value passed.
	 */
	public void setProductSelectedAdditionExtra(boolean productSelectedAdditionExtra) {
		this.productSelectedAdditionExtra = productSelectedAdditionExtra;
		this.productSelectedAdditionWithout= !this.productSelectedAdditionExtra;
	}

	public int getProductAdditionSortID() {
		return productAdditionSortID;
	}

	public void setProductAdditionSortID(int productAdditionSortID) {
		this.productAdditionSortID = productAdditionSortID;
	}

	public boolean isProductAdditionConsisted() {
		return productAdditionConsisted;
	}

	public void setProductAdditionConsisted(boolean productAdditionConsisted) {
		this.productAdditionConsisted = productAdditionConsisted;
	}

	public String getProductAdditionColor() {
		return productAdditionColor;
	}

	public void setProductAdditionColor(String productAdditionColor) {
		this.productAdditionColor = productAdditionColor;
	}
	
	/**
	 * Swallows any exception from clone and returns null in that case. A successful copy is
	 * shallow and carries the current selection state along with the catalogue values.
	 */
	public ProductAddition cloneProductAddition() {
		ProductAddition clonedObj = null;
		try {
			clonedObj = (ProductAddition) this.clone();
		} catch (Exception e) {
		}
		return clonedObj;
	}

	/**
	 * Widened to public from Object's protected clone, so code outside the package can copy an
	 * addition. Strings are shared with the source.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	@Override
	public String toString() {
		return "ProductAddition [id=" + id + ", productAdditionName="
				+ productAdditionName + ", productAdditionKitchenName=" + productAdditionKitchenName
				+ ", productAdditionPrice1="
				+ productAdditionPrice1 + ", productAdditionPrice2="
				+ productAdditionPrice2 + ", productAdditionPrice3="
				+ productAdditionPrice3 + ", productAdditionPrice4="
				+ productAdditionPrice4 + ", productAdditionColor="
				+ productAdditionColor + ", productAdditionSortID="
				+ productAdditionSortID + ", productAdditionConsisted="
				+ productAdditionConsisted + ", productSelectedAdditionPrice="
				+ productSelectedAdditionPrice
				+ ", productSelectedAdditionWithout="
				+ productSelectedAdditionWithout
				+ ", productSelectedAdditionExtra="
				+ productSelectedAdditionExtra + ", productAdditionMode="
				+ productAdditionMode + "]";
	}

	
	
	
}
