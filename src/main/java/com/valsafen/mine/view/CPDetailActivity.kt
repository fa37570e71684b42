/*
 * Shows the current user's CP details in a vertical list. initRecyclerView attaches the adapter
 * and subscribes it to the view model's detail LiveData. It then requests the details for the uid
 * of the session user. Each result replaces the whole list through setList.
 */
package com.valsafen.mine.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.adapter.CpDetailAdapter
import app.user.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.mine.viewmodel.CPViewModel
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.CpDetailBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

@Route(path = "/mine/CPDetailActivity")
@AndroidEntryPoint
class CPDetailActivity : Hilt_CPDetailActivity<CpDetailBinding>() {

    private val adapter by lazy { CpDetailAdapter() }
    private val viewModel: CPViewModel by viewModels()

    private fun initView() {

    }

    private fun initExtra() {

    }

    override fun generateViewBinding(): CpDetailBinding {
        return CpDetailBinding.inflate(layoutInflater)
    }

    private fun initRecyclerView() {
        viewBinding.cpRecycler.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }
        // The observer is attached before the request is made, and each emission replaces all the
        // rows.
        viewModel.cpDetailLiveData.observe(this) { adapter.setList(it) }
        // With no session user or uid, the request still goes out but the uid part is empty.
        viewModel.cpDetail(UserSession.getUserInfo()?.uid?.toString().orEmpty())
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The qualified name is needed because the listener's adapter parameter hides the
                // activity's CpDetailAdapter.
                val info = this@CPDetailActivity.adapter.getItem(position)

            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
        initRecyclerView()
        initExtra()
    }
}
