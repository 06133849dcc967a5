/*
 * Turns a SeekBar on its side: measuring, sizing and drawing swap width and height and rotate the
 * canvas. Touch handling bypasses the superclass, maps the finger's height to progress, and
 * reports the start and end of tracking to the listener kept here.
 */
package android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class VerticalSeekBar extends SeekBar {
    /**
     * Kept because onTouchEvent never hands events to the superclass, so it must call the tracking
     * callbacks itself.
     */
    private OnSeekBarChangeListener listener;

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(l);
        listener = l;
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The superclass measured with swapped specs, so its result is swapped back to make the
        // bar's long side its height.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // drawn as a horizontal bar turned a quarter left: 0 at the bottom, max at the top
        canvas.rotate(-90);
        // The rotation leaves the drawing outside the view, and shifting by the height brings it
        // back in.
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) listener.onStartTrackingTouch(this);
                // and the thumb goes where the finger is, as on a move
            case MotionEvent.ACTION_MOVE:
                // Inverts y so the top gives max: with max 100 and height 400, a touch at y 100
                // gives 100 - 100*100/400 = 75.
                setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
                // Re-runs the size handling with the current sizes, which the override passes
                // swapped to the superclass.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStopTrackingTouch(this);
                break;
        }
        return true;
    }
}
