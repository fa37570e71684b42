/*
 * Displays the entries of one wallet history record in a vertical list. onCreate injects the
 * routed id, styles the title bar and sets up the injected adapter. It then observes the view
 * model's LiveData and asks the view model to load the details for that id. Each emitted list
 * replaces the adapter's contents, and a full-screen empty view is shown when the list is empty.
 */
package com.valsafen.mine.view

import app.mine.adapter.UserWalletDetailAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.binding.FullScreenEmptyBinding
import mine.binding.WalletHistoryDetailsBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.WalletHistoryDetailViewModel
import javax.inject.Inject
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/mine/WalletHistoryDetailsActivity")
class WalletHistoryDetailsActivity : Hilt_WalletHistoryDetailsActivity<WalletHistoryDetailsBinding>() {

    /**
     * ARouter sets this from the route extra "id". If the extra is absent, -1 stays and is still
     * passed to the load request.
     */
    @Autowired(name = "id")
    @JvmField
    var detailId: Int = -1

    @Inject
    lateinit var detailsAdapter: UserWalletDetailAdapter

    /**
     * viewModels() scopes this to the activity, so it survives configuration changes.
     */
    private val viewModel: WalletHistoryDetailViewModel by viewModels()

    private fun initView() {
        ImmersionBarExt.initImmersionBar(this, R.color.mine_color_202040, false)
        titleBar.setTitle(getString(R.string.mine_details))
        titleBar.setBackgroundColor(resources.getColor(R.color.mine_color_202040, null))
        viewBinding.list.apply {
            setHasFixedSize(true)
            // Item animations are off, so setList swapping in a whole new list redraws without
            // animating.
            itemAnimator = null
            adapter = detailsAdapter
            layoutManager = LinearLayoutManager(this@WalletHistoryDetailsActivity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before observeDetails, so detailId holds the routed id rather than -1 when
        // the load is requested.
        ARouter.getInstance().inject(this)
        initView()
        observeDetails()
    }

    override fun generateViewBinding(): WalletHistoryDetailsBinding {
        return WalletHistoryDetailsBinding.inflate(layoutInflater)
    }

    private fun observeDetails() {
        // 观察钱包历史明细
        viewModel.walletHistoryDetailLiveData.observe(this) {
            // An empty result installs a newly inflated empty view. A non-empty result removes any
            // empty view before setList.
            if (it.isEmpty()) {
                detailsAdapter.setEmptyView(
                    FullScreenEmptyBinding.inflate(layoutInflater).root
                )
            } else {
                detailsAdapter.removeEmptyView()
            }
            detailsAdapter.setList(it)
        }
        // The load is requested after the observer is registered, and the result is delivered
        // through that observer.
        viewModel.getWalletHistoryDetailInfo(detailId)
    }
}
