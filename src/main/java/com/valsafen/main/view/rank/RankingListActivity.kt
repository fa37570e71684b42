/*
 * Shows four leaderboard pages in a ViewPager2 linked to a TabLayout, reached through an ARouter
 * route. onCreate first injects the intent extras and registers with EventBus, then builds the
 * pager, so tabIndex and subIndex are set before the adapter and tab views read them. On each page
 * change, PageCallback reloads that page's fragment, records a tracking event and restyles the tab
 * titles. EventBus scroll messages set a flag that makes the tab touch listener swallow touches
 * while a list scrolls. onDestroy unhooks the listeners, pools, mediator, callback, adapter and
 * subscription.
 */
package com.valsafen.main.view.rank

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView.RecycledViewPool
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.main.binding.RankingListBinding
import app.user.UserSession
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.main.R
import com.valsafen.network.business.entity.main.RankScrollInfo
import com.valsafen.track.TrackEventRecorder
import com.google.android.material.tabs.TabLayoutMediator
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/rankingListActivity")
class RankingListActivity : Hilt_RankingListActivity<RankingListBinding>() {

    /**
     * Written from the intent by the generated injector before initView runs; it picks the first
     * page shown and the tab title that starts out bold.
     */
    @JvmField
    var tabIndex: Int = 0   //标签页
    /**
     * Handed unchanged to every page fragment through the adapter.
     */
    @JvmField
    var subIndex: Int = 0   //子页面
    private var tabLayoutMediator: TabLayoutMediator? = null
    private var pageCallback: PageCallback? = null

    private lateinit var tabTitles: Array<String>
    /**
     * Index i holds the ranking type for page i and lines up with tabTitles[i].
     */
    private lateinit var rankingTypes: Array<Int>

    // 按排行类型保存的RecycledViewPool
    private var recycledViewPools: SparseArray<RecycledViewPool>? = null
    /**
     * Written only by rankScrollInfo; touchListener returns it to decide whether tab touches are
     * consumed.
     */
    private var scroll = false      //是否在滑动

    override fun generateViewBinding(): RankingListBinding = RankingListBinding.inflate(layoutInflater)

    override fun hideTitleBar() = true

    /**
     * Returns the pool stored for a ranking type. For types other than 1 and 2, it creates and
     * stores a new pool on first request. Once onDestroy has nulled the array, each call returns a
     * fresh pool that is not kept.
     */
    fun getRecycledViewPool(type: Int): RecycledViewPool {
        return recycledViewPools?.get(type) ?: RecycledViewPool().also {
            recycledViewPools?.put(type, it)
        }
    }

    private fun initView() {
        //数字设置成0表示不缓存
        recycledViewPools = SparseArray<RecycledViewPool>().apply {
            // Only types 1 and 2 are preset, each with one view type capped at zero. Other types
            // get an ordinary pool from getRecycledViewPool.
            put(1, RecycledViewPool().apply {
                setMaxRecycledViews(268435729, 0)
            })
            put(2, RecycledViewPool().apply {
                setMaxRecycledViews(268435729, 0)
            })
        }
        rankingTypes = arrayOf(
            1,
            2,
            3,
            4,
        )
        tabTitles = arrayOf(
            getString(R.string.main_ranking_rich),
            getString(R.string.main_ranking_charm),
            getString(R.string.main_ranking_living),
            getString(R.string.main_ranking_family)
        )

        // The callback reaches the activity through this weak reference and stops quietly once it
        // has been cleared.
        pageCallback = PageCallback(WeakReference(this@RankingListActivity))

        // 以下是ViewPager2的标准写法，无创意
        viewBinding.rankingPager.apply {
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // The adapter gets subIndex here, so later changes to the field do not reach fragments
            // that already exist.
            adapter = RankingPagerAdapter(this@RankingListActivity, tabTitles, rankingTypes, subIndex)
            registerOnPageChangeCallback(pageCallback!!)
        }
        // The mediator calls this lambda once per tab on attach to build that tab's custom
        // TextView.
        tabLayoutMediator = TabLayoutMediator(viewBinding.rankingTabs, viewBinding.rankingPager) { tab, position ->
            // 设置选中与未选中 Tab 的样式
            val textView = TextView(applicationContext).apply {
                gravity = Gravity.CENTER
            }

            // 定义不同状态下的颜色
            val colorStates = arrayOf(
                intArrayOf(android.R.attr.state_selected), // 选中状态
                intArrayOf() // 默认状态
            )
            val textColors = intArrayOf(
                Color.WHITE, // 选中状态颜色
                Color.parseColor("#66FFFFFF") // 未选中状态颜色 (40% 白色)
            )

            textView.apply {
                text = tabTitles[position]
                // Only the tab at tabIndex starts at 18sp bold. After that, PageCallback restyles
                // every tab on each selection.
                if (position == tabIndex) {
                    textSize = 18f
                    typeface = Typeface.DEFAULT_BOLD
                } else {
                    textSize = 16f
                    typeface = Typeface.DEFAULT
                }

                setTextColor(ColorStateList(colorStates, textColors))
                // Marks the view selected, which picks the white entry from the color list above.
                isSelected = true
            }

            // 设置 Tab 的自定义视图
            tab.customView = textView
        }.apply { attach() }

        viewBinding.rankingPager.setCurrentItem(tabIndex, false)
        viewBinding.rankBack.setOnClickListener { finish() }

        // Only views that are touchable at this moment get the listener. onDestroy clears it from
        // whatever views are touchable then.
        viewBinding.rankingTabs.touchables.forEach {
            it.setOnTouchListener(touchListener)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView, because the pager and tab styling read tabIndex and subIndex.
        ARouter.getInstance().inject(this)
        // Registration is undone in onDestroy. Scroll events are delivered on the main thread.
        EventBus.getDefault().register(this)
        ImmersionBarExt.initTransparentStatusBar(this, R.id.main_ll_rank_toolbar)
        initView()
        // Records one exposure event each time the activity is created.
        trackEvent("Rank_Exposure")
    }

    override fun onDestroy() {
        super.onDestroy()

        viewBinding.rankingTabs.touchables.forEach {
            it.setOnTouchListener(null)
        }

        recycledViewPools?.clear()
        recycledViewPools = null
        // Detaching the mediator, removing the page callback and clearing the adapter stop the
        // pager and tabs from calling back into this activity.
        tabLayoutMediator?.detach()
        pageCallback?.let { viewBinding.rankingPager.unregisterOnPageChangeCallback(it) }
        viewBinding.rankingPager.adapter = null
        EventBus.getDefault().unregister(this)
    }

    // 列表滑动时拦截Tab的按下、抬起和移动事件
    private val touchListener = View.OnTouchListener { _, event ->
        when (event.action) {
            // While scroll is true, returning it consumes down, up and move, so the tab never gets
            // them. Other actions, and every action while scroll is false, pass through.
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                scroll
            }
            else -> false
        }
    }

    private inner class PageCallback(private val activityRef: WeakReference<RankingListActivity>) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Does nothing once the activity has been collected.
            val activity = activityRef.get() ?: return
            if (position == 3) {
                // FragmentStateAdapter tags its fragments as "f" plus the item id, and with
                // default ids that id equals the position. Position 3 holds the family fragment
                // type.
                val fragment = activity.supportFragmentManager.findFragmentByTag("f$position") as? RankingFamilyItemFragment
                fragment?.reloadCurrentPage()
            } else {
                val fragment = activity.supportFragmentManager.findFragmentByTag("f$position") as? RankingItemFragment
                fragment?.reloadCurrentPage()
            }
            // Maps the page to its tracking label, falling back to "money" for any other position.
            val trackString = when (position) {
                0 -> "money"
                1 -> "gift"
                2 -> "room"
                3 -> "family"
                else -> "money"
            }
            trackEvent("Rank_Tab_Click", trackString)

            //Tab选中和未选中字体样式不一样
            for (i in 0..viewBinding.rankingTabs.tabCount) {
                val tab = viewBinding.rankingTabs.getTabAt(i)
                val textView = tab?.customView as? TextView

                textView?.apply {
                    // Compares each tab's own position with the selected one to choose 18sp bold
                    // or 16sp regular.
                    if (tab?.position == position) {
                        textSize = 18f
                        typeface = Typeface.DEFAULT_BOLD
                    } else {
                        textSize = 16f
                        typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }

    private class RankingPagerAdapter(fa: FragmentActivity, private val tabTitles: Array<String>, private val rankingTypes: Array<Int>, private val subIndex: Int) : FragmentStateAdapter(fa) {
        /**
         * The page count follows tabTitles, so rankingTypes needs at least as many entries.
         */
        override fun getItemCount(): Int = tabTitles.size

        override fun createFragment(position: Int): androidx.fragment.app.Fragment {
            // Position 3 uses the family fragment type, and PageCallback casts by the same
            // position, so the two must change together.
            return if (position == 3) {
                RankingFamilyItemFragment.newInstance(rankingTypes[position], subIndex)
            } else {
                RankingItemFragment.newInstance(rankingTypes[position], subIndex)
            }
        }
    }

    /**
     * Subscribed through the EventBus registration in onCreate, and called on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rankScrollInfo(info: RankScrollInfo) {
        scroll = info.scroll
    }

    private fun trackEvent(events: String, type: String = "") {
        // When there is no user info, the uid passed is the text "null". The type defaults to an
        // empty string.
        TrackEventRecorder.enqueue(UserSession.getUserInfo()?.uid.toString(), events, type)
    }

    companion object
}
