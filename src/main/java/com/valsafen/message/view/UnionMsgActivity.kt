/*
 * Shows the union notices for the signed-in user and lets them act on each notice with its two row
 * buttons. Pages arrive through unionMsgLiveData. The first page fills the list and scrolls to its
 * end, and later pages, requested by the recycler's loadMore, are inserted at the top. A button
 * tap records the row in pendingRows under its adapter position, then calls a view-model operation
 * with that position. When the result comes back, currentIndexOf maps the position to the row's
 * current index, so the right row is deleted even if pages were inserted meanwhile.
 */
package com.valsafen.message.view

import android.graphics.Rect
import android.os.Bundle
import android.text.BidiFormatter
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import app.message.adapter.UnionMessageProvider
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.message.binding.UnionMsgActivityBinding
import app.nav.GameRouter
import app.nav.MineRouter
import app.user.AppConfigManager
import app.user.UserSession
import load.LoadHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.widget.McDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.applyBoldStyle
import com.valsafen.common.utils.applyForegroundColor
import com.valsafen.im.service.model.UnionWrapInfo
import com.valsafen.im.service.model.UNION_ADMIN_ANCHOR
import com.valsafen.im.service.model.UNION_APPLY_PASS
import com.valsafen.im.service.model.UNION_APPLY_REJECT
import com.valsafen.im.service.model.UNION_INVITE_BOSS
import com.valsafen.im.service.model.UNION_INVITE_JOIN
import com.valsafen.im.service.model.UNION_INVITE_USER
import com.valsafen.im.service.model.UNION_UNION_ANCHOR
import com.valsafen.message.R
import com.valsafen.message.viewmodel.UnionMsgViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 公会通告
 */
@AndroidEntryPoint
@Route(path = "/message/UnionMsgActivity")
class UnionMsgActivity : Hilt_UnionMsgActivity<UnionMsgActivityBinding>() {

    /**
     * Created on first use and attached in setupRecyclerView; every list change in this class goes
     * through its data.
     */
    val adapter by lazy { UnionMessageProvider() }

    val viewModel: UnionMsgViewModel by viewModels()

    /**
     * Rows whose button was tapped, keyed by their adapter position at tap time, waiting for the
     * operation result that names that position.
     */
    private val pendingRows = mutableMapOf<Int, UnionWrapInfo>()

    private fun currentIndexOf(position: Int): Int {
        // A position with no recorded row, such as -1, comes back unchanged. Otherwise the entry
        // is consumed here, so each tap is matched to at most one result.
        val row = pendingRows.remove(position) ?: return position
        // The row is looked up again in the current list. For example, a row tapped at position 2
        // resolves to 17 after a 15-item page is inserted above it, and to -1 if it is no longer
        // in the list.
        return adapter.data.indexOf(row)
    }

    override fun generateViewBinding(): UnionMsgActivityBinding {
        return UnionMsgActivityBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupTitleBar()
        setupRecyclerView()
        initData()
        observeViewModel()
    }

    private fun setupTitleBar(){
        titleBar.setTitle(ContextUtils.getAppString(R.string.message_union_entrance))
        // Only a union boss gets the unbind action; for everyone else the right text is cleared.
        if (UserSession.getUserInfo()?.boolUnionBoss == true){
            titleBar.setRightText(getString(R.string.message_union_boss_unbind)){
                showUnbindDialog()
            }
        }else{
            titleBar.setRightText(null, null)
        }

    }

    private fun setupRecyclerView() {
        viewBinding.unionMsgRecyclerView.apply {
            setHasFixedSize(true)
            // With no item animator, row removals and page insertions appear without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@UnionMsgActivity)
            adapter = this@UnionMsgActivity.adapter
            // 20dp converted to screen pixels, used by ItemSpacingDecoration as the gap between
            // rows.
            val offsetPx = ContextUtils.dpToPxScreen(20f).toInt()
            addItemDecoration(ItemSpacingDecoration(offsetPx))
            setLoadHandler(object : LoadHandler {
                override fun loadMore() {
                    // Older pages use the same fetch as the first one, and their result reaches
                    // the unionMsgLiveData observer in initData.
                    viewModel.fetchUnionMsg()
                }

            })
        }

        adapter.apply {
            addChildClickViewIds(R.id.message_start_tv_btn, R.id.message_end_tv_btn)
            // A position with no item, or a null item, does nothing.
            setOnItemChildClickListener { adapter, view, position ->
                (adapter.getItemOrNull(position) as UnionWrapInfo?)?.let {
                    // Stored before dispatching so the result observer can find this row again. A
                    // second tap at the same position replaces the entry.
                    pendingRows[position] = it


                    when (view.id) {

                        // The start button calls the operation for the row's type with false as
                        // the second argument; the end button passes true for the same types. A
                        // null unionId or inviteId skips the call, and a null messageId is sent as
                        // 0.
                        R.id.message_start_tv_btn -> {
                            when (it.unionType) {
                                UNION_UNION_ANCHOR, UNION_ADMIN_ANCHOR -> {
                                    it.data.unionId?.toInt()?.let { unionId ->
                                        viewModel.joinUnion(
                                            unionId,
                                            false,
                                            position,
                                            (it.messageId ?: 0).toInt()
                                        )
                                    }
                                }
                                UNION_INVITE_BOSS -> {
                                    it.data.unionId?.toInt()?.let { unionId ->
                                        viewModel.joinUnionBoss(
                                            unionId,
                                            false,
                                            position,
                                            (it.messageId ?: 0).toInt()
                                        )
                                    }
                                }

                                UNION_INVITE_JOIN -> {
                                    // For invite types the inviteId, not the unionId, is sent as
                                    // the id argument.
                                    it.data.inviteId?.toInt()?.let { unionId ->
                                        viewModel.inviteJoinUnion(
                                            unionId,
                                            false,
                                            position,
                                            (it.messageId ?: 0).toInt()
                                        )
                                    }
                                }
                                UNION_INVITE_USER -> {
                                    it.data.inviteId?.toInt()?.let { unionId ->
                                        viewModel.unionCreateInviteUserJoin(
                                            unionId,
                                            false,
                                            position,
                                            (it.messageId ?: 0).toInt()
                                        )
                                    }
                                }

                                else -> {

                                }
                            }
                        }

                        // Besides the true-flagged operations, some types here only navigate: to
                        // the anchor form web page, to the service list, or to the union
                        // management web page.
                        R.id.message_end_tv_btn -> {
                            when (it.unionType) {
                                UNION_ADMIN_ANCHOR -> {
                                    it.data.unionId?.toInt()?.let { unionId ->
                                        viewModel.joinUnion(
                                            unionId,
                                            true,
                                            position,
                                            (it.messageId ?: 0).toInt()
                                        )
                                    }

                                }
                                UNION_UNION_ANCHOR -> {
                                    // The row's union name is appended as the unionName query
                                    // parameter to the configured form URL. Without app config,
                                    // nothing opens.
                                    AppConfigManager.getAppConfigInfo()?.let { config ->
                                        GameRouter.openWebView(
                                            config.h5Management.anchorAppFormUrl + "?unionName=${it.data.unionName}"
                                        )
                                    }
                                }
                                UNION_INVITE_BOSS -> {
                                    it.data.unionId?.toInt()?.let { unionId ->
                                        viewModel.joinUnionBoss(
                                            unionId,
                                            true,
                                            position,
                                            (it.messageId ?: 0).toInt()
                                        )
                                    }
                                }
                                UNION_INVITE_USER -> {
                                    it.data.inviteId?.toInt()?.let { unionId ->
                                        viewModel.unionCreateInviteUserJoin(
                                            unionId,
                                            true,
                                            position,
                                            (it.messageId ?: 0).toInt()
                                        )
                                    }
                                }

                                UNION_INVITE_JOIN -> {
                                    it.data.inviteId?.toInt()?.let { unionId ->
                                        viewModel.inviteJoinUnion(
                                            unionId,
                                            true,
                                            position,
                                            (it.messageId ?: 0).toInt()
                                        )
                                    }
                                }
                                UNION_APPLY_REJECT -> {
                                    MineRouter.navigateToServiceList()

                                }
                                UNION_APPLY_PASS -> {
                                    // Opens the configured union management page; without app
                                    // config the tap has no effect.
                                    AppConfigManager.getAppConfigInfo()?.let {
                                        GameRouter.openWebView(it.h5Management.unionManageUrl)
                                    }
                                }
                                else -> {

                                }
                            }


                        }


                    }
                }
            }
        }
    }


    private fun observeViewModel() {

        // The progress indicator follows the view model's loading flag.
        viewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this@UnionMsgActivity, it)
        }

        // Results here carry, as their first value, the position the request was sent with.
        val observerCallBack = viewModel.unionOperateLiveData
        observerCallBack.observe(this) { any ->
            any.let {

                // The first value is the row position passed to the operation; -1 means no row to
                // remove. The size check skips removal if the list has shrunk since the request.
                val index = currentIndexOf(it.first)
                if (index != -1 && index < adapter.data.size) {
                    val unionWrapInfo = adapter.data[index]
                    // The notice is passed to delMessage by its id before the row leaves the
                    // adapter. The !! requires every matched row to have a messageId.
                    viewModel.delMessage(unionWrapInfo.messageId!!)
                    adapter.removeAt(index)

                }
                // The success toast is shown even when no row matched and nothing was removed.
                ContextUtils.showToast(
                    this@UnionMsgActivity,
                    ContextUtils.getAppString(com.valsafen.common.R.string.common_operate_success)
                )
            }

        }

        // Same handling as the observer above, for results of the invite-user operation.
        viewModel.unionCreateInviteUserJoinLiveData.observe(this) {
            it.let {

                val index = currentIndexOf(it.first)
                if ( index != -1 && index < adapter.data.size) {
                    val unionWrapInfo = adapter.data[index]
                    viewModel.delMessage(unionWrapInfo.messageId!!)
                    adapter.removeAt(index)

                }
                ContextUtils.showToast(
                    this@UnionMsgActivity,
                    ContextUtils.getAppString(com.valsafen.common.R.string.common_operate_success)
                )
            }
        }
    }

    private fun initData() {

        // Each emission is one page of notices; how it is placed depends on whether the adapter
        // already holds rows.
        viewModel.unionMsgLiveData
            .observe(this) { newData ->
                if (newData.isEmpty() && adapter.data.isEmpty()) {
                    val emptyView = LayoutInflater.from(this)
                        .inflate(com.valsafen.base.R.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(emptyView)
                }
                // A page of 15 or more items keeps loading of earlier messages enabled; 14 or
                // fewer turns it off.
                viewBinding.unionMsgRecyclerView.setHasMoreForwardMessages(newData.size >= 15)
                if (adapter.data.isEmpty()) {
                    adapter.setList(newData)
                    // The first page replaces the list, which opens scrolled to its last row.
                    viewBinding.unionMsgRecyclerView.scrollToPosition(adapter.itemCount - 1)
                } else {
                    // Later pages go in at index 0, shifting every shown row's position. This is
                    // why results are resolved through currentIndexOf rather than by raw position.
                    adapter.addData(0, newData)
                }
            }

        // The first page is requested once the observer above is registered; later pages come from
        // loadMore.
        viewModel.fetchUnionMsg()
    }


    /**
     * Builds a confirm dialog naming the boss's union and sends the unbind request only when
     * confirm is tapped.
     */
    fun showUnbindDialog() {
        val dialog = McDialog().also { dialog ->
            val contentBuilder = SpannableStringBuilder()
            // Each piece is wrapped with BidiFormatter so a union name in another text direction
            // does not reorder the surrounding sentence.
            contentBuilder.append(BidiFormatter.getInstance().unicodeWrap(getString(R.string.message_union_unbind_content_1)))
            contentBuilder.append(BidiFormatter.getInstance().unicodeWrap( UserSession.getUserInfo()?.bossUnionName?:""))
            contentBuilder.append(BidiFormatter.getInstance().unicodeWrap(getString(R.string.message_union_unbind_content_2)))
            contentBuilder.applyBoldStyle()
            dialog.setContent(contentBuilder)

            val bottomButtonText1 = SpannableStringBuilder()
            bottomButtonText1.append(getString(com.valsafen.common.R.string.common_cancel))
            bottomButtonText1.applyForegroundColor(ContextCompat.getColor(this, R.color.message_color_333333))
            bottomButtonText1.applyBoldStyle()
            // Cancel sits in the second button slot with no action attached, so tapping it only
            // closes the dialog.
            dialog.setSecondButton(bottomButtonText1)
            val bottomButtonText2 = SpannableStringBuilder()
            bottomButtonText2.append(getString(com.valsafen.common.R.string.common_confirm))
            bottomButtonText2.applyForegroundColor(ContextCompat.getColor(this, R.color.message_color_53A2FF)
            )
            bottomButtonText2.applyBoldStyle()
            dialog.setFirstButton(bottomButtonText2){
                // Passes -1 where row actions pass a position. If its result reports that -1,
                // currentIndexOf returns it unchanged and no row is removed.
                viewModel.bossUnbindUnion(-1,0)
            }
        }




        // showNow adds the dialog fragment immediately, under the tag bossUnbindUnion.
        dialog.showNow(supportFragmentManager, "bossUnbindUnion")



    }

    /**
     * 首项顶部、其余项底部各留出 spacing 像素的间距。
     */
    class ItemSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        /**
         * The item at adapter position 0 gets spacing above it; every other item gets it below.
         * With spacing 60, the first row has a 60px top gap and each later row a 60px bottom gap.
         * A view being removed reports NO_POSITION (-1) and so gets bottom spacing.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing
            } else {
                outRect.bottom = spacing
            }

        }
    }

    companion object
}
