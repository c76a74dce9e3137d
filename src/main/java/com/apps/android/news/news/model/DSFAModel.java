/*
 * Receives any back-end reply. Gson fills the fields whose names match the reply's keys and leaves
 * the others at their defaults.
 */
package com.apps.android.news.news.model;

import java.util.List;

/**
 * A reply of the back end, parsed from its JSON. Each call fills only the fields it answers with.
 */
public class DSFAModel {
    /**
     * A reply without these keys leaves them false.
     */
    private boolean state;
    private boolean applyState;
    /**
     * A list missing from a reply stays null, so each caller reads only the getters its own call
     * fills, as LocationActivity does with getHotCity and getProvince.
     */
    private List<Channels> hotIndustry;
    private List<Channels> industry;
    private List<Channels> netChannels;
    private List<Channels> hotCity;
    private List<Channels> province;
    private List<Image> images;
    private List<Company> firms;

    public boolean getState() {
        return state;
    }

    public boolean getApplyState() {
        return applyState;
    }

    public List<Channels> getHotIndustry() {
        return hotIndustry;
    }

    public List<Channels> getIndustry() {
        return industry;
    }

    public List<Channels> getNetChannels() {
        return netChannels;
    }

    public List<Channels> getHotCity() {
        return hotCity;
    }

    public List<Channels> getProvince() {
        return province;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<Company> getFirms() {
        return firms;
    }
}
