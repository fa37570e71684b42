/*
 * Hosts a three-page ViewPager2 with a TabLayout inside a dialog fragment for a live room. The
 * first and third pages are LiveContributeVIPFragment instances built with different second
 * arguments, and the middle page is LiveContributeRankFragment. The room id, target uid,
 * user-number text and room type are written into the arguments bundle by create and read back in
 * onCreate. onViewCreated builds the adapter, tab mediator and page callback, and onDestroyView
 * tears them down again. While started, the fragment listens on the default EventBus so it can
 * dismiss itself or rewrite the first or third tab title with a count.
 */
package com.lib.live.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import live.binding.LiveContributeBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lib.live.R
import com.lib.live.fragment.LiveContributeRankFragment
import com.lib.live.fragment.LiveContributeVIPFragment
import com.lib.live.model.ShowPersonalCardEvent
import com.lib.live.model.UpdateRankUserNumberEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.valsafen.common.utils.dpToPx

@AndroidEntryPoint
class LiveContributeDialogFragment : Hilt_LiveContributeDialogFragment<LiveContributeBinding>() {

    companion object{
        /**
         * Factory that stores all four values under string keys that onCreate reads back, so the
         * values come back when the system recreates the fragment.
         */
        fun create(roomId: Int, targetUid: Int, userNumber: String, roomType: Int): LiveContributeDialogFragment{
            val fragment = LiveContributeDialogFragment()
            val bundle = Bundle()
            bundle.putInt("extra_roomId", roomId)
            bundle.putInt("extra_targetUid", targetUid)
            bundle.putString("extra_user_number", userNumber)
            bundle.putInt("extra_room_type", roomType)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * These defaults stay in place when arguments is null.
     */
    private var roomId: Int = 0
    private var targetUid: Int = 0
    private var userNumber: String = "0"
    private var roomType = 0

    private var tabMediator: TabLayoutMediator? = null
    private var pageCallback: TabStyleCallback? = null

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LiveContributeBinding {
        return LiveContributeBinding.inflate(inflater, container, false)
    }

    override fun contentHeight(): Int {
        return 600f.dpToPx(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            roomId = it.getInt("extra_roomId", 0)
            targetUid = it.getInt("extra_targetUid", 0)
            // create always stores a non-null string, so the !! holds for bundles it built; a
            // bundle without this key throws NullPointerException here.
            userNumber = it.getString("extra_user_number")!!
            roomType = it.getInt("extra_room_type", 0)
        }
    }

    private fun initView() {

        // The titles fix the page count at three. The third title formats live_online with the
        // initial userNumber, and onUpdateRankUserNumberEvent replaces it later.
        val titles = listOf(
            getString(R.string.live_vip),
            getString(R.string.live_rank),
            getString(R.string.live_online,userNumber),
        )

        // 1. 配置适配器
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size

            override fun createFragment(position: Int): Fragment {
                // Positions 0 and 2 both build the VIP page and differ only in the second
                // argument, 0 or 1. Any position other than 0 or 1 falls into the else branch.
                return when (position) {
                    0 -> LiveContributeVIPFragment.newInstance(roomId,  0)
                    1 -> LiveContributeRankFragment.newInstance(roomId,  targetUid)
                    else -> LiveContributeVIPFragment.newInstance(roomId,  1)
                }
            }
        }

        // On attach, the mediator calls styleTab for each position. This gives every tab a custom
        // TextView, which the page callback and the event handler later reach through
        // tab.customView.
        tabMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, position ->
            styleTab(tab, position, titles)
        }
        tabMediator?.attach()

        // 3. 监听页面切换，更新选中/未选中状态
        pageCallback = TabStyleCallback(viewBinding)
        // The callback is kept in a field so that onDestroyView can unregister this exact
        // instance.
        viewBinding.viewPager.registerOnPageChangeCallback(pageCallback!!)

    }

    /**
     * The callback holds the binding rather than the fragment, and restyles every tab's custom
     * TextView whenever a page is selected.
     */
    private class TabStyleCallback(private val viewBinding: LiveContributeBinding) :
        ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val tabCount = viewBinding.tabLayout.tabCount
            // The safe calls skip any index where getTabAt returns null or where the custom view
            // is missing or is not a TextView.
            for (i in 0..tabCount) { // 更新所有Tab的样式
                val tab = viewBinding.tabLayout.getTabAt(i)
                val tvTab = tab?.customView as? TextView
                tvTab?.let { textView ->
                    if (tab?.position == position) { // 选中状态
                        textView.setTextColor(Color.parseColor("#FFFFFF")) // 白色字体
                        textView.textSize = 16f
                        textView.typeface = Typeface.DEFAULT
                    } else { // 未选中状态
                        textView.setTextColor(Color.parseColor("#EEEEEE")) // 浅灰字体
                        textView.textSize = 16f // 16sp
                        textView.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }

    /**
     * 自定义 Tab 样式
     * 功能：1. 创建自定义 TextView 作为 Tab 视图；2. 设置初始文字和样式
     */
    private fun styleTab(tab: TabLayout.Tab, position: Int, titles: List<String>) {
        // 创建自定义 Tab 视图（替换默认 Tab 样式）
        val tvTab = TextView(mActivity).apply {
            gravity = Gravity.CENTER
            // Indexing titles relies on the mediator passing only positions below the adapter's
            // item count, which equals titles.size.
            text = titles[position]
            textSize = 16f
            typeface = Typeface.DEFAULT
        }
        // 将自定义视图设置给 Tab
        tab.customView = tvTab
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        // 分离 TabLayoutMediator + 移除 ViewPager2 回调
        tabMediator?.detach()
        // This cleanup runs before super.onDestroyView, while the pager in the binding is still
        // reachable.
        pageCallback?.let { viewBinding.viewPager.unregisterOnPageChangeCallback(it) }
        viewBinding.viewPager.removeAllViews()
        super.onDestroyView()
    }

    /**
     * Any ShowPersonalCardEvent closes the dialog. The state-loss variant lets the dismissal go
     * ahead even after the fragment's state has been saved.
     */
    @Subscribe
    fun onShowPersonalCardEvent(event: ShowPersonalCardEvent) {
        // 显示个人卡片时关闭贡献榜
        this.dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so both subscribers receive events only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onUpdateRankUserNumberEvent(event: UpdateRankUserNumberEvent){
        // Type 0 targets the first tab and any other type targets the third tab. A count of 0
        // restores the plain title; for example, num 12 on type 0 gives live_vip_number formatted
        // with "12".
        if (event.type == 0) {
        val tab= viewBinding.tabLayout.getTabAt(0)
            val tvTab = tab?.customView as? TextView
            if (event.num != 0){
            tvTab!!.text = getString(R.string.live_vip_number,event.num.toString())
        }else{ tvTab!!.text = getString(R.string.live_vip)}

        }else{
            val tab= viewBinding.tabLayout.getTabAt(2)
            val tvTab=tab?.customView as? TextView
            if (event.num != 0){
            tvTab!!.text =getString(R.string.live_online,event.num.toString())
            }else{
                // For the third tab, a zero count formats live_online with an empty string rather
                // than switching to a different resource.
                tvTab!!.text =getString(R.string.live_online,"")
            }
        }

    }

}
