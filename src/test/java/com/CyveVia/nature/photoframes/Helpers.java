/*
 * Static helpers for the Robolectric tests. setOnline swaps the active network that
 * ConnectivityManager reports. The idle helpers run the paused main looper, once or until a
 * condition holds. row and tap scroll a RecyclerView so that the wanted holder is laid out before
 * it is read or clicked.
 */
package com.CyveVia.nature.photoframes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests share: the network switch, running the main looper, and tapping a list row. */
final class Helpers {
    private Helpers() {
    }

    static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network stands for offline; a connected Wi-Fi NetworkInfo stands for
        // online.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, its clock moving on, until the condition holds: for answers that come
     * later or from other threads.
     */
    static void idleUntil(BooleanSupplier condition) {
        // Deadline 20 seconds ahead, in nanoseconds.
        long end = System.nanoTime() + 20_000_000_000L;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A real sleep lets work on other threads progress; idleFor then moves the
                // emulated clock 100 ms on and runs what became due, such as posted responses.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static View row(RecyclerView list, int position) {
        // Scrolling and then idling lays the row out; without it, findViewHolderForAdapterPosition
        // returns null for a row off screen.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(RecyclerView list, int position) {
        row(list, position).performClick();
        // Idles after the click so that work posted by the handler has run before the test checks.
        idle();
    }
}
