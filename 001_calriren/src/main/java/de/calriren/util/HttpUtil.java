/*
 * Static GET helper: sendGetRequest opens a connection into one static field,
 * readMultipleLinesRespone reads that connection's body, and disconnect closes it, so calls must
 * come in that order.
 */
package de.calriren.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/** einfache GET-Anfrage über eine gemeinsame HttpURLConnection */
public class HttpUtil {

	/**
	 * Shared by all callers: each sendGetRequest replaces the connection the other two methods
	 * use.
	 */
	private static HttpURLConnection httpConn;

	public static HttpURLConnection sendGetRequest(String requestURL) throws IOException {
		httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
		httpConn.setRequestMethod("GET");
		return httpConn;
	}

	public static String[] readMultipleLinesRespone() throws IOException {
		ArrayList<String> response = new ArrayList<String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), "UTF-8"));
		String line;
		while ((line = reader.readLine()) != null) {
			response.add(line);
		}
		reader.close();
		// Lines come without their terminators; an empty body gives an empty array.
		return response.toArray(new String[0]);
	}

	public static void disconnect() {
		if (httpConn != null) {
			httpConn.disconnect();
		}
	}
}
