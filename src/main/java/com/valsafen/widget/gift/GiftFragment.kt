/*
 * Shows the gifts of one child category in a four-column grid and keeps track of one selected
 * gift. Entries with id 0 act as links: they span two columns, and a click opens their web path
 * instead of selecting them. Selecting a gift clears the old selection, toggles the new one and
 * posts GiftClickEvent, and the VIP flags from the arguments can block this unless type is 10.
 * While registered on EventBus, the fragment clears its selection on ResetGiftSelectedEvent and
 * updates gift counts on FreeGiftEvent. onDestroyView unregisters it and releases the adapter, the
 * listeners and the image loads.
 */
package com.valsafen.widget.gift

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import ui.gift.adapter.GiftAdapter
import com.bumptech.glide.Glide
import com.valsafen.base.view.BaseFragment
import com.valsafen.base.widget.VBViewHolder
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.gift.Gift
import com.valsafen.network.business.entity.gift.GiftChildCategory
import com.valsafen.widget.model.DismissGiftEvent
import com.valsafen.widget.model.FreeGiftEvent
import com.valsafen.widget.model.ResetGiftSelectedEvent
import app.widget.binding.GiftFragmentBinding
import app.widget.binding.GiftItemBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.ThreadMode
import app.nav.GameRouter

class GiftFragment : BaseFragment() {
    private var viewBinding: GiftFragmentBinding? = null

    /**
     * Throws outside the span from onCreateView to onDestroyView, because onDestroyView sets
     * viewBinding back to null.
     */
    val binding get() = viewBinding!!
    private var adapter: GiftAdapter? = null
    private var childCategory: GiftChildCategory? = null
    /**
     * Index into gifts of the most recently toggled entry; clearSelection resets only this one
     * index.
     */
    private var selectedPosition = 0
    private var gifts: List<Gift>? = null
    private var type = -1
    private var vipOnly = false
    private var isVip = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets the main-thread subscribers below receive events. It is undone in
        // onDestroyView and redone in onViewCreated.
        EventBus.getDefault()!!.register(this)
        arguments?.let {
            childCategory = it.getParcelable(ARGS_GIFT_DATA)
            type = it.getInt(ARGS_TYPE)
            vipOnly = it.getBoolean(ARGS_VIP_ONLY)
            isVip = it.getBoolean(ARGS_IS_VIP)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = GiftFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewBinding?.let { binding ->
            val recyclerView = binding.giftRecyclerView


            // 清理adapter中的资源和回调
            adapter?.let { adapter ->
                val itemCount = adapter.itemCount
                // findViewHolderForAdapterPosition returns only holders that are currently laid
                // out, so positions that are off screen are skipped.
                for (i in 0 until itemCount) {
                    val viewHolder = recyclerView.findViewHolderForAdapterPosition(i)
                    if (viewHolder is VBViewHolder<*>) {
                        // 清理Glide加载
                        Glide.with(this).clear((viewHolder.vb as GiftItemBinding).giftNumberText)
                        Glide.with(this).clear((viewHolder.vb as GiftItemBinding).giftTagImage)
                        Glide.with(this).clear((viewHolder.vb as GiftItemBinding).topUserAvatar)
                        Glide.with(this).clear((viewHolder.vb as GiftItemBinding).activityIcon)
                    }
                }
            }

            // 清理adapter的所有引用
            adapter?.setOnItemClickListener(null)

            // 最后清理adapter
            recyclerView.adapter = null
            recyclerView.layoutManager = null

            try {
                binding.root.viewTreeObserver?.let { observer ->
                    if (observer.isAlive) {
                        observer.removeOnGlobalLayoutListener(null)
                        observer.removeOnPreDrawListener(null)
                        observer.removeOnDrawListener(null)
                    }
                }
            } catch (e: Exception) {

            }

            try {
                context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let {
                    (it as? InputMethodManager)?.hideSoftInputFromWindow(binding.root.windowToken, 0)
                }
            } catch (e: Exception) {

            }
        }
        // Dropped here as well, so scrollToGift does nothing until setupRecyclerView builds a new
        // adapter.
        adapter = null
        try {
            // Exceptions from unregistering are swallowed, so the binding is still cleared below.
            EventBus.getDefault()!!.unregister(this)
        } catch (e: Exception) {

        }
        viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view can be rebuilt while the fragment lives on, and onDestroyView unregistered it.
        // The check avoids a duplicate registration on first creation, since onCreate already
        // registered and EventBus rejects registering a subscriber twice.
        if (!EventBus.getDefault()!!.isRegistered(this)) {
            EventBus.getDefault()!!.register(this)
        }
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(mActivity, 4)
        binding.giftRecyclerView.layoutManager = layoutManager

        adapter = GiftAdapter()
        binding.giftRecyclerView.adapter = adapter

        gifts = childCategory?.giftInfos
        // Reads the same list that is handed to the adapter. A link entry (id 0) takes 2 of the 4
        // columns and any other gift takes 1, so a row holds four gifts or two links.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (gifts!![position].id == 0) {
                    2
                } else {
                    1
                }
            }
        }


        // The click listener reaches the fragment only through this weak reference; if the
        // fragment has been collected, the click is ignored.
        val weakRef = WeakReference(this)

        adapter?.setOnItemClickListener { _, _, position ->
            val itemFragment = weakRef.get() ?: return@setOnItemClickListener
            itemFragment.handleItemClick(position)
        }

        adapter?.setList(gifts)
    }

    fun handleItemClick(position: Int) {
        val gift = adapter?.getItem(position) ?: return
        // Links are never selected: the gift panel is told to dismiss and giftPath is opened
        // instead.
        if (gift.id == 0) {
            EventBus.getDefault()!!.post(DismissGiftEvent())
            GameRouter.openWebView(gift.giftPath)
            return
        }
        toggleGiftSelection(position)
    }

    fun clearSelection() {
        gifts?.let {
            // Link entries are skipped because they never carry the selected flag. For example,
            // with selectedPosition 3, gifts[3] is unselected and row 3 is redrawn.
            if (it.isNotEmpty() && it[selectedPosition].id != 0) {
                it[selectedPosition].isSelected = false
                adapter?.notifyItemChanged(selectedPosition)
            }
        }
    }

    fun scrollToGift(position: Int) {
        if (adapter == null || viewBinding == null) return

        binding.giftRecyclerView.scrollToPosition(position)
        toggleGiftSelection(position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun resetGiftSelectedEvent(event: ResetGiftSelectedEvent) {
        clearSelection()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun freeGiftEvent(event: FreeGiftEvent) {
        updateGiftNum(event.gift)
    }

    fun toggleGiftSelection(position: Int) {
        val gift = adapter!!.getItem(position)
        // Type 10 skips both VIP checks. Otherwise, in a VIP-only category, a non-VIP user gets
        // the first toast, and a VIP whose gift has boolCanSend false gets the second.
        if (type != 10) {
            if (vipOnly && !this.isVip) {
                ContextUtils.showToast(
                    mActivity,
                    mActivity.getString(R.string.common_you_are_not_vip)
                )
                return
            }
            if (vipOnly && !gift.boolCanSend) {
                ContextUtils.showToast(
                    mActivity,
                    mActivity.getString(R.string.common_your_vip_to_low)
                )
                return
            }
        }
        // Clearing before toggling means a click on the gift that is already selected first unsets
        // it, then toggles it back on, so it stays selected and only another gift can replace it.
        clearSelection()
        gift.isSelected = !gift.isSelected
        adapter?.notifyItemChanged(position)
        selectedPosition = position
        // Posted with the gift object after the toggle, so listeners can read its isSelected flag.
        EventBus.getDefault()!!.post(GiftClickEvent(gift))
    }

    fun updateGiftNum(gift: Gift) {
        // For each item with the event gift's id, a null or nonzero count is replaced by the
        // event's count; for example, 3 becomes whatever giftNum the event carries. An item whose
        // count is already 0 is removed through the iterator, which avoids a concurrent
        // modification error while looping.
        val iterator = adapter!!.data.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.id == gift.id) {
                val giftNum = item.giftNum
                if (giftNum == null || giftNum != 0) {
                    item.giftNum = gift.giftNum
                } else {
                    iterator.remove()
                }
            }
        }
        // A full refresh is used because a removal shifts the positions of the rows that follow
        // it.
        adapter?.notifyDataSetChanged()
    }

    companion object {
        private const val ARGS_GIFT_DATA = "gift_data"
        private const val ARGS_TYPE = "ARGS_TYPE"
        private const val ARGS_VIP_ONLY = "ARGS_VIP_ONLY"
        private const val ARGS_IS_VIP = "ARGS_IS_VIP"

        fun newInstance(
            giftCategory: GiftChildCategory,
            type: Int,
            vipOnly: Boolean,
            isVip: Boolean,
        ): GiftFragment {
            val fragment = GiftFragment()
            val args = Bundle().apply {
                putParcelable(ARGS_GIFT_DATA, giftCategory)
                putInt(ARGS_TYPE, type)
                putBoolean(ARGS_VIP_ONLY, vipOnly)
                putBoolean(ARGS_IS_VIP, isVip)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
