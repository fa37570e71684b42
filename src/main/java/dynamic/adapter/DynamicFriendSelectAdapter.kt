/*
 * Binds each DynamicFriendSelectBean to a friend-picker row with a circular avatar, nickname with
 * gender, a living indicator, a nation flag, labels and a checked or unchecked mark.
 * BaseBindingAdapter inflates FriendSelectItemBinding through createViewBinding and calls bindItem
 * for each row, and bindItem calls loadNationFlag. The mark only reflects item.selected, so
 * callers change the bean and rebind to update it.
 */
package dynamic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import view.adapter.BaseBindingAdapter
import app.dynamic.databinding.FriendSelectItemBinding
import app.log.AppLogger
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.ixsafen.dynamic.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.widget.LivingStateLayout
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean

class DynamicFriendSelectAdapter : BaseBindingAdapter<DynamicFriendSelectBean, FriendSelectItemBinding>() {
    private val TAG = DynamicFriendSelectAdapter::class.java.simpleName
    override fun bindItem(
        holder: VBViewHolder<FriendSelectItemBinding>,
        item: DynamicFriendSelectBean,
    ) {
        // Every bind logs the whole item through its toString, tagged with the class's simple
        // name.
        AppLogger.log(TAG,item.toString())
        // Glide starts only while the context is alive; otherwise the avatar view keeps whatever
        // it last showed.
        if (isContextAlive(context)){
            Glide.with(context)
                .load(item.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(R.drawable.mine_icon_avatar_placeholder)
                .into(holder.vb.avatar)
        }
        holder.vb.nameGenderText.setData(
            item.nickName,
            item.gender.toString(),
            16f
        )
        // Only onLive == 1 shows the living indicator; any other value, including 0, hides it.
        holder.getView<LivingStateLayout>(R.id.mine_living_state).visibility = if (item.onLive == 1){
            View.VISIBLE
        }else{
            View.GONE
        }
        loadNationFlag(item.nationPic, holder.vb.mineIvCountry)
        holder.vb.mineRvLabel.setLabels(item.labelList)
        // Each bind sets one of the two icons, so a recycled row never keeps the previous item's
        // mark.
        if (item.selected){
            holder.vb.selectImage.setImageResource(R.drawable.icon_dynamic_friend_check)
        }else{
            holder.vb.selectImage.setImageResource(R.drawable.icon_dynamic_friend_uncheck)
        }
    }

    /**
     * A null or empty URL first clears any pending Glide load, so a recycled row cannot later show
     * another item's flag, and then hides the view. A non-empty URL loads only while the context
     * is alive; when it is not, visibility is left unchanged.
     */
    fun loadNationFlag(nation: String?, view: ImageView) {
        if (nation.isNullOrEmpty()) {
            Glide.with(context).clear(view)
            view.visibility = View.GONE
        } else {
            if (isContextAlive(context)) {
                view.visibility = View.VISIBLE
                Glide.with(context)
                    .load(nation)
                    .centerCrop()
                    .into(view)
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): FriendSelectItemBinding {
       return FriendSelectItemBinding.inflate(inflater, parent, false)
    }
}
