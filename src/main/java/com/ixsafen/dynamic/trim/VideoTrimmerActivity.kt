/*
 * Hosts a video trim screen. start puts a file path and a maximum length into the launch intent,
 * and onCreate passes them to the trimmer view and registers this activity as its listener. The
 * listener callbacks show progress, return the trimmed file's path and time as an OK result, or
 * close the screen. Pausing stops playback and flags the view to restore its state, and destroying
 * the activity releases the view.
 */
package com.ixsafen.dynamic.trim

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.dynamic.binding.VideoTrimBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.ixsafen.dynamic.R
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.utils.ImmersionBarExt
import listener.TrimVideoListener
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 裁剪Activity
 */
@Route(path = "/dynamic/trim/VideoTrimmerActivity")
class VideoTrimmerActivity : BaseViewBindingActivity<VideoTrimBinding>(), TrimVideoListener {

    override fun generateViewBinding(): VideoTrimBinding {
        return VideoTrimBinding.inflate(layoutInflater);
    }

    override fun hideTitleBar() = true

    /**
     * 初始化裁剪
     */
    fun initTrimmer() {
        val path = intent.extras
        if(viewBinding.trimmerView != null) {
            if(path != null) {
                // Without the max-length extra, the limit defaults to 10. The keys read here must
                // match the keys written by start.
                viewBinding.trimmerView.setMaxTime(path.getInt("video-max-length", 10))
                viewBinding.trimmerView.initVideoByPath(path.getString("video-file-path"))
            }
            // The listener is set even when no extras were passed, so the view can still report
            // cancel or finish.
            viewBinding.trimmerView.setOnTrimVideoListener(this@VideoTrimmerActivity)
        }
    }

    override fun onTrimStarted() {
        showProgress()
        ToastUtils.showShort(getString(R.string.dynamic_video_cut_start)) // 开始裁剪
    }

    override fun onFinishTrim(url: String, filteredTimeInMs: Long) {
        dismissProgress()
        ToastUtils.showShort(getString(R.string.dynamic_video_cut_end)) // 裁剪完成
        // Reuses the launching intent, so the result carries the original path and max length
        // alongside the cut path and time.
        val intent = intent
        intent.putExtra("extra_video_cut_path", url)
        intent.putExtra("extra_video_cut_time", filteredTimeInMs)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onCancel() {
        viewBinding.trimmerView.release()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        ImmersionBarExt.setLightStatusBar(this)

        initTrimmer()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewBinding.trimmerView.release()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.trimmerView.onVideoPause()
        viewBinding.trimmerView.setRestoreState(true)
    }

    companion object {

        /**
         * 启入
         * @param activity  from activity
         * @param path 文件路径
         * @param maxLength 裁剪最大时长
         */
        fun start(
            activity: FragmentActivity,
            path: String?,
            maxLength: Int
        ) {
            // A null or empty path launches nothing.
            if(!TextUtils.isEmpty(path)) {
                val bundle = Bundle()
                bundle.putString("video-file-path", path)
                bundle.putInt("video-max-length", maxLength)
                val intent = Intent(activity, VideoTrimmerActivity::class.java)
                intent.putExtras(bundle)
                // The caller's onActivityResult must check for request code 1, together with
                // RESULT_OK, to read the cut extras.
                activity.startActivityForResult(intent, 1)
            }
        }
    }
}
