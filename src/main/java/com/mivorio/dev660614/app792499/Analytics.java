package com.mivorio.dev660614.app792499;

import java.util.HashMap;
import java.util.Map;

public final class Analytics
{
    /**
     * Tracks a generic page view with app package name and an optional activity type.
     *
     * @param activityType optional descriptive string for the activity/screen
     */
    public static void trackPageView(String activityType)
    {
        // Returns early unless a.a() returns true, so no event is sent before initialization.
        if (!com.flurry.android.a.a()) return;
        Map<String, String> params = new HashMap<>();
        params.put("package_name", "com.mivorio.dev660614.app792499");
        // A null or empty activity type is left out of the params, so no empty value is sent.
        if (activityType != null && !activityType.equals("")) {
            params.put("activity_type", activityType);
        }
        com.flurry.android.a.a("page_view", params);
    }

    /**
     * Returns true if the Analytics subsystem is initialized and ready.
     */
    public static boolean isAnalyticsReady()
    {
        // Delegates directly; the other methods in this class use the same check as their guard.
        return com.flurry.android.a.a();
    }

    /**
     * Ends the Analytics session if it is active.
     */
    public static void endSession()
    {
        // b() is called only after a.a() returns true.
        if (com.flurry.android.a.a()) {
            com.flurry.android.a.b();
        }
    }

    /**
     * Track a banner ad impression with the app package name.
     * Safe no-op if Analytics is not initialized.
     */
    public static void trackBannerAd()
    {
        // Returns early unless a.a() returns true, so no event is sent before initialization.
        if (!com.flurry.android.a.a()) return;
        Map<String, String> params = new HashMap<>();
        params.put("package_name", "com.mivorio.dev660614.app792499");
        com.flurry.android.a.a("banner_ad", params);
    }
}
