/*
 * Shows two level badges, rich and charm, each built from the same included layout. initView
 * inflates it and sets the fixed grade names once. setLevels then fills in the "LV.n" text and
 * loads each badge's background image with Glide.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.valsafen.common.R
import com.valsafen.common.utils.ContextUtils
import databinding.ViewUserLevelBinding

/**
 * 用户等级
 */
class UserLevelLayout : FrameLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr){
        initView(context)
    }

    private lateinit var viewBinding: ViewUserLevelBinding

    /**
     * Runs from each constructor, so the grade names come from string resources before any
     * setLevels call.
     */
    fun initView(context: Context){
        viewBinding = ViewUserLevelBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        viewBinding.richLevel.gradeName.setText(context.getString(R.string.common_grade_rich))
        viewBinding.charmLevel.gradeName.setText(context.getString(R.string.common_grade_charm))
    }

    fun setLevels(
        richLevel: Int,
        richBackUrl : String?,
        charmLevel: Int,
        charmBackUrl: String?
    ) {
        // For richLevel 5 the text is "LV.5"; negative or zero values are shown as given, for
        // example "LV.0".
        viewBinding.richLevel.levelText.setText("LV."+richLevel)
        viewBinding.charmLevel.levelText.setText("LV."+charmLevel)

        // The text above updates regardless of this check. If the activity is gone, both image
        // loads are skipped and the earlier backgrounds remain; a null URL is passed to Glide as
        // is.
        if (ContextUtils.isActivityAlive(context)) {
            Glide.with(context)
                .load(richBackUrl)
                .centerCrop()
                .into(viewBinding.richLevel.background)

            Glide.with(context)
                .load(charmBackUrl)
                .centerCrop()
                .into(viewBinding.charmLevel.background)
        }
    }

}
