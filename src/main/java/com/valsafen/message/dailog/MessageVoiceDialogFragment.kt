/*
 * Bottom-sheet dialog shown after a voice recording, with controls to play it back, send it or
 * discard it. newInstance packs the length, content and URI into the arguments bundle as strings,
 * and onViewCreated reads them back before initView attaches the click handlers. Playback goes
 * through the shared VoicePlayer and VoiceRecorder singletons, so their state lives outside the
 * dialog. togglePlayback compares the recorder's URI with the player's current one to choose
 * between starting a new playback and pausing or resuming the current one. However the dialog
 * closes, onDismiss then calls closeListener.
 */
package com.valsafen.message.dailog

import android.net.Uri
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import app.message.binding.MessageVoiceDialogBinding
import app.user.VoicePlayer
import com.valsafen.base.view.BaseBottomDialogFragment
import com.valsafen.message.R
import recorder.VoiceRecorder
import playback.VoicePlaybackCallback

/**
 * 语音弹窗
 */
class MessageVoiceDialogFragment : BaseBottomDialogFragment<MessageVoiceDialogBinding>() {

    /**
     * These defaults stay in place when the fragment has no arguments bundle.
     */
    private var voiceLength: String = "0"
    private var voiceContent: String = ""
    private var voiceUri: Uri? = null

    companion object {

        fun newInstance(length: String, voiceContent: String, audioUri: Uri): MessageVoiceDialogFragment {
            val fragment = MessageVoiceDialogFragment()
            val bundle = Bundle()
            bundle.putString("voice_length", length)
            bundle.putString("voice_content", voiceContent)
            // The URI is stored as a string in the bundle; onViewCreated parses it back with
            // toUri.
            bundle.putString("voice_uri", audioUri.toString())
            fragment.arguments = bundle
            return fragment
        }

    }


    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?): MessageVoiceDialogBinding {
        return MessageVoiceDialogBinding.inflate(inflater, container, false)
    }

    /**
     * Called on send after playback is stopped and before dismiss, so the caller acts while the
     * dialog is still attached.
     */
    var voiceSendListener:(()->Unit)?=null

    private var closeListener: (() -> Unit)? = null

    /** Called once the dialog is gone, however it was closed. */
    fun setOnCloseListener(listener: () -> Unit) {
        closeListener = listener
    }

    /**
     * closeListener runs after the base dismissal, whichever button triggered it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closeListener?.invoke()
    }


    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onSendClick(view: View) {
        VoicePlayer.getInstance().stop()
        voiceSendListener?.invoke()
        dismiss()
    }

    private fun onPlayClick(view: View) {
        togglePlayback()
    }
    /**
     * Stops both recording and playback on the shared singletons before closing, so neither keeps
     * running after the dialog is gone.
     */
    private fun onStopClick(view: View) {
        VoiceRecorder.getInstance().stopRecording()
        VoicePlayer.getInstance().stop()
        dismiss()
    }


    private val progressListener = VoicePlayer.VoicePlayerListener { progress, max ->
        onProgressChanged(progress, max)
    }

    private fun onProgressChanged(progress: Int, max: Int) {

    }


    private fun initView() {
        // Back presses and outside taps no longer close the dialog; it closes through its buttons.
        isCancelable = false
        val isPlaying = VoicePlayer.getInstance().isPlaying
        viewBinding.titleText.text = "$voiceLength“"

        viewBinding.reRecordText.setOnClickListener(::onCancelClick)
        viewBinding.sendText.setOnClickListener(::onSendClick)
        viewBinding.voicePlayButton.setOnClickListener(::onPlayClick)
        viewBinding.reRecordText.setOnClickListener(::onStopClick)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            voiceLength = bundle.getString("voice_length") ?: "0"
            voiceContent = bundle.getString("voice_content") ?: ""
            val uriStr = bundle.getString("voice_uri") ?: ""
            voiceUri = uriStr.toUri()
        }
        initView()
    }

    private fun togglePlayback() {
        val newTargetUri = VoiceRecorder.getInstance().recordUri
        val currentPlayingUri = VoicePlayer.getInstance().currentUri
        // A URI that differs from the player's means this recording is not loaded yet, so a new
        // playback starts and the callbacks below set the play/pause icon.
        if (newTargetUri != currentPlayingUri) {
            VoicePlayer.getInstance().play(context, newTargetUri, progressListener, object : VoicePlaybackCallback {
                override fun onStop(uri: Uri) {
                    viewBinding.voicePlayButton.setImageResource(R.drawable.message_icon_voice_dialog_play)

                }

                override fun onComplete(uri: Uri) {
                    viewBinding.voicePlayButton.setImageResource(R.drawable.message_icon_voice_dialog_play)

                }

                override fun onStart(uri: Uri, bufferValue: Int) {
                    viewBinding.voicePlayButton.setImageResource(R.drawable.message_icon_voice_dialog_pause)
                }

            })
        } else {
            // Same URI: the loaded playback is toggled, and the icon is set here directly instead
            // of waiting for a callback.
            if (VoicePlayer.getInstance().isPlaying) {

                viewBinding.voicePlayButton.setImageResource(R.drawable.message_icon_voice_dialog_play)
                VoicePlayer.getInstance().pause()
            } else {
                viewBinding.voicePlayButton.setImageResource(R.drawable.message_icon_voice_dialog_pause)
                VoicePlayer.getInstance().resume()
            }
        }

    }


}
