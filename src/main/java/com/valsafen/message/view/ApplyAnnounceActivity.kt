package com.valsafen.message.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.message.binding.ApplyAnnounceBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.showToast
import com.valsafen.message.R
import com.valsafen.message.dailog.SelectPublishDateDialogFragment
import com.valsafen.network.business.entity.message.ActivityAnnounceInfo
import com.valsafen.network.business.entity.message.DayConfig
import com.valsafen.network.business.entity.message.PublishConfig
import com.valsafen.pay.dialog.RechargeDialog
import com.valsafen.widget.PictureSelectorDialogFragment
import com.lib.live.viewmodel.OfficialAnnouncementViewModel
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import dagger.hilt.android.AndroidEntryPoint

/**
 * 申请发布活动通告。A new announcement is opened without extras; editing passes the
 * ActivityAnnounceInfo as "extra_announce_id".
 */
@AndroidEntryPoint
@Route(path = "/message/ApplyAnnounceActivity")
class ApplyAnnounceActivity : Hilt_ApplyAnnounceActivity<ApplyAnnounceBinding>(), IBridgePictureBehavior {

    private val viewModel by viewModels<OfficialAnnouncementViewModel>()

    // Null for a new announcement; its id selects update instead of add.
    private var announceInfo: ActivityAnnounceInfo? = null
    private var publishConfig: PublishConfig? = null
    // 1 banner, 2 post, 3 screen: the three check boxes, one at a time.
    private var uploadType = 1
    private var imagePath: String? = null
    private var startTime: String? = null
    private var endTime: String? = null

    override fun generateViewBinding(): ApplyAnnounceBinding {
        return ApplyAnnounceBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        announceInfo = intent.getParcelableExtra("extra_announce_id")
        initView()
        observeViewModel()
        viewModel.getApplyAnnounceActivityConfig(uploadType)
    }

    private fun initView() {
        titleBar.setTitle(getString(R.string.message_activity_announce))
        titleBar.setRightText(getString(R.string.message_confirm)) { submit() }

        announceInfo?.let { info ->
            viewBinding.titleEdit.setText(info.title)
            viewBinding.anNounceEdit.setText(info.content)
            if (info.imageType in 1..3) uploadType = info.imageType
            if (!info.picUrl.isNullOrBlank()) {
                imagePath = info.picUrl
                Glide.with(this).load(info.picUrl).into(viewBinding.ivUploadImg)
            }
            if (info.effectiveStartTime > 0 && info.effectiveEndTime > 0) {
                startTime = info.effectiveStartTime.toString()
                endTime = info.effectiveEndTime.toString()
                viewBinding.tvStartTime.text = DateUtils.formatDateTimeWithPattern(info.effectiveStartTime * 1000, "yyyy/MM/dd HH:mm")
                viewBinding.tvEndTime.text = DateUtils.formatDateTimeWithPattern(info.effectiveEndTime * 1000, "yyyy/MM/dd HH:mm")
            }
        }

        val types = listOf(viewBinding.type1, viewBinding.type2, viewBinding.type3)
        types.forEachIndexed { index, checkBox ->
            checkBox.isChecked = index + 1 == uploadType
            checkBox.setOnClickListener {
                uploadType = index + 1
                types.forEachIndexed { i, box -> box.isChecked = i == index }
                viewModel.getApplyAnnounceActivityConfig(uploadType)
            }
        }

        viewBinding.flPublishUploadFile.setOnClickListener { selectPicture() }
        viewBinding.ivUploadImg.setOnClickListener { selectPicture() }
        viewBinding.tvUploadImg.setOnClickListener { selectPicture() }
        viewBinding.tvStartTime.setOnClickListener { selectStartTime() }
        viewBinding.tvEndTime.setOnClickListener {
            // The end time is offered from the chosen start time, so that comes first.
            if (startTime == null) selectStartTime() else selectEndTime(startTime!!)
        }
    }

    private fun observeViewModel() {
        viewModel.applyActivityAnnounceConfigLiveData.observe(this) { config ->
            publishConfig = config
            if (config == null) return@observe
            viewBinding.tvRule.text = config.rules.joinToString("\n")
            showAmount()
        }
        viewModel.uploadPicModelLiveData.observe(this) { picture ->
            Glide.with(this).load(picture.uri ?: picture.path).into(viewBinding.ivUploadImg)
        }
        viewModel.uploadLiveData.observe(this) { path ->
            imagePath = path
            dismissProgress()
        }
        viewModel.applyActivityAnnounceLiveData.observe(this) { success ->
            dismissProgress()
            if (success) {
                showToast(this, getString(R.string.message_success))
                finish()
            }
        }
        viewModel.rechargeLiveData.observe(this) {
            RechargeDialog.newInstance("announce").show(supportFragmentManager, "recharge")
        }
        viewModel.errorLiveData.observe(this) {
            dismissProgress()
            showToast(this, it)
        }
    }

    // The price of the chosen type: updAmount when an existing announcement is edited.
    private fun currentAmount(): Int {
        val typeConfig = publishConfig?.announcementTypeList?.firstOrNull { it.type == uploadType } ?: return 0
        return if (announceInfo != null) typeConfig.updAmount else typeConfig.amount
    }

    private fun showAmount() {
        val amount = currentAmount()
        viewBinding.tvPay.text = amount.toString()
        viewBinding.llPay.visibility = if (amount > 0) View.VISIBLE else View.GONE
    }

    private fun selectPicture() {
        PictureSelectorDialogFragment().showNow(supportFragmentManager, "announcePic")
    }

    private fun selectStartTime() {
        val days = publishConfig?.optionalDatesList ?: return
        val dialog = SelectPublishDateDialogFragment()
        dialog.setDayConfigs(ArrayList<DayConfig>(days), false)
        dialog.setListener { timeText, timeValue ->
            startTime = timeValue
            viewBinding.tvStartTime.text = timeText ?: timeValue
            // A new start invalidates the end chosen for the old one.
            endTime = null
            viewBinding.tvEndTime.text = ""
        }
        dialog.show(supportFragmentManager, "selectStartTime")
    }

    private fun selectEndTime(start: String) {
        val dialog = SelectPublishDateDialogFragment()
        dialog.setStatusAndTime(true, start)
        dialog.setListener { timeText, timeValue ->
            endTime = timeValue
            viewBinding.tvEndTime.text = timeText ?: timeValue
        }
        dialog.show(supportFragmentManager, "selectEndTime")
    }

    private fun submit() {
        val title = viewBinding.titleEdit.text.toString().trim()
        val content = viewBinding.anNounceEdit.text.toString().trim()
        val path = imagePath
        val start = startTime
        val end = endTime
        if (title.isEmpty() || content.isEmpty()) {
            showToast(this, "Please fill in the title and content")
            return
        }
        if (path.isNullOrBlank()) {
            showToast(this, "Please upload a picture")
            return
        }
        if (start == null || end == null) {
            showToast(this, "Please select the start and end time")
            return
        }
        showProgress()
        viewModel.applyActivityAnnounce(
            announceInfo?.id ?: 0, path, title, content, start, end, uploadType, currentAmount()
        )
    }

    private fun handleSelectedMedia(data: Intent?) {
        PictureSelector.obtainSelectorList(data).firstOrNull()?.let { localMedia ->
            ImageUtils.createUploadModel("message", localMedia)?.let {
                showProgress()
                viewModel.uploadFile(it)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            handleSelectedMedia(data)
        }
    }

    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        if (result != null && result.mResultCode == RESULT_OK) {
            handleSelectedMedia(result.mResultData)
        }
    }
}
