/*
 * Drives the live room chat input bar. It switches between a text keyboard, an emoji panel and a
 * hidden state, and sends plain messages, big emojis, or the chatMode 1 and 2 messages that go
 * through the view model. setInputMode is the single state switch: focus changes, the emoji
 * button, EventBus events and send results all route through it, and it coordinates the soft
 * keyboard, the emoji container height and the panel fragment. A KeyboardWatcher lives from
 * onResume to onPause and reports keyboard heights, which are stored per orientation in
 * BroadcastHeightStore and reused to size the emoji panel. Listeners, observers and EventBus
 * registration are set up in onHidden.
 */
package com.valsafen.liveroom.component

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.liveroom.binding.LiveChatInputBinding
import app.user.UserSession
import keyboard.KeyboardWatcher
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.utils.BroadcastHeightStore
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.KeyboardUtils
import com.valsafen.common.utils.StatusBarUtils
import com.valsafen.liveroom.R
import com.valsafen.liveroom.chatroom.IMessageSendCallback
import com.valsafen.liveroom.entity.ChatRoomInputMode
import com.valsafen.liveroom.entity.event.DanmuSendEvent
import com.valsafen.liveroom.entity.event.HideRoomKeyboardEvent
import com.valsafen.liveroom.entity.event.NewMessageSent
import com.valsafen.liveroom.entity.event.ShowLiveInputEvent
import com.valsafen.liveroom.entity.message.DisableSendMsgEvent
import com.valsafen.liveroom.manager.MessageSender
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel
import com.valsafen.network.business.entity.liveroom.ROLE_MANAGER
import com.valsafen.network.business.entity.liveroom.ROLE_SUPER_MANAGER
import com.valsafen.network.business.entity.liveroom.UserPropInfo
import com.valsafen.network.business.entity.manager.McMessage
import com.valsafen.network.business.entity.manager.MessageExtra
import com.valsafen.network.business.entity.manager.PersonalATEvent
import com.valsafen.network.business.entity.message.VIPEmoji
import com.valsafen.track.TrackEventRecorder
import com.valsafen.widget.emoji.EmojiManager
import com.valsafen.widget.emoji.entity.EmojiItem
import com.valsafen.widget.emoji.entity.EmojiScrollEvent
import com.valsafen.widget.emoji.fragment.EmojiFragment
import io.rong.imlib.RongCoreClient
import com.valsafen.common.utils.CountFormatter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * View callbacks and main-thread subscribers share inputMode, chatMode, keyboardShown and
 * maxLength. onDisableSendMsgEvent is the only subscriber without ThreadMode.MAIN, so it runs on
 * whatever thread posts the event.
 */
@SuppressLint("SetTextI18n")
class InputComponent(
    private val viewModel: LiveRoomViewModel,
    val viewBinding: LiveChatInputBinding,
    private val fragment: LiveRoomFragment,
) : BaseComponent(), View.OnClickListener {
    /**
     * Host activity: its mHandler schedules the delayed keyboard and panel steps, and it also
     * supplies strings, toasts and the window.
     */
    private val activity = fragment.hostActivity

    /**
     * Soft input mode written to the window in onStop; it stays 0 unless a caller assigns it.
     */
    var softInputMode: Int = 0

    /**
     * Whether this component treats the keyboard as up. It is set true on entering TextInput,
     * before the keyboard actually appears, and cleared only by hideKeyboard. adjustPanelHeight
     * and onKeyboardChanged both branch on it.
     */
    private var keyboardShown = false

    /**
     * Null until the first setInputMode call, so even a first DefaultInput request runs all of its
     * hide steps.
     */
    private var inputMode: ChatRoomInputMode? = null

    /**
     * Fragment currently shown in the panel container. switchPanelFragment uses it to hide the old
     * fragment and to skip re-showing the same one.
     */
    private var currentPanelFragment: Fragment? = null

    /**
     * Created on first use and reused for every panel switch; its click and delete listeners are
     * attached in bindInputListeners.
     */
    val emojiFragment by lazy {
        EmojiFragment()
    }

    /**
     * Limit checked when inserting a normal emoji. It is set to 40 for chatMode 2 and 100 for
     * chatMode 1; switching to chatMode 0 does not change it.
     */
    private var maxLength = 40

    /**
     * Assigned only in onHidden, so switchPanelFragment (reached through EmojiInput) must not run
     * before that or the lateinit access throws.
     */
    private lateinit var fragmentManager: FragmentManager

    /**
     * Prop data from the last ShowLiveInputEvent for this room. While it is null, mode-change
     * hints keep their old text and prices fall back to 0.
     */
    private var userPropInfo: UserPropInfo? = null

    /**
     * Keyboard watcher owned between onResume and onPause; it is never created in multi-window
     * mode.
     */
    private var roomClient: KeyboardWatcher? = null

    /**
     * Set from DisableSendMsgEvent for the current user; while true, onSendClick refuses to send
     * and closes the input.
     */
    private var sendDisabled = false

    private fun bindObservers() {
        // 选择监听
        viewBinding.inputTypeGroup.setOnCheckedChangeListener { group, checkedId ->
            onChatModeChanged(group, checkedId)
        }
        // Runs for each value the view model emits. chatMode is read when the result arrives, so
        // the hint refreshed is the one for the mode selected at that moment, which may differ
        // from the mode at send time.
        viewModel.sendDanmuLiveData.observe(fragment.viewLifecycleOwner) {
            if (chatMode == 1) {
                updateLabaHint(it.remainNum)
                trackCommentType("big")
            } else {
                updateDanmuHint(it.remainNum)
                trackCommentType("small")
            }
            // Other listeners receive the mode and the remaining count that came back from the
            // view model.
            EventBus.getDefault().post(DanmuSendEvent(chatMode, it.remainNum))
        }
        // 弹幕 响应错误信息
        viewModel.errorLiveData.observe(fragment.viewLifecycleOwner) {
            ContextUtils.showToast(activity, it)
        }
    }

    /**
     * 0 is a plain message; 1 and 2 are the modes picked by live_rb_laba and live_rb_danmu. The
     * value drives the typing cap, the send path and which hint gets refreshed.
     */
    private var chatMode = 0

    /**
     * Each radio choice sets chatMode, the emoji panel's only-show flag and the hint; the two
     * non-message modes also clear the input and set maxLength. Example: picking live_rb_laba with
     * hornRemainNum 3 gives chatMode 1, maxLength 100 and a live_laba_limit hint built from 3.
     */
    private fun onChatModeChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.live_rb_message) {
            chatMode = 0
            emojiFragment.setOnlyShow(false)
            viewBinding.input.setHint(R.string.live_input_hint)
        } else if (checkedId == R.id.live_rb_danmu) {
            chatMode = 2
            maxLength = 40
            emojiFragment.setOnlyShow(true)
            // If userPropInfo or its remaining count is null, updateDanmuHint returns early and
            // the previous hint stays.
            val remainNum = userPropInfo?.userVipVo?.barrageRemainNum
            updateDanmuHint(remainNum)
            viewBinding.input.setText("")
        } else if (checkedId == R.id.live_rb_laba) {
            chatMode = 1
            maxLength = 100
            emojiFragment.setOnlyShow(true)
            val remainNum = userPropInfo?.userVipVo?.hornRemainNum
            updateLabaHint(remainNum)
            viewBinding.input.setText("")
        }
    }

    /**
     * Records a Live_Comment event with the given subtype. A null uid is sent as the text "null",
     * because toString is called on a nullable value.
     */
    private fun trackCommentType(type: String) {
        val uid = UserSession.userInfo?.uid
        TrackEventRecorder.enqueue(uid.toString(), "Live_Comment", type)
    }

    private fun bindInputListeners() {
        viewBinding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only modes 2 and 1 are capped while typing; mode 0 text is never truncated here.
                // Example: pasting 45 characters in mode 2 cuts the text to 40. The setText inside
                // truncateText re-enters this callback with length 40, which is no longer over the
                // cap, so it stops after one round.
                if (chatMode == 2) {
                    truncateText(s, 40)
                } else if (chatMode == 1) {
                    truncateText(s, 100)
                }
            }
        })
        viewBinding.emojiButton.setOnClickListener { v: View -> this.onEmojiButtonClick(v) }
        viewBinding.sendButton.setOnClickListener { v: View -> this.onSendClick(v) }
        // The insert is rejected when the current length plus the emoji name's length exceeds
        // maxLength. For example, in mode 2 with 38 characters typed and a 3-character name, 41 >
        // 40, so a toast is shown and nothing is inserted.
        emojiFragment.setNormalEmojiClickListener { emoji: EmojiItem ->
            if (viewBinding.input.text.length + emoji.name.length > maxLength) {
                val text = activity.getString(R.string.live_input_max, maxLength)
                ContextUtils.showToast(activity, text)
                return@setNormalEmojiClickListener
            }

            // The emoji name is inserted at the cursor, then the whole text is re-rendered through
            // EmojiManager.
            val index = viewBinding.input.selectionStart
            val editable = viewBinding.input.text
            editable?.insert(index, emoji.name)
            EmojiManager.instance.setEmojiText(viewBinding.input, editable.toString())
        }
        // A VIP emoji is sent at once as a big emoji message rather than inserted into the input.
        // Its extra carries the user's decoration fields from userPropInfo plus isAnchor.
        emojiFragment.setVipEmojiClickListener { vipEmoji: VIPEmoji ->
            val icon = vipEmoji.icon
            val levelPic = userPropInfo?.userVipVo?.levelPic
            val colorValue = userPropInfo?.colorValue
            val bubbleBox = userPropInfo?.bubbleBox
            val labels = userPropInfo?.labelList
            // isMute is true exactly when the role is manager or super manager.
            val isMute = userPropInfo?.role == ROLE_MANAGER || userPropInfo?.role == ROLE_SUPER_MANAGER
            val fansTagUrl = userPropInfo?.fansTagUrl
            val fansTagBgUrl = userPropInfo?.fansTagBgUrl
            val fansClubName = userPropInfo?.fansClubName
            // The current @ target is attached, but unlike in sendText it is not cleared after
            // this send.
            val atEvent = atEvent
            val isAnchor = fragment.isAnchor()

            val mysteryManSimpleInfo = userPropInfo?.mysteryManSimpleInfo
            val extra = MessageExtra(
                null,
                levelPic,
                colorValue,
                bubbleBox,
                labels,
                null,
                isMute,
                fansTagUrl,
                fansTagBgUrl,
                fansClubName,
                0,
                atEvent,
                null,
                null,
                isAnchor = isAnchor,
                mysteryManSimpleInfo = mysteryManSimpleInfo
            )
            MessageSender.getInstance().sendBigEmoji(
                fragment.roomId,
                icon,
                extra,
                object : IMessageSendCallback {
                    override fun onError(message: McMessage, errorCode: Int) {
                        // The toast is posted to the UI thread, so it works whichever thread
                        // reports the error.
                        activity.runOnUiThread {
                            ContextUtils.showToast(activity, getErrorMessage(errorCode))
                        }
                    }

                    // Success does not change the mode or clear the input, so the emoji panel
                    // stays open.
                    override fun onSuccess(message: McMessage) {
                        if (message == null) return
                        EventBus.getDefault().post(NewMessageSent(message))
                    }
                })
        }
        emojiFragment.setDeleteListener(object : EmojiFragment.DeleteListener {
            override fun onDelete() {
                // 模拟退格键 (删除键)
                val event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                val event2 = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)

                viewBinding.input.onKeyDown(KeyEvent.KEYCODE_DEL, event)
                viewBinding.input.onKeyUp(KeyEvent.KEYCODE_DEL, event2)
            }
        })
    }

    private fun onEmojiButtonClick(view: View) {
        // Toggles between the emoji panel and the text keyboard; from DefaultInput or null it
        // opens the emoji panel.
        if (inputMode == ChatRoomInputMode.EmojiInput) {
            setInputMode(ChatRoomInputMode.TextInput)
        } else {
            setInputMode(ChatRoomInputMode.EmojiInput)
        }
    }

    private fun onSendClick(view: View) {
        // Taps inside ClickUtils' fast-click window are ignored.
        if (ClickUtils.isFastClick()) {
            return
        }
        // When the user is blocked from sending, the input is closed and reset instead of sending.
        if (sendDisabled) {
            val text = activity.getString(R.string.live_you_have_be_disable_send_msg)
            ContextUtils.showToast(activity, text)
            setInputMode(ChatRoomInputMode.DefaultInput)
            KeyboardUtils.resetInput(viewBinding.input)
            return
        }
        // The text is trimmed. Only mode 0 drops empty text (inside sendText); modes 1 and 2 pass
        // even empty text to sendDanmu.
        val inputText = viewBinding.input.text.toString().trim()
        when (chatMode) {
            0 -> {
                sendText(inputText)
            }

            1 -> {
                // Modes 1 and 2 close the input right away without waiting for the result; the
                // hint is refreshed later through sendDanmuLiveData.
                viewModel.sendDanmu(fragment.roomId, inputText, 1)
                setInputMode(ChatRoomInputMode.DefaultInput)
            }

            2 -> {
                viewModel.sendDanmu(fragment.roomId, inputText, 2)
                setInputMode(ChatRoomInputMode.DefaultInput)
            }
        }
    }


    private fun bindFocusListeners() {
        // When the input gains focus, onFocusChanged switches the mode to TextInput.
        viewBinding.input.onFocusChangeListener = this.focusChangeListener
        viewBinding.emojiButton.setOnClickListener(this)
    }

    /**
     * Returns true only when already in TextInput with keyboardShown set. An empty, non-focusable
     * input always counts as inactive.
     */
    private fun isTextInputActive(editText: EditText): Boolean {
        if (inputMode === ChatRoomInputMode.TextInput) {
            if (!editText.isFocusable && editText.text.length <= 0) {
                return false
            }
            if (keyboardShown) {
                return true
            }
        }
        return false
    }

    private var focusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { view: View, hasFocus: Boolean ->
            this.onFocusChanged(view, hasFocus)
        }

    /**
     * Losing focus does nothing; only gaining focus changes the mode.
     */
    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
                setInputMode(ChatRoomInputMode.TextInput)
        }
    }


    /**
     * When the keyboard appears at a height that differs from the one stored for this orientation,
     * the new height is saved and the emoji container resized, so the emoji panel later takes the
     * same height. Example: nothing stored and the keyboard reports 820 px in portrait, so 820 is
     * saved and adjustPanelHeight(false) reads it back.
     */
    private fun onKeyboardChanged(screenOrientation: Int, isShown: Boolean, keyboardHeight: Int) {
        if (isShown) {
            if (BroadcastHeightStore.getBroadcastHeight(
                    activity,
                    screenOrientation
                ) != keyboardHeight
            ) {
                BroadcastHeightStore.saveBroadcastHeight(
                    activity,
                    screenOrientation,
                    keyboardHeight
                )
                adjustPanelHeight(false)
            }
            // The container stays visible beneath the keyboard, which reserves its space.
            viewBinding.emojiContainer.visibility = View.VISIBLE
        } else {
            // If the keyboard closes by some route other than hideKeyboard, keyboardShown is still
            // true; hideKeyboard resets the flag and clears focus.
            if (keyboardShown) {
                hideKeyboard(activity)
            }
            // In TextInput the container collapses along with the keyboard; in EmojiInput it
            // stays, because the panel takes the keyboard's place.
            if (inputMode == ChatRoomInputMode.TextInput) {
                viewBinding.emojiContainer.visibility = View.GONE
            }
        }
    }

    /**
     * Runs from a post on the input, so the watcher starts only after the input is laid out.
     */
    private fun onKeyboardPost() {
        roomClient?.start()
    }


    private fun applySoftInputMode(softInputMode: Int) {
        // Skipped when the activity is finishing.
        if (!activity.isFinishing) {
            val window = activity.window
            window?.setSoftInputMode(softInputMode)
        }
    }


    /**
     * Hides the current panel fragment and adds or shows the requested one in live_fragment_emoji
     * within one transaction. commitAllowingStateLoss lets this run even after the activity has
     * saved its state. If the manager is destroyed, the transaction is dropped and
     * currentPanelFragment stays unchanged.
     */
    private fun switchPanelFragment(fragment: Fragment) {
        if (currentPanelFragment == fragment) return
        val fragmentTransaction = fragmentManager.beginTransaction()
        if (currentPanelFragment != null) {
            fragmentTransaction.hide(currentPanelFragment!!)
        }
        if (fragmentManager.isDestroyed) {
            return
        }
        if (!fragment.isAdded) {
            fragmentTransaction
                .add(R.id.live_fragment_emoji, fragment)
                .commitAllowingStateLoss()
        } else {
            fragmentTransaction
                .show(fragment)
                .commitAllowingStateLoss()
        }
        currentPanelFragment = fragment
    }

    private fun setPanelVisible(isShow: Boolean) {
        viewBinding.emojiContainer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun showPanelFragment(fragment: Fragment) {
        switchPanelFragment(fragment)
        // The fragment is swapped before the container becomes visible.
        setPanelVisible(true)
    }


    private fun showKeyboard(context: Context, editText: View = viewBinding.input) {
        // Focus is requested first, because InputMethodManager.showSoftInput acts on the view that
        // holds input focus.
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, 0)
    }

    private var atEvent: PersonalATEvent? = null

    /**
     * A null count keeps the current hint. A positive count shows live_danmu_limit with the count
     * passed through CountFormatter. Zero or below shows the price string with barragePrice, or 0
     * when there is no userPropInfo.
     */
    fun updateDanmuHint(remainNum: Int?) {
        if (remainNum == null) {
            return
        }
        if (remainNum > 0) {
            val format = activity.getString(R.string.live_danmu_limit)
            val hint = String.format(Locale.US, format, CountFormatter.formatCount(remainNum))
            viewBinding.input.setHint(hint)
            return
        } else {
            val format = activity.getString(R.string.live_danmu_diamond_one_count)
            val hint = String.format(
                Locale.US,
                format,
                CountFormatter.formatCount(userPropInfo?.barragePrice ?: 0)
            )
            viewBinding.input.setHint(hint)
        }
    }

    /**
     * Follows the same rules as updateDanmuHint but uses live_laba_limit and hornPrice. Both
     * methods use live_danmu_diamond_one_count for the price hint.
     */
    fun updateLabaHint(remainNum: Int?) {
        if (remainNum == null) {
            return
        }
        if (remainNum > 0) {
            val format = activity.getString(R.string.live_laba_limit)
            val hint = String.format(Locale.US, format, CountFormatter.formatCount(remainNum))
            viewBinding.input.setHint(hint)
            return
        } else {
            val format = activity.getString(R.string.live_danmu_diamond_one_count)
            val hint = String.format(
                Locale.US,
                format,
                CountFormatter.formatCount(userPropInfo?.hornPrice ?: 0)
            )
            viewBinding.input.setHint(hint)
        }
    }

    /**
     * The target height is 145dp for simplePanel, otherwise the keyboard height saved for the
     * current orientation; every call shown passes false. With a positive height, or with the
     * container already at 282dp, the height changes only if it differs, and on SDK 35 and above a
     * fixed 310dp or 340dp is used instead. With no saved height, SDK 30 and below use 330dp or
     * 360dp and force the container visible.
     */
    private fun adjustPanelHeight(simplePanel: Boolean) {
        val height: Int
        if (simplePanel) {
            height = ContextUtils.dpToPxScreen(145f).toInt()
        } else {
            height = BroadcastHeightStore.getBroadcastHeight(
                activity,
                activity.resources.configuration.orientation
            )
        }

        val layoutParams = viewBinding.emojiContainer.layoutParams

        if (height > 0 || layoutParams.height == ContextUtils.dpToPxScreen(282f).toInt()) {
            if (layoutParams.height != height) {
                //Android 15 版本 适配
                if (Build.VERSION.SDK_INT >= 35) {
                    // The nav bar height is compared with 60 to choose between the two fixed
                    // heights.
                    if (StatusBarUtils.getNavBarHeight() > 60) {
                        setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(230f + 80f).toInt())

                    } else {
                        setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(230f + 110f).toInt())
                    }
                } else {
                    setPanelHeight(layoutParams, height)
                }
            }
        } else {
            // Example on SDK 33: on the first TextInput with nothing saved, keyboardShown is
            // already true, so the height becomes 0. Once the watcher reports 820 px, that value
            // is saved and the first branch applies 820.
            if (keyboardShown) {
                //Android 11 版本 适配
                if (Build.VERSION.SDK_INT <= 30) {
                    if (StatusBarUtils.getNavBarHeight() > 60) {
                        setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(240f + 90f).toInt())

                    } else {
                        setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(240f + 120f).toInt())

                    }
                    viewBinding.emojiContainer.visibility = View.VISIBLE
                } else {
                    setPanelHeight(layoutParams, 0)
                }
            } else {
                if (Build.VERSION.SDK_INT <= 30) {
                    if (StatusBarUtils.getNavBarHeight() > 60) {
                        setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(240f + 90f).toInt())

                    } else {
                        setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(240f + 120f).toInt())
                    }
                    viewBinding.emojiContainer.visibility = View.VISIBLE
                } else {
                    setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(282f).toInt())
                }
            }
        }
    }


    /**
     * Reassigning layoutParams makes the view lay itself out again with the new height.
     */
    private fun setPanelHeight(layoutParams: ViewGroup.LayoutParams, height: Int) {
        layoutParams.height = height
        viewBinding.emojiContainer.layoutParams = layoutParams
    }


    /**
     * A null or unchanged mode is ignored. The new mode is stored only after its branch completes,
     * so an early return inside TextInput leaves the previous mode in place.
     */
    fun setInputMode(inputMode: ChatRoomInputMode?, at: Boolean? = false) {
        if (inputMode == null || this.inputMode == inputMode) {
            return
        }
        if (inputMode !== ChatRoomInputMode.DefaultInput) {
            // Non-default modes post EmojiScrollEvent(false); closing to DefaultInput posts
            // EmojiScrollEvent(true).
            EventBus.getDefault().post(EmojiScrollEvent(false))
        }
        when (inputMode) {
            ChatRoomInputMode.TextInput -> {
                val editText = viewBinding.input
                if (editText.text == null) {
                    return
                }

                if (this.isTextInputActive(editText)) {
                    return
                }

                // This is set before adjustPanelHeight so that, with no saved height, SDKs above
                // 30 pick 0 rather than 282dp.
                keyboardShown = true

                adjustPanelHeight(false)

                // An empty, non-focusable input gets the keyboard hidden. Otherwise the keyboard
                // is requested 100 ms later on the activity handler, and not at all if the
                // activity is finishing or destroyed.
                if (!editText.isFocusable && editText.text.length <= 0) {
                    hideKeyboard(activity)
                } else {
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        activity.mHandler.postDelayed({
                            this.showKeyboardDelayed()
                        }, 100)
                    }
                }
            }

            // The keyboard is hidden first; after 100 ms the panel is resized and the emoji
            // fragment shown. This branch does not check whether the activity is finishing before
            // posting.
            ChatRoomInputMode.EmojiInput -> {
                hideKeyboard(activity)
                activity.mHandler.postDelayed({
                    this.showPanelDelayed()
                }, 100)
            }

            // Clears the text, hides the panel and keyboard, and hides the whole input root; only
            // onInputEvent makes the root visible again.
            ChatRoomInputMode.DefaultInput -> {
                if (this.inputMode == ChatRoomInputMode.DefaultInput) {
                    return
                }

                viewBinding.input.setText("")
                setPanelVisible(false)
                hideKeyboard(activity)
                viewBinding.root.visibility = View.GONE
                EventBus.getDefault().post(EmojiScrollEvent(true))
            }
        }
        this.inputMode = inputMode
    }

    private fun showKeyboardDelayed() {
        showKeyboard(activity)
    }

    private fun showPanelDelayed() {
        adjustPanelHeight(false)
        showPanelFragment(emojiFragment)
    }

    private val isNotInMultiWindow: Boolean
        get() = !activity.isInMultiWindowMode


    /**
     * keyboardShown is cleared before asking the IME to hide. Focus is then cleared, so the next
     * requestFocus fires onFocusChanged again.
     */
    private fun hideKeyboard(context: Context, editText: View = viewBinding.input) {
        keyboardShown = false
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
        editText.clearFocus()
    }


    /**
     * Keeps the first maxLength characters, moves the cursor to the end, re-renders emojis and
     * shows the limit toast. The parameter shadows the maxLength field, which stays unchanged.
     * Null text, or text at or under the limit, is left untouched.
     */
    fun truncateText(text: CharSequence?, maxLength: Int) {
        if (text != null && text.length > maxLength) {
            // 截掉超出的部分文本
            val truncatedText = text.toString().substring(0, maxLength)

            viewBinding.input.setText(truncatedText)

            viewBinding.input.setSelection(maxLength)

            EmojiManager.instance.setEmojiText(viewBinding.input, viewBinding.input.text.toString())

            val errorString = activity.getString(R.string.live_input_max, maxLength)

            ContextUtils.showToast(activity, errorString)

        }
    }

    /**
     * Only errorCode 33000 is mapped, using the current RongCoreClient connection status. Statuses
     * not listed, and every other code, produce the network_error string followed by ":errorCode:"
     * and the code; for example, code 5 gives "<network_error>:errorCode:5".
     */
    fun getErrorMessage(errorCode: Int): String {
        var errorMessage = ""
        if (errorCode == 33000) {
            val connectionStatus = RongCoreClient.getInstance().currentConnectionStatus.value
            errorMessage = when (connectionStatus) {
                17 -> "Proxy unavailable.errorCode:$errorCode"
                6 -> "User blocked by admin.errorCode:$errorCode"
                2 -> "UNCONNECTED.errorCode:$errorCode"
                1 -> "Connecting.errorCode:$errorCode"
                -1 -> "Network is unavailable.errorCode:$errorCode"
                4 -> "Token incorrect.errorCode:$errorCode"
                3 -> "Login on the other device.errorCode:$errorCode"
                12 -> "User sign out.errorCode:$errorCode"
                13 -> "SUSPEND.errorCode:$errorCode"
                14 -> "TIMEOUT.errorCode:$errorCode"
                19 -> "User is logout!.errorCode:$errorCode"
                else -> activity.getString(com.valsafen.network.R.string.network_error) + ":" + "errorCode:" + errorCode
            }
        } else {
            errorMessage = activity.getString(com.valsafen.network.R.string.network_error) + ":" + "errorCode:" + errorCode
        }
        return errorMessage
    }




    /**
     * Empty text is ignored. Before sending, the room's rank icon is stored on userPropInfo:
     * "top1" takes top3Labels[0], "top2" takes [1], and any other non-null top takes [2]. Nothing
     * changes when roomInfo, top or userPropInfo is null. The extra is built as in the big emoji
     * path but also carries that icon and leaves isAnchor at its default.
     */
    fun sendText(inputText: String) {
        if (inputText.isEmpty()) {
            return
        }

        trackCommentType("common")
        fragment.roomInfo?.let { roomInfo ->
            roomInfo.top?.let { top ->
                userPropInfo?.let { userPropInfo ->
                    userPropInfo.imgContributeTopIcon = when (top) {
                        "top1" -> roomInfo.top3Labels!![0].icon
                        "top2" -> roomInfo.top3Labels!![1].icon
                        else -> roomInfo.top3Labels!![2].icon
                    }
                }

            }
        }
        val ids = arrayListOf("https://img.media-host.example/public/crm/202602/mm3d6vcw1772104375615.png")
        ids.addAll(userPropInfo?.labelList!!)

        val levelPic = userPropInfo?.userVipVo?.levelPic
        val colorValue = userPropInfo?.colorValue
        val bubbleBox = userPropInfo?.bubbleBox
        val labels = userPropInfo?.labelList
        val isMute = userPropInfo?.role == ROLE_MANAGER || userPropInfo?.role == ROLE_SUPER_MANAGER
        val fansTagUrl = userPropInfo?.fansTagUrl
        val fansTagBgUrl = userPropInfo?.fansTagBgUrl
        val fansClubName = userPropInfo?.fansClubName
        val atEvent = atEvent
        val imgContributeTop = userPropInfo?.imgContributeTopIcon
        val mysteryManSimpleInfo = userPropInfo?.mysteryManSimpleInfo

        val extra = MessageExtra(
            null,
            levelPic,
            colorValue,
            bubbleBox,
            labels,
            null,
            isMute,
            fansTagUrl,
            fansTagBgUrl,
            fansClubName,
            0,
            atEvent,
            imgContributeTop,
            null,
            mysteryManSimpleInfo = mysteryManSimpleInfo
        )

        MessageSender.getInstance()
            .sendTextMessage(fragment.roomId, inputText, extra, object : IMessageSendCallback {
                override fun onError(message: McMessage, errorCode: Int) {
                    activity.runOnUiThread {
                        ContextUtils.showToast(activity, getErrorMessage(errorCode))
                    }
                }

                override fun onSuccess(message: McMessage) {
                    // atEvent is cleared on success before anything else, so an @ target applies
                    // to one sent text message only.
                    this@InputComponent.atEvent = null
                    if (message == null) return
                    EventBus.getDefault().post(NewMessageSent(message))
                    // Only success closes and resets the input; after an error the typed text
                    // stays.
                    setInputMode(ChatRoomInputMode.DefaultInput)
                    KeyboardUtils.resetInput(viewBinding.input)
                }

            })
    }

    /**
     * Unregisters from EventBus; the isRegistered check skips the call when this object is not
     * registered.
     */
    override fun onVisible(owner: LifecycleOwner) {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }


    /**
     * Any HideRoomKeyboardEvent closes the input, whatever room it concerns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideKeyboardEvent(event: HideRoomKeyboardEvent) {
        setInputMode(ChatRoomInputMode.DefaultInput)
    }

    /**
     * Registers for events and binds listeners and observers. fragmentManager is assigned here,
     * before any panel switch can need it.
     */
    override fun onHidden(owner: LifecycleOwner) {
        EventBus.getDefault().register(this)

        fragmentManager = activity.supportFragmentManager

        bindFocusListeners()

        bindObservers()

        bindInputListeners()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.live_iv_room_emoji -> {
                if (inputMode == ChatRoomInputMode.EmojiInput) {
                    viewBinding.input.requestFocus()
                    setInputMode(ChatRoomInputMode.TextInput)
                } else {
                    setInputMode(ChatRoomInputMode.EmojiInput)
                }
            }
        }
    }

    /**
     * Applies only when the target uid is the current user's. Status 1 disables sending; any other
     * status enables it.
     */
    @Subscribe
    fun onDisableSendMsgEvent(event: DisableSendMsgEvent) {
        if (event.targetUid == UserSession.userInfo?.uid) {
            this.sendDisabled = event.status == 1
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInputEvent(event: ShowLiveInputEvent) {
        if (event.roomId == fragment.roomId) {
            userPropInfo = event.userPropInfo
            userPropInfo!!.fansTagUrl = event.userPropInfo!!.fansTagUrl
            userPropInfo!!.fansTagBgUrl = event.userPropInfo!!.fansTagBgUrl
            userPropInfo!!.fansClubName = event.userPropInfo!!.fansClubName

            viewBinding.root.visibility = View.VISIBLE
            viewBinding.input.requestFocus()

            // An @ target with a nickname forces plain message mode and pre-fills "@nickname "
            // with the cursor at the end. The target stays in atEvent for the next send.
            if (event.atInfo != null && event.atInfo!!.nickName != null) {
                viewBinding.messageRadio.isChecked = true
                chatMode = 0
                emojiFragment.setOnlyShow(false)
                viewBinding.input.setHint(R.string.live_input_hint)
                atEvent = event.atInfo
                viewBinding.input.setText("@" + event.atInfo!!.nickName + " ")
                viewBinding.input.setSelection(viewBinding.input.text.length)
                setInputMode(ChatRoomInputMode.TextInput, true)
            } else {
                setInputMode(ChatRoomInputMode.TextInput)
            }
        }
    }

    /**
     * The watcher is stopped, its listener detached, and the reference dropped, so onResume builds
     * a new one.
     */
    override fun onPause(lifecycleOwner: LifecycleOwner) {
        super.onPause(lifecycleOwner)
        roomClient?.stop()
        roomClient?.setListener(null)
        roomClient = null
    }

    /**
     * In multi-window mode no watcher is created, and a fixed 200dp height is stored for the
     * current orientation so adjustPanelHeight still reads a positive value.
     */
    override fun onResume(lifecycleOwner: LifecycleOwner) {
        super.onResume(lifecycleOwner)
        if (isNotInMultiWindow) {
            val watcher = KeyboardWatcher(activity)
            roomClient = watcher
            watcher.setListener { screenOrientation: Int, isShown: Boolean, keyboardHeight: Int ->
                this.onKeyboardChanged(
                    screenOrientation, isShown, keyboardHeight
                )
            }

            // 等输入框布局完成后再启动键盘监听
            viewBinding.input.post { this.onKeyboardPost() }
        } else {
            val orientation = activity.resources.configuration.orientation
            val px = ContextUtils.dpToPxScreen(200f).toInt()
            BroadcastHeightStore.saveBroadcastHeight(activity, orientation, px)
        }
    }

    override fun onStop(lifecycleOwner: LifecycleOwner) {
        super.onStop(lifecycleOwner)
        // The window gets whatever softInputMode holds when the component stops, unless the
        // activity is finishing.
        applySoftInputMode(softInputMode)
    }


    companion object {
    }
}
