/*
 * Collects the fields of an item to publish; publishNews turns it into request parameters with
 * Gson.
 */
package com.apps.android.news.news.model;

import java.io.Serializable;

/**
 * A news or supply item to publish. Its field names are the names sent to the back end.
 */
public class News implements Serializable {
    /**
     * Each field name is sent as a parameter name exactly as written, so renaming a field changes
     * what the back end receives. A field left null is not sent, because Gson skips nulls by
     * default.
     */
    private String companyId;
    private String userId;
    private String author;
    private String title;
    private String priceType;
    private String price;
    private String businessType;
    private String from_source;
    private String stock;

    /**
     * Setters only: values are written here and read back only through Gson's reflection.
     */
    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setFrom_source(String from_source) {
        this.from_source = from_source;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }
}
