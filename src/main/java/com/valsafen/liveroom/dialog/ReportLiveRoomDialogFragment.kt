/*
 * Lets a user report a live room by picking one reason from a three-column grid, typing a
 * description and attaching one to three images, then submitting. On submit, each selected image
 * is uploaded through SystemViewModel. Each upload result adds one URL, and when the URL count
 * equals the picture count, LiveRoomViewModel.report is called with the chosen reason, the text
 * and the URLs. Room and user ids travel through the arguments set by newInstance and are read in
 * onCreate, before onViewCreated builds the views and observers.
 */
package com.valsafen.liveroom.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.ReportReason
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.viewmodel.SystemViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import app.liveroom.adapter.ReportReasonAdapter
import app.liveroom.binding.ReportLiveRoomDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import locale.LocaleManager
import app.picture.GifSizeFilter
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.util.Locale

@AndroidEntryPoint
class ReportLiveRoomDialogFragment : Hilt_ReportLiveRoomDialogFragment<ReportLiveRoomDialogBinding>(),
    View.OnClickListener {

    private lateinit var adapter: ReportReasonAdapter
    /**
     * Holds the reason entries shown in the grid; selectReportReason flips their checked flags,
     * and the adapter is then told to redraw.
     */
    private lateinit var reportTypeList: MutableList<ReportReason>
    /**
     * Pictures in the order they were added; the selector limit and the hidden add button keep it
     * at three or fewer, and its size decides when uploads are complete.
     */
    private var selectedPictures = mutableListOf<LocalMedia>()
    /**
     * Emptied at each submit and filled by upload results; the report is sent when its size
     * matches selectedPictures.
     */
    private var uploadedUrls = mutableListOf<String>()

    private val systemViewModel: SystemViewModel by viewModels()
    private val liveRoomViewModel by viewModels<LiveRoomViewModel>()

    /**
     * Side length in pixels of the add button and of every thumbnail cell; initView sets it, and
     * addPicture relies on it.
     */
    private var itemSize: Int = 0

    /**
     * Starts at 4 to match the first reason in getReportReasons, which is the only one created
     * checked.
     */
    private var reportType = 4
    private var userId: Int = 0
    private var roomId: Int = 0

    companion object {
        fun newInstance(roomId: Int, userId: Int): ReportLiveRoomDialogFragment {
            val fragment = ReportLiveRoomDialogFragment()
            val bundle = Bundle().apply {
                putInt("user_id", userId)
                putInt("room_id", roomId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ReportLiveRoomDialogBinding = ReportLiveRoomDialogBinding.inflate(inflater, container, false)

    private fun initView() {
        // Three equal cells from the screen width minus a 46dp margin total; if dpToPxScreen(46f)
        // gives 138 on a 1080px screen, (1080 − 138) / 3 truncates to 314.
        itemSize = ((ContextUtils.getScreenWidth(mActivity) - ContextUtils.dpToPxScreen(46f)) / 3).toInt()

        viewBinding.ivReportImageAdd.setOnClickListener(this)

        val layoutParams: ViewGroup.LayoutParams = viewBinding.ivReportImageAdd.layoutParams

        // The add button gets the same square as the thumbnails, which are added later with
        // LayoutParams(itemSize, itemSize), so the row lines up.
        layoutParams.width = itemSize
        layoutParams.height = itemSize

        viewBinding.ibReportClose.setOnClickListener(this)
        viewBinding.btnReportSubmit.setOnClickListener(this)
        viewBinding.liveEdtReportLiveReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-evaluated on every edit so the submit button follows the text as it changes.
                updateSubmitState()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        updateImageCountText() // 初始化数量显示
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so itemSize is set before any picture result can arrive.
        initView()
        setupRecyclerView()
        observeViewModels()
    }

    private fun observeViewModels() {
        systemViewModel.uploadLiveData.observe(this) {
            uploadedUrls.add(it)
            // Send the report once every selected picture has been uploaded
            if (uploadedUrls.size == selectedPictures.size) {
                val content = viewBinding.liveEdtReportLiveReason.text.toString()
                liveRoomViewModel.report(userId, reportType, 1, roomId, content, uploadedUrls)
            }
        }
        // Both view models drive the same progress indicator.
        systemViewModel.loadingLiveData.observe(this) {
            toggleProgress(it)
        }
        liveRoomViewModel.loadingLiveData.observe(this) {
            toggleProgress(it)
        }
        // A successful report shows a toast and closes the dialog; dismissAllowingStateLoss avoids
        // the exception a normal dismiss throws after state is saved.
        liveRoomViewModel.reportLiveData.observe(this) {
            ContextUtils.showToast(mActivity, mActivity.getString(R.string.live_report_success))
            dismissAllowingStateLoss()
        }
        // Errors are only toasted, so the dialog stays open and the user can submit again.
        liveRoomViewModel.errorLiveData.observe(this) {
            ContextUtils.showToast(mActivity, it)
        }
    }

    private fun setupRecyclerView() {
        adapter = ReportReasonAdapter()
        reportTypeList = getReportReasons()
        viewBinding.rvReportReason.apply {
            layoutManager = GridLayoutManager(mActivity, 3)
            addItemDecoration(GridSpacingDecoration())
            adapter = this@ReportLiveRoomDialogFragment.adapter
        }
        adapter.setList(reportTypeList)
        // Selecting one reason changes both the old and the new entry, so the whole list is
        // redrawn.
        adapter.setOnItemClickListener { _, _, position ->
            selectReportReason(position)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Five reasons with their type codes; the first is pre-checked to agree with the initial
     * reportType.
     */
    private fun getReportReasons(): MutableList<ReportReason> {
        return mutableListOf<ReportReason>().also {
            it.add(
                ReportReason(
                    4,
                    mActivity.getString(R.string.live_avatar_violation),
                    true
                )
            )
            it.add(
                ReportReason(
                    5,
                    mActivity.getString(R.string.live_nickname_violation),
                    false
                )
            )
            it.add(
                ReportReason(
                    1,
                    mActivity.getString(R.string.live_report_porn),
                    false
                )
            )
            it.add(
                ReportReason(
                    2,
                    mActivity.getString(R.string.live_report_break_law),
                    false
                )
            )
            it.add(
                ReportReason(
                    3,
                    mActivity.getString(R.string.live_report_other),
                    false
                )
            )
        }
    }

    /**
     * Leaves exactly one entry checked and copies its type; for example, position 2 checks the
     * third entry and sets reportType to 1. A position outside the list unchecks all entries and
     * leaves reportType as it was.
     */
    private fun selectReportReason(position: Int) {
        for (i in 0 until reportTypeList.size) {
            reportTypeList[i].checked = (i == position)
            if (i == position) {
                reportType = reportTypeList[i].type
            }
        }
    }

    override fun onClick(view: View) {
        when (view) {
            viewBinding.ivReportImageAdd -> {
                // Asks only for the free slots: with one picture already added, the selector
                // allows two more.
                openPictureSelector(3 - selectedPictures.size)
            }

            viewBinding.ibReportClose -> {
                dismissAllowingStateLoss()
            }

            viewBinding.btnReportSubmit -> {
                // Clearing first makes a repeated submit count its uploads from zero.
                uploadedUrls.clear()
                // The return inside forEach leaves onClick itself, so when createUploadModel
                // yields null, later pictures in the list are not uploaded in that pass.
                selectedPictures.forEach { media ->
                    val uploadModel =
                        ImageUtils.createUploadModel("live", media)
                            ?: return
                    systemViewModel.uploadFile(uploadModel)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Gallery and camera results are handled the same way; cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST, PictureConfig.REQUEST_CAMERA -> {
                    val localMedia = PictureSelector.obtainSelectorList(data)
                    localMedia.forEach {
                        addPicture(it)
                    }
                }
            }
        }
    }

    private fun addPicture(picPath: LocalMedia) {
        // Inflated without a parent; its layout params are supplied when it is added to the
        // container.
        val view = LayoutInflater.from(context).inflate(R.layout.live_item_report_pic, null)
        val ivAddHead = view.findViewById<ImageView>(R.id.live_iv_report_pic)
        val ivAdddelete = view.findViewById<ImageView>(R.id.live_iv_report_pic_delete)

        if (ContextUtils.isFragmentAlive(this)) {
            // Glide.with(this) ties the image request to this fragment's lifecycle.
            Glide.with(this).load(picPath.availablePath)
                .transform(CenterCrop(), RoundedCorners(ContextUtils.dpToPxScreen(10f).toInt()))
                .into(ivAddHead)
        }

        selectedPictures.add(picPath)
        // With only the add button present, childCount is 1, so the first thumbnail goes to index
        // 0 and the add button stays last.
        val position = viewBinding.llContainer.childCount
        val params = LinearLayout.LayoutParams(itemSize, itemSize)
        params.marginEnd = ContextUtils.dpToPxScreen(8f).toInt()
        // Insert before the trailing "add" button
        viewBinding.llContainer.addView(view, position - 1, params)

        updateImageCountText()
        updateSubmitState()

        // At three pictures the add button is hidden, so the selector can't be opened with a limit
        // of zero.
        if (selectedPictures.size == 3) {
            viewBinding.ivReportImageAdd.isVisible = false
        }

        // Removes this particular picture and its view, then shows the add button again because
        // the count is now below three.
        ivAdddelete.setOnClickListener {
            selectedPictures.remove(picPath)
            viewBinding.llContainer.removeView(view)
            updateImageCountText()
            updateSubmitState()
            viewBinding.ivReportImageAdd.isVisible = true
        }
    }

    /**
     * Multiple selection of images only, capped at limit; the chosen media come back through
     * onActivityResult under CHOOSE_REQUEST.
     */
    private fun openPictureSelector(limit: Int) {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideImageEngine.getInstanceLazy())
            .setLanguage(LocaleManager.languageIndex)
            .setCompressEngine(LubanCompressEngine.getInstanceLazy())
            .setSelectFilterListener(GifSizeFilter())
            .isDirectReturnSingle(true).isDisplayCamera(false).isFastSlidingSelect(true)
            .isPreviewFullScreenMode(true).isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .setMaxSelectNum(limit)
            .setSelectionMode(SelectModeConfig.MULTIPLE).isMaxSelectEnabledMask(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Submit requires non-blank text and at least one picture; both the text watcher and picture
     * changes call this.
     */
    private fun updateSubmitState() {
        viewBinding.btnReportSubmit.isEnabled =
            viewBinding.liveEdtReportLiveReason.text.toString().isNotBlank() && selectedPictures.isNotEmpty()
    }

    private fun updateImageCountText() {
        // Locale.US keeps the count in ASCII digits whatever the app language is.
        viewBinding.tvReportImageTitle.text = String.format(
            Locale.US,
            mActivity.getString(R.string.live_report_image),
            selectedPictures.size,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so without arguments both ids stay 0.
        arguments?.also {
            userId = it.getInt("user_id")
            roomId = it.getInt("room_id")
        }
    }
}
