/*
 * Receives the load result of a csj reward video request and turns it into a RewardVideoHolder for
 * the caller, showing it at once when an activity was supplied. On a load failure it may switch
 * once to the gdt reward video path. Playback events are handled by CsjRewardInteractionListener.
 */
package pro.elrevio.fumiad;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import a.a.a.RewardVideoListener;

public final class CsjRewardVideoLoader implements TTAdNative.RewardVideoAdListener {

    public final boolean fallbackToGdt;
    public final Activity activity;
    public final Context context;
    public final RewardVideoListener listener;
    public final FuMiAd.RewardVideoHolder holder;

    public CsjRewardVideoLoader(boolean fallbackToGdt, Activity activity, Context context,
                         RewardVideoListener listener, FuMiAd.RewardVideoHolder holder) {
        this.fallbackToGdt = fallbackToGdt;
        this.activity = activity;
        this.context = context;
        this.listener = listener;
        this.holder = holder;
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        // Each loaded ad gets a fresh flag, so a reward from an earlier ad cannot leak into this
        // one's close report.
        boolean[] rewarded = {false};
        ttRewardVideoAd.setRewardAdInteractionListener(new CsjRewardInteractionListener(this, rewarded));
        holder.setCsjAd(ttRewardVideoAd);
        // With no activity the caller keeps the holder and shows it later through show or
        // showWithListener.
        listener.onLoaded(holder);
        if (activity != null) {
            ttRewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public void onError(int code, String message) {
        // Falls back only when allowed and an activity exists. Passing false keeps the gdt path
        // from coming back here.
        if (fallbackToGdt && activity != null) {
            FuMiAd.loadGdtRewardVideo(context, activity, false, listener);
            return;
        }
        listener.onError("csjRewardVideo" + message);
    }

    @Override
    public void onRewardVideoCached() {
        listener.onCached(holder);
    }
}
