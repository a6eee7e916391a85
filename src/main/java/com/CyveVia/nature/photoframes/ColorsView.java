/*
 * Shows the background and sticker bitmaps that the previous screen left in Const. A tap on the
 * Backgrounds button builds, in code, a one-column list of the bundled background categories
 * (names from bgcat_names, drawables from bgcat_images) and makes it the whole content of a new
 * Dialog.
 */
package com.CyveVia.nature.photoframes;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.CyveVia.nature.photoframes.adapter.oflinebgcat;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The editor: shows the picked background and sticker. Its Backgrounds button opens
 * mBgName_online, the background-category dialog, which oflinebgcat dismisses on a tap.
 */
public class ColorsView extends AppCompatActivity {

    /**
     * Each tap of the button replaces this with a fresh dialog, so it names the latest one built.
     */
    public static Dialog mBgName_online;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.colorsview);
        ((ImageView) findViewById(R.id.bgimage)).setImageBitmap(Const.background_view);
        ((ImageView) findViewById(R.id.stickerimage)).setImageBitmap(Const.stickerbmp);

        findViewById(R.id.bgbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecyclerView list = new RecyclerView(ColorsView.this);
                list.setLayoutManager(new LinearLayoutManager(ColorsView.this));
                list.setAdapter(new oflinebgcat(ColorsView.this,
                        new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.bgcat_names))),
                        new AppUtility(ColorsView.this).getResourceIds(R.array.bgcat_images)));
                // Assigned before show, so the static field already holds the showing dialog by
                // the time a row in it can be tapped.
                mBgName_online = new Dialog(ColorsView.this);
                mBgName_online.setContentView(list);
                mBgName_online.show();
            }
        });
    }
}
