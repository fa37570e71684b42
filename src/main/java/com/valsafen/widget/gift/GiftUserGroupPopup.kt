/*
 * Lists gift recipient groups and hands the tapped GiftUserGroup to an optional listener, then
 * dismisses. Like the count popup, it inflates and measures its content once in the constructor.
 * showForGift later uses the stored height to pick a vertical position from the gift's flags
 * rather than from the anchor's height on screen.
 */
package com.valsafen.widget.gift

import ui.gift.adapter.GiftUserGroupAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.widget.R
import com.valsafen.widget.model.GiftUserGroup

/**
 * 礼物赠送对象分组选择弹窗
 */
class GiftUserGroupPopup(
    context: Context,
    countList: List<GiftUserGroup>,
    private val anchorY: Int
) : PopupWindow() {

    private val recyclerView: RecyclerView
    private val adapter: GiftUserGroupAdapter
    private var listener: OnGiftUserGroupSelectedListener? = null

    private var popupWidth = 0 // 初始化时测量，后续固定
    private var popupHeight = 0

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val contentView: View =
            inflater.inflate(R.layout.widget_pop_gift_amount, null)
        setContentView(contentView)

        width = ContextUtils.dpToPxScreen(55f).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        isOutsideTouchable = true

        recyclerView = contentView.findViewById(R.id.live_rv_gift_amount)
        adapter = GiftUserGroupAdapter()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setList(countList)
        // The group comes from countList as given to the constructor; with no listener set, a tap
        // only closes the popup.
        adapter.setOnItemClickListener { _, _, pos ->
            listener?.onGiftUserGroupSelected(countList[pos])
            dismiss()
        }

        // 一次性测量，后续复用
        contentView.measure(0, 0)
        popupHeight = contentView.measuredHeight
        popupWidth = contentView.measuredWidth
    }

    fun setGiftUserGroupSelectedListener(listener: OnGiftUserGroupSelectedListener) {
        this.listener = listener
    }

    /**
     * 在 anchor 上方显示，幸运礼物与名人礼物使用更大的纵向偏移
     */
    fun showForGift(anchor: View, gift: Gift?) {
        val loc = IntArray(2)
        anchor.getLocationOnScreen(loc)
        // All three branches share x, the anchor's centre shifted 30dp left, and start y from a
        // fixed 120dp minus the popup height. The lucky check runs first, so a gift with both
        // flags gets the 210dp offset, and a null gift falls to the plain branch. Example at
        // density 2 with height 300: base 240 - 300 = -60, lucky -60 + 420 = 360, famous -60 + 200
        // = 140.
        if (gift != null && gift.isLuckyGift) {
            val x = loc[0] + anchor.width / 2 - ContextUtils.dpToPxScreen(30f).toInt()
            val y = ContextUtils.dpToPxScreen(120f).toInt() - popupHeight +
                    ContextUtils.dpToPxScreen(200 + 10f).toInt()
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        } else if (gift != null && gift.famousGift) {
            val x = loc[0] + anchor.width / 2 - ContextUtils.dpToPxScreen(30f).toInt()
            val y = ContextUtils.dpToPxScreen(120f).toInt() - popupHeight +
                    ContextUtils.dpToPxScreen(80 + 20f).toInt()
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        } else {
            val x = loc[0] + anchor.width / 2 - ContextUtils.dpToPxScreen(30f).toInt()
            val y = ContextUtils.dpToPxScreen(120f).toInt() - popupHeight
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        }
    }

    interface OnGiftUserGroupSelectedListener {
        fun onGiftUserGroupSelected(giftUserGroup: GiftUserGroup)
    }
}
