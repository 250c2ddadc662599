package com.alveria.mtb.play;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The player of CosMovieActivity with the play menu's controls: speed (setSpeedPlaying), the
 * picture's proportions (resolveTypeUI), mirroring (resolveTransform) and rotation (ChangeRotate).
 */
public class SampleControlVideo extends StandardGSYVideoPlayer {
    /** 0 normal, 1 mirrored left to right, 2 mirrored top to bottom. */
    public int mTransformSize = 0;
    /** Degrees clockwise: 0, 90, 180 or 270. */
    public int mRotate = 0;

    public SampleControlVideo(Context context) {
        super(context);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 1 16:9, 2 4:3, 3 full (cut at the edges), 4 stretched; anything else the default. */
    public void resolveTypeUI(int type) {
        setShowType(type >= SCREEN_TYPE_16_9 && type <= SCREEN_MATCH_FULL ? type : SCREEN_TYPE_DEFAULT);
    }

    /** 1 mirrors left to right, 2 top to bottom, anything else shows the picture as it is. */
    public void resolveTransform(int transformSize) {
        mTransformSize = transformSize == 1 || transformSize == 2 ? transformSize : 0;
        Matrix matrix = new Matrix();
        float width = mTextureView.getWidth();
        float height = mTextureView.getHeight();
        if (mTransformSize == 1) {
            matrix.setScale(-1, 1, width / 2, 0);
        } else if (mTransformSize == 2) {
            matrix.setScale(1, -1, 0, height / 2);
        }
        mTextureView.setTransform(matrix);
        mTextureView.invalidate();
    }

    /** Turns the picture by n quarter turns clockwise from upright (4 is upright again). */
    public void ChangeRotate(int n) {
        mRotate = (n * 90) % 360;
        mTextureView.setRotation(mRotate);
    }
}
