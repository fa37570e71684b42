/*
 * Glide target that sets a loaded drawable as the background of a TextView, so a tag label can
 * show a remote image behind its text.
 */
package app.livelist

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
class PopularLabelTarget(private val view: TextView) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        view.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
