/*
 * Carries the settings used to set up the TSE: PIN and PUK byte arrays for the admin and
 * time-admin roles, a device path, a client id, a device-type flag and a timestamp. The timestamp
 * is taken when the object is constructed. Every field is public and also reachable through plain
 * getters and setters. Two string forms exist: one prints the credential arrays as numeric byte
 * lists, the other as readable text.
 */
package de.calriren.fiskal.tse.bean;

import de.calriren.util.DateUtils;

import java.util.Arrays;

public class TSEInit {
	/**
	 * The credential fields start with fixed digit defaults. The setters store the caller's array
	 * itself, and the getters return the live array, so changing a returned array changes this
	 * object.
	 */
	public byte[] AdminPin = new byte[]{'1','2','3','4','5','6','7','8'};
    public byte[] AdminPuk = new byte[]{'1','2','3','4','5','6','7','8','9','0'};
    public byte[] TimeAdminPin = new byte[]{'1','2','3','4','5','6','7','8'};
    public byte[] TimeAdminPuk = new byte[]{'1','2','3','4','5','6','7','8','9','0'};
    public String DevicePath = "/media/usb";
    public String ClientId = "BlitzKasse";
    /**
     * Set from DateUtils.getNowTimeStamp at construction, not when the TSE is set up. Later use
     * needs setDate to refresh it.
     */
    public long Date = DateUtils.getNowTimeStamp();
    public boolean SwissbitTSE = false;
	
	public TSEInit() {}

	public byte[] getAdminPin() {
		return AdminPin;
	}

	public void setAdminPin(byte[] adminPin) {
		AdminPin = adminPin;
	}

	public byte[] getAdminPuk() {
		return AdminPuk;
	}

	public void setAdminPuk(byte[] adminPuk) {
		AdminPuk = adminPuk;
	}

	public byte[] getTimeAdminPin() {
		return TimeAdminPin;
	}

	public void setTimeAdminPin(byte[] timeAdminPin) {
		TimeAdminPin = timeAdminPin;
	}

	public byte[] getTimeAdminPuk() {
		return TimeAdminPuk;
	}

	public void setTimeAdminPuk(byte[] timeAdminPuk) {
		TimeAdminPuk = timeAdminPuk;
	}

	public String getDevicePath() {
		return DevicePath;
	}

	public void setDevicePath(String devicePath) {
		DevicePath = devicePath;
	}

	public String getClientId() {
		return ClientId;
	}

	public void setClientId(String clientId) {
		ClientId = clientId;
	}

	public long getDate() {
		return Date;
	}

	public void setDate(long date) {
		Date = date;
	}

	public boolean isSwissbitTSE() {
		return SwissbitTSE;
	}

	public void setSwissbitTSE(boolean swissbitTSE) {
		SwissbitTSE = swissbitTSE;
	}

	@Override
	public String toString() {
		// Arrays.toString prints byte values rather than characters. For example, an array holding
		// '1','2' appears as [49, 50].
		return "TSEInit [AdminPin=" + Arrays.toString(AdminPin)
				+ ", AdminPuk=" + Arrays.toString(AdminPuk)
				+ ", TimeAdminPin=" + Arrays.toString(TimeAdminPin)
				+ ", TimeAdminPuk=" + Arrays.toString(TimeAdminPuk)
				+ ", DevicePath=" + DevicePath
				+ ", ClientId=" + ClientId + ", Date=" + Date
				+ ", SwissbitTSE=" + SwissbitTSE + "]";
	}
	
	/**
	 * Decodes each array with the platform default charset, so the credentials appear as readable
	 * characters. A null array would throw here, since new String does not accept null.
	 */
	public String toStringPlainPassword() {
		return "TSEInit [AdminPin=" + new String(AdminPin).toString()
				+ ", AdminPuk=" + new String(AdminPuk).toString()
				+ ", TimeAdminPin=" + new String(TimeAdminPin).toString()
				+ ", TimeAdminPuk=" + new String(TimeAdminPuk).toString()
				+ ", DevicePath=" + DevicePath
				+ ", ClientId=" + ClientId + ", Date=" + Date
				+ ", SwissbitTSE=" + SwissbitTSE + "]";
	}
	
}
