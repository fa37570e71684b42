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

/**
 * Lists the selectable app languages. Tapping one switches the app locale through LocaleManager.
 */
@Route(path = "/mine/SwitchLanguageActivity")
class SwitchLanguageActivity : Hilt_SwitchLanguageActivity<ActivitySwitchLanguageBinding>() {

    /**
     * Injected by the Hilt base class during super.onCreate, so it must not be used before that
     * call.
     */
    @Inject
    lateinit var languageAdapter: SelectableTagAdapter

    private fun bindListeners() {
        languageAdapter.setOnItemClickListener { adapter, view, position ->
            onLanguageClicked(this, adapter, view, position)
        }
    }

    private fun onLanguageClicked(activity: SwitchLanguageActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position with no item returns quietly instead of changing the locale.
        val languageOption = activity.languageAdapter.getItemOrNull(position) ?: return
        // 改变国家语言
        LocaleManager.changeLocale(activity, languageOption.locale)
    }

    private fun initData() {
        // An option is marked selected when its language code matches the current locale. Region
        // is ignored, so any regional variant of a language still marks that entry.
        val currentLanguage = LocaleManager.getCurrentLocale()
        // The order of this list is the display order. Adding a language requires a string
        // resource, a LocaleManager getter and a new entry here.
        val languageList = listOf(
            LanguageOption(
                getString(R.string.mine_english),
                currentLanguage.language == LocaleManager.getEnglishLocale().language,
                LocaleManager.getEnglishLocale()
            ),
            LanguageOption(
                getString(R.string.mine_chinese),
                currentLanguage.language == LocaleManager.getChineseLocale().language,
                LocaleManager.getChineseLocale()
            ),
            LanguageOption(
                getString(R.string.mine_arabic),
                currentLanguage.language == LocaleManager.getArabicLocale().language,
                LocaleManager.getArabicLocale()
            ),
            LanguageOption(
                getString(R.string.mine_french),
                currentLanguage.language == LocaleManager.getFrenchLocale().language,
                LocaleManager.getFrenchLocale()
            ),
            LanguageOption(
                getString(R.string.mine_hindi),
                currentLanguage.language == LocaleManager.getHindiLocale().language,
                LocaleManager.getHindiLocale()
            ),
            LanguageOption(
                getString(R.string.mine_urdu),
                currentLanguage.language == LocaleManager.getUrduLocale().language,
                LocaleManager.getUrduLocale()
            ),
            LanguageOption(
                getString(R.string.mine_bengali),
                currentLanguage.language == LocaleManager.getBengaliLocale().language,
                LocaleManager.getBengaliLocale()
            ),
            LanguageOption(
                getString(R.string.mine_thai),
                currentLanguage.language == LocaleManager.getThaiLocale().language,
                LocaleManager.getThaiLocale()
            ),
            LanguageOption(
                getString(R.string.mine_vietnamese),
                currentLanguage.language == LocaleManager.getVietnameseLocale().language,
                LocaleManager.getVietnameseLocale()
            ),
            LanguageOption(
                getString(R.string.mine_filipino),
                currentLanguage.language == LocaleManager.getFilipinoLocale().language,
                LocaleManager.getFilipinoLocale()
            ),
            LanguageOption(
                getString(R.string.mine_spain),
                currentLanguage.language == LocaleManager.getSpanishLocale().language,
                LocaleManager.getSpanishLocale()
            ),
            LanguageOption(
                getString(R.string.mine_ru),
                currentLanguage.language == LocaleManager.getRussianLocale().language,
                LocaleManager.getRussianLocale()
            ),
            LanguageOption(
                getString(R.string.mine_tr),
                currentLanguage.language == LocaleManager.getTurkishLocale().language,
                LocaleManager.getTurkishLocale()
            ),
            LanguageOption(
                getString(R.string.mine_pt),
                currentLanguage.language == LocaleManager.getPortugueseLocale().language,
                LocaleManager.getPortugueseLocale()
            ),
            LanguageOption(
                getString(R.string.mine_id),
                currentLanguage.language == LocaleManager.getIndonesianLocale().language,
                LocaleManager.getIndonesianLocale()
            )
        )
        languageAdapter.setList(languageList)
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_switch_language))
        viewBinding.run {
            // 设置 RecyclerView 的布局管理器为线性布局管理器
            list.setHasFixedSize(true)
            // Disabling item animations makes selection changes redraw in place without change
            // animations.
            list.itemAnimator = null
            list.layoutManager = LinearLayoutManager(this@SwitchLanguageActivity)
            list.adapter = languageAdapter
        }
    }

    override fun generateViewBinding(): ActivitySwitchLanguageBinding {
        return ActivitySwitchLanguageBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)

        // initView attaches the adapter before initData submits the list, and click handling is
        // bound last.
        initView()
        initData()
        bindListeners()
    }
}
