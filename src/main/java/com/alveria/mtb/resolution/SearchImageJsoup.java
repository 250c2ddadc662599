/*
 * Runs a keyword search on one site described by a CosSearchBean and returns the hits as
 * CosPlayBean rows. get puts the keyword into the search URL template, fetches the page with a
 * Jsoup GET (User-Agent "Android", 5000 ms timeout) and selects titles, images, times and links.
 * It builds one row per index and records the site's base URL as each row's source. It works on
 * the calling thread with no callback, and a load failure gives an empty list.
 */
package com.alveria.mtb.resolution;

import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.resolution.bean.CosSearchBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.nodes.Element;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class SearchImageJsoup {


    /**
     * Volatile for the double-checked lock in getInstance; get and main are static and need no
     * instance.
     */
    public static volatile SearchImageJsoup singleton = null;


    public static SearchImageJsoup getInstance() {
        if (singleton == null) {
            synchronized (SearchImageJsoup.class) {
                if (singleton == null) {
                    singleton = new SearchImageJsoup();
                }
            }
        }
        return singleton;
    }


    /**
     * Runs the request on the calling thread and returns only after it finishes or fails.
     */
    public static List<CosPlayBean> get(final CosSearchBean cosSearchBean, final String keyword) {


        String url = cosSearchBean.getSearchUrl();
        Document document;
        // 模拟请求头，在Jsoup中使用的是map保存请求头
        List<CosPlayBean> listResolutionBeans = new ArrayList<>();
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", "Android");
        // String.replace swaps every "!@#" in the template for the keyword as given, e.g. "?s=!@#"
        // with "abc" becomes "?s=abc".
        url = url.replace("!@#", keyword);
        try {
            // Only this call throws IOException here, so a failure leaves the list empty.
            document = Jsoup.connect(url).headers(header).timeout(5000).get();

            ArrayList<Element> titles = document.select(cosSearchBean.getSearchTitle());
            ArrayList<Element> pic = document.select(cosSearchBean.getSearchPic());
            ArrayList<Element> times = document.select(cosSearchBean.getSearchtime());
            ArrayList<Element> hrefs = document.select(cosSearchBean.getSearchhref());


            // Rows need equal title and image counts, else the list is empty. A time is optional
            // per row, and a missing link ends the rows.
            if (titles.size() == pic.size()) {
                // The loop stops at the shorter of titles and links: 12 titles and images with 10
                // links give 10 rows.
                for (int i = 0; i < titles.size() && i < hrefs.size(); i++) {
                    CosPlayBean bean = new CosPlayBean();
                    bean.setTitile(titles.get(i).text());
                    // The site's base URL is stored as the row's source.
                    bean.setSearchImageJsoup(cosSearchBean.getBaseUrl());
                    // Image values without "http" get BaseSearchPicUrl in front, read from the
                    // SearchPicAttr attribute.
                    if (pic.get(i).attr(cosSearchBean.getSearchPicAttr()).contains("http")) {
                        bean.setImageUrl(pic.get(i).attr(cosSearchBean.getSearchPicAttr()));
                    } else {
                        bean.setImageUrl(cosSearchBean.getBaseSearchPicUrl() + pic.get(i).attr(cosSearchBean.getSearchPicAttr()));
                    }

                    // Links always come from "href" and are joined to BaseUrl by plain
                    // concatenation, so "B/" and "p/1" give "B/p/1".
                    if (hrefs.get(i).attr("href").contains("http")) {
                        bean.setUrl(hrefs.get(i).attr("href"));
                    } else {
                        bean.setUrl(cosSearchBean.getBaseUrl() + hrefs.get(i).attr("href"));
                    }

                    // The date is optional and set only when the time selector matched at least
                    // i+1 nodes.
                    if (times.size() > i) {
                        bean.setDatetime(times.get(i).text());
                    }
                    listResolutionBeans.add(bean);
                }


            }


        } catch (IOException e) {
            e.printStackTrace();
        }
        // Rows are in page order.
        return listResolutionBeans;

    }


    /**
     * Builds four search configurations, queries only the third one with a keyword and prints each
     * returned row's toString.
     */
    public static void main(String[] args) {
        CosSearchBean cosSearchBean = new CosSearchBean();
        // "!@#" marks where get inserts the keyword.
        cosSearchBean.setSearchUrl("https://m.souutu.com/c-0-3-0-!@#/");
        cosSearchBean.setSearchTitle("div > div > p > a");
        cosSearchBean.setSearchhref("div > a");
        cosSearchBean.setSearchPic("div > a > img");
        cosSearchBean.setSearchtime("div > div > p > a");
        cosSearchBean.setSearchPicAttr("data-original");
        cosSearchBean.setBaseSearchPicUrl("https://");
        cosSearchBean.setBaseUrl("https://m.souutu.com/");

        CosSearchBean mnflsBean = new CosSearchBean();
        mnflsBean.setSearchUrl("https://www.mnfls.com/?s=!@#");
        mnflsBean.setSearchTitle("article> div > h2");
        mnflsBean.setSearchhref("article > div > figure > span > a");
        mnflsBean.setSearchPic("article > div > figure > span > a > img");
        mnflsBean.setSearchtime("article > div > span > span.grid-inf-l > span.date");
        mnflsBean.setSearchPicAttr("data-original");
        mnflsBean.setBaseSearchPicUrl("https://");
        mnflsBean.setBaseUrl("https://www.mnfls.com/");

        CosSearchBean obzhiBean = new CosSearchBean();
        obzhiBean.setSearchUrl("https://www.obzhi.com/?s=!@#");
        obzhiBean.setSearchTitle("li > div.article > h2");
        obzhiBean.setSearchhref("li > div.thumbnail > a");
        obzhiBean.setSearchPic("li > div.thumbnail > a > img");
        obzhiBean.setSearchtime("li > div.info > span.info_date.info_ico");
        obzhiBean.setSearchPicAttr("src");
        obzhiBean.setBaseSearchPicUrl("https://");
        obzhiBean.setBaseUrl("https://www.obzhi.com/");


        CosSearchBean JderBean = new CosSearchBean();
        JderBean.setSearchUrl("https://www.jder.net/?s=!@#");
        JderBean.setSearchTitle("div > div.post-info > h2");
        JderBean.setSearchhref("div > div.post-module-thumb > a");
        JderBean.setSearchPic("div > div.post-module-thumb > a > img");
        JderBean.setSearchtime("div > div.post-info > div.list-footer > span");
        JderBean.setSearchPicAttr("src");
        JderBean.setBaseSearchPicUrl("https://");
        JderBean.setBaseUrl("https://www.jder.net/");

        List<CosPlayBean> list = get(obzhiBean, "火影");

        // print adds no line break, so the rows run together on one line.
        for (CosPlayBean bean : list) {
            System.out.print(bean.toString());
        }

    }
}
