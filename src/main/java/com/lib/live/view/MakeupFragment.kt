/*
 * Shows a horizontal list of makeup styles passed in through the arguments, with a "none" entry
 * inserted at position 0, and applies the chosen style through the beauty processor. The current
 * choice is kept in selectedPosition and saved under the "last_makeup" pref as its folderName, and
 * it is restored when the view is built. Items whose folder is not yet on disk are downloaded and
 * unzipped by DownloadCallback. Two seek bars set the style and LUT intensities as they move and
 * save them per folder and user on release. Nothing reaches the processor until setBeautyManager
 * has been called.
 */
package com.lib.live.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsafen.common.manager.ResourceDownloader
import app.user.UserSession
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
import com.lib.live.model.ResetMakeup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import live.binding.LiveMakeupBinding
import app.adapter2.StickerAdapter
import app.beauty.MakeupType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 美妆
 */
@AndroidEntryPoint(Fragment::class)
class MakeupFragment : Hilt_MakeupFragment() {

    val viewModel by viewModels<LiveCommonViewModel>()
    private lateinit var viewBinding: LiveMakeupBinding
    /**
     * Stays null until setBeautyManager is called; while it is null, every processor call below is
     * skipped.
     */
    private var beautyManager: BeautyProcessor2? = null
    /**
     * Set in onAttach; DownloadCallback uses it to post adapter updates to the UI thread.
     */
    private lateinit var activity: FragmentActivity
    /**
     * The adapter receives these same objects, so later status and isSelected changes mutate them.
     */
    private var stickers: MutableList<StickerModel>? = null
    /**
     * Used both as the unzip target and for the existence check; for example, folder "a" is looked
     * for at filesDir/makeup/a.
     */
    private lateinit var makeupFilePath: String
    /**
     * Indexes the adapter data, which includes the "none" entry at 0.
     */
    private var selectedPosition: Int =
        -1 // -1: not selected; 0: none; 1: beauty1; 2: beauty2;...(match with item count)

    @Inject
    lateinit var makeupAdapter: StickerAdapter

    companion object {
        /**
         * Stores the list under "args_makeups", the key onCreate reads back.
         */
        fun newInstance(listStickers: ArrayList<StickerModel>): MakeupFragment {
            val fragment = MakeupFragment()
            val args = Bundle()
            args.putParcelableArrayList("args_makeups", listStickers)
            fragment.arguments = args
            return fragment
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws a ClassCastException if the host context is not a FragmentActivity.
        activity = context as FragmentActivity
        makeupFilePath = "${activity.filesDir.absolutePath}/makeup"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            stickers = it.getParcelableArrayList("args_makeups")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with the unregister in onDestroyView, so onReset is only delivered while the view
        // exists.
        EventBus.getDefault().register(this)
        viewBinding = LiveMakeupBinding.inflate(inflater, container, false)
        return viewBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 重置
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReset(event: ResetMakeup) {
        // Before initStickers has filled the adapter, getItem(0) would fail, so this returns
        // early.
        if (makeupAdapter.data.isEmpty()) {
            return
        }
        // Blank is read as "nothing saved" by initStickers, so the next start selects "none".
        PrefsHelper.default.putString("last_makeup", "")
        beautyManager?.makeupModule?.resetMakeup()
        if (selectedPosition != -1) {
            makeupAdapter.getItem(selectedPosition).isSelected = false
            makeupAdapter.notifyItemChanged(selectedPosition)
        }
        // Position 0 is the "none" entry that initStickers inserts.
        makeupAdapter.getItem(0).isSelected = true
        makeupAdapter.notifyItemChanged(0)
        selectedPosition = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initStickers()
    }

    private fun initStickers() {
        // With no stickers, the adapter stays empty and no "none" entry is added.
        if (stickers.isNullOrEmpty()) return
        stickers?.forEach {
            // Status comes only from whether the unzipped folder exists.
            if (FileUtils.isFileExists("${makeupFilePath}/${it.folderName}")) {
                it.status = STICKER_DOWNED
            } else {
                it.status = STICKER_UNDOWN//需要下载
            }
        }
        makeupAdapter.setNewData(stickers)
        // The id -1 marks this entry for the click handler, which resets makeup for it; because
        // its status is DOWNED, it never downloads.
        val none = StickerModel(-1, getString(R.string.live_none), "", "", "", 0, false, STICKER_DOWNED)
        makeupAdapter.addData(0, none)
        val makeupId = PrefsHelper.default.getString("last_makeup")
        // The loop below still runs afterwards and selects the first item whose folderName equals
        // the saved value.
        if (makeupId.isNullOrBlank()) {
            selectedPosition = 0
            makeupAdapter.getItem(selectedPosition).isSelected = true
            makeupAdapter.notifyItemChanged(selectedPosition)
        }
        // For example, with saved "b" and data [none, a, b], this sets selectedPosition to 2 and
        // restores b's intensities. It does not call loadMakeup.
        makeupAdapter.data.forEachIndexed { index, stickerModel ->
            if (stickerModel.folderName == makeupId) {
                selectedPosition = index
                stickerModel.isSelected = true
                makeupAdapter.notifyItemChanged(selectedPosition)
                restoreIntensity(stickerModel.folderName)
                return
            }
        }
    }

    private fun initView() {
        viewBinding.beautyList.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.beautyList.adapter = makeupAdapter
        makeupAdapter.setOnItemClickListener { adapter, view, position ->
            // 取消之前的选择
            if (selectedPosition != -1) {
                makeupAdapter.getItem(selectedPosition).isSelected = false
                makeupAdapter.notifyItemChanged(selectedPosition)
            }
            val item = makeupAdapter.getItem(position)
            // Reports the chosen folderName to the view model; the first argument is passed as it
            // stands.
            viewModel.stickerUse(1, item.folderName)
            PrefsHelper.default.putString("last_makeup", item.folderName)
            item.isSelected = true
            if (item.id == -1) beautyManager?.makeupModule?.resetMakeup()
            // Setting DOWNING means a second tap lands in the else branch, where neither call
            // runs, so the same item is not downloaded twice.
            if (item.status == STICKER_UNDOWN) {
                item.status = STICKER_DOWNING
                // The callback keeps the item and the position captured at click time.
                ResourceDownloader.instance.download(
                    4,
                    item.zipUrl,
                    item.folderName,
                    DownloadCallback(item, this, position)
                )
            } else {
                // DOWNING items do nothing here; the callback applies them later if they are still
                // selected.
                if (item.status == STICKER_DOWNED && item.id != -1) {
                    applyMakeup(item.folderName)
                }
            }
            makeupAdapter.notifyItemChanged(position)
            selectedPosition = position
        }

        viewBinding.makeupSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Converts the bar value to a fraction; for example, progress 45 becomes 0.45.
                beautyManager?.makeupModule
                    ?.setMakeupIntensity(MakeupType.MAKEUP_STYLE, progress.toFloat() / 100)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {

            }

            // Saves on release only. The key is "makeup_" + folderName + uid, so folder "a" and
            // uid 7 give "makeup_a7". A null userInfo appends "null".
            override fun onStopTrackingTouch(bar: SeekBar) {
                // Nothing is selected yet, so there is no folder to key on.
                if (selectedPosition == -1) return
                val item = makeupAdapter.getItem(selectedPosition)
                PrefsHelper.default.putFloat(
                    "makeup_${item.folderName}${UserSession.userInfo?.uid.toString()}",
                    bar.progress.toFloat() / 100
                )
            }
        })
        viewBinding.filterSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Same as the style bar, but drives the LUT intensity.
                beautyManager?.makeupModule
                    ?.setMakeupIntensity(MakeupType.MAKEUP_LUT, progress.toFloat() / 100)
            }

            override fun onStartTrackingTouch(bar: SeekBar?) {

            }

            // Saves under the "filter_" prefix with the same folderName and uid suffix.
            override fun onStopTrackingTouch(bar: SeekBar) {
                if (selectedPosition == -1) return
                val item = makeupAdapter.getItem(selectedPosition)
                PrefsHelper.default.putFloat(
                    "filter_${item.folderName}${UserSession.userInfo?.uid.toString()}",
                    bar.progress.toFloat() / 100
                )
            }
        })
    }

    private fun restoreIntensity(folderName: String?) {
        // Falls back to 0.9 for style and 0.4 for filter when nothing is saved for this folder and
        // user.
        val makeupPos = PrefsHelper.default.getFloat(
            "makeup_${folderName}${UserSession.userInfo?.uid.toString()}",
            0.9f
        )
        val filterPos = PrefsHelper.default.getFloat(
            "filter_${folderName}${UserSession.userInfo?.uid.toString()}",
            0.4f
        )
        beautyManager?.makeupModule?.setMakeupIntensity(MakeupType.MAKEUP_STYLE, makeupPos)
        beautyManager?.makeupModule?.setMakeupIntensity(MakeupType.MAKEUP_LUT, filterPos)
        // For example, 0.9 becomes 90. Setting progress may fire onProgressChanged, which passes
        // the same value back to the processor.
        viewBinding.makeupSeekBar.progress = (makeupPos * 100).toInt()
        viewBinding.filterSeekBar.progress = (filterPos * 100).toInt()
    }

    fun setBeautyManager(beautyManager: BeautyProcessor2?) {
        this.beautyManager = beautyManager
    }


    /**
     * Restores the intensities first, then loads the relative path; for example, folder "a" loads
     * "makeup/a".
     */
    private fun applyMakeup(folderName: String?) {
        restoreIntensity(folderName)
        val makeupPath = "makeup/${folderName}"
        beautyManager?.loadMakeup(makeupPath)

    }

    /**
     * Holds the model, the fragment and the row position, so the result updates the right item.
     */
    class DownloadCallback(
        private val model: StickerModel,
        private val fragment: MakeupFragment,
        private val position: Int
    ) : com.valsafen.common.manager.DownloadCallback {

        override fun onFailed(msg: String?) {
            // Going back to UNDOWN lets the next tap start the download again.
            model.status = STICKER_UNDOWN
            // The adapter refresh is posted to the UI thread because this callback's thread is not
            // assumed to be main.
            fragment.activity.runOnUiThread {
                fragment.makeupAdapter.notifyItemChanged(position)
            }
        }

        override fun onProgress(progress: Int) {
        }

        override fun onSuccess(localPath: String) {
            model.status = STICKER_DOWNED
            // Unzips into makeupFilePath; the downloaded archive is deleted afterwards whatever
            // the result.
            val result = BeautyStickerHelper.getInstance().unzip(localPath, fragment.makeupFilePath)
            FileUtils.delete(localPath)
            // Applies the makeup only if the user has not moved to another item and the unzip
            // succeeded.
            if (model.isSelected && result) {
                fragment.applyMakeup(model.folderName)
            }
            // Refreshes the row so it shows the new status.
            fragment.activity.runOnUiThread {
                fragment.makeupAdapter.notifyItemChanged(position)
            }
        }
    }
}
