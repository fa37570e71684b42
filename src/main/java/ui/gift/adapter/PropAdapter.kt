/*
 * Binds Prop entries into BirthdayGiftItemBinding cells. bindProp sends the image through
 * loadImage and writes the day count.
 */
package ui.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.widget.binding.BirthdayGiftItemBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.Prop
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Shows each Prop as an icon plus its day count.
 */
class PropAdapter : BaseBindingAdapter<Prop, BirthdayGiftItemBinding>() {

    fun bindProp(holder: VBViewHolder<BirthdayGiftItemBinding>, prop: Prop) {
        val iconImage: ImageView = holder.vb.iconImage
        this.loadImage(iconImage, prop.img)
        // A days value of 7 reads as 7 days, with the unit as fixed text.
        holder.vb.dayText.text ="${prop.days} " + "days"
    }

    /**
     * Loads url into view with the common default icon as placeholder. It keeps the memory cache
     * on and caches both source and transformed data on disk. Nothing is loaded once the activity
     * is no longer alive.
     */
    fun loadImage(view: ImageView, url: String?) {
        if (ContextUtils.isActivityAlive(this.context)) {
            Glide.with(view).load(url).skipMemoryCache(false)
                .transform()
                .placeholder(R.drawable.common_icon_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(view)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BirthdayGiftItemBinding =
        BirthdayGiftItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<BirthdayGiftItemBinding>, item: Prop) {
        bindProp(holder, item)
    }
}
