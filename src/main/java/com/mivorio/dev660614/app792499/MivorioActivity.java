package com.mivorio.dev660614.app792499;

import android.app.Activity;
import android.content.Context;

/**
 * Base of the app's screens. Its lifecycle joins each screen to the analytics session and to the
 * ad networks of FallbackAdManager.
 */
public abstract class MivorioActivity extends Activity {

    protected abstract boolean hasNavigationDrawer();

    /** Name sent with the page view when the screen starts. */
    protected abstract String getScreenName();

    protected abstract String getActivityTitle();

    protected abstract boolean shouldShowAds();

    protected abstract void setMainLayout();

    public abstract String[] getActivityClassNames();

    /** Called from onCreate: sets the main layout and the title. */
    protected void initializeLayout() {
        setMainLayout();
        setTitle(getActivityTitle());
    }

    @Override
    protected void onStart() {
        super.onStart();
        com.flurry.android.a.a(this, new AnalyticsListener());
        Analytics.trackPageView(getScreenName());
        FallbackAdManager.dispatchStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FallbackAdManager.dispatchResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        FallbackAdManager.dispatchStop(this);
        Analytics.endSession();
    }

    /**
     * Ad settings per placement.
     */
    static class AdSettings {
        /** The placement "none" means no ads. */
        boolean isAdEnabled(Context context, String placement) {
            return !"none".equals(placement);
        }
    }
}
