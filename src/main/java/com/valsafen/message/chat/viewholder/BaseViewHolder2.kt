/*
 * Generic RecyclerView holder base for chat rows. A subclass binds one item from the list and its
 * position in bindMessage, and can override bindPayloads for partial updates. loadImage is a
 * shared Glide helper with avatar and non-avatar styles. imageUrl and imageUri are mutable slots
 * filled from outside the holder; BaseMessageViewHolder reads them to pick the avatar source.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util.isContextAlive
import chat.LiveMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.valsafen.message.R
import listener.MessageActionListener

abstract class BaseViewHolder2<T, B : ViewBinding>(
    binding: B
) : RecyclerView.ViewHolder(binding.root) {

    var imageUrl: String? = null
    var imageUri: Uri? = null

    abstract fun bindMessage(
        hideFirstTime: Boolean, position: Int,
        listData: List<T>,
        listener: MessageActionListener<LiveMessage>?
    )

    /**
     * The default ignores payloads, so a payload-only update changes nothing unless a subclass
     * overrides this.
     */
    open fun bindPayloads(position: Int, listData: List<T>, payloads: List<Any>) {

    }

    /**
     * The generic U passes through to Glide's load overloads. isAvatar=true gives a circular crop
     * with the avatar drawable on error. false gives a center crop with a color on error. Both
     * cache the original and transformed images on disk. Nothing loads when the context is not
     * alive.
     */
    fun <U> loadImage(context:Context,imgUrl: U, avatarView: ImageView, isAvatar: Boolean=true) {
        if (context.isContextAlive()) {
            if (isAvatar) {
            Glide.with(context)
                .load(imgUrl)
                .error(R.drawable.message_circle_avata)
                .apply(RequestOptions().transform(CenterCrop(), CircleCrop())).diskCacheStrategy(
                    DiskCacheStrategy.ALL
                ) // 完整缓存
                .into(avatarView)
            } else {
                 Glide.with(context)
                    .load(imgUrl)
                    .error(R.color.message_color_AFB2BF)
                    .apply(RequestOptions().transform(CenterCrop()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL) // 完整缓存
                    .into(avatarView)
            }

        }
    }


}
