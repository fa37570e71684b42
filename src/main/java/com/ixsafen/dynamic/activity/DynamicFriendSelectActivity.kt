/*
 * Lists the user's friends, filtered by a search text, and lets the user tick entries. On confirm
 * it either shares the injected item to each ticked entry through the IM service, or hands the
 * ticked entries back to the caller. onCreate injects the route arguments, wires the input,
 * buttons and list, and then observeViewModel registers observers and issues the first page
 * request. Results come back through DynamicViewModel LiveData, and the shared page field decides
 * whether a result replaces the list (page 1) or is appended.
 */
package com.ixsafen.dynamic.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.dynamic.databinding.ActivityDynamicFriendSelectBinding
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.adapter.DynamicFriendSelectAdapter
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.valsafen.base.R as BaseR
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.im.service.IIMService
import com.valsafen.im.service.model.ChatReceiverUserInfo
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.network.business.entity.dynamic.DynamicInputAtEvent
import com.valsafen.network.business.entity.dynamic.ShareInfoBean
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
@Route(path = "/dynamic/activity/DynamicFriendSelectActivity")
@AndroidEntryPoint
class DynamicFriendSelectActivity: Hilt_DynamicFriendSelectActivity<ActivityDynamicFriendSelectBinding>() {
    /**
     * Lazily created and shared by the list setup, the click handlers and the observers. The
     * selected flag on its items is the only selection state the screen keeps.
     */
    private val adapter by lazy { DynamicFriendSelectAdapter() }
    private val viewModel: DynamicViewModel by viewModels()
    /**
     * Filled from the "dynamicInfo" extra by ARouter.inject in onCreate. When it stays null, the
     * screen acts as a picker that returns the ticked friends instead of sharing.
     */
    @Autowired(name = "dynamicInfo")
    @JvmField
    var shareInfo: ShareInfoBean? = null

    /**
     * 分享类型 1： 动态分享给好友 2：动态分享到家族 3：动态分享到故事
     */
    @Autowired(name = "extraType")
    @JvmField
    var shareType: Int = 0

    override fun generateViewBinding(): ActivityDynamicFriendSelectBinding {
        return ActivityDynamicFriendSelectBinding.inflate(layoutInflater)
    }

    /**
     * Resolved through ARouter when the field is initialised, before onCreate runs. Only the three
     * share methods use it.
     */
    var imService: IIMService = ARouter.getInstance().navigation(IIMService::class.java)
    /**
     * One-based page index. The search button and pull-to-refresh reset it to 1, load-more
     * increments it, and the list observer compares it with 1 to choose between replacing and
     * appending.
     */
    var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注入页面参数
        ARouter.getInstance().inject(this)
        initView()
        initRecyclerView()
        // Runs last because it fires the first request, and the adapter must already be attached
        // to receive the result.
        observeViewModel()
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.dynamic_post_firend))
        viewBinding.contentInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The cancel button doubles as a search button. Its label reads cancel while the
            // trimmed text is empty and search otherwise, so "  " trims to "" and still shows
            // cancel.
            override fun afterTextChanged(s: Editable?) {
                val text = viewBinding.contentInput.getText().toString().trim()
                viewBinding.cancelButton.text = if (text.isEmpty()) getString(R.string.dynamic_cancel) else getString(
                    R.string.dynamic_search
                )
            }
        })

        viewBinding.submitButton.setSafeClickListener {
            // Copies uid, avatar and nickName from every ticked bean, in list order.
            val selectedFriends = ArrayList<DynamicFriendSelectTransBean>()
            adapter.getData().iterator().forEach { bean: DynamicFriendSelectBean ->
                if (bean.selected) {
                    selectedFriends.add(
                        DynamicFriendSelectTransBean(
                            bean.uid,
                            bean.avatar,
                            bean.nickName
                        )
                    )
                }
            }
            // With nothing ticked the user gets a toast and the screen stays open.
            if (selectedFriends.isEmpty()){
                ContextUtils.showToast(
                    this,
                    getString(R.string.dynamic_select_friend_null)
                )
                return@setSafeClickListener
            }
            // Share mode. Only shareType 1, 2 or 3 triggers a send; any other value does nothing
            // and the screen stays open.
            if (shareInfo != null) {
                if (shareType == 1) {
                    sendShareToFriends(selectedFriends)
                } else if (shareType == 2) {
                    sendShareToFamily(selectedFriends)
                } else if (shareType == 3) {
                    sendShareToStory(selectedFriends)
                }
            } else {
                // Picker mode. The same list goes out both as the "extra_friend" result extra and
                // as a DynamicInputAtEvent on EventBus, before the screen closes.
                val intent = Intent().apply {
                    putExtra("extra_friend", selectedFriends)
                }
                setResult(Activity.RESULT_OK, intent)
                EventBus.getDefault().post(DynamicInputAtEvent(selectedFriends))
                finish()
            }
        }

        viewBinding.cancelButton.setSafeClickListener {
            // Uses the same trimming as the label logic, so an empty text closes the screen and
            // any other text starts a new search from page 1.
            val text = viewBinding.contentInput.getText().toString().trim()
            if (text.isEmpty()) {
                finish()
            } else {
                page = 1
                viewModel.getUserRelationInfoList("api/user/userRelation/friendsList", page, text)
                // The submit button returns to its unticked look and plain label, because the
                // page-1 result will replace the current list.
                viewBinding.submitButton.setBackground(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.dynamic_submit_bg_uncheck
                    )
                )
                viewBinding.submitButton.setText(getString(R.string.dynamic_select_friend_confirm))
            }
        }
    }

    private fun initRecyclerView() {
        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            // Without an item animator, notifyItemChanged redraws a toggled row without a change
            // animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@DynamicFriendSelectActivity.adapter

            // 点击事件
            this@DynamicFriendSelectActivity.adapter.addChildClickViewIds(R.id.img_select)
            this@DynamicFriendSelectActivity.adapter.setOnItemChildClickListener { _, view, position ->
                val item =
                    this@DynamicFriendSelectActivity.adapter.getItem(position) as DynamicFriendSelectBean
                when (view.id) {
                    R.id.img_select -> {
                        // Toggles the flag and rebinds only that row.
                        item.selected = !item.selected
                        this@DynamicFriendSelectActivity.adapter.notifyItemChanged(position)

                        //检查是否有选中的元素
                        var selectedCount = 0;
                        this@DynamicFriendSelectActivity.adapter.getData().iterator()
                            .forEach { bean: DynamicFriendSelectBean ->
                                if (bean.selected) {
                                    selectedCount += 1;
                                }
                            }

                        viewBinding.submitButton.setBackground(
                            if (selectedCount > 0) ContextCompat.getDrawable(
                                this@DynamicFriendSelectActivity,
                                R.drawable.dynamic_submit_bg_check
                            ) else ContextCompat.getDrawable(
                                this@DynamicFriendSelectActivity,
                                R.drawable.dynamic_submit_bg_uncheck
                            )
                        )
                        viewBinding.submitButton.setText(
                            if (selectedCount > 0) getString(
                                R.string.dynamic_select_friend_confirm_num,
                                selectedCount.toString()
                            ) else getString(
                                R.string.dynamic_select_friend_confirm
                            )
                        )
                    }
                }
            }
            // 上啦下拉刷新
            viewBinding.refreshLayout.setOnRefreshListener {
                // refresh() also sets page to 1 and, in addition, clears the no-more flag so
                // load-more works again.
                page = 1
                refresh()
            }
            viewBinding.refreshLayout.setOnLoadMoreListener {
                // Pre-increment, so page is already 2 when the result arrives and the observer
                // appends instead of replacing.
                loadPage(++page)
            }
        }
    }

    private fun observeViewModel() {
        // Any emission shows the success toast and closes the screen.
        viewModel.dynamicShareLiveData.observe(this) {
            ContextUtils.showToast(
                this,
                getString(R.string.dynamic_share_success)
            )
            finish()
        }

        viewModel.userRelationInfoListLiveData.observe(this) {
            // On page 1 the list is replaced, with the full-screen empty view attached when the
            // result has no items. On later pages the result is appended.
            if (page == 1) {
                if (it.isEmpty()) {
                    val emptyView =
                        LayoutInflater.from(this).inflate(BaseR.layout.base_layout_full_screen_empty, null)
                    this.adapter.setEmptyView(emptyView)
                    this.adapter.setList(it)
                } else {
                    this.adapter.removeEmptyView()
                    this.adapter.setList(it);
                }
            } else {
                this.adapter.addData(it)
            }
            finishLoading()
            // 不足一页，没有更多数据
            if (it.size < 15) {
                setNoMore(true)
            }
        }

        // 请求失败
        viewModel.errorLiveData.observe(this) { errer ->
            finishLoading()
            ContextUtils.showToast(this, errer)
        }

        // First load, using the initial page (1) and whatever text the input holds at that point.
        val text = viewBinding.contentInput.getText().toString().trim()
        viewModel.getUserRelationInfoList(
            "api/user/userRelation/friendsList",
            page,
            text
        )
    }

    private fun finishLoading() {
        // Ends only the indicator that is currently active, so one helper serves refresh,
        // load-more and errors.
        if (viewBinding.refreshLayout.isRefreshing()) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading()) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * The parameter shadows the page field. The search text is read at call time.
     */
    private fun loadPage(page: Int) {
        val text = viewBinding.contentInput.getText().toString().trim()
        viewModel.getUserRelationInfoList("api/user/userRelation/friendsList", page, text)
    }

    private fun refresh() {
        setNoMore(false)
        page = 1
        val text = viewBinding.contentInput.getText().toString().trim()
        viewModel.getUserRelationInfoList("api/user/userRelation/friendsList", page, text)
    }

    private fun setNoMore(isNomore: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(isNomore)
    }

    /**
     * Sends one message per friend, then one dynamicShareCount call carrying friends.size. The
     * screen closes only when dynamicShareLiveData emits. Each entry needs a non-null avatar and
     * nickName, or the !! throws.
     */
    fun sendShareToFriends(friends: ArrayList<DynamicFriendSelectTransBean>) {
        friends.iterator().forEach {
            val info = ChatReceiverUserInfo(
                it.uid.toString(),
                it.avatar!!,
                it.nickName!!
            )
            imService.sendDynamicShareMessage(info, shareInfo!!)
        }
        viewModel.dynamicShareCount(shareInfo!!.getDynamicId().toInt(), 1, friends.size, 0);
    }

    /**
     * For each entry this sends a family share message, shows a toast and calls finish, without
     * reporting a share count.
     */
    fun sendShareToFamily(family: ArrayList<DynamicFriendSelectTransBean>) {
        family.iterator().forEach {
            val info = ChatReceiverUserInfo(
                it.uid.toString(),
                it.avatar!!,
                it.nickName!!
            )
            imService.sendFamilyShareMessage(info, shareInfo!!)
            ContextUtils.showToast(
                this,
                getString(R.string.dynamic_family_share_success)
            )
            finish()
        }
    }

    /**
     * Works like the family path but sends a story share message and shows the story success toast
     * for each entry.
     */
    fun sendShareToStory(family: ArrayList<DynamicFriendSelectTransBean>) {
        family.iterator().forEach {
            val info = ChatReceiverUserInfo(
                it.uid.toString(),
                it.avatar!!,
                it.nickName!!
            )
            imService.sendStoryShareMessage(info, shareInfo!!)
            ContextUtils.showToast(
                this,
                getString(R.string.dynamic_story_share_success)
            )
            finish()
        }
    }
}
