// Stand-in for the POS-device service on port 8005 (the TSE signing unit and the ZVT card terminal) that BlitzHandelJ
// calls from fiskal/tse/modul/TSETransactionModul and modul/ECPaymentModul: POST /tseInit -> TSEStatus,
// POST /swissBitInit -> TSEWORMStatus, POST /PrepareEcPayment (EcContainerWrapper) -> EcrZvtResponseWrapper.
// Normally the TSE is healthy and every card payment approved; with --fail (or PosDeviceStub.fail = true)
// the TSE reports an error and every card payment is declined.
package stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import de.calriren.fiskal.tse.bean.TSEStatus;
import de.calriren.fiskal.tse.bean.TSEWORMStatus;
import de.calriren.rest.bean.EcContainerWrapper;
import de.calriren.rest.bean.EcrZvtResponseWrapper;

public class PosDeviceStub {

	public static final int DEFAULT_PORT = 8005;

	/** true: unhealthy TSE and declined card payments. */
	public static volatile boolean fail = false;

	/** The amount of the last card payment asked for, in cents. */
	public static volatile int cents;

	private static final AtomicLong transactionCounter = new AtomicLong(1);

	/** Listens on 127.0.0.1:port; stop it with stop(0). */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/tseInit", exchange -> reply(exchange, tseStatus()));
		server.createContext("/swissBitInit", exchange -> reply(exchange, tseWormStatus()));
		server.createContext("/PrepareEcPayment", exchange -> reply(exchange,
				ecPayment(new Gson().fromJson(readBody(exchange), EcContainerWrapper.class))));
		server.start();
		return server;
	}

	private static TSEStatus tseStatus() {
		TSEStatus status = new TSEStatus();
		status.MaxClients = 10;
		status.MaxConcurrentTransactions = 512;
		status.SerialNumber = "STUBTSE0001";
		status.SignatureAlgorithm = "ecdsa-plain-SHA384";
		status.ErsMappings = new String[] { "BlitzKasse" };
		status.OpenTransactions = new int[0];
		if (fail) {
			status.Exception = "TSE not reachable (stand-in in fail mode)";
		}
		return status;
	}

	private static TSEWORMStatus tseWormStatus() {
		TSEWORMStatus status = new TSEWORMStatus();
		status.IsInitialized = true;
		status.HasValidTime = true;
		status.PassedSelfTest = true;
		status.ErsActive = true;
		if (fail) {
			status.Exception = "TSE not reachable (stand-in in fail mode)";
			status.PassedSelfTest = false;
		}
		return status;
	}

	// The client strips "null", quotes and spaces from this reply before parsing it leniently,
	// so the text values hold no spaces, commas, colons or "null".
	private static EcrZvtResponseWrapper ecPayment(EcContainerWrapper request) {
		cents = new Gson().toJsonTree(request).getAsJsonObject().get("totalSummCents").getAsInt();
		long transaction = transactionCounter.getAndIncrement();
		EcrZvtResponseWrapper response = new EcrZvtResponseWrapper();
		response.TerminalId = 52500001;
		response.TransactionId = transaction;
		response.TerminalReceiptId = transaction;
		response.TraceNumber = transaction;
		response.SequenceNumber = transaction;
		response.CardTypeId = 5;
		response.CardTypeName = "girocard";
		response.CreditCardAdditional = String.format("%d.%02dEUR", cents / 100, cents % 100);
		response.Success = !fail;
		if (fail) {
			response.Exception = "declined";
		}
		System.out.println("PosDeviceStub: " + request + (fail ? " declined" : " approved"));
		return response;
	}

	private static String readBody(HttpExchange exchange) throws IOException {
		try (InputStream in = exchange.getRequestBody()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	private static void reply(HttpExchange exchange, Object bean) throws IOException {
		byte[] body = new Gson().toJson(bean).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
		exchange.close();
	}

	/** Args: optional port (default 8005), optional --fail. */
	public static void main(String[] args) throws Exception {
		int port = DEFAULT_PORT;
		for (String arg : args) {
			if (arg.equals("--fail")) {
				fail = true;
			} else {
				port = Integer.parseInt(arg);
			}
		}
		start(port);
		System.out.println("PosDeviceStub: http://127.0.0.1:" + port + (fail ? " (fail mode)" : ""));
	}
}
