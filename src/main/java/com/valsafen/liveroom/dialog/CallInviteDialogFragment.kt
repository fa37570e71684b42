/*
 * Shows an incoming call invitation as a dialog that cannot be cancelled, filling in the caller's
 * name, avatar, flag, head frame, gender, age and fee from a CallUserInfo passed in the arguments.
 * It must be built with newInstance so that onCreate can read that parcel before onViewCreated
 * runs initView, which dereferences it with non-null assertions. Refusing goes through
 * LiveCallViewModel, and either its refuse result or error code 4543 closes the dialog. Accepting
 * either hands off to a second confirmation dialog or posts an EventBus event, depending on
 * PlayerHolder's enabled flag.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.model.CallCloseLiveEvent
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.viewmodel.LiveCallViewModel
import com.valsafen.network.business.entity.call.CallUserInfo
import databinding.CallInviteDialogBinding
import app.beauty3.CallFeeDisplay
import app.user.PlayerHolder
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
@Route(path = "/liveroom/CallInviteDialogFragment")
class CallInviteDialogFragment : Hilt_CallInviteDialogFragment<CallInviteDialogBinding>() {
    
    /**
     * Stays null until onCreate reads the arguments, and every later use asserts non-null, so a
     * fragment created without newInstance crashes in initView.
     */
    private var callUserInfo: CallUserInfo? = null
    
    val viewModel: LiveCallViewModel by viewModels()
    
    companion object {
        fun newInstance(userInfo: CallUserInfo): CallInviteDialogFragment {
            val fragment = CallInviteDialogFragment()
            val bundle = Bundle()
            // This key must match the one read back in onCreate.
            bundle.putParcelable("callUserInfo", userInfo)
            fragment.arguments = bundle
            return fragment
        }
    }
    
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): CallInviteDialogBinding {
        return CallInviteDialogBinding.inflate(inflater, container, false)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            callUserInfo = it.getParcelable("callUserInfo")
        }
    }
    
    override fun onStart() {
        super.onStart()
        // Back presses and outside taps are blocked, so the dialog closes only through the refuse,
        // error and accept paths below.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        initView()
        observeLiveData()
        bindClickListeners()
    }
    
    private fun initView() {
        viewBinding.apply {
            // 显示用户信息
            callTvInviteNickname.text = callUserInfo!!.nickName
            
            // The Glide loads run only when isFragmentAlive() is true, while the text and other
            // views are filled regardless.
            if (isFragmentAlive()) {
                Glide.with(this@CallInviteDialogFragment)
                    .load(callUserInfo!!.avatar)
                    .placeholder(R.drawable.base_icon_placeholder_avatar)
                    .circleCrop()
                    .into(callIvInviteAvatar)
                
                // 显示国旗
                Glide.with(this@CallInviteDialogFragment)
                    .load(callUserInfo!!.nationalFlag)
                    .into(callIvInviteFlag)
            }
            
            // 显示头像框
            callInviteHeadWear.setHeadWear(callUserInfo!!.headFrameUrl)
            
            // 显示性别和年龄
            callInviteGenderAge.setGenderAndAge(
                callUserInfo!!.gender?:"1",
                callUserInfo!!.age
            )
            
            // 显示钻石信息 - 区分主播和用户场景
            if (callUserInfo!!.identity == 1 || UserSession.getUserInfo()?.isAnchor == true) {
                // The fee row is shown when the caller's identity is 1 or the current user is an
                // anchor. An anchor sees incomeGold, and anyone else sees price. For example, with
                // identity 1 and a viewer who is not an anchor, price is shown.
                CallFeeDisplay.showCallFee(
                    mActivity,
                    callIvInviteDiamondTag, callTvInviteFee,
                    if (UserSession.getUserInfo()?.isAnchor == true) {
                        callUserInfo?.incomeGold.toString()
                    } else {
                        callUserInfo!!.price.toString()
                    }
                    ,callTvInviteFeeTips
                )
            } else {
                // In every other case the whole fee row is removed from the layout.
                callInviteFeeLayout.visibility = View.GONE
            }
        }
    }
    
    private fun observeLiveData() {
        viewModel.callOperationLiveData.observe(this) { result ->
            when (result) {
                // Only the refuse result closes the dialog, and any other operation value is
                // ignored here.
                LiveCallViewModel.CALL_OPERATION_REFUSE -> {
                    dismissAllowingStateLoss()
                }
            }
        }
        
        // Every error is toasted, but only code 4543 also dismisses the dialog; other errors leave
        // the invitation open so the user can act again.
        viewModel.errorLiveData2.observe(this) { (code, message) ->
            mActivity.showToast(message)
            if (code == 4543) {
                dismissAllowingStateLoss()
            }
        }
    }
    
    private fun bindClickListeners() {
        viewBinding.apply {
            callInviteRefuse.setOnClickListener {
                // The dialog stays open until the refuse result arrives through
                // callOperationLiveData.
                viewModel.refuseCall(callUserInfo!!.oid)
            }
            
            callInviteAccept.setOnClickListener {
                // When the player is enabled, this dialog is replaced by a second confirmation
                // dialog for the same oid. Otherwise a CallCloseLiveEvent is posted and this
                // dialog stays open.
                if (PlayerHolder.getInstance().isEnabled){
                    CallSecondConfirmDialog.newInstance(callUserInfo!!.oid)
                        .show(mActivity.supportFragmentManager, "dialog")
                    dismissAllowingStateLoss()
                }else{
                    EventBus.getDefault().post(CallCloseLiveEvent())
                }
            }
        }
    }
}
