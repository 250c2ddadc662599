/*
 * Callbacks a full screen video ad sends its caller: onLoaded and onCached hand over the
 * FumiFullScreenVideoHolder; the others report showing, clicks, skipping, completion, closing or
 * an error message.
 */
package p.a.a;

import pro.elrevio.fumiad.FuMiAd.FumiFullScreenVideoHolder;

public interface FullScreenAdListener {
    void onAdShow();

    void onCached(FumiFullScreenVideoHolder holder);

    void onAdClick();

    void onAdClose();

    void onError(String msg);

    void onSkippedVideo();

    void onVideoComplete();

    void onLoaded(FumiFullScreenVideoHolder holder);
}
