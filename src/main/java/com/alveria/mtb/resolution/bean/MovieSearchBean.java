package com.alveria.mtb.resolution.bean;

import com.alveria.mtb.utils.GsonUtil;

/**
 * A video source's search: the search URL with "!@#" for the keyword, the base URL that names
 * the source of a row, and the MoiveJsoupBean whose rules read the result page.
 */
public class MovieSearchBean {
    private String searchUrl = "";
    private String baseUrl = "";
    private MoiveJsoupBean moiveJsoupBean;

    public String getSearchUrl() {
        return searchUrl;
    }

    public void setSearchUrl(String searchUrl) {
        this.searchUrl = searchUrl;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public MoiveJsoupBean getMoiveJsoupBean() {
        return moiveJsoupBean;
    }

    public void setMoiveJsoupBean(MoiveJsoupBean moiveJsoupBean) {
        this.moiveJsoupBean = moiveJsoupBean;
    }

    @Override
    public String toString() {
        return GsonUtil.GsonString(this);
    }
}
