/*
 * Screen for creating a family or editing an existing one, driven by routed extras that ARouter
 * injects before any view setup. Edits to the name and intro, and picture-picker results, all feed
 * refreshSubmitState, which gates the submit button through canSubmit. On submit, a newly picked
 * picture is uploaded first. The upload observer then sends the create or modify request with the
 * returned file name. Without a new picture, the request goes out directly with the current
 * avatarUrl. Success observers post a FamilyControllerEvent and finish the screen, and every error
 * is shown as a toast.
 */
package com.valsafen.mine.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.text.TextUtilsCompat
import mine.binding.FamilyCreateBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.valsafen.base.widget.DoliBlueDialog
import com.valsafen.common.model.PictureModel
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.ImmersionBarExt
import com.valsafen.common.utils.SpanBuilder
import com.valsafen.common.utils.setSafeClickListenerIfNone
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.FamilyViewModel
import com.valsafen.network.business.entity.mine.FamilyControllerEvent
import com.valsafen.network.business.entity.mine.FamilyDetailInfo
import com.valsafen.viewmodel.SystemViewModel
import com.valsafen.widget.PictureSelectorDialogFragment
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.greenrobot.eventbus.EventBus
import app.image.CircleBorderTransform
import app.nav.MineRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.user.UserSession
import java.util.Locale

/**
 * 家族创建/编辑Activity
 */
@Route(path = "/mine/FamilyCreateActivity")
class FamilyCreateActivity : Hilt_FamilyCreateActivity<FamilyCreateBinding>(), IBridgePictureBehavior {

    /**
     * Chooses the submit path: a confirmation dialog and then createFamily when true, or
     * modifyFamily when false.
     */
    @JvmField
    @Autowired(name = "isCreate")
    var isCreate = false

    /**
     * When nonzero, initView loads this family's edit info and shows edit titles. Zero means
     * create-style setup.
     */
    @JvmField
    @Autowired(name = "familyId")
    var familyId: Int = 0

    // 状态
    var canSubmit = false
    var familyDetail: FamilyDetailInfo? = null
    /**
     * Local picture picked by the user. When set, it takes priority over avatarUrl and is uploaded
     * before the request is sent.
     */
    var selectedPicture: PictureModel? = null
    
    /**
     * Formatted into the create-confirmation text shown before a family is created.
     */
    @JvmField
    @Autowired(name = "diamond")
    var diamond: String = ""

    /**
     * Image loaded into the name background in create mode.
     */
    @JvmField
    @Autowired(name = "familyTag")
    var familyTag: String = ""
    
    val NONE_TYPE = "none"
    val AVATAR_TYPE = "avatar"
    /**
     * Picker results are ignored unless this differs from NONE_TYPE. The avatar click sets it to
     * AVATAR_TYPE.
     */
    var pendingType = NONE_TYPE
    /**
     * Avatar reference sent with requests when no new picture is chosen. It holds the user's
     * avatar in create mode, the family icon in edit mode, or the uploaded file name after an
     * upload.
     */
    var avatarUrl = ""

    private val systemViewModel: SystemViewModel by viewModels()
    private val familyViewModel: FamilyViewModel by viewModels()

    override fun generateViewBinding(): FamilyCreateBinding {
        return FamilyCreateBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBarExt.setDarkStatusBar(this)
        // Must run before initView, which reads familyId and familyTag to decide between create
        // and edit setup.
        ARouter.getInstance().inject(this)
        initView()
        observeViewModels()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for request code 188 are handled, and only while an avatar pick
        // is pending.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 188) {
            if (pendingType != NONE_TYPE) {
                handlePickResult(data)
            }
        }
    }

    /**
     * Second delivery route for picker results, coming from the picker fragment instead of
     * onActivityResult, with the same pending check.
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        if (result != null && result.mResultCode == Activity.RESULT_OK) {
            if (pendingType != NONE_TYPE) {
                handlePickResult(result.mResultData)
            }
        }
    }

    private fun handlePickResult(data: Intent?) {
        val list: MutableList<LocalMedia> = PictureSelector.obtainSelectorList(data)
        if (list.isEmpty()) return
        list.forEach {
            // The return exits handlePickResult itself, so a media item that yields no model stops
            // all further items. Otherwise each item overwrites selectedPicture, and the last
            // valid one is what gets shown and uploaded.
            val model = ImageUtils.createUploadModel("family", it) ?: return
            selectedPicture = model
            refreshSubmitState()
            if (ContextUtils.isActivityAlive(this)) {
                Glide.with(this@FamilyCreateActivity)
                    .load(selectedPicture!!.path)
                    .centerCrop()
                    .apply { error(com.valsafen.base.R.drawable.base_icon_placeholder_avatar) }
                    .into(viewBinding.imgFamilyAvatar)
            }
        }
    }

    private fun observeViewModels() {
        // Fires after uploadFile completes. It reads the current name and intro and sends create
        // or modify depending on isCreate.
        systemViewModel.picture.observe(this) {
            avatarUrl = it.fileName!!
            val familyName = viewBinding.etFamilyName.text.toString()
            val familyIntro = viewBinding.etFamilyIntro.text.toString()
            if (isCreate) {
                familyViewModel.createFamily(familyName, familyIntro, avatarUrl)
            } else {
                familyViewModel.modifyFamily(familyId, familyName, familyIntro, avatarUrl)
            }
        }

        // Fills the form with existing family data in edit mode.
        familyViewModel.familyEditInfoLiveData.observe(this) { info ->
            familyDetail = info
            if (ContextUtils.isActivityAlive(this)) {
                Glide.with(this@FamilyCreateActivity)
                    .load(info.familyIcon)
                    .transform(CenterCrop(), CircleBorderTransform(1f, Color.WHITE))
                    .into(viewBinding.imgFamilyAvatar)

                Glide.with(this@FamilyCreateActivity)
                    .load(info.familyLabelIcon)
                    .into(viewBinding.imgFamilyNameBg)
                // avatarUrl is only taken from the family icon when the activity is alive.
                avatarUrl = info.familyIcon
            }
            // setText triggers the name watcher, which also refreshes the preview and submit
            // state.
            viewBinding.etFamilyName.setText(info.familyName)
            viewBinding.tvFamilyName.text = info.familyName
            viewBinding.etFamilyIntro.setText(info.familyIntroduction)
            refreshSubmitState()
        }

        // On create success it opens the new family's info screen, notifies listeners with event
        // code 3 and closes.
        familyViewModel.familyCreateLiveData.observe(this) {
            ContextUtils.showToast(this, getString(R.string.mine_family_carete_success))
            MineRouter.navigateToFamilyInfo(it.familyId)
            EventBus.getDefault().post(FamilyControllerEvent(3))
            finish()
        }

        // On edit success it notifies listeners with event code 1 and closes.
        familyViewModel.familyEditLiveData.observe(this) {
            ContextUtils.showToast(this, getString(R.string.mine_family_edit_success))
            EventBus.getDefault().post(FamilyControllerEvent(1))
            finish()
        }

        familyViewModel.errorLiveData.observe(this) { err ->
            ContextUtils.showToast(this, err!!)
        }
    }

    private fun initView() {
        viewBinding.imgBack.setSafeClickListenerIfNone {
            finish()
        }

        viewBinding.etFamilyName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewBinding.tvFamilyName.text = viewBinding.etFamilyName.text.toString()
                refreshSubmitState()
            }
        })

        viewBinding.etFamilyIntro.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                refreshSubmitState()
            }
        })

        viewBinding.imgFamilyAvatar.setSafeClickListenerIfNone {
            pendingType = AVATAR_TYPE
            PictureSelectorDialogFragment({}).showNow(supportFragmentManager, "avatar")
        }

        viewBinding.tvCreate.setSafeClickListenerIfNone {
            // A click while the form is incomplete is ignored; canSubmit is maintained by
            // refreshSubmitState.
            if (!canSubmit) return@setSafeClickListenerIfNone
            if (isCreate) {
                showCreateConfirmDialog()
            } else {
                submitModifyRequest()
            }
        }

        // Edit or create setup depends on familyId, while the submit path depends on isCreate.
        if (familyId != 0) {
            familyViewModel.getFamilyEditInfo(familyId)
            viewBinding.tvTitle.text = getString(R.string.mine_family_edit_info)
            viewBinding.tvCreate.text = getString(R.string.mine_family_edit)
        } else {
            if (ContextUtils.isActivityAlive(this)) {
                // In create mode the user's own avatar is the default. With no user info it
                // becomes empty, so a picture must be picked before submitting.
                avatarUrl = UserSession.getUserInfo()?.avatar ?: ""
                Glide.with(this)
                    .load(avatarUrl)
                    .transform(CenterCrop(), CircleBorderTransform(1f, Color.WHITE))
                    .into(viewBinding.imgFamilyAvatar)

                Glide.with(this)
                    .load(familyTag)
                    .into(viewBinding.imgFamilyNameBg)
            }
            viewBinding.tvTitle.text = getString(R.string.mine_family_create)
            viewBinding.tvCreate.text = getString(R.string.mine_create)
        }

        // RTL 布局下设置 marginEnd，否则设置 marginStart
        val params = viewBinding.tvFamilyName.layoutParams as FrameLayout.LayoutParams
        // tvFamilyName sits in a FrameLayout, so the 28dp inset goes on the side where the text
        // begins for the current locale.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            params.marginEnd = SizeUtils.dp2px(28f)
        } else {
            params.marginStart = SizeUtils.dp2px(28f)
        }
    }

    fun refreshSubmitState() {
        val name = viewBinding.etFamilyName.text.toString()
        val intro = viewBinding.etFamilyIntro.text.toString()
        // Submit needs some avatar plus a non-empty name and intro. For example, with avatarUrl ""
        // and no picked picture, the button stays unchecked even when both texts are filled.
        if ((avatarUrl.isNotEmpty() || selectedPicture != null) && name.isNotEmpty() && intro.isNotEmpty()) {
            viewBinding.tvCreate.background = ContextCompat.getDrawable(this, R.drawable.mine_shape_create_family_create_check)
            canSubmit = true
        } else {
            viewBinding.tvCreate.background = ContextCompat.getDrawable(this, R.drawable.mine_shape_create_family_create_uncheck)
            canSubmit = false
        }
    }

    fun showCreateConfirmDialog() {
        val dialog = DoliBlueDialog()

        val contentText = getString(R.string.mine_family_create_sure_to_spend_to_create, diamond)
        // The formatted text must contain the [diamond] marker. The span is built from the text
        // before it, the diamond icon, then the text after it, so "Pay 50[diamond]?" becomes "Pay
        // 50", the icon, and "?".
        val contentSpanStart = contentText.indexOf("[diamond]")
        val textBeforeDiamond = contentText.substring(0, contentSpanStart)
        val builder = SpanBuilder.from(textBeforeDiamond)
                            .appendImage(com.lib.live.R.drawable.live_fans_club_join_diamond_dialog)
                            .append(contentText.substring(contentSpanStart+"[diamond]".length))
                            .build()
        dialog.setContent(builder)
        // The button set as cancel carries the confirm label and performs the submission,
        // uploading first if a picture was picked.
        dialog.setCancelButton(ContextUtils.getAppString(com.lib.live.R.string.live_fans_club_confirm)) { _ ->
            if (selectedPicture != null) {
                systemViewModel.uploadFile(selectedPicture!!)
            } else {
                val familyName = viewBinding.etFamilyName.text.toString()
                val familyIntro = viewBinding.etFamilyIntro.text.toString()
                familyViewModel.createFamily(familyName, familyIntro, avatarUrl)
            }
        }
        // The button set as confirm carries the cancel label and has no action.
        dialog.setConfirmButton(ContextUtils.getAppString(com.lib.live.R.string.live_fans_club_cancel), null)
        dialog.show(supportFragmentManager, "FansClubDialog")

    }

    /**
     * Mirrors the create path without a dialog. A picked picture is uploaded, and the picture
     * observer then calls modifyFamily with the uploaded file name.
     */
    fun submitModifyRequest() {
        if (selectedPicture != null) {
            systemViewModel.uploadFile(selectedPicture!!)
        } else {
            val familyName = viewBinding.etFamilyName.text.toString()
            val familyIntro = viewBinding.etFamilyIntro.text.toString()
            familyViewModel.modifyFamily(familyId, familyName, familyIntro, avatarUrl)
        }
    }
}
