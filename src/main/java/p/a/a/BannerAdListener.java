/*
 * Receives the banner events BannerLoadTask raises: shown, clicked, dismissed, or an error text.
 */
package p.a.a;

public interface BannerAdListener {
    void onAdShow();

    void onAdClose();

    void onError(String msg);

    void onAdClick();
}
