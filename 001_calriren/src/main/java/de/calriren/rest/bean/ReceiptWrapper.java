/*
 * Bundles a paid order with its sold products, its composite order precursors, and flags for
 * printing and receipt kind, exposing each as a public field and also through accessors.
 */
package de.calriren.rest.bean;

import java.util.List;

public class ReceiptWrapper {
	public PaidOrdersWrapper Order;
	/**
	 * Lists start as null, not empty, and setters store the passed list itself, so later changes
	 * to it are seen here.
	 */
	public List<SoldProductWrapper> OrderProducts;
	public List<CompositeOrderWrapper> OrderPrecursors;
	/**
	 * The three flags start false.
	 */
	public boolean NoPrint;
	public boolean AllowanceReceipt;
	public boolean ShipmentReceipt;
	/**
	 * Separate from Order's shippingAdress; setting one does not update the other.
	 */
	public String ShipmentAddress;
	
	public PaidOrdersWrapper getOrder() {
		return Order;
	}
	public void setOrder(PaidOrdersWrapper order) {
		Order = order;
	}
	public List<SoldProductWrapper> getOrderProducts() {
		return OrderProducts;
	}
	public void setOrderProducts(List<SoldProductWrapper> soldProductWrapperList) {
		OrderProducts = soldProductWrapperList;
	}
	public List<CompositeOrderWrapper> getOrderPrecursors() {
		return OrderPrecursors;
	}
	public void setOrderPrecursors(List<CompositeOrderWrapper> orderPrecursors) {
		OrderPrecursors = orderPrecursors;
	}
	public boolean isNoPrint() {
		return NoPrint;
	}
	public void setNoPrint(boolean noPrint) {
		NoPrint = noPrint;
	}
	public boolean isAllowanceReceipt() {
		return AllowanceReceipt;
	}
	public void setAllowanceReceipt(boolean allowanceReceipt) {
		AllowanceReceipt = allowanceReceipt;
	}
	public boolean isShipmentReceipt() {
		return ShipmentReceipt;
	}
	public void setShipmentReceipt(boolean shipmentReceipt) {
		ShipmentReceipt = shipmentReceipt;
	}
	public String getShipmentAddress() {
		return ShipmentAddress;
	}
	public void setShipmentAddress(String shipmentAddress) {
		ShipmentAddress = shipmentAddress;
	}

	
}
