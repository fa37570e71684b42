/*
 * Stores the chosen app locale in shared preferences as language and country joined by '$', and
 * applies it to contexts. wrapContext uses the saved locale or, when none is saved, one derived
 * from the system language; it saves that choice and returns a context carrying it. changeLanguage
 * saves a new locale, updates the process defaults and restarts the app. getCurrentLocale and
 * getLanguagePriority read the saved value and fall back to English.
 */
package app.locale

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.os.Process
import com.valsafen.common.utils.DeviceInfo
import com.valsafen.common.utils.SpUtils
import java.util.Locale

object LocaleManager {
    private const val PREFS_NAME: String = "language_setting"
    private const val KEY_LANGUAGE: String = "key_language"
    val ARABIC_EGYPT_LOCALE: Locale = Locale("ar", "EG")
    val HINDI_LOCALE: Locale = Locale("hi", "")
    val URDU_LOCALE: Locale = Locale("ur", "")
    val BENGALI_LOCALE: Locale = Locale("bn", "")
    val ARABIC_CODE: String = "ar"
    val ENGLISH_CODE: String = "en"
    val CHINESE_CODE: String = "zh"
    val FRENCH_CODE: String = "fr"
    val HINDI_CODE: String = "hi"
    val URDU_CODE: String = "ur"
    val BENGALI_CODE: String = "bn"

    /**
     * Derived from the saved locale, not the system one; for example "ar" gives 10, "fr" 5, "zh"
     * 0, and English or any other language 2.
     */
    fun getLanguagePriority(): Int {
        val language = getCurrentLocale().getLanguage()
        val priority = if (language.equals(ARABIC_CODE, ignoreCase = true)) {
            10
        } else if (language.equals(ENGLISH_CODE, ignoreCase = true)) {
            2
        } else if (language.equals(CHINESE_CODE, ignoreCase = true)) {
            0
        } else if (language.equals(FRENCH_CODE, ignoreCase = true)) {
            5
        } else { // All other languages share the value used for English
            2
        }
        return priority
    }

    val systemLocale: Locale
        get() {
            val config = Resources.getSystem().getConfiguration()
            // From API 24 on, only the first entry of the system locale list is used; older
            // versions read the single locale field.
            return if (Build.VERSION.SDK_INT >= 24) {
                config.getLocales().get(0)
            } else {
                config.locale
            }
        }

    fun getCurrentLocale(): Locale {
        // With nothing saved this returns English, even though wrapContext would pick from the
        // system language.
        val saved = getSavedLocale(DeviceInfo.getApplication())
        return saved ?: Locale.ENGLISH
    }

    fun wrapContext(context: Context): Context {
        val locale = getSavedLocale(context)
        if (locale != null) {
            var updated = context
            // Locale equality covers country as well, so a saved "ar$EG" does not match a plain
            // "ar" configuration; on a mismatch the same value is saved again and a new context is
            // built.
            if (!isLocaleApplied(updated, locale)) {
                saveLocale(updated, locale)
                updated = updateContextLocale(updated, locale)
            }
            return updated
        } else {
            // First run with nothing saved: seven language codes map to fixed locales, and
            // everything else becomes English.
            val systemLanguage = systemLocale.getLanguage()
            val defaultLocale: Locale
            defaultLocale = when {
                systemLanguage.equals(ARABIC_CODE, ignoreCase = true) -> {
                    ARABIC_EGYPT_LOCALE
                }

                systemLanguage.equals(ENGLISH_CODE, ignoreCase = true) -> {
                    Locale.ENGLISH
                }

                systemLanguage.equals(CHINESE_CODE, ignoreCase = true) -> {
                    Locale.CHINA
                }

                systemLanguage.equals(FRENCH_CODE, ignoreCase = true) -> {
                    Locale.FRENCH
                }

                systemLanguage.equals(HINDI_CODE, ignoreCase = true) -> {
                    HINDI_LOCALE
                }

                systemLanguage.equals(URDU_CODE, ignoreCase = true) -> {
                    URDU_LOCALE
                }

                systemLanguage.equals(BENGALI_CODE, ignoreCase = true) -> {
                    BENGALI_LOCALE
                }

                else -> {
                    Locale.ENGLISH
                }
            }
            // Saving here makes later calls take the saved-locale branch instead of re-reading the
            // system language.
            saveLocale(context, defaultLocale)
            return updateContextLocale(context, defaultLocale)
        }
    }

    fun isLocaleApplied(context: Context, locale: Locale): Boolean {
        val config = context.getResources().getConfiguration()
        return if (Build.VERSION.SDK_INT >= 24) {
            config.getLocales().get(0) == locale
        } else {
            config.locale == locale
        }
    }

    fun getSavedLocale(context: Context): Locale? {
        // A missing or empty preference is treated as no saved locale.
        val language = SpUtils.FACTORY.getInstance(context, PREFS_NAME).getString(KEY_LANGUAGE, "")
        if (language.isNullOrEmpty()) {
            return null
        }
        // Values written by saveLocale always contain '$'; for example "en$" splits into "en" and
        // "", giving a locale equal to Locale.ENGLISH.
        val parts = language.split("$")
        return Locale(parts[0], parts[1])
    }

    fun saveLocale(context: Context, locale: Locale) {
        // For example, Locale("ar", "EG") is stored as "ar$EG" and Locale.ENGLISH as "en$".
        val value = locale.getLanguage() + "$" + locale.getCountry()
        SpUtils.FACTORY.getInstance(context, PREFS_NAME).putStringSync(KEY_LANGUAGE, value, true)
    }

    fun changeLanguage(context: Context, newLocale: Locale) {
        // Returns early when the context already shows this locale, so nothing is saved and there
        // is no restart.
        if (isLocaleApplied(context, newLocale)) {
            return
        }

        saveLocale(context, newLocale)
        updateContextLocale(context, newLocale)
        // The application context is updated too when a non-application context is passed, so both
        // get the new configuration before the restart.
        if (context != context.applicationContext) {
            updateContextLocale(context.getApplicationContext(), newLocale)
        }
        restartApp(context.getApplicationContext())
    }

    /**
     * Builds a copy of the current configuration, so the passed context's own resources keep their
     * old locale; only the returned context and the process-wide defaults change.
     */
    fun updateContextLocale(context: Context, locale: Locale): Context {
        val resources = context.getResources()
        val configuration = Configuration(resources.configuration)

        if (Build.VERSION.SDK_INT >= 24) {
            val localeList = LocaleList(locale)
            // On API 24+ the default locale list is set as well as the single default locale set
            // below.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        } else {
            configuration.setLocale(locale)
        }
        Locale.setDefault(locale)
        return context.createConfigurationContext(configuration)
    }

    fun restartApp(context: Context) {
        // When the package has no launch intent, no activity starts but the process is still
        // killed below.
        val intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
        if (intent != null) {
            // Clearing the task starts the launcher activity in a fresh task, so activities
            // created with the old locale are not kept.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        // Killing the process after startActivity drops all in-memory state, so the restarted app
        // rebuilds every context through the saved locale.
        Process.killProcess(Process.myPid())
        System.exit(0)
    }
}
