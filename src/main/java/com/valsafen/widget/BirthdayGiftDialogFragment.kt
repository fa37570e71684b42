/*
 * Shows a birthday card dialog (avatar, nickname, a noble shine badge or a plain ID, greeting text
 * and a horizontal gift list) and lets the user claim the prize or share a snapshot of the card.
 * The config comes from the "birthday_info" argument, or, when that is absent, from a view model
 * fetch whose LiveData result rebinds the whole card. Claiming goes through the view model, and
 * its reward LiveData greys out and disables the claim button. Sharing renders the root view to a
 * PNG, opens the post screen with that file and dismisses the dialog.
 */
package com.valsafen.widget

import ui.gift.adapter.PropAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.network.business.entity.BirthdayConfigEntity
import com.valsafen.network.business.entity.main.BirthDayPopShow
import dagger.hilt.android.AndroidEntryPoint
import databinding.BirthdayGiftDialogBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.greenrobot.eventbus.EventBus
import app.nav.DynamicRouter
import app.image.CircleBorderTransform
import java.io.File
import java.io.FileOutputStream

@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class BirthdayGiftDialogFragment : Hilt_BirthdayGiftDialogFragment<BirthdayGiftDialogBinding>() {

    companion object {
        /**
         * Only the flag is stored here; no "birthday_info" is put, so a dialog built this way
         * starts with a null config and fetches it in observeData.
         */
        fun newInstance(canPostEvent: Boolean): BirthdayGiftDialogFragment {
            val target = BirthdayGiftDialogFragment()
            target.arguments = Bundle().apply {
                putBoolean("can_post_event", canPostEvent)
            }
            return target
        }
    }

    private val viewModel: BirthdayViewModel by viewModels()

    private var birthdayConfig: BirthdayConfigEntity? = null

    private lateinit var giftAdapter: PropAdapter

    /**
     * When false, onDismiss posts BirthDayPopShow(true); when true, dismissing posts nothing.
     */
    private var canPostEvent: Boolean = false

    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): BirthdayGiftDialogBinding {
        return BirthdayGiftDialogBinding.inflate(inflater, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // setupList later builds its layout manager from mActivity; the cast throws
        // ClassCastException if the host is not a FragmentActivity.
        mActivity = context as FragmentActivity
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!canPostEvent) {
            // Posted before super.onDismiss, so subscribers hear of it while the fragment is still
            // attached.
            EventBus.getDefault().post(BirthDayPopShow(true))
        }
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        applyWindowStyle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupList must run before bindView, which calls giftAdapter.setList and would hit an
        // uninitialized lateinit otherwise. observeData runs last so it can see whether a config
        // arrived from the arguments.
        arguments?.let {
            birthdayConfig = it.getParcelable<BirthdayConfigEntity>("birthday_info")
            canPostEvent = it.getBoolean("can_post_event", false)
        }
        setupList()
        bindView()
        observeData()
    }

    private fun setupList() {
        viewBinding.rvGift.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        giftAdapter = PropAdapter()
        viewBinding.rvGift.adapter = giftAdapter
    }

    /**
     * Runs once from onViewCreated and again on every config the view model delivers, so it first
     * hides both identity rows and re-sets the click listeners rather than relying on earlier
     * state.
     */
    private fun bindView() {
        birthdayConfig?.let {
            if (ContextUtils.isFragmentAlive(this)) {
                Glide.with(this).load(it.avatar).skipMemoryCache(false)
                    .transform(CenterCrop(), CircleBorderTransform(1.5f, Color.parseColor("#0DC9FA")))
                    .placeholder(com.valsafen.common.R.drawable.common_icon_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(viewBinding.ivAvatar)
            }
            viewBinding.tvNickname.text = it.nickName
            viewBinding.layoutShine.visibility = View.GONE
            viewBinding.tvUid.visibility = View.GONE
            // A noble user with a null userShineVo ends with both the shine layout and tvUid
            // hidden; a non-noble user with uid 42 shows "ID:42".
            if (it.userShineVo?.noble == true) {
                it.userShineVo?.let { shineVo ->
                    viewBinding.tvShineId.text = shineVo.shineId
                    viewBinding.layoutShine.visibility = View.VISIBLE
                    if (ContextUtils.isFragmentAlive(this)) {
                        Glide.with(viewBinding.ivShineIcon.context).load(shineVo.icon).into(viewBinding.ivShineIcon)
                    }
                    if (ContextUtils.isFragmentAlive(this)) {
                        Glide.with(viewBinding.ivShineBackground.context).load(shineVo.baseColor).into(viewBinding.ivShineBackground)
                    }
                }
            } else {
                viewBinding.tvUid.text = "ID:${it.uid}"
                viewBinding.tvUid.visibility = View.VISIBLE
            }
            viewBinding.tvContent.text = it.text
            // When alreadyClaimed is false the button is left as it is; it is not re-enabled here.
            if (it.alreadyClaimed) {
                viewBinding.btnClaim.setBackgroundResource(R.drawable.modulemain_ic_birthday_receive_end)
                viewBinding.btnClaim.isEnabled = false
            }
            // A null or empty gift list leaves whatever list the adapter already holds.
            if (!it.giftList.isNullOrEmpty()) {
                giftAdapter.setList(birthdayConfig!!.giftList)
            }
        }
        viewBinding.btnShare.setOnClickListener { view ->
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // The snapshot covers the whole dialog root. On success the callback gets the absolute
            // path and the bare file name, and the dialog is dismissed with state loss allowed
            // because routing may already have moved to another screen.
            saveViewAsImage(viewBinding.root, { dirPath ->
                val path = dirPath.first
                val fileName = dirPath.second
                DynamicRouter.openPostWithBirthdayPath(path, fileName)
                dismissAllowingStateLoss()
            }, {
                ToastUtils.showShort("save error")
            })
        }
        viewBinding.btnClaim.setOnClickListener {
            if (ClickUtils.isFastClick()) {
                return@setOnClickListener
            }
            // The request is sent only when a config is loaded and not yet claimed, so a tap
            // before the fetch returns does nothing.
            if (birthdayConfig != null && !birthdayConfig!!.alreadyClaimed) {
                viewModel.claimBirthdayPrize()
            }
        }
    }

    private fun observeData() {
        // Each delivered config replaces the stored one and rebinds the whole card.
        viewModel.birthdayConfigLiveData.observe(viewLifecycleOwner) { config ->
            this.birthdayConfig = config
            bindView()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            ToastUtils.showShort(error)
        }
        viewModel.birthdayRewardLiveData.observe(viewLifecycleOwner) {
            ToastUtils.showShort(getString(R.string.main_birthday_gift_get_success))
            viewBinding.btnClaim.setBackgroundResource(R.drawable.modulemain_ic_birthday_receive_end)
            viewBinding.btnClaim.isEnabled = false
        }
        // Observers are registered before the fetch so its result is delivered to them.
        if (birthdayConfig == null) {
            viewModel.fetchBirthdayConfigInfo()
        }
    }

    private fun applyWindowStyle() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val params = window.attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.3f
            window.attributes = params
        }
    }

    private fun saveViewAsImage(view: View, onSuccess: (Pair<String, String>) -> Unit, onError: (Exception) -> Unit) {
        try {
            // A view that is not yet laid out has zero width or height, which makes createBitmap
            // throw; the catch below turns that into the error callback.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)

            // Draw the view without its current scale and translation, then restore them
            val scaleX = view.scaleX
            val translationX = view.translationX
            val translationY = view.translationY

            view.scaleX = 1f
            view.translationX = 0f
            view.translationY = 0f
            view.draw(canvas)

            view.scaleX = scaleX
            view.translationX = translationX
            view.translationY = translationY

            // The file goes under the app's own external Pictures directory in a "PictureSelector"
            // subfolder. If mkdirs fails, the FileOutputStream below throws and lands in the
            // catch.
            val picturesDir = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "PictureSelector")
            if (!picturesDir.exists()) {
                picturesDir.mkdirs()
            }

            // The millisecond timestamp keeps repeated shares from overwriting each other, e.g.
            // view_<millis>.png.
            val fileName = "view_${System.currentTimeMillis()}.png"
            val file = File(picturesDir, fileName)

            val out = FileOutputStream(file)
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.flush()
            out.close()

            // Asks the media scanner to index the new PNG; no completion callback is used, so
            // onSuccess does not wait for the scan.
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), arrayOf("image/png"), null)

            onSuccess(Pair(file.absolutePath, fileName))
        } catch (e: Exception) {
            onError(e)
        }
    }
}
