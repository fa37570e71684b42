/*
 * Shows one user card in a call list: avatar, country flag, name, gender and age, a colour-coded
 * presence badge and, for low ranks, an SVGA animation loaded from a URL. Every constructor
 * inflates the binding through initView and wires two clicks that act on the last bound user.
 * Tapping the card opens that user's details. Tapping the start icon either opens a cancelable
 * login or posts ShowCallFeeDialogEvent, depending on UserSession.isLoggedIn. restartAnimation
 * replays whatever the rank view already holds.
 */
package com.ixsafen.call.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import ui.binding.CallUserItemBinding
import com.bumptech.glide.Glide
import com.ixsafen.call.event.ShowCallFeeDialogEvent
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.call.CallTabUserInfo
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import org.greenrobot.eventbus.EventBus
import java.net.URL
import app.nav.LoginRouter
import app.nav.MineRouter
import app.user.UserSession

class CallTopUserView : FrameLayout {
    private lateinit var viewBinding: CallUserItemBinding
    /**
     * Set only by bind; while it is null, both click handlers do nothing.
     */
    private var callUser: CallTabUserInfo? = null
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

    /**
     * The layout is attached to this view, so viewBinding is set before bind or restartAnimation
     * can run.
     */
    private fun initView(context: Context) {
        viewBinding = CallUserItemBinding.inflate(LayoutInflater.from(context), this, true)

        viewBinding.root.setOnClickListener {
            callUser?.uid ?.let { uid ->
                MineRouter.navigateToUserDetails(uid)
            }
        }
        viewBinding.startIcon.setOnClickListener {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
            } else {
                callUser?.uid ?.let { uid ->
                    EventBus.getDefault().post(ShowCallFeeDialogEvent(uid))
                }
            }
        }
    }

    fun bind(item: CallTabUserInfo?, rank: Int) {
        // A null item leaves the previous content and callUser as they were.
        if (item == null) {
            return
        }

        this.callUser = item
        viewBinding.name.text = item.nickName

        val context = getContext()
        // When the hosting activity is not alive, no Glide loads run, so the avatar and flag keep
        // their previous images.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.avatar)
                .placeholder(com.valsafen.base.R.color.text_c1)
                .centerCrop()
                .into(viewBinding.avatar)

            Glide.with(context).load(item.nationFlag).into(viewBinding.countryIcon)
        }

        viewBinding.genderView.setGenderAndAge(item.gender, item.age)
        // These defaults cover any curStatus outside 1 to 4. For example, 0 or 5 shows the online
        // background and text.
        var bgRes = R.drawable.call_bg_state_online
        var statusText = context.getString(R.string.common_user_state_online)
        when (item.curStatus) {
            // 在线
            1 -> {
                bgRes = R.drawable.call_bg_state_online
                statusText = context.getString(R.string.common_user_state_online)
            }
            // 繁忙
            2 -> {
                bgRes = R.drawable.call_bg_state_busy
                statusText = context.getString(R.string.common_user_state_busy)
            }

            3 -> {
                bgRes = R.drawable.call_bg_state_active
                statusText = context.getString(R.string.common_user_state_active)
            }
            // 离线
            4 -> {
                bgRes = R.drawable.call_bg_state_offline
                statusText = context.getString(R.string.common_user_state_offline)
            }
        }

        viewBinding.stateView.setBackgroundResource(bgRes)
        viewBinding.stateText.text = statusText

        // Only ranks 0, 1 and 2 with a valid effect URL get the SVGA effect. Others hide it.
        val effectUrl = runCatching { URL(item.dynamicEffect) }.getOrNull()
        // runCatching turns a null or malformed dynamicEffect into a null URL. For example, rank 2
        // with a well-formed URL decodes and shows the effect, while rank 3, or any rank with an
        // unparsable value, hides the view. A negative rank also passes the check.
        if (rank < 3 && effectUrl != null) {
            SVGAParser.shareParser().decodeFromURL(effectUrl, object: SVGAParser.ParseCompletion{
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    // The view gets RelativeLayout params sized to the decoded video's width and
                    // height before the drawable is set and playback starts.
                    viewBinding.rankAnimation.setLayoutParams(RelativeLayout.LayoutParams(videoItem.videoSize.width.toInt(), videoItem.videoSize.height.toInt()))
                    viewBinding.rankAnimation.setImageDrawable(SVGADrawable(videoItem))
                    viewBinding.rankAnimation.startAnimation()
                }

                // A failed decode is ignored; the view is still made visible below and keeps
                // whatever drawable it had.
                override fun onError(){
                }
            })

            viewBinding.rankAnimation.setVisibility(View.VISIBLE)
        } else {
            viewBinding.rankAnimation.setVisibility(View.GONE)
        }
    }

    /**
     * Only restarts the current drawable; it does not reload the effect URL.
     */
    fun restartAnimation() {
        if (viewBinding.rankAnimation != null) {
            viewBinding.rankAnimation.startAnimation()
        }
    }
}
