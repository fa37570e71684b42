/*
 * Dialog for one target user's scheduled live preview: the owner creates, edits or deletes it, and
 * any other viewer reserves it or switches its notice on and off. onViewCreated reads the target
 * uid, wires the controls, registers every LiveData observer and then requests the preview. The
 * loaded preview (previewInfo) and the chosen start time (selectedTime) are shared by the click
 * handlers and the observers. Create, update and delete successes report to the listener and close
 * the dialog. Reserve and unreserve successes patch previewInfo and the buttons in place and leave
 * it open.
 */
package com.lib.live.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valsafen.base.widget.NewDoliDialog
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.network.business.entity.mine.LivePreviewInfo
import com.lib.live.R
import com.lib.live.viewmodel.LivePreviewViewModel
import dagger.hilt.android.AndroidEntryPoint
import live.binding.LivePreviewDialogBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class LivePreviewDialog : Hilt_LivePreviewDialog<LivePreviewDialogBinding>() {
    /**
     * Stays 0 when the dialog is built without newInstance arguments, and 0 is then what
     * getLivePreview receives.
     */
    private var targetUid = 0
    /**
     * Called with the start time in "MM/dd HH:mm" form (empty if none) and the current content
     * text after each successful create, update, delete, reserve or unreserve.
     */
    private var listener: ((String, String) -> Unit)? = null
    /**
     * Null until the user picks a future time or a preview with a non-zero id loads. While it is
     * null, savePreview refuses to send and refreshConfirmState disables the confirm button.
     */
    private var selectedTime: Calendar? = null
    /**
     * This pattern has no year, so it is used only for display and for the listener string, never
     * for parsing.
     */
    private val dateFormat = SimpleDateFormat("MM/dd HH:mm", Locale.US)
    private var previewInfo: LivePreviewInfo? = null
    private val viewModel: LivePreviewViewModel by viewModels()

    companion object {
        fun newInstance(uid: Int): LivePreviewDialog {
            val dialog = LivePreviewDialog()
            val args = Bundle()
            args.putInt("extra_target_uid", uid)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // The key must match the one written in newInstance, or the uid silently falls back to
            // 0.
            targetUid = it.getInt("extra_target_uid", 0)
        }
        initView()
        bindClickListeners()
        observeViewModel()
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): LivePreviewDialogBinding {
        return LivePreviewDialogBinding.inflate(layoutInflater, container, false)
    }

    private fun initView() {
        // Shows "0/200" before any text is typed.
        updateTextCount(0)
    }

    private fun bindClickListeners() {
        viewBinding.timeSelector.setSafeClickListener {
            val dateTimePickerDialog = DateTimePickerDialog.newInstance()
            dateTimePickerDialog.setTimeListener {
                // parseDateTime returns seconds, so this converts to milliseconds. A parse failure
                // yields 0, which is never in the future, so a bad string ends in the toast
                // branch.
                val selectedMillis = parseDateTime(it)*1000
                // Strictly after now: a time equal to the current millisecond is rejected.
                if (selectedMillis>System.currentTimeMillis()){
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = selectedMillis
                    selectedTime = calendar
                    viewBinding.selectedTime.text = dateFormat.format(selectedMillis)
                    viewBinding.selectedTime.setTextColor(resources.getColor(android.R.color.white, null))
                    // Picking a time is what first enables the confirm button in create mode.
                    refreshConfirmState()
                }else{
                    ContextUtils.showToast(mActivity ,getString(R.string.live_please_choose_future_time))
                }
            }
            dateTimePickerDialog.show(childFragmentManager, "DateTimePickerDialog")
        }

        viewBinding.rightButton.setSafeClickListener {
            previewInfo?.let {
                // Owners get a delete confirmation. Everyone else toggles the schedule notice,
                // which is acknowledged through scheduleNoticePreviewLiveData.
                if (it.mine) {
                    val dialog = NewDoliDialog()
                    dialog.setTitle(ContextUtils.getAppString(R.string.live_preview_del_hit))
                    dialog.setContent(ContextUtils.getAppString(R.string.live_preview_del_content))
                    dialog.setFirstButton(ContextUtils.getAppString(R.string.live_cancel)) {
                        dialog.dismissAllowingStateLoss()
                    }
                    dialog.setSecondButton(ContextUtils.getAppString(R.string.live_delete)) {
                        // Only starts the request. The confirmation dialog is not dismissed here,
                        // and the deletePreviewLiveData observer closes this dialog on success.
                        deletePreview(previewInfo!!.id)
                    }
                    dialog.show(childFragmentManager, "TranslateDownload")
                } else {
                    // 切换提醒状态
                    if (it.enableScheduleNotice == 1) {
                        // Sends the new state: 0 when the notice is currently on, otherwise 1.
                        viewModel.scheduleNoticeDisable(targetUid, 0)
                    } else {
                        viewModel.scheduleNoticeDisable(targetUid, 1)
                    }
                }
            }
        }

        viewBinding.previewContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val currentLength = s?.length ?: 0
                // This watcher also fires on the programmatic setText when a preview loads, so the
                // counter and button state follow loaded content too.
                updateTextCount(currentLength)
                // Only selectedTime decides enablement, so typing never disables the button. This
                // call just re-applies the state.
                refreshConfirmState()
            }
        })

        viewBinding.createPreview.setSafeClickListener {
            // With no loaded preview, or one with id 0, this creates one. An owned preview with a
            // non-zero id is updated. Every other loaded preview toggles the viewer's reservation instead.
            if (previewInfo==null || previewInfo!!.id==0){
                savePreview()
            }else{
                previewInfo?.let {
                    if (it.id!=0 && it.mine){
                        savePreview()
                    }else {
                        if (it.reserved) {
                            unsubscribePreview(previewInfo!!.id)
                        } else {
                            subscribePreview(previewInfo!!.id)
                        }
                    }
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.createPreviewLiveData.observe(this) {
            // The non-null assertion assumes the ViewModel never posts null. A false value does
            // nothing, and the error toast comes from errorLiveData.
            if (it!!) {
                ContextUtils.showToast(mActivity, getString(R.string.live_create_preview_success))
                listener?.invoke(formatSelectedTime(), viewBinding.previewContent.text.toString())
                dismissAllowingStateLoss()
            }
        }

        viewModel.updatePreviewLiveData.observe(this) {
            if (it!!) {
                ContextUtils.showToast(mActivity, getString(R.string.live_update_preview_success))
                listener?.invoke(formatSelectedTime(), viewBinding.previewContent.text.toString())
                dismissAllowingStateLoss()
            }
        }

        viewModel.deletePreviewLiveData.observe(this) {
            if (it!!) {
                ContextUtils.showToast(mActivity, getString(R.string.live_del_preview_success))
                // Still reports the last time and text even though the preview no longer exists.
                listener?.invoke(formatSelectedTime(), viewBinding.previewContent.text.toString())
                dismissAllowingStateLoss()
            }
        }

        viewModel.subscribePreviewLiveData.observe(this) {
            if (it!!) {
                ContextUtils.showToast(mActivity, getString(R.string.live_preview_success))
                // Patching the cached preview lets the next click on createPreview take the
                // unsubscribe branch without a refetch.
                previewInfo?.reserved=true
                viewBinding.createPreview.text=getString(R.string.live_cancel_preview)
                viewBinding.rightButton.setImageResource(R.drawable.live_preview_bell)
                // Reserving also turns the notice on locally, matching the bell icon set above.
                previewInfo?.enableScheduleNotice=1
                listener?.invoke(formatSelectedTime(), viewBinding.previewContent.text.toString())
            }
        }

        viewModel.unsubscribePreviewLiveData.observe(this) {
            if (it!!) {
                ContextUtils.showToast(mActivity, getString(R.string.live_cancel_preview))
                previewInfo?.reserved=false
                viewBinding.createPreview.text=getString(R.string.live_preview)
                viewBinding.rightButton.setImageResource(R.drawable.live_preview_unbell)
                previewInfo?.enableScheduleNotice=0
                listener?.invoke(formatSelectedTime(), viewBinding.previewContent.text.toString())
            }
        }

        viewModel.scheduleNoticePreviewLiveData.observe(this) {
            // Only a result of 0 shows a toast. Every result triggers a refetch, and the bell icon
            // is then redrawn by the getPreviewLiveData observer.
            if (it==0){
                ContextUtils.showToast(mActivity, getString(R.string.live_unreserve_status))
            }
            viewModel.getLivePreview(targetUid)
        }

        viewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it!!)
        }

        viewModel.loadingLiveData.observe(this) {
            // This overrides refreshConfirmState. When loading ends the button is enabled even
            // with no time chosen, and savePreview's null check then shows the toast instead.
            viewBinding.createPreview.isEnabled=!it
        }

        viewModel.getPreviewLiveData.observe(this){
            previewInfo=it
            previewInfo?.let {
                // An id of 0 means the target has no preview yet, so the dialog stays in create
                // mode with editable fields.
                if (it.id==0){
                    viewBinding.previewTitle.visibility = View.VISIBLE
                    viewBinding.previewTitle.text=getString(R.string.live_pop_create_preview)
                }else{
                    val calendar = Calendar.getInstance()
                    // startTime is read as seconds. For example, 1700000000 becomes 1700000000000
                    // ms.
                    calendar.time = Date(it.startTime * 1000L)
                    // Set before setText below, so the TextWatcher's refreshConfirmState already
                    // sees a time and enables the button.
                    selectedTime = calendar
                    val formatter = SimpleDateFormat("MM/dd HH:mm", Locale.US)
                    viewBinding.selectedTime.text = formatter.format(Date(it.startTime * 1000L)) ?: ""
                    viewBinding.previewContent.setText(it.content)
                    viewBinding.rightButton.visibility = View.VISIBLE

                    if (it.mine){
                        //我的
                        viewBinding.previewTitle.text=getString(R.string.live_pop_edit_preview)
                        viewBinding.createPreview.text=getString(R.string.live_edit_preview)
                        viewBinding.rightButton.setImageResource(R.drawable.live_preview_icon_del)
                    }else{
                        // A non-owner can only view: time and content are locked and the editing
                        // hints are hidden.
                        viewBinding.timeSelector.isEnabled=false
                        viewBinding.previewContent.isEnabled=false
                        viewBinding.charCount.visibility = View.GONE
                        viewBinding.previewTitle.text=getString(R.string.live_pop_sb_preview,it.targetNickName)
                        viewBinding.selectedTimeIcon.visibility = View.GONE
                        viewBinding.previewRedDot.visibility = View.GONE
                        if (it.reserved){
                            viewBinding.createPreview.text=getString(R.string.live_cancel_preview)
                        }else{
                            viewBinding.createPreview.text=getString(R.string.live_preview)
                        }
                        if (it.enableScheduleNotice==1){
                            viewBinding.rightButton.setImageResource(R.drawable.live_preview_bell)
                        }else{
                            viewBinding.rightButton.setImageResource(R.drawable.live_preview_unbell)
                        }
                    }
                }
            }
        }
        // Requested after all observers are registered, so the first result is handled.
        viewModel.getLivePreview(targetUid)
    }

    // 解析为秒级时间戳，失败返回0
    fun parseDateTime(dateTimeString: String): Long {
        // The hour and minute are separated by a hyphen, so the picker's string must use exactly
        // this layout or parsing fails.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH-mm", Locale.US)
        return try {
            val date = formatter.parse(dateTimeString)
            // A null parse result also gives 0 instead of throwing.
            val timestamp = (date?.time ?: 0) / 1000
            timestamp
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    fun savePreview() {
        // The content is trimmed before sending, but the listener later receives the untrimmed
        // field text.
        val desc = viewBinding.previewContent.text.toString().trim()
        val time = selectedTime
        if (time == null) {
            ContextUtils.showToast(mActivity, getString(R.string.live_pelase_preview_live_time))
            return
        }
        // A loaded preview with a non-zero id is sent as an update with that id. A null preview
        // or one with id 0 creates a new one.
        if (previewInfo!=null && previewInfo!!.id!=0){
            viewModel.updateLivePreview(previewInfo!!.id,desc,time.timeInMillis)
        }else{
            viewModel.createLivePreview(desc,time.timeInMillis)
        }
    }

    fun updateTextCount(count: Int) {
        // Displays the length against 200.
        viewBinding.charCount.text = "$count/200"
    }

    fun setListener(listener: (String, String) -> Unit) {
        this.listener = listener
    }

    fun formatSelectedTime(): String {
        // Falls back to an empty string when no time has been chosen or loaded.
        return selectedTime?.let { dateFormat.format(it.time) } ?: ""
    }

    fun refreshConfirmState() {
        val enabled = selectedTime != null
        viewBinding.createPreview.isEnabled = enabled
        // A disabled button is drawn at half opacity.
        viewBinding.createPreview.alpha = if (enabled) 1f else 0.5f
    }

    fun deletePreview(previewId: Int) {
        // The id is sent as a string, and roomId may be null when no preview is loaded.
        viewModel.deleteLivePreview(previewId.toString(),previewInfo?.roomId)
    }

    fun subscribePreview(previewId: Int) {
        // The trailing 1 is sent for reserving and 0 for unreserving.
        viewModel.subscribeLivePreview(previewId.toString(),previewInfo?.roomId,1)
    }

    fun unsubscribePreview(previewId: Int) {
        viewModel.unsubscribeLivePreview(previewId.toString(),previewInfo?.roomId,0)
    }
}
