/*
 * Shows each found firm's company name in a list row inflated from item_firm, reusing the rows the
 * ListView hands back.
 */
package com.apps.android.news.news.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.apps.android.news.news.R;
import com.apps.android.news.news.model.Company;

import java.util.List;

/**
 * The list of firms found by a search, each shown by its name.
 */
public class FirmListAdapter extends BaseAdapter {
    private final Context context;
    /**
     * The caller's list itself, not a copy; changes to it show after notifyDataSetChanged.
     */
    private final List<Company> firms;

    public FirmListAdapter(Context context, List<Company> firms) {
        this.context = context;
        this.firms = firms;
    }

    @Override
    public int getCount() {
        return firms.size();
    }

    @Override
    public Object getItem(int position) {
        return firms.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when no recycled row is given; attachToRoot is false because the list adds
        // the row itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_firm, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.firm_name)).setText(firms.get(position).getCompany_name());
        return convertView;
    }
}
