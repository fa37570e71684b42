/*
 * Shows a share sheet that sends a link either to in-app contacts or to outside apps. The factory
 * methods store the arguments, onCreate reads them and ARouter supplies the IM service, and
 * onViewCreated then builds the contact tabs, the platform row and the Facebook dialogs in that
 * order. Contacts picked in the child pages arrive as EventBus events and collect in
 * selectedUsers, whose uids go to the view model when the share button is pressed. The share path
 * starts from the arguments and gains a generated suffix when the view model returns a link, and
 * each outside-app share reads it at tap time.
 */
package com.valsafen.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.valsafen.common.utils.AppInfo
import com.valsafen.common.utils.showToast
import com.valsafen.common.utils.showToastRes
import com.valsafen.im.service.IIMService
import com.valsafen.network.business.entity.share.BaseShareUserInfo
import com.valsafen.track.TrackEventRecorder
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.MessageDialog
import com.facebook.share.widget.ShareDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentShareDialogBinding
import app.user.UserSession
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
@SuppressLint("SetTextI18n")
class ShareDialogFragment : Hilt_ShareDialogFragment<FragmentShareDialogBinding>() {
    /**
     * Argument keys and factories; both factories always store a share path, which onCreate reads
     * with a non-null assertion.
     */
    companion object {

        const val ARGS_TARGET_ID = "args_target_id"
        const val ARGS_SHARE_TYPE = "args_share_type"
        const val ARGS_ROUTER= "router"
        const val ARGS_SHARE_PATH= "args_share_path"
        const val ARGS_SHARE_JSON= "args_share_json"

        /**
         * Builds a dialog without JSON, so onCreate leaves shareJson null and initView never asks
         * the view model for a generated link.
         */
        fun newInstance(targetId: Int, shareType: Int, router: String, sharePath: String): ShareDialogFragment {
            return ShareDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_TARGET_ID, targetId)
                    putInt(ARGS_SHARE_TYPE, shareType)
                    putString(ARGS_ROUTER, router)
                    putString(ARGS_SHARE_PATH, sharePath)
                }
            }
        }
        /**
         * Same as newInstance plus the JSON that, when non-empty, initView passes to generateLink
         * to extend the share path.
         */
        fun newInstanceWithJson(targetId: Int, shareType: Int, router: String, sharePath: String, shareJson: String): ShareDialogFragment {
            return ShareDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_TARGET_ID, targetId)
                    putInt(ARGS_SHARE_TYPE, shareType)
                    putString(ARGS_ROUTER, router)
                    putString(ARGS_SHARE_PATH, sharePath)
                    putString(ARGS_SHARE_JSON, shareJson)
                }
            }
        }

    }
    /**
     * Returns the router argument, or an empty string when there are no arguments or the key is
     * absent; used as the tracking operation.
     */
    private fun getRouter():String{
        return arguments?.getString(ARGS_ROUTER)?:""
    }
    /**
     * Restyles tab labels whenever the pager settles on a page: the selected tab's label becomes
     * 14sp bold white and every other TextView label becomes 13sp normal in translucent white.
     * Tabs whose custom view is not a TextView are left alone.
     */
    inner class FriendsPageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val count = viewBinding.tabLayout.tabCount
            for (i in 0..count) {
                val tab = viewBinding.tabLayout.getTabAt(i)
                val textView = tab?.customView as? TextView
                textView?.apply {
                    if (tab?.position == position) {
                        textSize = 14f
                        setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                com.valsafen.base.R.color.white
                            )
                        )
                        setTypeface(Typeface.DEFAULT_BOLD)
                    } else {
                        setTextColor(Color.parseColor("#80ffffff"))
                        textSize = 13f
                        setTypeface(Typeface.DEFAULT)
                    }
                }
            }
        }
    }


    /**
     * Created in setupFacebook and shared by both Facebook dialogs, so one callback manager routes
     * their results.
     */
    private lateinit var facebookCallbackManager: CallbackManager

    private lateinit var facebookShareDialog: ShareDialog

    private lateinit var facebookMessageDialog: MessageDialog

    /**
     * Assigned by ARouter.inject in onCreate, not by Hilt.
     */
    @JvmField
    @Autowired
    var imService: IIMService? = null
    lateinit var shareItems: List<SharePlatform>
    /**
     * Selected contacts keyed by uid, so selecting the same uid twice keeps one entry holding the
     * latest event; its keys are the recipients passed to startShare.
     */
    val selectedUsers: MutableMap<Int, BaseShareUserInfo> = mutableMapOf()
    /**
     * Starts at 50 and is replaced by the share config: personShareNum when shareType is 1,
     * otherwise liveShareNum.
     */
    var pageSize:Int = 50
    /**
     * Both default to 1, but onCreate overwrites them from the arguments, where a missing key
     * reads as 0.
     */
    private var targetId:Int = 1
    private var shareType:Int = 1


    private val viewModel by viewModels<ShareViewModel>()
    lateinit var appAdapter: SharePlatformAdapterTwo
    private lateinit var tabLayoutMediator: TabLayoutMediator
    private lateinit var friendsPageChangeCallback: FriendsPageChangeCallback
    private val tabTitles: MutableList<String> = mutableListOf()
    /**
     * Fixed cache location of the launcher image; once createShareIntent has written it, later
     * shares reuse the file instead of saving again.
     */
    private val shareImagePath: String = PathUtils.getExternalAppCachePath() + File.separator + "share" + File.separator + "app_icon.png"
    private var sharePath:String = ""
    private var shareJson:String? = null


    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShareDialogBinding {
        return FragmentShareDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Receives selection changes posted on EventBus and delivered on the main thread. Example:
     * selecting uids 5 and 7 and then deselecting 5 leaves one entry, so the button shows the
     * share label followed by (1) and stays enabled; deselecting 7 as well gives (0) and disables
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clickUserEvent(event: BaseShareUserInfo) {
        if (event.selected) {
            selectedUsers[event.uid] = event
        } else {
            selectedUsers.remove(event.uid)
        }
        viewBinding.shareButton.text = "${mActivity.getString(com.valsafen.base.R.string.base_share)}(${selectedUsers.size})"
        viewBinding.shareButton.isEnabled = !selectedUsers.isEmpty()
    }

    /**
     * One callback serves both the feed share dialog and the Messenger dialog, so success, error
     * and cancel show the same toasts whichever dialog was used.
     */
    private val facebookCallback: FacebookCallback<Sharer.Result> = object : FacebookCallback<Sharer.Result> {
        override fun onSuccess(result: Sharer.Result) {
            showToastRes(mActivity, R.string.share_success)
        }

        override fun onError(error: FacebookException) {
            showToastRes(mActivity, R.string.share_fail)
        }

        override fun onCancel() {
            showToastRes(mActivity, R.string.share_cannel)
        }
    }

    /**
     * Registers for EventBus first so selection events from the child pages are received, and
     * inject assigns imService. Without arguments the defaults stay and sharePath remains empty.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        ARouter.getInstance().inject(this)
        arguments?.let {
            targetId = it.getInt(ARGS_TARGET_ID)
            shareType = it.getInt(ARGS_SHARE_TYPE)
            // Throws if the share path key is missing; both factory methods always set it.
            sharePath = it.getString(ARGS_SHARE_PATH)!!
            shareJson = it.getString(ARGS_SHARE_JSON)
        }
    }

    /**
     * Pairs with the registration in onCreate so the bus no longer holds this fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)


    }

    /**
     * Builds the tabs, the platform row and the Facebook dialogs, then records that the sheet
     * opened, with the router as the operation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupAppList()
        setupFacebook()
        trackEvent("Share_From_Sms", getRouter())
        // INVISIBLE hides the view for logged-in users while keeping its layout space.
        if (UserSession.isLoggedIn()){
            viewBinding.hideableView.visibility = View.INVISIBLE
        }
    }

    private fun initView() {
        // Share type 3 shows only the platform row: the method returns before the tabs, observers,
        // config request and link generation are set up, so sharePath keeps the argument value and
        // the share button never appears.
        if (shareType == 3){
            viewBinding.viewPager.visibility = View.GONE
            viewBinding.tabLayout.visibility = View.GONE
            viewBinding.shareButton.visibility = View.GONE
            return
        }

        // An anchor gets a leading online-user tab, giving three tabs; other users get two.
        val userInfo = UserSession.getUserInfo()
        if (userInfo != null && userInfo.isAnchor) {
            tabTitles.add(getString(R.string.share_online_user))
        }
        tabTitles.add(getString(com.valsafen.base.R.string.base_friends))
        tabTitles.add(getString(com.valsafen.base.R.string.base_fans))

        // With at most three pages, a limit of 2 keeps every page created while any one of them is
        // shown.
        viewBinding.viewPager.offscreenPageLimit = 2
        viewBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Without the online-user tab, page positions are shifted by one
                val newPosition =
                    if (userInfo != null && userInfo.isAnchor) position else position + 1
                return ShareContactFragment.newInstance(newPosition)
            }

            override fun getItemCount() = tabTitles.size
        }
        // The mediator gives each tab its custom label; attach needs the adapter already set on
        // the pager, which is why it follows the adapter assignment.
        tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { _tab, _pos ->
            setupTabView(_tab, _pos)
        }
        tabLayoutMediator.attach()

        friendsPageChangeCallback = FriendsPageChangeCallback()
        viewBinding.viewPager.registerOnPageChangeCallback(friendsPageChangeCallback)

        // A successful in-app share shows a toast and closes the dialog; the state-loss variant
        // lets it close even after state has been saved.
        viewModel.shareLiveData.observe(this) { _ ->
            showToast(mActivity, mActivity.getString(R.string.share_success))
            dismissAllowingStateLoss()
        }

        viewModel.errorLiveData.observe(this) { message ->
            showToast(mActivity, message)
        }
        viewModel.generateLinkLiveData.observe(this) { link ->
            sharePath = requireArguments().getString(ARGS_SHARE_PATH)!! + link
        }
        viewModel.shareConfigLiveData.observe(this) { config->
            pageSize = if (shareType == 1) config.personShareNum else config.liveShareNum
        }

        viewBinding.shareButton.setOnClickListener {
            viewModel.startShare(targetId, shareType, selectedUsers.keys.toList())
        }

        // The config request always runs here; link generation runs only when JSON was passed and
        // is non-empty.
        viewModel.getShareConfig()
        if (!shareJson.isNullOrEmpty()){
            viewModel.generateLink(shareJson!!)
        }

    }



    /**
     * Converts the cached image into a content URI under the package's fileProvider authority; any
     * exception, such as a path outside the provider's configured roots, yields null so the caller
     * falls back to a text share.
     */
    private fun getImageUri(context: Context):Uri? {
        return try {
            val file = File(shareImagePath)
            FileProvider.getUriForFile(context, "${AppInfo.packageName2}.fileProvider", file)
        } catch (e: Exception) {
            null
        }

    }

    /**
     * Blocks the calling thread until the image URI is ready: an existing cached file is used
     * directly, otherwise the launcher drawable is first saved as PNG on the IO dispatcher. A
     * missing context, a drawable that is not a BitmapDrawable, a failed save or a null URI all
     * leave anyIntent null and produce the text-only intent instead.
     */
    private fun createShareIntent(): Intent{
        var anyIntent: Intent? = null
        context?.let { context ->

            runBlocking {
                val uri = if (FileUtils.isFileExists(shareImagePath)) {
                    getImageUri(context)
                } else {
                    withContext(Dispatchers.IO) {
                        val drawable =
                            ResourcesCompat.getDrawable(context
                                .resources, R.drawable.share_ic_launcher, null)
                        val bitmap = (drawable as? BitmapDrawable)?.bitmap
                        if (bitmap != null && ImageUtils.save(bitmap, File(shareImagePath), Bitmap.CompressFormat.PNG)) {
                            getImageUri(context)
                        } else {
                            null
                        }
                    }
                }
                uri?.let {
                    anyIntent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "image/*"
                        putExtra(Intent.EXTRA_STREAM, uri)
                        // trimIndent drops the blank first and last lines and the shared leading
                        // tabs, so the text is the app content on one line and the share path on
                        // the next.
                        putExtra(Intent.EXTRA_TEXT, ("\n\t\t\t\t\t\t\t\t" + getString(R.string.share_app_content)
                                + "\n\t\t\t\t\t \t\t\t" + sharePath + "\n\t\t\t\t\t\t\t").trimIndent())
                    }
                }
            }
        }
        return anyIntent ?: createTextIntent()
    }
    /**
     * Same message as the image intent, sent as plain text with no attachment.
     */
    private fun createTextIntent() = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, ("\n\t\t\t\t\t\t\t\t" + getString(R.string.share_app_content)
                + "\n\t\t\t\t\t \t\t\t" + sharePath + "\n\t\t\t\t\t\t\t").trimIndent())
        type = "text/plain"
    }

    /**
     * Must run before a Facebook or Messenger item is tapped, since both dialogs are lateinit and
     * are built here with the shared callback manager.
     */
    private fun setupFacebook() {
        facebookCallbackManager = CallbackManager.Factory.create()
        facebookShareDialog = ShareDialog(this)
        facebookShareDialog.registerCallback(facebookCallbackManager, facebookCallback)

        facebookMessageDialog = MessageDialog(this)
        facebookMessageDialog.registerCallback(facebookCallbackManager, facebookCallback)
    }

    /**
     * Platform type codes drive the click dispatch below: 0 WhatsApp, 1 Facebook, 2 Messenger, 6
     * system chooser; any other code does nothing.
     */
    private fun setupAppList() {
        shareItems = listOf(
            SharePlatform("WhatsApp", R.drawable.share_icon_whatsapp, 0),
            SharePlatform("Facebook", R.drawable.share_icon_facebook, 1),
            SharePlatform("Messenger", R.drawable.share_icon_messager, 2),
            SharePlatform("other", R.drawable.share_icon_more, 6)
        )
        appAdapter = SharePlatformAdapterTwo()
        viewBinding.appList.run {
            layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = appAdapter
        }
        appAdapter.setList(shareItems)
        appAdapter.setOnItemClickListener { _, _, position ->
            val sharePlatform = appAdapter.getItemOrNull(position) as SharePlatform? ?: return@setOnItemClickListener
            when (sharePlatform.type) {
                0 -> {
                    trackEvent("Share_Sms", "whatsapp")
                    // Restricting the intent to the WhatsApp package makes startActivity throw
                    // when WhatsApp is not installed; the catch only prints the trace.
                    val intent = createShareIntent().apply {
                        setPackage("com.whatsapp")
                    }
                    try {
                        startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                1 -> {
                    trackEvent("Share_Sms", "facebook")
                    shareToFacebook()
                }
                2 -> {
                    trackEvent("Share_Sms", "messenger")
                    shareToMessenger()
                }

                6 -> {
                    trackEvent("Share_Sms", "other")
                    try {
                        startActivity(Intent.createChooser(createShareIntent(), null)) // 呼出 chooser
                    } catch (e: java.lang.Exception) {

                    }
                }
            }
        }


    }

    /**
     * Shows the feed share dialog only when ShareDialog.canShow reports that link content can be
     * shown, otherwise a failure toast; results arrive through facebookCallback.
     */
    private fun shareToFacebook() {
        if (ShareDialog.canShow(ShareLinkContent::class.java)){
            facebookShareDialog.show(buildLinkContent())
        }else {
            showToast(mActivity, mActivity.getString(R.string.share_fail))
        }
    }
    /**
     * Uses sharePath as it is at call time, so the generated link is included only if it arrived
     * before the tap.
     */
    private fun buildLinkContent(): ShareLinkContent {
        return ShareLinkContent.Builder()
            .setQuote(getString(R.string.share_app_content))
            .setContentUrl(Uri.parse(sharePath))
            .build()
    }
    /**
     * Same check and fallback as shareToFacebook, but through the Messenger dialog.
     */
    private fun shareToMessenger() {

        if (MessageDialog.canShow(ShareLinkContent::class.java)) {
            facebookMessageDialog.show(buildLinkContent())
        }else{
            showToast(mActivity, mActivity.getString(R.string.share_fail))
        }


    }



    /**
     * Sets the initial label style; the page callback replaces size, color and weight once a page
     * is selected. Titles come from tabTitles in the same order as the pager pages.
     */
    private fun setupTabView(tab: TabLayout.Tab, position: Int) {
        val textView = TextView(mActivity)
        textView.setTextSize(16F);
        textView.setGravity(Gravity.CENTER)
        textView.setText(tabTitles[position])
        textView.setTypeface(Typeface.DEFAULT)
        tab.customView = textView
    }

    /**
     * Sends the event with the current user's uid, or an empty uid when no user info is available.
     */
    private fun trackEvent(eventID: String, operation: String) {
        val user = UserSession.getUserInfo()
        TrackEventRecorder.enqueue(
            uid = user?.uid?.toString() ?: "",
            eventId = eventID,
            operation = operation
        )
    }


}
