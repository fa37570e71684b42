package com.valsafen.liveroom.view;

/**
 * Cast target in Hilt_TranslateDownloadActivity.inject; fills the given activity's dependencies.
 */
public interface TranslateDownloadActivityInjector {
    void inject(TranslateDownloadActivity activity);
}
