// Stand-in for com.droidnet.DroidListener (DroidNet), which no registry here serves.
package com.droidnet;

public interface DroidListener {

    void onInternetConnectivityChanged(boolean isConnected);
}
