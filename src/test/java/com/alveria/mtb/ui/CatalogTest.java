/*
 * Robolectric tests of the album detail path against a StubServer.
 * ActivityManagerUtil.StartCatalogActivity reads a detail page with a CosJsoupBean rule and starts
 * CoslistActivity with a serialized CosContext. The catalog then appends the later pages, collects
 * the album, and on a long press either saves a picture to MediaStore or sets it as the wallpaper.
 * A fresh rule is built before each test, while one server runs for the whole class.
 */
package com.alveria.mtb.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.alveria.mtb.R;
import com.alveria.mtb.bean.CosContext;
import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.alveria.mtb.utils.maneger.ActivityManagerUtil;
import com.alveria.mtb.utils.maneger.CosJsoupBeanManager;
import com.alveria.mtb.utils.maneger.ManagerUtil;
import com.alveria.mtb.view.PicSaveDialog;
import com.blankj.utilcode.util.UtilsTransActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    private static StubServer server;
    private static String base;
    /**
     * The application whose shadow records started activities and granted permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private CosJsoupBean rule;

    @BeforeClass
    public static void start() throws Exception {
        server = new StubServer(0);
        base = server.base();
        server.set("fumiad.server", base);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Cleared so the long-press dialog is built for this test's catalog.
        PicSaveDialog.webViewPresenter = null;
        // Selectors for pictures, title, author, photographer and recommendations. With these
        // picture-paging fields, the first test shows the catalog reading detail pages 2 and 3 and
        // stopping at the missing page 4.
        rule = new CosJsoupBean();
        rule.setUrl(base + "site/detail.html");
        rule.setLivePic("p.pics img");
        rule.setLivePicAttr("src");
        rule.setLivePicBaseUrl(base);
        rule.setLivePicZZ("^(.*?).jpg");
        rule.setLivePicZZEnd(".jpg");
        rule.setLivePicNext(".html");
        rule.setLivePicNextZZ("_");
        rule.setLivePicNexyType(1);
        rule.setLiveTitle("h1");
        rule.setLiveAuthor(".author li");
        rule.setLivePhotography(".photo");
        rule.setLiveRcImage(".rc img");
        rule.setLiveRcTitle(".rc span");
        rule.setLiveRcUrl(".rc a");
    }

    @Test
    public void theCatalogOpensWithItsPageAndAppendsTheLaterPagesAndCollects() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The detail page is fetched in the background, so the test waits for the started intent.
        ActivityManagerUtil.getInstance().StartCatalogActivity(host, rule);
        UiWait.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        CosContext context = (CosContext) intent.getSerializableExtra("cosContext");
        assertEquals("Album", context.getTitle());
        // The relative first src is prefixed with the stub base, while the already absolute second
        // one is kept as it is.
        assertEquals(Arrays.asList(base + "img/1.jpg", "http://cdn.example/2.jpg"), context.getImageUrls());
        assertEquals(base + "site/detail.html", context.getCosJsoupBean().getUrl());
        // assertSame: the manager holds this very rule object.
        assertSame(rule, CosJsoupBeanManager.getInstance().getCosJsoupBean());

        // pages 2 and 3 arrive once the catalog is there; page 4 is missing and ends them
        CoslistActivity catalog = Robolectric.buildActivity(CoslistActivity.class, intent).setup().get();
        // Two pictures from page 1 plus three from pages 2 and 3 make five.
        UiWait.until(() -> catalog.baseQuickAdapter.getData().size() == 5);
        // In this activity cosPlayBeanList holds plain picture URL strings.
        assertEquals(base + "img/5.jpg", catalog.cosPlayBeanList.get(4));

        // The first collect stores the album and the second finds it already stored. The stored
        // list under "CosContextKey" then carries the album's rule URL.
        catalog.findViewById(R.id.collect).performClick();
        assertEquals("收藏成功", UiWait.toast());
        catalog.findViewById(R.id.collect).performClick();
        assertEquals("已收藏", UiWait.toast());
        assertEquals(base + "site/detail.html", ManagerUtil.getInstance().getList("CosContextKey", CosContext.class).get(0).getCosJsoupBean().getUrl());
    }

    @Test
    public void aLongPressSavesThePictureOrSetsItAsTheWallpaper() throws Exception {
        // Builds the context by hand with one picture, without reading the detail page. It sets
        // the manager's current rule just as StartCatalogActivity did in the first test.
        CosContext context = new CosContext();
        context.setImageUrls(Arrays.asList(base + "img/1.jpg"));
        context.setCosJsoupBean(rule);
        CosJsoupBeanManager.getInstance().setCosJsoupBean(rule);
        Intent intent = new Intent(app, CoslistActivity.class).putExtra("cosContext", context);
        CoslistActivity catalog = Robolectric.buildActivity(CoslistActivity.class, intent).setup().get();
        ContentResolver resolver = catalog.getContentResolver();
        // the first two rows inserted into MediaStore are 1 and 2
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        // the second save cannot be written
        shadowOf(resolver).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                throw new IOException("full");
            }
        });

        UiWait.row(catalog.cosRv, 0).performLongClick();
        PicSaveDialog dialog = PicSaveDialog.getInstance(catalog);
        assertTrue(dialog.iShow());
        // picbut is the dialog's save button.
        dialog.anyLayer.getView(R.id.picbut).performClick();
        // the save waits for the answer to its storage permission request
        Intent[] ask = new Intent[1];
        // The permission request starts utilcode's UtilsTransActivity, whose intent is kept here.
        // The sleep then shows that nothing is written before the answer comes.
        UiWait.until(() -> (ask[0] = shadowOf(app).getNextStartedActivity()) != null);
        Thread.sleep(200);
        assertEquals(0, saved.size());
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        shadowOf(app).grantPermissions(storage);
        // Permissions are granted on the shadow first, so that checks made after the callback
        // pass. Then the answer, with request code 1, is delivered to a UtilsTransActivity built
        // from the kept intent.
        Robolectric.buildActivity(UtilsTransActivity.class, ask[0]).setup().get().onRequestPermissionsResult(1, storage, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        UiWait.until(() -> "图片保存成功".equals(UiWait.toast()));
        assertTrue(saved.size() > 0);
        byte[] jpeg = saved.toByteArray();
        // JPEG data begins with the bytes FF D8, so the stream holds an encoded JPEG. The last
        // MediaStore insert names the folder it was saved to.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        assertEquals("Pictures/wtb", shadowOf(resolver).getInsertStatements().get(shadowOf(resolver).getInsertStatements().size() - 1).getContentValues().getAsString(MediaStore.Images.Media.RELATIVE_PATH));

        UiWait.row(catalog.cosRv, 0).performLongClick();
        // picbut2 is the wallpaper button.
        PicSaveDialog.getInstance(catalog).anyLayer.getView(R.id.picbut2).performClick();
        // the wallpaper is set from a copy in the cache (WallpaperManager itself cannot be
        // watched here: Robolectric 4.18.1's ShadowWallpaperManager needs an SDK 36 class)
        UiWait.until(() -> catalog.getCacheDir().listFiles((dir, name) -> name.startsWith("wtb") && name.endsWith(".jpg")).length == 1);
        // The failure toast follows; the stream registered for row 2 throws on its first write.
        UiWait.until(() -> "图片保存失败".equals(UiWait.toast()));
    }
}
