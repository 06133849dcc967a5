// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which no registry serves:
// an ad service is not rebuilt, so this banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
