/*
 * Sets a placeholder background on a view at once, then asks ImageUtils to load a nine-patch from
 * a URL for that view; load is the same call under another name.
 */
package util

import android.view.View
import androidx.annotation.DrawableRes
import com.valsafen.common.utils.ImageUtils

/**
 * Chat bubble backdrops: the placeholder bubble shows at once, then the image at url (a
 * nine-patch) replaces it as the view's background once it has loaded.
 */
object ImageLoader {

    fun loadBackground(url: String, view: View, @DrawableRes placeholderRes: Int) {
        view.setBackgroundResource(placeholderRes)
        ImageUtils.loadNinePatch(url, view) {}
    }

    fun load(url: String, view: View, @DrawableRes placeholderRes: Int) {
        loadBackground(url, view, placeholderRes)
    }
}
