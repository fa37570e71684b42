/*
 * Shows a user's profile card as a dialog inside a live room and turns taps on it into room
 * actions such as following, gifting, reporting, mic and camera control, muting, kicking and
 * banning. onCreate reads the arguments Bundle that newInstance fills. onViewCreated then sets
 * visibility in initView, fills the header in bindPersonalInfo, builds the action grid into
 * cardItems from the room type and the viewer's role, starts the observers and only then fires the
 * requests. Taps call ViewModel methods, and their LiveData results come back to the observers,
 * which toast, post EventBus events, redraw one card item or dismiss the dialog. personalInfo and
 * the flags derived from it are shared by every handler, and many handlers dereference it with !!.
 */
package com.valsafen.liveroom.dialog

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.liveroom.adapter.PersonalCardAdapter
import app.liveroom.adapter.WeekRankAdapter
import app.liveroom.binding.PersonalDetailBinding
import app.nav.GameRouter
import app.nav.LoginRouter
import app.nav.MessageRouter
import app.nav.MineRouter
import app.user.AppConfigManager
import app.user.UserSession
import com.bumptech.glide.Glide
import com.valsafen.base.widget.McDialog
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.model.InterActiveGiftEvent
import com.valsafen.common.model.InterActiveUserInfo
import com.valsafen.common.model.ZEGO_TYPE
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.im.service.event.mic.HangupLianMaiEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.PersonalCardItem
import com.valsafen.liveroom.entity.TYPE_AT
import com.valsafen.liveroom.entity.TYPE_BAN_LIVE_ROOM
import com.valsafen.liveroom.entity.TYPE_BAN_USER
import com.valsafen.liveroom.entity.TYPE_BEAUTY
import com.valsafen.liveroom.entity.TYPE_GIFT
import com.valsafen.liveroom.entity.TYPE_GO_MIC
import com.valsafen.liveroom.entity.TYPE_INVITE_GO_MIC
import com.valsafen.liveroom.entity.TYPE_KICK_MIC
import com.valsafen.liveroom.entity.TYPE_KICK_OFF
import com.valsafen.liveroom.entity.TYPE_MANAGER
import com.valsafen.liveroom.entity.TYPE_MESSAGE
import com.valsafen.liveroom.entity.TYPE_MIC_POSITION
import com.valsafen.liveroom.entity.TYPE_MUTE_MIC
import com.valsafen.liveroom.entity.TYPE_OFF_MIC
import com.valsafen.liveroom.entity.TYPE_OPEN_CAMERA
import com.valsafen.liveroom.entity.TYPE_SWITCH_CAMERA
import com.valsafen.liveroom.entity.event.DisableEvent
import com.valsafen.liveroom.entity.event.FollowEvent
import com.valsafen.liveroom.entity.event.HostInviteUserLianMaiEvent
import com.valsafen.liveroom.entity.event.LeaveRoomEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.viewmodel.CPViewModel
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel
import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.network.business.entity.liveroom.PersonalInfo
import com.valsafen.network.business.entity.liveroom.ROLE_MANAGER
import com.valsafen.network.business.entity.liveroom.ROLE_NORMAL
import com.valsafen.network.business.entity.liveroom.ROLE_SUPER_MANAGER
import com.valsafen.network.business.entity.liveroom.WeekRankInfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.valsafen.network.business.entity.manager.PersonalATEvent
import com.valsafen.network.business.entity.mine.CPDetailInfo
import com.valsafen.track.TrackEventRecorder
import com.valsafen.utils.ChatRoomUtils
import com.valsafen.widget.gift.GiftDialogFragment
import com.valsafen.widget.gift.GiftDialogQueue
import com.lib.live.FansClubViewModel
import com.lib.live.LiveRoomManager2
import com.lib.live.beauty.BeautyProcessor2
import com.lib.live.dialog.FansClubDialogFragment
import com.lib.live.dialog.GiftDisplayDialog
import com.lib.live.view.BeautyDialogFragment
import com.lib.live.view.NewBeautyDialogFragment
import com.lib.live.viewmodel.GiftDisplayViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import pub.devrel.easypermissions.AfterPermissionGranted
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.blankj.utilcode.util.BarUtils
/**
 * Hilt-injected dialog fragment built on a generated view-binding base. It listens for clicks on
 * the header views itself and gets camera-permission results from EasyPermissions.
 */
@AndroidEntryPoint
class PersonalInfoDialogFragment : Hilt_PersonalInfoDialogFragment<PersonalDetailBinding>(),
    View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * Column count of the action grid, recomputed from the number of items in setupRecyclerViews.
     */
    private var spanCount = 5
    private var liveType = 1 //1半屏，2.聊天室， 3.派对

    /**
     * Passed unchanged to GiftDialogFragment. It also gates the interactive-gift event in the send
     * callback, which only fires when this equals 1.
     */
    private var sendGiftType: Int = 0

    /**
     * Scoped to this fragment, so each dialog instance gets its own LiveRoomViewModel and its
     * LiveData results reach only this dialog's observers.
     */
    private val liveRoomViewModel: LiveRoomViewModel by viewModels()

    private val partyLiveViewModel: PartyLiveViewModel by viewModels()

    /**
     * 聊天室ViewModel
     */
    private val chatRoomViewModel by viewModels<ChatRoomViewModel>({ requireParentFragment() })

    /**
     * Shares the parent fragment's instance, so week-ranking data loaded here lives in the
     * parent's scope.
     */
    val newChatRoomViewModel: NewChatRoomViewModel by viewModels({ requireParentFragment() })
    /**
     * Created in setupRecyclerViews. updateMicMuteItem and updateCameraItem touch it, so they may
     * run only after onViewCreated.
     */
    private lateinit var mPersonalCardItemAdapter: PersonalCardAdapter

    /**
     * Assigned in onCreate by casting mActivity, so any code that runs later can use it without
     * checks.
     */
    private lateinit var liveRoomActivity: LiveRoomActivity

    /**
     * Passed to NewBeautyDialogFragment when the beauty item is tapped. It stays null unless
     * setBeautyManager was called.
     */
    private var beautyManager: BeautyProcessor2? = null

    private lateinit var mWeekRankAdapter: WeekRankAdapter
    /**
     * Cached from cpDetailLiveData. While it is still null, taps on cpContainer do nothing.
     */
    private var cpDetailList: List<CPDetailInfo>? = null
    val fansClubViewModel: FansClubViewModel by viewModels()

    val cpViewModel: CPViewModel by viewModels()

    val giftDisplayViewModel: GiftDisplayViewModel by viewModels()
    /**
     * Shown in place of a count when the profile asks to hide follows, fans or income.
     */
    private val hiddenText = "**"
    /**
     * 房间id
     */
    private var roomId = 0

    /**
     * 是否主播
     */
    private var isAnchor = false

    /**
     * Read from the arguments in onCreate. initView and the item builders dereference it with !!,
     * so newInstance must be given a real profile.
     */
    private var personalInfo: PersonalInfo? = null

    /**
     * Starts from boolFollow and is flipped locally on every follow response. The next follow tap
     * decides follow or unfollow from it.
     */
    private var isFollowed: Boolean = false

    /**
     * Decides the label of the speak item and the value sent to shutUp. It is changed by
     * DisableEvent as well as by the initial profile.
     */
    private var isMuzzled: Boolean = false

    /**
     * Read from the arguments and never changed afterwards. It picks the tracking event ids and
     * widens the moderation items in the builders.
     */
    private var imHost: Boolean = false

    private var beautyCanUse = false

    /**
     * Role of the viewer, compared against ROLE_MANAGER and ROLE_SUPER_MANAGER when the action
     * grid is built.
     */
    private var userRole = 0

    private var kickTime: Int = 0

    /**
     * True when the profile's uid equals the logged-in user's uid. It is set in initView.
     */
    private var isSelf = false

    /**
     * When true, setupRecyclerViews uses buildOwnerItems instead of the room-type builders.
     */
    private var loadPkSelfInfo = false
    /**
     * Backing list of the action grid. Builders only append to it, so each fragment instance fills
     * it once in setupRecyclerViews.
     */
    private val cardItems: MutableList<PersonalCardItem> by lazy {
        mutableListOf()
    }


    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PersonalDetailBinding {
        return PersonalDetailBinding.inflate(inflater, container, false)
    }


    /**
     * Only permanently denied permissions lead to the settings dialog. A plain denial is ignored.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    /**
     * Picks a builder by mode, sizes the grid to the item count and wires one click handler that
     * switches on each item's type. It also sets up the week-ranking strip and its link.
     */
    private fun setupRecyclerViews() {
        mPersonalCardItemAdapter = PersonalCardAdapter()

        if (loadPkSelfInfo) {
            buildOwnerItems()
        } else if (liveType == 2) {
            buildViewerItems()
        } else {
            buildRoomItems()
        }
        // The grid uses at most 5 columns. For example, 3 items give 3 columns in one row, and 8
        // items give 5 columns over two rows.
        spanCount = if (cardItems.size < 5) cardItems.size else 5

        viewBinding.personalItemList.layoutManager = GridLayoutManager(mActivity, spanCount)
        mPersonalCardItemAdapter.setList(cardItems)
        viewBinding.personalItemList.adapter = mPersonalCardItemAdapter
        mPersonalCardItemAdapter.setOnItemClickListener { _, _, position ->
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setOnItemClickListener
            }
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            when (cardItems[position].type) {
                TYPE_GO_MIC -> {
                    // Stops when the target has no seat and inviteMic is false. If there is no
                    // seat but inviteMic is true, an invite is sent. If there is a seat with
                    // micSeat 1, a confirm dialog ends the link. Any other seat state does
                    // nothing.
                    if (personalInfo?.micSeatInfo == null && !personalInfo!!.inviteMic) {
                        return@setOnItemClickListener
                    }
                    val info = personalInfo!!.micSeatInfo
                    if (info == null) {
                        if (liveType == 3) {
                            // Party rooms (liveType 3) invite through the party API. The -1 and
                            // null arguments are passed as they stand.
                            partyLiveViewModel.hostPartyInvite(
                                -1,
                                roomId,
                                personalInfo!!.uid,
                                null
                            )
                        } else {
                            liveRoomViewModel.inviteLianMai(
                                roomId,
                                personalInfo!!.uid
                            )
                        }
                    } else if (info.micSeat == 1) {
                        // McDialog's second button carries the disconnect. Its result arrives on
                        // finishLiveData or finishLMLiveData, which toast and dismiss.
                        val dialog = McDialog()
                        val confirmText = String.format(
                            liveRoomActivity.getString(R.string.live_confirm_disconnect_with_others),
                            personalInfo!!.nickName
                        )
                        dialog.setContent(confirmText)

                        dialog.setSecondButton {
                            if (liveType == 3) {
                                partyLiveViewModel.partyFinish(-1, roomId, info.id)
                            } else {
                                liveRoomViewModel.finishLianMai(-1, roomId, info.id)
                            }
                        }
                        dialog.showNow(
                            liveRoomActivity.supportFragmentManager,
                            "finishLiveDialog"
                        )
                    }
                }

                TYPE_MANAGER -> if (personalInfo!!.role == ROLE_MANAGER) {
                    liveRoomViewModel.removeLiveManager(
                        roomId,
                        personalInfo!!.uid,
                        -1
                    )
                } else if (personalInfo!!.role == ROLE_NORMAL) {
                    liveRoomViewModel.setLiveManager(
                        roomId,
                        personalInfo!!.uid
                    )
                }
                // Matches the items made by createSpeakItem, which use the literal type 3. The
                // flag sent is 1 when the user is not muzzled and 0 when muzzled, so each tap
                // toggles.
                3 -> {
                    trackEvent("slience")
                    liveRoomViewModel.shutUp(
                        roomId,
                        personalInfo!!.uid,
                        if (isMuzzled) 0 else 1
                    )
                }

                TYPE_MUTE_MIC -> {
                    // Chat rooms send the current silent value as it stands. Party and half-screen
                    // rooms send the opposite, e.g. silent 1 sends 0. updateMicMuteItem later
                    // rewrites silent from the result.
                    personalInfo?.micSeatInfo?.let { info ->
                        if (liveType == 2) {
                            chatRoomViewModel.micOnOff(
                                roomId,
                                info.silent,
                                personalInfo!!.uid
                            )
                        } else if (liveType == 3) {
                            partyLiveViewModel.partyMuteMai(
                                roomId, info.id,
                                if (info.silent == 1) 0 else 1
                            )
                        } else {
                            liveRoomViewModel.muteMai(
                                roomId, info.id,
                                if (info.silent == 1) 0 else 1
                            )
                        }
                    }
                }

                TYPE_KICK_OFF -> {
                    trackEvent("kickout")
                    // The kick dialog is shown on the activity's manager before this dialog
                    // dismisses itself, so it outlives this one.
                    ChatRoomKickOutDialog.newInstance(
                        roomId,
                        personalInfo!!.uid,
                        kickTime
                    ).show(mActivity.supportFragmentManager, "kickout")
                    dismissAllowingStateLoss()
                }
                TYPE_GIFT -> showGiftDialog()
                TYPE_MESSAGE -> openChat()
                TYPE_SWITCH_CAMERA -> {
                    // With linkType 0, the camera permission is requested first. Party rooms then
                    // change the stream type directly, and other rooms go through openCamera. With
                    // any other linkType, the front and back cameras are swapped.
                    personalInfo?.micSeatInfo?.let { info ->
                        if (info.linkType == 0) {
                            requestCameraPermission {
                                if (liveType == 3) {
                                    partyLiveViewModel.changeStreamType(
                                        roomId, info.id,
                                        if (info.linkType == 0) 1 else 0
                                    )
                                } else {
                                    openCamera()
                                }
                            }
                        } else {
                            //摄像头打开才可以切换
                            val isFront = LiveRoomManager2.instance.isFrontCamera()
                            LiveRoomManager2.instance.setFrontCamera(!isFront)
                        }
                    }
                }
                TYPE_OPEN_CAMERA -> openCamera()
                // Ban dialogs take 1 for the room and 0 for the user as their first argument. They
                // are shown on the activity's manager so they stay after this dialog dismisses.
                TYPE_BAN_LIVE_ROOM -> {
                    val dialog =
                        BannedUserOrRoomDialogFragment.newInstance(
                            1,
                            roomId,
                            personalInfo!!.uid,
                            personalInfo!!.nickName
                        )
                    dialog.show(mActivity.supportFragmentManager, "BannedRoom")
                    dismissAllowingStateLoss()
                }
                TYPE_BAN_USER -> {
                    val dialog =
                        BannedUserOrRoomDialogFragment.newInstance(
                            0,
                            roomId,
                            personalInfo!!.uid,
                            personalInfo!!.nickName
                        )
                    dialog.show(mActivity.supportFragmentManager, "BannedUser")
                    dismissAllowingStateLoss()
                }
                TYPE_BEAUTY -> {
                    // beautyCanUse comes from the arguments and picks the newer beauty panel,
                    // which receives beautyManager. The older panel gets no processor.
                    if (beautyCanUse) {
                        val newBeautyDialogFragment = NewBeautyDialogFragment()
                        newBeautyDialogFragment.setBeautyManager(beautyManager)
                        newBeautyDialogFragment.show(childFragmentManager, "beautyDialog")
                    } else {
                        BeautyDialogFragment().show(
                            childFragmentManager,
                            "beautyDialog"
                        )
                    }
                }
                // Hands the uid and nickname to whoever subscribes to PersonalATEvent, then closes
                // the card.
                TYPE_AT -> {
                    val uid: Int = personalInfo!!.uid
                    val name = personalInfo!!.nickName
                    EventBus.getDefault().post(PersonalATEvent(uid, name))
                    dismissAllowingStateLoss()
                }
                // Leaving one's own seat: the target's seat number goes to seatUpOrDown with 0 and
                // an empty first argument. micSeatInfo must be non-null, which holds because this
                // item is only built for a seated user.
                TYPE_OFF_MIC -> {
                    chatRoomViewModel.seatUpOrDown(
                        "",
                        roomId,
                        personalInfo!!.micSeatInfo!!.seatNum,
                        0
                    )
                }
                TYPE_KICK_MIC -> {
                    chatRoomViewModel.seatKickMic(
                        roomId,
                        personalInfo!!.micSeatInfo!!.seatNum
                    )
                }
                TYPE_INVITE_GO_MIC -> {
                    // Zego users use their uid as the chat room id. Others get a fresh id, e.g.
                    // uid 42 gives "chat_one_42_" followed by the current millisecond time. The
                    // grid position goes along as the first argument.
                    val chatRoomId = if (personalInfo!!.voiceVideoType == ZEGO_TYPE) {
                        personalInfo!!.uid.toString()
                    } else {
                        "chat_one_" + personalInfo!!.uid + "_" + System.currentTimeMillis()
                    }
                    partyLiveViewModel.hostChatRoomInvite(
                        position,
                        chatRoomId,
                        roomId,
                        personalInfo!!.uid,
                        null
                    )
                }
            }
        }
        mWeekRankAdapter = WeekRankAdapter()
        // Starts with 11 columns. The week-ranking observer replaces the layout manager with one
        // column per prize interval.
        viewBinding.weekRankList.layoutManager = GridLayoutManager(mActivity, 11)
        viewBinding.weekRankList.adapter = mWeekRankAdapter
        viewBinding.weeklyRanking.setSafeClickListenerIfNone {
            if (UserSession.isLoggedIn()) {
                LoginRouter.openLoginCancelable(true)
                return@setSafeClickListenerIfNone
            }
            AppConfigManager.appConfig()?.let {
                // The ranking page opens only when the config has a non-null, non-empty URL. The
                // dialog closes only in that case.
                if (it.h5Management.weekRankingUrl != null && it.h5Management.weekRankingUrl != "") {
                    GameRouter.openWebView(it.h5Management.weekRankingUrl.toString())
                    dismissAllowingStateLoss()
                }
            }
        }

    }

    /**
     * Compares the clicked view by identity against the bound views. personalCopy is registered in
     * initView but matches no branch here.
     */
    override fun onClick(v: View?) {
        if (UserSession.isLoggedIn()) {
            LoginRouter.openLoginCancelable(true)
            return
        }
        when (v) {
            viewBinding.personalReport -> {
                reportUser()
            }

            viewBinding.personalFollow -> {
                if (imHost) {
                    trackEvent("Living_User_Manage", "follow")
                } else {
                    trackEvent("Room_User_Manage", "follow")
                }
                personalInfo?.let {
                    // Following is refused when boolAllowFollow is exactly false and the user is
                    // not yet followed. Unfollowing is always allowed, and a null profile ends the
                    // click silently.
                    if (it.boolAllowFollow == false && !isFollowed) {
                        ContextUtils.showToast(
                            mActivity,
                            mActivity.getString(R.string.live_user_can_not_follow)
                        )
                        return
                    }
                } ?: return
                // Sends 1 to follow and 0 to unfollow. isFollowed itself is flipped only when
                // followLiveData answers.
                liveRoomViewModel.followUser(
                    0,
                    roomId,
                    personalInfo!!.uid,
                    if (isFollowed) {
                        0
                    } else {
                        1
                    }
                )
            }
            viewBinding.personalAvatar -> {
                MineRouter.navigateToUserDetails(personalInfo!!.uid)
                dismissAllowingStateLoss()
            }
            viewBinding.personalLive -> {
                // Clears the cached room list before entering the target's room.
                // LeaveRoomEvent is posted only after entry has been started. The token comes from
                // the current room's enterRoomParams, which must be non-null.
                LiveRoomCacheInfo.roomInfoList = ArrayList()
                ChatRoomUtils.enterRoom(
                    EnterRoomParams(
                        personalInfo!!.streamId,
                        personalInfo!!.uid,
                        personalInfo!!.roomId,
                        personalInfo!!.avatar,
                        type = 0,
                        zegoPlayCdnUrl = personalInfo!!.zegoPlayCdnUrl,
                        zegoToken = liveRoomActivity.getRoomParams()!!.zegoToken,
                    ),
                )
                EventBus.getDefault().post(LeaveRoomEvent())
            }
            // With no unlocked entry that has halfInfo, the CP web page opens. Otherwise the first
            // list entry's partner profile opens, which is the same entry the cp observer draws.
            viewBinding.cpContainer -> {
                cpDetailList?.let {
                    val activatedCount = it.count { detail ->
                        detail.unlock && detail.halfInfo != null
                    }
                    if (activatedCount == 0) {
                        val appSettingsData = AppConfigManager.appConfig()
                        if (appSettingsData != null) {
                            // Counts as the user's own page only when the profile uid equals the
                            // logged-in uid and is not -1. With no session the fallback of -1 can
                            // never match. For uid 42 viewing itself the query is
                            // "?isOwnPage=1&targetUid=42&topHeight=" plus the status bar height.
                            val isOwn = personalInfo!!.uid == (UserSession.getUserInfo()?.uid ?: -1) &&
                                    personalInfo!!.uid != -1
                            GameRouter.openWebView(appSettingsData.h5Management.cpUrl + "?isOwnPage=${if (isOwn) 1 else 0}&targetUid=${personalInfo!!.uid}&topHeight=${BarUtils.getStatusBarHeight()}")
                        }
                    } else {
                        val halfInfo = it[0].halfInfo!!
                        MineRouter.navigateToUserDetails(halfInfo.uid)
                    }
                }
            }
            viewBinding.personalCp -> {
                val appSettingsData = AppConfigManager.appConfig()
                if (appSettingsData != null) {
                    val isOwn = personalInfo!!.uid == (UserSession.getUserInfo()?.uid ?: -1) &&
                            personalInfo!!.uid != -1
                    GameRouter.openWebView(appSettingsData.h5Management.cpUrl + "?isOwnPage=${if (isOwn) 1 else 0}&targetUid=${personalInfo!!.uid}&topHeight=${BarUtils.getStatusBarHeight()}")
                }
            }
            viewBinding.giftDisplayHorizontal -> {
                GiftDisplayDialog.newInstance(personalInfo!!.uid)
                    .show(childFragmentManager, "GiftDisplayDialog")
            }

            // All three fans-club entries open the same dialog. The user's own card passes 0
            // instead of the uid.
            viewBinding.shortFansClub,
            viewBinding.personalFansClub,
            viewBinding.fansClub -> {
                FansClubDialogFragment.newInstance(if (isSelf) 0 else personalInfo?.uid!!)
                    .show(childFragmentManager, "FansClubDialogFragment")
            }
        }
    }

    /**
     * True once the fragment is no longer attached or is on its way out. bindPersonalInfo checks
     * it before touching level and family views.
     */
    fun isFragmentGone(): Boolean = !isAdded || isRemoving || isDetached

    fun requestCameraPermission(block: () -> Unit) {
        val perms = listOf(Manifest.permission.CAMERA)
        if (EasyPermissions.hasPermissions(mActivity, *perms.toTypedArray())) {
            block.invoke()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.live_mic_video_permission), 101, *perms.toTypedArray()
            )
        }
    }

    /**
     * 汇报用户
     */
    private fun reportUser() {
        // Room hosts get the wider "more" dialog. When the target is the room anchor, a room
        // report opens on the child manager. Everyone else gets the user report, passing 3 as the
        // last argument.
        if (personalInfo == null) return
        trackEvent("Room_User_Manage", "report")
        if (imHost) {
            PersonalCardMoreDialogFragment.newInstance(
                roomId,
                personalInfo!!.uid,
                personalInfo!!.avatar,
                personalInfo!!.nickName
            ).showNow(
                mActivity.supportFragmentManager,
                "reportMore"
            )
        } else if (personalInfo?.boolRoomAnchor == true) {
            ReportLiveRoomDialogFragment.newInstance(roomId, personalInfo!!.uid)
                .showNow(childFragmentManager, "ReportLiveRoomFragment")
        } else {
            ReportUserDialogFragment.newInstance(
                roomId, personalInfo!!.uid,
                personalInfo!!.avatar, personalInfo!!.nickName, 3
            ).showNow(
                mActivity.supportFragmentManager,
                "PersonalInfoDialogFragment"
            )
        }
    }

    //记录点击行为
    private fun trackEvent(eventId: String, type: String = "") {
        // The uid is turned into text even when there is no session, in which case Kotlin produces
        // "null".
        val userInfo = UserSession.getUserInfo()
        TrackEventRecorder.enqueue(userInfo?.uid.toString(), eventId, type)
    }

    /**
     * Only boolAllowChat == false blocks the chat. A null flag lets it through, and missing
     * nickname or avatar are sent as empty strings.
     */
    fun openChat() {
        if (imHost) {
            trackEvent("Living_User_Manage", "message")
        } else {
            trackEvent("Room_User_Manage", "message")
        }
        personalInfo?.let { info ->
            if (info.boolAllowChat == false) {
                ContextUtils.showToast(
                    mActivity,
                    mActivity.getString(R.string.live_user_close_send_message)
                )
                return
            }
            MessageRouter.openChat(info.uid.toString(), info.nickName ?: "", info.avatar ?: "")
            dismissAllowingStateLoss()
        }
    }

    /**
     * The progress indicator belongs to the activity, so it is shared with anything else in the
     * room that shows progress.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            liveRoomActivity.showProgress()
        } else {
            liveRoomActivity.dismissProgress()
        }
    }

    /**
     * Every observer uses the fragment itself as lifecycle owner. Most success paths end in
     * dismissAllowingStateLoss, so the card closes after one completed action.
     */
    private fun observeViewModels() {
        partyLiveViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }
        partyLiveViewModel.partyInviteLiveData.observe(this) {
            ContextUtils.showToast(
                mActivity,
                mActivity.getString(R.string.live_mic_invite_success)
            )
            dismissAllowingStateLoss()
        }
        // A successful chat-room invite closes the card with no toast.
        partyLiveViewModel.chatRoomInviteLiveData.observe(this) {
            dismissAllowingStateLoss()
        }
        partyLiveViewModel.finishLiveData.observe(this) {
            ContextUtils.showToast(
                mActivity,
                getString(R.string.live_confirm_disconnect_success)
            )
            dismissAllowingStateLoss()
        }
        partyLiveViewModel.loadingLiveData.observe(this) {
            showLoading(it)
        }
        // Both party and half-screen stream-type results go to updateCameraItem, which also
        // switches local video publishing.
        partyLiveViewModel.streamTypeLiveData.observe(this) {
            updateCameraItem(it)
        }
        partyLiveViewModel.partyMuteMaiLiveData.observe(this) {
            updateMicMuteItem(it)
        }

        liveRoomViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }
        // 关注用户成功
        liveRoomViewModel.followLiveData.observe(this) {
            // The payload is not read. The local flag is flipped, the new state is posted as a
            // FollowEvent for other screens, and the button is redrawn.
            isFollowed = !isFollowed
            EventBus.getDefault().post(FollowEvent(personalInfo!!.uid, isFollowed))
            updateFollowState(isFollowed, personalInfo!!.boolAllowFollow)
        }
        // 修改禁言状态
        liveRoomViewModel.shutUpLiveData.observe(this) { result ->
            if (result.first) {
                ContextUtils.showToast(
                    mActivity, mActivity.getString(
                        if (isMuzzled) {
                            R.string.live_diss_shutup_success
                        } else {
                            R.string.live_shutup_success
                        }
                    )
                )
                dismissAllowingStateLoss()
            } else {
                // 权限不足，提示开通VIP
                val vipLevel = result.second
                // Inside apply, the unqualified dismissAllowingStateLoss closes the NewDoliDialog,
                // and the qualified call closes this card too.
                val dialog = NewDoliDialog().apply {
                    setTitle(ContextUtils.getAppString(R.string.live_insufficient_permiss))
                    setContent(
                        this@PersonalInfoDialogFragment.mActivity.getString(
                            R.string.live_insufficient_permiss_info,
                            vipLevel
                        )
                    )
                    setFirstButton(ContextUtils.getAppString(R.string.live_cancel)) {
                        dismissAllowingStateLoss()
                    }
                    setSecondButton(ContextUtils.getAppString(R.string.live_open_vip)) {
                        val config = AppConfigManager.appConfig()
                        if (config != null && config.h5Management.vipUrl != "") {
                            // The level goes to the VIP page as a tab, e.g. vipLevel 3 gives the
                            // vipUrl plus "?tab=3". An empty vipUrl skips the page but both
                            // dialogs still close.
                            val url = config.h5Management.vipUrl + "?tab=" + vipLevel
                            GameRouter.openWebView(url)
                        }
                        dismissAllowingStateLoss()
                        this@PersonalInfoDialogFragment.dismissAllowingStateLoss()
                    }
                }
                dialog.show(childFragmentManager, "insufficient_permiss")
            }
        }
        liveRoomViewModel.inviteMai.observe(this) {
            // Tells other screens the host invited this uid before the card closes.
            EventBus.getDefault().post(HostInviteUserLianMaiEvent(personalInfo!!.uid))
            ContextUtils.showToast(
                mActivity,
                mActivity.getString(R.string.live_mic_invite_success)
            )
            dismissAllowingStateLoss()
        }
        // 设置麦位视频或音频状态
        liveRoomViewModel.muteVideoLiveData.observe(this) {
            updateCameraItem(it)
        }
        liveRoomViewModel.muteMaiLiveData.observe(this) {
            updateMicMuteItem(it)
        }
        liveRoomViewModel.finishLMLiveData.observe(this) {
            ContextUtils.showToast(
                mActivity,
                getString(R.string.live_confirm_disconnect_success)
            )
            dismissAllowingStateLoss()
        }
        liveRoomViewModel.managerSetLiveData.observe(this) {
            ContextUtils.showToastRes(
                mActivity,
                com.valsafen.common.R.string.common_operate_success
            )
            dismissAllowingStateLoss()
        }
        liveRoomViewModel.loadingLiveData.observe(this) {
            showLoading(it)
        }

        chatRoomViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }
        // 踢人下麦成功
        chatRoomViewModel.kickMicLiveData.observe(this) {
            val info = personalInfo
            if (info != null) {
                val micSeatInfo = info.micSeatInfo!!
                val event = HangupLianMaiEvent()
                event.uid = info.uid
                event.operateUid = UserSession.getUserInfo()?.uid ?: 0
                event.role = info.role
                event.seatNum = micSeatInfo.seatNum
                event.streamId = micSeatInfo.streamId ?: ""
                event.nickName = UserSession.getUserInfo()?.userName!!
                event.category = micSeatInfo.category
                event.roomId = roomId
                EventBus.getDefault().post(event)
            }
            ContextUtils.showToastRes(
                mActivity,
                com.valsafen.common.R.string.common_operate_success
            )
            dismissAllowingStateLoss()
        }
        chatRoomViewModel.micUpDownLiveData.observe(this) {
            ContextUtils.showToastRes(
                mActivity,
                com.valsafen.common.R.string.common_operate_success
            )
            dismissAllowingStateLoss()
        }
        chatRoomViewModel.micOnOffLiveData.observe(this) {
            ContextUtils.showToastRes(
                mActivity,
                com.valsafen.common.R.string.common_operate_success
            )
            dismissAllowingStateLoss()
        }

        // Caches the list for cpContainer clicks. The avatar and the level badge come from the
        // first entry, and the badge appears only when that entry is a favorite, e.g. "LV.5".
        cpViewModel.cpDetailLiveData.observe(this) { cpDetailInfos ->
            cpDetailList = cpDetailInfos
            val activatedCount = cpDetailInfos.count {
                it.unlock && it.halfInfo != null
            }
            if (activatedCount != 0) {
                viewBinding.cpEmpty.visibility = View.GONE
                val halfInfo = cpDetailInfos[0].halfInfo!!
                viewBinding.cpQueenLevel.apply {
                    if (cpDetailInfos[0].favorite) {
                        text = "LV." + halfInfo.level
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                }
                // Glide.with(fragment) needs a live fragment, so each image load is guarded.
                if (ContextUtils.isFragmentAlive(this)) {
                    Glide.with(this).load(halfInfo.avatar)
                        .transform(CenterCrop(), CircleCrop())
                        .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                        .into(viewBinding.userCpAvatar)
                }
                if (ContextUtils.isFragmentAlive(this) && halfInfo.headFrameUrl != null) {
                    Glide.with(this).load(halfInfo.headFrameUrl)
                        .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                        .into(viewBinding.userCpHead)
                }
            }
        }

        // Counts go to both the short and full fans-club views. Up to three avatars from the front
        // of fansList fill both rows, and shorter lists leave the rest unchanged.
        fansClubViewModel.groupDetailLiveData.observe(this) {
            viewBinding.fansClubCount.text = it.fansNum.toString()
            viewBinding.shortFansClubCount.text = "Fans Club(${it.fansNum})"
            val joinJoin =
                getString(
                    com.lib.live.R.string.live_fans_club_join_fans_club_diamond,
                    it.joinPrice.toString()
                )
            // The formatted text is split around its first "[diamond]" marker, which must be
            // present. If it read "Join [diamond]100", the view would show "Join ", the diamond
            // icon, then "100".
            val indexOfFirst = joinJoin.indexOf("[diamond]")
            viewBinding.personalFansClubText.text =
                SpanBuilder.create(joinJoin.substring(0, indexOfFirst))
                    .image(com.lib.live.R.drawable.live_fans_club_join_diamond_btn)
                    .text(joinJoin.substring(indexOfFirst + "[diamond]".length))
                    .build()
            if (it.fansList.isNotEmpty() && ContextUtils.isFragmentAlive(this)) {
                Glide.with(this).load(it.fansList[0].avatar).transform(
                    CenterCrop(),
                    CircleCrop()
                ).into(viewBinding.shortFansClubAvatar1)
                Glide.with(this).load(it.fansList[0].avatar).transform(
                    CenterCrop(),
                    CircleCrop()
                ).into(viewBinding.fansClubAvatar1)
            }
            if (it.fansList.size >= 2 && ContextUtils.isFragmentAlive(this)) {
                Glide.with(this).load(it.fansList[1].avatar).transform(
                    CenterCrop(),
                    CircleCrop()
                ).into(viewBinding.shortFansClubAvatar2)
                Glide.with(this).load(it.fansList[1].avatar).transform(
                    CenterCrop(),
                    CircleCrop()
                ).into(viewBinding.fansClubAvatar2)
            }
            if (it.fansList.size >= 3 && ContextUtils.isFragmentAlive(this)) {
                Glide.with(this).load(it.fansList[2].avatar).transform(
                    CenterCrop(),
                    CircleCrop()
                ).into(viewBinding.shortFansClubAvatar3)
                Glide.with(this).load(it.fansList[2].avatar).transform(
                    CenterCrop(),
                    CircleCrop()
                ).into(viewBinding.fansClubAvatar3)
            }
        }
        // Shows unlocked over total, e.g. "3/20".
        giftDisplayViewModel.giftGalleryEntranceLiveData.observe(this) {
            viewBinding.giftDisplayCount.text = "${it.unlockedCount}/${it.totalCount}"
        }

        newChatRoomViewModel.weekRankingInfoLiveData.observe(this) { weekRankInfo ->
            viewBinding.weekRankCupText.text = weekRankInfo.weekWaterRankNum
            // 在最前面补一个起点区间
            weekRankInfo.prizeIntervalList.add(0, WeekRankInfo("0", 0L, 0L))
            // Keeps the last index whose max is at or below the weekly total. The prepended zero
            // interval makes index 0 the floor.
            var weekAchieved = 0
            for (i in 0 until weekRankInfo.prizeIntervalList.size) {
                if (weekRankInfo.currentWeekWaterTotal >= weekRankInfo.prizeIntervalList[i].max) {
                    weekAchieved = i
                }
            }
            // The list is rebuilt with one column per interval, which replaces the 11 columns set
            // in setupRecyclerViews.
            viewBinding.weekRankList.layoutManager =
                GridLayoutManager(mActivity, weekRankInfo.prizeIntervalList.size)
            viewBinding.weekRankList.adapter = mWeekRankAdapter
            mWeekRankAdapter.setSelectedPosition(weekAchieved)
            mWeekRankAdapter.setList(weekRankInfo.prizeIntervalList)

            // Progress is one equal slice per reached interval plus a share toward the next one.
            // Example: server intervals (0,1000) and (1000,5000) with a total of 3000 give 3
            // intervals and weekAchieved 1. singleSize is 33, and the next interval gives max 4000
            // and min 2000. newSize is 2000*100/4000/2 = 25, so the progress is 33+25+2 = 60.
            val singleSize = 100 / weekRankInfo.prizeIntervalList.size
            // At the last interval there is no next one, so that interval itself serves as the
            // target.
            val nextWeekWater = if (weekAchieved == weekRankInfo.prizeIntervalList.size - 1) {
                weekRankInfo.prizeIntervalList[weekAchieved]
            } else {
                weekRankInfo.prizeIntervalList[weekAchieved + 1]
            }
            val max = nextWeekWater.max - nextWeekWater.min
            val min = weekRankInfo.currentWeekWaterTotal - nextWeekWater.min
            // A total below the next interval's min is clamped to 0, so the extra share never goes
            // negative.
            val newSize = (if (min < 0L) 0L else min) * 100 / max / (weekRankInfo.prizeIntervalList.size - 1)

            viewBinding.weekRankProgress.progress = (singleSize * weekAchieved + newSize + 2).toInt()
        }
    }

    /**
     * Fills the header from the given profile. It relies on isAnchor already being set, which is
     * why onViewCreated calls initView first.
     */
    fun bindPersonalInfo(personalInfo: PersonalInfo?) {
        if (personalInfo == null) return
        isMuzzled = personalInfo.boolMuzzled
        isFollowed = personalInfo.boolFollow
        if (personalInfo.role == ROLE_MANAGER) {
            viewBinding.manager.visibility = View.VISIBLE
        }
        viewBinding.userLabel.setLabels(personalInfo.userLabels?.toMutableList(), 22, true)
        // Image loads are skipped entirely when the fragment is not alive, though text fields are
        // still filled.
        if (ContextUtils.isFragmentAlive(this)) {
            Glide.with(this).load(personalInfo.avatar).circleCrop()
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar)
                .into(viewBinding.personalAvatar)
            Glide.with(this).load(personalInfo.officialLabel).into(viewBinding.officialHost)
            viewBinding.officialHost.isVisible = !personalInfo.officialLabel.isNullOrBlank()
            Glide.with(this).load(personalInfo.nationFlag).into(viewBinding.personalCountry)
            Glide.with(this).load(personalInfo.vipLevelPic).into(viewBinding.personalVip)
            Glide.with(this).load(personalInfo.cardUrl).into(viewBinding.personalTopBg)
            if (personalInfo.unionAdminUrl.isNullOrEmpty()) {
                viewBinding.agencyOwner.visibility = View.GONE
            } else {
                viewBinding.agencyOwner.visibility = View.VISIBLE
                Glide.with(this).load(personalInfo.unionAdminUrl).into(viewBinding.agencyOwner)
            }
            if (personalInfo.rechargeAgentUrl.isNullOrEmpty()) {
                viewBinding.rechargeHost.visibility = View.GONE
            } else {
                viewBinding.rechargeHost.visibility = View.VISIBLE
                Glide.with(this).load(personalInfo.rechargeAgentUrl).into(viewBinding.rechargeHost)
            }
        }
        if (!personalInfo.vipLevelPic.isNullOrBlank()) {
            viewBinding.personalVip.visibility = View.VISIBLE
        }
        viewBinding.personalHeadwear.setHeadWear(personalInfo.headFrameUrl)
        viewBinding.personalName.text = personalInfo.nickName
        personalInfo.userShineVo?.let {
            viewBinding.personalCopy.bindUser(it, "#cccccc", true)
        }
        // isAnchor and the stored profile's boolTargetIsAnchor pick the layout. Plain users show
        // follows in the diamond slot and fans in the coin slot. Anchors show fans, diamonds,
        // coins and room rank, with income hidden as "**" when asked.
        if (!isAnchor && !this.personalInfo!!.boolTargetIsAnchor) {
            //普通用户
            viewBinding.personalDiamondCount.text =
                if (personalInfo.boolHiddenFollow == true) hiddenText else personalInfo.followNum.toString()
            viewBinding.personalTagDiamond.text = mActivity.getString(R.string.live_personal_followed)
            viewBinding.personalCoinCount.text =
                if (personalInfo.boolHiddenFans == true) hiddenText else personalInfo.fansNum.toString()
            viewBinding.personalTagCoin.text = mActivity.getString(com.valsafen.base.R.string.base_fans)
        } else {
            //主播
            viewBinding.personalFansCount.text =
                if (personalInfo.boolHiddenFans == true) hiddenText else personalInfo.fansNum.toString()
            viewBinding.personalDiamondCount.text =
                if (personalInfo.boolHideIncome == true) hiddenText else personalInfo.diamondNum.toString()
            viewBinding.personalCoinCount.text =
                if (personalInfo.boolHideIncome == true) hiddenText else personalInfo.goldCoinNum.toString()
            viewBinding.personalRoomRank.text = personalInfo.roomRank
        }
        // Level, family and follow views are drawn only when the fragment is still attached and
        // alive.
        if (!isFragmentGone() && ContextUtils.isFragmentAlive(this)) {
            viewBinding.personalLevel.setLevels(
                personalInfo.wealthLevel,
                personalInfo.wealthDanBackgroundUrl,
                personalInfo.charmLevel,
                personalInfo.charmDanBackgroundUrl
            )
            val familyInfo = personalInfo.familyInfo
            if (familyInfo != null) {
                viewBinding.family.visibility = View.VISIBLE
                if (ContextUtils.isFragmentAlive(this)) {
                    Glide.with(this).load(familyInfo.familyGradeLevelMedal)
                        .transform(CenterCrop(), CircleCrop())
                        .into(viewBinding.familyIcon)
                }
                viewBinding.familyName.text = familyInfo.familyName
                viewBinding.familyRank.text = familyInfo.onRank.toString()
                viewBinding.familyFight.text =
                    NumberFormatter.formatCountLong(familyInfo.familyFirepowerAllNum)
            }
            // Uses the profile's own follow flag, not the local isFollowed, which may already have
            // been flipped by a response.
            updateFollowState(personalInfo.boolFollow, personalInfo.boolAllowFollow)
        }

    }

    /**
     * Builds chat-room (liveType 2) actions. The order of checks matters because each matching
     * branch returns early. The shared trailing @ item is reached only by the last two cases.
     */
    fun buildViewerItems() {
        if (personalInfo?.micSeatInfo == null) {
            val userInfo = UserSession.getUserInfo()
            // initView has hidden the grid for a user viewing their own card without a seat. It is
            // shown again here with a single gift item.
            if (userInfo != null && userInfo.uid == personalInfo!!.uid) {
                viewBinding.personalItemList.isVisible = true
                cardItems.add(createGiftItem())
                return
            }
        }
        if (personalInfo!!.micSeatInfo != null) {
            // Seated users get a seat label first. No branch in the click handler matches
            // TYPE_MIC_POSITION, so tapping it does nothing.
            cardItems.add(
                PersonalCardItem(
                    TYPE_MIC_POSITION,
                    R.drawable.live_icon_personal_mic_position,
                    mActivity.getString(
                        R.string.live_room_mic_position,
                        personalInfo!!.micSeatInfo!!.seatNum.toString()
                    ),
                    1
                )
            )
        }
        if (isSelf && personalInfo!!.micSeatInfo != null) {
            cardItems.add(createGiftItem())
            cardItems.add(createSeatDownItemAlt())
            return
        }
        // && binds tighter than ||, so this reads as (super manager on a non-anchor profile) or
        // host, and then the target must be in the room and not a super manager. Example: a host
        // viewing an in-room normal user always gets the full tool set.
        if ((userRole == ROLE_SUPER_MANAGER && !isAnchor || imHost) && personalInfo!!.inTheRoom && personalInfo!!.role != ROLE_SUPER_MANAGER) {
            cardItems.add(
                if (personalInfo!!.micSeatInfo != null) {
                    createSeatDownItem()
                } else {
                    createInviteMicItem()
                }
            )
            cardItems.add(createManagerItem())
            cardItems.add(createSpeakItem())
            if (personalInfo!!.micSeatInfo != null) {
                cardItems.add(createMicMuteItem())
            }
            cardItems.add(createKickItem())
            cardItems.add(createGiftItem())
            cardItems.add(createSayHiItem())
            // Only super managers can ban a user from here, even though hosts share the rest of
            // this branch.
            if (userRole == ROLE_SUPER_MANAGER) {
                cardItems.add(createBanUserItem())
            }
            cardItems.add(createAtItem())
            return
        }
        // Plain managers may act only on in-room targets that are neither managers nor super
        // managers, and never on themselves or the anchor.
        if (userRole == ROLE_MANAGER && !isSelf && !isAnchor &&
            personalInfo!!.inTheRoom && personalInfo!!.role != ROLE_SUPER_MANAGER && personalInfo!!.role != ROLE_MANAGER
        ) {
            if (personalInfo!!.micSeatInfo != null) {
                cardItems.add(createSeatDownItem())
                cardItems.add(createMicMuteItem())
            } else {
                cardItems.add(createInviteMicItem())
            }
            cardItems.add(createSpeakItem())
            cardItems.add(createKickItem())
            cardItems.add(createGiftItem())
            cardItems.add(createSayHiItem())
            cardItems.add(createAtItem())
            return
        }
        // A super manager looking at the anchor gets room and user bans instead of seat tools.
        if (userRole == ROLE_SUPER_MANAGER && isAnchor) {
            cardItems.add(
                PersonalCardItem(
                    TYPE_BAN_LIVE_ROOM,
                    R.drawable.live_icon_personal_ban_room,
                    mActivity.getString(R.string.live_ban_room),
                    1
                )
            )
            cardItems.add(createBanUserItem())
            cardItems.add(createGiftItem())
            cardItems.add(createSayHiItem())
        } else {
            cardItems.add(createGiftItem())
            cardItems.add(createSayHiItem())
        }
        cardItems.add(createAtItem())
    }

    /**
     * Used when loadPkSelfInfo is set: mic, gift and seat items only, plus @ when the profile
     * belongs to someone else.
     */
    fun buildOwnerItems() {
        cardItems.add(createMicMuteItem())
        cardItems.add(createGiftItem())
        cardItems.add(createMicInviteItem())
        if (UserSession.getUserInfo()?.uid != personalInfo?.uid) {
            cardItems.add(
                createAtItem()
            )
        }
    }

    /**
     * Builds actions for half-screen and party rooms. Unlike buildViewerItems, branches leave only
     * the run block, so the trailing @ item is checked after every branch.
     */
    fun buildRoomItems() {
        if (personalInfo?.micSeatInfo == null) {
            val userInfo = UserSession.getUserInfo()
            if (userInfo != null && userInfo.uid == personalInfo!!.uid) {
                viewBinding.personalItemList.isVisible = true
                cardItems.add(createGiftItem())
                return
            }
        }
        run {
            // Same precedence as in buildViewerItems: (super manager and not anchor) or host, then
            // the in-room and non-super-manager checks.
            if ((userRole == ROLE_SUPER_MANAGER && !isAnchor || imHost) && personalInfo!!.inTheRoom && personalInfo!!.role != ROLE_SUPER_MANAGER) {
                cardItems.add(createMicInviteItem())
                cardItems.add(createManagerItem())
                cardItems.add(createSpeakItem())
                if (personalInfo!!.micSeatInfo != null) {
                    cardItems.add(createMicMuteItem())
                }
                cardItems.add(createKickItem())
                cardItems.add(createGiftItem())
                cardItems.add(createSayHiItem())
                if (userRole == ROLE_SUPER_MANAGER) {
                    cardItems.add(createBanUserItem())
                }
                return@run
            }
            // Here a plain manager may also act on another manager, since only super managers are
            // excluded.
            if (userRole == ROLE_MANAGER && !isSelf && !isAnchor && personalInfo!!.inTheRoom && personalInfo!!.role != ROLE_SUPER_MANAGER) {
                cardItems.add(createSpeakItem())
                if (personalInfo!!.micSeatInfo != null) {
                    cardItems.add(createMicMuteItem())
                }
                cardItems.add(createKickItem())
                cardItems.add(createGiftItem())
                cardItems.add(createSayHiItem())
                return@run
            }
            if (userRole == ROLE_SUPER_MANAGER && isAnchor) {
                cardItems.add(
                    PersonalCardItem(
                        TYPE_BAN_LIVE_ROOM,
                        R.drawable.live_icon_personal_ban_room,
                        mActivity.getString(R.string.live_ban_room),
                        1
                    )
                )
                cardItems.add(createBanUserItem())
                cardItems.add(createGiftItem())
                cardItems.add(createSayHiItem())
            } else if (isSelf && personalInfo!!.micSeatInfo != null) {
                // When called from setupRecyclerViews, loadPkSelfInfo is always false here, so the
                // three camera items are added on that path.
                if (!loadPkSelfInfo) {
                    cardItems.add(
                        PersonalCardItem(
                            TYPE_SWITCH_CAMERA,
                            R.drawable.live_icon_personal_switch,
                            mActivity.getString(R.string.live_switch_camere),
                            1
                        )
                    )
                    // linkType 0 shows the open-camera icon and label. Any other value shows
                    // close. updateCameraItem rewrites both after a stream change.
                    cardItems.add(
                        PersonalCardItem(
                            TYPE_OPEN_CAMERA,
                            if (personalInfo?.micSeatInfo != null && personalInfo?.micSeatInfo!!.linkType == 0) {
                                R.drawable.live_icon_personal_open_camere
                            } else {
                                R.drawable.live_icon_personal_close_camere
                            },
                            if (personalInfo?.micSeatInfo != null && personalInfo?.micSeatInfo!!.linkType == 0) {
                                mActivity.getString(com.lib.live.R.string.live_open_camere)
                            } else {
                                mActivity.getString(com.lib.live.R.string.live_close_camere)
                            },
                            1
                        )
                    )
                    cardItems.add(
                        PersonalCardItem(
                            TYPE_BEAUTY,
                            R.drawable.live_icon_personal_beauty,
                            mActivity.getString(com.valsafen.common.R.string.common_beauty),
                            1
                        )
                    )
                }
                cardItems.add(createMicMuteItem())
                cardItems.add(createGiftItem())
                cardItems.add(createMicInviteItem())
            } else {
                cardItems.add(createGiftItem())
                cardItems.add(createSayHiItem())
            }
        }
        // The @ item is skipped on one's own card. Two null uids also count as equal and skip it.
        if (UserSession.getUserInfo()?.uid != personalInfo?.uid) {
            cardItems.add(
                createAtItem()
            )
        }
    }

    /**
     * 更新关注的状态
     */
    fun updateFollowState(isFollowed: Boolean, boolAllowFollow: Boolean?) {
        if (isFollowed) {
            if (isAnchor) {
                viewBinding.personalFollow.visibility = View.GONE
                // Fans and CP are checked in turn: not a fan shows the fans-club button, a fan
                // without CP shows the CP button, and a fan with CP shows neither.
                if (personalInfo!!.boolFans) {
                    viewBinding.personalFansClub.visibility = View.GONE
                    if (personalInfo!!.boolCp) {
                        viewBinding.personalCp.visibility = View.GONE
                    } else {
                        viewBinding.personalCp.visibility = View.VISIBLE
                    }
                } else {
                    viewBinding.personalFansClub.visibility = View.VISIBLE
                    viewBinding.personalCp.visibility = View.GONE
                }

            } else {
                val drawable: Drawable? = ResourcesCompat.getDrawable(
                    resources,
                    com.valsafen.common.R.drawable.common_icon_followed,
                    null
                )
                NumberFormatter.setLeftDrawableText(
                    drawable,
                    viewBinding.personalFollowText,
                    mActivity.getString(R.string.live_personal_followed)
                )
                viewBinding.personalFollow.setBackgroundResource(com.valsafen.base.R.drawable.bg_shape_button_main_unfocus)
            }
        } else {
            val drawable: Drawable? = if (boolAllowFollow == true) {
                ResourcesCompat.getDrawable(
                    resources,
                    com.valsafen.common.R.drawable.common_icon_personal_add,
                    null
                )
            } else {
                ResourcesCompat.getDrawable(
                    resources,
                    com.valsafen.common.R.drawable.common_icon_personal_not_add,
                    null
                )
            }

            NumberFormatter.setLeftDrawableText(
                drawable,
                viewBinding.personalFollowText,
                mActivity.getString(R.string.live_personal_follow)
            )

            //背景
            viewBinding.personalFollow.setBackgroundResource(com.valsafen.base.R.drawable.bg_shape_button_main_focused)
        }

    }

    /**
     * Every factory passes 1 as the last argument and reads labels through mActivity, so all of
     * them need the fragment attached.
     */
    private fun createAtItem(): PersonalCardItem {
        return PersonalCardItem(
            TYPE_AT,
            R.drawable.live_icon_personal_at,
            mActivity.getString(R.string.live_personal_at),
            1
        )
    }

    fun createBanUserItem(): PersonalCardItem {
        return PersonalCardItem(
            TYPE_BAN_USER,
            R.drawable.live_icon_personal_ban_user,
            mActivity.getString(R.string.live_ban_user),
            1
        )
    }

    private fun createGiftItem(): PersonalCardItem {
        return PersonalCardItem(
            TYPE_GIFT,
            R.drawable.live_icon_personal_gift,
            mActivity.getString(R.string.live_personal_sent_gift),
            1
        )
    }

    /**
     * Used for kicking someone else off a seat. It shares its icon and label with
     * createSeatDownItemAlt, but the type routes the tap to seatKickMic.
     */
    private fun createSeatDownItem(): PersonalCardItem {
        return PersonalCardItem(
            TYPE_KICK_MIC,
            R.drawable.live_icon_personal_micdown,
            mActivity.getString(R.string.live_down_mic),
            1
        )
    }

    private fun createKickItem(): PersonalCardItem {
        return PersonalCardItem(
            TYPE_KICK_OFF,
            R.drawable.live_icon_personal_kickoff,
            mActivity.getString(R.string.live_host_tool_out),
            1
        )
    }

    /**
     * Label and icon follow the target's current role. The click handler sets or removes manager
     * by the same role test.
     */
    fun createManagerItem(): PersonalCardItem {
        return PersonalCardItem(
            TYPE_MANAGER,
            if (personalInfo!!.role == ROLE_MANAGER) {
                R.drawable.live_icon_personal_unmanager
            } else {
                R.drawable.live_icon_personal_set_manager
            },
            if (personalInfo!!.role == ROLE_MANAGER) {
                mActivity.getString(R.string.live_dismiss_manager)
            } else {
                mActivity.getString(R.string.live_set_manager)
            },
            1
        )
    }

    /**
     * silent 1 shows the enable action. Chat rooms word it as lifting a ban and other rooms as
     * opening the mic, matching the texts in updateMicMuteItem.
     */
    private fun createMicMuteItem(): PersonalCardItem {
        return PersonalCardItem(
            TYPE_MUTE_MIC,
            if (personalInfo?.micSeatInfo != null && personalInfo?.micSeatInfo!!.silent == 1) {
                R.drawable.live_icon_personal_mic_disable
            } else {
                R.drawable.live_icon_personal_mic_enable
            },
            if (personalInfo?.micSeatInfo != null && personalInfo?.micSeatInfo!!.silent == 1) {
                if (liveType == 2) {
                    mActivity.getString(R.string.live_cancel_ban_mic)
                } else {
                    mActivity.getString(com.lib.live.R.string.live_open_mic)
                }
            } else {
                if (liveType == 2) {
                    mActivity.getString(R.string.live_ban_mic)
                } else {
                    mActivity.getString(com.lib.live.R.string.live_close_mic)
                }
            },
            1
        )
    }

    /**
     * Uses the literal type 3 that the click handler matches. The label reflects isMuzzled at
     * build time and is not redrawn when DisableEvent changes the flag.
     */
    private fun createSpeakItem(): PersonalCardItem {
        return PersonalCardItem(
            3,
            if (isMuzzled) {
                R.drawable.live_icon_personal_disable_send
            } else {
                R.drawable.live_icon_personal_enable_send
            },
            if (isMuzzled) {
                mActivity.getString(R.string.live_host_tool_cansay)
            } else {
                mActivity.getString(R.string.live_host_tool_nosay)
            },
            1
        )
    }

    /**
     * Leaving one's own seat. The type routes the tap to seatUpOrDown rather than to a kick.
     */
    private fun createSeatDownItemAlt(): PersonalCardItem {
        return PersonalCardItem(
            TYPE_OFF_MIC,
            R.drawable.live_icon_personal_micdown,
            mActivity.getString(R.string.live_down_mic),
            1
        )
    }

    fun createSayHiItem(): PersonalCardItem {
        return PersonalCardItem(
            TYPE_MESSAGE,
            if (personalInfo?.boolAllowChat == true) {
                R.drawable.live_icon_personal_message
            } else {
                R.drawable.live_icon_personal_disable
            },
            mActivity.getString(R.string.live_personal_sayhi),
            1
        )
    }

    /**
     * Shows four states: no seat (icon from inviteMic), micSeat 1 (leave mic), and otherwise
     * waiting for one's own card or requesting for others. Every state has type TYPE_GO_MIC, and
     * the click handler acts only on the first two.
     */
    fun createMicInviteItem(): PersonalCardItem {
        return if (personalInfo!!.micSeatInfo == null) {
            PersonalCardItem(
                TYPE_GO_MIC,
                if (personalInfo!!.inviteMic) R.drawable.live_icon_personal_micon else R.drawable.live_icon_personal_mic_wait,
                mActivity.getString(R.string.live_go_mic),
                1
            )
        } else if (personalInfo!!.micSeatInfo!!.micSeat == 1) {
            PersonalCardItem(
                TYPE_GO_MIC,
                R.drawable.live_icon_personal_micdown,
                mActivity.getString(R.string.live_down_mic),
                1
            )
        } else {
            if (isSelf) {
                PersonalCardItem(
                    TYPE_GO_MIC,
                    R.drawable.live_icon_personal_mic_wait,
                    mActivity.getString(R.string.live_mic_waiting),
                    1
                )
            } else {
                PersonalCardItem(
                    TYPE_GO_MIC,
                    R.drawable.live_icon_personal_mic_requesting,
                    mActivity.getString(R.string.live_mic_requesting),
                    1
                )
            }
        }
    }

    /**
     * Chat-room invite item. Its type routes the tap to hostChatRoomInvite instead of the
     * half-screen or party invite.
     */
    fun createInviteMicItem(): PersonalCardItem {
        return PersonalCardItem(
            TYPE_INVITE_GO_MIC,
            R.drawable.live_icon_personal_micon,
            mActivity.getString(R.string.live_go_mic),
            1
        )
    }

    /**
     * The order is required. initView sets isAnchor and isSelf for bindPersonalInfo and the
     * builders. setupRecyclerViews creates the adapter that observers update. Observers attach
     * before the requests so the results are received.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindPersonalInfo(personalInfo)
        setupRecyclerViews()
        observeViewModels()
        cpViewModel.cpDetail(personalInfo?.uid.toString())
        // Week ranking and fans club load only for anchors, and the gift gallery only for anchors
        // whose isSeiyuu is 1.
        if (isAnchor) {
            newChatRoomViewModel.getWeekRankingInfo(personalInfo!!.uid)
            fansClubViewModel.groupDetailFans(personalInfo?.uid.toString())
            if (personalInfo!!.isSeiyuu == 1) {
                giftDisplayViewModel.getGiftGalleryEntrance(personalInfo!!.uid)
            }
        }
    }

    private fun initView() {
        // The go-to-live button appears only when the user is live in another room and the viewer
        // is not the host.
        if (personalInfo!!.boolLive && !imHost && roomId != personalInfo!!.roomId) {
            viewBinding.personalLive.isVisible = true
        }
        isAnchor = personalInfo!!.boolRoomAnchor
        isSelf = personalInfo?.uid == UserSession.getUserInfo()?.uid
        isFollowed = personalInfo?.boolFollow ?: false
        if (!isAnchor) {
            if (personalInfo != null && !personalInfo!!.boolTargetIsAnchor) {
                //普通直播间用户
                viewBinding.hostGiftAndFans.visibility = View.INVISIBLE
            }
        }
        if (isAnchor) {
            if (personalInfo!!.isSeiyuu == 1) {
                viewBinding.giftDisplayHorizontal.visibility = View.VISIBLE
            } else {
                viewBinding.shortFansClub.visibility = View.VISIBLE
            }
            viewBinding.weeklyRanking.visibility = View.VISIBLE
        } else {
            viewBinding.weeklyRanking.visibility = View.GONE
        }
        // On one's own card the actions aimed at others are hidden. The grid is hidden too unless
        // the user holds a seat.
        if (isSelf) {
            if (personalInfo?.micSeatInfo == null) {
                viewBinding.personalItemList.visibility = View.GONE
            }
            viewBinding.othersGroup.visibility = View.GONE
        }
        // Gender 1 and 2 pick a frame. Other values keep the layout's default.
        if (personalInfo!!.gender == 1) {
            viewBinding.personalFrame.setImageResource(com.valsafen.common.R.drawable.live_bg_male)
        } else if (personalInfo!!.gender == 2) {
            viewBinding.personalFrame.setImageResource(com.valsafen.common.R.drawable.live_bg_female)
        }

        viewBinding.personalReport.setOnClickListener(this)
        viewBinding.personalCopy.setOnClickListener(this)
        viewBinding.personalFollow.setOnClickListener(this)
        viewBinding.personalAvatar.setOnClickListener(this)
        viewBinding.personalLive.setOnClickListener(this)
        viewBinding.cpContainer.setOnClickListener(this)
        viewBinding.shortFansClub.setOnClickListener(this)
        viewBinding.giftDisplayHorizontal.setOnClickListener(this)
        viewBinding.fansClub.setOnClickListener(this)
        viewBinding.personalFansClub.setOnClickListener(this)
        viewBinding.personalCp.setOnClickListener(this)
    }

    /**
     * Tracks, opens the gift panel on the activity's manager and closes the card. liveType is
     * always sent as 1 here, whatever this dialog's own liveType is.
     */
    fun showGiftDialog() {
        if (imHost) {
            trackEvent("Living_User_Manage", "gift")
        } else {
            trackEvent("Room_User_Manage", "gift")
        }
        val giftDialogFragment = GiftDialogFragment
            .newInstanceFromLive(
                sendGiftType,
                roomId,
                personalInfo?.uid ?: 0,
                0,
                imHost,
                personalInfo?.avatar,
                liveType = 1,
                targetRoomId = personalInfo!!.roomId
            )
        // Acts only when the target is not live. Category 2 gifts with an image are posted as an
        // interactive event, and only when sendGiftType is 1. Other categories with a path go to
        // the local gift animation queue. Category 2 in any other case is dropped.
        giftDialogFragment.setSendCallback { it: Gift ->
            if (!personalInfo!!.boolLive) {
                if (!it.giftImg.isNullOrBlank() && it.category == 2 && sendGiftType == 1) {
                    EventBus.getDefault()
                        .post(
                            InterActiveGiftEvent(
                                roomId,
                                UserSession.getUserInfo()?.uid ?: 0,
                                it.giftImg,
                                it.giftPath ?: "",
                                it.num ?: 0,
                                0,
                                arrayListOf<Int>().also { uids ->
                                    uids.add(personalInfo!!.uid)
                                },
                                arrayListOf<InterActiveUserInfo>().also { users ->
                                    users.add(
                                        InterActiveUserInfo(
                                            personalInfo?.nickName!!,
                                            personalInfo!!.uid
                                        )
                                    )
                                },
                                it.num ?: 0
                            )
                        )
                } else if (it.category != 2) {
                    it.giftPath?.let { path ->
                        GiftDialogQueue.enqueue(Triple(path, it.soundPath ?: "", it.giftType))
                    }
                }
            }
        }
        giftDialogFragment.showNow(mActivity.supportFragmentManager, "GiftDialogFragment")
        dismissAllowingStateLoss()
    }

    /**
     * Registers for DisableEvent and reads every argument. mActivity must be a LiveRoomActivity or
     * the cast throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        (mActivity as LiveRoomActivity).trackExposure("profile")
        liveRoomActivity = mActivity as LiveRoomActivity
        arguments?.let {
            roomId = it.getInt(ARG_ROOM_ID)
            imHost = it.getBoolean(ARG_HOST)
            userRole = it.getInt(ARG_USER_ROLE)
            liveType = it.getInt(ARG_LIVE_TYPE)
            sendGiftType = it.getInt(ARG_SEND_GIFT_TYPE)
            beautyCanUse = it.getBoolean(ARG_BEAUTY_CAN_USE)
            // Missing or null in the Bundle gives a null personalInfo, which initView then
            // dereferences with !!.
            personalInfo = it.getSerializable(ARG_PERSONAL_INFO) as PersonalInfo?
            kickTime = it.getInt(ARG_KICK_TIME)
            loadPkSelfInfo = it.getBoolean(ARG_KICK_LOAD_PK_SELF_INFO)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if still registered, so a repeated destroy path does not throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread. It updates only the flag used by the next mute tap and toast,
     * not the card item on screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DisableEvent) {
        isMuzzled = event.isMuzzled
    }

    /**
     * EasyPermissions needs the raw result forwarded here to call the denial callback or
     * openCamera.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Bundle keys shared by newInstance and onCreate. Renaming one side only would make onCreate
     * read defaults.
     */
    companion object {
        private const val ARG_ROOM_ID = "room_id"
        private const val ARG_HOST = "im_host"
        private const val ARG_USER_ROLE = "user_role"
        private const val ARG_LIVE_TYPE = "args_live_type"
        private const val ARG_SEND_GIFT_TYPE = "args_send_gift_type"
        private const val ARG_BEAUTY_CAN_USE = "beauty_can_use"
        private const val ARG_PERSONAL_INFO = "personal_info"
        private const val ARG_KICK_TIME = "kick_time"
        private const val ARG_KICK_LOAD_PK_SELF_INFO = "kick_load_pk_self_info"

        /**
         * All state travels in the arguments Bundle, so the dialog can be recreated by the
         * framework. personalInfo must be Serializable for putSerializable.
         */
        fun newInstance(
            roomId: Int,
            imHost: Boolean,
            userRole: Int,
            liveType: Int,
            sendGiftType: Int,
            personalInfo: PersonalInfo,
            beautyCanUse: Boolean,
            kickTime: Int,
            loadPkSelfInfo: Boolean
        ): PersonalInfoDialogFragment {
            return PersonalInfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ROOM_ID, roomId)
                    putBoolean(ARG_HOST, imHost)
                    putInt(ARG_USER_ROLE, userRole)
                    putInt(ARG_LIVE_TYPE, liveType)
                    putInt(ARG_SEND_GIFT_TYPE, sendGiftType)
                    putBoolean(ARG_BEAUTY_CAN_USE, beautyCanUse)
                    putSerializable(ARG_PERSONAL_INFO, personalInfo)
                    putInt(ARG_KICK_TIME, kickTime)
                    putBoolean(ARG_KICK_LOAD_PK_SELF_INFO, loadPkSelfInfo)
                }
            }
        }
    }

    /**
     * Must be called before the beauty item is tapped, or the newer panel receives null.
     */
    fun setBeautyManager(beautyManager: BeautyProcessor2?) {
        this.beautyManager = beautyManager
    }

    /**
     * 根据类型找到对应的卡片项及其位置
     */
    fun findCardItem(type: Int): Pair<Int, PersonalCardItem?> {
        val index = cardItems.indexOfFirst { it.type == type }
        return index to cardItems.getOrNull(index)
    }

    /**
     * 修改麦克风开启关闭的显示
     */
    fun updateMicMuteItem(type: Int) {
        val items = findCardItem(type = TYPE_MUTE_MIC)
        val target = items.second ?: return
        if (type == 1) {
            personalInfo!!.micSeatInfo!!.silent = 0
            target.name =
                if (liveType == 2) {
                    mActivity.getString(R.string.live_ban_mic)
                } else {
                    mActivity.getString(com.lib.live.R.string.live_close_mic)
                }
            target.icon = R.drawable.live_icon_personal_mic_enable
        } else {
            personalInfo!!.micSeatInfo!!.silent = 1
            target.name =
                if (liveType == 2) {
                    mActivity.getString(R.string.live_cancel_ban_mic)
                } else {
                    mActivity.getString(com.lib.live.R.string.live_open_mic)
                }
            target.icon = R.drawable.live_icon_personal_mic_disable
        }
        mPersonalCardItemAdapter.notifyItemChanged(items.first)

    }

    /**
     * 修改摄像头操作的显示
     */
    fun updateCameraItem(type: Int) {
        val items = findCardItem(type = TYPE_OPEN_CAMERA)
        val target = items.second ?: return
        if (type == 1) {
            target.name = mActivity.getString(com.lib.live.R.string.live_close_camere)
            target.icon = R.drawable.live_icon_personal_close_camere
        } else {
            target.icon = R.drawable.live_icon_personal_open_camere
            target.name = mActivity.getString(com.lib.live.R.string.live_open_camere)
        }
        mPersonalCardItemAdapter.notifyItemChanged(items.first)
        if (type == 1) {
            LiveRoomManager2.instance.mutePublishVideo(false)
        } else {
            LiveRoomManager2.instance.mutePublishVideo(true)
        }
    }

    /**
     * Also invoked by EasyPermissions after code 101 is granted. linkType is flipped locally right
     * after the request is sent, without waiting for the response, so the next tap sends the
     * opposite value.
     */
    @AfterPermissionGranted(101)
    private fun openCamera() {
        requestCameraPermission {
            personalInfo?.micSeatInfo?.let { info ->
                if (liveType == 3) {
                    partyLiveViewModel.changeStreamType(
                        roomId, info.id,
                        if (info.linkType == 0) 1 else 0
                    )
                } else {
                    liveRoomViewModel.changeStreamType(
                        roomId, info.id,
                        if (info.linkType == 0) 1 else 0
                    )
                }
                if (info.linkType == 0) {
                    info.linkType = 1
                } else {
                    info.linkType = 0
                }
            }
        }
    }
}
