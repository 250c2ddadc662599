/*
 * Drives the static FuMiAd facade the way an app would, using Robolectric and a StubServer whose
 * base URL goes into the fumiad.server property that the config fetch reads. FuMiAd keeps its
 * config, ad manager, flags and handler in static fields, so reset puts each one back and clears
 * the fumi preferences before every case. Listeners are proxies that log each call into one list,
 * and assertions compare that list. Two clocks are in play: await spends real time waiting for the
 * fetch while running the main looper, and run moves Robolectric's clock forward so countdowns
 * finish at once.
 */
package pro.elrevio.fumiad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import a.a.a.AdDialog;
import a.a.a.DisplayUtil;
import a.a.a.RewardVideoListener;
import p.a.a.AdDialogListener;
import p.a.a.AdDialogNoTimeListener;
import p.a.a.BannerAdListener;
import p.a.a.FullScreenAdListener;
import p.a.a.InitListener;
import p.a.a.InterstitialAdListener;
import p.a.a.NativeAdListener;
import p.a.a.SplashCallback;
import stubserver.StubServer;

/** FuMiAd as its callers use it, against the stub config server (users in fumiad-config.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FuMiAdTest {
    private static StubServer server;
    /**
     * A copy-on-write list can take appends from any thread while the test thread reads it.
     */
    private final List<String> log = new CopyOnWriteArrayList<>();
    private Application app;
    private Activity activity;
    private FrameLayout container;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StubServer(0);
        server.set("fumiad.server", server.base());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        reset();
    }

    private void reset() {
        // Some tests point the property at an address that fails, so it is set back to the live
        // server every time.
        System.setProperty("fumiad.server", server.base());
        // FuMiAd's static state survives between tests in one JVM, so each field goes back to its
        // starting value and a fresh main-looper Handler is installed.
        FuMiAd.config = null;
        FuMiAd.csjAdManager = null;
        FuMiAd.adDisabled = false;
        FuMiAd.configFailed = false;
        FuMiAd.pendingSplash = null;
        FuMiAd.splashPending = false;
        FuMiAd.handler = new Handler(Looper.getMainLooper());
        // Clearing the fumi preferences drops any cached KEY_JSON, which would otherwise let init
        // succeed without asking the server.
        app.getSharedPreferences("fumi", Context.MODE_PRIVATE).edit().clear().commit();
        container.removeAllViews();
        log.clear();
    }

    /** A listener that logs each call as "method" or "method:first argument". */
    @SuppressWarnings("unchecked")
    private <T> T rec(Class<T> type) {
        // args is null for a method without parameters, so only the method name is logged;
        // otherwise just the first argument is appended.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            log.add(m.getName() + (args == null ? "" : ":" + args[0]));
            return null;
        });
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Waits at most five seconds of real time. Each pass idles the main looper so posted
        // callbacks run, then sleeps 10 ms so work on other threads can go on.
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Init with a user of the stub server, wait for its config, and clear the log. */
    private void init(String user) throws InterruptedException {
        FuMiAd.init(app, user, rec(InitListener.class));
        // csjAdManager is set once the config is in place, so it serves as the sign that init has
        // finished. The log is then cleared so later asserts see only ad calls.
        await(() -> FuMiAd.csjAdManager != null);
        log.clear();
    }

    private void run(long ms) {
        // Advances the main looper's clock by ms and runs everything due by then, with no real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The text of the first view in the tree that says it is an ad. */
    private static String adText(View view) {
        // Checks the view itself first, then searches its children depth-first. The loop condition
        // stops at once for a view that is not a group, and null means no match.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith("广告")) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = adText(((ViewGroup) view).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    @Test
    public void initFromCachedConfig() throws Exception {
        // Reads the whole csj response as one token, since \A matches only at the start of input,
        // and caches it as KEY_JSON.
        String json = new Scanner(new URL(server.base() + "getConfig?userName=csj").openStream(), "UTF-8").useDelimiter("\\A").next();
        app.getSharedPreferences("fumi", Context.MODE_PRIVATE).edit().putString("KEY_JSON", json).commit();
        // init is not awaited: onSuccess is already logged when it returns, so the cached config
        // is used without waiting for the server.
        FuMiAd.init(app, "csj", rec(InitListener.class));
        assertEquals(Arrays.asList("onSuccess"), log);
        assertEquals("csj-kaiPing", FuMiAd.config.csjSplashId());
        assertNotNull(FuMiAd.csjAdManager);
    }

    @Test
    public void initFromConfigServer() throws Exception {
        FuMiAd.init(app, "gdt", rec(InitListener.class));
        await(() -> FuMiAd.csjAdManager != null);
        assertEquals(Arrays.asList("onSuccess"), log);
        assertEquals("gdt-kaiPingId", FuMiAd.config.gdtSplashId());
        assertEquals(1.0, FuMiAd.config.splashRate(), 0);
        // The config fetched from the server is also written to KEY_JSON.
        assertTrue(app.getSharedPreferences("fumi", Context.MODE_PRIVATE).getString("KEY_JSON", "").contains("gdt-kaiPingId"));
    }

    @Test
    public void failedFetchCompletesPendingSplash() throws Exception {
        // Before init there is no config, so the splash waits and nothing is logged yet.
        FuMiAd.showFullScreenAd(activity, container, rec(SplashCallback.class));
        assertTrue(log.isEmpty());
        // The fetch for nobody fails. The pending splash then completes with a message, the init
        // listener logs nothing, and configFailed stays set, so the next splash completes at once
        // with a different message.
        FuMiAd.init(app, "nobody", rec(InitListener.class));
        await(() -> !log.isEmpty());
        run(100);
        assertEquals(Arrays.asList("onComplete:初始化未成功"), log);
        assertTrue(FuMiAd.configFailed);
        assertNull(FuMiAd.config);
        log.clear();
        FuMiAd.showFullScreenAd(activity, container, rec(SplashCallback.class));
        assertEquals(Arrays.asList("onComplete:展示开屏时初始化失败"), log);

        reset();
        // A request to port 1 on localhost fails, so the init listener gets onError before the
        // pending splash gets onComplete; await waits for both entries.
        System.setProperty("fumiad.server", "http://127.0.0.1:1/");
        FuMiAd.showFullScreenAd(activity, container, rec(SplashCallback.class));
        FuMiAd.init(app, "gdt", rec(InitListener.class));
        await(() -> log.size() == 2);
        assertTrue(log.get(0).startsWith("onError:初始化请求错误"));
        assertEquals("onComplete:初始化异常", log.get(1));
    }

    @Test
    public void splashThroughEachNetworkAndFallback() throws Exception {
        // Each row gives the user, the network whose view should appear and the completion
        // message. The -none users get the other network's view, which covers the fallback after a
        // failed load.
        String[][] cases = {{"gdt", "GDT", "gdt完成onADDismissed"}, {"csj", "CSJ", "csj完成onAdTimeOver"},
                {"gdt-none", "CSJ", "csj完成onAdTimeOver"}, {"csj-none", "GDT", "gdt完成onADDismissed"}};
        for (String[] c : cases) {
            reset();
            init(c[0]);
            FuMiAd.showFullScreenAd(activity, container, rec(SplashCallback.class));
            run(1500);
            assertEquals(c[0], "广告 (" + c[1] + " splash)", adText(container));
            // At 1.5 s, the GDT splash's jump text shows the countdown's current value.
            if (c[1].equals("GDT")) assertEquals("跳过 2", FuMiAd.jumpText.getText().toString());
            // By 4.5 s in total the splash is over, and onComplete is the only call logged.
            run(3000);
            assertEquals(c[0], Arrays.asList("onComplete:" + c[2]), log);
        }
    }

    @Test
    public void splashWaitsForConfigThenShows() throws Exception {
        FuMiAd.showFullScreenAd(activity, container, rec(SplashCallback.class));
        FuMiAd.init(app, "csj", rec(InitListener.class));
        // The splash asked for before init shows once the config arrives, and onSuccess is logged
        // ahead of onComplete.
        await(() -> log.contains("onSuccess"));
        run(1000);
        assertEquals("广告 (CSJ splash)", adText(container));
        run(3000);
        assertEquals(Arrays.asList("onSuccess", "onComplete:csj完成onAdTimeOver"), log);
    }

    @Test
    public void withoutConfigOrDisabledEveryCallFails() throws Exception {
        // With no config, each call fails at once through onError, before any looper run.
        FuMiAd.showBanner(activity, container, rec(BannerAdListener.class));
        FuMiAd.showInterstitial(activity, rec(InterstitialAdListener.class));
        FuMiAd.showNativeAd(activity, container, true, rec(NativeAdListener.class));
        FuMiAd.showDialog(activity, rec(AdDialogListener.class));
        FuMiAd.showFullScreenVideo(activity, rec(FullScreenAdListener.class));
        assertEquals(Arrays.asList("onError:banner获取后台数据失败", "onError:insert获取后台数据失败",
                "onError:NativeAd获取后台数据失败", "onError:AdDialog广告后台数据获取失败",
                "onError:FullScreenVideoAd获取后台信息失败"), log);

        init("gdt");
        // Disabled after a good init, every ad kind fails: the splash through onComplete, the rest
        // through onError. Nothing is added to the container.
        FuMiAd.setAdDisabled(true);
        FuMiAd.showFullScreenAd(activity, container, rec(SplashCallback.class));
        FuMiAd.showBanner(activity, container, rec(BannerAdListener.class));
        FuMiAd.showInterstitial(activity, rec(InterstitialAdListener.class));
        FuMiAd.showNativeAd(activity, container, false, rec(NativeAdListener.class));
        FuMiAd.showDialogNoTime(activity, rec(AdDialogNoTimeListener.class));
        FuMiAd.showFullScreenVideo(activity, rec(FullScreenAdListener.class));
        run(5000);
        assertEquals(Arrays.asList("onComplete:广告关闭", "onError:banner广告关闭", "onError:insert广告关闭",
                "onError:NativeAd广告关闭", "onError:AdDialogNoTime广告关闭", "onError:FullScreenVideoAd广告关闭"), log);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerNativeAndInterstitialThroughEachNetworkAndFallback() throws Exception {
        String[][] cases = {{"gdt", "GDT"}, {"csj", "CSJ"}, {"gdt-none", "CSJ"}, {"csj-none", "GDT"}};
        for (String[] c : cases) {
            reset();
            init(c[0]);
            FuMiAd.showBanner(activity, container, rec(BannerAdListener.class));
            run(100);
            assertEquals(c[0], "广告 (" + c[1] + " banner)", adText(container));
            // The banner is removed so that adText finds the native view and not the banner.
            container.removeAllViews();
            FuMiAd.showNativeAd(activity, container, true, rec(NativeAdListener.class));
            run(100);
            assertEquals(c[0], "广告 (" + c[1] + " native)", adText(container));
            FuMiAd.showInterstitial(activity, rec(InterstitialAdListener.class));
            run(100);
            // The interstitial shows as a dialog. Dismissing it yields the single onAdClose that
            // follows the three onAdShow calls.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(c[0], "广告 (" + c[1] + " interstitial)", adText(dialog.getWindow().getDecorView()));
            dialog.dismiss();
            run(100);
            assertEquals(c[0], Arrays.asList("onAdShow", "onAdShow", "onAdShow", "onAdClose"), log);
        }
    }

    @Test
    public void rewardVideoRewardsOnlyWhenWatched() throws Exception {
        for (String user : new String[]{"gdt", "csj", "gdt-none", "csj-none"}) {
            reset();
            init(user);
            FuMiAd.showRewardVideo(activity, rec(RewardVideoListener.class));
            // After 3.1 s the video has finished, so onReward has been called and onClosed reports
            // true.
            run(3100);
            assertTrue(user + log, log.contains("onReward") && log.contains("onAdShow"));
            assertEquals(user, "onClosed:true", log.get(log.size() - 1));
        }
        reset();
        init("csj");
        FuMiAd.showRewardVideo(activity, rec(RewardVideoListener.class));
        run(1000);
        // Dismissing the video's dialog after 1 s ends it early: no onReward is logged, and
        // onClosed reports false.
        ShadowDialog.getLatestDialog().dismiss();
        run(3000);
        assertFalse(log.contains("onReward"));
        assertEquals("onClosed:false", log.get(log.size() - 1));
    }

    @Test
    public void fullScreenVideoMutesMusicWithoutVoice() throws Exception {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Volume starts at 7 so that both the mute to 0 and the restore can be seen.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        init("csj");
        FuMiAd.showFullScreenVideo(activity, rec(FullScreenAdListener.class));
        run(1000);
        // While the video plays the music stream is muted, and after it closes the earlier volume
        // of 7 comes back.
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(log.contains("onAdShow"));
        run(3000);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("onAdClose", log.get(log.size() - 1));

        reset();
        // The splash for the video user plays a video too, and it mutes and restores the volume
        // the same way.
        init("video");
        FuMiAd.showFullScreenAd(activity, container, rec(SplashCallback.class));
        run(1000);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        run(3000);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(Arrays.asList("onComplete:完成onAdClose"), log);

        // preloaded without an activity: the sound stays until the holder shows the video
        reset();
        init("csj");
        Object[] loaded = new Object[1];
        // The proxy keeps only the holder passed to onLoaded and ignores every other call.
        FuMiAd.showFullScreenVideo(app, (FullScreenAdListener) Proxy.newProxyInstance(FullScreenAdListener.class.getClassLoader(),
                new Class<?>[]{FullScreenAdListener.class}, (p, m, args) -> m.getName().equals("onLoaded") ? loaded[0] = args[0] : null));
        run(1000);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        ((FuMiAd.FumiFullScreenVideoHolder) loaded[0]).show(activity);
        run(1000);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        run(3000);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void dialogsCloseAfterCountdownOrAtOnce() throws Exception {
        init("gdt");
        FuMiAd.showDialog(activity, rec(AdDialogListener.class));
        run(100);
        AdDialog dialog = (AdDialog) ShadowDialog.getLatestDialog();
        assertEquals("广告 (GDT native)", adText(dialog.adContainer));
        // The close view starts as a 5 countdown and ignores clicks. After 5 s it turns into a 23
        // dp close button that dismisses the dialog.
        assertEquals("5", dialog.closeView.getText().toString());
        dialog.closeView.performClick();
        assertTrue(dialog.isShowing());
        run(5000);
        assertEquals("×", dialog.closeView.getText().toString());
        assertEquals(DisplayUtil.dpToPx(activity, 23), dialog.closeView.getLayoutParams().width);
        dialog.closeView.performClick();
        assertFalse(dialog.isShowing());

        // The no-time dialog shows its 25 dp close button at once, so a single click closes it.
        FuMiAd.showDialogNoTime(activity, rec(AdDialogNoTimeListener.class));
        run(100);
        AdDialog noTime = (AdDialog) ShadowDialog.getLatestDialog();
        assertEquals("×", noTime.closeView.getText().toString());
        assertEquals(DisplayUtil.dpToPx(activity, 25), noTime.closeView.getLayoutParams().width);
        noTime.closeView.performClick();
        run(100);
        assertFalse(noTime.isShowing());
        assertEquals(Arrays.asList("onAdShow", "onAdClose", "onAdShow", "onAdClose"), log);
    }
}
