/*
 * Holds one picture source's search rules as strings that start empty, each with a getter and
 * setter, plus the CosJsoupBean used to open a result. That CosJsoupBean has no default: it stays
 * null until set, so a caller must check it before reading its rules. The string rules can be read
 * at any time without a null check, since none starts as null unless a setter is given null.
 */
package com.alveria.mtb.resolution.bean;

import com.alveria.mtb.utils.GsonUtil;

/**
 * A picture source's search rules: the search URL with "!@#" for the keyword, the result
 * selectors, and the CosJsoupBean that opens a result. BaseUrl also names the source of a row.
 */
public class CosSearchBean {
    private String searchUrl = "";
    private String searchTitle = "";
    private String searchPic = "";
    private String searchPicAttr = "";
    private String baseSearchPicUrl = "";
    private String searchtime = "";
    private String searchhref = "";
    private String baseUrl = "";
    private CosJsoupBean cosJsoupBean;

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public String getSearchTitle() {
        return searchTitle;
    }

    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }

    public String getSearchPic() {
        return searchPic;
    }

    public void setSearchPic(String searchPic) {
        this.searchPic = searchPic;
    }

    public String getSearchPicAttr() {
        return searchPicAttr;
    }

    public void setSearchPicAttr(String searchPicAttr) {
        this.searchPicAttr = searchPicAttr;
    }

    public String getBaseSearchPicUrl() {
        return baseSearchPicUrl;
    }

    public void setBaseSearchPicUrl(String baseSearchPicUrl) {
        this.baseSearchPicUrl = baseSearchPicUrl;
    }

    public String getSearchtime() {
        return searchtime;
    }

    public void setSearchtime(String searchtime) {
        this.searchtime = searchtime;
    }

    public String getSearchhref() {
        return searchhref;
    }

    public void setSearchhref(String searchhref) {
        this.searchhref = searchhref;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public CosJsoupBean getCosJsoupBean() {
        return cosJsoupBean;
    }

    /**
     * Keeps the reference rather than a copy, so later changes to the given CosJsoupBean show
     * through this bean; null is accepted.
     */
    public void setCosJsoupBean(CosJsoupBean cosJsoupBean) {
        this.cosJsoupBean = cosJsoupBean;
    }

    @Override
    public String toString() {
        return GsonUtil.GsonString(this);
    }
}
