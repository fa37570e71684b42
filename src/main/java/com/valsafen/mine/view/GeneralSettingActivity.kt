/*
 * Shows the general settings screen under its title and passes the routed generalGuide flag into
 * SettingViewModel during onCreate, after the base class has run its own setup.
 */
package com.valsafen.mine.view

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.common.R
import com.valsafen.widget.SettingViewModel
import mine.binding.ActivityGeneralSettingBinding

@Route(path = "/mine/GeneralSettingActivity")
class GeneralSettingActivity : Hilt_GeneralSettingActivity<ActivityGeneralSettingBinding>() {
    /**
     * Holds false unless route injection sets it before onCreate reads it and forwards it to the
     * view model.
     */
    @Autowired
    @JvmField
    var generalGuide = false

    private val viewModel by viewModels<SettingViewModel>()

    override fun generateViewBinding(): ActivityGeneralSettingBinding {
        return ActivityGeneralSettingBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Exposes the activity-scoped view model so other code can share the same instance.
     */
    fun getSettingViewModel(): SettingViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBar.setTitle(getString(R.string.common_setting_general))
        getSettingViewModel().setGeneralGuide(generalGuide)
    }
}
