/*
 * Lists red-packet records. The viewMode field decides which parts a row shows. In every mode the
 * row shows the money icon chosen by payType, the nickname or mystery alias with its colour, the
 * creation time, the amount with a "+" sign and, only with -1, the avatar. Mode 1 then overwrites
 * the name with the packet type, shows the received/total count and switches the sign to "-". The
 * caller sets the mode with setViewMode, or directly through the field, before the rows are bound.
 * A change of mode only shows up in rows bound afterwards.
 */
package app.liveroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.network.business.entity.liveroom.RedPkgDetailRecordInfo
import app.liveroom.binding.RoomItemRedPacketRecordBinding
import view.adapter.BaseBindingAdapter

class RedPkgRecordAdapter  : BaseBindingAdapter<RedPkgDetailRecordInfo, RoomItemRedPacketRecordBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): RoomItemRedPacketRecordBinding {
        return RoomItemRedPacketRecordBinding.inflate(inflater, parent, false)
    }
    @JvmField
    var viewMode = 0
    fun setViewMode(mode:Int){
        this.viewMode = mode
    }
    override fun convert(
        holder: VBViewHolder<RoomItemRedPacketRecordBinding>,
        item: RedPkgDetailRecordInfo){
        bindRecord(holder,item)
    }
    fun bindRecord(holder: VBViewHolder<RoomItemRedPacketRecordBinding>, item: RedPkgDetailRecordInfo) {
        // The anonymous identity replaces the real one. For example, mysteryId 57 gives the name
        // "X57" and the mystery avatar.
        var userAvatar =  item.mysteryManSimpleInfo?.avatarUrl ?: item.avatar
        var userName =   item.mysteryManSimpleInfo?.mysteryId?.let { "X" + it } ?: item.nickName

        if(viewMode==-1) {
            if (ContextUtils.isActivityAlive(context)) {
                Glide.with(context)
                    .load(userAvatar)
                    .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
                    .circleCrop()
                    .into(holder.vb2.avatar)
            }
            holder.vb2.avatar.visibility = View.VISIBLE
        }
        else{
            holder.vb2.avatar.visibility = View.GONE
        }
        // payType 6 selects the diamond icon, and every other value falls back to the coin icon.
        if(item.payType==6){
            holder.vb2.moneyIcon.setImageResource(com.valsafen.liveroom.R.drawable.live_icon_red_pkg_record_diamond)
        }
        else{
            holder.vb2.moneyIcon.setImageResource(com.valsafen.liveroom.R.drawable.live_icon_red_pkg_record_coin)

        }
        holder.vb2.nicknameText.text = userName
        var nicknameColor =   item.mysteryManSimpleInfo?.nicknameColor
        // A bad colour string is only logged, so the name keeps its previous colour. When no
        // colour is given, the name is set to #EEEEEE.
        if(nicknameColor!= null){
            try {
                holder.vb2.nicknameText.setTextColor(
                    Color.parseColor(
                        nicknameColor
                    )
                )
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        else{
            holder.vb2.nicknameText.setTextColor(Color.parseColor("#EEEEEE"))
        }
        // createTime is in seconds and is multiplied by 1000 to give milliseconds. orEmpty turns a
        // null result into a blank label.
        holder.vb2.idText.text = DateUtils.formatDateTimeWithPattern(item.createTime.toLong()*1000,"HH:mm:ss dd/MM/yyyy").orEmpty()
        holder.vb2.moneyStatusText.text = "+"
        holder.vb2.moneyText.text = item.amount
        if(viewMode==1){
            // Mode 1 replaces the name set above: type 0 shows the normal-packet label, and any
            // other type shows the exclusive one.
            holder.vb2.nicknameText.text =
                if(item.type==0)  context.getString(com.valsafen.liveroom.R.string.live_red_pkg_normal_red) else context.getString(com.valsafen.liveroom.R.string.live_red_pkg_exclusive_red)
            // The count reads received over total, for example "3/10" for 3 of 10 packets claimed.
            holder.vb2.countText.text = "${item.receiveNum}/${item.redPacketNum}"
            holder.vb2.countText.visibility = View.VISIBLE

            holder.vb2.moneyStatusText.text = "-"
        }
        else {
            holder.vb2.countText.visibility = View.GONE
        }
    }
}
