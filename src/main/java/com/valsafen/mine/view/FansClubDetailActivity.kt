/*
 * Shows the user's fan club: a header with the club name, fan count, join price and up to three
 * fan avatars, and a paged list built from joinedClubList. onCreate wires the header buttons, then
 * the list and refresh layout. Only after that does it register the LiveData observers and fire
 * the first page and detail requests, so every result has an observer waiting for it. The page
 * field is shared: load-more raises it before requesting, and the list observer reads it to decide
 * between replacing and appending rows. An edit mode lets rows be checked and quit in a batch, and
 * leaving it sends the name and price to groupCreate, whose result triggers a detail refetch.
 */
package com.valsafen.mine.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.mine.adapter.FansClubAdapter
import app.nav.MineRouter
import app.user.PlayerHolder
import databinding.ActivityFansClubDetailBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.R as BaseR
import com.valsafen.base.widget.DoliBlueDialog
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FansClubViewModel
import com.valsafen.network.business.entity.mine.FansClubListInfo
import com.valsafen.network.business.entity.mine.FansGroupDetailInfo
import com.valsafen.utils.ChatRoomUtils
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * The Hilt-generated base class supplies viewBinding from generateViewBinding, and ARouter opens
 * the screen by the route path.
 */
@SuppressLint("SetTextI18n")
@AndroidEntryPoint
@Route(path = "/mine/FansClubDetailActivity")
class FansClubDetailActivity : Hilt_FansClubDetailActivity<ActivityFansClubDetailBinding>() {

    override fun generateViewBinding(): ActivityFansClubDetailBinding {
        return ActivityFansClubDetailBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    private val viewModel by viewModels<FansClubViewModel>()

    /**
     * True while the edit button shows the save icon and loaded rows carry isEdit; avatar taps are
     * ignored during this time.
     */
    private var editMode = false
    /**
     * Mirrors the select-all icon and is reset to false whenever edit mode is left.
     */
    private var allSelected = false

    /**
     * Latest header data; it stays null until the first detail result, so clicks on the info
     * container do nothing before then.
     */
    private var groupDetail: FansGroupDetailInfo? = null
    /**
     * Page last requested; while it is 1 the next list result replaces the rows instead of
     * appending to them.
     */
    private var page = 1

    private val adapter by lazy { FansClubAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBarExt.setDarkStatusBar(this)

        initView()
        setupRecyclerView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }

        viewModel.fansClubDetailLiveData.observe(this) { base ->
            val list = base.joinedClubList
            // A first page replaces all rows; an empty first page clears them and shows the
            // full-screen empty view.
            if (page == 1) {
                if (list.isEmpty()) {
                    adapter.setList(mutableListOf())
                    val emptyView = LayoutInflater.from(this)
                        .inflate(BaseR.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(emptyView)
                } else {
                    adapter.setList(list)
                }
            } else {
                adapter.addData(list)
            }
            finishRefreshAndLoadMore()
            // A page of 15 rows leaves load-more on, but a page of 14 rows, or an empty page 3,
            // marks that there is no more data.
            if (list.size < 15) setNoMore(true)
        }

        viewModel.groupDetailLiveData.observe(this) { fansGroupDetail ->
            groupDetail = fansGroupDetail
            // For example, name "Stars" with fansNum 42 shows as "Stars(42)".
            viewBinding.titleText.text = "${fansGroupDetail.fansClubName}(${fansGroupDetail.fansNum})"
            viewBinding.nameText.setText(fansGroupDetail.fansClubName)
            viewBinding.priceText.setText(fansGroupDetail.joinPrice.toString())

            // Each avatar slot is loaded only when fansList has that index, and only while the
            // activity is alive; with two fans, the third slot is not loaded.
            if (fansGroupDetail.fansList.isNotEmpty() && ContextUtils.isActivityAlive(this)) {
                com.bumptech.glide.Glide.with(this)
                    .load(fansGroupDetail.fansList[0].avatar)
                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .into(viewBinding.avatarFirst)
            }
            if (fansGroupDetail.fansList.size >= 2 && ContextUtils.isActivityAlive(this)) {
                com.bumptech.glide.Glide.with(this)
                    .load(fansGroupDetail.fansList[1].avatar)
                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .into(viewBinding.avatarSecond)
            }
            if (fansGroupDetail.fansList.size >= 3 && ContextUtils.isActivityAlive(this)) {
                com.bumptech.glide.Glide.with(this)
                    .load(fansGroupDetail.fansList[2].avatar)
                    .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.CircleCrop())
                    .into(viewBinding.avatarThird)
            }
        }

        // After a batch quit, the list is fetched again from page 1 and the no-more flag is
        // cleared.
        viewModel.groupQuitLiveData.observe(this) {
            reloadFirstPage()
        }

        // A successful name and price save refetches the header so the title and price reflect the
        // server's values.
        viewModel.groupCreateLiveData.observe(this) {
            viewModel.groupDetail()
        }

        // These first requests run only after every observer above is attached.
        viewModel.groupFansDetail(page)
        viewModel.groupDetail()
    }

    private fun setupRecyclerView() {
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            // With no item animator, checkbox payload updates and full redraws change in place
            // without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@FansClubDetailActivity.adapter
        }

        adapter.addChildClickViewIds(
            R.id.mine_group_fans_checkbox,
            R.id.fans_img_avatar
        )

        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position) as? FansClubListInfo ?: return@setOnItemChildClickListener
            if (view.id == R.id.mine_group_fans_checkbox) {
                item.isCheck = !item.isCheck
                // The "isCheck" payload refreshes only this row.
                adapter.notifyItemChanged(position, "isCheck")
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.fans_img_avatar) {
                if (editMode) {
                    return@setOnItemChildClickListener
                } else {
                    if (item.boolLive) {
                        val roomInfo = EnterRoomParams(
                            streamId = item.streamId,
                            hostUserId = item.uid,
                            roomId = item.roomId,
                            avatar = item.avatar,
                            reEnter = (PlayerHolder.instance.mode == item.roomId),
                            type = item.roomType
                        )
                        ChatRoomUtils.enterRoom(roomInfo)
                    } else {
                        // A host who is not live opens the user detail page instead of a room.
                        MineRouter.navigateToUserDetails(item.uid)
                    }
                }
            }
        }

        // 设置列表item的点击事件
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as? FansClubListInfo ?: return@setOnItemClickListener
            // A row tap opens the fan user list for that row's uid, passed as a string.
            MineRouter.navigateToFansGroupUserList(item.uid.toString())
        }

        // 下拉刷新
        viewBinding.refreshLayout.setOnRefreshListener { handleRefresh(it) }
        // 上拉加载
        viewBinding.refreshLayout.setOnLoadMoreListener { handleLoadMore(it) }
    }

    private fun handleRefresh(refreshLayout: RefreshLayout) {
        page = 1
        reloadFirstPage()
    }

    private fun handleLoadMore(refreshLayout: RefreshLayout) {
        // Pre-increment: from page 1 this requests page 2 and stores 2, so the observer appends
        // the result.
        loadFansPage(++page)
    }

    private fun finishRefreshAndLoadMore() {
        // Only the action that is running is ended, so one list result closes both refresh and
        // load-more.
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun loadFansPage(page: Int) {
        viewModel.groupFansDetail(page)
    }

    private fun reloadFirstPage() {
        // Clearing no-more turns load-more back on after an earlier short page.
        setNoMore(false)
        page = 1
        viewModel.groupFansDetail(page)
    }

    private fun setNoMore(noMore: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(noMore)
    }

    private fun initView() {
        viewBinding.mineGroupFansImgBack.setSafeClickListener {
            finish()
        }

        viewBinding.mineGroupFansImgEdit.setSafeClickListener {
            // Leaving edit mode restores the icons and panels, clears isEdit and isCheck on every
            // loaded row, then saves.
            if (editMode) {
                viewBinding.mineGroupFansImgEdit.setImageResource(R.drawable.live_fans_club_edit)
                allSelected = false
                viewBinding.mineGroupFansImgSelectAll.setImageResource(R.drawable.mine_group_fans_checkbox_uncheck)

                editMode = false
                viewBinding.mineGroupFansInfoContainer.isVisible = true
                viewBinding.actionLayout.isVisible = false
                viewBinding.footerLayout.isVisible = false
                adapter.data.forEach {
                    it.isEdit = false
                    it.isCheck = false
                }
                adapter.notifyDataSetChanged()

                val fansClubName = viewBinding.nameText.text.toString()
                val joinPrice = viewBinding.priceText.text.toString()
                // Both fields must be non-empty; otherwise a toast appears and nothing is sent,
                // although edit mode has already ended.
                if (fansClubName != "" && joinPrice != "") {
                    viewModel.groupCreate(fansClubName, joinPrice)
                } else {
                    ContextUtils.showToast(this, getString(R.string.mine_fans_club_complate_edit_info))
                }
            } else {
                viewBinding.mineGroupFansImgEdit.setImageResource(R.drawable.live_fans_club_save)
                editMode = true
                viewBinding.mineGroupFansInfoContainer.isVisible = false
                viewBinding.actionLayout.isVisible = true
                viewBinding.footerLayout.isVisible = true
                // Entering edit mode marks every loaded row editable and keeps the existing
                // checks.
                adapter.data.forEach {
                    it.isEdit = true
                }
                adapter.notifyDataSetChanged()
            }
        }

        viewBinding.mineGroupFansImgSelectAll.setSafeClickListener {
            if (allSelected) {
                viewBinding.mineGroupFansImgSelectAll.setImageResource(R.drawable.mine_group_fans_checkbox_uncheck)
            } else {
                viewBinding.mineGroupFansImgSelectAll.setImageResource(R.drawable.mine_group_fans_checkbox_check)
            }
            // The flipped state is applied to every loaded row, overriding individual checks.
            allSelected = !allSelected
            adapter.data.forEach {
                it.isCheck = allSelected
            }
            adapter.notifyDataSetChanged()
        }

        viewBinding.mineGroupFansTvDelete.setSafeClickListener {
            val stringBuilder = StringBuilder()
            // Collects the checked uids, each followed by a comma; for example, uids 7 and 9 give
            // "7,9,".
            adapter.data.forEach {
                if (it.isCheck) {
                    stringBuilder.append(it.uid).append(",")
                }
            }
            // A non-empty builder holds at least one uid and its trailing comma.
            if (stringBuilder.toString() != "") {
                val doliBlueDialog = DoliBlueDialog()
                doliBlueDialog.setTitle(ContextUtils.getAppString(R.string.mine_fans_club_sure_to_leave))
                doliBlueDialog.setContent(ContextUtils.getAppString(R.string.mine_fans_club_sure_to_leave_desc))
                doliBlueDialog.setCancelButton(
                    ContextUtils.getAppString(R.string.mine_confirm),
                    View.OnClickListener {
                        // Cutting the last character turns "7,9," into "7,9"; the quit result then
                        // reloads page 1 through groupQuitLiveData.
                        viewModel.groupQuit(stringBuilder.substring(0, stringBuilder.length - 1))
                    }
                )
                doliBlueDialog.setConfirmButton(ContextUtils.getAppString(R.string.mine_cancel), null)
                doliBlueDialog.show(supportFragmentManager, "FansClubEditDialog")
            } else {
                ContextUtils.showToast(this, getString(R.string.mine_fans_club_select_group))
            }
        }

        viewBinding.mineGroupFansInfoContainer.setSafeClickListener {
            // Opens the fan user list for the club's own uid once the detail has loaded.
            groupDetail?.let {
                MineRouter.navigateToFansGroupUserList(it.uid.toString())
            }
        }
    }
}
