/*
 * Drives the team PK overlay of a live room: the own team is laid out in the left container and
 * the opposing team in the right one, a match countdown and an MVP countdown run, and two
 * contribution bars with top-contributor lists stay current. State arrives from three places. The
 * constructor's team snapshot is replayed by onHidden through restoreState, the TeamPkViewModel
 * LiveData feeds in updates, and EventBus events cover attacks, exits and match ends, scores,
 * readiness, results and resets. pkTeams is the shared model that every layout method reads and
 * edits. teamViewMap routes per-team updates to whichever member layout currently shows that team.
 * onHidden must run before anything else, because it sets liveActivity, binds the lateinit views
 * and registers for events; onVisible and pause tear this down again.
 */
package com.valsafen.liveroom.component

import app.liveroom.adapter.PkContributorAdapter
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.AppConfigManager
import app.user.UserSession
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.model.AGORA_TYPE
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.widget.SvgaAnimLayout
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.PKDetailRankDialogFragment
import com.valsafen.liveroom.dialog.PKSupportersRankDialogFragment
import com.valsafen.liveroom.dialog.PkInvitePanelDialogFragment
import com.valsafen.liveroom.dialog.TeamPkResultDialog
import com.valsafen.liveroom.dialog.TeamPkRuleDialog
import com.valsafen.liveroom.entity.TeamPkReady
import com.valsafen.liveroom.entity.TeamPkValueUpdate
import com.valsafen.liveroom.entity.event.PKAttackEvent
import com.valsafen.liveroom.entity.event.ResetTeamPkEvent
import com.valsafen.liveroom.entity.event.TeamPKFinishEvent
import com.valsafen.liveroom.entity.event.TeamPKResultEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.TeamPkViewModel
import com.valsafen.liveroom.widget.RoomMemberListener
import com.valsafen.liveroom.widget.TeamPK2MemberLayout
import com.valsafen.liveroom.widget.TeamPK3MemberLayout
import com.valsafen.liveroom.widget.TeamPkItemView
import com.valsafen.network.business.entity.liveroom.PKTeamInfo
import com.valsafen.network.business.entity.liveroom.PkContributor
import com.valsafen.network.business.entity.liveroom.TeamMemberInfo
import com.valsafen.network.business.entity.liveroom.TeamPKinfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.business.entity.manager.MESSAGE_TYPE_HELP_GIFT
import com.valsafen.network.business.entity.manager.McMessage
import com.lib.live.LiveRoomManager2
import java.lang.ref.WeakReference
import app.nav.LoginRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The lint suppression is class-wide and covers the score texts set from value.toString() and the
 * literal "0".
 */
@SuppressLint("SetTextI18n")
class TeamPkComponent(
    private val fragment: LiveRoomFragment,
    private val teamInfo: TeamPKinfo?,
    private val teamId: Int,
    pkTeams: MutableList<PKTeamInfo>,
    private var contentView: View?,
    private val memberInfo: TeamMemberInfo?,
    private val teamPKViewModel: TeamPkViewModel
) : BaseComponent(), View.OnClickListener {

    /**
     * Current teams in the order they were supplied; readable from outside, replaced only by
     * renderTeams and applyTeamInfo, grown by addMemberToLeft and onMemberJoined, and emptied in
     * place by clearTeams.
     */
    var pkTeams: MutableList<PKTeamInfo> = pkTeams
        private set

    private lateinit var liveActivity: LiveRoomActivity

    /**
     * Set by startPk and applyTeamInfo and cleared by resetProgress; while true it keeps the
     * invite and start buttons from reappearing and is forwarded to layouts as their isPKing flag.
     */
    private var isPkRunning = false // 标记PK是否正在进行
    /**
     * Both adapters are created by setupContributorAdapters: the home one always sits in the red
     * list and receives the own team's contributors, and the visit one sits in the blue list with
     * the opponent's, whatever the team id.
     */
    private lateinit var mHomeContributorAdapter: PkContributorAdapter
    private lateinit var mVisitContributorAdapter: PkContributorAdapter
    /**
     * The 1-, 2- and 3-member layouts for each side are built once in bindViews and reused; the
     * one matching a team's distinct member count is inserted at index 0 of leftContainer or
     * rightContainer.
     */
    lateinit var leftMember1Layout: TeamPkItemView
    lateinit var rightMember1Layout: TeamPkItemView

    lateinit var leftMember2Layout: TeamPK2MemberLayout
    lateinit var rightMember2Layout: TeamPK2MemberLayout

    lateinit var leftMember3Layout: TeamPK3MemberLayout
    lateinit var rightMember3Layout: TeamPK3MemberLayout
    private lateinit var ivLeftAdd: ImageView
    private lateinit var ivRightAdd: ImageView

    // 我的队伍id
    private var myTeamId = 0

    // 是否取消pk
    private var pkCancelled = false

    // 缓存规则
    private var pkRule: String? = null

    // MvpView
    private lateinit var flMvpContainer: FrameLayout
    private lateinit var imgMvpAvatar: ImageView
    private lateinit var pkSvgaGift: SvgaAnimLayout
    /**
     * Set when a result arrives; while non-null, both rank entry points open the detailed rank
     * dialog instead of the supporters rank.
     */
    private var lastResultEvent: TeamPKResultEvent? = null
    /**
     * At most one instance of each timer is live: the start methods cancel the previous one, and
     * clearTimers cancels and drops both.
     */
    private var pkTimer: CountDownTimer? = null
    private var mvpTimer: CountDownTimer? = null
    /**
     * Last member count sent to updateRoomConfig; updateSize compares against it, and
     * resetProgress zeroes it so the next positive count reapplies the region.
     */
    private var lastSize = 0
    
    /**
     * Remaining match time in milliseconds as of the most recent countdown tick.
     */
    var leftTime = 0L
        private set

    private val fragmentRef = WeakReference(fragment)
    
    /**
     * Maps a team id to the layout currently showing that team; score, mute, role, status and
     * refresh updates are dispatched through it, and entries are overwritten whenever a team's
     * layout is swapped.
     */
    private val teamViewMap = HashMap<Int, RoomMemberListener>()

    /**
     * These two value texts double as the progress bars: their text holds the team score and their
     * width is set from the score ratio.
     */
    private lateinit var tvRedProgressValue: TextView
    private lateinit var tvBlueProgressValue: TextView

    private lateinit var redRvContributor: RecyclerView
    private lateinit var flLeftContributorContainer: FrameLayout
    private lateinit var blueRvContributor: RecyclerView
    private lateinit var flRightContributorContainer: FrameLayout
    /**
     * Index 0 holds the member layout placed by this class; removal happens only when more than
     * one child exists, so the remaining child is never taken out.
     */
    lateinit var leftContainer: FrameLayout
    lateinit var rightContainer: FrameLayout

    private lateinit var tvPKTime: TextView

    private lateinit var tvPKRule: TextView
    /**
     * At rest the progress group is INVISIBLE and the contributor group GONE; both become visible
     * together when a match runs.
     */
    private lateinit var groupPKProgress: Group
    private lateinit var groupContributor: Group
    private lateinit var tvStartButton: TextView

    /**
     * Returns the live list itself rather than a copy, so callers see later edits, including
     * clearTeams emptying it.
     */
    fun getTeamList(): List<PKTeamInfo> = pkTeams

    /**
     * Counts pkTime seconds down in one-second ticks, hiding the start button, storing the
     * remaining time and showing it formatted on each tick. When elapsed time reads 120 seconds a
     * help-gift message is posted; with pkTime 300 that is the tick where 180000 ms (180 s)
     * remain, giving 300 - 180 = 120. On finish the bars and lists reset and the view model is
     * asked with finish type 1 whether the match ended.
     */
    private fun startPkTimer(pkTime: Int) {
        pkTimer?.cancel() // 先取消可能存在的计时器
        pkTimer = object : CountDownTimer(pkTime * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                tvStartButton.visibility = View.GONE
                // 更新倒计时显示
                leftTime = millisUntilFinished
                val seconds = millisUntilFinished / 1000
                val elapsedSeconds = pkTime - seconds
                if (elapsedSeconds == 120L) {
                    sendPkHelpMessage()
                }
                tvPKTime.text = DateUtils.formatDuration(seconds)
            }

            override fun onFinish() {
                resetProgress()
                checkPkEnd(1)
            }
        }
        pkTimer?.start()
    }

    /**
     * Runs from onHidden once the views exist: prepares the fragment for team PK, then replays the
     * constructor snapshot. A full TeamPKinfo restores timer, result dialog and scores; otherwise
     * the bare team list is rendered as not running.
     */
    private fun restoreState() {
        fragmentRef.get()?.prepareTeamPk()

        // 应用队伍信息
        if (teamInfo != null) {
            applyTeamInfo(teamInfo)
        } else {
            renderTeams(pkTeams, false)
        }

    }

    /**
     * Only the finish matters: it hides the MVP avatar after mvpTimeSeconds, and ticks do nothing.
     */
    private fun startMvpTimer(mvpTimeSeconds: Int) {
        mvpTimer?.cancel() // 先取消可能存在的计时器
        mvpTimer = object : CountDownTimer(mvpTimeSeconds * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // MVP计时结束，隐藏MVP容器
                flMvpContainer.visibility = View.GONE
            }
        }
        mvpTimer?.start()
    }

    /**
     * Builds all six member layouts with liveActivity, so liveActivity must already be set, then
     * looks up the overlay views in contentView. contentView must be non-null here, since the
     * listener assignments after the lookup block need the fields it initializes.
     */
    private fun bindViews() {
        leftMember1Layout = TeamPkItemView(liveActivity)
        rightMember1Layout = TeamPkItemView(liveActivity)

        leftMember2Layout = TeamPK2MemberLayout(liveActivity)
        rightMember2Layout = TeamPK2MemberLayout(liveActivity)

        leftMember3Layout = TeamPK3MemberLayout(liveActivity)
        rightMember3Layout = TeamPK3MemberLayout(liveActivity)


        contentView?.let {
            ivLeftAdd = it.findViewById(R.id.live_iv_team_left_add)
            ivRightAdd = it.findViewById(R.id.live_iv_team_right_add)

            leftContainer = it.findViewById(R.id.live_fl_leftteam_container)
            rightContainer = it.findViewById(R.id.live_fl_rightteam_container)


            // 初始化贡献值相关UI
            tvRedProgressValue = it.findViewById(R.id.live_tv_teampk_red_value)
            tvBlueProgressValue = it.findViewById(R.id.live_tv_teampk_blue_value)
            redRvContributor = it.findViewById(R.id.live_rv_redteam_contributor)
            blueRvContributor = it.findViewById(R.id.live_rv_blueteam_contributor)
            flLeftContributorContainer = it.findViewById(R.id.live_fl_redteam_contributor)
            flRightContributorContainer = it.findViewById(R.id.live_fl_blueteam_contributor)
            // Both contributor strips route their taps through onClick to the two rank dialogs.
            flLeftContributorContainer.setOnClickListener(this)
            flRightContributorContainer.setOnClickListener(this)
            // 初始化进度相关UI
            tvPKTime = it.findViewById(R.id.live_tv_teampk_time)

            tvPKRule = it.findViewById(R.id.live_tv_teampk_rule)

            // PK进度条组容器
            groupPKProgress = it.findViewById(R.id.live_group_teampk_progress)
            groupContributor = it.findViewById(R.id.live_group_teampk_contributor)
            tvStartButton = it.findViewById(R.id.live_tv_teampk_start)

            //MvpView
            flMvpContainer = it.findViewById(R.id.live_fl_mvp_container)
            imgMvpAvatar = it.findViewById(R.id.live_img_mvp_avatar)

            pkSvgaGift = it.findViewById(R.id.live_container_pk_svga_gift)
        }

        tvStartButton.setOnClickListener(this)
        tvPKRule.setOnClickListener(this)
        ivRightAdd.setOnClickListener(this)
        ivLeftAdd.setOnClickListener(this)
    }

    /**
     * Observers use this component as lifecycle owner. A start confirmation hides the start and
     * invite buttons, the rule text is cached for the rule dialog, loading toggles the activity's
     * progress indicator and errors become toasts.
     */
    private fun observeViewModels() {
        teamPKViewModel.startTeamPkLiveData.observe(this) {
            tvStartButton.visibility = View.GONE
            ivLeftAdd.visibility = View.GONE
            ivRightAdd.visibility = View.GONE

        }

        teamPKViewModel.pkRuleLiveData.observe(this) {
            pkRule = it
        }

        teamPKViewModel.loadingLiveData.observe(this) {
            if (it) {
                liveActivity.showProgress()
            } else {
                liveActivity.dismissProgress()
            }
        }

        teamPKViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(liveActivity, it)
        }

        if (!UserSession.isLoggedIn) {
            teamPKViewModel.getTeamPkRule()
        }
    }

    /**
     * Returns the overlay to idle after a match. It cancels the countdown, clears the running and
     * cancelled flags and the fragment's started flag, zeroes lastSize, empties both contributor
     * lists and scores, and tells every mapped layout the match stopped. The isInitialized checks
     * are needed because the adapters exist only once setupContributorAdapters has run, while this
     * also runs from the timer and finish paths.
     */
    private fun resetProgress() {
        pkTimer?.cancel()
        pkCancelled = false
        isPkRunning = false // 标记PK结束
        fragment.setTeamPkStarted(false)
        lastSize = 0
        if (this::mVisitContributorAdapter.isInitialized) {
            mVisitContributorAdapter.setData(null)
            mVisitContributorAdapter.notifyDataSetChanged()
        }
        tvRedProgressValue.text = "0"
        if (this::mHomeContributorAdapter.isInitialized) {
            mHomeContributorAdapter.setData(null)
            mHomeContributorAdapter.notifyDataSetChanged()
        }
        tvBlueProgressValue.text = "0"

        // Passing a null listener makes bindTeamViews reuse the layout mapped for the own team;
        // now that isPkRunning is false, this can bring back the invite and start buttons.
        bindTeamViews(null, pkTeams)
        teamViewMap.forEach {
            it.value.onStatusChanged(false)
        }


        // Both bars return to half of ScreenUtils.getScreenWidth() each. Example: 1080 gives 540 per bar.
        val dimension = ScreenUtils.getScreenWidth()

        val w = (dimension * 0.5).toInt()
        tvRedProgressValue.layoutParams.width = w
        tvBlueProgressValue.layoutParams.width = w
        groupContributor.visibility = View.GONE
        groupPKProgress.visibility = View.INVISIBLE
    }

    /**
     * Only viewers post. The message carries the current Unix time in seconds as an Int, the
     * help-gift type and the localized text, and is posted on EventBus for any McMessage
     * subscriber.
     */
    private fun sendPkHelpMessage() {
        if (!fragment.isAnchor()) {
            val time = (System.currentTimeMillis() / 1000).toInt()
            val content = liveActivity.getString(R.string.live_pk_help_gift)
            val mc = McMessage(time, MESSAGE_TYPE_HELP_GIFT, content, null, 0L, null, fragment.roomId)
            EventBus.getDefault().post(mc)
        }
    }

    /**
     * Serves the right contributor strip and the visit adapter. Both captains' room ids go out as
     * strings, so a missing captain yields the text "null". After a result has arrived, the
     * detailed rank with type 2 opens. Otherwise the login check may route to login and return,
     * and only past it does the supporters rank with teamType 2 open.
     */
    private fun showRankDialog() {
        // 左右两队队长
        val leftCaptain = leftCaptain()
        val rightCaptain = rightCaptain()
        if (lastResultEvent != null) {
            val rankFragment = PKDetailRankDialogFragment.newInstance(
                leftCaptain?.roomId.toString(),
                rightCaptain?.roomId.toString(),
                type = 2
            )
            rankFragment.show(
                liveActivity.supportFragmentManager,
                "PKDetailRankDialogFragment"
            )
            return
        }

        if (UserSession.isLoggedIn) {
            LoginRouter.openLoginCancelable(true)
            return
        }
        // 显示支持者排行
        val rank = PKSupportersRankDialogFragment.newInstance(
            leftCaptain?.roomId.toString(),
            rightCaptain?.roomId.toString(),
            teamType = 2
        )
        rank.show(
            liveActivity.supportFragmentManager,
            "PKSupportersRankDialogFragment"
        )
    }

    /**
     * The right side here is the team whose id is 2. The first captain in that team's list is
     * returned, and a null member list ends the search with null.
     */
    fun rightCaptain(): TeamMemberInfo? {
        if (pkTeams.isEmpty()) return null
        pkTeams.forEach { team ->
            if (team.teamId == 2) {
                val members = team.teamMemberList ?: return null
                members.find { it.boolCaptain }?.let { return it }
            }
        }
        return null
    }

    /**
     * Mirror of rightCaptain for the team whose id is 1.
     */
    fun leftCaptain(): TeamMemberInfo? {
        if (pkTeams.isEmpty()) return null
        pkTeams.forEach { team ->
            if (team.teamId == 1) {
                val members = team.teamMemberList ?: return null
                members.find { it.boolCaptain }?.let { return it }
            }
        }
        return null
    }

    /**
     * Same lookup as leftCaptain but yields the captain's uid, with 0 for an empty team list, a
     * null member list or no captain.
     */
    fun leftCaptainUid(): Int {
        if (pkTeams.isEmpty()) return 0
        pkTeams.forEach { team ->
            if (team.teamId == 1) {
                val members = team.teamMemberList ?: return 0
                members.find { it.boolCaptain }?.let { return it.uid }
            }
        }
        return 0
    }

    /**
     * Searches teams in list order and returns the first member with that uid, skipping null or
     * empty member lists; a uid present in two teams resolves to the earlier team.
     */
    fun findMemberByUid(userId: Int): TeamMemberInfo? {
        pkTeams.forEach {
            val members = it.teamMemberList
            if (members.isNullOrEmpty()) return@forEach
            members.forEach { member ->
                if (userId == member.uid) return member
            }
        }
        return null
    }

    /**
     * Finds the team containing this room by matching member roomId to fragment.roomId, records it
     * as myTeamId and maps the listener to it. With a null listener, the layout already mapped for
     * the team flagged boolTeamMember is reused, and the method returns if there is none. For the
     * matched member it may show the invite and start buttons and pushes a captain's data to the
     * layout.
     */
    fun bindTeamViews(iTeamPKView: RoomMemberListener?, list: List<PKTeamInfo>?) {
        if (list.isNullOrEmpty()) return

        val listener = iTeamPKView ?: run {
            val teamId = list.find { it.boolTeamMember }?.teamId ?: return
            teamViewMap[teamId] ?: return
        }

        // 查找当前房间所在队伍
        for (team in list) {
            val members = team.teamMemberList ?: continue
            if (members.isEmpty()) continue

            val memberIndex = members.indexOfFirst { it.roomId == fragment.roomId }
            if (memberIndex == -1) continue

            // 找到当前房间所在队伍
            myTeamId = team.teamId
            teamViewMap[team.teamId] = listener

            // 根据队伍人数设置邀请按钮显隐
            if (members.size < 3 && fragment.isAnchor() && !isPkRunning) {
                ivLeftAdd.visibility = View.VISIBLE
            }

            if (members[memberIndex].boolCaptain && members[memberIndex].uid == UserSession.userInfo?.uid) {
                tvStartButton.visibility = View.VISIBLE
            }
            if (members[memberIndex].boolCaptain) {
                listener.onMemberUpdated(
                    team.teamId,
                    true,
                    isPkRunning,
                    members[memberIndex].pkNum,
                    members[memberIndex]
                )
            }
        }
    }

    /**
     * Creates fresh adapters on every call. The parameter decides styling only. For id 1 the left
     * strip and red list take the red/home look. For any other id the left strip gets the blue
     * background, the own-team adapter is flagged isHome = false and the opponent's isHome = true,
     * and the two progress shapes swap.
     */
    fun setupContributorAdapters(myTeamId: Int) {
        if (myTeamId == 1) {
            mHomeContributorAdapter = PkContributorAdapter(isHome = true)
            redRvContributor.layoutManager = LinearLayoutManager(
                liveActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            redRvContributor.adapter = mHomeContributorAdapter

            mVisitContributorAdapter = PkContributorAdapter(isHome = false)
            blueRvContributor.layoutManager = LinearLayoutManager(
                liveActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            blueRvContributor.adapter = mVisitContributorAdapter

            flLeftContributorContainer.setBackgroundResource(R.drawable.live_bg_team_contributor_red_left)
            flRightContributorContainer.setBackgroundResource(R.drawable.live_bg_team_contributor_blue_right)
            tvRedProgressValue.setBackgroundResource(R.drawable.live_shape_pk_progress_home)
            tvBlueProgressValue.setBackgroundResource(R.drawable.live_shape_pk_progress_visit)
        } else {
            mHomeContributorAdapter = PkContributorAdapter(isHome = false)
            redRvContributor.layoutManager = LinearLayoutManager(
                liveActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            redRvContributor.adapter = mHomeContributorAdapter

            mVisitContributorAdapter = PkContributorAdapter(isHome = true)
            blueRvContributor.layoutManager = LinearLayoutManager(
                liveActivity,
                RecyclerView.HORIZONTAL,
                false
            )
            blueRvContributor.adapter = mVisitContributorAdapter

            flLeftContributorContainer.setBackgroundResource(R.drawable.live_bg_team_contributor_blue_left)
            flRightContributorContainer.setBackgroundResource(R.drawable.live_bg_team_contributor_red_right)
            tvBlueProgressValue.setBackgroundResource(R.drawable.live_shape_pk_progress_home)
            tvRedProgressValue.setBackgroundResource(R.drawable.live_shape_pk_progress_visit)
        }
        // A contributor tap opens the same dialog as the strip it sits in: own team to
        // showContributorRank, opponent to showRankDialog.
        mHomeContributorAdapter.setListener(object :
            PkContributorAdapter.OnContributorClickListener {
            override fun onContributorClick(contributor: PkContributor?) {
                showContributorRank()
            }
        })
        mVisitContributorAdapter.setListener(object :
            PkContributorAdapter.OnContributorClickListener {
            override fun onContributorClick(contributor: PkContributor?) {
                showRankDialog()
            }
        })
    }

    /**
     * Returns true only when the team with id 1 lists a member with this roomId. Teams are checked
     * in order, and a team with a null member list ends the search with false.
     */
    fun isMyTeamMember(roomId: Int): Boolean {
        pkTeams.forEach { team ->
            val members = team.teamMemberList ?: return false
            if (members.find { it.roomId == roomId } != null && team.teamId == 1) {
                return true
            }
        }
        return false
    }

    /**
     * Full re-layout from a team list. It marks team PK as started on the fragment, adopts the
     * list as pkTeams (the cast requires a mutable list at runtime), rebuilds the left side
     * through refreshLeftTeam, then binds each team. An empty list instead seeds a two-team
     * pairing from the constructor's teamId and memberInfo. Members are deduplicated by uid before
     * counting.
     */
    fun renderTeams(list: List<PKTeamInfo>, isPKing: Boolean) {
        fragment.setTeamPkStarted(true)
        this.pkTeams = list as MutableList<PKTeamInfo>
        refreshLeftTeam(list)
        if (list.isEmpty()) {
            addMemberToLeft(teamId, memberInfo)
            return
        }

        list.forEach { team ->
            // 我的队伍
            if (team.boolTeamMember) {
                setupContributorAdapters(team.teamId)
                val members = team.teamMemberList?.distinctBy { it.uid }
                // A solo own team keeps the single layout placed by refreshLeftTeam and only gets
                // its mute icon and the one-member region.
                if (members.isNullOrEmpty() || members.size < 2) {
                    if (!members.isNullOrEmpty()) {
                        leftMember1Layout.setMuteIconVisible(members[0].silent == 1)
                        updateSize(1)
                    }
                    return@forEach
                }
                // Two or three own members go into the matching left layout, registered in
                // teamViewMap. Under AGORA_TYPE the layout gets the last member's roomId
                // (members[1] for two, members[2] for three); otherwise it gets this room's id.
                if (members.size == 2) {
                    teamViewMap[team.teamId] = leftMember2Layout
                    leftMember2Layout.bindMembers(
                        if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) members[1].roomId else fragment.roomId,
                        fragment.isAnchor(),
                        isPKing,
                        team.teamId,
                        members
                    )
                    updateSize(members.size)
                }
                if (members.size == 3) {
                    teamViewMap[team.teamId] = leftMember3Layout
                    leftMember3Layout.bindMembers(
                        if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) members[2].roomId else fragment.roomId,
                        fragment.isAnchor(),
                        isPKing,
                        team.teamId,
                        members
                    )
                    updateSize(members.size)
                }
            } else {
                val members = team.teamMemberList?.distinctBy { it.uid }
                if (members.isNullOrEmpty()) return@forEach
                // The opponent's layout replaces whatever sits at index 0; a count outside 1 to 3
                // binds nothing new but the old layout is still removed.
                if (rightContainer.childCount > 1) {
                    rightContainer.removeViewAt(0)
                }

                when (members.size) {
                    1 -> {
                        teamViewMap[team.teamId] = rightMember1Layout
                        rightContainer.addView(rightMember1Layout, 0)
                        members.let {
                            rightMember1Layout.bindMemberInfo(
                                fragment.isAnchor(),
                                isPKing,
                                team.teamId,
                                members[0]
                            )
                        }
                    }

                    2 -> {
                        teamViewMap[team.teamId] = rightMember2Layout
                        rightContainer.addView(rightMember2Layout, 0)
                        rightMember2Layout.bindMembers(
                            if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) members[1].roomId else fragment.roomId,
                            fragment.isAnchor(),
                            isPKing,
                            team.teamId,
                            members
                        )
                    }

                    3 -> {
                        teamViewMap[team.teamId] = rightMember3Layout
                        rightContainer.addView(rightMember3Layout, 0)
                        rightMember3Layout.bindMembers(
                            if (LiveRoomCacheInfo.voiceVideoType == AGORA_TYPE) members[2].roomId else fragment.roomId,
                            fragment.isAnchor(),
                            isPKing,
                            team.teamId,
                            members
                        )
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the left side from the team flagged boolTeamMember after the fragment's
     * getLianMaiComponent result resets its PK seats. The distinct member count picks the layout:
     * 0 or 1 use the single view with bindStream, while 2 and 3 use the multi views with
     * startStream, each fed members[0] of the raw list. Larger counts only rebind through
     * bindTeamViews(null, list). With a null list, as from onMemberJoined, the count is 0 and the
     * single view streams with no member.
     */
    fun refreshLeftTeam(list: List<PKTeamInfo>? = null) {
        fragmentRef.get()?.getLianMaiComponent()?.resetPkSeats()
        // 重新更新左侧队伍
        val myTeamInfo = list?.firstOrNull { it.boolTeamMember }

        if (leftContainer.childCount > 1) {
            leftContainer.removeViewAt(0)
        }

        val members = myTeamInfo?.teamMemberList?.distinctBy { it.uid }
        updateSize(members?.size ?: 0)
        // Anchors show their own avatar, and viewers use the live room's avatar when non-empty,
        // else the room info avatar. A cameraFacing of -1 falls back to the create layer's
        // liveType. Both values are forced with !! in the layout branches, so a null there throws
        // NullPointerException.
        val avatar =
            if (fragment.isAnchor()) UserSession.userInfo?.avatar else (if (fragment.liveRoom?.avatar != null && fragment.liveRoom?.avatar != "") fragment.liveRoom?.avatar else fragment.roomInfo?.avatar)
        val liveType =
            if (fragment.cameraFacing == -1) fragment.createLiveRoomLayer?.liveType else fragment.cameraFacing
        when (members?.size ?: 0) {
            0, 1 -> {
                leftMember1Layout.bindStream(
                    fragment.roomId.toString(),
                    fragment.getStreamId2(),
                    fragment.isAnchor(),
                    myTeamInfo?.teamMemberList?.get(0),
                    liveType!!,
                    avatar!!,
                    fragment.backgroundUrl
                )
                leftContainer.addView(leftMember1Layout, 0)
                bindTeamViews(leftMember1Layout, list)
            }

            2 -> {
                leftMember2Layout.startStream(
                    fragment.roomId.toString(),
                    fragment.getStreamId2(),
                    fragment.isAnchor(),
                    myTeamInfo?.teamMemberList?.get(0),
                    liveType!!,
                    avatar!!,
                    fragment.backgroundUrl
                )
                leftContainer.addView(leftMember2Layout, 0)
                bindTeamViews(leftMember2Layout, list)
            }

            3 -> {
                leftMember3Layout.startStream(
                    fragment.roomId.toString(),
                    fragment.getStreamId2(),
                    fragment.isAnchor(),
                    myTeamInfo?.teamMemberList?.get(0),
                    liveType!!,
                    avatar!!,
                    fragment.backgroundUrl
                )
                leftContainer.addView(leftMember3Layout, 0)
                bindTeamViews(leftMember3Layout, list)
            }

            else -> bindTeamViews(null, list)
        }
    }

    /**
     * With no teams yet, this room starts a new pairing: the left side is rebuilt empty and
     * addMemberToLeft creates team 1 plus the joiner's team. Otherwise the member is appended to
     * the team with that id (ignored if the team or its list is missing) and that side is re-laid
     * out as not running. The anchor's invite button hides once the own list holds 3 entries,
     * counted before deduplication.
     */
    fun onMemberJoined(
        booleTeamMember: Boolean,
        teamId: Int,
        memberInfo: TeamMemberInfo
    ) {
        if (pkTeams.isEmpty()) {
            fragment.setTeamPkStarted(true)
            refreshLeftTeam()
            addMemberToLeft(teamId, memberInfo)
            return
        }

        val teamInfo = pkTeams.firstOrNull { it.teamId == teamId } ?: return
        val teamMemberList = teamInfo.teamMemberList ?: return
        teamMemberList.add(memberInfo)
        addTeamMembers(booleTeamMember, false, teamInfo.teamId, teamMemberList)
        if (fragment.isAnchor() && booleTeamMember && teamMemberList.size == 3) {
            ivLeftAdd.visibility = View.GONE
        }
        if (booleTeamMember) {
            updateSize(teamMemberList.distinctBy { it.uid }.size)
        }

    }

    /**
     * Marks the match running, shows both groups, tells every mapped layout the match began and
     * starts the countdown for pkTime seconds.
     */
    fun startPk(pkTime: Int) {
        isPkRunning = true // 标记PK开始
        groupPKProgress.visibility = View.VISIBLE
        groupContributor.visibility = View.VISIBLE
        teamViewMap.forEach {
            it.value.onStatusChanged(true)
        }
        startPkTimer(pkTime)
    }

    /**
     * 显示贡献值排行
     */
    fun showContributorRank() {
        // 左右两队队长
        val leftCaptain = leftCaptain()
        val rightCaptain = rightCaptain()
        // Team-type-1 counterpart of showRankDialog for the left strip and the own-team adapter.
        // It opens the detail rank with type 1 after a result; otherwise it runs the login check
        // and then opens the supporters rank with teamType 1.
        if (lastResultEvent != null) {
            val rankFragment = PKDetailRankDialogFragment.newInstance(
                leftCaptain?.roomId.toString(),
                rightCaptain?.roomId.toString(),
                type = 1
            )
            rankFragment.show(
                liveActivity.supportFragmentManager,
                "PKDetailRankDialogFragment"
            )
            return
        }

        if (UserSession.isLoggedIn) {
            LoginRouter.openLoginCancelable(true)
            return
        }
        // 显示支持者排行
        val rank = PKSupportersRankDialogFragment.newInstance(
            leftCaptain?.roomId.toString(),
            rightCaptain?.roomId.toString(),
            teamType = 1
        )
        rank.show(
            liveActivity.supportFragmentManager,
            "PKSupportersRankDialogFragment"
        )
    }

    /**
     * Re-lays out one side for a deduplicated count of 1, 2 or 3, and other counts change no
     * layout. booleTeamMember selects the left side, which also restarts the local stream from
     * members[0] of the raw list; the right side only binds member data. The chosen layout
     * replaces index 0 of its container and is registered for teamId, and the own side's count
     * then goes to updateSize.
     */
    fun addTeamMembers(
        booleTeamMember: Boolean,
        isPKing: Boolean,
        teamId: Int,
        members: List<TeamMemberInfo>?
    ) {
        if (members.isNullOrEmpty()) return
        val list = members.distinctBy { it.uid }

        val avatar =
            if (fragment.isAnchor()) UserSession.userInfo?.avatar else (if (fragment.liveRoom?.avatar != null && fragment.liveRoom?.avatar != "") fragment.liveRoom?.avatar else fragment.roomInfo?.avatar)
        val liveType =
            if (fragment.cameraFacing == -1) fragment.createLiveRoomLayer?.liveType else fragment.cameraFacing

        if (list.size == 1) {
            if (booleTeamMember) {
                if (leftContainer.childCount > 1) {
                    leftContainer.removeViewAt(0)
                }
                // The single left layout is first bound with no member data, then attached to the
                // stream with members[0].
                leftMember1Layout.bindMemberInfo(
                    fragment.isAnchor(), isPKing, teamId, null
                )

                leftMember1Layout.bindStream(
                    fragment.roomId.toString(),
                    fragment.getStreamId2(),
                    fragment.isAnchor(),
                    members[0],
                    liveType!!,
                    avatar!!,
                    fragment.backgroundUrl
                )
                leftContainer.addView(leftMember1Layout, 0)
                teamViewMap[teamId] = leftMember1Layout
            } else {
                if (rightContainer.childCount > 1) {
                    rightContainer.removeViewAt(0)
                }
                rightContainer.addView(rightMember1Layout, 0)
                teamViewMap[teamId] = rightMember1Layout
                rightMember1Layout.bindMemberInfo(
                    fragment.isAnchor(), isPKing, teamId, list[0]
                )
            }
        } else if (list.size == 2) {
            if (booleTeamMember) {
                if (leftContainer.childCount > 1) {
                    leftContainer.removeViewAt(0)
                }

                leftMember2Layout.startStream(
                    fragment.roomId.toString(),
                    fragment.getStreamId2(),
                    fragment.isAnchor(),
                    members[0],
                    liveType!!,
                    avatar!!,
                    fragment.backgroundUrl
                )
                leftMember2Layout.bindMembers(
                    fragment.roomId, fragment.isAnchor(), isPKing, teamId, list
                )
                leftContainer.addView(leftMember2Layout, 0)
                teamViewMap[teamId] = leftMember2Layout
            } else {
                if (rightContainer.childCount > 1) {
                    rightContainer.removeViewAt(0)
                }
                rightContainer.addView(rightMember2Layout, 0)
                teamViewMap[teamId] = rightMember2Layout
                rightMember2Layout.bindMembers(
                    fragment.roomId, fragment.isAnchor(), isPKing, teamId, list
                )
            }
        } else if (list.size == 3) {
            if (booleTeamMember) {
                if (leftContainer.childCount > 1) {
                    leftContainer.removeViewAt(0)
                }

                leftMember3Layout.startStream(
                    fragment.roomId.toString(),
                    fragment.getStreamId2(),
                    fragment.isAnchor(),
                    members[0],
                    liveType!!,
                    avatar!!,
                    fragment.backgroundUrl
                )
                leftContainer.addView(leftMember3Layout, 0)
                teamViewMap[teamId] = leftMember3Layout
                leftMember3Layout.bindMembers(
                    fragment.roomId, fragment.isAnchor(), isPKing, teamId, list
                )
            } else {
                if (rightContainer.childCount > 1) {
                    rightContainer.removeViewAt(0)
                }
                rightContainer.addView(rightMember3Layout, 0)
                teamViewMap[teamId] = rightMember3Layout
                rightMember3Layout.bindMembers(
                    fragment.roomId, fragment.isAnchor(), isPKing, teamId, list
                )
            }
        }
        if (booleTeamMember) updateSize(list.size)
    }

    /**
     * Anchors only. A size of 1 takes the app config's one-on-one PK region and any other size the
     * multi-anchor team PK region. Its width and height go to LiveRoomManager2.setRegion, and a
     * missing config or region sends 0 for both.
     */
    fun updateRoomConfig(size: Int) {
        if (fragment.isAnchor()) {
            val appConfigInfo = AppConfigManager.getConfigInfo()
            val roomConfig = appConfigInfo?.roomConfig
            val region = if (size == 1) {
                roomConfig?.pk
            } else {
                roomConfig?.teamPk?.multiAnchor
            }
            LiveRoomManager2.instance
                .setRegion(region?.width ?: 0, region?.height ?: 0, 0, 15)

        }
    }

    /**
     * Tears the overlay down: removes all member layouts, stops receiving EventBus events, stops
     * both timers and drops contentView.
     */
    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        leftContainer.removeAllViews()
        rightContainer.removeAllViews()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        clearTimers()
        contentView = null
    }

    /**
     * Stops the timers and clears the teams with stopMyRoom left at true, so every mapped layout
     * receives onSpeakingChanged with that flag.
     */
    override fun pause() {
        super.pause()
        clearTimers()
        clearTeams(fragment.roomId)
    }

    /**
     * Setup entry point, where order matters. liveActivity must exist before bindViews builds
     * layouts with it, and views must be bound before the observers and restoreState touch them.
     * Unregistering first keeps EventBus from throwing on a second register call when this runs
     * again.
     */
    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        liveActivity = fragment.hostActivity
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        EventBus.getDefault().register(this)

        bindViews()
        observeViewModels()

        restoreState()

    }

    /**
     * Dispatches by view identity. The start button asks the view model to ready or start for this
     * room. The rule text passes the login check and then opens only when a non-blank rule has
     * been cached. Both add buttons open the same invite panel with identical arguments.
     */
    override fun onClick(view: View) {
        when (view) {
            tvStartButton -> {
                teamPKViewModel.teamPKReadyOrStart(fragment.roomId)
            }

            tvPKRule -> {
                if (UserSession.isLoggedIn) {
                    LoginRouter.openLoginCancelable(true)
                } else {
                    pkRule?.takeIf { it.isNotBlank() }?.let {
                        val pkRuleDialog = TeamPkRuleDialog.newInstance(it)
                        pkRuleDialog.show(liveActivity.supportFragmentManager, "teamPkRule ")
                    }
                }
            }

            ivRightAdd -> {
                val pkInviteDialog = PkInvitePanelDialogFragment.newInstance(
                    true, fragment.roomId, false, false
                )
                pkInviteDialog.show(liveActivity.supportFragmentManager, "PkInvitePanelDialog")
            }

            ivLeftAdd -> {
                val pkInviteDialog = PkInvitePanelDialogFragment.newInstance(
                    true, fragment.roomId, false, false
                )
                pkInviteDialog.show(liveActivity.supportFragmentManager, "PkInvitePanelDialog")
            }

            flLeftContributorContainer -> {
                showContributorRank() // 点击左边显示贡献排行
            }

            flRightContributorContainer -> {
                showRankDialog()
            }
        }
    }

    /**
     * Plays an attack animation and sound on the main thread. The left-to-right assets are used
     * when the attacking room is in team 1 per isMyTeamMember, the right-to-left ones otherwise,
     * and the view hides itself when playback finishes. Events are dropped while the inherited
     * active flag is false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pKAttackEvent(event: PKAttackEvent) {
        if (!active) return
        pkSvgaGift.visibility = View.VISIBLE
        pkSvgaGift.playSvga(
            event.let {
                if (isMyTeamMember(it.roomId)) it.attackLeftToRight.dynamicEffectPath else it.attackRightToLeft.dynamicEffectPath
            }, "", event.let {
                if (isMyTeamMember(it.roomId)) it.attackLeftToRight.soundPath else it.attackRightToLeft.soundPath
            }, finishListener = object : SvgaAnimLayout.FinishListener {
                override fun onFinish() {
                    pkSvgaGift.visibility = View.GONE
                }
            })
    }

    /**
     * When another room leaves without its whole team exiting, that room is removed from its team,
     * the side is re-laid out with the new count, and a captain handover is applied. Any other
     * case, meaning this room or a team exit, restores the fragment's texture view. It then ends
     * PK when messageId is non-zero, or when it is 0 and hostTakeExit is set; messageId 0 without
     * hostTakeExit changes nothing more.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkFinishEvent(event: TeamPKFinishEvent) {
        if (!active) return

        if (event.roomId != fragment.roomId && !event.boolTeamExit) {
            val teamMemberList =
                pkTeams.firstOrNull { event.teamId == it.teamId }?.teamMemberList

            teamMemberList?.let {
                val index = it.indexOfFirst { member -> member.roomId == event.roomId }
                if (index != -1) it.removeAt(index)
            }
            //修改add按钮
            if (fragment.isAnchor() && event.boolTeamMember && !pkCancelled && !isPkRunning) {
                ivLeftAdd.visibility = View.VISIBLE
            }
            // onRoleChanged reaches the layout mapped before addTeamMembers, which may register a
            // different layout for the same team.
            teamViewMap[event.teamId]?.onRoleChanged(event.roomId)
            // 重新添加成员
            addTeamMembers(
                event.boolTeamMember,
                isPkRunning,
                event.teamId,
                teamMemberList
            )
            if (event.boolTeamMember && teamMemberList != null) updateSize(teamMemberList.distinctBy { it.uid }.size)
            //修改队长
            if (event.boolChangeCaptain) {
                // The new captain is flagged, and the start button returns only if the logged-in
                // user's entry is now that captain and no match runs.
                findMemberByUid(event.captainUid)?.boolCaptain = true
                teamViewMap[event.teamId]?.onMuteChanged(event.captainRoomId, isPkRunning)
                // 如果自己是新队长
                if (!isPkRunning && findMemberByUid(UserSession.userInfo?.uid ?: 0)?.let {
                        it.roomId == event.captainRoomId && it.boolCaptain
                    } == true) {
                    tvStartButton.visibility = View.VISIBLE
                }
            }
        } else {
            fragment.textureView.visibility = View.VISIBLE
            if (event.messageId == 0 && event.hostTakeExit) {
                fragment.finishPk(fragment.textureView)
                clearTeams(fragment.roomId, false)
                resetProgress()
            } else if (event.messageId != 0) {
                fragment.finishPk(fragment.textureView)
                clearTeams(fragment.roomId, false)
                resetProgress()
            }
        }
    }

    /**
     * Stores the result so rank dialogs switch to their detail form, then shows the result dialog
     * unless the child fragment manager has already saved state, where showing would throw
     * IllegalStateException. A pkResultTime of 0 or less becomes 3. A non-null MVP avatar shows
     * the MVP badge and starts its timer, which needs mvpTimeSeconds to be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkResultEvent(event: TeamPKResultEvent) {
        if (!active) return
        this@TeamPkComponent.lastResultEvent = event
        if (!fragment.childFragmentManager.isStateSaved) {
            val resultTime = if (event.pkResultTime <= 0) 3 else event.pkResultTime
            val dialog =
                TeamPkResultDialog.newInstance(event.list, resultTime)
            dialog.show(fragment.childFragmentManager, "TeamPkResultDialog")
        }

        // 处理MVP展示
        event.mvpSupporterAvatar?.run {
            flMvpContainer.visibility = View.VISIBLE
            // 加载MVP头像
            Glide.with(liveActivity).load(event.mvpSupporterAvatar)
                .circleCrop()
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .into(imgMvpAvatar)
            // 启动MVP计时器
            startMvpTimer(event.mvpTimeSeconds!!)
        }
    }

    /**
     * First forwards the room's own pkNum to that team's layout, then passes the team total and
     * top contributors to the bars and lists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pkValueUpdateEvent(teamPkValueUpdate: TeamPkValueUpdate) {
        if (!active) return
        teamViewMap[teamPkValueUpdate.teamId]?.onCountChanged(teamPkValueUpdate.roomId, teamPkValueUpdate.pkNum)

        updateTeamPkValue(
            teamPkValueUpdate.boolTeamMember,
            teamPkValueUpdate.teamId,
            teamPkValueUpdate.topList,
            teamPkValueUpdate.teamPkNum
        )
    }

    /**
     * Every mapped layout gets onSpeakingChanged with the room id and flag before the map and team
     * list are emptied. pkTeams is cleared in place, so a list obtained earlier from getTeamList
     * empties too.
     */
    fun clearTeams(myRoomId: Int, stopMyRoom: Boolean = true) {
        teamViewMap.forEach {
            it.value.onSpeakingChanged(myRoomId, stopMyRoom)
        }
        teamViewMap.clear()
        pkTeams.clear()
        tvStartButton.visibility = View.GONE
    }

    /**
     * A ready event for the own team hides the invite button. A start event marks PK started and
     * runs startPk with the server duration. A non-start event sets pkCancelled for the own team,
     * which stops pkFinishEvent from showing the invite button, and refreshes that team's layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readOrStartEvent(teamPkReady: TeamPkReady) {
        if (!active) return
        if (teamPkReady.teamId == myTeamId) {
            ivLeftAdd.visibility = View.GONE
        }
        if (teamPkReady.boolStartPk) {
            fragment.setTeamPkStarted(true)
            startPk(teamPkReady.pkDurationSeconds)
        } else {
            if (teamPkReady.teamId == myTeamId) {
                pkCancelled = true
            }
            val pkItemView = teamViewMap[teamPkReady.teamId]
            pkItemView?.onRefresh()
        }
    }

    /**
     * Requests the end status with finish type -2; the local countdown's finish uses 1 instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetTeamPkEvent(event: ResetTeamPkEvent) {
        if (!active) return
        checkPkEnd(-2)
    }

    /**
     * Both the countdown finish and reset events funnel through here, always with this room's id.
     */
    fun checkPkEnd(finishType: Int) {
        teamPKViewModel.checkPkEndStatus(fragment.roomId, finishType)
    }

    // 按双方贡献值比例调整进度条宽度，单方占比限制在10%~90%
    private fun updateProgressBars() {
        // This class only ever writes "0" or an Int into both texts, so toInt() parses. Example:
        // red 300 and blue 100 give a ratio of 0.75, and with 1080 from ScreenUtils.getScreenWidth() the widths are 810
        // and 270. Red 0 against blue 50 is clamped to 0.1, giving 108 and 972. A total of 0
        // splits the width evenly.
        val redValue = tvRedProgressValue.text.toString().toInt()
        val total = tvBlueProgressValue.text.toString().toInt() + redValue
        val screenWidth = ScreenUtils.getScreenWidth()
        var redRatio = if (total == 0) 0.5f else redValue.toFloat() / total
        if (redRatio > 0.9) {
            redRatio = 0.9f
        } else if (redRatio < 0.1) {
            redRatio = 0.1f
        }
        val blueRatio = 1 - redRatio
        tvRedProgressValue.layoutParams.width = (redRatio * screenWidth).toInt()
        tvBlueProgressValue.layoutParams.width = (blueRatio * screenWidth).toInt()
    }

    /**
     * booleTeamMember decides the slot: the own team goes to the home adapter and red text, the
     * opponent to the visit adapter and blue text, and either update recomputes both bar widths.
     * isHome is true only for team id 1. Both adapters must already exist, because a lateinit
     * access before setupContributorAdapters throws.
     */
    fun updateTeamPkValue(
        booleTeamMember: Boolean,
        teamId: Int,
        topList: List<PkContributor>?,
        value: Int
    ) {
        val isHome = teamId == 1
        if (booleTeamMember) {
            // 更新本方队伍贡献值

            mHomeContributorAdapter.updateData(topList?.toMutableList(), isHome)
            mHomeContributorAdapter.notifyDataSetChanged()
            tvRedProgressValue.text = value.toString()
            updateProgressBars()
        } else {
            // 更新敌方队伍贡献值

            mVisitContributorAdapter.updateData(topList?.toMutableList(), isHome)
            mVisitContributorAdapter.notifyDataSetChanged()
            tvBlueProgressValue.text = value.toString()
            updateProgressBars()
        }
    }

    /**
     * Applies a region only on a real change to a positive count. From lastSize 0, updateSize(2)
     * calls updateRoomConfig(2), a second updateSize(2) does nothing, and updateSize(0) is
     * ignored.
     */
    fun updateSize(newSize: Int) {
        if (newSize != lastSize && newSize > 0) {
            lastSize = newSize
            updateRoomConfig(newSize)
        }
    }

    // 恢复队伍信息
    fun applyTeamInfo(teamInfo: TeamPKinfo?) {
        // Rebuilds state from a server snapshot. A positive pkNowSeconds means the match is
        // running, and the countdown resumes only for a positive pkLeftSeconds. For example,
        // pkNowSeconds 60 with pkLeftSeconds 240 restores a running match with 240 s left.
        // pkLeftSeconds 0 with pkResultLeftSeconds 5 reopens the result dialog for 5 seconds
        // instead. Scores are replayed last, after renderTeams has had the chance to create the
        // adapters.
        if (teamInfo == null) return
        // toMutableList makes a new list, so later edits to pkTeams do not write back into the
        // snapshot's list.
        pkTeams = teamInfo.pkTeamInfoList.toMutableList()
        if (teamInfo.pkNowSeconds > 0) {
            isPkRunning = true
            groupPKProgress.visibility = View.VISIBLE
            groupContributor.visibility = View.VISIBLE
            if (teamInfo.pkLeftSeconds > 0) {
                startPkTimer(teamInfo.pkLeftSeconds)
            }
        }

        // 初始化队伍显示
        renderTeams(pkTeams, isPkRunning)

        // PK已结束且仍在结果展示期，恢复结果弹窗
        if (teamInfo.pkLeftSeconds == 0) {
            if (teamInfo.pkResultLeftSeconds > 0) {
                // The cast requires pkTeamInfoList to be an ArrayList at runtime.
                val dialog = TeamPkResultDialog.newInstance(
                    teamInfo.pkTeamInfoList as ArrayList<PKTeamInfo>,
                    teamInfo.pkResultLeftSeconds
                )
                dialog.show(liveActivity.supportFragmentManager, "TeamPkResultDialog")
            }
        }

        // 恢复PKing贡献值信息
        pkTeams.forEach {
            updateTeamPkValue(it.boolTeamMember, it.teamId, it.topList, it.teamPkNum)
        }
    }

    /**
     * Each timer is cancelled before being dropped, so no orphaned countdown keeps ticking into
     * the views.
     */
    fun clearTimers() {
        pkTimer?.cancel()
        pkTimer = null
        mvpTimer?.cancel()
        mvpTimer = null
    }

    /**
     * Seeds a fresh pairing: team 1 holds this room's anchor and a second team holds the joining
     * member. For an anchor, the team 1 entry comes from the logged-in user and is skipped without
     * user info. For a viewer it comes from roomInfo, which must be non-null, with the muted state
     * passed as 1 or 0. Anchors also get the invite and start buttons.
     */
    fun addMemberToLeft(
        teamId: Int,
        memberInfo: TeamMemberInfo?
    ) {
        memberInfo ?: return

        if (fragment.isAnchor()) {
            ivLeftAdd.visibility = View.VISIBLE
            tvStartButton.visibility = View.VISIBLE
        }
        val userInfo = UserSession.userInfo
        val liveType =
            if (fragment.cameraFacing == -1) fragment.createLiveRoomLayer?.liveType else fragment.cameraFacing

        if (fragment.isAnchor()) {
            userInfo?.let {
                val currentTeam = PKTeamInfo(
                    1, 0, 0, true,
                    mutableListOf(
                        TeamMemberInfo(
                            true,
                            it.uid,
                            it.userName,
                            it.avatar,
                            "",
                            fragment.roomId,
                            "",
                            0,
                            0,
                            false,
                            liveType!!,
                            fragment.backgroundUrl
                        )
                    ),
                    null, 1, false
                )
                pkTeams.add(currentTeam)
            }
        } else {
            val currentTeam = PKTeamInfo(
                1, 0, 0, false,
                mutableListOf(
                    TeamMemberInfo(
                        true,
                        fragment.roomInfo!!.roomAnchorUid,
                        fragment.roomInfo!!.roomAnchorNickName,
                        fragment.roomInfo!!.avatar ?: "",
                        fragment.roomInfo!!.roomAnchorUid.toString(),
                        fragment.roomId,
                        "",
                        if (fragment.isMuted) 1 else 0,
                        0,
                        false,
                        liveType!!,
                        fragment.backgroundUrl
                    )
                ),
                null, 1, false
            )
            pkTeams.add(currentTeam)
        }

        // Team 1 always uses the single left layout here; its first member is pushed with the
        // running flag false and a count of 0.
        teamViewMap[1] = leftMember1Layout
        pkTeams.firstOrNull { it.teamId == 1 }?.teamMemberList?.firstOrNull()?.let {
            leftMember1Layout.onMemberUpdated(
                1, true,
                false, 0, it
            )
        }
        // The joining member's team is shown on the right in the single layout and mapped by its
        // id. Contributor adapters are then set up with id 1 for the own side, and the one-member
        // region is applied.
        val team2 = PKTeamInfo(
            teamId, 0, 0, false,
            mutableListOf(memberInfo),
            null, 1, false
        )
        pkTeams.add(team2)
        if (rightContainer.childCount > 1) {
            rightContainer.removeViewAt(0)
        }
        rightContainer.addView(rightMember1Layout, 0)
        teamViewMap[teamId] = rightMember1Layout
        rightMember1Layout.bindMemberInfo(
            fragment.isAnchor(), isPkRunning, teamId, memberInfo
        )

        setupContributorAdapters(1)
        updateSize(1)
    }
}
