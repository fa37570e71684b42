/*
 * Static helpers for video UI that turn a millisecond duration into a minutes:seconds label and
 * judge whether a color is light.
 */
package com.ixsafen.dynamic.video;

import android.graphics.Color;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

class VideoUtils {

    /**
     * Minutes are not wrapped into hours, and the seconds field subtracts the whole minutes, so
     * 125000 ms gives "02:05" and 3725000 ms gives "62:05".
     */
    public static String formatDuration(long millis) {

        String formatTime =
                String.format(Locale.getDefault(), "%s%02d:%02d",
                        "",
                        TimeUnit.MILLISECONDS.toMinutes(millis),
                        TimeUnit.MILLISECONDS.toSeconds(millis) -
                                TimeUnit.MINUTES.toSeconds(
                                        TimeUnit.MILLISECONDS.toMinutes(millis)
                                )
                );

        return formatTime;
    }

    public static boolean isLightColor(int color) {
        // Weighted channel sum. The result is true when darkness is below 0.5, so black gives 1
        // and false.
        double darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return darkness < 0.5;
    }

    public VideoUtils() {}

}
