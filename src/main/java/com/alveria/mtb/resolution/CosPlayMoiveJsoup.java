/*
 * Turns a list page into CosPlayBean rows holding a title, image address, watch count, date,
 * detail link and next-page link, all located through the selectors and attribute names of a
 * MoiveJsoupBean. get loads the page either with a Jsoup GET (User-Agent "Android", 5000 ms
 * timeout) or through WebviewJsoup after the configured delay, runs the three-argument jsoup and
 * passes the list to JsoupCall. The four-argument jsoup applies the same row rules and also tags
 * each row with a source string. Rows are built only when title and image counts match, and the
 * i-th match of each selector forms one row. The watch count comes from the author selector.
 */
package com.alveria.mtb.resolution;

import android.util.Log;

import com.qq.e.comm.util.StringUtil;
import com.alveria.mtb.bean.CosPlayBean;
import com.alveria.mtb.resolution.bean.JsoupCall;
import com.alveria.mtb.resolution.bean.MoiveJsoupBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.nodes.Element;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * JSoup解析
 */
public class CosPlayMoiveJsoup {

    /**
     * get and its WebView callback parse into local variables rather than into this field.
     */
    public static Document document;
    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance; the
     * class works through static methods.
     */
    public static volatile CosPlayMoiveJsoup singleton = null;


    public static CosPlayMoiveJsoup getInstance() {
        if (singleton == null) {
            synchronized (CosPlayMoiveJsoup.class) {
                if (singleton == null) {
                    singleton = new CosPlayMoiveJsoup();
                }
            }
        }
        return singleton;
    }


    /**
     * Builds four sample configurations (selectors, attribute names, base prefixes, WebView flags
     * and a delay) and neither loads nor parses anything.
     */
    public static void main(String[] args) {
        MoiveJsoupBean cosPlayBean = new MoiveJsoupBean();
        cosPlayBean.setUrl("http://www.krgirls.net/tags/尹素婉-0.html");
        cosPlayBean.setLiveTitle("ul > li > div > a:nth-child(1) > h3");
        cosPlayBean.setLivePic("ul > li > div > a:nth-child(1) > span > img");
        cosPlayBean.setLiveAuthor("ul > li > p > span:nth-child(1)");
        cosPlayBean.setLivetime("ul > li > p > span:nth-child(2)");
        cosPlayBean.setLivehref("ul > li > div > a:nth-child(1)");
        cosPlayBean.setLivehrefnext("div > a:nth-child(11)");
        cosPlayBean.setLivePicAttr("src");
        cosPlayBean.setLiveBaseUrl("http://www.krgirls.net");
        // Image values without "http" get this prefix in jsoup.
        cosPlayBean.setLivePicBaseUrl("https://");

        MoiveJsoupBean cosPlayBean1 = new MoiveJsoupBean();
        cosPlayBean1.setMoiveJsoupBeanTitle("完整录像");
        cosPlayBean1.setUrl("http://www.qimizb.com/luxiang/1.html");
        cosPlayBean1.setLiveTitle(" ul > li > a > div.mes > em");
        cosPlayBean1.setLivePic("#newv > ul > li> a > div.column_img > img");
        cosPlayBean1.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        cosPlayBean1.setLivetime("  ul > li> a > div.column_img > div > span.c_time");
        cosPlayBean1.setLivehref("#newv > ul > li > a:nth-child(1)");
        cosPlayBean1.setLivehrefnext("body > div.lf_box.mt.cf > div.pag.pt_1 > a");
        // The image address is read from the "lz-src" attribute instead of "src".
        cosPlayBean1.setLivePicAttr("lz-src");
        cosPlayBean1.setLivePicBaseUrl("https://");

        MoiveJsoupBean weibo = new MoiveJsoupBean();
        weibo.setMoiveJsoupBeanTitle("主播");
        weibo.setUrl("https://m.weibo.cn/search?containerid=100103type%3D1%26q%3D%E9%9F%A9%E5%9B%BD%E5%A5%B3%E4%B8%BB%E6%92%AD");
        weibo.setLiveBaseUrl("https:");
        weibo.setLiveTitle("div > div > div > div > div > article > div > div.weibo-text");
        weibo.setLiveTitleAttr("title");
        weibo.setLivePic("div > div > div > div > div > article > div > div:nth-child(2) > div > div > div > div > div.m-img-box > img");
        weibo.setLivePicAttr("src");
        weibo.setLivePicBaseUrl("https:");
        weibo.setLiveAuthor("div:nth-child(2) > div > div > div > div > div.mwbv-info-bar > div > div.m-box-col");
        weibo.setLivetime("div:nth-child(2) > div > div > div > div > div.mwbv-info-bar > div > div.time");
        weibo.setLivehref("div > div > div > article > div > div.weibo-text > a");
        // Links for this configuration come from the "data-url" attribute of each matched element.
        weibo.setLivehrefAttr("data-url");
        // An empty next selector makes jsoup skip selecting and leave every row without a next
        // link.
        weibo.setLivehrefnext("");
        weibo.setFirstClassCategory("韩国女主播");
        // The WebView flag sends get through WebviewJsoup; the delay set on other configurations
        // is passed along with it.
        weibo.setWebView(true);

        MoiveJsoupBean haokanBean = new MoiveJsoupBean();
        haokanBean.setMoiveJsoupBeanTitle("好看");
        haokanBean.setUrl("https://haokan.baidu.com/videoui/page/search?query=韩国女主播");
        haokanBean.setLiveTitle("div > a > div.list-body > strong");
        haokanBean.setLivePic("div > a > div.list-header > div > img");
        haokanBean.setLiveAuthor("div > a > div.list-header > div > span");
        haokanBean.setLivetime("div > a > div.list-body > p > span:nth-child(1)");
        haokanBean.setLivehref("main > section > main > div > div > a");
        haokanBean.setLivehrefnext("div.mixin-list > ul > li> a");
        haokanBean.setLivePicAttr("src");
        haokanBean.setLivePicBaseUrl("https://");

        haokanBean.setFirstClassCategory("跳跳舞");
        haokanBean.setDelayMillis(3000L);
        haokanBean.setWebView(true);
    }


    /**
     * Appends rows to the caller's list. Everything runs inside a catch of Exception, so a
     * selector that fails to parse or any runtime error stops parsing and keeps the rows already
     * added.
     */
    public static void jsoup(List<CosPlayBean> list, MoiveJsoupBean moiveJsoupBean, Document document) {
        try {
            //获取标元素大标签

            ArrayList<Element> titles = document.select(moiveJsoupBean.getLiveTitle());
            ArrayList<Element> pic = document.select(moiveJsoupBean.getLivePic());
            ArrayList<Element> authors = document.select(moiveJsoupBean.getLiveAuthor());
            ArrayList<Element> times = document.select(moiveJsoupBean.getLivetime());
            ArrayList<Element> hrefs = document.select(moiveJsoupBean.getLivehref());

            // Unequal counts add nothing: 10 titles with 9 images give no rows at all.
            if (titles.size() == pic.size()) {
                for (int i = 0; i < titles.size(); i++) {
                    CosPlayBean bean = new CosPlayBean();
                    bean.setTitile(titles.get(i).text());
                    // The attribute value is kept when it contains "http" anywhere; otherwise
                    // LivePicBaseUrl is put in front.
                    if (pic.get(i).attr(moiveJsoupBean.getLivePicAttr()).contains("http")) {
                        bean.setImageUrl(pic.get(i).attr(moiveJsoupBean.getLivePicAttr()));
                    } else {
                        bean.setImageUrl(moiveJsoupBean.getLivePicBaseUrl() + pic.get(i).attr(moiveJsoupBean.getLivePicAttr()));
                    }
                    // Watch count and date are optional per row, set only when the selector
                    // matched at least i+1 nodes.
                    if (authors.size() > i) {
                        bean.setWatchNum(authors.get(i).text());
                    }
                    if (times.size() > i) {
                        bean.setDatetime(times.get(i).text());
                    }

                    // This returns rather than skips, so the first row without a link ends the
                    // whole parse: 10 titles and images with 7 links give 7 rows.
                    if (hrefs.size() <= i) return;

                    // Links read from the LivehrefAttr attribute follow the same "http" rule, with
                    // LiveBaseUrl as prefix.
                    if (hrefs.get(i).attr(moiveJsoupBean.getLivehrefAttr()).contains("http")) {
                        bean.setUrl(hrefs.get(i).attr(moiveJsoupBean.getLivehrefAttr()));
                    } else {
                        bean.setUrl(moiveJsoupBean.getLiveBaseUrl() + hrefs.get(i).attr(moiveJsoupBean.getLivehrefAttr()));
                    }

                    // The next link is the last match of the livehrefnext selector, the same for
                    // every row. It gets the base prefix unless it is a full address itself.
                    // A page where it matches nothing (a last or only page) has no next link.
                    ArrayList<Element> hrefNexts = StringUtil.isEmpty(moiveJsoupBean.getLivehrefnext()) ? new ArrayList<>() : document.select(moiveJsoupBean.getLivehrefnext());
                    if (!hrefNexts.isEmpty()) {
                        if (hrefNexts.get(hrefNexts.size() - 1).attr("href").contains("http")) {
                            bean.setNext(hrefNexts.get(hrefNexts.size() - 1).attr("href"));
                        } else {
                            bean.setNext(moiveJsoupBean.getLiveBaseUrl() + hrefNexts.get(hrefNexts.size() - 1).attr("href"));
                        }
                    }
                    // A row is added only after its link is set, so every added row has a url.
                    list.add(bean);
                }


            }
        } catch (Exception e) {
            // The list keeps any rows added before the failure, and get still passes it to
            // jsoupCall.
            e.printStackTrace();
        }


    }


    /**
     * 加载并解析列表页
     */
    public static List<CosPlayBean> get(final MoiveJsoupBean moiveJsoupBean, final JsoupCall jsoupCall) {
        // 模拟请求头，在Jsoup中使用的是map保存请求头
        List<CosPlayBean> listResolutionBeans = new ArrayList<>();
        // Every request sends a User-Agent of "Android" in this header map.
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", "Android");
        try {


            if (moiveJsoupBean.isWebView()) {
                // In this path get returns right after starting the load; the callback fills the
                // same list later and only then calls jsoupCall.
                WebviewJsoup.getInstance().loadWebview(moiveJsoupBean.getUrl(), new WebviewJsoup.Call() {
                    @Override
                    public void call(String html) {
                        // Local to this load, so a load running at the same time parses its own page.
                        Document document = Jsoup.parse(html);
                        Log.e("CosContext", "call: 2");

                        // Parsing and the callback both run on whatever thread WebviewJsoup calls
                        // back on.
                        jsoup(listResolutionBeans, moiveJsoupBean, document);
                        Log.e("CosContext", "call: 3");

                        jsoupCall.Call(listResolutionBeans);
                        Log.e("CosContext", "call: 4");

                    }
                }, moiveJsoupBean.getDelayMillis());
            } else {
                // The direct path blocks the caller while Jsoup connects and reads, for at most
                // 5000 ms before an IOException.
                Document document = Jsoup.connect(moiveJsoupBean.getUrl()).headers(header).timeout(5000).get();
                jsoup(listResolutionBeans, moiveJsoupBean, document);
                // Here jsoupCall runs before get returns, and receives the same list that get
                // returns.
                jsoupCall.Call(listResolutionBeans);
            }


        } catch (IOException e) {
            // On IOException jsoupCall gets the empty list, so a caller waiting for it goes on.
            e.printStackTrace();
            jsoupCall.Call(listResolutionBeans);
        }
        // The filled list in the direct path; in the WebView path, the list that the callback will
        // fill later.
        return listResolutionBeans;

    }


    /**
     * 解析列表页，并为每项记录来源
     */
    public static void jsoup(List<CosPlayBean> list, MoiveJsoupBean moiveJsoupBean, Document document, String searchImageJsoup) {
        // Same row rules as the three-argument version, plus each row records searchImageJsoup as
        // its source. There is no catch here, so any exception reaches the caller.
        ArrayList<Element> titles = document.select(moiveJsoupBean.getLiveTitle());
        ArrayList<Element> pic = document.select(moiveJsoupBean.getLivePic());
        ArrayList<Element> authors = document.select(moiveJsoupBean.getLiveAuthor());
        ArrayList<Element> times = document.select(moiveJsoupBean.getLivetime());
        ArrayList<Element> hrefs = document.select(moiveJsoupBean.getLivehref());

        // Unequal title and image counts leave the list unchanged.
        if (titles.size() == pic.size()) {
            for (int i = 0; i < titles.size(); i++) {
                CosPlayBean bean = new CosPlayBean();
                bean.setTitile(titles.get(i).text());
                // The source is set before the image and link, so a row always carries it.
                bean.setSearchImageJsoup(searchImageJsoup);
                if (pic.get(i).attr(moiveJsoupBean.getLivePicAttr()).contains("http")) {
                    bean.setImageUrl(pic.get(i).attr(moiveJsoupBean.getLivePicAttr()));
                } else {
                    bean.setImageUrl(moiveJsoupBean.getLivePicBaseUrl() + pic.get(i).attr(moiveJsoupBean.getLivePicAttr()));
                }
                if (authors.size() > i) {
                    bean.setWatchNum(authors.get(i).text());
                }
                if (times.size() > i) {
                    bean.setDatetime(times.get(i).text());
                }

                // As in the three-argument version, the first missing link ends the method, and
                // later rows are dropped.
                if (hrefs.size() <= i) return;

                if (hrefs.get(i).attr(moiveJsoupBean.getLivehrefAttr()).contains("http")) {
                    bean.setUrl(hrefs.get(i).attr(moiveJsoupBean.getLivehrefAttr()));
                } else {
                    bean.setUrl(moiveJsoupBean.getLiveBaseUrl() + hrefs.get(i).attr(moiveJsoupBean.getLivehrefAttr()));
                }

                // Selected again for each row, and gives the same next link every time.
                ArrayList<Element> hrefNexts = StringUtil.isEmpty(moiveJsoupBean.getLivehrefnext()) ? new ArrayList<>() : document.select(moiveJsoupBean.getLivehrefnext());
                if (!hrefNexts.isEmpty()) {
                    if (hrefNexts.get(hrefNexts.size() - 1).attr("href").contains("http")) {
                        bean.setNext(hrefNexts.get(hrefNexts.size() - 1).attr("href"));
                    } else {
                        bean.setNext(moiveJsoupBean.getLiveBaseUrl() + hrefNexts.get(hrefNexts.size() - 1).attr("href"));
                    }
                }
                // Rows are added in page order, after their link and next link are set.
                list.add(bean);
            }
        }
    }


}
