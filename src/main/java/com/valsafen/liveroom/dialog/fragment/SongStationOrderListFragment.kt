/*
 * Shows the room's music library as a paged, pull-to-refresh list with a search box, and lets the
 * user add a song to the room's play queue. Refresh, the search action and load-more all call the
 * chat room view model's getMusicLibList with the search text, pageSize and the page counter. The
 * musicListLiveData observer then replaces or appends rows depending on that counter. Tapping a
 * row's status icon sends a selectSongPlay request. For the room host, a song not yet stored
 * locally is first downloaded after a storage permission check, and its saved path is added to
 * MusicListManager's per-user list.
 */
package com.valsafen.liveroom.dialog.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.binding.EmptyTextBinding
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.MusicDownloadEvent
import com.valsafen.liveroom.entity.event.SongStationMusicUpdateEvent
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.viewmodel.NewChatRoomViewModel
import com.valsafen.liveroom.viewmodel.SongStationViewModel
import com.valsafen.network.business.entity.chatroom.MusicListInfo
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import app.liveroom.adapter.MusicPlayProgressAdapter
import app.liveroom.binding.SongStationOrderListBinding
import app.media.MusicDownloadTask
import app.media.PermissionChecker
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions
import app.user.UserSession

@AndroidEntryPoint
class SongStationOrderListFragment : Hilt_SongStationOrderListFragment() {

    private lateinit var viewBinding: SongStationOrderListBinding
    private lateinit var mAdapter: MusicPlayProgressAdapter

    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and not shared
     * with the hosting activity.
     */
    private val chatRoomViewModel: NewChatRoomViewModel by viewModels()
    val songStationViewModel: SongStationViewModel by viewModels()

    /**
     * Both ids default to 0 when no arguments were set; only roomUid is passed on to requests and
     * play selection.
     */
    private var roomId = 0
    private var roomUid = 0

    private var downloading = false
    private var downloadTask: MusicDownloadTask? = null
    /**
     * One-based page number shared by the refresh handlers and the list observer, which reads it
     * to decide between replacing and appending, so it must still hold the requested page when the
     * result arrives.
     */
    private var page = 1
    /**
     * A result shorter than this, e.g. 13 rows, tells the refresh layout there is no more data to
     * load.
     */
    private val pageSize = 20

    private fun setupRecyclerView(){

        viewBinding.commonSmartRefreshLayout.setEnableRefresh(true)
        viewBinding.commonSmartRefreshLayout.setEnableAutoLoadMore(true)
        viewBinding.commonSmartRefreshLayout.setEnableLoadMore(true)
        
        viewBinding.commonSmartRefreshLayout.setOnRefreshListener {
            page = 1
            requestFirstPage()
        }
        viewBinding.commonSmartRefreshLayout.setOnLoadMoreListener {
            // The prefix increment stores the new page before the request, so from page 1 this
            // asks for page 2 and the observer appends.
            requestPage(++page)
        }
        
        mAdapter=MusicPlayProgressAdapter()
        viewBinding.liveRvPkFriends.layoutManager = LinearLayoutManager(mActivity)
        viewBinding.liveRvPkFriends.adapter = mAdapter
        // Only the status icon is registered, so the viewId check below is the only branch that
        // fires.
        mAdapter.addChildClickViewIds(R.id.live_iv_status)
        mAdapter.setOnItemChildClickListener { _, view, i ->
            if (ClickUtils.isFastClick()) { //防止重复点击
                return@setOnItemChildClickListener
            }
            val item = mAdapter.getItem(i) as MusicListInfo
            val viewId = view.id
            if (viewId == R.id.live_iv_status) {
                // The play-selection observer sets this flag to false after a successful add, so
                // later taps on the same row do nothing.
                if (!item.isBoolCanReq) return@setOnItemChildClickListener
                if (LiveRoomCacheInfo.getRoomInfo()?.hostUid == UserSession.getUserInfo()?.uid) {
                    //当前用户是房主   判断下是否有下载
                    if (item.isDownload || MusicListManager.containsMusic(item, UserSession.getUserInfo()?.uid.toString())) {
                        songStationViewModel.selectSongPlay(roomUid, item, i)
                    } else {
                        //没有下载    去下载
                        checkPermissionAndDownload(item, i)
                    }
                } else {
                    //当前用户不是房主    点击就是请求
                    songStationViewModel.selectSongPlay(roomUid, item, i)
                }
            }
        }
    }

    private fun observeViewModels() {

        // Errors become toasts only while the fragment is attached to an activity.
        chatRoomViewModel.errorLiveData.observe(viewLifecycleOwner) {
            activity?.let { context -> context.showToast(it) }
        }
        // Both view models drive the same progress dialog, so whichever reports last decides
        // whether it is shown.
        chatRoomViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showProgress2()
            } else {
                dismissProgress2()
            }

        }
        songStationViewModel.errorLiveData.observe(viewLifecycleOwner) {
            activity?.let { context -> context.showToast(it) }
        }
        songStationViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showProgress2()
            } else {
                dismissProgress2()
            }

        }

        songStationViewModel.errorLiveData.observe(viewLifecycleOwner) {
            activity?.let { context -> context.showToast(it) }
        }
        songStationViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showProgress2()
            } else {
                dismissProgress2()
            }

        }

        // The pair carries the row position first and the selected item second; the row is locked
        // against repeat requests and the item is broadcast on EventBus.
        songStationViewModel.selectSongPlayLiveData.observe(viewLifecycleOwner) {
            mActivity.showToast(getString(R.string.live_song_station_music_add_success))
            (mAdapter.getItem(it.first) as MusicListInfo).setBoolCanReq(false)
            mAdapter.notifyItemChanged(it.first)
            EventBus.getDefault().post(SongStationMusicUpdateEvent(it.second as MusicListInfo))
        }
        chatRoomViewModel.musicListLiveData.observe(viewLifecycleOwner){
            // Three cases: an empty first page clears the rows and shows the no-data text, a
            // non-empty first page replaces the rows, and any later page is appended.
            if (page == 1 && it.isEmpty()) {
                mAdapter.setList(it)
                val tv = EmptyTextBinding.inflate(layoutInflater).root
                tv.text = mActivity.getString(R.string.live_song_station_no_more_data)
                mAdapter.setEmptyView(tv)
            } else if (page == 1) {
                mAdapter.setList(it)
            } else {
                mAdapter.addData(it)
            }
            finishRefreshing()
            // Any page shorter than pageSize turns load-more off, and a full page turns it back
            // on.
            if (it.size < pageSize) {
                setNoMoreData(true)
            } else {
                setNoMoreData(false)
            }
        }

        // The first page is fetched only after every observer is registered.
        requestFirstPage()
    }

    /**
     * Marks the row as downloading, then runs one download whose callbacks look up the song's
     * current row by id, so a changed list does not update another song.
     */
    fun startDownload(bean: MusicListInfo, position: Int) {
        (mAdapter.getItem(position) as MusicListInfo).setDownloading(true)
        mAdapter.notifyItemChanged(position)
        // Each call replaces the held task, so onDestroyView can cancel only the most recent
        // download.
        downloadTask = MusicDownloadTask(mActivity).also {
            it.setListener(object : MusicDownloadTask.DownloadListener {
                override fun onFailure() {
                    //下载失败
                    mActivity.runOnUiThread {
                        mActivity.showToast(getString(R.string.live_room_music_download_fail))

                        downloading = false
                        // The list may have been replaced by a refresh, a search or the clear
                        // button while the download ran, so a song no longer listed is skipped.
                        val position = rowOf(bean)
                        if (position < 0) return@runOnUiThread
                        (mAdapter.getItem(position) as MusicListInfo).setDownloading(false)
                        (mAdapter.getItem(position) as MusicListInfo).setDownload(false)
                        mAdapter.notifyItemChanged(position)
                    }
                }

                override fun onSuccess(path: String) {
                    //下载成功
                    downloading = false
                    mActivity.runOnUiThread {
                        // An empty path leaves the row in its downloading state, because nothing
                        // else in this callback runs.
                        if (path.isNotEmpty()) {
                            // The media scanner broadcast announces the new file so other apps
                            // that read media can see it.
                            mActivity.sendBroadcast( Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(path))))
                            // Reads the user's saved list, appends an entry pointing at the local
                            // path, and writes the list back under the same uid key.
                            val list =
                                MusicListManager.loadMusicListWithTimeout(UserSession.getUserInfo()?.uid.toString()) as MutableList<MusicListInfo>
                            list.add(
                                MusicListInfo(
                                    bean.id,
                                    bean.musicAuthor,
                                    bean.musicName,
                                    path,
                                    bean.musicDuration,
                                    false
                                )
                            )
                            MusicListManager.saveMusicList(list,UserSession.getUserInfo()?.uid.toString())
                            //发送通知
                            EventBus.getDefault().post(MusicDownloadEvent())
                            // The file is already saved and announced before this check, so a
                            // list without the song only skips the row update.
                            val position = rowOf(bean)
                            if (position < 0) return@runOnUiThread
                            (mAdapter.getItem(position) as MusicListInfo).setDownloading(false)
                            (mAdapter.getItem(position) as MusicListInfo).setDownload(true)
                            mAdapter.notifyItemChanged(position)
                        }
                    }
                }

                override fun onProgress(progress: Int) {
                    // Progress may arrive off the main thread, so the row update is posted with
                    // runOnUiThread.
                    downloading = true
                    mActivity.runOnUiThread {

                        //更新当前下载进度
                        val position = rowOf(bean)
                        if (position < 0) return@runOnUiThread
                        (mAdapter.getItem(position) as MusicListInfo).setDownloadProgress(progress)
                        mAdapter.notifyItemChanged(position)
                    }
                }
            })
        }
        // The task receives the song's remote URL and its name.
        downloadTask?.execute(bean.musicUrl,bean.musicName)
    }

    /**
     * Returns -1 when no row has the song's id, and the first match if several do.
     */
    private fun rowOf(bean: MusicListInfo): Int =
        mAdapter.data.indexOfFirst { (it as MusicListInfo).id == bean.id }

    /**
     * Picks storage permissions by API level: READ_MEDIA_AUDIO on 33 and up, write plus read below
     * 29, and read only in between. When they are missing, a request is made with code 10000 and
     * this call returns without downloading.
     */
    fun checkPermissionAndDownload(bean: MusicListInfo, position: Int) {
        if (!PermissionChecker.hasStoragePermission(mActivity)) {
            val permissions: Array<String> = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
            } else if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            if (!EasyPermissions.hasPermissions(
                    mActivity,
                    *permissions
                )
            ) {
                EasyPermissions.requestPermissions(
                    mActivity,
                    "You need to enable read and write permissions in the settings",

                    10000,
                    *permissions
                )
                return
            }
        }
        // Downloads only when the row is not flagged as downloaded and the song is not already in
        // the user's saved list.
        if (!bean.isDownload) {
            if (!MusicListManager.containsMusic(bean, UserSession.getUserInfo()?.uid.toString())) {
                if (!bean.isDownload) {
                    startDownload(bean, position)
                }
            }
        }
    }

    /**
     * Ends only the indicator that is active, so one method serves both refresh and load-more
     * results.
     */
    fun finishRefreshing() {
        if (viewBinding.commonSmartRefreshLayout.isRefreshing()) viewBinding.commonSmartRefreshLayout.finishRefresh()
        if (viewBinding.commonSmartRefreshLayout.isLoading()) {
            viewBinding.commonSmartRefreshLayout.finishLoadMore()
        }
    }


    /**
     * Takes the current search text at call time; the constant 0 is passed through unchanged.
     */
    fun requestPage(page:Int) {
        chatRoomViewModel.getMusicLibList(
            roomUid,
            0,
            viewBinding.roomEtSearch.text.toString(),
            pageSize,
            page
        )
    }

    fun requestFirstPage() {
        // Resetting page here lets the observer replace the rows rather than append to them.
        page = 1
        chatRoomViewModel.getMusicLibList(
            roomUid,
            0,
            viewBinding.roomEtSearch.text.toString(),
            pageSize,
            page
        )
    }

    fun setNoMoreData(noMore: Boolean) {
        viewBinding.commonSmartRefreshLayout.setNoMoreData(noMore)
    }

    fun initView(){
        // Makes the keyboard show a search action, which the editor listener below handles.
        viewBinding.roomEtSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        viewBinding.roomEtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the box holds text.
                if (viewBinding.roomEtSearch.text.toString().isEmpty()) {
                    viewBinding.roomImgSearchClear.visibility = View.GONE
                } else {
                    viewBinding.roomImgSearchClear.visibility = View.VISIBLE
                }
            }
        })
        // Returning true consumes the search action; other actions fall through to default
        // handling.
        viewBinding.roomEtSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 处理搜索逻辑
                requestFirstPage()
                true
            } else {
                false
            }

        }
        // Empties the text and the rows locally without sending a new request, so the list stays
        // blank until the next refresh or search.
        viewBinding.roomImgSearchClear.setSafeClickListenerIfNone {
            viewBinding.roomEtSearch.setText("")
            viewBinding.roomImgSearchClear.visibility = View.GONE
            mAdapter.setList(ArrayList<MusicListInfo>())

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getInt("room_id")
            roomUid = it.getInt("room_uid")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The binding is inflated without attaching it to the container; every later setup step
        // reads this lateinit field.
        viewBinding = SongStationOrderListBinding.inflate(inflater, container, false)
        return viewBinding.getRoot()
    }

    override fun onDestroyView() {
        super<Hilt_SongStationOrderListFragment>.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Cancels the pending download whose callbacks would otherwise touch the adapter after the
        // view is gone.
        downloadTask?.cancel()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: views and the adapter must exist before the observers run, because
        // observeViewModels issues the first request.
        initView()
        setupRecyclerView()
        observeViewModels()
    }

    companion object{
        /**
         * These bundle keys must match the ones read in onCreate.
         */
        fun newInstance(roomId: Int, roomUid: Int): SongStationOrderListFragment{
            val fragment = SongStationOrderListFragment()
            val args = Bundle()
            args.putInt("room_id", roomId)
            args.putInt("room_uid", roomUid)
            fragment.arguments = args
            return fragment
        }
    }
}
