/*
 * Groups display and configuration values with two lists, userList of User objects and
 * levelDetails of LevelDetailWrapper objects, both starting as empty ArrayLists. Every field is
 * public, so other code reads and writes them directly as well as through the accessors. The int
 * array users and the list userList are separate fields; nothing here keeps them in step.
 */
package de.calriren.rest.bean;

import de.calriren.bean.User;

import java.util.ArrayList;
import java.util.Arrays;


public class LevelWrapper {

	public int id;
	public boolean takeoutOrder;
	public int taxMode;
	public String name = "";
	public int priceDeviation;
	public String tagCaption = "";

	public String color = "";

	public int ImageMode;
	public String Description = "";

	public int modeId;

	public int sortId;
	/**
	 * Left null until assigned; getUsers returns this same array reference, so writes into the
	 * returned array change this object.
	 */
	public int[] users;

	public String imageName = "";

	public boolean runCustomerSelect = false;

	/**
	 * Initialised eagerly, so a fresh instance never yields null here unless a caller assigns null
	 * to the public field.
	 */
	public ArrayList<User> userList = new ArrayList<User>();

	public ArrayList<LevelDetailWrapper> levelDetails = new ArrayList<LevelDetailWrapper>();

	public int getId() {
		return id;
	}

	public void setId(int id) {
	}

	public boolean isTakeoutOrder() {
		return takeoutOrder;
	}

	public void setTakeoutOrder(boolean takeoutOrder) {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
	}

	public int getTaxMode() {
		return taxMode;
	}

	public void setTaxMode(int taxMode) {
	}

	public int getPriceDeviation() {
		return priceDeviation;
	}

	public void setPriceDeviation(int priceDeviation) {
	}

	public String getTagCaption() {
		return tagCaption;
	}

	public void setTagCaption(String tagCaption) {
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
	}

	public int getImageMode() {
		return ImageMode;
	}

	public void setImageMode(int imageMode) {
		ImageMode = imageMode;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public int getModeId() {
		return modeId;
	}

	public void setModeId(int modeId) {
	}

	public int getSortId() {
		return sortId;
	}

	public void setSortId(int sortId) {
	}

	public int[] getUsers() {
		return users;
	}

	public void setUsers(int[] users) {
	}

	public String getImageName() {
		return imageName;
	}

	public void setImageName(String imageName) {
	}

	public boolean isRunCustomerSelect() {
		return runCustomerSelect;
	}

	public void setRunCustomerSelect(boolean runCustomerSelect) {
	}

	/**
	 * users goes through Arrays.toString so the element values print, for example [3, 7], or null
	 * for an unset array; the two lists print through their own toString.
	 */
	@Override
	public String toString() {
		return "LevelWrapper [id=" + id + ", takeoutOrder=" + takeoutOrder
				+ ", taxMode=" + taxMode + ", name=" + name
				+ ", priceDeviation=" + priceDeviation + ", tagCaption="
				+ tagCaption + ", color=" + color + ", ImageMode=" + ImageMode
				+ ", Description=" + Description + ", modeId=" + modeId
				+ ", sortId=" + sortId + ", users=" + Arrays.toString(users)
				+ ", imageName=" + imageName + ", runCustomerSelect="
				+ runCustomerSelect + ", userList=" + userList
				+ ", levelDetails=" + levelDetails + "]";
	}

}
