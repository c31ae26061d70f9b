// Stand-in for com.droidnet.DroidNet, which no registry here serves.
// Started once with the application context; tells each listener the current connection state (read
// from the ConnectivityManager) as soon as it is added, and again at each connectivity change.
package com.droidnet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class DroidNet {

    private static DroidNet instance;
    private final Context context;
    private final List<DroidListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DroidNet(Context context) {
        this.context = context;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                for (DroidListener listener : new ArrayList<>(listeners)) {
                    listener.onInternetConnectivityChanged(isConnected());
                }
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public static DroidNet init(Context context) {
        instance = new DroidNet(context.getApplicationContext());
        return instance;
    }

    public static DroidNet getInstance() {
        return instance;
    }

    public void addInternetConnectivityListener(DroidListener listener) {
        listeners.add(listener);
        handler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onInternetConnectivityChanged(isConnected());
            }
        });
    }

    public void removeInternetConnectivityChangeListener(DroidListener listener) {
        listeners.remove(listener);
    }

    private boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Counts only whether the active network is connected, whereas DroidNet itself also checks
        // that the internet is actually reachable.
        return info != null && info.isConnected();
    }
}
