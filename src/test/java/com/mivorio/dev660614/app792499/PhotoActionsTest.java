/*
 * Drives the gallery's photo actions end to end: a tap opens the full-size screen, and the
 * long-press menu offers wallpaper and share. Each test starts a fresh gallery with every
 * thumbnail loaded, builds a cell's context menu and passes its items to onContextItemSelected. It
 * then reads the outcome from the shadows: started intents, permission requests, dialogs, files in
 * the public Pictures folder, MediaStore inserts, the WallpaperManager bitmap and toasts. The
 * wallpaper action asks for write-storage permission under request code 2. Each test plays one
 * answer: granted, denied, rationale first, or already granted with no set-as handler.
 */
package com.mivorio.dev660614.app792499;

import static com.mivorio.dev660614.app792499.GalleryStartTest.PHOTO_DIR;
import static com.mivorio.dev660614.app792499.GalleryStartTest.assetColour;
import static com.mivorio.dev660614.app792499.GalleryStartTest.centreColour;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PhotoActionsTest {

    /**
     * This is the only permission the wallpaper action requests, and assertions compare whole
     * arrays against it.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Gallery149433 activity;
    private RecyclerView grid;
    private String[] photos;

    @Before
    public void startGallery() {
        activity = GalleryStartTest.startGallery();
        grid = activity.findViewById(R.id.recycler);
        // These are the full-size photo_files names, not the photo_index_files thumbnails that
        // GalleryStartTest reads.
        photos = activity.getResources().getStringArray(R.array.Gallery149433_photo_files);
    }

    /** The long-press menu of the cell at the position. */
    private ContextMenuBuilder contextMenu(int position) {
        // createContextMenu runs the cell's context-menu listener, which fills this menu as a long
        // press would.
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        grid.getChildAt(position).createContextMenu(menu);
        return menu;
    }

    private File exported(String name) {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The first entry under Pictures is taken as the export folder, so the tests depend on the
        // app creating a single folder there.
        return new File(pictures.listFiles()[0], name);
    }

    private byte[] asset(String assetPath) throws Exception {
        try (InputStream in = activity.getAssets().open(assetPath)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void tapOpensThePhotoFullSize() throws Exception {
        // performClick runs the cell's click listener, which is expected to start
        // Gallery149433_Content with the cell position as index_position.
        grid.getChildAt(2).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Gallery149433_Content.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("index_position", -1));

        // Building the screen from the captured intent passes the same extra on to it.
        Gallery149433_Content content = Robolectric.buildActivity(Gallery149433_Content.class, opened).setup().get();
        // Gallery149433_Content sets a bare ImageView as its content view, so that view is the
        // first child of android.R.id.content.
        ViewGroup root = content.findViewById(android.R.id.content);
        ImageView photo = (ImageView) root.getChildAt(0);
        assertEquals(assetColour(PHOTO_DIR + photos[2]), centreColour(((BitmapDrawable) photo.getDrawable()).getBitmap()));
    }

    @Test
    public void longPressOffersWallpaperAndShareForThatPhoto() {
        ContextMenuBuilder menu = contextMenu(3);
        // Both items carry the cell position as their item id, and that id is what identifies the
        // photo when an item is selected.
        assertEquals(2, menu.size());
        assertEquals(activity.getString(R.string.photo_context_menu_wallpaper), menu.getItem(0).getTitle());
        assertEquals(activity.getString(R.string.photo_context_menu_share), menu.getItem(1).getTitle());
        assertEquals(3, menu.getItem(0).getItemId());
        assertEquals(3, menu.getItem(1).getItemId());
    }

    @Test
    public void grantedWallpaperIsExportedUnderAUniqueNameAndOfferedToSetAs() throws Exception {
        MenuItem wallpaper = contextMenu(1).getItem(0);
        activity.onContextItemSelected(wallpaper);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        shadowOf(activity).getNextStartedActivity(); // the platform's permission request

        // The permission is granted in the shadow as well as reported in the result, because the
        // second pick below checks the permission itself.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(2, STORAGE, new int[] {PackageManager.PERMISSION_GRANTED});
        // The exported copy must be byte-for-byte identical to the asset, not re-encoded.
        File first = exported("wallpaper.jpg");
        assertArrayEquals(asset(PHOTO_DIR + photos[1]), Files.readAllBytes(first.toPath()));
        // The export is registered with MediaStore, with the file's absolute path in the DATA
        // column.
        assertEquals(first.getAbsolutePath(), shadowOf(activity.getContentResolver()).getInsertStatements()
                .get(0).getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent setAs = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        // The set-as data must be a MediaStore images URI, not a file URI.
        assertTrue(setAs.getData().toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

        // Now granted, a second pick sets it at once, beside the first copy.
        activity.onContextItemSelected(wallpaper);
        // That name is already taken by wallpaper.jpg, so the next copy is expected to get a 1
        // before the extension.
        assertTrue(exported("wallpaper1.jpg").exists());
    }

    @Test
    public void deniedWallpaperExportsNothing() {
        activity.onContextItemSelected(contextMenu(1).getItem(0));
        shadowOf(activity).getNextStartedActivity(); // the platform's permission request
        // After a denial, nothing may be written to Pictures, and no activity may be started.
        // listFiles returns null when the folder does not exist.
        activity.onRequestPermissionsResult(2, STORAGE, new int[] {PackageManager.PERMISSION_DENIED});
        File[] made = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue(made == null || made.length == 0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rationaleDialogRequestsThePermissionOnItsPositiveButton() {
        // When a rationale is due, the app is expected to show its dialog instead of requesting.
        // The request only follows the dialog's positive button.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], true);
        activity.onContextItemSelected(contextMenu(0).getItem(0));
        assertNull(shadowOf(activity).getLastRequestedPermission());

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.file_save_permission_request), message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the button click posted before the request is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void withoutAChooserWallpaperManagerSetsThePhotoAndTheChangeIsToasted() throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        // checkActivities(true) makes startActivity throw when no activity resolves the intent. No
        // set-as handler is registered, so the app must fall back to WallpaperManager.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.onContextItemSelected(contextMenu(4).getItem(0));
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        assertEquals(assetColour(PHOTO_DIR + photos[4]),
                centreColour(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM)));

        // The toast only appears once the wallpaper-changed broadcast arrives, so the broadcast is
        // sent by hand here. Idling delivers it to the app's receiver.
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheAssetThroughTheProvider() throws Exception {
        activity.onContextItemSelected(contextMenu(5).getItem(1));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share URI is the provider authority followed by the asset path, which
        // FileAssetProvider resolves by dropping the leading slash.
        assertEquals("content://com.mivorio.dev660614.app792499.provider.FileAssetProvider/" + PHOTO_DIR + photos[5],
                stream.toString());
        // Reading the URI through the ContentResolver reaches FileAssetProvider.openAssetFile, so
        // the bytes read back must equal the asset's bytes.
        try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(asset(PHOTO_DIR + photos[5]), in.readAllBytes());
        }
    }
}
