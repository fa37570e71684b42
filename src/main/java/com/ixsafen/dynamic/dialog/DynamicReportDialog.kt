/*
 * Shows a dialog for reporting a dynamic post: the user picks one reason from a grid, types a text
 * reason and attaches up to three gallery pictures. Fragment arguments supply the user and post
 * ids, and onViewCreated sizes the picture slots, builds the reason list and registers the
 * observers. Submitting uploads each selected picture through systemViewModel. The upload observer
 * gathers the returned urls and, once there is one per picture, sends the report through
 * dynamicViewModel, whose success closes the dialog. addPicView and its delete handler keep
 * selectedPics, the picture container's views and the add button's visibility in step.
 */
package com.ixsafen.dynamic.dialog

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
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.adapter.ReportReasonAdapter
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.screenWidth
import com.valsafen.common.utils.isFragmentAlive
import com.valsafen.common.utils.showToast
import com.valsafen.network.business.entity.dynamic.DynamicReportReasonBean
import com.valsafen.viewmodel.SystemViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import app.dynamic.binding.DynamicReportBinding
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import locale.LocaleManager
import app.picture.GifSizeFilter
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import java.util.Locale

/**
 * 动态举报弹窗
 * 上传图片 + 提交举报
 */
@AndroidEntryPoint
class DynamicReportDialog : Hilt_DynamicReportDialog<DynamicReportBinding>(), View.OnClickListener {

    private lateinit var reportAdapter: ReportReasonAdapter
    /**
     * Read from the "user_id" argument and passed to dynamicReport as its first argument. It stays
     * 0 when the argument is absent.
     */
    private var userId: Int = 0

    private var dynamicId: Int = 0

    //举报类型
    private var reportType: Int = 4

    /**
     * Built by setupRecycler before any item can be clicked, so selectReason can rely on it being
     * initialised.
     */
    private lateinit var reportTypeList: List<DynamicReportReasonBean>

    //图片尺寸
    private var itemSize = 0

    //上传图片的路径
    private var uploadedUrls = mutableListOf<String>()

    //已选图片
    private val selectedPics = mutableListOf<LocalMedia>()

    //动态
    private val dynamicViewModel by viewModels<DynamicViewModel>()

    //系统
    private val systemViewModel by viewModels<SystemViewModel>()

    /**
     * Both ids fall back to 0 when there are no arguments or a key is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (null != bundle) {
            userId = bundle.getInt("user_id", 0)
            dynamicId = bundle.getInt("dynamic_id", 0)
        }
    }

    /**
     * initView must run first because it computes itemSize, which addPicView later uses for every
     * picture slot.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupRecycler()
        observeViewModels()
    }

    /**
     * 初始化LiveData监听
     */
    private fun observeViewModels() {
        // Each upload result adds one url. With two pictures, the first url leaves the count at 1
        // of 2, and the second makes it 2 of 2 and triggers the report.
        systemViewModel.uploadLiveData.observe(this) { data ->
            uploadedUrls.add(data)
            if (uploadedUrls.size == selectedPics.size) {
                val content = viewBinding.reasonEdit.text.toString()
                // The urls are copied before the shared list is cleared, so the list handed to
                // dynamicReport keeps its contents.
                val urls = uploadedUrls.toMutableList()
                uploadedUrls.clear()
                dynamicViewModel.dynamicReport(
                    userId,
                    reportType,
                    5,
                    dynamicId,
                    content,
                    urls
                )
            }
        }
        systemViewModel.loadingLiveData.observe(this) { flag ->
            toggleProgress(flag)
        }
        dynamicViewModel.loadingLiveData.observe(this) { flag ->
            toggleProgress(flag)
        }
        // Any emission counts as success. dismissAllowingStateLoss closes the dialog even if the
        // host's state has already been saved.
        dynamicViewModel.reportLiveData.observe(this) {
            mActivity.showToast(mActivity.getString(R.string.dynamic_report_success))
            dismissAllowingStateLoss()
        }
        dynamicViewModel.errorLiveData.observe(this) { msg ->
            mActivity.showToast(msg)
        }
    }

    private fun initView() {
        // Three slots share the screen width minus 46dp. On a 1080px screen at density 3, (1080 −
        // 138) / 3 gives 314px per side.
        itemSize = ((mActivity.screenWidth - dpToPxScreen(
            46f
        )) / 3).toInt()
        viewBinding.addPicImage.setOnClickListener(this)
        // The add button gets the same square size as the picture views inserted next to it.
        val layoutParams = viewBinding.addPicImage.layoutParams
        layoutParams.width = itemSize
        layoutParams.height = itemSize
        viewBinding.buttonsBinding.cancelText.setOnClickListener(this)
        viewBinding.buttonsBinding.submitText.setOnClickListener(this)

        /**
         * 监听举报原因输入框内容变化
         */
        viewBinding.reasonEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Re-evaluates the submit button on every edit, because a non-blank reason is one
                // of its two conditions.
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Shows the initial count of zero pictures before any are chosen.
        updateImageCount()

    }

    /**
     * 创建举报类型数据源
     */
    private fun createReportReasons(): List<DynamicReportReasonBean> {
        // Only the first entry starts checked, matching reportType's default of 4. The order here
        // is the order of the grid.
        val list = mutableListOf<DynamicReportReasonBean>()
        list.add(
            DynamicReportReasonBean(
                4,
                mActivity.getString(R.string.dynamic_avatar_violation),
                true
            )
        )
        list.add(
            DynamicReportReasonBean(
                5,
                mActivity.getString(R.string.dynamic_nickname_violation),
                false
            )
        )
        //1是色情相关
        list.add(
            DynamicReportReasonBean(
                1,
                mActivity.getString(R.string.dynamic_report_porn),
                false
            )
        )
        //2是违法犯罪
        list.add(
            DynamicReportReasonBean(
                2,
                mActivity.getString(R.string.dynamic_report_break_law),
                false
            )
        )
        list.add(
            DynamicReportReasonBean(
                3,
                mActivity.getString(R.string.dynamic_report_other),
                false
            )
        )
        return list
    }

    /**
     * 选中举报原因
     */
    private fun selectReason(position: Int) {
        // Clears every other item's checked flag so exactly one reason stays selected, and copies
        // that item's type into reportType.
        for (i in 0 until reportTypeList.size) {
            reportTypeList[i].checked = i == position
            if (i == position) {
                reportType = reportTypeList[i].type
            }
        }
    }

    /**
     * 添加上传图片的View
     */
    private fun addPicView(picPath: LocalMedia) {
        //图片View
        val picView = LayoutInflater.from(context).inflate(R.layout.item_report_pic, null)
        val imageView = picView.findViewById<ImageView>(R.id.live_iv_report_pic)
        //删除View
        val deleteView = picView.findViewById<ImageView>(R.id.live_iv_report_pic_delete)
        // The image is loaded only while the fragment is alive. The picture is still recorded and
        // its view added either way.
        if (isFragmentAlive(this)) {
            Glide.with(this).load(picPath.availablePath)
                .transform(
                    CenterCrop(),
                    RoundedCorners(dpToPxScreen(10f).toInt())
                )
                .into(imageView)
        }
        selectedPics.add(picPath)
        val childCount = viewBinding.picContainer.childCount
        val layoutParams = LinearLayout.LayoutParams(itemSize, itemSize)
        layoutParams.marginEnd = dpToPxScreen(8f).toInt()
        // Inserts the picture just ahead of the container's last child, which keeps that last
        // child at the end of the row.
        viewBinding.picContainer.addView(picView, childCount - 1, layoutParams)
        updateImageCount()
        updateSubmitEnabled()
        // At three pictures the add button is hidden. openGallery asks for 3 minus the current
        // count, so the selection never goes past three.
        if (selectedPics.size == 3) {
            viewBinding.addPicImage.visibility = View.GONE
        }
        deleteView.setOnClickListener {
            selectedPics.remove(picPath)
            // Removing a picture drops any urls gathered from an earlier submit, so the url count
            // starts again for the remaining pictures.
            uploadedUrls.clear()
            viewBinding.picContainer.removeView(picView)
            updateImageCount()
            updateSubmitEnabled()
            // After a delete there are at most two pictures, so the add button can always be shown
            // again.
            viewBinding.addPicImage.visibility = View.VISIBLE
        }
    }

    /**
     * 初始化
     */
    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DynamicReportBinding {
        return DynamicReportBinding.inflate(inflater, container, false)
    }

    /**
     * 设置RecyclerView
     */
    private fun setupRecycler() {
        reportAdapter = ReportReasonAdapter()
        //原因类型数据
        reportTypeList = createReportReasons()
        // The reasons are laid out three per row.
        viewBinding.typeRecycler.layoutManager = GridLayoutManager(mActivity, 3)
        viewBinding.typeRecycler.addItemDecoration(GridSpacingItemDecoration())
        viewBinding.typeRecycler.adapter = reportAdapter
        reportAdapter.setList(reportTypeList)
        reportAdapter.setOnItemClickListener { _, _, position ->
            selectReason(position)
            // The whole list is refreshed because selectReason may change the checked flag of any
            // item, not just the clicked one.
            reportAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 打开相册选择图片
     */
    private fun openGallery(count: Int) {
        // The request code 188 passed to forResult is the code that onActivityResult checks. count
        // caps how many images can be picked in one pass.
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(
            GlideImageEngine.getInstanceLazy()
        ).setLanguage(LocaleManager.languageIndex)
            .setCompressEngine(
                LubanCompressEngine.getInstanceLazy()
            ).setSelectFilterListener(GifSizeFilter())
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isFastSlidingSelect(true)
            .isPreviewFullScreenMode(true)
            .isPreviewZoomEffect(true)
            .isPreviewImage(true)
            .setMaxSelectNum(count)
            .setSelectionMode(2)
            .isMaxSelectEnabledMask(true)
            .forResult(188)
    }

    /**
     * 更新按钮可用状态
     */
    private fun updateSubmitEnabled() {
        // Submit is enabled only when the reason text is not blank and at least one picture is
        // attached.
        val content = viewBinding.reasonEdit.text.toString()
        viewBinding.buttonsBinding.submitText.isEnabled = content.isNotBlank() && selectedPics.size > 0
    }

    /**
     * 显示已选图片的数量
     */
    private fun updateImageCount() {
        // Locale.US fixes how the count is formatted, whatever the app's language is.
        viewBinding.picText.text =
            String.format(
                Locale.US,
                mActivity.getString(R.string.dynamic_report_image),
                selectedPics.size
            )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Requests 188 and 909 are handled the same way; 188 is the code openGallery uses.
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            // Each returned item goes through addPicView, which records it, adds its view and
            // updates the count and the submit button.
            val selectList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            for (media in selectList) {
                addPicView(media)
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 909) {
            val selectList: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
            for (media in selectList) {
                addPicView(media)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.addPicImage) {
            // Asks only for as many pictures as there are free slots: with one picture already
            // attached, up to two more can be chosen.
            openGallery(3 - selectedPics.size)
        } else if (v == viewBinding.buttonsBinding.cancelText) {
            dismissAllowingStateLoss()
        } else if (v == viewBinding.buttonsBinding.submitText) {
            // Clears urls left from a previous attempt so the observer's count matches only this
            // round of uploads.
            uploadedUrls.clear()
            for (localMedia in selectedPics) {
                val uploadModel = ImageUtils.createUploadModel("live", localMedia)
                // If any picture yields no upload model, the loop stops there, and pictures after
                // it are not uploaded.
                if (null == uploadModel) {
                    return
                }
                systemViewModel.uploadFile(uploadModel)
            }
        }
    }

    companion object {
        /**
         * The caller passes dynamicId first and fromUserId second. fromUserId is stored under
         * "user_id", which onCreate reads back.
         */
        fun newInstance(dynamicId: Int, fromUserId: Int): DynamicReportDialog {
            val args = Bundle()
            val dialog = DynamicReportDialog()
            args.putInt("user_id", fromUserId)
            args.putInt("dynamic_id", dynamicId)
            dialog.arguments = args
            return dialog
        }
    }

}
