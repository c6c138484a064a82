/*
 * Request bean for a card-terminal payment: the amount in cents plus the settings for a serial and
 * for a network ZVT connection, all set only in the constructor.
 */
package de.calriren.rest.bean;

/** Auftrag an das Kartenterminal (POST PrepareEcPayment beim POS-Device-Dienst) */
public class EcContainerWrapper {

	/**
	 * An int count of cents, so the amount is exact where a float would round.
	 */
	private int totalSummCents;
	private String zvtTerminalPort;
	private int zvtBaudrate;
	private int zvtStopBits;
	/**
	 * The serial fields and the network fields are all stored whatever useNetworkZvt holds; this
	 * class does not choose between them.
	 */
	private boolean useNetworkZvt;
	private String zvtIpAddress;
	private int zvtNetworkPort;

	public EcContainerWrapper(int totalSummCents, String zvtTerminalPort, int zvtBaudrate, int zvtStopBits,
			boolean useNetworkZvt, String zvtIpAddress, int zvtNetworkPort) {
		this.totalSummCents = totalSummCents;
		this.zvtTerminalPort = zvtTerminalPort;
		this.zvtBaudrate = zvtBaudrate;
		this.zvtStopBits = zvtStopBits;
		this.useNetworkZvt = useNetworkZvt;
		this.zvtIpAddress = zvtIpAddress;
		this.zvtNetworkPort = zvtNetworkPort;
	}

	@Override
	public String toString() {
		return "EcContainerWrapper [totalSummCents=" + totalSummCents + ", zvtTerminalPort=" + zvtTerminalPort
				+ ", zvtBaudrate=" + zvtBaudrate + ", zvtStopBits=" + zvtStopBits + ", useNetworkZvt=" + useNetworkZvt
				+ ", zvtIpAddress=" + zvtIpAddress + ", zvtNetworkPort=" + zvtNetworkPort + "]";
	}
}
