/*
 * Shows a dialog for sending a gift to one post, identified by the id and list position passed
 * through newInstance and read back in onCreate. onViewCreated wires the send and quantity
 * buttons, then observes DynamicViewModel and asks it for gift data. The first returned gift fills
 * the views and builds one quantity row per entry of its giftNumSet. The gift's pricePosition is
 * the shared selection index: the rows update it, and the send button reads it. A send result runs
 * the callback, shows a toast and dismisses the dialog, and the UnMoney signal opens a recharge
 * dialog.
 */
package com.ixsafen.dynamic.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.common.utils.showToastRes
import com.valsafen.network.business.entity.dynamic.DynamicGiftInfoBean
import com.valsafen.pay.dialog.RechargeDialog
import dagger.hilt.android.AndroidEntryPoint
import app.dynamic.binding.DynamicGiftBinding
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 动态打赏礼物弹窗
 */
@AndroidEntryPoint
@SuppressLint("SetTextI18n")
class DynamicGiftDialog : Hilt_DynamicGiftDialog<DynamicGiftBinding>() {

    /**
     * Holds the first gift from dynamicGiftLiveData; its pricePosition is changed in place as the
     * chosen index into giftNumSet.
     */
    private var gift: DynamicGiftInfoBean? = null
    /**
     * Called with dynamicId, dynamicListPosition and the value emitted by dynamicSendGiftLiveData,
     * in that order.
     */
    private var giftSentCallback: ((Int, Int, Int) -> Unit)? = null

    private val viewModel: DynamicViewModel by viewModels()

    /**
     * -1 is the getInt default in onCreate, meaning no id was passed; the send click then does
     * nothing.
     */
    private var dynamicId: Int = -1
    private var dynamicListPosition: Int = -1

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): DynamicGiftBinding {
        return DynamicGiftBinding.inflate(inflater)
    }

    fun setGiftSentCallback(callback: (Int, Int, Int) -> Unit) {
        giftSentCallback = callback
    }

    // 页面创建后调用处理业务
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeViewModel()
    }

    /**
     * 设置点击事件监听
     */
    private fun setupClickListeners() {
        setupGiftSend()
        setupGiftNumSelector()
    }

    /**
     * 设置礼物发送
     */
    private fun setupGiftSend() {
        viewBinding.sendGiftText.setSafeClickListener {
            // A missing id or gifts that have not arrived yet both make the click do nothing.
            if (dynamicId == -1) return@setSafeClickListener
            val selectedGift = gift ?: return@setSafeClickListener
            // The quantity sent is the entry at pricePosition; with giftNumSet [1, 10, 66] and
            // pricePosition 1, 10 is sent.
            val giftNum = selectedGift.giftNumSet!![selectedGift.pricePosition]
            viewModel.dynamicSendGift(dynamicId, selectedGift.giftId, giftNum)
        }
    }

    /**
     * 设置礼物数量选择器
     */
    private fun setupGiftNumSelector() {
        viewBinding.numLayout.setSafeClickListener {
            // Toggle visibility: if visible, hide it, otherwise show it
            viewBinding.numParentLayout.visibility = if (viewBinding.numParentLayout.visibility == View.VISIBLE) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }



    // 向viewModel绑定监听，监听viewModel中的数据变化
    private fun observeViewModel() {
        // Every observer uses the fragment as lifecycle owner, so updates stop once it is
        // destroyed.
        viewModel.errorLiveData.observe(this) { msg ->
            context?.let { it.showToast(msg!!) }
        }

        // 打赏弹窗数据
        viewModel.dynamicGiftLiveData.observe(this) {
            // Skips updates that arrive while the dialog is being removed.
            if (isDetached || isRemoving) return@observe
            if (it.isNullOrEmpty()) return@observe
            // Only the first gift in the list is shown and sent; the others are ignored.
            gift = it[0]
            updateGiftViews()
        }
        // 打赏礼物
        viewModel.dynamicSendGiftLiveData.observe(this) {
            // 检查Fragment状态
            if (isDetached || isRemoving) return@observe
            // The emitted value must be non-null, or the !! throws before the toast and dismissal.
            giftSentCallback?.invoke(dynamicId, dynamicListPosition, it!!)
            context?.let { it.showToastRes(R.string.dynamic_dynamic_reward_gift_success) }
            // Dismisses even if the host state is already saved, where a plain dismiss would
            // throw.
            dismissAllowingStateLoss()
        }
        // Any emission opens the recharge dialog; the emitted value is not used.
        viewModel.dynamicGiftUnMoneyLiveData.observe(this) { showRechargeDialog() }

        // The request comes after all observers are registered.
        viewModel.dynamicGetGift()
    }

    /**
     * 显示充值弹窗
     */
    private fun showRechargeDialog() {
        // Attached to the activity's fragment manager, not to this dialog's child manager.
        RechargeDialog.newInstance("dynamic")
            .show(mActivity.supportFragmentManager, "dynamic_gift_recharge")
    }

    /**
     * 更新礼物视图显示
     */
    private fun updateGiftViews() {
        val currentGift = gift ?: return
        
        viewBinding.giftNameText.text = "1${currentGift.giftName}"
        viewBinding.giftPriceText.text = "${currentGift.giftPrice}${context?.getString(R.string.dynamic_gift_diamond)}"
        viewBinding.giftNumText.text = currentGift.giftNumSet!![currentGift.pricePosition].toString()
        // Skips image loading when the fragment is no longer alive.
        if (isFragmentAlive(this)) {
            Glide.with(this)
                .load(currentGift.giftIcon)
                .centerCrop()
                .placeholder(R.drawable.common_icon_default)
                .error(R.drawable.common_icon_default)
                .into(viewBinding.giftImage)
        }
        
        val giftNumSet = currentGift.giftNumSet!!
        // Rows are appended in giftNumSet order, so child index i matches quantity index i;
        // onGiftNumSelected relies on this.
        for (i in giftNumSet.indices) {
            val view = TextView(mActivity)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            view.layoutParams = params
            val padding = AutoSizeUtils.dp2px(context, 5f)
            view.setPadding(padding, padding, padding, padding)
            view.typeface = Typeface.DEFAULT_BOLD
            view.textSize = 15f
            view.gravity = Gravity.CENTER
            view.text = giftNumSet[i].toString()
            
            // Red marks the current selection and every other row is white, so only one row is
            // red.
            if (i == currentGift.pricePosition) {
                // 设置默认选中的礼物数
                view.setTextColor(Color.parseColor("#E60D0D"))
            } else {
                view.setTextColor(Color.WHITE)
            }

            // The loop index i is captured so each row reports its own position.
            view.setOnClickListener { v -> onGiftNumSelected(view, i, v) }
            viewBinding.numChildLayout.addView(view)
        }
    }

    /**
     * 处理礼物数量选择
     */
    private fun onGiftNumSelected(selectedView: TextView, index: Int, view: View?) {
        // 重置之前选中的视图颜色
        val previousSelectedView = viewBinding.numChildLayout.getChildAt(gift!!.pricePosition) as TextView
        previousSelectedView.setTextColor(Color.WHITE)
        
        // 设置当前选中视图颜色
        selectedView.setTextColor(Color.parseColor("#E60D0D"))
        // This new index decides what the next send click submits and which row is reset on the
        // next pick.
        gift?.pricePosition = index
        
        // 隐藏数量选择器
        viewBinding.numParentLayout.visibility = View.GONE
        
        // 更新显示
        viewBinding.giftNumText.text = gift?.giftNumSet!![index].toString()
    }

    // 组件创建的时候,获取页面初始化传入参数,
    // 不要在这初始化 UI 或者使用 UI 组件,这个时候 UI 组件可能没有创建，容易出现空指针
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both fields stay -1.
        arguments?.let {
            dynamicId = it.getInt("dynamicId", -1)
            dynamicListPosition = it.getInt("dynamicListPosition", -1)
        }
    }

    companion object {
        /**
         * 创建打赏弹窗实例
         * @param dynamicId 动态ID
         * @param dynamicListPosition 动态在列表中的位置
         * @return 打赏弹窗实例
         */
        fun newInstance(dynamicId: Int, dynamicListPosition: Int): DynamicGiftDialog {
            // Values go into the arguments Bundle so they are restored when the system recreates
            // the fragment.
            val fragment = DynamicGiftDialog()
            val args = Bundle()
            args.putInt("dynamicId", dynamicId)
            args.putInt("dynamicListPosition", dynamicListPosition)
            fragment.arguments = args
            return fragment
        }
    }
}
