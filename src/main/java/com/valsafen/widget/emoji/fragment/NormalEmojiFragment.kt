/*
 * Shows the emoji list held by EmojiManager in a seven-column grid and passes each tapped
 * EmojiItem to the listener that EmojiFragment supplies. The listener is read only at tap time.
 */
package com.valsafen.widget.emoji.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.widget.binding.EmojiBinding
import com.valsafen.base.view.BaseFragment
import com.valsafen.widget.emoji.EmojiManager
import com.valsafen.widget.emoji.entity.EmojiItem
import emoji.EmojiItemAdapter

class NormalEmojiFragment : BaseFragment() {

    private var emojiClickListener: ((item: EmojiItem) -> Unit)? = null

    /**
     * The click lambda reads this field on each tap, so it can be set or replaced at any time. A
     * null value makes taps do nothing.
     */
    fun setEmojiClickListener(emojiClickListener: ((item: EmojiItem) -> Unit)?) {
        this.emojiClickListener = emojiClickListener
    }

    lateinit var mViewBinding: EmojiBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mViewBinding = EmojiBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.emojiRecycler.layoutManager = GridLayoutManager(mActivity, 7)
        val emojiItemAdapter = EmojiItemAdapter()
        // The list is filled before the adapter is attached, so the first layout already shows
        // every emoji.
        emojiItemAdapter.setList(EmojiManager.instance.expressions)
        mViewBinding.emojiRecycler.adapter = emojiItemAdapter
        emojiItemAdapter.setOnItemClickListener { adapter, _, position ->
            val emojiItem: EmojiItem = adapter.getItem(position) as EmojiItem
            emojiClickListener?.invoke(emojiItem)
        }
    }
}
