/*
 * Full-screen video player opened through the "/dynamic/activity/DynamicVideoPlayActivity" route.
 * onCreate hides the title bar, fills filePath from the launching intent through ARouter
 * injection, wires the exit and rotate buttons, and then asks Glide to load filePath. The player
 * gets the source and starts automatically only after Glide reports that load as ready.
 * Configuration changes are passed on to the player, and onDestroy stops it and frees it.
 */
package com.ixsafen.dynamic.activity

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import app.dynamic.binding.ActivityDynamicVideoPlayBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.valsafen.common.utils.setDarkStatusBar
import com.valsafen.common.utils.setSafeClickListener

@Route(path = "/dynamic/activity/DynamicVideoPlayActivity")
class DynamicVideoPlayActivity : Hilt_DynamicVideoPlayActivity<ActivityDynamicVideoPlayBinding>() {


    override fun generateViewBinding(): ActivityDynamicVideoPlayBinding =
        ActivityDynamicVideoPlayBinding.inflate(layoutInflater)

    /**
     * Filled by the injector from the "mFilePath" extra; it keeps "" when the extra is absent.
     */
    @Autowired(name = "mFilePath")
    @JvmField
    var filePath: String = ""

    /**
     * Filled from the "loadLocal" extra, defaulting to false.
     */
    @JvmField
    var loadLocal = false

    private fun initView() {
        viewBinding.videoPlayExitBtn.setSafeClickListener {
            finish()
        }

        viewBinding.videoPlayFull.setSafeClickListener {
            // In Android, 1 is SCREEN_ORIENTATION_PORTRAIT and -1 is
            // SCREEN_ORIENTATION_UNSPECIFIED. Portrait or unspecified (such as -1 on first launch)
            // switches to landscape, and any other value, such as landscape (0), switches back to
            // portrait.
            requestedOrientation = if (requestedOrientation == 1 || requestedOrientation == -1)
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    }

    // Playback starts once Glide reports the file as loaded
    fun loadCover(){
        Glide.with(this).load(filePath).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false leaves failure handling to Glide. startPlayback is never
                // reached, so the player gets no source.
                return false
            }

            override fun onResourceReady(
                drawable: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                startPlayback()
                // Returning false lets Glide go on delivering the resource to its target as usual.
                return false
            }

            private fun startPlayback() {
                // Posted to the UI thread so the player view is only touched there, whichever
                // thread delivers the callback.
                runOnUiThread {
                    with(viewBinding.videoPlayer) {
                        setSource(Uri.parse(filePath))
                        setAutoPlay(true)
                    }
                }
            }
        }).submit()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewBinding.videoPlayer.adjustToConfiguration()
    }

    /**
     * Injection must run before loadCover, which reads filePath.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setVisibility(View.GONE)
        setDarkStatusBar()
        ARouter.getInstance().inject(this)
        initView()
        loadCover()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped first, then the player and its resources are released, before the
        // view goes away.
        viewBinding.videoPlayer.stopPlayback()
        viewBinding.videoPlayer.releasePlayer()
        viewBinding.videoPlayer.releaseResources()
    }

}
