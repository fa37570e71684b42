/*
 * Lists friends that can be picked, and each row shows the avatar, name and gender, live state,
 * flag, labels and a check icon. A full bind goes through convert to bindItem, which sets
 * everything. The convert overload that takes payloads goes to bindPayload, which only swaps the
 * check icon, and only when the first payload is the string "selected". Selection lives in each
 * item's selected field. Flipping that field and refreshing the row with that payload therefore
 * updates just the icon, without reloading the avatar or labels.
 */
package app.message.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.widget.LivingStateLayout
import com.valsafen.message.R
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import app.message.binding.FriendSelectItemBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import view.adapter.BaseBindingAdapter

class FriendSelectAdapter : BaseBindingAdapter<DynamicFriendSelectBean, FriendSelectItemBinding>() {

    /**
     * A null or empty URL clears Glide and hides the flag, so recycled rows lose the old one. A
     * real URL is loaded only while the activity is alive.
     */
    private fun loadFlag(url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) {
            Glide.with(context).clear(imageView)
            imageView.visibility = View.GONE
            return
        }
        if (ContextUtils.isActivityAlive(context)) {
            imageView.visibility = View.VISIBLE
            Glide.with(context).load(url).centerCrop().into(imageView)
        }
    }


    override fun convert(holder: VBViewHolder<FriendSelectItemBinding>, item: DynamicFriendSelectBean) {
        bindItem(holder, item)
    }

    override fun convert(
        holder: VBViewHolder<FriendSelectItemBinding>,
        item: DynamicFriendSelectBean,
        payloads: List<Any>
    ) {
        bindPayload(holder, item, payloads)
    }

    fun bindPayload(
        holder: VBViewHolder<FriendSelectItemBinding>,
        item: DynamicFriendSelectBean,
        payloads: List<Any>
    ) {
        // The base implementation runs first. After that, an empty payload list returns here and
        // leaves the row as it is.
        super.convert(holder, item, payloads)
        if (payloads.isEmpty()) {
            return
        }
        // Only payloads[0] is compared, through its toString form; any other first payload leaves
        // the row unchanged.
        if (payloads[0].toString() == "selected") {
            if (item.selected) {
                holder.getVB<FriendSelectItemBinding>().imgSelect
                    .setImageResource(R.drawable.message_icon_friend_check)
            } else {
                holder.getVB<FriendSelectItemBinding>().imgSelect
                    .setImageResource(R.drawable.message_icon_friend_uncheck)
            }
        }
    }

    fun bindItem(holder: VBViewHolder<FriendSelectItemBinding>, bean: DynamicFriendSelectBean) {
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(bean.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .into(holder.getVB<FriendSelectItemBinding>().mineIvAvatar)
        }

        holder.getVB<FriendSelectItemBinding>().mineTvUserNameGender
            .setNameAndGender(
                bean.nickName,
                bean.gender.toString(),
                16f
            )
        // The live-state layout is fetched by view id rather than through the binding. It is
        // visible only when onLive is 1.
        val liveState = holder.getView<LivingStateLayout>(R.id.mine_living_state)
        liveState.visibility = if (bean.onLive == 1) View.VISIBLE else View.GONE

        loadFlag(bean.nationPic, holder.getVB<FriendSelectItemBinding>().mineIvCountry)

        // labelList is copied into a mutable list before setLabels; a null list stays null.
        holder.getVB<FriendSelectItemBinding>().mineRvLabel.setLabels(bean.labelList?.toMutableList())
        // The check icon is also set in the full bind, so a recycled row always matches its item's
        // selected flag.
        if (bean.selected) {
            holder.getVB<FriendSelectItemBinding>().imgSelect
                .setImageResource(R.drawable.message_icon_friend_check)
        } else {
            holder.getVB<FriendSelectItemBinding>().imgSelect
                .setImageResource(R.drawable.message_icon_friend_uncheck)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FriendSelectItemBinding {
        return FriendSelectItemBinding.inflate(inflater, parent, false)
    }
}
