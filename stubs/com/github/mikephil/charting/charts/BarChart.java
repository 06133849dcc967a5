// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a bar chart
// that draws one bar for each entry of its data, as high as the entry's y, without zoom or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends ViewGroup {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ComponentBase axisLeft = new ComponentBase();
    private final ComponentBase axisRight = new ComponentBase();
    private final ComponentBase xAxis = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private BarData data;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean drawGridBackground;
    private int maxVisibleValueCount = 100;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /** Takes the data away: the chart is drawn empty. */
    public void clear() {
        setData(null);
    }

    public void setDrawBarShadow(boolean drawBarShadow) {
        this.drawBarShadow = drawBarShadow;
    }

    public void setDrawValueAboveBar(boolean drawValueAboveBar) {
        this.drawValueAboveBar = drawValueAboveBar;
    }

    /** Values are written on the bars only while there are no more bars than this. */
    public void setMaxVisibleValueCount(int maxVisibleValueCount) {
        this.maxVisibleValueCount = maxVisibleValueCount;
    }

    /** This chart does not zoom. */
    public void setPinchZoom(boolean pinchZoom) {
    }

    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    /**
     * The axes and legend here are plain ComponentBase objects holding only a text colour, whereas
     * MPAndroidChart returns YAxis, XAxis and Legend objects with many more settings.
     */
    public ComponentBase getAxisLeft() {
        return axisLeft;
    }

    public ComponentBase getAxisRight() {
        return axisRight;
    }

    public ComponentBase getXAxis() {
        return xAxis;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (drawGridBackground) {
            canvas.drawColor(Color.rgb(240, 240, 240));
        }
        // When data is null this stub draws nothing, unlike MPAndroidChart, which writes its
        // no-data text in the middle of the chart instead.
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            return;
        }
        BarDataSet dataSet = data.getDataSet();
        List<BarEntry> entries = dataSet.getEntries();
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 1;
        for (BarEntry entry : entries) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            maxY = Math.max(maxY, entry.getY());
        }
        float text = paint.getTextSize();
        float bottom = getHeight() - 2 * text;
        float chartHeight = bottom - 2 * text;
        float slot = getWidth() / (maxX - minX + 1);
        float half = slot * data.getBarWidth() / 2;

        String highest = String.valueOf((int) maxY);
        paint.setColor(axisLeft.getTextColor());
        canvas.drawText(highest, 0, text, paint);
        paint.setColor(axisRight.getTextColor());
        canvas.drawText(highest, getWidth() - paint.measureText(highest), text, paint);
        for (int i = 0; i < entries.size(); i++) {
            BarEntry entry = entries.get(i);
            float centre = (entry.getX() - minX + 0.5f) * slot;
            float top = bottom - chartHeight * entry.getY() / maxY;
            if (drawBarShadow) {
                paint.setColor(Color.LTGRAY);
                canvas.drawRect(centre - half, bottom - chartHeight, centre + half, top, paint);
            }
            paint.setColor(dataSet.getColor(i));
            canvas.drawRect(centre - half, top, centre + half, bottom, paint);
            if (entries.size() <= maxVisibleValueCount) {
                String value = String.valueOf((int) entry.getY());
                paint.setColor(data.getValueTextColor());
                canvas.drawText(value, centre - paint.measureText(value) / 2, drawValueAboveBar ? top - 2 : top + text, paint);
            }
            String label = String.valueOf((int) entry.getX());
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(label, centre - paint.measureText(label) / 2, bottom + text, paint);
        }
        paint.setColor(legend.getTextColor());
        canvas.drawText(dataSet.getLabel(), 0, getHeight() - 2, paint);
    }
}
