/*
 * Lets the user reorder their labels by dragging them between two flex-wrapped lists and saves the
 * new order. On create, the title bar's save action is wired up first, then the view model's live
 * data is observed and a load is started. The load result fills the top list from sortList and the
 * bottom list from userLabelList. LabelDragAdapter calls back into this activity to swap each list
 * with its empty placeholder. Saving sends the top list's item ids to the view model and, once
 * saved, finishes with RESULT_OK.
 */
package com.valsafen.mine.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.mine.adapter.LabelDragAdapter
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.PersonalLabelRankViewModel
import com.valsafen.network.business.entity.mine.PersonalLabelSVGA
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.PersonalLabelRankListBinding
import drag.DragListener

@AndroidEntryPoint
class PersonaLabelRankActivity: Hilt_PersonaLabelRankActivity<PersonalLabelRankListBinding>(), DragListener {

    private val viewModel: PersonalLabelRankViewModel by viewModels()

    /**
     * Holds only the top list's adapter, whose items are what the save action submits; the bottom
     * adapter is not kept.
     */
    private var adapter: LabelDragAdapter? = null

    private var labelList: List<PersonalLabelSVGA>? = null

    companion object LabelRankLauncher {
        /**
         * Starts the screen for a result with request code 1000, passing the labels as a
         * serializable list under "labelList".
         */
        fun start(activity: Activity, labelList: ArrayList<PersonalLabelSVGA>) {
            val bundle = Bundle()
            bundle.putSerializable("labelList", labelList)
            val intent = Intent(activity, PersonaLabelRankActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, 1000)
        }
    }

    private fun observeViewModel() {
        viewModel.unSortLabelList.observe(this) {
            bindSortLabels(it.sortList)
            bindCurrentLabels(it.userLabelList)
        }
        // Any emission means the save went through, so the value itself is ignored.
        viewModel.saveLabelList.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
        viewModel.errorLiveData.observe(this) {
            showToast(it)
        }
        // The load starts only after the observers are attached so its result reaches them.
        viewModel.loadUnSortLabelList()
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.mine_logo_show))
        titleBar.setRightText(getString(R.string.mine_save)) {
            // Taps inside the fast-click window are dropped so the save request is not sent twice.
            if (ClickUtils.isFastClick()) {
                return@setRightText
            }
            // Ids go in the top adapter's current order; before the first load binds it the
            // adapter is null and an empty list is sent.
            viewModel.sortLabelList(adapter?.items?.map { it.id } ?: emptyList())
        }
        labelList = (intent.extras?.getSerializable("labelList") as? ArrayList<PersonalLabelSVGA>)?.toList()
    }

    override fun generateViewBinding(): PersonalLabelRankListBinding {
        return PersonalLabelRankListBinding.inflate(layoutInflater)
    }

    /**
     * Each list gets a new manager, since a RecyclerView's layout manager cannot be shared.
     */
    private fun createLayoutManager(): FlexboxLayoutManager {
        return FlexboxLayoutManager(this).apply {
            setFlexDirection(FlexDirection.ROW)
            setFlexWrap(FlexWrap.WRAP)
            setJustifyContent(JustifyContent.FLEX_START)
        }
    }

    private fun bindCurrentLabels(currentLabelList: List<PersonalLabelSVGA>) {
        viewBinding.rvBottom.layoutManager = createLayoutManager()
        val adapter = LabelDragAdapter(currentLabelList.toMutableList(), this)
        viewBinding.rvBottom.adapter = adapter
        // Both the placeholder and the list accept drops, so a label can still land on a list that
        // is empty and hidden behind its placeholder.
        viewBinding.bottomEmpty.setOnDragListener(adapter.createDragListener())
        viewBinding.rvBottom.setOnDragListener(adapter.createDragListener())
    }

    private fun bindSortLabels(currentLabelList: List<PersonalLabelSVGA>) {
        viewBinding.rvTop.layoutManager = createLayoutManager()
        // The true flag marks this as the top adapter; toMutableList gives it its own copy, so
        // drag moves leave the view model's list alone.
        adapter = LabelDragAdapter(currentLabelList.toMutableList(), this, true)
        viewBinding.rvTop.adapter = adapter
        viewBinding.topEmpty.setOnDragListener(adapter!!.createDragListener())
        viewBinding.rvTop.setOnDragListener(adapter!!.createDragListener())
    }

    /**
     * True means the list is empty, so the placeholder shows and the list hides; false does the
     * reverse.
     */
    override fun setBottomVisibility(visibility: Boolean) {
        viewBinding.bottomEmpty.visibility = if (visibility) View.VISIBLE else View.GONE
        viewBinding.rvBottom.visibility = if (!visibility) View.VISIBLE else View.GONE
    }

    override fun setTopVisibility(visibility: Boolean) {
        viewBinding.topEmpty.visibility = if (visibility) View.VISIBLE else View.GONE
        viewBinding.rvTop.visibility = if (!visibility) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()

    }

}
