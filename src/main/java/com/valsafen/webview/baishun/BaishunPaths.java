package com.valsafen.webview.baishun;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public abstract class BaishunPaths {

    /**
     * Built once at class load by joining PathUtils.getExternalAppFilesPath() with sampleapp and BS using the platform
     * separator.
     */
    public static final String directory = PathUtils.getExternalAppFilesPath() + File.separator + "sampleapp" + File.separator + "BS";

    public static final String getDirectory() {
        return directory;
    }

}
