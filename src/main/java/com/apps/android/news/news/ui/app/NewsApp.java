/*
 * Sets up the app once per process, before any activity runs. It opens one local database helper
 * and initialises DSFAServiceManager with the application context, and screens reach the helper
 * through this object. The customer is read from CustomerManager on every call rather than kept
 * here.
 */
package com.apps.android.news.news.ui.app;

import android.app.Application;

import com.apps.android.news.news.api.service.DSFAServiceManager;
import com.apps.android.news.news.db.greendao.dao.CustomerManager;
import com.apps.android.news.news.db.greendao.dao.NewsOpenHelper;
import com.apps.android.news.news.model.Attestation;
import com.apps.android.news.news.model.Customer;

/**
 * The application: holds the local store and points the back end calls at their address.
 */
public class NewsApp extends Application {
    private NewsOpenHelper openHelper;
    /**
     * Set by the login part of the app, which is not here.
     */
    private Attestation attestation;

    @Override
    public void onCreate() {
        super.onCreate();
        // A single helper for the whole process. The tests close it through getOpenHelper after
        // each run.
        openHelper = new NewsOpenHelper(this);
        DSFAServiceManager.init(this);
    }

    public NewsOpenHelper getOpenHelper() {
        return openHelper;
    }

    public Customer getCustomer() {
        return CustomerManager.getInstance(this).getCustomer();
    }

    public Attestation getAttestation() {
        return attestation;
    }
}
