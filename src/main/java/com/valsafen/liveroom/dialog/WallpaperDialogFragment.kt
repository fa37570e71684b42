/*
 * Shows a paged three-column grid of wallpapers for a room, lets the user pick one, and then buys
 * or applies it through PartyLiveViewModel. onViewCreated builds the list and click handlers
 * first, then registers observers and requests page 1; each page result replaces or extends the
 * adapter data and finds the in-use item again. The selection (selectedWallpaper,
 * selectedPosition) and the in-use item (previewWallpaper, currentUsePosition) are shared between
 * the item click handler and the buy result observer, which moves the in-use mark from the old
 * item to the selected one.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.liveroom.adapter.WallPaperAdapter2
import app.liveroom.binding.LiveWallpaperMarketBinding
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel
import com.valsafen.network.business.entity.liveroom.WallPaper
import dagger.hilt.android.AndroidEntryPoint
import com.chad.library.adapter.base.module.LoadMoreModule

@AndroidEntryPoint
class WallpaperDialogFragment: Hilt_WallpaperDialogFragment<LiveWallpaperMarketBinding>(), LoadMoreModule {
    private val viewModel: PartyLiveViewModel by viewModels()

    private var isVip: Boolean = false
    private var roomId: Int = 0
    private lateinit var wallpaperAdapter: WallPaperAdapter2
    /**
     * Page 1 means the next result replaces the list; load-more raises this before requesting, so
     * any higher value means the result is appended.
     */
    private var pageNumber = 1
    private var selectedWallpaper: WallPaper? = null
    /**
     * Adapter position of the selected item, or -1 while nothing has been picked.
     */
    private var selectedPosition: Int = -1
    private var previewWallpaper: WallPaper? = null
    /**
     * Adapter position of the item whose onUse is 1, or -1 until a loaded page contains one.
     */
    private var currentUsePosition: Int = -1

    companion object {
        /**
         * These keys must match the ones read back in onCreate.
         */
        fun newInstance(roomId: Int, isVip: Boolean): WallpaperDialogFragment {
            val dialog = WallpaperDialogFragment()
            val args = Bundle()
            args.putBoolean("args_is_vip", isVip)
            args.putInt("room_id", roomId)
            dialog.arguments = args
            return dialog
        }
    }

    private fun initView(){
        wallpaperAdapter = WallPaperAdapter2()
        viewBinding.wallpaperList.layoutManager = GridLayoutManager(mActivity,3)
        viewBinding.wallpaperList.adapter = wallpaperAdapter
        wallpaperAdapter.loadMoreModule.setOnLoadMoreListener {
            // The pre-increment requests the next page, for example 2 after the first load, with a
            // page size of 15 that must match the size check in the list observer.
            viewModel.getWallPaperList(++pageNumber, 15)
        }
        wallpaperAdapter.setOnItemClickListener { _, _, position ->
            val wallpaper = wallpaperAdapter.getItem(position) as WallPaper
            // A locked item only shows a toast and leaves the current selection unchanged.
            if (wallpaper.isLock == 1){
                ContextUtils.showToastRes(mActivity, R.string.live_not_vip)
                return@setOnItemClickListener
            }
            // Tapping the already selected item does nothing, so its label is not rebuilt.
            if (wallpaper == selectedWallpaper){
                return@setOnItemClickListener
            }
            wallpaper.isChecked = true
            wallpaperAdapter.notifyItemChanged(position)
            //处理上一个item，让未选中
            if (selectedPosition != -1){
                selectedWallpaper?.isChecked = false
                wallpaperAdapter.notifyItemChanged(selectedPosition)
            }
            selectedPosition = position
            selectedWallpaper = wallpaper
            // The button is shown for every new pick, then hidden again if this wallpaper is
            // already in use.
            viewBinding.setText.visibility = View.VISIBLE
            //判断是否已设置过
            if (wallpaper.onUse == 1){
                viewBinding.setText.visibility = View.GONE
            }
            //判断是否购买，设置不同的文案
            if (wallpaper.price > 0F && wallpaper.isOwn == 0){
                val buyFormat = getString(R.string.live_party_buy_wallpaper)
                val string = SpannableStringBuilder(buyFormat).apply {
                    append("( ${wallpaper.price}/${wallpaper.days}days)")
                    // The span covers the one character after "(", which is the appended space,
                    // and draws the diamond icon there; with a three-character format the range is
                    // 4 to 5.
                    setSpan(ImageSpan(mActivity, com.valsafen.base.R.drawable.base_icon_diamond_small),
                        buyFormat.length+1, buyFormat.length+2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                viewBinding.setText.setText(string, TextView.BufferType.SPANNABLE)
            }else{
                viewBinding.setText.setText(mActivity.getString(R.string.live_set_wallpaper))
            }
        }
        viewBinding.setText.setOnClickListener {
            selectedWallpaper?.let {
                // This is the same test used to choose the label, so the action always matches the
                // text shown.
                if (it.price > 0F && it.isOwn == 0){//需要购买，调用购买接口
                    viewModel.partyBuyWallPaper(roomId, it.imgId)
                }else{//直接设置
                    viewModel.partySetWallPaper(roomId, it.imgId)
                }
            }
        }
    }

    private fun observeViewModel(){
        viewModel.wallPaperLiveData.observe(this) {
            if (pageNumber == 1){
                wallpaperAdapter.setList(it)
            }else{
                wallpaperAdapter.addData(it)
            }
            val mLength = wallpaperAdapter.getData().size
            // Every loaded item is scanned, not only the new page, and the last item with onUse 1
            // wins.
            for (i in 0 until mLength) {
                val wallpaper = wallpaperAdapter.getItem(i)
                if (wallpaper.onUse == 1) {
                    previewWallpaper = wallpaperAdapter.getItem(i)
                    currentUsePosition = i
                }
            }
            wallpaperAdapter.loadMoreModule.loadMoreComplete()
            // A page shorter than 15 items, for example 9, marks the end so no further pages are
            // requested.
            if (it.size < 15) {
                wallpaperAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
        viewModel.buyPaperLiveData.observe(this) {
            //设置壁纸成功刷新UI
            previewWallpaper?.onUse = 0
            if (currentUsePosition != -1){
                wallpaperAdapter.notifyItemChanged(currentUsePosition)
            }
            selectedWallpaper?.onUse = 1
            selectedWallpaper?.isOwn = 1
            previewWallpaper = selectedWallpaper
            currentUsePosition = selectedPosition
            viewBinding.setText.visibility = View.GONE
            wallpaperAdapter.notifyItemChanged(selectedPosition)
        }
        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }
        viewModel.loadingLiveData.observe(this) {
            toggleProgress(it)
        }
        // The first request is sent after the observers are registered, so the page 1 result
        // reaches them.
        viewModel.getWallPaperList(pageNumber, 15)
    }

    override fun inflateViewBinding(inflater: LayoutInflater,container: ViewGroup?): LiveWallpaperMarketBinding {
        return LiveWallpaperMarketBinding.inflate(inflater,container,false)
    }

    override fun contentHeight(): Int {
        return ContextUtils.dpToPxScreen(375F).toInt(); }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments leave isVip false and roomId 0.
            isVip = it.getBoolean("args_is_vip")
            roomId = it.getInt("room_id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because the observers use the lateinit wallpaperAdapter.
        initView()
        observeViewModel()
    }

    override fun noShowDim(): Boolean {
        return true
    }
}
