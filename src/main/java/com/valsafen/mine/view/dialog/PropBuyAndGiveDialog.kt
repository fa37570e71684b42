/*
 * Shows a prop's cover, name and a horizontal list of price plans, lets the user pick one plan,
 * and opens a PropGiveUserDialog for it. onCreate copies the arguments from newInstance into
 * fields. onViewCreated registers with EventBus, then initView fills the views and the adapter,
 * then bindListeners attaches the handlers. Selection state lives in the adapter's items and is
 * read back through selectedPosition when give is tapped. A PropGiveSuccessEvent closes the
 * dialog, and onDestroyView unregisters it from EventBus.
 */
package com.valsafen.mine.view.dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mine.adapter.PropSetMealProvider
import event.PropGiveSuccessEvent
import app.user.UserSession
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.network.business.entity.mine.PropSetMeal
import com.valsafen.track.TrackEventRecorder
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.PropBuyAndGiveDialogBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable
import java.util.Locale

@AndroidEntryPoint
class PropBuyAndGiveDialog : Hilt_PropBuyAndGiveDialog<PropBuyAndGiveDialogBinding>() {

    private var name: String = ""
    private var propId: Int? = null
    private var cover: String? = null
    private var vip: Boolean? = null
    private var type: Int? = null
    private var priceList: List<PropSetMeal>? = null
    private val tag: String = PropBuyAndGiveDialog::class.java.simpleName
    /**
     * The adapter is lazy, so initView, the give handler and onMealSelected all share this one
     * instance.
     */
    private val adapter: PropSetMealProvider by lazy { PropSetMealProvider() }

    /**
     * True once the fragment is not added, is being removed or is detached. initView checks it
     * before loading the cover image.
     */
    private val isInvalid: Boolean
        get() = !(isAdded && !isRemoving && !isDetached)

    companion object Factory {
        fun newInstance(
            name: String,
            propId: Int,
            cover: String,
            vip: Boolean,
            propType: Int,
            priceList: ArrayList<PropSetMeal>
        ): PropBuyAndGiveDialog {
            return PropBuyAndGiveDialog().apply {
                arguments = Bundle().apply {
                    putString("name", name)
                    putInt("propId", propId)
                    putString("cover", cover)
                    putBoolean("vip", vip)
                    putInt("type", propType)
                    putParcelableArrayList("priceList", priceList)
                }
            }
        }
    }

    private fun bindListeners() {
        viewBinding.mineTvGive.setSafeClickListener {
            // Give acts only when propId is set and the adapter returns an item at
            // selectedPosition; otherwise the tap does nothing.
            propId?.let { pid ->
                adapter.getItem(adapter.selectedPosition)?.let { selectedProp ->
                    trackEvent("Send_Popup_Operation", "send")
                    val propSelectedDialog =
                        PropGiveUserDialog()
                    propSelectedDialog.arguments =
                        Bundle().apply {
                            // The child dialog receives one serializable map holding the prop id,
                            // the plan's days, its amount as text and a fixed type of 1.
                            val prop: Map<String, Any> =
                                mapOf(
                                    "propId" to pid,
                                    "days" to selectedProp.days,
                                    "totalPrice" to selectedProp.amount.toString(),
                                    "type" to 1
                                )
                            putSerializable("prop", prop as Serializable)
                        }

                    // showNow adds the child synchronously to this dialog's childFragmentManager,
                    // so the child is torn down together with this dialog.
                    propSelectedDialog.showNow(childFragmentManager, "propBuyAndGiveUser")
                }
            }
        }

        adapter.setOnItemClickListener { _, _, position -> onMealSelected(position) }
        // The cancel listener fires on back press or an outside touch. The close button uses
        // dismiss instead, which records no cancel event.
        dialog?.setOnCancelListener { onDialogCancel(it) }
        viewBinding.mineIvClose.setSafeClickListener { dismissAllowingStateLoss() }
    }

    private fun onMealSelected(position: Int) {
        // A negative position means nothing is selected yet, so only the new item gets marked.
        val selected = this.adapter.selectedPosition
        if (selected == position) return
        if (selected >= 0) {
            this.adapter.data[selected].isSelect = false
            // The string payloads reach the adapter's bind call, so it can update just the
            // selection state instead of rebinding the whole item.
            this.adapter.notifyItemChanged(selected, "unSelect")
        }
        this.adapter.data[position].isSelect = true
        this.adapter.notifyItemChanged(position, "Select")
    }

    private fun onDialogCancel(dialog: DialogInterface) {
        trackEvent("Send_Popup_Operation", "cancel")
    }

    private fun trackEvent(eventID: String, operation: String) {
        // The user id falls back to an empty value when the session has no user info.
        var userId = ""
        val userInfo = UserSession.getUserInfo()
        if (null != userInfo) {
            userId = userInfo.uid.toString()
        }
        TrackEventRecorder.enqueue(userId, eventID, operation)
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): PropBuyAndGiveDialogBinding {
        return PropBuyAndGiveDialogBinding.inflate(inflater, container, false)
    }

    private fun initView() {
        adapter.hideVipPrice = true

        cover?.let { url ->
            if (!isInvalid && ContextUtils.isFragmentAlive(this)) {
                Glide.with(mActivity).load(url)
                    .placeholder(R.drawable.mine_icon_album_placeholder).into(
                        viewBinding.mineIvCover
                    )
            }
        }

        viewBinding.mineTvTitle.text = name
        viewBinding.mineTvVipGiveHint.visibility = if (vip == true) View.VISIBLE else View.GONE

        viewBinding.mineRecyclerView.run {
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            // With no item animator, the notifyItemChanged calls from selection changes redraw
            // without change animations.
            itemAnimator = null
            adapter = this@PropBuyAndGiveDialog.adapter
            val offset = ContextUtils.dpToPxScreen(7.5f)
            addItemDecoration(SpacingDecoration(offset))
        }

        // priceList is null when the arguments had no "priceList" entry, and the list then stays
        // empty.
        priceList?.let { adapter.setNewData(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so the subscription lasts exactly as
        // long as the view.
        EventBus.getDefault().register(this)
        initView()
        bindListeners()
        trackEvent("Send_Popup_Exposure", "shop")
    }

    /**
     * Each posted PropGiveSuccessEvent closes this dialog on the main thread. Priority 900
     * delivers it ahead of lower-priority subscribers in the same thread mode.
     */
    @Subscribe(priority = 900, threadMode = ThreadMode.MAIN)
    fun dismissPropGiveDialog(event: PropGiveSuccessEvent) {
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            name = it.getString("name") ?: ""
            // getInt and getBoolean return 0 and false for missing keys, so propId and vip are
            // never null once arguments exist.
            propId = it.getInt("propId")
            cover = it.getString("cover")
            vip = it.getBoolean("vip")
            type = it.getInt("type")
            priceList = it.getParcelableArrayList<PropSetMeal>("priceList")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    class SpacingDecoration(private val spacing: Float) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Spacing goes only on the trailing side: right in left-to-right locales and left in
            // right-to-left ones. The direction is judged from the default locale, not from the
            // view. toInt truncates, so 22.5 px becomes 22.
            val isLtr: Boolean = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_LTR
            if (isLtr) {
                outRect.right = spacing.toInt()
            } else {
                outRect.left = spacing.toInt()
            }
        }
    }
}
