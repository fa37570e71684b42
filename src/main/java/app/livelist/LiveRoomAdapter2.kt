/*
 * Binds each LiveRoom into a reused search-result user row: createBinding inflates the row without
 * attaching it to the parent, and convert fills the nickname, avatar, live badge and ID on every
 * bind.
 */
package app.livelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import view.adapter.BaseBindingAdapter
import app.binding.SearchResultUserItemBinding
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.network.business.entity.main.LiveRoom

class LiveRoomAdapter2 :
    BaseBindingAdapter<LiveRoom, SearchResultUserItemBinding>() {

    override fun convert(holder: VBViewHolder<SearchResultUserItemBinding>, item: LiveRoom) {

        holder.vb.nickname.text = item.nickName
        holder.vb.searchAvatar.loadAvatar(item.avatar, false)
        // GONE rather than INVISIBLE, so a room that is not live gives up the badge's space in the
        // row.
        holder.vb.living.visibility = if (item.boolLive) View.VISIBLE else View.GONE
        holder.vb.userId.text = "ID:${item.uid}"
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): SearchResultUserItemBinding {
        return SearchResultUserItemBinding.inflate(inflater, parent, false)
    }

}
