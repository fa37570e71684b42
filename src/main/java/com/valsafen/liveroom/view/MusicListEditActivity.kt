/*
 * Lets the user pick tracks from their saved music list and delete them after a confirmation
 * dialog. The list is loaded from MusicListManager into a DraggableMusicAdapter, whose items carry
 * an isChecked flag; row taps and the select-all button flip these flags, and the delete button
 * splits the data by them. On confirm, media is removed for non-local tracks, the track to play
 * after a deleted current track is found, the kept list is saved and reloaded, and MusicListHelper
 * is told the outcome. A LiveFinishEvent received through EventBus closes the screen.
 */
package com.valsafen.liveroom.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.view.get
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.DraggableMusicAdapter
import app.liveroom.binding.RoomActivityMusicListEditBinding
import app.user.UserSession
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.RoomCommonDialogFragment
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.manager.MusicListHelper
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.liveroom.widget.ItemTouchCallback
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 删除音乐列表
 */
class MusicListEditActivity : BaseViewBindingActivity<RoomActivityMusicListEditBinding>() {

    /**
     * Toggle state of the select-all button; only that button's handler reads or changes it, so
     * single-row taps do not update it.
     */
    private var allSelected = false

    /**
     * The same adapter instance is used by the RecyclerView and by touchCallback, so drag
     * callbacks act on the data being shown.
     */
    private val adapter: DraggableMusicAdapter by lazy {
        DraggableMusicAdapter()
    }
    /**
     * Reading adapter here forces the lazy adapter to be built when the activity is constructed.
     */
    private val touchCallback = ItemTouchCallback().apply {
        setOnItemTouchListener(adapter)
    }

    override fun generateViewBinding(): RoomActivityMusicListEditBinding {
        return RoomActivityMusicListEditBinding.inflate(layoutInflater)
    }

    /**
     * The layout supplies its own cancel, select-all and delete controls, so the base title bar is
     * hidden.
     */
    override fun hideTitleBar(): Boolean = true

    private fun initRecyclerView() {
        // Inside apply the receiver is the RecyclerView, so the activity's adapter must be named
        // with its qualified this.
        viewBinding.list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MusicListEditActivity.adapter
        }.also {
            adapter.setMoveSelectListener(object : DraggableMusicAdapter.OnMoveSelectListener{
                override fun onItemSelected(index: Int) {
                    // Index must fall within the data; the row is looked up by its adapter
                    // position.
                    if (index >= adapter.data.size) return
                    // A row that is not laid out on screen has no view holder, so nothing is shown
                    // for it.
                    val row = viewBinding.list.findViewHolderForAdapterPosition(index)?.itemView ?: return
                    row.findViewById<ImageView>(R.id.room_img_remove_shadow).visibility = View.VISIBLE
                }

                override fun onDownloadClick(index: Int) {
                    if (index >= adapter.data.size) return
                    // Both bounds are checked here before the row is looked up by adapter
                    // position.
                    if (index < 0) return
                    val row = viewBinding.list.findViewHolderForAdapterPosition(index)?.itemView ?: return
                    row.findViewById<ImageView>(R.id.room_img_remove_shadow).visibility = View.GONE
                    // After the shadow is hidden, the current track, if any, is passed back to
                    // MusicPlayerManager.selectMusic.
                    MusicPlayerManager.currentMusic?.let { currentMusic ->
                        MusicPlayerManager.selectMusic(currentMusic)
                    }
                }
            })
            adapter.setOnItemClickListener { _, _, position ->
                val data = adapter.data[position] as MusicListInfo
                data.isChecked = !data.isChecked
                adapter.notifyItemChanged(position)
                // The label is rebuilt by counting every checked item. For example, if two rows
                // are already checked and a third is tapped, it shows 3.
                viewBinding.selectAllView.text = getString(R.string.live_room_select_all, adapter.data.count { item -> item.isChecked }.toString())
            }
            // Attaching the helper connects touchCallback's drag gestures to this list.
            ItemTouchHelper(touchCallback).attachToRecyclerView(it)
        }
    }

    private fun initData() {
        val userInfo = UserSession.getUserInfo()
        // If nothing is returned, the method stops and leaves the adapter and labels unchanged.
        val data = MusicListManager.loadMusicListWithTimeout(userInfo?.uid.toString()) ?: return
        // Every loaded item starts unchecked, so this also clears any selection left from before a
        // delete.
        data.forEach {
            it.isChecked = false
        }
        adapter.setList(data)

        viewBinding.totalView.text = getString(R.string.live_room_total, adapter.data.size.toString())
        viewBinding.selectAllView.text = getString(R.string.live_room_select_all, "0")
    }

    private fun initOnClick() {
        viewBinding.cancelView.setSafeClickListenerIfNone {
            finish()
        }
        // Each press flips between checking every item and checking none. When clearing, count
        // stays 0. When selecting five items, count reaches 5.
        viewBinding.selectAllView.setSafeClickListenerIfNone {
            var count = 0
            if (allSelected) {
                allSelected = false

                adapter.data.forEach { musicInfo ->
                    musicInfo.isChecked = false
                }
            } else {
                allSelected = true
                adapter.data.forEach { musicInfo ->
                    musicInfo.isChecked = true
                    count++
                }
            }
            // All rows may have changed, so the whole list is redrawn.
            adapter.notifyDataSetChanged()
            viewBinding.selectAllView.text = getString(R.string.live_room_select_all, count.toString())
        }
        viewBinding.deleteView.setSafeClickListenerIfNone {
            // 记录新列表
            val newList = arrayListOf<MusicListInfo>()
            val deleteList = mutableListOf<MusicListInfo>()
            var count = 0
            // Each item goes to exactly one list by its check flag, and the original order is
            // kept.
            adapter.data.forEach { musicInfo ->
                if (musicInfo.isChecked) {
                    count += 1
                    deleteList.add(musicInfo)
                } else {
                    newList.add(musicInfo)
                }
            }

            // With nothing checked, the user gets a toast and no dialog opens.
            if (count == 0) {
                ContextUtils.showToast(this, getString(R.string.live_room_select_delete_music))
                return@setSafeClickListenerIfNone
            }
            RoomCommonDialogFragment.newInstance(
                R.string.live_room_dialog_del_music_list,
                R.string.live_cancel,
                R.string.live_confirm,
            ).apply {
                val ctx = this@MusicListEditActivity
                setListener(object : RoomCommonDialogFragment.Listener {
                    override fun onCancel() {

                    }

                    override fun onConfirm() {
                        // 数据操作部分
                        deleteList.forEach { delMusicInfo ->
                            if (!delMusicInfo.isAddLocal) {
                                MusicListHelper.deleteMedia(ctx, delMusicInfo.musicUrl)
                            }
                        }

                        val currentMusic = MusicPlayerManager.currentMusic
                        var nextMusic: MusicListInfo? = null
                        var isCurrMusicChecked = false
                        // This scan must run before initData, which reloads the list and clears
                        // every isChecked flag. nextMusic is the first unchecked item after the
                        // current track. For A, B, C, D with current B and C both checked, it is
                        // D. If the current track is not checked, or no unchecked item follows it,
                        // nextMusic stays null.
                        if (currentMusic != null) {
                            // 当前歌曲是否被删除
                            for (i in 0 until adapter.data.size) {
                                val item = adapter.data[i]
                                if (item.isChecked && currentMusic.id == item.id) {
                                    isCurrMusicChecked = true
                                    continue
                                }
                                if (isCurrMusicChecked && !item.isChecked && nextMusic == null) {
                                    nextMusic = item
                                }
                            }
                        }

                        val userInfo = UserSession.getUserInfo()
                        // The kept list is saved before initData reloads through MusicListManager.
                        MusicListManager.saveMusicList(newList, userInfo?.uid.toString())
                        initData()
                        ContextUtils.showToast(ctx, ctx.getString(R.string.live_room_delete_music_success))

                        // The kept list, the replacement track and whether the current track was
                        // deleted are passed on together.
                        MusicListHelper.refreshAndNotify(newList, nextMusic, isCurrMusicChecked)
                    }
                })
                show(supportFragmentManager, "DelMusicListDialogFragment")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before initView so that the views are set up after it.
        ARouter.getInstance().inject(this)
        initView()
    }

    fun initView() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarHelper.setLightMode(this, true)

        EventBus.getDefault().register(this)
        // The RecyclerView gets its adapter and listeners before initData fills it.
        initRecyclerView()
        initOnClick()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This undoes the registration made in initView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFinishEvent(event: LiveFinishEvent) {
        // The event is delivered on the main thread, and the edit screen closes when the live room
        // ends.
        finish()
    }
}
