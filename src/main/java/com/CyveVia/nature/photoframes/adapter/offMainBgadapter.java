/*
 * Shows one tile per drawable id and reports taps to a single optional listener. The adapter is
 * itself the click listener of every tile it inflates. Binding puts the row's drawable id in the
 * tag, and onClick reads that tag back, so a recycled tile reports the id it currently shows
 * rather than a position. Its ViewHolder is shared with the online grids.
 */
package com.CyveVia.nature.photoframes.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.CyveVia.nature.photoframes.R;

/**
 * A grid of bundled tiles, one for each drawable id. A tap hands the listener the tile's drawable
 * id, which each tile carries as its tag.
 */
public class offMainBgadapter extends RecyclerView.Adapter<offMainBgadapter.ViewHolder> implements View.OnClickListener {
    public Context context;
    private int[] mResIds;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    public offMainBgadapter(Context context, int[] resIds, String[] names) {
        this.context = context;
        this.mResIds = resIds;
    }

    @Override
    public offMainBgadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tile, parent, false);
        v.setOnClickListener(this);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(offMainBgadapter.ViewHolder holder, int position) {
        // Image and tag come from the same array slot, so what is shown and what a tap reports
        // stay in step.
        holder.image.setImageResource(mResIds[position]);
        holder.image.setTag(mResIds[position]);
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Taps are ignored until a listener is set; the cast unboxes the Integer tag stored at
            // bind time.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return mResIds.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast needs item_tile's view with id image to be an ImageView; MybgAdapter and
            // MyStickAdapter build this holder too.
            image = (ImageView) itemView.findViewById(R.id.image);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v, int resId);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
