/*
 * Feeds a RecyclerView with plain text rows, one per entry of resIds, each showing the category
 * name at the same index of catNames in the catlist_ofline_bg layout. The adapter registers itself
 * as the click listener of each row's root view. It forwards taps to the listener given to
 * setOnItemClickListener.
 */
package com.CyveVia.nature.photoframes.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.CyveVia.nature.photoframes.R;

public class onlineNamesBgcatAdapter extends RecyclerView.Adapter<onlineNamesBgcatAdapter.ViewHolder> implements View.OnClickListener{
 private Context context ;
    /**
     * The constructor always overwrites this two-entry default, so the row count comes from the
     * caller's array.
     */
    private int[] mResIds = {R.drawable.dummyimg,R.drawable.dummyimg};
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private String[] mCatNames;


    /**
     * resIds sets the row count and catNames supplies each row's text, so catNames needs at least
     * resIds.length entries. The log reads index 2 of both arrays, so each needs at least three
     * entries.
     */
    public onlineNamesBgcatAdapter(int[] resIds, String[] catNames){
        this.mResIds = resIds;
        this.mCatNames = catNames;
        Log.d("resIds ad1:"+resIds[2],"resIds: "+catNames[2]);
    }

    @Override
    public onlineNamesBgcatAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.catlist_ofline_bg, parent, false);
        ViewHolder vh=new ViewHolder(v);
        // The listener is attached once per created view, so recycled rows keep it without being
        // set again on bind.
        v.setOnClickListener(this);
        return vh;
    }

    @Override
    public void onBindViewHolder(onlineNamesBgcatAdapter.ViewHolder holder, int position) {

        holder.textView.setText(mCatNames[position]);
    }

    @Override
    public void onClick(View v) {
        // Sends the view's toString() text as data, not its tag; taps are dropped when no listener
        // is set.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v,v.toString());
            Log.d("resIds ad2:"+v.getTag(),"resIds:2 "+v.getTag());
        }

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Rows come from the length of resIds; catNames only supplies the text.
        return mResIds.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);

            textView = (TextView) itemView.findViewById(R.id.item_sticker);

        }

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v,String data);
    }
}
