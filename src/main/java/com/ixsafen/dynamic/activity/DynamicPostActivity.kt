/*
 * Builds and submits a social post made of text, up to nine pictures or one video, tagged friends,
 * visibility and comment settings, and optionally a forwarded post. onCreate reads the intent
 * extras, then initPictureList seeds the picture grid and observeData asks the view model for the
 * posting config and, when an existing post id was passed, for that post's detail to refill the
 * form. Picked media reach handleSelectedMedia either from onActivityResult with request code 188
 * or from onSelectFinish. A picked mp4 is handed to VideoTrimmerActivity, and the request code 1
 * branch of onActivityResult puts a cut video path into the held video. updatePostButton
 * recomputes canPost after text, picture and video changes, and onPostClick packs the state into
 * an Intent for DynamicPostService and closes the screen.
 */
package com.ixsafen.dynamic.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dynamic.binding.ActivityDynamicPostBinding
import app.nav.DynamicRouter
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.adapter.PictureAdapter
import com.ixsafen.dynamic.dialog.DynamicPostCommentDialog
import com.ixsafen.dynamic.service.DynamicPostService
import com.ixsafen.dynamic.trim.VideoTrimmerActivity
import com.ixsafen.dynamic.vm.DynamicViewModel
import com.valsafen.PreviewLauncher
import com.valsafen.base.widget.McDialog
import com.valsafen.common.model.PictureModel
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.network.business.entity.dynamic.DynamicConfigBean
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.network.business.entity.dynamic.DynamicListBean
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import locale.LocaleManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemDragListener

@Route(path = "/dynamic/activity/DynamicPostActivity")
@SuppressLint("SetTextI18n")
class DynamicPostActivity : Hilt_DynamicPostActivity<ActivityDynamicPostBinding>(), IBridgePictureBehavior {

    /**
     * 动态配置
     */
    private var config: DynamicConfigBean? = null

    /**
     * 选择的视频
     */
    private var video: LocalMedia? = null

    /**
     * 视频宽
     */
    private var videoWidth: Int = 0

    /**
     * 视频高
     */
    private var videoHeight: Int = 0

    /**
     * 可否发布内容
     */
    private var canPost = false

    /**
     * 需要转发的动态
     */
    private var forwardDynamic: DynamicListBean? = null

    /**
     * 动态详情
     */
    private var dynamicDetail: DynamicListBean? = null

    /**
     * 重新编辑的动态id
     */
    private var dynamicId: Int = 0

    /**
     * 活动类型(0动态 1发送活动)
     */
    private var eventType: Int = 0

    /**
     * 活动发送类型
     */
    private var eventUploadType: Int = 0

    /**
     * 谁可以看
     */
    private var seeStatus = 1

    /**
     * 谁可以评论
     */
    private var commentStatus = 1

    /**
     * Supplies dynamicConfigLiveData and dynamicDetailData, which observeData watches; its
     * requests are issued only after both observers are attached.
     */
    private val viewModel by viewModels<DynamicViewModel>()

    /**
     * Grid data: picture items have type 1 and the add-slot item has type 0. Every step that
     * inserts the slot appends it at the end, and several checks read the last item to learn
     * whether the slot is present.
     */
    private val adapter by lazy { PictureAdapter() }

    /**
     * Inside viewBinding.recycler.run the name adapter resolves to the RecyclerView's own
     * property, so this alias is how that block reaches the activity's PictureAdapter.
     */
    private val getAdapter: PictureAdapter
        get() = adapter

    /**
     * Wires click, delete and drag handling on the three-column grid and loads its first contents:
     * optional preset pictures from the birthday or challenge extras, then the add slot.
     */
    private fun initPictureList() {
        //设置固定不变才能减少重绘
        viewBinding.recycler.run {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, 3)
            adapter = getAdapter
            getAdapter.setOnPictureClickListener(object : PictureAdapter.OnPictureClickListener {
                override fun onPictureClick(bean: PictureModel, position: Int) {
                    // Tapping the add slot opens the picker for the room left out of nine, and the
                    // limit is also stored on config.imageMax. For example, four pictures give
                    // selectCount 4 and a limit of 5. Nothing happens until the view model has
                    // delivered config, because the call sits inside config?.run.
                    if (bean.type == 0) {
                        config?.run {
                            var selectCount = 0
                            getAdapter.data.forEach { if (it.type != 0) selectCount++ }
                            imageMax = 9 - selectCount
                            openGallery(imageMax)
                        }
                    } else {
                        // The preview gets only picture paths. position is the tapped adapter
                        // index, which lines up with this list while the add slot sits after every
                        // picture. Each picture item is expected to have a non-null path.
                        val images = ArrayList<String>()
                        getAdapter.data.forEach {
                            if (it.type != 0) images.add(it.path!!)
                        }
                        PreviewLauncher.openImagePreview(this@DynamicPostActivity, images, position)
                    }
                }
            })
            getAdapter.addChildClickViewIds(R.id.img_del)
            getAdapter.setOnItemChildClickListener { adapter, view, position -> onImageItemChildClick(adapter, view, position) }

            //设置默认数据
            val pictureModels = ArrayList<PictureModel>()

            //祝寿你
            val extraPath = intent.getStringExtra("extra_birthday_abs_path")
            // A non-empty birthday path puts a preset picture first and fills the text box with
            // the birthday wish. If the challenge extra is also present, its text replaces this
            // one and both pictures are kept.
            if (extraPath != null && extraPath.isNotEmpty()) {
                viewBinding.etContent.setText(getString(R.string.dynamic_birthday_wish_hint))
                val extraFileName = intent.getStringExtra("extra_file_name")
                val model = PictureModel()
                model.type = 1
                model.path = extraPath
                model.fileName = extraFileName
                pictureModels.add(model)
            }

            //挑战祝福
            val extraChallengeAbsPath = intent.getStringExtra("extra_challenge_abs_path")
            if (extraChallengeAbsPath != null && extraChallengeAbsPath.isNotEmpty()) {
                viewBinding.etContent.setText(getString(R.string.dynamic_gift_challenge_wish_hint))
                val extraFileName = intent.getStringExtra("extra_file_name")
                val model = PictureModel()
                model.type = 1
                model.path = extraChallengeAbsPath
                model.fileName = extraFileName
                pictureModels.add(model)
            }

            // The add slot is appended last, so any preset pictures come before it.
            val model = PictureModel()
            model.type = 0
            pictureModels.add(model)
            getAdapter.setList(pictureModels)

            getAdapter.draggableModule.setDragEnabled(true) //打开拖拽排序
            getAdapter.draggableModule.setOnItemDragListener(scrollListener) //监听滚动状态信息
        }
    }

    /**
     * Handles the per-item delete icon. After the removal, a list whose last item is a picture was
     * full with no add slot, so one is appended. For example, deleting one of nine pictures leaves
     * eight pictures plus the slot. Dragging is then switched off and the post button state is
     * recomputed.
     */
    private fun onImageItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.img_del -> {
                getAdapter.removeAt(position)
                val pictures = getAdapter.data
                if (pictures[pictures.size - 1].type != 0) {
                    val model = PictureModel()
                    model.type = 0
                    getAdapter.addData(model)
                }
                getAdapter.draggableModule.setDragEnabled(false)
            }

            else -> {
            }
        }
        updatePostButton()
    }

    /**
     * Shows the character counter as the current length over 500 and re-evaluates canPost on every
     * edit, but only while the activity is not finishing or destroyed.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(p0: Editable?) {
            if (!isFinishing && !isDestroyed) {
                val length = viewBinding.etContent.text.length
                viewBinding.tvContentCount.text = "${length}/500"
                updatePostButton()
            }
        }
    }

    /**
     * Only drag start is handled: the grid scrolls back to its first position.
     */
    private val scrollListener: OnItemDragListener = object : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {
            if (!isFinishing && !isDestroyed) {
                viewBinding.recycler.scrollToPosition(0)
            }
        }

        override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {

        }

        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {

        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * the Activity Result API requires. Results go to onFriendSelectResult.
     */
    private val friendSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onFriendSelectResult(result) }

    /**
     * Inside run, dynamicId refers to the forwarded record's id and not the activity's field, so
     * this opens the original post of the forward chain. It requires both forwardInfo.info and
     * that id to be non-null.
     */
    private fun onForwardInfoClick(dynamicInfo: DynamicListBean, view: View) {
        dynamicInfo.forwardInfo.info!!.run {
            DynamicRouter.openDynamicDetail(dynamicId!!)
        }
    }

    /**
     * The back action goes through onBackClick and the right title-bar icon through onPostClick.
     * Clicks for friends, visibility, comment permission, the video box and the forwarded-post box
     * are wired here, before the intent extras are read in onCreate.
     */
    private fun initView() {
        titleBar.run {
            setTitle(getString(R.string.dynamic_new_post))
            setLeftAction { view -> onBackClick(view) }
            setRightIcon(R.drawable.icon_dynamic_post_gray)
            setRightAction { view -> onPostClick(view) }
        }

        viewBinding.run {
            llFriend.setSafeClickListener { friendSelectLauncher.launch(Intent(this@DynamicPostActivity, DynamicFriendSelectActivity::class.java)) }
            llSeeYou.setSafeClickListener {
                // The first argument selects the dialog kind: 0 here for who can see, 1 below for
                // who can comment. The chosen status comes back in onFilterSelected.
                val dialog = DynamicPostCommentDialog.newInstance(0, seeStatus)
                dialog.setListener(object : DynamicPostCommentDialog.OnFilterSelectedListener {
                    override fun onFilterSelected(
                        type: Int,
                        status: Int,
                        content: String
                    ) {
                        tvSeeStatus.text = content
                        seeStatus = status
                    }
                })
                dialog.show(this@DynamicPostActivity.supportFragmentManager, "DynamicPostActivity")
            }
            llCommentYou.setSafeClickListener {
                val dialog = DynamicPostCommentDialog.newInstance(1, commentStatus)
                dialog.setListener(object : DynamicPostCommentDialog.OnFilterSelectedListener {
                    override fun onFilterSelected(
                        type: Int,
                        status: Int,
                        content: String
                    ) {
                        tvCommentStatus.text = content
                        commentStatus = status
                    }
                })
                dialog.show(this@DynamicPostActivity.supportFragmentManager, "DynamicPostActivity")
            }

            // Removing the video returns the screen to the picture grid and clears video, so
            // onPostClick no longer sends it.
            imgVideoDel.setSafeClickListener {
                flVideo.setVisibility(View.GONE)
                recycler.setVisibility(View.VISIBLE)
                video = null
            }
            imgVideoPlay.setSafeClickListener {
                video?.run { DynamicRouter.openVideoPlay(realPath, true) }
            }

            // Dropping the forwarded post clears forwardDynamic, so onPostClick sends no forward
            // type or forward id.
            imgShareDel.setSafeClickListener {
                flShareInfo.setVisibility(View.GONE)
                forwardDynamic = null
                recycler.setVisibility(View.VISIBLE)
            }

            etContent.addTextChangedListener(textWatcher)
        }
    }

    /**
     * When canPost is false the screen closes at once. Otherwise a confirm dialog asks first, and
     * only its confirm button finishes the activity.
     */
    private fun onBackClick(view: View) {
        if (!canPost) {
            finish()
        } else {
            val dialog = McDialog()
            dialog.setContent(getString(R.string.dynamic_post_back))
            dialog.setFirstButton(getString(com.valsafen.common.R.string.common_confirm)) { onBackConfirm(it) }
            dialog.setSecondButton(getString(com.valsafen.common.R.string.common_cancel), null)
            dialog.showNow(supportFragmentManager, "dynamic_post_cancel")
        }
    }

    private fun onBackConfirm(view: View) {
        finish()
    }

    /**
     * Attaches both observers before starting any request, so the config and any detail result are
     * caught. Config is always requested for the current eventType. The detail is fetched only
     * when a non-zero post id was passed in for re-editing.
     */
    private fun observeData() {
        viewModel.run {
            dynamicConfigLiveData.observe(this@DynamicPostActivity) {
                if (!isFinishing && !isDestroyed) {
                    config = it
                }
            }

            dynamicDetailData.observe(this@DynamicPostActivity) {
                if (!isFinishing && !isDestroyed) {
                    //重新发布的时候，填写的时间范围
                    dynamicDetail = it
                    it.run {
                        viewBinding.etContent.setHint(getString(R.string.dynamic_hint_show_time))
                        viewBinding.etContent.setText(dynamicContent)

                        // A non-empty videoFirstPin marks a video post. Its first media entry is
                        // taken as the video path and stored with the post's width and height, and
                        // the grid is hidden. The duration label is blanked because no cut time is
                        // known.
                        if (videoFirstPin.isNotEmpty()) {
                            val media = LocalMedia()
                            val string = it.dynamicMedia[0] as String
                            media.realPath = string
                            media.path = string

                            videoWidth = it.width
                            videoHeight = it.height
                            video = media

                            viewBinding.flVideo.setVisibility(View.VISIBLE)
                            viewBinding.recycler.setVisibility(View.GONE)
                            viewBinding.tvVideoTime.setText("")

                            Glide.with(baseContext)
                                .load(string)
                                .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                                .transform(CenterCrop(), RoundedCorners(ContextUtils.dpToPxScreen(10F).toInt()))
                                .into(viewBinding.imgVideoCover)
                        } else {
                            // Otherwise every media entry becomes a picture item whose uploadPath
                            // equals its path. setList replaces the whole grid, including any
                            // preset picture and the add slot.
                            val pictureModels = ArrayList<PictureModel>()
                            it.dynamicMedia.forEach {
                                val model = PictureModel()
                                model.path = it
                                model.uploadPath = it
                                model.type = 1
                                pictureModels.add(model)
                            }
                            getAdapter.setList(pictureModels)

                            // Nine pictures fill the grid, so no add slot is added. With fewer, a
                            // slot is appended unless the last item already is one, and dragging
                            // is switched off.
                            if (pictureModels.size < 9) {
                                val models = getAdapter.data
                                if (models.isEmpty() || models[models.size - 1].type != 0) {
                                    val model = PictureModel()
                                    model.type = 0
                                    getAdapter.addData(model)
                                }
                                getAdapter.draggableModule.setDragEnabled(false) //禁用拖拽
                            }
                        }

                        //发布按钮状态
                        updatePostButton()
                    }
                }
            }

            //获取发布动态配置
            getDynamicConfig(eventType)

            //判断转发还是重新编辑
            if (dynamicId != 0) {
                viewModel.getDynamicDetail(dynamicId.toString(), 0)
            }
        }
    }

    /**
     * Applies the friend picker's result only when it returned RESULT_OK with data. The
     * extra_friend list is shown as avatars, and onPostClick later reads the ids back through
     * getDynamicFriendId.
     */
    private fun onFriendSelectResult(result: ActivityResult) {
        if (!isFinishing && !isDestroyed) {
            if (result.resultCode != Activity.RESULT_OK) return
            val data = result.data
            if (data != null) {
                val list = data.getSerializableExtra("extra_friend") as ArrayList<DynamicFriendSelectTransBean>
                viewBinding.dynamicFriend.showAvatars(list)
                viewBinding.dynamicFriend.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun generateViewBinding(): ActivityDynamicPostBinding {
        return ActivityDynamicPostBinding.inflate(layoutInflater)
    }

    /**
     * Adds picked media to the screen state and ends by either starting the trimmer for a video or
     * refreshing the grid and the post button.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun handleSelectedMedia(intent: Intent?) {
        val selectList = PictureSelector.obtainSelectorList(intent)
        if (selectList.isEmpty()) {
            return
        }
        // Reversing and then inserting each picture at index 0 restores the pick order at the
        // front. For example, picks A, B, C become C, B, A, and inserting each at 0 leaves A, B, C
        // ahead of the existing items.
        selectList.reverse()
        // Width and height come from the first item after reversing, which is the last one picked.
        this@DynamicPostActivity.videoWidth = selectList[0].width
        this@DynamicPostActivity.videoHeight = selectList[0].height

        // An item whose MIME type contains video/mp4 becomes the video, and any other item becomes
        // an upload model. If createUploadModel returns null, the return leaves
        // handleSelectedMedia entirely, so the later items, the trimmer launch and the button
        // update are all skipped.
        selectList.forEach { localMedia ->
            if (localMedia.mimeType.contains("video/mp4")) {
                this@DynamicPostActivity.video = localMedia
            } else {
                val model: PictureModel = ImageUtils.createUploadModel("dynamic", localMedia) ?: return
                model.type = 1
                getAdapter.addData(0, model)
            }
        }

        // A chosen video goes to the trimmer with a maximum length from config.durationLimit. When
        // config or that value is missing, the limit falls back to 60 for events and 10 for
        // ordinary posts. The grid is left unchanged here.
        if (this@DynamicPostActivity.video != null) {
            val max = if (this@DynamicPostActivity.eventType == 1) {
                config?.durationLimit ?: 60
            } else {
                config?.durationLimit ?: 10
            }

            VideoTrimmerActivity.start(this@DynamicPostActivity, this@DynamicPostActivity.video?.realPath, max)
        } else {
            // More than nine items means nine pictures plus the add slot, so the last item is
            // removed. For example, five pictures plus the slot and four new picks give ten items,
            // and removing the last leaves nine pictures.
            if (getAdapter.data.size > 9) {
                getAdapter.removeAt(getAdapter.data.size - 1)
                getAdapter.draggableModule.setDragEnabled(true) //启用拖拽
            }
            getAdapter.notifyDataSetChanged()
            updatePostButton()
        }
    }

    /**
     * When the post being forwarded is itself a forward, the card shows the original's author,
     * text and first media, and a tap opens the original. Otherwise it shows the post's own
     * details, and a tap opens that post.
     */
    private fun bindForwardInfo(dynamicInfo: DynamicListBean) {
        viewBinding.flShareInfo.setVisibility(View.VISIBLE)
        //转发的动态，转发内容为空的时候，获取原动态发布内容填充
        //原动态有转发记录
        if (dynamicInfo.forwardInfo != null
            && dynamicInfo.forwardInfo.info != null
        ) {
            val forwardInfo = dynamicInfo.forwardInfo.info!!
            viewBinding.tvShareUserName.text = forwardInfo.info?.nickName ?: ""
            // Blank text is shown as empty. The image view is hidden when there is no media.
            // Otherwise the first media entry, cast to String, is loaded center-cropped with 10 dp
            // rounded corners.
            viewBinding.tvShareContent.text = if (!forwardInfo.dynamicContent.isBlank()) forwardInfo.dynamicContent else ""
            viewBinding.imgSharePic.setVisibility(
                if (forwardInfo.dynamicMedia == null || forwardInfo.dynamicMedia.isEmpty()) {
                    View.GONE
                } else {
                    Glide.with(baseContext)
                        .load(forwardInfo.dynamicMedia!![0] as String)
                        .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                        .transform(CenterCrop(), RoundedCorners(ContextUtils.dpToPxScreen(10F).toInt()))
                        .into(viewBinding.imgSharePic)
                    View.VISIBLE
                }
            )

            viewBinding.flShareInfo.setOnClickListener { view -> onForwardInfoClick(dynamicInfo, view) }
        } else {
            //无转发记录
            viewBinding.tvShareUserName.text = dynamicInfo.info.nickName ?: ""
            viewBinding.tvShareContent.text = if (!dynamicInfo.dynamicContent.isNullOrBlank()) dynamicInfo.dynamicContent ?: "" else ""
            viewBinding.imgSharePic.setVisibility(
                if (dynamicInfo.dynamicMedia == null || dynamicInfo.dynamicMedia.isEmpty()) {
                    View.GONE
                } else {
                    Glide.with(baseContext)
                            .load(dynamicInfo.dynamicMedia[0] as String)
                            .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                            .transform(CenterCrop(), RoundedCorners(ContextUtils.dpToPxScreen(10F).toInt()))
                            .into(viewBinding.imgSharePic)
                    View.VISIBLE
                }
            )

            viewBinding.flShareInfo.setOnClickListener { view -> onDynamicClick(dynamicInfo, view) }
        }
    }

    /**
     * As in onForwardInfoClick, dynamicId inside run resolves to the record's own id.
     */
    private fun onDynamicClick(dynamicInfo: DynamicListBean, view: View) {
        dynamicInfo.run {
            DynamicRouter.openDynamicDetail(dynamicId!!)
        }
    }

    /**
     * Returns early on rapid repeat taps or when canPost is false, and an event post (eventType 1)
     * must carry a video or a picture. The rest is handed to DynamicPostService through Intent
     * extras, and the screen closes without waiting for the upload.
     */
    private fun onPostClick(view: View) {
        //快速点击判断
        if (ClickUtils.isFastClick()) {
            return
        }

        //内容为空不可点击
        if (!canPost) return

        //发布内容
        val content: String = viewBinding.etContent.text.toString().trim()

        // Add-slot items are left out, so images holds only real pictures in their current grid
        // order.
        val images = ArrayList<PictureModel>()
        getAdapter.data.forEach {
            if (it.type != 0) images.add(it)
        }

        if (eventType == 1 && video == null && images.isEmpty()) {
            val string = getString(R.string.dynamic_please_upload_src)
            ContextUtils.showToast(this@DynamicPostActivity, string)
            return
        }

        val intent = Intent(this@DynamicPostActivity, DynamicPostService::class.java)
        intent.putExtra("extra_dynamic_id", dynamicId)//重新编辑，编辑id
        intent.putExtra("extra_event_type", eventType)//活动类型
        intent.putExtra("extra_content", content)//发布内容
        intent.putExtra("extra_see_status", seeStatus)//谁可以看
        intent.putExtra("extra_comment_status", commentStatus)//谁可以评论
        intent.putExtra("extra_video", video)//视频文件
        // This extra is non-null only when a post detail was loaded for re-editing.
        intent.putExtra("extra_first_pin", dynamicDetail?.videoFirstPin)
        intent.putParcelableArrayListExtra("extra_img_list", images)//图片文件
        intent.putStringArrayListExtra("extra_friend_list", viewBinding.dynamicFriend.getDynamicFriendId())//标记好友id
        intent.putExtra("extra_width", videoWidth)//图片宽
        intent.putExtra("extra_height", videoHeight)//图片高

        //转发动态，转发类型
        if (forwardDynamic != null) {
            // The forward id points to the start of the chain: the original's id when the
            // forwarded post is itself a forward, otherwise the forwarded post's own id.
            intent.putExtra("extra_forwardType", 1)//转发类型

            //转发的动态的动态详情（原动态有转发记录）
            if (forwardDynamic!!.forwardInfo != null
                && forwardDynamic!!.forwardInfo.info != null
            ) {
                intent.putExtra("extra_forwardId", forwardDynamic!!.forwardInfo.info!!.dynamicId!!.toInt())
            } else {
                //转发的动态的动态详情
                intent.putExtra("extra_forwardId", forwardDynamic!!.dynamicId.toInt())
            }
        }
        startService(intent)
        finish()
    }

    /**
     * canPost is false only when the text box is empty, no video is held, and the grid holds a
     * single item. For example, empty text with one picture plus the slot gives size 2 and true.
     * Length counts untrimmed text, so spaces alone enable the button, although onPostClick sends
     * the trimmed content.
     */
    private fun updatePostButton() {
        val length = viewBinding.etContent.text.length
        val size = getAdapter.data.size
        canPost = !(length == 0 && video == null && size == 1)
        if (!canPost) {
            titleBar.setRightIcon(R.drawable.icon_dynamic_post_gray)
        } else {
            titleBar.setRightIcon(R.drawable.icon_dynamic_post)
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-OK result for request 1 drops the held video, so a cancelled trim leaves no video
        // to send.
        if (resultCode != Activity.RESULT_OK) {
            if (requestCode == 1) video = null
            return
        }
        when (requestCode) {
            // 188 must match the code passed to forResult in openGallery. onSelectFinish feeds
            // the same handler when results arrive through the picker's bridge path.
            188 -> {
                handleSelectedMedia(data)
            }

            // A successful trim requires data and puts the cut file into both paths of the held
            // video. It shows the video box with the cut duration, then empties the grid down to
            // the add slot, so earlier pictures are not sent alongside the video.
            1 -> {
                val introCutPath = data!!.getStringExtra("extra_video_cut_path")
                val introCutTime = data.getLongExtra("extra_video_cut_time", 0)
                video?.path = introCutPath
                video?.realPath = introCutPath

                viewBinding.flVideo.setVisibility(View.VISIBLE)
                viewBinding.recycler.setVisibility(View.GONE)

                viewBinding.tvVideoTime.setText(DateUtils.formatMinutesSeconds(introCutTime))
                Glide.with(baseContext)
                    .load(introCutPath)
                    .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                    .transform(CenterCrop(), RoundedCorners(ContextUtils.dpToPxScreen(10F).toInt()))
                    .into(viewBinding.imgVideoCover)

                //更新状态
                updatePostButton()

                //清空图片，只保留添加项
                val pictureModel = PictureModel()
                pictureModel.type = 0
                getAdapter.data.clear()
                getAdapter.addData(pictureModel)
            }
        }
    }

    /**
     * The order matters. initView attaches listeners, the intent extras are read next, and a
     * forwarded post hides both the video box and the grid. eventType then picks the event or
     * ordinary option container. Only after that does initPictureList seed the grid and
     * observeData start the requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ARouter.getInstance().inject(this)
        initView()

        forwardDynamic = intent.getParcelableExtra("extra_dynamic_detail")
        dynamicId = intent.getIntExtra("extra_dynamic_id", 0)
        eventType = intent.getIntExtra("extra_event_type", 0)
        // eventUploadType is read only for events and defaults to 2. Ordinary posts keep 0, which
        // openGallery treats as any media type.
        if (eventType != 0) {
            //活动发送类型
            eventUploadType = intent.getIntExtra("extra_event_upload_type", 2)
        }

        forwardDynamic?.run {
            //调用分享
            bindForwardInfo(this)
            viewBinding.flVideo.setVisibility(View.GONE)
            viewBinding.recycler.setVisibility(View.GONE)
        }

        if (eventType == 0) {
            viewBinding.llEventCheckContainer.setVisibility(View.GONE)
            viewBinding.llDynamicCheckContainer.setVisibility(View.VISIBLE)
        } else {
            viewBinding.llEventCheckContainer.setVisibility(View.VISIBLE)
            viewBinding.llDynamicCheckContainer.setVisibility(View.GONE)
        }

        initPictureList()
        observeData()
    }

    /**
     * Detaches the text watcher, the grid adapter and its listeners before the base teardown.
     */
    override fun onDestroy() {
        viewBinding.etContent.removeTextChangedListener(textWatcher)
        viewBinding.recycler.adapter = null
        getAdapter.setOnItemChildClickListener(null)
        getAdapter.draggableModule.setOnItemDragListener(null)
        super.onDestroy()
    }

    /**
     * Picker results delivered through the bridge interface take the same path as request code
     * 188, but only when the result code is RESULT_OK.
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        result?.run {
            if (mResultCode == Activity.RESULT_OK) {
                handleSelectedMedia(mResultData)
            }
        }
    }

    /**
     * Opens the media picker with request code 188. eventUploadType 2 allows one video, any other
     * non-zero value allows up to max images, and 0 allows any media type up to max items with at
     * most one video. Both branches turn off GIFs, the camera entry and the click sound.
     */
    fun openGallery(max: Int) {
        if (eventUploadType != 0) {
            PictureSelector.create(this@DynamicPostActivity)
                .openGallery(if (eventUploadType == 2) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
                .setImageEngine(GlideImageEngine.getInstanceLazy())
                .setCompressEngine(LubanCompressEngine.getInstanceLazy())
                .setLanguage(LocaleManager.languageIndex)
                .setMaxVideoSelectNum(1)
                .setMaxSelectNum(if (eventUploadType == 2) 1 else max)
                .isDirectReturnSingle(true)
                .isDisplayCamera(false)
                .isOpenClickSound(false) //禁用拍照声音
                .isFastSlidingSelect(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isMaxSelectEnabledMask(true)
                .isGif(false)
                .forResult(188)
        } else {
            PictureSelector.create(this@DynamicPostActivity)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideImageEngine.getInstanceLazy())
                .setCompressEngine(LubanCompressEngine.getInstanceLazy())
                .setLanguage(LocaleManager.languageIndex)
                .setMaxVideoSelectNum(1)
                .setMaxSelectNum(max)
                .isDirectReturnSingle(true)
                .isDisplayCamera(false)
                .isOpenClickSound(false) //禁用拍照声音
                .isFastSlidingSelect(true)
                .isPreviewFullScreenMode(true)
                .isPreviewZoomEffect(true)
                .isPreviewImage(true)
                .isMaxSelectEnabledMask(true)
                .isGif(false)
                .forResult(188)
        }
    }
}
