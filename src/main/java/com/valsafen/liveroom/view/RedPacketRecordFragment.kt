/*
 * Shows a paged list of red-packet records, either received (type 0) or sent (any other type),
 * under a header with the user's avatar, nickname and totals. newInstance stores the type in the
 * arguments, and onCreate reads it back. onViewCreated builds the header and list, registers the
 * LiveData observers and then requests page 1. Pull-to-refresh restarts at page 1, and load-more
 * asks for the next page. Page 1 results replace the list and totals, while later pages are
 * appended. A page shorter than pageSize ends paging, and an error shows a toast and steps the
 * page counter back.
 */
package com.valsafen.liveroom.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.RedPkgRecordAdapter
import app.liveroom.binding.LiveFragmentRedPkgRecordBinding
import com.bumptech.glide.Glide
import com.valsafen.base.R as BaseR
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.RedPacketViewModel
import com.valsafen.network.business.entity.liveroom.RedPkgHistoryRecordInfo
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter
import app.user.UserSession

@SuppressLint("NotifyDataSetChanged")
@AndroidEntryPoint
class RedPacketRecordFragment : Hilt_RedPacketRecordFragment() {

    private val viewModel: RedPacketViewModel by viewModels()
    /**
     * Created on first use, which is in setupRecyclerView.
     */
    private val recordAdapter: RedPkgRecordAdapter by lazy {
        RedPkgRecordAdapter()
    }

    /**
     * Assigned in onCreateView, so every method that touches views must run after it.
     */
    private lateinit var viewBinding: LiveFragmentRedPkgRecordBinding

    // 0:领取记录 1：派包记录
    private var type = 0

    // 分页参数
    private var page = 1
    /**
     * Also the end-of-data threshold: a page with fewer rows than this stops further load-more.
     */
    private val pageSize = 20

    companion object {
        private const val ARG_TYPE = "args_type"

        /**
         * 创建新实例的工厂方法
         * @param type 类型参数，0:领取记录 1：派包记录
         * @return RedPacketRecordFragment新实例
         */
        fun newInstance(type: Int): RedPacketRecordFragment {
            // The type travels in the arguments Bundle so that it survives fragment recreation,
            // and onCreate reads it back.
            val fragment = RedPacketRecordFragment()
            val args = Bundle().apply {
                putInt(ARG_TYPE, type)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Without arguments type stays 0, but a Bundle lacking the key yields 1.
        arguments?.let { bundle ->
            type = bundle.getInt(ARG_TYPE, 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = LiveFragmentRedPkgRecordBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView also installs the adapter and the refresh listeners, so it runs before
        // observeData issues the first request.
        initView()
        observeData()
    }

    private fun setupRecyclerView() {
        // The adapter gets the same type, so its rows match the record kind.
        recordAdapter.setViewMode(type)
        with(viewBinding.recordList) {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = recordAdapter
        }
        viewBinding.refreshLayout.setOnRefreshListener { loadData(false) }
        viewBinding.refreshLayout.setOnLoadMoreListener { loadData(true) }
    }

    private fun loadData(isLoadMore: Boolean) {
        // Example: on page 3 a load-more asks for page 4, while a refresh goes back to page 1 and
        // clears the no-more flag so load-more works again.
        if (isLoadMore) page++ else {
            setNoMoreData(false)
            page = 1
        }
        // The result comes back through the view model's LiveData, not as a return value.
        viewModel.redPkgHistoryRecord(type, page, pageSize)
    }

    private fun setNoMoreData(noMoreData: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(noMoreData)
    }

    private fun observeData() {
        with(viewModel) {
            // Observers use the activity as lifecycle owner.
            errorLiveData.observe(mActivity) {
                ContextUtils.showToast(mActivity, it, 0)
                // A failed load-more returns to the last page that loaded, so a retry asks for it again.
                if (viewBinding.refreshLayout.isLoading && page > 1) page--
                finishRefreshAndLoad()
            }
            redPkgHistoryRecordLiveData.observe(mActivity) {
                // page holds the page last requested, so it decides whether to replace or append.
                if (page == 1) {
                    showSummary(it)
                    // An empty first page clears the list and shows the full-screen empty layout.
                    if (it.redPacketRecordDetails.isEmpty()) {
                        recordAdapter.setList(ArrayList())
                        val emptyView: View = LayoutInflater.from(mActivity)
                            .inflate(BaseR.layout.base_layout_full_screen_empty, null)
                        recordAdapter.setEmptyView(emptyView)
                    } else {
                        recordAdapter.setList(it.redPacketRecordDetails)
                    }
                } else {
                    recordAdapter.addData(it.redPacketRecordDetails)
                }
                finishRefreshAndLoad()
                // With pageSize 20, a page of 13 rows ends paging. A full page of 20 allows
                // another load, which may return 0 rows and then end it.
                if (it.redPacketRecordDetails.size < pageSize) {
                    setNoMoreData(true)
                }
            }
        }
        // The first request starts only after both observers are registered.
        loadData(false)
    }

    private fun finishRefreshAndLoad() {
        // Each indicator is finished only if it is active.
        if (viewBinding.refreshLayout.isRefreshing) viewBinding.refreshLayout.finishRefresh()
        if (viewBinding.refreshLayout.isLoading) viewBinding.refreshLayout.finishLoadMore()
    }

    /**
     * Called only for page 1, since the totals cover the whole history.
     */
    fun showSummary(it: RedPkgHistoryRecordInfo) {
        viewBinding.apply {
            diamondText.text = it.sumDiamond
            coinText.text = it.sumGold
        }
    }

    fun initView() {
        mActivity?.let {
            // Glide is given the activity only while it is alive.
            if (ContextUtils.isActivityAlive(mActivity)) {
                Glide.with(mActivity).load(UserSession.getUserInfo()?.avatar).circleCrop().into(viewBinding.avatar)
            }
        }

        // The header text depends on the record kind: the get-package string for type 0, the
        // put-package string otherwise.
        viewBinding.nicknameText.text = if (type == 0) {
            mActivity.getString(
                R.string.live_red_pkg_record_get_package_info,
                UserSession.getUserInfo()?.userName ?: ""
            )
        } else {
            mActivity.getString(
                R.string.live_red_pkg_record_put_package_info,
                UserSession.getUserInfo()?.userName
            )
        }
        // The coin total shows only for received records.
        viewBinding.coinLayout.visibility = if (type == 0) View.VISIBLE else View.GONE

        setupRecyclerView()
    }

}
