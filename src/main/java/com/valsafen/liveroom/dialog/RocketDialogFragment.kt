/*
 * Shows a live room's rockets as three slots in a carousel, with the chosen rocket's fuel, level
 * and rewards or top contributor below. loadRocketData observes the view model's rocket list,
 * keeps it in rocketList and picks a rocket through selectRocket. selectRocket then feeds
 * bindRocketInfo, which calls updateProgress and either updateRewards or bindContributor. The side
 * slots call selectRocket again when tapped. onViewCreated must build the reward adapter before
 * the observers can fire.
 */
package com.valsafen.liveroom.dialog

import com.valsafen.base.view.BaseDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ClipboardUtils
import com.valsafen.common.utils.NumberFormatter
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.ShowGiftDialogEvent
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.chatroom.RocketContributorsInfo
import com.valsafen.network.business.entity.chatroom.RocketReward
import com.valsafen.network.business.entity.chatroom.RoomRocketInfo
import adapter.RocketRewardAdapter
import app.liveroom.binding.RocketDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import app.media.GridSpacingDecoration
import app.media.ScreenSize
import java.util.Locale

/**
 * Dialog that takes its room id from arguments set by newInstance; the rocket list and the
 * selected contributor are kept as fields so that click handlers can read them later.
 */
@AndroidEntryPoint
class RocketDialogFragment : Hilt_RocketDialogFragment<RocketDialogBinding>() {

    /**
     * Scoped to this fragment through viewModels(), so the rocket and rule LiveData below belong
     * to this dialog's own instance.
     */
    private val viewModel: LiveRoomViewModel by viewModels()

    private lateinit var rocketRewardAdapter: RocketRewardAdapter
    /**
     * Stays null until a launched rocket's contributor is bound, so the UID copy click does
     * nothing before then.
     */
    private var rocketContributorsInfo: RocketContributorsInfo? = null
    /**
     * Replaced on every rocket list emission; selectRocket indexes into it and toggles each
     * entry's checked flag.
     */
    private var rocketList = listOf<RoomRocketInfo>()

    companion object {
        // The id is stored under "roomId", the same key loadRocketData reads back.
        fun newInstance(roomId: String) = RocketDialogFragment().apply {
            arguments = Bundle().apply {
                putString("roomId", roomId)
            }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): RocketDialogBinding {
        return RocketDialogBinding.inflate(inflater, container, false)
    }

    private fun setupRecyclerView() {
        rocketRewardAdapter = RocketRewardAdapter()
        // Rewards are laid out two per row.
        viewBinding.rocketRewardList.layoutManager = GridLayoutManager(mActivity, 2)
        viewBinding.rocketRewardList.addItemDecoration(GridSpacingDecoration())
        viewBinding.rocketRewardList.adapter = rocketRewardAdapter
        viewBinding.rocketView1.setOnClickListener {
            val boomInfo = viewBinding.rocketView1.boomInfo ?: return@setOnClickListener

            // The slot's bombType maps to a list index: "one" gives 0, "two" gives 1, and any
            // other value gives 2, so the tapped rocket moves into the middle slot.
            when {
                boomInfo.bombType == "one" -> selectRocket(0)
                boomInfo.bombType == "two" -> selectRocket(1)
                else -> selectRocket(2)
            }
        }
        viewBinding.rocketView3.setOnClickListener {
            val boomInfo = viewBinding.rocketView3.boomInfo ?: return@setOnClickListener

            when {
                boomInfo.bombType == "one" -> selectRocket(0)
                boomInfo.bombType == "two" -> selectRocket(1)
                else -> selectRocket(2)
            }
        }
    }

    private fun loadRocketData(){
        val roomId = arguments?.getString("roomId")
        viewModel.rocketInfoLiveData.observe(viewLifecycleOwner) {
            rocketList = it
            // Takes the last entry flagged current, or index 0 when none is flagged or the list is
            // empty.
            val curIndex = rocketList.withIndex().filter { it.value.current }.lastOrNull()?.index ?: 0
            it.getOrNull(curIndex)?.apply { checked = true }
            // The current rocket sits in the middle slot, its neighbours wrap around on either side
            when (curIndex) {
                0 -> {
                    viewBinding.rocketView1.bindInfo(it.getOrNull(2))
                    viewBinding.rocketView2.bindInfo(it.getOrNull(0))
                    viewBinding.rocketView3.bindInfo(it.getOrNull(1))
                    viewBinding.boomBg.setImageResource(R.drawable.room_icon_rocket_type_bg1)
                    viewBinding.rocketProgress.setImageResource(R.drawable.room_icon_rocket_progress1)
                }
                1 -> {
                    viewBinding.rocketView1.bindInfo(it.getOrNull(0))
                    viewBinding.rocketView2.bindInfo(it.getOrNull(1))
                    viewBinding.rocketView3.bindInfo(it.getOrNull(2))
                    viewBinding.boomBg.setImageResource(R.drawable.room_icon_rocket_type_bg2)
                    viewBinding.rocketProgress.setImageResource(R.drawable.room_icon_rocket_progress2)
                }
                else -> {
                    viewBinding.rocketView1.bindInfo(it.getOrNull(1))
                    viewBinding.rocketView2.bindInfo(it.getOrNull(2))
                    viewBinding.rocketView3.bindInfo(it.getOrNull(0))
                    viewBinding.boomBg.setImageResource(R.drawable.room_icon_rocket_type_bg3)
                    viewBinding.rocketProgress.setImageResource(R.drawable.room_icon_rocket_progress3)
                }
            }
            // Selects the rocket after the last launched one, clamped to the last index, so this
            // replaces the slot layout and checked flag set above. With three rockets where 0 and
            // 1 have launched, idx is 1 and rocket 2 is selected. If all have launched, idx is 2,
            // and since 3 >= 3 the last one is selected. If none has launched, idx is -1 and
            // rocket 0 is selected. An empty list gives selectRocket(-1), which returns at its
            // empty check.
            val idx = rocketList.withIndex().filter { it.value.hasLaunched }.lastOrNull()?.index ?: -1
            if ((idx + 1) >= rocketList.size) {
                selectRocket(rocketList.size - 1)
            } else {
                selectRocket(idx + 1)
            }
        }
        // Every rule info emission opens a new rules dialog inside this fragment.
        viewModel.rocketRuleInfoLiveData.observe(viewLifecycleOwner) {
            RocketRulesDialogFragment.newInstance(it)
                .show(childFragmentManager, "rocket_rule_dialog")
        }
        // Falls back to "0" when the dialog was created without a room id.
        viewModel.getRocketInfo(roomId ?: "0")
    }

    private fun initView() {
        // Disabled so the bar only shows the fuel values that updateProgress sets.
        viewBinding.rocketProgressBar.isEnabled = false
        viewBinding.rocketDialogRule.setSafeClickListenerIfNone {
            viewModel.getRocketRuleInfo()
        }
        viewBinding.rocketSendGift.setSafeClickListenerIfNone {
            // Asks the room to open the gift dialog, then closes this one, even if its state has
            // already been saved.
            EventBus.getDefault().post(ShowGiftDialogEvent(0))
            dismissAllowingStateLoss()
        }
        // In right-to-left locales the progress marker image is mirrored horizontally.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            viewBinding.rocketProgress.scaleX = -1F
        }
        viewBinding.rocketUidLayout.setSafeClickListenerIfNone {
            val contributorsInfo = rocketContributorsInfo ?: return@setSafeClickListenerIfNone
            val shineId = contributorsInfo.userShineVo?.shineId
            // Copies the shineId when it is non-empty; otherwise it copies the plain uid.
            val uid = if ((shineId?.length ?: 0) > 0) shineId else contributorsInfo.uid
            ClipboardUtils.copyToClipboard(context, uid)
        }
    }

    fun selectRocket(index: Int) {
        // Index must be between 0 and size - 1 for a non-empty list, or rocketList[index] throws.
        if (rocketList.isEmpty()) return
        rocketList.forEach { it.checked = false }
        val scrollTo = rocketList[index]
        scrollTo.checked = true
        // The selected rocket sits in the middle slot, its neighbours wrap around on either side
        when (index) {
            0 -> {
                viewBinding.rocketView1.bindInfo(rocketList.getOrNull(2))
                viewBinding.rocketView2.bindInfo(rocketList.getOrNull(0))
                viewBinding.rocketView3.bindInfo(rocketList.getOrNull(1))
                viewBinding.boomBg.setImageResource(R.drawable.room_icon_rocket_type_bg1)
                viewBinding.rocketProgress.setImageResource(R.drawable.room_icon_rocket_progress1)
            }
            1 -> {
                viewBinding.rocketView1.bindInfo(rocketList.getOrNull(0))
                viewBinding.rocketView2.bindInfo(rocketList.getOrNull(1))
                viewBinding.rocketView3.bindInfo(rocketList.getOrNull(2))
                viewBinding.boomBg.setImageResource(R.drawable.room_icon_rocket_type_bg2)
                viewBinding.rocketProgress.setImageResource(R.drawable.room_icon_rocket_progress2)
            }
            else -> {
                viewBinding.rocketView1.bindInfo(rocketList.getOrNull(1))
                viewBinding.rocketView2.bindInfo(rocketList.getOrNull(2))
                viewBinding.rocketView3.bindInfo(rocketList.getOrNull(0))
                viewBinding.boomBg.setImageResource(R.drawable.room_icon_rocket_type_bg3)
                viewBinding.rocketProgress.setImageResource(R.drawable.room_icon_rocket_progress3)
            }
        }
        bindRocketInfo(scrollTo)
    }

    fun updateProgress(rocketInfo: RoomRocketInfo) {
        viewBinding.rocketProgressBar.max = rocketInfo.maxFuel
        viewBinding.rocketProgressBar.progress = rocketInfo.currentFuel

        // The bar is taken as the screen width minus 48dp.
        val progressOffset = 48F.dpToPxScreen().toInt()
        val progressBarWidth = (ScreenSize.getScreenWidth() - progressOffset).toFloat()
        // Fuel share times bar width gives the marker's x position in pixels.
        val progressPointer = rocketInfo.currentFuel.toFloat() / rocketInfo.maxFuel.toFloat() * progressBarWidth
        // Keep the progress marker within the bounds of the bar
        (viewBinding.rocketProgress.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The marker is clamped between -20dp and bar width - 45dp, and is otherwise shifted
            // 25dp left of the pointer. Example: 1080px screen at density 3 gives a 936px bar.
            // Fuel 50 of 100 gives a pointer of 468. That is not below the left limit and not
            // above 801, so the margin is 468 - 75 = 393.
            this.marginStart = (when {
                progressPointer - 23F.dpToPxScreen() < (-20F).dpToPxScreen() -> (-20F).dpToPxScreen()
                progressPointer > progressBarWidth - 45F.dpToPxScreen() -> progressBarWidth - 45F.dpToPxScreen()
                else -> progressPointer - 25F.dpToPxScreen()
            }).toInt()
        }.apply {
            viewBinding.rocketProgress.layoutParams = this
        }

        var prizeBgId = -1
        var bigRewardBgId = R.drawable.room_bg_rocket_big_reward
        var topContributorsBgId = -1
        var rocketTypeLv = ""
        // Only "one", "two" and "three" switch the progress drawables and set a level label. Any
        // other bombType keeps the current progress drawables and leaves the label empty.
        when (rocketInfo.bombType) {
            "one" -> {
                viewBinding.rocketProgressBar.progressDrawable = AppCompatResources.getDrawable(mActivity, R.drawable.live_bg_rocket_progress_bar1)
                viewBinding.rocketProgressBg.setBackgroundResource(R.drawable.room_bg_rocket_progress_bar1)
                bigRewardBgId = R.drawable.room_bg_rocket_big_reward
                prizeBgId = R.drawable.room_bg_rocket_prize_lv1
                topContributorsBgId = R.drawable.room_bg_rocket_top_contributor_lv1
                rocketTypeLv = "Lv.1"
            }
            "two" -> {
                viewBinding.rocketProgressBar.progressDrawable = AppCompatResources.getDrawable(mActivity, R.drawable.live_bg_rocket_progress_bar2)
                viewBinding.rocketProgressBg.setBackgroundResource(R.drawable.room_bg_rocket_progress_bar2)
                bigRewardBgId = R.drawable.room_bg_rocket_big_reward_lv2
                prizeBgId = R.drawable.room_bg_rocket_prize_lv1
                topContributorsBgId = R.drawable.room_bg_rocket_top_contributor_lv2
                rocketTypeLv = "Lv.2"
            }
            "three" -> {
                viewBinding.rocketProgressBar.progressDrawable = AppCompatResources.getDrawable(mActivity, R.drawable.live_bg_rocket_progress_bar3)
                viewBinding.rocketProgressBg.setBackgroundResource(R.drawable.room_bg_rocket_progress_bar2)
                bigRewardBgId = R.drawable.room_bg_rocket_big_reward_lv3
                prizeBgId = R.drawable.room_bg_rocket_prize_lv1
                topContributorsBgId = R.drawable.room_bg_rocket_top_contributor_lv3
                rocketTypeLv = "Lv.3"
            }
        }
        viewBinding.rocketLv.text = rocketTypeLv
        viewBinding.rocketRewardBg.setBackgroundResource(prizeBgId)
        viewBinding.rocketBigRewardLayout.setBackgroundResource(bigRewardBgId)
        viewBinding.rocketContributor.setBackgroundResource(topContributorsBgId)
        // Uses an English locale so the string is formatted the same way on every device; the
        // count comes from NumberFormatter.
        viewBinding.rocketLvDesc.text = String.format(
            Locale.ENGLISH,
            mActivity.getString(R.string.live_room_rocket_need),
            NumberFormatter.formatCount(rocketInfo.distanceLaunchFuel)
        )
    }

    /**
     * The first reward is shown as the big reward, and the rest go to the grid adapter. The list
     * must be non-empty, or list[0] throws.
     */
    fun updateRewards(list: List<RocketReward>, rocketType: String) {
        // The icon is loaded only while the fragment is alive, but the price and grid are still
        // updated.
        if (isFragmentAlive) {
            Glide.with(this).load(list[0].icon).into(viewBinding.rocketBigReward)
        }
        viewBinding.rocketBigRewardPrice.text = list[0].price.toString()
        rocketRewardAdapter.setBomb(rocketType)
        rocketRewardAdapter.setList(list.subList(1, list.size))
    }

    fun bindRocketInfo(rocketInfo: RoomRocketInfo?) {
        rocketInfo ?: return
        updateProgress(rocketInfo)
        // A launched rocket shows its top contributor and hides the reward list and send gift
        // button. A rocket that has not launched shows the reverse.
        if (rocketInfo.hasLaunched) {
            viewBinding.rocketContributor.visibility = View.VISIBLE
            viewBinding.rocketRewardBg.visibility = View.GONE
            viewBinding.rocketSendGift.visibility = View.GONE
            viewBinding.rocketRewardList.visibility = View.GONE

            bindContributor(rocketInfo.contributorsInfo)
        } else {
            viewBinding.rocketContributor.visibility = View.GONE
            viewBinding.rocketRewardBg.visibility = View.VISIBLE
            viewBinding.rocketSendGift.visibility = View.VISIBLE
            viewBinding.rocketRewardList.visibility = View.VISIBLE

            updateRewards(rocketInfo.bombPrizeList, rocketInfo.bombType)
        }
    }

    fun bindContributor(contributor: RocketContributorsInfo?) {
        contributor ?: return
        // Kept for the UID copy click in initView.
        rocketContributorsInfo = contributor
        viewBinding.rocketName.text = contributor.nickName
        viewBinding.genderAndAge.setGenderAndAge(contributor.gender, contributor.age)
        if (isFragmentAlive) {
            Glide.with(this).load(contributor.avatar)
                .placeholder(com.valsafen.base.R.drawable.base_icon_default_avatar)
                .circleCrop()
                .into(viewBinding.rocketAvatar)
        }
        viewBinding.rocketUid.text = contributor.uid
        // Labels are passed as a mutable copy, or null when the contributor has none.
        viewBinding.rocketLabel.setLabels(contributor.labels?.toMutableList())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Must run before loadRocketData because its observer can reach updateRewards, which uses
        // the lateinit adapter created here.
        setupRecyclerView()
        loadRocketData()
    }

}
