/*
 * Drives one step of an anchor certification flow in which the user supplies a portrait picture
 * and a short video before moving on. The fragment shares the activity-scoped
 * AnchorCertificationViewModel with the other steps and uses its own SystemViewModel for uploads,
 * video compression, loading state and errors. Picture results flow from systemViewModel.picture
 * into anchorViewModel and come back through identityPictureModelLiveData to refresh the preview.
 * Videos go from the gallery picker to a trimmer, then back through onVideoSelected into the same
 * view model. Previously saved details are fetched once observers are attached, and the next
 * button is enabled only when both a picture and a video are present.
 */
package com.valsafen.mine.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import mine.binding.AnchorIdentityBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.model.PictureModel
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.ImageUtils
import com.valsafen.common.utils.setSafeClickListener
import com.valsafen.mine.R
import com.valsafen.mine.viewmodel.AnchorCertificationViewModel
import com.valsafen.network.business.entity.mine.AnchorAuthDetailInfo
import com.valsafen.viewmodel.SystemViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener
import dagger.hilt.android.AndroidEntryPoint
import locale.LocaleManager
import logging.TagLogger
import callback.MediaSelectListener
import app.nav.DynamicRouter
import app.nav.MineRouter
import app.picture.GlideImageEngine
import app.picture.LubanCompressEngine
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint
class AnchorIdentityFragment : Hilt_AnchorIdentityFragment(), MediaSelectListener {
    /**
     * Media chosen from the picker; it is kept across the trim round trip so onVideoSelected can
     * write the trimmed path into it, and it is cleared on delete.
     */
    private var videoMedia: LocalMedia? = null
    /**
     * Together with identityVideoUrl, this is the only state updateNextButton reads; both are
     * rewritten by the live-data observers and by the saved-details prefill.
     */
    private var identityPicUrl: String? = null
    private var identityVideoUrl: String? = null
    private val tag = AnchorCameraFragment::class.java.simpleName
    /**
     * Activity-scoped, so the chosen picture and video stay available to the other fragments of
     * the certification activity.
     */
    private val anchorViewModel by activityViewModels<AnchorCertificationViewModel>()
    private val systemViewModel by viewModels<SystemViewModel>()

    companion object {
        fun create() = AnchorIdentityFragment()
    }

    private lateinit var viewBinding: AnchorIdentityBinding

    /**
     * Only results with RESULT_OK are handled; 188 matches the request code passed to forResult in
     * the video picker below.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            188 -> handleSelectResult(data)
        }
    }

    /**
     * Only mp4 entries are acted on; with a single selection allowed, at most one trimmer is
     * opened, and other mime types are ignored.
     */
    private fun handleSelectResult(data: Intent?) {
        val result: List<LocalMedia> = PictureSelector.obtainSelectorList(data)
        if (result.isEmpty()) return
        for (media in result) {
            when {
                media.mimeType.contains("video/mp4") -> {
                    videoMedia = media
                    DynamicRouter.openVideoTrimmer(requireActivity(), media.realPath, 15, 1)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = AnchorIdentityBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are set up after the binding exists; observeViewModel also
        // starts the details request, so it must run after the observers are attached.
        bindClickListeners()
        observeViewModel()
    }

    private fun bindClickListeners() {
        with(viewBinding) {
            mineTvNextStep.setSafeClickListener {
                anchorViewModel.navigationStep(true)
            }

            mineIvCamera.setSafeClickListener {
                // Opens the camera screen for the identity picture; its result is expected to come
                // back through the picture upload path observed in observeViewModel.
                MineRouter.navigateToAnchorCamera(mActivity, "identity")
            }

            mineIvDelete.setSafeClickListener {
                // Clearing the picture in the view model fires identityPictureModelLiveData with
                // null, which hides the preview and the delete icon and disables next.
                anchorViewModel.updateIdentityUrl(null)
            }

            // The picker returns through onActivityResult with request code 188, and
            // handleSelectResult then hands the file to the trimmer.
            mineIvVideo.setSafeClickListener {
                PictureSelector.create(this@AnchorIdentityFragment)
                    .openGallery(2)
                    .setImageEngine(GlideImageEngine.getInstanceLazy())
                    .setCompressEngine(LubanCompressEngine.getInstanceLazy())
                    .setLanguage(LocaleManager.languageIndex)
                    .setInjectLayoutResourceListener(object : OnInjectLayoutResourceListener{
                        // Only resource source 0 gets a custom layout; returning 0 for the others
                        // leaves the picker's default layouts in place.
                        override fun getLayoutResourceId(context: Context?, resourceSource: Int): Int {
                            return when(resourceSource){
                                0 -> R.layout.ps_fragment_selector
                                else -> 0
                            }
                        }

                    })
                    .setMaxVideoSelectNum(1)
                    .setFilterMaxFileSize(104857600L)
                    .setFilterVideoMaxSecond(60)
                    .setRecordVideoMaxSecond(15)
                    .isDirectReturnSingle(true)
                    .isDisplayCamera(true)
                    .isOpenClickSound(false)
                    .isFastSlidingSelect(true)
                    .isPreviewFullScreenMode(true)
                    .isPreviewZoomEffect(true)
                    .isMaxSelectEnabledMask(true)
                    .isPreviewVideo(false)
                    .forResult(188)
            }

            // Resets the local selection and the view model, then restores the empty video state
            // by showing the add button and hiding every preview control.
            mineIvVideoDelete.setSafeClickListener {
                videoMedia = null
                anchorViewModel.updateVideoUrl(null)
                with(viewBinding){
                    mineIvVideo.isVisible = true
                    mineIvIdentityVideo.isVisible = false
                    mineIvVideoDelete.isVisible = false
                    mineIvVideoPlay.isVisible = false
                    mineIvVideoTime.isVisible = false
                }
            }
            // Playback uses the picked media's path; once the video is cleared this does nothing.
            mineIvVideoPlay.setSafeClickListener {
                videoMedia?.let {
                    DynamicRouter.openVideoPlay( it.path, true)
                }
            }
        }
    }

    private fun observeViewModel() {
        // A finished picture upload becomes the identity picture in the shared view model, which
        // then updates the UI through the observer below.
        systemViewModel.picture.observe(viewLifecycleOwner) { pictureModel: PictureModel? ->
            anchorViewModel.updateIdentityUrl(pictureModel)
        }

        systemViewModel.uploadVideoModelLiveData.observe(viewLifecycleOwner) { localMedia: LocalMedia? ->
            anchorViewModel.updateVideoUrl(localMedia)
        }

        // Shows the second element of the failure pair as a long toast.
        systemViewModel.uploadVideoModelFailLiveData.observe(viewLifecycleOwner) { pair ->
            ContextUtils.showToast(context, pair.second.toString(), Toast.LENGTH_LONG)
        }

        anchorViewModel.identityPictureModelLiveData.observe(viewLifecycleOwner) { pictureModel: PictureModel? ->
            identityPicUrl = pictureModel?.uri?.toString()
            showPortrait(identityPicUrl)
            // The delete icon is shown only while a non-empty picture uri exists.
            viewBinding.mineIvDelete.isVisible = !identityPicUrl.isNullOrEmpty()
            updateNextButton()
        }

        // The trimmed local path is the value that counts for enabling next.
        anchorViewModel.identityVideoModelLiveData.observe(viewLifecycleOwner) { localMedia: LocalMedia? ->
            identityVideoUrl = localMedia?.realPath?.toString()
            viewBinding.mineIvVideoDelete.isVisible = !identityVideoUrl.isNullOrEmpty()
            // The preview is redrawn from the locally picked media, not from the emitted value, so
            // a video filled in from saved details is drawn by the prefill block instead.
            if (videoMedia != null) {
                showVideoPreview(videoMedia!!, 0)
            }
            updateNextButton()
        }

        // Progress is shown only when the host is a BaseActivity; other hosts ignore loading
        // changes.
        systemViewModel.loadingLiveData.observe(viewLifecycleOwner) { aBoolean: Boolean? ->
            if (mActivity is BaseActivity) {
                if (aBoolean!!) {
                    TagLogger.trace(tag, "showProgress")
                    (mActivity as BaseActivity).showProgress()
                } else {
                    TagLogger.trace(tag, "dismissProgress")
                    (mActivity as BaseActivity).dismissProgress()
                }
            }
        }
        systemViewModel.errorLiveData.observe(viewLifecycleOwner) { errorMsg: String? ->
            ContextUtils.showToast(
                mActivity, errorMsg!!
            )
        }

        // Prefills both fields from saved details; a missing portrait or video leaves the
        // corresponding field and preview unchanged.
        anchorViewModel.anchorAuthInfoLiveData.observe(viewLifecycleOwner){ anchorAuthDetailInfo: AnchorAuthDetailInfo ->
            anchorAuthDetailInfo.portraitImg?.let { it ->
                identityPicUrl = it
                showPortrait(it)
                // A PictureModel is built from the remote URL so the rest of the flow treats it
                // like a fresh upload.
                anchorViewModel.setIdentityPictureModelLiveData(PictureModel().apply {
                    fileName = it
                    uri = Uri.parse(it)
                })
            }
            // The saved video URL is wrapped in a LocalMedia whose realPath, path and fileName all
            // hold the URL, so preview and playback can read it like a local file.
            anchorAuthDetailInfo.authVideo?.let { it ->
                identityVideoUrl = it
                val video = LocalMedia().apply {
                    realPath = it
                    path = it
                    fileName = it
                }
                viewBinding.mineIvVideo.isVisible = false
                viewBinding.mineIvIdentityVideo.isVisible = true
                showVideoPreview(video, 0)
                anchorViewModel.setIdentityVideoModelLiveData(video)
            }
            // Run after both prefills so the button reflects the combined state.
            updateNextButton()
        }
        // Requested last so the observer above is already registered when the result arrives.
        anchorViewModel.getAnchorAuthDetailInfo()
    }

    private fun showPortrait(url: String?) {
        viewBinding.mineIvIdentity.isVisible = !url.isNullOrEmpty()
        // Glide is only started while the fragment is alive, which keeps loads from targeting a
        // detached view.
        if (ContextUtils.isFragmentAlive(this)) {
            Glide.with(mActivity).load(url)
                .transform(CenterCrop(), RoundedCorners(ContextUtils.dpToPxScreen(
                    15f).toInt()))
                .placeholder(R.drawable.mine_icon_album_placeholder).into(viewBinding.mineIvIdentity)
        }
    }

    /**
     * Called after trimming with the new path and duration; it only acts when a picked video is
     * still held in videoMedia.
     */
    override fun onVideoSelected(videoPath: String, videoTime: Long) {
        videoMedia?.let {
            it.realPath = videoPath
            // An empty trimmed path keeps the add button visible and hides the preview and delete
            // icon.
            viewBinding.mineIvVideo.isVisible = it.realPath.isNullOrEmpty()
            viewBinding.mineIvIdentityVideo.isVisible = !it.realPath.isNullOrEmpty()
            viewBinding.mineIvVideoDelete.isVisible = !it.realPath.isNullOrEmpty()
            showVideoPreview(it, videoTime)
            // Compression runs in systemViewModel, and its result arrives through
            // uploadVideoModelLiveData, which updates the view model again.
            systemViewModel.compressVideo(videoMedia!!)
            anchorViewModel.updateVideoUrl(it)
        }
    }

    /**
     * A videoTime of 0 skips the duration label, which is how the prefill and observer paths draw
     * only the thumbnail.
     */
    private fun showVideoPreview(media: LocalMedia, videoTime: Long) {
        viewBinding.mineIvVideoPlay.isVisible = !media.realPath.isNullOrEmpty()
        if (videoTime != 0L) {
            viewBinding.mineIvVideoTime.isVisible = !media.realPath.isNullOrEmpty()
            // UTC keeps the local offset out of the duration; for example, 75000 ms formats as
            // 01:15. Durations of an hour or more wrap, because only minutes and seconds are
            // shown.
            val sdf = SimpleDateFormat("mm:ss", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            viewBinding.mineIvVideoTime.text = sdf.format(videoTime)
        }
        if (ContextUtils.isFragmentAlive(this)) {
            Glide.with(mActivity)
                .load(media.path)
                .transform(CenterCrop(), RoundedCorners(ContextUtils.dpToPxScreen(
                    15f).toInt()))
                .placeholder(R.drawable.mine_icon_album_placeholder)
                .into(viewBinding.mineIvIdentityVideo)
        }
    }

    /**
     * Next requires both a non-empty picture uri and a non-empty video path.
     */
    private fun updateNextButton() {
        viewBinding.mineTvNextStep.isEnabled =
            !identityPicUrl.isNullOrEmpty() && !identityVideoUrl.isNullOrEmpty()
    }

    /**
     * Wraps the selected picture in an upload model tagged "anchor" and uploads it; if no model
     * can be created, nothing is uploaded.
     */
    override fun onMediaSelected(localMedia: LocalMedia) {
        ImageUtils.createUploadModel("anchor", localMedia)?.let {
            systemViewModel.uploadFile(it)
        }?: return
    }
}
