// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served): a plain player view, with
// only the members this app calls; it decodes nothing.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * A player view: it takes the URL and title (setUp), the speed, the show type (the render area's
 * aspect) and, through its render view, transform and rotation; it reports the start of playback
 * (startPlayLogic) and its end (onAutoCompletion) to the callback.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    /** Show types: default and stretched fill the view; 16:9 and 4:3 fit in it; full covers it at 16:9. */
    public static final int SCREEN_TYPE_DEFAULT = 0;
    public static final int SCREEN_TYPE_16_9 = 1;
    public static final int SCREEN_TYPE_4_3 = 2;
    public static final int SCREEN_TYPE_FULL = 3;
    public static final int SCREEN_MATCH_FULL = 4;

    protected String mUrl;
    protected String mTitle;
    protected float mSpeed = 1f;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected int mShowType = SCREEN_TYPE_DEFAULT;
    /** Where the picture is drawn. */
    protected final TextureView mTextureView;
    protected GSYSampleCallBack mVideoAllCallBack;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mTextureView = new TextureView(context);
        addView(mTextureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mTitle = title;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public String getUrl() {
        return mUrl;
    }

    public void startPlayLogic() {
        mCurrentState = CURRENT_STATE_PLAYING;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle);
        }
    }

    /** The end of the video: the callback hears of it. */
    public void onAutoCompletion() {
        mCurrentState = CURRENT_STATE_AUTO_COMPLETE;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle);
        }
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
    }

    public float getSpeed() {
        return mSpeed;
    }

    public void setVideoAllCallBack(GSYSampleCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Sets how the render area fills the view (SCREEN_*). */
    public void setShowType(int type) {
        mShowType = type;
        requestLayout();
    }

    public int getShowType() {
        return mShowType;
    }

    public TextureView getRenderView() {
        return mTextureView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float ratio = mShowType == SCREEN_TYPE_4_3 ? 4f / 3f : 16f / 9f;
        if (mShowType == SCREEN_TYPE_16_9 || mShowType == SCREEN_TYPE_4_3 || mShowType == SCREEN_TYPE_FULL) {
            boolean wider = width > height * ratio;
            // Fitting keeps the whole picture inside; full covers the view and is cut at its edges.
            if (wider == (mShowType != SCREEN_TYPE_FULL)) {
                width = Math.round(height * ratio);
            } else {
                height = Math.round(width / ratio);
            }
        }
        mTextureView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
