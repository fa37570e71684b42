/*
 * Shows three anchor tasks as tabs in a ViewPager2, along with a ticking UTC clock and one
 * countdown per task, all driven by TaskTimeCheck events from EventBus. onCreate registers for
 * events and builds the pager and tabs. onAnchorTaskBaseInfo starts the clock on the first event
 * only, then routes each event by extraType 1, 2 or 3 to the matching countdown, which replaces
 * that task's earlier loop. The page callback shows only the selected page's countdown text and
 * restyles the tab titles. Main-looper handlers tick the clock and countdowns every second, and
 * onDestroy unregisters and removes every pending runnable.
 */
package com.valsafen.mine.view

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import mine.binding.AnchorTaskBinding
import com.valsafen.mine.R
import com.valsafen.mine.view.fragment.AnchorTaskFragment
import com.valsafen.network.business.entity.mine.TaskTimeCheck
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class AnchorTaskActivity : Hilt_AnchorTaskActivity<AnchorTaskBinding>() {

    /**
     * Created and attached in initView; the lambda it holds supplies each tab's custom view.
     */
    private lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Created in initView and registered on the pager; it holds the activity only through a weak
     * reference.
     */
    private lateinit var mRoomPageChangeCallback: AnchorTaskPageCallback

    /**
     * Each of these fields holds the loop that is currently posted, so it can be removed from its
     * handler when it is restarted or in onDestroy.
     */
    private var clockRunnable: Runnable? = null
    private var taskOneRunnable: Runnable? = null
    private var taskTwoRunnable: Runnable? = null
    private var taskThreeRunnable: Runnable? = null

    /**
     * All four handlers post to the main looper, so the runnables can write to views directly.
     */
    private val clockHandler = Handler(Looper.getMainLooper())
    private val taskOneHandler = Handler(Looper.getMainLooper())
    private val taskTwoHandler = Handler(Looper.getMainLooper())
    private val taskThreeHandler = Handler(Looper.getMainLooper())

    /**
     * Set by the first TaskTimeCheck, so later events never reset the clock base or post a second
     * clock loop.
     */
    private var baseInfoReceived = false

    override fun generateViewBinding(): AnchorTaskBinding {
        return AnchorTaskBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered before the views are built; onDestroy unregisters it.
        EventBus.getDefault().register(this)

        initView()
    }

    private fun initView() {
        viewBinding.titleBar.setTitle(getString(R.string.mine_anchor_task))
        // The tab order must match createFragment positions 0, 1 and 2 and the visibility switch
        // in AnchorTaskPageCallback.
        val tabList = listOf(getString(R.string.mine_anchor_task_time), getString(R.string.mine_anchor_task_pk), getString(R.string.mine_anchor_task_live))
        viewBinding.taskPager.adapter = AnchorTaskPagerAdapter(this, tabList)
        // On attach, the mediator runs this lambda for each position and replaces the default tab
        // content with a custom TextView.
        tabLayoutMediator = TabLayoutMediator(viewBinding.taskTabLayout, viewBinding.taskPager) { tab, position ->
            styleTabText(tab, position, tabList)
        }
        tabLayoutMediator.attach()

        mRoomPageChangeCallback = AnchorTaskPageCallback(this)

        // The callback is registered before the current item is set, so the first selection goes
        // through the same restyle path.
        viewBinding.taskPager.registerOnPageChangeCallback(mRoomPageChangeCallback)
        viewBinding.taskPager.offscreenPageLimit = 1
        viewBinding.taskPager.currentItem = 0
    }

    /**
     * The page callback later reads this customView back as a TextView, so a different view type
     * here would be skipped by its restyle loop.
     */
    private fun styleTabText(tab: TabLayout.Tab, position: Int, tabList: List<String>) {
        val tabView = TextView(this).apply {
            gravity = Gravity.CENTER
            text = tabList[position]
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
        }
        tab.customView = tabView
    }

    // Advances the server time by the locally elapsed realtime every second.
    private fun startClockUpdates(event: TaskTimeCheck) {
        // nowSeconds is widened to Long before multiplying, so the milliseconds are computed in
        // Long; 1,700,000,000 s becomes 1,700,000,000,000 ms, which is more than an Int can hold.
        val nowMillis = (event.nowSeconds.toLong() * 1000L)
        val baseDate = Date(nowMillis)
        val outputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        // elapsedRealtime is monotonic and ignores wall-clock changes, so each tick shows server
        // time plus real elapsed time; a tick 2,500 ms later shows the base plus 2.5 s.
        val elapsedRealtimeStart = SystemClock.elapsedRealtime()

        clockRunnable = object : Runnable {
            override fun run() {
                val deltaMillis = SystemClock.elapsedRealtime() - elapsedRealtimeStart
                val currentDate = Date(baseDate.time + deltaMillis)
                val formattedDate = outputFormat.format(currentDate)
                viewBinding.currentTimeText.text = "$formattedDate (UTC+0)"
                // The runnable reposts itself, so the loop ends only when onDestroy removes it.
                clockHandler.postDelayed(this, 1000)
            }
        }
        clockHandler.post(clockRunnable!!)
    }

    /**
     * Removing the previous loop first means only one loop writes timeTaskCountdownText. With
     * timeRemaining 3725, the first tick shows "1h 2m 5s" and the next shows "1h 2m 4s". A value
     * of zero or less shows "0h 0m 0s" immediately and posts nothing more.
     */
    fun startTaskOneCountdown(event: TaskTimeCheck) {
        val totalSeconds = event.timeRemaining
        taskOneRunnable?.let { taskOneHandler.removeCallbacks(it) }

        taskOneRunnable = object : Runnable {
            private var remainingSeconds = totalSeconds

            override fun run() {
                if (remainingSeconds > 0) {
                    val hours = remainingSeconds / 3600
                    val minutes = (remainingSeconds % 3600) / 60
                    val seconds = remainingSeconds % 60

                    val timeText = String.format(Locale.ENGLISH, "%dh %dm %ds", hours, minutes, seconds)
                    viewBinding.timeTaskCountdownText.text = timeText

                    // The count drops after the text is shown, so the first tick shows the full
                    // value and the last one shows 0h 0m 1s.
                    remainingSeconds--
                    taskOneHandler.postDelayed(this, 1000)
                } else {
                    viewBinding.timeTaskCountdownText.text = String.format(Locale.ENGLISH, "0h 0m 0s")
                }
            }
        }
        taskOneHandler.post(taskOneRunnable!!)
    }

    /**
     * Follows the same restart and countdown steps as task one, but writes to pkTaskCountdownText.
     */
    fun startTaskTwoCountdown(event: TaskTimeCheck) {
        val totalSeconds = event.timeRemaining
        taskTwoRunnable?.let { taskTwoHandler.removeCallbacks(it) }

        taskTwoRunnable = object : Runnable {
            private var remainingSeconds = totalSeconds

            override fun run() {
                if (remainingSeconds > 0) {
                    val hours = remainingSeconds / 3600
                    val minutes = (remainingSeconds % 3600) / 60
                    val seconds = remainingSeconds % 60

                    val timeText = String.format(Locale.ENGLISH, "%dh %dm %ds", hours, minutes, seconds)
                    viewBinding.pkTaskCountdownText.text = timeText

                    remainingSeconds--
                    taskTwoHandler.postDelayed(this, 1000)
                } else {
                    viewBinding.pkTaskCountdownText.text = "0h 0m 0s"
                }
            }
        }
        taskTwoHandler.post(taskTwoRunnable!!)
    }

    /**
     * Follows the same restart and countdown steps as task one, but writes to
     * liveTaskCountdownText.
     */
    fun startTaskThreeCountdown(event: TaskTimeCheck) {
        val totalSeconds = event.timeRemaining
        taskThreeRunnable?.let { taskThreeHandler.removeCallbacks(it) }

        taskThreeRunnable = object : Runnable {
            private var remainingSeconds = totalSeconds

            override fun run() {
                if (remainingSeconds > 0) {
                    val hours = remainingSeconds / 3600
                    val minutes = (remainingSeconds % 3600) / 60
                    val seconds = remainingSeconds % 60

                    val timeText = String.format(Locale.ENGLISH, "%dh %dm %ds", hours, minutes, seconds)
                    viewBinding.liveTaskCountdownText.text = timeText

                    remainingSeconds--
                    taskThreeHandler.postDelayed(this, 1000)
                } else {
                    viewBinding.liveTaskCountdownText.text = "0h 0m 0s"
                }
            }
        }
        taskThreeHandler.post(taskThreeRunnable!!)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    /**
     * Removing all four loops here stops any of them from firing and writing to views after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }

        clockRunnable?.let {
            clockHandler.removeCallbacks(it)
            clockRunnable = null
        }
        taskOneRunnable?.let {
            taskOneHandler.removeCallbacks(it)
            taskOneRunnable = null
        }
        taskTwoRunnable?.let {
            taskTwoHandler.removeCallbacks(it)
            taskTwoRunnable = null
        }
        taskThreeRunnable?.let {
            taskThreeHandler.removeCallbacks(it)
            taskThreeRunnable = null
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, which the view writes and handler use
     * depend on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAnchorTaskBaseInfo(event: TaskTimeCheck) {
        if(!baseInfoReceived) {
            baseInfoReceived = true
            startClockUpdates(event)
        }

        // An extraType other than 1, 2 or 3 starts no countdown. It can still start the clock if
        // it is the first event.
        when(event.extraType) {
            1 -> {
                startTaskOneCountdown(event)
            }
            2 -> {
                startTaskTwoCountdown(event)
            }
            3 -> {
                startTaskThreeCountdown(event)
            }
        }
    }

    /**
     * Maps pager position to task type: 0 to 1, 1 to 2, and any other position to 3. The page
     * count follows the tab list size.
     */
    class AnchorTaskPagerAdapter(activity: AnchorTaskActivity, private val tabs: List<String>) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = tabs.size
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> AnchorTaskFragment.newInstance(1)
                1 -> AnchorTaskFragment.newInstance(2)
                else -> AnchorTaskFragment.newInstance(3)
            }
        }
    }

    class AnchorTaskPageCallback(activity: AnchorTaskActivity) : ViewPager2.OnPageChangeCallback() {

        /**
         * The weak reference keeps the registered callback from holding the activity alive. If the
         * activity has been collected, onPageSelected returns early.
         */
        private val activityRef = WeakReference(activity)

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val activity = activityRef.get() ?: return

            val mBinding = activity.viewBinding
            val tabCount = mBinding.taskTabLayout.tabCount

            // A position outside 0 to 2 leaves all three countdown texts unchanged.
            when (position) {
                0 -> {
                    mBinding.timeTaskCountdownText.visibility = View.VISIBLE
                    mBinding.pkTaskCountdownText.visibility = View.GONE
                    mBinding.liveTaskCountdownText.visibility = View.GONE
                }
                1 -> {
                    mBinding.timeTaskCountdownText.visibility = View.GONE
                    mBinding.pkTaskCountdownText.visibility = View.VISIBLE
                    mBinding.liveTaskCountdownText.visibility = View.GONE
                }
                2 -> {
                    mBinding.timeTaskCountdownText.visibility = View.GONE
                    mBinding.pkTaskCountdownText.visibility = View.GONE
                    mBinding.liveTaskCountdownText.visibility = View.VISIBLE
                }
            }

            // getTabAt returns null for an index outside the tabs, and the safe calls skip it. The
            // selected tab is set to white and bold, and the others to #70FFFFFF in the default
            // typeface.
            for (i in 0..tabCount) {
                val tab = mBinding.taskTabLayout.getTabAt(i)
                val tabView = tab?.customView as? TextView
                tabView?.let {
                    if (tab.position == position) {
                        it.setTextColor(Color.parseColor("#FFFFFF"))
                        it.textSize = 16f
                        it.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        it.setTextColor(Color.parseColor("#70FFFFFF"))
                        it.textSize = 16f
                        it.typeface = Typeface.DEFAULT
                    }
                }
            }
        }
    }
}
