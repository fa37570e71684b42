/*
 * Shows a dialog of wish gift slots for a live room, loaded through LiveRoomViewModel and laid out
 * horizontally by WishGiftAdapter2. The fragment's own wishes list is the shared state. View-model
 * data fills it and pads it with blank gifts up to three entries. Delete clicks, gift picks
 * arriving over EventBus and the edit toggle all change it and push it back to the adapter with
 * setList. A slot whose giftId is 0 counts as blank, and tapping it opens the gift picker. Saving
 * sends the non-blank slots as JSON, and the dialog closes once the view model reports the save.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.liveroom.adapter.WishGiftAdapter2
import app.liveroom.binding.LiveDialogWishGiftBinding
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.WishGift
import com.valsafen.network.business.entity.liveroom.WishInfo
import com.valsafen.widget.gift.GiftDialogFragment
import com.valsafen.widget.gift.GiftSelection
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WishGiftDialogFragment : Hilt_WishGiftDialogFragment<LiveDialogWishGiftBinding>(),
    View.OnClickListener {
    private val viewModel: LiveRoomViewModel by viewModels()
    private var roomId = 0
    private var isHost = false
    private var hostUid = 0
    private var wishInfo: WishInfo? = null
    /**
     * Set by any delete or gift pick; when the host leaves, it decides whether to ask for
     * confirmation first.
     */
    private var edited = false

    /**
     * 心愿礼物
     */
    private val wishes: MutableList<WishGift> = ArrayList()
    private lateinit var wishAdapter: WishGiftAdapter2

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): LiveDialogWishGiftBinding {
        return LiveDialogWishGiftBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * The arguments go into a Bundle so they survive the fragment being recreated; onCreate
         * reads them back under the same keys.
         */
        fun newInstance(roomId: Int, hostUid: Int, host: Boolean): WishGiftDialogFragment {
            val args = Bundle()
            args.putInt("room_id", roomId)
            args.putInt("host_uid", hostUid)
            args.putBoolean("is_host", host)
            val fragment = WishGiftDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onGiftSelected receive GiftSelection events; onDestroyView undoes it.
        EventBus.getDefault().register(this)
        val args = arguments
        if (args != null) {
            hostUid = args.getInt("host_uid")
            roomId = args.getInt("room_id")
            isHost = args.getBoolean("is_host")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because the observers use wishAdapter, a lateinit property that
        // initView assigns.
        initView()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.wishInfoLiveData.observe(this) {
            wishInfo = it
            // Only the host sees the edit icon, and only when at least one wish exists.
            if (isHost && it.wishes.isNotEmpty()) {
                viewBinding.editIcon.visibility = View.VISIBLE
            }
            wishes.addAll(it.wishes)
            // Pads the list to three entries: two wishes from the server give size 1, so one blank
            // WishGift (giftId 0) is appended; with three or more wishes, nothing is added.
            val size = 3 - wishes.size
            if (size > 0) for (i in 0 until size) {
                val wish = WishGift()
                wish.isEdit = false
                wishes.add(wish)
            }
            wishAdapter.setList(wishes)
        }

        viewModel.wishSaveLiveData.observe(this) {
            dismissAllowingStateLoss()
        }

        viewModel.loadingLiveData.observe(this) {
            toggleProgress(it)
        }

        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }

        // The request goes out after the observers are attached, so its result reaches them.
        viewModel.getWishInfo(roomId)
    }

    private fun initView() {
        wishAdapter = WishGiftAdapter2(isHost)
        viewBinding.wishList.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.wishList.adapter = wishAdapter
        wishAdapter.setOnItemClickListener { _, _, position ->
            val item: WishGift = wishAdapter.getItem(position) as WishGift
            // Only blank slots open the picker; tapping a filled slot does nothing here.
            if (item.giftId == 0) {
                showGiftPicker()
            }
        }
        wishAdapter.addChildClickViewIds(R.id.live_iv_wish_delete, R.id.live_tv_wish_send)
        wishAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.live_iv_wish_delete) {
                // Deleting shifts later wishes left and appends a blank editable slot, so the list
                // keeps its length: deleting index 0 of [A, B, C] gives [B, C, blank].
                edited = true
                wishes.removeAt(position)
                val wish = WishGift()
                wish.isEdit = true
                wishes.add(wish)
                wishAdapter.setList(wishes)
            } else if (view.id == R.id.live_tv_wish_send) {
                val item: WishGift = wishAdapter.getItem(position) as WishGift
                // Opens the regular gift dialog aimed at the host with this wish's gift
                // preselected, then closes this dialog.
                GiftDialogFragment.newInstanceFromLive(
                    roomId = roomId,
                    userId = hostUid,
                    selectedGiftId = item.giftId,
                    isHost = isHost,
                    argsFrom = 0,
                ).show(mActivity.supportFragmentManager, " GiftDialog");
                dismissAllowingStateLoss()
            }
        }
        viewBinding.editIcon.setOnClickListener(this)
        viewBinding.explainIcon.setOnClickListener(this)
        viewBinding.saveView.setOnClickListener(this)
        viewBinding.wishView.setOnClickListener(this)
    }

    private fun showGiftPicker() {
        // Picker mode uses argsFrom 10 with zeroed room and user ids; onGiftSelected handles the
        // GiftSelection events that result.
        GiftDialogFragment.newInstanceFromLive(
            roomId = 0,
            userId = 0,
            isHost = isHost,
            argsFrom = 10,
        ).show(mActivity.supportFragmentManager, " GiftDialog");
    }

    /**
     * MAIN thread mode is needed because the handler changes the list and views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftSelected(event: GiftSelection) {
        edited = true
        val gift = event.gift
        val wishGift = WishGift().apply {
            giftId = gift.id
            giftPicture = gift.giftImg
            giftName = gift.name
            diamond = gift.worth
            num = event.count
            isEdit = true
        }

        // 替换已存在的礼物
        var index = -1
        // If the gift already fills a slot, the new entry is inserted at that index and the old
        // one, now at i + 1, is removed, so its count is replaced in place.
        for (i in wishes.indices) {
            if (wishes[i].giftId == gift.id) {
                index = i
                wishes.add(i, wishGift)
                wishes.removeAt(i + 1) // 删除原有项
                break
            }
        }

        if (index == -1) {
            // 找第一个空槽
            val emptyIndex = findEmptyWishIndex()
            wishes.add(emptyIndex, wishGift)
            wishes.removeAt(emptyIndex + 1) // 删除原有项
        }

        wishAdapter.setList(wishes)
        viewBinding.saveView.visibility = View.VISIBLE
    }


    /**
     * Linear scan for the first giftId of 0; returns -1 when every slot is filled.
     */
    fun findEmptyWishIndex(): Int {
        for (i in wishes.indices) {
            if (wishes[i].giftId == 0) {
                return i
            }
        }
        return -1
    }

    fun saveWishes() {
        val json = JsonArray()
        for (i in wishes.indices) {
            val wish = wishes[i]
            // Blank slots are skipped, but sort keeps each slot's list index, so for [A, blank, C]
            // the entries carry sort 0 and 2.
            if (wish.giftId == 0) continue
            val jsonObject = JsonObject()
            jsonObject.addProperty("giftId", wish.giftId)
            jsonObject.addProperty("num", wish.num)
            jsonObject.addProperty("sort", i)
            json.add(jsonObject)
        }
        //调接口保存
        viewModel.wishGiftSave(roomId, json.toString())
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.editIcon) {
            // Entering edit mode marks every wish editable and swaps the edit icon for the save
            // button.
            viewBinding.editIcon.visibility = View.GONE
            viewBinding.saveView.visibility = View.VISIBLE
            for (wish in wishes) {
                wish.isEdit = true
            }
            wishAdapter.setList(wishes)
        } else if (v == viewBinding.explainIcon) {
            // The rules dialog opens only when ruleText has content.
            if (wishInfo?.ruleText.isNullOrEmpty()) return
            WishRulesDialogFragment.createInstance(wishInfo!!.ruleText).show(
                mActivity.supportFragmentManager,
                "wishRule"
            )
        } else if (v == viewBinding.saveView) {
            saveWishes()
        } else if (v == viewBinding.wishView) {
            // A host with changes gets a confirmation prompt; anyone else leaves directly.
            if (isHost && edited) {
                showExitDialog()
            } else {
                dismissAllowingStateLoss()
            }
        }
    }

    private fun showExitDialog() {
        NewDoliDialog().apply {
            setTitle(mActivity.getString(R.string.live_wish_exit_dialog_title))
            setContent(mActivity.getString(R.string.live_wish_exit_dialog_content))
            // Cancel closes both the prompt and this dialog and drops the edits; confirm saves,
            // and the save observer then closes this dialog.
            setFirstButton(mActivity.getString(com.valsafen.common.R.string.common_cancel)) {
                dismissAllowingStateLoss()
                this@WishGiftDialogFragment.dismissAllowingStateLoss()
            }
            setSecondButton(mActivity.getString(R.string.live_wish_exit_dialog_confirm)) {
                dismissAllowingStateLoss()
                saveWishes()
            }
        }.show(mActivity.supportFragmentManager, "wishExit")
    }
}
