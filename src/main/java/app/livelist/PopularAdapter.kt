/*
 * Renders a mixed list of popular rooms and users from PopularInfo items, choosing the layout by
 * item type: type 1 gets the room card and any other type the user card. convert fills whichever
 * card was chosen. loadNationPic loads a URL into an ImageView and hides the view when the URL is
 * empty. The room tag's background loads through a PopularLabelTarget that is kept in the tag
 * view's tag, so the next bind of that view can cancel it.
 */
package app.livelist

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.util.isContextAlive
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.common.widget.UserLabelLayout
import com.valsafen.main.R
import com.valsafen.network.business.entity.main.PopularInfo

class PopularAdapter : BaseMultiItemQuickAdapter<PopularInfo, BaseViewHolder>(null) {

    init {
        addItemType(1, R.layout.main_item_popular_room)
        addItemType(2, R.layout.main_item_popular_user)
    }


    override fun convert(holder: BaseViewHolder, item: PopularInfo) {
        when (holder.itemViewType) {
            1 -> {
                val roomLabel =
                    holder.getView<TextView>(R.id.main_tv_item_popular_room_tag)
                holder.setText(
                    R.id.main_tv_item_popular_room_tag,
                    item.label,
                )
                (roomLabel.tag as? PopularLabelTarget)?.let { Glide.with(context).clear(it) }
                roomLabel.tag = null
                if (item.labelIcon.isNullOrBlank()) {
                    roomLabel.background = null
                } else {
                    // The target returned by into is stored as the view tag, which is what the
                    // clear above looks up on the next bind.
                    roomLabel.tag = Glide.with(context).load(item.labelIcon).into(PopularLabelTarget(roomLabel))
                }
                loadNationPic(item.nationPic, holder.getView(R.id.main_iv_item_country))
                loadNationPic(item.background, holder.getView(R.id.main_room_bg))
                // A null heat number shows as 0.
                holder.setText(R.id.main_tv_item_live_hot, item.heatNum?.toString() ?: "0")
                holder.setText(R.id.mine_tv_room_title, item.title ?: "")
            }
            else -> {
                val rrsUserStatus =
                    holder.getView<RelativeLayout>(R.id.main_layout_user_status)
                // Only status 1 counts as online; every other value gets the offline background
                // and text.
                rrsUserStatus.setBackgroundResource(if (item.status == 1) R.drawable.main_shape_popular_user_online_bg else R.drawable.main_shape_popular_user_offline_bg)
                holder.getView<TextView>(R.id.main_tv_user_status).text =
                    if (item.status == 1) "online" else "offline"
                if (context.isContextAlive()) {
                    Glide.with(context).load(item.avatar).circleCrop().placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                        .into(holder.getView<ImageView>(R.id.main_iv_avatar))
                }
                holder.getView<TextView>(R.id.main_tv_nick_name).text =
                    item.nickName ?: ""

                loadNationPic(
                    item.nationPic,
                    holder.getView(R.id.mine_iv_country)
                )
                holder.getView<UserLabelLayout>(R.id.main_layout_user_label).setLabels(
                    item.labelList.orEmpty()
                )
            }
        }
    }

    fun loadNationPic(url: String?, view: ImageView) {
        if (context.isContextAlive()) {
            Glide.with(context).load(url).into(view)
        }
        view.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
