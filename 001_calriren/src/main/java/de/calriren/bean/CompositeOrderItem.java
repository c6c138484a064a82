/*
 * Mutable record for one ordered line, carrying user, product, price, discount, tax, customer,
 * session and bon data. init gives each field a start value: strings are empty and the timestamp
 * is the creation time. The time is kept as epoch milliseconds and turned into Date objects or
 * formatted text only on request. equals(CompositeOrderItem) decides whether two lines describe
 * the same product with the same price and extras. toCSV, toXML and toString render the state as a
 * separator-joined row, an XStream document and a debug string.
 */
package de.calriren.bean;

import com.thoughtworks.xstream.XStream;

import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.interfaces.ToCSV;
import de.calriren.interfaces.ToXML;
import de.calriren.util.DateUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CompositeOrderItem implements Serializable, ToCSV, ToXML {

    /**
     * Fixed serial version; changing it makes items serialized before the change fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 6L;
    private static final String LOG_TAG = CompositeOrderItem.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    public static final int STATUS_NORMAL = 1; // gefüllter Tisch
    public static final int STATUS_BON = 2; // Tisch wird gerade abgerechnet
    public static final int STATUS_DELETE = 3;

    private int id;
    private String itemIdName;
    private int userId;
    private String userName;
    private int productId;
    private String productPLU;
    private String productName;
    private int productCount;
    private float productPrice;
    private float productDiscount;
    private int productCategorieId;
    private int productTaxId;
    private float productTax;
    /**
     * Time in epoch milliseconds; getDate and getDateString derive their results from it, and
     * toCSV writes the raw number.
     */
    private long date;
    private int bonId;
    private String comment;
    private boolean storno;
    private int sessionId;
    private String sessionName;
    private boolean printSaldo;
    private String customerNumber;
    private float customerDiscount;
    private String productAdditions;
    private String productSupplementName;


    public CompositeOrderItem() {
        super();
        init();
    }

    /**
     * Gives every field a defined start value, so the string getters return empty text rather than
     * null and equals and toCSV work on a fresh item. The date is stamped with the current time
     * here, so an item rebuilt from stored data needs setDate afterwards to carry its original
     * time.
     */
    private void init() {
        this.id = 0;
        this.itemIdName = "";
        this.userId = 0;
        this.userName = "";
        this.productId = 0;
        this.productPLU = "";
        this.productName = "";
        this.productCount = 0;
        this.productPrice = 0.0f;
        this.productDiscount = 0.0f;
        this.productCategorieId = 0;
        this.productTaxId = 0;
        this.productTax = 0.0f;
        this.date = DateUtils.getNowTimeStamp();
        this.bonId = 0;
        this.comment = "";
        this.storno = false;
        this.sessionId = 0;
        this.sessionName = "";
        this.printSaldo = false;
        this.customerNumber = "";
        this.customerDiscount = 0.0f;
        this.productAdditions = "";
        this.productSupplementName = "";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemIdName() {
        return itemIdName;
    }

    public void setItemIdName(String itemIdName) {
        this.itemIdName = itemIdName;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductPLU() {
        return productPLU;
    }

    public void setProductPLU(String productPLU) {
        this.productPLU = productPLU;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public float getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(float productPrice) {
        this.productPrice = productPrice;
    }

    public float getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(float productDiscount) {
        this.productDiscount = productDiscount;
    }

    public int getProductTaxId() {
        return productTaxId;
    }

    public void setProductTaxId(int productTaxId) {
        this.productTaxId = productTaxId;
    }

    public float getProductTax() {
        return productTax;
    }

    public void setProductTax(float productTax) {
        this.productTax = productTax;
    }

    /**
     * Returns a new Date on each call, so a caller changing the returned object does not alter
     * this item.
     */
    public Date getDate() {
        return new Date(date);
    }

    /**
     * Builds a fresh formatter on each call with Config.DATE_FORMAT; the overload below does the
     * same with a caller-chosen pattern.
     */
    public String getDateString() {
        SimpleDateFormat sdf = new SimpleDateFormat(Config.DATE_FORMAT);
        return sdf.format(date);
    }

    /**
     * A null pattern falls back to Config.DATE_FORMAT; a malformed pattern makes the
     * SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public String getDateString(String format) {
        if (format == null) {
            format = Config.DATE_FORMAT;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    /**
     * Keeps only the milliseconds, so later changes to the passed Date have no effect here; a null
     * argument throws NullPointerException.
     */
    public void setDate(Date date) {
        this.date = date.getTime();
    }


    public int getBonId() {
        return bonId;
    }

    public void setBonId(int bonId) {
        this.bonId = bonId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getProductCategorieId() {
        return productCategorieId;
    }

    public void setProductCategorieId(int productCategorieId) {
        this.productCategorieId = productCategorieId;
    }

    public boolean isStorno() {
        return this.storno;
    }

    public void setStorno(boolean storno) {
        this.storno = storno;
    }

    public int getSessionId() {
        return sessionId;
    }

    public void setSessionId(int sessionID) {
        this.sessionId = sessionID;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public boolean isPrintSaldo() {
        return printSaldo;
    }

    public void setPrintSaldo(boolean printSaldo) {
        this.printSaldo = printSaldo;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public float getCustomerDiscount() {
        return customerDiscount;
    }

    public void setCustomerDiscount(float customerDiscount) {
        this.customerDiscount = customerDiscount;
    }

    public String getProductAdditions() {
        return productAdditions;
    }

    public void setProductAdditions(final String productAdditions) {
        this.productAdditions = productAdditions;
    }

    public String getProductSupplementName() {
        return productSupplementName;
    }


    public void setProductSupplementName(final String productSupplementName) {
        this.productSupplementName = productSupplementName;
    }

    /**
     * Compares only PLU, price, name, comment, additions and supplement name, ignoring id, count,
     * user, discounts, tax, date, bon and session. Two lines for the same product taken at
     * different times therefore match. Because the parameter type is CompositeOrderItem, this
     * overloads rather than overrides Object.equals, so it is chosen only when the argument's
     * static type is this class.
     */
    public boolean equals(final CompositeOrderItem o) {
        if(o == null) return false;
        // Lines with the other-products PLU never match. If o has it, this returns here; if only
        // this item has it, the PLU comparison below fails, so such a line does not even equal
        // itself.
        if(o.getProductPLU().equals(Constants.OTHER_PRODUCTS_PLU_VALUE)) return false;
        if(!o.getProductPLU().equals(this.productPLU)) return false;
        // Exact float equality: the prices must be the identical float value, and NaN never
        // matches.
        if(!(o.getProductPrice() == this.productPrice)) return false;
        // The string fields of o are dereferenced directly, so this relies on them holding empty
        // text rather than null, as init leaves them.
        if(!o.getProductName().equals(this.productName)) return false;
        if(!o.getComment().equals(this.comment)) return false;
        if(!o.getProductAdditions().equals(this.productAdditions)) return false;
        if(!o.getProductSupplementName().equals(this.productSupplementName)) return false;
        return true;
    }

    @Override
    public String toString() {
        return "CompositeOrderItem [id=" + id + ", itemIdName=" + itemIdName
                + ", userId=" + userId +
                ", userName=" + userName + ", productId=" + productId
                + ", productPLU=" + productPLU
                + ", productName=" + productName + ", productCount="
                + productCount + ", productPrice=" + productPrice
                + ", productDiscount=" + productDiscount + ", productTaxId="
                + productTaxId + ", productTax=" + productTax
                + ", customerNumber=" + customerNumber
                + ", customerDiscount=" + customerDiscount
                + ", date=" + date + ", bonId=" + bonId + ", comment="
                + comment + ", productAdditions="+ productAdditions
                + ", productSupplementName="+ productSupplementName
                + ", sessionId=" + sessionId + ", sessionName=" + sessionName
                + ", printSaldo=" + printSaldo + ", productCategorieId=" + productCategorieId +"]";
    }

    /**
     * Writes 22 values, each followed by Constants.CSV_SEPARATER, then Constants.LINE_END, so the
     * row ends with a trailing separator. The date is written as raw milliseconds, and storno and
     * printSaldo are left out. The supplement name precedes the additions here, the reverse of
     * toString, so readers of these rows must follow this column order.
     */
    @Override
    public String toCSV() {
        String separator = Constants.CSV_SEPARATER;
        String lineEnd = Constants.LINE_END;
        String CSVstring = "" + id + separator + this.itemIdName + separator
                + this.userId + separator + this.userName + separator
                + this.productId + separator + this.productPLU + separator
                + this.productName + separator + this.productCount + separator
                + this.productPrice + separator + this.productDiscount + separator
                + this.productTaxId + separator + this.productTax + separator
                + this.customerNumber + separator + this.customerDiscount + separator
                + this.date + separator + this.bonId + separator + this.comment + separator
                + this.productSupplementName + separator + this.productAdditions + separator
                + this.sessionId + separator + this.sessionName + separator
                + this.productCategorieId +
                separator + lineEnd;

        return CSVstring;
    }

    /**
     * Creates a new XStream on each call; it writes this object's instance fields by reflection,
     * including storno and printSaldo, which the CSV row omits.
     */
    @Override
    public String toXML() {
        XStream xstream = new XStream();
        String xml = xstream.toXML(this);
        return xml;
    }

}
