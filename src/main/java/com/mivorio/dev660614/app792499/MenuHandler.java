package com.mivorio.dev660614.app792499;

import android.app.Activity;

import java.util.Arrays;

final class MenuHandler {

    /** The activity's index among its screens' class names, or -1 when it is not listed. */
    static int getContentId(Activity activity) {
        String[] classNames = ((MivorioActivity) activity).getActivityClassNames();
        return Arrays.asList(classNames).indexOf(activity.getClass().getName());
    }
}
