package app.livelist

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.request.target.CustomTarget
/**
 * Applies a loaded drawable as a TextView background. Clearing the load leaves the current
 * background unchanged.
 */
class PopularLabelTarget(private val view: TextView) : CustomTarget<Drawable>() {
    override fun onResourceReady(
        resource: Drawable,
        transition: n.b<in Drawable>?
    ) {
        view.background = resource
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
