package com.mivorio.dev660614.app792499;

import android.app.Activity;
import android.view.View;

/**
 * Lets a network that failed pass the placement on to the next network.
 */
public interface FallbackListener {
    void resetFallbackIndex();

    void getNextFallbackNetwork(Activity activity, View parentView);
}
