/*
 * Shows one bundled set of ten sticker images in a two-column grid and passes the tapped one to
 * ColorsView. onCreate reads the category extras from the launching Intent, sets up a full-screen
 * window and starts an interstitial ad load. It then calls offlinest_views when there is no Wi-Fi
 * or mobile connection, or when categoryId is negative. offlinest_views picks the drawable array,
 * builds the adapter and attaches the tap handler through initEvent3. A tap runs addStickItem,
 * which empties the cache directory, decodes the image into the static Const.stickerbmp and sets
 * the Const flags before opening ColorsView.
 */
package com.CyveVia.nature.photoframes;

import android.app.ActivityOptions;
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class offStickActivity extends AppCompatActivity {

    private String TAG;
    AppUtility appUtility;

    int mNoOfColumns;
    /**
     * Ten arrays of ten drawable ids each, stick1 to stick100 in order: FileNameStrings1 holds
     * stick1 to stick10 and FileNameStrings10 holds stick91 to stick100.
     */
    int FileNameStrings1[] = {R.drawable.stick1,R.drawable.stick2,R.drawable.stick3,R.drawable.stick4,R.drawable.stick5,R.drawable.stick6,R.drawable.stick7,R.drawable.stick8,R.drawable.stick9,R.drawable.stick10};
    /**
     * Labels "1" to "10", passed with whichever drawable array is chosen, so label i sits at the
     * same index as drawable i.
     */
    String FileNameStringsnm1[] = {"1","2","3","4","5","6","7","8","9","10"};
    int FileNameStrings2[] = { R.drawable.stick11,R.drawable.stick12,R.drawable.stick13,R.drawable.stick14,R.drawable.stick15,R.drawable.stick16,R.drawable.stick17,R.drawable.stick18,R.drawable.stick19,R.drawable.stick20};
    int FileNameStrings3[] = { R.drawable.stick21,R.drawable.stick22,R.drawable.stick23,R.drawable.stick24,R.drawable.stick25,R.drawable.stick26,R.drawable.stick27,R.drawable.stick28,R.drawable.stick29,R.drawable.stick30};
    int FileNameStrings4[] = { R.drawable.stick31,R.drawable.stick32,R.drawable.stick33,R.drawable.stick34,R.drawable.stick35,R.drawable.stick36,R.drawable.stick37,R.drawable.stick38,R.drawable.stick39,R.drawable.stick40};
    int FileNameStrings5[] = { R.drawable.stick41,R.drawable.stick42,R.drawable.stick43,R.drawable.stick44,R.drawable.stick45,R.drawable.stick46,R.drawable.stick47,R.drawable.stick48,R.drawable.stick49,R.drawable.stick50};
    int FileNameStrings6[] = { R.drawable.stick51,R.drawable.stick52,R.drawable.stick53,R.drawable.stick54,R.drawable.stick55,R.drawable.stick56,R.drawable.stick57,R.drawable.stick58,R.drawable.stick59,R.drawable.stick60};
    int FileNameStrings7[] ={ R.drawable.stick61,R.drawable.stick62,R.drawable.stick63,R.drawable.stick64,R.drawable.stick65,R.drawable.stick66,R.drawable.stick67,R.drawable.stick68,R.drawable.stick69,R.drawable.stick70};
    int FileNameStrings8[] = { R.drawable.stick71,R.drawable.stick72,R.drawable.stick73,R.drawable.stick74,R.drawable.stick75,R.drawable.stick76,R.drawable.stick77,R.drawable.stick78,R.drawable.stick79,R.drawable.stick80};
    int FileNameStrings9[] = { R.drawable.stick81,R.drawable.stick82,R.drawable.stick83,R.drawable.stick84,R.drawable.stick85,R.drawable.stick86,R.drawable.stick87,R.drawable.stick88,R.drawable.stick89,R.drawable.stick90};
    int FileNameStrings10[] ={ R.drawable.stick91,R.drawable.stick92,R.drawable.stick93,R.drawable.stick94,R.drawable.stick95,R.drawable.stick96,R.drawable.stick97,R.drawable.stick98,R.drawable.stick99,R.drawable.stick100};


    private RecyclerView m_Recycler1;
    private List<Movie> movies;

    private int mainCategoryId;
    private int mainstickerCatId;
    private TextView txtTitle;
    com.CyveVia.nature.photoframes.adapter.offMainBgadapter bgadapter;
    private int mainBgId;
    private int mainstickerId;
    private String mainstickerCatname;
    private LinearLayout imgBack;
    private Bitmap mGrabDag_fr;
    String mainbgOFfCatId;
    // Interstial Ad
    private InterstitialAd interstitialAd;
    private String interstiaid;
    private AdRequest adRequest;
    private InterstitialAd mInterstitialAd;

    //Reward Ad
    RewardedVideoAd mRewardedVideoAd;

    String url = "https://studio-service.example/service/webservice/get_appimages.php";


    String APP_ID;
    String AD_UNIT_ID;
    /**
     * The activity itself, kept as a Context for the anonymous listeners and helper calls below.
     */
    final Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // requestWindowFeature has to come before setContentView, because the platform rejects
        // window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


        Intent intent = getIntent();
        // Missing int extras come back as 0, and a missing stickcatname leaves the title text
        // null.
        mainCategoryId = intent.getIntExtra("categoryId",0);
        mainBgId = intent.getIntExtra("bgcatId",0);
        mainstickerCatname = intent.getStringExtra("stickcatname");
        mainstickerCatId = intent.getIntExtra("stickcatId",0);

        mainstickerId = intent.getIntExtra("bgId",0);

        m_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view);

        //interstitial Ad
        interstiaid = getString(R.string.interstial);
        MobileAds.initialize(this, APP_ID);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


        // initComponent assigns txtTitle, so it must run before the setText call below.
        initComponent();

        txtTitle.setText(mainstickerCatname);
        // Worked example: a screen 1080 px wide at density 3.0 is 360 dp, and 360 / 100 truncates
        // to 3 columns.
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(layoutManager1);

        movies = new ArrayList<>();

        // Only two cases reach offlinest_views: no usable connection, or a connection with a
        // negative categoryId. The default categoryId of 0 is not negative.
        if (InternetConnection.checkConnection(context)) {
            if (mainCategoryId < 0){
                offlinest_views();
            }

        }else {
            offlinest_views();
        }



    }
    void initComponent() {
        appUtility = new AppUtility(this);
        txtTitle = (TextView) findViewById(R.id.txtTitle);

        imgBack = (LinearLayout) findViewById(R.id.imgBack);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Fills the grid from the bundled drawables: it installs a fresh two-column GridLayoutManager,
     * sets the adapter, clears the background and then wires taps through initEvent3.
     */
    public void offlinest_views(){

        System.out.println("mainstickerCatId" + mainstickerCatId);
        // mainstickerCatId picks one of ten sets of ten stickers. 0 gives stick1 to stick10, 1
        // gives stick11 to stick20, and so on up to 9 for stick91 to stick100. initEvent3 uses
        // bgadapter directly, so mainstickerCatId must be 0 to 9 on entry.
        if (mainstickerCatId == 0){

            bgadapter = new com.CyveVia.nature.photoframes.adapter.offMainBgadapter(context, FileNameStrings1, FileNameStringsnm1);
        } else if (mainstickerCatId == 1){

            bgadapter = new com.CyveVia.nature.photoframes.adapter.offMainBgadapter(context, FileNameStrings2, FileNameStringsnm1);
        } else if (mainstickerCatId == 2){

            bgadapter = new com.CyveVia.nature.photoframes.adapter.offMainBgadapter(context, FileNameStrings3, FileNameStringsnm1);
        } else if (mainstickerCatId == 3){

            bgadapter = new com.CyveVia.nature.photoframes.adapter.offMainBgadapter(context, FileNameStrings4, FileNameStringsnm1);
        } else if (mainstickerCatId == 4){

            bgadapter = new com.CyveVia.nature.photoframes.adapter.offMainBgadapter(context, FileNameStrings5, FileNameStringsnm1);
        } else if (mainstickerCatId == 5){

            bgadapter = new com.CyveVia.nature.photoframes.adapter.offMainBgadapter(context, FileNameStrings6, FileNameStringsnm1);
        } else if (mainstickerCatId == 6){

            bgadapter = new com.CyveVia.nature.photoframes.adapter.offMainBgadapter(context, FileNameStrings7, FileNameStringsnm1);
        } else if (mainstickerCatId == 7){

            bgadapter = new com.CyveVia.nature.photoframes.adapter.offMainBgadapter(context, FileNameStrings8, FileNameStringsnm1);

        } else if (mainstickerCatId == 8){

            bgadapter = new com.CyveVia.nature.photoframes.adapter.offMainBgadapter(context, FileNameStrings9, FileNameStringsnm1);
        } else if (mainstickerCatId == 9){

            bgadapter = new com.CyveVia.nature.photoframes.adapter.offMainBgadapter(context, FileNameStrings10, FileNameStringsnm1);
        }


        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(layoutManager1);
        m_Recycler1.setAdapter(bgadapter);
        // View.setBackground exists only from API 16 (JELLY_BEAN), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
        initEvent3();


    }


    /**
     * Passes the drawable id of each tapped item from the adapter to addStickItem.
     */
    private void initEvent3() {

        bgadapter.setOnItemClickListener(new com.CyveVia.nature.photoframes.adapter.offMainBgadapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int resId) {
                addStickItem(resId);
            }
        });
    }

    /**
     * Hands the chosen sticker to the next screen through static Const fields, so every field is
     * set before startActivity runs.
     */
    private void addStickItem(int img) {
        deleteCache(context);

        // decodeResource loads the drawable at full decoded size into a static field, which
        // outlives this activity.
        Const.stickerbmp = BitmapFactory.decodeResource(getResources(), img);
        Const.nav = 0;
        Const.bglock = 1;
        Const.stickval = 1;
        Intent intentStickEdit = new Intent(getApplication(), ColorsView.class);
        // makeCustomAnimation needs API 16. With it, this activity stays on the back stack. On
        // older versions it finishes after starting ColorsView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(context, R.anim.zoom_in, R.anim.zoom_out);
            startActivity(intentStickEdit, options.toBundle());
        } else {
            startActivity(intentStickEdit);
            finish();
        }
    }

    /**
     * Exceptions are swallowed, so a failed cache delete never stops the sticker from being handed
     * on.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }
    /**
     * Deletes depth first: files first, then each directory once its children are gone. The first
     * failure returns false and leaves the remaining entries in place. For the cache directory, it
     * also tries to delete the directory itself. A null path, or one that does not exist, returns
     * false.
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
        } else if(dir!= null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    public static class Utility {

        /**
         * Returns how many 100 dp columns fit across the screen width, truncated toward zero; a
         * screen narrower than 100 dp gives 0.
         */
        public static int calculateNoOfColumns(Context context) {

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;

            return (int) (dpWidth / 100);
        }
    }

    public static class InternetConnection {
        /**
         * Returns true only when there is an active network and its type is Wi-Fi or mobile. No
         * active network, or any other type, gives false.
         */
        public static boolean checkConnection(Context context) {
            final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo net = connectivityManager.getActiveNetworkInfo();
            if (net != null) {
                if (net.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;

                } else {
                    if (net.getType() == ConnectivityManager.TYPE_MOBILE) {
                        return true;

                    } else {
                        return false;
                    }
                }

            }
            return false;
        }
    }

    /**
     * Scales the bitmap so its longer side equals maxDimension, keeping the aspect ratio. Example:
     * 2000x1000 with 500 gives ratio 2.0 and 500x250. 1000x2000 gives ratio 0.5 and 250x500. A
     * square takes the else branch and becomes 500x500.
     */
    public Bitmap getResizedBitmap(Bitmap bitmap, int maxDimension) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float ratioBitmap = (float) width / height;
        if (ratioBitmap > 1) {
            width = maxDimension;
            height = (int) (width / ratioBitmap);
        } else {
            height = maxDimension;
            width = (int) (height * ratioBitmap);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
