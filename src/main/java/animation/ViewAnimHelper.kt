/*
 * Stops both ViewPropertyAnimator and legacy Animation work on a view, and ignores a null view.
 */
package animation

import android.view.View

object ViewAnimHelper {

    /** Cancels the view's running animations. */
    fun clear(view: View?) {
        view ?: return
        view.animate().cancel()
        view.clearAnimation()
    }
}
