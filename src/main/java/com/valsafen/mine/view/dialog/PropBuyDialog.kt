/*
 * A purchase dialog for one prop: it shows the prop's cover, title and a horizontal list of price
 * plans, and buys whichever plan is selected. newInstance packs every input into the arguments
 * bundle, and onCreate copies it back into the fields. onViewCreated then builds the views, wires
 * the clicks and subscribes to the view model, in that order. A buy click sends the chosen plan to
 * the view model, whose LiveData results drive toasts, the progress indicator, a recharge dialog,
 * a VIP web page, or a refresh event followed by dismissal.
 */
package com.valsafen.mine.view.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.TextUtilsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mine.adapter.PropSetMealProvider
import mine.binding.PropBuyDialogBinding
import com.bumptech.glide.Glide
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.PropBuyViewModel
import com.valsafen.network.business.entity.mine.PropSetMeal
import com.valsafen.pay.dialog.RechargeDialog
import com.valsafen.track.TrackEventRecorder
import dagger.hilt.android.AndroidEntryPoint
import event.PropRefreshEvent
import app.nav.GameRouter
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import java.util.Locale

@AndroidEntryPoint
class PropBuyDialog : Hilt_PropBuyDialog<PropBuyDialogBinding>() {
    val TAG: String = PropBuyDialog::class.java.simpleName
    private val viewModel: PropBuyViewModel by viewModels()
    var name: String = ""
    var propId: Int? = null
    var cover: String?= null
    var type: Int?= null
    var router: String = ""
    var vipLevel: Int?= null
    var priceList: List<PropSetMeal?>? = null

    private val adapter: PropSetMealProvider by lazy {
        PropSetMealProvider()
    }

    /**
     * True once the fragment is not attached, is being removed or is detached; initView checks it
     * before starting the Glide load.
     */
    private fun isUnavailable(): Boolean = !isAdded || isRemoving || isDetached

    private fun initListeners() {
        viewBinding.mineTvBuy.setSafeClickListener {
            // Nothing is bought when propId is null or the adapter returns no item at its
            // selectedPosition.
            propId?.let { propId ->
                adapter.getItem(adapter.selectedPosition)?.let { propSetMeal ->
                    trackEvent("ShopPage_Popup_Operation", "buy")
                    // A nonzero VIP amount takes priority over the normal amount: amount 30.0 with
                    // vipAmount 0.0 pays 30.0, but vipAmount 24.0 pays 24.0. The amount goes to
                    // buyProp as a string, together with the auto-use checkbox state.
                    val realAmount =
                        if(propSetMeal.vipAmount == null || propSetMeal.vipAmount == 0.0)propSetMeal.amount else propSetMeal.vipAmount
                    viewModel.buyProp(propId, propSetMeal.days, realAmount.toString(), viewBinding.mineIvPropAutoUseStatus.isChecked)
                }
            }
        }

        dialog?.setOnCancelListener { trackEvent("ShopPage_Popup_Operation", "cancel") }

        // Tapping the plan that is already selected does nothing. Otherwise the old plan's flag is
        // cleared, the new plan is flagged, and each change is rebound with a payload instead of a
        // full rebind.
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            val old = adapter.selectedPosition
            if(old == position){
                return@setOnItemClickListener
            }

            //清除旧的位置选中状态
            if (old >= 0) {
                adapter.data[old].isSelect = false
                adapter.notifyItemChanged(old, "unSelect")
            }

            //标记下新的选中状态
            adapter.data[position].isSelect = true

            val propBuyMeal = adapter.data[position]
            // The hint shows only for plans with a nonzero vipAmount, and in that case savedAmount
            // must be non-null. toInt truncates the saving, so 5.9 is shown as "5".
            val isVip = propBuyMeal.vipAmount != null && propBuyMeal.vipAmount != 0.0
            if(isVip) {
                viewBinding.tvVipHint.isVisible = true
                viewBinding.tvVipHint.text = mActivity.getString(
                    R.string.mine_vip_prop_buy_hint,
                    propBuyMeal.vipLevel,
                    propBuyMeal.savedAmount!!.toInt().toString()
                )
            } else {
                viewBinding.tvVipHint.isGone = true
            }
            adapter.notifyItemChanged(position, "Select")
        }

        viewBinding.mineIvClose.setSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun observeViewModel() {
        // On success, a null type or propId is posted as -1 in the refresh event.
        viewModel.buyPropLiveData.observe(viewLifecycleOwner) {
            trackEvent("ShopPage_Popup_Result", "success")
            EventBus.getDefault().post(PropRefreshEvent(type ?: -1, propId ?: -1))
            dismissAllowingStateLoss()
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            ContextUtils.showToast(mActivity, it)
        }

        viewModel.errorBuyLiveData.observe(viewLifecycleOwner) {
            trackEvent("ShopPage_Popup_Result", "fail")
        }

        // Casts the host to BaseActivity, so this dialog must be shown from a BaseActivity.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {isLoading ->
            if(isLoading){
                (mActivity as BaseActivity).showProgress()
            } else {
                (mActivity as BaseActivity).dismissProgress()
            }
        }

        // The purchase outcome that needs more balance opens the recharge dialog, tagged with the
        // "shop" source.
        viewModel.rechargeLiveData.observe(viewLifecycleOwner) {
            RechargeDialog.newInstance("shop").show(
                mActivity.supportFragmentManager,
                "recharge"
            )
        }

        viewModel.buyVipLiveData.observe(viewLifecycleOwner) {str ->
            ContextUtils.showToast(mActivity, str)
            GameRouter.openWebView(UserSession.getUserInfo()?.vipUrl + "?from=ShopPage")
        }
    }

    private fun initView() {
        // Setting this to false makes the adapter show VIP prices next to the normal ones.
        adapter.hideVipPrice = false
        cover?.let { cover ->
            if (!isUnavailable() && ContextUtils.isFragmentAlive(this))
                Glide.with(mActivity)
                    .load(cover)
                    .placeholder(R.drawable.mine_icon_album_placeholder)
                    .into(viewBinding.mineIvCover)
        }

        viewBinding.mineTvTitle.text = name
        viewBinding.mineRecyclerView.apply {
            layoutManager = LinearLayoutManager(
                mActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            setHasFixedSize(true)
            // With no item animator, the Select and unSelect payload rebinds change the item
            // without a change animation.
            itemAnimator = null
            adapter = this@PropBuyDialog.adapter
            // Computed once, so every call to getItemOffsets reuses the same pixel value.
            val dp_7_5 = ContextUtils.dpToPxScreen(7.5f)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Spacing goes on the trailing side, which depends on the layout direction
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_LTR) {
                        outRect.right = dp_7_5.toInt()
                    } else {
                        outRect.left = dp_7_5.toInt()
                    }
                }
            })
        }
        // When the bundle had no price list, the adapter is left empty.
        priceList?.let {
            adapter.setList(it)
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PropBuyDialogBinding {
        // The binding is inflated without attaching it to the container, because the dialog
        // attaches the returned root itself.
        return PropBuyDialogBinding.inflate(inflater,container,false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, so propId, type and vipLevel become 0, not
        // null, whenever arguments exist.
        arguments?.let {
            name = it.getString("name") ?: ""
            propId = it.getInt("propId")
            cover = it.getString("cover")
            type = it.getInt("type")
            router = it.getString("router") ?: ""
            vipLevel = it.getInt("vip_level")
            priceList = it.getParcelableArrayList("priceList")
        }
    }

    /**
     * initView must run before initListeners so the adapter is attached before item clicks are
     * wired. The exposure event is recorded once per view creation, tagged with the router string.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListeners()
        observeViewModel()
        trackEvent("ShopPage_Popup_Exposure",router)
    }

    private fun trackEvent(eventID: String, operation: String) {
        // When no user is logged in, the event is queued with an empty uid.
        val uid = UserSession.getUserInfo()?.uid?.toString() ?: ""
        TrackEventRecorder.enqueue(uid, eventID, operation)
    }

    companion object {
        /**
         * Use this factory rather than the constructor: onCreate fills the fields only from the
         * arguments bundle, which also lets them survive fragment recreation.
         */
        fun newInstance(name: String,
                        propId: Int,
                        cover: String,
                        type: Int,
                        router: String,
                        vipLevel: Int,
                        priceList: ArrayList<PropSetMeal?>
        ): PropBuyDialog {
            val dialog = PropBuyDialog()
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putInt("propId", propId)
            bundle.putString("cover", cover)
            bundle.putInt("type", type)
            bundle.putString("router", router)
            bundle.putInt("vip_level", vipLevel)
            bundle.putParcelableArrayList("priceList", priceList)
            dialog.arguments = bundle
            return dialog
        }
    }
}
