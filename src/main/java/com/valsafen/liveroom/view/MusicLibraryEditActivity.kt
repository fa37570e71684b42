/*
 * Shows a paged, checkable list of music for a room and passes the checked tracks that are not yet
 * downloaded to a download dialog. onCreate calls initView, which registers with EventBus, reads
 * the room uid and type from the intent, wires the list and buttons, and then observes the view
 * model and asks for page 1. Each list emission either replaces the adapter data (page 1) or
 * appends to it, then refreshes the total label. Every selection count skips items flagged
 * isDownload, and a DownLoadMusicEvent sets that flag on the matching id and recounts. The
 * EventBus registration made in initView is paired with the unregister in onDestroy.
 */
package com.valsafen.liveroom.view

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.MusicCheckAdapter
import app.liveroom.binding.RoomMusicLibraryEditBinding
import app.media.PermissionChecker
import app.user.UserSession
import com.valsafen.base.R.layout
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.dialog.MusicDownloadDialogFragment
import com.valsafen.liveroom.entity.event.DownLoadMusicEvent
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import com.alibaba.android.arouter.launcher.ARouter

class MusicLibraryEditActivity : Hilt_MusicLibraryEditActivity<RoomMusicLibraryEditBinding>() {

    private val viewModel: NewChatRoomViewModel by viewModels()

    private val adapter: MusicCheckAdapter by lazy {  MusicCheckAdapter() }

    /**
     * Only the select-all button flips this. Tapping single items leaves it unchanged, so the
     * button keeps alternating between checking and clearing whatever the rows currently show.
     */
    private var allSelected = false
    private var extraType = 0
    private var roomUid = 0
    private val pageSize = 20
    /**
     * The observer treats page 1 as a fresh list and any other value as a page to append.
     */
    private var pageIndex = 1

    override fun generateViewBinding(): RoomMusicLibraryEditBinding {
        return RoomMusicLibraryEditBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFinishEvent(event: LiveFinishEvent) {
        finish()
    }

    @SuppressLint("SetTextI18n")
    fun initView() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarHelper.setLightMode(this, true)
        // initView runs once from onCreate, so this registration happens once and is matched by
        // the unregister in onDestroy.
        EventBus.getDefault().register(this)
        // Missing extras fall back to 0 for both the type and the room uid.
        extraType = intent.getIntExtra("extra_type", 0)
        roomUid = intent.getIntExtra("EXTRA_ROOM_UID", 0)
        viewBinding.selectAllButton.setText(getString(R.string.live_room_select_all, "0"))
        initRecyclerView()
        initOnClick()
        observeMusicList()
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun observeMusicList(){
        viewModel.musicListLiveData.observe(this) { it ->
            if (pageIndex == 1) {
                if (it.isEmpty()) {
                    adapter.setList(ArrayList())
                    val emptyView = LayoutInflater.from(this).inflate(layout.base_layout_full_screen_empty, null)
                    adapter.setEmptyView(emptyView)
                } else {
                    adapter.setList(it)
                }
            } else {
                adapter.addData(it)
            }
            finishRefreshAndLoadMore()
            // The end of paging is decided by a threshold of 15, not by pageSize. A page of 12
            // items stops loading more, while pages of 18 or 20 leave it open.
            if (it.size < 15) {
                setNoMore(true)
            }

            // The total counts every row in the adapter, downloaded ones included.
            viewBinding.totalText.text = getString(R.string.live_room_total, adapter.data.size.toString())
        }

        // The index is reset before the first request, so the first emission replaces the data
        // instead of appending to it.
        pageIndex = 1
        viewModel.getMusicLibList(roomUid, extraType, "", pageSize, this.pageIndex)
    }

    private fun initRecyclerView() {
        val musicRV = viewBinding.musicList

        val stagger = LinearLayoutManager(musicRV.context)
        musicRV.layoutManager = stagger

        musicRV.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            val musicInfo = adapter.getData().get(position)
            // Rows already downloaded ignore taps, so their checked state is frozen.
            if (musicInfo.isDownload) return@setOnItemClickListener
            // Music the current user already has cannot be selected
            if (MusicListManager.containsMusic(
                    musicInfo,
                    UserSession.getUserInfo()?.uid.toString()
                )
            ) return@setOnItemClickListener

            // Toggles the flag on the shared item object and redraws only this row.
            musicInfo.isChecked = !musicInfo.isChecked
            adapter.notifyItemChanged(position)

            // The count is rebuilt from scratch so it stays right after select-all or download
            // events. For example, 3 checked rows where one is marked isDownload give a label of
            // 2.
            var currentSelectCount = 0
            for (musicListInfo in adapter.data) {
                if (musicListInfo.isDownload == true) continue
                if (musicListInfo.isChecked) currentSelectCount++
            }

            viewBinding.selectAllButton.text = getString(R.string.live_room_select_all, currentSelectCount.toString())
        }
    }

    private fun finishRefreshAndLoadMore() {
        // Finishes only the indicator that is running, either the refresh or the load-more.
        if (viewBinding.refreshLayout.isRefreshing()) viewBinding.refreshLayout.finishRefresh()
        if (viewBinding.refreshLayout.isLoading()) viewBinding.refreshLayout.finishLoadMore()
    }

    private fun setNoMore(noMore: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(noMore)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun initOnClick() {
        viewBinding.cancelButton.setOnClickListener { finish() }
        viewBinding.selectAllButton.setOnClickListener {
            var currentSelectCount = 0
            // Clearing leaves currentSelectCount at 0, so the label resets to 0. Downloaded rows
            // keep their flag but are excluded from every count.
            if (allSelected) {
                allSelected = false
                for (i in adapter.data){
                    if (!i.isDownload){
                        i.isChecked = false
                    }
                }
            } else {
                allSelected = true
                for (i in adapter.data){
                    if (!i.isDownload){
                        // Tracks the user already owns stay unchecked, so the count can be lower
                        // than the number of rows.
                        if (!MusicListManager.containsMusic(i, UserSession.getUserInfo()?.uid.toString())){
                            i.isChecked = true
                            currentSelectCount += 1
                        }
                    }
                }
            }

            adapter.notifyDataSetChanged()
            viewBinding.selectAllButton.text = getString(R.string.live_room_select_all, currentSelectCount.toString())
        }
        viewBinding.addButton.setOnClickListener {
            // Permission handling runs only when the checker reports that storage access is
            // missing.
            if (!PermissionChecker.hasStoragePermission(this)) {
                val permissions: Array<String>
                // API 33 and above use the media-audio permission. Older versions use the read and
                // write external storage pair.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions = arrayOf(
                        Manifest.permission.READ_MEDIA_AUDIO
                    )
                }else{
                    permissions = arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }

                // After asking with request code 10000, the click ends. The user has to tap Add
                // again once access is granted.
                if (!EasyPermissions.hasPermissions(this, *permissions)) {
                    EasyPermissions.requestPermissions(
                        this,
                        "You need to enable read and write permissions in the settings",
                        10000,
                        *permissions
                    )
                    return@setOnClickListener
                }
            }
            // Collects the checked rows that are not downloaded. An empty selection shows a toast
            // instead of opening the dialog.
            val musicList: ArrayList<MusicListInfo> = ArrayList()
            var currentSelectCount = 0
            for (musicListInfo in adapter.data) {
                if (musicListInfo.isDownload) continue
                if (musicListInfo.isChecked) {
                    currentSelectCount++
                    musicList.add(musicListInfo)
                }
            }

            if (currentSelectCount == 0) {
                showToast(getString(R.string.live_room_select_download_music))
                return@setOnClickListener
            }
            MusicDownloadDialogFragment.newInstance(musicList)
                .show(supportFragmentManager, "DelMusicListDialogFragment")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        this.initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun downLoadMusicEvent(event: DownLoadMusicEvent) {
        // A linear scan by id updates only the first matching row, then stops.
        for (i in 0 until adapter.data.size){
            val data = adapter.getItem(i) as MusicListInfo
            if (data.id == event.id){
                data.isDownload = true
                adapter.notifyItemChanged(i)
                break
            }
        }

        // Recounting drops the newly downloaded row from the selection label even if it is still
        // checked.
        var currentSelectCount = 0
        for (musicListInfo in adapter.data) {
            if (musicListInfo.isDownload) continue
            if (musicListInfo.isChecked) currentSelectCount++
        }

        viewBinding.selectAllButton.text = getString(R.string.live_room_select_all, currentSelectCount.toString())
    }
}
