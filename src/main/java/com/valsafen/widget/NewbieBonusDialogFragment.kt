/*
 * Dialog that shows a new-user bonus: three prize images with their day counts, and a horizontal
 * list of recharge options. newInstance stores the NewBieBonusInfo parcel in the arguments, and
 * onViewCreated reads it back, builds the list and binds the views. onStart then styles the dialog
 * window. Top-up opens the user wallet and dismisses, and every dismissal posts
 * NewUserGiftPopShow(true) on the default EventBus.
 */
package com.valsafen.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.widget.binding.NewbieBonusBinding
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.NewBieBonusInfo
import com.valsafen.network.business.entity.main.NewUserGiftPopShow
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import app.nav.MineRouter
import ui.gift.adapter.NewBieBonusAdapter
import org.greenrobot.eventbus.EventBus
import java.net.MalformedURLException
import java.net.URL

@SuppressLint("SetTextI18n")
class NewbieBonusDialogFragment : Hilt_NewbieBonusDialogFragment<NewbieBonusBinding>() {
    private var rechargeAdapter: NewBieBonusAdapter? = null
    private var bonusInfo: NewBieBonusInfo? = null

    /**
     * Sets up the horizontal row of recharge options that bindBonusInfo fills from rechargeList.
     */
    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(mActivity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.recycler.layoutManager = layoutManager
        rechargeAdapter = NewBieBonusAdapter()
        viewBinding.recycler.adapter = rechargeAdapter
    }

    private fun bindBonusInfo() {
        // With no bonus info the views keep their layout defaults, but both buttons below are
        // still wired.
        bonusInfo?.also { info ->
            val prizeList = info.prizeList
            // Image loading is skipped once the fragment is no longer alive, while the day labels
            // below are still set. The fixed indices 0 to 2 expect prizeList to hold at least
            // three entries.
            if (ContextUtils.isFragmentAlive(this)) {
                loadRewardImage(prizeList[0].img, viewBinding.ivReward1, viewBinding.svgaReward1)
                loadRewardImage(prizeList[1].img, viewBinding.ivReward2, viewBinding.svgaReward2)
                loadRewardImage(prizeList[2].img, viewBinding.ivReward3, viewBinding.svgaReward3)
            }
            //天数
            viewBinding.tvRewardDays1.text = "${prizeList[0].days} days"
            viewBinding.tvRewardDays2.text = "${prizeList[1].days} days"
            viewBinding.tvRewardDays3.text = "${prizeList[2].days} days"
            //充值档位
            rechargeAdapter?.setList(bonusInfo?.rechargeList)
        }
        viewBinding.btnTopUp.setOnClickListener {
            toTopUp()
        }
        viewBinding.ivClose.setOnClickListener {
            if (ClickUtils.isFastClick()) return@setOnClickListener
            dismissAllowingStateLoss()
        }
    }
    fun loadRewardImage(url: String, imageView: ImageView, svgaImageView: SVGAImageView) {
        // The branch depends on a case-sensitive suffix check. A URL ending in .svga goes to the
        // SVGA player, while one ending in .SVGA or .png goes to Glide.
        if (url.endsWith(".svga")) {
            svgaImageView.isVisible = true
            imageView.isVisible = false
            // If building the URL throws MalformedURLException, nothing is loaded and the SVGA
            // view stays visible but empty.
            try {
                val parser = SVGAParser(context)
                // SvgLoadCallback shows and starts the animation once the parser completes.
                parser.decodeFromURL(
                    URL(url),
                    SvgLoadCallback(svgaImageView)
                )
            } catch (e: MalformedURLException) {
                // Ignore
            }
        } else {
            svgaImageView.isVisible = false
            imageView.isVisible = true
            // Glide.with(this) ties the request to this fragment's lifecycle.
            Glide.with(this).load(url).into(imageView)
        }
    }
    private fun toTopUp() {
        // Returns early when ClickUtils.isFastClick() is true, so a quick repeat tap does not
        // navigate again.
        if (ClickUtils.isFastClick()) return
        MineRouter.navigateToUserWallet()
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance(info: NewBieBonusInfo): NewbieBonusDialogFragment {
            val fragment = NewbieBonusDialogFragment()
            val bundle = Bundle()
            // onViewCreated reads the info back under this same key.
            bundle.putParcelable("new_user_gift_info", info)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): NewbieBonusBinding {
        return NewbieBonusBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast expects the host context to be a FragmentActivity. initRecyclerView uses
        // mActivity for the layout manager.
        mActivity = context as FragmentActivity
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Posted before super on every dismissal, whether it comes from close, top-up or the
        // system.
        EventBus.getDefault().post(NewUserGiftPopShow(true))
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.also {
            // Without a window, the styling below is skipped.
            val window = it.window ?: return
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.attributes = window.attributes.apply {
                gravity = Gravity.CENTER
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                // Centered and full width with wrapped height, a 0.3 dim behind it and a
                // transparent background, so only the layout's own drawing shows.
                dimAmount = 0.3f
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            bonusInfo = getParcelable("new_user_gift_info")
        }
        initRecyclerView()
        bindBonusInfo()
    }

}
