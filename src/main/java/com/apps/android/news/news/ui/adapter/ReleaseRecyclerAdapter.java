/*
 * Shows the chosen pictures as a row of thumbnails. Each URI in the list is loaded through Glide,
 * with the failure drawable shown when a load errors. A tap on a thumbnail goes to the single
 * registered listener along with the item's current adapter position. The item count comes only
 * from the URI list.
 */
package com.apps.android.news.news.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.apps.android.news.news.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The horizontal list of the picked pictures' thumbnails; a tap reports the picture's position.
 */
public class ReleaseRecyclerAdapter extends RecyclerView.Adapter<ReleaseRecyclerAdapter.ViewHolder> {

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Sets both the item count and the URI bound to each row. The adapter keeps the caller's list
     * object, so later changes show once the caller notifies the adapter.
     */
    private final List<String> imgUri;
    private final List<String> imgDescription;
    private final Context context;
    /**
     * Optional. While it is null, taps on thumbnails do nothing.
     */
    private OnRecyclerViewItemClickListener listener;

    public ReleaseRecyclerAdapter(List<String> imgUri, List<String> imgDescription, Context context) {
        this.imgUri = imgUri;
        this.imgDescription = imgDescription;
        this.context = context;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets RecyclerView add the item itself, while the parent still
        // supplies the layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_release_img, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Glide.with(context).load(imgUri.get(position)).error(R.drawable.ic_picker_imagefail).into(holder.img);
        // Every bind sets a new click listener, which replaces the one left from the holder's
        // earlier position.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Asks the holder for its position at tap time rather than using the bound
                    // position, so a tap after items move reports where the item is now. This can
                    // be NO_POSITION (-1) for an item that was removed before the next layout.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return imgUri.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView img;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.release_item_img);
        }
    }
}
