/*
 * Reports whether the device has a connected active network, using the ConnectivityManager of the
 * context given at construction; a null active network counts as offline.
 */
package com.misaza.karan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector
{
	Context mContext;

	public ConnectionDetector(Context c)
	{
		mContext = c;
	}

	/** True when the device has a connected network */
	public boolean isConnectingToInternet()
	{
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
