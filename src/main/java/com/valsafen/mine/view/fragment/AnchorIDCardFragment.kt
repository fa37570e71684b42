/*
 * Collects a streamer's real name, birthday, country, ID number and two ID card photos, then
 * submits them through the certification view model shared with the host activity. Text fields, a
 * date picker, a country picker and two camera buttons feed the form. Pictures published by
 * systemViewModel.picture go to the front or reverse slot depending on currentSide, which a camera
 * tap must set before the picture arrives. Every change to a field or picture reruns
 * updateSubmitEnabled, and previously saved details are fetched after the observers are registered
 * so they can fill the form.
 */
package com.valsafen.mine.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import callback.CountryCallback
import callback.MediaSelectListener
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.bumptech.glide.Glide
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.model.PictureModel
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.DateUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R as MineR
import com.valsafen.mine.viewmodel.AnchorCertificationViewModel
import com.valsafen.network.business.entity.CountryInfo
import com.valsafen.viewmodel.SystemViewModel
import com.luck.picture.lib.entity.LocalMedia
import dagger.hilt.android.AndroidEntryPoint
import mine.binding.AnchorIdCardBinding
import com.bigkoo.pickerview.builder.TimePickerBuilder
import app.nav.LoginRouter
import app.nav.MineRouter
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
@AndroidEntryPoint
class AnchorIDCardFragment : Hilt_AnchorIDCardFragment(), MediaSelectListener, CountryCallback {

    /**
     * Markers for currentSide; they are only compared with each other, so what matters is that the
     * three values differ.
     */
    private val noneSide = "none"
    private val frontSide = "front"
    private val reverseSide = "Reverse"


    /**
     * Read from the arguments in onViewCreated and passed unchanged to anchorCertification on
     * confirm.
     */
    private var location: Int = 0

    private lateinit var viewBinding: AnchorIdCardBinding


    /**
     * Scoped to the activity, so the picture models and auth info outlive this fragment's view;
     * systemViewModel below belongs to this fragment alone.
     */
    private val certificationViewModel: AnchorCertificationViewModel by activityViewModels()
    private val systemViewModel: SystemViewModel by viewModels()

    // Side of the ID card that the next uploaded picture belongs to
    private var currentSide: String = "none"
    /**
     * Pattern for the birthday text, giving for example 1995-03-07.
     */
    private var dateFormat: String = "yyyy-MM-dd"

    companion object {
        /**
         * Stores location in the arguments bundle, where onViewCreated reads it back after
         * recreation as well.
         */
        fun newInstance(location: Int): AnchorIDCardFragment {
            val fragment = AnchorIDCardFragment()
            val args = Bundle()
            args.putInt("location", location)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        // Inflated without a parent; viewBinding is lateinit, so touching it before this runs
        // throws.
        viewBinding = AnchorIdCardBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the fragment has no arguments bundle, so it has to be created through
        // newInstance or with equivalent arguments.
        location = arguments?.getInt("location", 0)!!

        // Listeners first, then observers; the last observer step triggers the saved-info fetch.
        setupListeners()
        observeViewModels()
    }

    private fun setupListeners() {
        viewBinding.mineTvConfirm.setSafeClickListener {
            val name = viewBinding.etUserName.text.toString().trim()
            val birthday = viewBinding.tvUserBirthday.text.toString().trim()
            val county = viewBinding.tvUserCounty.text.toString().trim()
            val idNumber = viewBinding.etUserIdCard.text.toString().trim()


            // Checks only the four text fields; both pictures are required only through the
            // button's enabled state from updateSubmitEnabled.
            if (name.isEmpty() || birthday.isEmpty() || county.isEmpty() || idNumber.isEmpty()) {
                ContextUtils.showToast(mActivity, getString(com.valsafen.mine.R.string.mine_please_complete_data))
                return@setSafeClickListener
            }


            certificationViewModel.anchorCertification(location,name,birthday,county,idNumber)
        }

        // Only the two typed fields need watchers; birthday and country are set in code, and those
        // paths call updateSubmitEnabled themselves.
        viewBinding.etUserName.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateSubmitEnabled()
            }
        })
        viewBinding.etUserIdCard.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                updateSubmitEnabled()
            }
        })

        viewBinding.tvUserBirthday.setSafeClickListener {
            // The picker shows year, month and day only, with blank unit labels; if formatDate
            // returns null the birthday becomes empty, which keeps confirm disabled.
            TimePickerBuilder(mActivity) { date, v ->
                val selectedDate = DateUtils.formatDate(date, dateFormat) ?: ""
                viewBinding.tvUserBirthday.setText(selectedDate)
                updateSubmitEnabled()
            }
                .setCancelText(getString(com.valsafen.common.R.string.common_cancel))
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setSubmitColor(com.valsafen.base.R.color.text_c3)
                .setSubmitText(getString(com.valsafen.common.R.string.common_confirm))
                .setTitleBgColor(com.valsafen.base.R.color.text_c3)
                .setLabels("", "", "", "", "", "")
                .build()
                .show()
        }

        viewBinding.tvUserCounty.setSafeClickListener {
            // onCountrySelected is the handler that writes a chosen country into this field.
            LoginRouter.openSelectCountry(mActivity)
        }

        viewBinding.mineIvFrontCamera.setSafeClickListener {
            // The button stays disabled until navigationCallback.onArrival re-enables both camera
            // buttons, so a double tap cannot open the camera twice.
            viewBinding.mineIvFrontCamera.isEnabled=false
            // Set before navigating so the picture observer knows which slot the next picture
            // fills.
            currentSide = frontSide
            MineRouter.navigateToAnchorCamera(mActivity, "IDCard", navigationCallback)
        }

        viewBinding.mineIvReverseCamera.setSafeClickListener {
            viewBinding.mineIvReverseCamera.isEnabled=false
            currentSide = reverseSide
            MineRouter.navigateToAnchorCamera(mActivity, "IDCard", navigationCallback)
        }


        viewBinding.mineIvFrontDelete.setSafeClickListener {
            // A null model makes the front observer hide the image and delete button and disable
            // confirm.
            certificationViewModel.updateIDCardFrontUrl(null)
        }
        viewBinding.mineIvReverseDelete.setSafeClickListener {
            certificationViewModel.updateIDCardReverseUrl(null)
        }
    }

    private fun observeViewModels() {
        systemViewModel.picture.observe(viewLifecycleOwner) { picture ->
            if(currentSide == frontSide){
                certificationViewModel.updateIDCardFrontUrl(picture)
            }else if(currentSide == reverseSide){
                certificationViewModel.updateIDCardReverseUrl(picture)
            }
            // Reset after each picture, so a second picture without a new camera tap is ignored.
            currentSide = noneSide
        }

        systemViewModel.loadingLiveData.observe(viewLifecycleOwner) { isLoading ->
            if (mActivity is BaseActivity) {
                if (isLoading) {
                    (mActivity as BaseActivity).showProgress()
                } else {
                    (mActivity as BaseActivity).dismissProgress()
                }
            }
        }

        systemViewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            ContextUtils.showToast(mActivity, error)
        }

        // A null model or uri gives a null url, which hides the thumbnail and the delete button; a
        // set model shows both.
        certificationViewModel.IDCardFrontPictureModelLiveData.observe(viewLifecycleOwner) { model->
            val url = model?.uri?.toString()
            loadImage(url,viewBinding.mineIvIdCardFront)
            viewBinding.mineIvFrontDelete.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
            updateSubmitEnabled()
        }

        certificationViewModel.IDCardReversePictureModelLiveData.observe(viewLifecycleOwner) { model->
            val url = model?.uri?.toString()
            loadImage(url,viewBinding.mineIvIdCardReverse)
            viewBinding.mineIvReverseDelete.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
            updateSubmitEnabled()
        }

        certificationViewModel.anchorAuthInfoLiveData.observe(viewLifecycleOwner) { data ->
            data.realName?.let { viewBinding.etUserName.setText(it) }
            data.birthdayInfo?.let { viewBinding.tvUserBirthday.setText(it) }
            data.nationality?.let { viewBinding.tvUserCounty.setText(it) }
            data.idCardNo?.let { viewBinding.etUserIdCard.setText(it) }
            // For a saved front image, path, uploadPath, uri and fileName are all set to the
            // remote url, and the model is pushed through both view model methods before the
            // submit state is recomputed.
            data.cardFrontImg?.let { url ->
                if (ContextUtils.isFragmentAlive(this)) {
                    Glide.with(mActivity)
                        .load(url)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(ContextUtils.dpToPxScreen(15f).toInt())
                        )
                        .placeholder(MineR.drawable.mine_icon_album_placeholder)
                        .into(viewBinding.mineIvIdCardFront)
                }
                viewBinding.mineIvFrontDelete.visibility = View.VISIBLE
                val pictureModel = PictureModel()
                pictureModel.path = url
                pictureModel.uploadPath = url
                pictureModel.uri = url.toUri()
                pictureModel.fileName = url
                certificationViewModel.updateIDCardFrontUrl(pictureModel)
                viewBinding.mineIvIdCardFront.visibility = View.VISIBLE
                certificationViewModel.setIDCardFrontPictureModelLiveData(pictureModel)
            }

            // Same handling as the front image, applied to the reverse slot and its views.
            data.cardBackImg?.let { url ->
                if (ContextUtils.isFragmentAlive(this)) {
                    Glide.with(mActivity)
                        .load(url)
                        .transform(
                            CenterCrop(),
                            RoundedCorners(ContextUtils.dpToPxScreen(15f).toInt())
                        )
                        .placeholder(MineR.drawable.mine_icon_album_placeholder)
                        .into(viewBinding.mineIvIdCardReverse)
                }
                viewBinding.mineIvReverseDelete.visibility = View.VISIBLE
                val pictureModel = PictureModel()
                pictureModel.path = url
                pictureModel.uploadPath = url
                pictureModel.uri = url.toUri()
                pictureModel.fileName = url
                certificationViewModel.updateIDCardReverseUrl(pictureModel)
                viewBinding.mineIvIdCardReverse.visibility = View.VISIBLE
                certificationViewModel.setIDCardReversePictureModelLiveData(pictureModel)
            }
            updateSubmitEnabled()

        }
        // Called each time the view is created, so recreating the view fetches again and refills
        // the form with saved values.
        certificationViewModel.getAnchorAuthDetailInfo()

    }


    override fun onMediaSelected(localMedia: LocalMedia) {
        // When createUploadModel returns null nothing is uploaded; otherwise the upload result
        // reaches the picture observer.
        val uploadModel = ImageUtils.createUploadModel("anchor", localMedia) ?: return
        systemViewModel.uploadFile(uploadModel)
    }

    /**
     * Video selections are ignored on this screen.
     */
    override fun onVideoSelected(videoPath: String, videoTime: Long) {

    }

    private fun loadImage(url: String?, view: ImageView) {

        // An empty or null url hides the view; Glide is still called with it, leaving the
        // placeholder on the hidden view.
        view.isVisible = !url.isNullOrEmpty()
        // Skips Glide when the fragment is no longer alive, since Glide.with needs a usable
        // activity.
        if (ContextUtils.isFragmentAlive(this)) {
            Glide.with(mActivity)
                .load(url)
                .transform(
                    CenterCrop(),
                    RoundedCorners(ContextUtils.dpToPxScreen(15f).toInt())
                )
                .placeholder(MineR.drawable.mine_icon_album_placeholder)
                .into(view)
        }
    }


    private fun updateSubmitEnabled() {
        val name = viewBinding.etUserName.text.toString().trim()
        val birthday = viewBinding.tvUserBirthday.text.toString().trim()
        val servingCounty = viewBinding.tvUserCounty.text.toString().trim()
        val idCardNumber = viewBinding.etUserIdCard.text.toString().trim()


        // Despite the name, this is true only when both the front and the reverse models are
        // non-null.
        val hasFrontImage = certificationViewModel.IDCardReversePictureModelLiveData.value != null && certificationViewModel.IDCardFrontPictureModelLiveData.value != null
        // For example, all four fields filled but only the front photo set keeps confirm disabled.
        viewBinding.mineTvConfirm.isEnabled =
            hasFrontImage && name.isNotEmpty() && birthday.isNotEmpty() && servingCounty.isNotEmpty()  && idCardNumber.isNotEmpty()
    }



    /**
     * Only onArrival does anything: it re-enables both camera buttons whichever one started the
     * navigation.
     */
    private val navigationCallback = object : NavigationCallback {
        override fun onFound(postcard: Postcard?) {
        }

        override fun onLost(postcard: Postcard?) {
        }

        override fun onArrival(postcard: Postcard?) {
            viewBinding.mineIvFrontCamera.isEnabled=true
            viewBinding.mineIvReverseCamera.isEnabled=true
        }

        override fun onInterrupt(postcard: Postcard?) {
        }
    }

    override fun onCountrySelected(info: CountryInfo) {
        // Shows the country's names value and rechecks the submit state, because this field has no
        // text watcher.
        viewBinding.tvUserCounty.setText(info.names)
        updateSubmitEnabled()
    }



}
