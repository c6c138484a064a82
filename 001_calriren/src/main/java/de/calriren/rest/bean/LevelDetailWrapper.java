/*
 * REST bean for a level detail: id and name have getter and setter, description can only be set,
 * and colorString, levelId and sortId can only be read.
 */
package de.calriren.rest.bean;

public class LevelDetailWrapper {

	private int id;
	private String name;
	private String description;
	private String colorString;
	private int levelId;
	private int sortId;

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

	public void setDescription(String description) {
		this.description = description;
	}

	public String getColorString() {
		return colorString;
	}

	public int getLevelId() {
		return levelId;
	}

	public int getSortId() {
		return sortId;
	}
}
