/*
 * Tests the video player screen, its menu and end dialog, and the collection and offline-cache
 * screens that it fills. setUp makes a CosPlayBean titled M1 the current bean of
 * CosPlayBeanManager, which the player shows as its title and which the collect and download taps
 * store; player opens CosMovieActivity with a MovieUrl extra. The static webViewPresenter fields
 * of three classes are cleared first, since they outlive a test and a leftover one would be
 * reused. The last test runs its steps in order: the collect and download taps create the entries
 * that the two list screens then open and delete.
 */
package com.alveria.mtb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alveria.mtb.R;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.play.SampleControlVideo;
import com.alveria.mtb.resolution.WebViewPresenter;
import com.alveria.mtb.utils.maneger.CosPlayBeanManager;
import com.alveria.mtb.utils.maneger.ManagerUtil;
import com.alveria.mtb.view.PlayMenuDialog;
import com.alveria.mtb.view.VideoEndDialog;
import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.SPUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.webkit.WebView;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    private static StubServer server;
    /**
     * The server's base address, kept to build page, script and media URLs.
     */
    private static String base;
    /**
     * The current play bean, made anew for each test.
     */
    private CosPlayBean bean;

    @BeforeClass
    public static void start() throws Exception {
        server = new StubServer(0);
        base = server.base();
        // fumiad.server is set to the same base before any test runs.
        server.set("fumiad.server", base);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void setUp() {
        PlayMenuDialog.webViewPresenter = null;
        VideoEndDialog.webViewPresenter = null;
        WebViewPresenter.webViewPresenter = null;
        bean = new CosPlayBean();
        bean.setTitile("M1");
        // The page URL is stored on the bean; the player gets the media URL separately through its
        // intent.
        bean.setUrl(base + "site/play.html");
        CosPlayBeanManager.getInstance().setCosPlayBean(bean);
    }

    private CosMovieActivity player(String url) {
        // The player reads the media URL from the MovieUrl extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CosMovieActivity.class).putExtra("MovieUrl", url);
        return Robolectric.buildActivity(CosMovieActivity.class, intent).setup().get();
    }

    @Test
    public void playerPlaysTheUrlAndItsMenuChangesSpeedTypeTransformAndRotation() {
        CosMovieActivity activity = player(base + "site/movie.mp4");
        SampleControlVideo video = activity.videoPlayer;
        assertEquals("M1", ((TextView) activity.findViewById(R.id.movie_title)).getText().toString());
        assertEquals(base + "site/movie.mp4", video.getUrl());
        // With a URL given, the player is already playing when setup returns.
        assertEquals(SampleControlVideo.CURRENT_STATE_PLAYING, video.getCurrentState());

        // The menu button shows the menu, and getInstance then returns the dialog that is shown.
        activity.findViewById(R.id.menu).performClick();
        PlayMenuDialog menu = PlayMenuDialog.getInstance(activity);
        assertTrue(menu.iShow());
        // Choices by row: speed_3 gives 1.5x, bill_row_2 the 4:3 type, image_1 a transform size of
        // 1 and rotate_3 a 270 degree rotation.
        menu.anyLayer.getView(R.id.speed_3).performClick();
        menu.anyLayer.getView(R.id.bill_row_2).performClick();
        menu.anyLayer.getView(R.id.image_1).performClick();
        menu.anyLayer.getView(R.id.rotate_3).performClick();
        assertEquals(1.5f, video.getSpeed(), 0f);
        assertEquals(SampleControlVideo.SCREEN_TYPE_4_3, video.getShowType());
        assertEquals(1, video.mTransformSize);
        assertEquals(270f, video.getRenderView().getRotation(), 0f);
        // the last choice of each row: default type, no mirror, upright again
        menu.anyLayer.getView(R.id.bill_row_5).performClick();
        menu.anyLayer.getView(R.id.image_3).performClick();
        menu.anyLayer.getView(R.id.rotate_4).performClick();
        assertEquals(SampleControlVideo.SCREEN_TYPE_DEFAULT, video.getShowType());
        assertEquals(0, video.mTransformSize);
        assertEquals(0f, video.getRenderView().getRotation(), 0f);
    }

    @Test
    public void theEndDialogShowsOnlyWhenTheSwitchSaysSo() {
        CosMovieActivity activity = player(base + "site/movie.mp4");
        // Set after the player opens, so the switch is read at completion, not at start.
        SPUtils.getInstance().put("开启公众号广告", "关闭");
        // Completing playback with the switch off shows no end dialog.
        activity.videoPlayer.onAutoCompletion();
        assertFalse(VideoEndDialog.getInstance(activity).iShow());
        SPUtils.getInstance().put("开启公众号广告", "开启广告");
        activity.videoPlayer.onAutoCompletion();
        assertTrue(VideoEndDialog.getInstance(activity).iShow());
    }

    @Test
    public void collectAndDownloadThenTheCollectionsAndTheOfflineCache() throws Exception {
        CosMovieActivity activity = player(base + "site/movie.mp4");
        // A first collect tap stores the bean and a second one is refused because it is already
        // stored; the download button works the same way.
        activity.findViewById(R.id.collect).performClick();
        assertEquals("收藏成功", UiWait.toast());
        activity.findViewById(R.id.collect).performClick();
        assertEquals("已收藏", UiWait.toast());
        activity.findViewById(R.id.movie_download).performClick();
        assertEquals("开始下载", UiWait.toast());
        activity.findViewById(R.id.movie_download).performClick();
        assertEquals("已在离线缓存中", UiWait.toast());

        // the collection: a tap loads the page, whose first media request opens the player
        MyVIdeoCollectionActivity collection = Robolectric.buildActivity(MyVIdeoCollectionActivity.class).setup().get();
        // The collection holds the one bean stored by the collect tap.
        assertEquals(1, collection.baseQuickAdapter.getItemCount());
        UiWait.row(collection.rv, 0).performClick();
        WebView web = WebViewPresenter.getInstance(collection).webView;
        for (String url : new String[]{base + "site/play.html", base + "js/player.js", base + "v/a.m3u8?t=1", base + "v/b.mp4"}) {
            // Requests in page load order: the page, a script, an m3u8 and an mp4.
            shadowOf(web).getWebViewClient().shouldInterceptRequest(web, UiWait.request(url));
        }
        // The presenter clears itself once a media request has opened the player.
        UiWait.until(() -> WebViewPresenter.webViewPresenter == null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The first media URL, the m3u8 with its query, is used, and the later mp4 starts nothing
        // more.
        assertEquals(base + "v/a.m3u8?t=1", started.getStringExtra("MovieUrl"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // a long press deletes it after confirmation
        UiWait.row(collection.rv, 0).performLongClick();
        UiWait.confirm();
        assertEquals(0, collection.baseQuickAdapter.getItemCount());
        // Deletion also clears the stored list under CosPlayBeanKey.
        assertTrue(ManagerUtil.getInstance().getList("CosPlayBeanKey", CosPlayBean.class).isEmpty());

        // the offline cache: Aria's task, with the bean in its extra string
        MyVIdeoDownCollectionActivity cache = Robolectric.buildActivity(MyVIdeoDownCollectionActivity.class).setup().get();
        // One download task, made by the download tap.
        assertEquals(1, cache.baseQuickAdapter.getItemCount());
        assertEquals("M1", cache.cosPlayBeans.get(0).getTitile());
        UiWait.row(cache.rv, 0).performClick();
        started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A cached entry plays from its local file path.
        assertEquals(cache.downloadEntities.get(0).getFilePath(), started.getStringExtra("MovieUrl"));
        UiWait.row(cache.rv, 0).performLongClick();
        UiWait.confirm();
        assertEquals(0, cache.baseQuickAdapter.getItemCount());
        // A newly built screen is also empty, so the task was removed from where the screen loads
        // it and not only from the adapter.
        assertEquals(0, Robolectric.buildActivity(MyVIdeoDownCollectionActivity.class).setup().get().baseQuickAdapter.getItemCount());
    }
}
