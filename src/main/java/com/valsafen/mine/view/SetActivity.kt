/*
 * Runs the settings screen: rows open other screens, routers or confirmation dialogs, and the
 * labels and badges follow account data from three view models. onCreate sets the title, then the
 * click handlers, then the LiveData observers. onResume asks again for user info and
 * account-closing info, and the observers store them in userInfo and userOffInfo. Closing an
 * account goes from logOffTip to the tip observer, which shows a debt dialog or DelAccountDialog.
 * Confirming calls closeAccount, whose result either refreshes the data or clears the session and
 * posts a logout event.
 */
package com.valsafen.mine.view

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.valsafen.network.business.entity.LOGOUT_TYPE_DEL_ACCOUNT
import com.valsafen.network.business.entity.LOGOUT_TYPE_NORMAL
import mine.binding.MineSettingBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.base.widget.DoliBlueDialog
import com.valsafen.base.widget.McDialog
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.UserOffInfo
import com.valsafen.utils.DirectoryDeleter
import com.valsafen.common.utils.applyBoldStyle
import com.valsafen.common.utils.applyForegroundColor
import com.valsafen.common.utils.getAppString
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.view.dialog.DelAccountDialog
import com.valsafen.mine.viewmodel.AccountViewModel
import com.valsafen.mine.viewmodel.GlideViewModel
import com.valsafen.mine.viewmodel.UserViewModel
import com.valsafen.network.business.entity.LoginOutEvent
import dagger.hilt.android.AndroidEntryPoint
import app.nav.DynamicRouter
import app.nav.GameRouter
import app.nav.LiveRoomRouter
import app.nav.MineRouter
import org.greenrobot.eventbus.EventBus
import app.user.AppConfigManager
import app.user.UserSession

@AndroidEntryPoint
@Route(path = "/mine/SetActivity")
class SetActivity : Hilt_SetActivity<MineSettingBinding>() {

    /**
     * Set only by the off-info observer. The tip observer waits until it is non-null, then
     * overwrites some of its fields before the delete dialog is built from it.
     */
    private var userOffInfo: UserOffInfo? = null
    /**
     * Filled by the user-info observer, by an OK result from a launched screen, or from the intent
     * extra through resolveUserInfo.
     */
    private var userInfo: MineUserInfo? = null
    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts. The binding-account and privacy rows both launch through it.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Cancelled results leave userInfo untouched.
            if (it.resultCode != RESULT_OK) return@registerForActivityResult
            // A result that lacks the extra sets userInfo to null, so the next resolveUserInfo
            // call reads the intent extra again.
            it.data?.let { data -> userInfo = data.getParcelableExtra("userInfo") }
        }

    // Falls back to the intent extra once and keeps it for later calls
    private fun resolveUserInfo(): MineUserInfo? {
        // The intent is read again on every call while the field is null, so a missing extra keeps
        // returning null until an observer or result fills it.
        if (userInfo == null) {
            userInfo = intent.getParcelableExtra("userInfo")
        }
        return userInfo
    }

    private fun setupItemClicks() = viewBinding.run {
        mineLayoutBindingAccount.setSafeClickListener {
            // With no user info known yet, tapping the row does nothing.
            resolveUserInfo()?.let {
                resultLauncher.launch(Intent(this@SetActivity, BindingAccountActivity::class.java).also { nextIntent ->
                    nextIntent.putExtra("userInfo", it)
                })
            }
        }

        mineLayoutBlacklist.setSafeClickListener { MineRouter.navigateToBlacklist() }

        mineLayoutBlockedMoments.setSafeClickListener { DynamicRouter.openBlockedDynamics() }

        mineLayoutPermissionSet.setSafeClickListener { MineRouter.navigateToPermissionSet() }

        mineLayoutNetWorkCheck.setSafeClickListener { NetworkTestActivity.start(this@SetActivity) }

        mineLayoutCacheClean.setSafeClickListener {
            showConfirmDialog(
                tag = "cleanAllCache",
                content = getString(R.string.mine_clean_all_cache),
                cancel = getString(R.string.mine_cancel),
                confirm = getString(R.string.mine_confirm)
            ) {
                // Glide's cache is cleared through the view model, whose loading state drives the
                // progress indicator. The app cache directory is then deleted recursively.
                glideViewModel.clearCache()
                DirectoryDeleter.deleteRecursively(this@SetActivity.cacheDir)
            }
        }

        // No dialog opens here. The response arrives in logOffTipLiveData, which decides which
        // dialog to show.
        mineLayoutCancelAccount.setSafeClickListener { userViewModel.logOffTip() }

        mineLayoutGeneralSet.setSafeClickListener {
            // Passes 2 here, and 3 for the translate row, then hides the badge at once instead of
            // waiting for refreshed user info.
            userViewModel.readNewOperation(2)
            mineSettingGeneralRedPoint.visibility = View.GONE
            // Passes the generalGuide flag when user info is known, otherwise false.
            resolveUserInfo()?.let { MineRouter.navigateToGeneralSetting(it.generalGuide) }
                    ?: MineRouter.navigateToGeneralSetting(false)
        }

        mineLayoutPrivacySet.setSafeClickListener {
            // Unlike the binding row, this launches even when resolveUserInfo returns null,
            // putting a null extra.
            resultLauncher.launch(Intent(this@SetActivity, PrivacySetActivity::class.java).also {
                it.putExtra("userInfo", resolveUserInfo())
            })
        }

        mineLayoutPersonalCollect.setSafeClickListener {
            // The address is null when no app config is loaded, and it is passed on unchanged.
            val address: String? = AppConfigManager.getAppConfig()?.personalCollect

            GameRouter.openWebView(address)
        }

        mineLayoutTranslate.setSafeClickListener {
            userViewModel.readNewOperation(3)
            mineSettingTranslateRedPoint.visibility = View.GONE
            LiveRoomRouter.openTranslateDownload()
        }
    }

    private fun observeViewModels() {
        accountViewModel.errorLiveData.observe(this) {
            showToast(this, it!!)
        }

        accountViewModel.loadingLiveData.observe(this) {
            // The account and Glide loading streams share one progress indicator, so whichever
            // emits last decides whether it shows.
            if (it!!) showProgress() else dismissProgress()
        }

        accountViewModel.closeAccountLiveData.observe(this) {
            // A value of 1 or 2 reloads both user and off info so the label can change. Any other
            // value empties the stored token, clears the user and posts a logout event.
            if (it == 1 || it == 2) {
                userViewModel.getUserInfo()
                userViewModel.getUserOffInfo()
            } else {
                UserSession.setRongToken("")
                UserSession.setUserInfo(null)
                EventBus.getDefault().post(LoginOutEvent(LOGOUT_TYPE_NORMAL, "", LOGOUT_TYPE_DEL_ACCOUNT))
            }
        }

        glideViewModel.loadingLiveData.observe(this) {
            if (it!!) showProgress() else dismissProgress()
        }

        userViewModel.userInfoLiveData.observe(this) {
            userInfo = it
            // Rows and badges are only ever shown by this observer, never hidden, so once made
            // visible they stay visible until a click hides a badge.
            if (!it.bindPhone || !it.hasPassword) {
                viewBinding.mineSettingAccount.visibility = View.VISIBLE
            }
            if (it.languageGuide) {
                viewBinding.mineSettingTranslateRedPoint.visibility = View.VISIBLE
            }
            if (it.generalGuide) {
                viewBinding.mineSettingGeneralRedPoint.visibility = View.VISIBLE
            }
        }

        userViewModel.userOffInfoLiveData.observe(this) {
            userOffInfo = it
            val text = viewBinding.mineTvCancelAccount
            if (it.status == 1) {
                // Status 1 means closing is pending. For example, days 0 or below selects the
                // "tomorrow" string, while days 3 formats the other string with "3".
                text.text = if (it.days <= 0) getString(R.string.mine_cancel_account_tomorrow_loading) else getString(R.string.mine_cancel_account_loading, it.days.toString())
            } else {
                text.text = getString(R.string.mine_cancel_account)
            }
        }

        userViewModel.logOffTipLiveData.observe(this) {
            // Tips are dropped until off info has loaded, because the delete dialog is built from
            // it.
            if (userOffInfo == null) return@observe

            // Outstanding debt has to be settled before the account can be closed
            if (it.hasDebt == 1 && it.withdrawUrl != null) {
                // The cancel-slot button is labelled with the confirm string and opens
                // withdrawUrl. The confirm-slot button has no listener.
                DoliBlueDialog().also { dialog ->
                    dialog.setContent(getString(R.string.mine_have_debe_log_off_tip))
                    dialog.setCancelButton(getAppString(com.lib.live.R.string.live_fans_club_confirm)) { _ -> GameRouter.openWebView(it.withdrawUrl) }
                    dialog.setConfirmButton(getAppString(com.lib.live.R.string.live_fans_club_cancel), null)
                }.show(supportFragmentManager, "DoliBlueDialog")
            } else {
                // Copies the latest diamond count, frozen flag and days from the tip into the
                // stored object, mutating the instance the off-info observer saved.
                userOffInfo?.let { userOffInfo ->
                    userOffInfo.diamondNum = it.diamondNum
                    userOffInfo.deletionFrozen = it.deletionFrozen
                    userOffInfo.days = it.days

                    DelAccountDialog.newInstance(userOffInfo).also { dialog ->
                        dialog.setListener(object : DelAccountDialog.AccountListener {
                            override fun onConfirm() {
                                // Status is read when confirm is tapped, not when the dialog was
                                // built. Status 0 sends 1, and any other status sends 2.
                                if (this@SetActivity.userOffInfo?.status == 0) {
                                    accountViewModel.closeAccount(1)
                                } else {
                                    accountViewModel.closeAccount(2)
                                }
                            }

                            override fun onCancel() {
                                // Allowing state loss avoids an exception if the activity has
                                // already saved its state.
                                dialog.dismissAllowingStateLoss()
                            }
                        })
                    }.show(supportFragmentManager, "DelAccountDialog")
                }
            }
        }
    }

    private fun initView() {
        titleBar.setTitle(getString(com.valsafen.common.R.string.common_set))
    }

    override fun generateViewBinding(): MineSettingBinding = MineSettingBinding.inflate(layoutInflater)

    /**
     * Shows an McDialog with an optional bold title, a blue bold first button with no action, and
     * a bold second button that runs block.
     */
    fun showConfirmDialog(
        tag: String,
        title: String? = null,
        content: String,
        cancel: String,
        confirm: String,
        block: () -> Unit,
    ) {
        McDialog().also { dialog ->
            dialog.showNow(supportFragmentManager, tag)
            title?.let {
                val builder = SpannableStringBuilder()
                builder.append(title)
                builder.applyBoldStyle()
                dialog.setTitle(builder)
            }
            dialog.setContent(content)
            val cancelBuilder = SpannableStringBuilder()
            cancelBuilder.append(cancel)
            cancelBuilder.applyForegroundColor(ContextCompat.getColor(this, R.color.mine_color_53A2FF))
            cancelBuilder.applyBoldStyle()
            dialog.setFirstButton(cancelBuilder, null)
            val confirmBuilder = SpannableStringBuilder()
            confirmBuilder.append(confirm)
            confirmBuilder.applyBoldStyle()
            dialog.setSecondButton(confirmBuilder) {
                block.invoke()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects route arguments through ARouter before the views are set up.
        ARouter.getInstance().inject(this)
        initView()
        setupItemClicks()
        // Observers registered here also receive the latest values once the activity starts.
        observeViewModels()
    }

    /**
     * Created lazily by viewModels on first access, which first happens in onCreate after
     * super.onCreate.
     */
    private val accountViewModel: AccountViewModel by viewModels()
    val glideViewModel: GlideViewModel by viewModels()
    private val userViewModel: UserViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the badges and the closing label after returning
        // from any sub-screen.
        userViewModel.getUserInfo()
        userViewModel.getUserOffInfo()
    }
}
