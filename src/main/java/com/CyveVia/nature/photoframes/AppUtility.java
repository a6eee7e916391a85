package com.CyveVia.nature.photoframes;

import android.content.Context;
import android.content.res.TypedArray;

public class AppUtility {
    private final Context context;

    public AppUtility(Context context) {
        this.context = context;
    }

    /** The drawable ids that an array resource lists, in order. */
    public int[] getResourceIds(int arrayId) {
        TypedArray array = context.getResources().obtainTypedArray(arrayId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }
}
