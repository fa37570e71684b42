/*
 * Lets the user pick a date tab and a time, then reports the choice to a listener. The host passes
 * in either a day list (setDayConfigs) or end mode plus a start time (setStatusAndTime) before the
 * view is created. onViewCreated wires the controls in initView, then bindData loads the first day
 * into the picker. In end mode, the days are instead fetched from the view model. Tab selection
 * updates year and date, picker callbacks update timeText and timeValue, and confirm combines them
 * for the listener.
 */
package com.valsafen.message.dailog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valsafen.network.business.entity.message.DayConfig
import com.google.android.material.tabs.TabLayout
import com.lib.live.viewmodel.OfficialAnnouncementViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.message.binding.PublishTimeSelectBinding

// Dialog for choosing a publish date from the tabs and a time from the picker.
@AndroidEntryPoint
class SelectPublishDateDialogFragment : Hilt_SelectPublishDateDialogFragment<PublishTimeSelectBinding>() {

    /**
     * timeText is null when the date or picker text is blank, while timeValue always carries the
     * picker's value.
     */
    fun interface PublishTimeListener {
        fun onSelected(
            timeText: String?,
            timeValue: String?,
        )
    }

    val viewModel: OfficialAnnouncementViewModel by viewModels()
    private var dayConfigList: ArrayList<DayConfig>? = null
    private var year: String? = null
    private var date: String? = null
    private var timeText: String? = null
    private var listener: PublishTimeListener? = null
    private var timeValue: String? = null
    /**
     * Chooses where days come from: false uses dayConfigList as supplied, true requests them from
     * the view model using statTime.
     */
    private var endStatus: Boolean = false
    /**
     * Required in end mode, because bindData dereferences it with !!.
     */
    private var statTime: String? = null

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PublishTimeSelectBinding {
        return PublishTimeSelectBinding.inflate(inflater, container, false)
    }


    fun setListener(listener: PublishTimeListener) {
        this.listener = listener
    }

    /**
     * Must be called before the view is created, since initView and bindData read these fields
     * only once.
     */
    fun setDayConfigs(arrayList: ArrayList<DayConfig>, endStatus: Boolean) {
        this.dayConfigList = arrayList
        this.endStatus = endStatus
    }

    fun setStatusAndTime(endStatus: Boolean, mStatTime: String) {
        this.endStatus = endStatus
        this.statTime = mStatTime
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindData()
    }

    private fun bindData() {
        // In end mode the days come from the view model, and only days with hour entries get a
        // tab. dayConfigList keeps only those days, and tab positions index into it.
        if (endStatus) {
            viewModel.newEndTimeLiveData.observe(this) { configs ->
                this.dayConfigList = ArrayList((configs as ArrayList<DayConfig>).filter { it.hourTimeList.isNotEmpty() })
                this.dayConfigList?.forEach { item ->
                    if (item.hourTimeList.isNotEmpty()) {
                        val newTab = viewBinding.csTabPublishSelectDate.newTab().setText(item.date)
                        viewBinding.csTabPublishSelectDate.addTab(newTab)
                    }
                }
                this.dayConfigList?.getOrNull(0)?.let { item ->
                    this.year = item.year
                    this.date = item.date
                    viewBinding.csPickerPublish.setDayConfig(item)
                }
            }
            // Throws NullPointerException if setStatusAndTime was not called before the view was
            // created.
            viewModel.getNewAvailableEndTime(statTime!!)
        } else {
            // The tabs were added before the tab listener was registered, so no selection callback
            // loaded a day; the first day is loaded into the picker here instead.
            this.dayConfigList?.getOrNull(0)?.let { item ->
                this.year = item.year
                this.date = item.date
                viewBinding.csPickerPublish.setDayConfig(item)
            }
        }

    }

    private fun initView() {
        viewBinding.csTvPublishSelectTimeCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        viewBinding.csTvPublishSelectTimeConfirm.setOnClickListener {
            // Confirm does nothing until the picker has reported a time value.
            val time = timeValue ?: return@setOnClickListener
            listener?.onSelected(
                timeText = if (date.isNullOrBlank() || timeText.isNullOrBlank()) {
                    null
                } else {
                    "$year/$date $timeText"
                },
                timeValue = time,
            )
            dismissAllowingStateLoss()
        }
        if (!endStatus) {
            if (dayConfigList.isNullOrEmpty()) return
            dayConfigList!!.forEach { item ->
                viewBinding.csTabPublishSelectDate.addTab(viewBinding.csTabPublishSelectDate.newTab().setText(item.date))
            }
        }


        viewBinding.csTabPublishSelectDate.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab is treated as position 0.
                    val tabPosition = tab?.position ?: 0
                    // getOrNull ignores positions without a matching day, so a tab index outside
                    // dayConfigList changes nothing.
                    dayConfigList?.getOrNull(tabPosition)?.let { item ->
                        this@SelectPublishDateDialogFragment.year = item.year
                        this@SelectPublishDateDialogFragment.date = item.date
                        viewBinding.csPickerPublish.setDayConfig(item)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            },
        )
        // The picker pushes both the display text and the value on every change, and they are kept
        // here until confirm.
        viewBinding.csPickerPublish.setOnSelectedTimeChangedListener { text, time ->
            timeText = text
            timeValue = time
        }

    }

}
