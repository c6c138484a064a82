/*
 * Mutable bean for an addition in the REST layer: id, name, a base price plus four further price
 * fields, a color string, sort position, mode and three flags, each with a getter and setter.
 */
package de.calriren.rest.bean;

public class AdditionWrapper {

	private int id;
	private String name;
	private float price;
	/**
	 * price1 to price4 sit beside price; the shown code sets no rule tying them to it or to each
	 * other.
	 */
	private float price1;
	private float price2;
	private float price3;
	private float price4;
	private String color;
	/**
	 * sortId is only a stored ordering key; nothing here checks for duplicates.
	 */
	private int sortId;
	private boolean consisted;
	private int mode;
	/**
	 * with and without are independent booleans; both may be true or both false, since neither
	 * setter checks the other.
	 */
	private boolean with;
	private boolean without;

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

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public float getPrice1() {
		return price1;
	}

	public void setPrice1(float price1) {
		this.price1 = price1;
	}

	public float getPrice2() {
		return price2;
	}

	public void setPrice2(float price2) {
		this.price2 = price2;
	}

	public float getPrice3() {
		return price3;
	}

	public void setPrice3(float price3) {
		this.price3 = price3;
	}

	public float getPrice4() {
		return price4;
	}

	public void setPrice4(float price4) {
		this.price4 = price4;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public int getSortId() {
		return sortId;
	}

	public void setSortId(int sortId) {
		this.sortId = sortId;
	}

	public boolean isConsisted() {
		return consisted;
	}

	public void setConsisted(boolean consisted) {
		this.consisted = consisted;
	}

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public boolean isWith() {
		return with;
	}

	public void setWith(boolean with) {
		this.with = with;
	}

	public boolean isWithout() {
		return without;
	}

	public void setWithout(boolean without) {
		this.without = without;
	}
}
