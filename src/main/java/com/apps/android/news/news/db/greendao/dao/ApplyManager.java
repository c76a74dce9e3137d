/*
 * Reads the single stored company application from the app's SQLite database, through the open
 * helper held by the application object.
 */
package com.apps.android.news.news.db.greendao.dao;

import android.content.Context;
import android.database.Cursor;

import com.apps.android.news.news.model.Apply;
import com.apps.android.news.news.ui.app.NewsApp;

/**
 * Reads the customer's company application from the local store.
 */
public class ApplyManager {
    private final NewsOpenHelper helper;

    private ApplyManager(Context context) {
        helper = ((NewsApp) context.getApplicationContext()).getOpenHelper();
    }

    /**
     * Each call makes a new manager, but all of them share the one helper from NewsApp. The
     * context's application must therefore be a NewsApp, or the cast throws.
     */
    public static ApplyManager getInstance(Context context) {
        return new ApplyManager(context);
    }

    /**
     * The stored application, or null when there is none.
     */
    public Apply getApply() {
        // Only the first row is read. The columns come back in the order selected, id then
        // company_name, which the constructor takes by index.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id, company_name FROM apply LIMIT 1", null);
        try {
            return cursor.moveToFirst() ? new Apply(cursor.getString(0), cursor.getString(1)) : null;
        } finally {
            cursor.close();
        }
    }
}
