/*
 * Receives one outcome of starting up: success, or failure with a message.
 */
package p.a.a;

public interface InitListener {
    void onSuccess();

    void onError(String msg);
}
