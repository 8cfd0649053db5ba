/*
 * Reports whether the device has network access, both on connectivity broadcasts and on direct
 * request. onReceive and the public no-arg check both go through the same private test on the
 * active network.
 */
package com.eltavik.syaanhagent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.eltavik.syaanhagent.ui.ApplicationClass;

/**
 * Registered in the manifest for connectivity changes; tells the screen that set itself as
 * listener (through ApplicationClass.setConnectivityListener) whether the device is online.
 */
public class ConnectivityReceiver extends BroadcastReceiver {

    /**
     * Static, so the process keeps one listener at a time: setting a new one replaces the old, and
     * while it is null broadcasts are dropped.
     */
    public static ConnectivityReceiverListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected(context));
        }
    }

    public static boolean isConnected() {
        // Uses the application context, so callers need no context of their own.
        return isConnected(ApplicationClass.getContext());
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // With no active network the result is false. A network that is still connecting already
        // counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
