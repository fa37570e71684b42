/*
 * Binds one row for a curious user: a circular avatar, and the user's nickName followed by a space
 * and the live_want_know_who_you_are string.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.liveroom.binding.MysteriousActionButtonBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.model.MysteryManCuriousInfo
import com.valsafen.common.utils.ContextUtils
import com.lib.live.R
import view.adapter.BaseBindingAdapter

class MysteryCuriousItemProvider : BaseBindingAdapter<MysteryManCuriousInfo, MysteriousActionButtonBinding>() {
    override fun convert(viewHolder: VBViewHolder<MysteriousActionButtonBinding>, item: MysteryManCuriousInfo) {
        // The avatar load is skipped when ContextUtils.isActivityAlive reports false, and the
        // Glide request is tied to the image view itself. CenterCrop runs first to fill the view,
        // then CircleCrop cuts the result into a circle.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(viewHolder.getVB<MysteriousActionButtonBinding>().liveIvPersonalcardItemIcon)
                .load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .into(viewHolder.getVB<MysteriousActionButtonBinding>().liveIvPersonalcardItemIcon)
        }
        viewHolder.getVB<MysteriousActionButtonBinding>().liveTvPersonalcardItemName.text =
            item.nickName + " " + context.getString(R.string.live_want_know_who_you_are)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MysteriousActionButtonBinding {
        return MysteriousActionButtonBinding.inflate(inflater, parent, false)
    }
}
