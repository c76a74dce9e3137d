/*
 * Shows the user's labels as a grid of names and passes each tap's position to a listener. Its
 * ViewHolder, a single TextView from item_channel, is also used by the hot-channel and
 * second-level grids.
 */
package com.apps.android.news.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.android.news.news.R;
import com.apps.android.news.news.model.Lable;

import java.util.List;

/**
 * The grid of the user's labels; a tap reports the label's position.
 */
public class AddLableAdapter extends RecyclerView.Adapter<AddLableAdapter.ViewHolder> {

    /**
     * Receives the item's position in the adapter at the time of the tap.
     */
    public interface RecycleItemClick {
        void recycleItemClick(int position);
    }

    private final Context context;
    /**
     * The caller's list itself, not a copy: changes to it show once the caller notifies the
     * adapter.
     */
    private final List<Lable> lables;
    private RecycleItemClick recycleItemClick;

    public AddLableAdapter(Context context, List<Lable> lables) {
        this.context = context;
        this.lables = lables;
    }

    /**
     * Must be set before the first tap, because the click handler calls it without a null check.
     */
    public void setRecycleItemClick(RecycleItemClick recycleItemClick) {
        this.recycleItemClick = recycleItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ViewHolder.create(context, parent);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.name.setText(lables.get(position).getName());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is used rather than the bound position, so a tap after items
                // have moved still reports the row's current index.
                recycleItemClick.recycleItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return lables.size();
    }

    /**
     * One channel's name in a grid; the channel pickers' grids use it too.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.channel_name);
        }

        static ViewHolder create(Context context, ViewGroup parent) {
            // attachToRoot is false because RecyclerView adds the view to the parent itself.
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
        }
    }
}
