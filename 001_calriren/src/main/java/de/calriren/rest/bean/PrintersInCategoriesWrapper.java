/*
 * Links one printer to one category, holding both their ids and, optionally, the resolved
 * CategorieWrapper and PrinterDriverWrapper objects.
 */
package de.calriren.rest.bean;

public class PrintersInCategoriesWrapper {
        
	private int id;
	private int printerId;
	private int categoryId;
        
	/**
	 * These objects are stored apart from printerId and categoryId; setting either side does not
	 * update the other, so they can disagree.
	 */
	private CategorieWrapper assignedCategory;
	private PrinterDriverWrapper assignedPrinterDriver;
        
        
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getPrinterId() {
		return printerId;
	}
	public void setPrinterId(int printerId) {
		this.printerId = printerId;
	}
	public int getCategoryId() {
		return categoryId;
	}
	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}
	public CategorieWrapper getAssignedCategory() {
		return assignedCategory;
	}
	public void setAssignedCategory(CategorieWrapper assignedCategory) {
		this.assignedCategory = assignedCategory;
	}
	public PrinterDriverWrapper getAssignedPrinterDriver() {
		return assignedPrinterDriver;
	}
	public void setAssignedPrinterDriver(PrinterDriverWrapper assignedPrinterDriver) {
		this.assignedPrinterDriver = assignedPrinterDriver;
	}
	@Override
	public String toString() {
		// Prints only the three ids; the assigned category and printer driver objects are left
		// out.
		return "PrintersInCategoriesWrapper [id=" + id + ", printerId="
				+ printerId + ", categoryId=" + categoryId + "]";
	}
        
        
	
}
