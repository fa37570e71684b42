/*
 * Shows a settings screen whose switches are each backed by a boolean preference keyed by the
 * current user's id. When the view is created, stored values are first pushed into the switches,
 * and only then are change listeners attached. Each listener writes its own key back to
 * preferences. The gift and car "all" and "only me" pairs also clear each other. The translation
 * switch posts an EventBus event, and the video-call switch reports to the activity-scoped view
 * model. Guide flags from an activity-scoped and a fragment-scoped view model can both reveal a
 * red point.
 */
package com.valsafen.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.user.AppConfigManager
import app.user.UserSession
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.network.business.entity.main.ShowTransBtnEvent
import dagger.hilt.android.AndroidEntryPoint
import app.widget.binding.GeneralSettingBinding
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class GeneralSettingsFragment : Hilt_GeneralSettingsFragment() {

    /**
     * Only assigned in onCreateView, so any access before the view exists throws.
     */
    private lateinit var viewBinding: GeneralSettingBinding

    /**
     * Shared with the host activity and its other fragments.
     */
    private val activityViewModel: SettingViewModel by activityViewModels()
    /**
     * Same type as above, but this instance belongs to this fragment alone.
     */
    private val fragmentViewModel: SettingViewModel by viewModels()

    /**
     * Read once when the fragment is constructed, with 0 when there is no session user. With no
     * user, the keys below become e.g. "0_gift_effect".
     */
    private val userId: Int = UserSession.userInfo?.uid ?: 0

    /**
     * Prefixing with the user id gives each account its own settings on the device, e.g. uid 42
     * uses "42_gift_effect".
     */
    private val giftEffectKey = "${userId}_gift_effect"
    private val giftEffectMeKey = "${userId}_gift_effect_me"
    private val carEffectKey = "${userId}_car_effect"
    private val carEffectMeKey = "${userId}_car_effect_me"
    private val giftFloatKey = "${userId}_gift_float"
    private val gameFloatKey = "${userId}_game_float"
    private val translationShowKey = "${userId}_translation_show"
    private val videoCallKey = "${userId}_video_call"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = GeneralSettingBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restoring stored values comes before attaching listeners, so this initial setup cannot
        // reach the persistence and event code in those listeners.
        applySwitchStates()
        bindSwitchListeners()

        // With no config loaded, the translation row keeps the visibility it has in the layout.
        AppConfigManager.config?.let { config ->
            val showTranslation = config.switchManagement.boolTranslate
            viewBinding.translationLayout.visibility = if (showTranslation) View.VISIBLE else View.GONE
        }

        // This only ever shows the red point. Nothing here hides it again once it is visible.
        activityViewModel.generalGuideLiveData.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.redPoint.visibility = View.VISIBLE
            }
        }

        // Either view model can trigger the red point independently.
        fragmentViewModel.generalGuideLiveData.observe(viewLifecycleOwner) {
            if (it) {
                viewBinding.redPoint.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The defaults apply when a key was never written. All-effects, both floats and video call
     * default to on, while the "only me" variants and translation default to off.
     */
    private fun applySwitchStates() {
        val giftEffectsEnabled = PrefsHelper.default.getBoolean(giftEffectKey, true)
        val giftEffectsMeEnabled = PrefsHelper.default.getBoolean(giftEffectMeKey,false)
        val carEffectsEnabled = PrefsHelper.default.getBoolean(carEffectKey, true)
        val carEffectsMeEnabled = PrefsHelper.default.getBoolean(carEffectMeKey, false)
        val giftFloatEnabled = PrefsHelper.default.getBoolean(giftFloatKey, true)
        val gameFloatEnabled = PrefsHelper.default.getBoolean(gameFloatKey, true)
        val translationShowEnabled = PrefsHelper.default.getBoolean(translationShowKey, false)
        val videoCallEnabled = PrefsHelper.default.getBoolean(videoCallKey, true)

        viewBinding.giftEffectsSwitch.setCheckedWithNotify(giftEffectsEnabled, false)
        viewBinding.giftMeEffectsSwitch.setCheckedWithNotify(giftEffectsMeEnabled, false)
        viewBinding.carEffectsSwitch.setCheckedWithNotify(carEffectsEnabled, false)
        viewBinding.carMeEffectsSwitch.setCheckedWithNotify(carEffectsMeEnabled, false)
        viewBinding.gameFloatSwitch.setCheckedWithNotify(gameFloatEnabled, false)
        viewBinding.translationSwitch.setCheckedWithNotify(translationShowEnabled, false)
        viewBinding.giftFloatSwitch.setCheckedWithNotify(giftFloatEnabled, false)
        viewBinding.videoCallSwitch.setCheckedWithNotify(videoCallEnabled, false)
    }

    private fun bindSwitchListeners() {
        // The "all" and "only me" effect switches exclude each other
        viewBinding.giftEffectsSwitch.setDLOnCheckedChangeListener { _, isChecked ->
            PrefsHelper.default.putBoolean(giftEffectKey, isChecked)
            // Turning the partner switch off is harmless even if its listener runs, because a
            // false value only writes false to the partner's own key and returns.
            if (isChecked) {
                PrefsHelper.default.putBoolean(giftEffectMeKey, false)
                viewBinding.giftMeEffectsSwitch.setCheckedWithNotify(false, false)
            }
        }
        // Mirrors the gift-effects listener, so at most one of the two gift keys ends up true.
        viewBinding.giftMeEffectsSwitch.setDLOnCheckedChangeListener { _, isChecked ->
            PrefsHelper.default.putBoolean(giftEffectMeKey, isChecked)
            if (isChecked) {
                PrefsHelper.default.putBoolean(giftEffectKey, false)
                viewBinding.giftEffectsSwitch.setCheckedWithNotify(false, false)
            }
        }
        viewBinding.carEffectsSwitch.setDLOnCheckedChangeListener { _, isChecked ->
            PrefsHelper.default.putBoolean(carEffectKey, isChecked)
            if (isChecked) {
                PrefsHelper.default.putBoolean(carEffectMeKey, false)
                viewBinding.carMeEffectsSwitch.setCheckedWithNotify(false, false)
            }
        }
        viewBinding.carMeEffectsSwitch.setDLOnCheckedChangeListener { _, isChecked ->
            PrefsHelper.default.putBoolean(carEffectMeKey, isChecked)
            if (isChecked) {
                PrefsHelper.default.putBoolean(carEffectKey, false)
                viewBinding.carEffectsSwitch.setCheckedWithNotify(false, false)
            }
        }
        viewBinding.gameFloatSwitch.setDLOnCheckedChangeListener { _, isChecked ->
            PrefsHelper.default.putBoolean(gameFloatKey, isChecked)
        }
        // Besides persisting the choice, this broadcasts it so other screens can show or hide
        // their translate button.
        viewBinding.translationSwitch.setDLOnCheckedChangeListener { _, isChecked ->
            PrefsHelper.default.putBoolean(translationShowKey, isChecked)
            EventBus.getDefault().post(ShowTransBtnEvent(isChecked))
        }

        viewBinding.giftFloatSwitch.setDLOnCheckedChangeListener { _, isChecked ->
            PrefsHelper.default.putBoolean(giftFloatKey,isChecked)
        }

        viewBinding.videoCallSwitch.setDLOnCheckedChangeListener { _, isChecked ->
            PrefsHelper.default.putBoolean(videoCallKey, isChecked)
            // The value is inverted, so off sends 1 and on sends 0.
            activityViewModel.videoCallSwitch(if (!isChecked) 1 else 0)
        }
    }
}
