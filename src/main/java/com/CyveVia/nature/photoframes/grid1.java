/*
 * Reads category names, drawable ids and server ids from resources, then fills two lists, one for
 * sticker categories and one for background categories. A connection check made once in onCreate
 * picks the adapters: online, both lists get onlineNamesBgcatAdapter from namesAdapter; offline,
 * they get the bundled category adapters. A change of connection therefore shows only when the
 * activity is created again.
 */
package com.CyveVia.nature.photoframes;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.CyveVia.nature.photoframes.adapter.oflinStickerMaincat;
import com.CyveVia.nature.photoframes.adapter.oflinbgMaincat;
import com.CyveVia.nature.photoframes.adapter.onlineNamesBgcatAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The launcher. Offline it lists the bundled sticker and background categories, whose adapters
 * open the bundled screens; online it lists the category names, each opening its online screen.
 */
public class grid1 extends AppCompatActivity {

    /**
     * Nested so that the unqualified InternetConnection.checkConnection below resolves here; it
     * adds nothing to MyStickActivity's check.
     */
    public static class InternetConnection extends MyStickActivity.InternetConnection {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid1);

        AppUtility appUtility = new AppUtility(this);
        String[] stickNames = getResources().getStringArray(R.array.stickcat_names);
        String[] bgNames = getResources().getStringArray(R.array.bgcat_names);
        int[] stickImages = appUtility.getResourceIds(R.array.stickcat_images);
        int[] bgImages = appUtility.getResourceIds(R.array.bgcat_images);
        // Background server ids come from a resource array, while sticker ids come from
        // Const.mGrabstNumlist. Each of these arrays is indexed by row position, so it needs at
        // least as many entries as its names array.
        int[] bgIds = getResources().getIntArray(R.array.bgcat_ids);

        RecyclerView stickList = (RecyclerView) findViewById(R.id.stickcat_list);
        RecyclerView bgList = (RecyclerView) findViewById(R.id.bgcat_list);
        stickList.setLayoutManager(new LinearLayoutManager(this));
        bgList.setLayoutManager(new LinearLayoutManager(this));

        if (InternetConnection.checkConnection(this)) {
            stickList.setAdapter(namesAdapter(stickList, stickImages, stickNames, Const.mGrabstNumlist,
                    MyStickActivity.class, "categoryname"));
            bgList.setAdapter(namesAdapter(bgList, bgImages, bgNames, bgIds, offbgActivity.class, "bgcatname"));
        } else {
            stickList.setAdapter(new oflinStickerMaincat(this, new ArrayList<>(Arrays.asList(stickNames)), stickImages));
            bgList.setAdapter(new oflinbgMaincat(this, new ArrayList<>(Arrays.asList(bgNames)), bgImages));
        }
    }

    /** The names of one kind of category; a tapped one opens screen with its categoryId and name. */
    private onlineNamesBgcatAdapter namesAdapter(final RecyclerView list, int[] rows, final String[] names,
                                                 final int[] ids, final Class<?> screen, final String nameExtra) {
        onlineNamesBgcatAdapter adapter = new onlineNamesBgcatAdapter(rows, names);
        adapter.setOnItemClickListener(new onlineNamesBgcatAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, String data) {
                // The position comes from the clicked view, so names, ids and rows must line up
                // index by index. Example: tapping sticker row 2 sends mGrabstNumlist[2], which is
                // 13, together with the third sticker name.
                int position = list.getChildAdapterPosition(v);
                Intent intent = new Intent(grid1.this, screen);
                // Both screens read the id under categoryId; only the key for the name differs,
                // which is why nameExtra is a parameter.
                intent.putExtra("categoryId", ids[position]);
                intent.putExtra(nameExtra, names[position]);
                startActivity(intent);
            }
        });
        return adapter;
    }
}
