/*
 * Checks that the app, started by Robolectric with a local StubServer given fumiad.server and
 * fumiad.user csj, fetches and stores the config for that user. It polls the fumi
 * SharedPreferences until KEY_JSON contains csj-kaiPing.
 */
package com.alveria.mtb;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static StubServer server;

    @BeforeClass
    public static void setUp() throws IOException {
        server = new StubServer(0);
        server.set("fumiad.server", server.base());
        server.set("fumiad.user", "csj");
    }

    @AfterClass
    public static void tearDown() {
        server.stop();
    }

    @Test
    public void startsTheAdLibraryWithItsUserName() throws InterruptedException {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("fumi", Context.MODE_PRIVATE);
        // The config arrives asynchronously, so the loop rechecks every 10 ms and fails once 5 s
        // pass without it.
        long end = System.currentTimeMillis() + 5000;
        while (!prefs.getString("KEY_JSON", "").contains("csj-kaiPing")) {
            assertTrue("no config fetched for the user name", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }
}
