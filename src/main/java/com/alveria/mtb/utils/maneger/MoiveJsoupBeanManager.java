/*
 * Keeps one shared list of MoiveJsoupBean entries, each pairing a page URL with CSS selector
 * strings. It fills that list from JSON, stores the JSON in SPUtils, and tells one listener when
 * it changes. setJson parses a JSON array into the list, writes the same text under the
 * "MoiveJsoupBean" key, then runs the Call listener. getMoiveJsoupBeans returns the list, rereads
 * that key only while the list is empty, and empties the list whenever the stored VIDEOSWITCH
 * value is "1". The list is static and handed out as the live object, while the listener and the
 * selected bean belong to the instance from getInstance. test builds 38 beans in code and main
 * prints them as JSON text.
 */
package com.alveria.mtb.utils.maneger;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.alveria.mtb.resolution.bean.MoiveJsoupBean;
import com.alveria.mtb.utils.GsonUtil;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers normally go through getInstance, but the constructor is public, so other instances can
 * exist. Each instance has its own listener and selected bean, and all of them share the one
 * static list.
 */
public class MoiveJsoupBeanManager {

    public MoiveJsoupBeanManager() {

    }

    /**
     * Written only inside the locked block of getInstance. Being volatile, a fully built instance
     * becomes visible to threads that read this field outside the lock.
     */
    public static volatile MoiveJsoupBeanManager singleton = null;

    /**
     * One-method listener that setJson fires after the list and storage are updated. It gets no
     * arguments, so a listener reads the new data back through getMoiveJsoupBeans.
     */
    public interface Call {
        void call();
    }

    /**
     * Double-checked lazy creation. The unlocked check skips locking once the instance exists, and
     * the second check inside the lock stops two threads that both saw null from each building
     * one.
     */
    public static MoiveJsoupBeanManager getInstance() {
        if (singleton == null) {
            synchronized (MoiveJsoupBeanManager.class) {
                if (singleton == null) {
                    singleton = new MoiveJsoupBeanManager();
                }
            }
        }
        return singleton;
    }

    /**
     * Static, so shared by every instance and by main and test. getMoiveJsoupBeans and setJson
     * change this object in place with clear and addAll rather than replacing it.
     */
    public static List<MoiveJsoupBean> moiveJsoupBeans = new ArrayList<>();
    /**
     * The one bean the caller has picked. It is held in memory only, never written to SPUtils, and
     * is null until setMoiveJsoupBean runs.
     */
    public MoiveJsoupBean moiveJsoupBean;
    /**
     * Single listener slot: a later setCall replaces the earlier listener, and null is accepted
     * because call() checks for it.
     */
    public MoiveJsoupBeanManager.Call mCall;

    /**
     * Swaps the static reference to the caller's list, so later clear and addAll calls act on that
     * list object. Nothing is saved to SPUtils here, and a null argument would make the next size
     * or clear call throw.
     */
    public void setMoiveJsoupBeans(List<MoiveJsoupBean> moiveJsoupBeans) {
        MoiveJsoupBeanManager.moiveJsoupBeans = moiveJsoupBeans;
    }

    /**
     * Runs the listener on the calling thread, so the listener runs on whichever thread called
     * setJson.
     */
    private void call() {
        if (mCall != null) {
            mCall.call();
        }
    }


    /**
     * Replaces any earlier listener; only one is kept at a time.
     */
    public void setCall(MoiveJsoupBeanManager.Call call) {
        mCall = call;
    }

    /**
     * Log tag used by getMoiveJsoupBeans when it logs the cached JSON.
     */
    public String TAG ="MoiveJsoupBeanManager";
    /**
     * Returns the live static list, not a copy. Later clears or refills show through any reference
     * a caller kept from an earlier call.
     */
    public List<MoiveJsoupBean> getMoiveJsoupBeans() {

        String videoSwitch = SPUtils.getInstance().getString("VIDEOSWITCH");
        // A stored "1" acts as an off switch: the shared list is emptied in place and the cache is
        // not read. Even a list that setJson filled earlier comes back empty, and any other stored
        // text falls through to the normal path.
        if (videoSwitch.equals("1")) {
            moiveJsoupBeans.clear();
            return moiveJsoupBeans;
        }

        // The stored JSON is read only while the list is empty. Once the list holds entries, say
        // 38 after one setJson, later calls return them without touching SPUtils, so JSON written
        // to that key by other code is picked up only after the list has been emptied.
        if (moiveJsoupBeans.size() <= 0) {
            //从缓存中获取数据
            String json = SPUtils.getInstance().getString("MoiveJsoupBean", "");
            // Logs the whole cached JSON at error level on every reload from storage.
            Log.e(TAG, "getMoiveJsoupBeans: "+json );

            // Parsing happens only when StringUtils.isEmpty returns false for the stored text. Otherwise
            // the list is returned as it stands, still empty.
            if (!StringUtils.isEmpty(json)) {
                moiveJsoupBeans.clear();
                // Parsed entries are appended in their JSON order. If jsonToList throws, the
                // exception leaves this method and the list stays empty.
                moiveJsoupBeans.addAll(GsonUtil.jsonToList(json, MoiveJsoupBean.class));
            }
        }
        return moiveJsoupBeans;
    }

    public MoiveJsoupBean getMoiveJsoupBean() {
        return moiveJsoupBean;
    }

    /**
     * Replaces the selection without any check and does not touch the list, so the bean need not
     * be one of its entries.
     */
    public void setMoiveJsoupBean(MoiveJsoupBean moiveJsoupBean) {
        this.moiveJsoupBean = moiveJsoupBean;
    }

    /**
     * Order matters. The list is refilled first, then the same text goes to SPUtils under the key
     * getMoiveJsoupBeans reads back, and the listener runs last so it sees the new contents. A
     * listener that calls getMoiveJsoupBeans still gets an empty list while the VIDEOSWITCH value
     * is "1".
     */
    public void setJson(String json) {
        // Clears first so the parsed entries replace the old ones instead of adding to them. If
        // parsing then throws, the list is left empty and neither the store nor the listener runs.
        moiveJsoupBeans.clear();
        moiveJsoupBeans.addAll(GsonUtil.jsonToList(json, MoiveJsoupBean.class));
        // Stores the raw string the caller passed, not a re-serialized form of the list, so the
        // cache holds exactly that text for getMoiveJsoupBeans to parse later.
        SPUtils.getInstance().put("MoiveJsoupBean", json);
        call();
    }

    /**
     * Prints the list filled by test, one bean per line. The first line opens with "[", middle
     * lines end with ",", and the last ends with "]". With test's 38 beans the lines join into one
     * JSON array, the shape setJson and getMoiveJsoupBeans parse with jsonToList. test adds
     * straight to the static list, so neither SPUtils nor Log is reached on this path.
     */
    public static void main(String[] args) {
        MoiveJsoupBeanManager.getInstance().test();
        for (int i = 0; i < moiveJsoupBeans.size(); i++) {
            // continue skips the last-element check for index 0, so the first line always gets the
            // "[" prefix and a trailing comma.
            if (i == 0) {
                System.out.println("[" + GsonUtil.GsonString(moiveJsoupBeans.get(i)) + ",");
                continue;
            }

            // size - 1 is the last index: with 38 beans only i == 37 closes the array with "]".
            if ((moiveJsoupBeans.size() - 1) == i) {
                System.out.println(GsonUtil.GsonString(moiveJsoupBeans.get(i)) + "]");
            } else {
                System.out.println(GsonUtil.GsonString(moiveJsoupBeans.get(i)) + ",");
            }
        }

    }

    //自己测试的
    public void test() {
        // Appends rather than replaces: each run adds 38 beans to whatever the shared list already
        // holds, so calling it twice gives 76. Each bean sets a title and URL plus selector
        // strings for an item's title, picture, author, time and link and for the next-page link.
        // How they are applied is up to the code that reads the bean.
        MoiveJsoupBean MoiveJsoupBean1 = new MoiveJsoupBean();
        MoiveJsoupBean1.setMoiveJsoupBeanTitle("主播");
        MoiveJsoupBean1.setUrl("http://www.qimizb.com/list/1.html");
        MoiveJsoupBean1.setLiveTitle(" ul > li > a > div.mes > em");
        MoiveJsoupBean1.setLivePic("#newv > ul > li> a > div.column_img > img");
        MoiveJsoupBean1.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBean1.setLivetime("  ul > li> a > div.column_img > div > span.c_time");
        MoiveJsoupBean1.setLivehref("#newv > ul > li > a:nth-child(1)");
        MoiveJsoupBean1.setLivehrefnext("body > div.lf_box.mt.cf > div.pag.pt_1 > a");
        MoiveJsoupBean1.setLivePicAttr("lz-src");
        MoiveJsoupBean1.setLivePicBaseUrl("https://");
        MoiveJsoupBean1.setFirstClassCategory("综合");
        moiveJsoupBeans.add(MoiveJsoupBean1);
        MoiveJsoupBean MoiveJsoupBean2 = new MoiveJsoupBean();
        MoiveJsoupBean2.setMoiveJsoupBeanTitle("短视频");
        MoiveJsoupBean2.setUrl("http://www.qimizb.com/weipai/1.html");
        MoiveJsoupBean2.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBean2.setLivePic("#newv > ul > li> a > div.column_img > img");
        MoiveJsoupBean2.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBean2.setLivetime("  ul > li> a > div.column_img > div > span.c_time");
        MoiveJsoupBean2.setLivehref("#newv > ul > li > a:nth-child(1)");
        MoiveJsoupBean2.setLivehrefnext("body > div.lf_box.mt.cf > div.pag.pt_1 > a");
        MoiveJsoupBean2.setLivePicAttr("lz-src");
        MoiveJsoupBean2.setLivePicBaseUrl("https://");
        MoiveJsoupBean2.setFirstClassCategory("综合");
        moiveJsoupBeans.add(MoiveJsoupBean2);
        MoiveJsoupBean MoiveJsoupBean3 = new MoiveJsoupBean();
        MoiveJsoupBean3.setMoiveJsoupBeanTitle("女团");
        MoiveJsoupBean3.setUrl("http://www.qimizb.com/nvtuan/1.html");
        MoiveJsoupBean3.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBean3.setLivePic("#newv > ul > li> a > div.column_img > img");
        MoiveJsoupBean3.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBean3.setLivetime("  ul > li> a > div.column_img > div > span.c_time");
        MoiveJsoupBean3.setLivehref("#newv > ul > li > a:nth-child(1)");
        // Bean 3 sets no Livehrefnext, so that field keeps whatever default MoiveJsoupBean gives
        // it. Beans x2, x6, x8 and x9 leave it unset the same way.
        MoiveJsoupBean3.setLivePicAttr("lz-src");
        MoiveJsoupBean3.setLivePicBaseUrl("https://");
        MoiveJsoupBean3.setFirstClassCategory("综合");
        moiveJsoupBeans.add(MoiveJsoupBean3);
        MoiveJsoupBean MoiveJsoupBean4 = new MoiveJsoupBean();
        MoiveJsoupBean4.setMoiveJsoupBeanTitle("车模");
        MoiveJsoupBean4.setUrl("http://www.qimizb.com/chemo/1.html");
        MoiveJsoupBean4.setLiveTitle(" ul > li > a > div.mes > em");
        MoiveJsoupBean4.setLivePic("#newv > ul > li> a > div.column_img > img");
        MoiveJsoupBean4.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBean4.setLivetime("  ul > li> a > div.column_img > div > span.c_time");
        MoiveJsoupBean4.setLivehref("#newv > ul > li > a:nth-child(1)");
        MoiveJsoupBean4.setLivehrefnext("body > div.lf_box.mt.cf > div.pag.pt_1 > a");
        MoiveJsoupBean4.setLivePicAttr("lz-src");
        MoiveJsoupBean4.setLivePicBaseUrl("https://");
        MoiveJsoupBean4.setFirstClassCategory("综合");
        moiveJsoupBeans.add(MoiveJsoupBean4);


        // From here the per-item pages use "#vlist > ul > li > a" for the link, and picture
        // selectors without the #newv prefix that the first four beans use.
        MoiveJsoupBean MoiveJsoupBean5 = new MoiveJsoupBean();
        MoiveJsoupBean5.setMoiveJsoupBeanTitle("苏优");
        MoiveJsoupBean5.setUrl("http://www.qimizb.com/mm/1531/v/1.html");
        MoiveJsoupBean5.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBean5.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBean5.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBean5.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBean5.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBean5.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBean5.setLivePicAttr("lz-src");
        MoiveJsoupBean5.setLivePicBaseUrl("https://");
        MoiveJsoupBean5.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBean5);
        MoiveJsoupBean MoiveJsoupBean6 = new MoiveJsoupBean();
        MoiveJsoupBean6.setMoiveJsoupBeanTitle("尹素婉");
        MoiveJsoupBean6.setUrl("http://www.qimizb.com/mm/1/v/1.html");
        MoiveJsoupBean6.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBean6.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBean6.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBean6.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBean6.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBean6.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBean6.setLivePicAttr("lz-src");
        MoiveJsoupBean6.setLivePicBaseUrl("https://");
        MoiveJsoupBean6.setFirstClassCategory("韩国女主播");
        moiveJsoupBeans.add(MoiveJsoupBean6);
        MoiveJsoupBean MoiveJsoupBean7 = new MoiveJsoupBean();
        MoiveJsoupBean7.setMoiveJsoupBeanTitle("阿英");
        MoiveJsoupBean7.setUrl("http://www.qimizb.com/mm/5/1.html");
        MoiveJsoupBean7.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBean7.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBean7.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBean7.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBean7.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBean7.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBean7.setLivePicAttr("lz-src");
        MoiveJsoupBean7.setLivePicBaseUrl("https://");
        MoiveJsoupBean7.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBean7);
        MoiveJsoupBean MoiveJsoupBean8 = new MoiveJsoupBean();
        MoiveJsoupBean8.setMoiveJsoupBeanTitle("徐雅");
        MoiveJsoupBean8.setUrl("http://www.qimizb.com/mm/1391/v/1.html");
        MoiveJsoupBean8.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBean8.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBean8.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBean8.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBean8.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBean8.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBean8.setLivePicAttr("lz-src");
        MoiveJsoupBean8.setLivePicBaseUrl("https://");
        MoiveJsoupBean8.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBean8);

        MoiveJsoupBean MoiveJsoupBeanx = new MoiveJsoupBean();
        MoiveJsoupBeanx.setMoiveJsoupBeanTitle("韩智娜");
        MoiveJsoupBeanx.setUrl("http://www.qimizb.com/mm/1425/v/1.html");
        MoiveJsoupBeanx.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBeanx.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBeanx.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBeanx.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBeanx.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBeanx.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBeanx.setLivePicAttr("lz-src");
        MoiveJsoupBeanx.setLivePicBaseUrl("https://");
        MoiveJsoupBeanx.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBeanx);
        MoiveJsoupBean MoiveJsoupBeanx1 = new MoiveJsoupBean();
        MoiveJsoupBeanx1.setMoiveJsoupBeanTitle("冬天");
        MoiveJsoupBeanx1.setUrl("http://www.qimizb.com/mm/1417/v/1.html");
        MoiveJsoupBeanx1.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBeanx1.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBeanx1.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBeanx1.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBeanx1.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBeanx1.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBeanx1.setLivePicAttr("lz-src");
        MoiveJsoupBeanx1.setLivePicBaseUrl("https://");
        MoiveJsoupBeanx1.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBeanx1);
        MoiveJsoupBean MoiveJsoupBeanx2 = new MoiveJsoupBean();
        MoiveJsoupBeanx2.setMoiveJsoupBeanTitle("兰");
        MoiveJsoupBeanx2.setUrl("http://www.qimizb.com/mm/1543/v/1.html");
        MoiveJsoupBeanx2.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBeanx2.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBeanx2.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBeanx2.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBeanx2.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBeanx2.setLivePicAttr("lz-src");
        MoiveJsoupBeanx2.setLivePicBaseUrl("https://");
        MoiveJsoupBeanx2.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBeanx2);
        MoiveJsoupBean MoiveJsoupBeanx3 = new MoiveJsoupBean();
        MoiveJsoupBeanx3.setMoiveJsoupBeanTitle("韩璐");
        MoiveJsoupBeanx3.setUrl("http://www.qimizb.com/mm/1524/v/1.html");
        MoiveJsoupBeanx3.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBeanx3.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBeanx3.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBeanx3.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBeanx3.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBeanx3.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBeanx3.setLivePicAttr("lz-src");
        MoiveJsoupBeanx3.setLivePicBaseUrl("https://");
        MoiveJsoupBeanx3.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBeanx3);
        MoiveJsoupBean MoiveJsoupBeanx4 = new MoiveJsoupBean();
        MoiveJsoupBeanx4.setMoiveJsoupBeanTitle("申娜恩");
        MoiveJsoupBeanx4.setUrl("http://www.qimizb.com/mm/1427/v/1.html");
        MoiveJsoupBeanx4.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBeanx4.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBeanx4.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBeanx4.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBeanx4.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBeanx4.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBeanx4.setLivePicAttr("lz-src");
        MoiveJsoupBeanx4.setLivePicBaseUrl("https://");
        MoiveJsoupBeanx4.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBeanx4);
        MoiveJsoupBean MoiveJsoupBeanx5 = new MoiveJsoupBean();
        MoiveJsoupBeanx5.setMoiveJsoupBeanTitle("韩晶");
        MoiveJsoupBeanx5.setUrl("http://www.qimizb.com/mm/1545/v/1.html");
        MoiveJsoupBeanx5.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBeanx5.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBeanx5.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBeanx5.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBeanx5.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBeanx5.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBeanx5.setLivePicAttr("lz-src");
        MoiveJsoupBeanx5.setLivePicBaseUrl("https://");
        MoiveJsoupBeanx5.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBeanx5);
        MoiveJsoupBean MoiveJsoupBeanx6 = new MoiveJsoupBean();
        MoiveJsoupBeanx6.setMoiveJsoupBeanTitle("韩豆妮");
        MoiveJsoupBeanx6.setUrl("http://www.qimizb.com/mm/1367/v/1.html");
        MoiveJsoupBeanx6.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBeanx6.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBeanx6.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBeanx6.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBeanx6.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBeanx6.setLivePicAttr("lz-src");
        MoiveJsoupBeanx6.setLivePicBaseUrl("https://");
        MoiveJsoupBeanx6.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBeanx6);
        MoiveJsoupBean MoiveJsoupBeanx7 = new MoiveJsoupBean();
        MoiveJsoupBeanx7.setMoiveJsoupBeanTitle("黛莱");
        MoiveJsoupBeanx7.setUrl("http://www.qimizb.com/mm/1454/v/1.html");
        MoiveJsoupBeanx7.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBeanx7.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBeanx7.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBeanx7.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBeanx7.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBeanx7.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBeanx7.setLivePicAttr("lz-src");
        MoiveJsoupBeanx7.setLivePicBaseUrl("https://");
        MoiveJsoupBeanx7.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBeanx7);
        MoiveJsoupBean MoiveJsoupBeanx8 = new MoiveJsoupBean();
        MoiveJsoupBeanx8.setMoiveJsoupBeanTitle("李智雅");
        MoiveJsoupBeanx8.setUrl("http://www.qimizb.com/mm/1526/v/1.html");
        MoiveJsoupBeanx8.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBeanx8.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBeanx8.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBeanx8.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBeanx8.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBeanx8.setLivePicAttr("lz-src");
        MoiveJsoupBeanx8.setLivePicBaseUrl("https://");
        MoiveJsoupBeanx8.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBeanx8);
        // x9 is the template for every bean after bean 9 except the last. Each copy is rebuilt
        // from x9's JSON, so it starts with x9's selectors, picture attribute, base URL and
        // missing next-page selector, then overrides title, URL, category and sometimes
        // Livehrefnext.
        MoiveJsoupBean MoiveJsoupBeanx9 = new MoiveJsoupBean();
        MoiveJsoupBeanx9.setMoiveJsoupBeanTitle("孔三控");
        MoiveJsoupBeanx9.setUrl("http://www.qimizb.com/mm/1542/v/1.html");
        MoiveJsoupBeanx9.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBeanx9.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBeanx9.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBeanx9.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBeanx9.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBeanx9.setLivePicAttr("lz-src");
        MoiveJsoupBeanx9.setLivePicBaseUrl("https://");
        MoiveJsoupBeanx9.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBeanx9);
        MoiveJsoupBean MoiveJsoupBean9 = new MoiveJsoupBean();
        MoiveJsoupBean9.setMoiveJsoupBeanTitle("莉爷");
        MoiveJsoupBean9.setUrl("http://www.qimizb.com/mm/47/v/1.html");
        MoiveJsoupBean9.setLiveTitle("ul > li > a > div.mes > em");
        MoiveJsoupBean9.setLivePic("ul > li > a > div.column_img > img");
        MoiveJsoupBean9.setLiveAuthor("ul > li > a > div.column_img > div > span.v_time");
        MoiveJsoupBean9.setLivetime("ul > li > a > div.column_img > div > span.c_time");
        MoiveJsoupBean9.setLivehref("#vlist > ul > li > a");
        MoiveJsoupBean9.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBean9.setLivePicAttr("lz-src");
        MoiveJsoupBean9.setLivePicBaseUrl("https://");
        MoiveJsoupBean9.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBean9);

        MoiveJsoupBean MoiveJsoupBean10 = new MoiveJsoupBean();
        // The object made by new on the line above is replaced at once by the copy, so only the
        // copy is added. Bean 10 sets no Livehrefnext and so has none, like x9; beans 11, 14 and
        // 24 are the same.
        MoiveJsoupBean10 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean10.setMoiveJsoupBeanTitle("朴奎利");
        MoiveJsoupBean10.setUrl("http://www.qimizb.com/mm/1457/v/1.html");
        MoiveJsoupBean10.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBean10);

        MoiveJsoupBean MoiveJsoupBean11 = new MoiveJsoupBean();
        MoiveJsoupBean11 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean11.setMoiveJsoupBeanTitle("韩叶拉");
        MoiveJsoupBean11.setUrl("http://www.qimizb.com/mm/1564/v/1.html");
        MoiveJsoupBean11.setFirstClassCategory("最新女主播");
        moiveJsoupBeans.add(MoiveJsoupBean11);

        MoiveJsoupBean MoiveJsoupBean12 = new MoiveJsoupBean();
        MoiveJsoupBean12 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean12.setMoiveJsoupBeanTitle("Minana");
        MoiveJsoupBean12.setUrl("http://www.qimizb.com/mm/55/v/1.html");
        moiveJsoupBeans.add(MoiveJsoupBean12);
        // The bean was added on the line above, before these two setters run. The list holds that
        // same object, so the entry still ends up with this next-page selector and category.
        MoiveJsoupBean12.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBean12.setFirstClassCategory("国内主播");

        MoiveJsoupBean MoiveJsoupBean13 = new MoiveJsoupBean();
        MoiveJsoupBean13 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean13.setMoiveJsoupBeanTitle("许允美");
        MoiveJsoupBean13.setUrl("http://www.qimizb.com/mm/4/v/1.html");
        MoiveJsoupBean13.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBean13.setFirstClassCategory("韩国女主播");
        moiveJsoupBeans.add(MoiveJsoupBean13);

        MoiveJsoupBean MoiveJsoupBean14 = new MoiveJsoupBean();
        MoiveJsoupBean14 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean14.setMoiveJsoupBeanTitle("李秀彬");
        MoiveJsoupBean14.setUrl("http://www.qimizb.com/mm/3/v/1.html");
        MoiveJsoupBean14.setFirstClassCategory("韩国女主播");
        moiveJsoupBeans.add(MoiveJsoupBean14);

        MoiveJsoupBean MoiveJsoupBean15 = new MoiveJsoupBean();
        MoiveJsoupBean15 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean15.setMoiveJsoupBeanTitle("崔瑟琪");
        MoiveJsoupBean15.setUrl("http://www.qimizb.com/mm/6/v/1.html");
        MoiveJsoupBean15.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBean15.setFirstClassCategory("韩国女主播");
        moiveJsoupBeans.add(MoiveJsoupBean15);

        MoiveJsoupBean MoiveJsoupBean16 = new MoiveJsoupBean();
        MoiveJsoupBean16 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean16.setMoiveJsoupBeanTitle("赵世熙");
        MoiveJsoupBean16.setUrl("http://www.qimizb.com/mm/7/v/1.html");
        MoiveJsoupBean16.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBean16.setFirstClassCategory("韩国女主播");
        moiveJsoupBeans.add(MoiveJsoupBean16);

        MoiveJsoupBean MoiveJsoupBean17 = new MoiveJsoupBean();
        MoiveJsoupBean17 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean17.setMoiveJsoupBeanTitle("韩敏英");
        MoiveJsoupBean17.setUrl("http://www.qimizb.com/mm/28/v/1.html");
        MoiveJsoupBean17.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBean17.setFirstClassCategory("韩国女主播");
        moiveJsoupBeans.add(MoiveJsoupBean17);

        MoiveJsoupBean MoiveJsoupBean18 = new MoiveJsoupBean();
        MoiveJsoupBean18 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean18.setMoiveJsoupBeanTitle("虎牙");
        MoiveJsoupBean18.setUrl("http://www.qimizb.com/search.php?q=%E8%99%8E%E7%89%99&type=3&website=");
        // Search-result beans 18, 19, 22, 23, 25 and xxx1 use a next-page selector one div level
        // shallower than the per-item pages, which use "body > div > div > div.pag.pt_1 > a".
        MoiveJsoupBean18.setLivehrefnext("body > div > div.pag.pt_1 > a");
        MoiveJsoupBean18.setFirstClassCategory("国内主播");
        moiveJsoupBeans.add(MoiveJsoupBean18);

        MoiveJsoupBean MoiveJsoupBean19 = new MoiveJsoupBean();
        MoiveJsoupBean19 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean19.setMoiveJsoupBeanTitle("斗鱼");
        MoiveJsoupBean19.setUrl("http://www.qimizb.com/search.php?q=%E6%96%97%E9%B1%BC&type=3&website=");
        MoiveJsoupBean19.setLivehrefnext("body > div > div.pag.pt_1 > a");
        MoiveJsoupBean19.setFirstClassCategory("国内主播");
        moiveJsoupBeans.add(MoiveJsoupBean19);

        MoiveJsoupBean MoiveJsoupBean20 = new MoiveJsoupBean();
        MoiveJsoupBean20 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean20.setMoiveJsoupBeanTitle("皮丘");
        MoiveJsoupBean20.setUrl("http://www.qimizb.com/mm/1439/v/1.html");
        MoiveJsoupBean20.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBean20.setFirstClassCategory("韩国女主播");
        moiveJsoupBeans.add(MoiveJsoupBean20);

        MoiveJsoupBean MoiveJsoupBean21 = new MoiveJsoupBean();
        MoiveJsoupBean21 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean21.setMoiveJsoupBeanTitle("花井");
        MoiveJsoupBean21.setUrl("http://www.qimizb.com/mm/1379/v/1.html");
        MoiveJsoupBean21.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBean21.setFirstClassCategory("韩国女主播");
        moiveJsoupBeans.add(MoiveJsoupBean21);

        MoiveJsoupBean MoiveJsoupBeann = new MoiveJsoupBean();
        MoiveJsoupBeann = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBeann.setMoiveJsoupBeanTitle("宋姝儿");
        MoiveJsoupBeann.setUrl("http://www.qimizb.com/mm/1555/v/1.html");
        MoiveJsoupBeann.setLivehrefnext("body > div > div > div.pag.pt_1 > a");
        MoiveJsoupBeann.setFirstClassCategory("韩国女主播");
        moiveJsoupBeans.add(MoiveJsoupBeann);


        MoiveJsoupBean MoiveJsoupBean22 = new MoiveJsoupBean();
        MoiveJsoupBean22 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean22.setMoiveJsoupBeanTitle("话社");
        MoiveJsoupBean22.setUrl("http://www.qimizb.com/search.php?q=%E8%AF%9D%E7%A4%BE&type=3&website=");
        MoiveJsoupBean22.setLivehrefnext("body > div > div.pag.pt_1 > a");
        MoiveJsoupBean22.setFirstClassCategory("国内主播");
        moiveJsoupBeans.add(MoiveJsoupBean22);
        //热舞
        MoiveJsoupBean MoiveJsoupBean23 = new MoiveJsoupBean();
        MoiveJsoupBean23 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean23.setMoiveJsoupBeanTitle("热舞");
        MoiveJsoupBean23.setUrl("http://www.qimizb.com/search.php?q=%E7%83%AD%E8%88%9E&type=3&website=");
        MoiveJsoupBean23.setLivehrefnext("body > div > div.pag.pt_1 > a");
        MoiveJsoupBean23.setFirstClassCategory("跳跳舞");
        moiveJsoupBeans.add(MoiveJsoupBean23);
        //舞蹈精选
        MoiveJsoupBean MoiveJsoupBean24 = new MoiveJsoupBean();
        MoiveJsoupBean24 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean24.setMoiveJsoupBeanTitle("舞蹈精选");
        MoiveJsoupBean24.setUrl("http://www.qimizb.com/search.php?q=%E8%88%9E%E8%B9%88&type=3&website=");
        // Bean 24 sets no next-page selector and keeps the unset value copied from x9.
        MoiveJsoupBean24.setFirstClassCategory("跳跳舞");
        moiveJsoupBeans.add(MoiveJsoupBean24);
        //BJ热舞
        MoiveJsoupBean MoiveJsoupBean25 = new MoiveJsoupBean();
        MoiveJsoupBean25 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBean25.setMoiveJsoupBeanTitle("BJ热舞");
        MoiveJsoupBean25.setUrl("http://www.qimizb.com/search.php?q=BJ&type=3&website=");
        MoiveJsoupBean25.setLivehrefnext("body > div > div.pag.pt_1 > a");
        MoiveJsoupBean25.setFirstClassCategory("跳跳舞");
        moiveJsoupBeans.add(MoiveJsoupBean25);
        //饭拍
        MoiveJsoupBean MoiveJsoupBeanxxx1 = new MoiveJsoupBean();
        MoiveJsoupBeanxxx1 = GsonUtil.GsonToBean(GsonUtil.GsonString(MoiveJsoupBeanx9), MoiveJsoupBean.class);
        MoiveJsoupBeanxxx1.setMoiveJsoupBeanTitle("饭拍");
        MoiveJsoupBeanxxx1.setUrl("http://www.qimizb.com/search.php?q=%E8%88%9E%E8%B9%88&type=3&website=");
        MoiveJsoupBeanxxx1.setLivehrefnext("body > div > div.pag.pt_1 > a");
        MoiveJsoupBeanxxx1.setFirstClassCategory("综合");
        moiveJsoupBeans.add(MoiveJsoupBeanxxx1);


        // The last bean is built from scratch, not copied from x9. It has its own selectors, "src"
        // as its picture attribute and no next-page selector.
        MoiveJsoupBean MoiveJsoupBean26 = new MoiveJsoupBean();
        MoiveJsoupBean26.setMoiveJsoupBeanTitle("好看");
        MoiveJsoupBean26.setUrl("https://haokan.baidu.com/videoui/page/search?query=韩国女主播");
        MoiveJsoupBean26.setLiveTitle("div > a > div.list-body > strong");
        MoiveJsoupBean26.setLivePic("div > a > div.list-header > div > img");
        MoiveJsoupBean26.setLiveAuthor("div > a > div.list-header > div > span");
        MoiveJsoupBean26.setLivetime("div > a > div.list-body > p > span:nth-child(1)");
        MoiveJsoupBean26.setLivehref("main > section > main > div > div > a");
        MoiveJsoupBean26.setLivePicAttr("src");
        MoiveJsoupBean26.setLivePicBaseUrl("https://");
        MoiveJsoupBean26.setFirstClassCategory("跳跳舞");
        // Only this bean sets a 1000 millisecond delay and WebView to true. Every other bean,
        // copies of x9 included, keeps the MoiveJsoupBean defaults for both.
        MoiveJsoupBean26.setDelayMillis(1000L);
        MoiveJsoupBean26.setWebView(true);
        moiveJsoupBeans.add(MoiveJsoupBean26);
    }

}
