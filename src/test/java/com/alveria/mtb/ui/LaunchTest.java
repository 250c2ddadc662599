/*
 * Robolectric tests of WelcomeActivity's launch choice. When the ad switch is "0", or when the
 * points task holds the relief amount, it starts MainActivity at once. Otherwise it shows the
 * splash ad in splash_container and starts the main screen after the ad ends. Before each test,
 * preferences and the points task are cleared. started() reads the next intent that the welcome
 * screen started.
 */
package com.alveria.mtb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alveria.mtb.MainActivity;
import com.alveria.mtb.R;
import com.alveria.mtb.bean.IntegraBean;
import com.alveria.mtb.utils.GsonUtil;
import com.alveria.mtb.utils.maneger.CosJsoupBeanManager;
import com.alveria.mtb.utils.maneger.IntergraTaskManager;
import com.alveria.mtb.utils.maneger.MoiveJsoupBeanManager;
import com.blankj.utilcode.util.SPUtils;

import pro.elrevio.fumiad.FuMiAd;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** The launch: the splash ad or its skips, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private static StubServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new StubServer(0);
        server.set("fumiad.server", server.base());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
        IntergraTaskManager.setIntergraTask(null);
    }

    private static String started(WelcomeActivity welcome) {
        Intent intent = shadowOf(welcome).getNextStartedActivity();
        // Returns null when nothing was started, so a test can assert that no launch happened.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static boolean showsAd(View view) {
        // Searches the view tree for a TextView whose text begins with the ad label.
        return UiWait.find(view, shown -> shown instanceof TextView && ((TextView) shown).getText().toString().startsWith("广告")) != null;
    }

    @Test
    public void adSwitchOffOpensTheMainScreenAtOnce() {
        // Stored before the welcome screen is built, which reads it in setup.
        SPUtils.getInstance().put("ADVERTISINGSWITCH", "0");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(welcome));
        assertTrue(welcome.isFinishing());

        // over a main screen that is open already, it only closes
        CosJsoupBeanManager.cosJsoupBeans.clear();
        MoiveJsoupBeanManager.moiveJsoupBeans.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(null, started(again));
        assertTrue(again.isFinishing());
    }

    @Test
    public void pointsReliefOpensTheMainScreenAtOnce() throws Exception {
        // Waits for the App's background start of the ad library. splashPending is set to false so
        // that, after the launch, its staying false shows no splash was asked for.
        UiWait.until(() -> FuMiAd.csjAdManager != null && FuMiAd.config != null);
        FuMiAd.splashPending = false;
        // A points value equal to RELIEF_POINTS selects the path without an ad.
        IntergraTaskManager.setIntergraTask(GsonUtil.GsonToBean(
                "{\"errno\":0,\"data\":{\"integral\":" + IntergraTaskManager.RELIEF_POINTS + "}}", IntegraBean.class));
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), started(welcome));
        // and no splash ad is asked for
        assertFalse(FuMiAd.splashPending);
    }

    @Test
    public void theSplashAdShowsAndItsEndOpensTheMainScreen() throws Exception {
        // the App started the ad library with the config server's answer
        UiWait.until(() -> FuMiAd.csjAdManager != null && FuMiAd.config != null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewGroup container = welcome.findViewById(R.id.splash_container);
        UiWait.until(() -> showsAd(container));
        // Nothing is started while the ad is on screen.
        assertEquals(null, shadowOf(welcome).peekNextStartedActivity());
        String next = null;
        // Advances the main looper in at most 100 steps of 100 ms, ten seconds of looper time,
        // until the ad's end starts the main screen.
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = started(welcome);
        }
        assertEquals(MainActivity.class.getName(), next);
    }
}
