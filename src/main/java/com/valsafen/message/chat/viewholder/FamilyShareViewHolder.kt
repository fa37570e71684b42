/*
 * Renders a shared family card in a chat message and opens the family page when tapped. Both bind
 * and handleContentClick parse the content's extra JSON into a ShareInfoBean and stop when it is
 * missing or fails to parse. bind fills the title, the family name and a cover image from that
 * bean. handleContentClick first asks MineService.getFamilyDetail on the IO dispatcher and
 * navigates only when the answer's retCode equals REQUEST_SUCCESS; otherwise it shows the server
 * message as a toast. mViewBinding is assigned in inflateContent, which must run before bind.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import app.chat2.LiveMessage
import app.image.CircleBorderTransform
import app.message.binding.ChatMessageItemBinding
import app.message.binding.FamilyShareBinding
import app.nav.MineRouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.messagecontent.RXFamilyShareMessageContent
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.entity.dynamic.ShareInfoBean
import com.valsafen.network.business.service.MineService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.network.core.REQUEST_SUCCESS
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.callback.MessageCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
class FamilyShareViewHolder(context: Context, viewBinding: ChatMessageItemBinding) :
    BaseMessageHolder(context, viewBinding) {
    private val  mContext=context
    private lateinit var  mViewBinding:FamilyShareBinding

    override fun inflateContent() {
        mViewBinding=FamilyShareBinding.inflate(LayoutInflater.from(rootView.context),messageContainer,true)
    }
    override fun handleContentClick(message: LiveMessage) {
        // The hard cast throws if this holder is used for a message whose content is not
        // RXFamilyShareMessageContent.
        val messageContent = message.message.content as RXFamilyShareMessageContent
        val extra = messageContent.extra
        val data: ShareInfoBean?
        if (null != extra) {
            // Malformed JSON yields null instead of throwing, so a bad payload ends the tap
            // silently.
            data= try { JSON.parseObject(extra, ShareInfoBean::class.java) } catch (e: Exception) { null }
            if (null == data) {
                return
            }
            // The debounce is checked after parsing, so rapid repeat taps do not start several
            // detail requests.
            if(ClickUtils.isFastClick()){
                return
            }
            try {

                MainScope().launch {
                    // The service lookup, the familyId conversion and the request all run on the
                    // IO dispatcher. Any Throwable there, including a non-numeric familyId, is
                    // turned into an error response by ApiException, so resp is always a response
                    // object and is then handled back on the main thread.
                    val resp= withContext(Dispatchers.IO) {
                        try {
                            val service = ApiManager.getInstance().build<MineService>(MineService::class.java)
                            val familyId=data.familyId.toInt()
                             service.getFamilyDetail(familyId).apply {
                                // A retCode of 4020 also posts a LoginOutEvent carrying the server
                                // msg. The response is still returned from apply and goes through
                                // the check below.
                                if(retCode==4020){
                                    EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_INVALID,msg,LOGOUT_TYPE_REQUEST))
                                }
                            }

                        }  catch (ex: Throwable) {
                            ApiException.build(ex).toResponse()
                        }
                    }
                    if(resp.retCode==REQUEST_SUCCESS){
                        // This conversion is reached only after the same familyId was already
                        // converted successfully for the request.
                        MineRouter.navigateToFamilyInfo(data.familyId.toInt())
                    }else{
                        ToastUtils.showShort(resp.msg)
                    }
                }

            }catch (cancel: Exception){

            }
        }
    }
    override fun bind(isLastItem: Boolean, position: Int, dataList: List<LiveMessage>, adapter: MessageCallback?) {
        super.bind(isLastItem, position, dataList, adapter)
        val liveMessage = dataList[position]

        val extra = liveMessage.message.content.extra
        if (null != extra) {
            val data: ShareInfoBean?= try { JSON.parseObject(extra, ShareInfoBean::class.java) } catch (e: Exception) { null }
            if (null == data) {
                return
            }
            mViewBinding.let {
                // If parsing failed above, these views keep whatever a previously bound message
                // set in this recycled holder.
                it.title.text=data.shareTitle
                it.content.text=data.familyName
                // The cover load is skipped when the activity behind mContext is gone; title and
                // family name are still set.
                if(ContextUtils.isActivityAlive(mContext)){
                    // The icon is center-cropped and then passed through CircleBorderTransform.
                    // The default icon shows while loading and on error.
                    var glideRequest = Glide.with(mContext).load(data.familyIcon)
                        .transform(CenterCrop(),
                            CircleBorderTransform(1F, -0x1)
                        ).placeholder(R.drawable.common_icon_default).error(R.drawable.common_icon_default)
                    glideRequest.into(it.cover)
                }
            }

        }
    }



}
