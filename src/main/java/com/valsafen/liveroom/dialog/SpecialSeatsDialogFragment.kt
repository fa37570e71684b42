/*
 * Bottom sheet for a live room's two special seat themes: entry 0 of the loaded list is the VIP
 * seat and entry 1 the boss seat. Opening it loads both seats through the view model, preselects
 * the one already in use, and shows each owned seat's expiry date. Tapping a tab switches the seat
 * and the price shown, and posts preview events for any seat not in use. The buttons then either
 * toggle the theme's use or buy the chosen duration. Leaving without a use or cancel request posts
 * a dismiss event.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.StringUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.PreViewSpecialSeatEvent
import com.valsafen.liveroom.entity.SpecialSeatsEditDismissEvent
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.network.business.entity.chatroom.SpecialSeatModel
import com.valsafen.network.business.entity.chatroom.SpecialSeatPriceInfo
import com.valsafen.widget.gift.SeatsPricePopup
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.SpecialSeatsDialogBinding
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * 座位主题对话框
 */
@AndroidEntryPoint
class SpecialSeatsDialogFragment : Hilt_SpecialSeatsDialogFragment<SpecialSeatsDialogBinding>() {

    companion object Factory {

        /**
         * The room id is kept in the arguments bundle under "room_id" and read back in onCreate,
         * so it survives the fragment being recreated.
         */
        fun newInstance(roomId: Int): SpecialSeatsDialogFragment {
            val fragment = SpecialSeatsDialogFragment()
            val args = Bundle()
            args.putInt("room_id", roomId)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel by viewModels<NewChatRoomViewModel>()
    /**
     * Stays 0 if the arguments carry no "room_id".
     */
    private var roomId = 0
    private var seatList: List<SpecialSeatModel>? = null
    /**
     * Starts at -1, so the first tap on either tab always goes through; 0 means VIP and 1 means
     * boss.
     */
    private var selectedTab = -1
    private var selectedSeat: SpecialSeatModel? = null
    private var selectedPrice: SpecialSeatPriceInfo? = null
    /**
     * Set only by the use/cancel button. Buying does not set it, so a purchase alone still posts
     * the dismiss event in onDetach.
     */
    private var editSubmitted = false

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SpecialSeatsDialogBinding {
        return SpecialSeatsDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Tells the base dialog to skip the dim behind the sheet; the sheet is 290dp tall.
     */
    override fun noShowDim(): Boolean {
        return true
    }

    override fun contentHeight(): Int {
        return ContextUtils.dpToPxScreen(290f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getInt("room_id")
        }
    }

    /**
     * The event is posted before the base class detaches, so listeners learn the sheet closed
     * without a use or cancel request.
     */
    override fun onDetach() {
        if (!editSubmitted) {
            EventBus.getDefault().post(SpecialSeatsEditDismissEvent())
        }
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Views are wired first, then observers are registered; the info request sits at the end
        // of observeViewModel so its result always finds an observer.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this) { errorMessage: String? ->
            ContextUtils.showToast(mActivity, errorMessage!!)
        }
        viewModel.getRoomSpecialSeatInfoLiveData.observe(this) {
            seatList = it
            // The list must hold at least two entries, with VIP first and boss second, to match
            // the tab indices used in initView.
            val vipSeat = it[0]
            val bossSeat = it[1]
            if (vipSeat.have) {
                // expireTime is multiplied by 1000 before formatting; the label is hidden with
                // INVISIBLE, not GONE, so the layout keeps its space.
                val vipTime = DateUtils.formatDateOnly(vipSeat.expireTime * 1000)
                viewBinding.liveVipEffectiveTime.visibility = View.VISIBLE
                viewBinding.liveVipEffectiveTime.text =
                    getString(R.string.live_effective_time, vipTime)
            } else {
                viewBinding.liveVipEffectiveTime.visibility = View.INVISIBLE
            }
            if (bossSeat.have) {
                val bossTime = DateUtils.formatDateOnly(bossSeat.expireTime * 1000)
                viewBinding.liveBossEffectiveTime.visibility = View.VISIBLE
                viewBinding.liveBossEffectiveTime.text =
                    getString(R.string.live_effective_time, bossTime)
            } else {
                viewBinding.liveBossEffectiveTime.visibility = View.INVISIBLE
            }
            // First load: select the first seat whose use flag is true. A seat type of "1" marks
            // the VIP check; any other type marks boss.
            if (selectedSeat == null) {
                for (item in it) {
                    if (item.use) {
                        selectedSeat = item
                        break
                    }
                }
                selectedSeat?.apply {
                    if (seatType == "1") {
                        viewBinding.liveIvCheckVip.visibility = View.VISIBLE
                        viewBinding.liveIvCheckBoss.visibility = View.INVISIBLE
                    } else {
                        viewBinding.liveIvCheckVip.visibility = View.INVISIBLE
                        viewBinding.liveIvCheckBoss.visibility = View.VISIBLE
                    }
                    // The first entry of the price list becomes the default duration.
                    selectedPrice = priceList[0]
                    selectedPrice?.let { price ->
                        updatePriceText(SpecialSeatPriceInfo(price.days, price.price))
                    }
                } ?: run {
                    // No seat is in use, so nothing is selected and both the use and the renewal
                    // buttons stay hidden until a tab is tapped.
                    viewBinding.liveTvThemeUse.visibility = View.INVISIBLE
                    viewBinding.liveLlRenewal.visibility = View.INVISIBLE
                }
            } else {
                // Later loads, such as the one after a purchase, swap in the fresh entry with the
                // same seatType. This refreshes its have and use flags but keeps the chosen price.
                selectedSeat?.apply {
                    for (seat in it) {
                        if (seat.seatType == seatType){
                            selectedSeat = seat
                        }
                    }
                }
            }
            updateButtons()
        }
        // The dialog closes first; true shows the "used" toast and false the "unused" toast.
        viewModel.useRoomSpecialSeatLiveData.observe(this) {
            dismissAllowingStateLoss()
            if (it!!) {
                ContextUtils.showToastRes(mActivity, R.string.live_room_special_used)
            } else {
                ContextUtils.showToastRes(mActivity, R.string.live_room_special_unused)
            }
        }
        viewModel.buyRoomSpecialSeatLiveData.observe(this) {
            ContextUtils.showToastRes(mActivity, R.string.live_room_theme_buy_success)
            // Refetching reaches the reload branch above, so after a first purchase have becomes
            // true and updateButtons reveals the use button.
            viewModel.getRoomSpecialSeatInfo(roomId)
        }
        viewModel.specialSeatBuyRechargeLiveData.observe(this) {
            dismissAllowingStateLoss()
        }
        viewModel.getRoomSpecialSeatInfo(roomId)
    }

    private fun initView() {
        viewBinding.liveTvThemeUse.setSafeClickListenerIfNone {
            val seat = selectedSeat ?: return@setSafeClickListenerIfNone
            editSubmitted = true
            // A seat in use sends 0 to cancel it; any other seat sends 1 to apply it.
            if (seat.use) {
                viewModel.useRoomSpecialSeat(roomId, seat.seatType, 0)
            } else {
                viewModel.useRoomSpecialSeat(roomId, seat.seatType, 1)
            }
        }
        viewBinding.liveLlRenewal.setSafeClickListenerIfNone {
            val seat = selectedSeat ?: return@setSafeClickListenerIfNone
            // Buys the days of the currently chosen price; this depends on selectedPrice having
            // been set by a load, a tab tap or the popup.
            viewModel.buyRoomSpecialSeat(roomId, seat.seatType, selectedPrice!!.days)
        }
        viewBinding.liveTvTime.setSafeClickListenerIfNone {
            showPriceSelector()
        }
        viewBinding.liveRlCheckVip.setSafeClickListenerIfNone {
            seatList?.apply {
                // Tapping the tab that is already selected does nothing, so the price is not reset
                // and the events are not posted again.
                if (selectedTab == 0) {
                    return@setSafeClickListenerIfNone
                }
                selectedTab = 0
                selectedSeat = get(0)
                updateButtons()
                selectedPrice = get(0).priceList[0]
                viewBinding.liveIvCheckVip.visibility = View.VISIBLE
                viewBinding.liveIvCheckBoss.visibility = View.INVISIBLE
                selectedPrice?.let { price ->
                    updatePriceText(SpecialSeatPriceInfo(price.days, price.price))
                }
                // Preview events are posted only for seats not in use. The first argument is 1 for
                // the seat on the tapped tab and 0 for the other; the second is 1 for VIP and 2
                // for boss.
                if (!get(0).use) {
                    EventBus.getDefault().post(PreViewSpecialSeatEvent(1, 1))
                }
                if (!get(1).use) {
                    EventBus.getDefault().post(PreViewSpecialSeatEvent(0, 2))
                }
            }
            // Runs outside the seatList block, so renewal becomes visible even before the list has
            // loaded.
            viewBinding.liveLlRenewal.visibility = View.VISIBLE
        }
        viewBinding.liveRlCheckBoss.setSafeClickListenerIfNone {
            seatList?.apply {
                if (selectedTab == 1) {
                    return@setSafeClickListenerIfNone
                }
                selectedTab = 1
                selectedSeat = get(1)
                updateButtons()
                selectedPrice = get(1).priceList[0]
                viewBinding.liveIvCheckVip.visibility = View.INVISIBLE
                viewBinding.liveIvCheckBoss.visibility = View.VISIBLE
                selectedPrice?.let { price ->
                    updatePriceText(SpecialSeatPriceInfo(price.days, price.price))
                }
                // Same rule as the VIP tab, mirrored: boss now gets first argument 1 and VIP gets
                // 0.
                if (!get(0).use) {
                    EventBus.getDefault().post(PreViewSpecialSeatEvent(0, 1))
                }
                if (!get(1).use) {
                    EventBus.getDefault().post(PreViewSpecialSeatEvent(1, 2))
                }
            }
            viewBinding.liveLlRenewal.visibility = View.VISIBLE
        }
    }

    /**
     * Does nothing while no seat is selected. An owned seat shows the use button, labelled by its
     * use state, and a "renewal" label on the buy button. An unowned seat removes the use button
     * and labels the buy button "buy".
     */
    private fun updateButtons() {
        selectedSeat?.apply {
            if (have) {
                viewBinding.liveTvThemeUse.visibility = View.VISIBLE
                if (use) {
                    viewBinding.liveTvThemeUse.text = getString(R.string.live_room_cancel_use)
                } else {
                    viewBinding.liveTvThemeUse.text = getString(R.string.live_room_use)
                }
                viewBinding.liveTvBuy.text = getString(R.string.live_room_renewal)
            } else {
                viewBinding.liveTvThemeUse.visibility = View.GONE
                viewBinding.liveTvBuy.text = getString(R.string.live_room_buy)
            }
        }
    }

    /**
     * Also stores priceInfo as the selected price, so a pick in the popup decides what the renewal
     * button buys.
     */
    fun updatePriceText(priceInfo: SpecialSeatPriceInfo) {
        selectedPrice = priceInfo
        // RTL locales take the days before the price
        val priceAndTime: String =
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
                StringUtils.getString((com.valsafen.widget.R.string.live_chat_room_boss_seats_price_and_day), priceInfo.days.toString(), priceInfo.price.toString())
            } else {
                StringUtils.getString((com.valsafen.widget.R.string.live_chat_room_boss_seats_price_and_day), priceInfo.price.toString(), priceInfo.days.toString())
            }!!

        // The "[diamond]" marker in the format string is replaced by the diamond drawable. For
        // "A[diamond]B", start is 1 and the result is "A", the image, then "B".
        val start = priceAndTime.indexOf("[diamond]")
        viewBinding.liveTvTime.text = SpanBuilder
            .create(priceAndTime.substring(0, start))
            .appendImage(R.drawable.live_special_seat_diamond)
            .append(priceAndTime.substring(start + "[diamond]".length))
            .build()

    }

    /**
     * Needs a selected seat. The popup lists that seat's prices above the time label, and a pick
     * goes through updatePriceText.
     */
    private fun showPriceSelector() {
        val seat = selectedSeat ?: return
        SeatsPricePopup(mActivity, seat.priceList, 100).also {
            it.setSeatPriceSelectedListener(object : SeatsPricePopup.OnSeatPriceSelectedListener {
                override fun onSeatPriceSelected(item: SpecialSeatPriceInfo) {
                    updatePriceText(item)
                }
            })
        }.showAbove(viewBinding.liveTvTime)
    }
}
