/*
 * Edits either a room name or an announcement in one dialog, chosen by the type argument that
 * newInstance stores together with the starting text. initView shows the matching input, fills
 * both inputs with that text and keeps a live character counter for the announcement. Confirm
 * passes non-empty text to the registered OnConfirmListener and then dismisses.
 */
package com.valsafen.liveroom.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.liveroom.binding.RenameDialogBinding
import com.valsafen.liveroom.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
@SuppressLint("SetTextI18n")
class ChatRoomRenameDialog : Hilt_ChatRoomRenameDialog<RenameDialogBinding>() {
    /**
     * Held only in a field, not in arguments, so a dialog recreated by the system has no listener
     * and confirm just dismisses.
     */
    private var onConfirmListener: OnConfirmListener? = null
    
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): RenameDialogBinding {
        return RenameDialogBinding.inflate(inflater, container, false)
    }
    
    /**
     * Keeps the first listener; later calls are ignored while one is set.
     */
    fun setOnConfirmListener(onClick: OnConfirmListener) {
        if (onConfirmListener == null) {
            onConfirmListener = onClick
        }
    }
    
    fun initView() {
        // Type 1 shows the name input and type 2 the announcement input. Any other value leaves
        // the visibility and title as inflated.
        if (getType() == 1) {
            viewBinding.layoutRoomName.visibility = View.VISIBLE
            viewBinding.layoutAnnouncement.visibility = View.GONE
            viewBinding.tvTitle.text = getString(R.string.live_room_room_name)
        } else if (getType() == 2) {
            viewBinding.layoutRoomName.visibility = View.GONE
            viewBinding.layoutAnnouncement.visibility = View.VISIBLE
            viewBinding.tvTitle.text = getString(R.string.live_room_announcement)
        }
        // Both inputs get the same starting text, so whichever layout is visible opens prefilled.
        viewBinding.etRoomName.setText(arguments?.getString(EXTRA_CONTENT))
        viewBinding.etAnnouncement.setText(arguments?.getString(EXTRA_CONTENT))
        // Shows the current length against 50, e.g. a 12-character announcement reads 12/50;
        // afterTextChanged refreshes it after each edit.
        viewBinding.tvCount.text = viewBinding.etAnnouncement.text.length.toString() + "/50"
        viewBinding.etAnnouncement.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            
            override fun afterTextChanged(s: Editable?) {
                viewBinding.tvCount.text = viewBinding.etAnnouncement.text.length.toString() + "/50"
            }
            
        })
        viewBinding.tvConfirm.setOnClickListener { onConfirmClick(it) }
        viewBinding.tvCancel.setOnClickListener { onCancelClick(it) }
    }
    
    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }
    
    private fun onConfirmClick(view: View) {
        // Any type other than 1 reads the announcement field, including the 0 returned for missing
        // arguments.
        val content = if (getType() == 1) {
            viewBinding.etRoomName.text
        } else {
            viewBinding.etAnnouncement.text
        }.toString()
        // Empty input leaves the dialog open and notifies no listener.
        if (TextUtils.isEmpty(content)) {
            return
        }
        onConfirmListener?.onConfirm(content)
        dismissAllowingStateLoss()
    }
    
    fun getType(): Int {
        // Falls back to 0 when arguments are null or lack the key.
        return arguments?.getInt(EXTRA_TYPE, 0) ?: 0
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
    
    interface OnConfirmListener {
        fun onConfirm(content: String)
    }
    
    companion object {
        private const val EXTRA_TYPE = "type"
        
        private const val EXTRA_CONTENT = "extra_content"
        
        fun newInstance(type: Int, content: String): ChatRoomRenameDialog {
            return ChatRoomRenameDialog().apply {
                arguments = Bundle().apply {
                    putInt(EXTRA_TYPE, type)
                    putString(EXTRA_CONTENT, content)
                }
            }
        }
    }
}
