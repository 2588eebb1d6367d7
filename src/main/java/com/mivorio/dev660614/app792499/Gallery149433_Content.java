/*
 * Opens the photo named at the index_position extra of the photo_files array from the app's
 * assets, decodes it and shows it as the screen's whole content in a bare ImageView.
 */
package com.mivorio.dev660614.app792499;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the photo at the index_position extra full size.
 */
public class Gallery149433_Content extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no extra, position 0 opens the first photo; a position past the array's end throws
        // ArrayIndexOutOfBoundsException.
        int position = getIntent().getIntExtra("index_position", 0);
        String[] imageNames = getResources().getStringArray(R.array.Gallery149433_photo_files);
        ImageView photo = new ImageView(this);
        // The same folder prefix as Gallery149433.getAssetPath.
        try (InputStream in = getAssets().open("Gallery149433/gallery_792499_660614_149433/" + imageNames[position])) {
            // BitmapFactory returns null for bytes it cannot decode, which leaves the view empty.
            photo.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            // A missing asset is only logged, and the screen still shows an empty image.
            e.printStackTrace();
        }
        setContentView(photo);
    }
}
