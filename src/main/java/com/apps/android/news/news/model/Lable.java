/*
 * Holds one row of the lable table, built by LableManager.getUserLables from the columns id, name,
 * canCancel in that order.
 */
package com.apps.android.news.news.model;

import java.io.Serializable;

/**
 * A channel the user has chosen, as kept in the local label store.
 */
public class Lable implements Serializable {
    private String id;
    private String name;
    /**
     * The text copied from Channels.getCanCancel when the label was added.
     */
    private String canCancel;

    public Lable(String id, String name, String canCancel) {
        this.id = id;
        this.name = name;
        this.canCancel = canCancel;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCanCancel() {
        return canCancel;
    }
}
