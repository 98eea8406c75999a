package com.jaldaro.pokemap.utils;

import java.util.HashMap;

/**
 * Managed singleton instances
 */
public class IoC {
    /**
     * Keyed by exact class; register stores the runtime class, so resolving by a supertype or
     * interface does not find it.
     */
    private static HashMap<Class, Object> instances = new HashMap<>();

    /**
     * Resolve an instance of a given class. Null if the class can't be instantiated.
     *
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> T resolve(Class<T> cls) {
        T instance = null;
        // A failed newInstance caches nothing, so every later call retries and returns null again.
        if (instances.containsKey(cls)) {
            instance = (T) instances.get(cls);
        } else {
            try {
                instance = cls.newInstance();
                instances.put(cls, instance);
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        return instance;
    }

    /**
     * Set an instance for a given class type
     *
     * @param instance
     */
    public static void register(Object instance) {
        instances.put(instance.getClass(), instance);
    }
}
