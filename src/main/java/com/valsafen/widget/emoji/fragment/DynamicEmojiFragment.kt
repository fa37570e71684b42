/*
 * Emoji panel with a one-page ViewPager2 of NormalEmojiFragment plus delete and send buttons.
 * Emoji taps go to the lambda given to setEmojiClickListener, which the adapter copies into the
 * page when it creates it, so it should be set before the view is built. Delete and send go to
 * OnEmojiActionListener. The input lock may be set before the view exists; it is stored and
 * applied in initView.
 */
package com.valsafen.widget.emoji.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.widget.binding.DynamicEmojiParentBinding
import com.valsafen.base.view.BaseFragment
import com.valsafen.common.utils.ClickUtils

class DynamicEmojiFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mViewBinding: DynamicEmojiParentBinding

    private var listener: OnEmojiActionListener? = null

    private var emojiClickListener: ((Any?) -> Unit)? = null

    /**
     * Kept apart from the pager so a value set before onCreateView survives until initView applies
     * it.
     */
    private var inputLocked: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DynamicEmojiParentBinding.inflate(inflater, container, false)
        this.mViewBinding = view
        return view.root
    }

    private fun setInputLocked(onlyShow: Boolean) {
        this.inputLocked = onlyShow
        // Before the binding exists, only the flag is stored.
        if (this::mViewBinding.isInitialized) {
            // When locked, disable user swiping on ViewPager2 but keep buttons active
            mViewBinding.pager.isUserInputEnabled = !onlyShow
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // apply initial locked state
        setInputLocked(inputLocked)
        mViewBinding.apply {
            pager.offscreenPageLimit = 1
            emojiDelete.setOnClickListener(this@DynamicEmojiFragment)
            sendText.setOnClickListener(this@DynamicEmojiFragment)
            // The listener is read once per page creation, so a later setEmojiClickListener does
            // not reach a page already built.
            pager.adapter = object : FragmentStateAdapter(this@DynamicEmojiFragment) {
                override fun getItemCount(): Int = 1
                override fun createFragment(position: Int): Fragment {
                    val fragment = NormalEmojiFragment()
                    fragment.setEmojiClickListener(emojiClickListener)
                    return fragment
                }
            }
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Any page selection makes the delete button visible.
                    showDeleteButton()
                }
            })
            pager.setOnTouchListener(object : View.OnTouchListener {
                // Returning false leaves the touch to the pager's own handling.
                override fun onTouch(v: View?, event: MotionEvent?): Boolean { return false }
            })
        }
    }

    fun showDeleteButton() {
        mViewBinding.emojiDelete.visibility = View.VISIBLE
    }

    fun setOnEmojiActionListener(listener: OnEmojiActionListener) {
        this.listener = listener
    }

    fun setEmojiClickListener(emojiClickListener: (Any?) -> Unit) {
        this.emojiClickListener = emojiClickListener
    }

    override fun onClick(v: View?) {
        when (v) {
            // when matches the clicked view against each button by equality.
            mViewBinding.emojiDelete -> listener?.onDelete()
            mViewBinding.sendText -> {
                // Only send is debounced; repeated delete taps all go through.
                if (ClickUtils.isFastClick()) return
                listener?.onSend()
            }
        }
    }

    interface OnEmojiActionListener {
        fun onDelete()
        fun onSend()
    }
}
