/*
 * A RecyclerView whose height can be capped by a maxHeight layout attribute. The cap is read once,
 * when the view is inflated from XML, and applied on every measure pass.
 */
package com.alveria.mtb.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.alveria.mtb.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Cap in pixels. Zero or less means no cap.
     */
    public int mMaxHeight;

    /**
     * A view built in code skips initialize, so it has no cap.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Without the attribute, mMaxHeight stays 0. A match_parent or wrap_content value comes
        // back negative and is ignored.
        mMaxHeight = a.getLayoutDimension(R.styleable.MaxHeightRecyclerView_maxHeight, mMaxHeight);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // With a cap, the parent's height spec is replaced by AT_MOST the cap. With a 400px cap,
        // content wanting 1000px measures 400 and scrolls, while content wanting 200px measures
        // 200.
        int measureSpec = mMaxHeight > 0 ? MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, measureSpec);
    }
}
