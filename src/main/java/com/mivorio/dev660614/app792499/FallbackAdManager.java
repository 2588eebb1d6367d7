/*
 * Keeps one static set of ad network objects and one static fallback index, which every instance
 * shares. getNextFallbackNetwork advances the index and scans up to maxFallbackIndex for a
 * network. When one is picked, it registers itself as that network's listener, marks the network
 * active, and shows it in the view that AdPlacement.findPlacementView returns for the network's
 * priority. resetFallbackIndex restarts the scan. The static dispatchStart, dispatchResume and
 * dispatchStop pass an Activity to every non-null network field, in one fixed order.
 */
package com.mivorio.dev660614.app792499;

import android.app.Activity;
import android.view.View;

/**
 * FallbackAdManager
 */
public final class FallbackAdManager implements FallbackListener {

    /**
     * Both flags are compile-time constants; with fallbackEnabled false, the selection test in
     * getNextFallbackNetwork cannot pass.
     */
    private static final boolean fallbackEnabled = false;
    private static final boolean debugMode = false;

    /**
     * These fields stay null until assigned. Within this class only rewardNetwork is ever created,
     * once, on first selection. The dispatch methods skip any field that is null.
     */
    private static PrimaryNetwork primaryNetwork = null;
    private static DisabledBannerNetwork disabledBannerNetwork = null;
    private static DisabledInterstitialNetwork disabledInterstitialNetwork = null;
    private static DisabledNativeNetwork disabledNativeNetwork = null;
    private static RewardNetwork rewardNetwork = null;
    private static DisabledVideoNetwork disabledVideoNetwork = null;

    private static BannerNetwork bannerNetwork = null;
    private static InterstitialNetwork interstitialNetwork = null;
    private static NativeNetwork nativeNetwork = null;
    private static VideoNetwork videoNetwork = null;
    private static OfferwallNetwork offerwallNetwork = null;

    private static int bannerSlotIndex = -1;
    private static int interstitialSlotIndex = -1;
    private static int nativeSlotIndex = -1;
    private static int primarySlotIndex = -1;
    private static int rewardSlotIndex = -1;
    private static int firstSlotIndex = 0;
    private static int secondSlotIndex = -1;
    private static int thirdSlotIndex = -1;
    private static int fourthSlotIndex = -1;
    private static int fifthSlotIndex = -1;
    private static int sixthSlotIndex = -1;
    private static int seventhSlotIndex = -1;
    private static int eighthSlotIndex = -1;
    private static int ninthSlotIndex = -1;
    private static int tenthSlotIndex = -1;
    private static int eleventhSlotIndex = -1;
    private static int twelfthSlotIndex = -1;
    private static int thirteenthSlotIndex = -1;
    private static int fourteenthSlotIndex = -1;
    private static int fifteenthSlotIndex = -1;
    private static int sixteenthSlotIndex = -1;
    private static int seventeenthSlotIndex = -1;
    /**
     * Static, so every instance reads and advances the same counter. Each getNextFallbackNetwork
     * call with a non-null parent adds one; only resetFallbackIndex or a selection assigns it.
     */
    private static int currentFallbackIndex = 0;

    /**
     * Evaluates to Math.max(0, 9) = 9; with fallbackEnabled true it would be Math.max(1, 9), still
     * 9.
     */
    private static final int maxFallbackIndex = Math.max(fallbackEnabled ? 1 : 0, 9);

    private static boolean fallbackStarted = false;

    /**
     * Reset fallback index to 0.
     */
    @Override
    public void resetFallbackIndex() {
        // Because getNextFallbackNetwork increments before scanning, the next scan starts at 1.
        currentFallbackIndex = 0;
    }

    /**
     * Get next fallback network and show it in the placement view found under the parent view.
     */
    @Override
    public void getNextFallbackNetwork(final Activity activity, final View parentView) {
        // Returning before the increment means a null parent leaves the index unchanged.
        if (parentView == null) {
            return;
        }

        AdNetworkBase chosen = null;
        // increment the counter prior to search so we don't repeat
        currentFallbackIndex++;

        // Scans from the incremented index to 9 inclusive. For example, the first call after a
        // reset scans 1 to 9. Once the index passes 9, the body never runs.
        for (int i = currentFallbackIndex; i <= maxFallbackIndex; i++) {
            // A match needs fallbackEnabled and i equal to -1. It stores i as the current index,
            // reuses or creates the single RewardNetwork, and stops the scan.
            if (fallbackEnabled && i == -1) {
                currentFallbackIndex = i;
                if (rewardNetwork == null) {
                    rewardNetwork = new RewardNetwork();
                }
                chosen = rewardNetwork;
                break;
            }
        }

        // The listener and active flag are set before the placement lookup, so they stay set even
        // when no view is found below.
        if (chosen != null) {
            chosen.fallbackListener = this;

            chosen.active = true;
        }
        if (chosen == null) {
            return;
        }

        // The network's priority selects which placement under parentView receives the ad; with no
        // matching view nothing is shown.
        View adView = AdPlacement.findPlacementView(parentView, chosen.getPriority());
        if (adView == null) {
            return;
        }

        chosen.showIn(activity, adView);
    }

    /**
     * Dispatch Start to all active networks
     */
    static void dispatchStart(Activity activity) {
        // All three dispatch methods use this same order.
        if(primaryNetwork != null) primaryNetwork.dispatchStart(activity);
        if(disabledBannerNetwork != null) disabledBannerNetwork.dispatchStart(activity);
        if(bannerNetwork != null) bannerNetwork.dispatchStart(activity);
        if(interstitialNetwork != null) interstitialNetwork.dispatchStart(activity);
        if(nativeNetwork != null) nativeNetwork.dispatchStart(activity);
        if(rewardNetwork != null) rewardNetwork.dispatchStart(activity);
        if(disabledVideoNetwork != null) disabledVideoNetwork.dispatchStart(activity);
        if(videoNetwork != null) videoNetwork.dispatchStart(activity);
        if(disabledNativeNetwork != null) disabledNativeNetwork.dispatchStart(activity);
        if(disabledInterstitialNetwork != null) disabledInterstitialNetwork.dispatchStart(activity);
        if(offerwallNetwork != null) offerwallNetwork.dispatchStart(activity);
    }

    /**
     * Flush pending - no-op
     */
    static void flushPending() {
    }

    /**
     * Dispatch Resume to all active networks
     */
    static void dispatchResume(Activity activity) {
        if(primaryNetwork != null) primaryNetwork.dispatchResume(activity);
        if(disabledBannerNetwork != null) disabledBannerNetwork.dispatchResume(activity);
        if(bannerNetwork != null) bannerNetwork.dispatchResume(activity);
        if(interstitialNetwork != null) interstitialNetwork.dispatchResume(activity);
        if(nativeNetwork != null) nativeNetwork.dispatchResume(activity);
        if(rewardNetwork != null) rewardNetwork.dispatchResume(activity);
        if(disabledVideoNetwork != null) disabledVideoNetwork.dispatchResume(activity);
        if(videoNetwork != null) videoNetwork.dispatchResume(activity);
        if(disabledNativeNetwork != null) disabledNativeNetwork.dispatchResume(activity);
        if(disabledInterstitialNetwork != null) disabledInterstitialNetwork.dispatchResume(activity);
        if(offerwallNetwork != null) offerwallNetwork.dispatchResume(activity);
    }

    /**
     * Release all - no-op
     */
    static void releaseAll() {
    }

    /**
     * Dispatch Stop to all active networks
     */
    static void dispatchStop(Activity activity) {
        if(primaryNetwork != null) primaryNetwork.dispatchStop(activity);
        if(disabledBannerNetwork != null) disabledBannerNetwork.dispatchStop(activity);
        if(bannerNetwork != null) bannerNetwork.dispatchStop(activity);
        if(interstitialNetwork != null) interstitialNetwork.dispatchStop(activity);
        if(nativeNetwork != null) nativeNetwork.dispatchStop(activity);
        if(rewardNetwork != null) rewardNetwork.dispatchStop(activity);
        if(disabledVideoNetwork != null) disabledVideoNetwork.dispatchStop(activity);
        if(videoNetwork != null) videoNetwork.dispatchStop(activity);
        if(disabledNativeNetwork != null) disabledNativeNetwork.dispatchStop(activity);
        if(disabledInterstitialNetwork != null) disabledInterstitialNetwork.dispatchStop(activity);
        if(offerwallNetwork != null) offerwallNetwork.dispatchStop(activity);
    }

    /**
     * Refresh all - no-op
     */
    static void refreshAll() {
    }

}
