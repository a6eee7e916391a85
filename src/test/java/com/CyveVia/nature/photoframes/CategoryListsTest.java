/*
 * Robolectric tests that build grid1 and ColorsView with the connection state set through Helpers,
 * tap list rows, and check the Intent each tap records along with the Const fields it writes.
 * Online taps are checked for categoryId and name extras, and offline taps for the bundled
 * screens' own keys. Further tests follow a tap made after the connection returns, and follow the
 * editor dialog's row into inneroffbgActivity, whose grid is then built from the recorded intent.
 */
package com.CyveVia.nature.photoframes;

import static com.CyveVia.nature.photoframes.Helpers.row;
import static com.CyveVia.nature.photoframes.Helpers.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.CyveVia.nature.photoframes.adapter.onlineNamesBgcatAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The launcher's category lists and the editor's background dialog. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListsTest {

    /**
     * Robolectric records started activities instead of launching them; each call takes the oldest
     * unread one and returns null when none was started.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The offline rows open the bundled screen from a tap on their image or their name. */
    private static void tapCategory(RecyclerView list, int position) {
        row(list, position).findViewById(R.id.image).performClick();
    }

    @Test
    public void launcherOnlineOpensTheTappedCategoryScreen() {
        Helpers.setOnline(true);
        Activity activity = Robolectric.buildActivity(grid1.class).setup().get();
        // Also confirms that grid1 is the package's launch entry, so these lists are the first
        // screen.
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(grid1.class.getName(), launch.getComponent().getClassName());

        tap((RecyclerView) activity.findViewById(R.id.stickcat_list), 2);
        Intent stickers = nextStarted(activity);
        assertEquals(MyStickActivity.class.getName(), stickers.getComponent().getClassName());
        // Row 2 maps to the third entry of mGrabstNumlist and to the third sticker name.
        assertEquals(Const.mGrabstNumlist[2], stickers.getIntExtra("categoryId", -1));
        assertEquals("Birds", stickers.getStringExtra("categoryname"));

        tap((RecyclerView) activity.findViewById(R.id.bgcat_list), 4);
        Intent backgrounds = nextStarted(activity);
        assertEquals(offbgActivity.class.getName(), backgrounds.getComponent().getClassName());
        // Background ids come from the bgcat_ids resource, so row 4 gives 5 here rather than a
        // Const value.
        assertEquals(5, backgrounds.getIntExtra("categoryId", -1));
        assertEquals("Beach", backgrounds.getStringExtra("bgcatname"));
    }

    @Test
    public void launcherOfflineOpensTheBundledScreens() {
        Helpers.setOnline(false);
        Activity activity = Robolectric.buildActivity(grid1.class).setup().get();

        tapCategory((RecyclerView) activity.findViewById(R.id.stickcat_list), 3);
        Intent stickers = nextStarted(activity);
        assertEquals(offStickActivity.class.getName(), stickers.getComponent().getClassName());
        // Offline screens use their own keys: the row position goes in stickcatId, stickid carries
        // 100, and the tap also writes the position to Const.stickercatid.
        assertEquals(100, stickers.getIntExtra("stickid", -1));
        assertEquals(3, stickers.getIntExtra("stickcatId", -1));
        assertEquals("Butterflies", stickers.getStringExtra("stickcatname"));
        assertEquals(3, Const.stickercatid);

        tapCategory((RecyclerView) activity.findViewById(R.id.bgcat_list), 6);
        Intent backgrounds = nextStarted(activity);
        assertEquals(offbgActivity.class.getName(), backgrounds.getComponent().getClassName());
        assertEquals(100, backgrounds.getIntExtra("bgid", -1));
        assertEquals(6, backgrounds.getIntExtra("bgcatId", -1));
        assertEquals("Meadow", backgrounds.getStringExtra("bgcatname"));
        assertEquals(6, Const.bgcatid);
    }

    @Test
    public void offlineRowTappedOnceOnlineRecreatesTheLauncherWithTheNamesList() {
        // Runs once for each list. The connection comes on only after the offline launcher is
        // built, so the tap sees online while the list still holds the offline adapter.
        for (int list : new int[]{R.id.stickcat_list, R.id.bgcat_list}) {
            Helpers.setOnline(false);
            ActivityController<grid1> controller = Robolectric.buildActivity(grid1.class).setup();
            grid1 offline = controller.get();
            Helpers.setOnline(true);

            tapCategory((RecyclerView) offline.findViewById(list), 0);
            // The recreate is posted, so the looper must run before the controller holds the new
            // instance.
            Helpers.idle();
            assertNotSame(offline, controller.get());
            // The stale offline row starts no screen; the recreated launcher shows the names
            // adapter instead.
            assertEquals(null, nextStarted(offline));
            assertTrue(((RecyclerView) controller.get().findViewById(list)).getAdapter() instanceof onlineNamesBgcatAdapter);
        }
    }

    @Test
    public void editorDialogRowOpensInnerBackgroundsAndCloses() {
        Helpers.setOnline(false);
        ColorsView editor = Robolectric.buildActivity(ColorsView.class).setup().get();
        editor.findViewById(R.id.bgbutton).performClick();
        // ShadowDialog keeps the latest dialog created, which is the one the button just built.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // ColorsView sets the RecyclerView as the dialog's content view, so it is the only child
        // of android.R.id.content.
        ViewGroup content = dialog.findViewById(android.R.id.content);
        tapCategory((RecyclerView) content.getChildAt(0), 6);
        // The row tap must close the dialog before the next screen is checked.
        assertFalse(dialog.isShowing());
        Intent inner = nextStarted(editor);
        assertEquals(inneroffbgActivity.class.getName(), inner.getComponent().getClassName());
        assertEquals(6, inner.getIntExtra("bgcatId", -1));

        // The recorded intent is replayed to build inneroffbgActivity. This shows it reads bgcatId
        // as offbgActivity does: category 6 gives four bundled walls and the title Meadow.
        Activity walls = Robolectric.buildActivity(inneroffbgActivity.class, inner).setup().get();
        assertEquals(4, ((RecyclerView) walls.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals("Meadow", ((android.widget.TextView) walls.findViewById(R.id.txtTitle)).getText().toString());
    }
}
