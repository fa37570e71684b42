/*
 * Keeps a single recorder, file and target in one lazily created instance, so the chat page and
 * the preview dialog share the same recording. A session runs startRecording, then either
 * sendRecording, or stopRecording followed by a preview and then deleteRecording or
 * onPreviewClosed. startRecording clears the previous session first, so at most one recorder and
 * one file are tracked at a time.
 */
package recorder

import android.media.MediaRecorder
import android.net.Uri
import com.valsafen.common.utils.AppInfo
import com.valsafen.message.core.ImManager
import com.valsafen.message.widget.McVoiceRecordView
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.VoiceMessage
import logging.TagLogger
import java.io.File
import java.lang.ref.WeakReference

/**
 * The one voice-message recorder of the chat page: records the microphone to a file in the cache,
 * then sends it to the current chat target as a voice message, keeps it for a preview, or deletes
 * it.
 */
class VoiceRecorder private constructor() {

    companion object {
        private const val TAG = "VoiceRecorder"
        private val INSTANCE by lazy { VoiceRecorder() }

        @JvmStatic
        fun getInstance(): VoiceRecorder = INSTANCE

        /**
         * Renames the Java getter of this property, which would otherwise clash with getInstance
         * above.
         */
        @get:JvmName("instanceOf")
        val instance: VoiceRecorder
            get() = INSTANCE
    }

    private var targetId: String? = null
    /**
     * Stays PRIVATE until startRecording sets the type of the current chat.
     */
    private var conversationType = Conversation.ConversationType.PRIVATE
    private var recordView: WeakReference<McVoiceRecordView>? = null
    private var mediaRecorder: MediaRecorder? = null
    private var recordFile: File? = null
    private var recordTime = 0

    /** The file of the last recording, until it is sent or deleted. */
    val recordUri: Uri?
        get() = recordFile?.let { Uri.fromFile(it) }

    fun setTargetId(targetId: String?) {
        this.targetId = targetId
    }

    fun bindRecordView(view: McVoiceRecordView) {
        recordView = WeakReference(view)
    }

    /** Length of the recording in seconds, as counted by the record view. */
    fun setRecordTime(seconds: Int) {
        recordTime = seconds
    }

    fun startRecording(type: Conversation.ConversationType) {
        // Ends and drops any earlier session, so the new recording starts from a clean state.
        stopRecording()
        deleteRecording()
        conversationType = type
        val dir = File(AppInfo.application.cacheDir, "voice").apply { mkdirs() }
        // The millisecond timestamp keeps file names apart between sessions.
        val file = File(dir, "voice_${System.currentTimeMillis()}.amr")
        val recorder = MediaRecorder()
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare, then
            // start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB)
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            recorder.setOutputFile(file.absolutePath)
            recorder.prepare()
            recorder.start()
            // These fields are set only after start succeeds; on failure both stay null, so send
            // and preview find nothing.
            mediaRecorder = recorder
            recordFile = file
        } catch (e: Exception) {
            TagLogger.error(TAG, "startRecording failed: ${e.message}")
            recorder.release()
        }
    }

    fun stopRecording() {
        val recorder = mediaRecorder ?: return
        // Cleared before stop, so a repeated call returns at once.
        mediaRecorder = null
        try {
            recorder.stop()
        } catch (e: Exception) {
            // A recording stopped right after its start has no data; it is dropped.
            deleteRecording()
        } finally {
            recorder.release()
        }
    }

    /** Stops the recording and sends it to the current target. */
    fun sendRecording() {
        stopRecording()
        val file = recordFile ?: return
        // Without a target the method returns, and the file stays tracked for preview or delete.
        val target = targetId ?: return
        // Cleared before sending, so a later delete cannot remove the file being sent.
        recordFile = null
        val content = VoiceMessage.obtain(Uri.fromFile(file), recordTime)
        ImManager.get().sendMessage2(Message.obtain(target, conversationType, content), null, null)
    }

    fun deleteRecording() {
        recordFile?.delete()
        recordFile = null
    }

    /** The preview dialog is gone: a recording it did not send is dropped. */
    fun onPreviewClosed() {
        deleteRecording()
    }

    fun release() {
        stopRecording()
        // Stops the recording but keeps the file, so recordUri still returns it after release.
        recordView = null
    }
}
