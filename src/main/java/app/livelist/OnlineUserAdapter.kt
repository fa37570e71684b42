/*
 * Shows a list of online users. createBinding inflates each row, and convert fills the diamond
 * icon, name, circular avatar, country flag and labels, passing the flag to loadNationPic. Glide
 * image loads run only while the adapter's context is alive.
 */
package app.livelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import view.adapter.BaseBindingAdapter
import app.binding.OnlineUserItemBinding
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.main.R
import com.valsafen.network.business.entity.main.OnlineUserInfo

class OnlineUserAdapter : BaseBindingAdapter<OnlineUserInfo, OnlineUserItemBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): OnlineUserItemBinding {
        return OnlineUserItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<OnlineUserItemBinding>, item: OnlineUserInfo) {
        holder.vb.diamond.visibility = if (item.iconShow) View.VISIBLE else View.GONE
        holder.vb.nickName.text = item.nickName ?: ""


        if (context.isContextAlive()) {
            Glide.with(context).load(item.avatar).circleCrop()
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar).into(holder.getView<ImageView>(R.id.main_iv_avatar))
        }

        loadNationPic(item.nationPic, holder.getView(R.id.mine_iv_country))
        holder.vb.mainLayoutUserLabel.setLabels(item.labelList.orEmpty())
    }


    /**
     * Skips the image load when the context is no longer alive but still sets visibility: a null
     * or empty URL hides the view, while a whitespace-only URL leaves it shown.
     */
    fun loadNationPic(url: String?, view: ImageView) {
        if (context.isContextAlive()) {
            Glide.with(context).load(url).into(view)
        }
        view.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
