/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
 * the app calls, answering later on the main thread as the real SDK does. It serves no real ads.
 */
package com.google.android.gms.ads.formats;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.util.Collections;
import java.util.List;

/** A sample ad: a headline, a body, a call to action and one plain image. */
public abstract class NativeAd {
    private final String kind;

    NativeAd(String kind) {
        this.kind = kind;
    }

    public CharSequence getHeadline() {
        return "Sample " + kind + " ad";
    }

    public CharSequence getBody() {
        return "Served by the ads stand-in";
    }

    public CharSequence getCallToAction() {
        return "Open";
    }

    public List<Image> getImages() {
        return Collections.<Image>singletonList(new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.rgb(255, 193, 7));
            }
        });
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
