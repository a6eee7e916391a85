/*
 * Robolectric tests of the bundled sticker screens with the device kept offline: each test builds
 * a screen from an intent, taps grid rows through Helpers, then checks the static Const fields the
 * pick writes and the activity it starts next. Const and the Helpers online state are shared
 * across tests, so offline() runs before each one to put them back to a known start.
 */
package com.CyveVia.nature.photoframes;

import static com.CyveVia.nature.photoframes.Helpers.idle;
import static com.CyveVia.nature.photoframes.Helpers.row;
import static com.CyveVia.nature.photoframes.Helpers.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/** Bundled stickers picked in MyStickActivity and offStickActivity, offline. */
@RunWith(RobolectricTestRunner.class)
public class StickerPickTest {

    @Before
    public void offline() {
        Helpers.setOnline(false);
        // Clearing the shared bitmap means assertPickedInto can only pass on a bitmap set by the
        // current test's tap, not one left by an earlier test.
        Const.stickerbmp = null;
    }

    /**
     * The set index picks an entry of Const.mGrabstNumlist to send as categoryId, while the title
     * extra stays fixed, so a title check reads "Birds" whatever the set; setup() carries the
     * activity through to resumed.
     */
    private ActivityController<MyStickActivity> stickScreen(int set) {
        Intent intent = new Intent().putExtra("categoryId", Const.mGrabstNumlist[set]).putExtra("categoryname", "Birds");
        return Robolectric.buildActivity(MyStickActivity.class, intent).setup();
    }

    /**
     * Holds the checks shared by both sticker screens: a 64-pixel-wide picked bitmap, the three
     * Const flags at 0, 1 and 1, and ColorsView as the next activity started.
     */
    private static void assertPickedInto(android.app.Activity activity) {
        assertEquals(64, Const.stickerbmp.getWidth());
        assertEquals(0, Const.nav);
        assertEquals(1, Const.bglock);
        assertEquals(1, Const.stickval);
        assertEquals(ColorsView.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bundledStickerTapIsPickedAndOpensColorsView() throws Exception {
        MyStickActivity activity = stickScreen(2).get();
        File cached = new File(activity.getCacheDir(), "old.png");
        // A stray cache file is planted so the test can show that picking a sticker empties the
        // cache directory.
        assertTrue(cached.createNewFile());
        RecyclerView grid = activity.findViewById(R.id.oflinerecycler_view);
        // Five rows are four stickers followed by the icon tile at position 4, as
        // setIsChosenByCategoryIdAndEndsWithTheIconTile confirms for another set.
        assertEquals(5, grid.getAdapter().getItemCount());
        assertEquals("Birds", ((TextView) activity.findViewById(R.id.txtTitle)).getText().toString());

        tap(grid, 1);
        assertPickedInto(activity);
        assertFalse(cached.exists());

        activity.findViewById(R.id.imgBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void setIsChosenByCategoryIdAndEndsWithTheIconTile() {
        RecyclerView grid = stickScreen(31).get().findViewById(R.id.oflinerecycler_view);
        assertEquals(R.drawable.stick125, row(grid, 0).getTag());
        assertEquals(R.drawable.icon, row(grid, 4).getTag());
    }

    @Test
    public void iconTileOfflineShowsNoInternetDialogThatBothButtonsClose() {
        MyStickActivity activity = stickScreen(0).get();
        // Each pass taps the icon tile again, because the button tested in the pass before has
        // closed the dialog.
        for (int button : new int[]{R.id.button, R.id.button1}) {
            tap((RecyclerView) activity.findViewById(R.id.oflinerecycler_view), 4);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("No Internet Check Internet", ((TextView) dialog.findViewById(R.id.textView)).getText().toString());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
        }
        // Neither the tile nor either button may start an activity while offline.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void onlyWifiAndMobileNetworksCountAsAConnection() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        // Ethernet is expected to count as no connection and mobile as one; all three
        // InternetConnection helpers must agree on each type.
        for (int type : new int[]{ConnectivityManager.TYPE_ETHERNET, ConnectivityManager.TYPE_MOBILE}) {
            network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0,
                    true, NetworkInfo.State.CONNECTED));
            boolean mobile = type == ConnectivityManager.TYPE_MOBILE;
            assertEquals(mobile, grid1.InternetConnection.checkConnection(app));
            assertEquals(mobile, offStickActivity.InternetConnection.checkConnection(app));
            assertEquals(mobile, offbgActivity.InternetConnection.checkConnection(app));
        }
    }

    @Test
    public void offlineRetryPanelRecreatesTheScreen() {
        ActivityController<MyStickActivity> controller = stickScreen(0);
        MyStickActivity first = controller.get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.nonet).getVisibility());

        // idle() runs the posted work so the recreation finishes; a different instance from the
        // controller shows the screen was rebuilt, not just refreshed.
        first.findViewById(R.id.retrybtn).performClick();
        idle();
        assertNotSame(first, controller.get());

        // Online, a negative category id shows the same panel.
        Helpers.setOnline(true);
        MyStickActivity negative = Robolectric.buildActivity(MyStickActivity.class,
                new Intent().putExtra("categoryId", -1)).setup().get();
        assertEquals(View.VISIBLE, negative.findViewById(R.id.nonet).getVisibility());
    }

    @Test
    public void offStickActivityPicksFromTheChosenSetOfTen() {
        Intent intent = new Intent().putExtra("stickcatId", 3).putExtra("stickcatname", "Butterflies");
        offStickActivity activity = Robolectric.buildActivity(offStickActivity.class, intent).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // This screen shows ten stickers with no trailing icon tile, so row 9 is the last sticker
        // and the tap at 177 picks it.
        assertEquals(10, grid.getAdapter().getItemCount());
        assertEquals(R.drawable.stick31, row(grid, 0).getTag());

        tap(grid, 9);
        assertPickedInto(activity);
    }
}
