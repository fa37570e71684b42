/*
 * Shows a one-to-one chat with a given user as a fixed-height dialog, embedding the chat screen
 * from `MessageRouter` as a child fragment flagged as coming from a live room. The arguments from
 * `newInstance` are read in `onCreate`, and `initView` then builds the header and child fragment.
 * `onResume` asks the view model for relation info. Each result toggles the follow button and is
 * re-posted on EventBus, and the first result is also handed to the chat fragment. Relation-change
 * events trigger a reload, and `onDestroyView` unregisters from EventBus and removes the child
 * fragment.
 */
package com.valsafen.message.dailog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.valsafen.common.R.string
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.event.FansClubJoinMessageEvent
import com.valsafen.im.service.event.UpdateUserRelationEvent
import com.valsafen.im.service.model.ChatReceiverUserInfo
import com.valsafen.message.R
import com.valsafen.message.chat.viewmodel.P2PChatActivityViewModel
import com.valsafen.message.view.P2PChatFragment
import com.valsafen.network.business.entity.message.UserRelationGreetInfoBean
import com.valsafen.track.TrackEventRecorder
import com.lib.live.dialog.FansClubDialogFragment
import app.message.binding.ChatDetailDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import app.nav.MessageRouter
import app.nav.MineRouter
import app.user.PlayerHolder
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ChatDialogFragment : Hilt_ChatDialogFragment<ChatDetailDialogBinding>() {
    companion object {
        /**
         * These bundle keys must match the ones read back in `onCreate`.
         */
        fun newInstance(userId: Int, nickName:String, avatar: String): ChatDialogFragment {
            val fragment = ChatDialogFragment()
            val bundle = Bundle()
            bundle.putInt("user_id", userId)
            bundle.putString("nick_name", nickName)
            bundle.putString("avatar", avatar)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays 0 if the fragment is created without arguments.
     */
    private var userId: Int = 0
    private var nickName: String? = null
    private var avatar: String? = null


    /**
     * Assigned only in `initView`, which must run before `onDestroyView` or the observer touch it,
     * since reading an unset `lateinit` throws.
     */
    private lateinit var chatFragment: Fragment

    /**
     * Holds the latest relation info and is null until the first result arrives.
     */
    private var greetInfo: UserRelationGreetInfoBean? = null


    val viewModel: P2PChatActivityViewModel by viewModels()

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ChatDetailDialogBinding {
        return ChatDetailDialogBinding.inflate(inflater, container, false)
    }

    override fun contentHeight(): Int {
        // The dialog body is 470dp converted to screen pixels.
        return ContextUtils.dpToPxScreen(470f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets the `@Subscribe` methods below receive events; it is undone in
        // `onDestroyView`.
        EventBus.getDefault().register(this)
        // Without arguments, `nickName` and `avatar` stay null and `initView` fails on its
        // non-null assertions.
        arguments?.let { bundle ->
            userId = bundle.getInt("user_id")
            nickName = bundle.getString("nick_name")
            avatar = bundle.getString("avatar")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Allowing state loss lets the child removal commit even after the activity has saved its
        // state.
        childFragmentManager.beginTransaction().remove(chatFragment!!).commitAllowingStateLoss()

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before `initView`, but LiveData only delivers once the view
        // lifecycle is started, so `chatFragment` is already set when it fires.
        observeGreetInfo()
        initView()
    }


    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up relation changes made while the user was on another
        // screen.
        viewModel.getUserRelationGreetInfo(userId)
    }

    private fun observeGreetInfo() {
        viewModel.userRelationGreetInfoLiveData.observe(this) { relationGreetInfo ->
            greetInfo = relationGreetInfo
            // Only `flow == 1` hides the follow button; for example, 0 or 2 shows it.
            if (relationGreetInfo.flow != 1) {
                viewBinding.followBtn.visibility = View.VISIBLE
            } else {
                viewBinding.followBtn.visibility = View.GONE
            }

            // Re-posts the bean so other EventBus subscribers see the same relation info.
            EventBus.getDefault().post(relationGreetInfo)
            // Later results still update the button and greetInfo but are not passed to the chat
            // fragment again.
            if (pendingGreet) {
                pendingGreet = false
                (chatFragment as P2PChatFragment).loadRelationInfo(relationGreetInfo)
            }
        }
    }


    // Only the first relation info received is handed to the chat fragment
    private var pendingGreet = true


    private fun initView() {
        // Both `avatar` and `nickName` are asserted non-null, so `newInstance` must be used to
        // create this fragment.
        val receiverInfo = ChatReceiverUserInfo(
            userId.toString(), avatar!!, nickName!!
        )
        chatFragment = MessageRouter.getChatFragment()
        val bundle = Bundle()
        // The chat fragment receives the `from_live` flag and the receiver as a Serializable under
        // these keys.
        bundle.putBoolean("from_live", true)
        bundle.putSerializable("target_user_info", receiverInfo)
        chatFragment!!.arguments = bundle
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(
            R.id.live_fl_chat_container,
            chatFragment!!
        ).commitAllowingStateLoss()


        viewBinding.idTv.setText("ID:$userId")
        viewBinding.nameTv.setText(nickName)
        if (ContextUtils.isFragmentAlive(this)) {
            Glide.with(this).load(avatar)
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .circleCrop()
                .into(viewBinding.avatarIv)
        }
        viewBinding.followBtn.setOnClickListener { view ->
            if (greetInfo != null && greetInfo!!.targetNotFollow == 1) {
                ContextUtils.showToast(
                    mActivity, mActivity.getString(string.common_user_can_not_follow)
                )
            } else {
                trackClick("follow")
                viewModel.followUser(userId.toString())
            }
        }
        viewBinding.avatarIv.setOnClickListener { view ->
            if(PlayerHolder.instance.isEnabled) {
                ContextUtils.showToast(
                    mActivity, mActivity.getString(string.common_inlive_cant_operate)
                )
            }else {
                trackClick("profile")
                MineRouter.navigateToUserDetails(userId)
            }

        }
        // Tapping the outer container dismisses the dialog, with state loss allowed.
        viewBinding.chatContainer.setOnClickListener { view -> dismissAllowingStateLoss() }
    }

    private fun trackClick(enterName: String) {
        // If there is no session user, `selfInfo?.uid.toString()` produces the string "null"
        // instead of throwing.
        val selfInfo = UserSession.getUserInfo()
        TrackEventRecorder.enqueue(
            selfInfo?.uid.toString(),
            "Live_Message",
            enterName
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFansClubDialog(dialog: FansClubJoinMessageEvent?) {
        // Any fans-club join event opens the dialog for this chat's `userId`; the event's contents
        // are not read.
        FansClubDialogFragment.newInstance(userId).show(childFragmentManager, "FansClubDialogFragment")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateUserRelationEvent(event: UpdateUserRelationEvent?) {
        // The reload result reaches the observer, which then refreshes the follow button.
        viewModel.getUserRelationGreetInfo(userId)

    }
}
