/*
 * Holds one video source's scraping rules as plain fields that Gson fills from the remote config
 * and that toString writes back as JSON. No field carries a @SerializedName, so each field's name
 * is its JSON key, and renaming a field changes the format the config must use. The class has a
 * no-argument constructor, so Gson starts from the field initialisers. Keys missing from the JSON
 * therefore leave the strings empty, livehrefAttr as "href", webView false and delayMillis 0.
 * Being Serializable lets the bean travel in an Intent or a Bundle.
 */
package com.alveria.mtb.resolution.bean;

import com.alveria.mtb.utils.GsonUtil;
import java.io.Serializable;

/**
 * A video source's scraping rules for its list page (Url): title, picture (attribute and base
 * URL), author, time, link (attribute, "href" unless set; base URL) and the next-page link.
 * WebView loads the page in a WebView, read DelayMillis after it has loaded.
 */
public class MoiveJsoupBean implements Serializable {
    /**
     * Every String rule starts as "" rather than null, so a getter only returns null after a
     * setter or the JSON has set that field to null.
     */
    private String moiveJsoupBeanTitle = "";
    private String firstClassCategory = "";
    private String url = "";
    private String liveTitle = "";
    private String liveTitleAttr = "";
    private String livePic = "";
    private String livePicAttr = "";
    private String livePicBaseUrl = "";
    private String liveAuthor = "";
    private String livetime = "";
    private String livehref = "";
    /**
     * This is the one rule with a non-empty default: links are read from the href attribute unless
     * a source names another attribute.
     */
    private String livehrefAttr = "href";
    private String livehrefnext = "";
    private String liveBaseUrl = "";
    private boolean webView;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public void setLiveTitle(String liveTitle) {
        this.liveTitle = liveTitle;
    }

    public String getLiveTitleAttr() {
        return liveTitleAttr;
    }

    public void setLiveTitleAttr(String liveTitleAttr) {
        this.liveTitleAttr = liveTitleAttr;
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

    public String getLiveAuthor() {
        return liveAuthor;
    }

    public void setLiveAuthor(String liveAuthor) {
        this.liveAuthor = liveAuthor;
    }

    public String getLivetime() {
        return livetime;
    }

    public void setLivetime(String livetime) {
        this.livetime = livetime;
    }

    public String getLivehref() {
        return livehref;
    }

    public void setLivehref(String livehref) {
        this.livehref = livehref;
    }

    public String getLivehrefAttr() {
        return livehrefAttr;
    }

    public void setLivehrefAttr(String livehrefAttr) {
        this.livehrefAttr = livehrefAttr;
    }

    public String getLivehrefnext() {
        return livehrefnext;
    }

    public void setLivehrefnext(String livehrefnext) {
        this.livehrefnext = livehrefnext;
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

    /**
     * Gives the bean as JSON through GsonUtil, whose Gson leaves characters such as "&" and "="
     * unescaped, so URLs in the rules print as written.
     */
    @Override
    public String toString() {
        return GsonUtil.GsonString(this);
    }
}
