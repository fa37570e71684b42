/*
 * Shows the gift gallery for one anchor. The uid comes from the fragment arguments. Two view-model
 * requests fill progress text, a countdown and up to two gift category grids through LiveData
 * observers. Tapping a gift opens a single-gift dialog, and the challenge button opens a challenge
 * dialog. The countdown end time is kept, so the timer can be cancelled in onPause and rebuilt in
 * onResume. EventBus is registered only between onStart and onStop, and each
 * DisplayGiftUpdateEvent re-runs both requests.
 */
package com.lib.live.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import live.room.adapter.GiftItemAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import live.binding.LiveGiftDisplayBinding
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.network.business.entity.liveroom.GiftGalleryEntranceVo
import com.valsafen.network.business.entity.liveroom.GiftGalleryPanelVo
import com.valsafen.network.business.entity.liveroom.GiftItemVo
import com.valsafen.widget.model.DisplayGiftUpdateEvent
import com.lib.live.R
import com.lib.live.viewmodel.GiftDisplayViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class GiftDisplayDialog : Hilt_GiftDisplayDialog<LiveGiftDisplayBinding>() {

    /**
     * Stays 0 when no uid was passed, and every load path checks for a value above 0.
     */
    private var anchorUid: Int = 0
    private val viewModel: GiftDisplayViewModel by viewModels()
    private var countDownTimer: CountDownTimer? = null
    /**
     * End time in epoch milliseconds; 0 means no countdown has been started yet, so onResume does
     * nothing.
     */
    private var countdownEndTime: Long = 0L

    /**
     * Only two adapters exist, so only the first two categories of the panel are ever shown.
     */
    private val firstCategoryAdapter = GiftItemAdapter()
    private val secondCategoryAdapter = GiftItemAdapter()

    companion object {
        fun newInstance(anchorUid: Int): GiftDisplayDialog {
            return GiftDisplayDialog().apply {
                arguments = Bundle().apply {
                    // The key must match the one read in onCreate.
                    putInt("anchor_uid", anchorUid)
                }
            }
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LiveGiftDisplayBinding {
        return LiveGiftDisplayBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key yields 0, which stops the initial load and event-driven reloads.
            anchorUid = it.getInt("anchor_uid", 0)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerViews()
        setupClickListeners()
        observeViewModel()
        // Observers are attached first, so both responses render when they arrive.
        if (anchorUid > 0) loadGifts()
        viewBinding.countdownText.textSize = 12F
    }

    private fun initRecyclerViews() {
        viewBinding.apply {
            giftGroup1List.apply {
                // Four gifts per row.
                layoutManager = GridLayoutManager(context, 4)
                adapter = firstCategoryAdapter
            }
            giftGroup2List.apply {
                layoutManager = GridLayoutManager(context, 4)
                adapter = secondCategoryAdapter
            }
        }
        // Both grids open the same single-gift dialog with this anchor and the tapped item's
        // giftId, shown on the child manager so it belongs to this dialog.
        firstCategoryAdapter.setOnItemClickListener { adapter, _, position ->
            val data = firstCategoryAdapter.getItem(position) as GiftItemVo
            val dialog = GiftDisplaySingleGiftDialog.newInstance(anchorUid, data.giftId)
            dialog.show(childFragmentManager, "GiftDisplaySingleGiftDialog")
        }
        secondCategoryAdapter.setOnItemClickListener { adapter, _, position ->
            val data = secondCategoryAdapter.getItem(position) as GiftItemVo

            val dialog = GiftDisplaySingleGiftDialog.newInstance(anchorUid, data.giftId)
            dialog.show(childFragmentManager, "GiftDisplaySingleGiftDialog")
        }
    }

    private fun setupClickListeners() {
        viewBinding.backIcon.setSafeClickListener {
            dismissAllowingStateLoss()
        }

        viewBinding.btnChallenge.setSafeClickListener {
            GiftDisplayChallengeDialog.newInstance(anchorUid).show(childFragmentManager,"GiftDisplayChallengeDialog")
        }
    }

    private fun observeViewModel() {
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            toggleProgress(isLoading!!)
        }

        viewModel.giftGalleryEntranceLiveData.observe(viewLifecycleOwner) { data ->
            showEntranceProgress(data!!)
        }

        viewModel.giftGalleryPanelLiveData.observe(viewLifecycleOwner) { data ->
            showPanelData(data!!)
        }

        // Any reported error closes the whole dialog after the toast.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { errorMsg ->
            Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
            dismissAllowingStateLoss()
        }
    }

    private fun loadGifts() {
        // The two requests are independent, and both results write challengeText, so the one that
        // lands last decides that text.
        viewModel.getGiftGalleryEntrance(anchorUid)
        viewModel.getGiftGalleryPanel(anchorUid)
    }

    private fun startCountdown(endTime: Long) {
        // Cancelling first keeps a reload or resume from leaving two timers updating the same
        // text.
        countDownTimer?.cancel()
        countdownEndTime = endTime

        // Remaining time is measured from the current clock, so a resume after a long pause shows
        // the true value or the ended text.
        val remainingTime = endTime - System.currentTimeMillis()
        if (remainingTime <= 0) {
            viewBinding.countdownText.text = getString(R.string.live_gift_display_activity_ended)
            return
        }

        // Ticks once a minute, which is enough for a day/hour/minute display.
        countDownTimer = object : CountDownTimer(remainingTime, 60000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: 90,061,000 ms gives days 1, hours 25 % 24 = 1, minutes 1501 % 60 = 1;
                // leftover seconds are dropped.
                val days = millisUntilFinished / (24 * 60 * 60 * 1000)
                val hours = (millisUntilFinished / (60 * 60 * 1000)) % 24
                val minutes = (millisUntilFinished / (60 * 1000)) % 60

                viewBinding.countdownText.text = getString(
                    R.string.live_gift_display_countdown, days.toInt(), hours.toInt(), minutes.toInt()
                )
            }

            override fun onFinish() {
                viewBinding.countdownText.text = getString(R.string.live_gift_display_activity_ended)
            }
        }.start()
    }

    private fun showEntranceProgress(data: GiftGalleryEntranceVo) {
        viewBinding.challengeText.text = getString(
            R.string.live_gift_display_progress_full,
            data.unlockedCount.toString(),
            data.totalCount.toString()
        )
    }

    private fun showPanelData(data: GiftGalleryPanelVo) {
        viewBinding.subtitleText.text = getString(
            R.string.live_gift_display_user_subtitle,
            data.ownerName
        )

        viewBinding.challengeText.text = getString(
            R.string.live_gift_display_progress_full,
            data.unlockedCount.toString(),
            data.totalCount.toString()
        )

        // periodEndTime is treated as seconds and scaled to milliseconds to match
        // System.currentTimeMillis.
        startCountdown(data.periodEndTime * 1000)

        // 根据分类数量决定第二组是否显示
        if (data.giftCategories.isNotEmpty()) {
            // With an empty category list nothing below runs, so titles, grids and group 2
            // visibility keep their previous state.
            val firstCategory = data.giftCategories.getOrNull(0)

            if (firstCategory != null) {
                // Title reads like "Name(3/10)" from the category's counts.
                viewBinding.giftGroup1Title.text = "${firstCategory.typeName}(${firstCategory.unlockedCount}/${firstCategory.totalCount})"
                firstCategoryAdapter.setList(firstCategory.gifts)
            }

            val secondCategory = data.giftCategories.getOrNull(1)
            // A panel with one category hides group 2, and a later panel with two shows it again.
            if (secondCategory != null) {
                viewBinding.giftGroup2Title.text = "${secondCategory.typeName}(${secondCategory.unlockedCount}/${secondCategory.totalCount})"
                secondCategoryAdapter.setList(secondCategory.gifts)
                viewBinding.giftGroup2Title.visibility = View.VISIBLE
                viewBinding.giftGroup2List.visibility = View.VISIBLE
            } else {
                viewBinding.giftGroup2Title.visibility = View.GONE
                viewBinding.giftGroup2List.visibility = View.GONE
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The countdown stops while paused and starts again in onResume.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the timer from the stored end time.
        if (countdownEndTime > 0) startCountdown(countdownEndTime)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer's callbacks touch viewBinding, so it must not outlive the view.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // 监听礼物展示更新事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisplayGiftUpdateEvent(event: DisplayGiftUpdateEvent) {
        // Reload only when an anchor uid is known; the event's contents are not used.
        if (anchorUid > 0) {
            loadGifts() // 收到通知后重新拉取数据
        }
    }

    override fun onStart() {
        super.onStart()
        // 注册事件
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // 反注册事件
        EventBus.getDefault().unregister(this)
    }
}
