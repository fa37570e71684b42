/*
 * Shows the host's end-of-live summary using statistics passed in extras. It also shows a dialog
 * when the live was closed for a violation or the host was banned. onCreate injects the extras,
 * builds the views and dialog, and binds the statistics. It then clears the current room id and
 * the LiveRoomCacheInfo fields. When mysteryManInfo is present, an animated avatar frame and an
 * "x"-prefixed id replace the host's nickname and avatar. onDestroy stops that animation.
 */
package com.valsafen.liveroom.view

import android.os.Bundle
import android.view.View
import app.liveroom.binding.HostFinishBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.base.widget.SingleConfirmDialog
import com.valsafen.common.model.HostForbidEvent
import com.valsafen.common.model.MysteryManSimpleInfo
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.liveroom.R
import com.valsafen.network.business.entity.liveroom.CurrentLiveData
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.utils.ChatRoomUtils
import dagger.hilt.android.AndroidEntryPoint
import live.room.effect.SpeakAnimator
import com.alibaba.android.arouter.launcher.ARouter

//结束直播，结算页面
@Route(path = "/liveroom/HostLiveFinishActivity")
@AndroidEntryPoint
class HostLiveFinishActivity : Hilt_HostLiveFinishActivity<HostFinishBinding>() {
    @JvmField @Autowired var roomId = 0
    /**
     * A value of 2 hides roomInfoLayout in bindLiveInfo; any other value shows it.
     */
    @JvmField @Autowired var roomType = 0

    @JvmField @Autowired var isViolation = false // 主播是否被关闭直播间
    /**
     * Read from the extra key "livedata", not from the field name.
     */
    @JvmField @Autowired(name = "livedata")
    var liveInfo // 直播数据详情
    : CurrentLiveData? = null
    @JvmField @Autowired var violationContent: String? = null
    @JvmField @Autowired var hostForbid: HostForbidEvent? = null // 主播被禁播
    @JvmField @Autowired(name = "mysteryManSimpleInfo") var mysteryManInfo: MysteryManSimpleInfo? = null// 神秘人

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView and bindLiveInfo, which read the injected fields.
        ARouter.getInstance().inject(this)
        initView()
        bindLiveInfo(liveInfo)

        // Room state is cleared only after the summary has been bound from the extras, so the
        // screen does not depend on it.
        ChatRoomUtils.resetCurrentRoomId()

        // 清除LiveRoomCache
        LiveRoomCacheInfo.roomInfo = null
        LiveRoomCacheInfo.selfToken = ""
        LiveRoomCacheInfo.userRequirementsInfo = null
    }



    private fun initView() {
        titleBar.setTitle(getString(R.string.live_finish))
        viewBinding.confirmText.setOnClickListener { view: View ->
            onCloseClick(
                view
            )
        }
        // The violation dialog takes precedence, so when isViolation is true a ban in hostForbid
        // is not shown.
        if (isViolation) {
            SingleConfirmDialog.newInstance(
                getString(
                    R.string.live_force_finish_live
                ), getString(R.string.live_force_finish_live_tips) + " " + violationContent
            )
                .showNow(supportFragmentManager, "dialog")
        } else if (hostForbid != null) {
            var anonymous: String? = null
            // Any expire other than -1 is treated as a time in seconds and multiplied by 1000 for
            // formatDateTime. For example, 3600 becomes 3600000 ms. #days# and #time# in language
            // are replaced with it.
            if (hostForbid!!.expire != -1L) {
                anonymous = (hostForbid!!.language?.replace(
                    "#days#", hostForbid!!.days.toString()
                )
                    ?.replace("#time#", DateUtils.formatDateTime(hostForbid!!.expire * 1000)))
            } else {
                // With expire -1 the forever-ban text is shown, followed by language.
                anonymous = getString(
                    com.valsafen.common.R.string.common_forbid_forever
                ) + " " + hostForbid!!.language
            }
            // If language is null in the timed branch, anonymous stays null and "banned" is shown
            // instead.
            SingleConfirmDialog.newInstance(getString(R.string.live_forbid_live), anonymous ?: "banned")
                .showNow(supportFragmentManager, "dialog")
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * A null argument returns at once and leaves every view at its layout default.
     */
    fun bindLiveInfo(aInfo: CurrentLiveData?) {
        val info = aInfo ?: return

        mysteryManInfo?.let {
            // Example: mysteryId 7 shows "x7" as the nickname, and the frame animation plays in
            // place of the photo.
            viewBinding.nicknameText.text = ("x" + it.mysteryId)
            viewBinding.avatarView.setVisibility(View.GONE)
            viewBinding.avatarSvga.setVisibility(View.VISIBLE)
            SpeakAnimator.loadAndPlay(viewBinding.avatarSvga, it.headFrameUrl, true)
        } ?: run {
            viewBinding.nicknameText.text = info.nickName

            viewBinding.avatarView.setVisibility(View.VISIBLE)
            viewBinding.avatarSvga.setVisibility(View.GONE)
            // Glide is only started for a live activity, because Glide.with rejects a destroyed
            // one.
            if (isActivityAlive(this)) {
                Glide.with(this)
                    .load(info.avatar)
                    .circleCrop()
                    .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                    .into(viewBinding.avatarView)
            }
        }

        // 直播时长
        viewBinding.timeText.text = String.format(
            getString(R.string.live_finish_time),
            info.duration
        )
        // 热度
        viewBinding.hotText.text = info.heatNum.toString()
        // 金币
        viewBinding.coinText.text = info.goldCoinNum.toString()
        // 钻石
        viewBinding.diamondText.text = info.diamondNum.toString()
        // 点赞
        viewBinding.likeText.text = info.likeNum.toString()
        // 礼物
        viewBinding.giftText.text = info.sendGiftNum.toString()
        // 新增粉丝
        viewBinding.newFansText.text = info.followNum.toString()
        // 观看人数
        viewBinding.peopleText.text = info.audienceNum.toString()
        // 点赞
        viewBinding.likeText.text = info.likeNum.toString()

        // Applied on every bind, independent of which avatar branch ran.
        viewBinding.roomInfoLayout.visibility = if (roomType == 2) View.GONE else View.VISIBLE
    }


    /**
     * Stops the frame animation started for mysteryManInfo, if any.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 关闭特效
        SpeakAnimator.stopAndHide(viewBinding.avatarSvga)
    }

    override fun generateViewBinding(): HostFinishBinding {
        return HostFinishBinding.inflate(layoutInflater)
    }
}
