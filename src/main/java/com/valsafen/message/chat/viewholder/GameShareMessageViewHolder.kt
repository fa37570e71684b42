/*
 * Shows a chat message that shares a game, and opens that game when the message is tapped.
 * inflateContent puts the share layout into messageContainer and stores its binding, so it must
 * run before bind or a click handler touches that binding. bind and handleContentClick both read
 * the message's JSON extra. bind uses it for the title, the picture and the bubble side. The click
 * handler takes the game keys from it, fetches game info on the IO dispatcher, then on the main
 * thread either opens the game or shows a toast.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import app.chat2.LiveMessage
import app.message.binding.ChatMessageItemBinding
import app.message.binding.ShareGameItemBinding
import app.nav.GameRouter
import app.user.PlayerHolder
import com.bumptech.glide.Glide
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.showToast
import com.valsafen.im.service.messagecontent.RXShareGameMessageContent
import com.valsafen.message.R
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.service.GameService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.network.core.REQUEST_SUCCESS
import com.google.gson.reflect.TypeToken
import io.rong.imlib.model.Message
import app.callback.MessageCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.json.MCJsonUtil
import org.greenrobot.eventbus.EventBus
class GameShareMessageViewHolder(context: Context, viewBinding: ChatMessageItemBinding) :
    BaseMessageHolder(context, viewBinding) {

    val mContext: Context = context
    /**
     * Set only by inflateContent; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var messageItemShareGameBinding: ShareGameItemBinding

    override fun inflateContent() {
        messageItemShareGameBinding = ShareGameItemBinding.inflate(
            LayoutInflater.from(rootView.context), messageContainer, true
        )
    }

    override fun handleContentClick(message: LiveMessage) {
        // While PlayerHolder reports enabled, a tap only shows a toast and nothing is parsed or
        // requested.
        if (PlayerHolder.getInstance().isEnabled) {
            mContext.showToast(mContext.getString(com.valsafen.common.R.string.common_inlive_cant_operate))
            return
        }
        // Assumes this holder is only bound to RXShareGameMessageContent; any other content type
        // throws ClassCastException here.
        val gameShareMessage = message.message.content as RXShareGameMessageContent
        val extra = gameShareMessage.extra
        if (extra != null) {
            var payLoad: MutableMap<String, String>? = null
            try {
                // Malformed JSON is caught and leaves payLoad null, so the check below ends the
                // click quietly.
                payLoad = MCJsonUtil.gson.fromJson(extra, object : TypeToken<MutableMap<String?, String?>?>() {}.type)
            } catch (e: Exception) {
                MCJsonUtil.tag
                e.message
            }
            if (payLoad == null) return

            // gameIdentifier is required, but gameId defaults to "0". For example, the extra
            // {"gameIdentifier":"fishGame"} leads to getGameInfo("fishGame", "0").
            val gameIdentifier = payLoad["gameIdentifier"] ?: return
            val gameId = payLoad["gameId"] ?: "0"

            try {
                MainScope().launch {
                    // Every Throwable from building the service or making the call becomes a
                    // response through ApiException.build, so the main-thread code below always
                    // gets a response object and never an exception.
                    val responseResult = withContext(Dispatchers.IO) {
                        try {
                            val apiManager = ApiManager.getInstance().build(GameService::class.java)
                            val response = apiManager.getGameInfo(gameIdentifier, gameId)
                            // 4020 makes the app log the user out
                            if (response.retCode == 4020) {
                                    // The event is posted from the IO thread, and the response is
                                    // still returned and goes through the checks below.
                                    EventBus.getDefault().post( LoginOutEvent( LOGOUT_TYPE_INVALID, response.msg , LOGOUT_TYPE_REQUEST))
                            }
                            return@withContext response
                        } catch (e: Throwable) {
                            val exception: ApiException = ApiException.build(e)
                            return@withContext exception.toResponse()
                        }
                    }
                    // Back on the main thread, a game opens only when the code equals
                    // REQUEST_SUCCESS and data is non-null. Every other case shows the server msg,
                    // or "error" when msg is null.
                    if(responseResult.retCode == REQUEST_SUCCESS && responseResult.data != null) {
                        val gameInfo = responseResult.data;
                        // A status of "NO_START" shows the message_game_is_over toast instead of
                        // opening the game.
                        if(gameInfo?.status == "NO_START"){
                            mContext.showToast(mContext.getString(R.string.message_game_is_over))
                        }else {
                            GameRouter.openGame(responseResult.data!!, 1)
                        }
                    }else {
                        mContext.showToast(responseResult.msg ?: "error")
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun bind(isFirst: Boolean, position: Int, listData: List<LiveMessage>, adapter: MessageCallback?) {
        super.bind(isFirst, position, listData, adapter)
        val item: LiveMessage = listData[position] as LiveMessage
        val message: Message = item.message
        // Sent messages get the right-hand blue bubble and received ones the left-hand bubble.
        if (message.messageDirection == Message.MessageDirection.SEND) {
            messageItemShareGameBinding.root.setBackgroundResource(R.drawable.message_shape_cs_msg_right_blue_bg)
        } else {
            messageItemShareGameBinding.root.setBackgroundResource(R.drawable.message_shape_cs_msg_left_bg)
        }
        val extra = message.content.extra

        if (extra != null) {
            // A null extra or a null parse result returns here and leaves the title and picture
            // views untouched.
            val payLoad = MCJsonUtil.fromJson(extra, MutableMap::class.java) as MutableMap<String, String>? ?: return
            val gameName = payLoad["gameName"]
            val picUrl = payLoad["gamePic"]
            val identifier = payLoad["gameIdentifier"]
            val gameTitle = payLoad["gameTitle"]
            messageItemShareGameBinding.messageTvItemGameTitle.text = gameTitle
            // With no picture URL, only the identifier "fishGame" gets a bundled icon. Any other
            // identifier leaves the image view as it was.
            if (picUrl.isNullOrBlank()) {
                if (identifier == "fishGame") {
                    messageItemShareGameBinding.messageIvItemGamePic.setImageResource(R.drawable.message_icon_share_fish)
                }
            } else {
                // The load is skipped when the context's activity is no longer alive, because
                // Glide.with rejects a destroyed activity.
                if (mContext.isActivityAlive()) {
                    Glide.with(mContext).load(picUrl)
                        .placeholder(R.color.message_color_CCCCCC)
                        .into(messageItemShareGameBinding.messageIvItemGamePic)
                }
            }
        }
    }

    companion object
}
