package com.apps.android.news.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.android.news.news.R;
import com.apps.android.news.news.db.greendao.dao.LableManager;
import com.apps.android.news.news.model.Channels;

import java.util.List;

/**
 * The grid of hot channels. An item is marked when it is a stored label; a tap flips the mark
 * from what the store holds and reports the position with the new state.
 */
public class HotCityAdapter extends RecyclerView.Adapter<HotCityAdapter.ViewHolder> {

    public interface RecycleItemClick {
        void recyclyItemClock(int position, boolean isSelected);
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
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Channels channel = channels.get(position);
        holder.name.setText(channel.getName());
        holder.name.setSelected(LableManager.getInstance(context).isLabel(channel.getId()));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!LableManager.getInstance(context).isLabel(channel.getId()));
                recycleItemClick.recyclyItemClock(holder.getAdapterPosition(), v.isSelected());
            }
        });
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.channel_name);
        }
    }
}
