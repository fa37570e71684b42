/*
 * Dialog that shows the current user's avatar, name and id, loads call fee levels through
 * AnchorCenterViewModel and lets the user pick one from a dropdown popup. onViewCreated wires the
 * click handlers, binds user info, then subscribes to the view model and requests the list, whose
 * callback preselects the entry in use. Confirm sends the chosen level, and only when
 * setFeeLiveData emits is the listener told and the dialog dismissed. selectedFee is the state
 * shared by the list, popup, confirm and result callbacks.
 */
package com.valsafen.mine.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import mine.binding.CallPriceSelectBinding
import com.bumptech.glide.Glide
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.viewmodel.AnchorCenterViewModel
import com.valsafen.network.business.entity.mine.CallFeeInfo
import dagger.hilt.android.AndroidEntryPoint
import app.user.UserSession

/**
 * 通话价格选择弹窗
 */
@AndroidEntryPoint
class CallPriceSelectDialogFragment :
    Hilt_CallPriceSelectDialogFragment<CallPriceSelectBinding>(),
    View.OnClickListener {

    private val viewModel: AnchorCenterViewModel by viewModels()

    private lateinit var callPricePopupWindow: CallFeePopup

    // 价格列表数据
    private var feeList: List<CallFeeInfo>? = null

    // 当前选中的价格项
    private var selectedFee: CallFeeInfo? = null

    /** 价格选择结果监听 */
    private var listener: PriceSelectListener? = null

    interface PriceSelectListener {
        fun onFeeSelected(feeInfo: CallFeeInfo)
    }

    companion object {
        fun newInstance(): CallPriceSelectDialogFragment {
            return CallPriceSelectDialogFragment()
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): CallPriceSelectBinding = CallPriceSelectBinding.inflate(inflater, container, false)

    fun setPriceSelectListener(listener: PriceSelectListener) {
        this.listener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindUserInfo()
        observeViewModel()
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.mineFlSelectPrice -> {
                // Until the fee list has arrived, taps on the selector do nothing.
                feeList ?: return
                // A new popup is built on each tap with a mutable copy of the current list;
                // picking an entry only changes the local selection, and nothing is sent until
                // confirm.
                callPricePopupWindow =
                    CallFeePopup(mActivity, feeList!!.toMutableList()).apply {
                        setListener(
                            object : CallFeePopup.OnFeeSelectedListener {
                                override fun onFeeSelected(model: CallFeeInfo) {
                                    selectedFee = model
                                    updateFeeDisplay(selectedFee)
                                }
                            },
                        )
                    }

                callPricePopupWindow.showAsDropDown(viewBinding.mineFlSelectPrice, 0, 20)
            }

            viewBinding.mineTvSelectCancel -> {
                dismissAllowingStateLoss()
            }

            viewBinding.mineTvSelectConfirm -> {
                // With no selection, confirm does nothing; otherwise only the level is sent, and
                // dismissal waits for setFeeLiveData.
                selectedFee?.let {
                    viewModel.setCallFee(it.level)
                }
            }
        }
    }

    private fun bindUserInfo() {
        // Without a session user the header views are left as inflated.
        val userInfo = UserSession.getUserInfo() ?: return
        with(viewBinding) {
            // 头像
            if (ContextUtils.isFragmentAlive(this@CallPriceSelectDialogFragment)) {
                Glide
                    .with(this@CallPriceSelectDialogFragment)
                    .load(userInfo.avatar)
                    .placeholder(R.drawable.common_icon_placeholder_avatar)
                    .circleCrop()
                    .into(viewBinding.mineIvSelectAvatar)
            }
            // 用户名
            mineTvSelectNickname.text = userInfo.userName
            // UID
            mineTvSelectUid.text = "ID:${userInfo.uid}"
        }
    }

    /**
     * Observers are tied to the fragment's lifecycle and are all registered before getCallFeeList
     * is called; loading toggles the progress of the host only when it is a BaseActivity.
     */
    private fun observeViewModel() {
        // 观察通话价格列表
        viewModel.callFeeListLiveData.observe(this) { list ->
            feeList = list
            // Takes the first entry with onUse == 1; for example, levels 1, 2 and 3 with level 2
            // in use preselect level 2, and if none is flagged, selectedFee becomes null and the
            // display keeps its text.
            selectedFee = feeList!!.firstOrNull { it.onUse == 1 }
            updateFeeDisplay(selectedFee)
        }
        // 观察设置价格结果
        viewModel.setFeeLiveData.observe(this) {
            // Expects selectedFee still to hold the fee that confirm sent.
            listener?.onFeeSelected(selectedFee!!)
            dismissAllowingStateLoss()
        }

        // 观察错误消息
        viewModel.errorLiveData.observe(this) { error ->
            ContextUtils.showToast(mActivity,error)
        }
        // 观察 loading 状态
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) {
                (mActivity as? BaseActivity)?.showProgress()
            } else {
                (mActivity as? BaseActivity)?.dismissProgress()
            }
        }
        // 加载价格列表
        viewModel.getCallFeeList()
    }

    /**
     * Null leaves the previous text; for example, amount 60 at level 2 shows "60/Min" and "Level
     * 2".
     */
    private fun updateFeeDisplay(priceFeeInfo: CallFeeInfo?) {
        priceFeeInfo?.let {
            viewBinding.mineTvSelectPrice.text = "${it.amount}/Min"
            viewBinding.mineTvSelectLevel.text = "Level ${it.level}"
        }
    }

    /**
     * All three views route to this fragment's onClick, which dispatches by view identity.
     */
    private fun initView() {
        // 价格选择布局点击事件
        viewBinding.mineFlSelectPrice.setOnClickListener(this)
        // 取消按钮点击事件
        viewBinding.mineTvSelectCancel.setOnClickListener(this)
        // 确定按钮点击事件
        viewBinding.mineTvSelectConfirm.setOnClickListener(this)
    }


}
