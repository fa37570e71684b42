/*
 * Shows a five-column grid of stickers and applies the one the user picks to the live beauty
 * processor. Each sticker is marked as downloaded when its folder exists under the app's sticker
 * directory, and a "none" entry is put at the front. The last chosen folder name is stored in
 * PrefsHelper so the selection can be restored later. Tapping a sticker that is not yet downloaded
 * starts a download, and its callback unzips the archive and then applies the sticker. A
 * ResetSticker event clears the stored choice and selects "none" again.
 */
package com.lib.live.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.FileUtils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.network.business.entity.liveroom.STICKER_DOWNED
import com.valsafen.network.business.entity.liveroom.STICKER_DOWNING
import com.valsafen.network.business.entity.liveroom.STICKER_UNDOWN
import com.valsafen.network.business.entity.liveroom.StickerModel
import com.lib.live.LiveCommonViewModel
import com.lib.live.R
import com.lib.live.beauty.BeautyProcessor2
import com.lib.live.beauty.BeautyStickerHelper
import com.lib.live.model.ResetSticker
import com.lib.live.model.StickerSetEvent
import dagger.hilt.android.AndroidEntryPoint
import com.valsafen.common.manager.DownloadCallback
import live.binding.LiveStickerBinding
import app.adapter2.StickerAdapter
import com.valsafen.common.manager.ResourceDownloader
import logging.Logger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

@AndroidEntryPoint
class StickerFragment : Hilt_StickerFragment() {
    private val logTag = "StickerFragment"
    private var stickers: List<StickerModel>? = null
    private lateinit var activity: FragmentActivity
    private lateinit var binding: LiveStickerBinding
    /**
     * Holds the adapter index of the highlighted item so the next selection can clear it; -1 means
     * nothing has been highlighted yet.
     */
    private var selectedPosition = -1

    @Inject
    lateinit var stickerAdapter: StickerAdapter
    /**
     * Set in onAttach, so it can be used only after attach; archives are unzipped here and
     * initStickerList checks each folderName under it.
     */
    private lateinit var stickFilePath: String

    /**
     * Assigned from outside the fragment; while it is null, applying or releasing a sticker does
     * nothing.
     */
    var beautyManager: BeautyProcessor2? = null
    private val viewModel: LiveCommonViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as FragmentActivity
        stickFilePath = "${activity.filesDir.absolutePath}/sticker"
        Logger.debug("$logTag--------------------stickFilePath = $stickFilePath")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If no arguments were passed, stickers stays null and initStickerList returns without
            // filling the list.
            stickers = it.getParcelableArrayList(ARG_STICKERS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister in onDestroyView, so reset events arrive only while the view
        // and binding exist.
        EventBus.getDefault().register(this)
        binding = LiveStickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReset(event: ResetSticker) {
        // Position 0 exists only after initStickerList has filled the adapter, so an empty list is
        // skipped.
        if (stickerAdapter.data.isEmpty()) return
        PrefsHelper.cache.putString("last_sticker", "")
        beautyManager?.maskModule?.release()
        if (selectedPosition != -1) {
            stickerAdapter.getItem(selectedPosition).isSelected = false
            stickerAdapter.notifyItemChanged(selectedPosition)
        }
        // Index 0 is the "none" placeholder that initStickerList puts first.
        stickerAdapter.getItem(0).isSelected = true
        stickerAdapter.notifyItemChanged(0)
        selectedPosition = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initStickerList()
    }

    private fun initStickerList() {
        if (stickers.isNullOrEmpty()) return

        // status 0: already unpacked locally, 1: still needs a download
        stickers?.forEach {
            // Status is worked out from disk each time the view is built, so a folder unpacked
            // earlier counts as downloaded.
            if (FileUtils.isFileExists("$stickFilePath/${it.folderName}")) {
                it.status = STICKER_DOWNED
            } else {
                it.status = STICKER_UNDOWN
            }
        }
        stickerAdapter.setNewData(stickers)
        // The placeholder with id -1 moves every sticker down by one; for example, three stickers
        // give an adapter of size 4 with the first real sticker at index 1.
        stickerAdapter.addData(0, StickerModel(-1, getString(R.string.live_none), "", "", "", 0, false, STICKER_DOWNED))
        var cacheLastSticker = PrefsHelper.cache.getString("last_sticker")
        // With no stored name, "none" is highlighted; otherwise the loop below highlights the
        // first item whose folderName matches the stored value.
        if (cacheLastSticker.isNullOrBlank()) {
            selectedPosition = 0
            stickerAdapter.getItem(selectedPosition).isSelected = true
            stickerAdapter.notifyItemChanged(selectedPosition)
        }
        for (index in 0 until stickerAdapter.data.size) {
            val sticker = stickerAdapter.getItem(index)
            if (sticker.folderName == cacheLastSticker) {
                selectedPosition = index
                sticker.isSelected = true
                stickerAdapter.notifyItemChanged(selectedPosition)
                break
            }
        }
    }


    private fun setupRecyclerView() {
        binding.stickerList.layoutManager = GridLayoutManager(context, 5)
        binding.stickerList.adapter = stickerAdapter
        stickerAdapter.setOnItemClickListener { adapter, view, position ->
            if (selectedPosition != -1) {
                stickerAdapter.getItem(selectedPosition).isSelected = false
                stickerAdapter.notifyItemChanged(selectedPosition)
            }
            val stickerModel = stickerAdapter.getItem(position)
            // Stored so initStickerList can restore this choice the next time the view is built.
            PrefsHelper.cache.putString("last_sticker", stickerModel.folderName)
            stickerModel.isSelected = true
            if (stickerModel.id == -1) {
                beautyManager?.maskModule?.release()
            }
            // Setting DOWNING before the call means a second tap matches neither branch, so it
            // does not start a second download.
            if (stickerModel.status == STICKER_UNDOWN) {// 下载
                stickerModel.status = STICKER_DOWNING
                // The callback keeps the model and its position so it can refresh the same grid
                // cell when the download ends.
                ResourceDownloader.instance.download(
                    2,
                    stickerModel.zipUrl,
                    stickerModel.folderName,
                    StickerDownloadCallback(stickerModel, this@StickerFragment, position)
                )
            } else if (stickerModel.status == STICKER_DOWNED && stickerModel.id != -1) {// 已下载
                setSticker(stickerModel.folderName)
            }
            stickerAdapter.notifyItemChanged(position)
            selectedPosition = position
        }
    }

    fun setSticker(folderName: String) {
        viewModel.stickerUse(0, folderName)
        // The path is relative and points into the sticker directory that onAttach builds under
        // filesDir.
        val stickerPath = "sticker/$folderName"
        EventBus.getDefault().post(StickerSetEvent(stickerPath))
        beautyManager?.addMask(stickerPath)
        Logger.debug("$logTag--------------------setSticker path = $stickerPath")
    }

    companion object {
        private const val ARG_STICKERS = "args_stickers"

        /**
         * Puts the list in the arguments bundle, which onCreate reads back under ARG_STICKERS.
         */
        fun newInstance(listStickers: ArrayList<StickerModel>): StickerFragment {
            val fragment = StickerFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_STICKERS, listStickers)
            fragment.arguments = args
            return fragment
        }
    }

    private class StickerDownloadCallback(
        private val model: StickerModel,
        private val fragment: StickerFragment,
        private val position: Int
    ) : DownloadCallback {

        override fun onFailed(msg: String?) {
            // Going back to UNDOWN lets a later tap start the download again.
            model.status = STICKER_UNDOWN
            // The adapter refresh is posted to the UI thread through the fragment's activity.
            fragment.activity.runOnUiThread {
                fragment.stickerAdapter.notifyItemChanged(position)
            }
        }

        override fun onSuccess(localPath: String) {
            model.status = STICKER_DOWNED
            val unzipResult = BeautyStickerHelper.getInstance()
                .unzip(localPath, fragment.stickFilePath)
            // The zip at localPath is deleted after unzipping, whatever the unzip result.
            FileUtils.delete(localPath)
            // The sticker is applied only if it is still selected, because picking another item
            // clears isSelected, and only if the unzip returned true.
            if (model.isSelected) {
                if (unzipResult) {
                    fragment.setSticker(model.folderName)
                }
            }
            fragment.activity.runOnUiThread {
                fragment.stickerAdapter.notifyItemChanged(position)
            }
        }

        override fun onProgress(progress: Int) {
        }

    }


}
