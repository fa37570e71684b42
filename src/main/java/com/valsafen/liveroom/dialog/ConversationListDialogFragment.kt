/*
 * Bottom dialog, 470 dp high, that hosts the chat list fragment from MessageRouter with
 * "from_live" set to true. The child is placed into live_fl_message_container in onViewCreated and
 * removed in onDestroyView, so both hooks must keep running in that order. The back icon dismisses
 * the dialog.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.liveroom.binding.ConversationListBinding
import app.nav.MessageRouter
import com.valsafen.base.view.BaseBottomDialogFragment
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R

class ConversationListDialogFragment : BaseBottomDialogFragment<ConversationListBinding>() {

    private lateinit var conversationFragment: Fragment


    override fun contentHeight(): Int {
        return ContextUtils.dpToPxScreen(470f).toInt()
    }

    override fun noShowDim(): Boolean {
        return true
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ConversationListBinding {
        return ConversationListBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // conversationFragment is lateinit and only set in onViewCreated, so this removal depends
        // on that having run first.
        childFragmentManager.beginTransaction().remove(conversationFragment).commitAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        conversationFragment = MessageRouter.getChatListFragment()
        conversationFragment.arguments = Bundle().apply {
            putBoolean("from_live", true)
        }

        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.live_fl_message_container, conversationFragment
            )
            commitAllowingStateLoss()
        }

        viewBinding.liveIvMessageBack.setOnClickListener {
            dismiss()
        }
    }

}
