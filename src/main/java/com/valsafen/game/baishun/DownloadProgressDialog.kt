/*
 * A download dialog that cannot be cancelled. It shows a seek bar, a status text and the launcher
 * icon. The owner calls setProgress while downloading, then updateContent to switch to the unzip
 * message. The views are cached in initView during onViewCreated, so calls made before that are
 * skipped because the fields are still null.
 */
package com.valsafen.game.baishun

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.game.binding.GameDownloadProgressBinding
import com.bumptech.glide.Glide
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.utils.ContextUtils
import com.valsafen.game.R
import com.bumptech.glide.load.engine.DiskCacheStrategy
/**
 * 游戏下载对话框
 */
class DownloadProgressDialog(
) :
    BaseDialogFragment<GameDownloadProgressBinding>() {
    private var progressBar: SeekBar? = null
    private var contentTv: TextView? = null
    private var loadImg: ImageView? = null
    /**
     * The icon load through Glide runs only while the fragment is alive, so Glide is never bound
     * to a dead fragment.
     */
    private fun initView() {
        progressBar = viewBinding.progressBar
        contentTv = viewBinding.progressText
        if (ContextUtils.isFragmentAlive(this)) {
            Glide.with(this)
                .load(R.drawable.ic_launcher)
                .timeout(10000)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(viewBinding.loadingIcon)
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GameDownloadProgressBinding {
        return GameDownloadProgressBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (null != loadImg) {
            Glide.with(loadImg!!).clear(loadImg!!)
            loadImg!!.setImageDrawable(null)
        }
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog exists. Both back presses and outside taps stop
        // closing it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The same value sets the seek bar position and fills the format argument of
     * base_download_content.
     */
    fun setProgress(progress: Int) {
        if (null != progressBar) {
            progressBar!!.progress = progress
        }

        if (null != contentTv) {
            contentTv!!.text =
                mActivity.getString(R.string.base_download_content, progress)
        }
    }

    /**
     * Replaces the progress text with the unzip message. The seek bar is left at its last value.
     */
    fun updateContent() {
        if (null != contentTv) {
            contentTv!!.text = mActivity.getString(R.string.base_download_content_unzip)
        }
    }
}
