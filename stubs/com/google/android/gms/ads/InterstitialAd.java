// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves:
// a full-screen ad that never loads, so none is ever shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
