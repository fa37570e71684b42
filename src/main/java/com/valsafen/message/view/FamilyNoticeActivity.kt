/*
 * Lists family-related system notices, lets the user accept or refuse join requests, and opens a
 * family or user page from a notice. onCreate sets up the list and its listeners first, then
 * initData subscribes to both view models and requests the first page. SystemNoticeViewModel
 * delivers pages of notices through familyNoticeLiveData; further pages are requested by the
 * list's load handler and inserted above the current rows. FamilyViewModel carries out join
 * decisions and family lookups, and a decision reports back the adapter position of its notice so
 * that row can be deleted, removed and refetched.
 */
package com.valsafen.message.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.message.adapter.FamilyMessageAdapter
import app.message.binding.SystemNoticeActivityBinding
import app.nav.MineRouter
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.widget.DoliBlueDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.im.service.model.FamilyMessageContentDataBean
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_APPLY_CONSENT
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_JOIN
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_JOINED
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_REMOVE_ADMIN
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_SET_ADMIN
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_SET_OWNER
import com.valsafen.im.service.model.SYSTEM_MESSAGE_TYPE_FAMILY_TRANS_OWNER
import com.valsafen.message.R
import com.valsafen.message.viewmodel.FamilyViewModel
import com.valsafen.message.viewmodel.SystemNoticeViewModel
import load.LoadHandler
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener

@Route(path = "/message/FamilyNoticeActivity")
class FamilyNoticeActivity : Hilt_FamilyNoticeActivity<SystemNoticeActivityBinding>() {
    /**
     * Shared by the list setup, the click listeners and the LiveData observers.
     */
    private val adapter by lazy { FamilyMessageAdapter() }
    /**
     * Activity-scoped; supplies and deletes the stored notices.
     */
    private val systemNoticeViewModel: SystemNoticeViewModel by lazy {
        ViewModelProvider(this)[SystemNoticeViewModel::class.java]
    }
    /**
     * Activity-scoped; handles join decisions and family detail lookups.
     */
    private val familyViewModel: FamilyViewModel by viewModels()

    override fun generateViewBinding(): SystemNoticeActivityBinding =
        SystemNoticeActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupRecyclerView()
        initData()
    }

    /**
     * Gives the first row top spacing only and every later row bottom spacing only, so with 20dp
     * the list opens with a 20dp gap and each row after the first is followed by 20dp.
     */
    private class TopBottomSpacingDecoration(private val spacing: Int) :
        RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing
                return
            }
            outRect.bottom = spacing
        }
    }
    private fun setupRecyclerView() {
        viewBinding.systemNoticeRecyclerView.apply {
            setHasFixedSize(true)
            // No item animator, so the insertions and removals below happen without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@FamilyNoticeActivity)
            adapter = this@FamilyNoticeActivity.adapter
            addItemDecoration(
                TopBottomSpacingDecoration(ContextUtils.dpToPxScreen(20f).toInt())
            )
            // Each loadMore asks for another page; its result arrives through familyNoticeLiveData
            // in initData.
            setLoadHandler(object : LoadHandler {
                override fun loadMore() {
                    systemNoticeViewModel.fetchFamilyMsg()
                }

            })
        }
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Returns early if the position no longer maps to a row.
                val bean = this@FamilyNoticeActivity.adapter.getItemOrNull(position) ?: return
                onItemClicked(bean)
            }
        })
        // Clicks on these child views go to the child listener below instead of the row click
        // listener.
        adapter.addChildClickViewIds(R.id.message_sys_notice_cancel, R.id.message_sys_notice_agree, R.id.message_sys_notice_img_avatar)
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {

            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val bean = this@FamilyNoticeActivity.adapter.getItemOrNull(position) ?: return
                // Refuse applies only to join-request notices; the dialog's cancel-side button
                // sends decision 0, while its confirm-side button carries no action.
                if (view.id == R.id.message_sys_notice_cancel && bean.type == SYSTEM_MESSAGE_TYPE_FAMILY_JOIN){
                    val content = this@FamilyNoticeActivity.getString(R.string.message_family_refuse_join, bean.nickName)
                    val dialog = DoliBlueDialog()
                    dialog.setContent(content)
                    dialog.setCancelButton(ContextUtils.getAppString(R.string.message_refuse)) {
                        // The row position is passed along so the result observers can find and
                        // remove this row.
                        familyViewModel.newMemberController(0, bean.uid.toString(), bean.familyId, position)
                    }
                    dialog.setConfirmButton(ContextUtils.getAppString(com.lib.live.R.string.live_fans_club_cancel), null)
                    dialog.show(supportFragmentManager, "FamilyDialog")
                }
                // Same dialog layout as refusing, but the action button sends decision 1 to accept
                // the applicant.
                if (view.id == R.id.message_sys_notice_agree && bean.type == SYSTEM_MESSAGE_TYPE_FAMILY_JOIN){
                    val content = this@FamilyNoticeActivity.getString(R.string.message_family_apply_join, bean.nickName)
                    val dialog = DoliBlueDialog()
                    dialog.setContent(content)
                    dialog.setCancelButton(ContextUtils.getAppString(com.lib.live.R.string.live_fans_club_confirm)) {
                        familyViewModel.newMemberController(1, bean.uid.toString(), bean.familyId, position)
                    }
                    dialog.setConfirmButton(ContextUtils.getAppString(com.lib.live.R.string.live_fans_club_cancel), null)
                    dialog.show(supportFragmentManager, "FamilyDialog")
                }
                // Opens the applicant's profile for any notice type; uid must be non-null here.
                if (view.id == R.id.message_sys_notice_img_avatar){
                    MineRouter.navigateToUserDetails(bean.uid!!.toInt())
                }
            }

        })
    }

    private fun initData() {
        titleBar.setTitle(ContextUtils.getAppString(R.string.message_family))
        systemNoticeViewModel.familyNoticeLiveData.observe(this){
            // The empty view is set only when the first page comes back empty and no rows exist
            // yet.
            if (it.isEmpty() && adapter.data.isEmpty()){
                val firstEmptyView = LayoutInflater.from(this).inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty,null)
                adapter.setEmptyView(firstEmptyView)
            }
            // A page of 15 or more tells the list that more earlier messages may exist; a shorter
            // page reports none.
            viewBinding.systemNoticeRecyclerView.setHasMoreForwardMessages(it.size >= 15)
            // The first page replaces the list and scrolls to its last row; later pages go in at
            // index 0, e.g. 10 new rows above 15 old ones fill positions 0–9 and push the old rows
            // to 10–24.
            if (adapter.data.isEmpty()){
                adapter.setList(it)
                viewBinding.systemNoticeRecyclerView.scrollToPosition(adapter.itemCount.minus(1))
            }else{
                adapter.addData(0, it)
            }

        }

        familyViewModel.errorLiveData.observe(this){
            ContextUtils.showToast(this, it)
        }
        // Emits the row position of an accepted or refused request; a position now past the end is
        // ignored, otherwise the stored message is deleted by id, the row removed, a page
        // refetched and a success toast shown.
        familyViewModel.familyNewMemberControllerLiveData.observe(this){
            if (it >= adapter.data.size)return@observe
            val removeMsg = adapter.data[it]
            systemNoticeViewModel.delMessage(removeMsg.messageId!!)
            if (it<adapter.data.size)adapter.removeAt(it)
            systemNoticeViewModel.fetchFamilyMsg()
            ContextUtils.showToast(this, this.getString(R.string.message_success))
        }
        // Same cleanup as a completed decision but without the success toast.
        familyViewModel.familyNewMemberControllerMessageInvalidLiveData.observe(this){
            if (it >= adapter.data.size)return@observe
            val removeMsg = adapter.data[it]
            systemNoticeViewModel.delMessage(removeMsg.messageId!!)
            adapter.removeAt(it)
            systemNoticeViewModel.fetchFamilyMsg()
        }

        // A family lookup started from onItemClicked ends here by opening that family's info page.
        familyViewModel.familyDetailLiveData.observe(this){
            MineRouter.navigateToFamilyInfo(it.familyInfo.familyId)
        }
        // Requests the first page once all observers are registered.
        systemNoticeViewModel.fetchFamilyMsg()
    }
    /**
     * Only the six listed notice types open the family page, via getFamilyDetail and the
     * familyDetailLiveData observer; tapping any other type, join requests included, does nothing.
     */
    private fun onItemClicked(item: FamilyMessageContentDataBean) {
        when(item.type){
            SYSTEM_MESSAGE_TYPE_FAMILY_APPLY_CONSENT, SYSTEM_MESSAGE_TYPE_FAMILY_JOINED,
            SYSTEM_MESSAGE_TYPE_FAMILY_SET_ADMIN, SYSTEM_MESSAGE_TYPE_FAMILY_REMOVE_ADMIN,
            SYSTEM_MESSAGE_TYPE_FAMILY_SET_OWNER, SYSTEM_MESSAGE_TYPE_FAMILY_TRANS_OWNER -> {
                familyViewModel.getFamilyDetail(item.familyId)
            }
            else -> {}
        }
    }

    companion object
}
