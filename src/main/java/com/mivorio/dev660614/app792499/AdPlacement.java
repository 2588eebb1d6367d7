package com.mivorio.dev660614.app792499;

import android.view.View;

final class AdPlacement {

    /** The view under the parent tagged with the priority, or null. */
    static View findPlacementView(View parent, int priority) {
        return parent.findViewWithTag(priority);
    }
}
