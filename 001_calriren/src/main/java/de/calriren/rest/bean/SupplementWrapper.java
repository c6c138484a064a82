/*
 * Getter-only REST bean for a supplement: id, the category and product ids it refers to, color,
 * the consisted flag, modeId, name and sort position; no setters or constructor are declared.
 */
package de.calriren.rest.bean;

public class SupplementWrapper {

	private int id;
	private int categoryId;
	private String color;
	private boolean consisted;
	private int modeId;
	private String name;
	private int productId;
	private int sortId;

	public int getId() {
		return id;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public String getColor() {
		return color;
	}

	public boolean isConsisted() {
		return consisted;
	}

	public int getModeId() {
		return modeId;
	}

	public String getName() {
		return name;
	}

	public int getProductId() {
		return productId;
	}

	public int getSortId() {
		return sortId;
	}
}
