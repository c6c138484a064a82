/*
 * Runs one HTTP request on its own thread: set method, content type and read timeout before
 * start(), poll isResponseContentFlag(), then read getResponseContent(). run() reads the whole
 * response as UTF-8 and writes the content before the flag; both are volatile, so a reader that
 * sees the flag true also sees the final content.
 */
package de.calriren.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * sendet eine HTTP-Anfrage in einem eigenen Thread; der Aufrufer fragt isResponseContentFlag() ab,
 * bis die Antwort da ist. Das Flag wird auch bei einem Fehler gesetzt (die Antwort ist dann leer).
 */
public class HttpURLConnectionUtils extends Thread {

	public static final String REQUEST_METHOD_GET = "GET";
	public static final String REQUEST_METHOD_POST = "POST";

	private String url;
	private String body;
	private String requestMethod = REQUEST_METHOD_GET;
	private String contentType = "application/json";
	private int readTimeOut = 30000;
	private volatile String responseContent = "";
	private volatile boolean responseContentFlag = false;

	public HttpURLConnectionUtils(String url, String body) {
		this.url = url;
		this.body = body;
	}

	@Override
	public void run() {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(requestMethod);
			connection.setRequestProperty("Content-Type", contentType);
			// The connect timeout is fixed at 5 seconds; only the read timeout, 30000 ms by
			// default, can be changed.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(readTimeOut);
			// Only POST sends the body, so it may be null for GET; a null body on POST throws and
			// ends with empty content.
			if (REQUEST_METHOD_POST.equals(requestMethod)) {
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// A status of 400 or above makes getInputStream throw, so error responses also end as
			// empty content.
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream content = new ByteArrayOutputStream();
			in.transferTo(content);
			in.close();
			responseContent = content.toString("UTF-8");
		} catch (Exception e) {
			responseContent = "";
		}
		responseContentFlag = true;
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setReadTimeOut(int readTimeOut) {
		this.readTimeOut = readTimeOut;
	}

	public boolean isResponseContentFlag() {
		return responseContentFlag;
	}

	public String getResponseContent() {
		return responseContent;
	}
}
