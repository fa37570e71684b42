/*
 * Shows a grid of share targets and post actions for one dynamic post, and carries out the share
 * actions itself. A factory packs the arguments, and onViewCreated unpacks them into fields. It
 * then starts link generation, builds the grid and creates the Facebook dialogs. Each tap goes to
 * onShareItemClick, which shares through WhatsApp, the Facebook share dialog, Messenger or the
 * system chooser, and then reports the item's type to the listener. sharePath is shared state: the
 * view model's link replaces it, and every intent or Facebook content built at tap time reads
 * whatever value it holds then.
 */
package com.valsafen.share

import com.alibaba.android.arouter.launcher.ARouter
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.ContextUtils
import com.facebook.share.model.ShareLinkContent
import dagger.hilt.android.AndroidEntryPoint
import databinding.ShareDialogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import java.io.File
import com.blankj.utilcode.util.FileUtils
import com.chad.library.adapter.base.BaseQuickAdapter

@AndroidEntryPoint
class DynamicShareDialog : Hilt_DynamicShareDialog<ShareDialogBinding>() {
    /**
     * A value of 3 removes the Moment entry and the Top or Cancel Top entry from the grid.
     */
    private var shareType = 0
    private var eventType: Int = 0
    /**
     * Holds the bare path from the arguments until a generated link arrives, then holds the path
     * with the link appended.
     */
    private var sharePath: String = ""
    private var dynamicId: String = ""
    /**
     * Stays null when the fragment is built by newInstanceWithoutEvent, so no link is generated.
     */
    private var shareJson: String? = null

    private lateinit var mAppAdapter: SharePlatformAdapter
    private val shareViewModel by viewModels<ShareViewModel>()

    private var shareItems: List<SharePlatform>? = null

    private var shareListener: ShareListener? = null


    /**
     * The launcher icon is written here once and reused on later shares, so the image is not
     * rebuilt while the file exists.
     */
    private val imagePath = PathUtils.getExternalAppCachePath() + File.separator + "share" + File.separator + "app_icon.png"

    private lateinit var facebookCallbackManager: CallbackManager
    private lateinit var facebookShareDialog: ShareDialog
    private lateinit var facebookMessageDialog: MessageDialog


    /**
     * Registered on both the share dialog and the message dialog, so both report their result
     * through the same toasts.
     */
    private val facebookCallback = object : FacebookCallback<Sharer.Result> {

        override fun onError(error: FacebookException) {
            ContextUtils.showToastRes(mActivity, R.string.share_fail)
        }

        override fun onSuccess(result: Sharer.Result) {
            ContextUtils.showToastRes(mActivity, R.string.share_success)
        }

        override fun onCancel() {
            ContextUtils.showToastRes(mActivity, R.string.share_cannel)
        }
    }

    companion object {
        /**
         * The argument keys must match the ones read in initView and setupShareList; a mismatched
         * key falls back to the default false, 0 or null.
         */
        fun newInstance(
            self: Boolean,
            isTop: Boolean,
            dynamicAdmin: Boolean,
            dynamicId: String,
            sharePath: String,
            shareJson: String,
            isVideo: Boolean,
            shareType: Int,
            eventType: Int,
        ): DynamicShareDialog {
            val args = Bundle()
            args.putBoolean("self", self)
            args.putBoolean("isTop", isTop)
            args.putBoolean("dynamicAdmin", dynamicAdmin)
            args.putString("dynamicId", dynamicId)
            args.putString("sharePath", sharePath)
            args.putString("shareJson", shareJson)
            args.putBoolean("isVideo", isVideo)
            args.putInt("shareType", shareType)
            args.putInt("eventType", eventType)
            val fragment = DynamicShareDialog()
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Leaves out shareJson and eventType, so initView reads shareJson as null and eventType as
         * 0, and the shared path is never extended by a generated link.
         */
        fun newInstanceWithoutEvent(
            self: Boolean,
            isTop: Boolean,
            dynamicAdmin: Boolean,
            dynamicId: String,
            sharePath: String,
            isVideo: Boolean,
            shareType: Int,
        ): DynamicShareDialog {
            val args = Bundle()
            args.putBoolean("self", self)
            args.putBoolean("isTop", isTop)
            args.putBoolean("dynamicAdmin", dynamicAdmin)
            args.putString("dynamicId", dynamicId)
            args.putString("sharePath", sharePath)

            args.putBoolean("isVideo", isVideo)
            args.putInt("shareType", shareType)
            val fragment = DynamicShareDialog()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * Receives the type code of every tapped item, including items this fragment does not act on
     * itself.
     */
    interface ShareListener {
        fun onShare(shareType: Int)
    }

    private fun onShareItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // getItemOrNull makes a position outside the list a no-op instead of a crash.
        val item = mAppAdapter.getItemOrNull(position) ?: return
        when (item.type) {
            0 -> {
                //whatsapp
                try {
                    val shareIntent = createShareIntent()
                    // Restricting the intent to one package makes startActivity throw if that app
                    // is missing; the catch only prints the trace.
                    shareIntent.setPackage("com.whatsapp")
                    startActivity(shareIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            1 -> {
                //Facebook
                shareToFacebookShareDialog()
            }

            2 -> {
                //msg
                shareToFacebookMessageDialog()
            }

            3 -> {
                //other
                try {
                    val shareIntent = createShareIntent()
                    // The chooser has no title, and any failure to start it is ignored without
                    // feedback.
                    startActivity(Intent.createChooser(shareIntent, null))
                } catch (e: Exception) {

                }

            }
        }
        // Runs after any handled branch, whether the share started or failed. Types 4 to 13 reach
        // only this call, so the listener must handle top, visibility, delete, report, hide,
        // download and the friend or moment entries.
        shareListener?.onShare(item.type)
    }

    private fun observeShareState() {
        // Each error emitted by the view model is shown as a toast.
        shareViewModel.errorLiveData.observe(
            this,
            Observer { message ->
                ContextUtils.showToast(mActivity, message!!)
            }
        )
        // Each emitted link is appended to the sharePath argument, so every Facebook, Messenger and text share
        // built afterwards carries it. Shares made before the first emission use the bare path.
        shareViewModel.generateLinkLiveData.observe(this, Observer { link ->
            sharePath = requireArguments().getString("sharePath")!! + link
        })

        // A request is made only when shareJson is present and non-empty, so a blank value from
        // newInstance behaves like the no-event factory.
        shareJson?.let {
            if (it.isNotEmpty()) {
                shareViewModel.generateLink(it)
            }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): ShareDialogBinding {
        return ShareDialogBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
    }

    /**
     * initView must run first, because observeShareState reads shareJson and setupShareList reads
     * shareType. The Facebook dialogs are created before this returns, so they exist before any
     * tap can reach the lateinit fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        observeShareState()
        setupShareList()
        initFacebookShare()
    }

    private fun initView() {
        arguments?.run {
            shareType = getInt("shareType", 0)
            // Both factories always put sharePath and dynamicId, so these non-null assertions hold
            // only for fragments built through them.
            sharePath = getString("sharePath")!!
            shareJson = getString("shareJson")
            eventType = getInt("eventType", 0)
            dynamicId = getString("dynamicId")!!
        }
    }

    fun createShareUri(ctx: Context): Uri {
        // The authority must match a FileProvider declared for the app that covers the cache path;
        // otherwise getUriForFile throws.
        return FileProvider.getUriForFile(ctx, AppInfo.getPackageName2() + ".fileProvider", File(imagePath))
    }

    /**
     * Blocks the calling thread while the icon is decoded and saved on the IO dispatcher. When the
     * fragment has no context, or the icon is not a BitmapDrawable (for example a vector), or
     * saving fails, no image Uri exists and a text-only intent is returned instead.
     */
    fun createShareIntent(): Intent {
        var shareIntent: Intent? = null
        context?.let { ctx ->
            runBlocking {
                // An existing file is reused as is and is never refreshed from the drawable.
                val imageUri = if (FileUtils.isFileExists(imagePath)) {
                    createShareUri(ctx)
                } else {
                    withContext(Dispatchers.IO) {
                        val iconDrawable = ResourcesCompat.getDrawable(ctx.resources, R.drawable.share_ic_launcher, null)
                        val bitmap = (iconDrawable as? BitmapDrawable)?.bitmap
                        if (bitmap != null && ImageUtils.save(bitmap, File(imagePath), Bitmap.CompressFormat.PNG)) {
                            createShareUri(ctx)
                        } else {
                            null
                        }
                    }
                }
                if (imageUri != null) {
                    // The text extra carries the share message and the current sharePath, so it
                    // includes the generated link only if that link has already arrived.
                    shareIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, imageUri)
                        putExtra(
                            Intent.EXTRA_TEXT, """
								${getString(R.string.share_moment_content)}
					 			$sharePath
							""".trimIndent()
                        )
                    }
                }
            }
        }
        // Falls back to a text-only intent when no image could be made
        return shareIntent ?: createTextShareIntent()
    }

    /**
     * Sends the same message and path as createShareIntent but without a stream extra.
     */
    fun createTextShareIntent(): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT, """
					${getString(R.string.share_moment_content)}
						$sharePath
				""".trimIndent()
            )
            type = "text/plain"
        }
    }


    fun initFacebookShare() {
        // One callback manager serves both dialogs, since each registers the same callback on it.
        facebookCallbackManager = CallbackManager.Factory.create()
        facebookShareDialog = ShareDialog(this).apply {
            registerCallback(facebookCallbackManager, facebookCallback)
        }
        facebookMessageDialog = MessageDialog(this).apply {
            registerCallback(facebookCallbackManager, facebookCallback)
        }
    }


    /**
     * For example, self=true, isTop=false, isVideo=false and shareType=1 give Friends, Moment,
     * WhatsApp, Facebook, Messenger, Other, Top, Who can see, Who can comment and Delete, which is
     * ten items in two full rows of five. Someone else's post gets Report, then Delete only for an
     * admin, then Hide.
     */
    fun setupShareList() {
        val list = mutableListOf<SharePlatform>()
        list.add(SharePlatform("Friends", R.drawable.icon_dynamic_share_friend, 10))
        if (shareType != 3) {
            list.add(SharePlatform("Moment", R.drawable.icon_dynamic_share_moment, 13))
        }
        list.add(SharePlatform("WhatsApp", R.drawable.icon_dynamic_share_whatsapp, 0))
        list.add(SharePlatform("Facebook", R.drawable.icon_dynamic_share_facebook, 1))
        list.add(SharePlatform("Messenger", R.drawable.icon_dynamic_share_msg, 2))
        list.add(SharePlatform("Other", R.drawable.icon_dynamic_share_other, 3))

        // Download appears only for video posts and sits right after the sharing entries.
        if (requireArguments().getBoolean("isVideo", false)) {
            list.add(SharePlatform("Download", R.drawable.icon_dynamic_share_download, 11))
        }
        if (requireArguments().getBoolean("self", false)) {
            if (shareType != 3) {
                if (requireArguments().getBoolean("isTop", false)) {
                    list.add(SharePlatform("Cancel Top", R.drawable.icon_dynamic_share_cancel_top, 9))
                } else {
                    list.add(SharePlatform("Top", R.drawable.icon_dynamic_share_top, 4))
                }
            }
            list.add(SharePlatform("Who can see", R.drawable.icon_dynamic_share_who_can_see, 5))
            list.add(SharePlatform("Who can comment", R.drawable.icon_dynamic_share_who_can_comment, 6))
            list.add(SharePlatform("Delete", R.drawable.icon_dynamic_share_delete, 7))
        } else {
            list.add(SharePlatform("Report", R.drawable.icon_dynamic_share_report, 8))
            if (requireArguments().getBoolean("dynamicAdmin", false)) {
                list.add(SharePlatform("Delete", R.drawable.icon_dynamic_share_delete, 7))
            }
            list.add(SharePlatform("Hide", R.drawable.icon_dynamic_share_hide, 12))
        }
        shareItems = list
        mAppAdapter = SharePlatformAdapter()
        // Five columns, so the item count decides how many rows the grid needs.
        viewBinding.recyclerView.layoutManager = GridLayoutManager(mActivity, 5)

        val bottomSpacing = ContextUtils.dpToPxScreen(17f).toInt() // 每个item之间的间距
        val marginSpacing = ContextUtils.dpToPxScreen(3.5f).toInt() // 每个item之间的间距

        // 创建一个自定义的ItemDecoration来应用间距
        viewBinding.recyclerView.addItemDecoration(SpacingItemDecoration(bottomSpacing, marginSpacing))

        viewBinding.recyclerView.adapter = mAppAdapter
        mAppAdapter.setList(shareItems)
        mAppAdapter.setOnItemClickListener { adapter, view, position ->
            this.onShareItemClick(adapter, view, position)
        }
    }

    /**
     * Every item gets the same offsets: 3.5dp on each side, which leaves 7dp between neighbours
     * and 3.5dp at the outer edges, plus 17dp below. No top offset is added.
     */
    private class SpacingItemDecoration(private val bottomSpacing: Int, private val sideSpacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.bottom = bottomSpacing
            outRect.right = sideSpacing
            outRect.left = sideSpacing

        }


    }

    fun shareToFacebookShareDialog() {

        // When the Facebook share dialog cannot show link content, a failure toast is shown
        // instead.
        if (ShareDialog.canShow(ShareLinkContent::class.java)) {
            val content = buildShareLinkContent()
            facebookShareDialog.show(content)
        } else {
            ContextUtils.showToast(mActivity, mActivity.getString(R.string.share_fail))
        }
    }


    /**
     * Built at tap time from sharePath, so the Facebook and Messenger links match the text
     * intents. The quote uses the same message string as the text intents.
     */
    fun buildShareLinkContent(): ShareLinkContent {
        return ShareLinkContent.Builder()
            .setQuote(getString(R.string.share_moment_content))
            .setContentUrl(Uri.parse(sharePath))
            .build()
    }

    fun shareToFacebookMessageDialog() {
        if (MessageDialog.canShow(ShareLinkContent::class.java)) {
            val content = buildShareLinkContent()
            facebookMessageDialog.show(content)
        } else {
            ContextUtils.showToast(mActivity, mActivity.getString(R.string.share_fail))
        }
    }

    fun setShareListener(shareListener: ShareListener) {
        // Only the first listener is kept; later calls are ignored, and nothing here clears it.
        if (this.shareListener == null) {
            this.shareListener = shareListener
        }
    }

}
