/*
 * Feeds a RecyclerView with background categories, pairing each name in movies with the drawable
 * resource at the same index in image. Rows are inflated from the catagaries layout and filled in
 * onBindViewHolder, and each ViewHolder reacts to taps on its name or picture. A tap recreates the
 * hosting activity when grid1.InternetConnection.checkConnection returns true. Otherwise it stores
 * the position in Const.bgcatid and opens offbgActivity for that category.
 */
package com.CyveVia.nature.photoframes.adapter;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.CyveVia.nature.photoframes.Const;
import com.CyveVia.nature.photoframes.R;
import com.CyveVia.nature.photoframes.grid1;
import com.CyveVia.nature.photoframes.offbgActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Random;

public class oflinbgMaincat extends RecyclerView.Adapter<oflinbgMaincat.ViewHolder> implements View.OnClickListener{
 public Context context ;
    private int[] mResIds;
    private Bitmap mGrabDag_fr, bitm;
    public WallpaperManager wallPaperImageView;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    private ArrayList<String> movies;
    private int[] image;

    // Random Color Id
    private ColorDrawable[] vibrantLightColorList = {
            new ColorDrawable(Color.parseColor("#9ACCCD")),
            new ColorDrawable(Color.parseColor("#8FD8A0")),
            new ColorDrawable(Color.parseColor("#CBD890")),
            new ColorDrawable(Color.parseColor("#DACC8F")),
            new ColorDrawable(Color.parseColor("#D9A790")),
            new ColorDrawable(Color.parseColor("#D18FD9")),
            new ColorDrawable(Color.parseColor("#FF6772")),
            new ColorDrawable(Color.parseColor("#DDFB5C"))
    };


    /**
     * Nothing checks the lengths, so image needs at least movies.size() entries or binding a later
     * row throws ArrayIndexOutOfBoundsException.
     */
    public oflinbgMaincat(Context context, ArrayList<String> movies, int[] image) {
        this.context=context;
        this.movies = movies;
        this.image = image;
        Log.d(String.valueOf(context), "movies: " + movies);
    }



    /**
     * Keeps the given array and triggers notifyDataSetChanged, which makes RecyclerView rebind all
     * rows.
     */
    public void setData(int[] res){
        mResIds = res;

        notifyDataSetChanged();
    }

    @Override
    public oflinbgMaincat.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.catagaries, parent, false);
        ViewHolder vh=new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(oflinbgMaincat.ViewHolder holder, int position) {

        holder.movieName.setText(movies.get(position));

        holder.movieName.setTag(movies.get(position));
        // Sets the resource synchronously, then Picasso loads that same id with a random colour
        // placeholder into the view.
        holder.image.setImageResource(image[position]);

        Picasso.with(context).load(image[position])
                .placeholder(getRandomDrawbleColor())
                .into(holder.image);
        // The picture's tag holds the resource id as an Integer; the name's tag holds the name
        // string.
        holder.image.setTag(image[position]);
        Log.d("image.get(position): " + image[position], "image.get(position): " + position);

    }

    /**
     * A fresh Random picks an index below the list length; with eight colours nextInt returns 0 to
     * 7, so 5 selects the sixth.
     */
    public ColorDrawable getRandomDrawbleColor() {
        int idx = new Random().nextInt(vibrantLightColorList.length);
        return vibrantLightColorList[idx];
    }

    /**
     * Calls the registered listener with the view and its tag unboxed to int; with no listener the
     * click is ignored.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(int)v.getTag());
        }

    }

    @Override
    public int getItemCount() {
        // The count comes from movies alone; the image array is not consulted.
        return movies.size();
    }

    /**
     * Inner rather than static, so it can read the adapter's context and movies when handling a
     * tap.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        public ImageView image;
        public TextView movieName;

        public ViewHolder(View itemView) {
            super(itemView);

            movieName = (TextView)itemView.findViewById(R.id.moviename);
            image = (ImageView) itemView.findViewById(R.id.image);
            movieName.setOnClickListener(this);
            image.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // Read on each tap, so the value matches the row's current adapter position.
            int position = getAdapterPosition(); // gets item position

            // A true result casts context to Activity and recreates it, so the context must be an
            // Activity, and no category screen opens.
            if (grid1.InternetConnection.checkConnection(context)){
                ((Activity) context).recreate();

            }
            else {
                // The position goes both into the shared static Const.bgcatid and into the bgcatId
                // extra; bgid is always 100 and bgcatname carries the row's label.
                Const.bgcatid = position;
                final Intent intent = new Intent(context, offbgActivity.class);
                // CLEAR_TOP closes activities above an existing offbgActivity, and NEW_TASK allows
                // starting from a context that is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("bgid", 100);
                intent.putExtra("bgcatId", position);
                intent.putExtra("bgcatname", movies.get(position));

                context.startActivity(intent);

            }
        }

    }

    /**
     * Receives the clicked view and the integer taken from its tag in the adapter-level onClick.
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View v,int position);
    }
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
    public void setOnItemClickListener() {
    }
}
