/*
 * Screen that hosts a single DynamicVideoFragment in the dynamic_fragment_scroller container.
 * onCreate sets a light status bar and hides the navigation bar on Android 11 and later. It then
 * wires the back button to finish, builds the fragment from dynamicId and shows it. showFragment
 * uses currentFragment to remember what is on screen, so repeated calls neither re-add nor re-show
 * the same fragment.
 */
package com.ixsafen.dynamic.activity

import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import app.dynamic.binding.VideoScrollerPageBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixsafen.dynamic.DynamicVideoFragment
import com.ixsafen.dynamic.R
import com.valsafen.common.utils.setLightStatusBar
import com.valsafen.common.utils.setSafeClickListener

@Route(path = "/dynamic/activity/DynamicVideoScrollerPageActivity")
class DynamicVideoScrollerPageActivity :
    Hilt_DynamicVideoScrollerPageActivity<VideoScrollerPageBinding>() {

    /**
     * The fragment last added or shown by showFragment, or null before the first successful call.
     */
    @JvmField
    var currentFragment: Fragment? = null
    @JvmField
    var videoFragment: DynamicVideoFragment? = null
    /**
     * Passed unchanged to DynamicVideoFragment.newInstance and defaults to "". The companion
     * injector fills it from the "dynamicId" extra.
     */
    @JvmField
    var dynamicId: String = ""

    override fun generateViewBinding(): VideoScrollerPageBinding {
        return VideoScrollerPageBinding.inflate(layoutInflater)
    }

    fun showFragment() {
        // Skips the transaction when the video fragment is already the current one.
        if (currentFragment != videoFragment) {
            val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            // If the manager is destroyed, nothing is committed and currentFragment is left alone,
            // so a later call tries again.
            if (!supportFragmentManager.isDestroyed) {
                // The first call adds the fragment to the container, and later calls only show the
                // instance already added. commitAllowingStateLoss lets the commit go through even
                // after state is saved.
                if (!videoFragment!!.isAdded) {
                    transaction.add(R.id.dynamic_fragment_scroller, videoFragment!!)
                        .commitAllowingStateLoss()
                } else {
                    transaction.show(videoFragment!!).commitAllowingStateLoss()
                }
                currentFragment = videoFragment
            }
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightStatusBar()
        // insetsController exists only from API 30 (R), so older versions keep their navigation
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.navigationBars())
        }
        viewBinding.imgBack.setSafeClickListener {
            finish()
        }
        videoFragment = DynamicVideoFragment.newInstance(1, dynamicId)
        showFragment()
    }
}
