/*
 * A dialog fragment that shows a completed challenge: its completion date, up to three top
 * supporters and up to two reward icons. The data comes one of two ways. It is either a
 * ChallengeCompletionPopupVo passed in the arguments by newInstanceWithData and read in onCreate,
 * or, when none was passed, a request through GiftDisplayViewModel whose LiveData results are
 * observed. Both paths check showPopup, binding the views when it is true and dismissing
 * otherwise. The share button renders the root view to a PNG and hands its path to DynamicRouter,
 * and onDismiss posts ChallengePopShow(true) on the default EventBus.
 */
package com.lib.live.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valsafen.common.R as CommonR
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.network.business.entity.liveroom.ChallengeCompletionPopupVo
import com.valsafen.network.business.entity.main.ChallengePopShow
import com.lib.live.R
import com.lib.live.viewmodel.GiftDisplayViewModel
import live.binding.ChallengeSuccessBinding
import dagger.hilt.android.AndroidEntryPoint
import app.nav.DynamicRouter
import app.nav.MineRouter
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 赠送礼物显示挑战成功弹窗
 * 显示挑战完成信息、贡献者列表、奖励信息
 */
@AndroidEntryPoint
class GiftDisplayChallengeSuccessDialog : Hilt_GiftDisplayChallengeSuccessDialog<ChallengeSuccessBinding>() {

    // 使用 by viewModels() 委托
    private val viewModel: GiftDisplayViewModel by viewModels()
    
    // 接收的预加载数据
    private var preloadedData: ChallengeCompletionPopupVo? = null

    /**
     * Inflates without attaching to the container, which only supplies layout params; the fragment
     * adds the returned root itself.
     */
    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ChallengeSuccessBinding {
        return ChallengeSuccessBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        // Observers are registered before any request is made, so the result of
        // requestCompletionPopup below reaches an active observer.
        observeViewModel()
        
        // 如果有预加载数据，直接绑定并显示，不需要请求接口
        val data = preloadedData
        // preloadedData was set in onCreate, which runs before onViewCreated, so it is already
        // available at this point.
        if (data != null) {
            // A preloaded value with showPopup false closes the dialog without making any network
            // request.
            if (data.showPopup) {
                bindPopupData(data)
            } else {
                // showPopup=false，不显示弹窗
                dismissAllowingStateLoss()
            }
        } else {
            // 没有预加载数据，才需要请求接口
            requestCompletionPopup()
        }
    }

    /**
     * 请求挑战完成弹窗数据
     */
    fun requestCompletionPopup() {
        // The outcome arrives through loadingLiveData, challengeCompletionPopupLiveData or
        // errorLiveData, all handled in observeViewModel.
        viewModel.getChallengeCompletionPopup()
    }

    /**
     * 绑定数据到UI
     */
    fun bindPopupData(data: ChallengeCompletionPopupVo) {
        // 绑定完成文本
        viewBinding.completionText.text = getString(R.string.live_challenge_success_completion_text, "Full Gallery Challenge")
        
        // 绑定完成时间
        val dateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
        // completeTime is treated as seconds and multiplied by 1000 to get milliseconds for Date;
        // for example 5 becomes 5000 ms before formatting in the default locale and zone.
        val completionDate = dateFormat.format(Date(data.completeTime * 1000))
        viewBinding.completionTime.text = getString(R.string.live_challenge_success_completion_time, completionDate)
        
        // 绑定贡献者列表
        val topSupporters = data.topSupporters
        // The three slots are filled from list positions 0 to 2 through getOrNull. A two-entry
        // list shows slots 1 and 2 and hides slot 3, entries past the third are ignored, and an
        // empty list hides all three.
        if (topSupporters.isNotEmpty()) {
            // 第1名
            topSupporters.getOrNull(0)?.let { supporter ->
                viewBinding.contributor1Container.visibility = View.VISIBLE
                // Glide.with(this) ties the load to this fragment's lifecycle; the placeholder
                // avatar shows while loading and also when the URL fails, and circleCrop makes it
                // round.
                Glide.with(this)
                    .load(supporter.avatar)
                    .error(CommonR.drawable.common_icon_placeholder_avatar)
                    .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                    .circleCrop()
                    .into(viewBinding.contributor1Avatar)
                // The label uses the server's ranking field, not the slot position.
                viewBinding.contributor1Label.text = "Top ${supporter.ranking}"
                // Opens this supporter's user detail page through MineRouter, keyed by the
                // supporter's uid.
                viewBinding.contributor1Container.setSafeClickListener {
                    MineRouter.navigateToUserDetails(supporter.uid, 0)
                }
            } ?: run {
                // Hides the slot when the list has no entry at index 0.
                viewBinding.contributor1Container.visibility = View.GONE
            }
            
            // 第2名
            topSupporters.getOrNull(1)?.let { supporter ->
                viewBinding.contributor2Container.visibility = View.VISIBLE
                // Same loading rules as slot 1, applied to the second entry.
                Glide.with(this)
                    .load(supporter.avatar)
                    .error(CommonR.drawable.common_icon_placeholder_avatar)
                    .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                    .circleCrop()
                    .into(viewBinding.contributor2Avatar)
                viewBinding.contributor2Label.text = "Top ${supporter.ranking}"
                viewBinding.contributor2Container.setSafeClickListener {
                    MineRouter.navigateToUserDetails(supporter.uid, 0)
                }
            } ?: run {
                // Hides the slot when the list has fewer than two entries.
                viewBinding.contributor2Container.visibility = View.GONE
            }
            
            // 第3名
            topSupporters.getOrNull(2)?.let { supporter ->
                viewBinding.contributor3Container.visibility = View.VISIBLE
                Glide.with(this)
                    .load(supporter.avatar)
                    .error(CommonR.drawable.common_icon_placeholder_avatar)
                    .placeholder(CommonR.drawable.common_icon_placeholder_avatar)
                    .circleCrop()
                    .into(viewBinding.contributor3Avatar)
                viewBinding.contributor3Label.text = "Top ${supporter.ranking}"
                viewBinding.contributor3Container.setSafeClickListener {
                    MineRouter.navigateToUserDetails(supporter.uid, 0)
                }
            } ?: run {
                // Hides the slot when the list has fewer than three entries.
                viewBinding.contributor3Container.visibility = View.GONE
            }
        } else {
            viewBinding.contributor1Container.visibility = View.GONE
            viewBinding.contributor2Container.visibility = View.GONE
            viewBinding.contributor3Container.visibility = View.GONE
        }
        
        // 绑定奖励信息
        val rewards = data.rewards
        // A null rewards object hides both reward rows.
        if (rewards != null) {
            // 一级奖励（徽章）
            val badgeIcon = if (rewards.badgeLight.isNotEmpty()) {
                rewards.badgeLight
            } else {
                rewards.badgeGrey
            }
            if (badgeIcon.isNotEmpty()) {
                Glide.with(this)
                    .load(badgeIcon)
                    .error(CommonR.drawable.common_icon_default)
                    .placeholder(CommonR.drawable.common_icon_default)
                    .into(viewBinding.reward1Icon)
                // The days text comes from badgeLightDays whichever icon was chosen above.
                viewBinding.reward1Name.text = "Label ${rewards.badgeLightDays} days"
                viewBinding.reward1Container.visibility = View.VISIBLE
            } else {
                viewBinding.reward1Container.visibility = View.GONE
            }
            
            // 二级奖励（标签）
            if (rewards.tagLight.isNotEmpty()) {
                // Row 2 has no grey fallback; it shows only when tagLight is non-empty.
                Glide.with(this)
                    .load(rewards.tagLight)
                    .error(CommonR.drawable.common_icon_default)
                    .placeholder(CommonR.drawable.common_icon_default)
                    .into(viewBinding.reward2Icon)
                viewBinding.reward2Name.text = "Medal ${rewards.tagLightDays} days"
                viewBinding.reward2Container.visibility = View.VISIBLE
            } else {
                viewBinding.reward2Container.visibility = View.GONE
            }
        } else {
            viewBinding.reward1Container.visibility = View.GONE
            viewBinding.reward2Container.visibility = View.GONE
        }
        
        // 设置点击事件
        setupClickListeners()
    }
    
    private fun observeViewModel() {
        // toggleProgress shows or hides the loading indicator as the view model's loading flag
        // changes.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { show ->
            toggleProgress(show)
        }
        
        // Applies the same showPopup rule as the preloaded path in onViewCreated.
        viewModel.challengeCompletionPopupLiveData.observe(viewLifecycleOwner) { popupVO ->
            if (popupVO.showPopup) {
                // showPopup=true，显示用户数据
                bindPopupData(popupVO)
            } else {
                // showPopup=false，关闭弹窗
                dismissAllowingStateLoss()
            }
        }
        
        // Any request error shows its message and closes the dialog; no retry is made.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { errorMsg ->
            ToastUtils.showShort(errorMsg)
            dismissAllowingStateLoss()
        }
    }
    
    /**
     * 设置点击事件
     */
    private fun setupClickListeners() {
        // 关闭按钮
        viewBinding.closeButton.setSafeClickListener {
            // dismissAllowingStateLoss avoids the IllegalStateException that dismiss throws after
            // the fragment's state has been saved.
            dismissAllowingStateLoss()
        }
        
        // 分享按钮
        viewBinding.shareButton.setSafeClickListener {
            // Captures the whole dialog root. On success the path and name go to DynamicRouter and
            // the dialog closes; on failure only a toast is shown and the dialog stays open.
            saveViewAsImage(
                viewBinding.root,
                onSuccess = { (file, name) ->
                    DynamicRouter.openPostWithChallengePath(file, name)
                    dismissAllowingStateLoss() // 保存成功后关闭弹窗
                },
                onError = {
                    ToastUtils.showShort("save error")
                }
            )
        }
    }
    
    private fun saveViewAsImage(
        view: View,
        onSuccess: (Pair<String, String>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // The bitmap matches the view's laid-out size; a zero width or height makes
            // createBitmap throw, and the catch turns that into onError.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // scaleX and the translations are saved, reset to identity while drawing, then
            // restored, so the view on screen ends as it started.
            val originalScaleX = view.scaleX
            val originalTranslationX = view.translationX
            val originalTranslationY = view.translationY
            view.scaleX = 1f
            view.translationX = 0f
            view.translationY = 0f
            view.draw(canvas)
            view.scaleX = originalScaleX
            view.translationX = originalTranslationX
            view.translationY = originalTranslationY

            // The image goes in a PictureSelector subfolder of the app-specific external pictures
            // directory, created on first use.
            val picturesDir = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PictureSelector")
            if (!picturesDir.exists()) {
                picturesDir.mkdirs()
            }

            // The millisecond timestamp gives each capture its own name; for example a clock value
            // of 123 yields view_123.png.
            val fileName = "view_${System.currentTimeMillis()}.png"
            val photoFile = File(picturesDir, fileName)
            val stream = FileOutputStream(photoFile)
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            stream.flush()
            stream.close()

            // Registers the file with the media scanner; the callback is null, so the scan is not
            // awaited before onSuccess runs.
            MediaScannerConnection.scanFile(context, arrayOf(photoFile.absolutePath), arrayOf("image/png"), null)
            // The pair holds the absolute path and the bare file name, which setupClickListeners
            // destructures as (file, name).
            onSuccess(Pair(photoFile.absolutePath, fileName))
        } catch (e: Exception) {
            onError(e)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted on every dismissal, whether it came from the close button, sharing, showPopup
        // false or an error.
        EventBus.getDefault().post(ChallengePopShow(true))
        super.onDismiss(dialog)
    }

    /**
     * Reads the preloaded value from the arguments before onViewCreated runs; because it lives in
     * the arguments, it survives fragment recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从 Bundle 获取预加载数据
        preloadedData = arguments?.getParcelable<ChallengeCompletionPopupVo>("preloaded_data")
    }

    companion object {
        /**
         * 创建新实例
         */
        fun newInstance(): GiftDisplayChallengeSuccessDialog {
            // With no arguments, onViewCreated falls back to requesting the popup data from the
            // view model.
            return GiftDisplayChallengeSuccessDialog()
        }
        
        /**
         * 使用预加载数据创建实例
         */
        fun newInstanceWithData(data: ChallengeCompletionPopupVo): GiftDisplayChallengeSuccessDialog {
            // Stores the data under "preloaded_data", the same key onCreate reads, so the dialog
            // binds it without a request.
            return GiftDisplayChallengeSuccessDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("preloaded_data", data)
                }
            }
        }
    }
}
