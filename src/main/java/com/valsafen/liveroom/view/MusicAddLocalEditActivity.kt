/*
 * Lets the user check several scanned songs at once and append the checked ones that are not yet
 * downloaded to the user's saved music list. The songs arrive in the "extra_data" list from
 * MusicAddLocalActivity and are turned into MusicListInfo rows for MusicCheckAdapter. Row taps and
 * the select-all button toggle isChecked and rewrite the count shown in the button label. The add
 * button saves through MusicListManager, posts the same two events as the single-add path, reloads
 * the player's playlist and closes the page.
 */
package com.valsafen.liveroom.view

import com.alibaba.android.arouter.launcher.ARouter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.MusicCheckAdapter
import app.liveroom.binding.MusicAddLocalEditBinding
import app.user.UserSession
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.MusicDownloadEditEvent
import com.valsafen.liveroom.entity.MusicDownloadEvent
import com.valsafen.liveroom.entity.MusicFile
import com.valsafen.liveroom.entity.message.LiveFinishEvent
import com.valsafen.liveroom.manager.MusicListHelper
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 歌单本地添加音乐编辑页面
 */
class MusicAddLocalEditActivity : BaseViewBindingActivity<MusicAddLocalEditBinding>() {
    private val adapter: MusicCheckAdapter by lazy { MusicCheckAdapter() }

    /**
     * Only the select-all button toggles this, and single row taps do not, so the next press flips
     * whatever state that button last set.
     */
    private var allSelected: Boolean = false
    private var musicList: ArrayList<MusicFile>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
    }

    override fun generateViewBinding(): MusicAddLocalEditBinding =
        MusicAddLocalEditBinding.inflate(layoutInflater)

    fun initView() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarHelper.setLightStatusBar(this, true)
        EventBus.getDefault().register(this)

        // This is null if the caller had no scan result, in which case the list is empty and the
        // total reads 0.
        musicList = intent.getParcelableArrayListExtra("extra_data")

        // The label starts at 0 because no row is checked yet.
        viewBinding.selectAllButton.text = getString(R.string.live_room_select_all, "0")

        setupRecycler()
        initOnClick()
    }

    private fun setupRecycler() {
        val recyclerView = viewBinding.musicList
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter

        adapter.setOnItemClickListener { clickedAdapter, view, position ->
            onItemClick(clickedAdapter, view, position)
        }

        // 设置数据
        val convert = ArrayList<MusicListInfo>()
        musicList?.forEach {
            convert.add(MusicListInfo(it.id, it.artist, it.name, it.path, it.duration / 1000, true))
        }
        // Rows flagged isDownload here are left out of every count and out of the add.
        adapter.setList(MusicListHelper.markDownloaded(convert))
        // The total counts every row, downloaded ones included.
        viewBinding.totalText.text = getString(R.string.live_room_total, adapter.data.size.toString())
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        val data = this.adapter.data[pos]
        // Downloaded rows toggle too, but the count below ignores them.
        data.isChecked = !data.isChecked
        this.adapter.notifyItemChanged(pos)

        // 统计选中的歌曲（只统计未下载的）
        var checkAllCount = 0
        // Recounts from scratch on each tap: with A downloaded and checked, and B and C checked,
        // the label shows 2.
        this.adapter.data.forEach {
            if (!it.isDownload && it.isChecked) {
                checkAllCount++
            }
        }
        viewBinding.selectAllButton.text = getString(R.string.live_room_select_all, checkAllCount.toString())
    }

    private fun initOnClick() {
        viewBinding.cancelButton.setSafeClickListenerIfNone { finish() }

        viewBinding.selectAllButton.setSafeClickListenerIfNone {
            var checkAllCount = 0
            // Clearing leaves checkAllCount at 0, which the label then shows; downloaded rows keep
            // their checked state either way.
            if (allSelected) {
                allSelected = false
                adapter.data.forEach {
                    if (!it.isDownload) {
                        it.isChecked = false
                    }
                }
            } else {
                allSelected = true
                adapter.data.forEach {
                    // For example, 5 rows with 2 downloaded gives 3 checked rows and a label of 3.
                    if (!it.isDownload) {
                        it.isChecked = true
                        checkAllCount++
                    }
                }
            }
            // The whole list is redrawn because any non-downloaded row may have changed.
            adapter.notifyDataSetChanged()
            viewBinding.selectAllButton.text = getString(R.string.live_room_select_all, checkAllCount.toString())
        }

        viewBinding.addButton.setSafeClickListenerIfNone {
            // 获取选中的条目
            var checkAllCount = 0
            val checkList = ArrayList<MusicListInfo>()
            adapter.data.forEach {
                if (!it.isDownload && it.isChecked) {
                    checkAllCount++
                    checkList.add(it)
                }
            }

            // When no eligible row is checked, only a prompt is shown and the page stays open.
            if (checkAllCount == 0) {
                ContextUtils.showToast(this, getString(R.string.live_room_select_local_music))
                return@setSafeClickListenerIfNone
            }

            // 执行插入操作（只添加未下载的歌曲到歌单）
            val musicList = MusicListManager.loadMusicListWithTimeout(UserSession.getUserInfo()?.uid.toString()) ?: arrayListOf()
            musicList.addAll(checkList)
            MusicListManager.saveMusicList(musicList, UserSession.getUserInfo()?.uid.toString())

            EventBus.getDefault().post(MusicDownloadEvent())
            // The previous page subscribes to this event and rescans its list.
            EventBus.getDefault().post(MusicDownloadEditEvent())

            // 刷新播放列表
            MusicPlayerManager.reloadPlaylist()

            ContextUtils.showToast(this, getString(R.string.live_room_music_add_local_success))
            // Closing here returns the user to the previous page, which has already received the
            // events.
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun liveFinishEvent(event: LiveFinishEvent) {
        finish()
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
