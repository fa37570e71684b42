/*
 * Lets the user pick how many days of an owned prop to give away, from 1 up to the `day` total,
 * and shows how many days would remain. The prop values come from the arguments bundle in
 * `onCreate`. `initView` wires the input rules and `bindClicks` wires the +/- and send buttons.
 * Sending opens `PropGiveUserDialog` as a child, passing a map that describes the gift. This
 * dialog registers on EventBus while its view exists, and on `PropGiveSuccessEvent` it posts
 * `PropRefreshEvent` and closes itself.
 */
package com.valsafen.mine.view.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.user.UserSession
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.track.TrackEventRecorder
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.PropGiveDialogBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import event.PropGiveSuccessEvent
import event.PropRefreshEvent
import java.io.Serializable

@AndroidEntryPoint
class PropGiveDialog : Hilt_PropGiveDialog<PropGiveDialogBinding>() {

    /**
     * Prop values read from arguments in `onCreate`. `day` is the total days owned and acts as the
     * upper limit for the days input.
     */
    var day: Int? = null
    var propId: Int? = null
    var cover: String? = null
    var name: String? = null
    var vip: Boolean? = null
    var type: Int? = null

    private val tag=PropGiveDialog::class.java.simpleName


    companion object {
        /**
         * Values go into the arguments bundle, not the fields, so that `onCreate` can read them
         * back after the fragment is recreated.
         */
        fun newInstance(day:Int,propId: Int, cover: String, name: String,vip: Boolean,type: Int):PropGiveDialog{
            return PropGiveDialog().apply {
                arguments = Bundle().apply {
                    putInt("day", day)
                    putInt("propId", propId)
                    putString("cover", cover)
                    putString("name", name)
                    putBoolean("vip", vip)
                    putInt("type", type)
                }
            }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): PropGiveDialogBinding {
        return PropGiveDialogBinding.inflate(inflater,container,false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `getInt` and `getBoolean` return 0 or false for a missing key. So whenever arguments
        // exist, these fields become non-null even if a key was never put.
        arguments?.let {
            day = it.getInt("day")
            propId = it.getInt("propId")
            cover = it.getString("cover")
            name = it.getString("name")
            vip = it.getBoolean("vip")
            type = it.getInt("type")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pairs with the `unregister` in `onDestroyView`. EventBus throws if the same subscriber
        // is registered twice, so registration must stay tied to the view lifecycle.
        EventBus.getDefault().register(this)
        initView()
        bindClicks()
        track("Send_Popup_Exposure","bag")
    }

    private fun isFragmentGone(): Boolean {
        return !isAdded || isRemoving || isDetached
    }

    /**
     * Priority 900 is lower than the 1000 used in `PropGiveUserDialog`, so the child dialog
     * handles the event first. After that, this dialog asks the list to refresh, sending -1 for
     * any unknown id, and closes.
     */
    @Subscribe(priority = 900,threadMode = ThreadMode.MAIN)
    fun dismissPropGiveDialog(event: PropGiveSuccessEvent) {
        EventBus.getDefault().post(PropRefreshEvent(type ?:-1,propId ?:-1))
        dismissAllowingStateLoss()
    }

    private fun initView() {
        viewBinding.daysInput.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every `setText` below fires this watcher again, so each correction is followed by
            // one more pass. For example, "05" becomes "5", and the next pass computes the
            // surplus. With `day` = 7, typing "9" gives a surplus of -2, so the input is reset to
            // "7" and the surplus to "0".
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    // Empty input or a single "0" is forced back to the minimum of 1 day.
                    if (it.isBlank() || (it.length == 1 && it == "0")) viewBinding.daysInput.setText("1")
                    else{
                        if (it.startsWith("0")) viewBinding.daysInput.setText(it.substring(1))
                        else{
                            day?.let { day ->
                                val surplus = day - it.toInt()
                                if (surplus >=0) viewBinding.surplusDayText.text = surplus.toString()
                                else {
                                    viewBinding.daysInput.setText(day.toString())
                                    viewBinding.surplusDayText.text = "0"
                                }
                            }
                        }
                    }
                }
            }

        })
        // The image is only loaded while the fragment is still attached, so Glide is not started
        // for a fragment that is going away.
        cover?.let {
            if (!isFragmentGone() && ContextUtils.isFragmentAlive(this)) Glide.with(mActivity).load(it).placeholder(R.drawable.mine_icon_album_placeholder).into(viewBinding.coverIcon)
        }
        viewBinding.titleText.text = name
        // Starts at 1 day, so the remaining count starts at `day` - 1. For example, 5 owned shows
        // 4 remaining.
        viewBinding.daysInput.setText("1")
        day?.let { viewBinding.surplusDayText.text = (it-1).toString() }
        // The VIP hint shows only when `vip` is exactly true. A null value hides it.
        viewBinding.vipGiveHintText.visibility = if (vip == true) View.VISIBLE else View.GONE
    }

    private fun bindClicks() {
        viewBinding.minusIcon.setSafeClickListener {
            propId?.let {
                // Non-numeric input makes the button do nothing. Values at or below 1 are not
                // decreased, which keeps the 1-day minimum.
                val inputDay = viewBinding.daysInput.text.toString().toIntOrNull() ?: return@setSafeClickListener
                if (inputDay <= 1) return@setSafeClickListener
                viewBinding.daysInput.setText("${inputDay - 1}")
            }
        }

        viewBinding.addIcon.setSafeClickListener {
            day?.let {
                // The button stops at `day`, the same upper limit the text watcher enforces.
                val inputDay = viewBinding.daysInput.text.toString().toIntOrNull() ?: return@setSafeClickListener
                if (inputDay >= it) return@setSafeClickListener
                viewBinding.daysInput.setText("${inputDay + 1}")
            }
        }

        viewBinding.giveText.setSafeClickListener {
            propId?.let { propId ->
                viewBinding.daysInput.text.toString().toIntOrNull()?.let { inputDay ->
                    track("Send_Popup_Operation","send")
                    // Opened through `childFragmentManager`, so the user list is nested in this
                    // dialog. It reads this map back under the "prop" key.
                    PropGiveUserDialog().apply {
                        arguments = Bundle().apply {
                            putSerializable("prop", mapOf(
                                "propId" to propId, "days" to inputDay, "totalPrice" to "", "type" to  2
                            ) as Serializable)
                        }
                    }.showNow(childFragmentManager,"propGiveUser")
                }
            }
        }
        // Runs only when the dialog is cancelled, for example by back or an outside tap, and not
        // on a plain dismiss.
        dialog?.setOnCancelListener {
            track("Send_Popup_Operation","cancel")
        }
    }
    private fun track(eventName:String,operation:String){
        // When `UserSession` has no user info, the event is queued with an empty uid.
        TrackEventRecorder.enqueue(UserSession.userInfo?.uid?.toString() ?: "", eventName, operation)
    }
}
