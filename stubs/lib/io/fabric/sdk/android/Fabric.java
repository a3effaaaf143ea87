/*
 * Stand-in for Fabric (io.fabric.sdk.android.Fabric), the kit loader of Crashlytics, which is
 * not served here. with() just records the kits it is given.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fabric {

    private static final List<Object> KITS = Collections.synchronizedList(new ArrayList<>());

    public static void with(Context context, Object... kits) {
        Collections.addAll(KITS, kits);
    }
}
