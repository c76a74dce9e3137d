/*
 * Creates the three tables of the app's database news.db, at schema version 1.
 */
package com.apps.android.news.news.db.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's local store: the logged-in customer, the company application and the chosen labels.
 */
public class NewsOpenHelper extends SQLiteOpenHelper {

    public NewsOpenHelper(Context context) {
        super(context, "news.db", null, 1);
    }

    /**
     * Runs only when the database file does not exist yet.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE customer (id TEXT, account TEXT, customer_name TEXT, head TEXT)");
        db.execSQL("CREATE TABLE apply (id TEXT, company_name TEXT)");
        // Only lable has a key; customer and apply accept any number of rows, and their readers
        // take only the first.
        db.execSQL("CREATE TABLE lable (id TEXT PRIMARY KEY, name TEXT, canCancel TEXT)");
    }

    /**
     * With version 1 and this empty body, a changed table reaches existing installs only if the
     * version is raised and this method alters the table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
