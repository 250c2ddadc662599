/*
 * Hosts a native ad in a non-cancelable dialog, with a label in the top-end corner that counts
 * down and then becomes the close control. onCreate builds the layout, runs the first tick, and
 * posts one of two native-ad tasks into adContainer. tick runs on the main-looper handler once a
 * second and shrinks secondsLeft to zero; at zero it sets closable and resizes the label to
 * closeBox(). Every dismiss goes through one listener: it drops pending ticks and reports
 * onAdClose, unless an ad error set failed first. Subclasses may pass another starting count and
 * override closeBox.
 */
package a.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdManager;

import p.a.a.AdConfig;
import p.a.a.AdDialogListener;
import p.a.a.CsjNativeAdTask;
import p.a.a.GdtNativeAdTask;
import p.a.a.NativeAdListener;
import pro.elrevio.fumiad.FuMiAd;

/**
 * A dialog over the activity with a vertical native ad (GDT or CSJ by the config's native rate,
 * the other one on failure). A countdown box (dialogWidth x dialogHeight dp) turns into the close
 * control (dialogCloseX dp square) after COUNTDOWN seconds; closing reports onAdClose, a failed ad
 * reports onError and closes the dialog.
 */
public class AdDialog extends Dialog {
    /**
     * Default starting count for the public constructor. With 5 the label shows 5, 4, 3, 2, 1 and
     * then the close mark, about five seconds after onCreate.
     */
    public static final int COUNTDOWN = 5;

    public final Activity activity;
    public final AdConfig config;
    public final TTAdManager csjAdManager;
    public final AdDialogListener listener;
    /**
     * Main-looper handler, so tick can change views. The dismiss listener clears it, so no tick
     * runs after the dialog is gone.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public FrameLayout adContainer;
    public TextView closeView;
    /**
     * Count shown by the next tick. tick shows the value and then decrements it, so it never goes
     * below zero.
     */
    public int secondsLeft;
    /**
     * Stays false until tick reaches zero. Until then, taps on closeView are ignored.
     */
    public boolean closable;
    /**
     * Set only by the native listener's onError, before it dismisses the dialog. That makes the
     * dismiss listener skip onAdClose, so the caller gets onError alone.
     */
    public boolean failed;

    public AdDialog(Activity activity, AdConfig config, TTAdManager csjAdManager, AdDialogListener listener) {
        this(activity, config, csjAdManager, listener, COUNTDOWN);
    }

    /**
     * seconds is the starting count. With 0, the first tick turns the label straight into the
     * close control.
     */
    protected AdDialog(Activity activity, AdConfig config, TTAdManager csjAdManager,
                       AdDialogListener listener, int seconds) {
        super(activity);
        this.activity = activity;
        this.config = config;
        this.csjAdManager = csjAdManager;
        this.listener = listener;
        this.secondsLeft = seconds;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key and outside taps do nothing. The dialog closes only through closeView after
        // the countdown, the ad's own close, or an ad error.
        setCancelable(false);
        FrameLayout root = new FrameLayout(getContext());
        adContainer = new FrameLayout(getContext());
        root.addView(adContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        closeView = new TextView(getContext());
        closeView.setGravity(Gravity.CENTER);
        closeView.setTextColor(Color.WHITE);
        closeView.setBackgroundColor(0x88000000);
        closeView.setOnClickListener(v -> {
            if (closable) dismiss();
        });
        // While counting, the label is dialogWidth x dialogHeight dp. tick later resizes it to a
        // closeBox() square.
        root.addView(closeView, new FrameLayout.LayoutParams(DisplayUtil.dpToPx(getContext(), config.dialogWidth()),
                DisplayUtil.dpToPx(getContext(), config.dialogHeight()), Gravity.TOP | Gravity.END));
        setContentView(root);
        // Every dismiss lands here: the close tap, the ad's onAdClose, and onError.
        setOnDismissListener(d -> {
            // Removes the queued tick, which would otherwise keep posting itself and touching a
            // dismissed dialog.
            handler.removeCallbacksAndMessages(null);
            if (!failed) listener.onAdClose();
        });
        // The first tick runs synchronously, before the ad task is posted. So the count, or the
        // close mark when seconds is 0, is visible at once.
        tick.run();

        NativeAdListener nativeListener = new NativeAdListener() {
            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdClose() {
                dismiss();
            }

            @Override
            public void onError(String msg) {
                failed = true;
                listener.onError(msg);
                dismiss();
            }

            @Override
            public void onAdClick() {
                listener.onAdClick();
            }
        };
        // A null csjAdManager always takes the GdtNativeAdTask branch. Otherwise
        // rollChance(nativeRate) picks that task, or else CsjNativeAdTask. The task's last
        // argument says whether a csjAdManager was given.
        if (csjAdManager == null || FuMiAd.rollChance(config.nativeRate())) {
            // post queues the task on the main thread behind the current work, so it runs after
            // setContentView has attached adContainer.
            adContainer.post(new GdtNativeAdTask(false, adContainer, activity, nativeListener, csjAdManager != null));
        } else {
            adContainer.post(new CsjNativeAdTask(adContainer, activity, false, true, nativeListener));
        }
    }

    /** Side of the square close control, in dp. */
    protected int closeBox() {
        // tick turns this dp value into pixels with DisplayUtil.dpToPx.
        return config.dialogCloseX();
    }

    /**
     * Self-reposting countdown. Each run with secondsLeft > 0 shows the count and reschedules
     * itself one second later. The run that finds 0 makes the close control and does not repost.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                // Post-decrement: with secondsLeft 3 it shows "3" and stores 2.
                closeView.setText(String.valueOf(secondsLeft--));
                handler.postDelayed(this, 1000);
                return;
            }
            closable = true;
            closeView.setText("×");
            closeView.setTextSize(config.closeSize());
            // The layout params are changed in place. requestLayout is what applies the new square
            // size.
            int side = DisplayUtil.dpToPx(getContext(), closeBox());
            closeView.getLayoutParams().width = side;
            closeView.getLayoutParams().height = side;
            closeView.requestLayout();
        }
    };
}
