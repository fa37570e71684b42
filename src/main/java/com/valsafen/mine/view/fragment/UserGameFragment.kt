/*
 * Shows a user's games in a four-column grid, reloading whenever the activity-shared user id
 * changes or a BadgeRefreshEvent arrives on the main thread. EventBus registration lives between
 * onViewCreated and onDestroyView, so events only arrive while the grid exists. A load sends an id
 * to the view model, and its LiveData hands each new list to the injected adapter.
 */
package com.valsafen.mine.view.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mine.adapter.UserGameAdapter
import mine.binding.UserGameFragmentBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.mine.viewmodel.UserDetailsViewModel
import com.valsafen.mine.viewmodel.UserGameViewModel
import dagger.hilt.android.AndroidEntryPoint
import event.BadgeRefreshEvent
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.user.UserSession

@AndroidEntryPoint
class UserGameFragment : Hilt_UserGameFragment() {

    private lateinit var viewBinding: UserGameFragmentBinding

    val userGameViewModel by viewModels<UserGameViewModel>()
    /**
     * Scoped to the activity, so the user id it carries is shared with the activity and its other
     * fragments.
     */
    private val userDetailsViewModel by activityViewModels<UserDetailsViewModel>()

    @Inject
    lateinit var userGameAdapter: UserGameAdapter

    /**
     * -1 means no id has arrived from the shared view model yet, and loadUserGames then falls back
     * to the session user.
     */
    private var userId: Int = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = UserGameFragmentBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with register in onViewCreated, so every view recreation registers and
        // unregisters exactly once.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // ① 初始化 UI（设置 Adapter、LayoutManager、Decoration）
        initView()
        // ② 订阅 ViewModel 并即时响应更新
        observeViewModels()
    }

    private fun observeViewModels() {
        // Bound to viewLifecycleOwner, so each recreated view gets its own observer instead of
        // stacking old ones.
        userGameViewModel.userGameListLiveData.observe(viewLifecycleOwner) { data ->
            userGameAdapter.setList(data)
            //当用户游戏列表数据更新时，调用 userGameAdapter.setList(data) 刷新 RecyclerView
        }

        userDetailsViewModel.userIdLiveData.observe(viewLifecycleOwner) {
            //当目标用户id变化时，就更新 userId 并重新 loadUserGames()
            userId = it
            loadUserGames()
        }
    }

    private fun initView() {
        // toInt truncates, so 2.5 dp at density 3 gives 7 px, not 7.5.
        val divWidth = ContextUtils.dpToPxScreen(2.5f).toInt()
        val divHeight = ContextUtils.dpToPxScreen(5.0f).toInt()
        val topHeight = ContextUtils.dpToPxScreen(11.0f).toInt()

        viewBinding.gameRecyclerView.apply {
            itemAnimator = null
            adapter = userGameAdapter
            layoutManager = GridLayoutManager(mActivity, 4)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    //先获取到LayoutManager(布局管理器)，再获取列表中有多少列
                    val layoutManager = parent.layoutManager as GridLayoutManager
                    val cols = layoutManager.spanCount
                    //获取行数
                    val rowIndex = parent.getChildAdapterPosition(view) / cols
                    //设置 item 上下左右的间距，相邻两个 item 的间距相加才是它们之间的实际间距
                    //顶部间距：只有第一行 (rowIndex == 0) 才额外加 topHeight。
                    outRect.top = if(rowIndex == 0) topHeight else 0
                    //底部间距：每个 item 都加 divHeight。
                    outRect.bottom = divHeight
                    //左右间距：每个 item 都加 divWidth。
                    outRect.right = divWidth
                    // Neighbouring items end up 2 × divWidth apart, while the outer edges get a
                    // single divWidth.
                    outRect.left = divWidth
                }
            })
        }
    }

    fun loadUserGames() {
        // If userId is still -1, the session uid is used, or 0 when there is no session user.
        val id = if (userId == -1) {
            UserSession.getUserInfo()?.uid ?: 0
        } else userId
        userGameViewModel.getUserGameInfoList(id)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshUserGame(event: BadgeRefreshEvent) {
        // Reloads with the current userId, so the same user's games stay on screen.
        loadUserGames()
    }

    companion object

}
