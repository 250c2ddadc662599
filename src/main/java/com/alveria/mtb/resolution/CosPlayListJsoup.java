/*
 * Loads one detail page and fills a CosContext with its image addresses, title, view count, upload
 * time, author, photographer and related items, using the selectors and attribute names in a
 * CosJsoupBean. get fetches the page either with a Jsoup GET or through WebviewJsoup, stores it in
 * the static document field, runs jsoup on it and hands the context to JsoupCall. When a next-page
 * pattern is set, jsoup starts a background thread that builds page addresses 2 to 29 and calls
 * getPic for each one. getPic posts each page's images on the default EventBus and stops the
 * thread at the first page that fails to load.
 */
package com.alveria.mtb.resolution;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.alveria.mtb.bean.CosContext;
import com.alveria.mtb.bean.EvtMsg;
import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.alveria.mtb.resolution.bean.JsoupCall;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.nodes.Element;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * JSoup解析
 */
public class CosPlayListJsoup {

    /**
     * Both load paths in get assign this field before jsoup runs, and one static field serves
     * every call, so a later load replaces the page an earlier one stored.
     */
    public static Document document;
    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance; every field and method shown here is static, so the instance carries no state.
     */
    public static volatile CosPlayListJsoup singleton = null;


    public static CosPlayListJsoup getInstance() {
        if (singleton == null) {
            synchronized (CosPlayListJsoup.class) {
                if (singleton == null) {
                    singleton = new CosPlayListJsoup();
                }
            }
        }
        return singleton;
    }


    /**
     * Runs getMatcherResult on a sample address and prints the part before the first ".jpg", with
     * the leading space kept.
     */
    public static void main(String[] args) {
        String regex ="^(.*?).jpg";
        String jsoupString = " https://img.souutu.com/2020/0821/20200821020648278.jpg.210.0.jpg";
        System.out.print(getMatcherResult(regex,jsoupString));
    }

    /**
     * 解析详情页内容
     */
    public static void jsoup(CosContext cosContext, CosJsoupBean cosJsoupBean, Document document) {
        //获取标元素大标签
        ArrayList<Element> liveTitles = document.select(cosJsoupBean.getLivePic());
        Elements liveAuthors = document.select(cosJsoupBean.getLiveAuthor());
        Elements livePhotographys = document.select(cosJsoupBean.getLivePhotography());
        // The loop further down reads related images, titles and links by the same index, so the
        // i-th match of each selector is treated as one related item.
        ArrayList<Element> liveRcImages = document.select(cosJsoupBean.getLiveRcImage());
        ArrayList<Element> liveRcTitles = document.select(cosJsoupBean.getLiveRcTitle());
        ArrayList<Element> liveRcUrls = document.select(cosJsoupBean.getLiveRcUrl());

        // Each optional field is selected only when its selector is set; text() joins the text of
        // every match, so a selector hitting several nodes gives their combined text.
        if (!StringUtils.isEmpty(cosJsoupBean.getLivewachNub())) {
            cosContext.setWachNub(document.select(cosJsoupBean.getLivewachNub()).text());
        }

        if (!StringUtils.isEmpty(cosJsoupBean.getLivetime())) {
            cosContext.setUploadData(document.select(cosJsoupBean.getLivetime()).text());
        }

        if (!StringUtils.isEmpty(cosJsoupBean.getLiveTitle())) {
            cosContext.setTitle(document.select(cosJsoupBean.getLiveTitle()).text());
        }

        /**添加图片*/
        for (int i = 0; i < liveTitles.size(); i++) {
            //图片 https://xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx.jpg.xxx.x.jpg
            String liveTitle;
            // With no LivePicZZ pattern the attribute value is used raw; otherwise only the
            // regex's first group is kept.
            if (StringUtils.isEmpty(cosJsoupBean.getLivePicZZ())) {
                liveTitle = liveTitles.get(i).attr(cosJsoupBean.getLivePicAttr());
            } else {
                liveTitle = getMatcherResult(cosJsoupBean.getLivePicZZ(), liveTitles.get(i).attr(cosJsoupBean.getLivePicAttr()));
            }
            // The suffix is appended after trimming, so with the pattern "^(.*?).jpg" and a suffix
            // of ".jpg", the value "x.jpg.210.0.jpg" becomes "x" and then "x.jpg".
            if (!StringUtils.isEmpty(cosJsoupBean.getLivePicZZEnd())) {
                liveTitle += cosJsoupBean.getLivePicZZEnd();
            }
            if (liveTitle.contains("http")) {
                cosContext.getImageUrls().add(liveTitle);
            } else {
                cosContext.getImageUrls().add(cosJsoupBean.getLivePicBaseUrl() + liveTitle);
            }
        }
        // jsoup returns without waiting for this thread, so images from later pages never reach
        // cosContext and arrive only as "ADDPICTURE" events.
        if (!StringUtils.isEmpty(cosJsoupBean.getLivePicNext())) {
            // 后台线程依次加载后续分页，直到某页加载失败
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Page 1 is the page already parsed, so paging starts at 2 and makes at most
                    // 28 requests.
                    for (int i = 2; i < 30; i++) {
                        String liveUrl;
                        // Type 0 puts the page number in place of "!@#$" in LivePicNext, then
                        // replaces every regex match of LivePicNextZZ in the URL with it; pagePart
                        // is used as a replacement text, where "$" and "\" have special meaning.
                        if (cosJsoupBean.getLivePicNexyType() == 0) {
                            String pagePart = cosJsoupBean.getLivePicNext().replace("!@#$", i + "");
                            liveUrl = cosJsoupBean.getUrl().replaceAll(cosJsoupBean.getLivePicNextZZ(), pagePart);
                        } else {
                            // Other types swap LivePicNext for LivePicNextZZ literally, then
                            // append the page number and LivePicNext: "a/b.html" with ".html" and
                            // "_" gives "a/b_3.html" for page 3.
                            liveUrl = cosJsoupBean.getUrl().replace(cosJsoupBean.getLivePicNext(), cosJsoupBean.getLivePicNextZZ()) + i + cosJsoupBean.getLivePicNext();
                        }

                        // getPic returns false only on IOException; a page that loads but matches
                        // nothing still posts an empty list, and paging goes on.
                        if (!getPic(cosJsoupBean, liveUrl)) {
                            break;
                        }
                    }
                }
            }).start();
        }


        for (int i = 0; i < liveRcTitles.size(); i++) {
            if (StringUtils.isEmpty(cosJsoupBean.getLiveRcImageZZ())) {
                cosContext.getRcImages().add(liveRcImages.get(i).attr(cosJsoupBean.getLiveRcImageattr()));
            } else {
                cosContext.getRcImages().add(getMatcherResult(cosJsoupBean.getLiveRcImageZZ(), liveRcImages.get(i).attr(cosJsoupBean.getLiveRcImageattr())));
            }
            cosContext.getRcTitles().add(liveRcTitles.get(i).text());
            // Unlike picture addresses, related links always get LiveBaseUrl in front, with no
            // "http" check.
            cosContext.getRcUrls().add(cosJsoupBean.getLiveBaseUrl() + liveRcUrls.get(i).attr(cosJsoupBean.getLiveRcUrlAttr()));
        }
        // Set last, from the Elements selected at the top; text() of no matches is an empty
        // string.
        cosContext.setAuthor(liveAuthors.text());
        cosContext.setPhotography(livePhotographys.text());
    }


    /**
     * 正则表达式
     */
    public static String getMatcherResult(String regex, String str) {
        // regex needs at least one capturing group or group(1) throws. Each match adds its first
        // group, and no match gives "". With "^(.*?).jpg" on "a.jpg.210.0.jpg" the result is "a",
        // because ^ allows one match and the lazy group stops at the first "jpg" after any
        // character.
        Matcher matcher = Pattern.compile(regex).matcher(str);
        StringBuffer stringBuffer = new StringBuffer(64);
        // Without a "^" anchor every match adds its group, so "(\\d)" on "a1b2" gives "12".
        while (matcher.find()) {
            stringBuffer.append(matcher.group(1));
        }
        return stringBuffer.toString();
    }


    /**
     * 加载并解析详情页
     */
    public static CosContext get(final CosJsoupBean cosJsoupBean, final JsoupCall jsoupCall) {
        // 模拟请求头，在Jsoup中使用的是map保存请求头
        Map<String, String> header = new HashMap<>();
        // Created before loading and returned at once; in the WebView path it is still empty when
        // returned and is filled later, when the callback runs, as the same object passed to
        // jsoupCall.
        final CosContext cosContext = new CosContext();

        header.put("User-Agent", "Android");
        try {
            if (cosJsoupBean.isWebView()) {
                WebviewJsoup.getInstance().loadWebview(cosJsoupBean.getUrl(), new WebviewJsoup.Call() {
                    @Override
                    public void call(String html) {
                        Log.e("CosContext", "call: " + html);
                        document = Jsoup.parse(html);
                        jsoup(cosContext, cosJsoupBean, document);
                        jsoupCall.Call(cosContext);
                    }
                }, cosJsoupBean.getDelayMillis());
            } else {
                // Blocks the calling thread while Jsoup connects and reads, with a 5000 ms
                // timeout.
                document = Jsoup.connect(cosJsoupBean.getUrl()).headers(header).timeout(5000).get();
                jsoup(cosContext, cosJsoupBean, document);
                jsoupCall.Call(cosContext);
            }
        } catch (IOException e) {
            // Only the trace is printed: jsoupCall is not called, and the caller gets the empty
            // context.
            e.printStackTrace();
        }
        return cosContext;
    }

    /**
     * 加载分页图片并通过EventBus发送，加载失败时返回false
     */
    public static boolean getPic(CosJsoupBean cosJsoupBean, String liveUrl) {
        // 模拟请求头，在Jsoup中使用的是map保存请求头
        Map<String, String> header = new HashMap<>();
        header.put("User-Agent", "Android");
        List<String> rcImages = new ArrayList<>();
        try {
            // The same LivePic selector and trimming rules as the first page apply to each later
            // page.
            ArrayList<Element> liveTitles = Jsoup.connect(liveUrl).headers(header).timeout(5000).get().select(cosJsoupBean.getLivePic());
            for (int i = 0; i < liveTitles.size(); i++) {
                //图片 https://xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx.jpg.xxx.x.jpg
                String liveTitle = liveTitles.get(i).attr(cosJsoupBean.getLivePicAttr());
                if (StringUtils.isEmpty(cosJsoupBean.getLivePicZZ())) {
                    liveTitle = liveTitles.get(i).attr(cosJsoupBean.getLivePicAttr());
                } else {
                    liveTitle = getMatcherResult(cosJsoupBean.getLivePicZZ(), liveTitles.get(i).attr(cosJsoupBean.getLivePicAttr()));
                }
                if (!StringUtils.isEmpty(cosJsoupBean.getLivePicZZEnd())) {
                    liveTitle += cosJsoupBean.getLivePicZZEnd();
                }
                if (liveTitle.contains("http")) {
                    rcImages.add(liveTitle);
                } else {
                    rcImages.add(cosJsoupBean.getLivePicBaseUrl() + liveTitle);
                }
            }
            for (String title : rcImages) {
                Log.e("CosPlayListJsoup", "run: " + title);
            }
            // The event carries this page's list as its object and is posted even when the list is
            // empty.
            EvtMsg evtMsg = new EvtMsg();
            evtMsg.setKey("ADDPICTURE");
            evtMsg.setObject(rcImages);
            EventBus.getDefault().post(evtMsg);
            return true;

        } catch (IOException e) {
            e.printStackTrace();
            // false ends the paging loop in jsoup, so no later page is requested.
            return false;
        }
    }


}
