package com.CyveVia.nature.photoframes;

import android.content.Context;

import com.CyveVia.nature.photoframes.adapter.offMainBgadapter;

/** MyStickActivity's name for the bundled tile grid. */
public class offMainStadapter extends offMainBgadapter {
    public offMainStadapter(Context context, int[] resIds, String[] names) {
        super(context, resIds, names);
    }
}
