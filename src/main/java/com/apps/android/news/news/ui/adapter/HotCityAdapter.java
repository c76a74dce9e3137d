/*
 * Shows hot channels as a grid of names in AddLableAdapter's ViewHolder and reports each tap to a
 * listener, together with the state the tap asks for. Unlike CityAdapter and MoreCityAdapter, it
 * never changes the store itself; the listener decides whether to add or remove.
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
 * The grid of hot channels. An item is marked when it is a stored label; a tap flips the mark
 * from what the store holds and reports the position with the new state.
 */
public class HotCityAdapter extends RecyclerView.Adapter<AddLableAdapter.ViewHolder> {

    public interface RecycleItemClick {
        /**
         * isSelected is true when the tap asks to add the channel and false when it asks to remove
         * it.
         */
        void recycleItemClick(int position, boolean isSelected);
    }

    private final Context context;
    private final List<Channels> channels;
    private RecycleItemClick recycleItemClick;

    public HotCityAdapter(Context context, List<Channels> channels) {
        this.context = context;
        this.channels = channels;
    }

    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    @Override
    public AddLableAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return AddLableAdapter.ViewHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(final AddLableAdapter.ViewHolder holder, int position) {
        final Channels channel = channels.get(position);
        holder.name.setText(channel.getName());
        // Marked when the store holds the channel's id; this is read on every bind because holders
        // are reused for other channels.
        holder.name.setSelected(LableManager.getInstance(context).isLabel(channel.getId()));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new mark is the opposite of what the store holds, not of the view's current
                // mark. For example, a channel whose id is stored becomes unmarked and is reported
                // with false.
                v.setSelected(!LableManager.getInstance(context).isLabel(channel.getId()));
                // Reports the holder's current adapter position; the listener must be set before
                // the first tap, since it is called without a null check.
                recycleItemClick.recycleItemClick(holder.getAdapterPosition(), v.isSelected());
            }
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }
}
