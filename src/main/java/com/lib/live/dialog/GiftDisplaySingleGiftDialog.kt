/*
 * Shows one gift's details for an anchor in a dialog. The anchor uid and gift id arrive through
 * fragment arguments and are read in onCreate. onViewCreated then sets up the list, buttons and
 * observers before asking GiftDisplayViewModel for the detail. Results come back through LiveData:
 * a detail is stored in giftDetail and drawn, while an error shows a toast and closes the dialog.
 * Both send buttons post an OpenGiftPanelFromDisplayEvent on the default EventBus and then
 * dismiss, leaving it to the event's subscribers to open the gift panel.
 */
package com.lib.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import live.room.adapter.TopSupporterAdapter
import live.binding.GiftDisplaySingleGiftBinding
import com.bumptech.glide.Glide
import com.valsafen.common.R as CommonR
import com.valsafen.common.model.OpenGiftPanelFromDisplayEvent
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.network.business.entity.liveroom.GiftDetailVo
import com.lib.live.R
import com.lib.live.viewmodel.GiftDisplayViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class GiftDisplaySingleGiftDialog : Hilt_GiftDisplaySingleGiftDialog<GiftDisplaySingleGiftBinding>() {

    companion object {
        private const val ARG_ANCHOR_UID = "anchor_uid"
        private const val ARG_GIFT_ID = "gift_id"

        /**
         * Both ids go into the arguments Bundle rather than fields, so the Fragment framework
         * restores them when it re-creates the dialog.
         */
        fun newInstance(anchorUid: Int, giftId: Int): GiftDisplaySingleGiftDialog {
            return GiftDisplaySingleGiftDialog().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ANCHOR_UID, anchorUid)
                    putInt(ARG_GIFT_ID, giftId)
                }
            }
        }
    }

    private val viewModel: GiftDisplayViewModel by viewModels()
    private val adapter = TopSupporterAdapter()

    /**
     * Zero is the fallback when arguments are missing, and onViewCreated only requests data when
     * both ids are positive.
     */
    private var anchorUid: Int = 0
    private var giftId: Int = 0
    /**
     * Stays null until the first detail arrives, so the quick-name button does nothing before
     * then.
     */
    private var giftDetail: GiftDetailVo? = null

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): GiftDisplaySingleGiftBinding {
        return GiftDisplaySingleGiftBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            anchorUid = it.getInt(ARG_ANCHOR_UID, 0)
            giftId = it.getInt(ARG_GIFT_ID, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        setupClickListeners()
        observeViewModel()

        // 如果有参数，发起请求
        if (anchorUid > 0 && giftId > 0) {
            requestGiftDetail()
        }
    }

    private fun setupRecyclerView() {
        viewBinding.rvRanking.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@GiftDisplaySingleGiftDialog.adapter
        }
    }

    private fun setupClickListeners() {
        viewBinding.run {

            ivBack.setSafeClickListener { dismissAllowingStateLoss() }

            btnSendGift.setSafeClickListener {
                // 通知打开送礼面板
                EventBus.getDefault().post(OpenGiftPanelFromDisplayEvent(giftId, 1, false))
                dismissAllowingStateLoss()
            }

            btnQuickName.setSafeClickListener {
                // The count comes from the loaded detail, so a click before the data arrives is
                // ignored.
                val detail = giftDetail ?: return@setSafeClickListener
                EventBus.getDefault().post(
                    OpenGiftPanelFromDisplayEvent(
                        giftId,
                        detail.oneClickSponsorCount,
                        true
                    )
                )
                dismissAllowingStateLoss()
            }

        }
    }

    private fun observeViewModel() {
        viewModel.run {
            loadingLiveData.observe(viewLifecycleOwner) { showLoading ->
                toggleProgress(showLoading)
            }

            giftDetailLiveData.observe(viewLifecycleOwner) { data ->
                setGiftDetailAndRender(data)
            }

            // The error path closes the dialog right after the toast, so this dialog never shows a
            // retry.
            errorLiveData.observe(viewLifecycleOwner) { errorMsg ->
                Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()
                dismissAllowingStateLoss()
            }
        }
    }

    private fun requestGiftDetail() {
        viewModel.getGiftDetail(anchorUid, giftId)
    }

    private fun setGiftDetailAndRender(data: GiftDetailVo) {
        // The detail is stored before rendering because both renderGiftDetail and the quick-name
        // button read this field.
        giftDetail = data
        renderGiftDetail()
    }

    private fun renderGiftDetail() {
        val detail = giftDetail ?: return

        viewBinding.apply {

            tvSubtitle.text = getString(R.string.live_gift_display_user_subtitle, detail.ownerName)

            Glide.with(this@GiftDisplaySingleGiftDialog)
                .load(detail.giftIcon)
                .placeholder(CommonR.drawable.common_icon_default)
                .error(CommonR.drawable.common_icon_default)
                .into(ivGiftIcon)

            // The shadow overlay is shown only while the gift is still locked.
            ivGiftShadow.visibility = if (detail.unlockStatus) View.GONE else View.VISIBLE
            tvGiftName.text = detail.giftName
            tvGiftValue.text = detail.price.toString()

            tvGiftStatus.text = if (detail.unlockStatus) {
                getString(R.string.live_gift_display_unlocked)
            } else {
                getString(R.string.live_gift_display_locked)
            }

            // 解锁进度
            val progress = if (detail.currentCount > 0) {
                (detail.currentCount * 100) / detail.unlockCount
            } else {
                0
            }
            progressBar.progress = progress
            tvProgress.text = "${detail.currentCount}/${detail.unlockCount}"

            // 助力排行
            detail.supportRanking.forEach {
                // The gift icon is copied into each ranking entry so the adapter rows can show it;
                // this changes the entries inside the stored detail.
                it.giftIcon = detail.giftIcon
            }
            adapter.setList(detail.supportRanking)
            // An empty ranking hides the list and shows emptyView in its place, and each branch
            // sets both views.
            if (detail.supportRanking.isEmpty()) {
                rvRanking.visibility = View.GONE
                emptyView.visibility = View.VISIBLE
            } else {
                rvRanking.visibility = View.VISIBLE
                emptyView.visibility = View.GONE
            }

            // 一键点名数量
            tvQuickNameText.text = getString(
                R.string.live_gift_display_quick_name_count,
                detail.oneClickSponsorCount.toString()
            )

        }
    }
}
