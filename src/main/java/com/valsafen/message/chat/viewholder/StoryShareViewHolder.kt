/*
 * Shows a shared story as a chat card and opens the story when the card is tapped. bind parses a
 * ShareInfoBean from the content's extra JSON. It fills the description, loads the cover with
 * Glide, and shows a video tag for URLs containing ".mp4". handleContentClick parses the same JSON
 * again and ignores rapid repeat taps. It then asks DynamicService on the IO dispatcher whether
 * the story is still effective, and on success routes to the story detail; otherwise it shows the
 * server message as a toast. A return code of 4020 also posts a logout event.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.messagecontent.RXStoryShareMessageContent
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.ShareInfoBean
import com.valsafen.network.business.service.DynamicService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.network.core.REQUEST_SUCCESS
import app.chat2.LiveMessage
import app.message.binding.ChatMessageItemBinding
import app.message.binding.StoryShareItemBinding
import app.nav.DynamicRouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.callback.MessageCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
/**
 * desc   : 分享动态item;
 */
class StoryShareViewHolder(context: Context, viewBinding: ChatMessageItemBinding) :
    BaseMessageHolder(context, viewBinding) {
    /**
     * Assigned in inflateContent; bind and the click handler depend on it being set first.
     */
    private lateinit var mViewBinding: StoryShareItemBinding
    /**
     * Kept for Glide calls and the activity-alive checks, which need the original context.
     */
    private val mContext: Context=context

    override fun inflateContent() {
        mViewBinding = StoryShareItemBinding.inflate(LayoutInflater.from(rootView.context), messageContainer, true)
    }

    override fun bind(showTime: Boolean, position: Int, listData: List<LiveMessage>, adapter: MessageCallback?) {
        super.bind(showTime, position, listData, adapter)
        // Without extra, or with unparsable JSON on the next line, bind returns early and the card
        // views keep whatever a previous bind set.
        val content =listData[position].message.content.extra ?: return
        val info =try { JSON.parseObject(content,ShareInfoBean::class.java) } catch (e: Exception) { null } ?: return


        //简介
        val text =info.content
        if (text.isNullOrEmpty()) {
            mViewBinding.tvContent.visibility = View.GONE
        } else {
            mViewBinding.tvContent.text=text

            mViewBinding.tvContent.visibility = View.VISIBLE
        }

        //图片或视频
        val url =info.storyMedia
        // With no media URL, the cover shows the default icon and the video tag is hidden.
        if (url.isNullOrEmpty()) {
            // Clearing the Glide target stops an earlier load for a reused row from replacing the
            // default icon. The call is guarded because Glide.with rejects a destroyed activity.
            if (ContextUtils.isActivityAlive(mContext)) Glide.with(mContext).clear(mViewBinding.ivCover)
            mViewBinding.ivCover.setImageResource(R.drawable.common_icon_default)
            // The duration text is cleared on every path; no branch here ever fills it.
            mViewBinding.tvVideoTime.text = ""
            mViewBinding.ivVideoTag.visibility = View.GONE
            return
        }
        if (ContextUtils.isActivityAlive(mContext)){
            Glide.with(mContext)
                .load(url)
                .transform(CenterCrop(), RoundedCorners(ContextUtils.dpToPxScreen(10F).toInt()))
                .placeholder(R.drawable.common_icon_default)
                .error(R.drawable.common_icon_default)
                .into(mViewBinding.ivCover)
        }
        // This is a substring test, so a URL like "clip.mp4?x=1" also counts as video.
        if (url.contains(".mp4")) {
            mViewBinding.tvVideoTime.text = ""
            mViewBinding.ivVideoTag.visibility = View.VISIBLE
        }  else {
            mViewBinding.tvVideoTime.text = ""
            mViewBinding.ivVideoTag.visibility = View.GONE
        }
    }

    override fun handleContentClick(valsaFenMessage: LiveMessage) {
        // Precondition: the content must be RXStoryShareMessageContent; any other type makes this
        // cast throw before the try block.
        val content = valsaFenMessage.message.content as RXStoryShareMessageContent
        val extra = content.extra ?: return
        val info = try { JSON.parseObject(extra, ShareInfoBean::class.java) } catch (e: Exception) { null } ?: return
        // The debounce runs only after parsing succeeds, so taps on cards with no extra never
        // reach it.
        if (ClickUtils.isFastClick()) return
        try {
            // Launches on the main dispatcher; only the request inside withContext runs on IO, so
            // the routing and toast below run on the main thread.
            MainScope().launch {
                val result = withContext(Dispatchers.IO) {
                    try {
                        val service =ApiManager.getInstance().build(DynamicService::class.java)
                        // The server is asked whether this story id is still effective before any
                        // navigation happens.
                        val result =service.storyEffective(info.storyId.toString())
                        try {
                            // After posting the logout event, the result is still returned, so the
                            // check below sees code 4020 too.
                            if (result.retCode==4020)EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,result.msg,LOGOUT_TYPE_REQUEST))
                            result
                        }catch (err:Throwable){
                            ApiException.build(err).toResponse()
                        }
                    }catch (err:Throwable){
                        // Errors from building the service or making the request are turned into a
                        // response object, so the block always yields a retCode and msg.
                        ApiException.build(err).toResponse()
                    }
                }

                if (result.retCode==REQUEST_SUCCESS){
                    val targetIds = arrayListOf<String>()
                    targetIds.add(valsaFenMessage.message.targetId)
                    // The single target id is serialized as a one-element JSON array; index 0
                    // passed next selects it.
                    val usersJson = JSON.toJSONString(targetIds)
                    DynamicRouter.openStoryDetailAt(usersJson, 0, info.storyId.toString())
                }else{
                    ToastUtils.showShort(result.msg)
                }
            }
        }catch (_:Exception){
        }
    }
}
