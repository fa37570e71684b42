/*
 * Shows the about-us screen, with the version text, policy links taken from the cached app config,
 * a Play Store listing link and a manual update check. The update check is chained. A click
 * fetches the config, the configInfo observer then calls checkVersion, and the versionInfo
 * observer picks a toast, an optional update dialog or a forced update. The forced-update object
 * is added as a lifecycle observer in observeViewModel and removed in onDestroy. It also receives
 * every activity result forwarded from onActivityResult.
 */
package com.valsafen.mine.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.base.R
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.common.utils.showToastRes
import com.valsafen.view.AppForceUpdateLifecycle
import com.valsafen.view.dialog.AppUpdateDialog
import com.valsafen.viewmodel.SystemViewModel
import app.user.AppConfigManager
import dagger.hilt.android.AndroidEntryPoint
import minebinding.AboutUsBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.nav.GameRouter

@Route(path = "/mine/AboutUsActivity")
@AndroidEntryPoint
class AboutUsActivity : Hilt_AboutUsActivity<AboutUsBinding>() {
    /**
     * This is read once when the activity is constructed. If it is null, every policy link click
     * does nothing.
     */
    private val appConfigInfo = AppConfigManager.getConfig()
    private val systemViewModel by viewModels<SystemViewModel>()
    private val appForceUpdateLifecycle = AppForceUpdateLifecycle(this@AboutUsActivity)
    override fun generateViewBinding(): AboutUsBinding {
        return AboutUsBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

        ImmersionBarExt.initTitleBarImmersion(this, viewBinding.mineTitleBar)

        initView()
        setupClickListeners()

        observeViewModel()
    }

    private fun initView() {
        viewBinding.mineTitleBar.setTitle(resources.getString(com.valsafen.mine.R.string.mine_setting_about_us))
        // For example, a version name of 2.3.1 is shown as v2.3.1.
        viewBinding.versionText.text = "v${AppInfo.getVersionName()}"
    }

    private fun setupClickListeners() {
        viewBinding.mineLayoutPrivacyPolicy.setSafeClickListener {
            appConfigInfo?.let { GameRouter.openWebView(it.privacyPolicyUrl) }
        }

        viewBinding.mineLayoutUserProtocol.setSafeClickListener {
            appConfigInfo?.let { GameRouter.openWebView(it.userProtocol) }
        }

        viewBinding.mineLayoutRefundPolicy.setSafeClickListener {
            appConfigInfo?.let { GameRouter.openWebView(it.refundPolicyUrl) }
        }

        viewBinding.mineLayoutAppUpdate.setSafeClickListener {
            systemViewModel.fetchConfigInfo()
        }

        viewBinding.mineLayoutAppstoreComment.setSafeClickListener {
            // The package name fills the id query parameter of the store listing. If no app can
            // open it, openUrl only logs the error.
            openUrl("https://play.google.com/store/apps/details?id=${AppInfo.getPackageName2()}")
        }
    }

    private fun observeViewModel() {
        // The emitted value is destructured in order as hasNewVersion, isForce and info.
        systemViewModel.versionInfo.observe(this) { (hasNewVersion, isForce, info) ->
            if (!hasNewVersion) {
                showToastRes(R.string.base_app_latest_version)
                return@observe
            }
            if (!isForce) {
                AppUpdateDialog.newInstance(info)
                    .show(this@AboutUsActivity.supportFragmentManager, "appUpdate")
            } else {
                this@AboutUsActivity.appForceUpdateLifecycle.checkForForcedUpdate()
            }
        }

        systemViewModel.errorLiveData.observe(this) {
            this.showToast(it)
        }

        // Every config emission triggers a version check, including emissions not caused by the
        // update click.
        systemViewModel.configInfo.observe(this) {
            systemViewModel.checkVersion()
        }

        lifecycle.addObserver(appForceUpdateLifecycle)
    }

    fun openUrl(url: String) {
        try {
            val uri: Uri = Uri.parse(url)
            val server = Intent(Intent.ACTION_VIEW, uri)
            server.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(server)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, whatever its request code, so the update object does its own
        // filtering.
        appForceUpdateLifecycle?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(appForceUpdateLifecycle)
    }
}
