package com.alveria.mtb.resolution;

import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.resolution.bean.JsoupCall;
import com.alveria.mtb.resolution.bean.MoiveJsoupBean;
import com.alveria.mtb.resolution.bean.MovieSearchBean;

import org.jsoup.Jsoup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches one video source; the video twin of SearchImageJsoup.
 */
public class SearchVideoJsoup {

    /**
     * The keyword replaces "!@#" in the search URL; the result page is read by the source's
     * MoiveJsoupBean, and each row records the source's base URL. The rows go to jsoupCall, also
     * when the page fails (then with the rows read so far, or none).
     */
    public static void get(final MovieSearchBean movieSearchBean, String keyword, final JsoupCall jsoupCall) {
        final List<CosPlayBean> list = new ArrayList<>();
        final MoiveJsoupBean moiveJsoupBean = movieSearchBean.getMoiveJsoupBean();
        String url = movieSearchBean.getSearchUrl().replace("!@#", keyword);
        if (moiveJsoupBean.isWebView()) {
            WebviewJsoup.getInstance().loadWebview(url, new WebviewJsoup.Call() {
                @Override
                public void call(String html) {
                    read(list, movieSearchBean, html, null, jsoupCall);
                }
            }, moiveJsoupBean.getDelayMillis());
        } else {
            read(list, movieSearchBean, null, url, jsoupCall);
        }
    }

    /** Parses html, or else loads url, into list and hands the list on. */
    private static void read(List<CosPlayBean> list, MovieSearchBean movieSearchBean, String html, String url, JsoupCall jsoupCall) {
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", "Android");
        try {
            CosPlayMoiveJsoup.jsoup(list, movieSearchBean.getMoiveJsoupBean(),
                    html != null ? Jsoup.parse(html) : Jsoup.connect(url).headers(header).timeout(5000).get(),
                    movieSearchBean.getBaseUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        jsoupCall.Call(list);
    }
}
