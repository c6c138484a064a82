/*
 * Plain data holder for one barcode format: a name, a prefix, a length, and a tax id with its tax
 * rate. Values are stored without validation and listed in toString.
 */
package de.calriren.rest.bean;

public class BarcodeFormatWrapper {

    private int id;
    /**
     * Name and prefix start empty, so a fresh object never returns null for them, though the
     * setters still accept null.
     */
    private String barcodeFormatName = "";
    private String barcodeFormatPrefix = "";
    /**
     * The numeric fields default to 0, so a tax of 0.0 cannot be told apart from one never set.
     */
    private int barcodeFormatLength;
    private int barcodeFormatTaxId;
    private float barcodeFormatTax;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBarcodeFormatName() {
        return barcodeFormatName;
    }

    public void setBarcodeFormatName(String barcodeFormatName) {
        this.barcodeFormatName = barcodeFormatName;
    }

    public String getBarcodeFormatPrefix() {
        return barcodeFormatPrefix;
    }

    public void setBarcodeFormatPrefix(String barcodeFormatPrefix) {
        this.barcodeFormatPrefix = barcodeFormatPrefix;
    }

    public int getBarcodeFormatLength() {
        return barcodeFormatLength;
    }

    public void setBarcodeFormatLength(int barcodeFormatLength) {
        this.barcodeFormatLength = barcodeFormatLength;
    }

    public int getBarcodeFormatTaxId() {
        return barcodeFormatTaxId;
    }

    public void setBarcodeFormatTaxId(int barcodeFormatTaxId) {
        this.barcodeFormatTaxId = barcodeFormatTaxId;
    }

    public float getBarcodeFormatTax() {
        return barcodeFormatTax;
    }

    public void setBarcodeFormatTax(float barcodeFormatTax) {
        this.barcodeFormatTax = barcodeFormatTax;
    }

    @Override
    public String toString() {
        // String concatenation prints a null name or prefix as the text null.
        return "BarcodeFormatWrapper [id=" + id + ", barcodeFormatName=" + barcodeFormatName
                + ", barcodeFormatPrefix=" + barcodeFormatPrefix + ", barcodeFormatLength=" + barcodeFormatLength
                + ", barcodeFormatTaxId=" + barcodeFormatTaxId + ", barcodeFormatTax=" + barcodeFormatTax + "]";
    }
}
