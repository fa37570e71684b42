/*
 * Lets the user type a family search term, sends it to FamilyViewModel on tapping searchCancel,
 * and lists the results in a FamilyRankAdapter. onCreate injects route arguments, wires the
 * button, prepares the RecyclerView, then subscribes to familySearchLiveData and errorLiveData.
 * Each search result replaces the whole list, an empty result adds a full-screen empty view, and
 * tapping a row opens that family's info page.
 */
package com.valsafen.mine.view

import app.mine.adapter.FamilyRankAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import mine.binding.FamilySearchBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FamilyViewModel
import com.valsafen.network.business.entity.mine.FamilyInfo
import dagger.hilt.android.AndroidEntryPoint
import app.nav.MineRouter

@AndroidEntryPoint
@Route(path = "/mine/FamilySearchActivity")
class FamilySearchActivity : Hilt_FamilySearchActivity<FamilySearchBinding>() {

    private val viewModel by viewModels<FamilyViewModel>()

    /**
     * Created on first use by setupRecyclerView, which attaches it to the list before any search
     * result can arrive.
     */
    val adapter by lazy {
        FamilyRankAdapter()
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_family_search))
        viewBinding.searchCancel.setOnClickListener {
            // Only a zero-length field is skipped; text made of spaces still triggers a search.
            if (viewBinding.searchContent.text.toString().isEmpty()) {
                return@setOnClickListener
            }
            doSearch()
        }
    }

    private fun setupRecyclerView() {
        val rv = viewBinding.commonRecyclerview
        rv.setHasFixedSize(true)
        // With no item animator, setList swaps rows without change animations.
        rv.itemAnimator = null
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        adapter.setOnItemClickListener(ItemClickListener())
    }

    private fun observeLiveData() {
        viewModel.errorLiveData.observe(this) { message ->
            showToast(message)
        }
        viewModel.familySearchLiveData.observe(this) { entity ->
            if (entity.isEmpty()) {
                // The list is cleared first so rows from an earlier search do not remain behind
                // the empty view.
                adapter.setList(entity)
                val view = LayoutInflater.from(this)
                    .inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                adapter.setEmptyView(view)
            } else {
                adapter.setList(entity)
            }
        }
    }

    private fun doSearch() {
        viewModel.familySearch(viewBinding.searchContent.text.toString())
    }

    /**
     * A nested class, not an inner one, so it holds no reference to the activity and reads the row
     * from the adapter it is handed.
     */
    class ItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.getItem(position) as FamilyInfo
            MineRouter.navigateToFamilyInfo(item.familyId)
        }
    }

    override fun generateViewBinding(): FamilySearchBinding = FamilySearchBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
        setupRecyclerView()
        observeLiveData()
    }
}
