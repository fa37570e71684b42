/*
 * Binds a UserRelationInfo row in a relation dialog: it logs the item, loads a round avatar with a
 * placeholder while the activity is alive, then sets the nickname and labels.
 */
package app.mine.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.network.business.entity.mine.UserRelationInfo
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import logging.TagLogger
import mine.binding.LayoutItemUserRelationDialogBinding
import view.adapter.BaseBindingAdapter

class UserRelationAdapter2 : BaseBindingAdapter<UserRelationInfo, LayoutItemUserRelationDialogBinding>() {
    /**
     * The simple class name, "UserRelationAdapter2", tags the trace log.
     */
    private val TAG: String = UserRelationAdapter2::class.java.simpleName
    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): LayoutItemUserRelationDialogBinding {
        return LayoutItemUserRelationDialogBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<LayoutItemUserRelationDialogBinding>, item: UserRelationInfo) {
        // Every bind logs the item's toString output, so scrolling writes one trace line per bound
        // row.
        TagLogger.trace(TAG, item.toString())
        if (context.isActivityAlive()) {
            Glide.with(context).load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(R.drawable.common_icon_placeholder_avatar)
                .into(holder.vb.avatar)
        }
        holder.vb.nickname.text = item.nickName
        // labelList is copied into a mutable list, and a null list passes null to setLabels
        // through the safe call.
        holder.vb.labelLayout.setLabels(item.labelList?.toMutableList())

    }
}
