/*
 * Stores, restores and applies the app's chosen locale on Android, and derives a country code and
 * numeric language values from it. The choice is persisted in shared preferences as a
 * "language$country" string; wrapContext reads it (or picks one from the system language on first
 * run) and returns a context whose configuration uses that locale. changeLocale saves a new
 * choice, sets the process-wide default locales, then restarts the app so every screen rebuilds
 * with it. countryCode, currentLocale, languageIndex and languageId read the saved choice or the
 * device settings through AppInfo.application.
 */
package locale

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import android.os.Process
import android.telephony.TelephonyManager
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.PrefsHelper
import java.util.Locale

object LocaleManager {
    /**
     * Preferences file and key under which saveLocale writes and getSavedLocale reads the locale
     * string.
     */
    val prefsName = "language_setting"
    val keyLanguage = "key_language"
    val arabicLocale = Locale("ar", "EG")
    val hindiLocale = Locale("hi", "IN")
    val urduLocale = Locale("ur", "PK")
    val bengaliLocale = Locale("bn", "BD")
    val thaiLocale = Locale("th", "TH")
    val vietnameseLocale = Locale("vi", "VN")
    val filipinoLocale = Locale("fil", "PH")
    val spanishLocale = Locale("es", "ES")
    val chineseLocale = Locale("zh", "CN")
    val englishLocale = Locale("en", "US")
    val frenchLocale = Locale("fr", "FR")
    val russianLocale = Locale("ru", "RU")
    val turkishLocale = Locale("tr", "TR")
    val portugueseLocale = Locale("pt", "PT")
    val indonesianLocale = Locale("id", "ID")

    val arabicCode = "ar"
    val englishCode = "en"
    val chineseCode = "zh"
    val frenchCode = "fr"
    val hindiCode = "hi"
    val urduCode = "ur"
    val bengaliCode = "bn"
    val filipinoCode = "fil"
    val thaiCode = "th"
    val vietnameseCode = "vi"
    val spanishCode = "es"
    val russianCode = "ru"
    val turkishCode = "tr"
    val portugueseCode = "pt"
    val indonesianCode = "id"

    /**
     * Returns the SIM country ISO as TelephonyManager reports it, or "" when the service is
     * unavailable or reports nothing, so callers can test isEmpty() instead of null.
     */
    fun getSimCountry(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val simCountryIso = tm?.simCountryIso
        return if (simCountryIso.isNullOrEmpty()) "" else simCountryIso
    }

    /**
     * Launches the app's launch intent with the task cleared, then kills the current process; the
     * kill happens even if no launch intent exists, and nothing after this call runs.
     */
    fun restartApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
        Process.killProcess(Process.myPid())
        System.exit(0)
    }

    fun saveLocale(context: Context, locale: Locale) {
        // Writes language and country joined by "$", e.g. Locale("ar", "EG") becomes "ar$EG" and
        // Locale.ENGLISH becomes "en$" with an empty country part.
        PrefsHelper.get(context, prefsName).putString(keyLanguage, locale.language + "$" + locale.country, true)
    }

    /**
     * Saves first so the restarted process finds the new choice in wrapContext; the contexts
     * returned by createLocaleContext are not kept, so here the calls serve to set the JVM and
     * LocaleList defaults before restarting.
     */
    fun changeLocale(context: Context, locale: Locale) {
        saveLocale(context, locale)
        createLocaleContext(context, locale)
        if (context != context.applicationContext) {
            createLocaleContext(context.applicationContext, locale)
        }


        restartApp(context.applicationContext)

    }

    /**
     * Copies the context's configuration rather than changing it, sets both process-wide defaults
     * (LocaleList and Locale) to the single locale, and returns a new context built from the copy;
     * the passed context's resources stay as they were.
     */
    fun createLocaleContext(context: Context, locale: Locale): Context {
        val resources: Resources = context.resources
        val configuration = Configuration(resources.configuration)
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)

        Locale.setDefault(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * With a saved locale, a new context is built only when the context's first locale differs
     * from it, otherwise the same context is returned; without one, a locale is picked from the
     * system language, saved, and applied, so later calls take the first branch.
     */
    fun wrapContext(context: Context): Context {
        var context = context
        val savedLocale = getSavedLocale(context)
        if (savedLocale != null) {
            if (!isLocaleSet(context, savedLocale)) {
                saveLocale(context, savedLocale)
                context = createLocaleContext(context, savedLocale)
            }
            return context
        } else {
            val sysLocalLan = systemLocale.language

            var localeFinal: Locale? = null
            // Vietnamese, Thai and Filipino have no branch here, so a device set to "vi" falls to
            // the else case and gets Locale.ENGLISH, saved as "en$".
            if (sysLocalLan.equals(arabicCode, ignoreCase = true)) {
                localeFinal = arabicLocale        // 阿拉伯语
            } else if (sysLocalLan.equals(englishCode, ignoreCase = true)) {
                localeFinal = Locale.ENGLISH      // 英语
            } else if (sysLocalLan.equals(chineseCode, ignoreCase = true)) {
                localeFinal = Locale.CHINA        // 简体中文
            } else if (sysLocalLan.equals(frenchCode, ignoreCase = true)) {
                localeFinal = Locale.FRENCH       // 法语
            } else if (sysLocalLan.equals(hindiCode, ignoreCase = true)) {
                localeFinal = hindiLocale         // 印地语
            } else if (sysLocalLan.equals(urduCode, ignoreCase = true)) {
                localeFinal = urduLocale          // 乌尔都语
            } else if (sysLocalLan.equals(bengaliCode, ignoreCase = true)) {
                localeFinal = bengaliLocale       // 孟加拉语
            } else if (sysLocalLan.equals(spanishCode, ignoreCase = true)) {
                localeFinal = spanishLocale       // 西班牙语（西班牙）
            } else if (sysLocalLan.equals(russianCode, ignoreCase = true)) {
                localeFinal = russianLocale       // 俄语（俄罗斯）
            } else if (sysLocalLan.equals(turkishCode, ignoreCase = true)) {
                localeFinal = turkishLocale       // 土耳其语
            } else if (sysLocalLan.equals(portugueseCode, ignoreCase = true)) {
                localeFinal = portugueseLocale    // 葡萄牙语（葡萄牙）
            } else if (sysLocalLan.equals(indonesianCode, ignoreCase = true)) {
                localeFinal = indonesianLocale    // 印度尼西亚语
            } else {
                localeFinal = Locale.ENGLISH
            }

            saveLocale(context, localeFinal)
            return createLocaleContext(context, localeFinal)
        }
    }

    /**
     * Uses full Locale equality on the first configured locale, so language and country must both
     * match: "en" with no country is not equal to en_US.
     */
    fun isLocaleSet(context: Context, locale: Locale): Boolean {
        val config: Configuration = context.resources.configuration
        val localeList: LocaleList = config.getLocales()
        return localeList.get(0).equals(locale)
    }

    /**
     * Falls back in order: SIM country, system-resources locale country, JVM default country, then
     * the literal "empty"; e.g. no SIM and a system locale of fr_FR gives "FR".
     */
    val countryCode: String
        get() {
            var countryCode = getSimCountry(AppInfo.application)

            if (countryCode.isEmpty()) {
                countryCode = getDeviceLocale().country
            }

            if (countryCode.isEmpty()) {

                countryCode = Locale.getDefault().country
            }
            if (countryCode.isEmpty()) {
                countryCode = "empty"
            }

            return countryCode
        }

    val currentLocale: Locale
        get() {
            var locale: Locale? = getSavedLocale(AppInfo.application)
            if (locale == null) {
                // Nothing saved yet means English, which makes languageIndex and languageId return
                // 2 in that case.
                locale = Locale.ENGLISH
            }
            return locale
        }

    fun getSavedLocale(context: Context): Locale? {
        val languageCode = PrefsHelper.get(context, prefsName).getString(keyLanguage, "")
        if (languageCode.isNullOrEmpty()) {
            return null
        }
        // Splitting "zh$CN" gives ["zh", "CN"], and "en$" gives ["en", ""], rebuilding
        // Locale("en", "") as saved.
        val languageCodeArr = languageCode.split("$")
        return Locale(languageCodeArr[0], languageCodeArr[1])
    }

    /**
     * Reads the device-wide configuration rather than the app's, so an in-app locale change does
     * not alter this value.
     */
    val systemLocale: Locale
        get() = Resources.getSystem().configuration.locales.get(0)

    /**
     * Maps the current language to a number from its own table; e.g. a saved "ur$PK" has no branch
     * here and yields the default 2.
     */
    val languageIndex: Int
        get() {
            val language: String? = currentLocale.language
            return when {
                language.equals(arabicCode, ignoreCase = true) -> 10       // arabic
                language.equals(englishCode, ignoreCase = true) -> 2       // english
                language.equals(chineseCode, ignoreCase = true) -> 0       // chinese
                language.equals(frenchCode, ignoreCase = true) -> 5         // french
                language.equals(vietnameseCode, ignoreCase = true) -> 7     // vietnamese
                language.equals(spanishCode, ignoreCase = true) -> 8        // spanish
                language.equals(russianCode, ignoreCase = true) -> 11        // russian
                language.equals(portugueseCode, ignoreCase = true) -> 9      // portuguese
                else -> 2                                     // 默认返回英文
            }
        }

    /**
     * Uses a different table from languageIndex for the same language; e.g. "ur" gives 11 here but
     * 2 from languageIndex, and "ar" gives 7 here but 10 there.
     */
    val languageId: Int
        get() {
            val language: String? = currentLocale.language
            return when {
                // 阿拉伯语（两位码 "ar"）
                language.equals(arabicCode, ignoreCase = true) -> 7
                // 英语（两位码 "en"）
                language.equals(englishCode, ignoreCase = true) -> 2
                // 简体中文（两位码 "zh"）
                language.equals(chineseCode, ignoreCase = true) -> 0
                // 法语（两位码 "fr"）
                language.equals(frenchCode, ignoreCase = true) -> 2
                // 印地语（两位码 "hi"）
                language.equals(hindiCode, ignoreCase = true)   -> 38
                // 乌尔都语（两位码 "ur"）
                language.equals(urduCode, ignoreCase = true)    -> 11
                // 孟加拉语（两位码 "bn"）
                language.equals(bengaliCode, ignoreCase = true) -> 2
                // 菲律宾语（三位码 "fil"）
                language.equals(filipinoCode, ignoreCase = true) -> 8
                // 泰语（两位码 "th"）
                language.equals(thaiCode, ignoreCase = true)    -> 5
                // 越南语（两位码 "vi"）
                language.equals(vietnameseCode, ignoreCase = true) -> 6
                // 西班牙语（两位码 "es"）- 匹配西班牙（西班牙）和拉丁美洲（拉丁美洲）
                language.equals(spanishCode, ignoreCase = true) -> 14
                // 俄语（两位码 "ru"）
                language.equals(russianCode, ignoreCase = true) -> 13
                // 土耳其语（两位码 "tr"）
                language.equals(turkishCode, ignoreCase = true) -> 10
                // 默认返回英文
                else -> 2
            }
        }


    /**
     * Like systemLocale but goes through ConfigurationCompat and falls back to the JVM default
     * when the list has no first entry or reading it throws.
     */
    fun getDeviceLocale(): Locale {
        try {
            val config = Resources.getSystem().configuration
            val locales: LocaleListCompat = ConfigurationCompat.getLocales(config)

            return locales.get(0) ?: Locale.getDefault()
        } catch (e: Exception) {
            return Locale.getDefault()
        }
    }


}
