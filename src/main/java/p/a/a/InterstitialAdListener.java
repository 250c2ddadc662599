/*
 * Receives an interstitial ad's show, close, click and error-text events.
 */
package p.a.a;

public interface InterstitialAdListener {
    void onAdShow();

    void onAdClose();

    void onError(String msg);

    void onAdClick();
}
