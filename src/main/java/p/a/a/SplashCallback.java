package p.a.a;

/** Told once when the splash ad is over (shown, skipped, failed or switched off), with why. */
public interface SplashCallback {
    void onComplete(String msg);
}
