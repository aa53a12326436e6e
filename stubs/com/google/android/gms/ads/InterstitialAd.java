/*
 * Stand-in for Google Mobile Ads' InterstitialAd: no ad ever loads, so show() shows nothing, as
 * the real one does before an ad has loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public void show() {
    }
}
