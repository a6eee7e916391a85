package com.CyveVia.nature.photoframes;

import android.content.Context;
import android.content.res.TypedArray;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class AppUtility {
    private static RequestQueue requestQueue;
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

    /**
     * The app's one request queue, made on first use, so that screens and taps do not each start
     * dispatcher threads that are never stopped.
     */
    public static RequestQueue requestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
