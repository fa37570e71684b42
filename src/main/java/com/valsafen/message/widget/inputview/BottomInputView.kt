/*
 * A chat bottom input bar that gates every button press on the bound user relation and switches
 * between text, emoji, voice and normal modes. Mode changes go through setInputMode, which hides
 * or shows the soft keyboard, swaps the emoji or voice fragment into hideContainer, and sizes that
 * container from a keyboard height stored per orientation. A KeyboardWatcher, started by
 * openKeyboardHelper, reports keyboard height changes; these are saved and the panel is resized.
 * Callers should supply the view model, menu listener and bindUserRelation before clicks can act,
 * because onClick refuses to act until a relation is bound, and should pair openKeyboardHelper
 * with releaseKeyboardHelper.
 */
package com.valsafen.message.widget.inputview

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.message.binding.ChatBottomInputBinding
import app.user.UserSession
import keyboard.KeyboardWatcher
import com.valsafen.common.utils.BroadcastHeightStore
import com.valsafen.common.utils.StatusBarUtils
import com.valsafen.common.utils.dpToPxScreen
import com.valsafen.common.utils.showToast
import com.valsafen.common.utils.showToastRes
import com.valsafen.message.R
import com.valsafen.message.chat.viewmodel.ConversationViewModel
import com.valsafen.message.view.P2PChatFragment
import com.valsafen.network.business.entity.message.UserRelationGreetInfoBean
import com.valsafen.track.TrackEventRecorder
import com.valsafen.widget.emoji.EmojiManager
import com.valsafen.widget.emoji.fragment.EmojiFragment
import java.util.Locale
import recorder.VoiceRecorder

class BottomInputView : LinearLayout, View.OnClickListener {

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs){
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context)
    }

    /**
     * True from entering text mode until hideKeyboard runs; it decides whether a hidden keyboard
     * must be dismissed, whether text input is refused, and whether the modern-SDK fallback panel
     * height is 0 or 282dp.
     */
    private var inputActive = false
    private lateinit var mViewBinding: ChatBottomInputBinding
    private var viewModel: ConversationViewModel? = null
    private var menuListener: OnMenuClickListener?=null
    private var keyboardHelper: KeyboardWatcher? = null

    /**
     * Each panel fragment is built once and then hidden or shown again. The emoji one is forced
     * during init, when its click listeners are set.
     */
    private val emojiFragmentLazy = lazy{ EmojiFragment ()}
    private val voiceRecordFragmentLazy = lazy{ VoiceRecordFragment ()}
    /**
     * Stays null until the first successful setInputMode, so no mode-specific branch in onClick
     * matches before that.
     */
    private var inputMode: InputType? = null
    private var currentFragment:Fragment? = null
    private var isRtl:Boolean = false

    /**
     * 是否是直播间
     */
    private var isFromLive = false
    private var userRelation:UserRelationGreetInfoBean? = null
    private var chatFragment: P2PChatFragment? = null
    private fun init(context: Context?) {
        isRtl = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL

        val layoutInflater = LayoutInflater.from(context)
        mViewBinding = ChatBottomInputBinding.inflate(layoutInflater, this, true)
        val direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault())
        // Uses absolute LEFT or RIGHT gravity, picked from the default locale's direction rather
        // than from the view's resolved direction.
        if (direction == ViewCompat.LAYOUT_DIRECTION_LTR) {
            mViewBinding.messageInput.setGravity(Gravity.LEFT or Gravity.CENTER_VERTICAL)
        } else {
            mViewBinding.messageInput.setGravity(Gravity.RIGHT or Gravity.CENTER_VERTICAL)
        }
        mViewBinding.messageInput.addTextChangedListener (inputTextWatcher)
        mViewBinding.messageInput.onFocusChangeListener = focusListener
        mViewBinding.emojiMenu.setOnClickListener(this)
        mViewBinding.picMenu.setOnClickListener(this)
        mViewBinding.cameraMenu.setOnClickListener(this)
        mViewBinding.giftMenu.setOnClickListener(this)
        mViewBinding.voiceMenu.setOnClickListener(this)
        mViewBinding.sendBtn.setOnClickListener(this)

        // Inserts the emoji name at the cursor, then passes the whole text to EmojiManager so the
        // field is re-rendered with emoji images.
        emojiFragmentLazy.value.setNormalEmojiClickListener { emoji ->
            val index: Int = mViewBinding.messageInput.selectionStart
            val text:Editable? = mViewBinding.messageInput.text
            text?.insert(index, emoji.name)
            EmojiManager.instance.setEmojiText(mViewBinding.messageInput, text.toString())
        }

        // VIP emojis are not inserted into the field; they go straight to the listener as a
        // separate message.
        emojiFragmentLazy.value.setVipEmojiClickListener { vipEmoji ->
            menuListener?.sendEmojiMessage(vipEmoji.icon)
        }
    }


    /**
     * 是否允许输入发送
     */
    private fun isSendBlocked(editText: EditText): Boolean {
        // Refusal is possible only while the current mode is already TextInput and inputActive is
        // set.
        return when (inputMode) {
            InputType.TextInput -> {
                var refuse = false
                // The negated condition holds when the field is focusable or already has text.
                if (!(!editText.isFocusable && editText.text.length <= 0)) {
                    if (inputActive) {
                        refuse = true
                    }
                }
                refuse
            }

            else ->  false
        }
    }

    private fun showKeyboardDelayed(){
        showKeyboard(context)
    }

    fun setContextInfo(p2PChatFragment: P2PChatFragment) {
        chatFragment = p2PChatFragment
    }

    fun setViewModel(viewModel: ConversationViewModel) {
        this.viewModel = viewModel
    }

    fun setTargetId(targetId: String?) {
        VoiceRecorder.getInstance().setTargetId(targetId)
    }

    /**
     * 按钮点击事件
     */
    override fun onClick(v: View?) {
        // Checks run in a fixed order and the first failure ends the click: no relation, msgNum
        // -999 (silent), either side blocked, target not accepting private messages, then the
        // follow limit. Example: flow 1, tFlow 0, msgNum 0 shows the limit toast; the same with
        // msgNum 2 passes.
        if (userRelation == null) {
            //状态未加载出来 弹出提示
            if (context!=null) context.showToast("The network is bad. Try again later")
            return
        }

        if (userRelation?.msgNum == -999) {
            //不显示发送前提下 啥事不做
            return
        }

        if (userRelation?.isBlack == 1 || userRelation?.isTBlack == 1) {
            if (context!=null) context.showToastRes(R.string.message_block_relation)
            return
        }

        if (userRelation?.targetNotPrivate == 1) {
            if (context!=null) context.showToastRes(com.valsafen.common.R.string.common_user_close_send_message)
            return
        }

        if ((userRelation?.flow == 0 || userRelation?.tFlow == 0) && userRelation?.msgNum==0) {
            if (context!=null) context.showToastRes(R.string.message_follow_send_limited)
            return
        }

        // By now the flow check has passed, so the send row is shown and the click still goes on.
        mViewBinding.banCountTv.visibility = GONE
        mViewBinding.sendContainer.visibility = VISIBLE

        if (v ==mViewBinding.emojiMenu) {
            // A second tap on emoji returns to typing. If the focus listener has already switched
            // the mode, the explicit call below returns at the equality check.
            if (inputMode == InputType.EmojiInput) {
                mViewBinding.messageInput.requestFocus()

                setInputMode(InputType.TextInput)
            } else {
                setInputMode(InputType.EmojiInput)
            }

            TrackEventRecorder.enqueue(
                    (UserSession.getUserInfo()?.uid ?: "").toString(),
                    "Chatting_Operation",
                    "emoji",
            )
        } else if (v === mViewBinding.picMenu) {
            // Leaving text mode drops to NormalInput, which hides the keyboard and collapses the
            // panel. From emoji or voice mode, the panel stays as it is.
            if (inputMode == InputType.TextInput) {
                setInputMode(InputType.NormalInput)
            }
            menuListener?.openGalleryPicker()

            TrackEventRecorder.enqueue(
                    (UserSession.getUserInfo()?.uid ?: "").toString(),
                    "Chatting_Operation",
                    "photo",
            )
        } else if (v == mViewBinding.giftMenu) {
            // Gift sends no message here; it only calls the listener's onInputBack and leaves the
            // input mode unchanged.
            menuListener?.onInputBack()

            TrackEventRecorder.enqueue(
                    (UserSession.getUserInfo()?.uid ?: "").toString(),
                    "Chatting_Operation",
                    "gift",
            )
        } else if (v == mViewBinding.cameraMenu) {
            if (inputMode == InputType.TextInput) {
                setInputMode(InputType.NormalInput)
            }
            menuListener?.openCameraPicker()

            TrackEventRecorder.enqueue(
                    (UserSession.getUserInfo()?.uid ?: "").toString(),
                    "Chatting_Operation",
                    "camera",
            )
        } else if (v === mViewBinding.voiceMenu) {
            if (inputMode == InputType.VoiceInput) {
                mViewBinding.messageInput.requestFocus()

                setInputMode(InputType.TextInput)
            } else {
                setInputMode(InputType.VoiceInput)
            }

            TrackEventRecorder.enqueue(
                    (UserSession.getUserInfo()?.uid ?: "").toString(),
                    "Chatting_Operation",
                    "mic",
            )
        } else if (v == mViewBinding.sendBtn) {
            val messageText = mViewBinding.messageInput.text
            // The send button appears for whitespace-only text too, so blank input is caught here.
            // For example, "   " is cleared and a toast is shown.
            if (messageText.isNullOrEmpty() || mViewBinding.messageInput.text.toString().isBlank()) {
                mViewBinding.messageInput.setText("")
                if (context!=null) context.showToast("can't send empty message")
                return
            }
            val messageTextString = mViewBinding.messageInput.text.toString()

            // At 5501 characters the toast is shown and the text is left in the field for editing.
            if (messageTextString.length > 5500) {
                if (context!=null) {
                    context.showToast(context.getString(R.string.message_too_long))
                }
                return
            }

            // The field is cleared before the listener receives the captured string, so the sent
            // text does not depend on the field afterwards.
            mViewBinding.messageInput.setText("")
            menuListener?.sendTextMessage(messageTextString)

            if (isFromLive) {
                TrackEventRecorder.enqueue(
                        UserSession.getUserInfo()?.uid.toString(),
                        "Live_Message",
                        "send",
                )
            } else {
                TrackEventRecorder.enqueue(
                        (UserSession.getUserInfo()?.uid ?: "").toString(),
                        "Chatting_Operation",
                        "text",
                )
            }
        }
    }

    /**
     * Stops the watcher and drops its listener so no keyboard callback reaches this view after
     * release.
     */
    fun releaseKeyboardHelper() {
        keyboardHelper?.stop()
        keyboardHelper?.setListener(null)
        keyboardHelper = null
    }

    fun openKeyboardHelper() {
        // Without an Activity, or in multi-window mode, no watcher runs. Instead, 200dp is stored
        // as the keyboard height for the current orientation so panels still get a height.
        if (canShowInput()) {
            keyboardHelper = KeyboardWatcher(getActivityFromView())
            keyboardHelper?.setListener { orientation, show, heightInPx ->
                onSoftKeyboardChanged(
                    orientation,
                    show,
                    heightInPx
                )
            }
            // Starting is deferred to the view's message queue, so the watcher begins after the
            // current layout pass rather than inside this call.
            post {
                onKeyboardHelperReady()
            }
        } else {
            BroadcastHeightStore.saveBroadcastHeight(
                context,
                context.resources.configuration.orientation,
                dpToPxScreen(200f).toInt()
            )
        }
    }

    private fun onKeyboardHelperReady() {
        keyboardHelper?.start()
    }

    /**
     * Only gaining focus changes the mode; losing focus is handled by the keyboard-hidden path
     * instead.
     */
    private fun onFocusChanged(v: View, hasFocus: Boolean){
        if (hasFocus) {
            setInputMode(InputType.TextInput)
        }
    }

    private fun onSoftKeyboardChanged(orientation: Int, show: Boolean, heightInPx: Int) {
        if (getActivityFromView() == null) return
        // When the keyboard is shown, the reported height is compared with the stored one for that
        // orientation. Example: stored 800px, reported 760px, so 760 is saved and the panel is
        // resized to match.
        if (show) {
            val broadcastHeight = BroadcastHeightStore.getBroadcastHeight(
                context,
                orientation
            )

            if (broadcastHeight != heightInPx) {
                BroadcastHeightStore.saveBroadcastHeight(
                    context,
                    orientation,
                    heightInPx
                )

                adjustPanelHeight()
            }

            // In live mode the panel container is not opened by the keyboard.
            if (!isFromLive) {
                mViewBinding.hideContainer.visibility = VISIBLE
            }

            updateInputState(true)
        } else {
            // hideKeyboard also clears inputActive and the field's focus, so a keyboard closed by
            // the system leaves no stale typing state.
            if (inputActive) {
                hideKeyboard(context)
            }
            // Only text mode collapses the container when the keyboard hides; emoji and voice
            // panels stay open.
            if (inputMode == InputType.TextInput) {
                mViewBinding.hideContainer.visibility = GONE
                updateInputState(false)
            }
        }
    }

    fun canShowInput(): Boolean {
        val activity = getActivityFromView()
        return activity != null && !activity.isInMultiWindowMode
    }


    /**
     * Walks the ContextWrapper chain to the first Activity and returns null if the chain ends
     * without one.
     */
    private fun getActivityFromView(): Activity? {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }


    /**
     * Applies the same follow-limit rule as onClick, swapping the send row for the ban-count text.
     * A msgNum of -999 or -1 always shows the send row, whatever the flow values are.
     */
    fun bindUserRelation(userRelation: UserRelationGreetInfoBean) {
        this.userRelation = userRelation
        if (userRelation.msgNum == -999) {
            mViewBinding.banCountTv.visibility = GONE
            mViewBinding.sendContainer.visibility = VISIBLE
        } else if (userRelation.msgNum == -1) {
            mViewBinding.banCountTv.visibility = GONE
            mViewBinding.sendContainer.visibility = VISIBLE
        } else {
            if ((userRelation.flow == 0 || userRelation.tFlow == 0) && userRelation.msgNum==0) {
                mViewBinding.banCountTv.visibility = VISIBLE
                mViewBinding.sendContainer.visibility = GONE
            } else {
                mViewBinding.banCountTv.visibility = GONE
                mViewBinding.sendContainer.visibility = VISIBLE
            }
        }
    }

    fun setOnMenuClickListener(listener: OnMenuClickListener) {
        this.menuListener = listener
    }

    /**
     * This only ever hides bottomBtns; passing false later does not show them again.
     */
    fun setFromLive(fromLive: Boolean) {
        isFromLive = fromLive
        if (isFromLive) {
            mViewBinding.bottomBtns.visibility = GONE
        }
    }

    private fun switchFragment(fragment: Fragment) {
        val activity = getActivityFromView()
        // Fragment transactions are skipped for finishing or destroyed hosts and for hosts that
        // are not a FragmentActivity.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        if (activity is FragmentActivity) {
            val manager = activity.getSupportFragmentManager()
            if (manager.isDestroyed) {
                return
            }

            // commitAllowingStateLoss lets the switch happen after state is saved, at the cost
            // that the change may not survive a state restore.
            val transaction = manager.beginTransaction()
            // 隐藏掉当前的
            if (null != currentFragment) {
                transaction.hide(currentFragment!!)
            }

            // 显示需要显示的 fragment
            if (!fragment.isAdded) {
                // 从未被添加过
                transaction.add(R.id.cs_layout_message_hide_container,fragment).commitAllowingStateLoss()
            } else {
                // 显示出来
                transaction.show(fragment).commitAllowingStateLoss()
            }

            // This is recorded even when the same fragment is passed again, in which case the one
            // transaction both hides and shows it.
            currentFragment = fragment
        }


    }

    private fun setPanelVisible(isShow: Boolean) {
        if (isShow) {
            mViewBinding.hideContainer.visibility = VISIBLE
        }else {
            mViewBinding.hideContainer.visibility = GONE
        }
    }

    private fun showPanel(fragment: Fragment) {
        switchFragment(fragment)
        setPanelVisible(true)
        updateInputState(true)
    }

    private fun showEmojiPanelDelayed() {
        adjustPanelHeight()
        showPanel(emojiFragmentLazy.value)
    }

    /**
     * The boolean goes to the view model's LiveData, where true means input is open. It uses
     * setValue, so it must run on the main thread, and it is ignored until setViewModel has been
     * called.
     */
    private fun updateInputState(scroll: Boolean) {
        viewModel?.inputStateLiveData?.value = scroll
    }

    private fun showVoicePanelDelayed(){
        adjustPanelHeight(true)
        showPanel(voiceRecordFragmentLazy.value)
    }

    fun setInputMode(inputMode: InputType?) {
        // A null mode or a repeat of the current mode is ignored, so toggling is done by callers
        // choosing a different mode.
        if (null == inputMode || this.inputMode == inputMode) {
            return
        }

        when(inputMode) {
            InputType.NormalInput -> {
                if (this.inputMode == InputType.NormalInput) {
                    return
                }

                setPanelVisible(false)
                hideKeyboard(context)
                updateInputState(false)
            }

            // The keyboard is hidden first and the panel is shown 100ms later, which gives the
            // keyboard time to go down before the panel appears in the same space.
            InputType.EmojiInput -> {
                hideKeyboard(context)
                postDelayed({ this.showEmojiPanelDelayed() }, 100)
            }

            InputType.TextInput -> {
                // A return inside a branch exits setInputMode, so inputMode stays unchanged
                // whenever text input is refused or no Activity is found.
                if (isSendBlocked(mViewBinding.messageInput) || mViewBinding.messageInput.text==null) {
                    return
                }
                inputActive = true
                adjustPanelHeight()
                // This is true only outside multi-window mode; it is reset to false below if the
                // keyboard will not be shown.
                updateInputState(canShowInput())

                if (!mViewBinding.messageInput.isFocusable
                    && mViewBinding.messageInput.text.length <= 0) {
                    hideKeyboard(context)
                    updateInputState(false)
                }
                else {
                    val activity = getActivityFromView() ?: return
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        postDelayed({ this.showKeyboardDelayed() }, 100)
                    }
                }
            }

            InputType.VoiceInput ->
            {
                hideKeyboard(context)
                postDelayed({ this.showVoicePanelDelayed() }, 100)
            }

            else ->{}
        }

        this.inputMode = inputMode
    }

    /**
     * 调整底部面板高度
     */
    private fun adjustPanelHeight(isMore:Boolean = false) {
        // Voice asks for 145dp; other panels ask for the keyboard height stored for the current
        // orientation, which is 0 or less when none was saved.
        val desireHeight = if (isMore) dpToPxScreen(145f)
            .toInt() else BroadcastHeightStore.getBroadcastHeight(
                context,
                context.resources.configuration.orientation
            )
        val layoutParams = mViewBinding.hideContainer.getLayoutParams()

        // With no stored height, the fallback is chosen by SDK level. Up to 30 it is 330dp or
        // 360dp, depending on the nav bar height, and the container is made visible. Above 30 it
        // is 0 while typing and 282dp otherwise. Example: SDK 33, not typing, gives 282dp.
        if (desireHeight <= 0 && layoutParams.height != dpToPxScreen(282f).toInt()) {
            if (Build.VERSION.SDK_INT <= 30){
                if (StatusBarUtils.getNavBarHeight()>60){
                    setInputHeight(layoutParams!!, dpToPxScreen(330f).toInt())
                }else{
                    setInputHeight(layoutParams!!, dpToPxScreen(360f).toInt())
                }
                mViewBinding.hideContainer.visibility = VISIBLE
            }else{
                if (inputActive) {
                    setInputHeight(layoutParams!!,0)
                } else {
                    setInputHeight(layoutParams!!, dpToPxScreen(282f).toInt())
                }
            }
        } else if (layoutParams.height != desireHeight) {
            // On SDK 35 and above, the desired height is replaced by 310dp or 340dp, depending on
            // the nav bar height. This applies to the 145dp voice request too.
            if (Build.VERSION.SDK_INT >= 35) {
                if (StatusBarUtils.getNavBarHeight() > 60) {
                    setInputHeight(layoutParams!!, dpToPxScreen(310f
                    ).toInt())
                } else {
                    setInputHeight(layoutParams!!, dpToPxScreen(340f
                    ).toInt())
                }
            } else {
                setInputHeight(layoutParams!!, desireHeight)
            }

        }
    }

    /**
     * Reassigning the params makes the container request a new layout; changing the height field
     * alone would not.
     */
    private fun setInputHeight(layoutParams: ViewGroup.LayoutParams, height: Int) {
        layoutParams.height = height
        mViewBinding.hideContainer.layoutParams = layoutParams
    }

    private fun hideKeyboard(context: Context, view: View = mViewBinding.messageInput) {
        // inputActive is cleared before the IME call so that later height and state checks see
        // typing as ended.
        inputActive = false

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    private fun showKeyboard(context: Context, view: View = mViewBinding.messageInput) {
        // The soft input is shown only for a focused view, so focus comes first. Any focus
        // callback this fires finds the mode already set to TextInput.
        view.requestFocus()

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, 0)
    }

    private val inputTextWatcher = object : TextWatcher{
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        // The send button is shown whenever the field has any character at all.
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s.isNullOrEmpty()) {
                mViewBinding.sendBtn.visibility = GONE
            } else {
                mViewBinding.sendBtn.visibility = VISIBLE
            }
        }
    }

    private val focusListener = View.OnFocusChangeListener { v, hasFocus ->  onFocusChanged(v,hasFocus)}

    /**
     * Reads the lazy value, so the voice fragment is constructed first if it was never shown.
     */
    fun releaseVoiceRecord() {
        voiceRecordFragmentLazy.value.onDestroy()
    }

    companion object
}
