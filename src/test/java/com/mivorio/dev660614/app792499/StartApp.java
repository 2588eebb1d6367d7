/*
 * Launches whatever activity the manifest marks as the launcher, then waits up to ten seconds for
 * every grid thumbnail to load. It then prints the screen class, the title, the column count, and
 * each thumbnail's tag, size and centre colour. The test asserts nothing; its only result is this
 * printed report.
 */
package com.mivorio.dev660614.app792499;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, as the README says: Robolectric starts the manifest's launcher
 * activity, and this prints what its screen shows once every thumbnail has loaded.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher is read from the manifest rather than named, so its class is loaded by
        // reflection; asSubclass throws ClassCastException if the class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // Without GalleryStartTest's executor override, the thumbnail tasks finish asynchronously.
        // Sleeping and then idling the main looper lets their onPostExecute run. After 10000 ms
        // the report covers whatever has loaded.
        for (long end = System.currentTimeMillis() + 10000; !allLoaded(grid) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("Screen: " + screen.getName());
        System.out.println("Title: " + activity.getTitle());
        System.out.println("Grid columns: " + ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.thumbnail);
            BitmapDrawable drawable = (BitmapDrawable) thumbnail.getDrawable();
            Bitmap bitmap = drawable == null ? null : drawable.getBitmap();
            // & 0xFFFFFF drops the alpha byte, so an opaque red pixel 0xFFFF0000 prints as
            // #FF0000.
            System.out.println("Thumbnail " + i + ": " + thumbnail.getTag() + (bitmap == null ? " (not loaded)"
                    : String.format(" %dx%d, colour #%06X", bitmap.getWidth(), bitmap.getHeight(),
                            bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2) & 0xFFFFFF)));
        }
    }

    private static boolean allLoaded(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() == null) {
                return false;
            }
        }
        // An empty grid counts as not loaded, so the wait goes on until cells are laid out or time
        // runs out.
        return grid.getChildCount() > 0;
    }
}
