/*
 * Robolectric tests of the picture and video browsing screen, ImageMovieActivity, against a
 * StubServer that serves sample pages. Before each test, the static presenters are cleared and
 * fresh rule lists are installed in CosJsoupBeanManager and MoiveJsoupBeanManager. A test then
 * opens the activity at a tab position and waits, through UiWait, for the tab fragment's list to
 * fill. Showing a list's last row makes the tab ask for the next page, and clicking a category row
 * opens the dialog that picks a source. One server runs for the whole class, and its base URL
 * prefixes every rule's page.
 */
package com.alveria.mtb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alveria.mtb.R;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.fragment.CosImageListFragment;
import com.alveria.mtb.fragment.CosMovieListFragment;
import com.alveria.mtb.resolution.WebViewPresenter;
import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.alveria.mtb.resolution.bean.MoiveJsoupBean;
import com.alveria.mtb.utils.GsonUtil;
import com.alveria.mtb.utils.maneger.CosJsoupBeanManager;
import com.alveria.mtb.utils.maneger.MoiveJsoupBeanManager;
import com.alveria.mtb.view.ImageSelectDialog;
import com.alveria.mtb.view.MovieSelectDialog;
import com.blankj.utilcode.util.SnackbarUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.stream.Collectors;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
    private static StubServer server;
    private static String base;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port, and base() returns the URL that the rules below
        // prefix to their page paths.
        server = new StubServer(0);
        base = server.base();
        // The stub's own URL is stored under "fumiad.server" before any activity is built.
        server.set("fumiad.server", base);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Builds a picture source whose selectors are scoped by the container `row`. For example,
     * "#list" gives titles "#list h2, #list em", pictures "#list img" read from their src
     * attribute, links "#list a" and next-page links ".pages a". Both base-URL fields get the
     * stub's base.
     */
    static CosJsoupBean pictures(String title, String category, String page, String row) {
        CosJsoupBean bean = new CosJsoupBean();
        bean.setMoiveJsoupBeanTitle(title);
        bean.setFirstClassCategory(category);
        bean.setDurl(base + page);
        bean.setDliveTitlelist(row + " h2, " + row + " em");
        bean.setDlivePiclist(row + " img");
        bean.setDlivePiclistattr("src");
        bean.setDlivehreflist(row + " a");
        bean.setDliveNextlist(".pages a");
        bean.setDliveBaseUrllist(base);
        bean.setLivehrefnextbaseUrl(base);
        return bean;
    }

    @Before
    public void rules() {
        // Clears the static presenters so each test starts without one left by an earlier test.
        ImageSelectDialog.webViewPresenter = null;
        WebViewPresenter.webViewPresenter = null;
        // A and B share the category "Cos" and C is "Other". This gives the tab two categories,
        // asserted as topType size 2, and gives the "Cos" picker two sources. A and C read the
        // same page.
        CosJsoupBeanManager.getInstance().setJson(GsonUtil.GsonString(Arrays.asList(
                pictures("A", "Cos", "site/pictures.html", "#list"),
                pictures("B", "Cos", "site/videos.html", "#v"),
                pictures("C", "Other", "site/pictures.html", "#list"))));
        // The single video source, in category "Films", gives the video tab one topType entry.
        MoiveJsoupBean movies = new MoiveJsoupBean();
        movies.setFirstClassCategory("Films");
        movies.setUrl(base + "site/movies.html");
        movies.setLiveTitle("#m b");
        movies.setLivePic("#m img");
        movies.setLivePicAttr("src");
        movies.setLiveAuthor("#m u");
        movies.setLivetime("#m i");
        movies.setLivehref("#m a");
        movies.setLivehrefnext(".next a");
        movies.setLiveBaseUrl(base);
        MoiveJsoupBeanManager.getInstance().setJson(GsonUtil.GsonString(Arrays.asList(movies)));
    }

    /**
     * The "position" extra chooses the tab shown first. setup() takes the activity through create,
     * start and resume before it is returned.
     */
    private ImageMovieActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageMovieActivity.class).putExtra("position", position);
        return Robolectric.buildActivity(ImageMovieActivity.class, intent).setup().get();
    }

    @Test
    public void picturesLoadMoreUntilAPageRepeatsAndACategoryPicksAnotherSource() throws Exception {
        ImageMovieActivity activity = open(0);
        // Two tabs: pictures at index 0 and videos at index 1.
        assertEquals(2, activity.mList.size());
        assertEquals("视频", activity.mList.get(1).getTitle());
        CosImageListFragment pictures = (CosImageListFragment) activity.mList.get(0).getFragment();
        // The first page of source A holds three rows.
        UiWait.until(() -> pictures.cosPlayBeanList.size() >= 3);
        assertEquals("First", pictures.cosPlayBeanList.get(0).getTitile());
        assertEquals(2, pictures.topType.size());
        // shown to its end, the list asks for the next page (the same page again), then stops
        UiWait.row(pictures.cosRv, 2);
        // Three rows from the first page plus the same three again make six.
        UiWait.until(() -> pictures.cosPlayBeanList.size() == 6);
        // Showing row 5 reaches the end again. The sleep leaves time for any further request, so a
        // count still at 6 shows that paging stopped.
        UiWait.row(pictures.cosRv, 5);
        Thread.sleep(200);
        // The next-page list holds one entry, so the repeated link was recorded only once.
        UiWait.until(() -> pictures.Nexts.size() == 1);
        assertEquals(6, pictures.cosPlayBeanList.size());

        // the "Cos" tab lists sources A and B; picking B shows B's list
        UiWait.row(pictures.cosTopRv, 0).performClick();
        // Returns the dialog that the category click opened, which iShow confirms is showing.
        ImageSelectDialog dialog = ImageSelectDialog.getInstance(activity);
        assertTrue(dialog.iShow());
        RecyclerView sources = dialog.anyLayer.getView(R.id.m_rv);
        assertEquals(2, sources.getAdapter().getItemCount());
        // Row 1 is source B, whose "#v" rows on videos.html replace the six rows with two.
        UiWait.row(sources, 1).performClick();
        UiWait.until(() -> pictures.cosPlayBeanList.size() == 2);
        assertEquals("V1", pictures.cosPlayBeanList.get(0).getTitile());
        // The picked source also becomes the manager's current rule.
        assertEquals("B", CosJsoupBeanManager.getInstance().getCosJsoupBean().getMoiveJsoupBeanTitle());
    }

    @Test
    public void videosLoadingMorePastALastPageEndsPagingAndTheTabOpensAgain() throws Exception {
        // Empties the next-page selector of the one video source in place, after @Before has
        // stored it, so the first page has no next link.
        MoiveJsoupBeanManager.getInstance().getMoiveJsoupBeans().get(0).setLivehrefnext("");
        CosMovieListFragment movies = (CosMovieListFragment) open(1).mList.get(1).getFragment();
        UiWait.until(() -> movies.cosPlayBeanList.size() == 2);
        // shown to its end, the list asks for more: with no next link, paging ends
        UiWait.row(movies.cosRv, 1);
        // The snackbar appears later, so the test waits for its view before reading the material
        // library's text id.
        UiWait.until(() -> SnackbarUtils.getView() != null);
        assertEquals("已经拉倒最后了！", ((TextView) SnackbarUtils.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // the source still reads its first page
        CosMovieListFragment again = (CosMovieListFragment) open(1).mList.get(1).getFragment();
        UiWait.until(() -> again.cosPlayBeanList.size() == 2);
        assertEquals("M1", again.cosPlayBeanList.get(0).getTitile());
        // its view made again, the tab registers once more and reads its first page again
        again.getParentFragmentManager().beginTransaction().detach(again).commitNow();
        again.getParentFragmentManager().beginTransaction().attach(again).commitNow();
        // Right after the attach the list is empty, and it then refills from page 1.
        assertEquals(0, again.cosPlayBeanList.size());
        UiWait.until(() -> again.cosPlayBeanList.size() == 2);
    }

    /** Picks a source of the video tab's first category. */
    private static void pickVideoSource(ImageMovieActivity activity, CosMovieListFragment movies, int source) {
        // Cleared before each pick so the pick does not reuse a presenter from the previous one.
        MovieSelectDialog.webViewPresenter = null;
        UiWait.row(movies.cosTopRv, 0).performClick();
        // The dialog's m_rv list holds one row per source of the category; `source` indexes into
        // it.
        UiWait.row(MovieSelectDialog.getInstance(activity).anyLayer.getView(R.id.m_rv), source).performClick();
    }

    @Test
    public void aVideoSourcePickedAgainStartsOverAndOneThatCannotBeReadShowsNoRows() throws Exception {
        MoiveJsoupBean reels = MoiveJsoupBeanManager.getInstance().getMoiveJsoupBeans().get(0);
        // A Gson round trip gives an independent copy of the first source, which then differs only
        // in its URL, a page the stub answers with 404.
        MoiveJsoupBean lost = GsonUtil.GsonToBean(GsonUtil.GsonString(reels), MoiveJsoupBean.class);
        lost.setUrl(base + "site/lost.html");
        MoiveJsoupBeanManager.getInstance().setJson(GsonUtil.GsonString(Arrays.asList(reels, lost)));
        ImageMovieActivity activity = open(1);
        CosMovieListFragment movies = (CosMovieListFragment) activity.mList.get(1).getFragment();
        // page 1, then page 2, whose next link points at itself (a layout may ask for it first)
        UiWait.until(() -> movies.cosPlayBeanList.size() >= 2);
        // Showing row 1, the last row of page 1, asks for page 2, which brings the count to four.
        UiWait.row(movies.cosRv, 1);
        UiWait.until(() -> movies.cosPlayBeanList.size() == 4);
        // a page that answers 404 shows no rows
        pickVideoSource(activity, movies, 1);
        // Checked right after the pick: the list is empty, and the unreadable page adds nothing to
        // it.
        assertEquals(0, movies.cosPlayBeanList.size());
        // picked again, the first source starts at page 1 and pages once more
        pickVideoSource(activity, movies, 0);
        UiWait.until(() -> movies.cosPlayBeanList.size() >= 2);
        assertEquals("M1", movies.cosPlayBeanList.get(0).getTitile());
        UiWait.row(movies.cosRv, 1);
        UiWait.until(() -> movies.cosPlayBeanList.size() == 4);
        // Showing the last row asks again for page 2's self-pointing link. The titles that follow
        // hold each of M1 to M4 once, in page order.
        UiWait.row(movies.cosRv, 3);
        assertEquals("M1 M2 M3 M4", movies.cosPlayBeanList.stream().map(CosPlayBean::getTitile).collect(Collectors.joining(" ")));
    }

    @Test
    public void aVideoFoundInItsPageOpensThePlayer() throws Exception {
        ImageMovieActivity activity = open(1);
        // Position 1 opens on the video tab.
        assertEquals(1, activity.viewpager.getCurrentItem());
        CosMovieListFragment movies = (CosMovieListFragment) activity.mList.get(1).getFragment();
        UiWait.until(() -> movies.cosPlayBeanList.size() >= 2);
        assertEquals("M1", movies.cosPlayBeanList.get(0).getTitile());
        assertEquals(1, movies.topType.size());

        // Clicking the first video opens the WebViewPresenter's web view. The test then feeds it
        // requests through the shadow WebViewClient, first the player page and then an .mp4 URL.
        UiWait.row(movies.cosRv, 0).performClick();
        WebView web = WebViewPresenter.getInstance(activity).webView;
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, UiWait.request(base + "site/play.html"));
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, UiWait.request(base + "site/movie.mp4"));
        // The static presenter returning to null marks the end of the lookup. The next started
        // activity must be CosMovieActivity, carrying the media URL as "MovieUrl".
        UiWait.until(() -> WebViewPresenter.webViewPresenter == null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CosMovieActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(base + "site/movie.mp4", started.getStringExtra("MovieUrl"));
    }
}
