/*
 * Floating banner for a boom event. bindFloat stores the BoomFloatInfo, loads the avatar and
 * background, picks the bomb icon and sets the fuel text. It then runs the caller's block and
 * starts the base slide on the inflated root. A click on the root enters the stored room unless
 * the player is already there.
 */
package com.valsafen.main.floating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.BaseFloat
import com.valsafen.im.service.model.BoomFloatInfo
import com.valsafen.utils.ChatRoomUtils
import app.main.binding.BoomFloatBinding
import app.user.PlayerHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
class BoomFloatLayout : BaseFloatLayout {
    constructor(context: Context) : super(context) {
        initViewBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViewBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViewBinding(context)
    }

    //统一使用viewBinding绑定layout
    lateinit var viewBinding: BoomFloatBinding
    //当前浮窗信息
    var floatInfo: BoomFloatInfo?=null
    //点击进入直播间
    fun onRootClick(view: BoomFloatLayout, v: View) {
        floatInfo?.let {
            val mode = PlayerHolder.getInstance().mode
            // Returns without entering when PlayerHolder's mode already equals this room id.
            if (mode == it.roomId) return
            val param = EnterRoomParams(
                it.streamId,
                0,
                it.roomId,
                null,
                false,
                type = it.roomType
            )
            ChatRoomUtils.enterRoom(param)
        }
    }


    /**
     * 375 matches the dp width passed to startSlideAnimation in bindFloat.
     */
    override fun getViewSize(): Pair<Int, Int> = Pair(375,108)

    override fun bindFloat(model: BaseFloat?,block:()->Unit) {
        if (model==null) return
        // A null model returns early without binding or sliding, and a model of any other
        // BaseFloat type fails this cast.
        val floatInfo=model as BoomFloatInfo
        this.floatInfo=floatInfo
        //设置用户头像
        Glide.with(this)
            .load(floatInfo.avatar)
            .transform(CenterCrop(),RoundedCorners(ContextUtils.dpToPxScreen(3f).toInt()))
            .into(viewBinding.boomFloatAvatar)

        // Any bombType other than 'one' or 'two', including null, uses the third icon.
        val res = when {
            floatInfo.bombType == "one" -> R.drawable.common_liveroom_boom1
            floatInfo.bombType == "two" -> R.drawable.common_liveroom_boom2
            else -> R.drawable.common_liveroom_boom3
        }

        viewBinding.boom.setImageResource(res)
        Glide.with(this)
            .load(floatInfo.bgIcon)
            .into(viewBinding.boomFloatBg)

        viewBinding.boomFloatValue.text=floatInfo.fuelProgress
        block()
        // Unlike loadBackground, the slide starts right away without waiting for the image loads.
        startSlideAnimation(viewBinding.root,375)
    }
    private fun initViewBinding(context: Context){
        // attachToRoot is true, so the root becomes a child of this FrameLayout with
        // FrameLayout.LayoutParams, which startSlideAnimation casts to.
        viewBinding= BoomFloatBinding.inflate(
            LayoutInflater.from(context),this,true)
        viewBinding.root.setOnClickListener {
            onRootClick(this,it)
        }
    }
}
