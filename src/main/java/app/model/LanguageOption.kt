/*
 * Language choice holding a display name, its Locale and a mutable selection flag.
 */
package app.model

import java.util.Locale

class LanguageOption(
    val name: String,
    var selected: Boolean,
    val locale: Locale
)
