/*
 * Loads family members page by page from FamilyViewModel, filtered by the search keyword and by a
 * role that depends on type, and shows them in a checkable list; checked rows enable the confirm
 * button. In admin mode, confirm copies the checked members into a queue and sends one admin
 * request per member. Each answer on the controller LiveData triggers the next request, and the
 * screen finishes once the queue is empty. In owner mode, confirm asks in a dialog and then sends
 * one transfer request, whose answer posts a FamilyTransHostEvent and finishes. Any error clears
 * the queue and re-enables confirm.
 */
package com.valsafen.mine.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.adapter.FamilyNewMemberCheckAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.base.widget.DoliBlueDialog
import com.valsafen.common.utils.getAppString
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FamilyViewModel
import com.valsafen.network.business.entity.mine.FamilyNewMemberInfo
import com.valsafen.network.business.entity.mine.FamilyTransHostEvent
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.FamilyAdminSetBinding
import org.greenrobot.eventbus.EventBus

/**
 * Picks family members from a searchable list. Type 1 (from the admin list) makes the checked
 * members admins; type 2 (from the family settings) hands the family over to the one checked
 * member.
 */
@AndroidEntryPoint
@Route(path = "/mine/FamilyAdminsSetActivity")
class FamilyAdminsSetActivity : Hilt_FamilyAdminsSetActivity<FamilyAdminSetBinding>() {

    /**
     * Set by ARouter's inject in onCreate; any value other than TYPE_OWNER behaves as admin mode.
     */
    @JvmField
    @Autowired
    var type: Int = TYPE_ADMINS

    @JvmField
    @Autowired
    var familyId: Int = 0

    private val adapter by lazy { FamilyNewMemberCheckAdapter() }
    private val viewModel by viewModels<FamilyViewModel>()
    /**
     * One-based page number: refresh and search reset it to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private var page = 1
    private var keyword = ""

    // Members still to be made admins; one request is sent at a time, the next when the last is answered.
    private val pendingAdmins = ArrayDeque<FamilyNewMemberInfo>()

    override fun generateViewBinding(): FamilyAdminSetBinding =
        FamilyAdminSetBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the title and loadMembers, which read type and familyId.
        ARouter.getInstance().inject(this)
        titleBar.setTitle(
            getString(if (type == TYPE_OWNER) R.string.mine_family_trans_owner else R.string.mine_family_admin_set)
        )
        initView()
        observeViewModel()
        loadMembers()
    }

    private fun initView() {
        viewBinding.commonRecyclerview.run {
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@FamilyAdminsSetActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (type == TYPE_OWNER) {
                // Only one member can take over, so checking one unchecks the others.
                adapter.data.forEachIndexed { index, info ->
                    if (info.checked && index != position) {
                        info.checked = false
                        adapter.notifyItemChanged(index)
                    }
                }
            }
            // Tapping a row that is already checked unchecks it, so in owner mode no row may be
            // left checked.
            item.checked = !item.checked
            adapter.notifyItemChanged(position)
            updateConfirm()
        }

        viewBinding.commonSmartRefreshLayout.setOnRefreshListener {
            page = 1
            // Clearing the no-more-data flag lets load-more work again after an earlier short
            // page.
            it.setNoMoreData(false)
            loadMembers()
        }
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener {
            // Raised before the request, so the list observer appends rather than replaces.
            page++
            loadMembers()
        }

        viewBinding.mineEtSearchContent.setOnEditorActionListener { _, actionId, _ ->
            val isSearch = actionId == EditorInfo.IME_ACTION_SEARCH
            if (isSearch) search(viewBinding.mineEtSearchContent.text.toString().trim())
            // Returning true only for the search action consumes it; other editor actions keep
            // their default handling.
            isSearch
        }
        viewBinding.mineEtSearchCancel.setOnClickListener {
            viewBinding.mineEtSearchContent.setText("")
            search("")
        }

        viewBinding.mineTvConfirm.setText(R.string.mine_confirm)
        viewBinding.mineTvConfirm.setOnClickListener { confirm() }
        updateConfirm()
    }

    private fun search(text: String) {
        keyword = text
        page = 1
        viewBinding.commonSmartRefreshLayout.setNoMoreData(false)
        loadMembers()
    }

    private fun loadMembers() {
        // Admins are chosen among ordinary members; the new owner may be any member.
        val familyRole = if (type == TYPE_OWNER) ROLE_ALL else ROLE_MEMBER
        viewModel.getFamilyUser(keyword, familyId, page, familyRole)
    }

    private fun checkedMembers(): List<FamilyNewMemberInfo> = adapter.data.filter { it.checked }

    private fun updateConfirm() {
        // An empty list, or one with nothing checked, leaves the button disabled.
        viewBinding.mineTvConfirm.isEnabled = checkedMembers().isNotEmpty()
    }

    private fun confirm() {
        val checked = checkedMembers()
        if (checked.isEmpty()) return
        if (type == TYPE_OWNER) {
            val member = checked.first()
            val dialog = DoliBlueDialog()
            dialog.setTitle("")
            dialog.setContent(getAppString(R.string.mine_family_trans_owner_to_sb).format(member.nickName))
            // The dialog's cancel slot carries the confirm label and sends the transfer, while its
            // confirm slot carries the cancel label and has no action.
            dialog.setCancelButton(getAppString(R.string.mine_confirm)) {
                viewModel.transOwner(familyId, member.uid.toString())
                dialog.dismissAllowingStateLoss()
            }
            dialog.setConfirmButton(getAppString(R.string.mine_cancel), null)
            dialog.show(supportFragmentManager, "DoliBlueDialog")
        } else {
            pendingAdmins.clear()
            pendingAdmins.addAll(checked)
            // Disabled so a second tap cannot start another queue while requests are running;
            // errorLiveData enables it again.
            viewBinding.mineTvConfirm.isEnabled = false
            addNextAdmin()
        }
    }

    private fun addNextAdmin() {
        // When the queue is empty, every checked member has been handled, so success is shown and
        // the screen closes. With two members this runs three times, and the third call finds
        // nothing.
        val member = pendingAdmins.removeFirstOrNull()
        if (member == null) {
            showToast(this, getString(R.string.mine_family_admin_set_success))
            finish()
            return
        }
        // The member's position in the current list goes along with the request.
        viewModel.adminsController(1, member.uid.toString(), familyId, adapter.data.indexOf(member))
    }

    private fun observeViewModel() {
        // getFamilyUser answers through the admin list LiveData.
        viewModel.familyAdminsListLiveData.observe(this) { list ->
            if (page == 1) {
                if (list.isEmpty()) {
                    val emptyView = LayoutInflater.from(this)
                        .inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(emptyView)
                }
                // Page 1 replaces the whole list; later pages append to it.
                adapter.setList(list)
            } else {
                adapter.addData(list)
            }
            viewBinding.commonSmartRefreshLayout.finishRefresh()
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
            // A page shorter than PAGE_SIZE is the last one: with 15 per page, a page of 9 rows
            // turns load-more off, while a full page of 15 leaves it on.
            if (list.size < PAGE_SIZE) {
                viewBinding.commonSmartRefreshLayout.setNoMoreData(true)
            }
            // The rows can change on reload, so the button state is computed again.
            updateConfirm()
        }
        viewModel.familyAdminsControllerLiveData.observe(this) {
            // Each answered admin request, whatever its content, starts the next one from the
            // queue.
            addNextAdmin()
        }
        viewModel.familyTransOwnerLiveData.observe(this) {
            EventBus.getDefault().post(FamilyTransHostEvent(1))
            finish()
        }
        viewModel.loadingLiveData.observe(this) { isLoading ->
            if (isLoading) showProgress() else dismissProgress()
        }
        viewModel.errorLiveData.observe(this) { message ->
            // A failed request stops the remaining ones, and the button comes back for a retry.
            pendingAdmins.clear()
            updateConfirm()
            // A failed load-more is asked for again on the next one, and a failed pull ends.
            if (page > 1 && viewBinding.commonSmartRefreshLayout.isLoading) page--
            viewBinding.commonSmartRefreshLayout.finishRefresh()
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
            showToast(this, message)
        }
    }

    companion object {
        const val TYPE_ADMINS = 1
        const val TYPE_OWNER = 2
        /**
         * These values are sent as familyRole in getFamilyUser.
         */
        private const val ROLE_ALL = 0
        private const val ROLE_MEMBER = 3
        private const val PAGE_SIZE = 15
    }
}
