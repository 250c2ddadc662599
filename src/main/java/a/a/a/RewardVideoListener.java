/*
 * Callbacks of a rewarded-video ad: load, cache, show, click, completion, reward, and close with a
 * reward flag.
 */
package a.a.a;

import pro.elrevio.fumiad.FuMiAd.RewardVideoHolder;

public interface RewardVideoListener {
    void onError(String msg);

    void onAdShow();

    void onClosed(boolean reward);

    void onCached(RewardVideoHolder holder);

    void onReward();

    void onAdClick();

    void onVideoComplete();

    void onLoaded(RewardVideoHolder holder);
}
