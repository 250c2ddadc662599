/*
 * Tests the search screen: a source dialog picks pictures or videos, a submitted query runs each
 * configured source's search page on the server, and results fill activity.searchResults and the
 * rv grid. Sources are built from the sample entries of backend/config.json with their searchUrl
 * pointed at pages under site/, and are put straight into CosSearchBeanManager or
 * MovieSearchBeanManager. setUp resets static presenters, singletons and source lists, since these
 * fields outlive a single test. A search ends on a completion toast, which search waits for
 * through UiWait.until.
 */
package com.alveria.mtb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alveria.mtb.R;
import com.alveria.mtb.bean.CosContext;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.resolution.WebViewPresenter;
import com.alveria.mtb.resolution.bean.CosSearchBean;
import com.alveria.mtb.resolution.bean.MovieSearchBean;
import com.alveria.mtb.utils.GsonUtil;
import com.alveria.mtb.utils.maneger.ActivityManagerUtil;
import com.alveria.mtb.utils.maneger.CosJsoupBeanManager;
import com.alveria.mtb.utils.maneger.CosPlayBeanManager;
import com.alveria.mtb.utils.maneger.CosSearchBeanManager;
import com.alveria.mtb.utils.maneger.MovieSearchBeanManager;
import com.alveria.mtb.view.dialog.SelectSouceDialog;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.StubServer;

/** The search screen driven against sources whose search pages the stub server serves. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /**
     * Started once for the class; its base address prefixes every source URL built here.
     */
    private static StubServer server;
    /**
     * A new SearchActivity for each test, built only after the statics are reset.
     */
    private SearchActivity activity;

    @BeforeClass
    public static void start() throws Exception {
        server = new StubServer(0);
        // the app's config request fails, so it never replaces the sources set here
        server.set("mtb.backend", server.base() + "off/");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Preferences such as VIDEOSWITCH are cleared so each test sets only what it needs.
        SPUtils.getInstance().clear();
        // Static presenters and the activity manager singleton are dropped so nothing from an
        // earlier test's activity is reused.
        SelectSouceDialog.webViewPresenter = null;
        WebViewPresenter.webViewPresenter = null;
        ActivityManagerUtil.singleton = null;
        // Both source lists start empty, and each test adds only its own sources.
        CosSearchBeanManager.getInstance().setCosSearchBeans(new ArrayList<>());
        MovieSearchBeanManager.movieSearchBeans.clear();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    /** The backend config's sample source under key, once for each search page (under site/). */
    private static <T> List<T> sources(String key, Class<T> type, String... pages) throws Exception {
        // Reads the first entry of the array under key, such as CosSearchBean or MovieSearchBean.
        JsonObject sample = JsonParser.parseString(server.read("backend/config.json")).getAsJsonObject().getAsJsonArray(key).get(0).getAsJsonObject();
        List<T> list = new ArrayList<>();
        for (String page : pages) {
            // One JSON object is changed for each page, but each bean is parsed from its text at
            // once, so the list entries are separate objects.
            sample.addProperty("searchUrl", server.base() + "site/" + page + "?q=!@#");
            list.add(GsonUtil.GsonToBean(sample.toString(), type));
        }
        return list;
    }

    /** Opens the source dialog and gives its choice id. */
    private View option(int id) {
        // the dropdown's debounced click takes taps again once the main looper has run
        shadowOf(Looper.getMainLooper()).idle();
        // The dropdown opens the source dialog; the idle that follows lets the dialog show before
        // its views are looked up.
        activity.dropdown.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's views are found through the activity; the one returned may be GONE, which
        // choose rejects.
        return activity.findViewById(id);
    }

    /** Taps a choice of the source dialog, which must be shown. */
    private void choose(int id) {
        View view = option(id);
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
    }

    /** Picks a choice of the source dialog, submits query and waits for the end of the search. */
    private void search(int choice, String query) throws Exception {
        choose(choice);
        // Passing true submits the query at once, as pressing search would.
        activity.sv.setQuery(query, true);
        UiWait.until(() -> "搜索完成".equals(UiWait.toast()));
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Titles in result order, which follows source order and then row order on each page.
        for (CosPlayBean bean : activity.searchResults) {
            titles.add(bean.getTitile());
        }
        return titles;
    }

    @Test
    public void picturesShowTheRowsOfEverySourceAndAToastAtTheEnd() throws Exception {
        // the second source's page is missing; the third one's second row has no time
        CosSearchBeanManager.getInstance().setCosSearchBeans(sources("CosSearchBean", CosSearchBean.class,
                "sample/pictures.html", "missing.html", "found.html"));
        // The third source gets site/ as its base, against which its relative row links resolve.
        CosSearchBeanManager.getInstance().getCosSearchBeans().get(2).setBaseUrl(server.base() + "site/");
        search(R.id.tv_pic, "cos");
        assertEquals("图片", activity.dropdown.getText().toString());
        // The missing page adds nothing and does not stop the search: six rows from the first
        // page, then two from found.html.
        assertEquals(Arrays.asList("Album 1", "Album 2", "Album 3", "Album 4", "Album 5", "Album 6", "Found 7", "Found 8"), titles());
        assertEquals(8, activity.rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.rv.getVisibility());
        assertEquals(View.GONE, activity.iv.getVisibility());
        // Row 6 is the first found.html row; its link resolved against the base gives
        // site/sample/album.html?id=7.
        CosPlayBean found = activity.searchResults.get(6);
        assertEquals(server.base() + "site/sample/album.html?id=7", found.getUrl());
        assertEquals(server.base() + "site/", found.getSearchImageJsoup());
        // The missing time becomes an empty string rather than null.
        assertEquals("", activity.searchResults.get(7).getDatetime());

        // submitted twice at once, the grid shows the rows of the second search only
        ShadowToast.reset();
        // Two submissions without waiting: both end with a toast, but only the second search's
        // eight rows are kept, not sixteen.
        activity.sv.setQuery("cos", true);
        activity.sv.setQuery("cos", true);
        // Waits for both completion toasts so the later search has surely ended.
        UiWait.until(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(8, titles().size());
    }

    @Test
    public void aPictureRowOpensTheCatalogThroughItsOwnSource() throws Exception {
        // Two sources: six rows from the sample page at positions 0 to 5, two from found.html at 6
        // and 7.
        List<CosSearchBean> beans = sources("CosSearchBean", CosSearchBean.class, "sample/pictures.html", "found.html");
        beans.get(1).setBaseUrl(server.base() + "site/");
        CosSearchBeanManager.getInstance().setCosSearchBeans(beans);
        search(R.id.tv_pic, "cos");
        // choosing videos afterwards does not change what the picture rows open
        choose(R.id.tv_movie);
        assertEquals("视频", activity.dropdown.getText().toString());
        // Position 7 is found.html's second row, which links id=8.
        UiWait.row(activity.rv, 7).performClick();
        Intent[] started = new Intent[1];
        // The catalog opens after a background load, so the wait polls for the next started
        // activity.
        UiWait.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(CoslistActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("Sample album", ((CosContext) started[0].getSerializableExtra("cosContext")).getTitle());
        // The tapped row's own source becomes current, together with its picture rule, rather than
        // the first source or the video choice.
        assertSame(beans.get(1), CosSearchBeanManager.getInstance().getCosSearchBean());
        assertSame(beans.get(1).getCosJsoupBean(), CosJsoupBeanManager.getInstance().getCosJsoupBean());
        // The rule's url is set to the tapped row's link before the catalog opens.
        assertEquals(server.base() + "site/sample/album.html?id=8", beans.get(1).getCosJsoupBean().getUrl());
    }

    @Test
    public void aVideoRowOpensTheVideoFlow() throws Exception {
        // the first source's page is missing
        MovieSearchBeanManager.movieSearchBeans.addAll(sources("MovieSearchBean", MovieSearchBean.class,
                "missing.html", "sample/videos.html"));
        // VIDEOSWITCH 0 keeps the video choice shown in the dialog.
        SPUtils.getInstance().put("VIDEOSWITCH", "0");
        search(R.id.tv_movie, "v");
        // The missing first page adds no rows; all six come from videos.html.
        assertEquals(Arrays.asList("Video 1", "Video 2", "Video 3", "Video 4", "Video 5", "Video 6"), titles());
        // Row 1 is Video 2, whose page is loaded into the presenter's WebView rather than played
        // directly.
        UiWait.row(activity.rv, 1).performClick();
        String page = server.base() + "site/sample/video.html?id=2";
        WebView web = WebViewPresenter.webViewPresenter.webView;
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        // The current play bean and its position are set from the tapped row.
        assertEquals(1, CosPlayBeanManager.getInstance().getPosition());
        assertEquals(page, CosPlayBeanManager.getInstance().getCosPlayBean().getUrl());
        // the page requests its media
        String movie = server.base() + "site/sample/movie.mp4";
        // Passing the media URL to the WebViewClient is what starts the player.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, UiWait.request(movie));
        Intent[] started = new Intent[1];
        UiWait.until(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(CosMovieActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(movie, started[0].getStringExtra("MovieUrl"));
        // The presenter is cleared once the player has started.
        assertNull(WebViewPresenter.webViewPresenter);
    }

    @Test
    public void videoSwitchOneHidesTheVideoChoice() {
        // Set after setUp built the activity, so the switch is read no earlier than when the
        // dialog opens.
        SPUtils.getInstance().put("VIDEOSWITCH", "1");
        assertEquals(View.GONE, option(R.id.tv_movie).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_pic).getVisibility());
    }
}
