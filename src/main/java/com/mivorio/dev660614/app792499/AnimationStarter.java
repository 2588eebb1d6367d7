package com.mivorio.dev660614.app792499;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Starts an animation on a view if the view still exists and is not gone.
 */
final class AnimationStarter implements Runnable {

    /** WeakReference to target view to avoid memory leaks */
    private final WeakReference<View> targetViewRef;

    /** Animation to run */
    private final Animation targetAnimation;

    /**
     * Constructs a starter for the given view and animation.
     *
     * @param view      target view reference
     * @param animation Android animation object
     */
    public AnimationStarter(View view, Animation animation) {
        // A weak reference means a queued run cannot keep a detached view from being
        // garbage-collected.
        this.targetViewRef = new WeakReference<>(view);
        this.targetAnimation = animation;
    }

    /**
     * Starts animation if view and animation are valid.
     */
    @Override
    public void run() {
        final View v = targetViewRef.get();
        // The view may have been collected before run() executes, and a null animation passed to
        // the constructor is also tolerated.
        if (v == null || targetAnimation == null) {
            return;
        }

        // Run animation only if view is not gone
        if (v.getVisibility() != View.GONE) {
            v.startAnimation(targetAnimation);
        }
    }
}
