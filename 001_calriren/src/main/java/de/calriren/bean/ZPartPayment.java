/*
 * Holds the totals of one Z report period as a serializable value object. It keeps gross, net and
 * tax sums split by cash and EC payment, plus Storno sums and counts, invoice and sold-product
 * counts, money put in and taken out with their counts, and the start and current cash in the box.
 * The constructor runs init, which zeroes the totals and gives the object a fresh User, so a new
 * instance is ready to be filled through its setters. Dates are stored as epoch milliseconds in
 * long fields and converted to and from Date at the accessors. The class computes nothing itself:
 * every total holds whatever a caller last set.
 */
package de.calriren.bean;

import java.io.Serializable;
import java.util.Date;

public class ZPartPayment implements Serializable{

	/**
	 * Fixed stream version: changing it makes instances serialized under the old value fail to
	 * deserialize with an InvalidClassException.
	 */
	private final static long serialVersionUID = 201;
	
	private final static String LOG_TAG = "ZPartPayment";
	private final static boolean PRINT_LOG = false;
	
	/**
	 * Starts as a new User from init, so getUser and toString see an object until setUser stores
	 * something else, null included.
	 */
	private User user;
	/**
	 * Neither init nor the constructor touches this, so it stays at the int default 0 until setId
	 * is called.
	 */
	private int Id;
	/**
	 * Also left at the int default 0 by init until setReportNumber is called.
	 */
	private int reportNumber;
	/**
	 * Milliseconds since the epoch, set either from a Date or as a raw long; 0 after init, so
	 * getStartDate then returns the epoch instant itself.
	 */
	private long startDate;
	private long endDate;
	/**
	 * The money totals are float, so decimal amounts are held approximately, e.g. 0.1F is not
	 * exactly 0.1 and summing many such values can drift by fractions of a cent.
	 */
	private float totalPrice;
	private float totalPriceWithoutTax;
	private float totalTax;
	/**
	 * The cash and EC fields each hold price and tax separately; nothing here checks that cash
	 * plus EC equals totalPrice.
	 */
	private float totalPriceCashPayment;
	private float totalTaxCashPayment;
	private float totalPriceECPayment;
	private float totalTaxECPayment;
	/**
	 * Storno price, tax and product count are three independent values kept side by side with no
	 * link enforced between them.
	 */
	private float totalPriceStorno;
	private float totalTaxPriceStorno;
	private int totalStornoProductsCount;
	private int totalInvoicesCount;
	private int totalSoldProductsCount;
	/**
	 * Each money movement pair is an amount plus a count of movements, e.g. two inputs of 10.0
	 * would give 20.0 and 2 if the caller sums them that way.
	 */
	private float totalInputMoney;
	private int totalInputMoneyCount;
	private float totalOutputMoney;
	private int totalOutputMoneyCount;
	/**
	 * Start and current cash are separate values; the class does not derive one from the other.
	 */
	private float startCashInCashBox;
	private float cashInCashBox;
	
	
	public ZPartPayment() {
		super();
		
		// Runs after super() so the object always leaves the constructor with a non-null user and
		// zeroed totals.
		init();
	}
	
	//--------------------------------------------------------------------------
	
	private void init() {
		
		// A fresh User per instance, so two reports never share one User object through
		// construction.
		user = new User();
		// Date fields are reset to 0 milliseconds here, which the Date getters turn into the epoch
		// instant.
		startDate = 0;
		endDate = 0;
		totalPrice = 0.0F;
		totalPrice = 0.0F;
		totalPriceWithoutTax = 0.0F;
		totalTax = 0.0F;
		totalPriceCashPayment = 0.0F;
		totalTaxCashPayment = 0.0F;
		totalPriceECPayment = 0.0F;
		totalTaxECPayment = 0.0F;
		totalPriceStorno = 0.0F;
		totalTaxPriceStorno = 0.0F;
		totalStornoProductsCount = 0;
		totalInvoicesCount = 0;
		totalSoldProductsCount = 0;
		totalInputMoney = 0.0F;
		totalInputMoneyCount = 0;
		totalOutputMoney = 0.0F;
		totalOutputMoneyCount = 0;
		startCashInCashBox = 0.0F;
		cashInCashBox = 0.0F;
	}
	
	//--------------------------------------------------------------------------
	
	public float getTotalPrice() {
		return totalPrice;
	}
	
	//--------------------------------------------------------------------------
	
	public float getTotalPriceWithoutTax() {
		return totalPriceWithoutTax;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalPriceWithoutTax(float totalPriceWithoutTax) {
		this.totalPriceWithoutTax = totalPriceWithoutTax;
	}

	//--------------------------------------------------------------------------
	
	public float getTotalTax() {
		return totalTax;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalTax(float totalTax) {
		this.totalTax = totalTax;
	}

	//--------------------------------------------------------------------------
	
	public float getTotalPriceCashPayment() {
		return totalPriceCashPayment;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalPriceCashPayment(float totalPriceCashPayment) {
		this.totalPriceCashPayment = totalPriceCashPayment;
	}

	//--------------------------------------------------------------------------
	
	public float getTotalTaxCashPayment() {
		return totalTaxCashPayment;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalTaxCashPayment(float totalTaxCashPayment) {
		this.totalTaxCashPayment = totalTaxCashPayment;
	}

	//--------------------------------------------------------------------------
	
	public float getTotalPriceECPayment() {
		return totalPriceECPayment;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalPriceECPayment(float totalPriceECPayment) {
		this.totalPriceECPayment = totalPriceECPayment;
	}

	//--------------------------------------------------------------------------
	
	public float getTotalTaxECPayment() {
		return totalTaxECPayment;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalTaxECPayment(float totalTaxECPayment) {
		this.totalTaxECPayment = totalTaxECPayment;
	}

	//--------------------------------------------------------------------------
	
	public float getTotalPriceStorno() {
		return totalPriceStorno;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalPriceStorno(float totalPriceStorno) {
		this.totalPriceStorno = totalPriceStorno;
	}

	//--------------------------------------------------------------------------
	
	public float getTotalTaxPriceStorno() {
		return totalTaxPriceStorno;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalTaxPriceStorno(float totalTaxPriceStorno) {
		this.totalTaxPriceStorno = totalTaxPriceStorno;
	}

	//--------------------------------------------------------------------------
	
	public int getTotalStornoProductsCount() {
		return totalStornoProductsCount;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalStornoProductsCount(int totalStornoProductsCount) {
		this.totalStornoProductsCount = totalStornoProductsCount;
	}

	//--------------------------------------------------------------------------
	
	public int getTotalInvoicesCount() {
		return totalInvoicesCount;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalInvoicesCount(int totalInvoicesCount) {
		this.totalInvoicesCount = totalInvoicesCount;
	}

	//--------------------------------------------------------------------------
	
	public int getTotalSoldProductsCount() {
		return totalSoldProductsCount;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalSoldProductsCount(int totalSoldProductsCount) {
		this.totalSoldProductsCount = totalSoldProductsCount;
	}

	//--------------------------------------------------------------------------
	
	public float getTotalInputMoney() {
		return totalInputMoney;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalInputMoney(float totalInputMoney) {
		this.totalInputMoney = totalInputMoney;
	}

	//--------------------------------------------------------------------------
	
	public int getTotalInputMoneyCount() {
		return totalInputMoneyCount;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalInputMoneyCount(int totalInputMoneyCount) {
		this.totalInputMoneyCount = totalInputMoneyCount;
	}

	//--------------------------------------------------------------------------
	
	public float getTotalOutputMoney() {
		return totalOutputMoney;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalOutputMoney(float totalOutputMoney) {
		this.totalOutputMoney = totalOutputMoney;
	}

	//--------------------------------------------------------------------------
	
	public int getTotalOutputMoneyCount() {
		return totalOutputMoneyCount;
	}

	//--------------------------------------------------------------------------
	
	public void setTotalOutputMoneyCount(int totalOutputMoneyCount) {
		this.totalOutputMoneyCount = totalOutputMoneyCount;
	}

	//--------------------------------------------------------------------------
	
	public float getStartCashInCashBox() {
		return startCashInCashBox;
	}

	//--------------------------------------------------------------------------
	
	public void setStartCashInCashBox(float startCasseMoney) {
		this.startCashInCashBox = startCasseMoney;
	}

	//--------------------------------------------------------------------------
	
	public float getCashInCashBox() {
		return cashInCashBox;
	}

	//--------------------------------------------------------------------------
	
	public void setCashInCashBox(float cashInCashBox) {
		this.cashInCashBox = cashInCashBox;
	}

	//--------------------------------------------------------------------------
	
	public Date getStartDate() {
		// Builds a new Date on each call, so a caller changing the returned Date does not alter
		// the stored milliseconds.
		return new Date(startDate);
	}

	//--------------------------------------------------------------------------
	
	public void setStartDate(Date startDate) {
		// Only getTime() is stored, so later changes to the passed Date do not reach this object;
		// a null argument throws NullPointerException.
		this.startDate = startDate.getTime();
	}

	//--------------------------------------------------------------------------
	
	public Date getEndDate() {
		// Like getStartDate, a new Date is built from the stored milliseconds on every call.
		return new Date(endDate);
	}

	//--------------------------------------------------------------------------
	
	public void setEndDate(Date endDate) {
		// Stores only the milliseconds of the argument; passing null throws NullPointerException.
		this.endDate = endDate.getTime();
	}

	//--------------------------------------------------------------------------
	
	public User getUser() {
		return user;
	}

	//--------------------------------------------------------------------------
	
	public void setUser(User user) {
		this.user = user;
	}

	//--------------------------------------------------------------------------
	
	public int getId() {
		return Id;
	}

	//--------------------------------------------------------------------------
	
	public void setId(int id) {
		// The field is spelled Id and the parameter id, so no this qualifier is needed to tell
		// them apart.
		Id = id;
	}

	//--------------------------------------------------------------------------
	
	public int getReportNumber() {
		return reportNumber;
	}

	//--------------------------------------------------------------------------
	
	public void setReportNumber(int reportNumber) {
		this.reportNumber = reportNumber;
	}


	//--------------------------------------------------------------------------
	
	public void setStartDate(long startDate) {
		// Writes the same field as the Date overload, taking raw epoch milliseconds without
		// conversion.
		this.startDate = startDate;
	}


	//--------------------------------------------------------------------------
	
	public void setEndDate(long endDate) {
		// Raw-millisecond counterpart of setEndDate(Date), writing the same field.
		this.endDate = endDate;
	}


	//--------------------------------------------------------------------------
	
	public void setTotalPrice(float totalPrice) {
		this.totalPrice = totalPrice;
	}

	//--------------------------------------------------------------------------
	
	@Override
	public String toString() {
		// Dates appear here as raw millisecond numbers, not formatted, and the user through its
		// own toString.
		return "ZPartPayment [user=" + user + ", Id=" + Id
				+ ", reportNumber=" + reportNumber + ", startDate=" + startDate
				+ ", endDate=" + endDate + ", totalPrice=" + totalPrice
				+ ", totalPriceWithoutTax=" + totalPriceWithoutTax
				+ ", totalTax=" + totalTax + ", totalPriceCashPayment="
				+ totalPriceCashPayment + ", totalTaxCashPayment="
				+ totalTaxCashPayment + ", totalPriceECPayment="
				+ totalPriceECPayment + ", totalTaxECPayment="
				+ totalTaxECPayment + ", totalPriceStorno=" + totalPriceStorno
				+ ", totalTaxPriceStorno=" + totalTaxPriceStorno
				+ ", totalStornoProductsCount=" + totalStornoProductsCount
				+ ", totalInvoicesCount=" + totalInvoicesCount
				+ ", totalSoldProductsCount=" + totalSoldProductsCount
				+ ", totalInputMoney=" + totalInputMoney
				+ ", totalInputMoneyCount=" + totalInputMoneyCount
				+ ", totalOutputMoney=" + totalOutputMoney
				+ ", totalOutputMoneyCount=" + totalOutputMoneyCount
				+ ", startCashInCashBox=" + startCashInCashBox
				+ ", cashInCashBox=" + cashInCashBox + "]";
	}
	
	//--------------------------------------------------------------------------
	
}
