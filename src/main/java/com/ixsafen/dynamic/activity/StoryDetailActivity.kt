/*
 * Shows a vertical pager of stories, one page per string in a JSON list, starting at a given
 * index. listUserJson and storyId come from the launch URI's query parameters and then from
 * ARouter injection. listUserJson is parsed with Gson into items, which the adapter reads through
 * a weak reference to build StoryDetailFragment pages. Each page change is handled 50 ms later on
 * mHandler: playback is toggled on the previous and new fragments, and the new item is stored as a
 * number in pendingPosition.
 */
package com.ixsafen.dynamic.activity

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixsafen.dynamic.StoryDetailFragment
import app.dynamic.binding.StoryDetailBinding
import com.valsafen.common.utils.ImmersionBarExt
import com.google.gson.reflect.TypeToken
import app.json.MCJsonUtil
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.ref.WeakReference

@SuppressLint("SetTextI18n")
@Route(path = "/dynamic/activity/StoryDetailActivity")
internal class StoryDetailActivity : Hilt_StoryDetailActivity<StoryDetailBinding>() {

    /**
     * Starting page, and after each page change the index of the current page.
     */
    @JvmField
    @Autowired
    var currentIndex: Int = 0

    /**
     * Integer value of the current page's item string, set on each page change.
     */
    var pendingPosition: Int = 0
        private set

    @Autowired(name = "listUserString")
    @JvmField
    var listUserJson: String = "";

    @JvmField
    @Autowired(name = "storyId")
    var storyId: String = "";

    private lateinit var mRoomAdapter: StoryPagerAdapter

    /**
     * Null when the JSON does not parse; the adapter then reports zero pages.
     */
    private var items: List<String>? = null

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun generateViewBinding(): StoryDetailBinding {
        return StoryDetailBinding.inflate(layoutInflater)
    }

    private fun initView() {
        mRoomAdapter = StoryPagerAdapter(this, WeakReference(this))
        // For example, "[\"12\",\"34\"]" gives two pages with items "12" and "34".
        items = try {
            val type = object : TypeToken<List<String>>() {}.type
            MCJsonUtil.getGson().fromJson(listUserJson, type)
        } catch (e: Exception) {
            MCJsonUtil.tag
            e.message
            null
        }
        viewBinding.viewPager.apply {
            adapter = mRoomAdapter
            orientation = ViewPager2.ORIENTATION_VERTICAL
            registerOnPageChangeCallback(pageCallback)
            setCurrentItem(currentIndex, false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Query parameters replace the field defaults only when present and non-empty; this runs
        // before ARouter injection.
        intent?.data?.let { uri ->
            uri.getQueryParameter("listUserString")?.takeIf { it.isNotEmpty() }?.let { value ->
                listUserJson = value
            }
            uri.getQueryParameter("storyId")?.takeIf { it.isNotEmpty() }?.let { value ->
                storyId = value
            }

        }
        ImmersionBarExt.setDarkStatusBar(this);
        // Injection runs before initView, so the autowired fields are set when the JSON is parsed.
        ARouter.getInstance()
            .inject(this)
        initView()
    }


    /**
     * Reads items and storyId through the weak reference; if the activity is gone it creates an
     * empty Fragment and reports zero pages.
     */
    class StoryPagerAdapter(activity: StoryDetailActivity,val activityRef: WeakReference<StoryDetailActivity>) :
        FragmentStateAdapter(activity) {
        // 保留Fragment引用
        private val fragments = arrayListOf<Fragment>()

        /**
         * Holds the latest fragment created for each position; a re-created page replaces the
         * entry.
         */
        private val fragmentsByPosition = HashMap<Int, Fragment>()

        override fun createFragment(position: Int): Fragment {
            val activity = activityRef.get() ?: return Fragment()
            // items!! is only reached for positions below getItemCount, which is 0 while items is
            // null.
            return StoryDetailFragment.createInstance(activity.items!![position],activity.storyId).apply {
                fragments.add(this)
                fragmentsByPosition[position] = this
            }
        }

        override fun getItemCount(): Int {
            val activity = activityRef.get() ?: return 0
            return activity.items?.size ?: 0
        }



        // 获取指定位置的Fragment
        fun getFragment(position: Int): Fragment? {
            // Fragments are looked up by the page position they were created for.
            return fragmentsByPosition[position]?.takeIf { it.isAdded }
        }
    }

    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {

        // The finishing check is repeated inside applyPageSelected, because the activity can end
        // during the 50 ms delay.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (isFinishing || isDestroyed) {
                return
            }
            // 使用Handler延迟执行
            mHandler.postDelayed({
                applyPageSelected(this@StoryDetailActivity,position)
            }, 50)
        }

        private fun applyPageSelected(
            activity: StoryDetailActivity,
            position: Int
        ) {
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }

            (activity.mRoomAdapter.getFragment(activity.currentIndex) as? StoryDetailFragment)?.resumeCurrentInfo()
            // The old index must be read before it is overwritten; the previous page gets
            // resumeCurrentInfo, the new one pauseCurrentInfo (in StoryDetailFragment these stop
            // and start playback respectively).
            activity.currentIndex = position
            (activity.mRoomAdapter.getFragment(activity.currentIndex) as? StoryDetailFragment)?.pauseCurrentInfo()

            // For example, an item "34" gives pendingPosition 34.
            activity.pendingPosition = activity.items!![activity.currentIndex].toInt()
        }
    }


    override fun onDestroy() {
        // Unregistering the callback and dropping pending runnables keeps applyPageSelected from
        // running after the activity is destroyed.
        viewBinding.viewPager.unregisterOnPageChangeCallback(pageCallback);
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

}
