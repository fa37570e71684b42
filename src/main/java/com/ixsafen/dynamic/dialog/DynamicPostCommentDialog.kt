/*
 * Shows a bottom-sheet list of audience filters and reports the one the user taps. newInstance
 * stores the type and the currently checked id in the arguments. onViewCreated reads them back,
 * sets the title, and builds the rows with the matching id pre-checked. When a row is tapped, the
 * dialog clears every check, passes type, id and label to the listener, marks the tapped row and
 * closes itself.
 */
package com.ixsafen.dynamic.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.adapter.DynamicNotifyFilterAdapter
import com.valsafen.base.view.BaseBottomDialogFragment
import com.valsafen.network.business.entity.dynamic.DynamicNotifyFilterBean
import app.dynamic.binding.DynamicPostCommentBinding

class DynamicPostCommentDialog: BaseBottomDialogFragment<DynamicPostCommentBinding>() {


    companion object {
        private const val EXTRA_TYPE = "extra_type"
        private const val EXTRA_CHECK_ID = "extra_checkId"

        fun newInstance(type: Int, checkId: Int): DynamicPostCommentDialog {
            val dialog = DynamicPostCommentDialog()
            val bundle = Bundle()
            bundle.putInt(EXTRA_TYPE, type)
            bundle.putInt(EXTRA_CHECK_ID, checkId)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var listener: OnFilterSelectedListener? = null

    /**
     * Only the first listener is kept; later calls are ignored once one is set.
     */
    fun setListener(dynamicPostCommentOnClickListener: OnFilterSelectedListener) {
        if (null == listener) {
            listener = dynamicPostCommentOnClickListener
        }
    }

    private val adapter by lazy { DynamicNotifyFilterAdapter() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These values come from newInstance, and each falls back to 0 when its key is absent from
        // the bundle.
        val type = arguments?.getInt(EXTRA_TYPE, 0)
        val checkId = arguments?.getInt(EXTRA_CHECK_ID, 0)
        // type 0 chooses who can see the post, any other type who can comment on it
        val tipTextId = if (type == 0) {
            R.string.dynamic_post_who_can_see_you_post
        } else {
            R.string.dynamic_post_who_can_comment_you_post
        }
        viewBinding.titleText.setText(tipTextId)
        // The !! calls require that arguments were set, which newInstance does.
        setupFilterList(type!!, checkId!!)
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DynamicPostCommentBinding {
        return DynamicPostCommentBinding.inflate(inflater, container,false)
    }

    /**
     * The ids are not in display order: All is 1, friends and fans is 5, friends is 2, fans is 3,
     * and only me is 4. For example, checkedId 5 pre-checks the second row, and an id outside 1 to
     * 5 leaves every row unchecked.
     */
    fun setupFilterList(type: Int, checkedId: Int) {
        viewBinding.filterRecycler.apply{
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = this@DynamicPostCommentDialog.adapter
        }

        val filters: MutableList<DynamicNotifyFilterBean> = ArrayList<DynamicNotifyFilterBean>()
        filters.add(DynamicNotifyFilterBean(getString(R.string.dynamic_filter_all), 1, checkedId == 1))
        filters.add(DynamicNotifyFilterBean(getString(R.string.dynamic_filter_my_friend_and_fans), 5, checkedId == 5))
        filters.add(DynamicNotifyFilterBean(getString(R.string.dynamic_filter_my_friend), 2, checkedId == 2))
        filters.add(DynamicNotifyFilterBean(getString(R.string.dynamic_filter_fans), 3, checkedId == 3))
        // The "only me" row exists only when the dialog picks who can see the post.
        if (type == 0) {
            filters.add(DynamicNotifyFilterBean(getString(R.string.dynamic_filter_only_me), 4, checkedId == 4))
        }
        adapter.setList(filters)
        // The listener is told of the choice before the tapped row is marked, so it sees the id
        // and label but not the refreshed list.
        adapter.setOnItemClickListener { _, _, position ->
            for (bean in adapter.data) {
                bean.check = false
            }
            val bean = adapter.data[position]
            listener?.onFilterSelected(type, bean.id, bean.content)
            bean.check = true
            adapter.notifyDataSetChanged()
            // Allowing state loss lets the dismiss go through even if the host state was already
            // saved.
            dismissAllowingStateLoss()
        }
    }

    interface OnFilterSelectedListener {

        fun onFilterSelected(type: Int, id: Int, content: String)

    }
}
