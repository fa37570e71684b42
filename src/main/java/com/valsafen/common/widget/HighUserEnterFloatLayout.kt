/*
 * Shows a floating entry banner for someone entering a room. bindEnterInfo picks a display name
 * and avatar, loads the avatar with Glide, then passes the entry cover image URL to loadBackFrame.
 * loadBackFrame loads the frame drawable into a custom target, mirrors it horizontally when the
 * default locale is right-to-left, and then notifies the optional LoadFinishListener. Both Glide
 * loads are skipped when ContextUtils reports the view's context as not alive, and the listener is
 * then never called. Register the listener before binding, because it is read only when the frame
 * finishes loading.
 */
package com.valsafen.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.text.TextUtilsCompat
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.model.EnterRoomInfo
import com.valsafen.common.utils.ContextUtils
import java.util.Locale
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import databinding.HighUserEnterFloatLayoutBinding

internal class HighUserEnterFloatLayout : FrameLayout {
    private lateinit var viewBinding: HighUserEnterFloatLayoutBinding

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflateBinding(context)
    }

    private fun inflateBinding(context: Context) {
        viewBinding = HighUserEnterFloatLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * A null URL is passed to Glide unchanged. The listener fires only from onResourceReady, so it
     * is not notified when no drawable arrives.
     */
    fun loadBackFrame(backFrameUrl: String?) {
        val activity = context
        // Only the view's own context is checked. Glide.with can throw for a destroyed activity,
        // so the whole load is skipped in that case.
        if (ContextUtils.isActivityAlive(activity)) {
            Glide.with(context).load(backFrameUrl)
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Direction comes from the default locale, not from this view's layout
                        // direction. scaleX is only ever set to -1 and is never reset, so once a
                        // frame is mirrored, later loads in this view stay mirrored.
                        val isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == LAYOUT_DIRECTION_RTL
                        if (isRTL) {
                            // Apply mirror effect for RTL
                            viewBinding.imgFrame.scaleX = -1f
                        }
                        viewBinding.imgFrame.setImageDrawable(resource)
                        loadFinishListener?.onLoadFinish()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindEnterInfo(info: EnterRoomInfo) {
        val mysteryManSimpleInfo = info.mysteryManSimpleInfo
        // Example: a 10-character nickname becomes its first 8 characters plus "...", 11 in all.
        // An entrant with mystery info shows its mysteryId, and the nickname is not used.
        val name =
            if (mysteryManSimpleInfo != null) mysteryManSimpleInfo.mysteryId
            else if (info.nickName.length > 8) info.nickName.substring(0, 8) + "..."
            else info.nickName
        val avatar =
            if (mysteryManSimpleInfo != null) mysteryManSimpleInfo.avatarUrl ?: ""
            else info.avatar
        viewBinding.tvName.text = name
        val activity = context
        if (ContextUtils.isActivityAlive(activity)) {
            Glide.with(context)
                .load(avatar)
                .circleCrop()
                .error(R.drawable.common_icon_placeholder_avatar)
                .into(viewBinding.imgAvatar)
        }
        // Runs even when the activity check above failed, because loadBackFrame repeats that check
        // itself.
        loadBackFrame(info.propEntryCoverImage)
    }

    interface LoadFinishListener {
        fun onLoadFinish()
    }

    /**
     * Null until setLoadFinishListener is called. The ?. call in onResourceReady makes a missing
     * listener a no-op.
     */
    private var loadFinishListener: LoadFinishListener? = null

    fun setLoadFinishListener(listener: LoadFinishListener) {
        this.loadFinishListener = listener
    }
}
