/*
 * An ImageView whose measured height follows its drawable's aspect ratio at the full offered
 * width; with no drawable, ImageView's normal measuring is used.
 */
package com.alveria.mtb.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class ResizableImageView extends ImageView {

    public ResizableImageView(Context ctx) {
        super(ctx);
    }

    public ResizableImageView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = getDrawable();

        if(d!=null){
            // keep the drawable's aspect ratio at the full available width
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For example, width 1080 with a 400x300 drawable gives 1080*300/400 = 810, and a
            // fraction such as 333.33 rounds up to 334. heightMeasureSpec is ignored, so the
            // height can exceed what the parent allows.
            int height = (int) Math.ceil((float) width * d.getIntrinsicHeight() / d.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        }
        else{
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
