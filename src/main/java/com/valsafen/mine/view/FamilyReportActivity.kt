/*
 * Collects a family report made of one reason from a single-choice list, a typed description and
 * one to three gallery pictures, then uploads the pictures and sends the report. Picked pictures
 * come back from PictureSelector through onActivityResult into addPicture, which keeps
 * selectedPics and the thumbnail container in step. Tapping submit uploads each picture through
 * systemViewModel and collects every returned URL. Once the URL count matches the picture count,
 * familyViewModel.familyReport is called, and its success toast closes the screen. The submit
 * button is enabled only while both a description and at least one picture are present.
 */
package com.valsafen.mine.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FamilyViewModel
import com.valsafen.network.business.entity.dynamic.DynamicReportReasonBean
import com.valsafen.viewmodel.SystemViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.mine.adapter.ReportReasonAdapter
import mine.binding.FamilyReportBinding
import app.picture.GifSizeFilter
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import locale.LocaleManager

/**
 * A Hilt-injected screen reached through the "/mine/FamilyReportActivity" route; it is itself the
 * click listener for both the add-picture icon and the submit button.
 */
@AndroidEntryPoint
@Route(path = "/mine/FamilyReportActivity")
class FamilyReportActivity : Hilt_FamilyReportActivity<FamilyReportBinding>(),
    View.OnClickListener {
    private val familyViewModel by viewModels<FamilyViewModel>()
    private val systemViewModel by viewModels<SystemViewModel>()

    /**
     * Target and family ids come from the route's Autowired injection and are passed unchanged
     * into the report; they stay 0 when nothing is injected.
     */
    @Autowired
    @JvmField
    var targetUid: Int = 0

    @Autowired
    @JvmField
    var familyId: Int = 0

    private lateinit var mAdapter: ReportReasonAdapter
    private lateinit var mReportTypeList: List<DynamicReportReasonBean>
    /**
     * Pictures in the order they were added; its size, from 0 to 3, drives the add icon, the
     * picker limit and the upload completion check.
     */
    private var selectedPics = mutableListOf<LocalMedia>()
    /**
     * URLs in the order the uploads answer, which may differ from the order of selectedPics; it is
     * cleared before each submit.
     */
    private var uploadedUrls = mutableListOf<String>()

    // Matches the type of the reason that starts checked
    private var reportType: Int = 4
    /**
     * Side of each square thumbnail and of the add icon, in pixels; it is set in initView.
     */
    private var picSize = 0

    /**
     * The types are not in display order: the list shows 4, 5, 1, 2, 3, and the type, not the
     * position, is what gets sent.
     */
    private fun buildReportReasons(): List<DynamicReportReasonBean> {
        return buildList {
            add(DynamicReportReasonBean(4, getString(R.string.mine_pornographic_vulgar_chat), true))
            add(DynamicReportReasonBean(5, getString(R.string.mine_fraud_or_spam), false))
            add(DynamicReportReasonBean(1, getString(R.string.mine_privacy_leak), false))
            add(DynamicReportReasonBean(2, getString(R.string.mine_politically_sensitive), false))
            add(DynamicReportReasonBean(3, getString(R.string.mine_violent_illegal), false))
        }
    }

    /**
     * Keeps exactly one reason checked; for example, position 2 unchecks every other row and sets
     * reportType to 1.
     */
    private fun selectReportReason(position: Int) {
        mReportTypeList.forEachIndexed { index, item ->
            item.checked = index == position
            if (index == position) {
                reportType = item.type
            }
        }
    }

    private fun addPicture(picPath: LocalMedia) {
        val view = LayoutInflater.from(this).inflate(R.layout.item_report_pic, null)
        val ivLivePic = view.findViewById<ImageView>(R.id.live_iv_report_pic)
        val ivDeletePic = view.findViewById<ImageView>(R.id.live_iv_report_pic_delete)
        if (ContextUtils.isActivityAlive(this)) {
            Glide.with(this).load(picPath.getAvailablePath())
                .transform(
                    CenterCrop(),
                    RoundedCorners(ContextUtils.dpToPxScreen(10f).toInt())
                )
                .into(ivLivePic)
        }
        selectedPics.add(picPath)
        val picCount = viewBinding.liveLlReportLivePicContainer.childCount
        val layoutParams = LinearLayout.LayoutParams(picSize, picSize)
        layoutParams.marginEnd = ContextUtils.dpToPxScreen(8f).toInt()
        // Inserting at childCount - 1 puts the new thumbnail before the container's current last
        // child, so that child stays at the end; with an empty container the index is -1, which
        // appends.
        viewBinding.liveLlReportLivePicContainer.addView(view, picCount - 1, layoutParams)
        updateSubmitButton()
        // Only the third picture hides the add icon, which matches the limit openPicker is given.
        if (selectedPics.size == 3) {
            viewBinding.liveIvReportLiveAddPic.visibility = View.GONE
        }
        ivDeletePic.setOnClickListener {
            removePicture(picPath, view, it)
        }
    }

    /**
     * Any removal leaves fewer than three pictures, so the add icon is shown again without a
     * check.
     */
    private fun removePicture(picPath: LocalMedia, view: View, ivDeletePic: View) {
        selectedPics.remove(picPath)
        viewBinding.liveLlReportLivePicContainer.removeView(view)
        updateSubmitButton()
        viewBinding.liveIvReportLiveAddPic.visibility = View.VISIBLE
    }

    private fun setupReportList() {
        mAdapter = ReportReasonAdapter()
        mReportTypeList = buildReportReasons()
        viewBinding.liveRvReportLiveType.layoutManager = LinearLayoutManager(this)
        viewBinding.liveRvReportLiveType.adapter = mAdapter
        mAdapter.setList(mReportTypeList)
        mAdapter.setOnItemClickListener { _, _, position ->
            onReportReasonClicked(position)
        }
    }

    private fun onReportReasonClicked(position: Int) {
        selectReportReason(position)
        // The whole list is refreshed because the previously checked row changes as well.
        mAdapter.notifyDataSetChanged()
    }

    private fun observeViewModels() {
        // Each upload result adds one URL, and the report goes out when the URL count reaches the
        // picture count; with three pictures it is sent after the third URL, using the description
        // as it reads at that moment.
        systemViewModel.getUploadUrl().observe(this) {
            uploadedUrls.add(it)
            if (uploadedUrls.size == selectedPics.size) {
                val reason = viewBinding.liveEdtReportLiveReason.text.toString()
                familyViewModel.familyReport(targetUid, familyId, reportType, reason, uploadedUrls)
            }
        }
        // Shows the progress indicator on every emission, whatever value it carries.
        familyViewModel.loadingLiveData.observe(this) { _ ->
            showProgress()
        }
        familyViewModel.reportLiveData.observe(this) {
            ContextUtils.showToast(this, getString(R.string.mine_family_report_success))
            finish()
        }
        familyViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(this, it)
        }
    }

    /**
     * count is the number of free slots, so the picker cannot push the total past three; 188 is
     * one of the request codes onActivityResult accepts.
     */
    private fun openPicker(count: Int) {
        PictureSelector.create(this).openGallery(
            SelectMimeType.ofImage()
        ).setImageEngine(GlideImageEngine.getInstanceLazy())
            .setLanguage(LocaleManager.languageIndex)
            .setCompressEngine(LubanCompressEngine.getInstanceLazy())
            .setSelectFilterListener(GifSizeFilter()).isDirectReturnSingle(true)
            .isDisplayCamera(false).isFastSlidingSelect(true).isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true).isPreviewImage(true).setMaxSelectNum(count)
            .setSelectionMode(SelectModeConfig.MULTIPLE).isMaxSelectEnabledMask(true)
            .forResult(188)
    }

    private fun updateSubmitButton() {
        viewBinding.tvMineTvReportSubmit.isEnabled =
            !viewBinding.liveEdtReportLiveReason.text.toString().isBlank() && selectedPics.isNotEmpty()
    }

    private fun initView() {
        // Three thumbnails share the width left after 46dp of spacing; for example, a 1080px
        // screen at density 3 gives (1080 - 138) / 3 = 314px.
        picSize = ((ContextUtils.getScreenWidth(this) - ContextUtils.dpToPxScreen(46f)) / 3).toInt()
        viewBinding.liveIvReportLiveAddPic.setOnClickListener(this)
        val addPicIconLayoutParams = viewBinding.liveIvReportLiveAddPic.layoutParams
        addPicIconLayoutParams.width = picSize
        addPicIconLayoutParams.height = picSize
        viewBinding.tvMineTvReportSubmit.setOnClickListener(this)
        viewBinding.liveEdtReportLiveReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // The button state is checked again on every edit, so it follows the description as it
            // changes.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitButton()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun generateViewBinding(): FamilyReportBinding =
        FamilyReportBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with request code 188 or 909 are both taken as picker results, and every
        // returned picture goes through addPicture.
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            PictureSelector.obtainSelectorList(data).forEach { appealPic ->
                addPicture(appealPic)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.liveIvReportLiveAddPic -> {
                openPicker(3 - selectedPics.size)
            }

            viewBinding.tvMineTvReportSubmit -> {
                // Clearing first stops URLs from an earlier submit from counting toward this one.
                uploadedUrls.clear()
                selectedPics.forEach {
                    // This return leaves onClick itself, so if a model cannot be built the
                    // remaining pictures are not uploaded, the earlier ones were already sent, and
                    // the report is never reached.
                    val fileModel = ImageUtils.createUploadModel("live", it) ?: return
                    systemViewModel.uploadFile(fileModel)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView sets picSize and the click and text listeners before the reason list is built
        // and the observers are attached.
        titleBar.setTitle(getString(R.string.mine_report))
        initView()
        setupReportList()
        observeViewModels()
    }
}
