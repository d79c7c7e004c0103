/*
 * Stand-in for the Google Mobile Ads SDK (ads are a service that is not rebuilt here): only the
 * members that the app calls, showing no ads and using no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** A plain view where the banner would be; it takes the request and shows nothing. */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
