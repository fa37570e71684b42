/*
 * Binds NewBieBonusRechargeInfo rows into recharge cells showing a coin image, the coin amount
 * with its bonus, and the price.
 */
package ui.gift.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.widget.binding.NewbieBonusRechargeItemBinding
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.NewBieBonusRechargeInfo
import com.valsafen.widget.R
import view.adapter.BaseBindingAdapter

class NewBieBonusAdapter : BaseBindingAdapter<NewBieBonusRechargeInfo, NewbieBonusRechargeItemBinding>() {

    fun bindBonus(holder: VBViewHolder<NewbieBonusRechargeItemBinding>, info: NewBieBonusRechargeInfo) {
        // A default coin drawable shows while the image loads. The load is skipped when the
        // activity is not alive.
        if (ContextUtils.isActivityAlive(this.context)) {
            Glide.with(this.context).load(info.img).placeholder(R.drawable.main_icon_newbie_gift_coin_1)
                .into(holder.vb.coinsIcon)
        }
        // The two amounts are joined as text, not added, so amount 100 and presentAmount 20 show
        // as 100+20.
        holder.vb.coinsAmountText.text =
            "${info.amount}+${info.presentAmount}"
        // A dollar sign is placed in front of money's string form.
        holder.vb.priceText.text = "$" + info.money
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): NewbieBonusRechargeItemBinding =
        NewbieBonusRechargeItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<NewbieBonusRechargeItemBinding>, item: NewBieBonusRechargeInfo) {
        bindBonus(holder, item)
    }
}
