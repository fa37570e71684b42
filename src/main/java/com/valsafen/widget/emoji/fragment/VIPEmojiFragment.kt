/*
 * Shows one VIP emoji set in a four-column grid. The set is chosen by the type that newInstance
 * stores in the arguments, fetched through EmojiViewModel, and pushed to the injected adapter when
 * the LiveData emits. Taps on type 1 items are checked against the VIP flags of the latest
 * response and may show a toast instead. Every other tap forwards the VIPEmoji to the listener
 * that EmojiFragment sets.
 */
package com.valsafen.widget.emoji.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.widget.binding.EmojiBinding
import com.valsafen.common.R
import com.valsafen.common.utils.showToast
import com.valsafen.network.business.entity.liveroom.EmojiResponse
import com.valsafen.network.business.entity.message.VIPEmoji
import com.valsafen.widget.emoji.viewmodel.EmojiViewModel
import dagger.hilt.android.AndroidEntryPoint
import emoji.VipEmojiAdapter
import javax.inject.Inject

@AndroidEntryPoint
class VIPEmojiFragment : Hilt_VIPEmojiFragment() {

    /**
     * The viewModels delegate scopes the model to this fragment, so each VIP page keeps its own
     * data.
     */
    private val viewModel by viewModels<EmojiViewModel>()

    private var emojiClickListener:((item: VIPEmoji) -> Unit)?=null

    fun setEmojiClickListener(emojiClickListener:((item: VIPEmoji) -> Unit)?){
        this.emojiClickListener=emojiClickListener
    }

    lateinit var mViewBinding: EmojiBinding

    /**
     * Read from the arguments in observeEmojiData, and stays 0 if there are no arguments.
     */
    var emojiType=0

    @Inject
    lateinit var mAdapter: VipEmojiAdapter

    /**
     * Holds the latest response, kept for the VIP checks in the click handler.
     */
    var emojiResponse: EmojiResponse? = null

    companion object{
        /**
         * Passing the type through arguments lets it survive recreation of the fragment, which a
         * constructor parameter would not.
         */
        fun newInstance(emojiType: Int): VIPEmojiFragment {
            val fragment = VIPEmojiFragment()
            val args = Bundle()
            args.putInt("args_emoji_type", emojiType)
            fragment.arguments = args
            return fragment
        }
    }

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
        initView()
        observeEmojiData()
    }

    private fun observeEmojiData(){
        val emojiLiveData = viewModel.emojiLiveData
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and no duplicate
        // observer builds up when the view is recreated.
        emojiLiveData.observe(viewLifecycleOwner){emojiResponse ->
           this.emojiResponse=emojiResponse
            mAdapter.setList(emojiResponse.iconList)
        }

        val bundle = arguments
        if (bundle != null) {
            // getInt returns 0 when the key is missing. Any type other than 1 to 3 requests no set
            // at all.
            emojiType=bundle.getInt("args_emoji_type")
            when (emojiType) {
                1 -> {
                    //海豚
                    viewModel.getVIPEmoji("dolphin")
                }
                2 -> {
                    //黄脸
                    viewModel.getVIPEmoji("yellowface")
                }
                3 -> {
                    //猴子
                    viewModel.getVIPEmoji("gorilla")
                }
            }
        }
    }


    private fun initView() {
        mViewBinding.emojiRecycler.layoutManager = GridLayoutManager(mActivity, 4)
        mViewBinding.emojiRecycler.adapter = mAdapter
        // emojiType is read at tap time, so it already holds the value set later in
        // observeEmojiData. For type 1, the response must pass both flags: if boolVip is false,
        // the not-VIP toast is shown, and if boolSendEmoji is false, the level toast is shown. In
        // either case nothing is forwarded.
        mAdapter.setOnItemClickListener { adapter, _, position ->

            if (emojiType==1) {
                //如果是类型1，则判断用户是否是VIP
                if (!emojiResponse!!.boolVip) {
                    mActivity.showToast(mActivity.getString(R.string.common_you_are_not_vip))
                    return@setOnItemClickListener
                }
                if (!emojiResponse!!.boolSendEmoji) {
                    mActivity.showToast(mActivity.getString(R.string.common_your_vip_to_low))
                    return@setOnItemClickListener
                }
            }

            val vipEmoji: VIPEmoji = adapter.getItem(position) as VIPEmoji
            emojiClickListener?.invoke(vipEmoji)
        }
    }
}
