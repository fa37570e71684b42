/*
 * Shows a challenge panel for one anchor uid. The uid is passed in through the fragment arguments
 * and read back in onCreate. onViewCreated sets up the ranking list, subscribes to the view
 * model's loading, challenge-info and error LiveData, and then requests the challenge data. Each
 * challenge-info emission goes through bindChallengeInfo, which fills the progress, the two reward
 * slots and the ranking, and only then attaches the button listeners. An error shows a toast and
 * closes the dialog.
 */
package com.lib.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import com.valsafen.common.R
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.network.business.entity.liveroom.ChallengeInfoVo
import com.lib.live.viewmodel.GiftDisplayViewModel
import live.binding.GiftDisplayChallengeBinding
import live.room.adapter.SupportRankingAdapter

@AndroidEntryPoint
class GiftDisplayChallengeDialog : Hilt_GiftDisplayChallengeDialog<GiftDisplayChallengeBinding>() {

    /**
     * Stays 0 when no argument was given, and then no request is made.
     */
    private var anchorUid: Int = 0

    private val viewModel: GiftDisplayViewModel by viewModels()

    private val supportRankingAdapter = SupportRankingAdapter()

    companion object {
        // Stores the uid under "anchor_uid", the same key onCreate reads. Fragment arguments are
        // kept when the fragment is recreated, so the uid comes back after a configuration change.
        fun newInstance(anchorUid: Int): GiftDisplayChallengeDialog {
            return GiftDisplayChallengeDialog().apply {
                arguments = Bundle().apply {
                    putInt("anchor_uid", anchorUid)
                }
            }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): GiftDisplayChallengeBinding {
        return GiftDisplayChallengeBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            anchorUid = args.getInt("anchor_uid", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        setupRecyclerView()
        setupViewModel()
        
        // 加载挑战数据
        if (anchorUid > 0) {
            loadChallengeData()
        }
    }

    private fun setupRecyclerView() {
        viewBinding.rvRanking.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = supportRankingAdapter
            isNestedScrollingEnabled = true
        }
    }

    private fun setupViewModel() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a late result never touches a dead binding.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            toggleProgress(isLoading)
        }

        viewModel.challengeInfoLiveData.observe(viewLifecycleOwner) { challengeInfo ->
            bindChallengeInfo(challengeInfo)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
            // The state-loss variant avoids the exception a plain dismiss throws if the error
            // arrives after the state has been saved.
            dismissAllowingStateLoss()
        }
    }

    private fun loadChallengeData() {
        viewModel.getChallengeInfo(anchorUid)
    }

    private fun bindChallengeInfo(challengeInfo: ChallengeInfoVo) {
        // The result is a truncated integer percent. For example, 2 of 3 unlocked gives 200 / 3 =
        // 66. A totalCount of 0 gives 0 instead of dividing by zero.
        val progress = if (challengeInfo.totalCount > 0) {
            (challengeInfo.unlockedCount * 100) / challengeInfo.totalCount
        } else {
            0
        }

        // 设置标题和副标题（使用固定文案）
        viewBinding.tvChallengeTitle.text = getString(R.string.live_full_gallery_challenge)
        viewBinding.tvChallengeSubtitle.text = getString(R.string.live_full_gallery_challenge_info)

        // 设置进度条
        viewBinding.progressBar.progress = progress

        // 设置进度文本（使用资源文件）
        viewBinding.tvProgress.text = getString(
            R.string.live_full_gallery_challenge_progress,
            challengeInfo.unlockedCount.toString(),
            challengeInfo.totalCount.toString()
        )

        // 设置奖励信息（从 rewards 中获取）
        val rewards = challengeInfo.rewards
        // Each branch sets visibility both ways, because a later emission may carry different
        // rewards and must not leave a stale slot showing.
        if (rewards != null) {
            // 标签 1
            if (rewards.badgeLight.isNotEmpty()) {
                // Passing the fragment ties the Glide request to its lifecycle. The default icon
                // shows while loading and if loading fails.
                Glide.with(this)
                    .load(rewards.badgeLight)
                    .placeholder(R.drawable.common_icon_default)
                    .error(R.drawable.common_icon_default)
                    .into(viewBinding.ivReward1Icon)

                // 设置标签文本
                viewBinding.tvReward1Name.text = "Label ${rewards.badgeLightDays} days"
                viewBinding.ivReward1Icon.isVisible = true
                viewBinding.tvReward1Name.isVisible = true
            } else {
                viewBinding.ivReward1Icon.isVisible = false
                viewBinding.tvReward1Name.isVisible = false
            }

            // 标识 1
            if (rewards.tagLight.isNotEmpty()) {
                Glide.with(this)
                    .load(rewards.tagLight)
                    .placeholder(R.drawable.common_icon_default)
                    .error(R.drawable.common_icon_default)
                    .into(viewBinding.ivReward2Icon)

                // 设置标识文本
                viewBinding.tvReward2Name.text = "Medal ${rewards.tagLightDays} days"
                viewBinding.ivReward2Icon.isVisible = true
                viewBinding.tvReward2Name.isVisible = true
            } else {
                viewBinding.ivReward2Icon.isVisible = false
                viewBinding.tvReward2Name.isVisible = false
            }
        } else {
            // 如果没有 rewards，隐藏所有奖励项
            viewBinding.ivReward1Icon.isVisible = false
            viewBinding.tvReward1Name.isVisible = false
            viewBinding.ivReward2Icon.isVisible = false
            viewBinding.tvReward2Name.isVisible = false
        }

        // 设置支持排行榜
        if (challengeInfo.supportRanking.isNotEmpty()) {
            // With an empty ranking the adapter keeps its previous list, but the list is hidden
            // and the empty view is shown instead.
            supportRankingAdapter.setList(challengeInfo.supportRanking)
            viewBinding.rvRanking.isVisible = true
            viewBinding.emptyView.isVisible = false
        } else {
            viewBinding.rvRanking.isVisible = false
            viewBinding.emptyView.isVisible = true
        }

        // 设置按钮点击
        setupButtons()
    }

    private fun setupButtons() {
        // 返回按钮
        viewBinding.ivBack.setSafeClickListener {
            dismissAllowingStateLoss()
        }

        // 记录按钮
        viewBinding.ivRecord.setSafeClickListener {
            // 处理记录按钮点击，显示挑战记录对话框
            GiftDisplayChallengeRecordDialog.newInstance(anchorUid)
                .show(childFragmentManager, "GiftDisplayChallengeRecordDialog")
        }
    }
}
