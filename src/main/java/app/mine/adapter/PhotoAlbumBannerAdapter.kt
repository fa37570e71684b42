/*
 * Feeds album photos to a banner, loading each picture URL with Glide into the holder's image view
 * with rounded corners and a color placeholder.
 */
package app.mine.adapter

import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.network.business.entity.mine.UserPhotoAlbum
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
class PhotoAlbumBannerAdapter(list: List<UserPhotoAlbum>) : BannerImageAdapter<UserPhotoAlbum>(list) {
    override fun onBindView(holder: BannerImageHolder, data: UserPhotoAlbum, position: Int, size: Int) {
        // RoundedCorners takes its radius in pixels, so this radius of 10 is not scaled for screen
        // density.
        Glide.with(holder.imageView)
            .load(data.picUrl)
            .apply(
                RequestOptions.bitmapTransform(
                    RoundedCorners(
                        10
                    )
                )
            )
            .placeholder(R.color.text_c1)
            .into(holder.imageView)
    }

    /**
     * Exposes the base adapter's data list, which is filled from the constructor argument.
     */
    fun getPhotos() = mDatas
}
