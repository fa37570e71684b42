/*
 * Hosts the feed screen: a ViewPager2 of list and video pages with a tab bar, plus a header strip
 * that reports post uploads and video downloads. Control starts in onCreateView, which registers
 * for EventBus, and in onViewCreated, which schedules periodic upload work, builds the tabs, wires
 * the clicks and observes the ViewModel. EventBus handlers then drive the header. A post's status
 * arrives as events, and a download runs from a DynamicVideoDownloadEvent to
 * viewModel.dynamicVideoDownload to the LiveData observer, and then to either downloadVideo or a
 * countdown. pendingPost and downloadStatus are shared between handlers to block a second post or
 * download while one is active. onDestroyView undoes the registration, the timer, the page
 * callback and the mediator.
 */
package com.ixsafen.dynamic

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.dynamic.binding.DynamicTabBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.service.DynamicPostService
import com.ixsafen.dynamic.service.StoryPostService
import com.ixsafen.dynamic.util.DynamicConfig
import com.ixsafen.dynamic.util.DynamicStoryCache
import com.ixsafen.dynamic.util.DynamicViewsUploadWorkManager
import com.ixsafen.dynamic.util.FileDownloadTask
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.valsafen.common.model.DynamicShowEvent
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.network.business.entity.dynamic.DYNAMIC_POST_FAIL
import com.valsafen.network.business.entity.dynamic.DYNAMIC_POST_LOADING
import com.valsafen.network.business.entity.dynamic.DYNAMIC_POST_SUCCESS
import com.valsafen.network.business.entity.dynamic.DynamicCloseTopPopEvent
import com.valsafen.network.business.entity.dynamic.DynamicNotifyEvent
import com.valsafen.network.business.entity.dynamic.DynamicPostEvent
import com.valsafen.network.business.entity.dynamic.DynamicPostSysEvent
import com.valsafen.network.business.entity.dynamic.DynamicVideoDownloadEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.TimeUnit
import app.nav.DynamicRouter
import app.nav.LoginRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.user.AppConfigManager
import app.user.UserSession
import user.UserStatusManager
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory
import xyz.doikki.videoplayer.player.VideoViewConfig
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * The ARouter path below is the key other modules use to look this fragment up, so it must stay in
 * step with callers that navigate by string.
 */
@SuppressLint("SetTextI18n")
@Route(
    path = "/dynamic/DynamicTabFragment"
)
@AndroidEntryPoint
class DynamicTabFragment : Hilt_DynamicTabFragment() {
    /**
     * Holds the last DynamicPostEvent. It is cleared on success, on failure or on any
     * DynamicPostSysEvent, and while it is non-null the publish button shows a toast instead of
     * opening a new post.
     */
    private var pendingPost: DynamicPostEvent? = null

    // 0: no download running, 1: download in progress
    private var downloadStatus = 0
    /**
     * Assigned in onCreateView just after EventBus registration, in the same main-thread call, so
     * MAIN-mode handlers only run once it is set.
     */
    private lateinit var viewBinding: DynamicTabBinding
    /**
     * Created in initView and detached in onDestroyView, so initView must have run before the view
     * is destroyed.
     */
    private lateinit var mTabLayoutMediator: TabLayoutMediator
    private lateinit var mDynamicPageChangeCallback: DynamicPageChangeCallback
    private val viewModel: DynamicViewModel by viewModels()

    /**
     * Holds only the countdown started when the server returns no URL. It is cancelled when a URL
     * arrives, on a from==0 download event, or when the view is destroyed.
     */
    private var downloadTimer: CountDownTimer? = null

    companion object

    /**
     * Called by the mediator once per position. It sets the unselected-looking base style, and
     * onPageSelected later restyles the tabs by selection.
     */
    private fun configureTab(tabTitles: List<String>, tab: TabLayout.Tab, position: Int) {
        val tabView = TextView(mActivity)
        tabView.gravity = Gravity.CENTER
        tabView.text = tabTitles[position]
        tabView.textSize = 18f
        tabView.typeface = Typeface.DEFAULT
        tab.customView = tabView
    }

    private fun observeViewModel() {
        // The message is force-unwrapped, so the ViewModel is expected to post only non-null
        // strings here.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { errorMessage ->
            showToast(mActivity, errorMessage!!)
        }
        // With a non-empty videoUrl the file is fetched at once. Otherwise the header shows 0% and
        // waits waitingTime seconds before reporting failure, so for example 30 becomes a 30000 ms
        // timer.
        viewModel.dynamicVideoDownLoadLiveData.observe(viewLifecycleOwner) { data ->
            if (isFragmentAlive(this)) {
                // The preview prefers originVideoUrl and falls back to videoUrl. Glide is only
                // called while isFragmentAlive reports true.
                Glide.with(mActivity).load(data.originVideoUrl ?: data.videoUrl).transform(CenterCrop(), RoundedCorners(10))
                    .placeholder(R.drawable.common_icon_default).into(viewBinding.picDownloadImage)
            }
            if (!data.videoUrl.isNullOrEmpty()) {
                // Stops any earlier countdown, so it cannot report failure for a download that now
                // has a URL.
                downloadTimer?.cancel()
                downloadVideo(data.videoUrl!!)
            } else {
                viewBinding.rlDynamicDownload.visibility = View.VISIBLE
                viewBinding.progressView.progress = 0
                viewBinding.proText.text = "0%"
                // Marking the download as running makes later non-zero-source events show the wait
                // toast instead of starting a second request.
                downloadStatus = 1
                startDownloadCountdown(data.waitingTime)
            }
        }
    }


    private fun initView() {
        viewBinding.imgMsg.setSafeClickListenerIfNone {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setSafeClickListenerIfNone
            }
            // Clears the dot shown by DynamicNotifyEvent once the message page is opened.
            viewBinding.redPointView.visibility = View.GONE
            DynamicRouter.openDynamicMsg()
        }

        viewBinding.imgPublish.setSafeClickListenerIfNone {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setSafeClickListenerIfNone
            }
            // A post is in flight between its first status event and a success, failure or system
            // result, and during that time a new post is refused.
            if (pendingPost != null) {
                showToast(mActivity, getString(R.string.dynamic_post_is_being_processed))
                return@setSafeClickListenerIfNone
            }
            DynamicRouter.openDynamicPost()
        }

        viewBinding.rlDynamicPost.setSafeClickListener { showToast(mActivity, getString(R.string.dynamic_uploading_be_reviewed)) }
        viewBinding.rlDynamicDownload.setSafeClickListener { showToast(mActivity, getString(R.string.dynamic_downloading)) }

        val data = AppConfigManager.getConfigInfo()
        // The event tab is appended only when the remote config enables it, giving five tabs;
        // otherwise there are four, and position 4 does not exist.
        val tabTitles = if (data != null && data.eventShow) {
            listOf(
                getString(R.string.dynamic_type_all),
                getString(R.string.dynamic_type_video),
                getString(R.string.dynamic_type_Trend),
                getString(R.string.dynamic_type_follow),
                getString(R.string.dynamic_type_event)
            )
        } else {
            listOf(
                getString(R.string.dynamic_type_all),
                getString(R.string.dynamic_type_video),
                getString(R.string.dynamic_type_Trend),
                getString(R.string.dynamic_type_follow)
            )
        }
        // Each page's type argument equals its position. Position 1 is the video page, and
        // position 3 (the else branch) is the follow list, which would also serve any unmapped
        // position.
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> DynamicListFragment.newInstance(0, 0)
                    1 -> DynamicVideoFragment.newInstance(1, "")
                    2 -> DynamicListFragment.newInstance(2, 0)
                    4 -> DynamicListFragment.newInstance(4, 0)
                    else -> DynamicListFragment.newInstance(3, 0)
                }
            }
        }
        viewBinding.viewPager.adapter = adapter
        // TabLayoutMediator.attach requires the ViewPager2 to already have an adapter, which is
        // why the adapter is assigned first.
        mTabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            configureTab(tabTitles, tab, position)
        }
        mTabLayoutMediator.attach()
        mDynamicPageChangeCallback = DynamicPageChangeCallback()
        viewBinding.viewPager.registerOnPageChangeCallback(mDynamicPageChangeCallback)
    }


    // Reports the download as failed once the server's waiting time has run out
    private fun startDownloadCountdown(waitingTime: Int) {
        // The duration is computed in Long (Int times 1000L), so large waiting times do not
        // overflow. onTick does nothing, so only expiry matters.
        downloadTimer = object : CountDownTimer(waitingTime * 1000L, 1000L) {
            override fun onTick(durationMillis: Long) {}
            override fun onFinish() {
                // The UI changes are posted to the main thread before touching views, and the
                // header is hidden so a new download can start.
                mActivity.runOnUiThread {
                    showToast(mActivity, getString(R.string.dynamic_video_download_failed, ""))
                    downloadStatus = 0
                    viewBinding.rlDynamicDownload.visibility = View.GONE
                }
            }
        }.also { it.start() }
    }

    private fun enqueueViewsUploadWork() {
        // The interval comes from preferences in seconds, defaulting to 3600 (one hour).
        // WorkManager raises any periodic interval below its 15-minute minimum.
        val work = PeriodicWorkRequest.Builder(
            DynamicViewsUploadWorkManager::class.java,
            PrefsHelper.getInstance().getLong("dynamic_views_upload_interval_time", 3600L), TimeUnit.SECONDS
        )
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED)
                    .setRequiresBatteryNotLow(true).build()
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, 300000L, TimeUnit.MILLISECONDS)
            .build()

        // KEEP leaves already-scheduled work untouched, so a changed interval in preferences does
        // not take effect while the old work is still enqueued.
        WorkManager.getInstance(Utils.getApp())
            .enqueueUniquePeriodicWork("uploadDynamicViews", ExistingPeriodicWorkPolicy.KEEP, work)
        // Pushes two preference values, defaulting to 2 and 10, into DynamicConfig each time the
        // view is created.
        DynamicConfig.instance.setConfig(
            PrefsHelper.getInstance().getInt("dynamic_views_effect_exposure_time", 2),
            PrefsHelper.getInstance().getInt("dynamic_views_exposure_threshold", 10)
        )
    }

    private fun initClickListeners() {
        // Retries cached drafts. The general and story caches are checked independently, so one
        // tap can resend both.
        viewBinding.imgRefresh.setSafeClickListener {
            val dynamicBean = DynamicStoryCache.instance.loadDynamicCache()
            if (dynamicBean != null) {
                // Each cached field is copied into the service intent under its own extra key, and
                // the service performs the upload.
                val postDynamicIntent = Intent(mActivity, DynamicPostService::class.java)
                postDynamicIntent.putExtra("extra_event_type", dynamicBean.eventType)
                postDynamicIntent.putExtra("extra_content", dynamicBean.content)
                postDynamicIntent.putExtra("extra_see_status", dynamicBean.seeStatusData)
                postDynamicIntent.putExtra("extra_comment_status", dynamicBean.commentStatusData)
                postDynamicIntent.putExtra("extra_video", dynamicBean.localVideo)
                postDynamicIntent.putParcelableArrayListExtra("extra_img_list", dynamicBean.imgListData)
                postDynamicIntent.putStringArrayListExtra("extra_friend_list", dynamicBean.dynamicFriend)
                postDynamicIntent.putExtra("extra_width", dynamicBean.width)
                postDynamicIntent.putExtra("extra_height", dynamicBean.height)
                mActivity.startService(postDynamicIntent)
                viewBinding.headerLayout.visibility = View.GONE
                // Whenever this header is hidden the fragment posts 83f, and whenever it is shown
                // it posts 142f, so listeners track the header state.
                EventBus.getDefault().post(DynamicCloseTopPopEvent(83f))
                viewBinding.imgRefresh.visibility = View.GONE
            }
            val storyBean = DynamicStoryCache.instance.loadStoryCache()
            if (storyBean != null) {
                val postStoryIntent = Intent(mActivity, StoryPostService::class.java)
                postStoryIntent.putExtra("extra_video", storyBean.localVideo)
                postStoryIntent.putParcelableArrayListExtra("extra_img_list", storyBean.imgListData)
                postStoryIntent.putExtra("extra_width", storyBean.width)
                postStoryIntent.putExtra("extra_height", storyBean.height)
                mActivity.startService(postStoryIntent)
                viewBinding.headerLayout.visibility = View.GONE
                EventBus.getDefault().post(DynamicCloseTopPopEvent(83f))
                viewBinding.imgRefresh.visibility = View.GONE
            }
        }
        // Only collapses the header. The cached draft stays in place, so it can still be retried
        // later.
        viewBinding.imgClose.setSafeClickListener {
            viewBinding.headerLayout.visibility = View.GONE
            EventBus.getDefault().post(DynamicCloseTopPopEvent(83f))
        }
    }

    /**
     * FileDownloadTask reports through this callback, and each callback hops to the main thread
     * before touching views or downloadStatus.
     */
    private fun downloadVideo(url: String) {
        val downloadTask = FileDownloadTask()
        downloadTask.setListener(object : FileDownloadTask.DownloadCallback {
            override fun onProgress(progress: Int) {
                mActivity.runOnUiThread {
                    // Reasserting the running state on every progress tick keeps the header
                    // visible even if it was hidden meanwhile.
                    downloadStatus = 1
                    viewBinding.rlDynamicDownload.visibility = View.VISIBLE
                    viewBinding.progressView.progress = progress
                    viewBinding.proText.text = "$progress%"
                }
            }

            override fun onSuccess(path: String) {
                mActivity.runOnUiThread {
                    downloadStatus = 0
                    showToast(mActivity, getString(R.string.dynamic_video_download_success))
                    viewBinding.rlDynamicDownload.visibility = View.GONE
                    // A non-empty path is broadcast with ACTION_MEDIA_SCANNER_SCAN_FILE so the
                    // saved video is indexed by the media store. An empty path skips the scan but
                    // still reports success.
                    if (path.isNotEmpty()) {
                        val videoFile = File(path)
                        val uri = Uri.fromFile(videoFile)
                        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)
                        mActivity.sendBroadcast(scanIntent)
                    }
                }
            }

            override fun onFailure() {
                mActivity.runOnUiThread {
                    showToast(mActivity, getString(R.string.dynamic_video_download_failed, ""))
                    downloadStatus = 0
                    viewBinding.rlDynamicDownload.visibility = View.GONE
                }
            }
        })
        downloadTask.execute(url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registration here is paired with unregistration in onDestroyView, so a recreated view
        // registers again without doubling up.
        EventBus.getDefault().register(this)
        viewBinding = DynamicTabBinding.inflate(inflater, container, false)
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The upload work and config are set up before the views, and the global player
        // configuration (Ijk player, orientation handling off) is reapplied on every view
        // creation.
        enqueueViewsUploadWork()
        initView()
        initClickListeners()
        observeViewModel()
        VideoViewManager.setConfig(
            VideoViewConfig.newBuilder().setPlayerFactory(IjkPlayerFactory.create()).setEnableOrientation(false).build()
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Cancelling the timer keeps onFinish from touching the binding after the view is gone.
        downloadTimer?.cancel()
        viewBinding.viewPager.unregisterOnPageChangeCallback(mDynamicPageChangeCallback)
        mTabLayoutMediator.detach()
    }


    /**
     * Receives upload status for a post. pendingPost is set first and then cleared only for
     * success or failure, so it survives loading and any other status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicPostStatus(event: DynamicPostEvent) {
        pendingPost = event
        viewBinding.contentText.text = event.content
        // The close button is hidden for every status update and is shown again only on failure or
        // a system result.
        viewBinding.imgClose.visibility = View.GONE
        UserStatusManager.setStatus(event.status)
        when (event.status) {
            DYNAMIC_POST_SUCCESS -> {
                pendingPost = null
                viewBinding.headerLayout.visibility = View.GONE
                EventBus.getDefault().post(DynamicCloseTopPopEvent(83f))
                // After success the progress card is hidden only when eventType is 1; for other
                // types it stays visible until a DynamicPostSysEvent arrives.
                if (event.eventType != null && event.eventType == 1) {
                    viewBinding.rlDynamicPost.visibility = View.GONE
                }
            }

            DYNAMIC_POST_LOADING -> {
                viewBinding.rlDynamicPost.visibility = View.VISIBLE
                // An empty cover falls back to the default drawable without calling Glide.
                if (isFragmentAlive(this) && event.cover.isNotEmpty()) {
                    Glide.with(mActivity).load(event.cover).transform(CenterCrop(), RoundedCorners(10))
                        .placeholder(R.drawable.common_icon_default).into(viewBinding.picImage)
                } else {
                    viewBinding.picImage.setImageResource(R.drawable.common_icon_default)
                }
                viewBinding.headerLayout.visibility = View.GONE
                EventBus.getDefault().post(DynamicCloseTopPopEvent(83f))
            }

            // On failure the header is expanded with retry and close buttons, and the post lock is
            // released so the user can try again.
            DYNAMIC_POST_FAIL -> {
                viewBinding.imgRefresh.visibility = View.VISIBLE
                viewBinding.imgClose.visibility = View.VISIBLE
                viewBinding.headerLayout.visibility = View.VISIBLE
                EventBus.getDefault().post(DynamicCloseTopPopEvent(142f))
                viewBinding.rlDynamicPost.visibility = View.GONE
                pendingPost = null
            }
        }
    }


    /**
     * Shows the unread dot, which stays visible until the message button is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicPostStatus(event: DynamicNotifyEvent) {
        viewBinding.redPointView.visibility = View.VISIBLE
    }

    /**
     * Jumps to the event tab only when the config enables it, because position 4 exists only in
     * the five-tab layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicShowEvent(event: DynamicShowEvent) {
        val data = AppConfigManager.getConfigInfo()
        if (data != null && data.eventShow) {
            viewBinding.viewPager.currentItem = 4
        }
    }

    /**
     * Events with from==0 always win: they cancel any countdown and either clear the header (no
     * id) or start a request. Other sources start a request only when idle. For example,
     * downloadStatus 1 with from 2 shows the wait toast and does nothing else.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicVideoDownLoad(event: DynamicVideoDownloadEvent) {
        if (event.from == 0) {
            downloadTimer?.cancel()
            if (event.dynamicId.isNullOrEmpty()) {
                downloadStatus = 0
                viewBinding.rlDynamicDownload.visibility = View.GONE
            } else {
                viewModel.dynamicVideoDownload(event.dynamicId!!)
            }
        } else {
            if (downloadStatus == 0) {
                if (!event.dynamicId.isNullOrEmpty()) {
                    viewModel.dynamicVideoDownload(event.dynamicId!!)
                }
            } else if (downloadStatus == 1) {
                showToast(mActivity, getString(R.string.dynamic_video_download_wait))
            }
        }
    }

    /**
     * Receives the final review result. -1 and 1 select the text; any other value keeps the
     * previous text. The header is always expanded with close, and the post lock is always
     * released.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDynamicPostEvent(event: DynamicPostSysEvent) {
        pendingPost = null
        if (event.checkResult == -1) {
            viewBinding.contentText.text = getString(R.string.dynamic_post_failed_content)
        } else if (event.checkResult == 1) {
            viewBinding.contentText.text = getString(R.string.dynamic_post_Successfully)
        }
        viewBinding.rlDynamicPost.visibility = View.GONE
        viewBinding.imgRefresh.visibility = View.GONE
        viewBinding.imgClose.visibility = View.VISIBLE
        viewBinding.headerLayout.visibility = View.VISIBLE
        EventBus.getDefault().post(DynamicCloseTopPopEvent(142f))
    }


    /**
     * Restyles the header and tabs when the page changes.
     */
    inner class DynamicPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The video page at position 1 gets a transparent header background so content shows
            // through, and every other page gets the solid one.
            viewBinding.headerContainer.background = (ContextCompat.getDrawable(
                mActivity, if (position == 1) R.drawable.dynamic_bg_post_status_transparent else R.drawable.dynamic_bg_post_status
            ))
            val tabCount = viewBinding.tabLayout.tabCount
            // Tabs without a TextView custom view, including null results from getTabAt, are
            // skipped. The selected tab turns white at 18f, and the others use text_c1 at 16f.
            for (i in 0..tabCount) {
                val tab = viewBinding.tabLayout.getTabAt(i)
                val tabView = tab?.customView as? TextView
                if (tabView != null) {
                    if (tab!!.position == position) {
                        tabView.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
                        tabView.textSize = 18f
                        tabView.typeface = Typeface.DEFAULT
                    } else {
                        tabView.setTextColor(ContextCompat.getColor(mActivity, com.valsafen.base.R.color.text_c1))
                        tabView.textSize = 16f
                        tabView.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }
}
