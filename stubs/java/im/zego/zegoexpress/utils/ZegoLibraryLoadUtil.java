// Stand-in for the Zego Express SDK (im.zego:express-video, not served by any registry): loads a
// native library file from the app's native library directory. The stand-in engine needs no
// native code; this only runs when the app retries a failed native load.
package im.zego.zegoexpress.utils;

import android.content.Context;

import java.io.File;

public final class ZegoLibraryLoadUtil {
    private ZegoLibraryLoadUtil() {
    }

    /** Loads libDir/fileName with System.load; false when the file is not there. */
    public static boolean loadSoFile(String fileName, Context context) {
        File file = new File(context.getApplicationInfo().nativeLibraryDir, fileName);
        if (!file.isFile()) {
            return false;
        }
        System.load(file.getAbsolutePath());
        return true;
    }
}
