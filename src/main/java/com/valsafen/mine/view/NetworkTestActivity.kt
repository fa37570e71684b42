/*
 * Builds a plain-text network diagnostic report and lets the user copy it. onCreate first writes
 * device and network details into reportBuilder, then creates one ping task per host. The first
 * button tap starts every task on an IO thread, and each successful ping stores its output in
 * results keyed by host. When the progress view reports completion, the stored outputs are
 * appended to the report and shown. Later taps copy the shown text to the clipboard. onDestroy
 * cancels any task still running.
 */
package com.valsafen.mine.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.valsafen.base.view.BaseViewBindingActivity
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.widget.NetworkDiagnostics
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CopyOnWriteArrayList
import app.user.UserSession
import mine.binding.ActivityNetworkTestBinding

class NetworkTestActivity : BaseViewBindingActivity<ActivityNetworkTestBinding>() {

    private val reportBuilder = StringBuilder()
    private val hosts: MutableList<String> = ArrayList()
    private var tasks = CopyOnWriteArrayList<PingTask>()
    private val results = LinkedHashMap<String, String>()

    override fun generateViewBinding(): ActivityNetworkTestBinding {
        return ActivityNetworkTestBinding.inflate(layoutInflater)
    }

    private fun initData() {
        val timeZone: String = TimeZone.getDefault().id
        // If there is no user info, the safe call gives null, and toString turns it into the text
        // "null".
        val userIdStr = UserSession.getUserInfo()?.uid.toString()
        val phoneMessage = "${Build.BRAND}_${Build.MODEL}_${Build.VERSION.RELEASE}"
        val versionName = AppInfo.getVersionName()
        val isConnected = NetworkUtils.isConnected().toString()
        val networkState = NetworkUtils.getNetworkType().toString()
        // In this library, true asks for the IPv4 address and false for the IPv6 one.
        val ipv4 = NetworkUtils.getIPAddress(true)
        val ipv6 = NetworkUtils.getIPAddress(false)
        val dns = NetworkDiagnostics.getDnsServers()
        // Each entry is written as "key : value" on its own line. The blank line after dns
        // separates these details from the ping output added later.
        reportBuilder.append("timeZone : ").append(timeZone).append("\n")
            .append("country : ").append(Locale.getDefault().country).append("\n")
            .append("phoneMessage : ").append(phoneMessage).append("\n")
            .append("appVersion : ").append(versionName).append("\n")
            .append("userId : ").append(userIdStr).append("\n")
            .append("isConnected : ").append(isConnected).append("\n")
            .append("networkState : ").append(networkState).append("\n")
            .append("androidVersion : ").append(Build.VERSION.RELEASE).append("\n")
            .append("ipAddress : ").append(ipv4).append("\n")
            .append("ipV6Address : ").append(ipv6).append("\n")
            .append("dns : ").append(dns).append("\n\n")
    }

    private fun setupButton() {
        viewBinding.operate.setSafeClickListener {
            // progress start
            if (viewBinding.initLayout.visibility == View.VISIBLE) {
                // Once the test starts, initTextView is hidden, so further taps during the run do
                // nothing.
                if (viewBinding.initTextView.visibility == View.VISIBLE) {
                    viewBinding.initTextView.visibility = View.GONE
                    viewBinding.progressView.visibility = View.VISIBLE
                    tasks.forEach {
                        ThreadUtils.executeByIo(it)
                    }
                    // The completion listener is registered after the tasks are submitted. It only
                    // reads what results holds when it fires.
                    viewBinding.progressView.setNetTestProgressListener {
                        // Skips UI updates once the activity is finishing or destroyed.
                        if (isFinishing || isDestroyed)
                            return@setNetTestProgressListener
                        viewBinding.initLayout.visibility = View.GONE
                        viewBinding.resultText.visibility = View.VISIBLE
                        // LinkedHashMap iterates in insertion order, so outputs appear in the
                        // order the pings succeeded, not in host order.
                        results.forEach { (key, value) ->
                            reportBuilder.append(value).append("\n")
                        }
                        val resultMessage = reportBuilder.toString()
                        viewBinding.resultText.text = resultMessage
                        // With initLayout now gone, the next tap goes to copyResult.
                        viewBinding.operate.setText(R.string.mine_copy_result)
                    }
                }
            }
            // copy result
            else {
                copyResult()
            }
        }
    }

    fun copyResult() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Copies whatever text resultText currently shows.
        val clip = ClipData.newPlainText(null, viewBinding.resultText.text.toString())
        clipboard.setPrimaryClip(clip)
        showToast(getString(com.valsafen.common.R.string.common_copy_success))
    }

    private fun createPingTasks() {
        // Three hosts give three PingTasks, all held in tasks for starting and cancelling.
        hosts.addAll(listOf("api.example", "img.example", "www.google.com"))
        hosts.forEach {
            tasks.add(PingTask(it, this))
        }
    }

    /**
     * Ping操作的Task
     */
    private class PingTask(
        private val host: String,
        private val activity: NetworkTestActivity
    ) : ThreadUtils.Task<String>() {
        @Throws(Throwable::class)
        override fun doInBackground(): String {
            return NetworkDiagnostics.pingHost(host, 6)
        }

        override fun onCancel() {}

        /**
         * A null result is stored as an empty string, which adds a blank line to the report.
         */
        override fun onSuccess(result: String?) {
            activity.results[host] = result ?: ""
        }

        /**
         * A failed ping stores nothing, so that host has no line in the report.
         */
        override fun onFail(t: Throwable?) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitle(getString(R.string.mine_network_test))
        // initData and createPingTasks must run before setupButton, because a tap submits every
        // task and appends to the report.
        initData()
        createPingTasks()
        setupButton()
    }

    override fun onDestroy() {
        // Cancels each ping so no background work continues after the screen closes.
        tasks.forEach {
            ThreadUtils.cancel(it)
        }
        dismissProgress()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, NetworkTestActivity::class.java))
        }
    }

}
