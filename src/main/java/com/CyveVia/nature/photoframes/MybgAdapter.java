/*
 * Lists background Movie entries as tiles that show a thumbnail through Picasso. On a tap, a tile
 * requests the full image through the app's one Volley queue. The two static helpers are also used
 * by MyStickAdapter, each caller passing its own folder and listener, so both grids share one tile
 * layout, one fetch path and one error handling. Volley delivers the decoded bitmap to the
 * listener on the main thread; the listener stores it in Const and starts the next screen.
 */
package com.CyveVia.nature.photoframes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.CyveVia.nature.photoframes.adapter.offMainBgadapter;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The online grid of backgrounds. A tapped one is fetched whole from the service into
 * Const.background_view, then bgpreview opens.
 */
public class MybgAdapter extends RecyclerView.Adapter<offMainBgadapter.ViewHolder> {
    /** offbgActivity's image folder on the web service. */
    public static String imageUrl = "http://studio-service.example/service/admin_app/attachments/app_images/";
    private Context context;
    private List<Movie> movies;

    public MybgAdapter(Context context, List<Movie> movies) {
        this.context = context;
        this.movies = movies;
    }

    @Override
    public offMainBgadapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // nav and bglock are set alongside the bitmap; bgpreview itself reads only
        // background_view.
        return imageTile(parent, movies, imageUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                Const.background_view = bitmap;
                Const.nav = 0;
                Const.bglock = 1;
                context.startActivity(new Intent(context, bgpreview.class));
            }
        });
    }

    @Override
    public void onBindViewHolder(offMainBgadapter.ViewHolder holder, int position) {
        // Tiles load only the thumb path; the full image path is fetched only on a tap.
        showThumb(context, imageUrl + movies.get(position).getThumb(), holder.image);
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    static void showThumb(Context context, String url, ImageView view) {
        // dummyimg is shown while the download is pending.
        Picasso.with(context).load(url).placeholder(R.drawable.dummyimg).into(view);
    }

    /**
     * A tile that, when tapped, fetches its Movie's whole image from folder and hands it to picked.
     * A failed fetch is only logged.
     */
    static offMainBgadapter.ViewHolder imageTile(ViewGroup parent, final List<?> items, final String folder,
                                                 final Response.Listener<Bitmap> picked) {
        final offMainBgadapter.ViewHolder holder = new offMainBgadapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tile, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at creation, because the
                // holder is recycled for other rows. items is a List<?> so that the sticker
                // adapter can pass its mixed list; the cast needs the tapped row to be a Movie.
                Movie movie = (Movie) items.get(holder.getAdapterPosition());
                // A maximum width and height of 0 make Volley decode the image at full size, so
                // the scale type has no effect here.
                AppUtility.requestQueue(v.getContext()).add(new ImageRequest(folder + movie.getImage(), picked, 0, 0,
                        ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed fetch leaves Const untouched and opens no screen.
                        Log.d("error: " + error, "error: " + error);
                    }
                }));
            }
        });
        return holder;
    }
}
