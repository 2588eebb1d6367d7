package com.mivorio.dev660614.app792499;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

final class AdHelper {

    /**
     * Fills the content-ad slot where the screen allows ads and a network loads one; otherwise
     * the slot is hidden.
     */
    static void loadContentAd(Activity activity, LinearLayout adLayout) {
        boolean loaded = ((MivorioActivity) activity).shouldShowAds()
                && new NativeNetwork().loadInto(activity, adLayout, 0);
        adLayout.setVisibility(loaded ? View.VISIBLE : View.GONE);
    }
}
