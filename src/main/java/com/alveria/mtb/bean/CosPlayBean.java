/*
 * One scraped list row with string fields that all default to empty, so a row missing a value
 * shows blank text instead of failing. toString renders it as JSON through GsonUtil.
 */
package com.alveria.mtb.bean;

import com.alveria.mtb.utils.GsonUtil;

/**
 * One scraped row: title, picture, author or views (WatchNum), time, link, the page's next-page
 * link, and the base URL of the search source it came from (SearchImageJsoup).
 */
public class CosPlayBean {
    /**
     * Spelled titile, and read through getTitile by the list adapters.
     */
    private String titile = "";
    private String imageUrl = "";
    private String watchNum = "";
    private String datetime = "";
    private String url = "";
    /**
     * Next-page link of the page this row came from. CosImageListFragment reads it from the last
     * row to load more, and an empty value ends loading.
     */
    private String next = "";
    /**
     * Base URL of the search source that produced the row.
     */
    private String searchImageJsoup = "";

    public String getTitile() {
        return titile;
    }

    public void setTitile(String titile) {
        this.titile = titile;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(String watchNum) {
        this.watchNum = watchNum;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getSearchImageJsoup() {
        return searchImageJsoup;
    }

    public void setSearchImageJsoup(String searchImageJsoup) {
        this.searchImageJsoup = searchImageJsoup;
    }

    @Override
    public String toString() {
        // Serializes all seven fields through GsonUtil.GsonString.
        return GsonUtil.GsonString(this);
    }
}
