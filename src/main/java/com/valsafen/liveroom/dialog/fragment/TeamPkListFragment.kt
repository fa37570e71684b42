/*
 * Runs a team PK invite panel with three parts: a row of PK durations to pick from, a paged list
 * of online users who can be invited, and the avatars of both teams. onCreate reads the values
 * newInstance packed into the arguments. onViewCreated then builds the user list, subscribes to
 * the view models and sends the first requests. The duration the user taps is kept in
 * selectedDuration and sent with each invite. The page counter is shared by three pieces of code:
 * the load-more listener raises it before asking for a page, the user-list observer reads it to
 * choose between replacing and appending rows, and the error observer lowers it again when a later
 * page fails.
 */
package com.valsafen.liveroom.dialog.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.binding.EmptyTextBinding
import app.liveroom.adapter.PkInviteTimeAdapter
import app.liveroom.adapter.PkOnlineAdapter
import app.liveroom.binding.FragmentTeamPkListBinding
import app.user.UserSession
import com.bumptech.glide.Glide
import com.valsafen.base.widget.McDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.DismissInvitePanelEvent
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.PKViewModel
import com.valsafen.liveroom.viewmodel.TeamPkViewModel
import com.valsafen.network.business.entity.chatroom.PkInviteTimeInfo
import com.valsafen.network.business.entity.liveroom.PKOnlineUser
import com.valsafen.network.business.entity.liveroom.TeamModel
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.lib.live.model.ShowPersonalCardEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class TeamPkListFragment : Hilt_TeamPkListFragment() {

    private lateinit var binding: FragmentTeamPkListBinding

    /**
     * Stays 0 if the arguments carry no room id.
     */
    private var roomId = 0
    private var inviteCaption = false
    private var hasProgressLianMai = false
    private var teamPkInvite = false
    /**
     * Starts at 1 and is replaced by the first option of the duration list once that list arrives.
     */
    private var selectedDuration = 1
    /**
     * One-based page of online users; page 1 replaces the list and later pages append to it.
     */
    private var page = 1

    /**
     * viewModels() scopes these models to this fragment, so each instance of the panel gets its
     * own copies.
     */
    private val teamPkViewModel by viewModels<TeamPkViewModel>()
    private val liveRoomViewModel by viewModels<LiveRoomViewModel>()
    val pkViewModel by viewModels<PKViewModel>()

    private val teamPkAdapter by lazy { PkInviteTimeAdapter() }

    /**
     * Created in initView, which has to run before any observer or listener touches it.
     */
    private lateinit var pkUserAdapter: PkOnlineAdapter


    companion object {
        /**
         * The bundle keys used here must match the ones onCreate reads, or the fragment falls back
         * to its field defaults.
         */
        fun newInstance(
            roomId: Int,
            inviteCaption: Boolean,
            hasProgressLianMai: Boolean,
            teamPkInvite: Boolean
        ): TeamPkListFragment {
            val fragment = TeamPkListFragment()
            val args = Bundle()
            args.putInt("room_id", roomId)
            args.putBoolean("args_invite_caption", inviteCaption)
            args.putBoolean("hasProgressLianMai", hasProgressLianMai)
            args.putBoolean("team_pk_invite", teamPkInvite)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Shows the duration options as a horizontal single-choice row.
     */
    private fun setupDurationList() {
        binding.durationList.apply {
            setHasFixedSize(true)
            // With no item animator, rows redraw without a change animation when the check marks
            // move.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@TeamPkListFragment.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = teamPkAdapter.apply {
                // Clears every check flag and then sets the tapped one, so exactly one option is
                // marked. The whole list is refreshed because two rows change at once.
                setOnItemClickListener { adapter, view, position ->
                    val model = teamPkAdapter.getItem(position) as PkInviteTimeInfo
                    selectedDuration = model.duration
                    (teamPkAdapter.data as List<PkInviteTimeInfo>).forEach {
                        it.check = false
                    }
                    model.check = true
                    teamPkAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initView() {
        pkUserAdapter = PkOnlineAdapter(1)
        binding.pkUserList.layoutManager = LinearLayoutManager(mActivity)
        binding.pkUserList.adapter = pkUserAdapter
        // Registers the invite button so that taps on it reach the child click listener below
        // instead of the row click listener.
        pkUserAdapter.addChildClickViewIds(R.id.live_tv_pk_user_invite)
        pkUserAdapter.setOnItemClickListener { _, _, position ->
            if (LiveRoomCacheInfo.clearScreen) {
                return@setOnItemClickListener
            }
            val model = pkUserAdapter.getItem(position) as PKOnlineUser
            EventBus.getDefault().post(ShowPersonalCardEvent(model.uid))
        }
        pkUserAdapter.setOnItemChildClickListener { _, view, position ->
            val model = pkUserAdapter.getItem(position) as PKOnlineUser
            if (view.id == R.id.live_tv_pk_user_invite) {
                // If the hasProgressLianMai flag is set, the invite is sent only after the first
                // dialog button is pressed. Otherwise it is sent at once. Both paths call
                // closeAllMai before teamPKInvite.
                if (hasProgressLianMai) {
                    val dialog = McDialog()
                    dialog.setContent(getString(R.string.live_confirm_disconnect_lm_start_pk))
                    dialog.setFirstButton {
                        liveRoomViewModel.closeAllMai(roomId)
                        teamPkViewModel.teamPKInvite(
                            roomId = roomId,
                            onlineUid = model.uid,
                            duration = selectedDuration
                        )
                    }
                    dialog.showNow(childFragmentManager, "finishLiveDialog")
                } else {
                    liveRoomViewModel.closeAllMai(roomId)
                    teamPkViewModel.teamPKInvite(
                        roomId = roomId,
                        onlineUid = model.uid,
                        duration = selectedDuration
                    )
                }
            }
        }
        // Page is raised before the request so the observer sees the new page number. The page
        // size of 20 must match the short-page check in the observer.
        pkUserAdapter.loadMoreModule.setOnLoadMoreListener {
            pkViewModel.getCanPKOnlineUser(++page, 20, 1)
        }
    }

    /**
     * An empty list shows only the current user's avatar in team one's first slot. Otherwise a
     * team with id 1 fills the team one slots and any other id fills the team two slots, using up
     * to three members each. Teams without members are skipped. For example, team 2 with two
     * members fills teamTwoAvatar0 and teamTwoAvatar1 and leaves slot 2 untouched.
     */
    fun updateTeamAvatars(listTeam: List<TeamModel>) {
        if (listTeam.isEmpty()) {
            Glide.with(this)
                .load(UserSession.getUserInfo()?.avatar)
                .circleCrop()
                .into(binding.teamOneAvatar0)
        } else {
            listTeam.forEach { team ->
                if (team.teamMemberList.isNotEmpty()) {
                    if (team.teamId == 1) {
                        // Avatars are loaded only while ContextUtils reports the fragment alive.
                        if (ContextUtils.isFragmentAlive(this@TeamPkListFragment)) {
                            Glide.with(this@TeamPkListFragment)
                                .load(team.teamMemberList[0].avatar)
                                .circleCrop()
                                .into(binding.teamOneAvatar0)
                            team.teamMemberList.getOrNull(1)?.let {
                                Glide.with(this@TeamPkListFragment)
                                    .load(it.avatar)
                                    .circleCrop()
                                    .into(binding.teamOneAvatar1)
                            }
                            team.teamMemberList.getOrNull(2)?.let {
                                Glide.with(this@TeamPkListFragment)
                                    .load(it.avatar)
                                    .circleCrop()
                                    .into(binding.teamOneAvatar2)
                            }

                        }

                    } else {
                        if (ContextUtils.isFragmentAlive(this@TeamPkListFragment)) {
                            Glide.with(this@TeamPkListFragment)
                                .load(team.teamMemberList[0].avatar)
                                .circleCrop()
                                .into(binding.teamTwoAvatar0)
                            team.teamMemberList.getOrNull(1)?.let {
                                Glide.with(this@TeamPkListFragment)
                                    .load(it.avatar)
                                    .circleCrop()
                                    .into(binding.teamTwoAvatar1)
                            }
                            team.teamMemberList.getOrNull(2)?.let {
                                Glide.with(this@TeamPkListFragment)
                                    .load(it.avatar)
                                    .circleCrop()
                                    .into(binding.teamTwoAvatar2)
                            }
                        }

                    }
                }
            }
        }
    }

    private fun observeViewModels() {
        // Any invite result closes the panel through an EventBus event; the value itself is not
        // read.
        teamPkViewModel.teamPKInviteLiveData.observe(viewLifecycleOwner) {
            EventBus.getDefault().post(DismissInvitePanelEvent(true))
        }
        pkViewModel.pkUsersLiveData.observe(viewLifecycleOwner) {
            // An empty first page shows the empty view and leaves the rows alone. Example: page 3
            // bringing 7 users appends them, completes the load, and then ends load-more because 7
            // is less than 20.
            if (page == 1 && it.isEmpty()) {
                val emptyView = EmptyTextBinding.inflate(layoutInflater).root
                emptyView.setText(mActivity.getString(R.string.live_no_one_live))
                pkUserAdapter.setEmptyView(emptyView)
            } else {
                if (page == 1) {
                    pkUserAdapter.setList(it)
                } else {
                    pkUserAdapter.addData(it)
                }
                pkUserAdapter.loadMoreModule.loadMoreComplete()
                // A short page means there is nothing more to load
                if (it.size < 20) {
                    pkUserAdapter.loadMoreModule.loadMoreEnd(true)
                }
            }

        }
        // An error on page 1 leaves the page counter and the list as they are.
        pkViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // A failed later page is marked failed and asked for again on the next load-more.
            if (page > 1) {
                page--
                pkUserAdapter.loadMoreModule.loadMoreFail()
            }
        }
        teamPkViewModel.teamPkMemberListLiveData.observe(viewLifecycleOwner) { teamList ->
            updateTeamAvatars(teamList)
        }
        // The first requests go out after their observers are registered, so the results reach
        // this screen.
        pkViewModel.getCanPKOnlineUser(page, 20, 1)
        teamPkViewModel.teamPKMemberList()
        // LiveData hands the latest loading state to this observer even though it is attached
        // after the requests go out.
        teamPkViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showProgress2()
            } else {
                dismissProgress2()
            }
        }

        teamPkViewModel.errorLiveData.observe(viewLifecycleOwner) {
            // The error value is force-unwrapped, so a null error posted here throws.
            ContextUtils.showToast(mActivity, it!!)
        }
    }

    fun observeLiveRoomViewModel(){
        liveRoomViewModel.errorLiveData.observe(viewLifecycleOwner) {
            ContextUtils.showToast(mActivity, it!!)
        }
        // The first option is marked and becomes the selected duration before setList, so it shows
        // as checked. An empty list keeps the earlier selectedDuration.
        liveRoomViewModel.pkInviteCheckTimeLiveData.observe(viewLifecycleOwner) {
            if (it.teamPkDurationList.isNotEmpty()) {
                selectedDuration = it.teamPkDurationList[0].duration
                it.teamPkDurationList[0].check = true
            }
            teamPkAdapter.setList(it.teamPkDurationList)
        }
        liveRoomViewModel.getPkCheckTime()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments are missing, every field keeps its default.
        arguments?.let {
            roomId = it.getInt("room_id")
            inviteCaption = it.getBoolean("args_invite_caption")
            hasProgressLianMai = it.getBoolean("hasProgressLianMai")
            teamPkInvite = it.getBoolean("team_pk_invite")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached to the container here; the fragment manager attaches the
        // returned root.
        binding = FragmentTeamPkListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView has to come first because the observers and the load-more listener use the
        // lateinit pkUserAdapter it creates.
        initView()
        observeViewModels()
        observeLiveRoomViewModel()
        setupDurationList()
        // For a team PK invite, the team header with the avatars is hidden.
        if (teamPkInvite) {
            binding.teamHeader.visibility = View.GONE
        }
    }
}
