/*
 * Shows a detail dialog for one gift on a user's gift wall. It lists the gift's senders, the
 * viewer's own rank, and whether the gift is lit. newInstance packs the user id, gift id, name,
 * image and price into the arguments, and every later step reads them back by the same keys.
 * onCreate takes the two ids, and onViewCreated sets the static header. It then observes
 * GiftWallViewModel and asks it for the detail, and each response redraws the sender list, lit
 * state, price line and self row.
 */
package com.valsafen.liveroom.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.liveroom.binding.GiftWallDetailDialogBinding
import app.liveroom.binding.GiftWallDetailUserItemBinding
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.event.ShowGiftDialogEvent
import com.valsafen.liveroom.viewmodel.GiftWallViewModel
import com.valsafen.network.business.entity.liveroom.GiftWallUserInfo
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
@AndroidEntryPoint
class GiftWallDetailDialogFragment :
    Hilt_GiftWallDetailDialogFragment<GiftWallDetailDialogBinding>() {

    companion object {
        /**
         * The keys written here must match the literal keys read in onCreate, onViewCreated and
         * the price branch of the observer, so renaming one side alone breaks the lookup.
         */
        fun newInstance(
            userId: Int,
            giftId: Int,
            giftName: String,
            giftImg: String,
            giftPrice: String
        ): GiftWallDetailDialogFragment {
            return GiftWallDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("user_id", userId)
                    putInt("extra_gift_id", giftId)
                    putString("extra_gift_name", giftName)
                    putString("extra_gift_img", giftImg)
                    putString("extra_gift_price", giftPrice)
                }
            }
        }
    }

    private val viewModel: GiftWallViewModel by viewModels()

    private var userId: Int = 0
    private var giftId: Int = 0

    /**
     * Tracks whether the top container is shown. It starts false, so the first tap on the arrow
     * expands it.
     */
    private var expanded = false

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GiftWallDetailDialogBinding {
        return GiftWallDetailDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt already falls back to 0 for a missing key, so the !! only throws when the
        // fragment has no arguments at all, which means it must be built through newInstance.
        userId = arguments?.getInt("user_id", 0)!!
        giftId = arguments?.getInt("extra_gift_id", 0)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
        initEmptyState()
        observeGiftDetail()

        viewBinding.liveTvGiftWallDetailName.text = arguments?.getString("extra_gift_name")!!

        if (ContextUtils.isFragmentAlive(this)) {
            Glide.with(this)
                .load(arguments?.getString("extra_gift_img")!!).into(viewBinding.liveImgGiftWallDetailGift)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun observeGiftDetail() {
        // One rule drives the text, badge, background and price wording: the gift counts as unlit
        // while setNum exceeds receiveNum. For example, setNum 5 with receiveNum 3 is unlit, while
        // 5 and 5, or 5 and 6, are lit.
        viewModel.giftWallDetailLiveData.observe(this) { response ->
            renderUserList(response.sendDetails)
            viewBinding.liveTvGiftWallDetailLit.text = if (response.setNum > response.receiveNum) {
                getString(
                    R.string.live_gift_detail_unlit,
                    response.receiveNum.toString(),
                    response.setNum.toString()
                )
            } else {
                getString(
                    R.string.live_gift_detail_lit,
                    response.receiveNum.toString(),
                    response.setNum.toString()
                )
            }
            // 根据点亮状态控制背景的显示
            viewBinding.liveImgGiftLit.visibility = if (response.setNum > response.receiveNum) View.INVISIBLE else View.VISIBLE
            viewBinding.liveImgGiftWallDetailBg.setImageResource(
                if (response.setNum > response.receiveNum) {
                    R.drawable.live_icon_gift_wall_detail_unlit_bg
                } else {
                    R.drawable.live_icon_gift_wall_detail_lit_bg
                }
            )
            val priceText = if (response.setNum > response.receiveNum) {
                getString(
                    R.string.live_gift_wall_detail_price_help, arguments?.getString("extra_gift_price")!!
                )
            } else {
                getString(
                    R.string.live_gift_wall_detail_price, arguments?.getString("extra_gift_price")!!
                )
            }
            // The chosen price string must contain the literal "[diamond]". Otherwise indexOf
            // returns -1 and substring(0, -1) throws.
            val diamondIndex = priceText.indexOf("[diamond]")

            // Splits the text around the placeholder and puts a diamond image in its place. For
            // example, "a[diamond]b" becomes "a", then the image, then "b".
            viewBinding.liveTvGiftWallDetailWin.text = SpanBuilder.of(priceText.substring(0, diamondIndex)).image(
                com.lib.live.R.drawable.live_fans_club_join_diamond_dialog
            ).text(
                priceText.substring(diamondIndex + "[diamond]".length)
            ).build()

            // The current user's own row comes from currentDetails and is filled the same way as
            // the sender rows, with rank text, a round avatar, a name and an "x count" label.
            viewBinding.liveTvGiftWallDetailSelfRank.text = response.currentDetails.num
            if (ContextUtils.isFragmentAlive(this)) {
                Glide.with(this).load(response.currentDetails.avatar).circleCrop()
                    .into(viewBinding.liveImgGiftWallDetailSelfAvatar)
            }
            viewBinding.liveTvGiftWallDetailSelfName.text = response.currentDetails.nickName
            viewBinding.liveTvGiftWallDetailSelfCount.text = "x ${response.currentDetails.count}"
        }
        // The request is sent only after the observer is attached, so the result lands in the
        // handler above.
        viewModel.getLiveGiftWallDetail(userId, giftId)
    }

    private fun initEmptyState() {
    }

    private fun bindClickListeners() {
        viewBinding.liveLlGiftWallDetailBack.setSafeClickListener {
            dismissAllowingStateLoss()
        }
        // Tapping the price line does not open anything here. It posts a ShowGiftDialogEvent for
        // this gift on the default EventBus, for whatever subscriber handles it.
        viewBinding.liveTvGiftWallDetailWin.setSafeClickListener {
            EventBus.getDefault().post(ShowGiftDialogEvent(giftId))
        }
        viewBinding.liveImgGiftWallDetailTopOpen.setSafeClickListener {
            // The check reads the old value, so when the container is currently expanded the tap
            // collapses it with a right arrow, and otherwise it opens it with a down arrow. The
            // flag flips only afterwards.
            if (expanded) {
                viewBinding.liveImgGiftWallDetailTopOpen.setImageResource(R.drawable.live_icon_gift_wall_detail_arrow_right)
                viewBinding.liveLlGiftWallDetailTopContainer.visibility = View.GONE
            } else {
                viewBinding.liveImgGiftWallDetailTopOpen.setImageResource(R.drawable.live_icon_gift_wall_detail_arrow_down)
                viewBinding.liveLlGiftWallDetailTopContainer.visibility = View.VISIBLE
            }
            expanded = !expanded
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderUserList(users: List<GiftWallUserInfo>) {
        // Clearing the container first means each new response replaces the rows instead of adding
        // to them.
        viewBinding.liveGiftWallDetailUser.removeAllViews()
        val inflater = LayoutInflater.from(context)
        users.forEach { userInfo ->
            val views =
                GiftWallDetailUserItemBinding.inflate(inflater, viewBinding.liveGiftWallDetailUser, false)
            views.liveTvGiftWallUserName.text = userInfo.nickName
            views.liveTvGiftWallCount.text = "x ${userInfo.count}"
            // Each row defaults to the rank image. Only ranks outside "1", "2" and "3" swap to the
            // text view showing num as written.
            views.liveImgGiftWallRank.visibility = View.VISIBLE
            views.liveTvGiftWallRank.visibility = View.GONE
            // The rank is matched as a string, so a value such as "01" falls into the text branch.
            when (userInfo.num) {
                "1" -> {
                    views.liveImgGiftWallRank.setImageResource(R.drawable.live_icon_gift_wall_detail_rank1)
                }

                "2" -> {
                    views.liveImgGiftWallRank.setImageResource(R.drawable.live_icon_gift_wall_detail_rank2)
                }

                "3" -> {
                    views.liveImgGiftWallRank.setImageResource(R.drawable.live_icon_gift_wall_detail_rank3)
                }

                else -> {
                    views.liveImgGiftWallRank.visibility = View.GONE
                    views.liveTvGiftWallRank.visibility = View.VISIBLE
                    views.liveTvGiftWallRank.text = userInfo.num
                }
            }

            if (ContextUtils.isFragmentAlive(this)) {
                Glide.with(mActivity).load(userInfo.avatar).circleCrop()
                    .into(views.liveImgGiftWallUserAvatar)
            }
            // Rows are inflated with attachToParent false and added here, in list order, so the
            // server's ordering is the display order.
            viewBinding.liveGiftWallDetailUser.addView(views.root)
        }
    }
}
