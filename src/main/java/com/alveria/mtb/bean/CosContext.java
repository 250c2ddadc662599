/*
 * Serializable holder of one parsed detail page. Every list and string field starts empty rather
 * than null, so getters return non-null values unless a setter was given null. toString renders
 * the whole object as JSON through GsonUtil, for logging or passing along.
 */
package com.alveria.mtb.bean;

import com.alveria.mtb.resolution.bean.CosJsoupBean;
import com.alveria.mtb.utils.GsonUtil;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A parsed detail page: its pictures, the related items (picture, title, link), title, time,
 * count, author and photographer, and the CosJsoupBean it was read with.
 */
public class CosContext implements Serializable {
    /**
     * Picture urls of the page itself.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * rcImages, rcTitles and rcUrls hold the related items' pictures, titles and links. The
     * setters replace each list whole.
     */
    private List<String> rcImages = new ArrayList<>();
    private List<String> rcTitles = new ArrayList<>();
    private List<String> rcUrls = new ArrayList<>();
    private String title = "";
    private String uploadData = "";
    private String wachNub = "";
    private String author = "";
    private String photography = "";
    /**
     * The only field that starts as null. Java serialization of this object also needs the
     * CosJsoupBean set here to be Serializable.
     */
    private CosJsoupBean cosJsoupBean;

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public List<String> getRcImages() {
        return rcImages;
    }

    public void setRcImages(List<String> rcImages) {
        this.rcImages = rcImages;
    }

    public List<String> getRcTitles() {
        return rcTitles;
    }

    public void setRcTitles(List<String> rcTitles) {
        this.rcTitles = rcTitles;
    }

    public List<String> getRcUrls() {
        return rcUrls;
    }

    public void setRcUrls(List<String> rcUrls) {
        this.rcUrls = rcUrls;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUploadData() {
        return uploadData;
    }

    public void setUploadData(String uploadData) {
        this.uploadData = uploadData;
    }

    public String getWachNub() {
        return wachNub;
    }

    public void setWachNub(String wachNub) {
        this.wachNub = wachNub;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPhotography() {
        return photography;
    }

    public void setPhotography(String photography) {
        this.photography = photography;
    }

    public CosJsoupBean getCosJsoupBean() {
        return cosJsoupBean;
    }

    public void setCosJsoupBean(CosJsoupBean cosJsoupBean) {
        this.cosJsoupBean = cosJsoupBean;
    }

    @Override
    public String toString() {
        // Serializes every field, including cosJsoupBean, through GsonUtil.GsonString.
        return GsonUtil.GsonString(this);
    }
}
