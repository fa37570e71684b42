package app.mask;

import com.galravan.camera.mask.MaskModel;

/**
 * Mask资源加载回调
 */
public interface MaskCallback {

    /**
     * Mask模型加载
     * @param maskModel  Mask模型对象
     */
    public void onMaskLoaded(final MaskModel maskModel);

}
