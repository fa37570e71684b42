/*
 * Shows an image chat message as a center-cropped thumbnail with 12dp rounded corners and opens a
 * preview on tap. bind loads the local URI when present and otherwise mediaUrl through the private
 * loadImage. That loader skips loading once the activity behind mContext is no longer alive. Taps
 * open the preview only for messages without expansion entries.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import app.chat2.LiveMessage
import app.message.binding.ChatMessageItemBinding
import app.message.binding.ImageItemBinding
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.Glide
import com.valsafen.PreviewLauncher
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import io.rong.message.ImageMessage
import app.callback.MessageCallback
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
class ImageViewHolder(context: Context, binding: ChatMessageItemBinding) :
    BaseMessageHolder(context, binding) {

    private lateinit var mViewBinding : ImageItemBinding
    private var mContext=context

    override fun inflateContent() {
        mViewBinding=ImageItemBinding.inflate(LayoutInflater.from(rootView.context),messageContainer,true)
    }

    /**
     * Accepts any model Glide can load. The placeholder shows while loading, and
     * DiskCacheStrategy.ALL keeps both the source and the transformed image in the disk cache.
     */
    private fun loadImage(imageUrl: Any?){
        if (!ContextUtils.isActivityAlive(mContext)) {
            return
        }
        var glideRequest = Glide.with(mContext).load(imageUrl)
            .placeholder(R.drawable.common_icon_default)
            .apply(
                RequestOptions()
                    .transform(CenterCrop(),
                        RoundedCorners(
                            ContextUtils.dpToPxScreen(12f).toInt())))
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        glideRequest.into(mViewBinding.image)
    }
    override fun handleContentClick(message: LiveMessage) {
        //点击消息

        val tempExpansion= message.message.expansion


        // A non-empty expansion map suppresses the preview entirely.
        if (tempExpansion==null||tempExpansion.isEmpty()){
            val tempMessage =  message.message
            // Content that is not an ImageMessage ends the tap quietly, unlike the hard cast in
            // bind, which throws.
            val imageMessage: ImageMessage = tempMessage.content as? ImageMessage ?: return
            // The remote URI is preferred for the preview and the local one is the fallback, the
            // reverse of the order bind uses.
            var uri = imageMessage.remoteUri
            if (uri == null) {
                uri = imageMessage.localUri
            }
            if (null != uri) {
                val activity = ActivityUtils.getTopActivity()
                val permit = !activity.isFinishing && !activity.isDestroyed
                if (permit) {
                    PreviewLauncher.openImagePreview(activity, arrayListOf(uri.toString()))
                }
            }
        }

    }

    override fun bind(isLastItem: Boolean, position: Int, dataList: List<LiveMessage>, adapter: MessageCallback?) {
        super.bind(isLastItem, position, dataList, adapter)

        val liveMessage = dataList[position]

        val imageMessage: ImageMessage = liveMessage.message.content as ImageMessage

        if(imageMessage.localUri!=null){
            loadImage(imageMessage.localUri)
        }else{
            loadImage(imageMessage.mediaUrl)
        }

    }

}
