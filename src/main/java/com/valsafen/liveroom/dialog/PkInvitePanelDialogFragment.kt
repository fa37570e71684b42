/*
 * Shows a dialog panel with two pages, a single PK list and a team PK list, held in a ViewPager2
 * that stays in step with a radio group. newInstance packs the room id and three flags into the
 * arguments, onCreate reads them back, and the page adapter hands them to the child list
 * fragments. The radio group moves the pager through onPkModeChecked, and the page callback checks
 * the matching radio button, so each control follows the other. The fragment listens on EventBus
 * between onCreate and onDestroyView, and a DismissInvitePanelEvent closes it.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.liveroom.binding.LiveDialogPkInvitePanelBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.fragment.SinglePkListFragment
import com.valsafen.liveroom.dialog.fragment.TeamPkListFragment
import com.valsafen.liveroom.entity.event.DismissInvitePanelEvent
import com.valsafen.liveroom.entity.event.PKCallingEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class PkInvitePanelDialogFragment :
    Hilt_PkInvitePanelDialogFragment<LiveDialogPkInvitePanelBinding>() {

    /**
     * These four fields are filled from the arguments in onCreate and stay at 0 or false when
     * there are no arguments.
     */
    private var roomId: Int = 0
    private var teamPkInvite = false
    private var randomScanning = false
    private var lianMaiInProgress = false
    /**
     * Assigned in initView and read in onDestroyView, so it must be set before the view is
     * destroyed or the lateinit access throws.
     */
    private lateinit var mPKPageChangeCallback: PageChangeListener

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): LiveDialogPkInvitePanelBinding {
        return LiveDialogPkInvitePanelBinding.inflate(inflater,parent,false)
    }

    override fun contentHeight(): Int {
        // 375 dp converted to pixels for the current display density.
        return  ContextUtils.dpToPx(375.0f).toInt()
    }

    /**
     * Runs on the main thread because it dismisses the dialog; showLoading decides whether a
     * PKCallingEvent is posted before closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun dismissEvent(event:DismissInvitePanelEvent){
        if(event.showLoading){
            //显示一个上线PK的连麦信息，弹窗上有loading 遮罩
            EventBus.getDefault().post(PKCallingEvent(show = true))
        }
        // Allowing state loss lets the dismissal go through even when the event arrives after
        // state has been saved.
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroyView, so events are received only between these
        // two callbacks.
        EventBus.getDefault().register(this)
        arguments?.let {
            // Keys must match the ones newInstance writes; a missing room id reads as 0 and
            // missing flags as false.
            roomId = it.getInt("room_id")
            teamPkInvite = it.getBoolean("team_pk_invite", false)
            randomScanning = it.getBoolean("is_random_scanning", false)
            lianMaiInProgress = it.getBoolean("hasProgressLianMai", false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Removing the callback stops it from touching viewBinding after the view is gone.
        viewBinding.pager.unregisterOnPageChangeCallback(mPKPageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView(){
        viewBinding.typeGroup.setOnCheckedChangeListener { group, checkId ->
            onPkModeChecked(group,checkId)
        }
        // Passing this fragment ties the pages to its lifecycle and child fragment manager.
        viewBinding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
               return 2
            }

            // Position 0 is the single PK list and 1 is the team PK list; the team page always
            // gets true as its second argument, where the single page gets randomScanning.
            override fun createFragment(position: Int): Fragment {
               return if(position == 0){
                    SinglePkListFragment.newInstance(roomId, randomScanning, lianMaiInProgress)
                }else{
                    TeamPkListFragment.newInstance(roomId, true, lianMaiInProgress, teamPkInvite)
                }
            }
        }
        mPKPageChangeCallback = PageChangeListener()
        viewBinding.pager.registerOnPageChangeCallback(mPKPageChangeCallback)
        // A team invite hides the mode switch and jumps straight to the team page without
        // animation.
        if(teamPkInvite){
            viewBinding.typeGroup.visibility = View.GONE
            viewBinding.pager.setCurrentItem(1,false)
        }
    }

    /**
     * Ids other than the two buttons leave the page as it is. The page change fires
     * onPageSelected, which checks the already checked button again; RadioGroup.check ignores an
     * id that is already checked, so the two listeners do not loop.
     */
    private fun onPkModeChecked(view:RadioGroup,checkId: Int){
        if(checkId == R.id.live_rb_pk){
            viewBinding.pager.setCurrentItem(0)
        }else if(checkId == R.id.live_rb_team_pk){
            viewBinding.pager.setCurrentItem(1)
        }
    }

    /**
     * Keeps the radio group in step when the user swipes; any position other than 0 selects the
     * team button.
     */
    inner class PageChangeListener : ViewPager2.OnPageChangeCallback(){
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if(position == 0){
                viewBinding.typeGroup.check(R.id.live_rb_pk)
            }else{
                viewBinding.typeGroup.check(R.id.live_rb_team_pk)
            }
        }
    }
    companion object{
        /**
         * The parameters begin with teamPkInvite rather than roomId, and the bundle keys written
         * here are the ones onCreate reads.
         */
        fun newInstance(teamPkInvite:Boolean,roomId: Int,randomScanning:Boolean, lianMaiInProgress:Boolean):PkInvitePanelDialogFragment{
            val fragment = PkInvitePanelDialogFragment()
            val bundle = Bundle()
            bundle.putInt("room_id", roomId)
            bundle.putBoolean("team_pk_invite", teamPkInvite)
            bundle.putBoolean("is_random_scanning", randomScanning)
            bundle.putBoolean("hasProgressLianMai", lianMaiInProgress)
            fragment.arguments = bundle
            return fragment
        }
    }
}
