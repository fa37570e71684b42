/*
 * A page inside ShareDialogFragment that lists contacts to share with, searches them and toggles
 * which users are selected. Contacts arrive from ShareViewModel's contactsLiveData in pages of 15,
 * with the next page requested on load-more. Search results from searchLiveData replace the list
 * for a while. The prior list is saved in cachedContacts and put back after a pick or when the
 * search box is cleared. Each toggle is capped by the parent's pageSize and posted on EventBus,
 * and clickUserEvent applies such posts, its own included, to matching rows.
 */
package com.valsafen.share

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.user.UserSession
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.network.business.entity.share.BaseShareUserInfo
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentContactBinding
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class ShareContactFragment : Hilt_ShareContactFragment() {

  private lateinit var viewBinding: FragmentContactBinding

  private val viewModel by viewModels<ShareViewModel>()

  /**
   * Read from the "type" argument in onCreate. It is passed to every request and to the adapter,
   * and results carrying any other type are ignored.
   */
  private var shareType = 0

  private lateinit var contactAdapter: ShareUserAdapter

  /**
   * True while the adapter shows search results instead of the contact list. The search observer
   * sets it and a pick clears it.
   */
  private var searchResultPending = false

  /**
   * One-based page of contacts. The observer replaces the list when this is 1 and appends
   * otherwise.
   */
  private var pageIndex = 1

  /**
   * Snapshot of the contact list, taken on the first search and put back when the search ends.
   */
  private var cachedContacts = mutableListOf<BaseShareUserInfo>()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    viewBinding = FragmentContactBinding.inflate(inflater, container, false)
    return viewBinding.root
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 注册EventBus
    EventBus.getDefault().register(this)
    arguments?.let {
      shareType = it.getInt("type")
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initView()
    // Observers added here only dispatch once the view lifecycle starts, which is after
    // setupRecyclerView has created contactAdapter.
    observeData()
    setupRecyclerView()
  }

  override fun onDestroy() {
    super.onDestroy()
    // 注销EventBus
    EventBus.getDefault().unregister(this)
  }

  private fun initView() {
    // Pull-to-refresh is off, so only load-more runs, each time fetching the next page.
    viewBinding.refreshLayout.setEnableRefresh(false)
    viewBinding.refreshLayout.setOnLoadMoreListener { onRefresh() }
    viewBinding.searchButton.setOnClickListener { view: View ->
      onSearchClick(view)
    }
    viewBinding.shareEdtSearch.setOnEditorActionListener { view, keyCode: Int, keyEvent ->
      onEditorAction(view, keyCode, keyEvent)
    }
  }

  private fun onRefresh() {
    // Pre-increment: the first load-more moves pageIndex from 1 to 2 before the request, so its
    // rows are appended.
    viewModel.getContactsList(++pageIndex, 15, shareType)
  }

  private fun onSearchClick(view: View) {
    search()
  }

  fun search() {
    val keyword = viewBinding.shareEdtSearch.text.toString()
    // A blank keyword sends no request and leaves the list as it is.
    if (keyword.isNotBlank()) {
      viewModel.shareSearch(shareType, keyword)
    }
  }

  private fun onEditorAction(view: TextView?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
    // Only the IME search action is consumed. Other actions return false and keep their default
    // handling.
    val isTrue = keyCode == EditorInfo.IME_ACTION_SEARCH
    if (isTrue) search()
    return isTrue
  }

  fun setupRecyclerView() {
    viewBinding.recyclerView.layoutManager = LinearLayoutManager(mActivity)
    contactAdapter = ShareUserAdapter(shareType)
    viewBinding.recyclerView.adapter = contactAdapter
    contactAdapter.setOnItemClickListener { _, _, position ->
      onItemClick(position)
    }
    viewBinding.shareEdtSearch.addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
          // Clearing the box while search results show puts back the saved list;
          // searchResultPending stays true here.
          if (text.isNullOrBlank() && searchResultPending) {
            contactAdapter.setList(cachedContacts)
          }
        }

        override fun afterTextChanged(text: Editable?) {
        }
      }
    )
  }

  private fun onItemClick(position: Int) {
    val userInfo = contactAdapter.getItem(position) as BaseShareUserInfo
    // Assumes the parent is ShareDialogFragment; the cast throws otherwise.
    val selectedSize = (parentFragment as ShareDialogFragment).selectedUsers.size
    val maxSize = (parentFragment as ShareDialogFragment).pageSize
    // The cap only blocks adding. With pageSize 9 and 9 users selected, tapping an unselected user
    // shows the toast, while tapping a selected one still deselects it.
    if (selectedSize >= maxSize && !userInfo.selected) {
      val message = String.format(
        Locale.US,
        mActivity.getString(R.string.share_max_count),
        (parentFragment as ShareDialogFragment).pageSize
      )
      ContextUtils.showToast(mActivity, message)
      return
    }
    userInfo.selected = !userInfo.selected
    contactAdapter.notifyItemChanged(position, userInfo.selected)
    // After a pick from search results, go back to the saved list. setText(null) also fires
    // onTextChanged, which then leaves the list as it is.
    if (searchResultPending) {
      contactAdapter.setList(cachedContacts)
      searchResultPending = false
      viewBinding.shareEdtSearch.setText(null)
      KeyboardUtils.hideSoftInput(viewBinding.shareEdtSearch)
    }
    // Other subscribers learn of the toggle. This fragment also receives the post in
    // clickUserEvent, which sets the same state again.
    EventBus.getDefault().post(userInfo)
  }

  // 观察ViewModel中的数据
  private fun observeData() {
    viewModel.contactsLiveData.observe(
      viewLifecycleOwner,
      Observer { (type, data) ->
        if (type != shareType) return@Observer
        // The view model posts the rows untyped; both requests answer with a list of users.
        @Suppress("UNCHECKED_CAST") val list = data as List<BaseShareUserInfo>
        // Marks users the parent already holds as selected. Users the parent does not hold keep
        // whatever state the view model returned.
        list.forEach { user ->
          if ((parentFragment as ShareDialogFragment).selectedUsers.containsKey(user.uid)) {
            user.selected = true
          }
        }
        if (pageIndex == 1) {
          contactAdapter.setList(list)
        } else {
          contactAdapter.addData(list)
        }
        updateRefreshState()
        // A page shorter than 15 counts as the last one. With pages of 15 and then 7, load-more
        // stops after the second.
        if (list.size < 15) {
          viewBinding.refreshLayout.setNoMoreData(true)
        }
      }
    )

    viewModel.searchLiveData.observe(viewLifecycleOwner, Observer { (type, data) ->
      if (type != shareType) return@Observer
      @Suppress("UNCHECKED_CAST") val list = data as List<BaseShareUserInfo>
      // The snapshot is taken only once, so a second search does not overwrite the saved contacts
      // with the first search's results.
      if (cachedContacts.isEmpty()) {
        cachedContacts = ArrayList(contactAdapter.data)
      }
      list.forEach { user ->
        if ((parentFragment as ShareDialogFragment).selectedUsers.containsKey(user.uid)) {
          user.selected = true
        }
      }
      contactAdapter.setList(list)
      searchResultPending = true
    })

    // The first page is requested here only when UserSession reports no login.
    if (!UserSession.isLoggedIn()) {
      viewModel.getContactsList(pageIndex, 15, shareType)
    }
  }

  // 更新刷新状态
  fun updateRefreshState() {
    // Closes whichever indicator is active once data has arrived.
    if (viewBinding.refreshLayout.isRefreshing) {
      viewBinding.refreshLayout.finishRefresh()
    }
    if (viewBinding.refreshLayout.isLoading) {
      viewBinding.refreshLayout.finishLoadMore()
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun clickUserEvent(event: BaseShareUserInfo) {
    // Finds the row by uid and updates the first match only. If no row matches, as with a user
    // picked from search results that is not in this list, nothing changes.
    for (index in 0 until contactAdapter.data.size) {
      if ((contactAdapter.getItem(index) as BaseShareUserInfo).uid == event.uid) {
        val userInfo = (contactAdapter.getItem(index) as BaseShareUserInfo)
        userInfo.selected = event.selected
        contactAdapter.notifyItemChanged(index, event.selected)
        break
      }
    }
  }

  companion object {
    // 创建实例的静态方法
    fun newInstance(type: Int): ShareContactFragment {
      val fragment = ShareContactFragment()
      val bundle = Bundle().apply {
        putInt("type", type)
      }
      fragment.arguments = bundle
      return fragment
    }
  }
}
