/*
 * Backs the online sticker grid with a mixed list of Movie entries and native ad objects, choosing
 * each row's view type from the item's runtime class. Ad rows are inflated from the ad layouts and
 * filled by calling back into MyStickActivity, so the context given must be that activity. Sticker
 * tiles reuse MybgAdapter's static helpers: imageTile fetches the full image on a tap, and
 * showThumb loads the thumbnail. The picked sticker travels to ColorsView through Const fields.
 */
package com.CyveVia.nature.photoframes;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.CyveVia.nature.photoframes.adapter.offMainBgadapter;
import com.android.volley.Response;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

/**
 * The online sticker grid: Movies from the web service, with the native ads that MyStickActivity
 * spreads through the same list shown as ad rows. A tapped sticker is picked as a bundled one is.
 */
public class MyStickAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** MyStickActivity's image folder on the web service. */
    public static String imageUrl = "https://photoframes.example/appservice/admin/attachments/app_images/";
    /**
     * STICKER is the fallback for any item that is neither ad class, so every non-ad item must be
     * a Movie.
     */
    private static final int STICKER = 0, APP_INSTALL_AD = 1, CONTENT_AD = 2;
    private Context context;
    private List<Object> items;

    public MyStickAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof NativeAppInstallAd) {
            return APP_INSTALL_AD;
        }
        return item instanceof NativeContentAd ? CONTENT_AD : STICKER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == APP_INSTALL_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.small_app_install, parent, false));
        } else if (viewType == CONTENT_AD) {
            return new AdViewHolder(inflater.inflate(R.layout.smal_content, parent, false));
        }
        // imageTile casts the tapped item to Movie, which holds because only STICKER rows get this
        // tile.
        return MybgAdapter.imageTile(parent, items, imageUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // Stored before ColorsView starts, because its onCreate reads Const.stickerbmp.
                // stickval is set to 1 here, which the sticker test checks.
                Const.stickerbmp = bitmap;
                Const.nav = 0;
                Const.bglock = 1;
                Const.stickval = 1;
                context.startActivity(new Intent(context, ColorsView.class));
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Uses the same instanceof order as getItemViewType, so each holder's itemView matches the
        // cast made here.
        if (item instanceof NativeAppInstallAd) {
            ((MyStickActivity) context).populateAppInstallAdView((NativeAppInstallAd) item,
                    (NativeAppInstallAdView) holder.itemView);
        } else if (item instanceof NativeContentAd) {
            ((MyStickActivity) context).populateContentAdView((NativeContentAd) item,
                    (NativeContentAdView) holder.itemView);
        } else {
            // The URL is the static folder plus the entry's relative thumb path, read at bind
            // time, so a changed imageUrl affects only tiles bound afterwards.
            MybgAdapter.showThumb(context, imageUrl + ((Movie) item).getThumb(),
                    ((offMainBgadapter.ViewHolder) holder).image);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A plain holder; ad views are reached only through itemView.
     */
    static class AdViewHolder extends RecyclerView.ViewHolder {
        AdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
