package de.calriren.bean;

import java.util.ArrayList;
import java.util.HashMap;

/** X-Bericht: die Werte eines Z-Berichts mit den verkauften Produkten und den Summen pro Steuersatz */
public class XPartPayment extends ZPartPayment {

	private static final long serialVersionUID = 202;

	private ArrayList<SoldProduct> soldProductsList = new ArrayList<SoldProduct>();
	private HashMap<String, BonTaxProducts> bonTaxProductsList = new HashMap<String, BonTaxProducts>();

	public ArrayList<SoldProduct> getSoldProductsList() {
		return soldProductsList;
	}

	public HashMap<String, BonTaxProducts> getBonTaxProductsList() {
		return bonTaxProductsList;
	}
}
