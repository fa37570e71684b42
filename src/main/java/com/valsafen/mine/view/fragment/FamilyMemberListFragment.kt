package com.valsafen.mine.view.fragment

import app.mine.adapter.FamilyMemberAdapter2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.binding.RefreshRecyclerViewBinding
import com.valsafen.base.widget.McDialog
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FamilyViewModel
import com.valsafen.network.business.entity.mine.FamilyControllerEvent
import dagger.hilt.android.AndroidEntryPoint
import app.nav.MineRouter
import org.greenrobot.eventbus.EventBus
import com.valsafen.base.R as BaseR
import com.valsafen.common.R as CommonR

@AndroidEntryPoint
class FamilyMemberListFragment : Hilt_FamilyMemberListFragment() {

    companion object {
        /**
         * Both values go into the fragment's arguments, so they are restored with the fragment and
         * read back in onCreate under the same two keys.
         */
        fun newInstance(type: Int, familyId: Int): FamilyMemberListFragment =
            FamilyMemberListFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_type", type)
                    putInt("extra_family_id", familyId)
                }
            }
    }

    private val viewModel: FamilyViewModel by viewModels()
    private lateinit var memberListAdapter: FamilyMemberAdapter2
    private lateinit var mLinearLayoutManager: LinearLayoutManager
    /**
     * Default filter type, kept only when the fragment has no arguments.
     */
    private var type = 1
    private var familyId = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With arguments present but a key missing, Bundle.getInt yields 0 rather than keeping the
        // default of 1.
        arguments?.run {
            type = getInt("extra_type")
            familyId = getInt("extra_family_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeViewModel()
    }

    /**
     * Later pages reuse the same family and type and change only the page number.
     */
    override fun loadPage(currentPage: Int) {
        viewModel.getFamilyMember(familyId, type, currentPage)
    }

    override fun loadFirstPage() {
        // Clears the no-more flag first so paging can resume after an earlier short page stopped
        // it.
        setNoMore(false)
        viewModel.getFamilyMember(familyId, type, page)
    }

    private fun setupRecyclerView() {
        mLinearLayoutManager = LinearLayoutManager(mActivity)
        with(viewBinding.recyclerView) {
            // With the animator off, rows that are replaced or removed change at once without fade
            // or move animations.
            itemAnimator = null
            layoutManager = mLinearLayoutManager
            clipChildren = false
            clipToPadding = false
        }
        viewBinding.recyclerView.setPadding(0, 0, 0, 0)

        memberListAdapter = FamilyMemberAdapter2()
        viewBinding.recyclerView.adapter = memberListAdapter
        // Only these two child views are routed to the child click listener below.
        memberListAdapter.addChildClickViewIds(R.id.room_del, R.id.mine_img_avatar)
        memberListAdapter.setOnItemChildClickListener { _, view, position ->
            val itemData = memberListAdapter.getItem(position)

            // 查看他人资料
            if (view.id == R.id.mine_img_avatar) {
                MineRouter.navigateToUserDetails(targetUid = itemData.uid)
            }

            if (view.id == R.id.room_del) {
                McDialog().apply {
                    setContent(this@FamilyMemberListFragment.getString(R.string.mine_family_kick_user))
                    setFirstButton(this@FamilyMemberListFragment.getString(CommonR.string.common_confirm)) {
                        // The row position is passed along so the removal result can name the row
                        // to drop from the adapter.
                        viewModel.userRemove(itemData.uid, familyId, position)
                    }
                    setSecondButton(this@FamilyMemberListFragment.getString(CommonR.string.common_cancel), null)
                }.showNow(childFragmentManager, "McDialog")
            }
        }
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            finishLoading()
            mActivity.showToast(error)
        }

        viewModel.familyMemberLiveData.observe(viewLifecycleOwner) { (isController, familyMembers) ->
            memberListAdapter.editMode = isController
            // Page 1 replaces the whole list, while later pages append. A null list on page 1
            // leaves the current rows untouched.
            if (page == 1) {
                if (familyMembers != null) {
                    if (familyMembers.isEmpty()) {
                        // An empty first page shows a full-screen empty view and then clears the
                        // rows with the empty list.
                        LayoutInflater.from(context).inflate(BaseR.layout.base_layout_full_screen_empty, null).let {
                            memberListAdapter.setEmptyView(it)
                        }
                        memberListAdapter.setList(familyMembers)
                    } else {
                        memberListAdapter.removeEmptyView()
                        memberListAdapter.setList(familyMembers)
                    }
                }
            } else {
                familyMembers?.let { memberListAdapter.addData(it) }
            }
            finishLoading()
            // A page shorter than 15 items ends paging. For example, 15 items leave load-more on,
            // but 14 turn it off. A null list never sets this flag.
            if (familyMembers != null && familyMembers.size < 15) {
                setNoMore(true)
            }
        }

        viewModel.familyUserControllerLiveData.observe(viewLifecycleOwner) {
            // The emitted value is the position that was passed to userRemove, so the matching row
            // is removed locally without reloading.
            memberListAdapter.removeAt(it)
            // Broadcasts the change so other EventBus subscribers can react to the member removal.
            EventBus.getDefault().post(FamilyControllerEvent(1))
        }

        // Starts the first request once the observers are in place, so its result has a receiver.
        viewModel.getFamilyMember(familyId, type, page)
    }
}
