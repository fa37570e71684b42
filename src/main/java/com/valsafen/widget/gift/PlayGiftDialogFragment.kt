/*
 * A non-cancelable bottom dialog, as tall as the screen, plays the gift animations waiting in
 * GiftDialogQueue one after another. Once the view exists, playNextGift polls one item, shows the
 * layout for its type code and starts it. Each layout's finish listener calls playNextGift again,
 * so the loop runs until the queue is empty and the dialog dismisses itself. onDismiss then runs
 * the callback GiftDialogQueue set, dropping its reference so the next enqueue opens a new dialog.
 */
package com.valsafen.widget.gift

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.widget.binding.PlayGiftBinding
import com.blankj.utilcode.util.ScreenUtils
import com.valsafen.base.view.BaseBottomDialogFragment
import com.valsafen.common.widget.SvgaAnimLayout
import com.valsafen.common.widget.VapAnimLayout
import com.valsafen.common.widget.VideoAnimLayout

class PlayGiftDialogFragment : BaseBottomDialogFragment<PlayGiftBinding>() {

    /**
     * These type codes are matched against the third element of each queued item.
     */
    private val svgaType = 1
    private val videoType = 2
    private val vapType = 4

    private lateinit var svgaLayout : SvgaAnimLayout
    private lateinit var videoLayout : VideoAnimLayout
    private lateinit var vapLayout : VapAnimLayout

    companion object {
        fun newInstance() = PlayGiftDialogFragment()
    }

    override fun contentHeight(): Int {
        return ScreenUtils.getScreenHeight()
    }

    private var dismissCallback: (() -> Unit)? = null

    fun setDismissCallback(cb: (() -> Unit)?) {
        dismissCallback = cb
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Both cancel paths are off, so neither the back key nor an outside touch closes the
        // dialog; playNextGift ends it when the queue is empty.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        svgaLayout = viewBinding.widgetSvga
        videoLayout = viewBinding.videoGiftContainer
        vapLayout = viewBinding.vapGiftContainer


        // Playback starts here because the three layouts are bound just above.
        playNextGift()

    }

    @Suppress("TooGenericExceptionCaught")
    override fun showNow(manager: FragmentManager, tag: String?) {
        // Any exception from showing, such as showing after the activity has saved its state, is
        // swallowed so the caller continues.
        try {
            super.showNow(manager, tag)
        } catch (e: Exception) {
            // 显示失败时忽略
        }
    }


    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PlayGiftBinding {
        return PlayGiftBinding.inflate(inflater, container, false)
    }

    private fun playNextGift() {
        if (GiftDialogQueue.pendingGifts.isEmpty()) {
            // dismissAllowingStateLoss lets the close go through even after state is saved; the
            // fragmentManager check skips it when the fragment is not attached.
            if (fragmentManager != null) {
                dismissAllowingStateLoss()
            }
            return
        }

        // poll removes the head, so each item plays once; an item whose type matches none of the
        // three codes is dropped without playing.
        val animConfig = GiftDialogQueue.pendingGifts.poll()
        val path = animConfig.first
        val soundPath = animConfig.second
        val animType = animConfig.third

        if (animType == svgaType) {
            svgaLayout.setVisibility(View.VISIBLE)
            svgaLayout.playSvga(path, soundPath, null, object : SvgaAnimLayout.FinishListener { override fun onFinish() = playNextGift() })
            svgaLayout.setOnSvgaFinishListener(object : SvgaAnimLayout.FinishListener { override fun onFinish() = playNextGift() })
        } else if (animType == videoType) {
            videoLayout.setVisibility(View.VISIBLE)
            videoLayout.playRemoteVideo(path, soundPath, null)
            videoLayout.setPlayFinishListener(object : VideoAnimLayout.PlayFinishListener {
                override fun onPlayFinished() {
                    playNextGift()
                }
            })
        } else if (animType == vapType) {

            vapLayout.setVisibility(View.VISIBLE)
            mActivity.runOnUiThread {
                playVapAnimation(path, soundPath)
            }

        }
    }

    private fun playVapAnimation(path: String, soundPath: String) {
        // The finish listener is set right after playback starts and continues the queue through
        // VapFinishListener.
        vapLayout.playFromSource(false, path, null, soundPath)

        vapLayout.setPlayFinishListener(VapFinishListener(this))


    }

    private class VapFinishListener(private val fragment: PlayGiftDialogFragment) :
        VapAnimLayout.PlayFinishListener {
        override fun onFinish() {
            fragment.playNextGift()
        }
    }


}
