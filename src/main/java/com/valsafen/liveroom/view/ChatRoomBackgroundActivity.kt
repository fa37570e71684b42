/*
 * Shows a two-column paged grid of chat room wallpapers for the room given by roomId, and lets the
 * user preview, buy, apply, delete or upload one. Tapping a grid item only changes the local
 * selection; the bottom text button then buys or sets that selection through PartyLiveViewModel.
 * An upload goes from addButton to a permission check, then the picture selector,
 * SystemViewModel.uploadFile, the picture LiveData and finally ChatRoomViewModel.uploadChatRoomBg.
 * A successful upload or delete reloads page 1. The page field is shared by refresh, load-more and
 * every reload, and the list observer uses it to choose between replacing and appending data.
 */
package com.valsafen.liveroom.view

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.R as BaseR
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.im.service.event.WallPaperSetEvent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.ChatRoomViewModel
import com.valsafen.liveroom.viewmodel.PartyLiveViewModel
import com.valsafen.network.business.entity.liveroom.WallPaper
import com.valsafen.viewmodel.SystemViewModel
import com.valsafen.widget.PictureSelectorDialogFragment
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import dagger.hilt.android.AndroidEntryPoint
import com.chad.library.adapter.base.module.LoadMoreModule
import app.liveroom.adapter.WallPaperAdapter
import app.liveroom.binding.ChatRoomBgBinding
import app.user.UserSession
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
@Route(path = "/liveroom/ChatRoomBackgroundActivity")
class ChatRoomBackgroundActivity : Hilt_ChatRoomBackgroundActivity<ChatRoomBgBinding>(), LoadMoreModule,
    IBridgePictureBehavior {
    private lateinit var wallPaperAdapter: WallPaperAdapter
    /**
     * The item the user last tapped. New taps are compared with it so repeats are ignored, and the
     * set/buy button acts on it.
     */
    private var selectedWallPaper: WallPaper? = null
    /**
     * The item currently applied to the room. It is found by scanning for onUse == 1 after each
     * page load, and it moves to the selection after a purchase.
     */
    private var usingWallPaper: WallPaper? = null
    private val systemViewModel: SystemViewModel by viewModels()
    private val partyLiveViewModel: PartyLiveViewModel by viewModels()
    private val chatRoomViewModel: ChatRoomViewModel by viewModels()
    /**
     * Adapter positions of usingWallPaper and selectedWallPaper. A value of -1 means there is
     * none, and the matching notifyItemChanged calls are then skipped.
     */
    private var usingIndex: Int = -1
    private var selectedIndex: Int = -1
    /**
     * 1-based page number read by getWallPaperList. It is set back to 1 before any full reload,
     * and the list observer checks it to choose setList over addData.
     */
    private var page: Int = 1
    /**
     * A page that returns fewer items than this marks the end of the data.
     */
    private val pageSize = 10
    private val NONE = "none"
    private val CHAT_BG = "chat_bg"

    // Picker results are only handled while this is not NONE; it is reset after an upload
    private var pickType = NONE

    override fun generateViewBinding(): ChatRoomBgBinding = ChatRoomBgBinding.inflate(layoutInflater)

    override fun hideTitleBar(): Boolean = true

    /**
     * Filled from the route extras by the ARouter inject call in onCreate; it stays 0 if no roomId
     * was passed.
     */
    @Autowired(name = "roomId")
    @JvmField
    var roomId = 0

    /**
     * Injection runs before the views and observers are set up, and observeViewModels ends with
     * the first page load, so the observers exist before any result arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this)
        initView()
        observeViewModels()
    }

    private fun loadWallPapers() {
        partyLiveViewModel.getWallPaperList(page, pageSize)
    }

    /**
     * Handles selectors that return through the activity result. Only request code 188 is handled,
     * and only while a pick is active; canceled results are dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) return
        if (requestCode == 188 && pickType != NONE) {
            handlePickedMedia(data)
        }
    }

    /**
     * Handles selectors that report through IBridgePictureBehavior. Both result paths end in
     * handlePickedMedia.
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        if (result == null || result.mResultCode != RESULT_OK) return
        if (pickType == NONE) return
        handlePickedMedia(result.mResultData)
    }

    /**
     * Each selected item becomes one upload. If createUploadModel returns null the loop stops, so
     * the remaining items are not uploaded. The uploaded results arrive through
     * systemViewModel.picture.
     */
    private fun handlePickedMedia(intent: Intent?) {
        val selectorList = PictureSelector.obtainSelectorList(intent)
        if (selectorList.isEmpty()) {
            return
        }
        for (localMedia in selectorList) {
            val model = ImageUtils.createUploadModel("me", localMedia) ?: return
            showProgress()
            systemViewModel.uploadFile(model)
        }
    }

    private fun initView() {
        viewBinding.backButton.setOnClickListener {
            finish()
        }
        // Quick repeat taps are ignored. The permission answer arrives in
        // checkCustomBgPermissionLiveData, which either opens the picker or shows a VIP toast.
        viewBinding.addButton.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            chatRoomViewModel.checkCustomBgPermission(roomId)
        }
        setupRefreshAndAdapter()
        wallPaperAdapter.addChildClickViewIds(R.id.live_iv_item_del)
        // Deleting asks for confirmation first. The confirm button sends the item's imgId as a
        // string, and delChatRoomBgLiveData then reloads page 1.
        wallPaperAdapter.setOnItemChildClickListener { adapter, view, position ->
            val wallPaper = wallPaperAdapter.getItem(position)
            when (view.id) {
                R.id.live_iv_item_del -> {
                    val dialog = NewDoliDialog()
                    dialog.setContent(ContextUtils.getAppString(R.string.live_del_background))
                    dialog.setFirstButton(
                        ContextUtils.getAppString(R.string.live_cancel),
                        { dialog.dismissAllowingStateLoss() })
                    dialog.setSecondButton(
                        ContextUtils.getAppString(R.string.live_confirm),
                        {
                            chatRoomViewModel.delChatRoomBg(wallPaper.imgId.toString(), roomId)
                            dialog.dismissAllowingStateLoss()
                        })
                    dialog.show(supportFragmentManager, "del chatroom bg")
                }
            }
        }
        // A locked item only shows a toast, and tapping the current selection again does nothing.
        // Otherwise the new item is checked and the previous one unchecked, and each is redrawn by
        // its position.
        wallPaperAdapter.setOnItemClickListener { adapter, _, position ->
            val wallPaper = wallPaperAdapter.getItem(position)
            if (wallPaper.isLock == 1) {
                ContextUtils.showToastRes(this, R.string.live_not_vip)
                return@setOnItemClickListener
            }
            if (wallPaper == selectedWallPaper) {
                return@setOnItemClickListener
            }
            wallPaper.isChecked = true
            wallPaperAdapter.notifyItemChanged(position)
            if (selectedIndex != -1) {
                selectedWallPaper?.isChecked = false
                wallPaperAdapter.notifyItemChanged(selectedIndex)
            }
            selectedIndex = position
            selectedWallPaper = wallPaper
            viewBinding.wallpaperSetText.visibility = View.VISIBLE
            // The action button is hidden when the tapped item is already in use.
            if (wallPaper.onUse == 1) {
                viewBinding.wallpaperSetText.visibility = View.GONE
            }
            // A paid wallpaper that is not owned shows a buy label with its price and days; every
            // other item shows the set label.
            if (wallPaper.price > 0f && wallPaper.isOwn == 0) {
                val text = getString(R.string.live_party_buy_wallpaper)
                val sb = SpannableStringBuilder(text)
                sb.append("( " + wallPaper.price + "/" + wallPaper.days + "days)")
                val span = ImageSpan(
                    this,
                    BaseR.drawable.base_icon_diamond_small
                )
                // The icon span covers the character at text.length + 1, which is the space after
                // the opening parenthesis. For example, with a 10-character label, price 5.0 and 7
                // days, the text reads label + "( 5.0/7days)" and index 11 is drawn as the
                // diamond.
                sb.setSpan(
                    span,
                    text.length + 1,
                    text.length + 2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                viewBinding.wallpaperSetText.setText(sb, TextView.BufferType.SPANNABLE)
            } else {
                viewBinding.wallpaperSetText.text = getString(R.string.live_set_wallpaper)
            }
        }
        // The button buys when the selection has a price and is not owned; otherwise it sets the
        // selection. Only the buy result is observed here, and that result marks the item as in
        // use.
        viewBinding.wallpaperSetText.setOnClickListener {
            if (selectedWallPaper == null) {
                return@setOnClickListener
            }
            if (selectedWallPaper!!.price > 0) {
                if (selectedWallPaper!!.isOwn == 0) {
                    partyLiveViewModel.partyBuyWallPaper(roomId, selectedWallPaper!!.imgId)
                    return@setOnClickListener
                }
            }
            partyLiveViewModel.partySetWallPaper(roomId, selectedWallPaper!!.imgId)
        }
    }

    private fun setupRefreshAndAdapter() {
        // Pull-to-refresh clears the no-more flag and reloads from page 1.
        viewBinding.refreshLayout.setOnRefreshListener {
            page = 1
            resetAndReload()
        }
        // Load-more increments page before the request, and loadWallPapers reads the field rather
        // than the argument.
        viewBinding.refreshLayout.setOnLoadMoreListener {
            loadPage(++page)
        }

        wallPaperAdapter = WallPaperAdapter()
        viewBinding.wallpaperList.layoutManager = GridLayoutManager(this, 2)
        viewBinding.wallpaperList.adapter = wallPaperAdapter
    }

    private fun observeViewModels() {
        chatRoomViewModel.checkCustomBgPermissionLiveData.observe(this) {
            if (it) {
                openPictureSelector()
            } else {
                ContextUtils.showToast(this, getString(R.string.live_become_vip_used_background))
            }
        }
        systemViewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
        // Each uploaded picture is saved as the room background; updateChatRoomBgLiveData then
        // reloads page 1.
        systemViewModel.picture.observe(this) {
            chatRoomViewModel.uploadChatRoomBg(it)
            pickType = NONE
        }
        chatRoomViewModel.updateChatRoomBgLiveData.observe(this) {
            page = 1
            loadWallPapers()
        }
        chatRoomViewModel.delChatRoomBgLiveData.observe(this) {
            page = 1
            loadWallPapers()
        }
        chatRoomViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
        systemViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
        partyLiveViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
        // On page 1 the list is replaced, with an empty view shown if there are no items; later
        // pages are appended. The whole list is then scanned, so the last item with onUse == 1
        // becomes usingWallPaper.
        partyLiveViewModel.wallPaperLiveData.observe(this) {
            if (page == 1) {
                if (it.isEmpty()) {
                    val emptyView = LayoutInflater.from(this)
                        .inflate(BaseR.layout.base_layout_full_screen_empty, null)
                    wallPaperAdapter.setList(it)
                    wallPaperAdapter.setEmptyView(emptyView)
                } else {
                    wallPaperAdapter.setList(it)
                }
            } else {
                wallPaperAdapter.addData(it)
            }
            for (i in wallPaperAdapter.data.indices) {
                if (wallPaperAdapter.getItem(i).onUse == 1) {
                    usingWallPaper = wallPaperAdapter.getItem(i)
                    usingIndex = i
                }
            }
            finishLoading()
            // For example, with pageSize 10, a page of 7 items turns off load-more until the next
            // refresh.
            if (it.size < pageSize) {
                setNoMore(true)
            }
        }
        // After a purchase, the old in-use item is cleared and the bought item is marked owned and
        // in use, and both are redrawn. The action text is hidden because the selection is now in
        // use.
        partyLiveViewModel.buyPaperLiveData.observe(this) {
            usingWallPaper?.onUse = 0
            if (usingIndex != -1) {
                wallPaperAdapter.notifyItemChanged(usingIndex)
            }
            selectedWallPaper?.onUse = 1
            selectedWallPaper?.isOwn = 1
            usingWallPaper = selectedWallPaper
            usingIndex = wallPaperAdapter.data.indexOf(selectedWallPaper)
            viewBinding.wallpaperSetText.visibility = View.GONE
            if (usingIndex != -1) {
                wallPaperAdapter.notifyItemChanged(usingIndex)
            }
            // This sends the image path of the wallpaper that was just bought.
            EventBus.getDefault().post(WallPaperSetEvent(roomId,
                UserSession.getUserInfo()?.uid ?: 0,
                selectedWallPaper!!.imgPath))
        }
        page = 1
        loadWallPapers()
    }

    /**
     * Ends whichever of refresh or load-more is in progress, so the spinner stops after every page
     * result.
     */
    private fun finishLoading() {
        if (viewBinding.refreshLayout.isRefreshing) {
            viewBinding.refreshLayout.finishRefresh()
        }
        if (viewBinding.refreshLayout.isLoading) {
            viewBinding.refreshLayout.finishLoadMore()
        }
    }

    private fun loadPage(page: Int) {
        loadWallPapers()
    }

    private fun resetAndReload() {
        setNoMore(false)
        page = 1
        loadWallPapers()
    }

    /**
     * Sets pickType before showing the dialog, so the result handlers accept the picked media.
     */
    private fun openPictureSelector() {
        pickType = CHAT_BG
        PictureSelectorDialogFragment({}, false, true)
            .showNow(supportFragmentManager, "chatroom_bg")
    }

    private fun setNoMore(isNoMore: Boolean) {
        viewBinding.refreshLayout.setNoMoreData(isNoMore)
    }
}
