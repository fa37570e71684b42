/*
 * Lets the user start or cancel a random PK match and shows a rotating scan icon while a match is
 * pending. A button click calls PKViewModel.randomPKMatch with 1 to start or 0 to cancel. The UI
 * changes only when randomLiveData reports success, and that observer switches between
 * startScanning and stopScanning based on isRandomScanning. EventBus events for a timeout or a PK
 * call also stop the scan. Starting state comes from the arguments built by newInstance and read
 * in onCreate, and EventBus registration lasts from onViewCreated to onDestroyView.
 */
package com.valsafen.liveroom.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.valsafen.base.widget.McDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.event.RandomMatchTimeOutEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.DismissInvitePanelEvent
import com.valsafen.liveroom.entity.event.PKCallingEvent
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.track.TrackEventRecorder
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.LiveFragmentPkRandomBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.user.UserSession

@AndroidEntryPoint
class RandomPkFragment : Hilt_RandomPkFragment() {
    private var roomId = 0

    /**
     * Decides both which request the button sends and which way a successful response switches the
     * UI; after onCreate it changes only in startScanning and stopScanning.
     */
    private var isRandomScanning = false
    /**
     * When true, starting a match first needs confirmation in an McDialog.
     */
    private var hasProgressLianMai = false
    private lateinit var viewBinding: LiveFragmentPkRandomBinding

    /**
     * Assigned only in startScanning; when isRandomScanning starts true, initView calls
     * startScanning before onResume reads this.
     */
    private lateinit var mRotateAnimation:Animation

    private val pkViewModel: PKViewModel by viewModels()

    private fun trackRandomPkStart() {
        // With no user info, the safe call turns this into the string "null".
        val userUid = UserSession.getUserInfo()?.uid.toString()
        TrackEventRecorder.enqueue(userUid,"PK_Operation","random")
    }

    /**
     * While not scanning, a click starts a match, unless a PK invite is already pending, in which
     * case it shows a toast. While scanning, a click sends a cancel, and the views are left for
     * the randomLiveData observer to update.
     */
    private fun onScanButtonClick(clickView: View) {
        //判断选择的时长
        val selectedDuration = SinglePkListFragment.selectedDuration
        if (!isRandomScanning) {
            //发起PK
            if (LiveRoomCacheInfo.pkInviting) {
                ContextUtils.showToast(
                    mActivity,
                    mActivity.getString(R.string.live_pk_inviting)
                )
            } else {
                if (hasProgressLianMai) {
                    val mcDialog = McDialog()
                    mcDialog.setContent(getString(R.string.live_pk_status_video_can_be_change_voice))
                    mcDialog.setFirstButton {
                        // Confirming runs the same start request as the direct path below.
                        onRandomMatchConfirm(selectedDuration, it)
                    }
                    mcDialog.showNow(childFragmentManager, "finishLiveDialog")
                } else {
                    showProgress2()
                    // Passing 1 starts a match and passing 0 cancels it; the randomLiveData
                    // observer dismisses this progress.
                    pkViewModel.randomPKMatch(roomId, 1, selectedDuration)
                }
            }
        } else {
            pkViewModel.randomPKMatch(roomId, 0, selectedDuration)
        }

    }

    private fun onRandomMatchConfirm(duration: Int, clickView: View) {
        showProgress2()
        pkViewModel.randomPKMatch(roomId, 1, duration)
    }

    private fun observeViewModel() {
        pkViewModel.errorLiveData.observe(viewLifecycleOwner) { errorToast ->
            ContextUtils.showToast(mActivity, errorToast)
        }
        // Every result dismisses the progress, but only true switches the state, so false keeps
        // the current one. For example, while scanning, true from a cancel request calls
        // stopScanning.
        pkViewModel.randomLiveData.observe(viewLifecycleOwner) { randomSuccess ->
            dismissProgress2()

            if (randomSuccess) {
                if (isRandomScanning) {
                    stopScanning()
                } else {
                    startScanning()
                }
            }
        }
    }

    private fun initView() {
        viewBinding.startText.setOnClickListener {
            onScanButtonClick(it)
        }
        // Skips the avatar load when the activity is no longer alive.
        if (ContextUtils.isActivityAlive(mActivity)) {
            Glide.with(mActivity).load(UserSession.getUserInfo()?.avatar).circleCrop()
                .into(viewBinding.randomAvatar)
        }
        // Restores the scanning UI for a fragment created with is_random_scanning true.
        if (isRandomScanning) {
            startScanning()
        }

    }

    /**
     * One linear full turn around the view's centre every 2000 ms, repeated without end, starting
     * after 10 ms.
     */
    fun createRotateAnimation(): Animation {
        val rotateAnimation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.duration = 2000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.fillAfter = true
        rotateAnimation.startOffset = 10
        return rotateAnimation
    }

    /**
     * Records the random PK start event every time it runs, including when it restores state from
     * the arguments.
     */
    fun startScanning() {
        viewBinding.scanIcon.visibility = View.VISIBLE
        trackRandomPkStart()
        isRandomScanning = true
        //每2秒旋转一圈
        mRotateAnimation = createRotateAnimation().also {
            viewBinding.startText.text = mActivity.getString(R.string.live_pk_cancel_scan)
            viewBinding.startText.setBackgroundResource(R.drawable.live_bg_canel_scan)
            viewBinding.scanIcon.startAnimation(it)
        }
    }

    fun stopScanning() {
        viewBinding.scanIcon.visibility = View.GONE
        isRandomScanning = false
        viewBinding.startText.text = mActivity.getString(R.string.live_pk_start_scan)
        viewBinding.startText.setBackgroundResource(R.drawable.live_bg_start_scan)
        // Stops the endless rotation; hiding the view alone would not stop it.
        viewBinding.scanIcon.clearAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to 0 and false.
        arguments?.let {
            roomId = it.getInt("room_id")
            isRandomScanning = it.getBoolean("is_random_scanning")
            hasProgressLianMai = it.getBoolean("hasProgressLianMai")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = LiveFragmentPkRandomBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration in onViewCreated, so events no longer reach this fragment once
        // its views are gone.
        EventBus.getDefault().unregister(this)
        viewBinding.scanIcon.clearAnimation()

    }

    /**
     * On timeout, tells subscribers to hide the random PK call, then resets the button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRandomMatchEvent(event: RandomMatchTimeOutEvent) {
        EventBus.getDefault().post(
            PKCallingEvent(
                show = false,
                isRandom = true
            )
        )
        stopScanning()

    }

    /**
     * This fragment also receives the PKCallingEvent posted by onRandomMatchEvent, so a timeout
     * runs stopScanning a second time and resets the same views again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRandomMatchSuccess(event: PKCallingEvent) {
        stopScanning()
        EventBus.getDefault().post(DismissInvitePanelEvent(false))

    }

    override fun onResume() {
        super.onResume()
        // Restarts the rotation with the animation created in startScanning.
        if (isRandomScanning) {
            viewBinding.scanIcon.startAnimation(mRotateAnimation)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        observeViewModel()
    }

    companion object {
        /**
         * These keys must match the ones read in onCreate.
         */
        fun newInstance(
            roomId: Int,
            isRandomScanning: Boolean,
            hasProgressLianmai: Boolean
        ): RandomPkFragment {
            val fragment = RandomPkFragment()
            val args = Bundle()
            args.putInt("room_id", roomId)
            args.putBoolean("is_random_scanning", isRandomScanning)
            args.putBoolean("hasProgressLianMai", hasProgressLianmai)
            fragment.arguments = args
            return fragment
        }
    }
}
