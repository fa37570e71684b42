// Stand-in for the RongCloud IM SDK, written from the project's calls (no network, no native code).
package io.rong.imlib.common;

public final class NetUtils {
    private NetUtils() {
    }

    /** Nothing to set: the in-process stand-in has no network. */
    public static void setRongNetworkType(int type) {
    }
}
