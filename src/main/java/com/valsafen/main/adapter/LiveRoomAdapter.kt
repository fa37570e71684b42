/*
 * Binds home-list rows of three kinds, chosen by item type: a banner carousel, a live room card
 * and an offline host card. The two-argument convert first clears reused views through resetViews.
 * It then fills the flag, badges, mic avatars, labels, one room frame chosen by priority, heat and
 * cover, and loadFrame and loadSvgaFrame share the frame work. The svgaEnabled flag, cleared by
 * disableSvgaAnim and set again by refreshSvga, gates SVGA frame playback. refreshSvga sends the
 * visible rows through the payload convert with "startSvgaAnim", so paused frames resume without a
 * full rebind.
 */
package com.valsafen.main.adapter

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.widget.RoomBoxSVGAImageView
import com.valsafen.common.widget.RoomTagSVGAImageView
import com.valsafen.main.R
import com.valsafen.network.business.entity.main.LiveRoom
import com.valsafen.network.business.entity.main.MainBanner
import com.valsafen.utils.ChatRoomUtils
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator
import app.nav.GameRouter
import app.nav.LoginRouter
import app.nav.MineRouter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.transition.Transition
import app.user.UserSession
import java.util.ArrayList
import com.blankj.utilcode.util.ConvertUtils

/**
 * 主页直播间显示Adapter
 */

class LiveRoomAdapter(private val from: String) : BaseMultiItemQuickAdapter<LiveRoom, BaseViewHolder>() {

    /**
     * SVGA是否启用的标志
     * true: SVGA正常显示（首次创建和滑动后）
     * false: SVGA不显示（快速滑动时）
     */
    private var svgaEnabled = true

    init {
        // Type 1 gets the live branch of convert, type 2 the offline branch, and type 3 returns
        // early after the banner setup. Each row's layout comes from its item's own type.
        this.addItemType(1, R.layout.main_item_liveroom_living)
        this.addItemType(2, R.layout.main_item_liveroom_noliving)
        this.addItemType(3, R.layout.main_item_liveroom_banner)
    }

    override fun convert(holder: BaseViewHolder, item: LiveRoom) {
        // Banner rows skip resetViews and all card binding. Each bind builds a fresh
        // MainBannerAdapter, a null bannerList becomes an empty list, and start() begins the
        // carousel.
        if (holder.itemViewType == 3) {
            val banner = holder.getView<Banner<MainBanner, MainBannerAdapter>>(R.id.main_banner_top)
            banner.setAdapter(MainBannerAdapter(item.bannerList ?: ArrayList<MainBanner>()))
                .setIndicator(CircleIndicator(context))
                .setOnBannerListener { data, position ->
                    if (UserSession.isLoggedIn()) {
                        LoginRouter.openLoginCancelable(true)
                    } else {
                        GameRouter.openWebView((data as MainBanner).jumpUrl)
                    }
                }
            banner.start()
            return
        }

        // 重置所有视图状态（在设置新数据之前）
        resetViews(holder)

        // The card height is half the screen width, so a 1080 px wide screen gives 540 px rows.
        // This runs for live and offline rows alike.
        holder.getView<FrameLayout>(R.id.main_fl_room).layoutParams.height = ContextUtils.getScreenWidth(context)/2

        //设置国家旗帜
        if (ContextUtils.isActivityAlive(context)) {
            // Glide loads here and below are guarded by isActivityAlive, so when that check fails
            // the load is skipped and the view keeps what it had.
            Glide.with(context)
                .load(item.nationFlag)
                .into(holder.getView<ImageView>(R.id.main_iv_item_country))
        }

        //功能标签布局
        if (holder.itemViewType == 1) {
            val musicIv = holder.getView<ImageView>(R.id.main_iv_music)
            val roomBombIv = holder.getView<ImageView>(R.id.main_iv_redpkg)
            val roomBombIv1 = holder.getView<ImageView>(R.id.main_iv_boom)

            if (item.onPlayMusic == 1) {
                musicIv.visibility = View.VISIBLE
            } else {
                musicIv.visibility = View.GONE
            }

            if (item.hasRedPacket == 1) {
                roomBombIv.visibility = View.VISIBLE
            } else {
                roomBombIv.visibility = View.GONE
            }


            // The bomb badge is hidden first and shown only for a non-empty roomBombType. "one"
            // and "two" pick their own drawables, and any other value falls back to the third.
            roomBombIv1.visibility = View.GONE
            val roomBomb4gType = item.roomBombType
            if (!roomBomb4gType.isNullOrEmpty()) {
                roomBombIv1.visibility = View.VISIBLE
                roomBombIv1.setImageResource(
                    when (roomBomb4gType) {
                        "one" -> com.valsafen.common.R.drawable.common_liveroom_boom1
                        "two" -> com.valsafen.common.R.drawable.common_liveroom_boom2
                        else -> com.valsafen.common.R.drawable.common_liveroom_boom3
                    }
                )
            }

            //人数和头像布局
            holder.getView<TextView>(R.id.main_tv_user_num).text = item.audienceNum.toString()
            val img_onMaiNum = holder.getView<ImageView>(R.id.main_img_user_num)
            val img_onMaiNum1 = holder.getView<ImageView>(R.id.main_img_user_avatar_1)
            val img_onMaiNum2 = holder.getView<ImageView>(R.id.main_img_user_avatar_2)
            val img_onMaiNum3 = holder.getView<ImageView>(R.id.main_img_user_avatar_3)

            // All three avatar slots start hidden. A null or empty micAvatarList shows the count
            // icon instead. A list of n avatars fills the first min(n, 3) slots, so two entries
            // fill slots 1 and 2 and leave slot 3 gone.
            img_onMaiNum1.visibility = View.GONE
            img_onMaiNum2.visibility = View.GONE
            img_onMaiNum3.visibility = View.GONE

            val userAvatarList = item.micAvatarList
            if (userAvatarList != null) {
                if (userAvatarList.isEmpty()) {
                    img_onMaiNum.visibility = View.VISIBLE
                } else {
                    img_onMaiNum.visibility = View.GONE
                    // With a non-empty list but a failed activity check, the count icon and every
                    // avatar slot all stay hidden.
                    if (ContextUtils.isActivityAlive(context)) {
                        img_onMaiNum1.visibility = View.VISIBLE
                        Glide.with(context)
                            .load(userAvatarList.get(0))
                            .placeholder(com.valsafen.common.R.drawable.common_icon_default)// 设置占位符图片
                            .transform(CenterCrop(), CircleCrop())
                            .into(img_onMaiNum1)
                        // These size checks keep get(1) and get(2) within the list's range.
                        if (userAvatarList.size >= 2) {
                            img_onMaiNum2.visibility = View.VISIBLE
                            Glide.with(context)
                                .load(userAvatarList.get(1))
                                .placeholder(com.valsafen.common.R.drawable.common_icon_default)// 设置占位符图片
                                .transform(CenterCrop(), CircleCrop())
                                .into(img_onMaiNum2)
                        }
                        if (userAvatarList.size > 2) {
                            img_onMaiNum3.visibility = View.VISIBLE
                            Glide.with(context)
                                .load(userAvatarList.get(2))
                                .placeholder(com.valsafen.common.R.drawable.common_icon_default)// 设置占位符图片
                                .transform(CenterCrop(), CircleCrop())
                                .into(img_onMaiNum3)
                        }
                    }
                }
            } else {
                img_onMaiNum.visibility = View.VISIBLE
            }


            //底部标签（小标签）
            val tag_s = holder.getView<TextView>(R.id.main_tv_item_room_tag_s)
            // The small tag is shown with the label text here, but loadFrame may hide it again
            // below when an image frame is used.
            holder.setVisible(R.id.main_tv_item_room_tag_s,true)
            holder.setText(R.id.main_tv_item_room_tag_s, item.label)
            //设置底部标签小 背景图片
            // A load still running for this row's earlier item is cleared, so it cannot land here.
            (tag_s.tag as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
            tag_s.tag = null
            if (!item.labelIcon.isNullOrBlank()) {
                // The returned CustomTarget is stored in the view's tag so the next bind of this
                // row can find and clear it. The loaded drawable becomes the TextView's
                // background, not an image.
                tag_s.tag = Glide.with(context)
                    .load(item.labelIcon)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            tag_s.background = resource
                        }

                        // Nothing is undone on clear, so a cleared load leaves the last background
                        // in place until a later bind replaces or removes it.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            } else {
                tag_s.background = null
            }

            //底部标签（大标签）
            val cover_pic = holder.getView<ImageView>(R.id.main_iv_item_cover_pic)
            val img_tag = holder.getView<ImageView>(R.id.main_iv_item_room_tag)
            val svga_Tag = holder.getView<RoomTagSVGAImageView>(R.id.main_svga_tag)

            holder.setVisible(R.id.main_iv_item_room_lock, item.passwordStatus == 1)

            // Both tag views start hidden, and a null or empty liveLabel leaves them that way.
            img_tag.visibility = View.GONE
            svga_Tag.visibility = View.GONE
            //svga tag

            val svgaTagUrl = item.liveLabel
            if (svgaTagUrl != null && svgaTagUrl.isNotEmpty()) {
                // Only a case-sensitive .svga suffix goes to the SVGA tag view, and this path
                // plays whatever svgaEnabled says. Any other URL is drawn as a still image after
                // the SVGA view is cleared.
                if (svgaTagUrl.endsWith(".svga")) {
                    svga_Tag.visibility =  View.VISIBLE
                    svga_Tag.playSvga(item.liveLabel)
                } else {
                    svga_Tag.clearSvga()
                    svga_Tag.visibility = View.GONE
                    img_tag.visibility = View.VISIBLE
                    if (ContextUtils.isActivityAlive(context)) {
                        Glide.with(context)
                            .load(item.liveLabel)
                            .into(img_tag)
                    }
                }
            }
            //房间名称和人气值
            holder.setGone(R.id.main_tv_item_live_desc, TextUtils.isEmpty(item.title))
            // setGone above hides the title when it is null or empty, and the Elvis keeps a null
            // title out of setText.
            holder.setText(R.id.main_tv_item_live_desc, item.title ?: "")

            // =====================头像框处理逻辑=====================
            // 获取所有头像框控件
            val iv_item_room_frame = holder.getView<ImageView>(R.id.main_iv_item_room_frame)
            val svga_item_room_frame = holder.getView<RoomBoxSVGAImageView>(R.id.main_svga_item_room_frame)
            val svga_item_room_frame_week = holder.getView<RoomBoxSVGAImageView>(R.id.main_svga_item_room_frame_week)

            // 1. 首先重置所有头像框状态（使用更彻底的重置方式）
            iv_item_room_frame.visibility = View.GONE
            iv_item_room_frame.setImageDrawable(null)
            iv_item_room_frame.alpha = 1f

            // resetViews already did this for the frame views. Repeating it here means the
            // priority chain below always starts with all three frame views hidden and stopped.
            svga_item_room_frame.visibility = View.GONE
            svga_item_room_frame.alpha = 0f
            svga_item_room_frame.stopSvga()
            svga_item_room_frame.clearSvga()
            svga_item_room_frame.requestLayout()

            svga_item_room_frame_week.visibility = View.GONE
            svga_item_room_frame_week.alpha = 0f
            svga_item_room_frame_week.stopSvga()
            svga_item_room_frame_week.clearSvga()
            svga_item_room_frame_week.requestLayout()

            iv_item_room_frame.requestLayout()

            // 2. 根据VIP状态加载对应头像框
            val lp = iv_item_room_frame.layoutParams as android.widget.FrameLayout.LayoutParams

            // Frames follow a fixed priority: roomHotFrame as a still image with 3.5 dp margins,
            // then roomFrame on the week SVGA view, then vipRoomFrame as SVGA or image with zero
            // margins. At most one branch runs, and with none set every frame stays hidden. The
            // payload convert follows the same order.
            if (!item.roomHotFrame.isNullOrBlank()) {
                // The margin lambda only edits lp. It runs only when loadFrame actually shows the
                // image, and it takes effect when lp is assigned back to the view after this
                // chain.
                loadFrame(iv_item_room_frame, item.roomHotFrame, svga_item_room_frame, hideTagText = true, holder) {
                    lp.setMargins(
                        ConvertUtils.dp2px(3.5f),
                        ConvertUtils.dp2px(3.5f),
                        ConvertUtils.dp2px(3.5f),
                        ConvertUtils.dp2px(3.5f)
                    )
                }
            } else if (!item.roomFrame.isNullOrBlank()) {
                loadSvgaFrame(svga_item_room_frame_week, item.roomFrame)
            } else if (!item.vipRoomFrame.isNullOrBlank()) {
                // The isNullOrBlank check above covers the !!. This suffix test ignores case,
                // unlike the liveLabel test.
                val isSvga = item.vipRoomFrame!!.endsWith(".svga", ignoreCase = true)
                if (isSvga) {
                    loadSvgaFrame(svga_item_room_frame, item.vipRoomFrame)
                } else {
                    loadFrame(
                        iv_item_room_frame,
                        item.vipRoomFrame,
                        svga_item_room_frame,
                        hideTagText = true,
                        holder = holder
                    ) {
                        lp.setMargins(0, 0, 0, 0)
                    }
                }
            }
            // =====================头像框处理逻辑结束=====================

            iv_item_room_frame.layoutParams = lp

            val tv_hot = holder.getView<TextView>(R.id.main_tv_item_live_hot)
            if (item.boolHot) {
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its minimum size first. Rows that are not hot clear the icon so a
                // reused view does not keep it.
                val drawable = ContextCompat.getDrawable(context, R.drawable.main_icon_live_fire)
                // 设置Drawable的原始尺寸
                drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                tv_hot.setCompoundDrawables(drawable, null, null, null)
            } else {
                tv_hot.setCompoundDrawables(null, null, null, null);
            }
            tv_hot.text = item.heatNum.toString()

            //封面
            if (ContextUtils.isActivityAlive(context)) {
                // The cover shows the default placeholder until the background image arrives.
                Glide.with(context)
                    .load(item.background)
                    .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                    .into(cover_pic)
            }
        } else {
            //未直播
            //头像
            if (ContextUtils.isActivityAlive(context)) {
                // The offline host avatar is circle-cropped, with the avatar placeholder shown
                // while loading.
                Glide.with(context)
                    .load(item.avatar)
                    .circleCrop()
                    .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                    .into(holder.getView<ImageView>(R.id.main_iv_item_host_avatar))
            }
            holder.setText(R.id.main_tv_item_host_name, item.nickName)
        }

        // Clicks are attached only when the list is not the homepage list. A live room opens the
        // chat room with its stream, room and play data, and an offline host opens the user detail
        // page.
        if (from != "homepage") {
            // 列表：进入房间
            // 设置点击事件
            holder.itemView.setOnClickListener {
                if (item.boolLive) {
                    ChatRoomUtils.enterRoom(
                        EnterRoomParams(
                            item.streamId,
                            item.uid,
                            item.roomId,
                            item.avatar,
                            false,
                            0,
                            item.roomType,
                            from,
                            item?.zegoPlayCdnUrl,
                            item?.zegoToken
                        )
                    )
                } else {
                    // 防快速连点
                    if (ClickUtils.isFastClick()) {
                        // Only the offline branch is debounced, so a fast repeat tap returns
                        // before navigating.
                        return@setOnClickListener
                    }

                    // 未直播：跳转主页
                    MineRouter.navigateToUserDetails(item.uid)
                }
            }
        }
    }

    /**
     * Handles partial rebinds whose payloads are matched as strings through toString():
     * "startSvgaAnim", which refreshSvga sends, and "stopSvgaAnim". Only live rows are touched,
     * and the payloads in the list are applied in order.
     */
    override fun convert(holder: BaseViewHolder, item: LiveRoom, payloads: MutableList<Any>) {
        super.convert(holder, item, payloads)

        // An empty payload list is the full-bind case, which the two-argument convert handles, so
        // nothing more happens here.
        if (payloads.isEmpty()) return

        if (holder.itemViewType == 1) {
            val svga_tag = holder.getView<RoomTagSVGAImageView>(R.id.main_svga_tag)
            val svga_item_room_frame = holder.getView<RoomBoxSVGAImageView>(R.id.main_svga_item_room_frame)
            val svga_item_room_frame_week = holder.getView<RoomBoxSVGAImageView>(R.id.main_svga_item_room_frame_week)

            for (payload in payloads) {
                val payloadStr = payload.toString()
                when {
                    // Stopping hides the SVGA frame that convert would have chosen, roomFrame
                    // first and then an SVGA vipRoomFrame, and also the SVGA tag. Image frames and
                    // roomHotFrame rows are left as they are.
                    payloadStr == "stopSvgaAnim" -> {
                        when {
                            !item.roomFrame.isNullOrBlank() -> {
                                svga_item_room_frame_week.stopSvga()
                                svga_item_room_frame_week.visibility = View.GONE
                            }
                            !item.vipRoomFrame.isNullOrBlank() && item.vipRoomFrame!!.endsWith(".svga") -> {
                                svga_item_room_frame.stopSvga()
                                svga_item_room_frame.visibility = View.GONE
                            }
                        }
                        val liveLabel = item.liveLabel
                        if (liveLabel != null && liveLabel.isNotEmpty() && liveLabel.endsWith(".svga")) {
                            svga_tag.stopSvga()
                            svga_tag.visibility = View.GONE
                        }
                    }
                    // Starting walks the same frame priority as convert. Image frames are only
                    // made visible again, while SVGA frames are reloaded through loadSvgaFrame,
                    // which checks svgaEnabled itself.
                    payloadStr == "startSvgaAnim" -> {
                        when {
                            !item.roomHotFrame.isNullOrBlank() -> {
                                val ivFrame = holder.getView<ImageView>(R.id.main_iv_item_room_frame)
                                if (svgaEnabled && ContextUtils.isActivityAlive(context)) {
                                    ivFrame.visibility = View.VISIBLE
                                }
                            }
                            !item.roomFrame.isNullOrBlank() -> {
                                loadSvgaFrame(svga_item_room_frame_week, item.roomFrame)
                            }
                            !item.vipRoomFrame.isNullOrBlank() -> {
                                if (item.vipRoomFrame!!.endsWith(".svga", ignoreCase = true)) {
                                    loadSvgaFrame(svga_item_room_frame, item.vipRoomFrame)
                                } else {
                                    val ivFrame = holder.getView<ImageView>(R.id.main_iv_item_room_frame)
                                    if (svgaEnabled && ContextUtils.isActivityAlive(context)) {
                                        ivFrame.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                        val liveLabel = item.liveLabel
                        if (liveLabel != null && liveLabel.isNotEmpty() && liveLabel.endsWith(".svga", ignoreCase = true)) {
                            // startSvga resumes the tag view without reloading its URL. With
                            // svgaEnabled false, the tag is stopped and cleared instead.
                            if (svgaEnabled) {
                                svga_tag.startSvga()
                                svga_tag.visibility = View.VISIBLE
                            } else {
                                svga_tag.visibility = View.GONE
                                svga_tag.stopSvga()
                                svga_tag.clearSvga()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 重置所有视图状态
     */
    private fun resetViews(holder: BaseViewHolder) {
        // getView throws when the layout has no view with the given id. The empty catch turns that
        // into an early exit, which leaves the later views in this method unreset.
        try {
            // 重置头像框控件
            val iv_item_room_frame = holder.getView<ImageView>(R.id.main_iv_item_room_frame)

            iv_item_room_frame.visibility = View.GONE
            iv_item_room_frame.setImageDrawable(null)
            iv_item_room_frame.alpha = 1f

            val svga_item_room_frame = holder.getView<RoomBoxSVGAImageView>(R.id.main_svga_item_room_frame)
            svga_item_room_frame.visibility = View.GONE
            svga_item_room_frame.alpha = 0f
            svga_item_room_frame.stopSvga()
            svga_item_room_frame.clearSvga()
            // 重置 layoutParams
            val params = svga_item_room_frame.layoutParams
            // Assigning the same params back makes the view request a new layout.
            if (params != null) {
                svga_item_room_frame.layoutParams = params
            }

            val svga_item_room_frame_week = holder.getView<RoomBoxSVGAImageView>(R.id.main_svga_item_room_frame_week)
            svga_item_room_frame_week.visibility = View.GONE
            svga_item_room_frame_week.alpha = 0f
            svga_item_room_frame_week.stopSvga()
            svga_item_room_frame_week.clearSvga()
            // 重置 layoutParams
            val params1 = svga_item_room_frame_week.layoutParams
            if (params1 != null) {
                svga_item_room_frame_week.layoutParams = params1
            }

            // 重置直播中item样式
            if (holder.itemViewType == 1) {
                // 重置svgatag和大标签icon
                val img_tag = holder.getView<ImageView>(R.id.main_iv_item_room_tag)
                val svga_Tag = holder.getView<RoomTagSVGAImageView>(R.id.main_svga_tag)

                // Only live rows have tag views. The small tag is left hidden, with no text and no
                // background, until convert fills it again.
                img_tag.visibility = View.GONE
                img_tag.setImageDrawable(null)
                img_tag.alpha = 1f
                svga_Tag.visibility = View.GONE
                svga_Tag.alpha = 0f
                svga_Tag.stopSvga()
                svga_Tag.clearSvga()

                val img_tag_s = holder.getView<TextView>(R.id.main_tv_item_room_tag_s)
                img_tag_s.background = null
                img_tag_s.text = ""
                img_tag_s.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 加载头像框
     * @param view 头像框视图
     * @param frameUrl 头像框URL
     * @param frameView 对应的SVGA视图
     * @param hideTagText 是否隐藏标签
     * @param holder ViewHolder
     * @param marginSetter 设置margin的回调
     */
    private fun loadFrame(
        view: ImageView,
        frameUrl: String?,
        frameView: RoomBoxSVGAImageView,
        hideTagText: Boolean,
        holder: BaseViewHolder,
        marginSetter: (() -> Unit)?
    ) {
        // With a blank URL or a failed activity check, the image frame is hidden and emptied, and
        // neither the tag nor the margins change. Otherwise the given SVGA frame view is stopped
        // and hidden first, so only the still image shows.
        if (!frameUrl.isNullOrBlank() && ContextUtils.isActivityAlive(context)) {
            // SVGA重置
            frameView.stopSvga()
            frameView.clearSvga()
            frameView.visibility = View.GONE
            frameView.alpha = 0f
            // 显示头像框
            view.visibility = View.VISIBLE
            view.alpha = 1f
            Glide.with(context)
                .load(frameUrl)
                .into(view)

            // hideTagText hides the small bottom tag while an image frame is shown. The margin
            // callback runs last, after the load has started.
            if (hideTagText) holder.setGone(R.id.main_tv_item_room_tag_s, true)
            marginSetter?.invoke()
        } else {
            view.visibility = View.GONE
            view.setImageDrawable(null)
            view.alpha = 1f
        }
    }

    /**
     * Any earlier animation is stopped and cleared first, so a reused view never carries the old
     * file. With svgaEnabled false the view stays hidden and nothing plays, and a later
     * "startSvgaAnim" payload calls this again to play it. A blank URL hides and clears the view.
     */
    private fun loadSvgaFrame(frameView: RoomBoxSVGAImageView, url: String?) {
        if (!url.isNullOrBlank()) {
            frameView.stopSvga()
            frameView.clearSvga()
            if (svgaEnabled) {
                frameView.visibility = View.VISIBLE
                frameView.alpha = 1f
                frameView.playSvga(url, 2, false)
            } else {
                frameView.visibility = View.GONE
                frameView.alpha = 0f
            }
        } else {
            frameView.visibility = View.GONE
            frameView.alpha = 0f
            frameView.stopSvga()
            frameView.clearSvga()
        }
    }

    /** 快速滑动停止 */
    fun disableSvgaAnim() {
        // Only the flag changes. Animations already running keep playing until a rebind or payload
        // reaches them, while SVGA frames loaded in the meantime stay hidden.
        svgaEnabled = false
    }

    /** 恢复滑动 */
    fun refreshSvga(firstVisible: Int, lastVisible: Int) {
        // The range includes both ends: first 3 and last 7 give count 4, which updates 5 rows
        // starting at position 3. A negative count, where last comes before first, sends no
        // update.
        svgaEnabled = true
        val count = lastVisible - firstVisible
        if (count >= 0) {
            notifyItemRangeChanged(firstVisible, count + 1, "startSvgaAnim")
        }
    }
}
