// Stand-in for the Google Mobile Ads SDK (its ad servers cannot be reached here): only the members
// this app calls, doing the plain work described in the README.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
