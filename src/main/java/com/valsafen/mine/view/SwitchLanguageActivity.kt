/*
 * Lists the languages the app offers and switches the app locale when one is tapped. onCreate
 * first attaches the injected SelectableTagAdapter to the RecyclerView. It then fills the adapter
 * with fifteen LanguageOption entries, marking those whose language matches the saved or device
 * locale, and only then registers the click listener. A tap looks up the option at that position
 * and hands its locale to LocaleManager.changeLocale.
 */
package com.valsafen.mine.view

import com.alibaba.android.arouter.launcher.ARouter
import app.mine.adapter.SelectableTagAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import mine.binding.ActivitySwitchLanguageBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.valsafen.mine.R
import javax.inject.Inject
import locale.LocaleManager
import app.model.LanguageOption
import com.chad.library.adapter.base.BaseQuickAdapter

@Route(path = "/mine/SwitchLanguageActivity")
class SwitchLanguageActivity : Hilt_SwitchLanguageActivity<ActivitySwitchLanguageBinding>() {

    /**
     * Injected by Hilt during super.onCreate, so it is ready when initView attaches it.
     */
    @Inject
    lateinit var languageAdapter: SelectableTagAdapter

    /**
     * Registered after setList, so a click position indexes the populated language list.
     */
    private fun bindListeners() {
        languageAdapter.setOnItemClickListener { adapter, view, position ->
            onLanguageClicked(this, adapter, view, position)
        }
    }

    private fun onLanguageClicked(activity: SwitchLanguageActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull gives null for a position outside the adapter's data, and the tap is then
        // ignored.
        val languageOption = activity.languageAdapter.getItemOrNull(position) ?: return
        // 改变国家语言
        LocaleManager.changeLocale(activity, languageOption.locale)
    }

    private fun initData() {
        // A saved locale takes priority, and the device locale is used only when none is saved.
        val currentLanguage = (LocaleManager.getSavedLocale(this) ?: LocaleManager.getDeviceLocale())
        // Entries appear on screen in this order. Only language codes are compared, so two locales
        // with the same language but different regions both match, and if none match, no entry is
        // marked selected.
        val languageList = listOf(
            LanguageOption(
                getString(R.string.mine_english),
                currentLanguage.language == LocaleManager.englishLocale.language,
                LocaleManager.englishLocale
            ),
            LanguageOption(
                getString(R.string.mine_chinese),
                currentLanguage.language == LocaleManager.chineseLocale.language,
                LocaleManager.chineseLocale
            ),
            LanguageOption(
                getString(R.string.mine_arabic),
                currentLanguage.language == LocaleManager.arabicLocale.language,
                LocaleManager.arabicLocale
            ),
            LanguageOption(
                getString(R.string.mine_french),
                currentLanguage.language == LocaleManager.frenchLocale.language,
                LocaleManager.frenchLocale
            ),
            LanguageOption(
                getString(R.string.mine_hindi),
                currentLanguage.language == LocaleManager.hindiLocale.language,
                LocaleManager.hindiLocale
            ),
            LanguageOption(
                getString(R.string.mine_urdu),
                currentLanguage.language == LocaleManager.urduLocale.language,
                LocaleManager.urduLocale
            ),
            LanguageOption(
                getString(R.string.mine_bengali),
                currentLanguage.language == LocaleManager.bengaliLocale.language,
                LocaleManager.bengaliLocale
            ),
            LanguageOption(
                getString(R.string.mine_thai),
                currentLanguage.language == LocaleManager.thaiLocale.language,
                LocaleManager.thaiLocale
            ),
            LanguageOption(
                getString(R.string.mine_vietnamese),
                currentLanguage.language == LocaleManager.vietnameseLocale.language,
                LocaleManager.vietnameseLocale
            ),
            LanguageOption(
                getString(R.string.mine_filipino),
                currentLanguage.language == LocaleManager.filipinoLocale.language,
                LocaleManager.filipinoLocale
            ),
            LanguageOption(
                getString(R.string.mine_spain),
                currentLanguage.language == LocaleManager.spanishLocale.language,
                LocaleManager.spanishLocale
            ),
            LanguageOption(
                getString(R.string.mine_ru),
                currentLanguage.language == LocaleManager.russianLocale.language,
                LocaleManager.russianLocale
            ),
            LanguageOption(
                getString(R.string.mine_tr),
                currentLanguage.language == LocaleManager.turkishLocale.language,
                LocaleManager.turkishLocale
            ),
            LanguageOption(
                getString(R.string.mine_pt),
                currentLanguage.language == LocaleManager.portugueseLocale.language,
                LocaleManager.portugueseLocale
            ),
            LanguageOption(
                getString(R.string.mine_id),
                currentLanguage.language == LocaleManager.indonesianLocale.language,
                LocaleManager.indonesianLocale
            )
        )
        // setList replaces the adapter's data with this list.
        languageAdapter.setList(languageList)
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_switch_language))
        viewBinding.run {
            // 设置 RecyclerView 的布局管理器为线性布局管理器
            list.setHasFixedSize(true)
            // Without an item animator, item updates redraw in place with no change animation.
            list.itemAnimator = null
            list.layoutManager = LinearLayoutManager(this@SwitchLanguageActivity)
            list.adapter = languageAdapter
        }
    }

    override fun generateViewBinding(): ActivitySwitchLanguageBinding {
        return ActivitySwitchLanguageBinding.inflate(layoutInflater)
    }

    /**
     * Views and adapter are attached first, then the data is loaded, then clicks are enabled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects the ARouter route parameters into this activity before the views are built.
        ARouter.getInstance().inject(this)

        initView()
        initData()
        bindListeners()
    }
}
