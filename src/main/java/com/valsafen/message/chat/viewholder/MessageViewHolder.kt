/*
 * Defines the binding contract shared by the chat list holders and adds a Glide helper for loading
 * images. It passes the binding root to RecyclerView.ViewHolder and holds two avatar fields that
 * callers assign before bind. bind is left abstract, while bindPayloads does nothing by default.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.callback.MessageCallback
import app.chat2.LiveMessage
import com.bumptech.glide.Glide
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.message.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

abstract class MessageViewHolder(binding: ViewBinding): RecyclerView.ViewHolder(binding.root) {
    /**
     * 用户头像链接，可能是null，则显示默认的头像即可
     */
    var avatarUri: Uri? = null

    /**
     * 当前登录用户的头像链接
     */
    var avatarUrl: String? = null

    /**
     * Receives the full list and the position, so implementations can look at neighbouring
     * messages. adapter may be null.
     */
    abstract fun bind(showTime: Boolean, position: Int, listData: List<LiveMessage>, adapter: MessageCallback?)

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun bindPayloads(position: Int, listData: List<LiveMessage>, payloads: List<Any>) {

    }


    /**
     * 加载头像，circle 默认为 true
     */
    protected fun loadImage(context: Context, url: Any?, avatarView: ImageView, circle: Boolean = true) {
        // Returns before touching Glide when the context's activity is not alive. With circle
        // true, the image is center-cropped then circle-cropped over the avatar placeholder. With
        // circle false, it is only center-cropped over a color placeholder. Both paths use
        // DiskCacheStrategy.ALL.
        if (!isActivityAlive(context)) return
        if (circle) {
            Glide.with(context)
                .load(url)
                .placeholder(R.drawable.message_circle_avata)
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        CircleCrop()
                    )
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(avatarView)
        } else {
            Glide.with(context)
                .load(url)
                .placeholder(R.color.message_color_AFB2BF)
                .apply(
                    RequestOptions()
                        .transform(
                            CenterCrop()
                        )
                ).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(avatarView)
        }

    }

}
