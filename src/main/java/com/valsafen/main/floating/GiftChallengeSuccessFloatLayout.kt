/*
 * Shows a gift-challenge success float built from the anchor's avatar, a background and the
 * main_completed_full_gift_gallery text with the anchor's nickname. A tap on the challenge area
 * enters the anchor's room when they are live.
 */
package com.valsafen.main.floating

import android.content.Context
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.GiftChallengeSuccessFloatInfo
import com.valsafen.main.R
import com.valsafen.utils.ChatRoomUtils
import app.main.binding.GiftChallengeSuccessBinding

class GiftChallengeSuccessFloatLayout : BaseFloatLayout {
    private lateinit var viewBinding: GiftChallengeSuccessBinding
    /**
     * Only a one-argument constructor exists, so the view must be created in code rather than
     * inflated from XML.
     */
    constructor(context: Context)   : super(context) {
        viewBinding = GiftChallengeSuccessBinding.inflate(LayoutInflater.from(context), this, true)
    }


    override fun getViewSize(): Pair<Int, Int> {
        return Pair(375, 115)

    }

    override fun bindFloat(model: BaseFloat?, block: () -> Unit) {
        if (model !is GiftChallengeSuccessFloatInfo) {
            return
        }
        // Avatar loading is skipped for a dead activity, since Glide.with on a destroyed activity
        // throws.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(model.avatar)
                .circleCrop()
                .into(viewBinding.avatar)
        }

        loadBackground(viewBinding.back, model.bgIcon, block)
        viewBinding.info.text = context.getString(R.string.main_completed_full_gift_gallery, model.anchorNickname)
        // Each bind replaces the listener, which captures this model, so a tap always uses the
        // latest bound data.
        viewBinding.challengeLayout.setOnClickListener {
            onEnterRoomClick(model)
        }
    }

    private fun onEnterRoomClick(model: GiftChallengeSuccessFloatInfo) {
        // Taps on a notice for an anchor who is not live get no response.
        if (model.isLiving) {
            ChatRoomUtils.enterRoom(
                EnterRoomParams(
                    streamId = model.streamId,
                    hostUserId = model.anchorUid,
                    roomId = model.roomId,
                    type = model.roomType,
                )
            )
        }
    }
}
