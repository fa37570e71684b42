/*
 * Shows a centered dialog with one recommended anchor's profile, taken from fragment arguments,
 * and turns taps into a follow request or entry into the anchor's live room. onViewCreated reads
 * the parcelable, binds the views and click handlers, and observes the view model's error and
 * follow-state LiveData. For logged-in sessions it also starts a five-second countdown. The
 * countdown posts runnables on the root view; onPause removes them and onResume starts a fresh
 * countdown when none is pending. joinLiveRoom enters the room through ChatRoomUtils or shows an
 * offline toast, dismisses in both cases, and onDismiss posts RecommendAnchorPopShow(true) on
 * EventBus for logged-out sessions.
 */
package com.valsafen.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.network.business.entity.RecommendAnchorInfo
import com.valsafen.network.business.entity.main.RecommendAnchorPopShow
import com.valsafen.utils.ChatRoomUtils
import app.widget.binding.RecommendAnchorBinding
import dagger.hilt.android.AndroidEntryPoint
import app.user.UserSession
import org.greenrobot.eventbus.EventBus

@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class RecommendAnchorDialogFragment :
    Hilt_RecommendAnchorDialogFragment<RecommendAnchorBinding>() {

    companion object {
        private const val ARG_ANCHOR_INFO = "recommend_anchor_info"
        /**
         * Passing the anchor through arguments lets the framework restore it when it recreates the
         * fragment, which a constructor parameter would not.
         */
        fun newInstance(anchorInfo: RecommendAnchorInfo): RecommendAnchorDialogFragment {
            return RecommendAnchorDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ANCHOR_INFO, anchorInfo)
                }
            }
        }
    }

    /**
     * Null until onViewCreated reads the arguments; the binding and room paths wrap it in ?.let,
     * so a missing argument leaves those views unbound.
     */
    private var anchorInfo: RecommendAnchorInfo? = null

    private val viewModel: BirthdayViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // Must run before bindAnchorInfo and the countdown, which both read anchorInfo.
            anchorInfo = it.getParcelable(ARG_ANCHOR_INFO)
        }
        setupLayoutManager()
        bindAnchorInfo()
        observeViewModel()

        // Runs after bindAnchorInfo, so for logged-in sessions this background and heart
        // visibility replace whatever binding set. startCountdown then sets the button text to the
        // countdown.
        if (UserSession.isLoggedIn()) {
            viewBinding.llFollowButton.setBackgroundResource(R.drawable.widget_icon_recommend_btn_follow)
            viewBinding.imgLovePop.visibility = View.VISIBLE
            viewBinding.tvFollowHeart.visibility = View.GONE
            startCountdown()
        }
    }

    private fun setupLayoutManager() {
        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
    }

    private fun bindAnchorInfo() {
        anchorInfo?.let { info ->
            // 用户头像
            if (isFragmentAlive) {
                Glide
                    .with(this@RecommendAnchorDialogFragment)
                    .load(info.avatar)
                    .into(viewBinding.ivAnchorAvatar)
                Glide
                    .with(this@RecommendAnchorDialogFragment)
                    .load(info.nationFlag)
                    .into(viewBinding.ivCountry)
            }

            // 直播播放
            viewBinding.ivLivePlay.visibility =
                if (info.boolLive) View.VISIBLE else View.GONE

            // 用户名称
            viewBinding.tvUsername.text = info.nickName
            viewBinding.tvUserId.visibility = View.GONE

            // 靓号ID与靓号背景色
            info.userShineVo?.takeIf { it.noble }?.let { shine ->
                viewBinding.tvId.text = shine.shineId
                viewBinding.rlPretty.visibility = View.VISIBLE
                if (isFragmentAlive) {
                    Glide
                        .with(viewBinding.imgId.context)
                        .load(shine.icon)
                        .into(viewBinding.imgId)
                }
                if (isFragmentAlive) {
                    Glide
                        .with(viewBinding.imgBg.context)
                        .load(shine.baseColor)
                        .into(viewBinding.imgBg)
                }
            } ?: run {
                viewBinding.tvUserId.text = "ID:${info.uid}"
                viewBinding.tvUserId.visibility = View.VISIBLE
            }


            // 年龄与性别
            viewBinding.viewUserGender.setGenderAndAge(info.gender, info.age)

            // 显示贵族徽章/财富/魅力
            val items = mutableListOf<String>()
            // Wealth and charm URLs are always added; the VIP picture is added only when
            // non-empty. An empty vipLevelPic yields two labels.
            items.add(info.wealthTagUrl)
            items.add(info.charmTagUrl)
            if (info.vipLevelPic.isNotEmpty()){
                items.add(info.vipLevelPic)
            }
            viewBinding.rvPersonalDetailLabel.setLabels(items)

            // 是否关注
            if (!UserSession.isLoggedIn()){
                if (info.boolFollow) {
                    viewBinding.tvFollow.setText(R.string.widget_anchor_followed)
                    viewBinding.llFollowButton.setBackgroundResource(R.drawable.widget_icon_recommend_btn_follow_check)
                    viewBinding.imgLovePop.visibility = View.GONE
                } else {
                    viewBinding.tvFollow.setText(R.string.widget_anchor_follow)
                    viewBinding.llFollowButton.setBackgroundResource(R.drawable.widget_icon_recommend_btn_follow)
                    viewBinding.imgLovePop.visibility = View.VISIBLE
                }
            }
        }
        // 关注按钮
        viewBinding.llFollowButton.setOnClickListener {
            // isFastClick debounces repeated taps so one press cannot start two room entries or
            // follow requests.
            if (ClickUtils.isFastClick()) return@setOnClickListener
            if (UserSession.isLoggedIn()){
                // When logged in, the follow button acts as a join shortcut. The countdown is
                // cancelled first so its tick cannot call joinLiveRoom a second time.
                stopCountdown()
                joinLiveRoom()
            }else{
                // A tap on an already-followed anchor is ignored, so this dialog never unfollows.
                if (anchorInfo?.boolFollow!!) return@setOnClickListener
                // The result comes back through userRelationStatusLiveData, which updates
                // anchorInfo and the button.
                anchorInfo?.let { viewModel.updateUserRetention(it.uid, it.boolFollow) }
            }
        }
        // 关闭按钮
        viewBinding.ivClose.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            dismissAllowingStateLoss()
        }
        // Unlike joinLiveRoom, this path does not check boolLive. With a missing stream or room
        // ID, the early return skips dismissal, so the dialog stays open.
        viewBinding.ivLivePlay.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            anchorInfo?.let { info ->
                if (info.streamId.isNullOrEmpty() ||
                    info.roomId.isNullOrEmpty()
                ) return@setOnClickListener

                // toInt() on roomId throws NumberFormatException for a non-numeric value.
                ChatRoomUtils.enterRoom(
                    EnterRoomParams(
                        streamId = info.streamId!!,
                        hostUserId = info.uid.toInt(),
                        roomId = info.roomId!!.toInt(),
                        avatar = info.avatar,
                        type = info.roomType,
                        from = "RecommendAnchorDialogFragment",
                        zegoPlayCdnUrl = info.zegoPlayCdnUrl,
                        zegoToken = info.zegoToken
                    )
                )
            }
            dismissAllowingStateLoss()
        }
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            ToastUtils.showShort(it)
        }
        viewModel.userRelationStatusLiveData.observe(viewLifecycleOwner) { isFollowed ->
            anchorInfo?.boolFollow = isFollowed
            if (isFollowed){
                viewBinding.tvFollow.setText(R.string.widget_anchor_followed)
                viewBinding.llFollowButton.setBackgroundResource(R.drawable.widget_icon_recommend_btn_follow_check)
                viewBinding.imgLovePop.visibility = View.GONE
            }else{
                viewBinding.tvFollow.setText(R.string.widget_anchor_follow)
                viewBinding.llFollowButton.setBackgroundResource(R.drawable.widget_icon_recommend_btn_follow)
                viewBinding.imgLovePop.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists only while shown as a dialog. onStart runs after it is created, so
        // these settings take effect: transparent background, full width, content height and 30%
        // dim.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val layoutParams = this.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.dimAmount = 0.3f
            // Reassigning attributes is what pushes the edited layout params to the window.
            attributes = layoutParams
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RecommendAnchorBinding {
        // Passing false leaves attaching the root to the caller.
        return RecommendAnchorBinding.inflate(inflater, container, false)
    }

    private var delayedRunnable: Runnable? = null
    private var countdownRunnable: Runnable? = null
    /**
     * Seconds still shown on the follow button. It is reset to 5 on each start.
     */
    private var countdownSeconds = 5

    // 倒计时结束后自动进入直播间
    fun startCountdown() {
        // Cancelling first keeps repeated calls, e.g. from onResume, from stacking two tickers on
        // the same view.
        stopCountdown()
        countdownSeconds = 5
        updateFollowButtonText(countdownSeconds)

        countdownRunnable = object : Runnable {
            override fun run() {
                // Trace: the text shows 5 at start, then 4, 3, 2 and 1 on the next four ticks. The
                // fifth tick reaches 0 and calls joinLiveRoom, about five seconds after start.
                countdownSeconds--
                if (countdownSeconds > 0) {
                    updateFollowButtonText(countdownSeconds)
                    viewBinding.root.postDelayed(this, 1000)
                } else {
                    joinLiveRoom()
                }
            }
        }
        // The first tick is one second after start, so the initial value stays visible for a full
        // second.
        viewBinding.root.postDelayed(countdownRunnable!!, 1000)
    }

    fun stopCountdown() {
        countdownRunnable?.let {
            // removeCallbacks matches the exact Runnable instance, so the field must hold the one
            // that was posted.
            viewBinding.root.removeCallbacks(it)
            countdownRunnable = null
        }
        delayedRunnable?.let {
            viewBinding.root.removeCallbacks(it)
            delayedRunnable = null
        }
    }

    fun joinLiveRoom(){
        // With a null anchorInfo, nothing happens and the dialog stays open.
        anchorInfo?.let { info ->
            if (!info.boolLive
                || info.streamId.isNullOrEmpty()
                || info.roomId.isNullOrEmpty()
            ) {
                ToastUtils.showShort(getString(R.string.widget_live_room_off_line))
                dismissAllowingStateLoss()
                return
            }
            ChatRoomUtils.enterRoom(
                EnterRoomParams(
                    streamId = info.streamId!!,
                    hostUserId = info.uid.toInt(),
                    roomId = info.roomId!!.toInt(),
                    avatar = info.avatar,
                    type = info.roomType,
                    from = "RecommendAnchorDialogFragment_GuestAutoJump",
                    zegoPlayCdnUrl = info.zegoPlayCdnUrl,
                    zegoToken = info.zegoToken
                )
            )
            dismissAllowingStateLoss()
        }

    }

    fun updateFollowButtonText(seconds: Int) {
        if (UserSession.isLoggedIn() && seconds > 0) {
            // The count is passed to the string resource as text for its format placeholder.
            viewBinding.tvFollow.text = getString(R.string.widget_join_live_room_countdown, seconds.toString())
        } else {
            // Also covers logged-out sessions and seconds of 0.
            viewBinding.tvFollow.setText(R.string.widget_anchor_follow)
        }
    }

    override fun onResume() {
        super.onResume()
        // onPause nulls countdownRunnable, so coming back restarts from 5 rather than resuming. On
        // the first resume the runnable from onViewCreated is still set, so no second ticker
        // starts.
        if (UserSession.isLoggedIn() && countdownRunnable == null) {
            startCountdown()
        }
    }

    override fun onPause() {
        super.onPause()
        if (UserSession.isLoggedIn()) {
            stopCountdown()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context is not a FragmentActivity.
        // mActivity is read by setupLayoutManager.
        mActivity = context as FragmentActivity
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Stopping before super.onDismiss keeps a pending tick from calling joinLiveRoom after the
        // dialog has closed.
        stopCountdown()
        if (!UserSession.isLoggedIn()){
            // Posted only for logged-out sessions; logged-in sessions post nothing here.
            EventBus.getDefault().post(RecommendAnchorPopShow(true))
        }
        super.onDismiss(dialog)
    }
}
