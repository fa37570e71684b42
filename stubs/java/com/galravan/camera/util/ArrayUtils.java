// Stand-in for the Cosmos beauty/camera SDK (com.galravan.camera, not public):
// array helpers.
package com.galravan.camera.util;

import java.util.Arrays;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** A copy of the array, or null for null. */
    public static float[] copy(float[] array) {
        return array == null ? null : Arrays.copyOf(array, array.length);
    }
}
