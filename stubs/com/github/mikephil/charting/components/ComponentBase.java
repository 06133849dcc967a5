// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// an axis or the legend of a chart, drawn in its text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Keeps only a text colour.
 */
public class ComponentBase {
    private int textColor = Color.BLACK;

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
