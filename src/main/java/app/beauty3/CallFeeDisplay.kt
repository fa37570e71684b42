/*
 * Fills a call screen's fee label, tip text and tag icon from a fee string and from whether the
 * current session user is an anchor.
 */
package app.beauty3

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.user.UserSession
import com.valsafen.common.model.MineUserInfo
import com.lib.live.R

object CallFeeDisplay {

    fun showCallFee(
        context: Context,
        ivTag: ImageView,
        feeTv: TextView,
        fee: String,
        tipTv: TextView
    ) {
        // Throws if userInfo is null, so a user must be set first.
        val info: MineUserInfo = UserSession.userInfo!!
        val isAnchor = info.isAnchor

        // A fee of "20" shows as "20/Min"; the string is not parsed or checked.
        feeTv.text = "${fee}/Min"

        // Anchors get the earning tip with a coin icon, and everyone else gets the paying tip with
        // a diamond icon.
        if (isAnchor) {
            tipTv.text = context.getString(R.string.call_you_can_get)
            ivTag.setImageResource(R.drawable.call_icon_coin)
        } else {
            tipTv.text = context.getString(R.string.call_you_need_pay)
            ivTag.setImageResource(R.drawable.call_icon_diamond)
        }
    }
}
