package com.mivorio.dev660614.app792499;

final class ShareIntents {

    /**
     * Compile-time constant; while false, the wallpaper entries are offered.
     */
    private static final boolean wallpaperRestricted = false;

    static boolean isWallpaperRestricted() {
        return wallpaperRestricted;
    }
}
