/*
 * Robolectric tests of MainActivity and its home tab, Indexfragment, fed from the StubServer's
 * sample config and site. sampleConfig passes the server's config JSON to
 * ConfigNetManager.setConfig, after which the tab fills its banner, its album grid and its video
 * list. Before each test, shared preferences, the managers' static rule lists and their callbacks
 * are cleared, so no rules exist until a test applies the config. The tests then click the tab's
 * controls and read the intents that the shadow application records.
 */
package com.alveria.mtb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.alveria.mtb.MainActivity;
import com.alveria.mtb.R;
import com.alveria.mtb.bean.CosContext;
import com.alveria.mtb.fragment.Indexfragment;
import com.alveria.mtb.utils.FilmInspectionUtils;
import com.alveria.mtb.utils.maneger.ConfigNetManager;
import com.alveria.mtb.utils.maneger.CosJsoupBeanManager;
import com.alveria.mtb.utils.maneger.MoiveJsoupBeanManager;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The main screen and its home tab, filled from the stub server's sample config and site. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static StubServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void start() throws Exception {
        server = new StubServer(0);
        server.set("fumiad.server", server.base());
        // the App's own config request fails: each test applies the sample config itself, so no
        // second copy of it reloads the tab while a test runs
        server.set("mtb.backend", server.base() + "off/");
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // Clears switch values such as VIDEOSWITCH left by an earlier test.
        SPUtils.getInstance().clear();
        CosJsoupBeanManager.cosJsoupBeans.clear();
        MoiveJsoupBeanManager.moiveJsoupBeans.clear();
        // Removes any callback that an earlier test's tab left on the managers.
        CosJsoupBeanManager.getInstance().setCall(null);
        MoiveJsoupBeanManager.getInstance().setCall(null);
    }

    /** What the backend's remote config hands the app (ConfigNetManager.getConfig's answer). */
    private static void sampleConfig() throws Exception {
        ConfigNetManager.setConfig(JsonParser.parseString(server.read("backend/config.json")).getAsJsonObject());
    }

    private static MainActivity mainScreen() throws Exception {
        sampleConfig();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Indexfragment home(MainActivity main) {
        return (Indexfragment) main.indexfragment;
    }

    private static void filled(Indexfragment home) throws Exception {
        // The banner, the album grid and the video list each show four cards once both rule sets
        // have loaded.
        UiWait.until(() -> home.cosPlayBeanList.size() == 4 && home.moviePlayBeanList.size() == 4 && home.BannercosPlayBeanList.size() == 4);
    }

    private Intent next() throws Exception {
        // Peeks first so that waiting does not take the intent off the queue before it is read.
        UiWait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theHomeTabFillsItsBannerGridAndVideosFromTheSampleSite() throws Exception {
        Indexfragment home = home(mainScreen());
        filled(home);
        assertEquals(4, home.rvCos.getAdapter().getItemCount());
        assertEquals(4, home.rvMovie.getAdapter().getItemCount());
        assertEquals("Album 1", home.cosPlayBeanList.get(0).getTitile());
        assertEquals("Video 1", home.moviePlayBeanList.get(0).getTitile());
        assertEquals(View.VISIBLE, home.llVideo.getVisibility());
    }

    @Test
    public void aReloadKeepsTheShownCardsUntilItsPagesArrive() throws Exception {
        Indexfragment home = home(mainScreen());
        filled(home);
        // While the latch is set, the stub counts its waiting requests in `held`. The finally
        // block releases the latch even if an assertion fails, so no server request stays blocked.
        server.hold = new java.util.concurrent.CountDownLatch(1);
        try {
            sampleConfig();
            // a loader is waiting for its page: the shown lists are as they were
            UiWait.until(() -> server.held.get() > 0);
            assertEquals(4, home.cosPlayBeanList.size());
            assertEquals(4, home.moviePlayBeanList.size());
            assertEquals(4, home.BannercosPlayBeanList.size());
        } finally {
            server.hold.countDown();
            server.hold = null;
        }
        filled(home);
    }

    @Test
    public void theVideoSectionStaysHiddenUnlessVideoSwitchIsZero() throws Exception {
        sampleConfig();
        // Set before the activity is built; with "1", both the video list and its title are GONE.
        SPUtils.getInstance().put("VIDEOSWITCH", "1");
        Indexfragment home = home(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(View.GONE, home.llVideo.getVisibility());
        assertEquals(View.GONE, home.videoTitle.getVisibility());
    }

    @Test
    public void rulesArrivingAfterTheTabIsMadeReloadIt() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Indexfragment home = home(main.get());
        UiWait.until(() -> true);
        // No config has been applied yet, so the grid is still empty.
        assertTrue(home.cosPlayBeanList.isEmpty());
        sampleConfig();
        filled(home);

        // once the main screen is closed, late rules and video links no longer reach the tab
        main.pause().stop().destroy();
        sampleConfig();
        // After the destroy, check() returns false for the sample video URL, so the link does not
        // reach the closed tab.
        FilmInspectionUtils.getInstance().newPage();
        assertFalse(FilmInspectionUtils.getInstance().check(server.base() + "site/movie.mp4"));
    }

    @Test
    public void controlsOpenTheBrowserTheCatalogAndSearch() throws Exception {
        MainActivity main = mainScreen();
        Indexfragment home = home(main);
        filled(home);
        // with ADVERTISINGSWITCH "1" the tab asked for permissions through utilcode's own screen
        while (shadowOf(app).getNextStartedActivity() != null) ;

        home.cosplay.performClick();
        Intent browser = next();
        assertEquals(ImageMovieActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals(0, browser.getIntExtra("position", -1));
        // Position 0 opens the picture tab, and the page URL comes from the sample config.
        assertEquals("https://www.cosplaymore.com/list-31-1.html", browser.getStringExtra("weburl"));
        // Runs the main looper's pending tasks before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        home.hgAnchor.performClick();
        assertEquals(1, next().getIntExtra("position", -1));
        shadowOf(Looper.getMainLooper()).idle();
        home.searchView.performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());

        UiWait.row(home.rvCos, 1).performClick();
        CosContext album = (CosContext) next().getSerializableExtra("cosContext");
        assertEquals("Sample album", album.getTitle());
        // A grid card opens through source 0, which becomes the manager's current rule.
        assertSame(CosJsoupBeanManager.getInstance().getCosJsoupBeans().get(0), CosJsoupBeanManager.getInstance().getCosJsoupBean());

        // a banner tap opens through source 1, the source the banner was read from
        UiWait.find(home.banner, view -> view instanceof ImageView).performClick();
        assertEquals("Sample album", ((CosContext) next().getSerializableExtra("cosContext")).getTitle());
        assertSame(CosJsoupBeanManager.getInstance().getCosJsoupBeans().get(1), CosJsoupBeanManager.getInstance().getCosJsoupBean());
        assertEquals(server.base() + "site/sample/album.html?id=1", CosJsoupBeanManager.getInstance().getCosJsoupBean().getUrl());
    }

    @Test
    public void theMeControlShowsTheMeTab() throws Exception {
        MainActivity main = mainScreen();
        // The bottom tabs show and hide their fragments, so both fragments stay in the activity.
        main.findViewById(R.id.tab_me).performClick();
        assertTrue(main.userfragment.isVisible());
        assertTrue(main.indexfragment.isHidden());
        main.findViewById(R.id.tab_home).performClick();
        assertTrue(main.indexfragment.isVisible());
    }
}
