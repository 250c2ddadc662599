package com.alveria.mtb.utils;

import com.alveria.mtb.resolution.web.WebUrlInterface;

import java.util.Locale;

/**
 * Watches the URLs a page requests and spots the media one (a video file or stream by its path's
 * extension). The registered interface is called once per page: with the first media URL after
 * newPage.
 */
public class FilmInspectionUtils {
    /** Path endings that mark a media request. */
    public static final String[] MEDIA = {".mp4", ".m3u8", ".flv", ".webm", ".mkv", ".mov", ".avi", ".3gp"};

    public static volatile FilmInspectionUtils singleton;
    public WebUrlInterface webUrlInterface;
    private boolean found;

    public static FilmInspectionUtils getInstance() {
        if (singleton == null) {
            synchronized (FilmInspectionUtils.class) {
                if (singleton == null) {
                    singleton = new FilmInspectionUtils();
                }
            }
        }
        return singleton;
    }

    /** The interface told of the media URL; the last one set wins. */
    public void setCall(WebUrlInterface webUrlInterface) {
        this.webUrlInterface = webUrlInterface;
    }

    /** A new page starts: its first media URL will be reported. */
    public synchronized void newPage() {
        found = false;
    }

    /** Whether url names a media file or stream: its path (without query or fragment) ends so. */
    public static boolean isMedia(String url) {
        if (url == null || !url.startsWith("http")) {
            return false;
        }
        String path = url.split("[?#]", 2)[0].toLowerCase(Locale.ROOT);
        for (String end : MEDIA) {
            if (path.endsWith(end)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks one requested URL; the first media URL of the page goes to the interface. True when
     * this call reported it.
     */
    public boolean check(String url) {
        WebUrlInterface call;
        synchronized (this) {
            if (found || webUrlInterface == null || !isMedia(url)) {
                return false;
            }
            found = true;
            call = webUrlInterface;
        }
        call.call(url);
        return true;
    }
}
