/*
 * Keeps a process-wide list of scraping source configurations and one currently selected source.
 * Each source is a CosSearchBean. It holds CSS-style selectors, attribute names and base URLs for
 * search results, plus a nested CosJsoupBean with the same kind of settings for category lists,
 * detail pages and related items. The list is static, so the singleton from getInstance and any
 * other instance share the same data. The list is filled in three ways: test() appends five
 * hard-coded sources, setJson parses a JSON array and also writes the raw text to SPUtils, and
 * getCosSearchBeans reads that stored text back when the list is empty.
 */
package com.alveria.mtb.utils.maneger;

import com.blankj.utilcode.util.StringUtils;
import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.alveria.mtb.resolution.bean.CosSearchBean;
import com.alveria.mtb.utils.GsonUtil;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CosSearchBeanManager {

    /**
     * 当前数据源
     */
    public CosSearchBean CosSearchBean;

    /**
     * 数据源列表
     */
    public static List<CosSearchBean> CosSearchBeans = new ArrayList<>();
    /**
     * 单例
     */
    public volatile static CosSearchBeanManager singleton;


    /**
     * 单例模式
     */
    public static CosSearchBeanManager getInstance() {
        // The unsynchronized first check skips the lock once an instance exists. Because the field
        // is volatile, a thread that reads it as non-null also sees a fully constructed object.
        if (singleton == null) {
            synchronized (CosSearchBeanManager.class) {
                // The second check, inside the lock, stops two threads that both passed the outer
                // check from each creating their own instance.
                if (singleton == null) {
                    singleton = new CosSearchBeanManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Prints the built-in sources as a JSON array spread over several lines, built from the same
     * bean type that setJson and getCosSearchBeans parse.
     */
    public static void main(String[] args) {
        // test() appends to the shared static list, so the loop prints exactly the five built-in
        // sources only when the list started out empty.
        CosSearchBeanManager.getInstance().test();
        for (int i = 0; i < CosSearchBeans.size(); i++) {

            // Brackets come from the index. With five sources, index 0 prints "[" plus the element
            // plus ",", indices 1 to 3 print the element plus ",", and index 4 prints the element
            // plus "]".
            if (i == 0) {
                System.out.println("[" + GsonUtil.GsonString(CosSearchBeans.get(i)) + ",");

            } else if (CosSearchBeans.size() - 1 == i) {
                System.out.println(GsonUtil.GsonString(CosSearchBeans.get(i)) + "]");

            } else
                System.out.println(GsonUtil.GsonString(CosSearchBeans.get(i)) + ",");
        }
    }

    /**
     * Returns whatever setCosSearchBean last stored. Nothing else in this class assigns the field,
     * so it is null until that setter runs.
     */
    public CosSearchBean getCosSearchBean() {
        return CosSearchBean;
    }

    /**
     * 获取数据源，列表为空时从本地缓存读取
     */
    public List<CosSearchBean> getCosSearchBeans() {
        // Only an empty list triggers a read of the stored JSON. Once test() or setJson has filled
        // the list, the stored text is not consulted again.
        if (CosSearchBeans.size() <= 0) {
            // Reads the same SPUtils key that setJson writes. A missing key gives the default
            // empty string, which the check below treats as nothing stored.
            String json = SPUtils.getInstance().getString("CosSearchBean", "");
            // With nothing stored, the else branch returns the still-empty list, the same object
            // the final return would give. Callers therefore get an empty list rather than null.
            if (!StringUtils.isEmpty(json)) {
                // Parsed beans are appended to the shared list in place, so references to this
                // list obtained earlier also see them.
                CosSearchBeans.addAll(GsonUtil.jsonToList(json, com.alveria.mtb.resolution.bean.CosSearchBean.class));
            } else
                return CosSearchBeans;
        }
        return CosSearchBeans;
    }

    /**
     * Changes only the selected source. The bean is not added to the list and is not written to
     * SPUtils.
     */
    public void setCosSearchBean(CosSearchBean cosSearchBean) {
        CosSearchBean = cosSearchBean;
    }

    /**
     * 设置数据源
     */
    public void setCosSearchBeans(List<CosSearchBean> cosSearchBeans) {
        // Replaces the shared reference itself, so later getCosSearchBeans, setJson and test calls
        // work on the caller's list object. Nothing is written to SPUtils here. After the process
        // ends, only JSON stored by setJson can be reloaded.
        CosSearchBeans = cosSearchBeans;
    }

    public void setJson(String json) {
        // Clearing first makes the new JSON replace the current sources rather than extend them,
        // including any sources appended by test().
        CosSearchBeans.clear();
        // The list is rebuilt from the text before it is stored. getCosSearchBeans later parses
        // the very same string under the same key, which yields the same set of sources after a
        // restart.
        CosSearchBeans.addAll(GsonUtil.jsonToList(json, com.alveria.mtb.resolution.bean.CosSearchBean.class));
        SPUtils.getInstance().put("CosSearchBean", json);
    }
    /**
     * 测试
     */
    public void test() {
        // First of five sources. Each one follows the same pattern: search selectors and base URLs
        // go on a CosSearchBean, list and detail settings go on a CosJsoupBean, the CosJsoupBean
        // is attached with setCosJsoupBean, and the pair is appended to the shared list. Nothing
        // here clears the list, so a second call to test() appends five more entries.
        CosSearchBean cosSearchBean = new CosSearchBean();
        /**
         * 搜索
         */
        //搜索url
        cosSearchBean.setSearchUrl("https://www.cosplaymore.com/index.php?m=search&c=index&a=init&typeid=1&siteid=1&q=!@#");
        //搜索标题
        cosSearchBean.setSearchTitle("ul > li> div:nth-child(1) > h3 > a");
        //搜索跳转链接
        cosSearchBean.setSearchhref("ul > li> div:nth-child(1) > h3 > a");
        //图片
        cosSearchBean.setSearchPic(" ul > li> div:nth-child(1) > a > img");
        //时间
        cosSearchBean.setSearchtime("div.wrap.sr_lists > div > ul > li > div.adds");
        //跳转图片url属性
        cosSearchBean.setSearchPicAttr("src");
        //跳转图片前缀
        cosSearchBean.setBaseSearchPicUrl("https://");
        //基础网址baseUrl
        cosSearchBean.setBaseUrl("https://www.cosplaymore.com/");


        // Values here are CSS-style selector strings (descendant chains, child combinators,
        // nth-child). The attribute setters name which attribute of the matched element holds the
        // image URL, src for this source.
        CosJsoupBean cosJsoupBean = new CosJsoupBean();
        /**
         * 列表
         */
        //列表标题
        cosJsoupBean.setDliveTitlelist("ul > li> div.text.clearfix > a");
        //列表图片
        cosJsoupBean.setDlivePiclist("ul > li> div.cover.mod_imgLight > a > img");
        //列表Author
        cosJsoupBean.setDliveAuthorlist("ul > li> div.text.clearfix > div.status > span:nth-child(1)");
        //列表tiem
        cosJsoupBean.setDlivetimelist(" li> div.text.clearfix > div.status > span:nth-child(2)");
        //列表跳转链接网址
        cosJsoupBean.setDlivehreflist("ul > li> div.cover.mod_imgLight > a");
        //列表Next
        cosJsoupBean.setDliveNextlist("#pages > a");
        //列表图片url属性
        cosJsoupBean.setDlivePiclistattr("src");
        //列表图片前缀
        cosJsoupBean.setDliveBaseUrllist("https://www.cosplaymore.com/");
        //分类标题
        cosJsoupBean.setMoiveJsoupBeanTitle("最新");
        //测试地址
        cosJsoupBean.setDurl("https://www.cosplaymore.com/list-31-2.html");
        //详情图片
        cosJsoupBean.setLivePic("div.show_cos > div.con > p> img");
        //详情图片url属性
        cosJsoupBean.setLivePicAttr("src");
        //详情图片前缀
        cosJsoupBean.setLivePicBaseUrl("https://www.cosplaymore.com");
        //详情作者
        cosJsoupBean.setLiveAuthor("div.title > ul > li:nth-child(1)");

        // Author, role and photography select list items by position with nth-child, using
        // positions 1, 2 and 4, so the third item in that list is never read.
        cosJsoupBean.setLiveRole(" div.title > ul > li:nth-child(2)");

        cosJsoupBean.setLivePhotography(" div.title > ul > li:nth-child(4)");

        cosJsoupBean.setLivetime(" div.title > div > span:nth-child(2)");

        cosJsoupBean.setLiveTitle("div.title > h1");
        // Sample detail page, separate from the list page given to setDurl above.
        cosJsoupBean.setUrl("https://www.cosplaymore.com/show-31-6679-1.html");

        cosJsoupBean.setLiveRcImage("li> div > a > img");

        cosJsoupBean.setLiveRcImageattr("src");

        cosJsoupBean.setLiveRcTitle("ul > li> div > span");

        cosJsoupBean.setLiveRcUrl(" li > div > a");

        cosJsoupBean.setLiveRcUrlAttr("href");

        cosJsoupBean.setLivewachNub("div.title > div > span>font");

        cosJsoupBean.setLiveBaseUrl("https://www.cosplaymore.com/");

        // The list and detail settings become part of the search source only through this link.
        // The CosJsoupBean is never added to the shared list on its own.
        cosSearchBean.setCosJsoupBean(cosJsoupBean);

        CosSearchBeans.add(cosSearchBean);


        // Second source. Here the search image and the list image attributes are both
        // data-original instead of src, and the bean also gets a next-page URL and a header map.
        CosSearchBean cosSearchBean2 = new CosSearchBean();
        /**
         * 搜索
         */
        //搜索url
        cosSearchBean2.setSearchUrl("https://www.mnfls.com/?s=!@#");
        //搜索标题
        cosSearchBean2.setSearchTitle("article> div > h2");
        //搜索跳转链接
        cosSearchBean2.setSearchhref("article > div > figure > span > a");
        //图片
        cosSearchBean2.setSearchPic("article > div > figure > span > a > img");
        //时间
        cosSearchBean2.setSearchtime("article > div > span > span.grid-inf-l > span.date");
        //跳转图片url属性
        cosSearchBean2.setSearchPicAttr("data-original");
        //跳转图片前缀
        cosSearchBean2.setBaseSearchPicUrl("https://");
        //基础网址baseUrl
        cosSearchBean2.setBaseUrl("https://www.mnfls.com/");


        CosJsoupBean cosJsoupBean2 = new CosJsoupBean();
        /**
         * 列表
         */
        //分类标题
        cosJsoupBean2.setMoiveJsoupBeanTitle("丝袜美腿");
        //列表标题
        cosJsoupBean2.setDliveTitlelist("#main > article > div > h2");
        //列表图片
        cosJsoupBean2.setDlivePiclist("#main > article > div > figure > span > a > img");
        //列表Author
        cosJsoupBean2.setDliveAuthorlist("ul > li> div.text.clearfix > div.status > span:nth-child(1)");
        //列表tiem
        cosJsoupBean2.setDlivetimelist(" li> div.text.clearfix > div.status > span:nth-child(2)");
        //列表跳转链接网址
        cosJsoupBean2.setDlivehreflist("#main > article > div > figure > span > a");
        //列表Next
        cosJsoupBean2.setDliveNextlist("#picture > nav > div > a.next.page-numbers");
        //列表图片url属性
        cosJsoupBean2.setDlivePiclistattr("data-original");
        //列表图片前缀
        cosJsoupBean2.setDliveBaseUrllist("https://www.mnfls.com/");

        //测试列表
        cosJsoupBean2.setDurl("https://www.mnfls.com/category/siwa/");
        //跳转链接前缀
        cosJsoupBean2.setLivehrefnextbaseUrl("");
        //下一页
        cosJsoupBean2.setNextNub("https://www.mnfls.com/category/siwa/page/!@#$");
        //地址
        cosJsoupBean2.setUrl("https://www.mnfls.com/category/siwa/");
        //防盗链
        Map<String, String> heards2 = new HashMap<>();
        // Each source builds its own HashMap (heards2, heards, heards4, heards5), so the Referer
        // set for one source is never shared with another.
        heards2.put("Referer", "https://www.mnfls.com/category/xinggan/");
        cosJsoupBean2.setHeards(heards2);
        //详情图片
        cosJsoupBean2.setLivePic("p> img");
        //详情图片url属性
        cosJsoupBean2.setLivePicAttr("src");
        //详情图片前缀
        cosJsoupBean2.setLivePicBaseUrl("");
        //详情作者
        cosJsoupBean2.setLiveAuthor("div.title > ul > li:nth-child(1)");

        cosJsoupBean2.setLiveRole("div.title > ul > li:nth-child(2)");

        cosJsoupBean2.setLivePhotography(" div.title > ul > li:nth-child(4)");

        cosJsoupBean2.setLivetime("div.title > div > span:nth-child(2)");

        cosJsoupBean2.setLiveTitle(" header > h1");

        cosJsoupBean2.setLiveRcImage("div > div > figure > span > a > img");

        cosJsoupBean2.setLiveRcImageattr("data-original");

        cosJsoupBean2.setLiveRcTitle("#related-img > div > div > div > a");

        cosJsoupBean2.setLiveRcUrl(" div > div > figure > span > a");

        cosJsoupBean2.setLiveRcUrlAttr("href");

        cosJsoupBean2.setLivewachNub("article > div > span > span.grid-inf-l > span.views");

        cosJsoupBean2.setLiveBaseUrl("https://www.mnfls.com/");

        // Same attach-then-append order as the first source. The CosJsoupBean must be filled
        // before the pair is appended, because the list holds this same bean object.
        cosSearchBean2.setCosJsoupBean(cosJsoupBean2);

        CosSearchBeans.add(cosSearchBean2);


        // Third source. It sets an empty string for both the view-count selector and the detail
        // base URL, unlike the first two sources.
        CosSearchBean cosSearchBean3 = new CosSearchBean();
        /**
         * 搜索
         */
        //搜索url
        cosSearchBean3.setSearchUrl("https://www.obzhi.com/?s=!@#");
        //搜索标题
        cosSearchBean3.setSearchTitle("li > div.article > h2");
        //搜索跳转链接
        cosSearchBean3.setSearchhref("li > div.thumbnail > a");
        //图片
        cosSearchBean3.setSearchPic("li > div.thumbnail > a > img");
        //时间
        cosSearchBean3.setSearchtime("li > div.info > span.info_date.info_ico");
        //跳转图片url属性
        cosSearchBean3.setSearchPicAttr("src");
        //跳转图片前缀
        cosSearchBean3.setBaseSearchPicUrl("https://");
        //基础网址baseUrl
        cosSearchBean3.setBaseUrl("https://www.obzhi.com/");


        CosJsoupBean cosJsoupBean3 = new CosJsoupBean();
        /**
         * 列表
         */
        //分类标题
        cosJsoupBean3.setMoiveJsoupBeanTitle("游戏壁纸");
        //列表标题
        cosJsoupBean3.setDliveTitlelist("#post_container > li > div.article > h2");
        //列表图片
        cosJsoupBean3.setDlivePiclist("#post_container > li > div > a > img");
        //列表Author
        cosJsoupBean3.setDliveAuthorlist("ul > li> div.text.clearfix > div.status > span:nth-child(1)");
        //列表tiem
        cosJsoupBean3.setDlivetimelist(" li> div.text.clearfix > div.status > span:nth-child(2)");
        //列表跳转链接网址
        cosJsoupBean3.setDlivehreflist("#post_container > li > div > a");
        //列表Next
        cosJsoupBean3.setDliveNextlist("body > div > div.mainleft > div > div > a.next");
        //列表图片url属性
        cosJsoupBean3.setDlivePiclistattr("src");
        //列表图片前缀
        cosJsoupBean3.setDliveBaseUrllist("https://www.obzhi.com/");

        //测试列表
        cosJsoupBean3.setDurl("https://www.obzhi.com/category/youxibizhi");
        //跳转链接前缀
        cosJsoupBean3.setLivehrefnextbaseUrl("");
        //下一页
        cosJsoupBean3.setNextNub("https://www.obzhi.com/category/youxibizhi/page/!@#$");
        //地址
        cosJsoupBean3.setUrl("https://www.obzhi.com/category/youxibizhi");
        //防盗链
        Map<String, String> heards = new HashMap<>();
        // The Referer value points at a different category path of the same host than the list URL
        // set above.
        heards.put("Referer", "https://www.obzhi.com/category/renwubizhi");
        cosJsoupBean3.setHeards(heards);
        //详情图片
        cosJsoupBean3.setLivePic("p > a > img");
        //详情图片url属性
        cosJsoupBean3.setLivePicAttr("src");
        //详情图片前缀
        cosJsoupBean3.setLivePicBaseUrl("");
        //详情作者
        cosJsoupBean3.setLiveAuthor("div.title > ul > li:nth-child(1)");

        cosJsoupBean3.setLiveRole("div.title > ul > li:nth-child(2)");

        cosJsoupBean3.setLivePhotography(" div.title > ul > li:nth-child(4)");

        cosJsoupBean3.setLivetime("div.title > div > span:nth-child(2)");

        cosJsoupBean3.setLiveTitle("#content > div > h1");

        cosJsoupBean3.setLiveRcImage("div > ul > li > a > div.r_pic > img");

        cosJsoupBean3.setLiveRcImageattr("src");

        cosJsoupBean3.setLiveRcTitle("div > ul > li > a > div.r_title");

        cosJsoupBean3.setLiveRcUrl("div.article_container.row.box.article_related > div > ul > li > a");

        cosJsoupBean3.setLiveRcUrlAttr("href");

        cosJsoupBean3.setLivewachNub("");

        cosJsoupBean3.setLiveBaseUrl("");

        cosSearchBean3.setCosJsoupBean(cosJsoupBean3);

        // After this append the list holds three sources, and the fourth is built directly below
        // with no blank line.
        CosSearchBeans.add(cosSearchBean3);
        // Fourth source. It uses data-src as the image attribute for both search results and list
        // images. Its list base URL and test URLs use http while its search URL uses https.
        CosSearchBean cosSearchBean4 = new CosSearchBean();
        /**
         * 搜索
         */
        //搜索url
        cosSearchBean4.setSearchUrl("https://www.jder.net/?s=!@#");
        //搜索标题
        cosSearchBean4.setSearchTitle("div > div.post-info > h2");
        //搜索跳转链接
        cosSearchBean4.setSearchhref("div > div.post-module-thumb > a");
        //图片
        cosSearchBean4.setSearchPic("div > div.post-module-thumb > a > img");
        //时间
        cosSearchBean4.setSearchtime("div > div.post-info > div.list-footer > span");
        //跳转图片url属性
        cosSearchBean4.setSearchPicAttr("data-src");
        //跳转图片前缀
        cosSearchBean4.setBaseSearchPicUrl("https://");
        //基础网址baseUrl
        cosSearchBean4.setBaseUrl("https://www.jder.net/");


        CosJsoupBean cosJsoupBean4 = new CosJsoupBean();
        /**
         * 列表
         */
        //分类标题
        cosJsoupBean4.setMoiveJsoupBeanTitle("清纯");
        //列表标题
        cosJsoupBean4.setDliveTitlelist(" div > div.post-info > h2 > a");
        //列表图片
        cosJsoupBean4.setDlivePiclist("div > div.post-module-thumb > a > img");
        //列表Author
        cosJsoupBean4.setDliveAuthorlist("ul > li> div.text.clearfix > div.status > span:nth-child(1)");
        //列表tiem
        cosJsoupBean4.setDlivetimelist(" li> div.text.clearfix > div.status > span:nth-child(2)");
        //列表跳转链接网址
        cosJsoupBean4.setDlivehreflist("div > div.post-module-thumb > a");
        //列表Next
        cosJsoupBean4.setDliveNextlist("body > div.nav_warp > div.nav_w_left > div.fenye > div > ul > a.n");
        //列表图片url属性
        cosJsoupBean4.setDlivePiclistattr("data-src");
        //列表图片前缀
        cosJsoupBean4.setDliveBaseUrllist("http://www.jder.net/");

        //测试列表
        cosJsoupBean4.setDurl("http://www.jder.net/qc");
        //跳转链接前缀
        cosJsoupBean4.setLivehrefnextbaseUrl("");
        //下一页
        cosJsoupBean4.setNextNub("http://www.jder.net/qc/page/!@#$");
        //地址
        cosJsoupBean4.setUrl("http://www.jder.net/qc");
        //防盗链
        Map<String, String> heards4 = new HashMap<>();
        heards4.put("Referer", "http://www.jder.net/mx");
        cosJsoupBean4.setHeards(heards4);
        //详情图片
        cosJsoupBean4.setLivePic("p> img");
        //详情图片url属性
        cosJsoupBean4.setLivePicAttr("src");
        //详情图片前缀
        cosJsoupBean4.setLivePicBaseUrl("");
        //详情作者
        cosJsoupBean4.setLiveAuthor("div.title > ul > li:nth-child(1)");

        cosJsoupBean4.setLiveRole("div.title > ul > li:nth-child(2)");

        cosJsoupBean4.setLivePhotography(" div.title > ul > li:nth-child(4)");

        cosJsoupBean4.setLivetime("div.title > div > span:nth-child(2)");

        cosJsoupBean4.setLiveTitle(" header > h1");

        // Related-item images are read from the style attribute of a div, not from an img src
        // attribute. For that reason this is the one source that also sets the extraction pattern
        // below.
        cosJsoupBean4.setLiveRcImage("div.post-pre-next.mg-b > div > div > div");

        cosJsoupBean4.setLiveRcImageattr("style");

        cosJsoupBean4.setLiveRcTitle("div > div > h2 > a");

        cosJsoupBean4.setLiveRcUrl("div > div > h2 > a");

        cosJsoupBean4.setLiveRcUrlAttr("href");

        cosJsoupBean4.setLivewachNub("");

        cosJsoupBean4.setLiveBaseUrl("");
        // The Java string yields the regex \((.*?)\), which lazily captures the text inside the
        // first pair of parentheses. For example, on background-image:url(a/b.jpg) group 1 is
        // a/b.jpg.
        cosJsoupBean4.setLiveRcImageZZ("\\((.*?)\\)");
        cosSearchBean4.setCosJsoupBean(cosJsoupBean4);

        CosSearchBeans.add(cosSearchBean4);
        // Fifth source. Its search URL puts the marker inside a path segment instead of a query
        // parameter. Unlike sources two to four, it sets no next-page URL and no detail picture
        // base URL.
        CosSearchBean cosSearchBean5 = new CosSearchBean();
        /**
         * 搜索
         */
        //搜索url
        cosSearchBean5.setSearchUrl("https://m.souutu.com/c-0-3-0-!@#/");
        //搜索标题
        cosSearchBean5.setSearchTitle("div > div > p > a");
        //搜索跳转链接
        cosSearchBean5.setSearchhref("div > a");
        //图片
        cosSearchBean5.setSearchPic("div > a > img");
        //时间
        cosSearchBean5.setSearchtime("div > div > p > a");
        //跳转图片url属性
        cosSearchBean5.setSearchPicAttr("data-original");
        //跳转图片前缀
        cosSearchBean5.setBaseSearchPicUrl("https://");
        //基础网址baseUrl
        cosSearchBean5.setBaseUrl("https://m.souutu.com/");


        CosJsoupBean cosJsoupBean5 = new CosJsoupBean();
        /**
         * 列表
         */
        //分类标题
        cosJsoupBean5.setMoiveJsoupBeanTitle("风景");
        //列表标题
        cosJsoupBean5.setDliveTitlelist("div > div.info > p > a");
        //列表图片
        cosJsoupBean5.setDlivePiclist("div > div.img > a > img");
        //列表Author
        cosJsoupBean5.setDliveAuthorlist("ul > li> div.text.clearfix > div.status > span:nth-child(1)");
        //列表tiem
        cosJsoupBean5.setDlivetimelist(" li> div.text.clearfix > div.status > span:nth-child(2)");
        //列表跳转链接网址
        cosJsoupBean5.setDlivehreflist("div > div.info > p > a");
        //列表Next
        cosJsoupBean5.setDliveNextlist("span > a.a1.nextlist");
        //列表图片url属性
        cosJsoupBean5.setDlivePiclistattr("data-original");
        //列表图片前缀
        cosJsoupBean5.setDliveBaseUrllist("https://m.souutu.com");

        //测试列表
        cosJsoupBean5.setDurl("https://m.souutu.com/bizhi/fjbz/");
        //跳转链接前缀
        cosJsoupBean5.setLivehrefnextbaseUrl("https://m.souutu.com");
        //地址
        cosJsoupBean5.setUrl("https://m.souutu.com/bizhi/fjbz/");
        //防盗链
        Map<String, String> heards5 = new HashMap<>();
        heards5.put("Referer", "https://m.souutu.com/bizhi/mxbz/");
        cosJsoupBean5.setHeards(heards5);
        //详情图片
        cosJsoupBean5.setLivePic("body > div.img-detail > div > a> img");
        //详情图片下一页
        cosJsoupBean5.setLivePicNext(".html");

        cosJsoupBean5.setLivePicNextZZ("_");

        cosJsoupBean5.setLivePicNexyType(1);

        cosJsoupBean5.setLivePicAttr("src");
        //详情作者
        cosJsoupBean5.setLiveAuthor("div.title > ul > li:nth-child(1)");

        cosJsoupBean5.setLiveRole("div.title > ul > li:nth-child(2)");

        cosJsoupBean5.setLivePhotography(" div.title > ul > li:nth-child(4)");

        cosJsoupBean5.setLivetime("div.title > div > span:nth-child(2)");

        cosJsoupBean5.setLiveTitle("body > div.img-detail > div > h1");

        // Second setUrl call on this bean. It runs after the earlier one and passes a detail page
        // instead of the list page.
        cosJsoupBean5.setUrl("https://m.souutu.com/bizhi/fjbz/19313.html");


        // The dot before jpg is unescaped, so it matches any character. On a/b_2.jpg the lazy
        // group 1 captures a/b_2, the shortest prefix followed by any character and jpg.
        cosJsoupBean5.setLivePicZZ("^(.*?).jpg");

        cosJsoupBean5.setLivePicZZEnd(".jpg");

        cosJsoupBean5.setLiveRcImage("div > div.img > a > img");

        cosJsoupBean5.setLiveRcImageattr("data-original");

        cosJsoupBean5.setLiveRcTitle("div > div.info > p > a");

        cosJsoupBean5.setLiveRcUrl("div > div.info > p > a");

        cosJsoupBean5.setLiveRcUrlAttr("href");

        cosJsoupBean5.setLivewachNub("");

        cosJsoupBean5.setLiveBaseUrl("");

        cosSearchBean5.setCosJsoupBean(cosJsoupBean5);

        // Appended last, so in the shared list this source sits at index 4 after a fresh test(),
        // which is also the position main prints with the closing bracket.
        CosSearchBeans.add(cosSearchBean5);
    }
}
