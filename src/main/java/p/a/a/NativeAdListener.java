/*
 * Receives the native ad events that CsjNativeAdTask and GdtNativeAdTask raise.
 */
package p.a.a;

public interface NativeAdListener {
    void onAdShow();

    void onAdClose();

    void onError(String msg);

    void onAdClick();
}
