/*
 * Getter-only REST counterpart of Area with the same three fields; this class declares no setters
 * or constructor.
 */
package de.calriren.rest.bean;

public class AreaWrapper {

	private int areaId;
	private String areaName;
	private int areaMode;

	public int getAreaId() {
		return areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public int getAreaMode() {
		return areaMode;
	}
}
