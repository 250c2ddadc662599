/*
 * Adds pinch zoom to a RecyclerView by scaling only what it draws. The gesture detector updates
 * scale and focus, and dispatchDraw scales the canvas around that focus before the children draw.
 * Touches that belong to a pinch are consumed, so the list does not scroll during it.
 */
package com.alveria.mtb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, once setEnableScale(true), zooms its content by a pinch, between 1x and
 * MAX_SCALE, around the pinch's focus; back at 1x it scrolls as usual.
 */
public class ZoomRecyclerView extends RecyclerView {
    public static final float MAX_SCALE = 3f;
    public boolean enableScale = false;
    public float scale = 1f;
    public float focusX;
    public float focusY;
    private final ScaleGestureDetector scaleDetector;

    public ZoomRecyclerView(Context context) {
        this(context, null);
    }

    public ZoomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public void setEnableScale(boolean enableScale) {
        this.enableScale = enableScale;
        if (!enableScale) {
            // Turning zoom off returns to 1x, and the focus then has no effect, since a scale of 1
            // leaves the canvas unchanged.
            setScale(1f, 0, 0);
        }
    }

    /** Zooms to the given factor (kept within 1x..MAX_SCALE) around the point (x, y). */
    public void setScale(float factor, float x, float y) {
        // Each pinch step multiplies the current zoom. For example, 2.5 × 1.5 = 3.75 is kept at
        // MAX_SCALE 3, and 1 × 0.8 = 0.8 is raised to 1, so the content never shrinks below its
        // normal size.
        scale = Math.max(1f, Math.min(MAX_SCALE, factor));
        focusX = x;
        focusY = y;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (enableScale) {
            scaleDetector.onTouchEvent(e);
            // A second finger or a running pinch is consumed here, so RecyclerView never treats it
            // as a scroll.
            if (scaleDetector.isInProgress() || e.getPointerCount() > 1) {
                return true;
            }
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(scale, scale, focusX, focusY);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
