/*
 * Supplies an AdNetworkBase subclass for interstitials whose overrides all return constants:
 * priority 0, not available, and false from both showIn and loadInto.
 */
package com.mivorio.dev660614.app792499;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Ad network stub that never loads or shows anything.
 */
public final class DisabledInterstitialNetwork extends AdNetworkBase {
    /** @inheritDoc */
    @Override
    protected final int getPriority() {
        // FallbackAdManager would pass this 0 to AdPlacement.findPlacementView if this network
        // were chosen.
        return 0;
    }

    /** @inheritDoc */
    @Override
    protected final boolean isAvailable() {
        return false;
    }

    /** @inheritDoc */
    @Override
    protected final boolean showIn(Activity activity, View view) {
        return false;
    }

    /** @inheritDoc */
    @Override
    public final boolean loadInto(final Activity activity, final ViewGroup viewGroup, int i) {
        // Every argument is ignored, nulls included, and the result is always false.
        return false;
    }
}
