/*
 * Binds SpecialSeatPriceInfo entries into price cells. The text comes from one format string
 * holding price and days, and its [diamond] marker is swapped for the diamond drawable through
 * SpanBuilder.
 */
package ui.gift.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.widget.binding.SeatsPriceItemBinding
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.network.business.entity.chatroom.SpecialSeatPriceInfo
import com.valsafen.widget.R
import view.adapter.BaseBindingAdapter
import java.util.Locale

class SpecialSeatAdapter : BaseBindingAdapter<SpecialSeatPriceInfo, SeatsPriceItemBinding>() {

    fun bindSpecialSeat(holder: VBViewHolder<SeatsPriceItemBinding>, item: SpecialSeatPriceInfo) {
        // The formatted string is expected to contain this marker where the diamond image goes.
        val diamond = "[diamond]"
        val res: String
        // Right-to-left locales get the day count as the first format argument
        res = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            StringUtils.getString(
                R.string.live_chat_room_boss_seats_price_and_day,
                item.days.toString(),
                item.price.toString()
            )
        } else {
            StringUtils.getString(
                R.string.live_chat_room_boss_seats_price_and_day,
                item.price.toString(),
                item.days.toString()
            )
        }
        // Text before the marker starts the span, the drawable takes the marker's place, and the
        // rest follows. For a formatted result of 100[diamond]/7, index is 3 and the prefix is
        // 100. The tail starts at 3 + 9 = 12, giving /7.
        val index = res.indexOf(diamond)
        val priceStr = res.substring(0, index)
        val priceSpanBuilder = SpanBuilder.from(priceStr).appendImage(R.drawable.live_special_seat_diamond)
        holder.vb.amountText.text =
            priceSpanBuilder.append(res.substring(index + diamond.length)).create()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): SeatsPriceItemBinding =
        SeatsPriceItemBinding.inflate(inflater, parent, false)

    override fun convert(holder: VBViewHolder<SeatsPriceItemBinding>, item: SpecialSeatPriceInfo) {
        bindSpecialSeat(holder, item)
    }
}
