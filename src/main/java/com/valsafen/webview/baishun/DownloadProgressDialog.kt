/*
 * Shows a dialog that can't be cancelled, with a seek bar and a text line for download progress,
 * plus a separate message for the unzip stage. Its views are bound in onViewCreated, so until then
 * setProgress and updateContent do nothing because the fields are still null.
 */
package com.valsafen.webview.baishun

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.utils.ContextUtils
import com.valsafen.webview.R
import app.game.binding.GameDownloadProgressBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
/**
 * 下载进度dialog
 */
class DownloadProgressDialog : BaseDialogFragment<GameDownloadProgressBinding>() {

    private var seekBar: SeekBar? = null
    private var contentText: TextView? = null
    private var logoImage: ImageView? = null

    private fun initView() {
        val binding = viewBinding
        seekBar = binding.gameDownloadProgress
        contentText = binding.gameDownloadProgressTv
        // The launcher icon loads only while ContextUtils reports the fragment alive, since
        // Glide.with needs an attached fragment; the request gives up after 10000 ms.
        if (ContextUtils.isFragmentAlive(this)) {
            Glide.with(this)
                .load(R.drawable.ic_launcher)
                .timeout(10000)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.gameLoadingIv)
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): GameDownloadProgressBinding {
        return GameDownloadProgressBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside touches are both blocked, so the dialog stays up until code
        // dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }


    fun setProgress(progress: Int) {
        seekBar?.progress = progress
        // Both views take the raw value: a progress of 42 moves the bar to 42 and fills
        // base_download_content with 42.
        contentText?.text = mActivity.getString(R.string.base_download_content, progress)
    }

    fun updateContent() {
        contentText?.text = mActivity.getString(R.string.base_download_content_unzip)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logoImage?.apply {
            Glide.with(this).clear(this)
            setImageDrawable(null)
        }
    }
}
