/*
 * Shows a room's admin list and lets the user remove admins after a confirm dialog. onCreate
 * injects roomId from the intent before initView, because observeViewModel fetches the list for
 * roomId right away. The view model sends the list, errors and removal replies through LiveData.
 * Each removal carries a token stored in pendingRemovals, so a reply removes the row that was
 * confirmed. An EventBus event reloads the list, and the subscription ends in onPause when
 * finishing, or else in onDestroy.
 */
package com.valsafen.liveroom.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.BlacklistAdapter
import app.liveroom.binding.AdminListActivityBinding
import app.nav.LiveRoomRouter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.RoomCommonDialogFragment
import com.valsafen.liveroom.entity.AdminListAddEvent
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.network.business.entity.mine.BlackInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
@Route(path = "/liveroom/ChatRoomAdminListActivity")
@SuppressLint("NotifyDataSetChanged")
class ChatRoomAdminListActivity : Hilt_ChatRoomAdminListActivity<AdminListActivityBinding>(),
    View.OnClickListener {

    override fun hideTitleBar() = true

    private val viewModel: NewChatRoomViewModel by viewModels()

    // 管理员列表
    val adapter: BlacklistAdapter by lazy {
        BlacklistAdapter()
    }

    // 房间id
    @Autowired
    @JvmField
    var roomId = 0
    /**
     * Next token for a removal request; it grows by one per confirm, so tokens are unique within
     * this activity instance.
     */
    private var removeSeq = 0
    /**
     * Maps each in-flight removal token to its target row; the removal reply consumes the entry.
     */
    private val pendingRemovals = mutableMapOf<Int, BlackInfo>()

    override fun generateViewBinding(): AdminListActivityBinding {
        return AdminListActivityBinding.inflate(layoutInflater)
    }

    private fun observeViewModel() {
        //错误信息
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this@ChatRoomAdminListActivity, it)
        }
        //获取数据
        viewModel.adminListLiveData.observe(this) {
            // removeEmptyView runs only for a non-empty result, but setList always gets the list,
            // including an empty one.
            if (it.isNotEmpty()) {
                adapter.removeEmptyView()
            }
            adapter.setList(it)
        }
        //移除成功
        viewModel.adminListRemoveLiveData.observe(this) {
            // remove returns null for an unknown or already handled token, so a repeated reply
            // drops no further row.
            pendingRemovals.remove(it)?.let { item -> adapter.remove(item) }
        }
        // The first fetch starts only after all three observers are attached.
        viewModel.roomAdminList(roomId)
    }

    /**
     * Runs on the main thread; it refetches the whole list rather than inserting the added admin
     * locally.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun adminListAddEvent(event: AdminListAddEvent) {
        // 刷新
        viewModel.roomAdminList(roomId)
    }

    fun initView() {
        viewBinding.rvAdminList.layoutManager = LinearLayoutManager(this)
        viewBinding.rvAdminList.adapter = adapter
        // Only registered child ids reach the child click listener below, so tv_remove must be
        // listed here.
        adapter.addChildClickViewIds(R.id.tv_remove)
        viewBinding.ivBack.setOnClickListener(this)
        viewBinding.imgAdd.setOnClickListener(this)
        //移除管理员
        adapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.tv_remove) {
                    RoomCommonDialogFragment.newInstance(
                        R.string.live_room_remove_user_admin,
                        R.string.live_cancel,
                        R.string.live_confirm
                    ).apply {
                        setListener(object : RoomCommonDialogFragment.Listener {
                            override fun onConfirm() {
                                // The row is read when the user confirms, not when the dialog
                                // opens; a unique token goes with the request so the reply can
                                // name the row to drop.
                                val item = this@ChatRoomAdminListActivity.adapter.getItem(position)
                                // Post-increment: the first confirm uses token 0 and leaves
                                // removeSeq at 1, and the second uses token 1.
                                val token = removeSeq++
                                pendingRemovals[token] = item
                                viewModel.roomAdminListRemove(
                                    roomId,
                                    item.uid.toString(),
                                    true,
                                    token
                                )
                            }

                            override fun onCancel() {
                            }

                        })
                    }.show(supportFragmentManager, "common_dialog")

                }
            }
        })
        observeViewModel()
    }

    /**
     * Both ids are checked separately; a view matching neither does nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_back) {
            finish()
        }
        if (v.id == R.id.img_add) {
            LiveRoomRouter.openAdminAdd(roomId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede initView so roomId holds the intent value before the first fetch.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        initView()
    }

    override fun onPause() {
        super.onPause()
        // Unregisters early when finishing, so no refresh event arrives while the activity is torn
        // down.
        if (isFinishing) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        // The check guards against a second unregister when onPause already unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

}
