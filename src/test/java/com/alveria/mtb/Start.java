/*
 * Resolves the launch intent's class by reflection and builds it with Robolectric. The main looper
 * then advances 100 ms at a time, with 20 ms of real sleep between steps, until the welcome
 * activity starts another activity or 20 s pass. MainActivity is built with that intent, made
 * visible and given a further 10 s of looper time. Its decor view is walked for visible texts,
 * then measured and laid out at exactly 1080 by 2340 px and drawn into an ARGB bitmap for the PNG.
 */
package com.alveria.mtb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import stubserver.StubServer;

/**
 * Starts the program with Robolectric as its host (README: Start): the stub server with its
 * sample config and site on this machine, the manifest's launcher activity in the manifest's
 * Application, the splash ad to its end, then the main screen, whose texts it prints and whose
 * picture it saves as target/main-screen.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Uses StubServer.DEFAULT_PORT rather than 0, as the tests pass.
        server = new StubServer(StubServer.DEFAULT_PORT);
        server.set("fumiad.server", server.base());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the launcher class is not an Activity.
        Activity welcome = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = null;
        for (long deadline = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < deadline; ) {
            // idleFor runs main-looper work due within the next 100 ms, so delayed tasks come due;
            // the real sleep gives other threads time to progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            next = shadowOf(welcome).getNextStartedActivity();
        }
        assertTrue("the launch did not reach the main screen", next != null);
        System.out.println("launched " + welcome.getClass().getSimpleName() + ", then " + next.getComponent().getShortClassName());
        // The class is always MainActivity, whatever component the intent names; the intent itself
        // is passed in. visible() attaches the window, so isShown can be true for its views.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        // 100 rounds of 100 ms give 10 s of looper time and at least 2 s of real sleep.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        View root = main.getWindow().getDecorView();
        printTexts(root);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        // FileOutputStream needs the target directory to exist; try-with-resources closes the file
        // even if compress throws.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getPath());
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden subtree is skipped
        // as a whole; empty texts are not printed.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
