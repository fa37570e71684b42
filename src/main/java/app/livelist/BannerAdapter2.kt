/*
 * Banner adapter that binds each MainBanner by loading its imgUrl through Glide into the holder's
 * image view, center-cropped, with a solid color placeholder while loading. The Glide request is
 * scoped to the image view itself.
 */
package app.livelist

import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.network.business.entity.main.MainBanner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class BannerAdapter2(data: MutableList<MainBanner>) :
    BannerImageAdapter<MainBanner>(data) {
    override fun onBindView(
        holder: BannerImageHolder,
        data: MainBanner,
        position: Int,
        size: Int,
    ) {
        Glide.with(holder.imageView)
            .load(data.imgUrl)
            .centerCrop()
            .placeholder(R.color.text_c1)
            .into(holder.imageView)
    }
}
