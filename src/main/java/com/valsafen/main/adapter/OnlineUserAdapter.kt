/*
 * Renders online users in a list with a diamond icon switched by a flag, the nickname, a circular
 * avatar, a country flag that disappears when absent, and a row of labels. Image loads are skipped
 * when the adapter's context is no longer a live activity, but text and visibility are set every
 * time.
 */
package com.valsafen.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.main.R
import com.valsafen.network.business.entity.main.OnlineUserInfo
import app.main.binding.OnlineUserItemBinding
import view.adapter.BaseBindingAdapter

class OnlineUserAdapter: BaseBindingAdapter<OnlineUserInfo, OnlineUserItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): OnlineUserItemBinding {
        return OnlineUserItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<OnlineUserItemBinding>, item: OnlineUserInfo) {
        bindUser(holder, item)
    }

    private fun bindUser(holder: VBViewHolder<OnlineUserItemBinding>, item: OnlineUserInfo) {
        holder.vb.ivDiamond.visibility = if (item.iconShow) View.VISIBLE else View.GONE
        // A null nickname becomes empty text, so a recycled row does not keep the last user's
        // name.
        holder.vb.tvNickName.text = item.nickName?:""
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(item.avatar).circleCrop()
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .into(holder.getView<ImageView>(R.id.main_iv_avatar))
        }
        loadImageOrHide(item.nationPic, holder.getView(R.id.mine_iv_country))
        // A null label list becomes an empty mutable list, so setLabels always receives a list of
        // its own.
        holder.vb.layoutUserLabel.setLabels((item.labelList ?: listOf()).toMutableList(), 22, true)

    }

    /** 加载图片，空则隐藏，有则显示 */
    private fun loadImageOrHide(path: String?, view: ImageView) {
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context).load(path).into(view)
        }
        view.visibility = if (path?.isNotEmpty() == true) View.VISIBLE else View.GONE
    }
}
