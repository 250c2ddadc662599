// Stand-in for AnyLayer 2.x's AnyLayer (not served): only the members this app calls.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * A dialog layer: a full-size layer over the activity's content (or over the part below a target
 * view) with a background colour, and the content view placed in it by gravity. The content is
 * inflated at once, so its views can be looked up before show.
 */
public class AnyLayer {
    private final Activity activity;
    private final View targetView;
    private final FrameLayout layer;
    private View content;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside;
    private boolean cancelableOnClickKeyBack;
    private Animation contentInAnim;
    private Animation contentOutAnim;
    private OnLayerDismissListener onLayerDismissListener;
    private boolean shown;
    private final Runnable removeTask = new Runnable() {
        @Override
        public void run() {
            removeLayer();
        }
    };

    private AnyLayer(Context context, View targetView) {
        this.activity = findActivity(context);
        this.targetView = targetView;
        layer = new FrameLayout(context);
        layer.setClickable(true);
        layer.setFocusableInTouchMode(true);
        layer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelableOnTouchOutside) {
                    dismiss();
                }
            }
        });
        layer.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || !cancelableOnClickKeyBack) {
                    return false;
                }
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        });
    }

    /** A layer over the whole content of the context's activity. */
    public static AnyLayer with(Context context) {
        return new AnyLayer(context, null);
    }

    /** A layer over the part of the activity's content below the target view. */
    public static AnyLayer target(View targetView) {
        return new AnyLayer(targetView.getContext(), targetView);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("AnyLayer needs an Activity context");
    }

    public AnyLayer contentView(int layoutId) {
        if (content != null) {
            layer.removeView(content);
        }
        content = LayoutInflater.from(layer.getContext()).inflate(layoutId, layer, false);
        // Clicks on the content do not reach the background.
        content.setClickable(true);
        layer.addView(content);
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        layer.setBackgroundColor(color);
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer contentInAnim(Animation anim) {
        contentInAnim = anim;
        return this;
    }

    public AnyLayer contentOutAnim(Animation anim) {
        contentOutAnim = anim;
        return this;
    }

    public AnyLayer onLayerDismissListener(OnLayerDismissListener listener) {
        onLayerDismissListener = listener;
        return this;
    }

    /** The view with this id in the content. */
    public <V extends View> V getView(int id) {
        return content == null ? null : content.findViewById(id);
    }

    public boolean isShow() {
        return shown;
    }

    public void show() {
        if (shown) {
            return;
        }
        shown = true;
        if (layer.getParent() != null) {
            // Still going from the last dismiss: finish that first.
            layer.removeCallbacks(removeTask);
            removeLayer();
        }
        ViewGroup root = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (targetView != null) {
            int[] rootAt = new int[2];
            int[] targetAt = new int[2];
            root.getLocationInWindow(rootAt);
            targetView.getLocationInWindow(targetAt);
            params.topMargin = Math.max(0, targetAt[1] - rootAt[1] + targetView.getHeight());
        }
        if (content != null) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            FrameLayout.LayoutParams contentParams = lp instanceof FrameLayout.LayoutParams
                    ? (FrameLayout.LayoutParams) lp : new FrameLayout.LayoutParams(lp);
            contentParams.gravity = gravity;
            content.setLayoutParams(contentParams);
        }
        root.addView(layer, params);
        layer.requestFocus();
        if (content != null && contentInAnim != null) {
            content.startAnimation(contentInAnim);
        }
    }

    /** Removes the layer, after the out animation when it has a duration. */
    public void dismiss() {
        if (!shown) {
            return;
        }
        shown = false;
        if (onLayerDismissListener != null) {
            onLayerDismissListener.onDismissing(this);
        }
        long duration = 0;
        if (content != null && contentOutAnim != null) {
            content.startAnimation(contentOutAnim);
            duration = contentOutAnim.getDuration();
        }
        if (duration > 0) {
            layer.postDelayed(removeTask, duration);
        } else {
            removeLayer();
        }
    }

    private void removeLayer() {
        if (content != null) {
            content.clearAnimation();
        }
        ViewGroup parent = (ViewGroup) layer.getParent();
        if (parent != null) {
            parent.removeView(layer);
        }
        if (onLayerDismissListener != null) {
            onLayerDismissListener.onDismissed(this);
        }
    }

    /** Told when the layer starts to go and when it is gone. */
    public interface OnLayerDismissListener {
        void onDismissing(AnyLayer anyLayer);

        void onDismissed(AnyLayer anyLayer);
    }
}
