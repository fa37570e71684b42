/*
 * Binds WallPaper entries into a list with load-more support. Each image is centre-cropped with
 * rounded corners over a colour placeholder, and four overlays are toggled from the item's
 * isChecked, onUse and isLock fields.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.WallpaperItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.WallPaper
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import view.adapter.BaseBindingAdapter
import com.chad.library.adapter.base.module.LoadMoreModule

class WallPaperAdapter2 : BaseBindingAdapter<WallPaper, WallpaperItemBinding>(), LoadMoreModule {


    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): WallpaperItemBinding {
        val margin = ContextUtils.dpToPxScreen(10f)

        return WallpaperItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<WallpaperItemBinding>, item: WallPaper) {
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(item.imgPath)
                .transform(CenterCrop(), RoundedCorners(ContextUtils.dpToPx(10f, context)))
                .placeholder(R.color.text_c1)
                .into(holder.vb.liveIvItemWallpaper)
        }
        // Checked1 shows only for a checked item that is not in use (onUse 0), while Checked2
        // shows for any checked item. For example, isChecked with onUse 1 shows Checked2 and the
        // in-use label but not Checked1.
        holder.vb.liveIvItemWallpaperChecked1.visibility = if (item.isChecked && item.onUse == 0) View.VISIBLE else View.GONE
        holder.vb.liveIvItemWallpaperChecked2.visibility = if (item.isChecked) View.VISIBLE else View.GONE
        // isLock and onUse are integer flags compared with 1; any other value hides the lock icon
        // or the in-use label.
        holder.vb.liveIvItemWallpaperLocked.visibility = if (item.isLock == 1) View.VISIBLE else View.GONE
        holder.vb.liveTvItemWallpaperSeted.visibility = if (item.onUse == 1) View.VISIBLE else View.GONE
    }

}
