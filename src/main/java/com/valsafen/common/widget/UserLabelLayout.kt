/*
 * Shows a list of labels in a horizontal RecyclerView. Every constructor inflates the layout
 * through initView, and setLabels reuses one UserLabelAdapter across calls, pushing each new list
 * into it.
 */
package com.valsafen.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ViewUserLabelBinding
import label.UserLabelAdapter

class UserLabelLayout : FrameLayout {

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr){
        initView(context);
    }

    lateinit var viewBinding: ViewUserLabelBinding
    private var mUserLabelAdapter : UserLabelAdapter ?= null

    fun initView(context: Context){
        viewBinding = ViewUserLabelBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * A new horizontal LinearLayoutManager is set on every call. heightDp and loadUserInfo reach
     * the adapter only on the first call, because later calls reuse the existing adapter and
     * ignore them.
     */
    fun setLabels(
        labels: MutableList<*>?,
        heightDp: Int = -1,
        loadUserInfo: Boolean = false
    ) {
        viewBinding.labelRecycler.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )

        if(mUserLabelAdapter == null){
            mUserLabelAdapter = UserLabelAdapter(heightDp,loadUserInfo)
            viewBinding.labelRecycler.setAdapter(mUserLabelAdapter)
        }

        // The adapter is non-null after the branch above; a null labels list is handed to the
        // adapter unchanged.
        mUserLabelAdapter!!.setList(labels)
    }

}
