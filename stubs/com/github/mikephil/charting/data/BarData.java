// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// what a BarChart draws, with the width of its bars and the colour of their values.
package com.github.mikephil.charting.data;

import android.graphics.Color;

public class BarData {
    private final BarDataSet dataSet;
    private float barWidth = 0.85f;
    private int valueTextColor = Color.BLACK;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /** Width of a bar, as a share of the room between two x values. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }

    public float getBarWidth() {
        return barWidth;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
