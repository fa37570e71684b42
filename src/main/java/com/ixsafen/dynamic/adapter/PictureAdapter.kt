/*
 * Binds the picture grid of the post editor, where each PictureModel of type 0 shows a fixed add
 * icon and any other type shows its loaded image with a delete icon. Taps on a row's content view
 * go to the listener registered through setOnPictureClickListener, together with the row's current
 * position. DraggableModule lets the list be reordered by dragging.
 */
package com.ixsafen.dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.dynamic.databinding.PostAddImgItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.ixsafen.dynamic.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.model.PictureModel
import com.valsafen.common.utils.ContextUtils
import com.chad.library.adapter.base.module.DraggableModule
import view.adapter.BaseBindingAdapter

class PictureAdapter : BaseBindingAdapter<PictureModel, PostAddImgItemBinding>(), DraggableModule {


    /**
     * Null until setOnPictureClickListener is called; taps before that are ignored.
     */
    private var listener: OnPictureClickListener? = null

    interface OnPictureClickListener {
        fun onPictureClick(item: PictureModel, position: Int)
    }

    fun bindPicture(
        holder: VBViewHolder<PostAddImgItemBinding>,
        item: PictureModel,
    ){
        val imgContent = holder.getView<ImageView>(R.id.img_content)
        val imgDel = holder.getView<ImageView>(R.id.img_del)
        // Type 0 shows the add icon with delete hidden; any other type loads path with center-crop
        // and 10dp rounded corners and shows the delete icon.
        if (item?.type == 0) {
            imgDel.visibility = View.GONE
            imgContent.setImageResource(R.drawable.icon_dynamic_post_img_add)
        } else {
            imgDel.visibility = View.VISIBLE
            Glide.with(context)
                .load(item?.path)
                .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                .transform(CenterCrop(), RoundedCorners(ContextUtils.dpToPxScreen(10f).toInt()))
                .into(imgContent)
        }


        val vb = holder.vb
        // layoutPosition is read when the tap happens, not at bind time, so a row moved by
        // dragging reports where it sits now. Each bind replaces the view's click listener.
        vb.content.setOnClickListener(View.OnClickListener {
            listener?.onPictureClick(item, holder.layoutPosition)

        })
    }

    public override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PostAddImgItemBinding {
        return PostAddImgItemBinding.inflate(inflater,parent,false)
    }

    fun setOnPictureClickListener(listener: OnPictureClickListener) {
        this.listener = listener
    }

    override fun convert(holder: VBViewHolder<PostAddImgItemBinding>, item: PictureModel) {
        bindPicture(holder, item)
    }
}
