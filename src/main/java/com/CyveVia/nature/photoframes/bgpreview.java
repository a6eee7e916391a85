/*
 * Fills the screen with one ImageView showing the bitmap the background grid stored in Const; if
 * none was stored, the view stays empty.
 */
package com.CyveVia.nature.photoframes;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/** Shows the picked background, Const.background_view. */
public class bgpreview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(Const.background_view);
        setContentView(preview);
    }
}
