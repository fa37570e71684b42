/*
 * Shows an action card for a room member who appears under a mystery identity, with the number of
 * people curious about them, and buttons that reveal, report or act on that member. newInstance
 * packs the room and target data into arguments, and onCreate reads them back before any view
 * exists. onViewCreated then runs initView, setupAdapters and observeViewModels in that order.
 * initView sets muzzled before buildCardItems reads it, so the speak toggle shows the right state.
 * A card click goes through handleCardAction, which either calls a view model or opens another
 * dialog. The observers react to each view model result with a toast or a prompt, and most of them
 * then dismiss this fragment.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import app.liveroom.adapter.MysteryCuriousItemProvider
import app.liveroom.adapter.PersonalCardAdapter
import app.liveroom.binding.LiveMysteriousManBinding
import app.nav.GameRouter
import app.nav.LoginRouter
import app.user.AppConfigManager
import app.user.UserSession
import com.valsafen.base.widget.McDialog
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setDebouncedClick
import com.valsafen.im.service.event.mic.HangupLianMaiEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.PersonalCardItem
import com.valsafen.liveroom.entity.TYPE_AT
import com.valsafen.liveroom.entity.TYPE_BAN_USER
import com.valsafen.liveroom.entity.TYPE_GIFT
import com.valsafen.liveroom.entity.TYPE_GO_MIC
import com.valsafen.liveroom.entity.TYPE_KICK_MIC
import com.valsafen.liveroom.entity.TYPE_KICK_OFF
import com.valsafen.liveroom.entity.TYPE_MIC_POSITION
import com.valsafen.liveroom.entity.TYPE_MUTE_MIC
import com.valsafen.liveroom.entity.TYPE_OFF_MIC
import com.valsafen.liveroom.entity.event.HostInviteUserLianMaiEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.MicSeatInfo
import com.valsafen.network.business.entity.liveroom.PersonalInfo
import com.valsafen.network.business.entity.liveroom.ROLE_MANAGER
import com.valsafen.network.business.entity.manager.PersonalATEvent
import com.valsafen.widget.gift.GiftDialogFragment
import com.blankj.utilcode.util.ToastUtils
import org.greenrobot.eventbus.EventBus
class MysteriousManDialogFragment : Hilt_MysteriousManDialogFragment<LiveMysteriousManBinding>() {

    /**
     * Room id passed to every view model call and to each child dialog opened from here.
     */
    @JvmField
    var roomId: Int = 0

    /**
     * Selects the host wording for the curious count, and counts as manager rights in
     * buildCardItems.
     */
    @JvmField
    var imHost: Boolean = false

    @JvmField
    var userRole: Int = 0

    /**
     * Decides how the mic toggle is sent: 2 goes to the chat room view model, any other value goes
     * to muteMai. When the arguments bundle exists, getInt overwrites this default, with 0 for a
     * missing key.
     */
    @JvmField
    var liveType: Int = 1

    @JvmField
    var sendGiftType: Int = 0

    /**
     * Copied from boolMuzzled in initView. It sets the speak toggle's icon and title, the value
     * sent to shutUp and which success toast appears.
     */
    @JvmField
    var muzzled: Boolean = false

    /**
     * Profile of the member this card shows. Many action paths dereference it with !!, so they
     * require it to be non-null.
     */
    @JvmField
    var personalInfo: PersonalInfo? = null

    /**
     * Rebuilt by buildCardItems and given to itemAdapter. onPersonalCardClick indexes it by
     * adapter position, so it must keep the order the grid shows.
     */
    val cardItems: MutableList<PersonalCardItem> by lazy { mutableListOf() }

    /**
     * Taken from the host activity in onCreate; used for the progress indicator and the finish
     * confirm dialog.
     */
    private lateinit var liveRoomActivity: LiveRoomActivity
    private lateinit var scrollerAdapter: MysteryCuriousItemProvider
    private lateinit var itemAdapter: PersonalCardAdapter

    /**
     * The owner lambda returns this fragment, so both view models live in this fragment's own
     * store. The calls made here and the observers below share those same instances.
     */
    private val liveRoomViewModel: LiveRoomViewModel by viewModels({ this })

    private val chatRoomViewModel: ChatRoomViewModel by viewModels({ this })

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): LiveMysteriousManBinding {
        return LiveMysteriousManBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if the fragment is hosted by any activity other than LiveRoomActivity.
        liveRoomActivity = mActivity as LiveRoomActivity
        // Each key must match what newInstance writes. If there are no arguments, every field
        // keeps its default.
        arguments?.let { args ->
            roomId = args.getInt("room_id")
            imHost = args.getBoolean("im_host")
            userRole = args.getInt("user_role")
            liveType = args.getInt("live_type")
            sendGiftType = args.getInt("args_send_gift_type")
            // The cast is nullable, so a missing entry leaves personalInfo null instead of
            // throwing.
            @Suppress("DEPRECATION")
            personalInfo = args.getSerializable("personal_info") as PersonalInfo?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because it sets muzzled, which buildCardItems reads inside
        // setupAdapters.
        initView()
        setupAdapters()
        observeViewModels()
    }

    // ===== Adapter setup =====

    /**
     * 设置好奇列表和操作按钮的适配器
     */
    private fun setupAdapters() {
        // The list is filled before the adapter is created, so the grid starts with the final
        // items.
        buildCardItems()

        scrollerAdapter = MysteryCuriousItemProvider()
        viewBinding.autoPoll.apply {
            adapter = scrollerAdapter
            // Two rows that scroll sideways, used as a moving strip of curious users.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
            startAutoPoll()
        }
        // The list is only set when it is non-null. The strip is hidden when the list is null or
        // empty.
        personalInfo?.mysteryManSimpleInfo?.curiousList?.let { scrollerAdapter.setNewInstance(it) }
        if (personalInfo?.mysteryManSimpleInfo?.curiousList.isNullOrEmpty()){
            viewBinding.autoPoll.visibility = View.GONE
        }
        // 中间操作按钮
        itemAdapter = PersonalCardAdapter()
        viewBinding.actionButtons.apply {
            // Five columns. For example, a manager viewing a member who holds a seat gets seven
            // items, shown as a row of five and a row of two.
            layoutManager = GridLayoutManager(mActivity, 5)
            adapter = itemAdapter
            isNestedScrollingEnabled = false
        }
        itemAdapter.setNewInstance(cardItems)
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            onPersonalCardClick(adapter, view, position)
        }
    }

    private fun onPersonalCardClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The branches are checked in order. Only the else branch looks up the item at the clicked
        // position and dispatches its type; a fast repeat click returns without acting.
        when {
            UserSession.isLoggedIn() -> {
                LoginRouter.openLoginCancelable(true)
            }

            ClickUtils.isFastClick() -> {
                return
            }

            else -> {
                val item = cardItems[position]
                handleCardAction(item.type)
            }
        }
    }

    // ===== ViewModel observation =====

    private fun observeViewModels() {
        // Observers are bound to the fragment lifecycle, so they stop when the dialog is
        // destroyed.
        liveRoomViewModel.errorLiveData.observe(this) { error ->
            ContextUtils.showToast(mActivity, error)
        }

        chatRoomViewModel.errorLiveData.observe(this) { error ->
            ContextUtils.showToast(mActivity, error)
        }

        // The result is a pair. When first is true the mute change worked, and the toast wording
        // follows muzzled as it stood before the call. Otherwise second carries the required VIP
        // level.
        liveRoomViewModel.shutUpLiveData.observe(this) { result ->
            if (result.first) {
                val msg = if (muzzled) {
                    mActivity.getString(R.string.live_diss_shutup_success)
                } else {
                    mActivity.getString(R.string.live_shutup_success)
                }
                ContextUtils.showToast(mActivity, msg)
                dismissAllowingStateLoss()
            } else {
                // For example, vipLevel 3 fills the permission message with "3" and opens vipUrl
                // followed by "?tab=3".
                val vipLevel = result.second
                NewDoliDialog().apply {
                    setTitle(ContextUtils.getAppString(R.string.live_insufficient_permiss))
                    setContent(
                        this@MysteriousManDialogFragment.mActivity.getString(
                            R.string.live_insufficient_permiss_info,
                            vipLevel.toString(),
                        ),
                    )
                    // Inside apply, dismissAllowingStateLoss refers to the permission dialog
                    // itself, not to this fragment.
                    setFirstButton(ContextUtils.getAppString(R.string.live_cancel)) { dismissAllowingStateLoss() }
                    setSecondButton(ContextUtils.getAppString(R.string.live_open_vip)) {
                        val config = AppConfigManager.getAppConfig()
                        // The page opens only when a config exists and its vipUrl is non-empty.
                        // Both dialogs are dismissed in every case.
                        if (config != null && config.h5Management.vipUrl != "") {
                            val url = config.h5Management.vipUrl + "?tab=" + vipLevel.toString()
                            GameRouter.openWebView(url)
                        }
                        dismissAllowingStateLoss()
                        // The qualified call closes this card as well, after the permission
                        // dialog.
                        this@MysteriousManDialogFragment.dismissAllowingStateLoss()
                    }
                    // Uses the child fragment manager, so the prompt belongs to this dialog.
                    show(this@MysteriousManDialogFragment.childFragmentManager, "insufficient_permiss")
                }
            }
        }

        liveRoomViewModel.inviteMai.observe(this) { event ->
            onInviteMaiResult(event)
        }

        chatRoomViewModel.micCheckDataLiveData.observe(this) {
            dismissAllowingStateLoss()
        }

        // Posts a hang-up event built from the target's seat, then confirms and dismisses. This
        // path needs micSeatInfo and the current user's name to be non-null because of the !!
        // operators.
        chatRoomViewModel.kickMicLiveData.observe(this) {
            personalInfo?.let { personal ->
                val seat = personal.micSeatInfo!!
                EventBus.getDefault().post(
                    HangupLianMaiEvent().apply {
                        uid = personal.uid
                        // When no user is signed in, the operator uid falls back to 0.
                        operateUid = UserSession.getUserInfo()?.uid ?: 0
                        role = personal.role
                        seatNum = seat.seatNum
                        streamId = seat.streamId ?: ""
                        nickName = UserSession.getUserInfo()?.userName!!
                        category = seat.category
                        roomId = this@MysteriousManDialogFragment.roomId
                    },
                )
            }
            ContextUtils.showToastRes(mActivity, com.valsafen.common.R.string.common_operate_success)
            dismissAllowingStateLoss()
        }

        liveRoomViewModel.managerSetLiveData.observe(this) {
            ContextUtils.showToastRes(mActivity, com.valsafen.common.R.string.common_operate_success)
            dismissAllowingStateLoss()
        }

        // The activity's progress indicator follows the loading flag, so it stays above this
        // dialog.
        liveRoomViewModel.loadingLiveData.observe(this) { show ->
            if (show) liveRoomActivity.showProgress() else liveRoomActivity.dismissProgress()
        }

        chatRoomViewModel.errorLiveData.observe(this) { error ->
            ContextUtils.showToast(mActivity, error)
        }

        chatRoomViewModel.micOnOffLiveData.observe(this) {
            ContextUtils.showToastRes(mActivity, com.valsafen.common.R.string.common_operate_success)
            dismissAllowingStateLoss()
        }

        // A success toast appears only when the result is true, but the card closes either way;
        // the reveal observer below works the same way.
        liveRoomViewModel.mysteryManCuriousLiveData.observe(this) {
            if (it) {
                ContextUtils.showToastRes(mActivity, com.valsafen.common.R.string.common_operate_success)
            }
            dismissAllowingStateLoss()
        }
        liveRoomViewModel.mysteryManRevealLiveData.observe(this) {
            if (it) {
                ContextUtils.showToastRes(mActivity, com.valsafen.common.R.string.common_operate_success)
            }
            dismissAllowingStateLoss()
        }
    }

    private fun onInviteMaiResult(any: Any?) {
        // Tells the room that the host invited this uid, then confirms and closes. personalInfo
        // must be non-null here.
        val uid = personalInfo!!.uid
        EventBus.getDefault().post(HostInviteUserLianMaiEvent(uid))
        ContextUtils.showToast(mActivity, mActivity.getString(R.string.live_mic_invite_success))
        dismissAllowingStateLoss()
    }

    // ===== initView =====

    private fun initView() {
        // When personalInfo is null, all text and visibility setup is skipped, but the click
        // handlers below are still attached.
        personalInfo?.let { info ->
            val mysteriousId = info.mysteryManSimpleInfo?.mysteryId ?: ""
            // The mystery id is shown with an X prefix; a null id gives just "X".
            viewBinding.userId.text = "X$mysteriousId"
            muzzled = info.boolMuzzled
            val curiousList = info.let { personalInfo?.mysteryManSimpleInfo?.curiousList }
            val curiousAboutNum = curiousList?.size ?: 0
            viewBinding.curiousAboutNum.text = if (imHost) {
                // The count picks one of two strings by threshold. For example, 5 curious users
                // uses the "less" form and 120 uses the other; each is formatted with the count.
                if (curiousAboutNum < 99) {
                    getString(R.string.live_mysterious_curious_host_about_less, curiousAboutNum)
                } else {
                    getString(R.string.live_mysterious_curious_host_about, curiousAboutNum)
                }
            } else {
                if (curiousAboutNum < 99) {
                    getString(R.string.live_mysterious_curious_about_less, curiousAboutNum)
                } else {
                    getString(R.string.live_mysterious_curious_about, curiousAboutNum)
                }
            }

            // On the viewer's own card only the curious layout is shown. For any other member, the
            // curious flag is required non-null and decides between the want-to-know prompt and
            // the already-curious state.
            if (personalInfo?.uid == UserSession.getUserInfo()?.uid) {
                viewBinding.curiousAboutLayout.visibility = View.VISIBLE
            } else {
                val curious = info.mysteryManSimpleInfo?.curious!!
                if (curious) {
                    viewBinding.wantKnowButton.visibility = View.GONE
                    viewBinding.description.visibility = View.GONE
                    viewBinding.curiousAboutLayout.visibility = View.VISIBLE
                    viewBinding.showUp.visibility = View.GONE
                } else {
                    viewBinding.wantKnowButton.visibility = View.VISIBLE
                    viewBinding.description.visibility = View.VISIBLE
                }
                viewBinding.report.visibility = View.VISIBLE
            }
        }

        viewBinding.report.setDebouncedClick {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
            } else {
                showReportDialog()
            }
        }

        // Opens the VIP page only when an app config is available.
        viewBinding.mysteriousTitle.setDebouncedClick {
            AppConfigManager.getAppConfig()?.apply {
                GameRouter.openWebView(h5Management.vipUrl)
            }
        }

        viewBinding.wantKnowButton.setDebouncedClick {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setDebouncedClick
            }

            personalInfo?.let { person ->
                val mysteriousIdStr = person.mysteryManSimpleInfo?.mysteryId
                // The id must be non-blank, parse as an Int and fall in 1..999999999. For example,
                // "12" calls mysteryManCurious(12), "0" is too small, "1000000000" is too large,
                // and "12a" or "3000000000" parse to null because toIntOrNull rejects overflow.
                if (mysteriousIdStr != null && mysteriousIdStr.isNotBlank()) {
                    val id = mysteriousIdStr.toIntOrNull()

                    when {
                        id == null -> {
                            android.util.Log.d("MysteriousManDialog", "Invalid mystery ID format: $mysteriousIdStr for user: ${person.uid}")
                            ToastUtils.showShort(getString(R.string.live_mysterious_man_id_invalid))
                        }
                        id < 1 -> {
                            android.util.Log.d("MysteriousManDialog", "Mystery ID too small: $id for user: ${person.uid}")
                            ToastUtils.showShort(getString(R.string.live_mysterious_man_id_invalid))
                        }
                        id > 999999999 -> {
                            android.util.Log.d("MysteriousManDialog", "Mystery ID too large: $id for user: ${person.uid}")
                            ToastUtils.showShort(getString(R.string.live_mysterious_man_id_invalid))
                        }
                        else -> {
                            android.util.Log.d("MysteriousManDialog", "Mystery ID valid: $id, calling curious API")
                            liveRoomViewModel.mysteryManCurious(id, roomId = roomId)
                        }
                    }
                } else {
                    android.util.Log.d("MysteriousManDialog", "Mystery ID is null or blank for user: ${person.uid}")
                    ToastUtils.showShort(getString(R.string.live_mysterious_man_id_invalid))
                }
            }
        }

        // Asks for confirmation first. The reveal result arrives through mysteryManRevealLiveData,
        // whose observer closes this card.
        viewBinding.showUp.setDebouncedClick {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setDebouncedClick
            }

            NewDoliDialog().apply {
                setContent(ContextUtils.getAppString(R.string.live_mysterious_man_show_up_tip))
                setFirstButton(ContextUtils.getAppString(R.string.live_cancel)) { dismissAllowingStateLoss() }
                setSecondButton(ContextUtils.getAppString(R.string.live_confirm)) {
                    liveRoomViewModel.mysteryManReveal(roomId = roomId)
                }
                show(this@MysteriousManDialogFragment.childFragmentManager, "del chatroom bg")
            }
        }
    }

    // ===== 构建操作项 =====

    /**
     * 根据身份和麦位构建要显示的操作项
     */
    fun buildCardItems() {
        // A seat on the target decides whether seat-based actions appear, and manager rights come
        // from being host or having the manager role.
        val hasMicCard = personalInfo?.micSeatInfo != null
        val isSelfOptions = personalInfo?.uid == UserSession.getUserInfo()?.uid
        val isManager = imHost || userRole == ROLE_MANAGER

        // Clearing first makes the method idempotent, so calling it again does not duplicate
        // items.
        cardItems.clear()

        when {
            isSelfOptions && hasMicCard -> {
                cardItems.add(createMicPositionItem())
                cardItems.add(createDownMicItem())
            }

            // The first branch already took the case of the viewer's own card with a seat, so this
            // branch is effectively any other member. The viewer's own card without a seat falls
            // to the empty branch and shows no buttons.
            !isSelfOptions || hasMicCard -> {
                when {
                    // Nested cases in order: a manager with the target on a seat gets 7 items, a
                    // manager without a seat gets 4, a non-manager with a seat gets 3, and anyone
                    // else gets 2.
                    isManager && hasMicCard -> {
                        cardItems.add(createMicPositionItem())
                        cardItems.add(createAtItem())
                        cardItems.add(createKickMicItem())
                        cardItems.add(createSpeakToggleItem())
                        cardItems.add(createMicToggleItem())
                        cardItems.add(createKickOutItem())
                        cardItems.add(createGiftItem())
                    }

                    isManager && !hasMicCard -> {
                        cardItems.add(createAtItem())
                        cardItems.add(createSpeakToggleItem())
                        cardItems.add(createKickOutItem())
                        cardItems.add(createGiftItem())
                    }

                    !isManager && hasMicCard -> {
                        cardItems.add(createMicPositionItem())
                        cardItems.add(createAtItem())
                        cardItems.add(createGiftItem())
                    }

                    else -> { // !isManager && !hasMicCard
                        cardItems.add(createAtItem())
                        cardItems.add(createGiftItem())
                    }
                }
            }

            else -> {}
        }
    }

    fun createAtItem(): PersonalCardItem =
        PersonalCardItem(TYPE_AT, R.drawable.live_icon_personal_at, mActivity.getString(R.string.live_personal_at), 1)

    fun createGiftItem(): PersonalCardItem =
        PersonalCardItem(TYPE_GIFT, R.drawable.live_icon_personal_gift, mActivity.getString(R.string.live_personal_sent_gift), 1)

    fun createKickMicItem(): PersonalCardItem =
        PersonalCardItem(TYPE_KICK_MIC, R.drawable.live_icon_personal_micdown, mActivity.getString(R.string.live_kick_mic), 1)

    fun createKickOutItem(): PersonalCardItem =
        PersonalCardItem(TYPE_KICK_OFF, R.drawable.live_icon_personal_kickoff, mActivity.getString(R.string.live_host_tool_out), 1)

    /**
     * Needs both personalInfo and micSeatInfo, which holds because it is only added when a seat
     * exists; the title includes the seat number.
     */
    fun createMicPositionItem(): PersonalCardItem =
        PersonalCardItem(TYPE_MIC_POSITION, R.drawable.live_icon_personal_mic_position, mActivity.getString(R.string.live_room_mic_position, personalInfo!!.micSeatInfo!!.seatNum.toString()), 1)

    fun createMicToggleItem(): PersonalCardItem {
        // silent 1 gives the disabled icon with the open-mic title; any other value, or no seat,
        // gives the enabled icon with the close-mic title.
        val isMuted = personalInfo?.micSeatInfo?.let { it.silent == 1 } ?: false
        val icon = if (isMuted) R.drawable.live_icon_personal_mic_disable else R.drawable.live_icon_personal_mic_enable
        val title = personalInfo?.micSeatInfo?.let {
            if (it.silent == 1) mActivity.getString(com.lib.live.R.string.live_open_mic)
            else mActivity.getString(com.lib.live.R.string.live_close_mic)
        } ?: mActivity.getString(com.lib.live.R.string.live_close_mic)
        return PersonalCardItem(TYPE_MUTE_MIC, icon, title, 1)
    }

    fun createSpeakToggleItem(): PersonalCardItem {
        val icon = if (muzzled) R.drawable.live_icon_personal_disable_send else R.drawable.live_icon_personal_enable_send
        val title = if (muzzled) mActivity.getString(R.string.live_host_tool_cansay)
        else mActivity.getString(R.string.live_host_tool_nosay)
        // The literal 3 is the type that handleCardAction matches for the speak toggle.
        return PersonalCardItem(3, icon, title, 1)
    }

    fun createDownMicItem(): PersonalCardItem =
        PersonalCardItem(TYPE_OFF_MIC, R.drawable.live_icon_personal_micdown, mActivity.getString(R.string.live_down_mic), 1)

    // ===== 操作处理 =====

    fun handleCardAction(type: Int) {
        // Types with no branch here do nothing. Results of view model calls come back through the
        // observers set up in observeViewModels.
        when (type) {
            3 -> { // mute user
                val personal = personalInfo!!
                // Sends 0 when the member is currently muzzled and 1 otherwise, so the call flips
                // the current state.
                liveRoomViewModel.shutUp(roomId, personal.uid, if (muzzled) 0 else 1)
            }

            TYPE_MUTE_MIC -> { // toggle mic
                personalInfo?.micSeatInfo?.let { seat ->
                    if (liveType == 2) {
                        chatRoomViewModel.micOnOff(roomId, seat.silent, personalInfo!!.uid)
                    } else {
                        liveRoomViewModel.muteMai(roomId, seat.id, if (seat.silent == 1) 0 else 1)
                    }
                }
            }

            TYPE_KICK_OFF -> { // kick out
                val personal = personalInfo!!
                // The follow-up dialogs use the activity's fragment manager, so they stay open
                // after this card dismisses itself.
                ChatRoomKickOutDialog.newInstance(roomId, personal.uid, 0)
                    .show(mActivity.supportFragmentManager, "kickout")
                dismissAllowingStateLoss()
            }

            TYPE_GIFT -> { // send gift
                // The gift target is the member's uid, or 0 when absent, and the target room comes
                // from their profile, which requires personalInfo non-null.
                GiftDialogFragment.newInstanceFromLive(
                    sendGiftType, roomId,
                    personalInfo?.uid ?: 0,
                    isHost = imHost, userAvatar = personalInfo?.mysteryManSimpleInfo?.avatarUrl,
                    argsFrom = 1, targetRoomId = personalInfo!!.roomId,
                ).showNow(mActivity.supportFragmentManager, "GiftDialogFragment")
                dismissAllowingStateLoss()
            }

            TYPE_BAN_USER -> { // ban user
                val personal = personalInfo!!
                BannedUserOrRoomDialogFragment.newInstance(
                    0,
                    roomId, personal.uid, personal.nickName,
                ).show(mActivity.supportFragmentManager, "BannedUser")
                dismissAllowingStateLoss()
            }

            TYPE_AT -> { // at
                EventBus.getDefault().post(
                    PersonalATEvent(personalInfo!!.uid, "X" + personalInfo?.mysteryManSimpleInfo?.mysteryId),
                )
                dismissAllowingStateLoss()
            }

            TYPE_OFF_MIC -> { // down mic self
                val seat = personalInfo!!.micSeatInfo!!
                chatRoomViewModel.seatUpOrDown("", roomId, seat.seatNum, 0)
            }

            TYPE_KICK_MIC -> { // host kick mic
                val seat = personalInfo!!.micSeatInfo!!
                chatRoomViewModel.seatKickMic(roomId, seat.seatNum)
            }

            TYPE_GO_MIC -> { // invite/finish /hang up lian mai
                val seat: MicSeatInfo? = personalInfo?.micSeatInfo
                // Acts only when the member holds a seat or has an invite-mic flag. Without a seat
                // it sends an invite; with a seat whose micSeat is 1 it asks before finishing the
                // link; any other micSeat value does nothing.
                if (seat != null || personalInfo!!.inviteMic) {
                    val micSeatInfo = personalInfo!!.micSeatInfo
                    if (micSeatInfo == null) {
                        liveRoomViewModel.inviteLianMai(roomId, personalInfo!!.uid)
                    } else {
                        if (micSeatInfo.micSeat == 1) {
                            McDialog().apply {
                                setContent(
                                    String.format(
                                        liveRoomActivity.getString(R.string.live_confirm_disconnect_with_others),
                                        personalInfo!!.nickName,
                                    ),
                                )
                                // The confirm button ends the link for this seat's id.
                                setFirstButton { btn -> onFinishLianMaiClick(micSeatInfo, btn) }
                            }.showNow(liveRoomActivity.supportFragmentManager, "finishLiveDialog")
                        }
                    }
                }
            }
        }
    }

    private fun onFinishLianMaiClick(micSeatInfo: MicSeatInfo, view: View) {
        liveRoomViewModel.finishLianMai(-1, roomId, micSeatInfo.id)
    }

    fun showReportDialog() {
        // With no profile there is no one to report, so the dialog is not shown.
        val info: PersonalInfo = personalInfo ?: return
        ReportUserDialogFragment.newInstance(roomId, info.uid, info.avatar, info.nickName, 3)
            .showNow(mActivity.supportFragmentManager, "ReportUserDialog")
    }

    companion object {
        /**
         * Keys written here must match those read in onCreate. PersonalInfo is stored with
         * putSerializable, so it travels as a Serializable value.
         */
        fun newInstance(
            roomId: Int,
            imHost: Boolean,
            userRole: Int,
            liveType: Int,
            sendGiftType: Int,
            personalInfo: PersonalInfo,
        ): MysteriousManDialogFragment {
            val fragment = MysteriousManDialogFragment()
            val args = Bundle()
            args.putInt("room_id", roomId)
            args.putBoolean("im_host", imHost)
            args.putInt("user_role", userRole)
            args.putInt("live_type", liveType)
            args.putInt("args_send_gift_type", sendGiftType)
            args.putSerializable("personal_info", personalInfo)
            fragment.arguments = args
            return fragment
        }
    }
}
