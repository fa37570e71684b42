package com.valsafen.webview.baishun;

import com.blankj.utilcode.util.r_2;

import java.io.File;

public abstract class BaishunPaths {

    /**
     * Built once at class load by joining r_2.d() with sampleapp and BS using the platform
     * separator.
     */
    public static final String directory = r_2.d() + File.separator + "sampleapp" + File.separator + "BS";

    public static final String getDirectory() {
        return directory;
    }

}
