/*
 * Frame layout that inflates its avatar layout into itself on construction, shows a circle-cropped
 * avatar loaded with Glide, and toggles a live background and a voice animation together from one
 * flag.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils

import databinding.AvatarViewBinding

class AvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Init blocks and property initializers run in order, and the lateinit binding has no
        // initializer, so its later declaration does not reset it.
        initView(context)
    }

    private lateinit var viewBinding: AvatarViewBinding

    private fun initView(context: Context) {
        viewBinding = AvatarViewBinding.inflate(LayoutInflater.from(context), this, true)
        // With clipping off, children can draw past this layout's bounds.
        clipChildren = false
        clipToPadding = false
    }

    // 更新头像和动画
    fun updateAvatar(avatar: String?, isLiving: Boolean) {
        // A null or blank URL, or a dead activity, skips the load and leaves whatever image the
        // view already shows.
        if (ContextUtils.isActivityAlive(context) && !avatar.isNullOrBlank()) {
            Glide.with(context)
                .load(avatar)
                .placeholder(R.drawable.common_icon_placeholder_avatar)
                .circleCrop()
                .into(viewBinding.ivAvatar)
        }

        // 处理动画播放
        if (isLiving) {
            viewBinding.viewLiveAvatarBg.visibility = View.VISIBLE
            viewBinding.voiceAnim.visibility = View.VISIBLE
        } else {
            viewBinding.viewLiveAvatarBg.visibility = View.GONE
            viewBinding.voiceAnim.visibility = View.GONE
        }
    }
}
