/*
 * Holds one picture source's rules with a getter and setter for each. Every string starts empty,
 * heards starts as an empty HashMap, the page type is 0, WebView is off and the delay is 0.
 * CosPlayJsoup.get reads the list-page rules. An empty selector there matches nothing, so a rule
 * left unset yields no rows or leaves a row field blank rather than failing.
 */
package com.alveria.mtb.resolution.bean;

import com.alveria.mtb.utils.GsonUtil;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A picture source's scraping rules: the list page (Durl) read by the Dlive*list selectors, its
 * next-page link (DliveNextlist, prefixed with LivehrefnextbaseUrl; NextNub is the page URL with
 * "!@#$" for the page number), and the detail page (Url) read by the Live* selectors, with the
 * later detail pages (LivePicNext, LivePicNextZZ, LivePicNexyType). Heards go with the picture
 * requests; WebView loads the detail page in a WebView, read DelayMillis after it has loaded.
 * Serializable, since it travels inside CosContext.
 */
public class CosJsoupBean implements Serializable {
    private String moiveJsoupBeanTitle = "";
    private String firstClassCategory = "";
    /**
     * Selector for the row titles, read as element text. Its match count must equal that of
     * dlivePiclist, or CosPlayJsoup.get returns no rows: for example, 20 titles and 19 pictures
     * give an empty list.
     */
    private String dliveTitlelist = "";
    /**
     * Selector for each row's picture element; the picture URL is read from the attribute named by
     * dlivePiclistattr.
     */
    private String dlivePiclist = "";
    private String dlivePiclistattr = "";
    /**
     * Optional selector. Row i gets the i-th match's text through setWatchNum only when there are
     * more than i matches, so with 20 rows and 15 matches the last 5 rows stay blank.
     */
    private String dliveAuthorlist = "";
    /**
     * Optional selector in the same way as dliveAuthorlist; its text becomes the row's datetime.
     */
    private String dlivetimelist = "";
    /**
     * Selector for the row links, read from their href attribute. The row count is the smaller of
     * the title count and this count, so 20 titles with 18 links give 18 rows.
     */
    private String dlivehreflist = "";
    /**
     * Only the last match's href is used, and every row of the page carries it. With no match, the
     * next link is an empty string.
     */
    private String dliveNextlist = "";
    /**
     * Put in front of picture and link values that do not contain "http". For example, base B and
     * href /p/5 give B/p/5. The two are joined as they are, so exactly one side should carry the
     * slash between them.
     */
    private String dliveBaseUrllist = "";
    /**
     * Fetched with a User-Agent of Android plus heards and a 5000 ms timeout; an IOException gives
     * an empty list.
     */
    private String durl = "";
    private String nextNub = "";
    /**
     * Put in front of the next link's href under the same "http" rule as dliveBaseUrllist.
     */
    private String livehrefnextbaseUrl = "";
    private String url = "";
    /**
     * Copied over the default User-Agent header, so an entry for User-Agent replaces it. For the
     * bean to serialize, the map must be Serializable; the default HashMap of strings is.
     */
    private Map<String, String> heards = new HashMap<>();
    private String livePic = "";
    private String livePicAttr = "";
    private String livePicBaseUrl = "";
    private String livePicZZ = "";
    private String livePicZZEnd = "";
    private String livePicNext = "";
    private String livePicNextZZ = "";
    /**
     * An int, so it is 0 until set, unlike the string rules, which start empty.
     */
    private int livePicNexyType;
    private String liveAuthor = "";
    private String liveRole = "";
    private String livePhotography = "";
    private String livetime = "";
    private String liveTitle = "";
    private String livewachNub = "";
    private String liveRcImage = "";
    private String liveRcImageattr = "";
    private String liveRcImageZZ = "";
    private String liveRcTitle = "";
    private String liveRcUrl = "";
    private String liveRcUrlAttr = "";
    private String liveBaseUrl = "";
    private boolean webView;
    /**
     * In milliseconds; 0 until set.
     */
    private long delayMillis;

    public String getMoiveJsoupBeanTitle() {
        return moiveJsoupBeanTitle;
    }

    public void setMoiveJsoupBeanTitle(String moiveJsoupBeanTitle) {
        this.moiveJsoupBeanTitle = moiveJsoupBeanTitle;
    }

    public String getFirstClassCategory() {
        return firstClassCategory;
    }

    public void setFirstClassCategory(String firstClassCategory) {
        this.firstClassCategory = firstClassCategory;
    }

    public String getDliveTitlelist() {
        return dliveTitlelist;
    }

    public void setDliveTitlelist(String dliveTitlelist) {
        this.dliveTitlelist = dliveTitlelist;
    }

    public String getDlivePiclist() {
        return dlivePiclist;
    }

    public void setDlivePiclist(String dlivePiclist) {
        this.dlivePiclist = dlivePiclist;
    }

    public String getDlivePiclistattr() {
        return dlivePiclistattr;
    }

    public void setDlivePiclistattr(String dlivePiclistattr) {
        this.dlivePiclistattr = dlivePiclistattr;
    }

    public String getDliveAuthorlist() {
        return dliveAuthorlist;
    }

    public void setDliveAuthorlist(String dliveAuthorlist) {
        this.dliveAuthorlist = dliveAuthorlist;
    }

    public String getDlivetimelist() {
        return dlivetimelist;
    }

    public void setDlivetimelist(String dlivetimelist) {
        this.dlivetimelist = dlivetimelist;
    }

    public String getDlivehreflist() {
        return dlivehreflist;
    }

    public void setDlivehreflist(String dlivehreflist) {
        this.dlivehreflist = dlivehreflist;
    }

    public String getDliveNextlist() {
        return dliveNextlist;
    }

    public void setDliveNextlist(String dliveNextlist) {
        this.dliveNextlist = dliveNextlist;
    }

    public String getDliveBaseUrllist() {
        return dliveBaseUrllist;
    }

    public void setDliveBaseUrllist(String dliveBaseUrllist) {
        this.dliveBaseUrllist = dliveBaseUrllist;
    }

    public String getDurl() {
        return durl;
    }

    public void setDurl(String durl) {
        this.durl = durl;
    }

    public String getNextNub() {
        return nextNub;
    }

    public void setNextNub(String nextNub) {
        this.nextNub = nextNub;
    }

    public String getLivehrefnextbaseUrl() {
        return livehrefnextbaseUrl;
    }

    public void setLivehrefnextbaseUrl(String livehrefnextbaseUrl) {
        this.livehrefnextbaseUrl = livehrefnextbaseUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the map itself, so a caller's changes alter this bean's headers.
     */
    public Map<String, String> getHeards() {
        return heards;
    }

    /**
     * Keeps the given map, not a copy. Null is accepted, and CosPlayJsoup.get then sends only the
     * default User-Agent.
     */
    public void setHeards(Map<String, String> heards) {
        this.heards = heards;
    }

    public String getLivePic() {
        return livePic;
    }

    public void setLivePic(String livePic) {
        this.livePic = livePic;
    }

    public String getLivePicAttr() {
        return livePicAttr;
    }

    public void setLivePicAttr(String livePicAttr) {
        this.livePicAttr = livePicAttr;
    }

    public String getLivePicBaseUrl() {
        return livePicBaseUrl;
    }

    public void setLivePicBaseUrl(String livePicBaseUrl) {
        this.livePicBaseUrl = livePicBaseUrl;
    }

    public String getLivePicZZ() {
        return livePicZZ;
    }

    public void setLivePicZZ(String livePicZZ) {
        this.livePicZZ = livePicZZ;
    }

    public String getLivePicZZEnd() {
        return livePicZZEnd;
    }

    public void setLivePicZZEnd(String livePicZZEnd) {
        this.livePicZZEnd = livePicZZEnd;
    }

    public String getLivePicNext() {
        return livePicNext;
    }

    public void setLivePicNext(String livePicNext) {
        this.livePicNext = livePicNext;
    }

    public String getLivePicNextZZ() {
        return livePicNextZZ;
    }

    public void setLivePicNextZZ(String livePicNextZZ) {
        this.livePicNextZZ = livePicNextZZ;
    }

    public int getLivePicNexyType() {
        return livePicNexyType;
    }

    public void setLivePicNexyType(int livePicNexyType) {
        this.livePicNexyType = livePicNexyType;
    }

    public String getLiveAuthor() {
        return liveAuthor;
    }

    public void setLiveAuthor(String liveAuthor) {
        this.liveAuthor = liveAuthor;
    }

    public String getLiveRole() {
        return liveRole;
    }

    public void setLiveRole(String liveRole) {
        this.liveRole = liveRole;
    }

    public String getLivePhotography() {
        return livePhotography;
    }

    public void setLivePhotography(String livePhotography) {
        this.livePhotography = livePhotography;
    }

    public String getLivetime() {
        return livetime;
    }

    public void setLivetime(String livetime) {
        this.livetime = livetime;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLivewachNub() {
        return livewachNub;
    }

    public void setLivewachNub(String livewachNub) {
        this.livewachNub = livewachNub;
    }

    public String getLiveRcImage() {
        return liveRcImage;
    }

    public void setLiveRcImage(String liveRcImage) {
        this.liveRcImage = liveRcImage;
    }

    public String getLiveRcImageattr() {
        return liveRcImageattr;
    }

    public void setLiveRcImageattr(String liveRcImageattr) {
        this.liveRcImageattr = liveRcImageattr;
    }

    public String getLiveRcImageZZ() {
        return liveRcImageZZ;
    }

    public void setLiveRcImageZZ(String liveRcImageZZ) {
        this.liveRcImageZZ = liveRcImageZZ;
    }

    public String getLiveRcTitle() {
        return liveRcTitle;
    }

    public void setLiveRcTitle(String liveRcTitle) {
        this.liveRcTitle = liveRcTitle;
    }

    public String getLiveRcUrl() {
        return liveRcUrl;
    }

    public void setLiveRcUrl(String liveRcUrl) {
        this.liveRcUrl = liveRcUrl;
    }

    public String getLiveRcUrlAttr() {
        return liveRcUrlAttr;
    }

    public void setLiveRcUrlAttr(String liveRcUrlAttr) {
        this.liveRcUrlAttr = liveRcUrlAttr;
    }

    public String getLiveBaseUrl() {
        return liveBaseUrl;
    }

    public void setLiveBaseUrl(String liveBaseUrl) {
        this.liveBaseUrl = liveBaseUrl;
    }

    public boolean isWebView() {
        return webView;
    }

    public void setWebView(boolean webView) {
        this.webView = webView;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public String toString() {
        return GsonUtil.GsonString(this);
    }
}
