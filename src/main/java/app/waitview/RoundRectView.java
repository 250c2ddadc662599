/*
 * Draws one filled rounded rectangle as a placeholder, measured to exactly the rectangle it holds.
 * Color, corner radius, alpha and rectangle arrive through chained setters, and setRect must come
 * before measuring or drawing.
 */
package app.waitview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class RoundRectView extends View {
    /**
     * Owning helper, handed back by WaitViewHelper.from when it is given this overlay.
     */
    public WaitViewHelper helper;
    public int radius;
    public RectF rect;
    public int alpha;
    public Paint paint;
    public int color;

    public RoundRectView(@NonNull WaitViewHelper helper) {
        super(helper.getContext());
        this.helper = helper;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
    }

    public WaitViewHelper getHelper() {
        return helper;
    }

    public RoundRectView setColor(@ColorInt int color) {
        this.color = color;
        return this;
    }

    public RoundRectView setRadius(@Dimension int radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(color);
        // Alpha is applied after setColor because setColor also sets the paint's alpha from the
        // color, which would otherwise override the overlay alpha.
        paint.setAlpha(alpha);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; a 120.7 by 40.2 rect measures as 120 by 40.
        super.setMeasuredDimension((int) rect.width(), (int) rect.height());
    }

    public RoundRectView setOverlayAlpha(@IntRange(from = 0, to = 255) int alpha) {
        this.alpha = alpha;
        return this;
    }

    public RoundRectView setRect(RectF rect) {
        this.rect = rect;
        return this;
    }
}
