package com.CyveVia.nature.photoframes;

import android.graphics.Bitmap;

/**
 * State the screens hand on to each other. A picked sticker or background is passed in a bitmap
 * here rather than in the intent.
 */
public class Const {

    public static Bitmap stickerbmp;
    public static Bitmap background_view;
    public static int nav, bglock, stickval;
    public static int stickercatid, bgcatid;

    /**
     * Server ids of the sticker categories; entry i has MyStickActivity's bundled set i + 1, so the
     * table holds one id for each of its 32 sets.
     */
    public static int[] mGrabstNumlist = {11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26,
            27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42};
    public static int[] mGrabNumlist;
}
