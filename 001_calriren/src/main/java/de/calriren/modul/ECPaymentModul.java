/*
 * Asks the server to run a card payment on a ZVT terminal, reached either by a serial port or over
 * the network as chosen by the flag, and reports whether it succeeded. A missing response or one
 * not marked successful returns false and writes the request, plus the response when present, to
 * the EC/ZVT error log.
 */
package de.calriren.modul;

import de.calriren.config.Constants;
import de.calriren.rest.bean.EcContainerWrapper;
import de.calriren.rest.bean.EcrZvtResponseWrapper;
import de.calriren.rest.modul.RESTInteraktionModul;

public class ECPaymentModul {
	private static final String LOG_TAG = "ECPaymentModul";
	private static final boolean PRINT_LOG = false;

	public static boolean processECPaymentOnServer(
			int totalSumm, 
			String zvtTerminalPort, 
			int zvtBaudrate, 
			int zvtStopBits, 
			boolean useNetwokZvt, 
			String zvtIpAddress, 
			int zvtNetworkPort) {
		
		EcrZvtResponseWrapper response = null;
		EcContainerWrapper ecContainerWrapper = new EcContainerWrapper(totalSumm, zvtTerminalPort, zvtBaudrate, zvtStopBits, useNetwokZvt, zvtIpAddress, zvtNetworkPort);
		// Sent to the POS device port, not the REST port used for order and customer data.
		response = RESTInteraktionModul.sendPrepareEcPaymentREST(ecContainerWrapper, Constants.SERVER_IP, Constants.POSDEVICE_SERVER_PORT);
		if (response == null) {
			CommunicateModul.appendToLog("no response "+ecContainerWrapper.toString(), Constants.EC_ZVT_ERROR_LOG_FILE_NAME);
			return false;
		} 
		if (!response.isSuccess()) {
			CommunicateModul.appendToLog(ecContainerWrapper.toString(), Constants.EC_ZVT_ERROR_LOG_FILE_NAME);
			CommunicateModul.appendToLog(response.toString(), Constants.EC_ZVT_ERROR_LOG_FILE_NAME);
			return false;
		}
		return true;
	}
}
