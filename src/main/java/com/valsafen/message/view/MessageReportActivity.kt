/*
 * Lets the user report another user by picking exactly one reason, writing a description and
 * attaching up to three evidence pictures, then submitting. Picked media arrive through
 * onActivityResult or the picture-selector bridge callback. Each item becomes an upload model sent
 * to SystemViewModel, and every uploaded picture comes back through its picture LiveData to be
 * placed in the image grid. The grid ends with an empty PictureModel acting as the add cell until
 * three pictures are present. Submission checks the text and reason, collects uploaded file names
 * and hands them to MessageReportViewModel, whose positive result closes the screen.
 */
package com.valsafen.message.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.message.adapter.GridSpacingItemDecoration
import app.message.adapter.PictureAdapter
import app.message.adapter.ReasonAdapter
import app.message.binding.ReportActivityBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.PreviewLauncher
import com.valsafen.common.model.PictureModel
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.getAppString
import com.valsafen.common.utils.showToast
import com.valsafen.message.R
import app.message.model.ReasonItem
import com.valsafen.message.viewmodel.MessageReportViewModel
import com.valsafen.viewmodel.SystemViewModel
import com.valsafen.widget.PictureSelectorDialogFragment
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia

/**
 * 消息中举报用户Activity
 */
@Route(path = "/message/MessageReportActivity")
class MessageReportActivity : Hilt_MessageReportActivity<ReportActivityBinding>(),
    IBridgePictureBehavior {

    /**
     * Filled from the route's "targetUid" extra by ARouter.inject in onCreate; it stays null until
     * then and is passed to reportUser as it is.
     */
    @Autowired(name = "targetUid")
    @JvmField
    var reportTargetUid: String? =null

    // ViewModel 实例
    val reportViewModel by lazy { ViewModelProvider(this)[MessageReportViewModel::class.java] }

    // 使用 viewModels() 委托获取 SystemViewModel
    private val systemViewModel: SystemViewModel by viewModels()

    // UI 组件和适配器
    val reasonAdapter by lazy { ReasonAdapter() }
    val imageAdapter by lazy { PictureAdapter() }

    /**
     * 处理选择的媒体内容
     */
    private fun handleSelectedMedia(data: Intent?) {
        // Every selected item is uploaded on its own, so pictures reach the grid one at a time as
        // each upload result arrives.
        val selectList = PictureSelector.obtainSelectorList(data)
        selectList.forEach { localMedia ->
            uploadLocalMedia(localMedia)
        }
    }

    /**
     * 配置RecyclerView
     */
    private fun setupRecyclerViews() {
        // 原因列表
        viewBinding.messageRvReportReason.run {
            layoutManager = LinearLayoutManager(this@MessageReportActivity)
            adapter = reasonAdapter
            reasonAdapter.setList(reportViewModel.generateReportReasonData())
            reasonAdapter.setOnItemClickListener { adapter, _, position ->
                if (adapter.getItemOrNull(position) == null) return@setOnItemClickListener
                // Marks only the clicked reason as selected and clears all others, keeping the
                // list single-choice; a click on a missing position is ignored above.
                adapter.data.forEachIndexed { index, reportReason ->
                    (reportReason as ReasonItem).isSelected = index == position
                }
                this@MessageReportActivity.reasonAdapter.notifyDataSetChanged()
            }
        }

        // 图片列表
        viewBinding.messageRvPhoto.run {
            layoutManager = GridLayoutManager(this@MessageReportActivity, 3)
            adapter = imageAdapter
            addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    dpToPxScreen(12f).toInt(),
                    false
                )
            )
            // Seeds the grid with one empty PictureModel whose null uri makes it the add cell; the
            // code below relies on the add cell being last.
            imageAdapter.setList(listOf(PictureModel()))
            imageAdapter.addChildClickViewIds(R.id.message_iv_del)
        }

        imageAdapter.run {
            setOnItemChildClickListener { _, _, position ->
                val hasData = imageAdapter.data.filter { it.uri == null }
                // hasData is taken before removal and holds the add cells present. When it is
                // empty the grid was full with three pictures, so an add cell is appended after
                // the delete. Example: deleting B from [A, B, C] gives [A, C, +], while deleting A
                // from [A, B, +] gives [B, +].
                imageAdapter.data.removeAt(position)
                if(hasData.isEmpty()){
                    imageAdapter.data.add(PictureModel())
                }
                this@MessageReportActivity.imageAdapter.notifyDataSetChanged()
            }
            setOnItemClickListener { adapter, _, position ->
                val model = (adapter.getItemOrNull(position) as? PictureModel) ?: return@setOnItemClickListener
                // A null uri marks the add cell, which opens the picture picker dialog; a real
                // picture opens a preview of that single image.
                if (model.uri == null) {
                    val dialog = PictureSelectorDialogFragment()
                    dialog.showNow(supportFragmentManager, "reportPic")
                } else {
                    PreviewLauncher.openImagePreview(this@MessageReportActivity, listOf(model.uri.toString()))
                }
            }
        }
    }

    /**
     * 观察ViewModel数据
     */
    private fun observeViewModels() {
        // 监听图片上传结果
        systemViewModel.picture.observe(this) { picModel ->
            if (imageAdapter.data.size == 3) {
                // With three entries the last is the add cell, so the new picture replaces it and
                // the grid is full. Otherwise the picture is inserted at the front, leaving the
                // add cell last. Example: [P1, P2, +] becomes [P1, P2, P3], and [+] becomes [P1,
                // +].
                imageAdapter.data[2] = picModel
            } else {
                imageAdapter.data.add(0, picModel)
            }
            imageAdapter.notifyDataSetChanged()
            // The counter leaves out the add cell when it is present: [P1, +] shows 1/3 and [P1,
            // P2, P3] shows 3/3.
            viewBinding.messageTvReportPicCount.text = if(imageAdapter.data.last().uri == null){
                getAppString(R.string.message_report_pic_evidence) + "(${imageAdapter.data.size - 1}/3)"
            }else{
                getAppString(R.string.message_report_pic_evidence) + "(${imageAdapter.data.size}/3)"
            }
        }

        // 监听举报结果
        reportViewModel.reportResultLiveData.observe(this) {
            // Only a successful report closes the screen; a false result leaves the form as it is
            // for another try.
            if(it){
                finish()
            }
        }
    }

    /**
     * 上传本地媒体文件
     */
    private fun uploadLocalMedia(localMedia: LocalMedia) {
        // When createUploadModel yields null for a media item, that item is skipped with no upload
        // and no message.
        ImageUtils.createUploadModel("message", localMedia)?.let {
            systemViewModel.uploadFile(it)
        }
    }

    // UI 绑定组件
    override fun generateViewBinding(): ReportActivityBinding {
        return ReportActivityBinding.inflate(layoutInflater)
    }

    /**
     * 执行举报操作
     */
    fun submitReport() {
        // Checks run in order, text first and then reason, and stop at the first failure with a
        // toast, so reportUser is reached only with non-blank text and a chosen reason.
        val reportText = viewBinding.messageReportEdit.text.toString()
        if (reportText.isBlank()) {
            showToast("Please fill in the report")
            return
        }

        val selectedReasons = reasonAdapter.data.filter { it.isSelected }
        if (selectedReasons.isEmpty()) {
            showToast("select one reason,please")
            return
        }

        // The reason list is single-choice, so the first selected item is the chosen one; its type
        // is sent as the reason id.
        val reasonId = selectedReasons[0].type
        // Only entries with a file name are sent, so an add cell or a picture without a file name
        // adds nothing to the list.
        val imageUrls = imageAdapter.data.filter { it.fileName !=null}.mapNotNull { it.fileName }

        reportViewModel.reportUser(reportTargetUid, reasonId, reportText,imageUrls)
    }

    /**
     * 初始化视图
     */
    fun initView() {
        // 设置标题
        titleBar
            .setTitle(getAppString(R.string.message_to_report))
        // 设置提交按钮点击事件
        viewBinding.messageCommitTv.setOnClickListener { submitReport() }
        viewBinding.messageReportEdit
            .apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // Shows the current length against 100; this watcher only displays the
                        // count and does not cut the text.
                        viewBinding.messageEditNumTv.text = "${s.toString().length}/100"
                    }
                })
            }

        // 配置 RecyclerView
        setupRecyclerViews()
    }

    // Activity 生命周期方法
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles picture selector results started with CHOOSE_REQUEST; cancelled results and
        // other requests are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            handleSelectedMedia(data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before initView and any submit so that reportTargetUid holds the
        // route's value.
        ARouter.getInstance().inject(this)
        initView()
        observeViewModels()
    }

    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        // Bridge callback used when the picture selector runs as a fragment; only a non-null
        // result with an OK code is processed.
        if(result != null && result.mResultCode==RESULT_OK){
            handleSelectedMedia(result.mResultData)
        }
    }

    companion object
}
