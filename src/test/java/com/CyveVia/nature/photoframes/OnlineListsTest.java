/*
 * Robolectric tests that point the online screens at a local HTTP server and follow data from the
 * service answer into the lists, the ad rows, and the bitmap a tap stores in Const. Each test
 * starts online with both Const bitmaps cleared and both adapters' static folders aimed at the
 * server, so state left by an earlier test cannot satisfy a wait. Responses arrive from Volley's
 * threads, so waits go through idleUntil rather than a single idle.
 */
package com.CyveVia.nature.photoframes;

import static com.CyveVia.nature.photoframes.Helpers.idleUntil;
import static com.CyveVia.nature.photoframes.Helpers.row;
import static com.CyveVia.nature.photoframes.Helpers.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.formats.NativeAdView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import webservice.AppImagesServer;

/** The online lists on the web-service stand-in, the ads, the bundled walls. */
@RunWith(RobolectricTestRunner.class)
public class OnlineListsTest {
    private AppImagesServer server;
    private String service;

    @Before
    public void startService() throws Exception {
        Helpers.setOnline(true);
        Const.stickerbmp = null;
        Const.background_view = null;
        // Port 0 lets the server choose a free port, which port() reads back.
        server = new AppImagesServer(0, new File("stubs/service/data"));
        service = "http://127.0.0.1:" + server.port() + "/appservice/";
        // The folders are static fields, so they are rewritten before each test; the two adapters
        // use different folder paths under the same service.
        MyStickAdapter.imageUrl = service + "admin/attachments/app_images/";
        MybgAdapter.imageUrl = service + "admin_app/attachments/app_images/";
    }

    @After
    public void stopService() {
        server.stop();
    }

    private MyStickActivity stickScreen(String url) {
        ActivityController<MyStickActivity> controller = Robolectric.buildActivity(MyStickActivity.class,
                new Intent().putExtra("categoryId", 11));
        // url is set on the activity before setup, so that onCreate already requests from the test
        // server.
        controller.get().url = url;
        return controller.setup().get();
    }

    private offbgActivity bgScreen(Intent intent, String url) {
        ActivityController<offbgActivity> controller = Robolectric.buildActivity(offbgActivity.class, intent);
        controller.get().url = url;
        return controller.setup().get();
    }

    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void onlineStickerListShowsServiceItemsThenAdsAndPicksATappedSticker() {
        MyStickActivity activity = stickScreen(service + "webservice/get_appimages.php");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter is set only once the answer is parsed: three entries from the data plus
        // NUMBER_OF_ADS ad objects.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3 + MyStickActivity.NUMBER_OF_ADS);

        // 3 stickers and 12 ads: the ads take rows 0 to 11, the stickers follow.
        Helpers.idle();
        assertTrue(list.getChildAt(0) instanceof NativeAdView);
        assertTrue(list.getChildAt(1) instanceof NativeAdView);
        // Row 12 is the first sticker; its tile's root view carries the id image.
        assertEquals(R.id.image, row(list, 12).getId());
        ViewGroup banner = activity.findViewById(R.id.addslay1);
        // One more ad goes into the banner layout instead of the list.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof NativeAdView);

        // Row 14 is the third sticker; its full image is 64 pixels wide.
        tap(list, 14);
        idleUntil(() -> Const.stickerbmp != null);
        assertEquals(64, Const.stickerbmp.getWidth());
        assertEquals(1, Const.stickval);
        assertEquals(ColorsView.class.getName(), nextStarted(activity));
    }

    @Test
    public void iconTileSwitchesToOnlineGridAtOnceOrWhenTheInterstitialCloses() {
        // A path the server does not serve, so the online list gets nothing and only the grid
        // switch is tested.
        String failing = service + "none";
        MyStickActivity early = stickScreen(failing);
        // Tapping tile 4 straight after creation switches the grids without a looper run.
        tap((RecyclerView) early.findViewById(R.id.oflinerecycler_view), 4);
        assertEquals(View.VISIBLE, early.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.INVISIBLE, early.findViewById(R.id.oflinerecycler_view).getVisibility());

        MyStickActivity loaded = stickScreen(failing);
        // With a second of emulated time passed, the same tap leaves the grids as they were until
        // the looper runs again; only then does the switch happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row((RecyclerView) loaded.findViewById(R.id.oflinerecycler_view), 4).performClick();
        assertEquals(View.INVISIBLE, loaded.findViewById(R.id.recycler_view).getVisibility());
        Helpers.idle();
        assertEquals(View.VISIBLE, loaded.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.INVISIBLE, loaded.findViewById(R.id.oflinerecycler_view).getVisibility());
    }

    @Test
    public void onlineBackgroundTapReachesBgpreview() {
        offbgActivity activity = bgScreen(new Intent().putExtra("categoryId", 1),
                service + "webservice/get_appimages.php");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // categoryId 1 yields two entries from the data.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        tap(list, 1);
        idleUntil(() -> Const.background_view != null);
        // The stored bitmap is the full image fetched on the tap, 90 pixels wide, not the
        // thumbnail.
        assertEquals(90, Const.background_view.getWidth());
        assertEquals(bgpreview.class.getName(), nextStarted(activity));
    }

    @Test
    public void bundledWallTapReachesBgpreview() {
        Helpers.setOnline(false);
        // Offline, the screen builds its grid from bundled walls chosen by bgcatId, so the service
        // is not reached.
        offbgActivity activity = bgScreen(new Intent().putExtra("bgcatId", 6), service);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());
        // The tag holds the drawable id, so the fourth wall of category 6 is wall28.
        assertEquals(R.drawable.wall28, row(list, 3).getTag());

        tap(list, 3);
        // A bundled tap sets the bitmap without a fetch, so no wait is needed before checking it.
        assertEquals(160, Const.background_view.getHeight());
        assertEquals(1, Const.bglock);
        assertEquals(bgpreview.class.getName(), nextStarted(activity));

        // Only bgcatId 6 is bundled: another one opens with an empty grid.
        offbgActivity unbundled = bgScreen(new Intent().putExtra("bgcatId", 0), service);
        assertNull(((RecyclerView) unbundled.findViewById(R.id.recycler_view)).getAdapter());
    }

    @Test
    public void malformedAnswerKeepsWhatWasParsedAndAFailedOneShowsNothing() throws Exception {
        HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        broken.createContext("/", exchange -> {
            // The second entry has only an id, so it yields no Movie; both screens end up with
            // just the first entry.
            byte[] body = "{\"app_images\":[{\"id\":1,\"name\":\"a\",\"image\":\"11/leaf.png\",\"thumb\":\"11/leaf.png\"},{\"id\":2}]}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        broken.start();
        try {
            String url = "http://127.0.0.1:" + broken.getAddress().getPort() + "/get_appimages.php";
            RecyclerView stickers = stickScreen(url).findViewById(R.id.recycler_view);
            // One parsed sticker plus the ads.
            idleUntil(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() == 1 + MyStickActivity.NUMBER_OF_ADS);
            RecyclerView backgrounds = bgScreen(new Intent().putExtra("categoryId", 1), url).findViewById(R.id.recycler_view);
            idleUntil(() -> backgrounds.getAdapter() != null);
            assertEquals(1, backgrounds.getAdapter().getItemCount());
        } finally {
            broken.stop(0);
        }

        RecyclerView failed = stickScreen(service + "none").findViewById(R.id.recycler_view);
        // A fixed wait instead of idleUntil, because the expected outcome is that nothing happens:
        // a failed request leaves the adapter unset.
        Thread.sleep(500);
        Helpers.idle();
        assertNull(failed.getAdapter());
    }
}
