package a.a.a;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdManager;

import p.a.a.AdConfig;
import p.a.a.AdDialogNoTimeListener;

/** AdDialog without the countdown: the close control (closeBoxSize dp square) shows at once. */
public class AdDialogNoTime extends AdDialog {

    public AdDialogNoTime(Activity activity, AdConfig config, TTAdManager csjAdManager, AdDialogNoTimeListener listener) {
        super(activity, config, csjAdManager, listener, 0);
    }

    @Override
    protected int closeBox() {
        return config.closeBoxSize();
    }
}
