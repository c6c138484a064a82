/*
 * Flat data holder for one order line. It covers product, table, user, pricing, discount, tax, and
 * print and status values, plus an untyped list of additions. It only stores and returns values
 * and computes nothing, so the derived prices in the second field block hold whatever a caller
 * set. toString renders all fields as one string.
 */
package de.calriren.rest.bean;

import java.util.List;

public class CompositeOrderWrapper {

    /**
     * Ids default to 0, which reads the same as an unset reference.
     */
    private int id;
    private int productId;
    /**
     * Most strings start empty, so getters return non-null on a fresh object. Setters still accept
     * null.
     */
    private String itemIdName = "";
    private int tableId;
    private String tableName = "";
    private int userId;
    /**
     * Unlike the other strings, userName has no initial value and stays null until set.
     */
    private String userName;
    private String productKitchenName = "";
    /**
     * Stored as a raw long; this class neither converts nor formats it.
     */
    private long date;
    /**
     * Boolean fields named isX use accessors isX() and setX(), for example isDiscounted() and
     * setDiscounted(). Bean introspection therefore sees the property as discounted.
     */
    private boolean isDiscounted;
    private boolean isReturned;
    /**
     * orderPrint and orderTalonPrint are ints, not booleans, so any integer is accepted.
     */
    private int orderPrint;
    private String customerNumber = "";
    private int orderTalonPrint;
    private float customerDiscount;
    /**
     * Plain boolean defaulting to false; nothing here sets it.
     */
    private boolean serverReadSuccessful;
    private String productAdditionsString = "";
    private int status;
    /**
     * An int despite its name, read through getIsProcessed rather than an isProcessed() method.
     */
    private int isProcessed;
    private boolean staticTax;
    private int categoryId;
    /**
     * Kept as a string, so leading zeros in a code survive.
     */
    private String plu = "";
    private int productCount;
    /**
     * Prices and discounts are float, so totals over many lines can drift. Example: adding 0.1f
     * ten times gives 1.0000001f, not 1.0f.
     */
    private float productPrice;
    private String productName = "";
    private float maxProductDiscount;
    /**
     * No check keeps productDiscount within maxProductDiscount or maxAbsoluteProductDiscount; the
     * setters store any float, including negatives.
     */
    private float productDiscount;
    /**
     * productTax and staticTax are independent here; setting one does not touch the other.
     */
    private float productTax;
    private boolean isHappyHour;
    /**
     * placeNumber, courseNumber and categoryMode are unchecked ints defaulting to 0.
     */
    private int placeNumber;
    private int courseNumber;
    private String comment = "";
    private int categoryMode;
    private String orderIdName = "";
    private String productSupplementName = "";
    /**
     * Raw List with no element type. It is null until set, and the setter keeps the caller's
     * reference, so changes made through either side are shared.
     */
    private List productAdditionsList;

    /**
     * These derived values are only stored. Changing productPrice, productCount, productDiscount
     * or productAdditionsPrice does not recompute them.
     */
    private float fullPrice;
    private float productPriceWithDiscount;
    private float productPriceWithAll;
    private float maxAbsoluteProductDiscount;
    private float productAdditionsPrice;
    /**
     * Accessors are isSaldo() and setSaldo(), so bean tools name the property saldo.
     */
    private boolean isSaldo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getItemIdName() {
        return itemIdName;
    }

    public void setItemIdName(String itemIdName) {
        this.itemIdName = itemIdName;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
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

    public String getProductKitchenName() {
        return productKitchenName;
    }

    public void setProductKitchenName(String productKitchenName) {
        this.productKitchenName = productKitchenName;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public boolean isDiscounted() {
        return isDiscounted;
    }

    public void setDiscounted(boolean isDiscounted) {
        this.isDiscounted = isDiscounted;
    }

    public boolean isReturned() {
        return isReturned;
    }

    public void setReturned(boolean isReturned) {
        this.isReturned = isReturned;
    }

    public int getOrderPrint() {
        return orderPrint;
    }

    public void setOrderPrint(int orderPrint) {
        this.orderPrint = orderPrint;
    }

    public String getCustomerNumber() {
        return customerNumber;
    }

    public void setCustomerNumber(String customerNumber) {
        this.customerNumber = customerNumber;
    }

    public int getOrderTalonPrint() {
        return orderTalonPrint;
    }

    public void setOrderTalonPrint(int orderTalonPrint) {
        this.orderTalonPrint = orderTalonPrint;
    }

    public float getCustomerDiscount() {
        return customerDiscount;
    }

    public void setCustomerDiscount(float customerDiscount) {
        this.customerDiscount = customerDiscount;
    }

    public boolean isServerReadSuccessful() {
        return serverReadSuccessful;
    }

    public void setServerReadSuccessful(boolean serverReadSuccessful) {
        this.serverReadSuccessful = serverReadSuccessful;
    }

    public String getProductAdditionsString() {
        return productAdditionsString;
    }

    public void setProductAdditionsString(String productAdditionsString) {
        this.productAdditionsString = productAdditionsString;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the raw int, so callers must compare it themselves; no boolean view exists.
     */
    public int getIsProcessed() {
        return isProcessed;
    }

    public void setIsProcessed(int isProcessed) {
        this.isProcessed = isProcessed;
    }

    public boolean isStaticTax() {
        return staticTax;
    }

    public void setStaticTax(boolean staticTax) {
        this.staticTax = staticTax;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getPlu() {
        return plu;
    }

    public void setPlu(String plu) {
        this.plu = plu;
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

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public float getMaxProductDiscount() {
        return maxProductDiscount;
    }

    public void setMaxProductDiscount(float maxProductDiscount) {
        this.maxProductDiscount = maxProductDiscount;
    }


    public float getProductDiscount() {
        return productDiscount;
    }

    public void setProductDiscount(float productDiscount) {
        this.productDiscount = productDiscount;
    }

    public float getProductTax() {
        return productTax;
    }

    public void setProductTax(float productTax) {
        this.productTax = productTax;
    }

    public boolean isHappyHour() {
        return isHappyHour;
    }

    public void setHappyHour(boolean isHappyHour) {
        this.isHappyHour = isHappyHour;
    }

    public int getPlaceNumber() {
        return placeNumber;
    }

    public void setPlaceNumber(int placeNumber) {
        this.placeNumber = placeNumber;
    }

    public int getCourseNumber() {
        return courseNumber;
    }

    public void setCourseNumber(int courseNumber) {
        this.courseNumber = courseNumber;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getCategoryMode() {
        return categoryMode;
    }

    public void setCategoryMode(int categoryMode) {
        this.categoryMode = categoryMode;
    }

    public String getOrderIdName() {
        return orderIdName;
    }

    public void setOrderIdName(String orderIdName) {
        this.orderIdName = orderIdName;
    }

    public String getProductSupplementName() {
        return productSupplementName;
    }

    public void setProductSupplementName(String productSupplementName) {
        this.productSupplementName = productSupplementName;
    }

    /**
     * Returns the stored list itself, not a copy, or null when it was never set.
     */
    public List getProductAdditionsList() {
        return productAdditionsList;
    }

    public void setProductAdditionsList(List productAdditionsList) {
        this.productAdditionsList = productAdditionsList;
    }

    public float getFullPrice() {
        return fullPrice;
    }

    public void setFullPrice(float fullPrice) {
        this.fullPrice = fullPrice;
    }

    public float getProductPriceWithDiscount() {
        return productPriceWithDiscount;
    }

    public void setProductPriceWithDiscount(float productPriceWithDiscount) {
        this.productPriceWithDiscount = productPriceWithDiscount;
    }

    public float getProductPriceWithAll() {
        return productPriceWithAll;
    }

    public void setProductPriceWithAll(float productPriceWithAll) {
        this.productPriceWithAll = productPriceWithAll;
    }

    public float getMaxAbsoluteProductDiscount() {
        return maxAbsoluteProductDiscount;
    }

    public void setMaxAbsoluteProductDiscount(float maxAbsoluteProductDiscount) {
        this.maxAbsoluteProductDiscount = maxAbsoluteProductDiscount;
    }

    public float getProductAdditionsPrice() {
        return productAdditionsPrice;
    }

    public void setProductAdditionsPrice(float productAdditionsPrice) {
        this.productAdditionsPrice = productAdditionsPrice;
    }

    /**
     * Defaults to false, as do all other boolean flags in this class.
     */
    public boolean isSaldo() {
        return isSaldo;
    }

    public void setSaldo(boolean isSaldo) {
        this.isSaldo = isSaldo;
    }

    @Override
    public String toString() {
        // Null strings such as userName print as the text null. productAdditionsList appears only
        // as a label, so its contents never show in this output.
        return "CompositeOrderWrapper [id=" + id + ", productId=" + productId + ", itemIdName=" + itemIdName
                + ", tableId=" + tableId + ", tableName=" + tableName + ", userId=" + userId
                + ", userName=" + userName + ", productKitchenName=" + productKitchenName + ", date=" + date
                + ", isDiscounted=" + isDiscounted + ", isReturned=" + isReturned
                + ", orderPrint=" + orderPrint + ", customerNumber=" + customerNumber
                + ", orderTalonPrint=" + orderTalonPrint + ", customerDiscount=" + customerDiscount
                + ", serverReadSuccessful=" + serverReadSuccessful + ", productAdditionsString="
                + productAdditionsString + ", status=" + status + ", isProcessed=" + isProcessed
                + ", staticTax=" + staticTax + ", categoryId=" + categoryId + ", plu=" + plu
                + ", productCount=" + productCount + ", productPrice=" + productPrice
                + ", productName=" + productName + ", maxProductDiscount=" + maxProductDiscount
                + ", productDiscount=" + productDiscount + ", productTax=" + productTax
                + ", isHappyHour=" + isHappyHour + ", placeNumber=" + placeNumber + ", courseNumber="
                + courseNumber + ", comment=" + comment + ", categoryMode=" + categoryMode
                + ", orderIdName=" + orderIdName + ", productSupplementName=" + productSupplementName
                + ", productAdditionsList=" + ", fullPrice=" + fullPrice
                + ", productPriceWithDiscount=" + productPriceWithDiscount + ", productPriceWithAll="
                + productPriceWithAll + ", maxAbsoluteProductDiscount=" + maxAbsoluteProductDiscount
                + ", productAdditionsPrice=" + productAdditionsPrice + ", isSaldo=" + isSaldo
                + "]";
    }

}
