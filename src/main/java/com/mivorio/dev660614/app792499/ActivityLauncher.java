/*
 * Starts the given intent from the given activity.
 */
package com.mivorio.dev660614.app792499;

import android.app.Activity;
import android.content.Intent;

final class ActivityLauncher {

    static void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
