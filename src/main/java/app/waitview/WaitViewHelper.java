/*
 * Hides a view behind a placeholder: show swaps the target in its parent for a RoundRectView at
 * the same index with the same layout params and id, and hide swaps it back. from keeps one helper
 * per view in a tag. showAll and hideAll walk a view tree, asking the filter per view whether to
 * overlay it or descend into its children. Style setters take effect on the next show.
 */
package app.waitview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.annotation.Dimension;
import androidx.annotation.IntRange;

import cn.imkarl.waitview.FilterType;
import cn.imkarl.waitview.R;
import cn.imkarl.waitview.SimpleOnWaitViewFilter;

public class WaitViewHelper {
    public static final WaitViewFilter defaultFilter = new SimpleOnWaitViewFilter();

    public final View target;

    public WaitViewFilter filter = defaultFilter;
    public @ColorInt int color = Color.parseColor("#E9E9E9");
    public @Dimension
    int radius;
    public @IntRange(from = 0, to = 255)
    int alpha = 255;
    public RectF rect;

    public WaitViewHelper(View target, RectF rect) {
        this.target = target;
        this.rect = rect;
        // Default corner radius of 4 dp; on a density of 2.0 that is 8 px.
        this.radius = dipToPx(target.getContext(), 4);
    }

    public static WaitViewHelper from(View target) {
        // An overlay on screen maps back to its own helper, so a later pass reaches that helper
        // instead of wrapping the overlay.
        if (target instanceof RoundRectView) {
            return ((RoundRectView) target).getHelper();
        }

        int width = target.getWidth();
        int height = target.getHeight();
        // A view not yet laid out reports zero width, so it is measured unconstrained to get its
        // wanted size instead.
        if (width == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            target.measure(spec, spec);
            width = target.getMeasuredWidth();
            height = target.getMeasuredHeight();
        }
        // Example: a 200 by 60 view with 10 px padding on each side gives a 180 by 40 rectangle.
        RectF rect = new RectF(0, 0, width - target.getPaddingLeft() - target.getPaddingRight(), height - target.getPaddingTop() - target.getPaddingBottom());

        // The tag makes the helper one per view, keeping overlay state across calls.
        WaitViewHelper helper = (WaitViewHelper) target.getTag(R.id.ta_waitview);
        if (helper == null) {
            helper = new WaitViewHelper(target, rect);
            target.setTag(R.id.ta_waitview, helper);
        }
        return helper;
    }

    public WaitViewHelper setColor(@ColorInt int color) {
        this.color = color;
        return this;
    }

    public WaitViewHelper setRadius(@Dimension int radius) {
        this.radius = radius;
        return this;
    }

    public RoundRectView overlay;

    // Swaps the target for a placeholder overlay at the same position in its parent.
    public View show() {
        // Repeated show calls only restyle the existing overlay; the target is not removed twice.
        if (overlay == null) {
            ViewGroup parent = (ViewGroup) target.getParent();
            overlay = new RoundRectView(this);
            overlay.setId(target.getId());
            overlay.setColor(color).setRadius(radius).setOverlayAlpha(alpha).setRect(rect);

            ViewGroup.LayoutParams layoutParams = target.getLayoutParams();
            int position = parent.indexOfChild(target);
            // The target is detached before the overlay is added at its old index, so sibling
            // order is unchanged.
            parent.removeView(target);
            parent.addView(overlay, position, layoutParams);
        } else {
            overlay.setColor(color).setRadius(radius).setOverlayAlpha(alpha).setRect(rect);
        }
        return overlay;
    }

    public void showAll() {
        showRecursive(target);
    }

    private void showRecursive(View view) {
        FilterType type = filter.getFilterType(view);
        switch (type) {
            case WaitView:
                WaitViewHelper.from(view).show();
                break;
            case Childs:
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    // The count is read once; show replaces each child at the same index, so the
                    // count stays stable while looping.
                    for (int i = 0, count = group.getChildCount(); i < count; i++) {
                        showRecursive(group.getChildAt(i));
                    }
                }
                break;
            default:
                break;
        }
    }

    // Puts the target back in place of the overlay.
    public void hide() {
        // Does nothing when no overlay is showing, so repeated calls are no-ops.
        if (overlay == null) return;

        ViewGroup parent = (ViewGroup) overlay.getParent();
        ViewGroup.LayoutParams layoutParams = overlay.getLayoutParams();
        int position = parent.indexOfChild(overlay);
        parent.removeView(overlay);
        parent.addView(target, position, layoutParams);
        overlay = null;
    }

    private void hideRecursive(View view) {
        FilterType type = filter.getFilterType(view);
        switch (type) {
            case WaitView:
                // The tree now holds overlays, which from maps back to their helper, so hide finds
                // the overlay to remove.
                WaitViewHelper.from(view).hide();
                break;
            case Childs:
                if (view instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) view;
                    for (int i = 0, count = group.getChildCount(); i < count; i++) {
                        hideRecursive(group.getChildAt(i));
                    }
                }
                break;
            default:
                break;
        }
    }

    public void hideAll() {
        hideRecursive(target);
    }

    public WaitViewHelper setOverlayAlpha(@IntRange(from = 0, to = 255) int alpha) {
        this.alpha = alpha;
        return this;
    }

    public WaitViewHelper setRect(RectF rect) {
        this.rect = rect;
        return this;
    }

    public WaitViewHelper setSize(int width, int height) {
        this.rect = new RectF(0, 0, width, height);
        return this;
    }

    public WaitViewHelper setFilter(WaitViewFilter filter) {
        this.filter = filter;
        return this;
    }

    public Context getContext() {
        return target.getContext();
    }

    public static int dipToPx(Context context, float dip) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
        // Rounds to nearest pixel: 4 dp at density 2.625 is 10.5 + 0.5, which truncates to 11.
        return (int) (dip * metrics.density + 0.5f);
    }
}
