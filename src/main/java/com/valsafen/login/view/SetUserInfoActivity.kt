/*
 * Runs the sign-up step where a new user sets a nickname, gender, birthday and optional avatar,
 * then completes registration. ARouter fills the route fields in onCreate, and initView reads them
 * right after. Tapping start first checks age, then uploads the avatar through systemViewModel,
 * whose URL observer calls submitUserInfo, or submits at once; the outcome of
 * loginViewModel.completeUserInfo comes back through phoneLoginLiveData. The start button's tag
 * acts as an in-flight flag: a submit sets it to true, and the success observer and both error
 * observers set it back to false. On success the session is stored, the JSON kept in prefs under
 * "adjust_info" is posted, and the main screen opens.
 */
package com.valsafen.login.view

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.valsafen.common.model.PictureModel
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.LocaleUtils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.common.utils.isActivityAlive
import com.valsafen.common.utils.showToast
import com.valsafen.login.R
import com.valsafen.login.viewmodel.LoginViewModel
import com.valsafen.network.business.entity.LOGOUT_TYPE_INVALID
import com.valsafen.network.business.entity.LOGOUT_TYPE_REQUEST
import com.valsafen.network.business.entity.LoginOutEvent
import com.valsafen.network.business.service.SystemService
import com.valsafen.network.core.ApiException
import com.valsafen.network.core.ApiManager
import com.valsafen.track.TrackEventRecorder
import com.valsafen.viewmodel.SystemViewModel
import com.valsafen.widget.PictureSelectorDialogFragment
import com.valsafen.network.core.REQUEST_SUCCESS
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.IBridgePictureBehavior
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import app.login.databinding.SetUserInfoBinding
import app.tracking.AdjustTracker
import app.user.UserSession
import app.nav.MainRouter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.alibaba.android.arouter.launcher.ARouter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.Date

@Route(path = "/login/SetUserInfoActivity")
@AndroidEntryPoint
class SetUserInfoActivity : Hilt_SetUserInfoActivity<SetUserInfoBinding>(), View.OnClickListener,
    IBridgePictureBehavior {


    /**
     * Filled from the route extras by ARouter.inject in onCreate and passed unchanged to
     * completeUserInfo, as is password.
     */
    @JvmField @Autowired(name = "userId")
    var userId = 0

    @JvmField @Autowired(name = "password")
    var password = ""

    /**
     * Prefills the name input, and null gives an empty field.
     */
    @JvmField @Autowired(name = "nickName")
    var nickName: String? = null

    /**
     * When non-blank, initView parses it into avatarUri, and it is uploaded again on every submit
     * that has no newly picked image.
     */
    @JvmField @Autowired(name = "avatar")
    var avatar: String? = null
    /**
     * Last image picked in the selector, cleared when the server flags the uploaded image.
     */
    private var selectedMedia: LocalMedia? = null
    /**
     * URL returned by the last upload; setting it to null whenever a new image is picked forces
     * the next submit to upload again.
     */
    private var avatarUrl: String? = null
    private var avatarUri: Uri? = null

    private var analytics: FirebaseAnalytics? = null

    /**
     * 1 for boy and 2 for girl, as set by setGender.
     */
    private var gender: Int = 1
    /**
     * Held as text in datePattern, so onClick parses it back with the same pattern before the age
     * check.
     */
    private var birthday:String=""

    private val loginViewModel: LoginViewModel by viewModels()
    private val systemViewModel: SystemViewModel by viewModels()
    /**
     * Replaced in initView according to locale, before any date is formatted.
     */
    private var datePattern: String = "yyyy-MM-dd"

    private fun createJsonBody(json: String): RequestBody {
        val mediaType = "application/json;charset=utf-8".toMediaType()
        return json.toRequestBody(mediaType)
    }

    private fun observeViewModel() {
        // Fires when completeUserInfo succeeds.
        loginViewModel.phoneLoginLiveData.observe(this) { data ->
            viewBinding.startButton.tag = false
            AdjustTracker.trackUserEvent(data.userInfo.uid.toString())
            val bundle = Bundle()
            bundle.putInt("user_id", data.userInfo.uid)
            analytics?.logEvent("user_register", bundle)

            UserSession.setUserInfo(data.userInfo)
            UserSession.setLastUserId(data.userInfo.uid)
            // The stored data is handled only when the account was not converted from a tourist.
            if (!data.touristToUser) {
                // When data is stored, it is parsed, tagged with the uid and posted; otherwise the
                // uid is saved under "adjust_user_info" instead.
                val adjustInfo = PrefsHelper.getDefault().getString("adjust_info", "")
                if (!TextUtils.isEmpty(adjustInfo)) {
                    // serializeNulls keeps the null-valued entries of the stored map when it is
                    // written back to JSON.
                    val gson =
                        GsonBuilder()
                            .serializeNulls()
                            .disableHtmlEscaping()
                            .serializeSpecialFloatingPointValues()
                            .create()

                    val maps: MutableMap<String, Any> = gson
                        .fromJson(adjustInfo, object : TypeToken<MutableMap<String?, Any?>?>() {}.type)
                    // Example: stored {"a":1} becomes {"a":1,"userId":"42"} for uid 42.
                    maps["userId"] = data.userInfo.uid.toString()

                    try {
                        // MainScope is not bound to this activity, so the request keeps running
                        // after openMain below.
                        MainScope().launch {
                            val json = gson.toJson(maps)
                            // Exceptions are turned into a response by ApiException, so result
                            // always holds a retCode and nothing is thrown past this block.
                            val result = withContext(Dispatchers.IO) {
                                try {
                                    val systemService = ApiManager.instance
                                        .build(SystemService::class.java)
                                    val res = systemService.appAdjustCallBack(
                                        createJsonBody(json)
                                    )
                                    // 返回码4020时发送登出事件
                                    if (res.retCode == 4020) {
                                        EventBus.getDefault()
                                            .post(LoginOutEvent(LOGOUT_TYPE_INVALID, res.msg, LOGOUT_TYPE_REQUEST))
                                    }
                                    return@withContext res
                                } catch (e: Throwable) {
                                    return@withContext ApiException.build(e).toResponse()
                                }
                            }
                            // The stored data is cleared only on success, so a failed post leaves
                            // it in prefs.
                            if(result.retCode==REQUEST_SUCCESS){
                                PrefsHelper.getDefault().putString("adjust_info","")
                            }

                        }
                    } catch (e: Exception) {

                    }

                } else {
                    PrefsHelper.getDefault().putString("adjust_user_info", data.userInfo.uid.toString())
                }
            }
            // Runs right after launching the post, without waiting for its result.
            MainRouter.openMain()
        }
        loginViewModel.loadingLiveData.observe(this) {
            dismissProgress()
        }
        // Resetting the tag lets the user tap start again after a failed submit.
        loginViewModel.errorLiveData.observe(this) { errorMSg ->
            viewBinding.startButton.tag = false
            showToast(errorMSg!!)
        }
        // Drops the flagged image and its URL so the next submit does not reuse them.
        loginViewModel.imagePornographicLiveData.observe(this) {
            selectedMedia = null
            avatarUrl = null
            updateSubmitButton()
        }
        // The upload result feeds straight into the submit, which chains avatar upload and profile
        // completion.
        systemViewModel.getUploadUrl().observe(this) { url ->
            this.avatarUrl = url
            submitUserInfo(avatarUrl)
        }
        systemViewModel.loadingLiveData.observe(this) {
            // Shows or hides the progress indicator for uploads, while the login model's loading
            // signal only hides it.
            if (it!!) showProgress() else dismissProgress()
        }
        systemViewModel.errorLiveData.observe(this) { message ->
            viewBinding.startButton.tag = false
            showToast(message!!)
        }
    }

    /**
     * Callback from the birthday picker; a null result from formatDate empties birthday, which
     * disables the start button.
     */
    private fun onBirthdaySelected(date: Date, view: View?) {
        birthday=DateUtils.formatDate(date, datePattern)?:""
        viewBinding.birthLabel.text = birthday
        updateSubmitButton()
    }

    private fun initView() {
        TrackEventRecorder.enqueue("", "SetProfile_Exposure")
        // Chinese locales get year-first dates and all others day-first, for example 05-03-2010.
        datePattern = if (LocaleUtils.isChineseLocale(this)) "yyyy-MM-dd" else "dd-MM-yyyy"
        // The birthday defaults to today, so the button can be enabled before any date is picked.
        birthday = DateUtils.formatDateTimeWithPattern(System.currentTimeMillis(), datePattern)
        viewBinding.birthLabel.text = birthday
        // The gender defaults to boy.
        setGender(true)
        viewBinding.nameInput.setText(nickName?:"")
        if (isActivityAlive(this)) {
            if (avatar?.isNotBlank() == true) {
                avatarUri = Uri.parse(avatar)
                Glide.with(this).load(avatarUri).circleCrop().error(com.valsafen.base.R.drawable.base_icon_default_avatar)
                    .into(viewBinding.avatarView)
            }
        }
        updateSubmitButton()
        // The in-flight flag starts cleared, and onClick reads it with a safe cast.
        viewBinding.startButton.tag = false
        viewBinding.avatarView.setOnClickListener(this)
        viewBinding.cameraIcon.setOnClickListener(this)
        viewBinding.boyLayout.setOnClickListener(this)
        viewBinding.girlLayout.setOnClickListener(this)
        viewBinding.clearIcon.setOnClickListener(this)
        viewBinding.birthLayout.setOnClickListener(this)
        viewBinding.startButton.setOnClickListener(this)
        // Re-evaluates the button on every edit of the name.
        viewBinding.nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                updateSubmitButton()
            }

        })
        analytics = FirebaseAnalytics.getInstance(this)
    }

    private fun updateSubmitButton() {
        // The avatar is optional, and only a non-blank name and birthday enable submission.
        viewBinding.startButton.isEnabled = viewBinding.nameInput.text.toString().isNotBlank()
                &&birthday.isNotBlank()


    }

    private fun submitUserInfo(avatar: String?) {
        val name = viewBinding.nameInput.text.toString()
        // Today's date in the same pattern is sent alongside the birthday.
        val pattern = DateUtils.formatDateTimeWithPattern(System.currentTimeMillis(), datePattern)
        loginViewModel.completeUserInfo(
            userId,
            password,
            gender,
            name.trim(),
            birthday,
            avatar,
            pattern
        )
    }

    override fun generateViewBinding(): SetUserInfoBinding {
        return SetUserInfoBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Each selected entry is shown in turn, so with several selections the last one wins.
     */
    private fun handleSelectResult(data: Intent?) {
        val result = PictureSelector.obtainSelectorList(data);
        result.forEach { media ->
            showSelectedMedia(media!!)
        }
    }

    private fun showSelectedMedia(media: LocalMedia) {
        selectedMedia = media
        avatarUrl = null
        updateSubmitButton()
        if (isActivityAlive(this)) {
            Glide.with(this).load(media.availablePath).circleCrop().into(viewBinding.avatarView)
        }
    }

    /**
     * Keeps the gender value and the selected, colour and icon state of both options in step.
     */
    private fun setGender(boy: Boolean) {
        gender = if (boy) 1 else 2
        viewBinding.girlLayout.isSelected = !boy
        viewBinding.girlLabel.setTextColor(if (boy) Color.parseColor("#cccccc") else Color.parseColor("#F85AB1"))
        viewBinding.girlIcon.setImageResource(if (boy) R.drawable.login_icon_female_normal else R.drawable.login_icon_female_selected)
        viewBinding.boyLayout.isSelected = boy
        viewBinding.boyLabel.setTextColor(if (boy) Color.parseColor("#0091FF") else Color.parseColor("#cccccc"))
        viewBinding.boyIcon.setImageResource(if (boy) R.drawable.login_icon_male_selected else com.valsafen.login.R.drawable.login_icon_male_normal)
    }

    private fun showBirthdayPicker() {
        // The six flags show year, month and day and hide hour, minute and second.
        val builder = TimePickerBuilder(this) { date, v: View? -> onBirthdaySelected(date, v) }
        builder.setSubmitText(getString(com.valsafen.common.R.string.common_confirm))
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setSubmitColor(com.valsafen.base.R.color.text_c3)
            .setCancelText(getString(com.valsafen.common.R.string.common_cancel))
            .setTitleBgColor(com.valsafen.base.R.color.text_c3)
            .setLabels("", "", "", "", "", "")
            .build()
            .show()
    }

    /**
     * Selector results can arrive here under two request codes as well as through onSelectFinish,
     * and both paths end in handleSelectResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK &&
            (requestCode == 188 || requestCode == 909)
        ) {
            handleSelectResult(data)
        }
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.avatarView || v == viewBinding.cameraIcon) {
            PictureSelectorDialogFragment().showNow(supportFragmentManager, "userInfo")
        } else if (v == viewBinding.boyLayout) {
            setGender(true)
        } else if (v == viewBinding.girlLayout) {
            setGender(false)
        } else if (v == viewBinding.clearIcon) {
            viewBinding.nameInput.setText("")
        } else if (v == viewBinding.birthLayout) {
            showBirthdayPicker()
        } else if (v == viewBinding.startButton) {
            // The age check runs before the in-flight guard, so an under-age birthday shows the
            // toast on every tap.
            val calendar = DateUtils.parseDate(birthday,datePattern)
            val isAdult = DateUtils.isAdult(calendar!!)
            if(!isAdult){
                showToast(getString(R.string.login_you_are_child))
                return
            }
            // Ignores taps while a submit is already in flight.
            if (viewBinding.startButton.tag as? Boolean == true) return
            viewBinding.startButton.tag = true
            // A newly picked image takes priority; next comes the avatar passed in the route, and
            // with neither the current avatarUrl, possibly null, is submitted directly.
            if (this.avatarUrl.isNullOrBlank() && selectedMedia!=null) {
                val pictureModel = ImageUtils.createUploadModel("me", selectedMedia!!)
                pictureModel?.let { systemViewModel.uploadFile(it) }
            } else if(avatarUri!=null){
                val uploadModel= PictureModel()
                // The current time in milliseconds serves as the file name, for example
                // "1700000000000".
                uploadModel.fileName= System.currentTimeMillis().toString()
                uploadModel.uri= avatarUri
                systemViewModel.uploadFile(uploadModel)
            }else{
                submitUserInfo(this.avatarUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before initView, which reads nickName and avatar.
        ARouter.getInstance().inject(this)
        initView()
        observeViewModel()
    }

    /**
     * Result path for the picture selector fragment, handled only when the result code is
     * RESULT_OK.
     */
    override fun onSelectFinish(result: PictureCommonFragment.SelectorResult?) {
        if (result != null && result.mResultCode == RESULT_OK) {
            handleSelectResult(result.mResultData)
        }
    }
}
