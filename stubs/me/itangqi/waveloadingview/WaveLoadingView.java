// Stand-in for the WaveLoadingView library (me.itangqi.waveloadingview), which no registry serves:
// a view filled with water from the bottom up to the level set, without the wave animation.
package me.itangqi.waveloadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class WaveLoadingView extends View {
    private final Paint paint = new Paint();
    private int progressValue;

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The colour is fixed and wave attributes in attrs are ignored, unlike the library, which
        // reads them.
        paint.setColor(Color.rgb(3, 169, 244));
    }

    /** Level of the water, 0 (empty) to 100 (full). */
    public void setProgressValue(int progressValue) {
        this.progressValue = Math.max(0, Math.min(100, progressValue));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getHeight() * (100 - progressValue) / 100f;
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }
}
