/*
 * Static entry point for showing ads from two networks, csj and gdt, driven by a JSON config that
 * is cached locally and refreshed from a server. init parses the cached config, initializes both
 * SDKs and starts ConfigFetchTask. The show methods then check the disable flag and the config,
 * roll a configured rate to pick the first network, and pass a flag that lets that network fall
 * back to the other at most once. All state is static and shared: config, the csj manager, the
 * saved music volume used to mute and restore around silent videos, and the splash fields that
 * make a splash callback fire at most once.
 */
package pro.elrevio.fumiad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import a.a.a.AdDialog;
import a.a.a.AdDialogNoTime;
import a.a.a.DisplayUtil;
import a.a.a.RewardVideoListener;
import p.a.a.AdDialogListener;
import p.a.a.AdDialogNoTimeListener;
import p.a.a.AdConfig;
import p.a.a.BannerAdListener;
import p.a.a.BannerLoadTask;
import p.a.a.CsjNativeAdTask;
import p.a.a.FullScreenAdListener;
import p.a.a.GdtNativeAdTask;
import p.a.a.InitListener;
import p.a.a.InterstitialAdListener;
import p.a.a.NativeAdListener;
import p.a.a.SplashCallback;

public class FuMiAd {

    /**
     * Null until a cached or fetched JSON parses; most show methods refuse to run while it is
     * null.
     */
    public static AdConfig config;
    public static Application application;
    /**
     * Set by initCsj. ConfigFetchTask treats a non-null value as a sign that SDK setup already
     * happened from the cached config.
     */
    public static TTAdManager csjAdManager;
    /**
     * Music-stream volume read just before muting. It is shared by every silent video, so a second
     * mute before the first restore overwrites it.
     */
    public static int savedVolume;
    /**
     * Created when the class loads, so it posts to the looper of the thread that first touches
     * FuMiAd.
     */
    public static Handler handler = new Handler();
    /**
     * Views from the most recent gdt splash layout, replaced on each gdt splash.
     */
    public static View jumpView;
    public static TextView jumpText;
    /**
     * 0 means not yet read; init fills it only while it is still 0.
     */
    public static float density = 0;
    /**
     * When true, init returns early and most show methods report an error or complete the splash
     * without loading anything.
     */
    public static boolean adDisabled;
    /**
     * Held statically so the listener built in the same expression can call show on it; each new
     * load replaces it.
     */
    public static UnifiedInterstitialAD interstitialAd;
    /**
     * Splash request saved while config is unknown; ConfigFetchTask resumes or completes it.
     */
    public static PendingSplash pendingSplash;
    /**
     * Armed by showFullScreenAd and cleared by completeSplash, which makes the splash callback
     * one-shot.
     */
    public static boolean splashPending = false;
    /**
     * Set by ConfigFetchTask on a failed fetch, so a splash asked for with no config completes at
     * once instead of waiting.
     */
    public static boolean configFailed;

    /**
     * Every splash exit path calls this. Only the first call after showFullScreenAd armed
     * splashPending reaches the callback; later ones, such as a skip after a timeout already
     * completed, are dropped. A null callback leaves the flag armed.
     */
    public static void completeSplash(SplashCallback callback, String msg) {
        if (splashPending && callback != null) {
            splashPending = false;
            callback.onComplete(msg);
        }
    }

    /**
     * Renders the full stack trace as text so it can be appended to listener error messages.
     */
    public static String stackTraceOf(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * Arguments of a splash call kept until the config fetch finishes. ConfigFetchTask acts on it
     * only when showOnReady is true.
     */
    public static class PendingSplash {
        public boolean showOnReady;
        public Activity activity;
        public ViewGroup container;
        public SplashCallback callback;

        public PendingSplash(boolean showOnReady, Activity activity, ViewGroup container, SplashCallback callback) {
            this.showOnReady = showOnReady;
            this.activity = activity;
            this.container = container;
            this.callback = callback;
        }
    }

    /**
     * Uses the cached JSON first so ads can work before the network answers: if it parses, both
     * SDKs are set up and onSuccess fires now. The fetch thread starts either way unless ads are
     * disabled. Errors go to listener.onError with the stack trace.
     */
    public static void init(final Application app, final String userName, final InitListener listener) {
        try {
            if (adDisabled) return;
            if (density == 0) {
                density = app.getResources().getDisplayMetrics().density;
            }
            application = app;
            //先取缓存的参数
            SharedPreferences preferences = app.getSharedPreferences("fumi", Context.MODE_PRIVATE);
            String json = preferences.getString("KEY_JSON", "");
            parseConfig(json);
            // On a first launch the cache is empty, parseConfig leaves config null and no SDK is
            // set up here.
            if (config != null) {
                //初始化穿山甲
                initCsj(listener);
                //初始化广点通
                initGdt(app,listener);
                listener.onSuccess();
            }
            // Started after the cached setup, so the fetch can see whether csjAdManager already
            // exists.
            new Thread(new ConfigFetchTask(userName, listener, app)).start();
        } catch (Exception e) {
            listener.onError("初始化错误" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Reads the screen density every time, unlike init, which keeps a value already set.
     */
    public static void initDensity(Application app){
        try {
            density = app.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the app id and name from config, so config must be non-null. A success replaces
     * csjAdManager; a failure is reported to the listener and leaves the previous manager in
     * place. Synchronized on the class so two calls cannot initialize at the same time.
     */
    public static synchronized void initCsj(InitListener listener) {
        try {
            TTAdConfig csjConfig = new TTAdConfig.Builder()
                    .appId(config.csjAppId())
                    .appName(config.csjAppName())
                    .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                    .allowShowNotify(true)
                    .allowShowPageWhenScreenLock(true)
                    .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G, TTAdConstant.NETWORK_STATE_4G, TTAdConstant.NETWORK_STATE_2G)
                    .supportMultiProcess(false)
                    .build();
            csjAdManager = TTAdSdk.init(application, csjConfig);
        } catch (Exception e) {
            listener.onError("csj初始化错误" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Needs config for the app id. Failures are reported to the listener, not thrown.
     */
    public static void initGdt(Context context,InitListener listener) {
        try {
            GDTADManager.getInstance().initWith(context, config.gdtAppId());
        } catch (Exception e) {
            listener.onError("gdt初始化错误" + stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Builds a new AdConfig from the "data" object and replaces config only when parsing succeeds.
     * An empty, malformed or data-less string throws JSONException, which is caught, so config
     * keeps its previous value. Missing fields take the org.json defaults: false, empty string, 0,
     * and NaN for the doubles.
     */
    public static void parseConfig(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            jsonObject = jsonObject.getJSONObject("data");
            boolean hasVideo = jsonObject.optBoolean("hasVideo");
            boolean hasVoice =jsonObject.optBoolean("hasVoice");
            String csjAppId = jsonObject.optString("csj_appId");
            String csjAppName = jsonObject.optString("csj_appName");
            String csjShiPin = jsonObject.optString("csj_shiPin");
            String csjKaiPing = jsonObject.optString("csj_kaiPing");
            String csjBanner = jsonObject.optString("csj_banner");
            String csjYuanShengShu = jsonObject.optString("csj_yuanShengShu");
            String csjYuanShengHeng = jsonObject.optString("csj_yuanShengHeng");
            String csjChaPing = jsonObject.optString("csj_chaPing");
            String csjJiLi = jsonObject.optString("csj_jiLi");

            String gdtAppId = jsonObject.optString("gdt_appId");
            String gdtKaiPingId = jsonObject.optString("gdt_kaiPingId");
            String gdtBanner = jsonObject.optString("gdt_banner");
            String gdtYuanShengShu = jsonObject.optString("gdt_yuanShengShu");
            String gdtYuanShengHeng = jsonObject.optString("gdt_yuanShengHeng");
            String gdtChaPing = jsonObject.optString("gdt_chaPing");
            String gdtJiLi = jsonObject.optString("gdt_jiLi");

            // A missing rate parses as NaN, and rollChance(NaN) is always false, so that ad type
            // always starts with its second choice.
            double gaiLv_kaiPing = jsonObject.optDouble("gaiLv_kaiPing");
            double gaiLv_banner = jsonObject.optDouble("gaiLv_banner");
            double gaiLv_yuanShengHeng = jsonObject.optDouble("gailv_yuanShengHeng");
            double gaiLv_yuanShengShu = jsonObject.optDouble("gaiLv_yuanShengShu");
            double gaiLv_chaPing = jsonObject.optDouble("gaiLv_chaPing");
            double gaiLv_jiLi = jsonObject.optDouble("gaiLv_jiLi");

            int daXiao_kaiPing_tiaoGuo = jsonObject.optInt("daXiao_kaiPing_tiaoGuo");
            int daXiao_kaiPing_yinYing = jsonObject.optInt("daXiao_kaiPing_yinYing");

            int daXiao_tanChuang_tiaoGuo = jsonObject.optInt("daXiao_tanChuang_tiaoGuo");
            int daXiao_tanChuang_yinYing = jsonObject.optInt("daXiao_tanChuang_yinYing");

            int daXiao_tanChuan_guan_guan = jsonObject.optInt("daXiao_tanChuan_guan_guan");
            int daXiao_tanChuan_guan_yinYing = jsonObject.optInt("daXiao_tanChuan_guan_yinYing");

            int xin_daXiao_kaiPing_kuan = jsonObject.optInt("xin_daXiao_kaiPing_kuan");
            int xin_daXiao_kaiPing_gao = jsonObject.optInt("xin_daXiao_kaiPing_gao");
            int xin_daXiao_tanchaung_kuan = jsonObject.optInt("xin_daXiao_tanchaung_kuan");
            int xin_daXiao_tanchaung_gao = jsonObject.optInt("xin_daXiao_tanchaung_gao");
            int xin_daXiao_tanChuang_x = jsonObject.optInt("xin_daXiao_tanChuang_x");

            // Zero, which is also what a missing key yields, is replaced by a fixed default for
            // these size fields; for example an absent xin_daXiao_kaiPing_kuan becomes 60. The
            // other size fields keep 0.
            if (daXiao_tanChuan_guan_guan==0){
                daXiao_tanChuan_guan_guan=15;
            }
            if (daXiao_tanChuan_guan_yinYing==0){
                daXiao_tanChuan_guan_yinYing=25;
            }
            if (xin_daXiao_kaiPing_kuan==0){
                xin_daXiao_kaiPing_kuan=60;
            }
            if (xin_daXiao_kaiPing_gao==0){
                xin_daXiao_kaiPing_gao=26;
            }
            if (xin_daXiao_tanchaung_kuan==0){
                xin_daXiao_tanchaung_kuan=60;
            }
            if (xin_daXiao_tanchaung_gao==0){
                xin_daXiao_tanchaung_gao=26;
            }
            if (xin_daXiao_tanChuang_x==0){
                xin_daXiao_tanChuang_x=23;
            }

            config = new AdConfig(hasVideo,hasVoice,csjAppId, csjAppName, csjShiPin
                    , csjKaiPing, csjBanner, csjYuanShengShu, csjYuanShengHeng,
                    csjChaPing, csjJiLi,
                    gdtAppId, gdtKaiPingId, gdtBanner, gdtYuanShengShu, gdtYuanShengHeng,
                    gdtChaPing, gdtJiLi,
                    gaiLv_kaiPing, gaiLv_banner, gaiLv_yuanShengHeng,
                    gaiLv_yuanShengShu, gaiLv_chaPing, gaiLv_jiLi,
                    daXiao_kaiPing_tiaoGuo, daXiao_kaiPing_yinYing,
                    daXiao_tanChuang_tiaoGuo, daXiao_tanChuang_yinYing,
                    daXiao_tanChuan_guan_guan, daXiao_tanChuan_guan_yinYing,
                    xin_daXiao_kaiPing_kuan,xin_daXiao_kaiPing_gao,
                    xin_daXiao_tanchaung_kuan,xin_daXiao_tanchaung_gao,xin_daXiao_tanChuang_x);
        } catch (final JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads a csj splash into container with a 3000 ms limit. An error or timeout either switches
     * to the gdt splash, passing false so it cannot come back, or completes the callback. After
     * showing, a skip or the end of the countdown completes it.
     */
    public static void loadCsjSplash(final Activity activity, final ViewGroup container,
                                     final boolean hasGdt,
                                     final SplashCallback callback) {
        try {
            TTAdNative ttAdNative = csjAdManager.createAdNative(activity);//广告组件
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.csjSplashId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();

            //加载开屏广告
            ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    if (hasGdt){
                        loadGdtSplash(activity,container,false,callback);
                    }else {
                        completeSplash(callback, "穿山甲开屏异常:"+code+message);
                    }
                }

                @Override
                public void onTimeout() {
                    if (hasGdt) {
                        loadGdtSplash(activity,container,false,callback);
                    }else {
                        completeSplash(callback,  "csj onTimeout");
                    }
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    if (ttSplashAd == null) {
                        return;
                    }
                    View view = ttSplashAd.getSplashView();
                    // The container is cleared so the splash view is its only child.
                    container.removeAllViews();
                    container.addView(view);
                    ttSplashAd.setSplashInteractionListener(
                            new TTSplashAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int i) {

                                }

                                @Override
                                public void onAdShow(View view, int i) {

                                }

                                @Override
                                public void onAdSkip() {
                                    completeSplash(callback, "csj完成onAdSkip");
                                }

                                @Override
                                public void onAdTimeOver() {
                                    completeSplash(callback, "csj完成onAdTimeOver");
                                }
                            }
                    );
                }
            }, 3000);//加载超时时间，毫秒
        } catch (Exception e) {
            e.printStackTrace();
            completeSplash(callback, "穿山甲开屏未知异常");
        }
    }

    /**
     * Inflates the gdt splash layout into container and lets the gdt SDK fetch and show into the
     * inner ad container, using jumpView as its skip button, with a 3000 ms fetch limit. Dismissal
     * completes the splash. No ad either switches to csj once or completes it.
     */
    public static void loadGdtSplash(final Activity activity, ViewGroup container,
                                      boolean hasCsj, final SplashCallback callback) {
        try {
            // Given a root, View.inflate attaches the layout to container and returns the
            // container, so the lookups below search it.
            View view = View.inflate(activity, R.layout.fumi_view_gdt_splash, container);
            ViewGroup adContainer = view.findViewById(R.id.gdtContainer);
            final View skipParent = view.findViewById(R.id.jumpParent_gdt);
            jumpText = view.findViewById(R.id.jump_gdt);
            jumpView = view.findViewById(R.id.v_jump);
            // The skip button's size comes from config in dp and is converted to pixels for this
            // device.
            ViewGroup.LayoutParams params = jumpView.getLayoutParams();
            params.width = DisplayUtil.dpToPx(activity, config.splashWidth());
            params.height = DisplayUtil.dpToPx(activity, config.splashHeight());

            SplashAD splashAD = new SplashAD(activity, jumpView, config.gdtSplashId(),
                    new SplashADListener() {
                        @Override
                        public void onADDismissed() {
                            completeSplash(callback, "gdt完成onADDismissed");
                        }

                        @Override
                        public void onNoAD(AdError error) {
                            Log.e("fumiad","广点通开屏异常:"+error.getErrorCode()+error.getErrorMsg());
                            if (hasCsj){
                                loadCsjSplash(activity,container,false,callback);
                            }else {
                                completeSplash(callback, "广点通开屏异常:" + error.getErrorCode() + error.getErrorMsg());
                            }
                        }

                        @Override
                        public void onADPresent() {
                            // The skip area becomes visible only once the ad is actually on
                            // screen.
                            skipParent.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onADClicked() {
                        }

                        @Override
                        public void onADTick(long millisLeft) {
                            // Integer division shows whole seconds; for example, 4300 ms left
                            // shows 4.
                            jumpText.setText("跳过 " + millisLeft / 1000);
                        }

                        @Override
                        public void onADExposure() {
                        }

                        @Override
                        public void onADLoaded(long l) {
                        }
                    }, 3000);
            splashAD.fetchAndShowIn(adContainer);
        } catch (Exception e) {
            e.printStackTrace();
            completeSplash(callback, "广点通开屏未知异常");
        }
    }

    /**
     * Same as the overload below, with a listener that ignores every event.
     */
    public static void showBanner(Activity activity, ViewGroup bannerContainer) {
        showBanner(activity, bannerContainer, new BannerAdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onAdClick() {

            }
        });
    }

    /**
     * Picks gdt first with probability bannerRate, with csj as its single fallback. Otherwise it
     * posts a BannerLoadTask with its flag set to true, which runs it on the container's UI
     * thread.
     */
    public static void showBanner(final Activity activity, final ViewGroup bannerContainer, final BannerAdListener listener) {
        try {
            if (adDisabled) {
                listener.onError("banner广告关闭");
                return;
            }
            if (config==null) {
                listener.onError("banner获取后台数据失败");
                return;
            }
            if (rollChance(config.bannerRate())) {
                loadGdtBanner(activity, bannerContainer, true,listener);
            } else {
                bannerContainer.post(new BannerLoadTask(bannerContainer,activity,true,listener));
            }
        } catch (Exception e) {
            listener.onError("banner广告未知异常"+stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * The banner view is added full-width to the container before loading so it renders there. No
     * ad falls back once to loadBannerAd with false.
     */
    public static void loadGdtBanner(final Activity activity, final ViewGroup bannerContainer, boolean hasCsj, final BannerAdListener listener) {
        try {
            UnifiedBannerView bannerView = new UnifiedBannerView(activity, config.gdtBannerId(),
                    new UnifiedBannerADListener() {
                        @Override
                        public void onNoAD(AdError error) {
                            if (hasCsj) {
                                loadBannerAd(activity, bannerContainer, false,listener);
                            } else {
                                listener.onError("gdtBanner" + error.getErrorMsg());
                            }
                        }

                        @Override
                        public void onADReceive() {
                        }

                        @Override
                        public void onADExposure() {
                            listener.onAdShow();
                        }

                        @Override
                        public void onADClosed() {
                            listener.onAdClose();
                        }

                        @Override
                        public void onADClicked() {
                            listener.onAdClick();
                        }

                        @Override
                        public void onADLeftApplication() {
                        }

                        @Override
                        public void onADOpenOverlay() {
                        }

                        @Override
                        public void onADCloseOverlay() {
                        }
                    });
            bannerContainer.addView(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerView.loadAD();
        } catch (Exception e) {
            listener.onError("gdtBanner广告未知异常"+stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Disabled ads or a missing config report an error. Otherwise insertRate decides whether gdt
     * or csj is tried first, and each may fall back once.
     */
    public static void showInterstitial(final Activity activity, final InterstitialAdListener listener) {
        try {
            if (adDisabled) {
                listener.onError("insert广告关闭");
                return;
            }
            if (config==null) {
                listener.onError("insert获取后台数据失败");
                return;
            }
            if (rollChance(config.insertRate())) {
                loadGdtInterstitial(activity, true,listener);
            } else {
                loadCsjInterstitial(activity, true,listener);
            }
        } catch (Exception e) {
            listener.onError("insert未知错误"+stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Shows the ad as soon as it is received and forwards show, click and close. No ad falls back
     * once to csj.
     */
    public static void loadGdtInterstitial(final Activity activity, boolean hasCsj, final InterstitialAdListener listener) {
        try {
            interstitialAd = new UnifiedInterstitialAD(activity, config.gdtInsertId(),
                    new UnifiedInterstitialADListener() {
                        @Override
                        public void onADReceive() {
                            interstitialAd.show();
                        }

                        @Override
                        public void onVideoCached() {

                        }

                        @Override
                        public void onNoAD(AdError error) {
                            if (hasCsj) {
                                loadCsjInterstitial(activity, false,listener);
                            } else {
                                listener.onError("gdtInsert" + error.getErrorMsg());
                            }
                        }

                        @Override
                        public void onADOpened() {
                        }

                        @Override
                        public void onADExposure() {
                            listener.onAdShow();
                        }

                        @Override
                        public void onADClicked() {
                            listener.onAdClick();
                        }

                        @Override
                        public void onADLeftApplication() {
                        }

                        @Override
                        public void onADClosed() {
                            listener.onAdClose();
                        }
                    });
            interstitialAd.loadAD();
        } catch (Exception e) {
            listener.onError("gdtInsert未知错误"+stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Returns true with probability chance for values in [0,1]. nextDouble is uniform in [0,1), so
     * 0.3 gives true about 30% of the time, 0 or less never does, and 1 or more always does.
     */
    public static boolean rollChance(double chance) {
        Random random = new Random();
        return chance > random.nextDouble();
    }

    /**
     * Stores the flag and echoes it back.
     */
    public static boolean setConfigFailed(boolean failed) {
        configFailed = failed;
        return failed;
    }

    /**
     * Requests one express interstitial 303 wide. The ad is shown, and onAdShow reported, only
     * after render succeeds. A load error falls back once to gdt; a render failure is reported
     * without fallback.
     */
    public static void loadCsjInterstitial(final Activity activity, boolean hasGdt, final InterstitialAdListener listener) {
        try {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.csjInsertId())
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(303, 0)
                    .setImageAcceptedSize(640, 320)
                    .build();
            csjAdManager.createAdNative(activity).loadInteractionExpressAd(adSlot,
                    new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            if (hasGdt) {
                                loadGdtInterstitial(activity, false,listener);
                            } else {
                                listener.onError("csjInsert" + message);
                            }
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                            // One ad was requested, so only the first entry is used.
                            final TTNativeExpressAd ad = list.get(0);
                            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                                @Override
                                public void onAdClicked(View view, int i) {
                                    listener.onAdClick();
                                }

                                @Override
                                public void onAdShow(View view, int i) {
                                }

                                @Override
                                public void onRenderFail(View view, String msg, int code) {
                                    listener.onError("csjInsertRenderFail" + msg);
                                }

                                @Override
                                public void onRenderSuccess(View view, float width, float height) {
                                    ad.showInteractionExpressAd(activity);
                                    listener.onAdShow();
                                }

                                @Override
                                public void onAdDismiss() {
                                    listener.onAdClose();
                                }
                            });
                            ad.render();
                        }
                    });
        } catch (Exception e) {
            listener.onError("csjInsert未知错误"+stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Without an activity the video is loaded but not shown; the caller shows it through the
     * holder passed to onLoaded.
     */
    public static void showRewardVideo(Context context, final RewardVideoListener listener) {
        showRewardVideo(context,null,listener);
    }

    /**
     * rewardRate decides which network is tried first, and the other is the single fallback. Any
     * exception is reported to the listener with its stack trace.
     */
    public static void showRewardVideo(Context context, Activity activity,final RewardVideoListener listener) {
        try {
            if (rollChance(config.rewardRate())) {
                loadGdtRewardVideo(context,activity, true,listener);
            } else {
                loadCsjRewardVideo(context,activity, true,listener);
            }
        } catch (Exception e) {
            listener.onError("激励视频未知错误"+stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Builds a vertical reward slot with one reward unit and hands loading to
     * CsjRewardVideoLoader, which owns the holder and the fallback decision.
     */
    public static void loadCsjRewardVideo(final Context context,final Activity activity, final boolean hasGdt, final RewardVideoListener listener) {
        try {
            final TTAdNative ttAdNative = FuMiAd.csjAdManager.createAdNative(context);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(FuMiAd.config.csjRewardId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setRewardName("激励视频奖励")
                    .setRewardAmount(1)
                    .setUserID("")
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build();

            final RewardVideoHolder holder = new RewardVideoHolder(RewardVideoHolder.TYPE_CSJ);
            ttAdNative.loadRewardVideoAd(adSlot, new CsjRewardVideoLoader(hasGdt, activity, context, listener, holder));
        } catch (Exception e) {
            listener.onError("csjRewardVideo未知异常"+stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Creates the gdt reward ad and its holder, and forwards every event to both the caller's
     * listener and the holder.
     */
    public static void loadGdtRewardVideo(final Context context,final Activity activity,
                                           boolean hasCsj, final RewardVideoListener listener) {
        try {
            // Set by onReward and read by onADClose to tell the caller whether the reward was
            // earned.
            final boolean[] rewardValid = {false};//激励是否有效
            final RewardVideoHolder holder = new RewardVideoHolder(RewardVideoHolder.TYPE_GDT);
            RewardVideoAD gdtAd = new RewardVideoAD(context,
                    config.gdtRewardId(),
                    new RewardVideoADListener() {
                        @Override
                        public void onADLoad() {
                            listener.onLoaded(holder);
                            if (activity!=null){
                                holder.show(activity);
                            }
                        }

                        @Override
                        public void onVideoCached() {
                            listener.onCached(holder);
                        }

                        @Override
                        public void onADShow() {
                            listener.onAdShow();
                            holder.onAdShow();
                        }

                        @Override
                        public void onADExpose() {
                        }

                        @Override
                        public void onReward() {
                            rewardValid[0] = true;
                            listener.onReward();
                            holder.onReward();
                        }

                        @Override
                        public void onADClick() {
                            listener.onAdClick();
                            holder.onAdClick();
                        }

                        @Override
                        public void onVideoComplete() {
                            listener.onVideoComplete();
                            holder.onVideoComplete();
                        }

                        @Override
                        public void onADClose() {
                            listener.onClosed(rewardValid[0]);
                            holder.onClosed(rewardValid[0]);
                        }

                        @Override
                        public void onError(AdError adError) {
                            // Falls back to csj only when allowed and an activity exists. The
                            // false flag stops a second switch.
                            if (hasCsj&&activity!=null) {
                                loadCsjRewardVideo(context,activity,false,listener);
                            } else {
                                listener.onError("gdtRewardVideo" + adError.getErrorMsg());
                                holder.onError("gdtRewardVideo" + adError.getErrorMsg());
                            }
                        }
                    }
            );
            // The ad is stored before loading so that onADLoad can show it through the holder at
            // once.
            holder.setGdtAd(gdtAd);
            gdtAd.loadAD();//加载广告
        } catch (Exception e) {
            listener.onError("gdtRewardVideo未知错误"+stackTraceOf(e));
            e.printStackTrace();
        }
    }



    /**
     * Checks adDisabled and config, then shows an AdDialog built from the current config and csj
     * manager.
     */
    public static void showDialog(Activity activity, final AdDialogListener listener) {
        try {
            if (adDisabled) {
                listener.onError("AdDialog广告关闭");
                return;
            }
            if (config==null) {
                listener.onError("AdDialog广告后台数据获取失败");
                return;
            }
            new AdDialog(activity,config,csjAdManager,listener).show();
        } catch (Exception e) {
            listener.onError("adDialog未知错误"+stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Same checks as showDialog, for the dialog variant without a timer.
     */
    public static void showDialogNoTime(Activity activity, final AdDialogNoTimeListener listener) {
        try {
            if (adDisabled) {
                listener.onError("AdDialogNoTime广告关闭");
                return;
            }
            if (config==null) {
                listener.onError("AdDialogNoTime获取广告后台数据失败");
                return;
            }
            new AdDialogNoTime(activity,config,csjAdManager,listener).show();
        } catch (Exception e) {
            listener.onError("adDialogNoTime未知错误"+stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Shows the dialog with a listener that ignores every event.
     */
    public static void showDialogNoTime(Activity activity) {
        showDialogNoTime(activity, new AdDialogNoTimeListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onAdClick() {

            }
        });
    }

    /**
     * Shows the dialog with a listener that ignores every event.
     */
    public static void showDialog(Activity activity) {
        showDialog(activity, new AdDialogListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onAdClick() {

            }
        });
    }

    /**
     * Runs a BannerLoadTask on the container's UI thread with the given flag; used as the csj side
     * of the banner fallback.
     */
    public static void loadBannerAd(Activity activity, ViewGroup bannerContainer,boolean hasGdt,BannerAdListener listener){
        bannerContainer.post(new BannerLoadTask(bannerContainer,activity,hasGdt,listener));
    }

    /**
     * Posts the csj native task to the container's UI thread.
     */
    public static void loadCsjNativeAd(Activity activity, ViewGroup nativeContainer,boolean isYuanShengHeng,boolean hasGdt,NativeAdListener listener){
        nativeContainer.post(new CsjNativeAdTask(nativeContainer,activity,isYuanShengHeng,hasGdt,listener));
    }

    /**
     * Posts the gdt native task to the container's UI thread.
     */
    public static void loadGdtNativeAd(Activity activity, ViewGroup nativeContainer,boolean isYuanShengHeng,boolean hasCsj,NativeAdListener listener){
        nativeContainer.post(new GdtNativeAdTask(isYuanShengHeng,nativeContainer,activity,listener,hasCsj));
    }

    /**
     * nativeRate picks whether gdt or csj is tried first; each task is posted with its fallback
     * flag set to true.
     */
    public static void showNativeAd(Activity activity, ViewGroup nativeContainer,boolean isYuanShengHeng,NativeAdListener listener){
        try {
            if (adDisabled) {
                listener.onError("NativeAd广告关闭");
                return;
            }
            if (config==null) {
                listener.onError("NativeAd获取后台数据失败");
                return;
            }
            if (rollChance(config.nativeRate())) {
                nativeContainer.post(new GdtNativeAdTask(isYuanShengHeng,nativeContainer,activity,listener,true));
            } else {
                nativeContainer.post(new CsjNativeAdTask(nativeContainer,activity,isYuanShengHeng,true,listener));
            }
        }catch (Exception e){
            listener.onError("nativeAd未知异常"+stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Returns early when disabled, so the listener-taking overload is not reached.
     */
    public static void showNativeAd(Activity activity, ViewGroup nativeContainer,boolean isYuanShengHeng){
        try {
            if (adDisabled) return;
            showNativeAd(activity,nativeContainer,isYuanShengHeng,new NativeAdListener() {
                @Override
                public void onAdShow() {

                }

                @Override
                public void onAdClose() {

                }

                @Override
                public void onError(String msg) {

                }

                @Override
                public void onAdClick() {

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Uses the activity both as the context and to show the video at once.
     */
    public static void showRewardVideo(Activity activity, final RewardVideoListener listener) {
        showRewardVideo(activity,activity,listener);
    }

    /**
     * Wraps one loaded reward video of either network so the caller can show it later. The network
     * listeners also call this holder's RewardVideoListener methods, which forward to the listener
     * given to showWithListener, if any.
     */
    public static class RewardVideoHolder implements RewardVideoListener {

        public boolean shown;
        public int type;
        /**
         * The type constants choose which ad field a show call uses.
         */
        public static final int TYPE_GDT = 1;
        public static final int TYPE_CSJ = 2;
        public RewardVideoAD gdtAd;
        public TTRewardVideoAd csjAd;
        public RewardVideoListener listener;

        public RewardVideoHolder(int type) {
            shown = false;
            this.type = type;
        }

        /**
         * Passes no extra listener, so events reach only the listener given at load time.
         */
        public boolean show(Activity activity) {
            return showWithListener(activity, null);
        }

        public boolean isShown() {
            return shown;
        }

        public void setCsjAd(TTRewardVideoAd csjAd) {
            this.csjAd = csjAd;
        }

        public void setGdtAd(RewardVideoAD gdtAd) {
            this.gdtAd = gdtAd;
        }

        /**
         * Returns false once the ad has been displayed. shown flips in onAdShow, not here, so a
         * second call made before the ad appears still goes through. It replaces the forward
         * listener with outListener and returns true after asking the SDK to show.
         */
        public boolean showWithListener(Activity activity, RewardVideoListener outListener) {
            if (shown) {
                return false;
            }
            listener = outListener;
            if (type == TYPE_GDT) {
                gdtAd.showAD(activity);
            } else if (type == TYPE_CSJ) {
                csjAd.showRewardVideoAd(activity);
            }
            return true;
        }

        @Override
        public void onError(String msg) {
            if (listener != null) listener.onError(msg);
        }

        @Override
        public void onAdShow() {
            // Marks the holder as used, which makes later show calls return false.
            shown = true;
            if (listener != null) listener.onAdShow();
        }

        @Override
        public void onClosed(boolean reward) {
            if (listener != null) listener.onClosed(reward);
        }

        /**
         * Load-time events already went to the original listener, so they are not forwarded.
         */
        @Override
        public void onCached(RewardVideoHolder holder) {
        }

        @Override
        public void onReward() {
            if (listener != null) listener.onReward();
        }

        @Override
        public void onAdClick() {
            if (listener != null) listener.onAdClick();
        }

        @Override
        public void onVideoComplete() {
            if (listener != null) listener.onVideoComplete();
        }

        @Override
        public void onLoaded(RewardVideoHolder holder) {
        }
    }

    /**
     * Without an activity the video is only loaded, and the volume is left alone until the holder
     * shows it.
     */
    public static void showFullScreenVideo(Context context, final FullScreenAdListener listener) {
        showFullScreenVideo(context, null,listener);
    }

    public static void showFullScreenVideo(Activity activity, final FullScreenAdListener listener) {
        showFullScreenVideo(activity, activity, listener);
    }

    /**
     * Loads a vertical csj full-screen video. On load it wires events to both the listener and the
     * holder, hands the holder to onLoaded, and shows at once when an activity was given. When
     * config has no voice, the music stream is muted around playback and restored from savedVolume
     * on error or close. No fallback network is tried here.
     */
    public static void showFullScreenVideo(final Context context,final Activity activity, final FullScreenAdListener listener) {
        try {
            final FumiFullScreenVideoHolder holder = new FumiFullScreenVideoHolder();
            if (adDisabled) {
                listener.onError("FullScreenVideoAd广告关闭");
                return;
            }
            if (config==null) {
                listener.onError("FullScreenVideoAd获取后台信息失败");
                return;
            }
            // Muted only for a video shown at once; a preloaded one is muted when its holder shows it.
            if (!config.hasVoice() && activity != null) {
                AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
            }

            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(config.csjVideoId())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build();
            csjAdManager.createAdNative(context).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Restores only when this call muted, which happens only with an activity.
                    if (!config.hasVoice() && activity != null) {
                        AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
                    }
                    listener.onError("FullScreenVideoAd失败:" + code + "  " + message);
                    holder.onError("FullScreenVideoAd失败:" + code + "  " + message);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    holder.setCsjAd(ttFullScreenVideoAd);
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // The notice is shown now and again 3400 ms later on the shared
                            // handler.
                            Toast.makeText(context, "5秒后右上角可跳过广告", Toast.LENGTH_LONG).show();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "5秒后右上角可跳过广告", Toast.LENGTH_LONG).show();
                                }
                            }, 3400);
                            listener.onAdShow();
                            holder.onAdShow();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            listener.onAdClick();
                            holder.onAdClick();
                        }

                        @Override
                        public void onSkippedVideo() {
                            listener.onSkippedVideo();
                            holder.onSkippedVideo();
                        }

                        @Override
                        public void onVideoComplete() {
                            listener.onVideoComplete();
                            holder.onVideoComplete();
                        }

                        @Override
                        public void onAdClose() {
                            // Restores for both immediate and preloaded shows, because the holder
                            // mutes in the preloaded case.
                            if (!config.hasVoice()) {
                                AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
                            }
                            listener.onAdClose();
                            holder.onAdClose();
                        }
                    });
                    holder.setCsjAd(ttFullScreenVideoAd);
                    listener.onLoaded(holder);
                    if (activity!=null){
                        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                    }
                }

                @Override
                public void onFullScreenVideoCached() {
                    listener.onCached(holder);
                }
            });
        } catch (Exception e) {
            listener.onError("FullScreenVideoAd未知错误"+stackTraceOf(e));
            e.printStackTrace();
        }
    }

    /**
     * Splash entry point. It arms splashPending first, so every exit, even an early one, completes
     * the callback once. With no config yet, it completes at once if the fetch already failed, or
     * parks the request in pendingSplash for ConfigFetchTask. With config, hasVideo selects a csj
     * full-screen video whose load error falls to a splash chosen by splashRate without further
     * fallback. Otherwise splashRate picks a gdt or csj splash, with the other as fallback.
     */
    public static void showFullScreenAd(Activity activity, ViewGroup container, SplashCallback callback) {
        try {
            splashPending = true;
            if (adDisabled) {
                completeSplash(callback, "广告关闭");
                return;
            }
            if (config == null) {
                if (configFailed) {
                    completeSplash(callback, "展示开屏时初始化失败");
                } else {
                    // ConfigFetchTask calls this method again with these arguments when a config
                    // exists after its fetch, or completes the callback otherwise.
                    pendingSplash = new PendingSplash(true, activity, container, callback);
                }
                return;
            }
            if (config.hasVideo()){
                if (!config.hasVoice()) {
                    // Muted before loading, then restored on a load error or on close.
                    AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                    savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
                }
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(config.csjVideoId())
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(1080, 1920)
                        .setOrientation(TTAdConstant.VERTICAL)
                        .build();
                csjAdManager.createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int i, String s) {
                        if (!config.hasVoice()) {
                            AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
                        }
                        if (rollChance(config.splashRate())) {
                            loadGdtSplash(activity, container, false,callback);
                        } else {
                            loadCsjSplash(activity,container,false,callback);
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                        ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                Toast.makeText(activity, "5秒后右上角可跳过广告", Toast.LENGTH_LONG).show();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(activity, "5秒后右上角可跳过广告", Toast.LENGTH_LONG).show();
                                    }
                                }, 3400);
                            }

                            @Override
                            public void onAdVideoBarClick() {
                            }

                            @Override
                            public void onSkippedVideo() {
                            }

                            @Override
                            public void onVideoComplete() {
                            }

                            @Override
                            public void onAdClose() {
                                // The splash completes when the video closes. Show, click and skip
                                // are not reported to the callback.
                                completeSplash(callback, "完成onAdClose");
                                if (!config.hasVoice()) {
                                    AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
                                }
                            }
                        });
                        ttFullScreenVideoAd.showFullScreenVideoAd(activity);
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                    }
                });
            }else {
                // For example, with splashRate 0.7, gdt goes first about 70% of the time, and csj
                // is tried after a gdt failure.
                if (rollChance(config.splashRate())) {
                    loadGdtSplash(activity,container,true,callback);
                }else {
                    loadCsjSplash(activity,container,true,callback);
                }
            }
        } catch (Exception e) {
            completeSplash(callback, "开屏广告未知异常");
            e.printStackTrace();
        }
    }

    public static void showInterstitial(Activity activity) {
        showInterstitial(activity, new InterstitialAdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public void onAdClick() {

            }
        });
    }

    /**
     * Holds a loaded csj full-screen video for later display and forwards the events it receives
     * to the listener given at show time. It mutes music itself when config has no voice, because
     * the preloaded path in showFullScreenVideo does not mute at load time.
     */
    public static class FumiFullScreenVideoHolder implements FullScreenAdListener {
        public TTFullScreenVideoAd csjAd;
        public boolean shown;
        public FullScreenAdListener listener;

        public boolean show(Activity activity) {
            return showWithListener(activity, null);
        }

        public void setCsjAd(TTFullScreenVideoAd ttFullScreenVideoAd) {
            this.csjAd = ttFullScreenVideoAd;
        }

        /**
         * Returns false after onAdShow has marked the holder used. It saves the current volume
         * before muting, and the close callback wired in showFullScreenVideo restores it.
         */
        public boolean showWithListener(Activity activity, FullScreenAdListener outListener) {
            if (shown) return false;
            listener = outListener;
            if (!config.hasVoice()) {
                AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
                savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
            }
            csjAd.showFullScreenVideoAd(activity);
            return true;
        }

        @Override
        public void onAdShow() {
            // Marks the holder as used, so later show calls return false.
            shown = true;
            if (listener != null) listener.onAdShow();
        }

        @Override
        public void onCached(FumiFullScreenVideoHolder holder) {
            if (listener != null) listener.onCached(holder);
        }


        @Override
        public void onAdClick() {
            if (listener != null) listener.onAdClick();
        }

        @Override
        public void onAdClose() {
            if (listener != null) listener.onAdClose();
        }

        @Override
        public void onError(String msg) {
            if (listener != null) listener.onError(msg);
        }

        @Override
        public void onSkippedVideo() {
            if (listener != null) listener.onSkippedVideo();
        }

        @Override
        public void onVideoComplete() {
            if (listener != null) listener.onVideoComplete();
        }

        @Override
        public void onLoaded(FumiFullScreenVideoHolder holder) {
            if (listener != null) listener.onLoaded(holder);
        }
    }

    /**
     * Runs init with a listener that ignores both success and errors.
     */
    public static void initSdk(Application app, String userName) {
        FuMiAd.init(app, userName, new InitListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Affects only later calls; anything already loading continues.
     */
    public static void setAdDisabled(boolean disabled) {
        adDisabled = disabled;
    }
}
