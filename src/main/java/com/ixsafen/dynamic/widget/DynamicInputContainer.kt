/*
 * Runs a comment input bar made of an EditText, an emoji panel hosted in a fragment container, and
 * the soft keyboard, with setInputMode as the single switch between text, emoji, cleared and
 * closed states. EventBus events open the bar for a comment or reply (DynamicShowInputEvent) and
 * add mentions (DynamicInputAtEvent), and sends go to one SendListener, carrying reply context
 * from the last input event. Outside multi-window mode, onResume creates a KeyboardWatcher whose
 * height reports are stored per orientation in BroadcastHeightStore and used to size the emoji
 * panel; onPause drops it. The host must call setupListeners, which registers with EventBus, and
 * must later call unregisterEventBus.
 */
package com.ixsafen.dynamic.widget

import android.content.Context
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.dynamic.binding.RoomInputBinding
import com.ixsafen.dynamic.R
import com.ixsafen.dynamic.widget.core.BaseComponent
import com.ixsafen.dynamic.widget.core.InputType
import com.valsafen.base.view.BaseActivity
import com.valsafen.common.utils.BroadcastHeightStore
import com.valsafen.common.utils.ClickUtils
import com.valsafen.common.utils.ContextUtils
import com.valsafen.common.utils.StatusBarUtils
import com.valsafen.network.business.entity.dynamic.DynamicFriendSelectTransBean
import com.valsafen.network.business.entity.dynamic.DynamicInputAtEvent
import com.valsafen.network.business.entity.dynamic.DynamicShowInputEvent
import com.valsafen.widget.emoji.EmojiManager
import com.valsafen.widget.emoji.entity.EmojiItem
import com.valsafen.widget.emoji.fragment.DynamicEmojiFragment
import keyboard.KeyboardWatcher
import app.nav.DynamicRouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicInputContainer(
    private val viewBinding: RoomInputBinding,
    private var mActivity: BaseActivity,
    private var fragmentManager: FragmentManager
) : BaseComponent(), View.OnClickListener {

    /**
     * Value written back to the activity window by onStop through setSoftInputMode.
     */
    private var softInputMode: Int = 0

    /**
     * Set on entering TextInput and cleared by every hideSoftInput; onKeyboardChanged and
     * isTextInputBlocked read it to tell whether the field still expects the keyboard.
     */
    private var inputActive: Boolean = false

    /**
     * Null until the first setInputMode; setInputMode ignores requests for the mode already held
     * here.
     */
    private var inputMode: InputType? = null
    /**
     * The fragment currently shown in the emoji container, compared by showEmojiFragment to skip
     * repeat transactions.
     */
    private var emojiFragment: Fragment? = null
    private val emojiFragmentLazy = lazy { DynamicEmojiFragment() }
    var keyboardWatcher: KeyboardWatcher? = null

    /**
     * Last event that opened the bar; a non-empty commentId makes the IME send a reply. ClearInput
     * resets it to null.
     */
    private var inputEvent: DynamicShowInputEvent? = null

    /**
     * Replaced as a whole by onAtEvent, passed with every send and reset by ClearInput.
     */
    private var atUserList: ArrayList<DynamicFriendSelectTransBean> = arrayListOf()


    private var focusListener = View.OnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus)  }

    /**
     * When the keyboard appears with a height different from the one stored for this orientation,
     * the new height is saved and the panel resized; e.g. stored 0 and reported 800 px saves 800,
     * and updatePanelHeight then uses 800 below API 35. When it hides while inputActive is still
     * true, hideSoftInput clears focus and the flag. The container is hidden only in TextInput,
     * because in EmojiInput the panel occupies it.
     */
    private fun onKeyboardChanged(
        orientation: Int,
        isVisible: Boolean,
        height: Int,
    ) {
        if (isVisible) {
            val origin = BroadcastHeightStore.getBroadcastHeight(mActivity, orientation)
            if (origin != height) {
                BroadcastHeightStore.saveBroadcastHeight(mActivity, orientation, height)
                updatePanelHeight()
            }
            viewBinding.emojiContainer.visibility = View.VISIBLE
        } else {
            if (inputActive) {
                hideSoftInput(mActivity)
            }
            if (inputMode == InputType.TextInput) {
                viewBinding.emojiContainer.visibility = View.GONE
            }
        }
    }

    private fun onKeyboardWatcherReady() {
        keyboardWatcher?.start()
    }

    /**
     * Posted 100 ms after entering TextInput.
     */
    private fun showKeyboardDelayed() {
        showKeyboard(mActivity)
    }

    /**
     * Posted 100 ms after entering EmojiInput, so the panel is sized and shown once the keyboard
     * has had time to close.
     */
    private fun showEmojiPanelDelayed() {
        updatePanelHeight()
        showEmojiPanel(getEmojiFragment())
    }

    private fun isNotInMultiWindowMode() = !mActivity.isInMultiWindowMode

    private fun onDefaultInputClick(v: View) {
        setInputMode(InputType.DefaultInput)
    }

    private fun onEmojiButtonClick(v: View) {
        if (inputMode == InputType.EmojiInput) {
            setInputMode(InputType.TextInput)
        } else {
            setInputMode(InputType.EmojiInput)
        }
    }

    /**
     * Without an input event or with an empty commentId, a top-level comment is sent with zeros
     * and empty strings; otherwise the reply fields come from the event, and each !! throws if
     * that field is null. The keyboard is hidden only after a send, but true is returned for every
     * send action, even when the text is empty.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            val text = viewBinding.dynamicEdtRoomInput.text.toString()
            if (text.isNotEmpty() && sendListener != null) {
                if (inputEvent == null ||
                    inputEvent?.commentId.isNullOrEmpty()
                ) {
                    sendListener!!.onSend(text, "",  atUserList, 0, 0, 0, "")
                } else {
                    sendListener!!.onSend(
                        text,
                        inputEvent?.commentId,
                        atUserList,
                        inputEvent?.position!!,
                        inputEvent?.childPosition!!,
                        inputEvent?.replyId!!,
                        inputEvent?.userInfo?.nickName!!
                    )
                }

                hideSoftInput(mActivity)
            }
            return true
        }
        return false
    }

    /**
     * Gaining focus switches to TextInput; losing focus changes nothing.
     */
    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            setInputMode(InputType.TextInput)
        }
    }

    fun setSoftInputMode(mode: Int) {
        if (!mActivity.isFinishing) {
            mActivity.window?.setSoftInputMode(mode)
        }
    }

    /**
     * Hides the previous fragment, then adds the new one into R.id.dynamic_fragment_emoji on first
     * use or shows it afterwards. If the manager is already destroyed it returns without
     * committing, so the hide is dropped and emojiFragment keeps its old value.
     * commitAllowingStateLoss lets the commit run even after state has been saved.
     */
    private fun showEmojiFragment(fragment: Fragment) {
        if (emojiFragment == fragment) return

        val transaction = fragmentManager.beginTransaction()
        if (emojiFragment != null) {
            transaction.hide(emojiFragment!!)
        }

        if (fragmentManager.isDestroyed) return
        if (!fragment.isAdded) {
            transaction.add(R.id.dynamic_fragment_emoji, fragment).commitAllowingStateLoss()
        } else {
            transaction.show(fragment).commitAllowingStateLoss()
        }
        emojiFragment = fragment
    }

    private fun setPanelVisible(isShow: Boolean) {
        viewBinding.emojiContainer.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    private fun showEmojiPanel(fragment: Fragment) {
        showEmojiFragment(fragment)
        setPanelVisible(true)
    }

    /**
     * The view is focused first so that showSoftInput has a focused target.
     */
    private fun showKeyboard(context: Context, target: View = viewBinding.dynamicEdtRoomInput) {
        target.requestFocus()
        val inputMethodManager = (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        inputMethodManager.showSoftInput(target, 0)
    }

    /**
     * Without isMore the height is the stored keyboard height for the current orientation. If none
     * is stored (<= 0) and the container is not already 282 dp: up to API 30 it becomes 330 dp
     * when getNavBarHeight exceeds 60, otherwise 360 dp, and is shown; on later APIs it is 0 while
     * inputActive, otherwise 282 dp. A stored height that differs from the current one is applied
     * as is below API 35; e.g. on API 33, stored 900 px over 600 px sets 900. From API 35 it is
     * replaced by 310 or 340 dp, chosen by the same nav bar test.
     */
    private fun updatePanelHeight(isMore: Boolean = false) {
        val panelHeight = if (isMore) {
            ContextUtils.dpToPxScreen(285f - 140f).toInt()
        } else {
            BroadcastHeightStore.getBroadcastHeight(
                mActivity,
                mActivity.resources.configuration.orientation
            )
        }
        val layoutParams = viewBinding.emojiContainer.layoutParams
        if (panelHeight <= 0 && layoutParams.height != ContextUtils.dpToPxScreen(282f).toInt()) {
            if (inputActive) {
                if (Build.VERSION.SDK_INT <= 30) {
                    if (StatusBarUtils.getNavBarHeight() > 60) {
                        setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(330f).toInt())
                    } else {
                        setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(360f).toInt())
                    }
                    viewBinding.emojiContainer.visibility = View.VISIBLE
                } else {
                    setPanelHeight(layoutParams, 0)
                }
            } else if (Build.VERSION.SDK_INT <= 30) {
                if (StatusBarUtils.getNavBarHeight() > 60) {
                    setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(330f).toInt())
                } else {
                    setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(360f).toInt())
                }
                viewBinding.emojiContainer.visibility = View.VISIBLE
            } else {
                setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(282f).toInt())
            }
        } else if (panelHeight > 0 && layoutParams.height != panelHeight) {
            if (Build.VERSION.SDK_INT >= 35) {
                if (StatusBarUtils.getNavBarHeight() > 60) {
                    setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(310f).toInt())
                } else {
                    setPanelHeight(layoutParams, ContextUtils.dpToPxScreen(340f).toInt())
                }
            } else {
                setPanelHeight(layoutParams, panelHeight)
            }
        }
    }

    /**
     * Assigning layoutParams back makes the view pick up the new height.
     */
    private fun setPanelHeight(layoutParams: ViewGroup.LayoutParams, height: Int) {
        layoutParams.height = height
        viewBinding.emojiContainer.layoutParams = layoutParams
    }

    /**
     * Null or unchanged modes are ignored, and the new mode is recorded only when its branch does
     * not return early. TextInput aborts when isTextInputBlocked; otherwise it sets inputActive
     * and sizes the panel, then either hides the keyboard for a non-focusable empty field or shows
     * it 100 ms later. EmojiInput closes the keyboard before showing the panel. DefaultInput
     * clears the text and hides the panel, the keyboard and the whole bar. ClearInput resets text,
     * hint, reply context and mentions but keeps the bar visible, and when the current mode is
     * DefaultInput it changes nothing and is not recorded.
     */
    fun setInputMode(inputMode: InputType?) {
        if (inputMode == null || this.inputMode == inputMode) return

        when (inputMode) {
            InputType.TextInput -> {
                val input = viewBinding.dynamicEdtRoomInput
                if (input.text == null || isTextInputBlocked(input)) return
                inputActive = true
                updatePanelHeight()
                if (!viewBinding.dynamicEdtRoomInput.isFocusable && viewBinding.dynamicEdtRoomInput.text.toString().isEmpty()) {
                    hideSoftInput(mActivity)
                } else if (!mActivity.isFinishing && !mActivity.isDestroyed) {
                    // The delayed show goes through the activity's mHandler only while the
                    // activity is neither finishing nor destroyed.
                    mActivity.mHandler.postDelayed({ showKeyboardDelayed() }, 100)
                }
            }

            InputType.EmojiInput -> {
                hideSoftInput(mActivity)
                mActivity.mHandler.postDelayed({ showEmojiPanelDelayed() }, 100)
            }

            InputType.DefaultInput -> {
                if (this.inputMode === InputType.DefaultInput) return
                viewBinding.dynamicEdtRoomInput.setText("")
                setPanelVisible(false)
                hideSoftInput(mActivity)
                viewBinding.root.visibility = View.GONE
            }
            InputType.ClearInput -> {
                if (this.inputMode === InputType.DefaultInput) return
                viewBinding.dynamicEdtRoomInput.setText("")
                setPanelVisible(false)
                val it = viewBinding.dynamicEdtRoomInput
                it.hint = it.context.getString(R.string.dynamic_detail_please_enter_content)
                inputEvent = null
                atUserList = arrayListOf()
            }

            else -> Unit
        }
        this.inputMode = inputMode
    }

    /**
     * Counterpart of the EventBus registration done in setupListeners.
     */
    fun unregisterEventBus(lifecycleOwner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAtEvent(event: DynamicInputAtEvent) {
        // A null or empty list leaves the previous mentions in place. A new list replaces
        // atUserList, and each name is appended at the end of the text, not at the cursor; users A
        // and B append "@A @B ".
        if (event.userList == null || event.userList!!.isEmpty()) return
        atUserList = event.userList as ArrayList<DynamicFriendSelectTransBean>
        val sb = StringBuilder()
        atUserList.forEach {
            sb.append("@" + it.nickName + " ")
        }
        viewBinding.dynamicEdtRoomInput.text.append(sb)
    }

    /**
     * On the emoji button in EmojiInput, requestFocus may already switch to TextInput through the
     * focus listener, in which case the following setInputMode call returns early. The at button
     * ignores fast repeat clicks and closes the panel and keyboard before opening friend
     * selection.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.dynamic_iv_room_emoji -> {
                if (inputMode === InputType.EmojiInput) {
                    viewBinding.dynamicEdtRoomInput.requestFocus()
                    setInputMode(InputType.TextInput)
                } else {
                    setInputMode(InputType.EmojiInput)
                }
            }
            R.id.dynamic_img_at -> {
                if (ClickUtils.isFastClick()) return
                setPanelVisible(false)
                hideSoftInput(mActivity)
                DynamicRouter.openDynamicFriendSelect()
            }
        }
    }

    /**
     * requestFocus can trigger onFocusChanged before the mode is reset; setInputMode(TextInput) is
     * then applied afterwards. A reply hint reads the reply string, a space and the nickname, and
     * userInfo!! throws if a reply event has no userInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onInputEvent(event: DynamicShowInputEvent) {
        inputEvent = event
        viewBinding.root.visibility = View.VISIBLE
        viewBinding.dynamicEdtRoomInput.requestFocus()
        // Leave the current mode so that switching to TextInput is always applied
        if (inputMode !== InputType.ClearInput) {
            inputMode = InputType.ClearInput
        }
        setInputMode(InputType.TextInput)
        val it = viewBinding.dynamicEdtRoomInput
        it.hint = if (event.commentId.isNullOrEmpty()) {
            it.context.getString(R.string.dynamic_detail_please_enter_content)
        } else {
            it.context.getString(R.string.dynamic_reply) + " " + event.userInfo!!.nickName
        }
    }

    /**
     * The watcher is stopped, its listener detached and the reference dropped; onResume builds a
     * new one.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        keyboardWatcher?.stop()
        keyboardWatcher?.setListener(null)
        keyboardWatcher = null
    }

    /**
     * A fresh watcher is created on each resume, and start is posted to the field's message queue
     * so it runs after the current frame rather than inside onResume. In multi-window mode no
     * watcher exists, so the stored 200 dp height is what updatePanelHeight reads.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)

        if (isNotInMultiWindowMode()) {
            keyboardWatcher = KeyboardWatcher(mActivity).apply {
                setListener { orientation, isVisible, height ->
                    onKeyboardChanged(orientation, isVisible, height)
                }
            }

            viewBinding.dynamicEdtRoomInput.post {
                onKeyboardWatcherReady()
            }
        } else {
            // In multi-window mode a fixed panel height is stored instead of watching the keyboard
            val panelHeight = ContextUtils.dpToPxScreen(200f).toInt()
            BroadcastHeightStore.saveBroadcastHeight(
                mActivity,
                mActivity.resources.configuration.orientation,
                panelHeight
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        setSoftInputMode(softInputMode)
    }

    /**
     * A click on the container closes the bar through DefaultInput.
     */
    fun bindFragmentButton() {
        viewBinding.container.setOnClickListener(::onDefaultInputClick)
    }

    private fun getEmojiFragment() = emojiFragmentLazy.value

    /**
     * inputActive is cleared before hiding, so the keyboard-hidden callback in onKeyboardChanged
     * does not call this again.
     */
    private fun hideSoftInput(context: Context, input: View = viewBinding.dynamicEdtRoomInput) {
        inputActive = false
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
        input.clearFocus()
    }

    /**
     * The panel's send differs from the IME send: it tests only inputEvent for null, passes
     * commentId as is, falls back to "" for a missing nickname and leaves the keyboard open.
     * Delete feeds a DEL key down and up pair to the EditText, so it acts as a backspace at the
     * cursor.
     */
    private fun setupEmojiFragment() {
        viewBinding.ivRoomEmoji.setOnClickListener(::onEmojiButtonClick)
        getEmojiFragment().setEmojiClickListener { EmojiSelectCallback().invoke(it as EmojiItem) }
        getEmojiFragment().setOnEmojiActionListener(object : DynamicEmojiFragment.OnEmojiActionListener {
            override fun onSend() {
                val text = viewBinding.dynamicEdtRoomInput.text.toString()
                if (text.isNotEmpty() && sendListener != null) {
                    if (inputEvent != null) {
                        sendListener!!.onSend(
                            text,
                            inputEvent!!.commentId,
                            atUserList,
                            inputEvent?.position!!,
                            inputEvent?.childPosition!!,
                            inputEvent?.replyId!!,
                            inputEvent?.userInfo?.nickName ?: ""
                        )
                    } else {
                        sendListener!!.onSend(text, "",  atUserList, 0, 0, 0, "")
                    }
                }
            }
            override fun onDelete() {
                val downKeyEvent = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                val upKeyEvent = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)

                viewBinding.dynamicEdtRoomInput.onKeyDown(KeyEvent.KEYCODE_DEL, downKeyEvent!!)
                viewBinding.dynamicEdtRoomInput.onKeyUp(KeyEvent.KEYCODE_DEL, upKeyEvent!!)
            }
        })
    }

    /**
     * Registers with EventBus, then wires focus, emoji, click and editor listeners.
     */
    fun setupListeners() {
        // The host calls unregisterEventBus when it is destroyed.
        EventBus.getDefault().register(this)
        viewBinding.dynamicEdtRoomInput.onFocusChangeListener = focusListener
        setupEmojiFragment()
        // Replaces the listener set in setupEmojiFragment, so the emoji button is handled by
        // onClick.
        viewBinding.ivRoomEmoji.setOnClickListener(this)
        viewBinding.imgAt.setOnClickListener(this)
        viewBinding.dynamicEdtRoomInput.setOnEditorActionListener(::onEditorAction)
    }

    /**
     * Only in TextInput can input be blocked: it is blocked while inputActive, unless the field is
     * non-focusable and empty.
     */
    private fun isTextInputBlocked(
        input: EditText
    ) : Boolean {
        return if (inputMode == InputType.TextInput) {
            val inputIsEmpty = !input.isFocusable && input.text.isEmpty()
            if (inputIsEmpty) {
                false
            } else {
                inputActive
            }
        } else {
            false
        }
    }

    /**
     * Inserts the emoji's name at the cursor, then EmojiManager re-renders the whole field text.
     */
    private inner class EmojiSelectCallback : (EmojiItem) -> Unit {
        override fun invoke(emoji: EmojiItem) {
            val edtCursorPosition: Int = viewBinding.dynamicEdtRoomInput.selectionStart
            val editable = viewBinding.dynamicEdtRoomInput.text
            editable?.insert(edtCursorPosition, emoji.name)

            EmojiManager.instance.setEmojiText(viewBinding.dynamicEdtRoomInput, editable.toString())
        }
    }

    private var sendListener: SendListener? = null

    /**
     * Only the first listener is kept; later calls are ignored.
     */
    fun setSendListener(listener: SendListener) {
        if (sendListener == null) {
            sendListener = listener
        }
    }

    /**
     * For top-level comments, send paths pass commentId "", zeros for position, childPosition and
     * replyId, and "" for the parent nickname.
     */
    interface SendListener {
        fun onSend(
            text: String,
            commentId: String?,
            atUserList: ArrayList<DynamicFriendSelectTransBean>,
            position: Int,
            childPosition:Int,
            replyId: Int,
            parentNickName: String
        )
    }
}
