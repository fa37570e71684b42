/*
 * Shows a bottom gift panel where the user picks a gift, a quantity and the recipients, then sends
 * the gift through GiftViewModel. onCreate reads the Bundle arguments and registers on EventBus.
 * onViewCreated builds the recipient groups before initView, because initView selects the last
 * group built, and then starts the ViewModel loads. Gift taps arrive from the child pages as
 * GiftClickEvent and set selectedGift. submitGift checks the balance and the recipients, writes
 * them into userIds and selectedUserType, and then sends right away or counts taps toward a combo
 * that one shared CountDownTimer sends later. The send result from the ViewModel refreshes the
 * balance, calls the send callback and may dismiss a hidden window.
 */
package com.valsafen.widget.gift

import ui.gift.adapter.GiftUserAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.model.RoomGiftEvent
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.network.business.entity.gift.GiftCategory
import com.valsafen.network.business.entity.gift.GiftConfigInfo
import com.valsafen.network.business.entity.liveroom.LiveRoomUser
import com.valsafen.pay.dialog.RechargeDialog
import com.valsafen.widget.R
import com.valsafen.widget.model.DismissGiftEvent
import com.valsafen.widget.model.DisplayGiftUpdateEvent
import com.valsafen.widget.model.FreeGiftEvent
import com.valsafen.widget.model.GiftUser
import com.valsafen.widget.model.GiftUserGroup
import com.valsafen.widget.model.ResetGiftSelectedEvent
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.widget.binding.GiftPanelBinding
import app.user.AppConfigManager
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.nav.GameRouter
import app.nav.MineRouter

/**
 * 礼物面板 DialogFragment
 * 通过 [setSendCallback] 接收礼物发送成功回调
 */
@AndroidEntryPoint
@SuppressLint("SetTextI18n")
class GiftDialogFragment : Hilt_GiftDialogFragment<GiftPanelBinding>(), View.OnClickListener {
    /**
     * Gets each category list from giftLiveData just before the pager is rebuilt from it.
     */
    private var giftListListener: GiftListListener? = null

    // region 成员变量
    private val viewModel: GiftViewModel by viewModels()

    /**
     * Kept so onDestroyView can detach the tabs from the pager.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Kept so onDestroyView can unregister the same callback instance it registered.
     */
    private var pageChangeListener: PageChangeListener? = null
    /**
     * One child page per category, in the same order as giftList. scrollToSelectedGift reaches
     * into it by index to select a gift inside a page.
     */
    private val childFragments = mutableListOf<ChildCategoryFragment>()
    private var dismissListener: SendActionListener? = null

    /**
     * Mode flag used all through the class: 10 only selects a gift and returns it on the bus, 5
     * may send to targetRoomId, and 1 skips the single-send animation and opens recharge with
     * "chat".
     */
    private var type = 0
    private var roomId = 0
    private var userId = 0
    private var isHost = false
    private var hostId = 0
    private var userAvatar: String? = null
    private var giftList: List<GiftCategory>? = null
    private var selectedCategory: GiftCategory? = null
    private var selectedGift: Gift? = null
    /**
     * A value above zero makes setupGiftPager search every category for this id and scroll to it.
     */
    private var selectedGiftId: Int = 0
    /**
     * Quantity options for the amount popup. The count button does nothing while this is null,
     * that is, until giftCountLiveData emits.
     */
    private var filteredGiftList: List<Int>? = null
    private var amountPopup: GiftAmountPopup? = null
    /**
     * Starts from the Bundle, defaulting to 1. It is also the initial text of liveTvSendCount,
     * which playGiftAnimation parses back into a number.
     */
    private var giftCount = 1 // 默认礼物赠送数量
    private var giftUsers: List<GiftUser>? = null
    private lateinit var userAdapter: GiftUserAdapter
    private var giftUsersPopup: GiftUserGroupPopup? = null
    /**
     * Comma-joined recipient uids, written by submitGift and reused by later combo sends and by
     * the timer flush. It is empty when sending to the whole room.
     */
    private var userIds = ""
    /**
     * Quantity of pendingGift counted so far in the current combo and not yet sent.
     */
    private var comboCount = 0
    /**
     * Last gift sent through sendSingleGift, used to detect that the user switched to a different
     * single gift.
     */
    private var lastGift: Gift? = null
    /**
     * True while a combo-mode timer is ticking. The send-result observer checks it so it does not
     * reset a running combo.
     */
    private var comboActive = false

    /**
     * At most one timer exists at a time. Null means none is running, and playGiftAnimation only
     * starts a new timer in that case.
     */
    private var comboTimer: CountDownTimer? = null

    /**
     * Built once by buildUserGroups. Order matters because initView picks the last element as the
     * default group.
     */
    private var userGroups = mutableListOf<GiftUserGroup>()
    private var liveType = 0
    private var scaleAnimator: AnimatorSet? = null

    /**
     * Local balance. sendComboGift deducts from it at once, and server values from the send result
     * or balanceLiveData overwrite it.
     */
    private var balance = 0.0
    /**
     * Seconds. Replaced by countDown from giftDownTimeLiveData and used when playGiftAnimation
     * runs in normal mode.
     */
    private var normalComboTime = 3 // 普通礼物连击时长
    /**
     * Seconds. Replaced by interactCountDown and used for the combo-mode timer.
     */
    private var luckyComboTime = 3 // 幸运礼物连击时长

    private var sendCallback: ((Gift) -> Unit)? = null

    /**
     * Passed through unchanged to every sendGift call.
     */
    private var oid = -1
    private var argsFrom: Int = 0

    /**
     * Set when a combo send is counted and cleared when a send result arrives. While it is true,
     * dismissing only hides the window, so the pending combo can still be sent and its result
     * handled.
     */
    private var hasSentGift = false

    /**
     * Recipients chosen in the user list. Holds the same GiftUser objects the adapter shows, so
     * their isSelected flags stay in step.
     */
    private var selectedUsers = mutableListOf<GiftUser>()
    private var prizeAnimator: ValueAnimator? = null
    /**
     * Id of the lucky gift whose reward info was last requested, so tapping the same lucky gift
     * again does not refetch.
     */
    private var luckyGiftId = -1
    /**
     * Combo gift whose counted quantity is still waiting to be sent, either on a gift switch or
     * when the timer finishes.
     */
    private var pendingGift: Gift? = null
    /**
     * Uid string set by loadAvatar. Null, blank and "0" all count as no single target in
     * submitGift.
     */
    private var targetUid: String? = null
    /**
     * Passed to sendGift: 1 sends with an empty uid list, 2 is the mic-group mode, and 0 uses
     * explicit uids. submitGift may change it between 0 and 2 depending on how many users are
     * selected.
     */
    private var selectedUserType: Int = 0
    /**
     * Used instead of roomId only when type is 5 and this value is not 0.
     */
    private var targetRoomId = 0
    /**
     * Filled from the measured height of liveGiftContent and handed to both popups as their size.
     * It stays 0 until the posted layout callback runs.
     */
    private var popupWidth = 0

    // endregion
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroyView, so bus events such as gift clicks and
        // dismiss requests only reach a live panel.
        EventBus.getDefault().register(this)
        arguments?.let {
            type = it.getInt("type")
            roomId = it.getInt("room_id")
            userId = it.getInt("user_id")
            hostId = it.getInt("host_id")
            isHost = it.getBoolean("is_host")
            userAvatar = it.getString("user_avatar")
            giftList = it.getParcelableArrayList("gift_list")
            selectedGiftId = it.getInt("selected_gift_id")
            oid = it.getInt("oid")
            giftUsers = it.getParcelableArrayList("gift_users")
            liveType = it.getInt("live_type")
            argsFrom = it.getInt("args_from")
            targetRoomId = it.getInt("args_target_room_id")
            // Falls back to 1 when the key is missing, for example when the caller built the
            // Bundle elsewhere.
            giftCount = it.getInt("args_default_gift_count", 1)

        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GiftPanelBinding = GiftPanelBinding.inflate(inflater, container, false)


    /**
     * The visibility rules below run in order and later ones override earlier ones. The argsFrom 6
     * block runs last, after initView has made the group row visible.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isHost) {
            // For a host, shows the single-recipient row when no user list was passed or liveType
            // is 3. It is skipped for argsFrom 1, which the next block handles, and for liveType
            // 5.
            if ((giftUsers.isNullOrEmpty() || liveType == 3) && argsFrom != 1 && liveType != 5) {
                viewBinding.liveRlGiftUsers.visibility = View.VISIBLE
                viewBinding.liveGiftDivider.visibility = View.VISIBLE
            }
        }
        if (argsFrom == 1) {
            viewBinding.liveRlGiftUsers.visibility = View.VISIBLE
            viewBinding.liveGiftDivider.visibility = View.VISIBLE
            viewBinding.liveTvGiftSelectUser.visibility = View.GONE
            // Also sets targetUid from userId, which gives submitGift a fallback recipient when
            // nothing is selected.
            loadAvatar(userId, userAvatar)
        }

        // With no user list the only possible recipient is userId, so its avatar is shown and
        // targetUid is set.
        if (giftUsers.isNullOrEmpty()) {
            loadAvatar(userId, userAvatar)
        }
        // 布局完成后才能拿到实际高度，作为弹窗尺寸
        viewBinding.liveGiftContent.post {
            popupWidth = viewBinding.liveGiftContent.height
        }
        // Must run before initView, which reads userGroups to choose the default group.
        buildUserGroups()
        initView()
        bindCloseListener()
        observeViewModel()
        // Runs after initView so that these visibility choices win over the ones made there.
        if (argsFrom == 6) {
            if (isHost) {
                viewBinding.liveRlGiftUsers.visibility = View.VISIBLE
                viewBinding.liveGiftDivider.visibility = View.VISIBLE
                viewBinding.liveRlGiftGroupUsers.visibility = View.GONE
            } else {
                viewBinding.liveFlGiftUserGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Builds the groups offered by the group popup. The group ids mean: 0 all users, 1 and 2
     * filter by teamId, 3 all users except userId, 4 only userId, and 5 the whole room with no
     * list. For example, a non-host with liveType 4 gets Host, Red, Blue and All, so All (id 0)
     * becomes the default. A host with liveType 3 gets no groups, and then the group popup does
     * nothing.
     */
    private fun buildUserGroups() {
        when (liveType) {
            1, 2 -> {
                userGroups.add(GiftUserGroup("Host", 4))
                userGroups.add(GiftUserGroup("Guest", 3))
                userGroups.add(GiftUserGroup("All", 0))
            }

            3 -> {
                if (!isHost) {
                    userGroups.add(GiftUserGroup("Host", 4))
                    userGroups.add(GiftUserGroup("All", 0))
                }
            }

            4 -> {
                if (!isHost) {
                    userGroups.add(GiftUserGroup("Host", 4))
                }
                userGroups.add(GiftUserGroup("Red", 1))
                userGroups.add(GiftUserGroup("Blue", 2))
                userGroups.add(GiftUserGroup("All", 0))
            }

            5 -> {
                val allRoomUser =
                    GiftUserGroup(getString(R.string.live_room_gift_all_room), 5)
                userGroups.add(allRoomUser)
                val allMicUser =
                    GiftUserGroup(getString(R.string.live_room_gift_all_mic), 3)
                userGroups.add(allMicUser)
            }
        }
    }

    /**
     * Pulses the combo button's width from 0.9 to 1.1 and back every 600 ms, forever. The set is
     * stored so onDestroyView can cancel it.
     */
    private fun startScaleAnimation() {
        val scaleAnimator = ObjectAnimator.ofFloat(
            viewBinding.liveIvComboGift,
            "scaleX", 0.9f, 1.1f, 0.9f
        ).apply {
            duration = 600
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = DecelerateInterpolator()
        }
        AnimatorSet().apply {
            play(scaleAnimator)
            start()
        }.also { this.scaleAnimator = it }
    }
// endregion

    // region ViewModel 观察
    private fun observeViewModel() {
        // Each emission rebuilds the tabs and pages from the new category list.
        viewModel.giftLiveData.observe(this) { giftList ->
            giftListListener?.onGiftsChanged(giftList)
            setupGiftPager(giftList)
        }

        // Both values are seconds. startComboTimer multiplies them by 1000.
        viewModel.giftDownTimeLiveData.observe(this) { giftDownTime: GiftConfigInfo ->
            normalComboTime = giftDownTime.countDown
            luckyComboTime = giftDownTime.interactCountDown
        }
        // **发送成功回调**
        viewModel.sendGiftLiveData.observe(this) { result ->
            if (result.first.id < 0) {
                // A sent gift with a negative id is announced separately as a FreeGiftEvent.
                EventBus.getDefault().post(FreeGiftEvent(result.first))
            }
            // Outside a running combo, clears the combo counters. During a combo they are kept,
            // because the timer flush still needs them.
            if (!comboActive) {
                comboCount = 0
                pendingGift = null
            }
            // The send is finished, so dismissing closes the panel again instead of only hiding
            // it.
            hasSentGift = false
            sendCallback?.invoke(result.first)
            // The second value of the result must not be null. It replaces the balance that was
            // deducted locally.
            updateBalance(result.second!!.toDouble())
            // The window was hidden while a send was still pending, so it is closed now that the
            // result has arrived.
            if (dialog?.window?.decorView?.visibility == View.GONE) {
                dismissAllowingStateLoss()
            }
            EventBus.getDefault()
                .post(DisplayGiftUpdateEvent())
        }

        viewModel.giftCountLiveData.observe(this) { countList ->
            filteredGiftList = countList
        }

        viewModel.errorLiveData.observe(this) { msg ->
            ContextUtils.showToast(mActivity, msg)
        }

        viewModel.balanceLiveData.observe(this) { balance ->
            updateBalance(balance.toDouble())
        }

        // **幸运礼物奖励信息回调**
        viewModel.luckyGiftRewardInfoLiveData.observe(this) { luckyInfo ->
            prizeAnimator?.cancel()
            // Any previous count-up is cancelled first, so two animations never write to the same
            // text view.
            prizeAnimator = null
            // Counts the text from 0 up to the prize over 800 ms. For example, a prize of 250
            // passes through values such as 125 about halfway through. A prize of 0 is shown at
            // once.
            if (luckyInfo.prize != 0) {

                val animator = ValueAnimator.ofInt(0, luckyInfo.prize).apply {
                    duration = 800
                    addUpdateListener { animation ->
                        viewBinding.liveTvGiftLuckyDiamond.text = animation.animatedValue.toString()
                    }
                }
                animator.start()
                prizeAnimator = animator
            } else {
                viewBinding.liveTvGiftLuckyDiamond.text = "0"
            }
            viewBinding.liveTvGiftLuckyTime.text = luckyInfo.multiplier
        }
        // 触发加载礼物数据
        if (!giftList.isNullOrEmpty()) {
            // A category list passed in the arguments is used directly with no request. Otherwise
            // liveType 5 with userId 0 loads the list for hostId instead.
            setupGiftPager(giftList!!)
        } else if (liveType == 5 && userId == 0) {
            viewModel.getGiftList(roomId, hostId)
        } else {
            viewModel.getGiftList(roomId, userId)
        }
        // Balance, quantity options and combo durations are loaded every time, whichever way the
        // gift list was obtained.
        viewModel.getDiamondBalance()
        viewModel.getGiftCountList()
        viewModel.getGiftDownTime()
    }
// endregion

    // region 初始化视图
    private fun initView() {
        // 用户选择区域
        if (!giftUsers.isNullOrEmpty() && !(isHost && liveType == 3) || liveType == 5) {
            // Reached when users were passed and the viewer is not a host with liveType 3, or
            // whenever liveType is 5. userAdapter is only created here, so later code that touches
            // it depends on this branch having run.
            viewBinding.liveRlGiftGroupUsers.visibility = View.VISIBLE
            userAdapter = GiftUserAdapter()
            viewBinding.liveRvGiftSendUsers.layoutManager =
                LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            viewBinding.liveRvGiftSendUsers.adapter = userAdapter
            userAdapter.setList(giftUsers)
            // Tapping a user toggles that user in and out of selectedUsers and redraws only that
            // row, using the payload.
            userAdapter.setOnItemClickListener { _, _, i ->
                val user = userAdapter.getItem(i)
                if (user.isSelected) selectedUsers.remove(user) else selectedUsers.add(user)
                user.isSelected = !user.isSelected
                userAdapter.notifyItemChanged(i, "isSelected")
            }
            if (userGroups.size != 0) {
                // The last group built is the default. firstInit true selects only the first user
                // of that group.
                val userGroup = userGroups[userGroups.size - 1]
                selectGroupUsers(userGroup.groupId, true)
                // For liveType 5 the last group is the mic group, and its label is read from the
                // same string resource.
                if (liveType == 5) {
                    viewBinding.liveTvGiftUserGroup.text = getString(R.string.live_room_gift_all_mic)
                } else {
                    viewBinding.liveTvGiftUserGroup.text = userGroup.groupName
                }
            }
        }

        // Select-only mode hides the recipients and the balance, and relabels the send button as
        // confirm.
        if (type == 10) {
            viewBinding.liveRlGiftUsers.visibility = View.GONE
            viewBinding.liveTvGiftDiamondCount.visibility = View.GONE
            viewBinding.liveTvGiftRecharge.visibility = View.GONE
            viewBinding.liveTvGiftSend.text = mActivity.getString(com.valsafen.common.R.string.common_confirm)
        }

        viewBinding.liveFlGiftCount.setOnClickListener(this)
        viewBinding.liveTvGiftSend.setOnClickListener(this)
        viewBinding.liveTvGiftRecharge.setOnClickListener(this)
        viewBinding.liveTvGiftSelectUser.setOnClickListener(this)
        viewBinding.liveFlGiftUserGroup.setOnClickListener(this)
        viewBinding.liveViewGiftSpace.setOnClickListener(this)
        viewBinding.liveLlGiftFamous.setOnClickListener(this)
        viewBinding.liveTvSendCount.text = giftCount.toString()
        // The pulse starts here even while the combo container is hidden.
        startScaleAnimation()

    }

// endregion

    // region 监听器绑定
    private fun bindCloseListener() {

        viewBinding.liveIvComboGift.setOnClickListener {
            // The combo button goes through the same checks as the send button, so each tap adds
            // giftCount to the running combo.
            submitGift()
        }

    }
// endregion
    // region 礼物列表设置

    private fun setupGiftPager(giftList: List<GiftCategory>) {
        // The stored list is replaced so PageChangeListener indexes the list that matches the
        // current pages.
        this.giftList = giftList

        for (item in this.giftList!!) {
            // Child pages are added to childFragments and never removed here, while the adapter
            // reads them by position.
            childFragments.add(ChildCategoryFragment.newInstance(item, type))
        }

        // The adapter hands out the already created instances instead of making new ones, so
        // scrollToSelectedGift can reach them.
        viewBinding.liveVpGift.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = giftList.size

            override fun createFragment(position: Int): Fragment = childFragments[position]
        }

        tabLayoutMediator =
            TabLayoutMediator(viewBinding.liveTabGift, viewBinding.liveVpGift) { tab, position ->
                tab.text = giftList[position].categoryName
            }
        pageChangeListener = PageChangeListener()
        viewBinding.liveVpGift.registerOnPageChangeCallback(pageChangeListener!!)
        tabLayoutMediator?.attach()
        // Scrolls to the preselected gift if one was requested.
        if (selectedGiftId > 0) {
            scrollToSelectedGift(giftList)
        }
        if (giftList.isNotEmpty() && giftList[0].giftList.isNotEmpty()
            && !giftList[0].giftList[0].giftInfos.isNullOrEmpty()
        ) {
            // When the first gift of the first category has a negative id, which is the same kind
            // of id reported as a FreeGiftEvent after a send, the pager opens on the second page.
            if (giftList[0].giftList[0].giftInfos!![0].id < 0) {
                viewBinding.liveVpGift.currentItem = 1
            }
        }
    }

    /**
     * 滚动到指定礼物
     */
    private fun scrollToSelectedGift(giftList: List<GiftCategory>) {
        // Searches categories, then each category's giftList entries, then their giftInfos, and
        // stops at the first id that matches. For example, a match at i=2, j=0, k=3 shows page 2
        // at once and then, 500 ms later, asks child 2 to select entry 0, item 3. The delay gives
        // the page time to exist, and takeIf skips the call if the index is out of range.
        for (i in giftList.indices) {
            val giftCategory = giftList[i]
            if (giftCategory.giftList.isNullOrEmpty()) continue
            for (j in giftCategory.giftList.indices) {
                val item = giftCategory.giftList[j]
                if (item.giftInfos.isNullOrEmpty()) continue
                for (k in item.giftInfos!!.indices) {
                    if (item.giftInfos!![k].id == selectedGiftId) {
                        viewBinding.liveVpGift.setCurrentItem(i, false)
                        (mActivity as BaseActivity).mHandler.postDelayed({
                            childFragments.takeIf { it.size > i }?.get(i)?.selectPage(j, k)
                        }, 500)
                        return
                    }
                }
            }
        }
    }
    // endregion

    // region 用户群组选择相关
    private fun selectGroupUsers(groupId: Int, firstInit: Boolean) {
        // With no users, the current selection is left exactly as it was.
        if (giftUsers.isNullOrEmpty()) return
        if (!firstInit) {
            // A group picked by the user marks every user as selected, including users that the
            // filter below leaves out.
            giftUsers!!.forEach { it.isSelected = true }
        }
        // The selection is rebuilt from scratch for the new group.
        selectedUsers.clear()
        // 麦上分组(3)对应类型 2，全房间分组(5)对应类型 1，其余为 0
        selectedUserType = when (groupId) {
            // The same mapping is done in the group popup listener before this method is called.
            3 -> 2
            5 -> 1
            else -> 0
        }

        // Picks the users shown for the group. Group 4 keeps only userId. Group 5 hides the list
        // and shows the whole-room label. Ids not handled here give null, which leaves the adapter
        // unchanged.
        val list = when (groupId) {
            1 -> {
                giftUsers!!.filter { it.teamId == 1 }.copyUsers()
            }

            0 -> {
                giftUsers!!
            }

            2 -> {
                giftUsers!!.filter { it.teamId == 2 }.copyUsers()
            }

            3 -> {
                viewBinding.liveTvGiftGroupSendAllRoom.visibility = View.GONE
                viewBinding.liveRvGiftSendUsers.visibility = View.VISIBLE
                giftUsers!!.filter { it.uid != userId }.copyUsers()
            }

            4 -> {
                giftUsers!!.filter { it.uid == userId }
            }

            5 -> {
                viewBinding.liveTvGiftGroupSendAllRoom.visibility = View.VISIBLE
                viewBinding.liveRvGiftSendUsers.visibility = View.GONE
                null
            }

            else -> {
                null
            }
        }
        list?.let { addSelectedUsers(firstInit, it) }
    }

    private fun List<GiftUser>.copyUsers(): List<GiftUser> {
        return this
    }

    /**
     * On first setup only the first user is selected, and none for liveType 5. After a pick from
     * the popup every listed user is selected. For example, a Red team of three users starts with
     * one selected, and choosing Red again from the popup selects all three. The adapter always
     * gets the list, so userAdapter must already exist.
     */
    private fun addSelectedUsers(firstInit: Boolean, list: List<GiftUser>) {
        if (firstInit) {
            if (liveType != 5) {
                list.getOrNull(0)?.let { user ->
                    user.isSelected = true
                    selectedUsers.add(user)
                }
            }
        } else {
            selectedUsers.addAll(list)
        }
        userAdapter.setList(list)
    }
// endregion
    // region 头像加载

    private fun loadAvatar(uid: Int, avatar: String?) {
        // targetUid changes even when the avatar is blank, so the recipient changes even if the
        // picture does not.
        targetUid = uid.toString()
        // Glide is only started while the fragment is still attached.
        if (ContextUtils.isFragmentAlive(this@GiftDialogFragment) && !avatar.isNullOrBlank()) {
            Glide.with(this).load(avatar)
                .circleCrop()
                .placeholder(com.valsafen.base.R.drawable.base_icon_placeholder_avatar) // 加载中的占位图
                .into(viewBinding.liveIvGiftSendUsers)
        }
    }
// endregion

    // region 礼物提交核心逻辑
    private fun submitGift() {
        // Checks run in this order: a gift is chosen, select-only mode, an empty mic-group
        // selection, the balance, a recipient exists, and then the uid string is built. Every
        // failed check shows a toast or opens recharge, and nothing is sent.
        val gift = selectedGift
        if (gift == null) {
            ContextUtils.showToast(
                mActivity,
                mActivity.getString(R.string.widget_select_gift_first)
            )
            return
        }

        // 仅选择礼物：发出选择事件后关闭
        if (type == 10) {
            // Select-only mode returns the gift and quantity on the bus and closes without sending
            // anything.
            EventBus.getDefault()
                .post(GiftSelection(gift, giftCount))
            dismissAllowingStateLoss()
            return
        }

        // In liveType 1 or 2 the mic-group mode needs at least one user selected.
        if ((liveType == 1 || liveType == 2)
            && selectedUserType == 2 && selectedUsers.isEmpty()
        ) {
            ContextUtils.showToast(
                mActivity,
                mActivity.getString(R.string.widget_select_user_first)
            )
            return
        }

        if (!selectedUsers.isNullOrEmpty()) {
            // The cost is worth × recipients × count. For example, worth 10 for 3 users with count
            // 5 is 150. Against a balance of 100 this opens recharge instead of sending.
            if ((gift.worth * selectedUsers.size * giftCount) > balance) {
                openRecharge()
                return
            }
        }
        // Also checked for a single recipient, so a gift that one user cannot afford is always
        // stopped here.
        if ((gift.worth * giftCount) > balance) {
            openRecharge()
            return
        }

        // Without a selected user, a usable targetUid or a group mode, there is nobody to send to.
        if ((targetUid.isNullOrBlank() || targetUid == "0")
            && selectedUsers.isEmpty() && selectedUserType == 0
        ) {
            ContextUtils.showToast(
                mActivity,
                mActivity.getString(R.string.widget_select_user_first)
            )
            return
        }

        // Recipients come from the selection first. If it is empty, userId is used, and then
        // targetUid.
        val userIds =
            (if (selectedUsers.isNotEmpty()) selectedUsers.map { it.uid } else listOf()).toMutableList()

        if (userIds.isEmpty() && userId != 0) {
            userIds.add(userId)
        }


        if (userIds.isEmpty() && !targetUid.isNullOrBlank() && targetUid != "0") {
            userIds.add(targetUid!!.toInt())
        }

        // Only whole-room mode may continue with no uid.
        if (userIds.isEmpty() && selectedUserType != 1) {
            ContextUtils.showToast(
                mActivity,
                mActivity.getString(R.string.widget_select_user_first)
            )
            return
        }

        // joinToString uses ", " as separator and the spaces are then removed, so uids 12 and 34
        // become "12,34".
        this.userIds = when (selectedUserType) {
            // 全房间赠送，不指定用户
            1 -> {
                ""
            }

            2 -> {
                // The mic-group mode only stays when every listed user is still selected. With 4
                // listed and 3 selected, it falls back to explicit uids (0).
                if (userIds.size != userAdapter.data.size) {
                    selectedUserType = 0
                }
                userIds.joinToString().replace(" ", "")
            }

            else -> {
                // The reverse for liveType 5: selecting every listed user by hand turns the send
                // into the mic-group mode.
                if (liveType == 5 && this::userAdapter.isInitialized) {
                    if (userIds.size == userAdapter.data.size) {
                        selectedUserType = 2
                    }
                }
                userIds.joinToString().replace(" ", "")
            }
        }
        // Category 2 gifts are counted as a combo. Every other category is sent at once.
        if (gift.category == 2) sendComboGift() else sendSingleGift()
    }
// endregion

    // region 礼物发送
    /**
     * 发送连击礼物（combo）
     * 切换到其他礼物时立即发送上一个礼物累积的数量，
     * 同一礼物连续点击时累加数量，待连击计时结束后发送
     */
    private fun sendComboGift() {
        // The first tap of a combo clears any leftover timer. Taps on the same gift raise
        // comboCount by giftCount. Tapping a different gift sends the earlier gift's count right
        // away and starts counting the new one. For example, A, A, B with count 1 sends A×2 and
        // leaves B×1 pending for the timer.
        if (pendingGift == null) cancelComboTimer()
        lastGift = null

        // 切换了礼物，先发送上一个礼物累积的连击
        pendingGift?.let {
            if (it.id != selectedGift?.id) {
                // The accumulated quantity is written onto the gift object itself before it is
                // sent.
                it.num = comboCount
                playGiftAnimation(false)
                // The same room choice as in sendSingleGift and the timer flush.
                val sendRoomId = if (type == 5) {
                    if (targetRoomId == 0) roomId else targetRoomId
                } else roomId
                viewModel.sendGift(
                    it,
                    userIds,
                    comboCount,
                    sendRoomId,
                    type,
                    oid,
                    selectedUserType
                )
                // The earlier gift's timer is dropped, so the animation at the end starts a fresh
                // timer for the new gift.
                if (comboTimer != null) {
                    cancelComboTimer()
                    comboActive = false
                }
                comboCount = 0
            }
        }
        comboCount += giftCount
        pendingGift = selectedGift
        // 更新余额显示
        if (selectedUsers.isNotEmpty()) {
            // Deducts the cost locally so the shown balance drops on each tap. The server value
            // replaces it when the send result arrives.
            balance -= selectedGift!!.worth * selectedUsers.size * giftCount
            viewBinding.liveTvGiftDiamondCount.text = balance.toString()
        } else {
            balance -= selectedGift!!.worth * giftCount
            viewBinding.liveTvGiftDiamondCount.text = balance.toString()
        }
        // From now on, dismissing only hides the window until a send result arrives.
        hasSentGift = true
        // 显示连击动画
        playGiftAnimation(false)
    }

    /**
     * 发送非连击礼物
     * 切换礼物时取消上一次的连击计时
     */
    private fun sendSingleGift() {
        // Outside a running combo, a single send drops any leftover pending combo gift.
        if (!comboActive) pendingGift = null
        // Picking a different single gift stops the previous timer, unless a combo is running, so
        // a fresh window starts for the new gift.
        if (lastGift != null && lastGift!!.id != selectedGift?.id && !comboActive) {
            cancelComboTimer()
        }
        // 记录本次选中礼物
        lastGift = selectedGift
        // Type 1 skips the animation and therefore starts no timer.
        if (type != 1) {
            playGiftAnimation(true)
        }
        val sendRoomId =
            if (type == 5) (if (targetRoomId == 0) roomId else targetRoomId) else roomId
        // Single gifts are sent at once with the current quantity. They are never added to
        // comboCount.
        viewModel.sendGift(
            selectedGift!!,
            userIds,
            giftCount,
            sendRoomId,
            type,
            oid,
            selectedUserType
        )
    }
    // endregion

    // region 公共方法
    fun setGiftListListener(listener: GiftListListener) {
        this.giftListListener = listener
    }

    /**
     * 设置发送回调，当礼物发送成功时触发
     * @param mListener 回调，参数为已发送的 [Gift] 对象
     */
    fun setSendCallback(mListener: ((Gift) -> Unit)?) {
        this.sendCallback = mListener
    }

    /**
     * The listener is called when the select-user view is tapped.
     */
    fun setDismissListener(listener: SendActionListener) {
        this.dismissListener = listener
    }
// endregion

    // region 辅助方法
    private fun openRecharge() {
        // Type 1 opens recharge as "chat" and every other type as "room".
        val fromPage = if (type == 1) "chat"
        else "room"

        RechargeDialog.newInstance(fromPage)
            .show(mActivity.supportFragmentManager, "gift_recharge")
    }

    /**
     * 连击计时器
     * [normalGift] 是否为普通礼物模式
     *   - true: 计时结束时只恢复界面
     *   - false: 计时期间标记连击中，计时结束时发送累积的连击礼物
     */
    private fun startComboTimer(mComboTime: Long, normalGift: Boolean) {
        // A timer is only built when none exists. It ticks every 100 ms for the given number of
        // seconds.
        if (comboTimer == null) {
            comboTimer = object : CountDownTimer(mComboTime * 1000, 100) {
                override fun onFinish() {
                    // When the timer ends, the normal send row comes back in place of the combo
                    // button.
                    viewBinding.liveFlEndContainer.visibility = View.VISIBLE
                    viewBinding.liveLlComboGiftContainer.visibility = View.GONE
                    // Cleared before the flush so the next animation can start a new timer.
                    comboTimer = null
                    // In combo mode the end of the countdown sends the counted quantity of
                    // pendingGift and resets the combo. Normal mode only restores the layout.
                    if (!normalGift) {
                        comboActive = false
                        pendingGift?.let { gift ->
                            gift.num = comboCount
                            val sendRoomId =
                                if (type == 5) (if (targetRoomId == 0) roomId else targetRoomId) else roomId
                            viewModel.sendGift(
                                gift,
                                userIds,
                                comboCount,
                                sendRoomId,
                                type,
                                oid,
                                selectedUserType
                            )
                        }
                        comboCount = 0
                        pendingGift = null
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // comboActive stays true while a combo-mode timer runs and goes false in
                    // onFinish.
                    if (!normalGift) {
                        comboActive = true
                    }
                    // The progress is the share of time left. For example, with 3 s and 1500 ms
                    // remaining it is 1500 × 100 / 3000 = 50.
                    viewBinding.cbrProgress.progress =
                        (millisUntilFinished * 100 / (mComboTime * 1000)).toInt()
                }
            }
        }
        // Starts the timer that is held in comboTimer.
        comboTimer?.start()
    }

    /**
     * Stores the value and shows it as a Double, so 120 is displayed as "120.0".
     */
    private fun updateBalance(balance: Double) {
        this.balance = balance
        viewBinding.liveTvGiftDiamondCount.text = balance.toString()
    }

    private fun updateGiftHeader() {
        // The header is hidden only when neither the category nor the gift has text. Gift text and
        // its small icon take precedence over the category's.
        if (selectedCategory?.classifyContent.isNullOrBlank()
            && selectedGift?.giftContent.isNullOrBlank()
        ) {
            viewBinding.liveLlSpecialGift.visibility = View.GONE
        } else {
            viewBinding.liveLlSpecialGift.visibility = View.VISIBLE
            var title = selectedCategory!!.classifyContent
            var url = selectedCategory!!.classifyIcon
            if (!selectedGift?.giftContent.isNullOrBlank()) {
                title = selectedGift!!.giftContent
                url = selectedGift!!.giftSmallIcon
            }
            val categoryName = selectedCategory?.categoryName
            // Both spellings of the lucky category name keep the header's earlier icon and text
            // unchanged.
            if (!categoryName.equals("LuckyGift")
                && !categoryName.equals("LUCKYGIFT")
            ) {
                if (ContextUtils.isFragmentAlive(this)) {
                    Glide.with(this)
                        .load(url)
                        .into(viewBinding.liveIvSpecialGiftIcon)
                }
                viewBinding.liveTvSpecialGiftTips.text = title
            }
        }
    }

    /**
     * Normal mode shows the quantity in the count box and combo mode shows the running comboCount.
     * The container grows to 1.2 and shrinks back, 100 ms each way. A timer starts only if none is
     * running, with the normal or combo duration for the mode.
     */
    @SuppressLint("SetTextI18n")
    private fun playGiftAnimation(normalGift: Boolean) {
        // The count box text is always set from an Int in this class, so it parses back into a
        // number.
        val sendCount = Integer.parseInt(viewBinding.liveTvSendCount.text.toString())
        viewBinding.liveTvComboGiftCount.text =
            if (normalGift) "x$sendCount combo" else "x$comboCount combo"
        if (ContextUtils.isFragmentAlive(this) && selectedGift != null) {
            Glide.with(this)
                .load(selectedGift?.giftImg)
                .placeholder(R.drawable.live_icon_gift_default)
                .transform(CenterCrop(), CircleCrop())
                .error(R.drawable.live_icon_gift_default) // 加载失败的占位图
                .into(viewBinding.liveIvComboGift)
        }
        val scaleUpX = ObjectAnimator.ofFloat(viewBinding.liveFlGiftPopContainer, "scaleX", 1.0f, 1.2f)
        val scaleUpY = ObjectAnimator.ofFloat(viewBinding.liveFlGiftPopContainer, "scaleY", 1.0f, 1.2f)

        val scaleDownX = ObjectAnimator.ofFloat(viewBinding.liveFlGiftPopContainer, "scaleX", 1.2f, 1.0f)
        val scaleDownY = ObjectAnimator.ofFloat(viewBinding.liveFlGiftPopContainer, "scaleY", 1.2f, 1.0f)

        val animatorSet = AnimatorSet()
        val scaleUpSet = AnimatorSet().apply {
            playTogether(scaleUpX, scaleUpY)
            duration = 100
            interpolator = DecelerateInterpolator()
        }

        val scaleDownSet = AnimatorSet().apply {
            playTogether(scaleDownX, scaleDownY)
            duration = 100
            interpolator = DecelerateInterpolator()
        }
        animatorSet.playSequentially(scaleUpSet, scaleDownSet)
        animatorSet.start()
        if (comboTimer == null) {
            viewBinding.liveFlEndContainer.visibility = View.GONE
            viewBinding.liveLlComboGiftContainer.visibility = View.VISIBLE
            startComboTimer(if (normalGift) normalComboTime.toLong() else luckyComboTime.toLong(), normalGift)
        }
    }

    /**
     * 取消连击计时器
     */
    private fun cancelComboTimer() {
        comboTimer?.cancel()
        comboTimer = null
    }
// endregion

    // region 点击事件处理
    override fun onClick(v: View?) {
        // Each view routes to its own action. A view not listed here does nothing.
        when (v) {
            viewBinding.liveLlGiftFamous -> {
                selectedGift?.let {
                    // Opens the configured famous-gift page with the gift id and the quantity now
                    // shown.
                    val url =
                        "${AppConfigManager.getAppConfigInfo()?.h5Management?.famousGiftUrl}?giftId=${it.id}&number=${viewBinding.liveTvSendCount.text}"
                    GameRouter.openWebView(url)
                }
            }

            viewBinding.liveFlGiftCount -> {
                // Does nothing until the quantity options have loaded.
                if (filteredGiftList == null) return
                // The popup is built once and cached, so later opens reuse the options list and
                // size it was first built with.
                val popup = amountPopup ?: GiftAmountPopup(mActivity, filteredGiftList!!, popupWidth).apply {
                    setCountSelectedListener(object : GiftAmountPopup.OnCountSelectedListener {
                        override fun onCountSelected(count: Int) {
                            giftCount = count
                            viewBinding.liveTvSendCount.text = count.toString()
                            viewBinding.liveIvSendCount.setImageResource(R.drawable.live_icon_arrow_top_small)
                        }
                    })
                    setOnDismissListener {
                        viewBinding.liveIvSendCount.setImageResource(R.drawable.live_icon_arrow_top_small)
                    }
                }.also { amountPopup = it }
                // The arrow points down while the popup is open, and both the count listener and
                // the dismiss listener turn it back.
                viewBinding.liveIvSendCount.setImageResource(R.drawable.live_icon_arrow_down_small)
                // The second argument tells the popup whether the special-gift header is visible
                // above it.
                popup.showAbove(viewBinding.liveFlEndContainer, viewBinding.liveLlSpecialGift.visibility == View.VISIBLE)
            }

            viewBinding.liveTvGiftSend -> {
                submitGift()
            }

            viewBinding.liveTvGiftRecharge -> {
                MineRouter.navigateToUserWallet()
            }

            viewBinding.liveTvGiftSelectUser -> {
                // Passes the select-user tap to the listener set with setDismissListener.
                dismissListener?.onSendAction()
            }

            viewBinding.liveFlGiftUserGroup -> {
                // Without groups, for example for a host with liveType 3, the group popup never
                // opens.
                if (userGroups.isEmpty()) return
                val popup = giftUsersPopup ?: GiftUserGroupPopup(mActivity, userGroups, popupWidth).apply {
                    setGiftUserGroupSelectedListener(object : GiftUserGroupPopup.OnGiftUserGroupSelectedListener {
                        override fun onGiftUserGroupSelected(value: GiftUserGroup) {
                            selectedUserType = when (value.groupId) {
                                3 -> 2
                                5 -> 1
                                else -> 0
                            }
                            // firstInit false selects every user in the chosen group.
                            selectGroupUsers(value.groupId, false)
                            viewBinding.liveTvGiftUserGroup.text = value.groupName
                            viewBinding.liveIvGiftGroupArrow.setImageResource(R.drawable.live_icon_arrow_top_small)
                        }
                    })
                    setOnDismissListener {
                        viewBinding.liveIvGiftGroupArrow.setImageResource(R.drawable.live_icon_arrow_top_small)
                    }
                }.also { giftUsersPopup = it }
                viewBinding.liveIvGiftGroupArrow.setImageResource(R.drawable.live_icon_arrow_down_small)
                // The popup also receives the selected gift, which may be null.
                popup.showForGift(viewBinding.liveFlGiftUserGroup, selectedGift)
            }

            viewBinding.liveViewGiftSpace -> {
                // While a send is pending, tapping outside hides the window instead of closing it.
                if (hasSentGift) hideDialogWindow() else dismissAllowingStateLoss()
            }
        }
    }
// endregion
    // region 生命周期 & 事件订阅
    override fun noShowDim() = true

    override fun onDismiss(dialog: DialogInterface) {
        // Dismissing during a pending send hides the window. The send-result observer closes it
        // once the result arrives.
        if (hasSentGift) hideDialogWindow() else super.onDismiss(dialog)
    }

    private fun hideDialogWindow() {
        dialog?.window?.decorView?.visibility = View.GONE
    }

    /**
     * Stops the animations and the timer, clears the selection flags on the gift and user objects,
     * detaches the pager and unregisters from the bus.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        scaleAnimator?.cancel()
        scaleAnimator = null
        prizeAnimator?.cancel()
        prizeAnimator = null
        comboTimer?.cancel()
        comboTimer = null
        selectedGift?.isSelected = false
        giftUsers?.forEach { it.isSelected = false }
        pageChangeListener?.let { viewBinding.liveVpGift.unregisterOnPageChangeCallback(it) }
        tabLayoutMediator?.detach()
        viewBinding.liveVpGift.adapter = null
        childFragments.clear()
        // Only unregisters if still registered, so EventBus gets no unregister call for a
        // subscriber it does not have.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissEvent(event: DismissGiftEvent) {
        // Any DismissGiftEvent on the bus closes the panel, even while a send is pending.
        dismissAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftClick(event: GiftClickEvent) {
        // A gift tapped on a child page becomes the gift that is sent. Its flags decide whether
        // the famous row, the lucky row or neither is shown.
        val gift = event.gift
        selectedGift = gift
        if (gift.famousGift) {
            viewBinding.liveLlGiftFamous.visibility = View.VISIBLE
            if (ContextUtils.isFragmentAlive(this)) {
                Glide.with(this)
                    .load(gift.giftImg)
                    .transform(CenterCrop(), CircleCrop())
                    .into(viewBinding.imgGiftFamous)
            }
        } else if (gift.isLuckyGift) {
            viewBinding.liveLlGiftFamous.visibility = View.GONE
            viewBinding.liveLlGiftLucky.visibility = View.VISIBLE
            // This literal is placed into the marquee text and coloured in place, found by
            // searching the formatted string for it.
            val idx = "500"
            val fullText = getString(R.string.widget_lucky_gifts_marquee, idx)
            val spannable = SpannableString(fullText)
            val start = fullText.indexOf(idx)

            // 设置颜色
            spannable.setSpan(
                ForegroundColorSpan(Color.parseColor("#FF6F26")),
                start,
                start + idx.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewBinding.liveTvGiftLuckyMarquee.text = spannable
            // 选中以启动跑马灯
            viewBinding.liveTvGiftLuckyMarquee.isSelected = true

            // Reward info is requested only when a different lucky gift is chosen.
            if (gift.id != luckyGiftId) {
                luckyGiftId = gift.id
                viewModel.getLuckyGiftRewardInfo(gift.id)
            }
        } else {
            viewBinding.liveLlGiftFamous.visibility = View.GONE
            viewBinding.liveLlGiftLucky.visibility = View.GONE
        }
        // Refreshes the header for the gift that was just chosen.
        updateGiftHeader()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomGiftEvent(event: RoomGiftEvent) {
        // Only events for the current user are handled, and fast repeats are dropped. With a lucky
        // category selected, the reward info for the selected gift is reloaded.
        val userInfo = UserSession.getUserInfo()
        if (userInfo != null && event.uid == userInfo.uid) {
            if (ClickUtils.isFastClick()) {
                return
            }
            selectedGift?.let { gift ->
                val categoryName = selectedCategory?.categoryName
                if (categoryName.equals("LuckyGift")
                    || categoryName.equals("LUCKYGIFT")
                ) {
                    viewModel.getLuckyGiftRewardInfo(gift.id)
                } else {
                    // Nothing is loaded for other categories.
                    return
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserSelected(user: LiveRoomUser) {
        // A LiveRoomUser posted on the bus becomes the single target and its avatar is shown.
        loadAvatar(user.uid, user.avatar)
    }
    // endregion
    // region 实例创建
    companion object {
        /**
         * 创建礼物面板 DialogFragment
         *
         * @param roomId 直播间 ID
         * @param userId 接收礼物用户的 ID
         * @param hostId 主播 ID
         * @param isHost 是否为主播
         * @param userAvatar 用户头像 URL
         * @param giftList 礼物分类列表
         * @param selectedGiftId 默认选中的礼物 ID
         * @param giftUsers 可选的礼物接收用户列表
         * @param liveType 直播间类型
         * @param argsFrom 来源场景
         * @param giftCount 默认赠送数量
         * @return [GiftDialogFragment] 实例
         */
        fun newInstance(
            type: Int = 0,
            roomId: Int,
            userId: Int,
            hostId: Int,
            selectedGiftId: Int = 0,
            isHost: Boolean = false,
            userAvatar: String? = null,
            giftList: List<GiftCategory>? = null,
            oid: Int = -1,
            liveType: Int = 0,
            giftUsers: List<GiftUser>? = null,
            argsFrom: Int = 0,
            giftCount: Int = 1
        ) =
            GiftDialogFragment().apply {
                // The keys match the ones onCreate reads. This factory sets no target room, so
                // targetRoomId stays 0 and roomId is used.
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("room_id", roomId)
                    putInt("user_id", userId)
                    putInt("host_id", hostId)
                    putBoolean("is_host", isHost)
                    putString("user_avatar", userAvatar)
                    putInt("oid", oid)
                    putInt("selected_gift_id", selectedGiftId)
                    // Lists are copied into ArrayList because the Bundle only stores parcelable
                    // lists as ArrayList.
                    putParcelableArrayList("gift_list", giftList?.let { ArrayList(it) })
                    putParcelableArrayList(
                        "gift_users",
                        giftUsers?.let { ArrayList(it) })
                    putInt(
                        "live_type",
                        liveType
                    )
                    putInt(
                        "args_from",
                        argsFrom
                    )
                    putInt(
                        "args_default_gift_count",
                        giftCount
                    )
                }
            }

        fun newInstanceFromLive(
            type: Int = 0,
            roomId: Int,
            userId: Int,
            selectedGiftId: Int = 0,
            isHost: Boolean = false,
            userAvatar: String? = null,
            giftList: List<GiftCategory>? = null,
            oid: Int = -1,
            liveType: Int = 0,
            giftUsers: List<GiftUser>? = null,
            argsFrom: Int = 0,
            targetRoomId: Int? = null,
            giftCount: Int = 1
        ) =
            GiftDialogFragment().apply {
                // Writes no host_id, so onCreate reads hostId as 0. A null targetRoomId is stored
                // as 0, which again means roomId is used.
                arguments = Bundle().apply {
                    putInt("type", type)
                    putInt("room_id", roomId)
                    putInt("user_id", userId)
                    putBoolean("is_host", isHost)
                    putString("user_avatar", userAvatar)
                    putInt("oid", oid)
                    putInt("selected_gift_id", selectedGiftId)
                    putParcelableArrayList("gift_list", giftList?.let { ArrayList(it) })
                    putParcelableArrayList(
                        "gift_users",
                        giftUsers?.let { ArrayList(it) })
                    putInt(
                        "live_type",
                        liveType
                    )
                    putInt(
                        "args_from",
                        argsFrom
                    )
                    putInt(
                        "args_target_room_id",
                        targetRoomId ?: 0
                    )
                    putInt(
                        "args_default_gift_count",
                        giftCount
                    )
                }
            }
    }

    // endregion
    // region 页面切换监听器
    inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        /**
         * Switching pages makes that category current, hides the famous and lucky rows unless the
         * name matches exactly, refreshes the header, clears the chosen gift and tells the child
         * pages through ResetGiftSelectedEvent.
         */
        override fun onPageSelected(position: Int) {
            // 当滑动到新的页面时，清除之前选中的礼物
            selectedCategory = giftList!![position]
            if (selectedCategory?.categoryName != "FAMOUS") {
                viewBinding.liveLlGiftFamous.visibility = View.GONE
            }
            if (selectedCategory?.categoryName != "LUCKYGIFT") {
                viewBinding.liveLlGiftLucky.visibility = View.GONE
            }
            updateGiftHeader()
            selectedGift = null
            EventBus.getDefault().post(ResetGiftSelectedEvent())
        }
    }

    /**
     * Gets each gift category list as it arrives from the ViewModel.
     */
    interface GiftListListener {
        fun onGiftsChanged(giftList: List<GiftCategory>)
    }

    /**
     * Called when the select-user view in the panel is tapped.
     */
    interface SendActionListener {
        fun onSendAction()
    }
    // endregion
}
