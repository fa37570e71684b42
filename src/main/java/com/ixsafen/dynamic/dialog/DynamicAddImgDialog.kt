/*
 * Shows a bottom sheet with camera, album and cancel options for adding media to a post. The album
 * option opens the PictureSelector gallery, limited by the DynamicConfigBean passed in the
 * arguments. The camera option opens image capture. Each option dismisses the sheet right after
 * starting its action. Picker results go to the host activity mActivity, not to this dialog.
 */
package com.ixsafen.dynamic.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dynamic.binding.AddImgDialogBinding
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import app.picture.PictureCropEngine
import com.valsafen.base.view.BaseBottomDialogFragment
import com.valsafen.network.business.entity.dynamic.DynamicConfigBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import locale.LocaleManager

class DynamicAddImgDialog : BaseBottomDialogFragment<AddImgDialogBinding>() {

    companion object {

    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): AddImgDialogBinding {
        return AddImgDialogBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The caller must put a DynamicConfigBean under "extra_config"; without it this line
        // throws and the dialog fails to open.
        val dynamicConfigBean = arguments?.getParcelable<DynamicConfigBean>("extra_config")!!
        viewBinding.run {
            tvCamera.setOnClickListener {
                openCamera2(it);
            }
            tvAlbum.setOnClickListener {
                launchGallery(dynamicConfigBean, it)
            }
            tvCancel.setOnClickListener {
                dismissDialog(it)
            }
        }
    }

    private fun launchGallery(dynamicConfigBean: DynamicConfigBean, view: View) {
        // The gallery allows both images and videos, with at most one video and up to imageMax
        // items overall.
        PictureSelector.create(mActivity)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideImageEngine.instanceLazy)
            .setCompressEngine(LubanCompressEngine.instanceLazy)
            .setLanguage(LocaleManager.instance.getLanguageIndex())
            .setMaxVideoSelectNum(1)
            .setMaxSelectNum(dynamicConfigBean.imageMax)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false) // 是否显示拍照按钮 true or false
            .isOpenClickSound(false) // 是否开启点击声音 true or false
            .isFastSlidingSelect(true) // 是否支持滑动多选 true or false
            .isPreviewFullScreenMode(true) // 预览图片是否显示为全屏模式 true or false
            .isPreviewZoomEffect(true) // 预览图片是否显示缩放动画 true or false
            .isPreviewImage(true) // 是否可预览图片 true or false
            .isMaxSelectEnabledMask(true) // 选择数到了时，未选的图片或视频是否显示成功蒙层 true or false
            .isGif(false) // 选择图片时是否显示gif图片，默认为false
            .forResult(188)
        // The sheet is dismissed even if the fragment state has already been saved, where a plain
        // dismiss would throw.
        dismissAllowingStateLoss()
    }

    private fun dismissDialog(view: View) {
        dismissAllowingStateLoss()
    }

    private fun openCamera2(v: View?) {
        // The camera is started from the host activity, captures images only, and passes them through
        // the crop and compress engines.
        PictureSelector.create(mActivity)
            .openCamera(SelectMimeType.ofImage())
            .setCropEngine(PictureCropEngine())
            .setLanguage(LocaleManager.instance.getLanguageIndex())
            .setCompressEngine(LubanCompressEngine.instanceLazy)
            .forResult()
        dismissAllowingStateLoss()
    }
}
