/*
 * Checks that PopupAd.show puts up the interstitial dialog. The test clears FuMiAd's static state,
 * starts it with the user name gdt against a local StubServer, and waits for FuMiAd.csjAdManager
 * to be set. It then shows the ad on a fresh activity and reads the first child of the dialog's
 * content.
 */
package com.alveria.mtb.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import pro.elrevio.fumiad.FuMiAd;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupAdTest {
    @Test
    public void showsTheInterstitialOnCoslistActivitysCall() throws Exception {
        StubServer server = new StubServer(0);
        server.set("fumiad.server", server.base());
        try {
            // Static fields may keep values from earlier work in the same process, so they are
            // reset before initSdk.
            FuMiAd.config = null;
            FuMiAd.csjAdManager = null;
            FuMiAd.adDisabled = false;
            FuMiAd.initSdk(RuntimeEnvironment.getApplication(), "gdt");
            long end = System.currentTimeMillis() + 5000;
            // Each turn runs what was posted to the main looper. There is no assert on timeout:
            // after 5 s the test goes on regardless.
            while (FuMiAd.csjAdManager == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            PopupAd.getInstance().show(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ViewGroup content = dialog.findViewById(android.R.id.content);
            assertEquals("广告 (GDT interstitial)", ((TextView) content.getChildAt(0)).getText().toString());
        } finally {
            server.stop();
        }
    }
}
