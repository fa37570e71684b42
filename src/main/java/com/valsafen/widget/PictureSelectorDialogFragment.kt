/*
 * Bottom sheet that offers three choices: pick one image from the gallery, take a photo, or
 * cancel. Each choice starts the PictureSelector library with the crop and GIF settings given to
 * the constructor, then dismisses the sheet at once. When the view is torn down, the optional
 * dismissCallback runs, which happens after any of the three choices.
 */
package com.valsafen.widget

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.binding.PictureSelectDialogBinding
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import app.picture.PictureCropEngine
import com.valsafen.base.view.BaseBottomDialogFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import locale.LocaleManager

/**
 * isCrop decides whether a PictureCropEngine is attached to either picker. isGif affects only the
 * gallery.
 */
class PictureSelectorDialogFragment(
    val dismissCallback: (() -> Unit)? = null,
    val isCrop: Boolean = true,
    val isGif: Boolean = false
) : BaseBottomDialogFragment<PictureSelectDialogBinding>(), View.OnClickListener {

    override fun inflateViewBinding(inflater: LayoutInflater,  container: ViewGroup?) =
        PictureSelectDialogBinding.inflate(inflater, container, false)

    override fun onClick(v: View?) {
        when (v) {
            /**
             * 从相册选择
             */
            viewBinding.tvAlbum -> {
                // Started from mActivity with request code 188. Files over 5 * 1024 * 1024 =
                // 5,242,880 bytes are filtered out, and a single pick returns at once without a
                // confirm step.
                PictureSelector.create(mActivity)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.instance)
                    .setCompressEngine(LubanCompressEngine.instance)
                    .setCropEngine(if(isCrop) PictureCropEngine() else null)
                    .setLanguage(LocaleManager.languageIndex)
                    .setFilterMaxFileSize(5L * 1024 * 1024)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDirectReturnSingle(true)
                    .isDisplayCamera(false)
                    .isOpenClickSound(false)
                    .isFastSlidingSelect(true)
                    .isPreviewFullScreenMode(true)
                    .isPreviewZoomEffect(true)
                    .isPreviewImage(true)
                    .isMaxSelectEnabledMask(true)
                    .isGif(isGif)
                    .forResult(188)
                // The sheet closes right after launching, without waiting for the picker's result.
                dismiss()
            }

            /**
             * 拍照
             */
            viewBinding.tvCamera -> {
                // Unlike the gallery, the camera is started from this fragment and uses
                // forResult() with no request code.
                PictureSelector.create(this@PictureSelectorDialogFragment)
                    .openCamera(SelectMimeType.ofImage())
                    .setCropEngine(if(isCrop) PictureCropEngine() else null)
                    .setLanguage(LocaleManager.languageIndex)
                    .setCompressEngine(LubanCompressEngine.instance)
                    .forResult()
                dismiss()
            }

            /**
             * 取消
             */
            viewBinding.tvPictureCancel -> {
                dismiss()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.tvAlbum.setOnClickListener(this)
        viewBinding.tvCamera.setOnClickListener(this)
        viewBinding.tvPictureCancel.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, including the dismiss after each choice.
        dismissCallback?.invoke()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only forwards to super; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data)
    }

}
