/*
 * Reads the stored logged-in customer from the app's SQLite database, through the open helper held
 * by the application object.
 */
package com.apps.android.news.news.db.greendao.dao;

import android.content.Context;
import android.database.Cursor;

import com.apps.android.news.news.model.Customer;
import com.apps.android.news.news.ui.app.NewsApp;

/**
 * Reads the logged-in customer from the local store.
 */
public class CustomerManager {
    private final NewsOpenHelper helper;

    private CustomerManager(Context context) {
        helper = ((NewsApp) context.getApplicationContext()).getOpenHelper();
    }

    /**
     * Each call makes a new manager, but all of them share NewsApp's one helper. The context's
     * application must be a NewsApp, or the cast throws.
     */
    public static CustomerManager getInstance(Context context) {
        return new CustomerManager(context);
    }

    /**
     * The stored customer, or null when nobody is logged in.
     */
    public Customer getCustomer() {
        // Only the first row is read, and an empty table gives null. The indexes 0 to 3 follow the
        // selected order id, account, customer_name, head.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id, account, customer_name, head FROM customer LIMIT 1", null);
        try {
            return cursor.moveToFirst() ? new Customer(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)) : null;
        } finally {
            cursor.close();
        }
    }
}
