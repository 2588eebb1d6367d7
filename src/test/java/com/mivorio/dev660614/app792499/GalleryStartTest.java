/*
 * Checks that the launcher gallery starts with its title and one grid cell per photo, each showing
 * its own thumbnail. It also holds the helpers PhotoActionsTest reuses: the photo folder, a start
 * that loads every thumbnail, and a centre-pixel colour reader. A thumbnail is matched to its
 * asset by comparing the centre pixel of both decoded bitmaps.
 */
package com.mivorio.dev660614.app792499;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryStartTest {

    /**
     * This is the same folder Gallery149433_Content opens full-size photos from.
     */
    static final String PHOTO_DIR = "Gallery149433/gallery_792499_660614_149433/";

    /** Starts the launcher screen with its thumbnail tasks run as soon as they are queued. */
    static Gallery149433 startGallery() {
        // Running each AsyncTask on the calling thread makes ThumbnailTask's decoding finish as
        // soon as it is queued. Idling the main looper then delivers onPostExecute, so every
        // thumbnail is set before the activity is returned.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Gallery149433 activity = Robolectric.buildActivity(Gallery149433.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The colour at the centre of the asset, as BitmapFactory decodes it. */
    static int assetColour(String assetPath) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(assetPath)) {
            return centreColour(BitmapFactory.decodeStream(in));
        }
    }

    static int centreColour(Bitmap bitmap) {
        // Integer halves are used, so a 101x81 bitmap is read at (50, 40).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void startShowsTitleAndEveryThumbnailFromItsAsset() throws Exception {
        Gallery149433 activity = startGallery();
        assertEquals(activity.getString(R.string.Gallery149433_activity_title), activity.getTitle());

        String[] photos = activity.getResources().getStringArray(R.array.Gallery149433_photo_index_files);
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // Every photo must have its own attached cell, since getChildCount counts only attached
        // children.
        assertEquals(photos.length, grid.getChildCount());
        for (int i = 0; i < photos.length; i++) {
            ImageView thumbnail = grid.getChildAt(i).findViewById(R.id.thumbnail);
            Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
            assertEquals(photos[i], assetColour(PHOTO_DIR + photos[i]), centreColour(shown));
        }

        // A second bind of the same photo is served from PhotoStore's cache at once.
        RecyclerView.ViewHolder again = activity.adapter.onCreateViewHolder(grid, 0);
        activity.adapter.onBindViewHolder(again, 0);
        ImageView thumbnail = again.itemView.findViewById(R.id.thumbnail);
        ImageView first = grid.getChildAt(0).findViewById(R.id.thumbnail);
        assertSame(first.getDrawable(), thumbnail.getDrawable());
        assertNull(thumbnail.getTag());
    }
}
