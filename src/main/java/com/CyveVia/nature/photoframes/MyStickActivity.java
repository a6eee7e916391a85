/*
 * Shows one sticker category as two grids: a built-in grid of drawable stickers picked by the
 * category id, and an online grid filled from a web service with native ads mixed in. onCreate
 * reads the ids from the launching intent, builds and shows the built-in grid first, then either
 * posts the category id through Volley or shows a retry panel that recreates the activity. Tapping
 * a built-in sticker decodes it into static Const fields and opens ColorsView, while tapping the
 * icon tile swaps to the online grid, after an interstitial when one is loaded. The movies list is
 * the one object shared by the response parser, the ad inserter and the online adapter.
 */
package com.CyveVia.nature.photoframes;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStickActivity extends AppCompatActivity {

    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/4177191030";
    /**
     * Public and static, so it can be reached without an instance of this activity; it is assigned
     * in onCreate from R.id.bgcolor.
     */
    public static LinearLayout bgcolor;
    AppUtility appUtility;
    private RecyclerView m_Recycler1;
    private TextView txtTitle;
    /**
     * Holds Movie rows from the web service and NativeAd rows spliced in later, which is why the
     * element type is Object. loadMenu hands this same list object to the adapter.
     */
    private List<Object> movies = new ArrayList<Object>();
    private Bitmap mGrabDag_fr;
    /**
     * All four ids come from intent extras and default to 0 when absent. offlinest_views
     * overwrites mainOflineCatId with mainCategoryId, so the "oflinecategoryId" extra never
     * survives past onCreate.
     */
    private int mainCategoryId, mainstickerCatId, mainstickerId, mainOflineCatId;
    String mainstickerCatname;
    private LinearLayout imgBack;


    ImageView retry_view;
    private LinearLayout nonet;
    private Button retrybtn;

    private String ADMOB_AD_UNIT_ID ;
    private AdRequest adRequest;
    private FrameLayout adds1;
    AdLoader.Builder builder;
    private InterstitialAd mInterstitialAd;
    RewardedVideoAd mRewardedVideoAd;
    private int countsticker, itemcount1, index;

    /**
     * Each FileNameStrings set holds four sticker drawables followed by R.drawable.icon.
     * initEvent3 treats a tap on that last icon tile as the switch to the online grid, not as a
     * sticker pick.
     */
    int[] FileNameStrings1 = new int[]{R.drawable.stick1, R.drawable.stick2, R.drawable.stick3, R.drawable.stick4,
            R.drawable.icon};
    /**
     * One label array is shared by every sticker set. It has ten entries, while each set has five
     * tiles.
     */
    String[] FileNameStringsnm1 = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    int[] FileNameStrings2 = new int[]{R.drawable.stick5, R.drawable.stick6, R.drawable.stick7, R.drawable.stick8,
            R.drawable.icon};
    int[] FileNameStrings3 = new int[]{R.drawable.stick9, R.drawable.stick10, R.drawable.stick11, R.drawable.stick12,
            R.drawable.icon};
    int[] FileNameStrings4 = new int[]{R.drawable.stick13, R.drawable.stick14, R.drawable.stick15, R.drawable.stick16,
            R.drawable.icon};
    int[] FileNameStrings5 = new int[]{R.drawable.stick17, R.drawable.stick18, R.drawable.stick19, R.drawable.stick20,
            R.drawable.icon};
    int[] FileNameStrings6 = new int[]{R.drawable.stick21, R.drawable.stick22, R.drawable.stick23, R.drawable.stick24,
            R.drawable.icon};
    int[] FileNameStrings7 = new int[]{R.drawable.stick25, R.drawable.stick26, R.drawable.stick27, R.drawable.stick28,
            R.drawable.icon};
    int[] FileNameStrings8 = new int[]{R.drawable.stick29, R.drawable.stick30, R.drawable.stick31, R.drawable.stick32,
            R.drawable.icon};
    int[] FileNameStrings9 = new int[]{R.drawable.stick33, R.drawable.stick34, R.drawable.stick35, R.drawable.stick36,
            R.drawable.icon};
    int[] FileNameStrings10 = new int[]{R.drawable.stick37, R.drawable.stick38, R.drawable.stick39, R.drawable.stick40,
            R.drawable.icon};
    int[] FileNameStrings11 = new int[]{R.drawable.stick41, R.drawable.stick42, R.drawable.stick43, R.drawable.stick44,
            R.drawable.icon};
    int[] FileNameStrings12 = new int[]{R.drawable.stick45, R.drawable.stick46, R.drawable.stick47, R.drawable.stick48,
            R.drawable.icon};
    int[] FileNameStrings13 = new int[]{R.drawable.stick49, R.drawable.stick50, R.drawable.stick51, R.drawable.stick52,
            R.drawable.icon};
    int[] FileNameStrings14 = new int[]{R.drawable.stick53, R.drawable.stick54, R.drawable.stick55, R.drawable.stick56,
            R.drawable.icon};
    int[] FileNameStrings15 = new int[]{R.drawable.stick57, R.drawable.stick58, R.drawable.stick59, R.drawable.stick60,
            R.drawable.icon};
    int[] FileNameStrings16 = new int[]{R.drawable.stick61, R.drawable.stick62, R.drawable.stick63, R.drawable.stick64,
            R.drawable.icon};
    int[] FileNameStrings17 = new int[]{R.drawable.stick65, R.drawable.stick66, R.drawable.stick67, R.drawable.stick68,
            R.drawable.icon};
    int[] FileNameStrings18 = new int[]{R.drawable.stick69, R.drawable.stick70, R.drawable.stick71, R.drawable.stick72,
            R.drawable.icon};
    int[] FileNameStrings19 = new int[]{R.drawable.stick73, R.drawable.stick74, R.drawable.stick75, R.drawable.stick76,
            R.drawable.icon};
    int[] FileNameStrings20 = new int[]{R.drawable.stick77, R.drawable.stick78, R.drawable.stick79, R.drawable.stick80,
            R.drawable.icon};
    int[] FileNameStrings21 = new int[]{R.drawable.stick81, R.drawable.stick82, R.drawable.stick83, R.drawable.stick84,
            R.drawable.icon};
    int[] FileNameStrings22 = new int[]{R.drawable.stick85, R.drawable.stick86, R.drawable.stick87, R.drawable.stick88,
            R.drawable.icon};
    int[] FileNameStrings23 = new int[]{R.drawable.stick89, R.drawable.stick90, R.drawable.stick91, R.drawable.stick92,
            R.drawable.icon};
    int[] FileNameStrings24 = new int[]{R.drawable.stick93, R.drawable.stick94, R.drawable.stick95, R.drawable.stick96,
            R.drawable.icon};
    int[] FileNameStrings25 = new int[]{R.drawable.stick97, R.drawable.stick98, R.drawable.stick99, R.drawable.stick100,
            R.drawable.icon};
    int[] FileNameStrings26 = new int[]{R.drawable.stick101, R.drawable.stick102, R.drawable.stick103, R.drawable.stick104,
            R.drawable.icon};
    int[] FileNameStrings27 = new int[]{R.drawable.stick105, R.drawable.stick106, R.drawable.stick107, R.drawable.stick108,
            R.drawable.icon};
    int[] FileNameStrings28 = new int[]{R.drawable.stick109, R.drawable.stick110, R.drawable.stick111, R.drawable.stick112,
            R.drawable.icon};
    int[] FileNameStrings29 = new int[]{R.drawable.stick113, R.drawable.stick114, R.drawable.stick115, R.drawable.stick116,
            R.drawable.icon};
    int[] FileNameStrings30 = new int[]{R.drawable.stick117, R.drawable.stick118, R.drawable.stick119, R.drawable.stick120,
            R.drawable.icon};
    int[] FileNameStrings31 = new int[]{R.drawable.stick121, R.drawable.stick122, R.drawable.stick123, R.drawable.stick124,
            R.drawable.icon};
    int[] FileNameStrings32 = new int[]{R.drawable.stick125, R.drawable.stick126, R.drawable.stick127, R.drawable.stick128,
            R.drawable.icon};

    String APP_ID;
    private InterstitialAd interstitialAd;
    private RecyclerView oflinerecycler_view;
    /**
     * Stays null when the category id matches no entry of Const.mGrabstNumlist; initEvent3 is only
     * installed when it is non-null.
     */
    private offMainStadapter bgadapter;
    /**
     * Computed in onCreate, but every layout manager here is built with a fixed span count of 2.
     */
    private int mNoOfColumns;
    private String TAG;
    private String interstiaid;


    public static class Utility {
        /**
         * Fits one column per 100 dp of screen width, truncating toward zero. For example, 1080 px
         * at density 3.0 is 360 dp, which gives 3 columns. A screen narrower than 100 dp gives 0.
         */
        public static int calculateNoOfColumns(Context context) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
            int noOfColumns = (int) (screenWidthDp / 100.0F);
            return noOfColumns;
        }
    }

    public static class InternetConnection {
        /**
         * Returns true only when an active network exists and its type is Wi-Fi or mobile data. A
         * missing active network gives false, and so does any other type such as Ethernet.
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connMgr = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();
            if (activeNetwork != null) { // connected to the internet
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                    // connected to wifi
                    return true;
                } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // connected to the mobile provider's data plan
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The endpoint that getwebservices posts the category id to.
     */
    String url="https://photoframes.example/appservice/webservice/get_appimages.php";

    /**
     * Captures the activity itself. Inner listeners and the cache and animation calls use it where
     * a Context is needed.
     */
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The window format and flags are set before setContentView. requestWindowFeature must
        // come before the content is set, or the framework throws.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.my_stickphoto);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


        // This unit id feeds the field builder used by refreshAd for the single banner-style
        // native ad in adds1. loadNativeAd builds its own loaders for the list ads.
        ADMOB_AD_UNIT_ID = getString(R.string.nativeid);
        builder = new AdLoader.Builder(this, ADMOB_AD_UNIT_ID);

        adds1 = (FrameLayout) findViewById(R.id.addslay1);

        // A missing extra yields 0, which still passes the mainCategoryId >= 0 test below. Only a
        // negative id skips the fetch and shows the retry panel.
        mainCategoryId = getIntent().getIntExtra("categoryId", 0);
        mainstickerCatId = getIntent().getIntExtra("stickcatId", 0);
        mainstickerCatname = getIntent().getStringExtra("categoryname");

        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());


        mainOflineCatId = getIntent().getIntExtra("oflinecategoryId", 0);
        mainstickerId = getIntent().getIntExtra("stickId", 0);

        m_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view);


        oflinerecycler_view = (RecyclerView) findViewById(R.id.oflinerecycler_view);
        // The built-in grid is visible from the start and the online grid stays hidden. The grids
        // swap only in initEvent3, when the icon tile is tapped.
        oflinerecycler_view.setVisibility(View.VISIBLE);
        m_Recycler1.setVisibility(View.INVISIBLE);

        nonet = (LinearLayout) findViewById(R.id.nonet);
        retrybtn = (Button) findViewById(R.id.retrybtn);
        nonet.setVisibility(View.INVISIBLE);


        // Interstitial ad

        interstiaid = getString(R.string.interstial);
        // The interstitial is requested here so that it may already be loaded when the icon tile
        // is tapped. initEvent3 only shows it if isLoaded() is true by then.
        MobileAds.initialize(this, APP_ID);
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId(interstiaid);

        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        int[] mGrabNumlist = new int[]{9,4,5,2,3,1,6,10,7,8, 76, 77, 78
        ,79};

        // The table is published through Const for other code to read. Nothing else in this
        // activity reads it back.
        Const.mGrabNumlist = mGrabNumlist;

        // Must run before txtTitle.setText below, because txtTitle is first assigned inside
        // initComponent.
        initComponent();

        refreshAd(true,true);

        txtTitle.setText(mainstickerCatname);

        bgcolor = (LinearLayout) findViewById(R.id.bgcolor);

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        m_Recycler1.setLayoutManager(manager);
        m_Recycler1.setHasFixedSize(true);

        // The list is replaced before any request is sent. The response handler and loadMenu then
        // work on this fresh list.
        movies = new ArrayList<Object>();

        // The built-in grid is filled before the connectivity check, so it appears whether or not
        // the device is online.
        offlinest_views();

        // With a usable connection the web list is fetched; otherwise the retry panel is shown.
        // Its button rebuilds the activity, which repeats this whole check.
        if (InternetConnection.checkConnection(context)) {

            if (mainCategoryId >= 0) {
                getwebservices();
            } else {
                nonet.setVisibility(View.VISIBLE);
                retrybtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recreateActivityCompat(MyStickActivity.this);

                    }
                });
            }


        } else {
            nonet.setVisibility(View.VISIBLE);
            retrybtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recreateActivityCompat(MyStickActivity.this);

                }
            });
        }

    }

    public static final void recreateActivityCompat(final Activity a) {
        // On API 11 and up the platform recreates the activity in place. Older versions finish it
        // and start the same intent again. overridePendingTransition(0, 0) is called after finish
        // and again after startActivity to suppress both the exit and the entry animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            a.recreate();
        } else {
            final Intent intent = a.getIntent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            a.finish();
            a.overridePendingTransition(0, 0);
            a.startActivity(intent);
            a.overridePendingTransition(0, 0);
        }

    }

    void initComponent() {


        // The AppUtility instance is kept in a field. The request queue used in getwebservices
        // comes from a static AppUtility method, not from this instance.
        appUtility = new AppUtility(MyStickActivity.this);


        txtTitle = (TextView) findViewById(R.id.txtTitle);
        imgBack = (LinearLayout) findViewById(R.id.imgBack);

        imgBack.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                    finish();

            }
        });
    }


    public void getwebservices(){

        // Volley delivers both callbacks on the main thread, so they can touch views and the
        // movies list directly.
        StringRequest stringRequest=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    // Expects an object with an "app_images" array whose elements each carry id,
                    // name, image and thumb. A JSONException ends the loop at the bad element, and
                    // rows added before it stay in movies.
                    JSONObject jsonObj = new JSONObject(response);

                    JSONArray appImages = jsonObj.getJSONArray("app_images");
                    Log.e(TAG, "contacts.length(): " + appImages.length());

                    for (int i = 0; i < appImages.length(); i++) {

                        JSONObject c = appImages.getJSONObject(i);


                        Log.d("contacts " + appImages.getJSONObject(i), "I: " + i);

                        Movie movie = new Movie(c.getInt("id"), c.getString("name"), c.getString("image"), c.getString("thumb"));


                        movies.add(movie);
                        System.out.println(c.getString("image"));
                        Log.d("contentad: loop " + i, "contentad: loop " + i);


                    }


                } catch (final JSONException e) {
                    e.printStackTrace();
                }

                // Both calls run even after a parse error. loadMenu attaches the adapter at once
                // with the parsed rows, while loadNativeAd works asynchronously and splices the
                // ads in later through insertAdsInMenuItems.
                loadNativeAd();
                loadMenu();


            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // loadMenu is not called, so the online grid gets no adapter from this request; the
                // retry panel shows instead, as it does offline.
                Log.d("error: "+error, "error: "+error);
                nonet.setVisibility(View.VISIBLE);
                retrybtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recreateActivityCompat(MyStickActivity.this);
                    }
                });
            }
        })
        {

            //here I pass my parameters like this
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Sent as a form-encoded POST body. For example, category 12 is posted as
                // subcat_id=12.
                Map<String, String> params = new HashMap<String, String>();

                params.put("subcat_id", mainCategoryId + "");

                Log.d("params: " + params, "params: " + params);

                return params;
            }
        };
        // The request joins a queue obtained from AppUtility and runs asynchronously, so
        // getwebservices returns before any response arrives.
        RequestQueue requestQueue= AppUtility.requestQueue(MyStickActivity.this);
        requestQueue.add(stringRequest);

    }

    /**
     * Returns the live list rather than a copy, so the adapter and the ad inserter share it with
     * the parser.
     */
    public List<Object> getRecyclerViewItems() {
        return this.movies;
    }

    /**
     * Spreads the loaded ads evenly through the list. Ads go in front of the rows, and the next
     * insert position is counted after the earlier ads have been added.
     */
    private void insertAdsInMenuItems() {
        if (mNativeAds.size() <= 0) {
            return;
        }

        // For example, 30 movies and 12 ads give 30 / 12 + 1 = 3, so ads land at positions 0, 3, 6
        // … 33, each followed by two movies. With k ads and n movies the last index is (k-1)(n/k +
        // 1), which never exceeds n + k - 1 because (k-1)·floor(n/k) ≤ n. The add(index, …) call
        // therefore stays in bounds. With no movies the offset is 1 and all the ads sit at the
        // top.
        int offset = (movies.size() / mNativeAds.size()) + 1;
        int index = 0;
        for (NativeAd ad: mNativeAds) {
            movies.add(index, ad);
            index = index + offset;
        }
        // The adapter already holds this list; tell it the rows changed so the ad rows show.
        myPhotoAdapter.notifyDataSetChanged();
    }


    private void loadNativeAd(final int adLoadCount) {
        // Ads load one after another. Each success or failure starts the next attempt with the
        // count plus one, so after NUMBER_OF_ADS attempts the loaded ads are inserted. mNativeAds
        // may hold fewer than 12 when some loads fail.
        if (adLoadCount >= NUMBER_OF_ADS) {
            insertAdsInMenuItems();
            return;
        }

        // This local builder shadows the field of the same name. Each attempt gets its own loader,
        // so the listeners registered in refreshAd are not mixed in.
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.nativeid));
        AdLoader adLoader =
                builder
                        .forAppInstallAd(
                                new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                                    @Override
                                    public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                                        mNativeAds.add(ad);
                                        loadNativeAd(adLoadCount + 1);
                                    }
                                })
                        .forContentAd(
                                new NativeContentAd.OnContentAdLoadedListener() {
                                    @Override
                                    public void onContentAdLoaded(NativeContentAd ad) {
                                        mNativeAds.add(ad);
                                        loadNativeAd(adLoadCount + 1);
                                    }
                                })
                        .withAdListener(
                                new AdListener() {
                                    @Override
                                    public void onAdFailedToLoad(int errorCode) {
                                        Log.e("BgsublistActivity1", "The previous native ad failed to load. Attempting to"
                                                + " load another.");
                                        // A failure still advances the count. Without this, the
                                        // chain would stop and insertAdsInMenuItems would never
                                        // run.
                                        loadNativeAd(adLoadCount + 1);
                                    }
                                })
                        .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    private void loadNativeAd() {
        loadNativeAd(0);
    }



    private void loadMenu() {
        // Rebuilds the online grid's layout and adapter from the current list. It runs once per
        // successful response.
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        List<Object> recyclerViewItems = getRecyclerViewItems();
        movies = recyclerViewItems;





        m_Recycler1.setLayoutManager(mStaggeredLayoutManager);
        m_Recycler1.setHasFixedSize(true);
        // Item animations are turned off. Rows are only added, by insertion and
        // notifyDataSetChanged, not animated one by one.
        m_Recycler1.setItemAnimator(null);

        // The adapter receives the same list object that insertAdsInMenuItems later changes. That
        // method keeps this field so it can notify the adapter.
        myPhotoAdapter = new MyStickAdapter(this, recyclerViewItems);
        m_Recycler1.setAdapter(myPhotoAdapter);

        if (recyclerViewItems != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                m_Recycler1.setBackground(null);
            }
        }
    }



    MyStickAdapter myPhotoAdapter;
    /**
     * The number of native ad load attempts made per response, which is also the upper bound on
     * the ads inserted.
     */
    public static final int NUMBER_OF_ADS = 12;
    // Native ads loaded for insertion into the list.
    private List<NativeAd> mNativeAds = new ArrayList<>();
    int count_ads=3;



    public void offlinest_views() {


        // The built-in set is chosen from the web category id, not from the offline id read out of
        // the intent.
        mainOflineCatId = mainCategoryId;
        System.out.println("mainOflineCatId" + mainCategoryId);
        // The first matching entry of Const.mGrabstNumlist picks the image set, entry i giving
        // FileNameStrings(i + 1). Entries up to index 31 are read when earlier ones do not match,
        // so the table needs at least 32 entries. With no match bgadapter stays null and the
        // offline grid stays empty.
        if (mainOflineCatId == Const.mGrabstNumlist[0]) {
            bgadapter = new offMainStadapter(this, FileNameStrings1, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[1]) {

            bgadapter = new offMainStadapter(this, FileNameStrings2, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[2]) {

            bgadapter = new offMainStadapter(this, FileNameStrings3, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[3]) {


            bgadapter = new offMainStadapter(this, FileNameStrings4, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[4]) {

            bgadapter = new offMainStadapter(this, FileNameStrings5, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[5]) {

            bgadapter = new offMainStadapter(this, FileNameStrings6, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[6]) {

            bgadapter = new offMainStadapter(this, FileNameStrings7, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[7]) {

            bgadapter = new offMainStadapter(this, FileNameStrings8, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[8]) {

            bgadapter = new offMainStadapter(this, FileNameStrings9, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[9]) {


            bgadapter = new offMainStadapter(this, FileNameStrings10, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[10]) {
            bgadapter = new offMainStadapter(this, FileNameStrings11, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[11]) {

            bgadapter = new offMainStadapter(this, FileNameStrings12, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[12]) {

            bgadapter = new offMainStadapter(this, FileNameStrings13, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[13]) {

            bgadapter = new offMainStadapter(this, FileNameStrings14, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[14]) {

            bgadapter = new offMainStadapter(this, FileNameStrings15, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[15]) {


            bgadapter = new offMainStadapter(this, FileNameStrings16, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[16]) {

            bgadapter = new offMainStadapter(this, FileNameStrings17, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[17]) {

            bgadapter = new offMainStadapter(this, FileNameStrings18, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[18]) {

            bgadapter = new offMainStadapter(this, FileNameStrings19, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[19]) {

            bgadapter = new offMainStadapter(this, FileNameStrings20, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[20]) {

            bgadapter = new offMainStadapter(this, FileNameStrings21, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[21]) {


            bgadapter = new offMainStadapter(this, FileNameStrings22, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[22]) {
            bgadapter = new offMainStadapter(this, FileNameStrings23, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[23]) {

            bgadapter = new offMainStadapter(this, FileNameStrings24, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[24]) {

            bgadapter = new offMainStadapter(this, FileNameStrings25, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[25]) {

            bgadapter = new offMainStadapter(this, FileNameStrings26, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[26]) {


            bgadapter = new offMainStadapter(this, FileNameStrings27, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[27]) {

            bgadapter = new offMainStadapter(this, FileNameStrings28, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[28]) {

            bgadapter = new offMainStadapter(this, FileNameStrings29, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[29]) {

            bgadapter = new offMainStadapter(this, FileNameStrings30, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[30]) {


            bgadapter = new offMainStadapter(this, FileNameStrings31, FileNameStringsnm1);

        } else if (mainOflineCatId == Const.mGrabstNumlist[31]) {

            bgadapter = new offMainStadapter(this, FileNameStrings32, FileNameStringsnm1);


        }

        // The adapter is attached even when it is null. In that case the built-in grid simply
        // shows no tiles.
        StaggeredGridLayoutManager mStaggeredLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        oflinerecycler_view.setLayoutManager(mStaggeredLayoutManager);
        oflinerecycler_view.setAdapter(bgadapter);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            oflinerecycler_view.setBackground(null);
        }


        if (bgadapter != null) {
            initEvent3();
        }


    }

    private void initEvent3() {
        // Only the built-in grid gets a click listener here. Any clicks on the online grid are
        // handled inside MyStickAdapter.
        bgadapter.setOnItemClickListener(new offMainStadapter.OnRecyclerViewItemClickListener() {

            public void onItemClick(View v, int resId) {


                // The click callback's second argument is compared with a drawable id, so it
                // carries the tapped tile's resource id rather than a list index. The icon tile
                // switches to the online list; every other value is handed to addStickItem and
                // decoded there as a resource.
                if (resId == R.drawable.icon) {
                    // Connectivity is checked again at tap time, because the state read in
                    // onCreate may have changed since.
                    boolean isOnline = grid1.InternetConnection.checkConnection(MyStickActivity.this);
                    if (isOnline) {

                        // With a loaded interstitial, the grids swap only once the ad is closed.
                        // Without one, they swap at once. displayInterstitial is called while
                        // isLoaded() is true, so here it takes its show branch.
                        if (mInterstitialAd.isLoaded()) {
                            displayInterstitial();
                            mInterstitialAd.setAdListener(new AdListener() {
                                                              @Override
                                                              public void onAdLoaded() {

                                                                  Log.i("Ads", "onAdLoaded");
                                                              }

                                                              @Override
                                                              public void onAdFailedToLoad (int errorCode){
                                                                  Log.i("Ads", "onAdFailedToLoad");

                                                              }

                                                              @Override
                                                              public void onAdOpened () {
                                                                  Log.i("Ads", "onAdOpened");
                                                              }

                                                              @Override
                                                              public void onAdLeftApplication () {
                                                                  Log.i("Ads", "onAdLeftApplication");
                                                              }

                                                              @Override
                                                              public void onAdClosed () {
                                                                  // Swapping the visibility reveals the online grid.
                                                                  // Clearing the child views of the built-in grid
                                                                  // leaves it blank even though its adapter is still
                                                                  // set.
                                                                  m_Recycler1.setVisibility(View.VISIBLE);
                                                                  oflinerecycler_view.setVisibility(View.INVISIBLE);
                                                                  oflinerecycler_view.removeAllViews();
                                                              }


                                                          }
                            );
                        } else {
                            m_Recycler1.setVisibility(View.VISIBLE);
                            oflinerecycler_view.setVisibility(View.INVISIBLE);
                            oflinerecycler_view.removeAllViews();
                        }
                    } else {

                        // The offline dialog offers two buttons, and both only cancel it. The user
                        // stays on the built-in grid.
                        final Dialog dialog = new Dialog(MyStickActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                        dialog.setContentView(R.layout.appinternet);
                        final TextView TV1 = (TextView) dialog
                                .findViewById(R.id.textView);
                        TV1.setText("No Internet Check Internet");
                        TV1.setGravity(Gravity.CENTER);
                        dialog.setCancelable(true);
                        Button dialogButton = (Button) dialog.findViewById(R.id.button);
                        Button dialogButton1 = (Button) dialog.findViewById(R.id.button1);
                        dialogButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });

                        dialogButton1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                        dialog.show();

                    }


                } else {
                    addStickItem(resId);
                }


            }
        });
    }


    /**
     * Shows the interstitial when it is loaded. Otherwise it starts a new load only if none is
     * already in progress, so repeated calls do not stack requests.
     */
    public void displayInterstitial() {

        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }
    }


    /**
     * Hands the tapped sticker to the editor through static Const fields rather than intent
     * extras. The cache directory is emptied first, then the drawable is decoded to a full Bitmap.
     */
    private void addStickItem(int resId) {

        deleteCache(context);
        Const.stickerbmp = BitmapFactory.decodeResource(
                getResources(), resId);

        // These three Const flags are set together before every launch of ColorsView from this
        // screen.
        Const.nav = 0;
        Const.bglock = 1;
        Const.stickval = 1;
        Intent intentStickEdit = new Intent(getApplication(), ColorsView.class);

        // On API 16 and up the editor opens with a zoom animation and this activity stays on the
        // back stack. On older versions this activity finishes after the launch, so Back does not
        // return here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            ActivityOptions options = ActivityOptions.makeCustomAnimation(context, R.anim.zoom_in, R.anim.zoom_out);

            startActivity(intentStickEdit, options.toBundle());
        } else {
            startActivity(intentStickEdit);
            finish();
        }


    }


    public void deleteCache(Context context) {
        // Any exception during deletion is swallowed, so a failed cleanup never blocks the sticker
        // launch.
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, removing a directory's children before the directory itself, because
     * File.delete only removes empty directories. It returns false at the first child that cannot
     * be deleted and leaves the rest in place. A null or nonexistent path returns false.
     */
    public boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    /**
     * Scales the bitmap so that its longer side equals newWidth while keeping the aspect ratio.
     * For example, with newWidth 100, a 400×200 bitmap (ratio 2) becomes 100×50, and a 200×400
     * bitmap (ratio 0.5) becomes 50×100.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float aspectRatio = width / (float) height;
        int reqHeight = (int) (newWidth / aspectRatio);
        int reqWidth = newWidth;
        // A square bitmap (ratio exactly 1) takes the else branch and becomes newWidth × newWidth.
        // The assignments before the if are overwritten in both branches.
        if (aspectRatio > 1) {
            reqHeight = (int) (newWidth / aspectRatio);
            reqWidth = newWidth;
        } else {
            reqHeight = newWidth;
            reqWidth = (int) (newWidth * aspectRatio);
        }
        bm = Bitmap.createScaledBitmap(bm, reqWidth, reqHeight, true);
        return bm;

    }

    /**
     * Registers both ad types on the shared field builder, then issues one load. Whichever type
     * arrives is inflated into a small layout and replaces any current child of adds1. Passing
     * false for both returns before any request is made.
     */
    private void refreshAd(boolean requestAppInstallAds, boolean requestContentAds) {
        if (!requestAppInstallAds && !requestContentAds) {
            return;
        }
        if (requestAppInstallAds) {
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd ad) {
                    NativeAppInstallAdView adView = (NativeAppInstallAdView)
                            getLayoutInflater().inflate(R.layout.small_app_install, null);
                    populateAppInstallAdView(ad, adView);
                    adds1.removeAllViews();
                    adds1.addView(adView);
                }
            });
        }

        if (requestContentAds) {
            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd ad) {
                    NativeContentAdView adView = (NativeContentAdView)
                            getLayoutInflater().inflate(R.layout.smal_content, null);
                    populateContentAdView(ad, adView);
                    adds1.removeAllViews();
                    adds1.addView(adView);
                }
            });
        }




        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();

        // Any video in these ads starts muted.
        builder.withNativeAdOptions(adOptions);

        // A failed load is ignored, so adds1 keeps whatever it showed before, or stays empty.
        AdLoader adLoader = builder.withAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd,
                                          NativeAppInstallAdView adView) {
        // The video controller decides below whether the media view or the static image view holds
        // the ad's visual.
        VideoController vc = nativeAppInstallAd.getVideoController();

        vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
            @Override

            public void onVideoEnd() {

                super.onVideoEnd();
            }
        });

        // The asset views are registered with the ad view before their text is filled in, and
        // setNativeAd is called last so the SDK sees every registered view.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));


        ((TextView) adView.getHeadlineView()).setText(nativeAppInstallAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAppInstallAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAppInstallAd.getCallToAction());


        MediaView mediaView = (MediaView) adView.findViewById(R.id.appinstall_media);
        ImageView mainImageView = (ImageView) adView.findViewById(R.id.appinstall_image);

        // Ads with video use the MediaView and hide the image view. Otherwise the image view is
        // registered and shows the first image, and the media view is hidden.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(nativeAppInstallAd.getImages().get(0).getDrawable());
        }
        adView.setNativeAd(nativeAppInstallAd);
    }

    /**
     * Same registration order as populateAppInstallAdView, but without a media view. Content ads
     * here always use the image view.
     */
    void populateContentAdView(NativeContentAd nativeContentAd,
                                       NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));

        ((TextView) adView.getHeadlineView()).setText(nativeContentAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeContentAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeContentAd.getCallToAction());


        List<NativeAd.Image> images = nativeContentAd.getImages();

        // The image is set only when the ad supplies at least one. With none, the image view keeps
        // its layout default.
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
        }


        // Registers the ad with its view once every asset view is in place.
        adView.setNativeAd(nativeContentAd);
    }


}
