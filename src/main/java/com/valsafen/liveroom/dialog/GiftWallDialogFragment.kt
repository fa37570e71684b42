/*
 * Shows a dialog with one user's gift wall. The user id, name and avatar come from the fragment
 * arguments, and the id is read in onCreate before onViewCreated starts observing the view model
 * and asks it to load that user's wall. Each wall that arrives sets the emblem, the lit and unlit
 * counts, and refills two grids, one per gift list, through populateGiftGrid. A grid cell shows
 * either the top sender's avatar or a received-versus-set progress bar, and tapping it opens a
 * detail dialog for that gift. Glide loads run only while ContextUtils reports the fragment alive.
 */
package com.valsafen.liveroom.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import androidx.fragment.app.viewModels
import app.user.AppConfigManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.liveroom.viewmodel.GiftWallViewModel
import com.valsafen.network.business.entity.liveroom.GiftWallListInfo
import com.valsafen.widget.R
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.GiftWallDialogBinding
import app.liveroom.binding.GiftWallItemBinding
import app.image.CircleBorderTransform

@AndroidEntryPoint
class GiftWallDialogFragment : Hilt_GiftWallDialogFragment<GiftWallDialogBinding>() {

    companion object

    /**
     * Id of the user whose wall is shown. It is 0 when the "user_id" argument is absent, and it is
     * passed to the load request and to each detail dialog.
     */
    private var userId = 0

    private val viewModel: GiftWallViewModel by viewModels()


    private var countDownTimer: CountDownTimer? = null


    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): GiftWallDialogBinding {
        return GiftWallDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here so it is set before onViewCreated requests the wall. The !! means the fragment
        // must be created with arguments.
        userId = arguments!!.getInt("user_id", 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()

        initEmptyState()
        observeGiftWall()

        // Name and avatar come straight from the arguments, so they appear before the wall has
        // loaded.
        viewBinding.giftUserName.text = arguments!!.getString("extra_user_name")
        if (ContextUtils.isFragmentAlive(this@GiftWallDialogFragment)){
            //头像
            Glide.with(mActivity)
                .load(arguments!!.getString("extra_user_avatar"))
                .circleCrop()
                .placeholder(R.drawable.live_icon_gift_default)
                .into(viewBinding.giftAvatar)
        }
    }

    private fun setupButtons() {
        // The rules page opens only when AppConfigManager returns a config; otherwise the tap does
        // nothing.
        viewBinding.giftQuestion.setSafeClickListener {
            AppConfigManager.getConfigInfo()?.let {
                val dialog = WebViewDialogFragment.newInstance(it.giftWallRule)
                dialog.show(
                    childFragmentManager,
                    "WebViewDialogFragment"
                )
            }
        }

        viewBinding.giftClose.setSafeClickListener {
            // Dismissing while allowing state loss lets the close tap work even after the
            // fragment's state has been saved.
            dismissAllowingStateLoss()
        }
    }


    private fun initEmptyState() {
    }

    @SuppressLint("SetTextI18n")
    private fun observeGiftWall() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed.
        viewModel.giftWallLiveData.observe(viewLifecycleOwner) { giftWallInfo ->
            // 顶部荣誉标签
            if (ContextUtils.isFragmentAlive(this@GiftWallDialogFragment))
                Glide.with(mActivity)
                    .load(giftWallInfo.emblemIcon)
                    .placeholder(R.drawable.live_icon_gift_default)
                    .into(viewBinding.giftLight)

            viewBinding.giftLightBg.visibility = View.VISIBLE

            // 收集/未收集统计
            viewBinding.litLabel.text =
                "Lit ${giftWallInfo.lightens.size}/${(giftWallInfo.lightens.size + giftWallInfo.notLightens.size)}"
            // With 5 lit and 7 unlit gifts, the label above reads "Lit 5/12" and these two read
            // "Lit 5" and "Unlit 7".
            viewBinding.litCount.text = "Lit ${giftWallInfo.lightens.size}"
            viewBinding.unlitCount.text = "Unlit ${giftWallInfo.notLightens.size}"


            // 已收集礼物
            populateGiftGrid(viewBinding.giftLitList, giftWallInfo.lightens)

            // 未收集礼物
            populateGiftGrid(viewBinding.giftUnlitList, giftWallInfo.notLightens)

            // This replaces the VISIBLE set earlier, so the emblem background stays shown only
            // when the unlit list is empty.
            viewBinding.giftLightBg.visibility =
                if (giftWallInfo.notLightens.isNotEmpty()) View.GONE else View.VISIBLE
        }
        // Asks the view model to load the wall for userId, with the observer above already
        // attached.
        viewModel.getLiveGiftWall(userId)

    }

    @SuppressLint("SetTextI18n")
    private fun populateGiftGrid(
        gridLayout: GridLayout,
        gifts: List<GiftWallListInfo>,
    ) {
        // Clearing first makes each new list replace the earlier cells instead of adding to them.
        gridLayout.removeAllViews()
        val inflater = LayoutInflater.from(context)

        gifts.forEach { gift ->
            val itemBinding = GiftWallItemBinding.inflate(inflater, gridLayout, false)

            // 礼物图片
            if (ContextUtils.isFragmentAlive(this@GiftWallDialogFragment))
                Glide.with(mActivity)
                    .load(gift.giftImg)
                    .placeholder(R.drawable.live_icon_gift_default)
                    .into(itemBinding.liveImgGift)

            // 礼物名称
            itemBinding.liveTvGiftName.text = gift.name

            // 第一名逻辑
            if (gift.topOne != null) {
                // A gift with a top sender shows that sender's circular avatar in place of the
                // progress row.
                itemBinding.liveLlTopContainer.visibility = View.VISIBLE
                itemBinding.liveLlProgressContainer.visibility = View.GONE

                if (ContextUtils.isFragmentAlive(this@GiftWallDialogFragment))
                    Glide.with(mActivity)
                        .load(gift.topOne!!.avatar)
                        .transform(
                            CenterCrop(),
                            CircleBorderTransform(1f, Color.parseColor("#FFFB9D"))
                        )
                        .placeholder(R.drawable.live_icon_gift_default)
                        .into(itemBinding.liveImgTopUser)
            } else {
                itemBinding.liveLlTopContainer.visibility = View.GONE
                itemBinding.liveLlProgressContainer.visibility = View.VISIBLE

                // 计算进度百分比
                val progress = (gift.receiveNum * 100) / gift.setNum
                // Integer math truncates: 3 received of 8 set gives 300 / 8 = 37, and the text
                // below shows "3/8".
                itemBinding.liveProgressGift.progress = progress
                itemBinding.liveTvGiftCount.text =
                    "${gift.receiveNum}/${gift.setNum}"
            }
            // Each cell opens a detail dialog for its own gift, carrying the wall owner's userId
            // and the gift's worth as text.
            itemBinding.root.setOnClickListener {
                GiftWallDetailDialogFragment.newInstance(
                    userId,
                    gift.id,
                    gift.name,
                    gift.giftImg,
                    gift.worth.toString()
                ).show(childFragmentManager, "GiftWallDialogFragment")
            }
            // 添加到网格布局
            val params = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            // Width 0 with weight 1f on the column spec makes the columns share the grid's width
            // evenly. UNDEFINED places each cell in the next free slot.
            params.width = 0
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            itemBinding.root.layoutParams = params
            gridLayout.addView(itemBinding.root)
        }
    }


}
