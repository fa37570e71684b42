/*
 * Shows a grid of share targets and sends a share message or link to the one the user taps.
 * onViewCreated copies sharePath and shareJson from the arguments built by newInstance and asks
 * the view model for a generated link. When the link arrives, sharePath becomes the argument value
 * plus that link. A tap reports the item's type to the listener, then routes it: type 0 sends an
 * image-plus-text intent to WhatsApp, types 1 and 2 open the Facebook share and Messenger dialogs,
 * and type 3 opens the system chooser. The image is the launcher icon, cached as a PNG and served
 * through a FileProvider; when no image URI can be made, a text-only intent is sent instead.
 */
package com.valsafen.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.showToast
import com.valsafen.common.utils.showToastRes
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.ShareDialogBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.alibaba.android.arouter.launcher.ARouter

@AndroidEntryPoint
class FamilyShareDialog : Hilt_FamilyShareDialog<ShareDialogBinding>() {

    /**
     * Created and bound in setupAppList; onAppItemClick reads the tapped item back from it by
     * position.
     */
    private lateinit var mAppAdapter: SharePlatformAdapter
    /**
     * Each item's type number selects the branch taken in onAppItemClick.
     */
    private var shareItems = emptyList<SharePlatform>()

    /**
     * One manager is shared by both Facebook dialogs, so both report through the same
     * facebookCallback.
     */
    private lateinit var facebookCallbackManager: CallbackManager
    private lateinit var facebookShareDialog: ShareDialog
    private lateinit var facebookMessageDialog: MessageDialog

    private val viewModel: ShareViewModel by viewModels()
    private var listener: ShareCallback? = null
    /**
     * Starts empty and is first filled from the arguments. Shares read it at tap time, so a tap
     * made before the generated link arrives uses the bare argument value.
     */
    private var sharePath = ""
    private var shareJson = ""
    /**
     * A fixed file under the external app cache. createShareIntent writes the icon here only when
     * the file is missing and reuses it afterwards.
     */
    private val imagePath =
        PathUtils.getExternalAppCachePath() + File.separator + "share" + File.separator + "app_icon.png"

    // 分享回调
    private val facebookCallback = object : FacebookCallback<Sharer.Result> {
        override fun onSuccess(result: Sharer.Result) = handleSuccess(result)
        override fun onCancel() = showToastRes(mActivity, R.string.share_cannel)
        override fun onError(error: FacebookException) {
            showToastRes(mActivity, R.string.share_fail)
        }
    }

    private fun handleSuccess(result: Sharer.Result) {
        showToastRes(mActivity, R.string.share_success)
    }

    /**
     * For getUriForFile to resolve the file, the authority string has to match a FileProvider the
     * app declares.
     */
    private fun createFileUri(context: Context): Uri {
        // 使用启动图作为分享图
        return FileProvider.getUriForFile(
            context,
            AppInfo.getPackageName2() + ".fileProvider",
            File(imagePath)
        )
    }


    /**
     * Blocks the caller until a URI is ready. An existing cached file is reused. Otherwise the
     * launcher drawable is saved as a PNG on the IO dispatcher. If the fragment has no context,
     * the drawable is not a BitmapDrawable, or the save fails, no URI is made and the text-only
     * intent is returned.
     */
    private fun createShareIntent(): Intent {
        var shareIntent: Intent? = null
        context?.let { context ->
            runBlocking {
                val shareUri = if (FileUtils.isFileExists(imagePath)) {
                    createFileUri(context)
                } else {
                    withContext(Dispatchers.IO) {
                        (ResourcesCompat.getDrawable(
                            context.resources, R.drawable.share_ic_launcher, null
                        ) as? BitmapDrawable)?.bitmap?.let { bitmap ->
                            if (ImageUtils.save(
                                    bitmap, File(imagePath), Bitmap.CompressFormat.PNG
                                )
                            ) {
                                createFileUri(context)
                            } else null
                        }
                    }
                }
                shareUri?.let { uri ->
                    shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // trimIndent removes the blank first and last lines and the smallest
                        // common indent, leaving the message and sharePath on separate lines.
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "\n\t\t\t\t\t\t\t\t${getString(R.string.share_moment_content)}\n\t\t\t\t\t \t\t\t${this@FamilyShareDialog.sharePath}\n\t\t\t\t\t\t\t".trimIndent()
                        )
                    }
                }
            }
        }

        return shareIntent ?: createTextShareIntent()
    }

    /**
     * The fallback when no image URI exists; it carries the same message and sharePath as
     * text/plain.
     */
    private fun createTextShareIntent(): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "\n\t\t\t\t\t${getString(R.string.share_moment_content)}\n\t\t\t\t\t\t${this@FamilyShareDialog.sharePath}\n\t\t\t\t".trimIndent()
            )
            type = "text/plain"
        }
    }

    /**
     * Both dialogs are bound to this fragment and register the shared callback.
     */
    private fun setupFacebook() {
        facebookCallbackManager = CallbackManager.Factory.create()

        facebookShareDialog = ShareDialog(this).apply {
            registerCallback(facebookCallbackManager, facebookCallback)
        }

        facebookMessageDialog = MessageDialog(this).apply {
            registerCallback(facebookCallbackManager, facebookCallback)
        }
    }

    /**
     * Types 0 to 3 have branches in onAppItemClick. Type 10 ("Friends") only reaches the listener.
     * Five columns keep all five items on one row.
     */
    private fun setupAppList() {
        shareItems = arrayListOf<SharePlatform>().apply {
            add(SharePlatform("Friends", R.drawable.icon_dynamic_share_friend, 10))
            add(SharePlatform("WhatsApp", R.drawable.icon_dynamic_share_whatsapp, 0))
            add(SharePlatform("Facebook", R.drawable.icon_dynamic_share_facebook, 1))
            add(SharePlatform("Messenger", R.drawable.icon_dynamic_share_msg, 2))
            add(SharePlatform("Other", R.drawable.icon_dynamic_share_other, 3))
        }

        mAppAdapter = SharePlatformAdapter()
        viewBinding.recyclerView.layoutManager = GridLayoutManager(mActivity, 5)
        // Each item gets 3.5dp on both sides, so neighbours sit 7dp apart, with 17dp below every
        // item.
        val bottomSpacing = 17f.dpToPxScreen().toInt()
        val sideSpacing = 3.5f.dpToPxScreen().toInt()
        viewBinding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = bottomSpacing
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
        })

        viewBinding.recyclerView.adapter = mAppAdapter
        mAppAdapter.setList(shareItems)
        mAppAdapter.setOnItemClickListener { _, _, position -> onAppItemClick(position) }
    }

    private fun onAppItemClick(position: Int) {
        // A position with no item does nothing. For every other item the listener is told the type
        // before any branch runs, including type 10, which has no branch.
        mAppAdapter.getItem(position)?.let { share ->
            listener?.onShareTargetSelected(share.type)
            when (share.type) {
                // Whatsapp、Facebook、Messenger 都是指定直接分享到平台
                0 -> {
                    createShareIntent().apply {
                        // Pinning the package makes the intent go straight to WhatsApp. If no
                        // matching app can handle it, startActivity throws and the exception is
                        // only printed.
                        `package` = "com.whatsapp"
                    }.also {
                        try {
                            startActivity(it)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                1 -> shareToFacebookLink()
                2 -> shareToMessenger()
                3 -> {
                    try {
                        // The chooser gets a null title, and any failure to start it is ignored.
                        startActivity(Intent.createChooser(createShareIntent(), null))
                    } catch (_: Exception) {
                    }
                }
            }

        }
    }

    // 分享链接到 Facebook
    private fun shareToFacebookLink() {
        // canShow reports whether the dialog can present link content here; when it cannot, a
        // failure toast is shown instead.
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            facebookShareDialog.show(buildShareLinkContent())
        } else {
            showToast(mActivity, mActivity.getString(R.string.share_fail))
        }
    }

    /**
     * The URL is parsed from the current sharePath, so it holds the generated link only once the
     * view model has delivered one.
     */
    private fun buildShareLinkContent(): ShareLinkContent {
        return ShareLinkContent.Builder().setQuote(getString(R.string.share_moment_content))
            .setContentUrl(Uri.parse(sharePath)).build()
    }

    private fun shareToMessenger() {
        if (MessageDialog.canShow(ShareLinkContent::class.java)) {
            facebookMessageDialog.show(buildShareLinkContent())
        } else {
            showToast(mActivity, mActivity.getString(R.string.share_fail))
        }
    }


    private fun initView() {
        viewModel.errorLiveData.observe(this) {
            // The error message is assumed non-null.
            showToast(mActivity, it!!)
        }
        viewModel.generateLinkLiveData.observe(this) {
            // The link is appended to the sharePath argument, so a repeated emission does not add
            // it twice.
            sharePath = requireArguments().getString("sharePath")!! + it
        }
        // Requested on each view creation. It depends on shareJson having been read from the
        // arguments first, which onViewCreated does before calling initView.
        viewModel.generateLink(shareJson)
    }

    override fun inflateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ShareDialogBinding {
        return ShareDialogBinding.inflate(inflater, container, false)
    }


    companion object {
        /**
         * The bundle keys written here are the ones onViewCreated and the link observer read back.
         */
        fun newInstance(
            familyId: Int, sharePath: String, shareJson: String
        ): FamilyShareDialog = FamilyShareDialog().apply {
            arguments = Bundle().apply {
                putInt("familyId", familyId)
                putString("sharePath", sharePath)
                putString("shareJson", shareJson)
            }
        }
    }


    interface ShareCallback {
        fun onShareTargetSelected(type: Int)
    }

    fun setShareCallback(listener: ShareCallback) {
        // Only the first listener is kept; later calls are ignored.
        if (this.listener == null) {
            this.listener = listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read first because initView needs shareJson, and the list and Facebook
        // setup come after.
        arguments?.let {
            sharePath = it.getString("sharePath")!!
            shareJson = it.getString("shareJson")!!
        }
        initView()
        setupAppList()
        setupFacebook()
    }
}
