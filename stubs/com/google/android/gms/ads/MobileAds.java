/* Stand-in for Google Mobile Ads (AdMob), an ad service that can't be had here: no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
