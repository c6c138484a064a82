/*
 * Serializable bean holding an area's id, name and integer mode, read and written only through
 * plain getters and setters.
 */
package de.calriren.bean;

import java.io.Serializable;

public class Area implements Serializable {

	/**
	 * Fixed serialization version; changing it makes previously serialized Area objects fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1630L;

	private int areaId;
	private String areaName;
	private int areaMode;

	public int getAreaId() {
		return areaId;
	}

	public void setAreaId(int areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public int getAreaMode() {
		return areaMode;
	}

	public void setAreaMode(int areaMode) {
		this.areaMode = areaMode;
	}


}
