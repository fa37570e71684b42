/*
 * Shows a user name, an optional VIP badge image and a renewal section in one horizontal row
 * inflated from a layout. setUserInfo fills these and stores the callback that renewal clicks
 * forward to. onMeasure then narrows the name so the visible badge and renewal section keep their
 * natural widths.
 */
package com.valsafen.mine.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R

class MineUserNameView : LinearLayout {

    private val tag = MineUserNameView::class.java.simpleName

    lateinit var nameView: TextView
    lateinit var vipLevelView: ImageView
    lateinit var renewalLayout: LinearLayout

    /**
     * Set by setUserInfo; until then, renewal clicks do nothing.
     */
    private var clickListener: (() -> Unit)? = null

    constructor(context: Context?) : super(context) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        orientation = HORIZONTAL
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.mine_layout_user_name_view, this, false)
        nameView = view.findViewById(R.id.mine_tv_name)
        vipLevelView = view.findViewById(R.id.mine_iv_vip)
        renewalLayout = view.findViewById(R.id.mine_layout_renewal)
        renewalLayout.setSafeClickListener { clickListener?.invoke() }
        addView(view)
    }

    @SuppressLint("CheckResult")
    fun setUserInfo(
        userName: String,
        vipLevel: String?,
        isOnDiscounts: Int?,
        clickListener: (() -> Unit)
    ) {
        this.clickListener = clickListener
        // A null or empty vipLevel hides the badge and clears its Glide request; otherwise
        // vipLevel is loaded as the image source. Both Glide calls are skipped when
        // isActivityAlive(context) is false, and then a non-empty level leaves the badge
        // visibility as it was.
        if (vipLevel.isNullOrEmpty()) {
            vipLevelView.visibility = View.GONE
            if (isActivityAlive(context)) {
                Glide.with(context).clear(vipLevelView)
            }
        } else {
            if (isActivityAlive(context)) {
                vipLevelView.visibility = View.VISIBLE
                Glide.with(context).load(vipLevel).into(vipLevelView)
            }
        }
        nameView.text = userName
        // Only the value 1 shows the renewal section; null or any other value hides it.
        if (isOnDiscounts == 1) {
            renewalLayout.visibility = View.VISIBLE
        } else {
            renewalLayout.visibility = View.GONE
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // A measure spec of 0 is UNSPECIFIED, so each child reports its natural size regardless of
        // this view's width.
        nameView.measure(0, 0)
        vipLevelView.measure(0, 0)
        renewalLayout.measure(0, 0)
        val nameViewWidth = nameView.measuredWidth
        val vipViewWidth =
            if (vipLevelView.visibility == View.VISIBLE) (vipLevelView.measuredWidth + (5f.dpToPxScreen()
                    .toInt() * 2)) else 0
        val identityViewWidth =
            if (renewalLayout.visibility == View.VISIBLE) (renewalLayout.measuredWidth) else 0
        // Example: width 300, name 250, badge 40 plus 20, renewal hidden gives 310 > 300, so the
        // name is remeasured at exactly 240.
        if (nameViewWidth + vipViewWidth + identityViewWidth > measuredWidth) {
            nameView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    measuredWidth - (vipViewWidth + identityViewWidth),
                    View.MeasureSpec.EXACTLY
                ), 0
            )
        }
        // Height follows the name alone, while width keeps the value from super.onMeasure.
        setMeasuredDimension(measuredWidth, nameView.measuredHeight)
    }
}
