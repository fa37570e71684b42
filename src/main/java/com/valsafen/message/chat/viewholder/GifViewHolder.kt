/*
 * Displays a GIF chat message at a size derived from its reported width and height, and opens an
 * image preview on tap. bind sizes gifImage through resizeView before loading it, using the local
 * URI first and the remote one as fallback. handleContentClick uses the opposite order for the
 * preview. The size bounds maxWidth and maxHeight are 120dp and 79dp, converted to screen pixels
 * once per holder.
 */
package com.valsafen.message.chat.viewholder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat2.LiveMessage
import app.message.binding.ChatMessageItemBinding
import app.message.binding.MessageImageGifItemBinding
import com.blankj.utilcode.util.ActivityUtils
import com.valsafen.PreviewLauncher
import com.valsafen.common.utils.ContextUtils
import io.rong.message.GIFMessage
import app.callback.MessageCallback
import kotlin.math.min

class GifViewHolder(context: Context, binding: ChatMessageItemBinding) :
    BaseMessageHolder(context, binding) {

    private lateinit var mViewBinding : MessageImageGifItemBinding
    private val maxWidth=ContextUtils.dpToPxScreen(120f)
    private val maxHeight=ContextUtils.dpToPxScreen(79f)
    private  var mContext=context

    override fun inflateContent() {
        mViewBinding=MessageImageGifItemBinding.inflate(LayoutInflater.from(rootView.context),messageContainer,true)
    }

    override fun handleContentClick(message: LiveMessage) {
        //点击消息

        val tempMessage = message.message
        val gifImageMessage: GIFMessage=tempMessage.content as GIFMessage
        // The remote URI comes first for the preview and the local one is the fallback; with
        // neither, the tap does nothing.
        var uri: Uri? = gifImageMessage.remoteUri
        if (uri == null) {
            uri = gifImageMessage.localUri
        }
        if (null != uri) {
            val activity = ActivityUtils.getTopActivity()
            // The preview opens only on a top activity that is neither finishing nor destroyed.
            if (!activity.isFinishing && !activity.isDestroyed) {
                PreviewLauncher.openImagePreview(activity, listOf(uri.toString()))
            }
        }


    }


    /**
     * Picks a box size from the image's pixel size, using maxHeight as the short-side size and
     * maxWidth as the long-side cap, then writes it into the view's layout params. Example with
     * maxWidth 120 and maxHeight 79: a 60x90 image gives width 79 and height min(79/60*90,
     * 120)=118.5, stored as 118.
     */
    private fun resizeView(view: View, imageWidth: Int,imageHeight:Int) {
        var layoutWidth: Float
        var layoutHeigth: Float
        if (imageWidth < maxHeight || imageHeight < maxHeight) {
            //任一边小于最小尺寸时，短边撑到最小尺寸
            if (imageWidth < imageHeight) {
                layoutWidth = maxHeight
                layoutHeigth = min(maxHeight / imageWidth * imageHeight, maxWidth)
            } else {
                layoutWidth = min(maxHeight / imageHeight * imageWidth, maxWidth)
                layoutHeigth = maxHeight
            }
        } else {
            // When both sides lie between maxHeight and maxWidth, the longer side becomes maxWidth
            // and the other keeps the ratio. For example, 100x100 becomes 120x120.
            if (imageWidth < maxWidth && imageHeight < maxWidth) {

                if (imageWidth > imageHeight) {
                    //宽图横向显示
                    layoutWidth = maxWidth
                    layoutHeigth = maxWidth / imageWidth * imageHeight
                }else{
                    //长图纵向显示
                    layoutWidth = maxWidth / imageHeight * imageWidth
                    layoutHeigth = maxWidth
                }
            } else {
                if (imageWidth <= imageHeight) {
                    // The ratio is Int divided by Int. Above 2.4 the box is fixed at maxHeight
                    // wide and maxWidth tall; for example, 300x900 gives 3 and a 79x120 box.
                    if ((imageHeight / imageWidth)>2.4){
                        //长图纵向显示
                        layoutWidth = maxHeight
                        layoutHeigth = maxWidth
                    }else{
                        //长图纵向显示
                        layoutWidth = maxWidth / imageHeight * imageWidth
                        layoutHeigth = maxWidth
                    }

                } else {
                    // The same rule applies to wide images: 400x200 gives a ratio of 2, so the
                    // width is 120 and the height is 120/400*200=60.
                    if ((imageWidth / imageHeight)>2.4){
                        layoutWidth=maxWidth
                        layoutHeigth = maxHeight
                    }else{
                        //宽图横向显示
                        layoutWidth=maxWidth
                        layoutHeigth = maxWidth / imageWidth * imageHeight
                    }
                }
            }
        }

        val params: ViewGroup.LayoutParams = view.layoutParams
        // The Float sizes are truncated toward zero when stored as Int pixels.
        params.height = layoutHeigth.toInt()
        params.width = layoutWidth.toInt()
        view.layoutParams = params
    }



    override fun bind(isLastItem: Boolean, position: Int, dataList: List<LiveMessage>, adapter: MessageCallback?) {
        super.bind(isLastItem, position, dataList, adapter)

        val liveMessage = dataList[position]

        val gifImageMessage: GIFMessage = liveMessage.message.content as GIFMessage

        resizeView(mViewBinding.gifImage,gifImageMessage.width,gifImageMessage.height)

        val mediaUri= gifImageMessage.localUri?:gifImageMessage.remoteUri
        loadImage(mContext,mediaUri,mViewBinding.gifImage,false)

    }

}
