/*
 * Reports whether the device has a connected active network, asking the ConnectivityManager from
 * the given context on every call and answering with an int flag.
 */
package com.selvator.magictricks.conn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
	private Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	/**
	 * 1 when the active network is connected, otherwise 0.
	 */
	public int isConnectingToInternet() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null service or no active network both lead to 0.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected() ? 1 : 0;
	}
}
