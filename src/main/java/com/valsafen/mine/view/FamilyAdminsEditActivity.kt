/*
 * Shows a paged list of a family's administrators, lets the user open an admin's profile or revoke
 * their admin role, and links to the screen for adding admins. Every load goes through the view
 * model with familyId and currentPage, and results come back on LiveData: page 1 replaces the list
 * and later pages are appended. currentPage is shared state. Refresh and resume reset it to 1,
 * load-more increments it, and a failed load-more steps it back. familyId is filled by ARouter
 * injection in onCreate, which runs before any load.
 */
package com.valsafen.mine.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.adapter.FamilyNewMemberAdapter
import app.nav.MineRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.base.widget.DoliBlueDialog
import com.valsafen.common.utils.getAppString
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FamilyViewModel
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo

@Route(path = "/mine/FamilyAdminsEditActivity")
class FamilyAdminsEditActivity
    constructor() : Hilt_FamilyAdminsEditActivity() {
        @JvmField
        var familyId: Int = 0
        private val adapter by lazy { FamilyNewMemberAdapter() }
        private val viewModel by viewModels<FamilyViewModel>()

        override fun loadData(page: Int) {
            loadAdmins()
        }

        override fun refreshData() {
            // Re-enables load-more, which any page of fewer than 15 rows switches off.
            setNoMoreData(false)
            this.currentPage = 1
            loadAdmins()
        }

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            ARouter.getInstance().inject(this)
            initView()
            setupRecyclerView()
            observeViewModel()
        }

        override fun onResume() {
            super.onResume()
            // Each resume reloads from page 1, so returning to this screen always shows a freshly
            // fetched first page.
            this.currentPage = 1
            loadAdmins()
        }

        private fun loadAdmins() {
            viewModel.getAdminsList(familyId, currentPage)
        }

        private fun setupRecyclerView() {
            viewBinding.recyclerView.run {
                setHasFixedSize(true)
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
                adapter = this@FamilyAdminsEditActivity.adapter
            }

            // Only these two child views report clicks to the listener below.
            adapter.addChildClickViewIds(R.id.mine_img_admin_del, R.id.mine_img_avatar)
            adapter.setOnItemChildClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as FamilyNewMemberInfo
                when (view.id) {
                    R.id.mine_img_avatar -> {
                        MineRouter.navigateToUserDetails(data.uid)
                    }

                    R.id.mine_img_admin_del -> {
                        // The confirm-labelled button is set through setCancelButton and is the
                        // one that asks the view model to revoke the admin. It passes the row
                        // position so the controller result can remove that row. The
                        // cancel-labelled button is given no listener.
                        val dialog = DoliBlueDialog()
                        dialog.setTitle("")
                        dialog.setContent(getAppString(R.string.mine_family_cancel_admin))
                        dialog.setCancelButton(getAppString(R.string.mine_confirm)) {
                            viewModel.adminsController(2, data.uid.toString(), familyId, position)
                            dialog.dismissAllowingStateLoss()
                        }
                        dialog.setConfirmButton(getAppString(R.string.mine_cancel), null)
                        dialog.show(supportFragmentManager, "DoliBlueDialog")
                    }
                }
            }

            viewBinding.smartRefreshLayout.setOnRefreshListener {
                this@FamilyAdminsEditActivity.currentPage = 1
                refreshData()
            }

            viewBinding.smartRefreshLayout.setOnLoadMoreListener {
                this@FamilyAdminsEditActivity.currentPage++
                loadData(currentPage)
            }
        }

        private fun observeViewModel() {
            viewModel.familyAdminsListLiveData.observe(this) { list ->
                if (currentPage == 1) {
                    if (list.isEmpty()) {
                        val emptyView = LayoutInflater.from(this).inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                        adapter.setEmptyView(emptyView)
                        adapter.setNewData(list)
                    } else {
                        adapter.setNewData(list)
                    }
                } else {
                    adapter.addData(list)
                }
                finishRefreshing()
                // 返回数据少于15条时，不再加载更多
                if (list.size < 15) {
                    setNoMoreData(true)
                }
            }
            viewModel.loadingLiveData.observe(this) { isLoading ->
                if (isLoading) showProgress() else dismissProgress()
            }

            viewModel.errorLiveData.observe(this) { message ->
                showToast(message)
                // Only a failed load-more rolls the page back, so the next load-more requests the
                // same page again. For example, a failure on page 3 leaves currentPage at 2.
                if (currentPage > 1 && viewBinding.smartRefreshLayout.isLoading) currentPage--
                finishRefreshing()
            }

            // The emitted value is the adapter position captured when the delete dialog was
            // opened.
            viewModel.familyAdminsControllerLiveData.observe(this) { position ->
                adapter.remove(position)
            }
        }

        private fun initView() {
            titleBar.setTitle(getString(R.string.mine_family_admin))

            titleBar.setRightIconAction(R.drawable.mine_icon_family_new_member_add) {
                MineRouter.navigateToFamilyAdminsSet(FamilyAdminsSetActivity.TYPE_ADMINS, familyId)
            }
        }
    }
