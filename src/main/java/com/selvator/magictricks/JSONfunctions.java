package com.selvator.magictricks;

import com.selvator.magictricks.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class JSONfunctions {

	/**
	 * The JSON object that an HTTP GET of url answers. A failed fetch or an answer that is no JSON
	 * object gives an empty object.
	 */
	public static JSONObject getJSONfromURL(String url) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			InputStream in = connection.getInputStream();
			try {
				Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
				return new JSONObject(scanner.hasNext() ? scanner.next() : "");
			} finally {
				in.close();
			}
		} catch (IOException | JSONException e) {
			Logger.log("JSONfunctions " + url + ": " + e);
			return new JSONObject();
		} finally {
			if (connection != null) connection.disconnect();
		}
	}
}
