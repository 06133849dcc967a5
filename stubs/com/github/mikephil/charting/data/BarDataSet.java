// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves:
// the bars of one series, their label and colours.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = {Color.BLUE};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** The colour of the bar at index, the colours taken in turn. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
