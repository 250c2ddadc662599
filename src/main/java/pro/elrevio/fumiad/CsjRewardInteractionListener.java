/*
 * Relays playback events of one loaded csj reward video to both the caller's listener and the
 * holder, which passes them on to a listener given at show time. The one-element array is shared
 * with the loader that created it, so the reward flag set during playback is still readable when
 * the ad closes.
 */
package pro.elrevio.fumiad;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class CsjRewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final boolean[] rewarded;
    public final CsjRewardVideoLoader loader;

    public CsjRewardInteractionListener(CsjRewardVideoLoader loader, boolean[] rewarded) {
        this.loader = loader;
        this.rewarded = rewarded;
    }

    @Override
    public void onAdShow() {
        loader.listener.onAdShow();
        loader.holder.onAdShow();
    }

    @Override
    public void onAdVideoBarClick() {
        loader.listener.onAdClick();
        loader.holder.onAdClick();
    }

    @Override
    public void onAdClose() {
        // Reports true only if onRewardVerify ran earlier for this ad.
        loader.listener.onClosed(rewarded[0]);
        loader.holder.onClosed(rewarded[0]);
    }

    @Override
    public void onVideoComplete() {
        loader.listener.onVideoComplete();
        loader.holder.onVideoComplete();
    }

    @Override
    public void onVideoError() {
        // The fallback passes false, so the gdt path cannot switch back and the chain stops after
        // one switch.
        if (loader.fallbackToGdt && loader.activity != null) {
            FuMiAd.loadGdtRewardVideo(loader.context, loader.activity, false, loader.listener);
            return;
        }
        loader.listener.onError("csjRewardVideoOnVideoError");
        loader.holder.onError("csjRewardVideoOnVideoError");
    }

    @Override
    public void onSkippedVideo() {
    }

    public void onRewardVerify(boolean b, int i, String s) {
        rewarded[0] = true;
        loader.listener.onReward();
        loader.holder.onReward();
    }
}
