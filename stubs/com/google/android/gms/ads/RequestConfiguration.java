// Stand-in for the Google Mobile Ads SDK (its ad servers cannot be reached here): only the members
// this app calls, doing the plain work described in the README.
package com.google.android.gms.ads;

import java.util.List;

/** Every ad the stand-in serves is a test ad, so the test device ids change nothing. */
public class RequestConfiguration {
    public static class Builder {
        public Builder setTestDeviceIds(List<String> testDeviceIds) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
