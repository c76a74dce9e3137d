/*
 * Holds one stored application's id and company name, as read by ApplyManager; it is Serializable,
 * so it can travel in an Intent extra.
 */
package com.apps.android.news.news.model;

import java.io.Serializable;

/**
 * The customer's company application, as stored locally by the application part of the app.
 */
public class Apply implements Serializable {
    private String id;
    /**
     * Named like its table column, company_name.
     */
    private String company_name;

    public Apply(String id, String company_name) {
        this.id = id;
        this.company_name = company_name;
    }

    public String getId() {
        return id;
    }

    public String getCompany_name() {
        return company_name;
    }
}
