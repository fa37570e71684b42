/*
 * Buffers track events in a blocking queue and writes them from a background coroutine into JSON
 * array files grouped in hour folders. The upload worker later reads these folders. enqueue fills
 * a pooled event and offers it. startWriter takes events in order, serializes them and appends
 * them to the current file. It closes the array when the hour changes or the file reaches 2000
 * events. Each call to startWriter launches its own loop with its own file state.
 */
package com.valsafen.track

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.valsafen.track.entity.MCTrackEvent
import com.valsafen.track.util.MCTrackEventPool
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.json.MCJsonUtil
import okio.appendingSink
import okio.buffer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue

object TrackEventRecorder {

    private val TAG = TrackEventRecorder::class.java.simpleName

    /**
     * Default capacity is unbounded in practice, so offer does not block callers.
     */
    private val eventQueue = LinkedBlockingQueue<MCTrackEvent>()
    private val dir = PathUtils.getExternalAppDataPath() + "${File.separator}track${File.separator}"
    /**
     * Used only inside the writer loop.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH", Locale.ENGLISH)

    fun startWriter() {
        // An endless loop in GlobalScope; each event's exception is caught inside, so one bad
        // event does not stop it.
        GlobalScope.launch(Dispatchers.IO + SupervisorJob()) {
            var file: File? = null
            var dateHour = ""
            var count = 0
            while (true) {
                try {
                    // Blocks an IO thread while the queue is empty.
                    val event = eventQueue.take()
                    // An event that serializes to null is skipped.
                    val json = MCJsonUtil.toJson(event) ?: continue

                    // a new hour closes the array of the current file
                    val date = TimeUtils.millis2String(System.currentTimeMillis(), dateFormat)
                    // dateHour starts empty, so the first event always opens a file. A later hour
                    // change appends "\n]" to the open file, if it still exists, before a file in the
                    // new hour folder is started.
                    if (date != dateHour) {
                        dateHour = date
                        file?.let { cachedFile ->
                            if (cachedFile.exists()) cachedFile.appendingSink().buffer().use {
                                it.writeUtf8("\n]")
                            }
                            file = null
                        }
                    }

                    if (file == null) {
                        // The name is deviceId_millis.json inside the hour folder;
                        // createOrExistsFile also creates that folder.
                        file = File("${dir}${dateHour}${File.separator}${event.deviceId}_${System.currentTimeMillis()}.json")
                        FileUtils.createOrExistsFile(file)
                        count = 0
                    }

                    val cachedFile = file ?: continue
                    count++
                    // a file holds at most 2000 events
                    cachedFile.appendingSink().buffer().use {
                        when (count) {
                            1 -> {
                                it.writeUtf8("[\n")
                                it.writeUtf8(json)
                            }
                            2000 -> {
                                it.writeUtf8(",\n")
                                it.writeUtf8(json)
                                it.writeUtf8("\n]")
                                file = null
                            }
                            else -> {
                                it.writeUtf8(",\n")
                                it.writeUtf8(json)
                            }
                        }
                    }
                    // Returns the event to the pool only after it is written.
                    MCTrackEventPool.getInstance().release(event)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun enqueue(uid: String = "", eventId: String = "", operation: String = "",
                eventData: Map<String, String> = emptyMap()) {
        MCTrackEventPool.getInstance().acquire().let {
            it.uid = uid
            // Stored in seconds, not milliseconds.
            it.createTime = System.currentTimeMillis() / 1000
            it.eventId = eventId
            it.operation = operation
            it.eventData = eventData
            eventQueue.offer(it)
        }
    }
}
