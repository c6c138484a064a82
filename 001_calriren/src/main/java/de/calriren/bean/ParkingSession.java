/*
 * Describes a named, coloured parking group with a level and a sort position; it can be exported
 * as CSV and is ordered by level first and sort position second. Instances start with an empty
 * name, a null color and zero ids until setters fill them. Sorting a collection by natural order
 * groups the entries by level and arranges each level by sort id.
 */
package de.calriren.bean;

import de.calriren.config.Constants;
import de.calriren.interfaces.ToCSV;
import de.calriren.util.StringsUtil;

import java.io.Serializable;

public class ParkingSession implements Serializable, ToCSV, Comparable {
	private static final long serialVersionUID = 106473473L;

	private int parkingSessionId;
	/**
	 * Starts as an empty string, while the color starts null and would appear as the text null in
	 * CSV output.
	 */
	private String parkingSessionName = "";
	private String parkingSessionColor;
	private int parkingSessionLevelId;
	private int parkingSessionSortId;

	public int getParkingSessionId() {
		return parkingSessionId;
	}

	public void setParkingSessionId(int parkingSessionId) {
		this.parkingSessionId = parkingSessionId;
	}

	public String getParkingSessionName() {
		return parkingSessionName;
	}

	public void setParkingSessionName(String parkingSessionName) {
		this.parkingSessionName = parkingSessionName;
	}

	public String getParkingSessionColor() {
		return parkingSessionColor;
	}

	public void setParkingSessionColor(String parkingSessionColor) {
		this.parkingSessionColor = parkingSessionColor;
	}

	public int getParkingSessionLevelId() {
		return parkingSessionLevelId;
	}

	public void setParkingSessionLevelId(int parkingSessionLevelId) {
		this.parkingSessionLevelId = parkingSessionLevelId;
	}

	public int getParkingSessionSortId() {
		return parkingSessionSortId;
	}

	public void setParkingSessionSortId(int parkingSortId) {
		this.parkingSessionSortId = parkingSortId;
	}

	@Override
	public String toString() {
		return "ParkingSession [parkingSessionId=" + parkingSessionId
				+ ", parkingSessionName=" + parkingSessionName
				+ ", parkingSessionColor=" + parkingSessionColor
				+ ", parkingSessionLevelId=" + parkingSessionLevelId + "]";
	}

	/**
	 * Writes id, name and color, each followed by the separator, with no line end. It also
	 * overwrites the stored name with its umlaut-replaced form, so later getParkingSessionName
	 * calls return the changed text.
	 */
	@Override
	public String toCSV() {
		String separator = Constants.CSV_SEPARATER;
		String lineEnd = Constants.LINE_END;

		String csvString = "";

		csvString += parkingSessionId + separator;
		parkingSessionName = StringsUtil.replaceUmlauts(parkingSessionName);
		csvString += parkingSessionName + separator;
		csvString += parkingSessionColor + separator;

		return csvString;
	}

	/**
	 * Returns a header line of column labels that ends with the configured line end; the labels
	 * match the id and name columns that open each toCSV row.
	 */
	public String getCSVFieldsName() {
		String separator = Constants.CSV_SEPARATER;
		String lineEnd = Constants.LINE_END;

		String csvString = "";

		csvString += "SessionID" + separator;
		csvString += "SessionName" + separator;

		csvString += lineEnd;
		return csvString;
	}

	  /**
	   * Casts the argument, so comparing with anything other than a ParkingSession throws
	   * ClassCastException. A lower level sorts first, and equal levels fall back to the sort id:
	   * (level 1, sort 5) comes before (level 2, sort 0), and (1, 3) comes before (1, 5). Returns
	   * 0 whenever both numbers match, even if the names differ.
	   */
	  @Override
	  public int compareTo(Object arg0) {
		  ParkingSession item = (ParkingSession) arg0;
	    if (this.parkingSessionLevelId < item.parkingSessionLevelId) {
	      return -1;
	    } else if (this.parkingSessionLevelId > item.parkingSessionLevelId) {
	      return 1;
	    } else {
	      if (this.parkingSessionSortId < item.parkingSessionSortId) {
	        return -1;
	      } else if (this.parkingSessionSortId > item.parkingSessionSortId) {
	         return 1;
	      } else {
	         return 0;
	      }
	    }
	  }
}
