package com.valsafen.message.chat.viewholder

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import adapter.MessageAdapter
import app.chat2.LiveMessage
import com.bumptech.glide.Glide
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.message.R

abstract class MessageViewHolder(binding: ViewBinding): RecyclerView.ViewHolder(binding.root) {
    /**
     * 用户头像链接，可能是null，则显示默认的头像即可
     */
    var avatarUri: Uri? = null

    /**
     * 当前登录用户的头像链接
     */
    var avatarUrl: String? = null

    abstract fun bind(showTime: Boolean, position: Int, listData: List<LiveMessage>, adapter: MessageAdapter?)

    /**
     * By default payloads are ignored. Override this to apply partial updates without a full bind.
     */
    open fun bindPayloads(position: Int, listData: List<LiveMessage>, payloads: List<Any>) {

    }


    /**
     * 加载头像，circle 默认为 true
     */
    protected fun loadImage(context: Context, url: Any?, avatarView: ImageView, circle: Boolean = true) {
        // Glide cannot load into a destroyed activity, so nothing is loaded once it is gone.
        if (!isActivityAlive(context)) return
        // Circular images use the avatar drawable as placeholder; other images use a plain colour.
        if (circle) {
            Glide.with(context)
                .load(url)
                .d0(R.drawable.message_circle_avata)
                .b(
                    n0.h().t0(
                        f0.k_2(),
                        f0.m_2()
                    )
                )
                .i(y.j_2.a)
                .into(avatarView)
        } else {
            Glide.with(context)
                .load(url)
                .d0(R.color.message_color_AFB2BF)
                .b(
                    n0.h()
                        .r0(
                            f0.k_2()
                        )
                ).i(y.j_2.a)
                .into(avatarView)
        }

    }

}
