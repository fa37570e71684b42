/*
 * Shows a two-column grid of popular entries fetched page by page through MainViewModel. Tapping a
 * user entry opens that user's details, and tapping any other entry enters its room. onViewCreated
 * first sets up the RecyclerView and adapter, then subscribes to the list and error LiveData and
 * requests the current page. loadPage and loadFirstPage issue further requests whose results
 * arrive through the same observer, where the inherited page value decides whether results replace
 * or extend the grid.
 */
package com.valsafen.main.view

import com.chad.library.adapter.base.BaseQuickAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valsafen.base.R
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.main.adapter.PopularAdapter
import com.valsafen.main.viewmodel.MainViewModel
import com.valsafen.network.business.entity.main.PopularInfo
import com.valsafen.network.business.entity.main.TYPE_USER
import com.valsafen.utils.ChatRoomUtils
import java.util.Locale
import app.nav.MineRouter
import app.user.PlayerHolder

class PopularFragment : Hilt_PopularFragment() {

    private val viewModel: MainViewModel by viewModels()
    val adapter by lazy { PopularAdapter() }

    private fun setupRecyclerView() {
        val lv = viewBinding
        val rv = lv.recyclerView
        rv.setHasFixedSize(true)
        rv.itemAnimator = null
        rv.layoutManager = GridLayoutManager(mActivity, 2)
        val padTop = ContextUtils.dpToPxScreen(10f).toInt()
        val padLeftRight= ContextUtils.dpToPxScreen(7f).toInt()
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The cast relies on the GridLayoutManager set above.
                val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
                val childAdapterPosition = parent.getChildAdapterPosition(view)
                // Views without an adapter position report a negative value and receive no
                // offsets.
                if (childAdapterPosition < 0) return
                // For example, with 2 spans position 1 gives 1 / 2 = 0, so it gets the larger top
                // gap, while position 2 gives row 1 and no top gap.
                if (childAdapterPosition / spanCount == 0) { //第一排 距离顶部多间隔
                    outRect.top = padTop
                    outRect.bottom = padLeftRight
                } else { //第一排以下距离顶部无间隔
                    outRect.top = 0
                    outRect.bottom = padLeftRight
                }
                // With 2 spans, positions 1, 3 and 5 form the second column. Their 7dp gap sits on
                // the side facing the first column, which is the right side in a right-to-left
                // locale and the left side otherwise.
                if (childAdapterPosition % spanCount == 1) {
                    if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                        outRect.right = padLeftRight
                    } else {
                        outRect.left = padLeftRight
                    }
                }
            }
        })
        rv.adapter = adapter
        adapter.setOnItemClickListener { a, v, position ->
            onItemClick(a, v, position)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items that are not PopularInfo are ignored, as are taps that ClickUtils reports as too
        // fast.
        val data = adapter.getItem(position) as? PopularInfo ?: return
        if (ClickUtils.isFastClick()) return
        // Item type 2 opens the user's profile, other items enter the room
        if (data.itemType == TYPE_USER) {
            //进入个人主页
            MineRouter.navigateToUserDetails(data.uid)
        } else {
            // Entries with no room id do nothing, and the id is converted because EnterRoomParams
            // takes an Int.
            val pid: Int = data.roomId?.toInt() ?: return
            // reEnter is true when the player's current mode equals this room id.
            val params = EnterRoomParams(
                streamId = data.streamId,
                hostUserId = data.uid,
                roomId = pid,
                avatar = data.avatar,
                reEnter = PlayerHolder.getInstance().mode == pid,
                type = data.roomType
            )
            ChatRoomUtils.enterRoom(params)
        }
    }

    private fun observeViewModel() {
        viewModel.popularListLiveData.observe(viewLifecycleOwner) {
            // On the first page, an empty result only sets the full-screen empty view, and a
            // non-empty one replaces all existing items.
            if (page == 1) {
                if (it.isEmpty()) {
                    val emptyView = LayoutInflater.from(context)
                        .inflate(R.layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(emptyView)
                } else {
                    adapter.data.clear()
                    adapter.setNewData(it)
                }
            } else {
                adapter.addData(it)
            }
            finishLoading()
            // A result shorter than 15 items is treated as the last page.
            if (it.size < 15) {
                setNoMore(true)
            }
        }
        // An error ends the loading state and shows its message as a toast.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            finishLoading()
            ContextUtils.showToast(mActivity, it)
        }
        // The first request uses the inherited page value.
        viewModel.getPopularList(page)
    }

    override fun loadPage(page: Int) {
        viewModel.getPopularList(page)
    }

    override fun loadFirstPage() {
        // Clears the end-of-list flag so that paging can resume after a refresh.
        setNoMore(false)
        viewModel.getPopularList(page)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before observing, so the first results have somewhere to go.
        setupRecyclerView()
        observeViewModel()
    }
}
