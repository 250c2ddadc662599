package com.alveria.mtb.resolution;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.Utils;

/**
 * Loads a page in a WebView, for sources whose pages are built by script, and hands on the
 * page's HTML as the WebView holds it.
 */
public class WebviewJsoup {
    /** The name the page's script reaches the HTML reader under. */
    public static final String JS_NAME = "jsoupHtml";

    public static volatile WebviewJsoup singleton = null;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The WebView of the latest load. */
    public WebView webView;

    public interface Call {
        void call(String html);
    }

    /** Reached by the page's script: hands the HTML to call once, then destroys the WebView. */
    public class HtmlReader {
        private final WebView view;
        private final Call call;
        private boolean done;

        HtmlReader(WebView view, Call call) {
            this.view = view;
            this.call = call;
        }

        @JavascriptInterface
        public void showSource(final String html) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (done) {
                        return;
                    }
                    done = true;
                    view.destroy();
                    call.call(html);
                }
            });
        }
    }

    public static WebviewJsoup getInstance() {
        if (singleton == null) {
            synchronized (WebviewJsoup.class) {
                if (singleton == null) {
                    singleton = new WebviewJsoup();
                }
            }
        }
        return singleton;
    }

    /**
     * Loads url on the main thread (from any thread); delayMillis after the page has finished, its
     * script hands the HTML to call once, and the WebView is destroyed.
     */
    public void loadWebview(final String url, final Call call, final long delayMillis) {
        handler.post(new Runnable() {
            @SuppressLint("SetJavaScriptEnabled")
            @Override
            public void run() {
                final WebView view = new WebView(Utils.getApp());
                webView = view;
                view.getSettings().setJavaScriptEnabled(true);
                view.getSettings().setDomStorageEnabled(true);
                view.addJavascriptInterface(new HtmlReader(view, call), JS_NAME);
                view.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(final WebView webView, String finished) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl("javascript:window." + JS_NAME + ".showSource(document.documentElement.outerHTML);");
                            }
                        }, delayMillis);
                    }
                });
                view.loadUrl(url);
            }
        });
    }
}
