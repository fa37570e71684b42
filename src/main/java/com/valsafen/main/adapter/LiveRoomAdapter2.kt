/*
 * Fills search-result user rows with LiveRoom data. The base adapter inflates each row through
 * createBinding and calls convert, which passes the row to bindLiveRoom to set the nickname,
 * avatar, live badge and one of two ID views.
 */
package com.valsafen.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.main.LiveRoom
import app.main.binding.SearchResultUserBinding
import view.adapter.BaseBindingAdapter

class LiveRoomAdapter2: BaseBindingAdapter<LiveRoom, SearchResultUserBinding>() {

    fun bindLiveRoom(holder: VBViewHolder<SearchResultUserBinding>, item: LiveRoom) {
        //昵称
        holder.vb2.nickname.text=item.nickName
        //头像
        holder.vb2.avatarView.updateAvatar(item.avatar,false)
        //直播状态
        holder.vb2.livingState.visibility=if (item.boolLive) View.VISIBLE else View.GONE

        // Exactly one ID view is visible per row. Both branches set both views because a recycled
        // row may still show the other view's state.
        if (item.userShineVo==null){
            holder.vb2.userId.text="ID:${item.uid}"
            holder.vb2.userId.visibility= View.VISIBLE
            holder.vb2.prettyUserId.visibility=View.GONE
        }else{
            holder.vb2.userId.visibility=View.GONE
            holder.vb2.prettyUserId.bindUser(item.userShineVo!!,"#EEEEEE",true)
            holder.vb2.prettyUserId.visibility=View.VISIBLE
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): SearchResultUserBinding {
        return SearchResultUserBinding.inflate(inflater,parent,false)
    }

    override fun convert(
        holder: VBViewHolder<SearchResultUserBinding>,
        item: LiveRoom
    ) {
        bindLiveRoom(holder,item)
    }

}
