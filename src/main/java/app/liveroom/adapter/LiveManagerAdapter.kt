/*
 * Turns each LiveManager into a row of the shared audience item layout. The row is set up as a
 * manager entry: the gender view is hidden, the manager marker and the remove-from-blacklist
 * button are shown, and the name is filled in, along with the round avatar and the labels.
 * createBinding inflates the row, and convert passes every item straight to bindManager.
 */
package app.liveroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.liveroom.LiveManager
import app.liveroom.binding.AudienceItemBinding
import view.adapter.BaseBindingAdapter

class LiveManagerAdapter : BaseBindingAdapter<LiveManager, AudienceItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): AudienceItemBinding {
        return AudienceItemBinding.inflate(inflater, parent, false)
    }
    override fun convert(
        holder: VBViewHolder<AudienceItemBinding>,
        item: LiveManager){
        bindManager(holder,item)
    }
    fun bindManager(
        holder: VBViewHolder<AudienceItemBinding>,
        model: LiveManager
    ) {
        // 绑定数据到 ViewHolder，例如设置TextView的文本等
        holder.vb2.sexView.visibility = View.GONE
        holder.vb2.managerView.visibility = View.VISIBLE
        holder.vb2.nameView.text = model.nickName
        // Only the button's text and visibility are set in this adapter.
        holder.vb2.giveView.text = context.getString(com.valsafen.common.R.string.common_blacklist_remove)
        holder.vb2.giveView.visibility = View.VISIBLE

        // Glide.with on a destroyed activity throws, so the avatar and labels are skipped then,
        // and a recycled row keeps what it last showed.
        if(ContextUtils.isActivityAlive(context)){
            Glide.with(context)
                .load(model.avatar)
                .circleCrop()
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .into(holder.vb2.avatarView)
            // toMutableList hands the label view a fresh copy rather than the model's own list.
            holder.vb2.labelView.setLabels(model.labels.toMutableList())

        }
    }
}
