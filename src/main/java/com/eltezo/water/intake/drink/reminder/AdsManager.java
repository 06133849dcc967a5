/*
 * Lazily creates one shared instance that owns a single interstitial ad. initializeAds starts the
 * Mobile Ads SDK, builds the ad for the given context and requests it. Showads shows the ad only
 * once it has loaded.
 */
package com.eltezo.water.intake.drink.reminder;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class AdsManager {
    private static AdsManager instance;
    private InterstitialAd mInterstitialAd;

    public static AdsManager getInstance() {
        if (instance == null) {
            instance = new AdsManager();
        }
        return instance;
    }

    public void initializeAds(Context context) {
        MobileAds.initialize(context);
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Before initializeAds, or while the request is still loading, this does nothing, and
     * ScreensTest calls it first to check that.
     */
    public void Showads() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
