/*
 * Lets the user pick one image or video from the gallery as soon as the screen opens, previews it,
 * and hands it to a background service for posting. onCreate opens the picker under request 188,
 * and handleSelectedMedia then either shows a picked image or sends an MP4 to VideoTrimmerActivity
 * under request 1. The trimmed path comes back through onActivityResult, replaces the clip's paths
 * and starts looping playback in a player registered under the "list" tag. The trim duration limit
 * comes from a config loaded through the view model, and the post button packs the video, image
 * list and size into an intent for StoryPostService.
 */
package com.ixsafen.dynamic.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.service.StoryPostService
import com.ixsafen.dynamic.trim.VideoTrimmerActivity
import com.ixsafen.dynamic.vm.DynamicViewModel
import app.dynamic.binding.StoryAddBinding
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import locale.LocaleManager
import com.valsafen.common.model.PictureModel
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.network.business.entity.dynamic.DynamicConfigBean
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener
import com.ixsafen.dynamic.video.VideoViewUtils
import xyz.doikki.videocontroller.TikTokController
import xyz.doikki.videocontroller.component.ErrorView
import xyz.doikki.videocontroller.component.VodControlView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

@Route(path = "/dynamic/activity/StoryAddActivity")
internal class StoryAddActivity: Hilt_StoryAddActivity<StoryAddBinding>() {
    /**
     * Size of the first selected item, sent with the post as extra_width and extra_height.
     */
    private var width: Int = 0
    private var height: Int = 0

    private var mediaType: Int = 0//0未定义，2图片，3视频
    private var dynamicConfig: DynamicConfigBean? = null

    /**
     * Player, controller and error view are built once in setupVideoPlayer and set to null in
     * onDestroy.
     */
    private var videoView: VideoView? = null
    private var videoController: TikTokController? = null
    private var errorView: ErrorView? = null
    /**
     * Trim time returned by the trimmer together with the cut path.
     */
    private var cutTime: Long = 0
    /**
     * Upload model of the picked image; it is null when a video was picked, and it can be read
     * from outside but only set here.
     */
    var picture: PictureModel? = null
        private set
    /**
     * Picked MP4; its path and realPath are overwritten with the trimmed file before it is sent as
     * extra_video.
     */
    private var video: LocalMedia? = null


    private val viewModel: DynamicViewModel by viewModels()
    /**
     * Path of the trimmed clip; it stays empty until the trimmer returns RESULT_OK.
     */
    private var videoPath: String = ""

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun generateViewBinding(): StoryAddBinding {
        return StoryAddBinding.inflate(layoutInflater)
    }

    /**
     * Gives the picker this module's ps_fragment_selector layout when the resource source is 0,
     * and 0 for any other source.
     */
    private val layoutListener: OnInjectLayoutResourceListener =
        OnInjectLayoutResourceListener { context, resourceSource ->
            if (resourceSource == 0) {
                R.layout.ps_fragment_selector
            } else {
                0
            }
        }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the picker request from onCreate; leaving the picker without a result closes the
        // screen, since there is nothing to post.
        if (requestCode == 188) {
            if (resultCode != RESULT_OK) {
               finish();
               return;
            }
            handleSelectedMedia(data)
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                videoPath = data!!.getStringExtra("extra_video_cut_path")!!
                cutTime = data.getLongExtra("extra_video_cut_time", 0)
                if (video != null) {
                    // Both paths point at the trimmed file, so the LocalMedia later sent to the
                    // service carries the cut clip and not the original.
                    video!!.path = videoPath
                    video!!.realPath = videoPath
                    startPlayback()
                }
            } else if(resultCode == RESULT_CANCELED){
                finish()
            }
        }
    }

    /**
     * An empty selection closes the screen. The picker allows one item, so the loop normally runs
     * once: a MIME type containing "video/mp4" goes to the trimmer, and anything else is treated
     * as an image.
     */
    private fun handleSelectedMedia(intent: Intent?) {
        val selectList = PictureSelector.obtainSelectorList(intent)
        if (selectList.isEmpty()) {
            finish()
            return
        }
        width = selectList[0].width
        height = selectList[0].height
        for (li in selectList) {
            val mimeType = li.mimeType
            if (mimeType.contains("video/mp4")) {
                video = li
                mediaType = 3
                // dynamicConfig is still null if the config has not arrived yet, so a 15 limit is
                // used; otherwise durationLimit is converted with toInt.
                if (dynamicConfig == null) {
                    VideoTrimmerActivity.start(this@StoryAddActivity, li.realPath, 15)
                } else {
                    VideoTrimmerActivity.start(
                        this@StoryAddActivity,
                        li.realPath,
                        dynamicConfig!!.durationLimit.toInt()
                    )
                }
                // For a video only the video container stays visible; playback starts after the
                // trimmer returns.
                viewBinding.imageView.visibility = View.GONE
                continue
            } else {
                mediaType = 2
                val model = ImageUtils.createUploadModel("dynamic", li) //动态类型
                // When no upload model can be built, the method stops without a preview and
                // picture stays null.
                if (model == null) {
                   return;
                }
                model.type = 1
                picture = model
                // Glide.with throws for a destroyed activity, so the load runs only while the
                // activity is alive.
                if (ContextUtils.isActivityAlive(this@StoryAddActivity)) {
                    Glide.with(this@StoryAddActivity).load(model.path)
                        .into(viewBinding.imageView)
                    viewBinding.videoView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * When the player falls back to idle, for example after release in releasePlayer, the view is
     * detached from its parent so startPlayback can add it again.
     */
    private val playStateListener: BaseVideoView.SimpleOnStateChangeListener =
        object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (isFinishing || isDestroyed) {
                    return
                }
                if (playState == BaseVideoView.STATE_IDLE) {
                    videoView?.let {
                       VideoViewUtils.removeFromParent(it)
                    }
                }
            }
        }




    /**
     * The picker opens at once with one item at most, direct return, a camera entry and no GIFs or
     * previews; view setup, the player and the config request run right after, so the config can
     * arrive before the pick result.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideImageEngine.getInstanceLazy())
            .setCompressEngine(LubanCompressEngine.getInstanceLazy())
            .setLanguage(LocaleManager.languageIndex)
            .setInjectLayoutResourceListener(layoutListener)
            .setMaxVideoSelectNum(1)
            .setMaxSelectNum(1)
            .isDirectReturnSingle(true)
            .isDisplayCamera(true)
            .isOpenClickSound(false)
            .isFastSlidingSelect(true)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isMaxSelectEnabledMask(true)
            .isPreviewImage(false)
            .isPreviewVideo(false)
            .isGif(false)
            .forResult(188)
        initView();
        setupVideoPlayer()
        observeDynamicConfig()
    }

    private fun initView() {
        viewBinding.ivBack.setSafeClickListenerIfNone {
            finish()
        }
        // The fast-click guard stops duplicate uploads; for a video the image list is empty, and
        // the screen closes right after the service starts.
        viewBinding.tvPost.setSafeClickListenerIfNone {

            if (ClickUtils.isFastClick()) {
                return@setSafeClickListenerIfNone
            }
            val imgList = ArrayList<PictureModel>()
            if (picture != null) {
                imgList.add(picture!!)
            }
            val intent = Intent(this@StoryAddActivity, StoryPostService::class.java).apply {
                putExtra("extra_video", video)
                putParcelableArrayListExtra("extra_img_list", imgList)
                putExtra("extra_width", width)
                putExtra("extra_height", height)
            }
            startService(intent)
            finish()
        }
    }

    /**
     * Tapping the container pauses while playing and resumes while paused; any other state, such
     * as idle after onPause released the player, restarts playback through startPlayback.
     */
    private fun setupVideoPlayer() {
        videoView = VideoView(this)
        videoView!!.setLooping(true)
        videoView!!.setOnStateChangeListener(playStateListener)
        errorView = ErrorView(this)
        videoController = TikTokController(this)
        videoController!!.addControlComponent(errorView)
        videoController!!.addControlComponent(VodControlView(this))
        videoController!!.setEnableOrientation(false)
        videoView!!.setVideoController(videoController)
        viewBinding.videoContainer.setSafeClickListenerIfNone {
            if (videoView != null) {
                val playState = videoView!!.getCurrentPlayState()
                when (playState) {
                    BaseVideoView.STATE_PLAYING -> videoView!!.pause()
                    BaseVideoView.STATE_PAUSED -> videoView!!.resume()
                    else -> startPlayback()
                }
            }
        }
    }


    /**
     * The observer only keeps the latest config, ignoring values that arrive while the activity is
     * finishing; the request is made with 0.
     */
    private fun observeDynamicConfig() {
        viewModel.dynamicConfigLiveData.observe(this) { bean: DynamicConfigBean? ->
            if (isFinishing || isDestroyed) {
                return@observe
            }
            dynamicConfig = bean
        }
        viewModel.getDynamicConfig(0)
    }


    /**
     * Releases this view and anything the shared VideoViewManager holds under the "list" tag.
     */
    private fun releasePlayer() {
        if (videoView != null) {
            videoView!!.release()
            VideoViewManager.instance().releaseByTag("list")
        }
    }

    /**
     * Releases first so the view can take the new URL, and removes it from any parent because
     * Android throws when a view that already has a parent is added. Index 0 places the player
     * below the container's other children. The "list" tag lets releasePlayer and onDestroy
     * release it. setupVideoPlayer must have run first.
     */
    private fun startPlayback() {
        releasePlayer()
        videoView!!.setUrl(videoPath)
        videoController!!.addControlComponent(viewBinding.videoView, true)
        VideoViewUtils.removeFromParent(videoView)
        viewBinding.videoContainer.addView(videoView, 0)
        VideoViewManager.instance().add(videoView, "list")
        videoView!!.start()
    }

    override fun onDestroy() {
        // Listeners are cleared before release, so the idle-state callback does not run during
        // teardown.
        if (videoView != null) {
            videoView!!.clearOnStateChangeListeners()
            videoView!!.release()
            if (videoView!!.isFullScreen()) {
                videoView!!.stopFullScreen()
            }
            videoView = null
        }
        videoController = null
        errorView = null
        VideoViewManager.instance().releaseByTag("list")
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // After this release the clip only plays again when the user taps the container.
        releasePlayer()
    }

}
