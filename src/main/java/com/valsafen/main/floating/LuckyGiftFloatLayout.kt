/*
 * Shows a floating banner for a lucky-gift win: bindFloat stores a LuckyGiftFloatInfo, loads the
 * user avatar and background, fills the name, labels and won amount, runs the caller's block and
 * then slides in over 375, the same width getViewSize reports. A click opens the stored user's
 * profile.
 */
package com.valsafen.main.floating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.LuckyGiftFloatInfo
import com.valsafen.main.R
import com.valsafen.service.ILiveRoomManager
import app.main.binding.LuckyGiftBinding
import app.user.PlayerHolder
import app.nav.MineRouter
import com.alibaba.android.arouter.launcher.ARouter

class LuckyGiftFloatLayout : BaseFloatLayout {

    private var info : LuckyGiftFloatInfo? = null

    private val roomManager = ARouter.getInstance().build("/liveroom/RoomManager")
        .navigation() as ILiveRoomManager

    private val binding = LuckyGiftBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    constructor(context: Context) : super(context) {
        setUp(context)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp(context)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp(context)
    }

    private fun setUp(context: Context) {
        binding.root.setOnClickListener { view->
            info?.let {
                if (!PlayerHolder.getInstance().isEnabled && !PlayerHolder.getInstance()
                        .isPaused
                ) {
                    MineRouter.navigateToUserDetails(it.uid)
                }
            }
        }
    }

    override fun getViewSize(): Pair<Int, Int> {
        val width = 375
        val height = 115
        return width to height
    }

    override fun bindFloat(model: BaseFloat?, block: () -> Unit) {
        if (model is LuckyGiftFloatInfo) {
            this.info = model
            // Both image loads are skipped while the hosting activity is not alive, leaving the
            // previous avatar and background in place; the text fields below are still updated.
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context)
                    .load(model.fromUserAvatar)
                    .centerCrop()
                    .into(binding.avatar)

                Glide.with(context)
                    .load(model.bgIconNew)
                    .into(binding.background)
            }

            binding.userNameText.text = model.userName
            // labelList is copied into a mutable list before it is handed to setLabels.
            binding.userLabel.setLabels(model.labelList.toMutableList(), 15)
            // num is converted to a string and inserted into the localized win message.
            binding.amountText.text = context.getString(R.string.main_win_x_coin_in_lucky_gift, model.num.toString())

            block.invoke()

            startSlideAnimation(binding.root, 375)
        }
    }


}
