package app.mask;

import java.io.File;

import com.galravan.beauty.module.BeautyModule;

/**
 * Mask加载工具类
 */
public abstract class MaskLoader extends BeautyModule {

    /**
     * Mask配置资源加载
     * @param filePath   Mask资源文件
     * @param callback   回调
     */
    public abstract void load(File filePath, MaskCallback callback);

    /**
     * Abstract teardown that pairs with load; each subclass defines what it releases.
     */
    public abstract void release();
}
