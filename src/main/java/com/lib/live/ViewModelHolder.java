/*
 * Keeps one process-wide AgoraLiveService, created and init()-ed when the class loads;
 * getViewModel returns that same object to every caller.
 */
package com.lib.live;

public final class ViewModelHolder {
    public static final ViewModelHolder INSTANCE = new ViewModelHolder();
    public static AgoraLiveService viewModel = new AgoraLiveService();

    // 获取单例
    public final AgoraLiveService getViewModel() {
        return viewModel;
    }
    static {
        viewModel.init();
    }
}
