/*
 * Represents one ordered product: the product itself, an optional supplement string and a count,
 * stored without checks. Count starts at 0, and Supplement and Payload start at null.
 */
package de.calriren.rest.bean;

public class ProductOrderWrapper {
	
	private ProductWrapper Payload;
	private String Supplement;
	private int Count;
	
	
	public ProductWrapper getPayload() {
		return Payload;
	}
	public void setPayload(ProductWrapper payload) {
		Payload = payload;
	}
	public String getSupplement() {
		return Supplement;
	}
	public void setSupplement(String supplement) {
		Supplement = supplement;
	}
	public int getCount() {
		return Count;
	}
	public void setCount(int count) {
		Count = count;
	}
	
	
	
}
