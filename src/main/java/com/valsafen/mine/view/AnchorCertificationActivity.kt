/*
 * Runs the anchor certification flow inside one fragment container, and the activity's view model
 * decides which fragment it holds. On a fresh start the observers are registered and then the
 * status is requested, so the reply picks the first fragment; later navigation events push the
 * identity or ID card steps, and a submit event shows a toast and closes the screen. Navigation
 * events that LiveData replays after recreation are skipped until onResume. Results from other
 * activities go to whichever fragment is in the container, if it implements the matching callback.
 */
package com.valsafen.mine.view

import com.valsafen.base.view.BaseViewBindingActivity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.mine.R
import callback.CountryCallback
import callback.MediaSelectListener
import com.valsafen.mine.view.fragment.AnchorAuthIngFragment
import com.valsafen.mine.view.fragment.AnchorAuthNotPassedFragment
import com.valsafen.mine.view.fragment.AnchorAuthPassedFragment
import com.valsafen.mine.view.fragment.AnchorCategoryFragment
import com.valsafen.mine.view.fragment.AnchorIDCardFragment
import com.valsafen.mine.view.fragment.AnchorIdentityFragment
import com.valsafen.mine.viewmodel.AnchorCertificationViewModel
import com.valsafen.network.business.entity.CountryInfo
import mine.binding.AnchorCertificationBinding
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@Route(path = "/mine/AnchorCert")
class AnchorCertificationActivity :
    Hilt_AnchorCertificationActivity<AnchorCertificationBinding>() {
    /**
     * Scoped to this activity, so it outlives recreation, and each LiveData hands its last value
     * to the observers registered again in onCreate.
     */
    val viewModel: AnchorCertificationViewModel by viewModels()

    // True from a recreated onCreate until onResume, while the observers get the view model's last
    // values again; those are not replayed as navigation over the restored fragments.
    private var restoring = false

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun generateViewBinding(): AnchorCertificationBinding {
        return AnchorCertificationBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        // Set after initView but before observeViewModel, so it is already true when the observers
        // receive the replayed values during a restore.
        restoring = savedInstanceState != null
        observeViewModel()
        // Observers are registered before the status request, so the reply decides the first
        // fragment shown. A recreated activity keeps its restored fragments instead.
        if (savedInstanceState == null) {
            viewModel.getAnchorCertificationStatus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared here rather than in onCreate because replayed LiveData values are delivered once
        // the activity starts, which happens before it resumes.
        restoring = false
    }

    private fun observeViewModel() {
        viewModel.errorLiveData.observe(this, Observer { message ->
            ContextUtils.showToast(this, message)
        })

        viewModel.loadingLiveData.observe(this, Observer { isLoading ->
            if (isLoading) {
                showProgress()
            } else {
                dismissProgress()
            }
        })

        viewModel.finishActivityLiveData.observe(this, Observer { _ ->
            finish()
        })
        viewModel.navigationIdentityLiveData.observe(this, Observer { _ ->
            if (restoring) return@Observer
            replaceFragment(AnchorIdentityFragment.create(), "identity")
        })

        viewModel.navigationIDCardLiveData.observe(this, Observer { _ ->
            if (restoring) return@Observer
            replaceFragment(AnchorIDCardFragment.newInstance(getLocation()), "IDCard")
        })

        viewModel.submitCertificationLiveData.observe(this, Observer { _ ->
            val message = getString(R.string.mine_anchor_submit_success)
            ContextUtils.showToast(this, message)
            finish()
        })

        // Maps each status value to one fragment, and any other value leaves the container
        // unchanged. Only status 0 first pops the whole back stack, so the category fragment
        // becomes the single entry.
        viewModel.authStatusLiveData.observe(this, Observer { authStatus ->
            if (restoring) return@Observer
            when (authStatus) {
                0 -> {
                    // The pop is queued before the replace below is committed, so it runs first
                    // and the new category fragment is not removed with the old entries.
                    clearBackStack()
                    replaceFragment(AnchorCategoryFragment.newInstance(), "category")
                }

                1 -> {
                    replaceFragment(AnchorAuthIngFragment.newInstance(), "ing")
                }

                -1 -> {
                    replaceFragment(AnchorAuthNotPassedFragment.newInstance(), "notPassed")

                }

                2 -> {
                    replaceFragment(AnchorAuthPassedFragment.newInstance(), "passed")
                }
            }
        })
    }


    private fun initView() {
        viewBinding.titleBar.setTitle(getString(R.string.mine_setting_host_auth))
        val params = viewBinding.topBgImage.layoutParams
        // The background image is made taller by the status bar height, so its 170dp of visible
        // area starts below the status bar. On a 3x screen with a 72px status bar, that is 510 +
        // 72 = 582px.
        params.height =
            ContextUtils.dpToPxScreen(170f).toInt() + ImmersionBarExt.getStatusBarHeight(this)
        viewBinding.topBgImage.layoutParams = params
    }

    fun getLocation(): Int {
        // Falls back to 0 when the launching intent has no "location" extra; the value is passed
        // on to the ID card fragment.
        return intent.getIntExtra("location", 0)
    }

    /**
     * Each call adds one back stack entry, named like the fragment's tag, so onBackPressed can
     * count how many steps are stacked.
     */
    fun replaceFragment(fragment: Fragment, fragmentName: String) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.mine_frame_layout, fragment, fragmentName
        )
        fragmentTransaction.setReorderingAllowed(true)
        fragmentTransaction.addToBackStack(fragmentName)//返回栈
        fragmentTransaction.commit()
    }

    fun clearBackStack() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK) {
            return
        }
        // Each request code is sent to the fragment now in the container, and only if it
        // implements the matching callback; otherwise the result is dropped.
        when (requestCode) {
            100 -> {
                if (data != null) {
                    val extra = data.getSerializableExtra("country") as CountryInfo
                    // 获取当前 Fragment 并检查是否实现了回调接口
                    val currentFragment =
                        supportFragmentManager.findFragmentById(R.id.mine_frame_layout)
                    if (currentFragment is CountryCallback) {
                        currentFragment.onCountrySelected(extra)
                    }
                }
            }

            1 -> {
                data?.let { intent ->
                    val videoPath = data.getStringExtra("extra_video_cut_path")!!
                    val videoTime = data.getLongExtra("extra_video_cut_time", 0)
                    // 获取当前 Fragment 并检查是否实现了回调接口
                    val currentFragment =
                        supportFragmentManager.findFragmentById(R.id.mine_frame_layout)
                    if (currentFragment is MediaSelectListener) {
                        currentFragment.onVideoSelected(videoPath, videoTime)
                    }
                }
            }
            
            // The LocalMedia parcelable is read from the "localMedia" extra, and a missing one is
            // ignored.
            519 -> {
                data?.let{ intent ->
                    val extra = data.getParcelableExtra<LocalMedia>("localMedia")
                    if (extra != null) {
                        // 获取当前 Fragment 并检查是否实现了回调接口
                        val currentFragment =
                            supportFragmentManager.findFragmentById(R.id.mine_frame_layout)
                        if (currentFragment is MediaSelectListener) {
                            currentFragment.onMediaSelected(extra)
                        }
                    }
                }
            }
        }
    }


    override fun onBackPressed() {
        // The first fragment is itself a back stack entry, so popping it would leave the container
        // empty. With category then identity stacked (count 2), back returns to category; at count
        // 1 the activity finishes.
        if (supportFragmentManager.backStackEntryCount > 1) {
            super.onBackPressed()
        } else {
            this.finish()
        }
    }
}
