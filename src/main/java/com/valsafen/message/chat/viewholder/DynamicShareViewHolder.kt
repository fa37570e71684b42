/*
 * Renders a chat message that shares a dynamic post and handles taps on it; the post's details
 * travel as a JSON string in the message content's extra. inflateContent attaches the
 * DynamicShareBinding layout to the message container, and bind later fills it in: post text,
 * author name and avatar, an optional forwarded-post block, and either one sized cover or a
 * two-image preview with a count of the rest. A tap parses the same extra and asks DynamicService
 * on the IO dispatcher whether the post is still effective. Back on the main thread it then opens
 * the video scroller or the detail page, or shows the server message as a toast.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.callback.MessageCallback
import app.message.binding.ChatMessageItemBinding
import app.message.binding.DynamicShareBinding
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.messagecontent.RXDynamicShareMessageContent
import com.valsafen.message.R as MessageR
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.ShareInfoBean
import com.valsafen.network.business.service.DynamicService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.network.core.REQUEST_SUCCESS
import com.yalantis.ucrop.util.DensityUtil
import app.json.MCJsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.chat2.LiveMessage
import app.nav.DynamicRouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import org.greenrobot.eventbus.EventBus
/**
 * Extends BaseMessageHolder, which supplies the rootView and messageContainer used when the
 * content layout is inflated.
 */
class DynamicShareViewHolder(context: Context, viewBinding: ChatMessageItemBinding) :
    BaseMessageHolder(context, viewBinding) {
    /**
     * Set only by inflateContent; bind reads it throughout, so reading it before inflateContent
     * has run throws UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: DynamicShareBinding
    /**
     * Kept as a property because bind uses it for the string lookup, the activity-alive checks and
     * every Glide request.
     */
    private val context: Context = context

    override fun inflateContent() {
        // Passing true attaches the inflated share layout straight to messageContainer, so nothing
        // else has to add it.
        mViewBinding = DynamicShareBinding.inflate(
            LayoutInflater.from(rootView.context),
            messageContainer,
            true
        )
    }

    override fun handleContentClick(valsaFenMessage: LiveMessage) {
        val dynamicShareMessage = valsaFenMessage.message.content as RXDynamicShareMessageContent
        // A message with no extra, or with extra that fastjson cannot parse, ignores the tap
        // without any feedback.
        val extra = dynamicShareMessage.extra ?: return
        val shareInfo = try {
            JSON.parseObject(extra, ShareInfoBean::class.java)
        } catch (e: Exception) {
            null
        } ?: return
        try {
            // The coroutine runs on MainScope, so the routing and the toast after withContext
            // execute on the main thread.
            MainScope().launch {
                val res = withContext(Dispatchers.IO) {
                    try {
                        val dynamicService =
                            ApiManager.getInstance().build(DynamicService::class.java)
                        // The validity check uses the dynamicId taken from the parsed extra.
                        val result = dynamicService.dynamicEffective(shareInfo.dynamicId)
                        // retCode 4020 triggers a logout event
                        if (result.retCode == 4020) {
                            EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID, result.msg, LOGOUT_TYPE_REQUEST))
                        }
                        result
                    } catch (throwable: Throwable) {
                        // Any throwable from building the service or making the call is turned
                        // into a response, so res always carries a retCode and msg to branch on.
                        ApiException.build(throwable).toResponse<Any>()
                    }
                }
                // Only REQUEST_SUCCESS navigates; any other code, including the one that posted
                // the logout event, shows res.msg as a short toast.
                if (res.retCode == REQUEST_SUCCESS) {
                    // dynamicType 3 and 4 go to the video scroller and every other value goes to
                    // the detail page.
                    if (shareInfo.dynamicType == 3 || shareInfo.dynamicType == 4) {
                        DynamicRouter.openVideoScroller(shareInfo.dynamicId)
                    } else {
                        DynamicRouter.openDynamicDetail(shareInfo.dynamicId)
                    }
                } else {
                    ToastUtils.showShort(res.msg)
                }
            }
        } catch (e: Exception) {
        }
    }


    override fun bind(cold: Boolean,position: Int, listData: List<LiveMessage>,adapter: MessageCallback?) {
        super.bind(cold,position, listData, adapter)
        // The item is read from listData at position, so the caller must pass an index within the
        // list.
        val message = listData[position].message
        val extra = message.content.extra
        if (extra != null) {
            // If this parse fails, bind returns before anything else is drawn, and the remaining
            // views keep whatever they last showed.
            val shareInfo = try {
                JSON.parseObject(extra, ShareInfoBean::class.java)
            } catch (e: Exception) {
                null
            } ?: return
            // Null or empty post text hides the content line rather than leaving a blank one.
            if (shareInfo.dynamicContent.isNullOrEmpty()) {
                mViewBinding.content.visibility = View.GONE
            } else {
                mViewBinding.content.text = shareInfo.dynamicContent
                mViewBinding.content.visibility = View.VISIBLE
            }
        }
        // The same extra is parsed a second time as a loose map, because the remaining fields are
        // read by key; a null extra or a null map ends bind here.
        val extra2 = message.content.extra ?: return
        val dataMap = MCJsonUtil.fromJson(
            extra2,
            Map::class.java
        ) as Map<String?, Any?>? ?: return
        try {
            val dynamicMedia = dataMap["dynamicMedia"]
            // dynamicMedia is turned back into a string and parsed as a JSON array of URL strings;
            // a missing key is passed on as the text "null".
            val coverList = JSON.parseArray(dynamicMedia.toString(), String::class.java)
            val nickName = dataMap["dynamicUserName"]
            val avatar = dataMap["dynamicUserAvatar"]
            // A null or empty name falls back to the message_check_my_new_moment string.
            mViewBinding.nickname.text =
                if (nickName == null || nickName == "") context.getString(MessageR.string.message_check_my_new_moment) else nickName.toString()
            if (avatar == null || avatar == "") {
                mViewBinding.avatar.visibility = View.GONE
            } else {
                // The Glide request is skipped when ContextUtils reports the activity as not
                // alive, but the avatar is still made visible.
                if (ContextUtils.isActivityAlive(context)) {
                    Glide.with(context)
                        .load(avatar)
                        .transform(
                            CenterCrop(), CircleCrop()
                        )
                        .placeholder(R.drawable.common_icon_default)
                        .error(R.drawable.common_icon_default)
                        .into(mViewBinding.avatar)
                }
                mViewBinding.avatar.visibility = View.VISIBLE
            }
            val forwardDynamicId = dataMap["forwardDynamicId"]

            // forwardDynamicId only decides whether the forwarded block is shown; its value is not
            // used otherwise.
            if (forwardDynamicId == null || forwardDynamicId == "") {
                mViewBinding.shareInfo.visibility = View.GONE
            } else {
                val forwardDynamicUserName =
                    dataMap["forwardDynamicUserName"].toString()
                val forwardDynamicContent = dataMap["forwardDynamicContent"]
                val forwardDynamicMedia = dataMap["forwardDynamicMedia"]
                mViewBinding.shareInfo.visibility = View.VISIBLE
                // The forwarded picture shows only when a media value exists and the activity is
                // alive; in every other case sharePic is hidden.
                if (!(forwardDynamicMedia == null || forwardDynamicMedia == "") && ContextUtils.isActivityAlive(
                        context
                    )
                ) {
                    Glide.with(context)
                        .load(forwardDynamicMedia.toString())
                        .transform(
                            CenterCrop(),
                            RoundedCorners(ContextUtils.dpToPxScreen(10f).toInt())
                        )
                        .placeholder(R.drawable.common_icon_default)
                        .error(R.drawable.common_icon_default)
                        .into(mViewBinding.sharePic)
                    mViewBinding.sharePic.visibility = View.VISIBLE
                } else {
                    mViewBinding.sharePic.visibility = View.GONE
                }

                mViewBinding.shareUserName.text = forwardDynamicUserName
                if (forwardDynamicContent == null || forwardDynamicContent == "") {
                    mViewBinding.shareContent.visibility = View.GONE
                } else {
                    mViewBinding.shareContent.text = forwardDynamicContent.toString()
                    mViewBinding.shareContent.visibility = View.VISIBLE
                }
            }

            // The cover area ends in one of three states: no cover, a single sized cover, or a
            // left and right pair with an optional count.
            if (coverList == null || coverList.isEmpty()) {
                mViewBinding.coverSingle.visibility = View.GONE
                mViewBinding.coverMore.visibility = View.GONE
            } else {
                if (coverList.size == 1) {
                    val avatarUrl = coverList[0]
                    val dynamicType = dataMap["dynamicType"]
                    val width = dataMap["width"].toString()
                    val height = dataMap["height"].toString()
                    val params = mViewBinding.coverSingle.layoutParams as LinearLayout.LayoutParams
                    // landscape media gets a square cover, portrait media a 150x225 one
                    val widthValue = width.toDoubleOrNull()
                    val heightValue = height.toDoubleOrNull()
                    // When both sizes parse as numbers they are compared numerically. For example,
                    // width 1080 and height 1920 gives portrait and so a 150x225 dp cover.
                    // Otherwise the strings are compared, so two missing keys, which both become
                    // "null", count as landscape.
                    val isLandscape = if (widthValue != null && heightValue != null) {
                        widthValue >= heightValue
                    } else {
                        width.compareTo(height) >= 0
                    }
                    if (isLandscape) {
                        // DensityUtil converts the dp sizes to pixels for the current screen
                        // density.
                        params.width = DensityUtil.dip2px(
                            context, 150f
                        )
                        params.height = DensityUtil.dip2px(context, 150f)
                    } else {
                        params.height = DensityUtil.dip2px(
                            context, 225f
                        )
                        params.width = DensityUtil.dip2px(context, 150f)
                    }
                    // The params are assigned back so the new size takes effect; the cast requires
                    // coverSingle's parent to be a LinearLayout.
                    mViewBinding.coverSingle.layoutParams = params
                    if (ContextUtils.isActivityAlive(context)) {
                        Glide.with(context)
                            .load(avatarUrl)
                            .transform(
                                CenterCrop(),
                                RoundedCorners(ContextUtils.dpToPxScreen(10f).toInt())
                            )
                            .placeholder(R.drawable.common_icon_default)
                            .error(R.drawable.common_icon_default)
                            .into(mViewBinding.cover)
                    }
                    // The video tag uses the same dynamicType values 3 and 4 that the click
                    // handler sends to the video scroller.
                    mViewBinding.videoTag.visibility =
                        if (dynamicType == 3 || dynamicType == 4) View.VISIBLE else View.GONE
                    mViewBinding.coverSingle.visibility = View.VISIBLE
                    mViewBinding.coverMore.visibility = View.GONE
                } else {
                    // With two or more covers, only the first two URLs are loaded, into coverLeft
                    // and coverRight.
                    if (ContextUtils.isActivityAlive(context)) {
                        Glide.with(context)
                            .load(coverList[0])
                            .transform(
                                CenterCrop(),
                                RoundedCorners(ContextUtils.dpToPxScreen(10f).toInt())
                            )
                            .placeholder(R.drawable.common_icon_default)
                            .error(R.drawable.common_icon_default)
                            .into(mViewBinding.coverLeft)
                    }
                    if (ContextUtils.isActivityAlive(context)) {
                        Glide.with(context)
                            .load(coverList[1])
                            .transform(
                                CenterCrop(),
                                RoundedCorners(ContextUtils.dpToPxScreen(10f).toInt())
                            )
                            .placeholder(R.drawable.common_icon_default)
                            .error(R.drawable.common_icon_default)
                            .into(mViewBinding.coverRight)
                    }
                    // The covers beyond the two shown are written as a count, so five covers gives
                    // "+3"; exactly two hides the count.
                    if (coverList.size > 2) {
                        mViewBinding.picCount.visibility = View.VISIBLE
                        mViewBinding.picCount.text =
                            "+" + (coverList.size - 2)
                    } else {
                        mViewBinding.picCount.visibility = View.GONE
                    }
                    mViewBinding.coverSingle.visibility = View.GONE
                    mViewBinding.coverMore.visibility = View.VISIBLE
                }
            }
        } catch (e: Exception) {
            // Any exception in the map-based rendering hides both cover containers, while views
            // already updated before the exception keep their new state.
            mViewBinding.coverSingle.visibility = View.GONE
            mViewBinding.coverMore.visibility = View.GONE
        }
    }
}
