// Stand-in for the Google Mobile Ads SDK (its ad servers cannot be reached here): only the members
// this app calls, doing the plain work described in the README.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.function.Consumer;

public class MobileAds {
    public static final String TAG = "MobileAds";

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    /** Callbacks reach the app later on the main thread, never inside the call that asks. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Loads an ad for the unit: it loads while the device has an active network connection. */
    public static void load(Context context, String adUnitId, Runnable onLoaded, Consumer<LoadAdError> onFailed) {
        Log.d(TAG, "load " + adUnitId);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            post(onLoaded);
        } else {
            post(() -> onFailed.accept(new LoadAdError("No network connection")));
        }
    }
}
