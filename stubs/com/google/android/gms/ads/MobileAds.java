// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves:
// there is no ad service to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
