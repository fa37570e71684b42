/*
 * Renders a big-emoji message body as one image inside the shared user-message row. On a holder's
 * first bind it creates a 60 by 46 dp ImageView; on later binds it reuses the passed view, which
 * must be an ImageView, and loads item.content into it with a colour placeholder.
 */
package com.valsafen.liveroom.chatroom.messageprovider

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.R as BaseR
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_BIG_EMOJI
import com.valsafen.network.business.entity.manager.McMessage

class BigEmojiMessageItemProvider2 : BaseUserMessageItemProvider2() {

    override fun loadChildView(helper: BaseViewHolder, childView: View?, item: McMessage): View {

        var imageView = childView as ImageView?
        if (imageView == null) {
            val layoutParams = ViewGroup.LayoutParams(
                ContextUtils.dpToPxScreen(60F).toInt(),
                ContextUtils.dpToPxScreen(46F).toInt()
            )
            imageView = ImageView(context)
            imageView.layoutParams = layoutParams
        }
        Glide.with(context)
            .load(item.content)
            .placeholder(BaseR.color.text_c1)
            .into(imageView)
        return imageView
    }

    /**
     * Items of type MESSAGE_TYPE_BIG_EMOJI are drawn by this provider.
     */
    override fun getItemViewType(): Int {
        return MESSAGE_TYPE_BIG_EMOJI
    }
}
