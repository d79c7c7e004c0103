/*
 * Stand-in for the Google Mobile Ads SDK (ads are a service that is not rebuilt here): only the
 * members that the app calls, showing no ads and using no network.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
