package com.mivorio.dev660614.app792499;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's one cache of thumbnails, keyed by asset path. Used on the main thread only.
 */
final class PhotoStore {

    private static PhotoStore instance;

    private final Context appContext;
    private final Map<String, BitmapDrawable> thumbnails = new HashMap<>();

    private PhotoStore(Context appContext) {
        this.appContext = appContext;
    }

    static PhotoStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new PhotoStore(appContext);
        }
        return instance;
    }

    /**
     * Returns the cached thumbnail, or null after starting the task that loads and caches it.
     */
    BitmapDrawable loadDrawable(String assetPath, ThumbnailTask task) {
        BitmapDrawable cached = thumbnails.get(assetPath);
        if (cached == null) {
            task.execute();
        }
        return cached;
    }

    void put(String assetPath, BitmapDrawable drawable) {
        thumbnails.put(assetPath, drawable);
    }
}
