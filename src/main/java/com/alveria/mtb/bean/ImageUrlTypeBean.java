package com.alveria.mtb.bean;

import com.alveria.mtb.resolution.bean.MoiveJsoupBean;

/**
 * A video source under its title, for the category tabs.
 */
public class ImageUrlTypeBean {
    private String title;
    private MoiveJsoupBean moiveJsoupBean;

    public ImageUrlTypeBean(String title, MoiveJsoupBean moiveJsoupBean) {
        this.title = title;
        this.moiveJsoupBean = moiveJsoupBean;
    }

    public MoiveJsoupBean getMoiveJsoupBean() {
        return moiveJsoupBean;
    }
}
