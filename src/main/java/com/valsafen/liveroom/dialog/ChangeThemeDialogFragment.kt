/*
 * Shows a bottom sheet for choosing between two room themes and then switching to one or buying
 * it. The room id and the current theme type come in through the arguments and are read in
 * onCreate, and the view model is asked for the theme list once the view exists. The list observer
 * marks the current theme and selects it. The two row click handlers then change the selection,
 * and updateButtonState redraws the action button and renewal row to match. Use and buy go through
 * a confirmation dialog whose confirm sends roomType to the view model, and the view model's
 * LiveData results close this sheet or update the bought theme in place.
 */
package com.valsafen.liveroom.dialog

import com.valsafen.base.view.BaseBottomDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import app.liveroom.binding.RoomDialogSwitchThemeBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.network.business.entity.chatroom.ThemeModel
import com.lib.live.R as LiveR
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ChangeThemeDialogFragment :
    Hilt_ChangeThemeDialogFragment<RoomDialogSwitchThemeBinding>() {

    private val viewModel: NewChatRoomViewModel by viewModels()

    /**
     * Room id from the arguments, sent with every list, use and buy request.
     */
    private var roomId: Int = 0

    /**
     * Starts as the theme type from the arguments and is overwritten by each row click, so use and
     * buy act on the type of the row last chosen, which is not always the theme in use.
     */
    private var roomType: String = ""

    /**
     * Set by the list observer; the row click handlers do nothing while it is still null.
     */
    private var themeList: List<ThemeModel>? = null

    /**
     * The theme the action button acts on. It is the same object as an entry of themeList, so
     * changes made to that entry are seen here too.
     */
    private var selectedTheme: ThemeModel? = null

    override fun contentHeight(): Int {
        // Fixed sheet height of 251 dp, converted to pixels.
        return ContextUtils.dpToPxScreen(251F).toInt()
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): RoomDialogSwitchThemeBinding {
        return RoomDialogSwitchThemeBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, roomId stays 0 and roomType stays empty; a missing type also falls
        // back to an empty string.
        arguments?.let {
            roomId = it.getInt(ARG_ROOM_ID)
            roomType = it.getString(ARG_THEME_TYPE, "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click listeners are attached before observeViewModel makes the list request.
        initView()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Each error message from the view model is shown as a toast and leaves the sheet open.
        viewModel.errorLiveData.observe(this) { data ->
            ContextUtils.showToast(mActivity, data!!)
        }

        // Only indexes 0 and 1 are read, so the list must hold at least two themes; the first is
        // the one shown without a renewal row.
        viewModel.themeList.observe(this) { data ->
            themeList = data
            // The check mark shows the theme in use, judged by roomType, while the selection
            // background is set separately in updateButtonState. For example, if roomType matches
            // the second entry's type, ivCheck35 is shown and that theme becomes selected.
            if (roomType == data[0].themeType) {
                viewBinding.ivCheck15.visibility = View.VISIBLE
                viewBinding.ivCheck35.visibility = View.INVISIBLE
            } else {
                viewBinding.ivCheck15.visibility = View.INVISIBLE
                viewBinding.ivCheck35.visibility = View.VISIBLE
            }
            selectedTheme = if (roomType == data[0].themeType) data[0] else data[1]
            updateButtonState(roomType == data[0].themeType)
        }

        viewModel.themeUseLiveData.observe(this) {
            dismissAllowingStateLoss()
            ContextUtils.showToastRes(mActivity, R.string.live_room_theme_switch_success)
        }

        // A purchase result is always applied to the second theme. Its expiry and ownership change
        // in place and the renewal row shows the new date. If that theme is selected,
        // updatePriceText then sees it as owned.
        viewModel.themeBuyLiveData.observe(this) { data ->
            val theme = themeList!![1]
            theme.expireTime = data.expireTime
            theme.have = true
            viewBinding.tvThemeUse.text = getString(R.string.live_room_use)
            viewBinding.tvTime.text = getString(
                R.string.live_renewal_time_to,
                DateUtils.formatDateOnly(data.expireTime * 1000)
            )
            viewBinding.llRenewal.visibility = View.VISIBLE
            updatePriceText()
            ContextUtils.showToastRes(mActivity, R.string.live_room_theme_buy_success)
        }

        // A purchase that leads to recharge closes the sheet without a toast.
        viewModel.themeBuyRechargeLiveData.observe(this) {
            dismissAllowingStateLoss()
        }

        viewModel.getRoomThemeList(roomId)
    }

    private fun initView() {
        viewBinding.tvThemeUse.setOnClickListener { view ->
            onUseClick(view)
        }

        viewBinding.llRenewal.setOnClickListener { view ->
            onBuyClick(view)
        }


        viewBinding.rlCheck15.setOnClickListener { view ->
            onFirstThemeClick(view)
        }
        viewBinding.rlCheck35.setOnClickListener { view ->
            onSecondThemeClick(view)
        }
    }

    /**
     * A theme already in use does nothing. An owned theme asks for confirmation to switch, and one
     * not owned asks for confirmation to buy.
     */
    private fun onUseClick(view: View) {
        if (selectedTheme == null) return
        if (!selectedTheme!!.use) {
            if (selectedTheme!!.have) {
                showUseDialog()
            } else {
                showBuyDialog()
            }
        }
    }

    /**
     * The renewal row opens the buy dialog whether or not the selected theme is owned.
     */
    private fun onBuyClick(view: View) {
        if (selectedTheme == null) return

        showBuyDialog()
    }

    /**
     * Selecting a row copies its type into roomType, which the use and buy calls send.
     */
    private fun onFirstThemeClick(view: View) {
        if (themeList == null) return
        roomType = themeList!![0].themeType
        selectedTheme = themeList!![0]
        updateButtonState(true)
    }

    private fun onSecondThemeClick(view: View) {
        if (themeList == null) return
        roomType = themeList!![1].themeType
        selectedTheme = themeList!![1]
        updateButtonState(false)
    }

    /**
     * When is15 is true, the first theme's state is drawn: its background, no renewal row and a
     * plain use label. For the second theme, the label shows use and the expiry date when the
     * theme is owned, or the price text with the diamond icon when it is not.
     */
    fun updateButtonState(is15: Boolean) {
        if (is15) {
            viewBinding.ivCheck15Bg.visibility = View.VISIBLE
            viewBinding.ivCheck35Bg.visibility = View.INVISIBLE
            viewBinding.llRenewal.visibility = View.GONE
            viewBinding.tvThemeUse.text = getString(R.string.live_room_use)

        } else {
            viewBinding.ivCheck15Bg.visibility = View.INVISIBLE
            viewBinding.ivCheck35Bg.visibility = View.VISIBLE

            // Returns after the background swap if nothing is selected yet, which leaves the label
            // unchanged.
            if (selectedTheme == null) return

            if (selectedTheme!!.have) {
                viewBinding.tvThemeUse.text = getString(R.string.live_room_use)
                viewBinding.tvTime.text = getString(
                    R.string.live_renewal_time_to,
                    DateUtils.formatDateOnly(selectedTheme!!.expireTime * 1000)
                )
                viewBinding.llRenewal.visibility = View.VISIBLE
            } else {
                val content = getString(
                    R.string.live_chat_room_price_and_day,
                    selectedTheme!!.price,
                    selectedTheme!!.days.toString()
                )
                // The "[diamond]" marker is replaced by the diamond icon
                val markerIndex = content.indexOf("[diamond]")
                // The nine characters of the marker are skipped. For content "10[diamond]/7",
                // markerIndex is 2, the text before is "10", and the text after starts at index
                // 11, giving "/7". The format string must contain the marker, because indexOf
                // returns -1 otherwise and substring would throw.
                viewBinding.tvThemeUse.text = SpanBuilder.of(content.substring(0, markerIndex))
                    .appendImage(LiveR.drawable.live_fans_club_diamond)
                    .append(content.substring(markerIndex + 9))
                    .build()
            }
        }
    }

    /**
     * Passes the formatted price-and-days string to the confirmation dialog. Confirming buys
     * roomType for roomId and closes only that dialog, while this sheet waits for the view model's
     * result.
     */
    private fun showBuyDialog() {

        val direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
        // The argument order is the same for every layout direction: price first, then days.
        val content = if (direction == ViewCompat.LAYOUT_DIRECTION_RTL) {
            getString(
                R.string.live_chat_room_price_and_day,
                selectedTheme?.price,
                selectedTheme?.days.toString()
            )
        } else {
            getString(
                R.string.live_chat_room_price_and_day,
                selectedTheme?.price,
                selectedTheme?.days.toString()
            )
        }

        val dialog = RoomRenewalThemeDialogFragment.newInstance(
            content,
            R.string.live_cancel,
            R.string.live_confirm
        )
        dialog.setListener(object : RoomRenewalThemeDialogFragment.Listener {
            override fun onConfirm() {
                viewModel.buyRoomTheme(roomId, roomType)
                dialog.dismissAllowingStateLoss()
            }

            override fun onCancel() {
            }
        })
        dialog.show(childFragmentManager, "change_theme_dialog")
    }

    /**
     * Confirming switches the room to roomType, and this sheet closes when themeUseLiveData
     * reports success.
     */
    private fun showUseDialog() {
        val dialog = RoomCommonDialogFragment.newInstance(
            R.string.live_room_confirm_switch_theme,
            R.string.live_cancel,
            R.string.live_confirm
        )
        dialog.setListener(object : RoomCommonDialogFragment.Listener {
            override fun onConfirm() {
                viewModel.useRoomTheme(roomId, roomType)
                dialog.dismissAllowingStateLoss()
            }

            override fun onCancel() {
            }
        })
        dialog.show(childFragmentManager, "change_theme_dialog")
    }

    /**
     * Called after a purchase. An owned selection shows the use label; otherwise the price text is
     * rebuilt with the diamond icon, the same way as in updateButtonState.
     */
    private fun updatePriceText() {
        if (selectedTheme == null) return

        if (selectedTheme!!.have) {
            viewBinding.tvThemeUse.text = mActivity.getString(R.string.live_room_use)
        } else {
            val direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
            // In right-to-left locales, price and days are passed in the same order into the same
            // format string.
            val content = if (direction == ViewCompat.LAYOUT_DIRECTION_RTL) {
                getString(
                    R.string.live_chat_room_price_and_day,
                    selectedTheme!!.price,
                    selectedTheme!!.days.toString()
                )
            } else {
                getString(
                    R.string.live_chat_room_price_and_day,
                    selectedTheme!!.price,
                    selectedTheme!!.days.toString()
                )
            }
            val markerIndex = content.indexOf("[diamond]")
            viewBinding.tvThemeUse.text = SpanBuilder.of(content.substring(0, markerIndex))
                .appendImage(LiveR.drawable.live_fans_club_diamond)
                .append(content.substring(markerIndex + 9))
                .build()
        }
    }

    companion object {
        private const val ARG_ROOM_ID = "room_id"
        private const val ARG_THEME_TYPE = "room_type"

        /**
         * Puts the room id and theme type into the arguments bundle, so they survive the fragment
         * being recreated and are read back in onCreate.
         */
        fun newInstance(roomId: Int, themeType: String): ChangeThemeDialogFragment {
            val fragment = ChangeThemeDialogFragment()
            val args = Bundle()
            args.putInt(ARG_ROOM_ID, roomId)
            args.putString(ARG_THEME_TYPE, themeType)
            fragment.arguments = args
            return fragment
        }
    }
}
