/*
 * Accumulates, for one tax rate inherited from Tax, the gross, net and tax sums of a bon's items.
 * Bon.calculateBon adds each item's rounded amounts onto these totals through the setters.
 */
package de.calriren.bean;

import java.io.Serializable;

public class BonTaxProducts extends Tax implements Serializable, Cloneable {

	private static final long serialVersionUID = 1621L;
	private static final String LOG_TAG = BonTaxProducts.class.getSimpleName();
	private static final boolean PRINT_LOG = false;

	/**
	 * All three totals start at 0, and nothing here resets them between calculations.
	 */
	private float totalBrutto;
	private float totalNetto;
	private float totalAbsoluteTax;

	public float getTotalBrutto() {
		return totalBrutto;
	}

	public void setTotalBrutto(float totalBrutto) {
		this.totalBrutto = totalBrutto;
	}

	public float getTotalNetto() {
		return totalNetto;
	}

	public void setTotalNetto(float totalNetto) {
		this.totalNetto = totalNetto;
	}

	public float getTotalAbsoluteTax() {
		return totalAbsoluteTax;
	}

	public void setTotalAbsoluteTax(float totalAbsoluteTax) {
		this.totalAbsoluteTax = totalAbsoluteTax;
	}

	@Override
	public String toString() {
		String toString =  super.toString();
		toString += "BonTaxProducts [totalBrutto=" + totalBrutto + ", totalNetto=" + totalNetto + ", totalAbsoluteTax=" + totalAbsoluteTax + "]";
		return toString;
	}
}
