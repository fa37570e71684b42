/*
 * Lets the user edit their profile: avatar, up to five album photos, signature, nickname, country
 * and birthday. The profile comes lazily from the launching intent and is changed in place as
 * edits succeed. Text edits go through EditTextUserInfoActivity and come back via editLauncher.
 * Pictures go from the picker to systemViewModel.uploadFile, then through systemViewModel.picture
 * into userInfoEditViewModel, whose LiveData drive the update methods. currentType is set by the
 * click listeners before picking and cleared when an upload result arrives; it decides whether the
 * upload becomes the avatar or an album photo, and the album row's child count drives the add
 * button, cover and counter.
 */
package com.valsafen.mine.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.initTitleBarImmersion
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.common.utils.showToast
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.UserInfoEditViewModel
import com.valsafen.network.business.entity.CountryInfo
import com.valsafen.network.business.entity.mine.UserDetailsInfo
import com.valsafen.viewmodel.SystemViewModel
import com.valsafen.widget.PictureSelectorDialogFragment
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.EditUserInfoBinding
import mine.binding.UserAlbumItemBinding
import app.image.CircleBorderTransform
import com.bigkoo.pickerview.builder.TimePickerBuilder
import app.nav.LoginRouter
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@AndroidEntryPoint
@Route(path = "/mine/EditUserInfoActivity")
class EditUserInfoActivity : Hilt_EditUserInfoActivity<EditUserInfoBinding>(), IBridgePictureBehavior {
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. The "type" extra echoes the one sent in setupClickListeners,
     * and the returned text is written both into the cached profile and the matching view; a
     * non-OK result, missing data or unknown type is ignored.
     */
    private val editLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val data = result.data ?: return@registerForActivityResult
            val type = data.getStringExtra("type") ?: return@registerForActivityResult
            val content = data.getStringExtra("content")
            when (type) {
                "signature" -> {
                    getUserInfo()?.signature = content
                    updateSignature(content)
                }

                "name" -> {
                    // Unlike the signature, a null nickname is stored as an empty string, while
                    // the view still receives the raw value.
                    getUserInfo()?.nickName = content ?: ""
                    updateNickname(content)
                }

                else -> return@registerForActivityResult
            }
        }
    private val systemViewModel by viewModels<SystemViewModel>()
    private val userInfoEditViewModel by viewModels<UserInfoEditViewModel>()

    //当前用户信息
    private var userInfo: UserDetailsInfo? = null
    //表明当前上传类型 默认为None
    private val noneType = "none"
    //上传头像类型
    private val avatarType = "avatar"
    //上传图集类型
    private val albumType = "album"
    /**
     * While this is noneType, picker results are dropped by onSelectFinish and by the 188 branch
     * of onActivityResult.
     */
    private var currentType = noneType

    /**
     * Picker results delivered through IBridgePictureBehavior take this path; it applies the same
     * checks as request code 188 below, so both routes reach handlePickedMedia only while an
     * upload type is pending.
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        if (result == null || result.mResultCode != Activity.RESULT_OK || currentType == noneType) return
        handlePickedMedia(result.mResultData)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            188 -> {
                if (currentType == noneType) return
                handlePickedMedia(data)
            }
            // The country name on screen is not changed here; updateCountry runs from the
            // userInfoLiveData observer when it emits a countryInfo.
            100 -> {
                if (data == null) return
                val selectedCountry =
                    data.getSerializableExtra("country") as CountryInfo
                userInfoEditViewModel.updateUserInfo(countryInfo = selectedCountry)
            }
        }
    }

    /**
     * 处理从相册选择的媒体文件
     * @param data 选择结果数据
     */
    private fun handlePickedMedia(data: Intent?) {
        // Each selected item is uploaded separately. A null upload model ends the loop, so items
        // after it in the same selection are not uploaded, and currentType stays set.
        val localMediaList = PictureSelector.obtainSelectorList(data)
        if (localMediaList.isEmpty()) return
        for (localMedia in localMediaList) {
            val pictureModel = ImageUtils.createUploadModel("me", localMedia) ?: return
            systemViewModel.uploadFile(pictureModel)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are filled from the intent before listeners and observers attach, so LiveData
        // updates land on top of the initial state.
        ARouter.getInstance().inject(this)
        initView()
        setupClickListeners()
        observeViewModel()
    }

    override fun generateViewBinding(): EditUserInfoBinding {
        return EditUserInfoBinding.inflate(layoutInflater)
    }

    override fun hideTitleBar(): Boolean {
        return true
    }

    /**
     * 初始化视图，设置标题栏和基本信息
     */
    private fun initView() {
        initTitleBarImmersion(viewBinding.mineTitleBar)
        initTitleBarImmersion(viewBinding.mineIvAvatar)
        viewBinding.mineTitleBar.setTitle(getString(R.string.mine_user_info_update))
        getUserInfo()?.let {
            updateAvatar(it.avatar)
            // The cover shows only when the album holds exactly one entry with picId 0.
            // addAlbumItem skips picId 0, so for picVoList = [{picId 0}] the cover is visible, the
            // row has no children and the counter reads 1/5.
            updateAlbumCover(it.picVoList.size == 1 && it.picVoList[0].picId == 0)
            //图集逻辑初始化
            for (userAlbumPicVo in it.picVoList) {
                addAlbumItem(userAlbumPicVo.picUrl, userAlbumPicVo.picId)
            }
            updateAddAlbumVisibility()
            updateAlbumCount()
            updateSignature(it.signature)
            updateNickname(it.nickName)
            // Comparing via toString matches both a numeric 1 and the string "1"; every other
            // value, null included, is shown as "2".
            if (it.gender.toString() == "1") {
                viewBinding.mineViewUserGender.setGender("1")
                viewBinding.mineTvGender.text = getString(R.string.mine_gender_boy)
            } else {
                viewBinding.mineViewUserGender.setGender("2")
                viewBinding.mineTvGender.text = getString(R.string.mine_gender_girl)
            }
            updateCountry(it.nationName)
            viewBinding.mineTvBirthday.text = it.birthday
            // The same birthdayChange flag gates the birthday picker in setupClickListeners and is
            // cleared once birthdayUpdateLiveData emits.
            viewBinding.mineIvBirthdayArrow.visibility = if (it.birthdayChange) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reads the parcelable once and then returns the same cached object, so writes to signature,
     * nickName, avatar and birthdayChange persist for the activity's lifetime. If the extra is
     * absent it stays null and the signature, nickname, country and birthday listeners do nothing.
     */
    fun getUserInfo(): UserDetailsInfo? {
        if (userInfo == null)
            userInfo = intent.getParcelableExtra("userInfo")
        return userInfo
    }

    private fun setupClickListeners() {
        //点击头像相机按钮
        viewBinding.mineIvAvatarCamera.setSafeClickListener {
            //新增限制 上传图片时 禁止点击图集新增按钮
            viewBinding.mineIvAddAlbum.isEnabled = false
            //标识本次上传为用户头像
            currentType = avatarType
            // Disabling the album button keeps currentType from being switched while this picker
            // is open; the dismiss callback only re-enables the button, and currentType is reset
            // only when systemViewModel.picture emits.
            val pictureSelectorDialogFragment =
                PictureSelectorDialogFragment(dismissCallback = {
                    viewBinding.mineIvAddAlbum.isEnabled = true
                })
            pictureSelectorDialogFragment.showNow(supportFragmentManager, avatarType)
        }
        //图集新增按钮
        viewBinding.mineIvAddAlbum.setSafeClickListener {
            //新增限制 上传图片时 禁止点击头像新增按钮
            viewBinding.mineIvAvatarCamera.isEnabled = false
            //标识本次上传为图集
            currentType = albumType
            // Mirror of the avatar flow with the roles swapped: the avatar button is disabled
            // until this dialog is dismissed.
            val pictureSelectorDialogFragment =
                PictureSelectorDialogFragment(dismissCallback = {
                    viewBinding.mineIvAvatarCamera.isEnabled = true
                })
            pictureSelectorDialogFragment.showNow(supportFragmentManager, albumType)
        }
        //点击签名布局
        viewBinding.mineLayoutSignature.setSafeClickListener {
            getUserInfo()?.let { info ->
                val intent =
                    Intent(this@EditUserInfoActivity, EditTextUserInfoActivity::class.java)
                intent.putExtra("type", "signature")
                intent.putExtra("content", info.signature ?: "")
                editLauncher.launch(intent)
            }
        }
        //点击修改昵称
        viewBinding.mineLayoutNickname.setSafeClickListener {
            getUserInfo()?.let { info ->
                val intent =
                    Intent(this@EditUserInfoActivity, EditTextUserInfoActivity::class.java)
                intent.putExtra("type", "name")
                intent.putExtra("content", info.nickName)
                editLauncher.launch(intent)
            }
        }
        // Opens country selection; the chosen country comes back through onActivityResult request
        // code 100.
        viewBinding.mineLayoutCountry.setSafeClickListener {
            getUserInfo()?.let {
                LoginRouter.openSelectCountry(this@EditUserInfoActivity)
            }
        }
        //点击修改生日
        viewBinding.mineLayoutBirthday.setSafeClickListener {
            getUserInfo()?.let { info ->
                if (info.birthdayChange) {
                    showBirthdayPicker()
                }
            }
        }
    }

    private fun observeViewModel() {
        userInfoEditViewModel.userInfoLiveData.observe(this) {
            it.countryInfo?.let { countryInfo -> updateCountry(countryInfo.names) }
            // A null uri becomes "", which updateAvatar also stores into the cached profile's
            // avatar.
            it.avatar?.let { pictureModel -> updateAvatar((pictureModel.uri ?: "").toString()) }
            it.albumPic?.let { userAlbumPic ->
                updateAlbumCover(false)
                addAlbumItem(userAlbumPic.picUrl, userAlbumPic.picId)
                updateAddAlbumVisibility()
                updateAlbumCount()
            }
        }
        //更新用户信息失败回调
        userInfoEditViewModel.errorLiveData.observe(this) {
            showToast(it)
        }
        userInfoEditViewModel.delAlbumLiveData.observe(this) {
            // The cover check runs before the removal: childCount 1 means the photo being deleted
            // is the last one. With one photo the cover turns visible, the row empties and the
            // counter reads 1/5. The index comes from indexOfChild at click time in addAlbumItem.
            updateAlbumCover(viewBinding.mineLayoutPhotoAlbum.childCount == 1)
            removeAlbumPhotoAt(it)
            updateAddAlbumVisibility()
            updateAlbumCount()
        }
        userInfoEditViewModel.loadingLiveData.observe(this) {
            if (it) {
                showProgress()
            } else {
                dismissProgress()
            }
        }
        userInfoEditViewModel.birthdayUpdateLiveData.observe(this) {
            getUserInfo()?.birthdayChange = false
            viewBinding.mineIvBirthdayArrow.visibility = View.GONE
        }
        systemViewModel.picture.observe(this) {
            // The uploaded picture is routed by currentType and the type is then cleared, so an
            // emission with no pending flow reaches neither target.
            if (currentType == albumType) userInfoEditViewModel.uploadAlbumPicture(
                it
            ) else if (currentType == avatarType) userInfoEditViewModel.updateUserInfo(
                avatar = it
            )
            currentType = noneType
        }
    }

    private fun showBirthdayPicker() {
        val pvTime =
            TimePickerBuilder(this@EditUserInfoActivity) { date, v ->
                birthday = DateUtils.formatDate(date, dateFormat) ?: ""
                viewBinding.mineTvBirthday.text =
                    birthday
                if (!DateUtils.isAdult(DateUtils.parseDate(
                        birthday,
                        dateFormat
                    )!!)
                ) {
                    showToast(getString(R.string.mine_you_are_child))
                    return@TimePickerBuilder
                }
                // The birthday string is passed as the first positional argument of
                // updateUserInfo.
                userInfoEditViewModel.updateUserInfo(birthday)
            }.setCancelText(getString(com.valsafen.common.R.string.common_cancel))
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setSubmitColor(com.valsafen.base.R.color.text_c3)
                .setSubmitText(getString(com.valsafen.common.R.string.common_confirm))
                .setTitleBgColor(com.valsafen.base.R.color.text_c3)
                .setLabels("", "", "", "", "", "").build()
        pvTime.show()
    }

    var dateFormat = "yyyy-MM-dd"
    var birthday = ""




    /**
     * Five children is the album cap, matching the "/5" in updateAlbumCount.
     */
    fun updateAddAlbumVisibility() {
        viewBinding.mineIvAddAlbum.visibility =
            if (viewBinding.mineLayoutPhotoAlbum.childCount == 5) View.GONE else View.VISIBLE
    }

    /**
     * Visibility is set before the alive check, so it applies even when the image load is skipped;
     * the cover image is the cached profile's avatar, falling back to the album placeholder.
     */
    fun updateAlbumCover(isShow: Boolean) {
        viewBinding.mineIvAlbumAvatar.visibility =
            if (isShow) View.VISIBLE else View.GONE

        if (!isActivityAlive()) return
        Glide.with(this@EditUserInfoActivity)
            .load(getUserInfo()?.avatar)
            .transform(CenterCrop(), RoundedCorners(dpToPxScreen(15f).toInt()))
            .placeholder(R.drawable.mine_icon_album_placeholder)
            .into(viewBinding.mineIvAlbumAvatar)
    }


    /**
     * New photos are appended at the end. The delete handler looks up its index when clicked
     * rather than capturing it here, so indices stay correct after earlier removals; the captured
     * picId identifies the photo to delete.
     */
    fun addAlbumItem(albumUrl: String?, picId: Int) {
        //默认头像 id为0
        if (picId == 0) return
        if (!isActivityAlive()) return
        //图集布局
        val userAlbumItemBinding = UserAlbumItemBinding.inflate(layoutInflater)
        //加载图片
        Glide.with(this@EditUserInfoActivity)
            .load(albumUrl)
            .transform(CenterCrop(), RoundedCorners(dpToPxScreen(15f).toInt()))
            .placeholder(R.drawable.mine_icon_album_placeholder)
            .into(userAlbumItemBinding.albumPicImage)
        viewBinding.mineLayoutPhotoAlbum.addView(userAlbumItemBinding.root, viewBinding.mineLayoutPhotoAlbum.childCount)
        //点击删除图片后执行的操作
        userAlbumItemBinding.deleteAlbumPicIcon.setSafeClickListener {
            userInfoEditViewModel.deleteAlbumPic(picId, viewBinding.mineLayoutPhotoAlbum.indexOfChild(userAlbumItemBinding.root))
        }
    }

    fun updateAvatar(avatarUrl: String?) {
        // The cached profile is updated before the alive check, so updateAlbumCover later reads
        // the new avatar even if this image load is skipped.
        getUserInfo()?.avatar = avatarUrl ?: ""
        if (!isActivityAlive()) return
        Glide.with(this@EditUserInfoActivity)
            .load(avatarUrl)
            .transform(
                CenterCrop(),
                CircleBorderTransform(1f, Color.WHITE)
            )
            .placeholder(com.valsafen.common.R.drawable.common_icon_placeholder_avatar)
            .into(viewBinding.mineIvAvatar)
    }

    fun updateCountry(countryName: String?) {
        countryName?.let { viewBinding.mineTvCountry.text = it }
    }

    fun updateNickname(nickname: String?) {
        viewBinding.mineTvNickname.text = nickname
    }

    fun updateAlbumCount() {
        // While the cover is visible the count is 1 although the row has no children; otherwise it
        // is the row size, e.g. three photos give "(3/5)".
        val count =
            if (viewBinding.mineIvAlbumAvatar.visibility == View.VISIBLE) 1 else viewBinding.mineLayoutPhotoAlbum.childCount
        viewBinding.mineTvAlbumNum.text =
            getString(R.string.mine_user_album) + "(" + count + "/5)"
    }

    fun updateSignature(signature: String?) {
        viewBinding.mineTvSignature.text = signature
    }

    fun removeAlbumPhotoAt(position: Int) {
        // Positions at or past the end are ignored, for example when a delete result arrives after
        // the row has already shrunk.
        if (position < viewBinding.mineLayoutPhotoAlbum.childCount) {
            viewBinding.mineLayoutPhotoAlbum.removeViewAt(position)
        }
    }
}
