/*
 * Callbacks an ad dialog raises: shown, closed, clicked, or failed with a message.
 */
package p.a.a;

public interface AdDialogListener {
    void onAdShow();

    void onAdClose();

    void onError(String msg);

    void onAdClick();
}
