/*
 * Shows a game-win notice float: bindFloat fills the amount, the from-user avatar and the
 * background from a GameResultFloatInfo, and keeps the model. The root click handler later reads
 * that stored model to decide where to navigate. Every constructor inflates the view and attaches
 * the click listener, so only bindFloat needs to be called per notice.
 */
package com.valsafen.main.floating

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.GameResultFloatInfo
import com.valsafen.service.ILiveRoomManager
import app.main.binding.GamePrizeBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.user.PlayerHolder
import app.nav.MineRouter

/**
 * @ClassName GamePrizeFloatLayout
 * @Description 游戏中奖消息浮层
 */
class GamePrizeFloatLayout: BaseFloatLayout {
    /**
     * Set only by bindFloat. The click handler dereferences it with !!, so clicks must come after
     * a bind.
     */
    private var gameResultInfo: GameResultFloatInfo? = null
    private lateinit var roomManager: ILiveRoomManager
    private lateinit var viewBinding: GamePrizeBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        roomManager = ARouter.getInstance().build("/liveroom/RoomManager").navigation() as ILiveRoomManager
        viewBinding = GamePrizeBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding.root.setOnClickListener {
            handleFloatClick(it)
        }
    }

    private fun handleFloatClick(it : View) {
        // Clicks are ignored while the player holder reports enabled or paused.
        if(PlayerHolder.getInstance().isEnabled || PlayerHolder.getInstance().isPaused) {
            return
        }

        if(PlayerHolder.getInstance().mode == gameResultInfo!!.roomId) {

        } else if (gameResultInfo!!.uid > 0) {
            // Reached only when the player mode differs from the notice's roomId and uid is
            // positive; a uid of 0 or below does nothing.
            MineRouter.navigateToUserDetails(gameResultInfo!!.uid)
        }
    }

    override fun getViewSize(): Pair<Int, Int> {
        return Pair(375, 115)
    }

    override fun bindFloat(model: BaseFloat?, block: () -> Unit) {
        if (model !is GameResultFloatInfo) {
            return
        }

        gameResultInfo = model
        viewBinding.gameNormalLayout.visibility = View.VISIBLE
        viewBinding.gameValue.text = model.num

        // Glide is skipped when the hosting activity is no longer alive, and the avatar view is
        // left as it was.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(model.fromUserAvatar)
                .placeholder(R.drawable.base_icon_placeholder_avatar)
                .circleCrop()
                .into(viewBinding.gameAvatar)
        }

        // The completion block is handed to loadBackground rather than run here.
        loadBackground(viewBinding.gameBack, model.bgIcon, block)
        // Reads the model stored above. A gameIdentifier exactly equal to "raceChampions" gets one
        // text color; every other value, null included, gets the other.
        val color = if (gameResultInfo?.gameIdentifier == "raceChampions") {
            Color.parseColor("#5f1400" )
        } else {
            Color.parseColor("#FFEC41" )
        }
        viewBinding.gameValue.setTextColor(color)

    }
}
