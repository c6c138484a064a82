/*
 * Holds one status snapshot of the TSE: client and transaction limits and counts, counters, memory
 * figures, key and algorithm data, serial number, expiry and sync values, and an error text. Every
 * field is public with a matching getter and setter. isOK decides success from the error text
 * alone. String fields default to "" except Exception, which defaults to null. Both array fields
 * stay null until they are set.
 */
package de.calriren.fiskal.tse.bean;

import java.util.Arrays;

public class TSEStatus {
	/**
	 * Null means no error was reported; isOK relies on this.
	 */
	public String Exception;
    public int MaxClients;
    public int MaxConcurrentTransactions;
    public int UpdateVariants;
    public long SyncExpirationDate;
    public int CurrentClients;
    public int CurrentTransactions;
    public int SyncVariants;
    public int SyncInterval;
    public int WearIndicator;
    /**
     * Defaults to "" so that string uses see empty text instead of null.
     */
    public String SerialNumber = "";
    public long ExpiryDate;
    public String PublicKey = "";
    /**
     * ErsMappings and OpenTransactions remain null until set. Callers must check for null before
     * reading their length.
     */
    public String[] ErsMappings;
    public String SignatureAlgorithm = "";
    public int TransactionCounter;
    public int SignatureCounter;
    public int[] OpenTransactions;
    public long TotalMemory;
    public long AvailableMemory;

	public TSEStatus() {}
	
	/**
	 * Returns true when Exception is null, or is the text null after trimming. For example, " null
	 * " gives true, "NULL" gives false because equals is case-sensitive, and "" gives false.
	 */
	public boolean isOK() {		
		if (this.Exception == null) return true;
		if (this.Exception.trim().equals("null")) return true;
		return false;		
	}
	
	public String getException() {
		return Exception;
	}
	public void setException(String exception) {
		this.Exception = exception;
	}
	public int getMaxClients() {
		return MaxClients;
	}
	public void setMaxClients(int maxClients) {
		this.MaxClients = maxClients;
	}
	public int getMaxConcurrentTransactions() {
		return MaxConcurrentTransactions;
	}
	public void setMaxConcurrentTransactions(int maxConcurrentTransactions) {
		this.MaxConcurrentTransactions = maxConcurrentTransactions;
	}
	public int getUpdateVariants() {
		return UpdateVariants;
	}
	public void setUpdateVariants(int updateVariants) {
		this.UpdateVariants = updateVariants;
	}
	public long getSyncExpirationDate() {
		return SyncExpirationDate;
	}
	public void setSyncExpirationDate(long syncExpirationDate) {
		this.SyncExpirationDate = syncExpirationDate;
	}
	public int getCurrentClients() {
		return CurrentClients;
	}
	public void setCurrentClients(int currentClients) {
		this.CurrentClients = currentClients;
	}
	public int getCurrentTransactions() {
		return CurrentTransactions;
	}
	public void setCurrentTransactions(int currentTransactions) {
		this.CurrentTransactions = currentTransactions;
	}
	public int getSyncVariants() {
		return SyncVariants;
	}
	public void setSyncVariants(int syncVariants) {
		this.SyncVariants = syncVariants;
	}
	public int getSyncInterval() {
		return SyncInterval;
	}
	public void setSyncInterval(int syncInterval) {
		this.SyncInterval = syncInterval;
	}
	public int getWearIndicator() {
		return WearIndicator;
	}
	public void setWearIndicator(int wearIndicator) {
		this.WearIndicator = wearIndicator;
	}
	public String getSerialNumber() {
		return SerialNumber;
	}
	public void setSerialNumber(String serialNumber) {
		this.SerialNumber = serialNumber;
	}
	public long getExpiryDate() {
		return ExpiryDate;
	}
	public void setExpiryDate(long expiryDate) {
		this.ExpiryDate = expiryDate;
	}
	public String getPublicKey() {
		return PublicKey;
	}
	public void setPublicKey(String publicKey) {
		this.PublicKey = publicKey;
	}
	/**
	 * Returns the stored array itself, so changes by the caller show in this object.
	 */
	public String[] getErsMappings() {
		return ErsMappings;
	}
	public void setErsMappings(String[] ersMappings) {
		this.ErsMappings = ersMappings;
	}
	public String getSignatureAlgorithm() {
		return SignatureAlgorithm;
	}
	public void setSignatureAlgorithm(String signatureAlgorithm) {
		this.SignatureAlgorithm = signatureAlgorithm;
	}
	public int getTransactionCounter() {
		return TransactionCounter;
	}
	public void setTransactionCounter(int transactionCounter) {
		this.TransactionCounter = transactionCounter;
	}
	public int getSignatureCounter() {
		return SignatureCounter;
	}
	public void setSignatureCounter(int signatureCounter) {
		this.SignatureCounter = signatureCounter;
	}
	public int[] getOpenTransactions() {
		return OpenTransactions;
	}
	public void setOpenTransactions(int[] openTransactions) {
		this.OpenTransactions = openTransactions;
	}
	public long getTotalMemory() {
		return TotalMemory;
	}
	public void setTotalMemory(long totalMemory) {
		this.TotalMemory = totalMemory;
	}
	public long getAvailableMemory() {
		return AvailableMemory;
	}
	public void setAvailableMemory(long availableMemory) {
		this.AvailableMemory = availableMemory;
	}

	@Override
	public String toString() {
		// Arrays.toString prints "null" for a null array instead of throwing.
		return "TSEStatus [Exception=" + Exception + ", MaxClients=" + MaxClients
				+ ", MaxConcurrentTransactions=" + MaxConcurrentTransactions
				+ ", UpdateVariants=" + UpdateVariants
				+ ", SyncExpirationDate=" + SyncExpirationDate
				+ ", CurrentClients=" + CurrentClients
				+ ", CurrentTransactions=" + CurrentTransactions
				+ ", SyncVariants=" + SyncVariants + ", SyncInterval="
				+ SyncInterval + ", WearIndicator=" + WearIndicator
				+ ", SerialNumber=" + SerialNumber + ", ExpiryDate="
				+ ExpiryDate + ", PublicKey=" + PublicKey + ", ErsMappings="
				+ Arrays.toString(ErsMappings) + ", SignatureAlgorithm="
				+ SignatureAlgorithm + ", TransactionCounter="
				+ TransactionCounter + ", SignatureCounter="
				+ SignatureCounter + ", OpenTransactions="
				+ Arrays.toString(OpenTransactions)
				+ ", TotalMemory=" + TotalMemory
				+ ", AvailableMemory=" + AvailableMemory + "]";
	}
	
   
}
