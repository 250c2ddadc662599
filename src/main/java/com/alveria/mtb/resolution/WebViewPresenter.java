package com.alveria.mtb.resolution;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.alveria.mtb.utils.FilmInspectionUtils;

/**
 * Loads a video page in a small WebView on the activity, so that the page's script runs and
 * requests its media; every URL the page requests goes to FilmInspectionUtils, which hands the
 * media URL to its registered interface. One shared instance; destory removes the WebView.
 */
public class WebViewPresenter {
    public static WebViewPresenter webViewPresenter;
    public Context context;
    public WebView webView;

    public WebViewPresenter(Context context) {
        this.context = context;
    }

    public synchronized static WebViewPresenter getInstance(Context context) {
        if (webViewPresenter == null) {
            webViewPresenter = new WebViewPresenter(context);
        }
        return webViewPresenter;
    }

    /** Loads url in a new WebView on the activity (the previous one is removed). */
    @SuppressLint("SetJavaScriptEnabled")
    public void showWeb(Activity activity, String url) {
        if (activity == null || url == null) {
            return;
        }
        removeWebView();
        FilmInspectionUtils.getInstance().newPage();
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                FilmInspectionUtils.getInstance().check(request.getUrl().toString());
                return null;
            }
        });
        ViewGroup root = activity.findViewById(android.R.id.content);
        root.addView(webView, new FrameLayout.LayoutParams(1, 1));
        webView.loadUrl(url);
    }

    /** Stops and removes the WebView; the next getInstance starts afresh. */
    public void destory() {
        removeWebView();
        synchronized (WebViewPresenter.class) {
            if (webViewPresenter == this) {
                webViewPresenter = null;
            }
        }
    }

    private void removeWebView() {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
        webView = null;
    }
}
