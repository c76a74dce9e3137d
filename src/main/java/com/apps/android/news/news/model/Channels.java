/*
 * Holds one channel as Gson parses it from a back-end reply, with its second level nested as more
 * Channels.
 */
package com.apps.android.news.news.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A channel from the back end (industry, topic, province or city). canCancel "1" marks a fixed
 * channel; subChannels holds the second level (an industry's sub-industries, a province's cities).
 */
public class Channels implements Serializable {
    private String id;
    private String name;
    /**
     * Has no setter: it comes only from the reply and is copied into the label store by
     * LableManager.addLabel.
     */
    private String canCancel;
    /**
     * Starts empty, so a reply without subChannels leaves an empty second level rather than null
     * for CityAdapter to show.
     */
    private List<Channels> subChannels = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCanCancel() {
        return canCancel;
    }

    public List<Channels> getSubChannels() {
        return subChannels;
    }

    @Override
    public String toString() {
        // Includes the whole second level, recursing through each sub-channel's toString.
        return "Channels{id='" + id + "', name='" + name + "', canCancel='" + canCancel + "', subChannels=" + subChannels + '}';
    }
}
