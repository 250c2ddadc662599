/*
 * Runs the HTML parsers against pages served by a local StubServer. Each test builds a bean of CSS
 * selectors, attribute names and base URLs, through pictureList, videoList or inline setters, and
 * checks the rows returned. Results also reach the test through the JsoupCall, which appends every
 * value it is given to results. Later album pages arrive as ADDPICTURE events, which onEvent
 * stores in pages while counting down twoPages. The cases covered are: relative links gain a base
 * prefix, absolute ones stay as they are, a missing field gives an empty string, unequal selector
 * counts give no rows, a failed page gives an empty result, and the WebView path waits out its
 * delay before reading the page's HTML.
 */
package com.alveria.mtb.resolution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.alveria.mtb.bean.CosContext;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.bean.EvtMsg;
import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.alveria.mtb.resolution.bean.CosSearchBean;
import com.alveria.mtb.resolution.bean.JsoupCall;
import com.alveria.mtb.resolution.bean.MoiveJsoupBean;
import com.alveria.mtb.resolution.bean.MovieSearchBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ParsersTest {
    /**
     * One server for the whole class, started once; base is its root address, used both in the
     * beans and in expected URLs.
     */
    private static StubServer server;
    private static String base;
    /**
     * JUnit makes a new instance per test, so results, pages and the latch start empty in each;
     * results.size() counts callback invocations.
     */
    private final List<Object> results = new ArrayList<>();
    private final JsoupCall call = results::add;
    private final List<List<String>> pages = new ArrayList<>();
    /**
     * Set to two because the detail page in the album test leads to exactly two later pages.
     */
    private final CountDownLatch twoPages = new CountDownLatch(2);

    @BeforeClass
    public static void start() throws Exception {
        server = new StubServer(0);
        base = server.base();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    /**
     * Only the album test registers; unregistering after each test means a finished test's
     * instance gets no further events.
     */
    @After
    public void unregister() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    /**
     * Events with other keys are ignored; the unchecked cast expects ADDPICTURE to carry a
     * List<String> of picture URLs.
     */
    @Subscribe
    public void onEvent(EvtMsg msg) {
        if ("ADDPICTURE".equals(msg.getKey())) {
            pages.add((List<String>) msg.getObject());
            twoPages.countDown();
        }
    }

    /**
     * Selectors for the list page. Both base URLs are the server root, so a relative image or link
     * comes back as base plus its path, e.g. base + img/a.jpg.
     */
    private static CosJsoupBean pictureList(String url) {
        CosJsoupBean bean = new CosJsoupBean();
        bean.setDurl(url);
        bean.setDliveTitlelist("#list h2");
        bean.setDlivePiclist("#list img");
        bean.setDlivePiclistattr("src");
        bean.setDliveAuthorlist("#list .author");
        bean.setDlivetimelist("#list .time");
        bean.setDlivehreflist("#list a.pic");
        bean.setDliveNextlist(".pages a");
        bean.setDliveBaseUrllist(base);
        bean.setLivehrefnextbaseUrl(base);
        return bean;
    }

    private static MoiveJsoupBean videoList(String url) {
        MoiveJsoupBean bean = new MoiveJsoupBean();
        bean.setUrl(url);
        bean.setLiveTitle("#v em");
        bean.setLivePic("#v img");
        bean.setLivePicAttr("data-src");
        bean.setLivePicBaseUrl("http://pics/");
        bean.setLiveAuthor("#v .who");
        bean.setLivetime("#v .when");
        bean.setLivehref("#v a.go");
        bean.setLivehrefnext(".pag a");
        bean.setLiveBaseUrl(base);
        return bean;
    }

    @Test
    public void cosPlayJsoupReadsTheListPage() {
        // Three rows, the first with every field set; only the first row's next link is checked.
        List<CosPlayBean> rows = CosPlayJsoup.get(pictureList(base + "site/pictures.html"));
        assertEquals(3, rows.size());
        CosPlayBean first = rows.get(0);
        assertEquals("First", first.getTitile());
        assertEquals(base + "img/a.jpg", first.getImageUrl());
        assertEquals(base + "site/detail.html", first.getUrl());
        assertEquals("Ann", first.getWatchNum());
        assertEquals("2020-01-01", first.getDatetime());
        assertEquals(base + "site/pictures.html?page=2", first.getNext());
        // values holding "http" are not prefixed; a row without author keeps none
        assertEquals("http://cdn.example/b.jpg", rows.get(1).getImageUrl());
        assertEquals("http://other.example/b.html", rows.get(1).getUrl());
        assertEquals("", rows.get(2).getWatchNum());
    }

    @Test
    public void cosPlayJsoupGivesNoRowsForUnequalCountsOrAFailedPage() {
        CosJsoupBean bean = pictureList(base + "site/pictures.html");
        // The bare h2 selector makes the title count differ from the other lists, and the parser
        // then gives no rows at all.
        bean.setDliveTitlelist("h2");
        assertTrue(CosPlayJsoup.get(bean).isEmpty());
        // A page the server does not have yields an empty list rather than an exception.
        assertTrue(CosPlayJsoup.get(pictureList(base + "site/missing.html")).isEmpty());
    }

    @Test
    public void cosPlayMoiveJsoupReadsRowsUntilALinkIsMissing() {
        List<CosPlayBean> rows = CosPlayMoiveJsoup.get(videoList(base + "site/videos.html"), call);
        // The callback ran once, with the same list that get returned.
        assertEquals(1, results.size());
        assertEquals(rows, results.get(0));
        assertEquals(2, rows.size());
        assertEquals("V1", rows.get(0).getTitile());
        assertEquals("http://pics/v1.jpg", rows.get(0).getImageUrl());
        assertEquals(base + "site/v1.html", rows.get(0).getUrl());
        assertEquals(base + "site/videos.html?p=2", rows.get(0).getNext());
        assertEquals("Ann", rows.get(0).getWatchNum());
        // Absolute values skip both the picture prefix and the link prefix.
        assertEquals("http://cdn.example/v2.jpg", rows.get(1).getImageUrl());
        assertEquals("http://other.example/v2.html", rows.get(1).getUrl());
        assertEquals("", rows.get(1).getWatchNum());
        assertEquals("2:00", rows.get(1).getDatetime());
        // a page where the next selector matches nothing (a last page) keeps its rows, with no next link
        MoiveJsoupBean last = videoList(base + "site/videos.html");
        last.setLivehrefnext(".none a");
        rows = CosPlayMoiveJsoup.get(last, call);
        assertEquals(2, rows.size());
        assertEquals("", rows.get(0).getNext());
    }

    @Test
    public void cosPlayMoiveJsoupUnequalCountsAndAFailedPage() {
        MoiveJsoupBean bean = videoList(base + "site/videos.html");
        // The title selector now matches the time cells, a count different from the rest, so no
        // rows come back; the callback still runs once.
        bean.setLiveTitle("#v .when");
        assertTrue(CosPlayMoiveJsoup.get(bean, call).isEmpty());
        assertEquals(1, results.size());
        // a page that fails to load calls back with no rows
        assertTrue(CosPlayMoiveJsoup.get(videoList(base + "site/missing.html"), call).isEmpty());
        assertEquals(2, results.size());
        assertTrue(((List<?>) results.get(1)).isEmpty());
    }

    @Test
    public void cosPlayListJsoupReadsTheDetailPageAndSendsLaterPages() throws Exception {
        EventBus.getDefault().register(this);
        CosJsoupBean bean = new CosJsoupBean();
        bean.setUrl(base + "site/detail.html");
        bean.setLivePic("p.pics img");
        bean.setLivePicAttr("src");
        bean.setLivePicBaseUrl(base);
        // The ZZ, Next and NexyType settings control how the parser derives later page URLs from
        // the detail URL; with these values, the served detail page leads to the two pages the
        // latch waits for.
        bean.setLivePicZZ("^(.*?).jpg");
        bean.setLivePicZZEnd(".jpg");
        bean.setLivePicNext(".html");
        bean.setLivePicNextZZ("_");
        bean.setLivePicNexyType(1);
        bean.setLiveTitle("h1");
        bean.setLivetime(".date");
        bean.setLivewachNub(".views");
        bean.setLiveAuthor(".author li");
        bean.setLivePhotography(".photo");
        bean.setLiveRcImage(".rc img");
        bean.setLiveRcImageattr("data-src");
        bean.setLiveRcTitle(".rc span");
        bean.setLiveRcUrl(".rc a");
        bean.setLiveRcUrlAttr("href");
        bean.setLiveBaseUrl("http://h/");
        CosContext context = CosPlayListJsoup.get(bean, call);
        assertEquals(context, results.get(0));
        // The first picture is relative and gains base; the second is absolute and is kept as it
        // is.
        assertEquals(Arrays.asList(base + "img/1.jpg", "http://cdn.example/2.jpg"), context.getImageUrls());
        assertEquals("Album", context.getTitle());
        assertEquals("2020-08-21", context.getUploadData());
        assertEquals("42", context.getWachNub());
        assertEquals("Ann", context.getAuthor());
        assertEquals(Arrays.asList("r1.jpg", "r2.jpg"), context.getRcImages());
        assertEquals(Arrays.asList("R1", "R2"), context.getRcTitles());
        assertEquals(Arrays.asList("http://h/site/r1.html", "http://h/site/r2.html"), context.getRcUrls());
        // Later pages arrive as events after get returns, so the test waits up to 10 s; pages are
        // expected in page order.
        assertTrue(twoPages.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList(base + "img/3.jpg"), pages.get(0));
        assertEquals(Arrays.asList(base + "img/4.jpg", base + "img/5.jpg"), pages.get(1));
    }

    @Test
    public void searchImageJsoupPutsTheKeywordInAndRecordsTheSource() {
        CosSearchBean bean = new CosSearchBean();
        // The keyword replaces !@# in this URL, so the keyword pictures reads site/pictures.html,
        // the same list page as above.
        bean.setSearchUrl(base + "site/!@#.html");
        bean.setSearchTitle("#list h2");
        bean.setSearchPic("#list img");
        bean.setSearchPicAttr("src");
        bean.setSearchtime("#list .time");
        bean.setSearchhref("#list a.pic");
        bean.setBaseSearchPicUrl("http://pics/");
        bean.setBaseUrl(base);
        List<CosPlayBean> rows = SearchImageJsoup.get(bean, "pictures");
        assertEquals(3, rows.size());
        // Search pictures take BaseSearchPicUrl, not the list base.
        assertEquals("http://pics/img/a.jpg", rows.get(0).getImageUrl());
        assertEquals(base + "site/detail.html", rows.get(0).getUrl());
        // Each row records BaseUrl as its source.
        assertEquals(base, rows.get(2).getSearchImageJsoup());
    }

    @Test
    public void searchVideoJsoupHandsRowsOnAlsoWhenThePageFails() {
        MovieSearchBean bean = new MovieSearchBean();
        bean.setSearchUrl(base + "site/!@#.html");
        bean.setBaseUrl("http://source/");
        // The inner bean's own url is null; the search URL with the keyword supplies the page.
        bean.setMoiveJsoupBean(videoList(null));
        SearchVideoJsoup.get(bean, "videos", call);
        List<CosPlayBean> rows = (List<CosPlayBean>) results.get(0);
        assertEquals(2, rows.size());
        assertEquals("V1", rows.get(0).getTitile());
        assertEquals("http://source/", rows.get(1).getSearchImageJsoup());
        // The keyword missing names a page the server lacks; the callback still runs, with an
        // empty list.
        SearchVideoJsoup.get(bean, "missing", call);
        assertEquals(2, results.size());
        assertTrue(((List<?>) results.get(1)).isEmpty());
        // a result page without a next link keeps its rows
        bean.getMoiveJsoupBean().setLivehrefnext(".none a");
        SearchVideoJsoup.get(bean, "videos", call);
        assertEquals(2, ((List<?>) results.get(2)).size());
    }

    @Test
    public void webViewSourceIsReadFromThePageHtmlAfterTheDelay() throws Exception {
        MoiveJsoupBean bean = videoList(base + "site/videos.html");
        // On this path, the page loads in WebviewJsoup's WebView, and its HTML is read 500 ms
        // after onPageFinished.
        bean.setWebView(true);
        bean.setDelayMillis(500);
        // The immediate result is empty; the rows arrive later through call.
        assertTrue(CosPlayMoiveJsoup.get(bean, call).isEmpty());
        // idle runs the posted load on the main looper, after which the WebView's last URL is the
        // page.
        shadowOf(Looper.getMainLooper()).idle();
        WebView view = WebviewJsoup.getInstance().webView;
        ShadowWebView shadow = shadowOf(view);
        assertEquals(base + "site/videos.html", shadow.getLastLoadedUrl());
        // Robolectric does not finish page loads by itself, so the test calls onPageFinished by
        // hand.
        shadow.getWebViewClient().onPageFinished(view, bean.getUrl());
        // After 400 ms of the 500 ms delay, the page is still the last URL, so no script has run
        // yet. Another 100 ms reaches the delay, and a javascript: URL calling window.JS_NAME is
        // loaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(base + "site/videos.html", shadow.getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(shadow.getLastLoadedUrl().startsWith("javascript:window." + WebviewJsoup.JS_NAME));
        WebviewJsoup.HtmlReader reader = (WebviewJsoup.HtmlReader) shadow.getJavascriptInterface(WebviewJsoup.JS_NAME);
        // The test calls the registered interface itself with the served HTML, as the page's
        // script would.
        reader.showSource(server.read("site/videos.html"));
        // A second source after the first still leaves exactly one callback, as checked below.
        reader.showSource("<html></html>");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        assertEquals(2, ((List<?>) results.get(0)).size());
    }
}
