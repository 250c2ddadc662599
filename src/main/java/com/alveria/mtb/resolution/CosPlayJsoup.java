package com.alveria.mtb.resolution;

import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.blankj.utilcode.util.StringUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a picture source's list page (Durl) by its Dlive*list rules; the picture twin of
 * CosPlayMoiveJsoup.jsoup.
 */
public class CosPlayJsoup {

    /**
     * One blocking request. Rows need equal title and picture counts; author and time are
     * optional per row, and a missing link ends the rows. On IOException the list is empty.
     */
    public static List<CosPlayBean> get(CosJsoupBean cosJsoupBean) {
        List<CosPlayBean> list = new ArrayList<>();
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", "Android");
        if (cosJsoupBean.getHeards() != null) {
            header.putAll(cosJsoupBean.getHeards());
        }
        Document document;
        try {
            document = Jsoup.connect(cosJsoupBean.getDurl()).headers(header).timeout(5000).get();
        } catch (IOException e) {
            e.printStackTrace();
            return list;
        }
        Elements titles = select(document, cosJsoupBean.getDliveTitlelist());
        Elements pics = select(document, cosJsoupBean.getDlivePiclist());
        Elements authors = select(document, cosJsoupBean.getDliveAuthorlist());
        Elements times = select(document, cosJsoupBean.getDlivetimelist());
        Elements hrefs = select(document, cosJsoupBean.getDlivehreflist());
        Elements nexts = select(document, cosJsoupBean.getDliveNextlist());
        // The next link is the last match, the same for every row of the page.
        String next = nexts.isEmpty() ? "" : prefix(cosJsoupBean.getLivehrefnextbaseUrl(), nexts.last().attr("href"));
        if (titles.size() != pics.size()) {
            return list;
        }
        for (int i = 0; i < titles.size() && i < hrefs.size(); i++) {
            CosPlayBean bean = new CosPlayBean();
            bean.setTitile(titles.get(i).text());
            bean.setImageUrl(prefix(cosJsoupBean.getDliveBaseUrllist(), pics.get(i).attr(cosJsoupBean.getDlivePiclistattr())));
            if (authors.size() > i) {
                bean.setWatchNum(authors.get(i).text());
            }
            if (times.size() > i) {
                bean.setDatetime(times.get(i).text());
            }
            bean.setUrl(prefix(cosJsoupBean.getDliveBaseUrllist(), hrefs.get(i).attr("href")));
            bean.setNext(next);
            list.add(bean);
        }
        return list;
    }

    /** The matches of css, or none when no rule is given. */
    private static Elements select(Document document, String css) {
        return StringUtils.isEmpty(css) ? new Elements() : document.select(css);
    }

    /** A value holding "http" stays whole; others get the base URL in front. */
    private static String prefix(String baseUrl, String value) {
        return value.contains("http") ? value : baseUrl + value;
    }
}
