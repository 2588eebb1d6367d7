package com.mivorio.dev660614.app792499;

import android.app.Activity;
import android.content.Intent;

final class WallpaperCompat {

    /**
     * Compile-time constants. While hasAlternativePicker is false, a "set as" chooser that no
     * activity takes falls back to WallpaperManager.
     */
    private static final boolean setAsChooserPreferred = true;
    private static final boolean alternativePicker = false;

    static boolean prefersSetAsChooser() {
        return setAsChooserPreferred;
    }

    static boolean hasAlternativePicker() {
        return alternativePicker;
    }

    /** Opens the system's set-wallpaper picker. */
    static void openAlternativePicker(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
    }
}
