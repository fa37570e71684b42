/*
 * Binds a grid of picture slots for a post. Items with type 0 show a fixed add icon with the
 * delete badge hidden, and other items load their path through Glide with the delete badge shown.
 * Every cell forwards taps on its content view to the optional OnPictureClickListener, and the
 * DraggableModule mix-in adds the adapter library's drag-to-reorder support.
 */
package dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixsafen.dynamic.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.model.PictureModel
import app.dynamic.databinding.PostAddImgItemBinding
import util.dpToPx
import com.chad.library.adapter.base.module.DraggableModule

/**
 * + -图片
 */
class PictureAdapter : BaseBindingAdapter<PictureModel, PostAddImgItemBinding>(),
    DraggableModule {

    /**
     * Optional; while it is null, taps are ignored. It can be assigned directly or through
     * setOnPictureClickListener.
     */
    var listener: OnPictureClickListener? = null

    override fun convert(holder: VBViewHolder<PostAddImgItemBinding>, item: PictureModel) {
        val imgContent: ImageView? = holder.getView(R.id.img_content)
        val imgDel: ImageView? = holder.getView(R.id.img_del)
        // Both branches set the delete badge visibility because recycled holders keep their last
        // state, so an add slot reused for a picture would otherwise keep the badge hidden.
        if (item.type == 0) {
            //+
            imgDel?.visibility = View.GONE
            imgContent?.setImageResource(R.drawable.icon_dynamic_post_img_add)
        } else {
            // 图片
            imgDel?.visibility = View.VISIBLE
            // CenterCrop runs before RoundedCorners so the 10 dp corners are cut on the cropped
            // bounds. The placeholder shows until the load finishes.
            Glide.with(context).load(item.path).placeholder(com.valsafen.common.R.drawable.common_icon_default)
                .transform(
                    CenterCrop(),
                    RoundedCorners(dpToPx(10F).toInt())
                ).into(imgContent!!)
        }

        // layoutPosition is read when the tap happens, so the index reflects moves made after
        // binding, such as drags.
        holder.vb.content.setOnClickListener {
            listener?.onClick(item, holder.layoutPosition)
        }

    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PostAddImgItemBinding {
        val binding = PostAddImgItemBinding.inflate(inflater, parent, false)
        return binding
    }

    /**
     * 图片点击监听
     */
    fun setOnPictureClickListener(listener: OnPictureClickListener) {
        this.listener = listener
    }

    interface OnPictureClickListener {
        /**
         * 点击图片
         *
         * @param model 图片模型
         * @param position 当前position
         */
        fun onClick(model: PictureModel, position: Int)
    }
}
