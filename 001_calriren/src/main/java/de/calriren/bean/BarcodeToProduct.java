package de.calriren.bean;

import java.io.Serializable;

/** Zuordnung eines Barcodes zu einem Produkt (Elementtyp von MemoryDBModul.ALL_DB_BARCODE_TO_PRODUCTS) */
public class BarcodeToProduct implements Serializable {

	private static final long serialVersionUID = 1640L;
}
