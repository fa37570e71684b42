/*
 * Binds the wallpaper list shown inside the background dialog using the same rules as the full
 * background list, applied to that dialog's item layout. Each item shows a rounded, center-cropped
 * image plus overlays driven by isChecked, onUse, isLock and category. LoadMoreModule allows
 * further pages to be appended.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.RoomDialogBgItemBinding
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.WallPaper
import com.chad.library.adapter.base.module.LoadMoreModule
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import view.adapter.BaseBindingAdapter

/**
 * 背景设置弹框列表适配器
 */
class WallPaperPreviewAdapter : BaseBindingAdapter<WallPaper, RoomDialogBgItemBinding>() , LoadMoreModule {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RoomDialogBgItemBinding {
        ContextUtils.dpToPxScreen(10f)
        return RoomDialogBgItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<RoomDialogBgItemBinding>, item: WallPaper) = with(holder.vb) {
        // The image load is skipped once the activity is gone, and the view then keeps its
        // previous image rather than the placeholder.
        if (ContextUtils.isActivityAlive(context)) {
            // 图片圆角处理
            Glide.with(context)
                .load(item.imgPath)
                .transform(
                    CenterCrop(),
                    RoundedCorners(ContextUtils.dpToPx(10f, context))
                )
                .placeholder(R.color.text_c1)
                .into(liveIvItemWallpaper)
        }
        // A checked item with onUse 0 shows both check overlays. Once onUse is 1, only the second
        // overlay remains and the "set" label appears below.
        liveIvItemWallpaperChecked1.visibility =
            if (item.isChecked && item.onUse == 0) View.VISIBLE else View.GONE
        liveIvItemWallpaperChecked2.visibility = if (item.isChecked) View.VISIBLE else View.GONE
        liveIvItemWallpaperLocked.visibility = if (item.isLock == 1) View.VISIBLE else View.GONE
        liveTvItemWallpaperSeted.visibility = if (item.onUse == 1) View.VISIBLE else View.GONE
        // The delete icon depends only on category being 1, so locked or in-use wallpapers of that
        // category still show it.
        liveIvItemDel.visibility = if (item.category == 1) View.VISIBLE else View.GONE
    }
}
