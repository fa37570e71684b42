/*
 * Floating card showing a vote count for a room. bindFloat() casts the model to VoteFloatInfo and
 * keeps it for clicks. It then loads the circular avatar and background, applies the head frame,
 * shows the abbreviated count, calls block and slides in with width 274, which matches
 * getViewSize(). A click enters the vote's room through ChatRoomUtils unless PlayerHolder's mode
 * already equals that roomId.
 */
package com.valsafen.main.floating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.main.binding.VoteFloatBinding
import app.user.PlayerHolder
import com.bumptech.glide.Glide
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.VoteFloatInfo
import com.valsafen.utils.ChatRoomUtils
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
class VoteFloatLayout : BaseFloatLayout {

    private lateinit var viewBinding: VoteFloatBinding
    private var voteInfo: VoteFloatInfo? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    private fun initView(context: Context) {
        viewBinding = VoteFloatBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.root.setOnClickListener { onClick(it) }
    }

    private fun onClick(view: View) {
        voteInfo?.let {
            // Already in the vote's room
            if (PlayerHolder.getInstance().mode == it.roomId) {
                return
            }
            // Entry passes the vote's streamId and roomId, with type fixed at 2.
            ChatRoomUtils.enterRoom(
                EnterRoomParams(
                    it.streamId,
                    0,
                    it.roomId,
                    null,
                    false,
                    type = 2
                )
            )
        }
    }

    override fun getViewSize(): Pair<Int, Int> {
        return Pair(274, 130)
    }

    override fun bindFloat(info: BaseFloat?, block: () -> Unit) {
        // A null model returns without calling block; a non-null model of another type makes the
        // cast below throw.
        if (info == null) return
        val model = info as VoteFloatInfo
        this.voteInfo = model

        // Requests are tied to this view rather than to the context, with no activity-alive check;
        // CenterCrop runs before CircleCrop.
        Glide.with(this)
            .load(model.avatar)
            .transform(CenterCrop(), CircleCrop())
            .into(viewBinding.avatar)

        Glide.with(this)
            .load(model.bgIcon)
            .into(viewBinding.background)

        viewBinding.headView.setHeadWear(model.headFrame)

        viewBinding.valueText.text = formatCount(model.num)

        block()

        startSlideAnimation(viewBinding.root, 274)
    }

    /**
     * The comparisons are strict, so 1_500_000 gives "1.5M", 2_345 gives "2.3K", 1_000 gives
     * "1000" and 1_000_000 gives "1000.0K". String.format uses the default locale, so the decimal
     * separator can be a comma.
     */
    fun formatCount(value: Int): String {
        val formatted = when {
            value > 1_000_000 -> String.format("%.1fM", value / 1_000_000.0)
            value > 1_000 -> String.format("%.1fK", value / 1_000.0)
            else -> value.toString()
        }
        return formatted
    }
}
