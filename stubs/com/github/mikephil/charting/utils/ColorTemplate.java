// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: bar colours.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(33, 150, 243), Color.rgb(233, 30, 99), Color.rgb(76, 175, 80),
            Color.rgb(255, 152, 0), Color.rgb(156, 39, 176)
    };
}
