/*
 * Binds rows of a friend picker, showing avatar, name with gender, live badge, nation flag, labels
 * and a check or uncheck icon taken from bean.selected. convert forwards each item to bindFriend,
 * which sets these views on each bind, with loadNationFlag handling the flag image.
 */
package com.ixsafen.dynamic.adapter

import view.adapter.BaseBindingAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.dynamic.databinding.FriendSelectItemBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixsafen.dynamic.R
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.widget.LivingStateLayout
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import logging.TagLogger
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
class DynamicFriendSelectAdapter : BaseBindingAdapter<DynamicFriendSelectBean, FriendSelectItemBinding>() {
    val tag = DynamicFriendSelectAdapter::class.java.simpleName

    fun bindFriend(holder: VBViewHolder<FriendSelectItemBinding>, bean: DynamicFriendSelectBean) {
        // Each bind traces the full bean through TagLogger under the class's simple name.
        TagLogger.trace(tag, bean.toString())
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(bean.avatar)
                .transform(CenterCrop(), CircleCrop())
                .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                .into(holder.vb2.avatar)
        }


        holder.vb2.nameGenderText.setNameAndGender(
            bean.nickName,
            bean.gender.toString(),
            16f
        )

        val mineLiveState = holder.getView<LivingStateLayout>(R.id.mine_living_state)
        // The live badge shows only when onLive is exactly 1; any other value hides it.
        if (bean.onLive == 1) {
            mineLiveState.visibility = View.VISIBLE
        } else {
            mineLiveState.visibility = View.GONE
        }

        loadNationFlag(bean.nationPic, holder.vb2.country)

        // A null labelList is passed on as null; otherwise a mutable copy is handed to the label
        // layout.
        holder.vb2.labelLayout.setLabels(bean.labelList?.toMutableList())
        // The icon mirrors bean.selected, so the bean must be updated and the row rebound for a
        // change to show.
        if (bean.selected) {
            holder.vb2.selectImage.setImageResource(
                R.drawable.icon_dynamic_friend_check
            )
        } else {
            holder.vb2.selectImage.setImageResource(
                R.drawable.icon_dynamic_friend_uncheck
            )
        }
    }

    override
    fun createBinding(inflater: LayoutInflater, parent: ViewGroup): FriendSelectItemBinding {
        // Inflated against parent with attachToRoot false, so the root gets layout params from
        // parent but is not attached here.
        return FriendSelectItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<FriendSelectItemBinding>, item: DynamicFriendSelectBean) {
        bindFriend(holder, item)
    }

    /**
     * A null or empty nationPic clears any Glide load on the view and hides it, so a reused row
     * does not keep an earlier flag. A non-empty path is loaded only while the Activity is alive;
     * otherwise the view's visibility is left as it was.
     */
    private fun loadNationFlag(nationPic: String?, imageView: ImageView) {
        if (nationPic.isNullOrEmpty()) {
            Glide.with(context).clear(imageView)
            imageView.visibility = View.GONE
        } else {
            if (ContextUtils.isActivityAlive(context)) {
                imageView.visibility = View.VISIBLE
                Glide.with(context).load(nationPic)
                    .centerCrop()
                    .into(imageView)
            }
        }
    }
}
