// Robolectric 4.18.1's ShadowWallpaperManager names this class of Android 16 in a method's
// signature; Android 15 lacks it, so WallpaperManager fails to load on SDK 35 without it.
// Nothing calls it: it only lets the shadow load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
