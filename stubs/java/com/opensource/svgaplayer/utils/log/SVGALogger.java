// Stand-in for SVGAPlayer-Android (com.opensource.svgaplayer.utils.log.SVGALogger):
// the switch for the player's own log output.
package com.opensource.svgaplayer.utils.log;

public final class SVGALogger {
    private static volatile boolean enabled;

    private SVGALogger() {}

    public static void setLogEnabled(boolean logEnabled) {
        // Stored only; no stub logs.
        enabled = logEnabled;
    }
}
