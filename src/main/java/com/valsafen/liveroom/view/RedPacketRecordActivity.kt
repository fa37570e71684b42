/*
 * Holds two pages of red packet records, received and sent, in a ViewPager2 with two tab labels
 * above it. Tapping a label sets the pager's current item and restyles both labels. Swiping
 * reaches the same styling through pageChangeListener, so the labels follow the page however it
 * changes. Each page is a RedPacketRecordFragment built with its position as the argument, and the
 * callback registered in initView is removed in onDestroy.
 */
package com.valsafen.liveroom.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.liveroom.binding.RedPacketRecordBinding
import com.valsafen.common.utils.StatusBarHelper
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.liveroom.R
import dagger.hilt.android.AndroidEntryPoint
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
@SuppressLint("NotifyDataSetChanged")
class RedPacketRecordActivity : Hilt_RedPacketRecordActivity<RedPacketRecordBinding>() {
    /**
     * Only this list's size is read, which fixes the pager at two pages.
     */
    private val tabTitles by lazy {
        listOf("我收到的", "我发出的")
    }
    override fun generateViewBinding(): RedPacketRecordBinding =
        RedPacketRecordBinding.inflate(layoutInflater)


    fun initView() {
        StatusBarHelper.setStatusBarColor(this, Color.TRANSPARENT)
        StatusBarHelper.setStatusBarLightMode(this, true)

        viewBinding.ivBack.setSafeClickListenerIfNone {
            finish()
        }
        // Setting currentItem also fires onPageSelected, so the styling runs twice with the same
        // result.
        viewBinding.liveTvIGet.setSafeClickListenerIfNone {
            viewBinding.mineViewPager2.currentItem = 0
            selectReceivedTab()
        }
        viewBinding.liveTvIPut.setSafeClickListenerIfNone {
            viewBinding.mineViewPager2.currentItem = 1
            selectSentTab()
        }

        // 初始化 ViewPager2
        viewBinding.mineViewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabTitles.size
            override fun createFragment(position: Int): Fragment {
                // Position 0 maps to newInstance(0) and any other position to newInstance(1),
                // which gives one fragment per tab.
                return if (position == 0) {
                    RedPacketRecordFragment.newInstance(0)
                } else {
                    RedPacketRecordFragment.newInstance(1)
                }
            }
        }

        viewBinding.mineViewPager2.registerOnPageChangeCallback(pageChangeListener)
    }

    /**
     * The chosen label gets the checked background and the highlight color, and the other label
     * loses its background and turns translucent; selectSentTab does the reverse.
     */
    fun selectReceivedTab() {
        viewBinding.liveTvIGet.run {
            setBackgroundResource(R.drawable.live_shape_red_pkg_tab_check)
            setTextColor("#3386FF".toColorInt())
        }
        viewBinding.liveTvIPut.run {
            background = null
            setTextColor("#80FFFFFF".toColorInt())
        }
    }

    fun selectSentTab() {
        viewBinding.liveTvIGet.run {
            background = null
            setTextColor("#80FFFFFF".toColorInt())
        }
        viewBinding.liveTvIPut.run {
            setBackgroundResource(R.drawable.live_shape_red_pkg_tab_check)
            setTextColor("#3386FF".toColorInt())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        initView()
    }

    // 监听 ViewPager2 的滑动事件
    private val pageChangeListener =
        object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (position == 0) {
                    selectReceivedTab()
                } else {
                    selectSentTab()
                }
            }
        }

    override fun onDestroy() {
        // This removes the callback before teardown, so the pager no longer keeps a reference into
        // this activity.
        viewBinding.mineViewPager2.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun hideTitleBar() = true
}
