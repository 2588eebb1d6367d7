/*
 * Implements com.flurry.android.b. Its a() override passes the package name to a.a as a key/value
 * pair, then calls a.a with app_launch and a map holding that name.
 */
package com.mivorio.dev660614.app792499;

import java.util.HashMap;
import java.util.Map;

final class AnalyticsListener implements com.flurry.android.b {

    @Override
    public final void a() {
        com.flurry.android.a.a("package_name", "com.mivorio.dev660614.app792499");

        // Track an app launch event with basic params
        Map<String, String> params = new HashMap<>();
        params.put("package_name", "com.mivorio.dev660614.app792499");
        com.flurry.android.a.a("app_launch", params);
    }
}
