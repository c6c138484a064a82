/*
 * Getter-only REST counterpart of Tax with the same six fields, except that the rate is named
 * taxValue here instead of tax.
 */
package de.calriren.rest.bean;

public class TaxWrapper {

	private int id;
	private String name;
	private String description;
	private float taxValue;
	private String country;
	private int status;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	public float getTaxValue() {
		return taxValue;
	}

	public String getCountry() {
		return country;
	}

	public int getStatus() {
		return status;
	}
}
