/*
 * Shows one wish-list gift: its image, name, price and received-versus-target progress, with
 * delete and send controls. inflateBinding stores the send button's inflated text and background.
 * This lets bindGift put them back after a completed gift blanked them. updateStatus switches
 * between the gift content and the add placeholder.
 */
package com.valsafen.liveroom.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.liveroom.binding.LiveItemWishGiftBinding
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.WishGift

class WishGiftItemView : FrameLayout {

    lateinit var viewBinding: LiveItemWishGiftBinding

    /**
     * Captured once at inflation, before any bind can change the send button.
     */
    private var defaultSendText: CharSequence? = null
    private var defaultSendBackground: Drawable? = null

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateBinding(context)
    }

    fun inflateBinding(context: Context) {
        viewBinding = LiveItemWishGiftBinding.inflate(LayoutInflater.from(context), this, true)
        defaultSendText = viewBinding.sendView.text
        defaultSendBackground = viewBinding.sendView.background
    }

    companion object

    fun bindGift(isHost: Boolean, wishGift: WishGift) {
        // The image load is skipped when ContextUtils.isActivityAlive returns false, so the
        // previous image stays.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(wishGift.giftPicture)
                .placeholder(R.drawable.common_icon_default)
                .into(viewBinding.imageView)
        }
        viewBinding.nameView.text = wishGift.giftName
        viewBinding.priceView.text = wishGift.diamond.toString()
        // For receiveNum 3 and num 5, the bar shows 3 of 5 and the text reads "3/5".
        viewBinding.progressBar.max = wishGift.num
        viewBinding.progressBar.progress = wishGift.receiveNum
        viewBinding.progressView.text = "${wishGift.receiveNum}/${wishGift.num}"
        if (wishGift.isEdit) {
            viewBinding.deleteView.visibility = VISIBLE
        } else {
            viewBinding.deleteView.visibility = GONE
        }
        // The send button is only ever made visible here, never hidden. Its visibility for a host
        // comes from the layout or an earlier bind.
        if (!isHost) {
            viewBinding.sendView.visibility = VISIBLE
        }
        // Once the received count reaches or passes the target, the send button is blanked and
        // marked complete. A later bind below the target restores the inflated text and background.
        if (wishGift.receiveNum >= wishGift.num) {
            viewBinding.sendView.text = ""
            viewBinding.sendView.setBackgroundResource(com.valsafen.liveroom.R.drawable.live_bg_wish_complete)
        } else {
            viewBinding.sendView.text = defaultSendText
            viewBinding.sendView.background = defaultSendBackground
        }
    }

    fun updateStatus(status: Int) {
        // Only status 0 shows the add placeholder; every other value shows the gift content.
        if (status == 0) {
            viewBinding.giftContainer.visibility = GONE
            viewBinding.addView.visibility = VISIBLE
        } else {
            viewBinding.giftContainer.visibility = VISIBLE
            viewBinding.addView.visibility = GONE
        }
    }

}
