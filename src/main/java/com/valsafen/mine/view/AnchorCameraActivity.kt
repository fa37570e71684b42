/*
 * Hosts the anchor camera flow by stacking fragments in one container. The AnchorCameraViewModel's
 * LiveData decides whether to push a preview fragment, open the image gallery, show progress,
 * toast an error or finish. ARouter fills `type` in onCreate before the first AnchorCameraFragment
 * is built from it. That first fragment is added only when there is no saved state, so a recreated
 * activity relies on its restored fragments. A gallery pick and a resultFileLiveData value both
 * end the screen with RESULT_OK and a `localMedia` extra, and back presses pop fragments until one
 * entry is left, then finish.
 */
package com.valsafen.mine.view

import com.valsafen.base.view.BaseViewBindingActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.common.utils.setDarkStatusBar
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.view.fragment.AnchorCameraFragment
import com.valsafen.mine.view.fragment.AnchorPreviewFragment
import com.valsafen.mine.viewmodel.AnchorCameraViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import dagger.hilt.android.AndroidEntryPoint
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import locale.LocaleManager
import mine.binding.ActivityAnchorCameraBinding

/**
 * Anchor 相机相关页面的入口 activity。
 *
 * - 管理相机预览、拍照预览以及图片选择三个使用场景，通过 fragment 实现页面切换。
 * - 通过 ARouter 在注入阶段读取传入的 `type`（页面类型），并把 `AnchorCameraFragment`
 *   作为初始页面注入到容器中。
 * - 监听 navigation 事件来决定何时显示预览或调起系统相册。
 */
@Route(path = "/mine/AnchorCamera")
@AndroidEntryPoint
class AnchorCameraActivity :
    Hilt_AnchorCameraActivity<ActivityAnchorCameraBinding>() {

    /**
     * The field is public rather than private, so code holding this activity can reach the same
     * instance the observers below listen to.
     */
    val viewModel: AnchorCameraViewModel by viewModels()

    /**
     * 由外部传入的页面类型，传给 [AnchorCameraFragment]。
     */
    @Autowired()
    @JvmField
    var type: String = ""

    override fun generateViewBinding(): ActivityAnchorCameraBinding {
        return ActivityAnchorCameraBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the initial fragment is created, because that fragment is built
        // from `type`; without the extra, `type` stays an empty string.
        ARouter.getInstance().inject(this)

        // 设置状态栏颜色为深色模式
        setDarkStatusBar()

        // 监听 ViewModel 中关键事件并更新 UI
        observeViewModel()

        // 初始 fragment 使用传入的 type 生成
        if (savedInstanceState == null) {
            // This becomes the first back stack entry, so with only this fragment shown
            // onBackPressed sees a count of 1.
            showFragment(AnchorCameraFragment.newInstance(type), "camera")
        }
    }

    /**
     * 订阅 ViewModel 的 LiveData 事件，覆盖返回、导航、加载、错误以及结果。
     */
    private fun observeViewModel() {
        // 返回事件直接调用 onBackPressed。
        viewModel.backPressedLiveData.observe(this) { onBackPressed() }
        // Each event carries three values. The first picks the branch, and for "preview" the
        // second and third are passed unchanged to AnchorPreviewFragment.newInstance.
        viewModel.navigationFragmentLiveData.observe(this) {
            // Any first value other than "preview" opens the gallery.
            if (it.first == "preview") {
                // 切换到预览页面。
                showFragment(
                    AnchorPreviewFragment.newInstance(
                        it.second,
                        it.third
                    ), "preview"
                )
            } else {
                // 打开相册选择单张图片，结果通过回调返回。
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideImageEngine.getInstanceLazy())
                    .setCompressEngine(LubanCompressEngine.getInstanceLazy())
                    .setLanguage(LocaleManager.languageIndex)
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .isDirectReturnSingle(false)
                    .isDisplayCamera(false)
                    .isOpenClickSound(false)
                    .isFastSlidingSelect(true)
                    .isPreviewFullScreenMode(true)
                    .isPreviewZoomEffect(true)
                    .isPreviewImage(true)
                    .isGif(false)
                    .isMaxSelectEnabledMask(true)
                    .buildLaunch(
                        R.id.fragment_container,
                        object : OnResultCallbackListener<LocalMedia> {
                            /**
                             * 选择完成后取第一张媒体，封装成结果返回给调用方。
                             */
                            override fun onResult(list: ArrayList<LocalMedia>?) {
                                // A null or empty list leaves the screen open. Otherwise only the
                                // first item is returned, which fits the SINGLE selection mode set
                                // above. The `localMedia` key is the same one resultFileLiveData
                                // uses, so the caller reads both paths alike.
                                list?.let {
                                    if (it.isNotEmpty()) {
                                        val intent = Intent()
                                        intent.putExtra("localMedia", it[0])
                                        setResult(RESULT_OK, intent)
                                        finish()
                                    }
                                }
                            }

                            /**
                             * 取消选择时不做额外处理。
                             */
                            override fun onCancel() {
                            }
                        })
            }
        }
        // Each true must be followed by a false, or the progress dialog stays on screen.
        viewModel.loadingLiveData.observe(this) {
            // 控制加载进度框的显示与关闭。
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
        // Each error value becomes a toast, and the screen stays open so the user can try again.
        viewModel.errorLiveData.observe(this) {
            showToast(it)
        }
        // This ends the flow at once: the value goes under `localMedia`, the result is RESULT_OK,
        // and the activity finishes.
        viewModel.resultFileLiveData.observe(this) {
            // 把结果媒体通过 result 返回给调用方。
            val intent = Intent()
            intent.putExtra("localMedia", it)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 所有与相机、预览、相册相关的 fragment 都添加到同一个容器下，
     * 并使用回退栈记录以便物理返回时回到前一个状态。
     */
    fun showFragment(fragment: Fragment, tag: String) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // add rather than replace keeps earlier fragments in the container under the new one, so
        // popping the back stack shows the previous fragment again.
        fragmentTransaction.add(R.id.fragment_container, fragment, tag)
        fragmentTransaction.setReorderingAllowed(true)
        // Each call pushes one entry named by the tag, and onBackPressed counts these entries.
        fragmentTransaction.addToBackStack(tag)
        // commit() schedules the transaction to run later on the main thread rather than applying
        // it immediately.
        fragmentTransaction.commit()
    }

    /**
     * 如果回退栈中多于一个条目，就让系统回退；
     * 否则直接 finish 整个页面。
     */
    override fun onBackPressed() {
        // For example, after the camera and then the preview fragment the count is 2, so back pops
        // to the camera fragment. With only the camera entry the count is 1, and the activity
        // finishes instead of leaving an empty container.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            finish()
        }
    }

    /**
     * Anchor 相机页面不需要 titlebar。
     */
    override fun hideTitleBar() = true

    companion object
}
