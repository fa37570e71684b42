/*
 * Shows a draggable text sticker over the live room. Its position, text and background come from a
 * TextStickerModel held in textSticker. Live data and EventBus events update that model and call
 * renderSticker, which places the view by margins. For the anchor, a touch listener moves the
 * view, opens an edit dialog on a tap, and reports the new location or a deletion through
 * viewModel.textStickerUseOrDelete. onHidden must run first, because it assigns the lateinit views
 * that the handlers and renderSticker use.
 */
package com.valsafen.liveroom.component

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import app.liveroom.binding.TextStickerBinding
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.valsafen.base.core.BaseComponent
import com.valsafen.liveroom.dialog.InputDialogFragment
import com.valsafen.liveroom.entity.event.TextStickerChangeEvent
import com.valsafen.liveroom.entity.event.TextStickerUpdateEvent
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.TextStickerModel
import com.yalantis.ucrop.util.DensityUtil
import java.util.Locale
import kotlin.math.abs
import org.greenrobot.eventbus.ThreadMode
import com.bumptech.glide.request.transition.Transition
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.bumptech.glide.request.target.CustomTarget
class TextStickerComponent(
    val fragment: LiveRoomFragment,
    val viewModel: LiveRoomViewModel,
    val contentView: TextStickerBinding,
) : BaseComponent() {
    private lateinit var tvTextSticker: TextView

    private lateinit var ivDeleteArea: ImageView

    /**
     * Latest sticker model from enter or create-room data or an update event; while it is null,
     * the touch handlers make no server call.
     */
    private var textSticker: TextStickerModel? = null

    private fun bindViews() {
        tvTextSticker = contentView.stickerText
        ivDeleteArea = contentView.deleteArea
        // Only the anchor gets a listener; the view is also disabled for other users.
        tvTextSticker.isEnabled = fragment.isAnchor()
        if (fragment.isAnchor()) {
            tvTextSticker.setOnTouchListener(object : View.OnTouchListener {
                private var downRawX = 0f
                private var downRawY = 0f
                private var downTime = 0L
                private var moved = false
                override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                    when (event?.action) {
                        MotionEvent.ACTION_DOWN -> {
                            // Stops the parent from taking the gesture, so MOVE and UP events
                            // reach this listener.
                            tvTextSticker.parent.requestDisallowInterceptTouchEvent(true)
                            downTime = System.currentTimeMillis()
                            moved = false
                            downRawX = event.rawX
                            downRawY = event.rawY
                        }

                        MotionEvent.ACTION_MOVE -> {
                            ivDeleteArea.visibility = View.VISIBLE
                            val plusX = event.rawX - downRawX
                            val plusY = event.rawY - downRawY
                            // The delta is measured from the last applied point, so small moves
                            // add up. Moves of 3px and then 7px from the down point apply one
                            // shift of 7px.
                            if (abs(plusX) > 5f || abs(plusY) > 5f) {
                                moved = true
                                // Shifts the bounds directly with layout(); the layout params
                                // margins are not changed here.
                                tvTextSticker.layout(
                                    (tvTextSticker.left + plusX).toInt(),
                                    (tvTextSticker.top + plusY).toInt(),
                                    (tvTextSticker.right + plusX).toInt(),
                                    (tvTextSticker.bottom + plusY).toInt()
                                )
                                // Resets the reference point, so the next MOVE is measured from
                                // the new position. The deletion check below therefore uses the
                                // last applied Y, not the raw release Y.
                                downRawX = event.rawX
                                downRawY = event.rawY
                            }
                        }

                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                            tvTextSticker.parent.requestDisallowInterceptTouchEvent(false)
                            // A tap is under 200ms with no applied move; it opens the input dialog
                            // with the current text instead of saving a position.
                            if (System.currentTimeMillis() - downTime < 200L && !moved) {
                                ivDeleteArea.visibility = View.INVISIBLE
                                InputDialogFragment.FACTORY.newInstance(tvTextSticker.text.toString())
                                    .show(fragment.hostActivity.supportFragmentManager, "inputSticker")
                            } else {
                                // Released within 80dp below the status bar: the sticker is deleted
                                if (downRawY - DensityUtil.getStatusBarHeight(fragment.hostActivity) <
                                    DensityUtil.dip2px(fragment.hostActivity, 80f)
                                ) {
                                    // Hides the view locally, then reports status 0 with the
                                    // sticker's stored location.
                                    tvTextSticker.visibility = View.GONE
                                    textSticker?.let {
                                        viewModel.textStickerUseOrDelete(
                                            it.id,
                                            status = 0,
                                            type = 1,
                                            roomId = fragment.roomId,
                                            it.content,
                                            it.locationX,
                                            it.locationY
                                        )
                                    }
                                } else {
                                    // Reports status 1 with the dragged position.
                                    textSticker?.let {
                                        // Position is saved as fractions of ScreenUtils.getScreenWidth() and
                                        // ScreenUtils.getScreenHeight(). For example, left 540 with c() 1080
                                        // gives 0.5. The local textSticker keeps its old location.
                                        viewModel.textStickerUseOrDelete(
                                            it.id,
                                            status = 1,
                                            type = 1,
                                            roomId = fragment.roomId,
                                            it.content,
                                            locationX = tvTextSticker.left.toFloat() / ScreenUtils.getScreenWidth(),
                                            locationY = tvTextSticker.top.toFloat() / ScreenUtils.getScreenHeight()
                                        )
                                    }
                                }
                            }
                            // Runs after both the tap and the drag branches, so the delete area is
                            // hidden after every release.
                            ivDeleteArea.visibility = View.INVISIBLE
                        }
                    }
                    // Consumes every event, so this view keeps receiving the rest of the gesture.
                    return true
                }
            })
        }
    }

    private fun observeLiveData() {
        viewModel.enterLiveData.observe(this) {
            // The model is stored even for room types 2 and 3, but only other room types render
            // it.
            if (it.lastStickerVo == null) {
                return@observe
            }
            textSticker = it.lastStickerVo
            if (fragment.roomType == 3 || fragment.roomType == 2) {
                return@observe
            }
            renderSticker()
        }
        // After a room is created, the last sticker is applied to the new roomId with status 1 and
        // type 0. It is not rendered here.
        viewModel.lastCreateRoomLiveData.observe(this) {
            if (fragment.roomType == 3 || fragment.roomType == 2) {
                return@observe
            }
            if (it.lastStickerVo == null) {
                return@observe
            }
            textSticker = it.lastStickerVo
            textSticker?.let { info ->
                viewModel.textStickerUseOrDelete(
                    info.id,
                    status = 1,
                    type = 0,
                    roomId = it.roomId.toInt(),
                    info.content,
                    info.locationX,
                    info.locationY
                )
                viewModel.textStickerUse(info.id)
            }
        }
    }

    /**
     * The isRegistered check lets this run when no registration is active.
     */
    override fun onVisible(lifecycleOwner: LifecycleOwner) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Registers for EventBus, then assigns the views and starts the observers. renderSticker and
     * the event handlers depend on the views being assigned here.
     */
    override fun onHidden(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().register(this)
        //初始化view
        bindViews()
        //绑定liveData
        observeLiveData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTextStickerChangeEvent(event: TextStickerChangeEvent) {
        if (!active) return
        // Only the text and the reported content change. The local textSticker keeps its old
        // content and is sent with its old location.
        tvTextSticker.text = event.content
        textSticker?.let {
            viewModel.textStickerUseOrDelete(
                it.id,
                status = 1,
                type = 0,
                roomId = fragment.roomId,
                event.content,
                it.locationX,
                it.locationY
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTextStickerUpdateEvent(event: TextStickerUpdateEvent) {
        if (!active) return
        this.textSticker = event.textSticker
        // Status 0 hides the sticker. Any other status renders the new model.
        if (textSticker?.status == 0) {
            tvTextSticker.visibility = View.GONE
        } else {
            renderSticker()
        }
    }

    fun placeSticker(left: Int, top: Int) {
        val layoutParams = tvTextSticker.layoutParams as FrameLayout.LayoutParams
        // In RTL locales the view is placed by rightMargin instead. For example, with screen width
        // 1080 and left 440, rightMargin is 1080 − 440 − dip2px(131).
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
            layoutParams.rightMargin =
                ScreenUtils.getScreenWidth() - left - DensityUtil.dip2px(fragment.hostActivity, 131f)
        } else {
            layoutParams.leftMargin = left
        }
        layoutParams.topMargin = top
        tvTextSticker.layoutParams = layoutParams
    }

    /**
     * Needs textSticker to be non-null. For a sticker with category 1, the anchor sees nothing.
     */
    fun renderSticker() {
        //user自己不显示贴图
        if (textSticker!!.category == 1 && fragment.isAnchor()) {
            return
        }
        tvTextSticker.visibility = View.VISIBLE
        // A locationX of −1 centers the sticker. With width 1080 and view width 200, left is 540 −
        // 100 = 440, and top is half the screen height.
        if (textSticker!!.locationX == -1F) {
            placeSticker(
                (ScreenUtils.getScreenWidth() * 0.5).toInt() - tvTextSticker.width / 2,
                (ScreenUtils.getScreenHeight() * 0.5).toInt()
            )
        } else {
            // Stored fractions are scaled back by the screen size. For example, 0.25 × 1080 gives
            // 270.
            placeSticker(
                (ScreenUtils.getScreenWidth() * textSticker!!.locationX).toInt(),
                (ScreenUtils.getScreenHeight() * textSticker!!.locationY).toInt()
            )
        }
        tvTextSticker.text = textSticker!!.content
        // The loaded picture becomes the text view's background, not a separate image.
        Glide.with(fragment).load(textSticker!!.picture).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                tvTextSticker.background = resource
            }

            // Does nothing, so the last background stays set when the load is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {

            }

        })
    }

}
