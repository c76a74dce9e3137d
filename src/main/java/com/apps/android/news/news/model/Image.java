/*
 * Pairs a picture's location with its description.
 */
package com.apps.android.news.news.model;

import java.io.Serializable;

/**
 * One picture of a news item: its path or URL and its description.
 */
public class Image implements Serializable {
    /**
     * publishNews reads this as a local file path; null or empty means no file content is sent.
     */
    private String imgUrl;
    private String desc;

    public Image(String imgUrl, String desc) {
        this.imgUrl = imgUrl;
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDesc() {
        return desc;
    }
}
