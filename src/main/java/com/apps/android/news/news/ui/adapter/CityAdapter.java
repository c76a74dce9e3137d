/*
 * Lists first-level channels, each with its second level in a four-column grid below it. Taps go
 * to two listeners: FirstCity for rows, and SecondCity, handed to each row's MoreCityAdapter, for
 * grid items. Whether an item is chosen is never held here; each bind and each tap asks
 * LableManager, so the marks follow the store.
 */
package com.apps.android.news.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.apps.android.news.news.R;
import com.apps.android.news.news.db.greendao.dao.LableManager;
import com.apps.android.news.news.model.Channels;

import java.util.List;

/**
 * The list's first level (provinces, industries, topics), each row with its second level below
 * it. A tap on a row's name adds it when it is not a stored label and removes it when it is.
 */
public class CityAdapter extends BaseAdapter {

    /**
     * Called on a tap with the row's channel: addCity when it is not a stored label, removeCity
     * when it is.
     */
    public interface FirstCity {
        void addCity(Channels city);

        void removeCity(Channels city);
    }

    private final Context context;
    private final List<Channels> cities;
    private FirstCity firstCity;
    private MoreCityAdapter.SecondCity secondCity;

    public CityAdapter(Context context, List<Channels> cities) {
        this.context = context;
        this.cities = cities;
    }

    /**
     * Call this before the list is shown. secondCity is handed to each row's grid at bind time,
     * and firstCity is used on a tap without a null check.
     */
    public void setFirstCity(FirstCity firstCity, MoreCityAdapter.SecondCity secondCity) {
        this.firstCity = firstCity;
        this.secondCity = secondCity;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row keeps its views, but everything below is set again for the new channel.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_city, parent, false);
        }
        final Channels city = cities.get(position);
        TextView name = convertView.findViewById(R.id.channel_name);
        name.setText(city.getName());
        name.setSelected(LableManager.getInstance(context).isLabel(city.getId()));
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is made from the store at the time of the tap, not from the view's
                // mark.
                if (LableManager.getInstance(context).isLabel(city.getId())) {
                    firstCity.removeCity(city);
                } else {
                    firstCity.addCity(city);
                }
                // The mark is read back after the listener runs, so it shows what the listener
                // stored. For example, if addCity stores id 12 the row is marked, and if it stores
                // nothing the row stays unmarked.
                v.setSelected(LableManager.getInstance(context).isLabel(city.getId()));
            }
        });
        RecyclerView more = convertView.findViewById(R.id.city_more);
        more.setLayoutManager(new GridLayoutManager(context, 4));
        // A new grid adapter is made on every bind, so a recycled row shows this channel's own
        // sub-channels.
        more.setAdapter(new MoreCityAdapter(context, city.getSubChannels(), secondCity));
        return convertView;
    }
}
