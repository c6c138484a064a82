/*
 * Holds the storage status of the TSE: its size, the size of a tar export, five boolean state
 * flags, an error text and a public key. Every field is public with a matching getter and setter,
 * and toString lists them all. Both string fields default to "" rather than null. Unlike
 * TSEStatus, it has no success check, so callers inspect Exception themselves.
 */
package de.calriren.fiskal.tse.bean;

public class TSEWORMStatus {
	/**
	 * The default is "", unlike the null default in TSEStatus. Under the rule in TSEStatus.isOK,
	 * an empty string counts as not OK, so that rule cannot be applied here unchanged.
	 */
	public String Exception = "";
	public int Size;
	/**
	 * Held as long while Size is int, so export sizes above Integer.MAX_VALUE fit.
	 */
	public long TarExportSize;
	public boolean IsInitialized;
	public boolean IsDecommissioned;
	public boolean HasValidTime;
	public boolean PassedSelfTest;
	public boolean ErsActive;
	public String PublicKey = "";
	
	public TSEWORMStatus() {}
	
	public int getSize() {
		return Size;
	}

	public void setSize(int size) {
		this.Size = size;
	}

	public long getTarExportSize() {
		return TarExportSize;
	}

	public void setTarExportSize(long tarExportSize) {
		this.TarExportSize = tarExportSize;
	}

	/**
	 * The accessor names join "is" to field names that already start with Is. Code and
	 * reflection-based tools calling them by these names break if either part is renamed.
	 */
	public boolean isIsInitialized() {
		return IsInitialized;
	}

	public void setIsInitialized(boolean isInitialized) {
		this.IsInitialized = isInitialized;
	}

	public boolean isIsDecommissioned() {
		return IsDecommissioned;
	}

	public void setIsDecommissioned(boolean isDecommissioned) {
		this.IsDecommissioned = isDecommissioned;
	}

	public boolean isHasValidTime() {
		return HasValidTime;
	}

	public void setHasValidTime(boolean hasValidTime) {
		this.HasValidTime = hasValidTime;
	}

	public boolean isPassedSelfTest() {
		return PassedSelfTest;
	}

	public void setPassedSelfTest(boolean passedSelfTest) {
		this.PassedSelfTest = passedSelfTest;
	}

	public boolean isErsActive() {
		return ErsActive;
	}

	public void setErsActive(boolean ersActive) {
		this.ErsActive = ersActive;
	}

	public String getException() {
		return Exception;
	}
	
	public void setException(String exception) {
		this.Exception = exception;
	}
	
	public String getPublicKey() {
		return PublicKey;
	}

	public void setPublicKey(String publicKey) {
		this.PublicKey = publicKey;
	}

	@Override
	public String toString() {
		return "TSEWORMStatus [Size=" + Size + ", TarExportSize="
				+ TarExportSize + ", IsInitialized=" + IsInitialized
				+ ", IsDecommissioned=" + IsDecommissioned + ", HasValidTime="
				+ HasValidTime + ", PassedSelfTest=" + PassedSelfTest
				+ ", ErsActive=" + ErsActive + ", Exception=" + Exception
				+ ", PublicKey=" + PublicKey + "]";
	}
	
}
