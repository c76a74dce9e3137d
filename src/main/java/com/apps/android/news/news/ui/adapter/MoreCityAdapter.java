/*
 * Shows one first-level row's sub-channels as grid items. On a tap it calls SecondCity to add or
 * remove the item, depending on whether the store holds its id, and then marks the item again from
 * the store.
 */
package com.apps.android.news.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.apps.android.news.news.db.greendao.dao.LableManager;
import com.apps.android.news.news.model.Channels;

import java.util.List;

/**
 * The second level under a first-level row (a province's cities, an industry's sub-industries).
 * A tap adds the item when it is not a stored label and removes it when it is.
 */
public class MoreCityAdapter extends RecyclerView.Adapter<AddLableAdapter.ViewHolder> {

    /**
     * CityAdapter passes the same listener to every MoreCityAdapter it creates, so one
     * implementation serves all rows.
     */
    public interface SecondCity {
        void addScity(Channels city);

        void removeScity(Channels city);
    }

    private final Context context;
    private final List<Channels> cities;
    /**
     * Given at construction and never replaced; CityAdapter passes the one set through
     * setFirstCity.
     */
    private final SecondCity secondCity;

    public MoreCityAdapter(Context context, List<Channels> cities, SecondCity secondCity) {
        this.context = context;
        this.cities = cities;
        this.secondCity = secondCity;
    }

    @Override
    public AddLableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return AddLableAdapter.ViewHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(AddLableAdapter.ViewHolder holder, int position) {
        final Channels city = cities.get(position);
        holder.name.setText(city.getName());
        // Set from the store on every bind, because the same holder can show another sub-channel
        // after scrolling.
        holder.name.setSelected(LableManager.getInstance(context).isLabel(city.getId()));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LableManager.getInstance(context).isLabel(city.getId())) {
                    secondCity.removeScity(city);
                } else {
                    secondCity.addScity(city);
                }
                // Read back after the listener runs, so the mark shows what was stored; for
                // example, a removeScity that deletes id 5 leaves the item unmarked.
                v.setSelected(LableManager.getInstance(context).isLabel(city.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }
}
