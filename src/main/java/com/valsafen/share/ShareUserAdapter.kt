/*
 * Lists share users in rows built from ShareUserItemBinding. Each row shows an avatar, a nickname,
 * either an ID or labels depending on mode, and a checked or unchecked mark taken from
 * item.selected. The base adapter creates rows through createBinding and binds them through the
 * two convert overloads. The plain overload does a full bind through bindItem. The payload
 * overload goes through bindItemWithPayloads, which refreshes only the check mark when payloads
 * are present. LoadMoreModule adds paging to the list.
 */
package com.valsafen.share

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.share.BaseShareUserInfo
import com.valsafen.network.business.entity.share.OnlineShareUserInfo
import databinding.ShareUserItemBinding
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * When mode is 0, every item must be an OnlineShareUserInfo or the label cast throws; any other
 * value shows the uid instead of labels.
 */
class ShareUserAdapter(val mode: Int) :
        BaseBindingAdapter<BaseShareUserInfo, ShareUserItemBinding>(),
        LoadMoreModule {

        override fun convert(holder: VBViewHolder<ShareUserItemBinding>, item: BaseShareUserInfo) {
            bindItem(holder, item)
        }

        override fun convert(
                holder: VBViewHolder<ShareUserItemBinding>,
                item: BaseShareUserInfo,
                payloads: List<Any>
        ) {
            bindItemWithPayloads(holder, item, payloads)
        }

        override fun createBinding(
                inflater: LayoutInflater,
                parent: ViewGroup
        ): ShareUserItemBinding {
            return ShareUserItemBinding.inflate(inflater, parent, false)
        }

        fun bindItem(holder: VBViewHolder<*>, item: BaseShareUserInfo) {
            // Skips the avatar load when the context's activity is no longer alive, because
            // Glide.with cannot start a request for a destroyed activity.
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context).load(item.avatar).circleCrop()
                        .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                        .into((holder.vb2 as ShareUserItemBinding).avatarImage)
            }
            (holder.vb2 as ShareUserItemBinding).nicknameText.setText(item.nickName)
            // Mode 0 lists online users, which show labels instead of their ID
            if (mode == 0) {
                (holder.vb2 as ShareUserItemBinding).idText.visibility = View.GONE
                (holder.vb2 as ShareUserItemBinding).labelLayout.visibility = View.VISIBLE
                (holder.vb2 as ShareUserItemBinding).labelLayout.setLabels((item as OnlineShareUserInfo).labelList?.toMutableList())
            } else {
                (holder.vb2 as ShareUserItemBinding).idText.setText("ID:" + item.uid)
            }
            // Both branches set an icon, because a recycled row would otherwise keep the previous
            // item's mark.
            if (item.selected) {
                (holder.vb2 as ShareUserItemBinding).checkImage.setImageResource(R.drawable.share_icon_checked)
            } else {
                (holder.vb2 as ShareUserItemBinding).checkImage.setImageResource(R.drawable.share_icon_uncheck)
            }
        }

        fun bindItemWithPayloads(
                holder: VBViewHolder<*>,
                item: BaseShareUserInfo,
                payloads: List<Any>
        ) {
            // An empty payload list means a full rebind. Any payload, whatever its content,
            // updates only the check mark, for example after notifyItemChanged(position, payload)
            // when selection toggles.
            if (payloads.isEmpty()) {
                bindItem(holder, item)
            } else {
                if (item.selected) {
                    (holder.vb2 as ShareUserItemBinding).checkImage.setImageResource(R.drawable.share_icon_checked)
                } else {
                    (holder.vb2 as ShareUserItemBinding).checkImage.setImageResource(R.drawable.share_icon_uncheck)
                }
            }
        }
}
