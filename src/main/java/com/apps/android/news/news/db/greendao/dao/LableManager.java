/*
 * Keeps the channels the user has chosen in the lable table: it adds, removes, lists and checks
 * them by id. The adapters call isLabel on each bind and each tap, so every list reads the
 * selection straight from this table rather than holding it.
 */
package com.apps.android.news.news.db.greendao.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.apps.android.news.news.model.Channels;
import com.apps.android.news.news.model.Lable;
import com.apps.android.news.news.ui.app.NewsApp;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's chosen labels in the local store, in the order they were chosen.
 */
public class LableManager {
    private final NewsOpenHelper helper;

    private LableManager(Context context) {
        helper = ((NewsApp) context.getApplicationContext()).getOpenHelper();
    }

    public static LableManager getInstance(Context context) {
        return new LableManager(context);
    }

    public List<Lable> getUserLables() {
        List<Lable> lables = new ArrayList<>();
        // rowid grows with each insert, so ordering by it gives the order of choosing. Re-adding
        // an existing id keeps its old place, because addLabel ignores the conflict.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id, name, canCancel FROM lable ORDER BY rowid", null);
        while (cursor.moveToNext()) {
            lables.add(new Lable(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return lables;
    }

    public boolean isLabel(String id) {
        // The id is bound as an argument rather than joined into the SQL. found is true only when
        // at least one row matches.
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT 1 FROM lable WHERE id = ?", new String[]{id});
        boolean found = cursor.moveToFirst();
        cursor.close();
        return found;
    }

    /**
     * Stores the channel as a label; a channel already stored is kept as it is.
     */
    public void addLabel(Channels channels) {
        ContentValues values = new ContentValues();
        values.put("id", channels.getId());
        values.put("name", channels.getName());
        values.put("canCancel", channels.getCanCancel());
        // The primary key on id makes a second add of the same channel do nothing: the first
        // stored name and canCancel stay.
        helper.getWritableDatabase().insertWithOnConflict("lable", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void cancelLabel(Channels channels) {
        // Deleting an id that is not stored removes nothing and raises nothing.
        helper.getWritableDatabase().delete("lable", "id = ?", new String[]{channels.getId()});
    }
}
