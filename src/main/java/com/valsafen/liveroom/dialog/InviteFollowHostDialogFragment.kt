/*
 * Shows a dialog inviting the viewer to follow a room's host. It displays the host's avatar, flag,
 * gender badge and nickname from a RoomInfo, and on tap asks LiveRoomViewModel to follow that
 * host. The RoomInfo goes in through Factory.newInstance as a parcelable argument, and onCreate
 * reads it into the companion's roomInfo. bindHostInfo, the click listener and the observer all
 * read it from there. When followLiveData emits, a FollowEvent for the host is posted on the
 * default EventBus and the dialog closes. showSafely sets DialogFragment's internal flags by
 * reflection and commits the add allowing state loss.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.liveroom.binding.LiveDialogFollowHostBinding
import com.bumptech.glide.Glide
import com.valsafen.base.R
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.liveroom.entity.event.FollowEvent
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.RoomInfo
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class InviteFollowHostDialogFragment : Hilt_InviteFollowHostDialogFragment<LiveDialogFollowHostBinding>() {
    companion object {
        /**
         * Declared in the companion object, so one value is shared by every instance of this
         * dialog and holds whichever RoomInfo was read last.
         */
        private var roomInfo: RoomInfo? = null

        @JvmField
        val FACTORY = Factory()
    }

    class Factory {
        fun newInstance(roomInfo: RoomInfo?): InviteFollowHostDialogFragment {
            return InviteFollowHostDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("room_info", roomInfo)
                }
            }
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): LiveDialogFollowHostBinding = LiveDialogFollowHostBinding.inflate(inflater, parent, false)

    private val viewModel: LiveRoomViewModel by viewModels()

    /**
     * Writes false to DialogFragment's mDismissed field and true to mShownByMe through reflection.
     * It then adds the fragment in a transaction committed with commitAllowingStateLoss, which
     * does not throw when the manager's state is already saved.
     */
    fun showSafely(manager: FragmentManager, tag: String?) {
        try {
            val clazz = DialogFragment::class.java
            val mDismissField = clazz.getDeclaredField("mDismissed")
            mDismissField.isAccessible = true
            mDismissField[this] = false
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        try {
            val clazz = DialogFragment::class.java
            val mShowByMeField = clazz.getDeclaredField("mShownByMe")
            mShowByMeField.isAccessible = true
            mShowByMeField[this] = true
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Any exception while reading the parcelable is swallowed, leaving roomInfo at its
            // previous value.
            try {
                roomInfo = it.getParcelable("room_info")
            } catch (_: Exception) {
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindHostInfo()
    }

    private fun bindHostInfo() {
        roomInfo?.apply {
            // Avatar and flag load only when isFragmentAlive accepts this fragment. The gender
            // badge and the name below are set either way.
            if (isFragmentAlive(this@InviteFollowHostDialogFragment)) {
                Glide.with(this@InviteFollowHostDialogFragment)
                    .load(avatar)
                    .circleCrop()
                    .placeholder(R.drawable.base_icon_placeholder_avatar)
                    .into(viewBinding.avatar)

                Glide.with(this@InviteFollowHostDialogFragment)
                    .load(nationFlag)
                    .into(viewBinding.country)
            }

            try {
                // Gender 1 gets the male badge; every other value, including 0, gets the female
                // one.
                if (gender == 1) {
                    Glide.with(this@InviteFollowHostDialogFragment).load(com.valsafen.common.R.drawable.live_bg_male).into(viewBinding.sexBadge)
                } else {
                    Glide.with(this@InviteFollowHostDialogFragment).load(com.valsafen.common.R.drawable.live_bg_female).into(viewBinding.sexBadge)
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
            }

            viewBinding.name.text=roomAnchorNickName
        }
    }

    private fun initView() {
        with(viewBinding) {
            followText.setOnClickListener {
                // Nothing is sent until a RoomInfo is stored. Otherwise the room id and host uid
                // go to followUser together with the fixed arguments 0 and 1.
                if (roomInfo == null) return@setOnClickListener
                viewModel.followUser(0, roomInfo!!.roomId, roomInfo!!.roomAnchorUid, 1)
            }

            // The observer is bound to the fragment's lifecycle. Every emission, whatever its
            // value, posts FollowEvent(host uid, true) and dismisses the dialog.
            viewModel.followLiveData.observe(this@InviteFollowHostDialogFragment) {
                EventBus.getDefault().post(FollowEvent(roomInfo!!.roomAnchorUid, true))
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Answers true to the base class's noShowDim hook.
     */
    override fun noShowDim(): Boolean {
        return true
    }

}
