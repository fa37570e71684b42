/*
 * Shows a paged, searchable list of friends for the user to pick from, then either shares an
 * activity announcement to the chosen friends over IM or hands them back to the caller. The view
 * model fetches pages from the friends-list endpoint, and the observer replaces the list on page 1
 * and appends on later pages. Pull-to-refresh, load-more and the search button all move the shared
 * page counter before they request. Selection is held in each item's selected flag, and submit
 * collects the flagged items from all loaded pages.
 */
package com.valsafen.message.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.message.adapter.FriendSelectAdapter
import app.message.binding.FriendSelectActivityBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.base.R.layout
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.im.service.IIMService
import com.valsafen.im.service.model.ChatReceiverUserInfo
import com.valsafen.message.R
import com.valsafen.network.business.entity.ActivityAnnounceShareEvent
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.network.business.entity.dynamic.DynamicInputAtEvent
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import com.lib.live.viewmodel.OfficialAnnouncementViewModel
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
@Route(path = "/message/FriendSelectActivity")
class FriendSelectActivity : Hilt_FriendSelectActivity<FriendSelectActivityBinding>() {

    private val viewModel by viewModels<OfficialAnnouncementViewModel>()
    /**
     * One-based page index shared by refresh, load-more, search and the list observer, which reads
     * it to choose between replacing and appending, so it must be set before the request it
     * belongs to returns.
     */
    private var page = 1
    /**
     * Filled from the launch extras by ARouter injection; when non-null, submit goes down the
     * sharing branch instead of returning a result.
     */
    @JvmField
    @Autowired
    var activityAnnounceInfo: ActivityAnnounceInfo? = null
    /**
     * Read only when an announcement is present; only the value 1 triggers sharing.
     */
    @JvmField
    @Autowired
    var extraType: Int = 0

    private val adapter by lazy { FriendSelectAdapter() }

    /**
     * IM service looked up through ARouter when the activity is constructed; used only by
     * shareAnnounce.
     */
    private val imService = ARouter.getInstance().navigation(IIMService::class.java)

    override fun generateViewBinding(): FriendSelectActivityBinding =
        FriendSelectActivityBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Autowired fields from the intent extras; the submit handler reads them at
        // click time.
        ARouter.getInstance().inject(this)

        initView()
        setupRecycler()
        // Also sends the first page request, so it runs after the recycler and adapter are in
        // place.
        observeViewModel()
    }

    private fun setupRecycler() = with(viewBinding.commonRecyclerview) {
        setHasFixedSize(true)
        itemAnimator = null
        layoutManager = LinearLayoutManager(context)
        adapter = this@FriendSelectActivity.adapter

        this@FriendSelectActivity.adapter.addChildClickViewIds(
            R.id.img_select,
        )

        // Flips the flag on the item itself, then recounts every loaded item. For example, three
        // ticked friends give the checked background and the confirm text with "3"; unticking all
        // of them restores the plain confirm label.
        this@FriendSelectActivity.adapter.setOnItemChildClickListener { _, view, position ->
            val item = this@FriendSelectActivity.adapter.getItem(position) as DynamicFriendSelectBean
            when( view.id) {
                R.id.img_select -> {
                    item.selected = !item.selected
                    // Notifies with a "selected" payload rather than a full rebind of the row.
                    this@FriendSelectActivity.adapter.notifyItemChanged(position, "selected")

                    var checkedSum = 0
                    for (i in this@FriendSelectActivity.adapter.data) {
                        if (i.selected) {
                            checkedSum++
                        }
                    }
                    viewBinding.tvSubmit.background = if (checkedSum > 0) {
                        ContextCompat.getDrawable(
                            this@FriendSelectActivity,
                            R.drawable.message_submit_bg_check
                        )
                    } else
                        ContextCompat.getDrawable(
                            this@FriendSelectActivity,
                            R.drawable.message_submit_bg_uncheck
                        )
                    viewBinding.tvSubmit.text = if (checkedSum > 0) {
                        getString(R.string.message_select_friend_confirm_num, checkedSum.toString())
                    } else
                        getString(R.string.message_confirm)
                }
            }

        }

        // Refresh goes through reloadFriends, which also clears the no-more-data flag that a short
        // page set.
        viewBinding.commonSmartRefreshLayout.setOnRefreshListener { _ ->
            page = 1
            reloadFriends()
        }
        // Increments before requesting, so the observer sees a page above 1 and appends.
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener {
            page += 1
            loadFriends(page)
        }

    }

    private fun observeViewModel() {

        viewModel.activityAnnounceShareLiveData.observe(this) {
            showToast(this@FriendSelectActivity, getString(R.string.message_share_success))
            finish()
        }

        // On page 1, a null or empty result installs the full-screen empty view; otherwise the
        // empty view is removed and the list is replaced. A result shorter than 15 (null counts as
        // 0) turns off load-more. For example, 12 items on page 2 stop paging until a refresh
        // clears the flag.
        viewModel.userRelationInfoListLiveData.observe(this@FriendSelectActivity) {
            if (page == 1) {
                if (it.isNullOrEmpty()) {
                    val empty = LayoutInflater.from(this@FriendSelectActivity).inflate(layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(empty)
                    adapter.setList(it)
                } else {
                    adapter.removeEmptyView()
                    adapter.setList(it)
                }
            } else {
                adapter.addData(it)
            }
            finishLoading()

            if ((it?.size ?: 0) < 15) {
                setNoMore(true)
            }
        }

        // Ends whichever loading indicator is active and shows the error text.
        viewModel.errorLiveData.observe(this@FriendSelectActivity) {
            finishLoading()
            showToast(this@FriendSelectActivity, it)
        }


        // First request, page 1, filtered by whatever trimmed text the search box holds.
        val searchText = viewBinding.etContent.text.toString().trim()
        viewModel.getUserRelationInfoList("api/user/userRelation/friendsList", page, searchText)
    }

    /**
     * Ends only the indicators that are currently running.
     */
    private fun finishLoading() {
        if (viewBinding.commonSmartRefreshLayout.isRefreshing) {
            viewBinding.commonSmartRefreshLayout.finishRefresh()
        }
        if (viewBinding.commonSmartRefreshLayout.isLoading) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }

    /**
     * Reuses the current search text so later pages stay inside the same filtered results.
     */
    private fun loadFriends(page: Int) {
        val searchText = viewBinding.etContent.text.toString().trim()
        viewModel.getUserRelationInfoList("api/user/userRelation/friendsList", page, searchText)
    }

    private fun reloadFriends() {
        setNoMore(false)
        this.page = 1

        val searchText = viewBinding.etContent.text.toString().trim()
        viewModel.getUserRelationInfoList("api/user/userRelation/friendsList", page, searchText)
    }

    private fun setNoMore(noMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(noMore)
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.message_friend))

        viewBinding.etContent.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Only relabels the cancel button: "cancel" for empty text and "search" otherwise;
                // typing itself sends no request.
                override fun afterTextChanged(s: Editable?) {
                    val searchText = viewBinding.etContent.text.toString().trim()
                    viewBinding.tvCancel.text = if (searchText.isEmpty()) {
                        getString(R.string.message_cancel)
                    } else {
                        getString(R.string.message_search)
                    }
                }
            }
        )

        // Builds transfer beans holding uid, avatar and nickname for each selected item across all
        // loaded pages.
        viewBinding.tvSubmit.setSafeClickListener {
            val list = ArrayList<DynamicFriendSelectTransBean>()
            for (i in adapter.data) {
                if (i.selected) {
                    list.add(
                        DynamicFriendSelectTransBean(
                            i.uid,
                            i.avatar,
                            i.nickName
                        )
                    )
                }
            }

            if (activityAnnounceInfo != null) {
                if (extraType == 1) {
                    shareAnnounce(list)
                }
            } else  {

                // The selection goes out twice: as a RESULT_OK extra under "extra_friend", and as
                // a DynamicInputAtEvent on EventBus.
                val intent = Intent()
                intent.putExtra("extra_friend", list)
                setResult(RESULT_OK, intent)
                EventBus.getDefault().post(DynamicInputAtEvent(list))
                finish()
            }


        }

        // Serves as cancel when the box is empty and as search otherwise. A search resets to page
        // 1 so the result replaces the list, and it resets the submit button because the new list
        // starts with nothing selected.
        viewBinding.tvCancel.setSafeClickListener {
            val searchText = viewBinding.etContent.text.toString().trim()
            if (searchText.isEmpty()) {
                finish()
            } else {
                page = 1
                viewModel.getUserRelationInfoList("api/user/userRelation/friendsList", page, searchText)
                viewBinding.tvSubmit.background = ContextCompat.getDrawable(this@FriendSelectActivity, R.drawable.message_submit_bg_uncheck)
                viewBinding.tvSubmit.text = getString(R.string.message_confirm)
            }
        }
    }

    /**
     * Sends one IM share message per friend, then posts a single event with the announcement id
     * and the friend count, shows a toast and closes. Every friend must have a non-null avatar and
     * nickname, or the !! throws.
     */
    private fun shareAnnounce(data: java.util.ArrayList<DynamicFriendSelectTransBean>) {
        for (i in data) {
            val receiverUserInfo = ChatReceiverUserInfo(i.uid.toString(), i.avatar!!, i.nickName!!)
            imService.sendActivityAnnounceShareMessage(receiverUserInfo, activityAnnounceInfo!!)
        }

        EventBus.getDefault().post(
            ActivityAnnounceShareEvent(
                activityAnnounceInfo!!.id,
                data.size
            )
        )

        showToast(this@FriendSelectActivity, getString(R.string.message_share_success))
        finish()
    }
}
