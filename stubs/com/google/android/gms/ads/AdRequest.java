/*
 * Stand-in for the Google Mobile Ads SDK (ads are a service that is not rebuilt here): only the
 * members that the app calls, showing no ads and using no network.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
