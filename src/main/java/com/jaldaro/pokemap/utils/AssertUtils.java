package com.jaldaro.pokemap.utils;

/**
 * Assert helper assert commonly used scenarios
 */
public class AssertUtils {
    /**
     * Throws a plain NullPointerException with no message.
     */
    public static void assertNotNull(Object o) {
        if (o == null) {
            throw new NullPointerException();
        }
    }
}
