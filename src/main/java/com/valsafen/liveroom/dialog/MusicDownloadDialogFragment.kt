/*
 * Runs a batch download of the tracks passed to newInstance, showing a "finished/total" counter
 * and a percent ring until every task has ended. onViewCreated calls initView, which reads the
 * list from the "extra_data" argument and then calls startDownloads. startDownloads creates one
 * MusicDownloadTask per track, each with its own listener. Every success or failure bumps the
 * shared downloadedCount and updates the UI on the main thread. A success with a non-empty path
 * also requests a media scan, appends the track to the user's saved music list, posts three
 * EventBus events and reloads the player's playlist. onDestroy cancels whatever tasks are still
 * held.
 */
package com.valsafen.liveroom.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsafen.base.view.BaseDialogFragment
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.MusicDownloadEditEvent
import com.valsafen.liveroom.entity.MusicDownloadEvent
import com.valsafen.liveroom.entity.event.DownLoadMusicEvent
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.manager.MusicPlayerManager
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import app.liveroom.binding.RoomDialogDownloadBinding
import app.media.MusicDownloadTask
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import java.io.File

@SuppressLint("SetTextI18n")
class MusicDownloadDialogFragment : BaseDialogFragment<RoomDialogDownloadBinding>() {
    /**
     * 下载任务
     */
    private var downloadTasks: MutableList<MusicDownloadTask> = ArrayList()

    /**
     * This stays null until initView runs; startDownloads dereferences it with !!, so it must only
     * be called after initView.
     */
    private var musicList: ArrayList<MusicListInfo>? = null

    /**
     * 已结束（成功或失败）的下载数量
     */
    private var downloadedCount = 0

    private fun initView() {
        // Back presses and outside touches cannot close the dialog mid-batch; only
        // dismissAllowingStateLoss or destruction ends it.
        isCancelable = false
        musicList = arguments?.getParcelableArrayList<MusicListInfo>("extra_data")
        // With 5 tracks the counter starts at "0/5".
        viewBinding.tvDialogCount.text = "0/" + musicList?.size
        viewBinding.rpView.setProgress(0)

        startDownloads()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消所有下载任务
        for (task in downloadTasks) {
            try {
                task.cancel(true)
            } catch (e: Exception) {
            }
        }
        downloadTasks.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun startDownloads() {
        // An empty list starts no tasks, so neither completion check is ever reached.
        for (i in musicList!!.indices) {
            // 为每首歌创建一个新的下载任务
            val downloadTask = MusicDownloadTask(context)
            // This index lets the success callback look up the track its own task was downloading.
            val index = i
            downloadTasks.add(downloadTask)
            downloadTask.setListener(object : MusicDownloadTask.DownloadListener {
                override fun onProgress(progress: Int) {
                }

                override fun onSuccess(path: String) {
                    // The count is bumped before the isAdded check, so tasks that finish after the
                    // dialog is gone still count.
                    downloadedCount++
                    if (!isAdded) return
                    // Work is moved to the UI thread, and isAdded is checked again because the
                    // fragment can be removed before the posted block runs.
                    mActivity.runOnUiThread {
                        if (!isAdded || context == null) return@runOnUiThread
                        viewBinding.tvDialogCount.text =
                            downloadedCount.toString() + "/" + musicList?.size

                        // This is integer percent: 2 of 3 gives 200 / 3 = 66.
                        viewBinding.rpView.setProgress(downloadedCount * 100 / musicList!!.size)
                        // 通知媒体库更新
                        if (path.isNotEmpty()) {
                            val mediaScanIntent =
                                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                            val contentUri = Uri.fromFile(File(path))
                            mediaScanIntent.data = contentUri
                            // The ACTION_MEDIA_SCANNER_SCAN_FILE broadcast asks the media library
                            // to index the new file.
                            mActivity.sendBroadcast(mediaScanIntent)

                            val musicInfo = musicList!![index]
                            // The user's saved list is keyed by uid string; a null result becomes
                            // a new empty list.
                            val userMusicList =
                                (MusicListManager.loadMusicListWithTimeout(UserSession.userInfo?.uid.toString()) as MutableList<MusicListInfo>?)
                                    ?: ArrayList<MusicListInfo>()
                            // A new entry is added with the local path in place of the remote URL
                            // and the final flag set to false; no check is made for an existing
                            // entry with the same id.
                            userMusicList.add(
                                MusicListInfo(
                                    musicInfo.id,
                                    musicInfo.musicAuthor,
                                    musicInfo.musicName,
                                    path,
                                    musicInfo.musicDuration,
                                    false
                                )
                            )
                            // The list is saved before the events below are posted, so listeners
                            // that reload it see the new track.
                            MusicListManager.saveMusicList(
                                userMusicList,
                                UserSession.userInfo?.uid.toString()
                            )
                            // 通知列表刷新
                            EventBus.getDefault().post(MusicDownloadEvent())
                            EventBus.getDefault().post(MusicDownloadEditEvent())
                            // This event carries the downloaded track's id.
                            EventBus.getDefault().post(
                                DownLoadMusicEvent(
                                    musicInfo.id
                                )
                            )
                            MusicPlayerManager.reloadPlaylist()
                        }
                        // The success toast appears only when the last task to finish succeeds; if
                        // the last one fails, onFailure closes the dialog silently.
                        if (musicList?.let { downloadedCount == it.size } == true) {
                            viewBinding.tvDialogCount.visibility = View.GONE
                            viewBinding.imgDownloadEnd.visibility = View.VISIBLE
                            context?.let { ctx ->
                                ContextUtils.showToast(
                                    mActivity,
                                    ctx.getString(R.string.live_room_music_download_success)
                                )
                            }
                            // The state-loss variant still dismisses if the activity has already
                            // saved its state.
                            dismissAllowingStateLoss()
                        }
                    }
                }

                override fun onFailure() {
                    downloadedCount++
                    if (!isAdded) return
                    mActivity.runOnUiThread {
                        if (!isAdded || context == null) return@runOnUiThread
                        viewBinding.tvDialogCount.text =
                            downloadedCount.toString() + "/" + musicList?.size
                        viewBinding.rpView.setProgress(downloadedCount * 100 / musicList!!.size)
                        // Same completion check as onSuccess, but with no toast.
                        if (musicList?.let { downloadedCount == it.size } == true) {
                            viewBinding.tvDialogCount.visibility = View.GONE
                            viewBinding.imgDownloadEnd.visibility = View.VISIBLE
                            dismissAllowingStateLoss()
                        }
                    }
                }
            })
            val current = musicList!![i]
            // The listener is attached above before execute, so the task's callbacks go to this
            // dialog; the URL and name are passed in that order.
            downloadTask.execute(
                current.musicUrl,
                current.musicName
            )
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): RoomDialogDownloadBinding {
        return RoomDialogDownloadBinding.inflate(inflater, container, false)
    }

    companion object {

        fun newInstance(listData: ArrayList<MusicListInfo>): MusicDownloadDialogFragment {
            val f = MusicDownloadDialogFragment()
            val args = Bundle().apply {
                // The key must match the one read in initView.
                putParcelableArrayList("extra_data", listData)
            }
            f.arguments = args
            return f
        }
    }
}
