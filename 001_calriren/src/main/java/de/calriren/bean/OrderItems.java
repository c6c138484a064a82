/*
 * Wraps a list of OrderItem objects with a cached total price and total unit count, plus an
 * optional customer. Every method of this class that changes the list calls
 * calculateTotalPriceAndTotalProductCount afterwards, and clear zeroes the totals directly.
 * Changes made through the list returned by getOrderItems skip this, so the totals stay as they
 * were until the next such call. Output comes in three forms: a customer display string with a
 * running sum, a debug string and CSV rows built from each item's toCSV.
 */
package de.calriren.bean;

import de.calriren.config.Config;
import de.calriren.config.Constants;
import de.calriren.interfaces.ToCSV;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderItems implements Serializable, ToCSV
{
    private static final long serialVersionUID = 2L;
    @SuppressWarnings("unused")
    private static final String LOG_TAG = "OrderItems";
    private static final boolean PRINT_LOG = false;
    
    private ArrayList<OrderItem> orderItems;
    /**
     * Cached sum of getProductPriceWithAll times productCount over all non-null items; it is only
     * refreshed by calculateTotalPriceAndTotalProductCount or clear.
     */
    private float totalPrice;
    private int totalProductCount;
    private Customer customer;
    /**
     * Copied from the customer in setCustomer and kept even if the customer is later set to null.
     */
    private String customerNumber;
    
    public OrderItems()
    {
        orderItems = new ArrayList<OrderItem>();
        totalPrice = 0;
    }
    
    /**
     * Uses the given list without copying it; a null list leaves both totals at 0, but methods
     * that touch the list would then throw.
     */
    public OrderItems(ArrayList<OrderItem> orderItems)
    {
        this.orderItems = orderItems;
        totalPrice = 0;
        if(orderItems != null)
            calculateTotalPriceAndTotalProductCount();
    }
    
    public void addOrderItem(OrderItem newOrderItem)
    {
        orderItems.add(newOrderItem);
        calculateTotalPriceAndTotalProductCount();
    }
    
    public void setOrderItem(int index,OrderItem newOrderItem)
    {
        orderItems.set(index, newOrderItem);
        calculateTotalPriceAndTotalProductCount();
    }
    
    public Customer getCustomer()
    {
        return customer;
    }

    public void setCustomer(Customer customer)
    {
        // Passing null clears the customer but keeps the previous customerNumber.
        if(customer != null)
            this.customerNumber = customer.getCustomerNumber();
        this.customer = customer;
    }
    
    public String getCustomerNumber()
    {
        return customerNumber;
    }

    public void addOrderItem(int location,OrderItem newOrderItem)
    {
        orderItems.add(location, newOrderItem);
        calculateTotalPriceAndTotalProductCount();
    }
    
    /**
     * Returns null instead of throwing for an out-of-range index, because the exception from get
     * is swallowed.
     */
    public OrderItem getOrderItem(int location)
    {
        OrderItem item = null;
        try{
           item = orderItems.get(location); 
        }catch (Exception e) {}
        return item;
    }

    public int size()
    {
        return orderItems.size();
    }
    
    public void clear()
    {
        orderItems.clear();
        totalPrice = 0;
        totalProductCount = 0;
    }
    
    /**
     * Removes every item whose orderIdName equals the argument, skipping null items; a null
     * argument or an empty list returns early without recalculating.
     */
    public void removeItemsByOrderIdName(String orderIdName)
    {
        if(orderIdName ==null)
            return;
        if(orderItems == null || orderItems.size()==0)
            return;
        
        for(int i=0;i<orderItems.size();i++)
        {
            OrderItem item = orderItems.get(i);
            if(item == null)
                continue;
            if(item.getOrderIdName().equals(orderIdName))
            {
                orderItems.remove(i);
                // the next item has moved to index i
                i--;
            }
        }
        
        calculateTotalPriceAndTotalProductCount();
    }
    
    /**
     * An invalid index is ignored because the exception is swallowed, yet the totals are
     * recalculated anyway.
     */
    public void removeOrderItems(int index)
    {
        try{
            orderItems.remove(index);
        }catch (Exception e){};
        calculateTotalPriceAndTotalProductCount();
    }
    
    /**
     * Locals shadow the fields and are written back only at the end. Example: an item with
     * per-unit total 10.5 and count 2 plus one at 5 with count 1 give totalPrice 26 and
     * totalProductCount 3.
     */
    private void calculateTotalPriceAndTotalProductCount()
    {
        int orderItemsCount = orderItems.size();
        float totalPrice = 0;
        int totalProductCount = 0;
        for(int i=0; i<orderItemsCount; i++)
        {
            OrderItem item = null;
            try{
                item = orderItems.get(i);
            }catch (Exception e) {};
            if(item == null)
                continue;
            totalPrice = totalPrice + item.getProductPriceWithAll()*item.getProductCount();
            totalProductCount = totalProductCount+item.getProductCount();
        }

        this.totalPrice = totalPrice;
        this.totalProductCount = totalProductCount;
    }

    
    /**
     * Returns the live list, not a copy, so edits through it do not update the cached totals.
     */
    public ArrayList<OrderItem> getOrderItems()
    {
        return orderItems;
    }

    public void setOrderItems(ArrayList<OrderItem> orderItems)
    {
        this.orderItems = orderItems;
        calculateTotalPriceAndTotalProductCount();
    }

    public float getTotalPrice()
    {
        return totalPrice;
    }

    public int getTotalProductCount()
    {
        return totalProductCount;
    }
    
    /**
     * return string with all order items, that can display in customer display
     * @return all orderItems string
     */
    public String getAllOrderItemsString()
    {
        String allOrderItemsString = "";
        float totalSumm = 0;
        
        if(orderItems == null)
            return "";
        
        for(int i = 0; i< orderItems.size();i++)
        {
            OrderItem item = orderItems.get(i);
            if(item !=null)
            {
                float itemTotal = item.getProductPriceWithAll()*item.getProductCount();
                totalSumm = totalSumm + itemTotal;
            
                String totalSummString = String.format(Config.FLOAT_FORMAT_SIMPLE, totalSumm);
                String productPriceWithAllString = String.format(Config.FLOAT_FORMAT_SIMPLE, item.getProductPriceWithAll());
            
                allOrderItemsString =   allOrderItemsString + 
                                        item.getProductCount() + Constants.MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR +
                                        item.getProductName() + Constants.MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR+
                                        productPriceWithAllString + Constants.MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR+
                                        totalSummString + Constants.MULTIMEDIA_CUSTOMER_DISPLAY_SEPARATOR + 
                                        Constants.MULTIMEDIA_CUSTOMER_DISPLAY_LINEEND;
            }
        }
        allOrderItemsString =   allOrderItemsString + Constants.MULTIMEDIA_CUSTOMER_DISPLAY_PAKETEND;
        return allOrderItemsString;
    }
    
    @Override
    public OrderItems clone()
    {
        OrderItems clonedObj = new OrderItems();        
        if(this.orderItems != null)
        {
            ArrayList<OrderItem> orderItems = (ArrayList<OrderItem>) this.orderItems.clone();
            clonedObj.setOrderItems(orderItems);
        }
        clonedObj.setCustomer(customer);
        
        clonedObj.calculateTotalPriceAndTotalProductCount();
        return clonedObj;
    }
    
    @Override
    public String toString()
    {
        // Debug text: the totals first, then each item prefixed with its index as "i=".
        String str = "OrderItemList [totalPrice=" + totalPrice + ", totalProductCount=" + totalProductCount;
        for(int i=0; i<orderItems.size(); i++)
        {
            OrderItem item = orderItems.get(i);
            str = str + "i="+i+ " "+ item.toString();
        }
        str = str + "]";
        return str;
    }
    
    @Override
    public String toCSV()
    {
        String separator = Constants.CSV_SEPARATER;
        String lineEnd = Constants.LINE_END;
        
        String csvString = "";
        for(int i=0; i<orderItems.size(); i++)
        {
            OrderItem item = orderItems.get(i);
            csvString = csvString + i + separator+ item.toCSV();
        }
        return csvString;
    }
}
