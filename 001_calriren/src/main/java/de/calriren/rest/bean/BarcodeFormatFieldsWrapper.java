/*
 * Plain data holder for one field of a barcode format. It is linked to its format by
 * barcodeFormatId and carries an int type code plus start and stop values. It only stores values
 * and lists them in toString.
 */
package de.calriren.rest.bean;

public class BarcodeFormatFieldsWrapper {

    /**
     * All fields are ints defaulting to 0. The setters store any value as given, and nothing here
     * checks that start does not exceed stop.
     */
    private int id;
    private int barcodeFormatId;
    private int barcodeFormatFieldTyp;
    private int barcodeFormatFieldStart;
    private int barcodeFormatFieldStop;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBarcodeFormatId() {
        return barcodeFormatId;
    }

    public void setBarcodeFormatId(int barcodeFormatId) {
        this.barcodeFormatId = barcodeFormatId;
    }

    public int getBarcodeFormatFieldTyp() {
        return barcodeFormatFieldTyp;
    }

    public void setBarcodeFormatFieldTyp(int barcodeFormatFieldTyp) {
        this.barcodeFormatFieldTyp = barcodeFormatFieldTyp;
    }

    public int getBarcodeFormatFieldStart() {
        return barcodeFormatFieldStart;
    }

    public void setBarcodeFormatFieldStart(int barcodeFormatFieldStart) {
        this.barcodeFormatFieldStart = barcodeFormatFieldStart;
    }

    public int getBarcodeFormatFieldStop() {
        return barcodeFormatFieldStop;
    }

    public void setBarcodeFormatFieldStop(int barcodeFormatFieldStop) {
        this.barcodeFormatFieldStop = barcodeFormatFieldStop;
    }

    /**
     * Prints all five fields in declaration order.
     */
    @Override
    public String toString() {
        return "BarcodeFormatFieldsWrapper [id=" + id + ", barcodeFormatId=" + barcodeFormatId
                + ", barcodeFormatFieldTyp=" + barcodeFormatFieldTyp + ", barcodeFormatFieldStart="
                + barcodeFormatFieldStart + ", barcodeFormatFieldStop=" + barcodeFormatFieldStop + "]";
    }
}
