/*
 * Shows a dialog listing an anchor's challenge records. The anchor uid comes in through fragment
 * arguments in onCreate. onViewCreated sets up the list and LiveData observers first, then asks
 * the view model for history. Each history result replaces the adapter's list and sets up the back
 * button. An error shows a toast and closes the dialog.
 */
package com.lib.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.network.business.entity.liveroom.ChallengeHistoryVo
import com.lib.live.viewmodel.GiftDisplayViewModel
import dagger.hilt.android.AndroidEntryPoint
import live.room.adapter.ChallengeRecordAdapter
import live.binding.ChallengeRecordBinding

/**
 * 礼物挑战记录弹窗
 */
@AndroidEntryPoint
class GiftDisplayChallengeRecordDialog : Hilt_GiftDisplayChallengeRecordDialog<ChallengeRecordBinding>() {

    /**
     * Stays 0 when arguments are absent. A value of 0 or below skips the request, so the list
     * stays empty.
     */
    private var anchorUid: Int = 0
    private var challengeHistory: ChallengeHistoryVo? = null
    /**
     * When set, the back button calls this instead of dismissing the dialog.
     */
    var closeCallback: (() -> Unit)? = null

    private val viewModel: GiftDisplayViewModel by viewModels()

    private val challengeRecordAdapter = ChallengeRecordAdapter()

    companion object {

        fun newInstance(anchorUid: Int): GiftDisplayChallengeRecordDialog {
            val fragment = GiftDisplayChallengeRecordDialog()
            val args = Bundle()
            // This key must match the one read in onCreate.
            args.putInt("anchor_uid", anchorUid)
            fragment.arguments = args
            return fragment
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ChallengeRecordBinding {
        return ChallengeRecordBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            anchorUid = it.getInt("anchor_uid", 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeViewModel()
        // For example, newInstance(0) shows an empty list and leaves the back button without a
        // handler, because setupBackButton only runs after data arrives.
        if (anchorUid > 0) {
            requestChallengeHistory()
        }
    }

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerView() {
        with(viewBinding) {
            recordsList.layoutManager = LinearLayoutManager(recordsList.context)
            recordsList.adapter = challengeRecordAdapter
            recordsList.isNestedScrollingEnabled = false
        }
    }

    /**
     * 监听 ViewModel 数据
     */
    private fun observeViewModel() {
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            toggleProgress(it)
        }

        // Observing with viewLifecycleOwner stops updates once the dialog's view is destroyed.
        viewModel.challengeHistoryLiveData.observe(viewLifecycleOwner) { data ->
            updateChallengeHistory(data)
        }

        viewModel.errorLiveData.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            // Allowing state loss lets the dialog close even if the error arrives after its state
            // has been saved.
            dismissAllowingStateLoss()
        }

    }

    /**
     * 请求挑战历史数据
     */
    private fun requestChallengeHistory() {
        viewModel.getChallengeHistory(anchorUid)
    }

    /**
     * 更新挑战历史数据
     */
    private fun updateChallengeHistory(data: ChallengeHistoryVo) {
        challengeHistory = data
        bindRecords()
        // Runs on every history update, replacing the previous click listener.
        setupBackButton()
    }

    /**
     * 绑定挑战记录
     */
    private fun bindRecords() {
        // Returns early if no history has been stored yet.
        val history = challengeHistory ?: return
        with(viewBinding) {
            challengeRecordAdapter.setList(history.records)
        }
    }

    /**
     * 设置返回按钮点击事件
     */
    private fun setupBackButton() {
        with(viewBinding) {
            backButton.setSafeClickListener {
                // The callback returns Unit, so a set callback never dismisses. Only a null
                // callback falls through the elvis to dismissAllowingStateLoss.
                closeCallback?.invoke() ?: dismissAllowingStateLoss()
            }
        }
    }
}
