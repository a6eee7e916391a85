/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members that
 * the app calls, answering later on the main thread as the real SDK does. It serves no real ads.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

/**
 * Fills each request with a sample ad of a format its builder registered; with both registered,
 * app-install and content ads come in turn. Like the real SDK it answers a moment later.
 */
public class AdLoader {
    static final long LOAD_MILLIS = 300;
    private static int requests;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
    private final NativeContentAd.OnContentAdLoadedListener contentListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        appInstallListener = builder.appInstallListener;
        contentListener = builder.contentListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean appInstall = appInstallListener != null
                && (contentListener == null || requests++ % 2 == 0);
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (appInstall) {
                    appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd());
                } else if (contentListener != null) {
                    contentListener.onContentAdLoaded(new NativeContentAd());
                } else {
                    adListener.onAdFailedToLoad(3);
                    return;
                }
                adListener.onAdLoaded();
            }
        }, LOAD_MILLIS);
    }

    public static class Builder {
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener adListener = new AdListener() {
        };

        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener listener) {
            contentListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
