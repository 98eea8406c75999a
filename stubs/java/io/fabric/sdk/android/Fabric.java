package io.fabric.sdk.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Fabric (a crash-reporting service): it keeps the kits of its latest setup.
 */
public final class Fabric {
    private static final Map<Class<?>, Kit> kits = new HashMap<>();

    public static synchronized void with(Context context, Kit... given) {
        // Each call replaces all kits, while Fabric keeps the kits of its first setup.
        kits.clear();
        for (Kit kit : given) {
            kits.put(kit.getClass(), kit);
        }
    }

    public static synchronized <T extends Kit> T getKit(Class<T> type) {
        return type.cast(kits.get(type));
    }
}
