/*
 * Keeps one process-wide list of CosJsoupBean scraping rules, each a set of CSS-style selectors,
 * attribute names, base URLs, a page template, headers and a category label, and a single change
 * listener. The list is static and shared by every instance of the lazily created singleton.
 * getCosJsoupBeans fills it from SPUtils under the key "CosJsoupBean" only when it is empty.
 * setJson replaces it from JSON text, writes that text under the same key and then fires the
 * listener. test rebuilds it from built-in rules without storing anything or notifying, and main
 * prints that built-in list as JSON array text.
 */
package com.alveria.mtb.utils.maneger;

import com.blankj.utilcode.util.StringUtils;
import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.alveria.mtb.utils.GsonUtil;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callers reach it through getInstance, but the rule list is a static field, so every instance and
 * the static main work on one shared list.
 */
public class CosJsoupBeanManager {
    /**
     * Published through double-checked locking in getInstance; volatile makes a fully built
     * instance visible to threads that see it without entering the lock.
     */
    public static volatile CosJsoupBeanManager singleton;
    /**
     * An empty list is the signal getCosJsoupBeans uses to reload from storage. test and setJson
     * clear and refill this same object in place, while setCosJsoupBeans can swap in a different
     * list object.
     */
    public static List<CosJsoupBean> cosJsoupBeans = new ArrayList<>();
    /**
     * Holds one bean for callers through getCosJsoupBean and setCosJsoupBean; nothing else here
     * reads it, and it is not written to storage.
     */
    public CosJsoupBean cosJsoupBean;
    /**
     * Single-method callback that setJson fires once the new rules are both in memory and stored.
     */
    public interface Call {
        void call();
    }



    /**
     * Only one listener at a time: setCall overwrites it, and null means no listener.
     */
    public Call mCall;

    /**
     * The null check lets setJson run before any listener has been registered.
     */
    private void call() {
        if (mCall != null) {
            mCall.call();
        }
    }

    /**
     * The outer null check skips locking once the instance exists. The inner check, under the
     * class lock, stops two threads that both saw null from each creating an instance.
     */
    public static CosJsoupBeanManager getInstance() {
        if (singleton == null) {
            synchronized (CosJsoupBeanManager.class) {
                if (singleton == null) {
                    singleton = new CosJsoupBeanManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Builds the built-in rules with test and prints them as JSON array text, one element per
     * line. The first element gets a leading "[" and a trailing comma, the last gets a trailing
     * "]", and the rest get a trailing comma. With three rules a, b and c the lines read "[a,",
     * "b," and "c]". An empty list prints nothing.
     */
    public static void main(String[] args) {

        // test fills the static list, which the loop below then reads directly rather than through
        // the instance.
        CosJsoupBeanManager.getInstance().test();

        for (int i = 0; i < cosJsoupBeans.size(); i++) {
            if (i == 0) {
                System.out.println("[" + GsonUtil.GsonString(cosJsoupBeans.get(i)) + ",");
            } else if (cosJsoupBeans.size() - 1 == i) {
                System.out.println(GsonUtil.GsonString(cosJsoupBeans.get(i)) + "]");
            } else {
                System.out.println(GsonUtil.GsonString(cosJsoupBeans.get(i)) + ",");
            }
        }
    }

    public CosJsoupBean getCosJsoupBean() {
        return cosJsoupBean;
    }

    public void setCosJsoupBean(CosJsoupBean cosJsoupBean) {
        this.cosJsoupBean = cosJsoupBean;
    }

    /**
     * Returns the live shared list, not a copy, so changes a caller makes are seen by every other
     * user. Storage is read only when the list has no entries. A non-empty list is returned as is,
     * even if the stored JSON has changed since.
     */
    public List<CosJsoupBean> getCosJsoupBeans() {
        if (cosJsoupBeans.size() <= 0) {
            // The "" default makes a missing key look the same as an empty cache. In both cases
            // the list stays empty, and the next call tries storage again.
            String cache = SPUtils.getInstance().getString("CosJsoupBean", "");
            if (!StringUtils.isEmpty(cache)) {
                // Appending into the existing object lets anyone already holding this list
                // reference see the loaded rules.
                cosJsoupBeans.addAll(GsonUtil.jsonToList(cache, CosJsoupBean.class));
            }
        }
        return cosJsoupBeans;
    }

    /**
     * The new list becomes the shared static list. A previous list object is emptied first, so
     * anyone still holding it sees it go empty instead of keeping stale rules; the shared list
     * itself, passed back, stays as it is.
     */
    public void setCosJsoupBeans(List<CosJsoupBean> cosJsoupBeans) {
        if (CosJsoupBeanManager.cosJsoupBeans != cosJsoupBeans) {
            CosJsoupBeanManager.cosJsoupBeans.clear();
        }
        // Assigning through this writes the static field, so every later getCosJsoupBeans call
        // returns the passed list. The argument must not be null, because getCosJsoupBeans calls
        // size() on this field.
        this.cosJsoupBeans = cosJsoupBeans;
    }

    /**
     * Replaces all rules from JSON text in four steps: clear, parse and append, store the raw
     * text, notify. The list object stays the same, so references held elsewhere see the new
     * contents. Because the list is non-empty afterwards (unless the JSON held no rules),
     * getCosJsoupBeans will not reload from storage until it is emptied again.
     */
    public void setJson(String json) {
        // Clearing first keeps the parsed rules from being appended after the old ones.
        cosJsoupBeans.clear();
        cosJsoupBeans.addAll(GsonUtil.jsonToList(json, CosJsoupBean.class));
        // The raw text is stored rather than re-serialised from the list, so storage holds exactly
        // what was passed in. getCosJsoupBeans parses this same text when the list is empty, for
        // example after the process restarts.
        SPUtils.getInstance().put("CosJsoupBean", json);
        // Called last so that a listener reading getCosJsoupBeans, or the stored key, already sees
        // the new rules.
        call();
    }

    public void setCall(Call call) {
        mCall = call;
    }

    // Fills the list with the built-in scraping rules.
    public List<CosJsoupBean> test() {
        // Clearing first means repeated calls give exactly the built-in set instead of duplicates.
        // Rules that came from setJson or storage are dropped from memory only; test writes
        // nothing to SPUtils and fires no callback, so the stored JSON is untouched.
        cosJsoupBeans.clear();
        // First of four hand-filled templates, at index 0. Indices 1 and 2 are copied from it.
        // Each bean is added right after it is built, so beanN ends up at index N.
        CosJsoupBean bean = new CosJsoupBean();
        bean.setMoiveJsoupBeanTitle("游戏壁纸");
        bean.setDliveTitlelist("#post_container > li > div.article > h2");
        bean.setDlivePiclist("#post_container > li > div > a > img");
        bean.setDliveAuthorlist("ul > li> div.text.clearfix > div.status > span:nth-child(1)");
        bean.setDlivetimelist(" li> div.text.clearfix > div.status > span:nth-child(2)");
        bean.setDlivehreflist("#post_container > li > div > a");
        bean.setDliveNextlist("body > div > div.mainleft > div > div > a.next");
        // Attribute read from each element matched by DlivePiclist; this template uses "src", and
        // its copies keep it.
        bean.setDlivePiclistattr("src");
        bean.setDliveBaseUrllist("https://www.obzhi.com/");
        bean.setDurl("https://www.obzhi.com/category/youxibizhi");
        bean.setLivehrefnextbaseUrl("");
        // Page template: the category address plus "/page/" and a fixed marker that this method
        // leaves in place. Copies of this template must set their own NextNub, or they would keep
        // this category's paging address.
        bean.setNextNub("https://www.obzhi.com/category/youxibizhi/page/!@#$");
        bean.setUrl("https://www.obzhi.com/category/youxibizhi");
        // Headers map with one Referer entry. Copies made through the JSON round trip carry an
        // equal map of their own.
        Map<String,String> map=new HashMap<>();
        map.put("Referer","https://www.obzhi.com/category/renwubizhi");
        bean.setHeards(map);
        bean.setLivePic("p > a > img");
        bean.setLivePicAttr("src");
        bean.setLivePicBaseUrl("");
        bean.setLiveAuthor("div.title > ul > li:nth-child(1)");
        bean.setLiveRole("div.title > ul > li:nth-child(2)");
        bean.setLivePhotography(" div.title > ul > li:nth-child(4)");
        bean.setLivetime("div.title > div > span:nth-child(2)");
        bean.setLiveTitle("#content > div > h1");
        bean.setLiveRcImage("div > ul > li > a > div.r_pic > img");
        bean.setLiveRcImageattr("src");
        bean.setLiveRcTitle("div > ul > li > a > div.r_title");
        bean.setLiveRcUrl("div.article_container.row.box.article_related > div > ul > li > a");
        bean.setLiveRcUrlAttr("href");
        bean.setLivewachNub("");
        bean.setLiveBaseUrl("");
        // Top-level grouping label. The built-in set uses six distinct labels, and a label's
        // entries are not always next to each other. For example, "COS" appears at index 37 and
        // again at index 47.
        bean.setFirstClassCategory("电脑壁纸");
        cosJsoupBeans.add(bean);

        CosJsoupBean bean1 = new CosJsoupBean();
        // Copies the template by serialising it to JSON and reading it back. Only title, Durl,
        // NextNub, Url and category are then overridden, and every selector, attribute and header
        // comes from bean. The template must be fully set before this line; a field set on bean
        // afterwards would not reach this copy.
        bean1 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean), CosJsoupBean.class);
        bean1.setMoiveJsoupBeanTitle("动漫壁纸");
        bean1.setDurl("https://www.obzhi.com/category/dongmanbizi");
        bean1.setNextNub("https://www.obzhi.com/category/dongmanbizi/page/!@#$");
        bean1.setUrl("https://www.obzhi.com/category/dongmanbizi");
        bean1.setFirstClassCategory("电脑壁纸");
        cosJsoupBeans.add(bean1);

        CosJsoupBean bean2 = new CosJsoupBean();
        // Index 2, built the same way as index 1 and differing from the template only in title,
        // addresses and paging template.
        bean2 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean), CosJsoupBean.class);
        bean2.setMoiveJsoupBeanTitle("风景壁纸");
        bean2.setDurl("https://www.obzhi.com/category/fengjingbizhi");
        bean2.setNextNub("https://www.obzhi.com/category/fengjingbizhi/page/!@#$");
        bean2.setUrl("https://www.obzhi.com/category/fengjingbizhi");
        bean2.setFirstClassCategory("电脑壁纸");
        cosJsoupBeans.add(bean2);
        // Second hand-filled template, at index 3. Indices 4 through 45 are copied from it. Unlike
        // the first template it sets LivePicNext, LivePicNextZZ, LivePicNexyType, LivePicZZ and
        // LivePicZZEnd. It leaves NextNub and LivePicBaseUrl unset, and none of its copies set
        // NextNub either.
        CosJsoupBean bean3 = new CosJsoupBean();
        bean3.setMoiveJsoupBeanTitle("风景");
        bean3.setDliveTitlelist("div > div.info > p > a");
        bean3.setDlivePiclist("div > div.img > a > img");
        bean3.setDliveAuthorlist("ul > li> div.text.clearfix > div.status > span:nth-child(1)");
        bean3.setDlivetimelist(" li> div.text.clearfix > div.status > span:nth-child(2)");
        bean3.setDlivehreflist("div > div.info > p > a");
        bean3.setDliveNextlist("span > a.a1.nextlist");
        bean3.setDlivePiclistattr("src");
        // Site root kept as DliveBaseUrllist; the first template's root ends with a slash, while
        // this one does not.
        bean3.setDliveBaseUrllist("https://m.souutu.com");
        bean3.setDurl("https://m.souutu.com/bizhi/fjbz/");
        bean3.setLivehrefnextbaseUrl("https://m.souutu.com");
        bean3.setUrl("https://m.souutu.com/bizhi/fjbz/");
        Map<String,String> map3=new HashMap<>();
        map3.put("Referer","https://m.souutu.com/bizhi/mxbz/");
        bean3.setHeards(map3);
        bean3.setLivePic("body > div.img-detail > div > a> img");
        bean3.setLivePicNext(".html");
        bean3.setLivePicNextZZ("_");
        // No copy overrides this value, so all 43 rules from index 3 through 45 carry type 1.
        bean3.setLivePicNexyType(1);
        bean3.setLivePicAttr("src");
        bean3.setLiveAuthor("div.title > ul > li:nth-child(1)");
        bean3.setLiveRole("div.title > ul > li:nth-child(2)");
        bean3.setLivePhotography(" div.title > ul > li:nth-child(4)");
        bean3.setLivetime("div.title > div > span:nth-child(2)");
        bean3.setLiveTitle("div > h2");
        bean3.setUrl("https://m.souutu.com/bizhi/fjbz/19313.html");
        // LivePicZZ holds a regular expression with one capture group, paired with the suffix in
        // LivePicZZEnd. Every copy of this template except index 43 keeps both values.
        bean3.setLivePicZZ("^(.*?).jpg");
        bean3.setLivePicZZEnd(".jpg");
        bean3.setLiveRcImage("div > div.img > a > img");
        // This template's related-item images use "data-original", while its DlivePiclistattr
        // stays "src".
        bean3.setLiveRcImageattr("data-original");
        bean3.setLiveRcTitle("div > div.info > p");
        bean3.setLiveRcUrl("div > div.img > a");
        bean3.setLiveRcUrlAttr("href");
        bean3.setLivewachNub("");
        bean3.setLiveBaseUrl("");
        bean3.setFirstClassCategory("电脑壁纸");

        cosJsoupBeans.add(bean3);


        CosJsoupBean bean4 = new CosJsoupBean();
        // Indices 4 through 11 copy bean3 and change only title, Durl, Url, LivePicBaseUrl and the
        // label. They share bean3's label, so indices 3 to 11, together with 0 to 2, form one
        // group of twelve.
        bean4 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean4.setMoiveJsoupBeanTitle("美女");
        bean4.setDurl("https://m.souutu.com/bizhi/mnbz/");
        bean4.setUrl("https://m.souutu.com/bizhi/mnbz/");
        // Every copy of bean3 sets this base, which the template leaves unset.
        bean4.setLivePicBaseUrl("https://m.souutu.com");
        bean4.setFirstClassCategory("电脑壁纸");
        cosJsoupBeans.add(bean4);

        CosJsoupBean bean5 = new CosJsoupBean();
        // Index 5, same pattern as index 4 with its own title and addresses.
        bean5 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean5.setMoiveJsoupBeanTitle("唯美意境");
        bean5.setDurl("https://m.souutu.com/bizhi/wmbz/");
        bean5.setUrl("https://m.souutu.com/bizhi/wmbz/");
        bean5.setLivePicBaseUrl("https://m.souutu.com");
        bean5.setFirstClassCategory("电脑壁纸");
        cosJsoupBeans.add(bean5);
        CosJsoupBean bean6 = new CosJsoupBean();
        bean6 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean6.setMoiveJsoupBeanTitle("简约");
        bean6.setDurl("https://m.souutu.com/bizhi/jybz/");
        bean6.setUrl("https://m.souutu.com/bizhi/jybz/");
        bean6.setLivePicBaseUrl("https://m.souutu.com");
        bean6.setFirstClassCategory("电脑壁纸");
        cosJsoupBeans.add(bean6);
        CosJsoupBean bean7 = new CosJsoupBean();
        bean7 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean7.setMoiveJsoupBeanTitle("精美动漫");
        bean7.setDurl("https://m.souutu.com/bizhi/dmbz/");
        bean7.setUrl("https://m.souutu.com/bizhi/dmbz/");
        bean7.setLivePicBaseUrl("https://m.souutu.com");
        bean7.setFirstClassCategory("电脑壁纸");
        cosJsoupBeans.add(bean7);
        CosJsoupBean bean8 = new CosJsoupBean();
        bean8 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean8.setMoiveJsoupBeanTitle("精美游戏");
        bean8.setDurl("https://m.souutu.com/bizhi/yxbz/");
        bean8.setUrl("https://m.souutu.com/bizhi/yxbz/");
        bean8.setLivePicBaseUrl("https://m.souutu.com");
        bean8.setFirstClassCategory("电脑壁纸");
        cosJsoupBeans.add(bean8);
        CosJsoupBean bean9 = new CosJsoupBean();
        // Index 9. Its title is also used at index 23; the two differ only by label and addresses,
        // so a title alone does not identify one rule.
        bean9 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean9.setMoiveJsoupBeanTitle("动物");
        bean9.setDurl("https://m.souutu.com/bizhi/dwbz/");
        bean9.setUrl("https://m.souutu.com/bizhi/dwbz/");
        bean9.setLivePicBaseUrl("https://m.souutu.com");
        bean9.setFirstClassCategory("电脑壁纸");
        cosJsoupBeans.add(bean9);
        CosJsoupBean bean10 = new CosJsoupBean();
        bean10 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean10.setMoiveJsoupBeanTitle("汽车");
        bean10.setDurl("https://m.souutu.com/bizhi/qcbz/");
        bean10.setUrl("https://m.souutu.com/bizhi/qcbz/");
        bean10.setLivePicBaseUrl("https://m.souutu.com");
        bean10.setFirstClassCategory("电脑壁纸");
        cosJsoupBeans.add(bean10);
        CosJsoupBean bean11 = new CosJsoupBean();
        // Index 11. Its title repeats at index 18, where the label differs.
        bean11 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean11.setMoiveJsoupBeanTitle("游戏");
        bean11.setDurl("https://m.souutu.com/bizhi/ysbz/");
        bean11.setUrl("https://m.souutu.com/bizhi/ysbz/");
        bean11.setLivePicBaseUrl("https://m.souutu.com");
        bean11.setFirstClassCategory("电脑壁纸");
        cosJsoupBeans.add(bean11);
        CosJsoupBean bean12 = new CosJsoupBean();
        // Indices 12 through 25 copy bean3 under a second label. They also switch DlivePiclistattr
        // from the template's "src" to "data-original"; the copies from index 26 onward keep
        // "src".
        bean12 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        // Same title as index 4. The pair is told apart only by label and addresses, so lookups
        // need title plus label.
        bean12.setMoiveJsoupBeanTitle("美女");
        bean12.setDurl("https://m.souutu.com/mbizhi/mmeinv/");
        bean12.setDlivePiclistattr("data-original");
        bean12.setUrl("https://m.souutu.com/mbizhi/mmeinv/");
        bean12.setLivePicBaseUrl("https://m.souutu.com");
        bean12.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean12);
        CosJsoupBean bean13 = new CosJsoupBean();
        bean13 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean13.setMoiveJsoupBeanTitle("欧美");
        bean13.setDurl("https://m.souutu.com/mbizhi/mshuaige/");
        bean13.setUrl("https://m.souutu.com/mbizhi/mshuaige/");
        bean13.setDlivePiclistattr("data-original");
        bean13.setLivePicBaseUrl("https://m.souutu.com");
        bean13.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean13);
        CosJsoupBean bean14 = new CosJsoupBean();
        bean14 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean14.setMoiveJsoupBeanTitle("明星");
        bean14.setDurl("https://m.souutu.com/mbizhi/mmingxing/");
        bean14.setUrl("https://m.souutu.com/mbizhi/mmingxing/");
        bean14.setDlivePiclistattr("data-original");
        bean14.setLivePicBaseUrl("https://m.souutu.com");
        bean14.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean14);
        CosJsoupBean bean15 = new CosJsoupBean();
        // Index 15, same overrides as index 12, including the "data-original" list-image
        // attribute.
        bean15 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean15.setMoiveJsoupBeanTitle("唯美");
        bean15.setDurl("https://m.souutu.com/mbizhi/mmote/");
        bean15.setUrl("https://m.souutu.com/mbizhi/mmote/");
        bean15.setDlivePiclistattr("data-original");
        bean15.setLivePicBaseUrl("https://m.souutu.com");
        bean15.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean15);
        CosJsoupBean bean16 = new CosJsoupBean();
        bean16 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean16.setMoiveJsoupBeanTitle("动漫");
        bean16.setDurl("https://m.souutu.com/mbizhi/mdongman/");
        bean16.setUrl("https://m.souutu.com/mbizhi/mdongman/");
        bean16.setDlivePiclistattr("data-original");
        bean16.setLivePicBaseUrl("https://m.souutu.com");
        bean16.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean16);
        CosJsoupBean bean17 = new CosJsoupBean();
        bean17 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean17.setMoiveJsoupBeanTitle("卡通");
        bean17.setDurl("https://m.souutu.com/mbizhi/mkatong/");
        bean17.setUrl("https://m.souutu.com/mbizhi/mkatong/");
        bean17.setDlivePiclistattr("data-original");
        bean17.setLivePicBaseUrl("https://m.souutu.com");
        bean17.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean17);
        CosJsoupBean bean18 = new CosJsoupBean();
        bean18 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean18.setMoiveJsoupBeanTitle("游戏");
        bean18.setDurl("https://m.souutu.com/mbizhi/myouxi/");
        bean18.setUrl("https://m.souutu.com/mbizhi/myouxi/");
        bean18.setDlivePiclistattr("data-original");
        bean18.setLivePicBaseUrl("https://m.souutu.com");
        bean18.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean18);
        CosJsoupBean bean19 = new CosJsoupBean();
        // Index 19, same overrides as index 12 with its own title and addresses.
        bean19 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean19.setMoiveJsoupBeanTitle("影视");
        bean19.setDurl("https://m.souutu.com/mbizhi/myingshi/");
        bean19.setUrl("https://m.souutu.com/mbizhi/myingshi/");
        bean19.setDlivePiclistattr("data-original");
        bean19.setLivePicBaseUrl("https://m.souutu.com");
        bean19.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean19);
        CosJsoupBean bean20 = new CosJsoupBean();
        bean20 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean20.setMoiveJsoupBeanTitle("非主流");
        bean20.setDurl("https://m.souutu.com/mbizhi/mfzl/");
        bean20.setUrl("https://m.souutu.com/mbizhi/mfzl/");
        bean20.setDlivePiclistattr("data-original");
        bean20.setLivePicBaseUrl("https://m.souutu.com");
        bean20.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean20);
        CosJsoupBean bean21 = new CosJsoupBean();
        bean21 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean21.setMoiveJsoupBeanTitle("创意");
        bean21.setDurl("https://m.souutu.com/mbizhi/mchuangyi/");
        bean21.setUrl("https://m.souutu.com/mbizhi/mchuangyi/");
        bean21.setDlivePiclistattr("data-original");
        bean21.setLivePicBaseUrl("https://m.souutu.com");
        bean21.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean21);
        CosJsoupBean bean22 = new CosJsoupBean();
        bean22 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean22.setMoiveJsoupBeanTitle("品牌");
        bean22.setDurl("https://m.souutu.com/mbizhi/mpinpai/");
        bean22.setUrl("https://m.souutu.com/mbizhi/mpinpai/");
        bean22.setDlivePiclistattr("data-original");
        bean22.setLivePicBaseUrl("https://m.souutu.com");
        bean22.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean22);
        CosJsoupBean bean23 = new CosJsoupBean();
        // Index 23. Its title matches index 9, and the label tells them apart.
        bean23 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean23.setMoiveJsoupBeanTitle("动物");
        bean23.setDurl("https://m.souutu.com/mbizhi/mdongwu/");
        bean23.setUrl("https://m.souutu.com/mbizhi/mdongwu/");
        bean23.setDlivePiclistattr("data-original");
        bean23.setLivePicBaseUrl("https://m.souutu.com");
        bean23.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean23);
        CosJsoupBean bean24 = new CosJsoupBean();
        bean24 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean24.setMoiveJsoupBeanTitle("植物");
        bean24.setDurl("https://m.souutu.com/mbizhi/mzhiwu/");
        bean24.setUrl("https://m.souutu.com/mbizhi/mzhiwu/");
        bean24.setDlivePiclistattr("data-original");
        bean24.setLivePicBaseUrl("https://m.souutu.com");
        bean24.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean24);
        CosJsoupBean bean25 = new CosJsoupBean();
        bean25 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        // Index 25, the last rule with the "data-original" list-image attribute among bean3's
        // copies. Its title matches the template at index 3, and the label again tells them apart.
        bean25.setMoiveJsoupBeanTitle("风景");
        bean25.setDurl("https://m.souutu.com/mbizhi/mfengjing/");
        bean25.setUrl("https://m.souutu.com/mbizhi/mfengjing/");
        bean25.setDlivePiclistattr("data-original");
        bean25.setLivePicBaseUrl("https://m.souutu.com");
        bean25.setFirstClassCategory("手机壁纸");
        cosJsoupBeans.add(bean25);
        CosJsoupBean bean26 = new CosJsoupBean();
        // Indices 26 through 36 copy bean3 under a third label. They keep the template's "src"
        // list-image attribute.
        bean26 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean26.setMoiveJsoupBeanTitle("女明星");
        bean26.setDurl("https://m.souutu.com/mingxing/mnmx/");
        bean26.setUrl("https://m.souutu.com/mingxing/mnmx/");
        bean26.setLivePicBaseUrl("https://m.souutu.com");
        bean26.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean26);
        CosJsoupBean bean27 = new CosJsoupBean();
        bean27 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean27.setMoiveJsoupBeanTitle("男明星");
        bean27.setDurl("https://m.souutu.com/mingxing/mxsg/");
        bean27.setUrl("https://m.souutu.com/mingxing/mxsg/");
        bean27.setLivePicBaseUrl("https://m.souutu.com");
        bean27.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean27);
        CosJsoupBean bean28 = new CosJsoupBean();
        bean28 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean28.setMoiveJsoupBeanTitle("剧照海报");
        bean28.setDurl("https://m.souutu.com/mingxing/jzhb/");
        bean28.setUrl("https://m.souutu.com/mingxing/jzhb/");
        bean28.setLivePicBaseUrl("https://m.souutu.com");
        bean28.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean28);
        CosJsoupBean bean29 = new CosJsoupBean();
        bean29 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean29.setMoiveJsoupBeanTitle("清新写真");
        bean29.setDurl("https://m.souutu.com/mnmm/mote/");
        bean29.setUrl("https://m.souutu.com/mnmm/mote/");
        bean29.setLivePicBaseUrl("https://m.souutu.com");
        bean29.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean29);
        CosJsoupBean bean30 = new CosJsoupBean();
        bean30 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean30.setMoiveJsoupBeanTitle("性感女神");
        bean30.setDurl("https://m.souutu.com/mnmm/xgmm/");
        bean30.setUrl("https://m.souutu.com/mnmm/xgmm/");
        bean30.setLivePicBaseUrl("https://m.souutu.com");
        bean30.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean30);
        CosJsoupBean bean31 = new CosJsoupBean();
        // Index 31, same overrides as index 26 with its own title and addresses.
        bean31 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean31.setMoiveJsoupBeanTitle("邻家女孩");
        bean31.setDurl("https://m.souutu.com/mnmm/qc/");
        bean31.setUrl("https://m.souutu.com/mnmm/qc/");
        bean31.setLivePicBaseUrl("https://m.souutu.com");
        bean31.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean31);
        CosJsoupBean bean32 = new CosJsoupBean();
        bean32 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean32.setMoiveJsoupBeanTitle("成熟妩媚");
        bean32.setDurl("https://m.souutu.com/mnmm/Mtsw/");
        bean32.setUrl("https://m.souutu.com/mnmm/Mtsw/");
        bean32.setLivePicBaseUrl("https://m.souutu.com");
        bean32.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean32);
        CosJsoupBean bean33 = new CosJsoupBean();
        bean33 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean33.setMoiveJsoupBeanTitle("韩国写真");
        bean33.setDurl("https://m.souutu.com/mnmm/hgmn/");
        bean33.setUrl("https://m.souutu.com/mnmm/hgmn/");
        bean33.setLivePicBaseUrl("https://m.souutu.com");
        bean33.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean33);
        CosJsoupBean bean34 = new CosJsoupBean();
        bean34 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean34.setMoiveJsoupBeanTitle("日本写真");
        bean34.setDurl("https://m.souutu.com/mnmm/rbmn/");
        bean34.setUrl("https://m.souutu.com/mnmm/rbmn/");
        bean34.setLivePicBaseUrl("https://m.souutu.com");
        bean34.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean34);
        CosJsoupBean bean35 = new CosJsoupBean();
        bean35 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean35.setMoiveJsoupBeanTitle("欧美写真");
        bean35.setDurl("https://m.souutu.com/mnmm/ommn/");
        bean35.setUrl("https://m.souutu.com/mnmm/ommn/");
        bean35.setLivePicBaseUrl("https://m.souutu.com");
        bean35.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean35);
        CosJsoupBean bean36 = new CosJsoupBean();
        bean36 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean36.setMoiveJsoupBeanTitle("青涩御姐");
        bean36.setDurl("https://m.souutu.com/mnmm/fzl/");
        bean36.setUrl("https://m.souutu.com/mnmm/fzl/");
        bean36.setLivePicBaseUrl("https://m.souutu.com");
        bean36.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean36);
        CosJsoupBean bean37 = new CosJsoupBean();
        // Index 37 is the only copy of bean3 with the "COS" label; the other "COS" rule is index
        // 47, a copy of bean46.
        bean37 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean37.setMoiveJsoupBeanTitle("萌妹COS");
        bean37.setDurl("https://m.souutu.com/mnmm/mmzt/");
        bean37.setUrl("https://m.souutu.com/mnmm/mmzt/");
        bean37.setLivePicBaseUrl("https://m.souutu.com");
        bean37.setFirstClassCategory("COS");
        cosJsoupBeans.add(bean37);
        CosJsoupBean bean38 = new CosJsoupBean();
        // Indices 38 through 45 copy bean3 under a fourth label.
        bean38 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean38.setMoiveJsoupBeanTitle("动漫美女");
        bean38.setDurl("https://m.souutu.com/dmkt/dmmm/");
        bean38.setUrl("https://m.souutu.com/dmkt/dmmm/");
        bean38.setLivePicBaseUrl("https://m.souutu.com");
        bean38.setFirstClassCategory("动漫");
        cosJsoupBeans.add(bean38);
        CosJsoupBean bean39 = new CosJsoupBean();
        bean39 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean39.setMoiveJsoupBeanTitle("可爱动漫");
        bean39.setDurl("https://m.souutu.com/dmkt/qbrw/");
        bean39.setUrl("https://m.souutu.com/dmkt/qbrw/");
        bean39.setLivePicBaseUrl("https://m.souutu.com");
        bean39.setFirstClassCategory("动漫");
        cosJsoupBeans.add(bean39);
        CosJsoupBean bean40 = new CosJsoupBean();
        bean40 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean40.setMoiveJsoupBeanTitle("动漫人物");
        bean40.setDurl("https://m.souutu.com/dmkt/dmrw/");
        bean40.setUrl("https://m.souutu.com/dmkt/dmrw/");
        bean40.setLivePicBaseUrl("https://m.souutu.com");
        bean40.setFirstClassCategory("动漫");
        cosJsoupBeans.add(bean40);
        CosJsoupBean bean41 = new CosJsoupBean();
        bean41 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean41.setMoiveJsoupBeanTitle("精致动漫");
        bean41.setDurl("https://m.souutu.com/dmkt/dmmt/");
        bean41.setUrl("https://m.souutu.com/dmkt/dmmt/");
        bean41.setLivePicBaseUrl("https://m.souutu.com");
        bean41.setFirstClassCategory("动漫");
        cosJsoupBeans.add(bean41);
        CosJsoupBean bean42 = new CosJsoupBean();
        bean42 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean42.setMoiveJsoupBeanTitle("动漫情侣");
        bean42.setDurl("https://m.souutu.com/dmkt/mt/");
        bean42.setUrl("https://m.souutu.com/dmkt/mt/");
        bean42.setLivePicBaseUrl("https://m.souutu.com");
        bean42.setFirstClassCategory("动漫");
        cosJsoupBeans.add(bean42);
        CosJsoupBean bean43 = new CosJsoupBean();
        // Index 43 is the only copy of bean3 that blanks LivePicZZ and LivePicZZEnd, setting both
        // to empty strings. All its other fields match its siblings.
        bean43 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean43.setMoiveJsoupBeanTitle("海贼王");
        bean43.setDurl("https://m.souutu.com/dmkt/hzw/");
        bean43.setUrl("https://m.souutu.com/dmkt/hzw/");
        bean43.setLivePicBaseUrl("https://m.souutu.com");
        bean43.setLivePicZZ("");
        bean43.setLivePicZZEnd("");
        bean43.setFirstClassCategory("动漫");
        cosJsoupBeans.add(bean43);
        CosJsoupBean bean44 = new CosJsoupBean();
        bean44 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean44.setMoiveJsoupBeanTitle("火影忍者");
        bean44.setDurl("https://m.souutu.com/dmkt/hyrz/");
        bean44.setUrl("https://m.souutu.com/dmkt/hyrz/");
        bean44.setLivePicBaseUrl("https://m.souutu.com");
        bean44.setFirstClassCategory("动漫");
        cosJsoupBeans.add(bean44);
        CosJsoupBean bean45 = new CosJsoupBean();
        // Index 45, the last copy of bean3; it keeps the template's regular expression pair.
        bean45 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean3), CosJsoupBean.class);
        bean45.setMoiveJsoupBeanTitle("漫画大全");
        bean45.setDurl("https://m.souutu.com/dmkt/mhdq/");
        bean45.setUrl("https://m.souutu.com/dmkt/mhdq/");
        bean45.setLivePicBaseUrl("https://m.souutu.com");
        bean45.setFirstClassCategory("动漫");
        cosJsoupBeans.add(bean45);
        // Third hand-filled template, at index 46. Indices 47 through 49 are copied from it. Like
        // the first template it sets NextNub and an empty LivePicBaseUrl, and it does not set the
        // LivePicNext fields. Both DlivePiclistattr and LiveRcImageattr use "data-original".
        CosJsoupBean bean46 = new CosJsoupBean();
        bean46.setMoiveJsoupBeanTitle("丝袜美腿");
        bean46.setDliveTitlelist("#main > article > div > h2");
        bean46.setDlivePiclist("#main > article > div > figure > span > a > img");
        bean46.setDliveAuthorlist("ul > li> div.text.clearfix > div.status > span:nth-child(1)");
        bean46.setDlivetimelist(" li> div.text.clearfix > div.status > span:nth-child(2)");
        bean46.setDlivehreflist("#main > article > div > figure > span > a");
        bean46.setDliveNextlist("#picture > nav > div > a.next.page-numbers");
        bean46.setDlivePiclistattr("data-original");
        bean46.setDliveBaseUrllist("https://www.mnfls.com/");
        bean46.setDurl("https://www.mnfls.com/category/siwa/");
        bean46.setLivehrefnextbaseUrl("");
        // Paging template for this site; each copy sets its own NextNub in the same form.
        bean46.setNextNub("https://www.mnfls.com/category/siwa/page/!@#$");
        bean46.setUrl("https://www.mnfls.com/category/siwa/");
        // A separate headers map. Copies rebuild an equal map through JSON rather than sharing
        // this object.
        Map<String,String> map6=new HashMap<>();
        map6.put("Referer","https://www.mnfls.com/category/xinggan/");
        bean46.setHeards(map6);
        bean46.setLivePic("p> img");
        bean46.setLivePicAttr("src");
        bean46.setLivePicBaseUrl("");
        bean46.setLiveAuthor("div.title > ul > li:nth-child(1)");
        bean46.setLiveRole("div.title > ul > li:nth-child(2)");
        bean46.setLivePhotography(" div.title > ul > li:nth-child(4)");
        bean46.setLivetime("div.title > div > span:nth-child(2)");
        bean46.setLiveTitle(" header > h1");
        bean46.setLiveRcImage("div > div > figure > span > a > img");
        bean46.setLiveRcImageattr("data-original");
        bean46.setLiveRcTitle("#related-img > div > div > div > a");
        bean46.setLiveRcUrl(" div > div > figure > span > a");
        bean46.setLiveRcUrlAttr("href");
        bean46.setLivewachNub("");
        bean46.setLiveBaseUrl("");
        bean46.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean46);

        CosJsoupBean bean47 = new CosJsoupBean();
        // Index 47, the second "COS" rule. It changes title, Durl, NextNub, Url and the label.
        bean47 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean46), CosJsoupBean.class);
        bean47.setMoiveJsoupBeanTitle("真人COS");
        bean47.setDurl("https://www.mnfls.com/category/cosplay/");
        bean47.setNextNub("https://www.mnfls.com/category/cosplay/page/!@#$");
        bean47.setUrl("https://www.mnfls.com/category/cosplay/");
        bean47.setFirstClassCategory("COS");
        cosJsoupBeans.add(bean47);

        CosJsoupBean bean48 = new CosJsoupBean();
        // Index 48 keeps bean46's label.
        bean48 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean46), CosJsoupBean.class);
        bean48.setMoiveJsoupBeanTitle("可爱清纯");
        bean48.setDurl("https://www.mnfls.com/category/qingchun/");
        bean48.setNextNub("https://www.mnfls.com/category/qingchun/page/!@#$");
        bean48.setUrl("https://www.mnfls.com/category/qingchun/");
        bean48.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean48);

        CosJsoupBean bean49 = new CosJsoupBean();
        // Index 49, the last copy of bean46.
        bean49 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean46), CosJsoupBean.class);
        bean49.setMoiveJsoupBeanTitle("养眼明星");
        bean49.setDurl("https://www.mnfls.com/category/mingxing/");
        bean49.setNextNub("https://www.mnfls.com/category/mingxing/page/!@#$");
        bean49.setUrl("https://www.mnfls.com/category/mingxing/");
        bean49.setFirstClassCategory("写真");
        cosJsoupBeans.add(bean49);
        // Fourth hand-filled template, at index 50. Indices 51 through 58 are copied from it. It
        // is the only template that sets WebView to true, so indices 50 to 58 are the only
        // built-in rules with that flag set, and all share one label.
        CosJsoupBean bean50 = new CosJsoupBean();
        bean50.setMoiveJsoupBeanTitle("艺术摄影");
        bean50.setDliveTitlelist("#recommendForm > div > div > a > div.title");
        bean50.setDlivePiclist("div > div > a > img");
        bean50.setDliveAuthorlist("ul > li> div.text.clearfix > div.status > span:nth-child(1)");
        bean50.setDlivetimelist(" li> div.text.clearfix > div.status > span:nth-child(2)");
        bean50.setDlivehreflist("#recommendForm > div > div > a");
        bean50.setDliveNextlist("body > div.container.mobile > div > ul > li:nth-child(2) > a");
        bean50.setDlivePiclistattr("src");
        bean50.setDliveBaseUrllist("http://www.cnu.cc");
        // The address contains non-ASCII characters in its path, and it is stored exactly as
        // written.
        bean50.setDurl("http://www.cnu.cc/discoveryPage/hot-人像");
        bean50.setLivePicBaseUrl("http://www.cnu.cc");
        bean50.setWebView(true);
        // Holds a single space, unlike the empty string the other templates use. Copies keep that
        // space.
        bean50.setLivehrefnextbaseUrl(" ");
        // This site's paging template uses a "?page=" query form rather than a "/page/" path
        // segment.
        bean50.setNextNub("http://www.cnu.cc/discoveryPage/hot-人像?page=!@#$");
        bean50.setUrl("http://www.cnu.cc/discoveryPage/hot-人像");
        // Headers for this template; copies carry an equal map.
        Map<String,String> map8=new HashMap<>();
        map8.put("Referer","http://www.cnu.cc/discoveryPage/hot-胶片");
        bean50.setHeards(map8);
        bean50.setLivePic("#work_body > div > img");
        bean50.setLivePicAttr("data-original");
        bean50.setLiveAuthor("div.title > ul > li:nth-child(1)");
        bean50.setLiveRole("div.title > ul > li:nth-child(2)");
        bean50.setLivePhotography(" div.title > ul > li:nth-child(4)");
        bean50.setLivetime("div.title > div > span:nth-child(2)");
        bean50.setLiveTitle("body > div > div > h2");
        bean50.setUrl("http://www.cnu.cc/works/417215");
        bean50.setLiveRcImage("#portal_block_1170_content > div > a > img");
        bean50.setLiveRcImageattr("src");
        bean50.setLiveRcTitle("#portal_block_1170_content > div > a > h2");
        bean50.setLiveRcUrl("#portal_block_1170_content > div > a");
        bean50.setLiveRcUrlAttr("href");
        bean50.setLivewachNub("");
        bean50.setLiveBaseUrl("");
        bean50.setFirstClassCategory("摄影");
        cosJsoupBeans.add(bean50);
        CosJsoupBean bean51 = new CosJsoupBean();
        // Index 51 keeps the template's address form and changes only title, addresses and paging
        // template.
        bean51 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean50), CosJsoupBean.class);
        bean51.setMoiveJsoupBeanTitle("自然");
        bean51.setDurl("http://www.cnu.cc/discoveryPage/hot-自然");
        bean51.setNextNub("http://www.cnu.cc/discoveryPage/hot-自然?page=!@#$");
        bean51.setUrl("http://www.cnu.cc/discoveryPage/hot-自然");
        bean51.setLivePicBaseUrl("http://www.cnu.cc");
        bean51.setFirstClassCategory("摄影");
        cosJsoupBeans.add(bean51);
        CosJsoupBean bean52 = new CosJsoupBean();
        // Indices 52 through 58 switch to a different path form on the same host. Each sets its
        // own Durl, NextNub and Url, and otherwise keeps bean50's selectors, headers and flags.
        bean52 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean50), CosJsoupBean.class);
        bean52.setMoiveJsoupBeanTitle("时尚大片");
        bean52.setWebView(true);
        bean52.setDurl("http://www.cnu.cc/inspirationPage/recent-220");
        bean52.setNextNub("http://www.cnu.cc/inspirationPage/recent-220?page=!@#$");
        bean52.setUrl("http://www.cnu.cc/inspirationPage/recent-220");
        bean52.setLivePicBaseUrl("http://www.cnu.cc");
        bean52.setFirstClassCategory("摄影");
        cosJsoupBeans.add(bean52);
        CosJsoupBean bean53 = new CosJsoupBean();
        bean53 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean50), CosJsoupBean.class);
        bean53.setMoiveJsoupBeanTitle("时尚摄影");
        bean53.setWebView(true);
        bean53.setDurl("http://www.cnu.cc/inspirationPage/recent-118");
        bean53.setNextNub("http://www.cnu.cc/inspirationPage/recent-118?page=!@#$");
        bean53.setUrl("http://www.cnu.cc/inspirationPage/recent-118");
        bean53.setLivePicBaseUrl("http://www.cnu.cc");
        bean53.setFirstClassCategory("摄影");
        cosJsoupBeans.add(bean53);

        CosJsoupBean bean54 = new CosJsoupBean();
        bean54 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean50), CosJsoupBean.class);
        bean54.setMoiveJsoupBeanTitle("人像");
        bean54.setWebView(true);
        bean54.setDurl("http://www.cnu.cc/inspirationPage/recent-111");
        bean54.setNextNub("http://www.cnu.cc/inspirationPage/recent-111?page=!@#$");
        bean54.setUrl("http://www.cnu.cc/inspirationPage/recent-111");
        bean54.setLivePicBaseUrl("http://www.cnu.cc");
        bean54.setFirstClassCategory("摄影");
        cosJsoupBeans.add(bean54);

        CosJsoupBean bean55 = new CosJsoupBean();
        bean55 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean50), CosJsoupBean.class);
        bean55.setMoiveJsoupBeanTitle("人文");
        bean55.setWebView(true);
        bean55.setDurl("http://www.cnu.cc/inspirationPage/recent-110");
        bean55.setNextNub("http://www.cnu.cc/inspirationPage/recent-110?page=!@#$");
        bean55.setUrl("http://www.cnu.cc/inspirationPage/recent-110");
        bean55.setLivePicBaseUrl("http://www.cnu.cc");
        bean55.setFirstClassCategory("摄影");
        cosJsoupBeans.add(bean55);
        CosJsoupBean bean56 = new CosJsoupBean();
        // Index 56, same overrides as index 52 with its own path.
        bean56 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean50), CosJsoupBean.class);
        bean56.setMoiveJsoupBeanTitle("风光");
        bean56.setWebView(true);
        bean56.setDurl("http://www.cnu.cc/inspirationPage/recent-226");
        bean56.setNextNub("http://www.cnu.cc/inspirationPage/recent-226?page=!@#$");
        bean56.setUrl("http://www.cnu.cc/inspirationPage/recent-226");
        bean56.setLivePicBaseUrl("http://www.cnu.cc");
        bean56.setFirstClassCategory("摄影");
        cosJsoupBeans.add(bean56);
        CosJsoupBean bean57 = new CosJsoupBean();
        bean57 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean50), CosJsoupBean.class);
        bean57.setMoiveJsoupBeanTitle("观念摄影");
        bean57.setWebView(true);
        bean57.setDurl("http://www.cnu.cc/inspirationPage/recent-243");
        bean57.setNextNub("http://www.cnu.cc/inspirationPage/recent-243?page=!@#$");
        bean57.setUrl("http://www.cnu.cc/inspirationPage/recent-243");
        bean57.setLivePicBaseUrl("http://www.cnu.cc");
        bean57.setFirstClassCategory("摄影");
        cosJsoupBeans.add(bean57);
        CosJsoupBean bean58 = new CosJsoupBean();
        // Index 58, the last rule added.
        bean58 = GsonUtil.GsonToBean(GsonUtil.GsonString(bean50), CosJsoupBean.class);
        bean58.setMoiveJsoupBeanTitle("生态");
        bean58.setWebView(true);
        bean58.setDurl("http://www.cnu.cc/inspirationPage/recent-242");
        bean58.setNextNub("http://www.cnu.cc/inspirationPage/recent-242?page=!@#$");
        bean58.setUrl("http://www.cnu.cc/inspirationPage/recent-242");
        bean58.setLivePicBaseUrl("http://www.cnu.cc");
        bean58.setFirstClassCategory("摄影");
        cosJsoupBeans.add(bean58);
        // Returns the shared static list itself, the same object main reads. It holds 59 rules,
        // with beanN at index N.
        return cosJsoupBeans;

    }

}
