/*
 * Drives the me tab, its points, invitation and share dialogs, the records, about and
 * image-collection screens, and the remote config load through Robolectric against a StubServer.
 * Every test starts from an About screen, cleared preferences and no account held by
 * IntergraTaskManager, and records the latest EvtMsg posted on the default EventBus. Network
 * results arrive on other threads, so a test either blocks on a TestApi call or polls with
 * UiWait.until, which idles the main looper until a condition holds. In these tests WTB2027 adds
 * 30 points and WTB2026 adds 120, so both together give 150.
 */
package com.alveria.mtb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alveria.mtb.bean.CosContext;
import com.alveria.mtb.bean.EvtMsg;
import com.alveria.mtb.bean.IntegraBean;
import com.alveria.mtb.net.RetrofitClient;
import com.alveria.mtb.R;
import com.alveria.mtb.utils.GsonUtil;
import com.alveria.mtb.utils.maneger.ConfigNetManager;
import com.alveria.mtb.utils.maneger.CosJsoupBeanManager;
import com.alveria.mtb.fragment.Userfragment;
import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.alveria.mtb.utils.maneger.IntergraTaskManager;
import com.alveria.mtb.utils.maneger.ManagerUtil;
import com.alveria.mtb.utils.maneger.MovieSearchBeanManager;
import com.alveria.mtb.view.IntegralDialog;
import com.alveria.mtb.view.QRDialog;
import com.alveria.mtb.view.dialog.ExtensionDialog;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import stubserver.Backend;
import stubserver.StubServer;

/** The me tab's screens and dialogs, driven against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    private static StubServer server;
    /**
     * The About screen built in setUp; dialogs and the me tab fragment are attached to it.
     */
    private Activity activity;
    /**
     * Latest EvtMsg received by onEvent; JUnit makes a new instance for each test, so it is null
     * until the first post within that test.
     */
    private EvtMsg event;

    @BeforeClass
    public static void start() throws Exception {
        server = new StubServer(0);
        // mtb.backend is given the server's base address so the app's backend requests reach this
        // server.
        server.set("mtb.backend", server.base());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void setUp() {
        // utilcode keeps its preferences across tests: each test starts as a new device
        SPUtils.getInstance().clear();
        // With no account held at the start, balances come only from what the test itself submits.
        IntergraTaskManager.setIntergraTask(null);
        // setup() runs the lifecycle through resume, so the screen's views exist when a test reads
        // them.
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Paired with the unregister in tearDown; an instance left registered would go on
        // receiving posts from later tests.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers on the posting thread by default, so this may run off the main thread;
     * tests read event only after a UiWait.until.
     */
    @Subscribe
    public void onEvent(EvtMsg msg) {
        event = msg;
    }

    /**
     * Blocks on the first emission of the points request for token, with "1" as the second
     * argument, and returns that account, including its balance and invitation code.
     */
    static IntegraBean account(String token) {
        return RetrofitClient.getInstance().getTestApi().getintegra(token, "1").blockingFirst();
    }

    /**
     * Types text into the layer's fillin field and clicks the confirm view, the same path a user
     * takes; a result that arrives off the main thread still needs a wait.
     */
    static void submit(int confirmId, per.goweii.anylayer.AnyLayer layer, String text) {
        ((EditText) layer.getView(R.id.fillin)).setText(text);
        layer.getView(confirmId).performClick();
    }

    @Test
    public void pointsCodeRaisesThePointsOnceAndAWrongOneLeavesThem() throws Exception {
        // showLoad shows the dialog's layer, whose fillin and confirm views submit then drives.
        IntegralDialog dialog = IntegralDialog.getInstance(activity);
        dialog.showLoad(activity);
        submit(R.id.confirm, dialog.anyLayer, "WTB2026");
        // The redeem request ends on another thread; the posted event is the sign that it
        // finished.
        UiWait.until(() -> event != null);
        assertEquals("updateIntegra", event.getKey());
        // Starting from no account, WTB2026 alone makes the balance 120.
        assertEquals(120, IntergraTaskManager.getIntergraTask().getData().getIntegral());
        // A successful code closes the dialog.
        assertFalse(dialog.iShow());

        // The same code a second time, an empty code and an unknown code must all fail alike: the
        // same error toast, the dialog still shown and the balance unchanged.
        for (String code : new String[]{"WTB2026", "", "NOPE"}) {
            // Clears the earlier toast so the wait below ends only on this round's toast.
            ShadowToast.reset();
            dialog = IntegralDialog.getInstance(activity);
            dialog.showLoad(activity);
            submit(R.id.confirm, dialog.anyLayer, code);
            UiWait.until(() -> UiWait.toast() != null);
            assertEquals("积分码错误或请填写最新的积分码", UiWait.toast());
            assertTrue(dialog.iShow());
            // Destroys this round's dialog before the next round shows one again.
            dialog.destory();
        }
        // Three refused codes leave the balance at 120.
        assertEquals(120, IntergraTaskManager.getIntergraTask().getData().getIntegral());
    }

    @Test
    public void ownInvitationCodeIsRefusedBeforeAnyRequestAndAnotherUsersCodeCounts() throws Exception {
        // Holds this device's account so the dialog can tell its own invitation code from another
        // device's.
        IntergraTaskManager.setIntergraTask(account(ConfigNetManager.getDeviceToken()));
        String own = IntergraTaskManager.getIntergraTask().getData().getInvitationCode();
        ExtensionDialog dialog = ExtensionDialog.getInstance(activity);
        dialog.showLoad(activity);
        submit(R.id.confirm, dialog.anyLayer, own);
        // Read without waiting: the refusal toast appears on the click itself, before any request.
        assertEquals("不能填写自己的邀请码", UiWait.toast());
        // The stored invitation flag stays false after a refused code.
        assertFalse(SPUtils.getInstance().getBoolean("是否填写过邀请码", false));

        // The same dialog is reused for a valid code taken from another device's account.
        submit(R.id.confirm, dialog.anyLayer, account("another device").getData().getInvitationCode());
        // The flag turning true marks the invitation request as done.
        UiWait.until(() -> SPUtils.getInstance().getBoolean("是否填写过邀请码", false));
        // Both sides gain Backend.INVITATION_POINTS: this device's held account, refreshed and
        // announced by the updateIntegra event, and the other device's account read again from the
        // server.
        assertEquals(Backend.INVITATION_POINTS, IntergraTaskManager.getIntergraTask().getData().getIntegral());
        assertEquals("updateIntegra", event.getKey());
        assertEquals(Backend.INVITATION_POINTS, account("another device").getData().getIntegral());
    }

    @Test
    public void recordsShowNewestFirstAndAnEmptyHistoryToasts() throws Exception {
        String token = ConfigNetManager.getDeviceToken();
        RetrofitClient.TestApi api = RetrofitClient.getInstance().getTestApi();
        // Two redemptions for this device, WTB2026 (120) first and WTB2027 (30) second; the second
        // result, which holds both records, becomes the held account.
        api.getgzhyqms(token, "WTB2026").blockingFirst();
        IntergraTaskManager.setIntergraTask(api.getgzhyqms(token, "WTB2027").blockingFirst());
        // The records screen takes its list from the held account when it is created.
        IntergralRecordActivity records = Robolectric.buildActivity(IntergralRecordActivity.class).setup().get();
        RecyclerView rv = records.findViewById(R.id.rv);
        // Without measure and layout the RecyclerView creates no child rows, and getChildAt would
        // return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Newest first: row 0 shows WTB2027's 30 and row 1 shows WTB2026's 120.
        assertEquals("30", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_speed)).getText().toString());
        assertEquals("120", ((TextView) rv.getChildAt(1).findViewById(R.id.tv_speed)).getText().toString());

        // An account parsed from errno 0 alone carries no records.
        IntergraTaskManager.setIntergraTask(GsonUtil.GsonToBean("{\"errno\":0}", IntegraBean.class));
        // Building the screen again with that account shows the empty-history toast checked below.
        Robolectric.buildActivity(IntergralRecordActivity.class).setup();
        assertEquals("积分记录！", UiWait.toast());
    }

    @Test
    public void eachShareChannelReachesTheShareServiceAndQqFlagsAreKept() throws Exception {
        // Granted up front so the share flow runs with storage access.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each round opens a new dialog, taps one of these four channels and checks the result.
        int[] channels = {R.id.tv_wx, R.id.tv_wx_circle, R.id.tv_qq, R.id.tv_qzone};
        for (int channel : channels) {
            ShadowToast.reset();
            // Constructing the dialog puts its channel views into the activity, which is why
            // activity.findViewById finds them.
            QRDialog dialog = new QRDialog(activity, 0);
            activity.findViewById(channel).performClick();
            // Idles the main looper so the share result and the dismissal are handled before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("分享成功", UiWait.toast());
            // tv_wx being gone shows the dialog was dismissed after the share.
            assertNull(activity.findViewById(R.id.tv_wx));
            assertNotNull(dialog.umShareListener);
        }
        // After all four rounds the QQ and QZONE preference flags are both true.
        assertTrue(SPUtils.getInstance().getBoolean("QQ", false));
        assertTrue(SPUtils.getInstance().getBoolean("QZONE", false));
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        assertEquals("MTB", ((TextView) activity.findViewById(R.id.about_name)).getText().toString());
        // Checks only that the version text contains 1.0, not its whole format.
        assertTrue(((TextView) activity.findViewById(R.id.about_version)).getText().toString().contains("1.0"));
    }

    @Test
    public void remoteConfigIsStoredAndHandedToTheManagers() throws Exception {
        // An array so the lambda can set the flag; getConfig signals completion through the call
        // set on CosJsoupBeanManager.
        boolean[] called = {false};
        CosJsoupBeanManager.getInstance().setCall(() -> called[0] = true);
        // Starts the config request, whose results arrive off the main thread.
        ConfigNetManager.getConfig();
        UiWait.until(() -> called[0]);
        // Values from the served config, stored in preferences.
        assertEquals("0", SPUtils.getInstance().getString("VIDEOSWITCH"));
        assertEquals("开启广告", SPUtils.getInstance().getString("开启公众号广告"));
        // Two picture rules from the config; the first one's durl is the server base joined with
        // its relative path.
        assertEquals(2, CosJsoupBeanManager.getInstance().getCosJsoupBeans().size());
        assertEquals(server.base() + "site/sample/pictures.html", CosJsoupBeanManager.getInstance().getCosJsoupBeans().get(0).getDurl());
        // One video search source comes from the same config.
        assertEquals(1, MovieSearchBeanManager.getInstance().getMovieSearchBeans().size());
    }

    private Userfragment meTab() {
        Userfragment tab = new Userfragment();
        ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void meTabShowsPointsAndCodeAndARedeemedCodeRefreshesIt() throws Exception {
        // WTB2027 is redeemed before the tab exists, so its first load shows 30.
        RetrofitClient.getInstance().getTestApi().getgzhyqms(ConfigNetManager.getDeviceToken(), "WTB2027").blockingFirst();
        Userfragment tab = meTab();
        // The tab loads the account itself; the balance appears once that request ends.
        UiWait.until(() -> tab.num.getText().toString().equals("30"));
        // num2 shows this device's invitation code, compared with a fresh read from the server.
        assertEquals(account(ConfigNetManager.getDeviceToken()).getData().getInvitationCode(), tab.num2.getText().toString());

        // The points control opens the points-code dialog, reached here through the same
        // getInstance.
        tab.mycode.performClick();
        submit(R.id.confirm, IntegralDialog.getInstance(activity).anyLayer, "WTB2026");
        // WTB2026 adds 120, so 30 becomes 150 without rebuilding the tab.
        UiWait.until(() -> tab.num.getText().toString().equals("150"));
    }

    @Test
    public void meTabControlsOpenTheirScreensAndSwitchesHideCards() throws Exception {
        // Both settings are in place before the tab is created, which then hides the video
        // collection card and the promote card.
        SPUtils.getInstance().put("VIDEOSWITCH", "1");
        SPUtils.getInstance().put("是否填写过邀请码", true);
        Userfragment tab = meTab();
        assertEquals(View.GONE, tab.myVidioCollect.getVisibility());
        assertEquals(View.GONE, tab.promote.getVisibility());
        // Each control is paired with what it starts: a screen class, or for banner2 an
        // ACTION_VIEW intent with no component.
        View[] controls = {tab.about, tab.detail, tab.mycollect, tab.myVidioCollect, tab.mycache, tab.banner2};
        String[] opened = {AboutActivity.class.getName(), IntergralRecordActivity.class.getName(), MyImageCollectionActivity.class.getName(),
                MyVIdeoCollectionActivity.class.getName(), MyVIdeoDownCollectionActivity.class.getName(), Intent.ACTION_VIEW};
        for (int i = 0; i < controls.length; i++) {
            // performClick works on views that are GONE, so the hidden video card is still tested.
            controls[i].performClick();
            // ButterKnife takes the next click once the main looper has run
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Explicit intents are checked by class name, implicit ones by action.
            assertEquals(opened[i], intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        }
        // The promote card, though hidden, still opens the invitation dialog.
        tab.promote.performClick();
        assertTrue(ExtensionDialog.getInstance(activity).anyLayer.isShow());
        shadowOf(Looper.getMainLooper()).idle();
        tab.shareit.performClick();
        // The share control opens the QR dialog, whose channel views appear in the activity.
        assertNotNull(activity.findViewById(R.id.tv_qzone));
        // ButterKnife's click debouncing is shared by all screens: let it take clicks again
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imageCollectionsAreListedOpenedAndDeleted() throws Exception {
        // Takes the first picture rule from the served config, the same rule list the app
        // receives.
        String rules = JsonParser.parseString(server.read("backend/config.json")).getAsJsonObject().get("CosJsoupBean").toString();
        CosJsoupBean rule = GsonUtil.jsonToList(rules, CosJsoupBean.class).get(0);
        CosContext saved = new CosContext();
        saved.setTitle("Saved album");
        saved.setImageUrls(java.util.Arrays.asList(server.base() + "img/1.png"));
        saved.setCosJsoupBean(rule);
        // Stores the album under CosContextKey, where the collection screen reads its list.
        ManagerUtil.getInstance().add("CosContextKey", saved, CosContext.class);
        MyImageCollectionActivity screen = Robolectric.buildActivity(MyImageCollectionActivity.class).setup().get();
        // row lays out the list and returns the row at position 0.
        View row = UiWait.row(screen.rv, 0);
        assertEquals("Saved album", ((TextView) row.findViewById(R.id.title7)).getText().toString());

        row.performClick();
        UiWait.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CosContext opened = (CosContext) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getSerializableExtra("cosContext");
        // The opened context carries the title parsed from the album page, Sample album, not the
        // stored Saved album, so opening fetches the page through the saved rule.
        assertEquals("Sample album", opened.getTitle());

        // A long press asks for confirmation; confirm taps the dialog's positive button.
        UiWait.row(screen.rv, 0).performLongClick();
        UiWait.confirm();
        assertEquals(0, screen.rv.getAdapter().getItemCount());
        // Deletion empties both the adapter and the stored list.
        assertTrue(ManagerUtil.getInstance().getList("CosContextKey", CosContext.class).isEmpty());
    }
}
