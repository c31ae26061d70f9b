/*
 * Connectivity checks: one asks the system for an active, connected network, and the other tries
 * to resolve a fixed host name.
 */
package com.rendatra.brilliant.studios.vensa.tamil.utils;

import android.content.Context;
import android.net.ConnectivityManager;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Network {
    public static boolean isAvailable(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn.getActiveNetworkInfo() == null || !conn.getActiveNetworkInfo().isConnected()) {
            return false;
        }
        return true;
    }

    public static boolean isInternetAvailable() {
        try {
            InetAddress ipAddr = InetAddress.getByName("www.google.com");
            // Resolving the name without an UnknownHostException is enough for a true result.
            return !ipAddr.equals("");
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
