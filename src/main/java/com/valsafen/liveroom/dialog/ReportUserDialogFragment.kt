/*
 * Shows a dialog for reporting another user in a live room and sends the report through
 * LiveRoomViewModel. newInstance packs the room, user, avatar, nickname and scene into the
 * arguments Bundle, and onCreate reads them back into fields under the same keys, so the two sets
 * of keys must stay matched. onViewCreated wires the radio group to reportType and the two buttons
 * to cancel or submit, and it subscribes to reportLiveData. Each value that LiveData emits shows a
 * success toast and closes the dialog.
 */
package com.valsafen.liveroom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.valsafen.common.utils.showToast
import com.valsafen.liveroom.R
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.liveroom.binding.ReportUserDialogBinding

@AndroidEntryPoint
class ReportUserDialogFragment :
    Hilt_ReportUserDialogFragment<ReportUserDialogBinding>() {

    companion object {
        fun newInstance(
            roomId: Int,
            userId: Int,
            avatar: String?,
            nickname: String?,
            sceneType: Int
        ): ReportUserDialogFragment {
            val fragment = ReportUserDialogFragment()
            val args = Bundle()
            args.putInt("user_id", userId)
            args.putInt("room_id", roomId)
            args.putString("avatar", avatar)
            args.putString("nickname", nickname)
            args.putInt("scene_type", sceneType)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewModel: LiveRoomViewModel by viewModels()

    // 被举报人用户id
    private var userId: Int = 0

    /**
     * Stays -1 only when there is no arguments Bundle; with a Bundle, getInt returns 0 for a
     * missing key and overwrites it.
     */
    private var roomId: Int = -1

    // 被举报人头像url
    private var avatar: String? = null

    // 被举报人昵称
    private var nickname: String? = null

    // 场景类型
    private var sceneType: Int = 0

    // 举报类型（4:头像，5:昵称）
    private var reportType = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the fields are set before onViewCreated binds the listeners that
        // read them.
        arguments?.let {
            userId = it.getInt("user_id")
            sceneType = it.getInt("scene_type")
            roomId = it.getInt("room_id")
            avatar = it.getString("avatar")
            nickname = it.getString("nickname")
        }

    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = ReportUserDialogBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    private fun bindListeners() {
        // Submit is enabled at once; if the user never changes the radio selection, reportType
        // keeps its default of 4.
        viewBinding.simpleReportLayout.liveTvReportSubmit.isEnabled = true
        viewBinding.reportTypeGroup.setOnCheckedChangeListener { _, checkedId ->
            onReportTypeChanged(checkedId)
        }
        viewBinding.simpleReportLayout.liveTvReportCancel.setOnClickListener {
            onCancelClick()
        }

        viewBinding.simpleReportLayout.liveTvReportSubmit.setOnClickListener {
            onSubmitClick()
        }

        viewModel.reportLiveData.observe(this, ::onReportSuccess)
    }

    // 点击举报选项
    private fun onReportTypeChanged(checkedId: Int) {
        // Any other checked id leaves reportType at its previous value.
        if (checkedId == R.id.live_rb_report_avatar) {
            reportType = 4
        } else if (checkedId == R.id.live_rb_report_nickname) {
            reportType = 5
        }
    }

    // 点击取消按钮
    private fun onCancelClick() {
        dismissAllowingStateLoss()
    }

    // 点击提交按钮
    private fun onSubmitClick() {
        // A null or blank avatar sends no image list; otherwise the list holds only the avatar
        // URL, so "a.png" gives ["a.png"].
        val images = if (avatar.isNullOrBlank()) null else listOf(avatar!!)
        viewModel.report(userId, reportType, sceneType, roomId, nickname, images)
    }

    // 举报结果
    private fun onReportSuccess(result: Boolean) {
        mActivity.showToast(
            mActivity.getString(R.string.live_report_success)
        )
        dismissAllowingStateLoss()
    }
}
