/*
 * Lists background images for a category and opens bgpreview with the one the user taps. Online
 * with a non-negative categoryId, the list comes from a web service; in every other case, and
 * after a request error, it comes from a bundled set. onCreate reads the Intent extras, sets up a
 * full-screen window and starts an interstitial ad load before it chooses a source. getwebservices
 * fills the movies list and a MybgAdapter from the JSON reply. Tapping a bundled image runs
 * addBgItem, which clears the cache, stores the decoded bitmap in Const.background_view and sets
 * Const flags before starting bgpreview.
 */
package com.CyveVia.nature.photoframes;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class offbgActivity extends AppCompatActivity {

    private String TAG;
    AppUtility appUtility;

    int mNoOfColumns;
    /**
     * Labels matched by index with the bundled drawables passed to offMainBgadapter.
     */
    String FileNameStringsnm1[] = {"1","2","3","4","5","6","7","8","9","10"};
    /**
     * Four drawable ids, wall25 to wall28, for the only category that has a bundled set.
     */
    int FileNameStrings7[] ={R.drawable.wall25,R.drawable.wall26,R.drawable.wall27,R.drawable.wall28};



    private RecyclerView m_Recycler1;
    /**
     * getwebservices appends to this list in reply order and nothing in this class clears it, so
     * it only grows while the activity lives.
     */
    private List<Movie> movies;

    private int mainCategoryId;
    private int mainBgId;
    private TextView txtTitle;
    MybgAdapter myPhotoAdapter;
    com.CyveVia.nature.photoframes.adapter.offMainBgadapter bgadapter;
    private int mainbgCatId;
    private int mainstickerId;
    private String mainbgOFfCatname;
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
    final Context context = this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // The no-title feature is requested ahead of setContentView, since window features cannot
        // be added after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.my_bgphoto);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);


        Intent intent = getIntent();
        // A missing categoryId becomes 0, which is not negative, so it takes the web path when
        // online.
        mainCategoryId = intent.getIntExtra("categoryId",0);
        mainbgCatId = intent.getIntExtra("bgcatId",0);
        mainbgOFfCatname = intent.getStringExtra("bgcatname");
        // This and mainbgCatId both read "bgcatId", so they always hold the same value. A
        // missing extra gives 0.
        mainBgId = intent.getIntExtra("bgcatId",0);

        mainstickerId = intent.getIntExtra("bgId",0);

        m_Recycler1 = (RecyclerView) findViewById(R.id.recycler_view);

        //interstitial Ad
        interstiaid = getString(R.string.interstial);
        MobileAds.initialize(this, APP_ID);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstiaid);
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);


        // txtTitle is only assigned inside initComponent, so this call has to precede setText.
        initComponent();

        txtTitle.setText(mainbgOFfCatname);
        mNoOfColumns = Utility.calculateNoOfColumns(getApplicationContext());
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(layoutManager1);

        movies = new ArrayList<>();

        // There are three cases: online with a negative categoryId uses the bundled set, online
        // otherwise queries the server, and offline always uses the bundled set.
        if (InternetConnection.checkConnection(context)) {
            if (mainCategoryId < 0){
                offlinebg_views();
            }else {
                getwebservices();
            }

        }else {
            offlinebg_views();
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
     * Builds a POST whose form body carries subcat_id and queues it. The reply arrives later
     * through one of the two listeners, after onCreate has returned.
     */
    public void getwebservices() {
        StringRequest movieReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Parsing json
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    // A reply that is not a JSON object, or that lacks app_images, throws
                    // JSONException here. The catch below absorbs it and no adapter is set.
                    JSONArray array = jsonResponse.getJSONArray("app_images");
                    Log.e(TAG, "contacts.length(): " + array.length());

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject movieObj = array.getJSONObject(i);

                        Log.d("contacts " + array.getJSONObject(i), "I: " + i);

                        // getInt and getString throw on a missing key, which ends the loop.
                        // Entries parsed before that stay in movies and remain on screen.
                        Movie movie = new Movie(movieObj.getInt("id"), movieObj.getString("name"), movieObj.getString("image"),movieObj.getString("image"));

                        // adding movie to movies array
                        movies.add(movie);
                        System.out.println(movieObj.getString("image"));

                        // A new adapter over the same growing list is set on every pass. After the
                        // last pass it covers every entry; an empty array sets none and the grid
                        // stays empty.
                        myPhotoAdapter = new MybgAdapter(offbgActivity.this, movies);
                        m_Recycler1.setAdapter(myPhotoAdapter);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("error: " + error, "error: " + error);
                // The bundled set stands in, as it does offline.
                offlinebg_views();
            }
        }) {

            //This is where we set the parameter
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                // Volley sends this map as the POST form body. For example, categoryId 12 goes out
                // as subcat_id=12.
                params.put("subcat_id", "" + mainCategoryId);

                Log.d("params: " + params, "params: " + params);
                return params;
            }

        };

        RequestQueue queue = AppUtility.requestQueue(offbgActivity.this);
        queue.add(movieReq);
    }

    /**
     * Fills the grid from bundled drawables: it installs a two-column GridLayoutManager, sets
     * whatever adapter was chosen and clears the background.
     */
    public void offlinebg_views(){

        System.out.println("mainBgId" + mainBgId);

        // Only mainBgId 6 has a bundled set, wall25 to wall28. Any other id leaves bgadapter null,
        // and the grid stays empty.
        if (mainBgId == 6){
            bgadapter = new com.CyveVia.nature.photoframes.adapter.offMainBgadapter(context, FileNameStrings7, FileNameStringsnm1);
        }
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 2);
        m_Recycler1.setLayoutManager(layoutManager1);
        m_Recycler1.setAdapter(bgadapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            m_Recycler1.setBackground(null);
        }
        // Without a bundled set bgadapter is null, and initEvent3 would fail calling
        // setOnItemClickListener on it.
        if (bgadapter != null) {
            initEvent3();
        }


    }


    /**
     * Passes the drawable id of each tapped item to addBgItem.
     */
    private void initEvent3() {

        bgadapter.setOnItemClickListener(new com.CyveVia.nature.photoframes.adapter.offMainBgadapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int resId) {
                addBgItem(resId);
            }
        });
    }

    /**
     * Passes the chosen background on through static Const fields, all set before bgpreview is
     * started.
     */
    private void addBgItem(int img) {
        deleteCache(context);

        Const.background_view = BitmapFactory.decodeResource(getResources(), img);
        Matrix matrix = new Matrix();
        // An identity matrix over the full bounds applies no crop, rotation or scaling, so the
        // dimensions stay those of the decoded image.
        Const.background_view = Bitmap.createBitmap(Const.background_view, 0, 0, Const.background_view.getWidth(), Const.background_view.getHeight(), matrix, true);
        Const.nav = 0;
        Const.bglock = 1;
        Intent intentBgEdit = new Intent(getApplication(), bgpreview.class);
        // Custom animation options need API 16. Below that, the plain start is followed by finish,
        // so this screen leaves the back stack.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(context, R.anim.zoom_in, R.anim.zoom_out);
            startActivity(intentBgEdit, options.toBundle());
        } else {
            startActivity(intentBgEdit);
            finish();
        }
    }

    /**
     * Any exception while clearing the cache is dropped, so selection continues even if deletion
     * fails.
     */
    public void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }
    /**
     * Recursive delete that removes children before their parent and returns false at the first
     * entry it cannot delete. It also returns false for null or nonexistent paths. Passed the
     * cache directory, it also tries to remove that directory itself.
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
         * Width in dp divided by 100 and truncated. Example: 720 px at density 2.0 is 360 dp,
         * giving 3.
         */
        public static int calculateNoOfColumns(Context context) {

            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float dpWidth = displayMetrics.widthPixels / displayMetrics.density;

            return (int) (dpWidth / 100);
        }
    }

    public static class InternetConnection {
        /**
         * Counts only Wi-Fi and mobile as connected. Any other active network type, or none at
         * all, returns false.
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
     * Fits the longer side to maxDimension and keeps the aspect ratio. Example: 1200x800 with 600
     * gives ratio 1.5, so 600x400. A ratio of exactly 1 scales by height, giving 600x600.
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
