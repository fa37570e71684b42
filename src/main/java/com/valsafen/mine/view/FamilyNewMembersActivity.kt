/*
 * Shows a paged list of pending requests to join a family and lets the user accept or refuse each
 * one. ARouter fills familyId in onCreate before the list is built and the ViewModel is observed,
 * and the first page is requested only after every observer is attached. Pull-to-refresh and
 * load-more change the shared currentPage counter and call loadMembers, whose results return
 * through familyNewMemberListLiveData and either replace or extend the adapter's rows. Accepting
 * or refusing goes through a confirmation dialog, and the row at the position the ViewModel echoes
 * back is then removed.
 */
package com.valsafen.mine.view

import com.valsafen.base.view.BaseListActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.binding.RefreshRecyclerViewBinding
import app.mine.adapter.FamilyApplyAdapter
import app.nav.MineRouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.widget.DoliBlueDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FamilyViewModel
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
@Route(path = "/mine/FamilyNewMembersActivity")
class FamilyNewMembersActivity : Hilt_FamilyNewMembersActivity() {

    /**
     * ARouter fills this from the "familyId" route extra; if the extra is absent it stays 0 and is
     * still sent with every request.
     */
    @JvmField
    @Autowired(name = "familyId")
    var familyId = 0

    private val viewModel: FamilyViewModel by viewModels()

    private val adapter by lazy { FamilyApplyAdapter() }

    private fun loadMembers() {
        // Reads currentPage instead of taking a page argument, so each caller must set the counter
        // before calling.
        viewModel.getNewMemberList(familyId, currentPage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before observeViewModel, which sends the first request with familyId.
        ARouter.getInstance().inject(this)
        initView()
        setupList()
        observeViewModel()
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_family_new_members))
    }

    private fun setupList() {
        viewBinding.recyclerView.run {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@FamilyNewMembersActivity.adapter
        }
        adapter.addChildClickViewIds(
            R.id.mine_img_new_member_cancel,
            R.id.mine_img_new_member_confirm,
            R.id.mine_img_avatar
        )
        // The tapped position is passed to the ViewModel unchanged, and the
        // familyNewMemberControllerLiveData observer later removes the row at that index.
        adapter.setOnItemChildClickListener { baseQuickAdapter, view: View, position: Int ->
            val familyNewMemberInfo = baseQuickAdapter.getItem(position) as FamilyNewMemberInfo
            when (view.id) {
                R.id.mine_img_avatar -> {
                    MineRouter.navigateToUserDetails(familyNewMemberInfo.uid)
                }
                R.id.mine_img_new_member_confirm -> {
                    val mBlueDialog = DoliBlueDialog()
                    val message = getString(R.string.mine_message_family_apply_join, familyNewMemberInfo.username)
                    mBlueDialog.setContent(message)
                    // Action 1 accepts the applicant
                    mBlueDialog.setCancelButton(ContextUtils.getAppString(com.lib.live.R.string.live_fans_club_confirm)) { v: View? ->
                        viewModel.newMemberController(
                            1,
                            familyNewMemberInfo.uid.toString(),
                            familyId,
                            position
                        )
                    }
                    // The request runs from the setCancelButton slot; this second button is given
                    // no listener.
                    mBlueDialog.setConfirmButton(ContextUtils.getAppString(com.lib.live.R.string.live_fans_club_cancel), null)
                    mBlueDialog.show(supportFragmentManager, "FamilyDialog")
                }
                R.id.mine_img_new_member_cancel -> {
                    val dialog = DoliBlueDialog()
                    dialog.setContent(getString(R.string.mine_message_family_refuse_join, familyNewMemberInfo.username))
                    // Action 0 refuses the applicant
                    dialog.setCancelButton(ContextUtils.getAppString(R.string.mine_message_refuse)) { view1: View? ->
                        viewModel.newMemberController(
                            0,
                            familyNewMemberInfo.uid.toString(),
                            familyId,
                            position
                        )
                    }
                    dialog.setConfirmButton(ContextUtils.getAppString(com.lib.live.R.string.live_fans_club_cancel), null)
                    dialog.show(supportFragmentManager, "FamilyDialog")
                }
            }
        }
        viewBinding.smartRefreshLayout.setOnRefreshListener {
            // Page 1 makes the list observer replace the rows instead of appending.
            currentPage = 1
            this.refreshData()
        }
        viewBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is advanced before the request is sent; the error observer rolls it back if
            // that load fails.
            currentPage += 1
            loadData(currentPage)
        }
    }

    private fun observeViewModel() {

        viewModel.run {
            errorLiveData.observe(this@FamilyNewMembersActivity) {
                ContextUtils.showToast(this@FamilyNewMembersActivity, it)
                // Undoes a failed load-more so a retry asks for the same page. For example, a
                // failure on page 3 sets the counter back to 2, and the next load-more raises it
                // to 3 again. A failed refresh or first load leaves the counter at 1.
                if (currentPage > 1 && viewBinding.smartRefreshLayout.isLoading) {
                    currentPage -= 1
                }
                finishRefreshing()
            }
            familyNewMemberListLiveData.observe(this@FamilyNewMembersActivity) {
                if (currentPage == 1) {
                    // The empty view is set only when the first page comes back empty.
                    if (it.isEmpty()) {
                        val emptyView =
                            LayoutInflater.from(this@FamilyNewMembersActivity)
                                .inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                        adapter.setEmptyView(emptyView)
                        adapter.setList(it)
                    } else {
                        adapter.setList(it)
                    }
                } else {
                    // Later pages are appended after the rows already shown.
                    adapter.addData(it)
                }
                finishRefreshing()
                // A page shorter than 15 items means there is nothing more to load
                if (it.size < 15) {
                    // For example, a page of 15 items keeps load-more enabled, while a page of 7
                    // turns it off.
                    setNoMoreData(true)
                }
            }
            loadingLiveData.observe(this@FamilyNewMembersActivity) { isLoading ->
                if (isLoading) {
                    showProgress()
                } else {
                    dismissProgress()
                }
            }
            familyNewMemberControllerLiveData.observe(this@FamilyNewMembersActivity) {
                // The ViewModel emits the adapter position of the handled applicant, so that row
                // is removed without reloading the list.
                adapter.removeAt(it)
            }
            // The first request is sent here, after all observers are registered, so its result is
            // delivered to them.
            currentPage = 1
            loadMembers()
        }
    }

    /**
     * The page argument is ignored; the load-more listener has already set currentPage.
     */
    override fun loadData(page: Int) {
        loadMembers()
    }

    override fun refreshData() {
        // Clears the no-more-data flag that a short page set earlier, so load-more works again
        // after a refresh.
        setNoMoreData(false)
        currentPage = 1
        loadMembers()
    }
}
