/*
 * Holds one line of an order: product identity, unit price, count, tax, a per-unit discount and a
 * list of product additions, with defaults set by init(). The price is built in layers.
 * getProductPriceWithDiscount subtracts the discount from the unit price, getProductAdditionsSumm
 * adds up the selected addition prices, and getProductPriceWithAll combines them into the per-unit
 * figure that OrderItems multiplies by the count. Cloning gives the copy its own additions list,
 * while the ProductAddition objects in it stay shared with the original. toString and toCSV emit
 * the same sixteen fields in the same order.
 */
package de.calriren.bean;

import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.util.ParserUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderItem implements Serializable, Cloneable
{
    private static final long serialVersionUID = 11L;
    @SuppressWarnings("unused")
    private static final String LOG_TAG = "OrderItem";
    private static final boolean PRINT_LOG = false;

    /**
     * Not assigned in init(), so it keeps its value when init() is called again; it is zero on
     * construction.
     */
    private int Id;
    private String orderIdName;
    private String PLU;
    private int productId;
    private String productName;
    private int productCount;
    /**
     * Unit price before discount and additions; it is multiplied by productCount only in
     * OrderItems.
     */
    private float productPrice;
    private int productTaxID;
    private float bonID;
    /**
     * Starts from Config.PRODUCT_TAX_DEFAULT_VALUE, as productTaxID starts from
     * Config.PRODUCT_TAX_ID_DEFAULT_VALUE.
     */
    private float productTax;
    /**
     * Treated as a percentage of productPrice by getMaxAbsoluteProductDiscount, unlike
     * productDiscount, which is an absolute amount.
     */
    private float maxProductDiscount;
    /**
     * Absolute amount taken off each unit by getProductPriceWithDiscount, not a percentage.
     */
    private float productDiscount;
    private String comment;
    private boolean printSaldo;
    /**
     * Like Id, this is not reset by init().
     */
    private int sessionID;
    private String sessionName;
    private String productSupplementName;
    /**
     * Never null after init(), so the add, clear and remove methods can use it directly unless a
     * null list is passed to setProductAdditionsList.
     */
    private ArrayList<ProductAddition> productAdditionsList;

    public OrderItem()
    {
        init();
    }

    /**
     * init() runs first so every field not passed in gets its default before the four arguments
     * overwrite theirs.
     */
    public OrderItem(String PLU, String productName, int productCount, float productPrice)
    {
        init();
        this.PLU = PLU;
        this.productName = productName;
        this.productCount = productCount;
        this.productPrice = productPrice;
    }

    /**
     * Called by both constructors and public, so it can also reset an existing item to defaults,
     * replacing the additions list with a new empty one.
     */
    public void init()
    {
        this.orderIdName = "";
        this.PLU = "";
        this.productId = 0;
        this.productName = "";
        this.productCount = 0;
        this.productPrice = 0;
        this.maxProductDiscount = 0;
        this.productDiscount = 0;
        this.bonID = 0;
        this.productTaxID = Config.PRODUCT_TAX_ID_DEFAULT_VALUE;
        this.productTax = Config.PRODUCT_TAX_DEFAULT_VALUE;
        this.comment = "";
        this.printSaldo = false;
        this.sessionName = "";
        this.productSupplementName = "";
        this.productAdditionsList = new ArrayList<ProductAddition>();
    }

    public String getPLU()
    {
        return PLU;
    }

    public void setPLU(String PLU)
    {
        this.PLU = PLU;
    }

    public int getProductTaxID()
    {
        return productTaxID;
    }

    public void setProductTaxID(int productTaxID)
    {
        this.productTaxID = productTaxID;
    }

    public float getBonID()
    {
        return bonID;
    }

    public void setBonID(float bonID)
    {
        this.bonID = bonID;
    }

    public String getProductName()
    {
        return productName;
    }

    public void setProductName(String productName)
    {
        this.productName = productName;
    }

    public int getProductCount()
    {
        return productCount;
    }

    public void setProductCount(int productCount)
    {
        this.productCount = productCount;
    }

    public float getProductPrice()
    {
        return productPrice;
    }

    /**
     * Returns 0 for a null or empty list and skips null entries; for additions priced 0.5 and 1.0
     * the result is 1.5.
     */
    public float getProductAdditionsSumm()
    {
        float summ = 0;
        if(productAdditionsList == null || productAdditionsList.size() == 0)
            return summ;
        for(int i=0; i<productAdditionsList.size();i++ )
        {
            ProductAddition item = productAdditionsList.get(i);
            if(item == null)
                continue;
            summ+=item.getProductSelectedAdditionPrice();
        }
        return summ;
    }
    /**
     * return product mit discount
     * @return 
     */
    public float getProductPriceWithDiscount()
    {
        return productPrice - productDiscount;
    }
    /**
     * retun productPriceWithDiscount+productAddition
     * @return 
     */
    public float getProductPriceWithAll()
    {
        return getProductPriceWithDiscount()+getProductAdditionsSumm();
    }    
    public void setProductPrice(float productPrice)
    {
        this.productPrice = productPrice;
    }

    public float getMaxProductDiscount()
    {
        return maxProductDiscount;
    }

    public void setMaxProductDiscount(float maxProductDiscount)
    {
        this.maxProductDiscount = maxProductDiscount;
    }

    /**
     * return absoluteDiscount 
     * @return absolute discount in format 0.00 
     */
    public float getMaxAbsoluteProductDiscount()
    {
        float absoluteDiscount = productPrice/100*maxProductDiscount;
        absoluteDiscount = ParserUtils.roundFloat(absoluteDiscount, 2);
        return absoluteDiscount;
    }

    public float getProductDiscount()
    {
        return productDiscount;
    }

    public void setProductDiscount(float productDiscount)
    {
        this.productDiscount = productDiscount;
    }

    public float getProductTax()
    {
        return productTax;
    }

    public void setProductTax(float productTax)
    {
        this.productTax = productTax;
    }

    public int getId()
    {
        return Id;
    }

    public void setId(int id)
    {
        Id = id;
    }

    public int getProductId()
    {
        return productId;
    }

    public void setProductId(int productId)
    {
        this.productId = productId;
    }

    public String getOrderIdName()
    {
        return orderIdName;
    }

    public void setOrderIdName(String orderIdName)
    {
        this.orderIdName = orderIdName;
    }

    /**
     * return clone object of OrderItem
     * @return clone of OrderItem object
     */
    public OrderItem cloneOrderItem()
    {
        OrderItem clonedObj = null;
        try
        {
            clonedObj = (OrderItem)clone();
        }
        catch(Exception e) {};
        return clonedObj;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public boolean isPrintSaldo()
    {
        return printSaldo;
    }

    public void setPrintSaldo(boolean printSaldo)
    {
        this.printSaldo = printSaldo;
    }

    public String getSessionName()
    {
        return sessionName;
    }

    public void setSessionName(String sessionName)
    {
        this.sessionName = sessionName;
    }

    public int getSessionID()
    {
        return sessionID;
    }

    public void setSessionID(int sessionID)
    {
        this.sessionID = sessionID;
    }

    public String getProductSupplementName()
    {
        return productSupplementName;
    }

    public void setProductSupplementName(String productSupplementName)
    {
        this.productSupplementName = productSupplementName;
    }
    
    /**
     * Returns a shallow copy made by ArrayList.clone, so adding to or removing from the result
     * leaves this item's list unchanged, but the ProductAddition objects are shared.
     */
    public ArrayList<ProductAddition> getProductAdditionsList()
    {
        return (ArrayList<ProductAddition>)productAdditionsList.clone();
    }

    /**
     * Stores the given list itself without copying it, so later changes the caller makes to that
     * list show up here.
     */
    public void setProductAdditionsList(ArrayList<ProductAddition> productAdditionsList)
    {
        this.productAdditionsList = productAdditionsList;
    }
    
    
    public void addProductAddition(ProductAddition productAddition)
    {
        productAdditionsList.add(productAddition);
    }
    
    /**
     * Uses ArrayList.add(int, E), which throws IndexOutOfBoundsException for an index below 0 or
     * above the current size.
     */
    public void addProductAddition(int index,ProductAddition productAddition)
    {
        productAdditionsList.add(index,productAddition);
    }
    
    public void clearProductAdditionsList()
    {
        productAdditionsList.clear();
    }
    /**
     * Removes only by index and does nothing for an out-of-range index; the productAddition
     * argument is not used to find the entry.
     */
    public void removeProductAddition(int index,ProductAddition productAddition)
    {
        if(index >= 0 && index < productAdditionsList.size())
            productAdditionsList.remove(index);
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone() copies every field by value, so the clone would share the additions list
        // without the next step.
        OrderItem clonedObj = (OrderItem)super.clone();
        if(productAdditionsList != null)
            clonedObj.productAdditionsList = new ArrayList<ProductAddition>(productAdditionsList);
        return clonedObj;
    }

    @Override
    public String toString()
    {
        return "OrderItem ["+
                "Id="+Id+
                ", orderIdName="+orderIdName+
                ", PLU=" + PLU +
                ", productId=" + productId +
                ", productName=" + productName +
                ", productCount=" + productCount +
                ", productPrice=" + productPrice +
                ", productTaxID=" + productTaxID +
                ", bonID=" + bonID +
                ", productTax=" + productTax +
                ", maxProductDiscount=" + maxProductDiscount +
                ", printSaldo=" + printSaldo +
                ", sessionName=" + sessionName +
                ", sessionID=" + sessionID +
                ", comment=" +comment +
                ", productDiscount="+productDiscount +
                "]";
    }
    
    /**
     * Each field is followed by the separator, including the last one, and the
     * productSupplementName and additions are not written; the order matches toString.
     */
    public  String toCSV()
    {
        String separator = Constants.CSV_SEPARATER;
        String lineEnd = Constants.LINE_END;
        String csvString = "";
        csvString = csvString + Id + separator;
        csvString = csvString + orderIdName + separator;
        csvString = csvString + PLU + separator;
        csvString = csvString + productId + separator;
        csvString = csvString + productName + separator;
        csvString = csvString + productCount + separator;
        csvString = csvString + productPrice + separator;
        csvString = csvString + productTaxID + separator;
        csvString = csvString + bonID + separator;
        csvString = csvString + productTax + separator;
        csvString = csvString + maxProductDiscount + separator;
        csvString = csvString + printSaldo + separator;
        csvString = csvString + sessionName + separator;
        csvString = csvString + sessionID + separator;
        csvString = csvString + comment + separator;
        csvString = csvString + productDiscount + separator;
        return csvString;
    }
}
