/*
 * Hosts a four-page emoji picker: a ViewPager2 whose page 0 is the normal emoji grid and whose
 * pages 1 to 3 are VIP emoji grids, plus a row of tab views that both follow and drive the pager.
 * Callers should set the click listeners before the view is built, because createFragment reads
 * them only when it makes each page. Swipes reach updateTabSelection through the page-change
 * callback. Tab taps set the pager item and also call updateTabSelection directly. The delete tab
 * only notifies deleteListener.
 */
package com.valsafen.widget.emoji.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.widget.binding.EmojiParentBinding
import com.valsafen.base.view.BaseFragment
import com.valsafen.network.business.entity.message.VIPEmoji
import com.valsafen.widget.R
import com.valsafen.widget.emoji.entity.EmojiItem

class EmojiFragment : BaseFragment(),View.OnClickListener {

    /**
     * Assigned in onCreateView, so setOnlyShow checks isInitialized and can safely run before the
     * view exists.
     */
    lateinit var mViewBinding: EmojiParentBinding

    /**
     * While this is null, a tap on the delete tab does nothing.
     */
    private var deleteListener:DeleteListener?=null

    fun setDeleteListener(deleteListener: DeleteListener){
        this.deleteListener=deleteListener
    }

    interface DeleteListener{
        fun onDelete()
    }

    private var normalEmojiClickListener: ((item: EmojiItem) -> Unit)? = null

    fun setNormalEmojiClickListener(emojiClickListener: ((item: EmojiItem) -> Unit)) {
        normalEmojiClickListener = emojiClickListener
    }

    private var vipEmojiClickListener: ((item: VIPEmoji) -> Unit)? = null

    fun setVipEmojiClickListener(vipEmojiClickListener: ((item: VIPEmoji) -> Unit)) {
        this.vipEmojiClickListener = vipEmojiClickListener
    }

    /**
     * Stored so that a value given before the view exists is applied later, when initView calls
     * setOnlyShow.
     */
    private var onlyShow = false
    fun setOnlyShow(onlyShow: Boolean) {
        this.onlyShow = onlyShow
        // With no binding yet, only the flag is stored. Setting true stops user swipes and hides
        // the VIP tab, but the VIP page still exists, and the other tabs can still switch pages
        // programmatically.
        if (::mViewBinding.isInitialized) {
            mViewBinding.pager.isUserInputEnabled = !onlyShow
            mViewBinding.emojiVip.visibility = if (this.onlyShow) View.GONE else View.VISIBLE
        }
    }


    private fun initView() {
        // Re-applies the stored flag now that the binding exists.
        setOnlyShow(onlyShow)
        // Keeps one page on each side of the current one alive, so neighbouring grids are already
        // built when the user swipes to them.
        mViewBinding.pager.offscreenPageLimit = 1
        mViewBinding.emojiNormal.setOnClickListener(this)
        mViewBinding.emojiYellowFace.setOnClickListener(this)
        mViewBinding.emojiMonkey.setOnClickListener(this)
        mViewBinding.emojiVip.setOnClickListener(this)
        mViewBinding.emojiDelete.setOnClickListener(this)
        // Passing this ties the pages to this fragment's child fragments and lifecycle. The
        // position goes straight to newInstance as the emoji type, so page 2 becomes the
        // "yellowface" set and page 3 the "gorilla" set.
        mViewBinding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 4

            override fun createFragment(position: Int): Fragment {
                if (position == 0) {
                    val normalEmojiFragment = NormalEmojiFragment()
                    normalEmojiFragment.setEmojiClickListener(normalEmojiClickListener)
                    return normalEmojiFragment
                } else {
                    val vipEmojiFragment = VIPEmojiFragment.newInstance(position)
                    vipEmojiFragment.setEmojiClickListener(vipEmojiClickListener)
                    return vipEmojiFragment
                }
            }
        }

        // Keeps the tab highlight in sync when the user swipes between pages.
        mViewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // 调用函数处理页面选中事件
                updateTabSelection(position)
            }
        })

        // 不拦截触摸事件
        mViewBinding.pager.setOnTouchListener { _, _ ->
            false
        }
    }

    /**
     * Gives the selected shape to the one tab matching index and the normal shape to the rest, and
     * shows delete only on page 0. For index 2, the yellow-face tab is highlighted and delete is
     * hidden. An index outside 0 to 3 leaves every tab unselected.
     */
    fun updateTabSelection(index: Int) {
        mViewBinding.emojiDelete.visibility = if (index == 0) View.VISIBLE else View.GONE
        if (index == 0) {
            mViewBinding.emojiNormal.setBackgroundResource(R.drawable.widget_shape_emoji_selected)
        } else {
            mViewBinding.emojiNormal.setBackgroundResource(R.drawable.widget_shape_emoji_normal)
        }
        if (index == 1) {
            mViewBinding.emojiVip.setBackgroundResource(R.drawable.widget_shape_emoji_selected)
        } else {
            mViewBinding.emojiVip.setBackgroundResource(R.drawable.widget_shape_emoji_normal)
        }
        if (index == 2) {
            mViewBinding.emojiYellowFace.setBackgroundResource(R.drawable.widget_shape_emoji_selected)
        } else {
            mViewBinding.emojiYellowFace.setBackgroundResource(R.drawable.widget_shape_emoji_normal)
        }
        if (index == 3) {
            mViewBinding.emojiMonkey.setBackgroundResource(R.drawable.widget_shape_emoji_selected)
        } else {
            mViewBinding.emojiMonkey.setBackgroundResource(R.drawable.widget_shape_emoji_normal)
        }
    }

    /**
     * Setting currentItem to the page already shown fires no page-change callback, so the direct
     * updateTabSelection call keeps the highlight correct in that case too.
     */
    override fun onClick(view: View?) {
        when (view) {
            mViewBinding.emojiNormal -> {
                mViewBinding.pager.currentItem = 0
                updateTabSelection(0)
            }
            mViewBinding.emojiVip -> {
                mViewBinding.pager.currentItem = 1
                updateTabSelection(1)
            }
            mViewBinding.emojiYellowFace -> {
                mViewBinding.pager.currentItem = 2
                updateTabSelection(2)
            }
            mViewBinding.emojiMonkey -> {
                mViewBinding.pager.currentItem = 3
                updateTabSelection(3)
            }
            mViewBinding.emojiDelete ->{
                deleteListener?.onDelete()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mViewBinding = EmojiParentBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
