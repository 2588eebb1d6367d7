package com.mivorio.dev660614.app792499;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the ad networks. By default a network loads and shows nothing and ignores the
 * lifecycle; a network overrides what it does.
 */
public abstract class AdNetworkBase {

    /** Set by FallbackAdManager when it chooses this network. */
    FallbackListener fallbackListener;
    boolean active;

    /** The priority whose placement view shows this network's ad. */
    protected int getPriority() {
        return 0;
    }

    protected boolean isAvailable() {
        return false;
    }

    /** Shows a loaded ad in the view; false when nothing was shown. */
    protected boolean showIn(Activity activity, View view) {
        return false;
    }

    /** Loads an ad into the view group; false when nothing was loaded. */
    public boolean loadInto(Activity activity, ViewGroup viewGroup, int index) {
        return false;
    }

    void dispatchStart(Activity activity) {
    }

    void dispatchResume(Activity activity) {
    }

    void dispatchStop(Activity activity) {
    }
}
