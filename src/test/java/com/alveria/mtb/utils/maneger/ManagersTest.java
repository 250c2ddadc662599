/*
 * Checks the rule managers and ManagerUtil against the shared preferences that SPUtils writes
 * under Robolectric. Each manager keeps a parsed list in a static field beside the stored JSON.
 * Clearing that list makes a getter parse the stored JSON again, which is how the tests prove what
 * setJson stored. The managers are singletons, so a test that sets a callback removes it again
 * before it ends.
 */
package com.alveria.mtb.utils.maneger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alveria.mtb.bean.CosContext;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ManagersTest {
    /**
     * Counts callback runs. JUnit builds a new instance for each test, so it starts at zero every
     * time.
     */
    private int calls;

    @Before
    public void reset() {
        // The stored JSON and the static lists both outlive a test, so both are cleared before
        // each one.
        SPUtils.getInstance().clear();
        CosJsoupBeanManager.cosJsoupBeans.clear();
        MoiveJsoupBeanManager.moiveJsoupBeans.clear();
        CosSearchBeanManager.CosSearchBeans.clear();
        MovieSearchBeanManager.movieSearchBeans.clear();
    }

    @Test
    public void mainPrintsTheBuiltInRulesAsJsonThatSetJsonTakes() {
        // main prints the built-in rules, so System.out is captured here and restored in finally
        // even if main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            CosJsoupBeanManager.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // Passing the printed text to setJson proves that the output is JSON that setJson accepts
        // and parses.
        CosJsoupBeanManager.getInstance().setJson(new String(printed.toByteArray(), StandardCharsets.UTF_8));
        List<CosJsoupBean> rules = CosJsoupBeanManager.getInstance().getCosJsoupBeans();
        assertEquals(59, rules.size());
        assertEquals("游戏壁纸", rules.get(0).getMoiveJsoupBeanTitle());
        assertEquals("Referer", rules.get(0).getHeards().keySet().iterator().next());
    }

    @Test
    public void setJsonReplacesTheRulesStoresThemAndCalls() {
        CosJsoupBeanManager manager = CosJsoupBeanManager.getInstance();
        manager.setCall(() -> calls++);
        // Each setJson runs the callback once, and the second JSON replaces the first rather than
        // adding to it.
        manager.setJson("[{\"moiveJsoupBeanTitle\":\"a\",\"webView\":true},{\"moiveJsoupBeanTitle\":\"b\"}]");
        manager.setJson("[{\"moiveJsoupBeanTitle\":\"c\",\"webView\":true},{\"moiveJsoupBeanTitle\":\"d\"}]");
        assertEquals(2, calls);
        // With the static list cleared, the getter must parse the stored JSON, and the webView
        // flag survives that round trip.
        CosJsoupBeanManager.cosJsoupBeans.clear();
        List<CosJsoupBean> reloaded = manager.getCosJsoupBeans();
        assertEquals(2, reloaded.size());
        assertEquals("c", reloaded.get(0).getMoiveJsoupBeanTitle());
        assertTrue(reloaded.get(0).isWebView());
        manager.setCall(null);
    }

    @Test
    public void searchManagersReloadFromTheStore() {
        CosSearchBeanManager.getInstance().setJson("[{\"baseUrl\":\"p\",\"cosJsoupBean\":{\"durl\":\"d\"}}]");
        MovieSearchBeanManager.getInstance().setJson("[{\"baseUrl\":\"v\",\"moiveJsoupBean\":{\"url\":\"u\"}}]");
        CosSearchBeanManager.CosSearchBeans.clear();
        MovieSearchBeanManager.movieSearchBeans.clear();
        assertEquals("d", CosSearchBeanManager.getInstance().getCosSearchBeans().get(0).getCosJsoupBean().getDurl());
        assertEquals("u", MovieSearchBeanManager.getInstance().getMovieSearchBeans().get(0).getMoiveJsoupBean().getUrl());
        // livehrefAttr is not in the JSON yet reads back as href, so a default fills it.
        assertEquals("href", MovieSearchBeanManager.getInstance().getMovieSearchBeans().get(0).getMoiveJsoupBean().getLivehrefAttr());
    }

    @Test
    public void videoSwitchOneEmptiesTheVideoRules() {
        MoiveJsoupBeanManager manager = MoiveJsoupBeanManager.getInstance();
        manager.setCall(() -> calls++);
        // With VIDEOSWITCH at 1 the getter gives an empty list, even though the rule was stored
        // and the callback ran. Back at 0 the same rule returns, so the switch is checked on each
        // get and the stored JSON is kept.
        SPUtils.getInstance().put("VIDEOSWITCH", "1");
        manager.setJson("[{\"moiveJsoupBeanTitle\":\"v\"}]");
        assertEquals(1, calls);
        assertTrue(manager.getMoiveJsoupBeans().isEmpty());
        SPUtils.getInstance().put("VIDEOSWITCH", "0");
        assertEquals("v", manager.getMoiveJsoupBeans().get(0).getMoiveJsoupBeanTitle());
        manager.setCall(null);
    }

    @Test
    public void managerUtilAddsListsAndDeletes() {
        ManagerUtil util = ManagerUtil.getInstance();
        CosPlayBean video = new CosPlayBean();
        video.setUrl("http://v/1");
        // add refuses an entry that is already in the list, and the list keeps a single copy.
        assertTrue(util.add("CosPlayBeanKey", video, CosPlayBean.class));
        assertFalse(util.add("CosPlayBeanKey", video, CosPlayBean.class));
        CosContext album = new CosContext();
        album.getImageUrls().add("http://p/1.jpg");
        album.setCosJsoupBean(new CosJsoupBean());
        album.getCosJsoupBean().setUrl("http://p/detail");
        util.add("CosContextKey", album, CosContext.class);
        List<CosContext> albums = util.getList("CosContextKey", CosContext.class);
        assertEquals("http://p/detail", albums.get(0).getCosJsoupBean().getUrl());
        assertEquals(1, util.getList("CosPlayBeanKey", CosPlayBean.class).size());
        // delete returns true only when it removed something. The list under the other key is left
        // as it was.
        assertTrue(util.delete("CosContextKey", albums.get(0), CosContext.class));
        assertFalse(util.delete("CosContextKey", albums.get(0), CosContext.class));
        assertTrue(util.getList("CosContextKey", CosContext.class).isEmpty());
        assertEquals("http://v/1", util.getList("CosPlayBeanKey", CosPlayBean.class).get(0).getUrl());
    }
}
