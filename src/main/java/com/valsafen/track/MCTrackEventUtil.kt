/*
 * Collects tracking events in an unbounded in-memory queue and writes them to disk as JSON arrays
 * from one background coroutine. addEvent fills a pooled event object and enqueues it.
 * startConsumeEvent loops forever: it takes an event, serialises it, appends it to the current
 * file, then returns the event to the pool. Each file opens with "[" and is closed with "]" after
 * 2000 events or when the hour changes. Events are only written once startConsumeEvent has been
 * called.
 */
package com.valsafen.track

import app.json.MCJsonUtil
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.i_2
import com.blankj.utilcode.util.o_2
import com.valsafen.track.annotations.MCTrackEventId
import com.valsafen.track.entity.MCTrackEvent
import com.valsafen.track.util.MCTrackEventPool
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okio.appendingSink
import okio.buffer

object MCTrackEventUtil {

    private val TAG = MCTrackEventUtil::class.java.simpleName

    private val eventQueue = LinkedBlockingQueue<MCTrackEvent>()

    private val trackDir =
        o_2.c() + File.separator + "track" + File.separator

    /**
     * Formats time to hour precision, so all events written in the same clock hour share one
     * directory name.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd-HH", Locale.ENGLISH)

    fun addEvent(
        uid: String = "",
        @MCTrackEventId eventId: String = "",
        operation: String = "",
        eventData: Map<String, String> = mapOf()
    ) {
        val event = MCTrackEventPool.instance.acquire()
        event.uid = uid
        // Stored in whole seconds: a clock reading of 1700000000123 ms becomes 1700000000.
        event.createTime = System.currentTimeMillis() / 1000
        event.eventId = eventId
        event.operation = operation
        event.eventData = eventData
        // The queue has no capacity bound, so offer always succeeds and callers never block.
        eventQueue.offer(event)
    }

    fun startConsumeEvent() {
        GlobalScope.launch(Dispatchers.IO + SupervisorJob()) {

            var tempChildDirPath = ""
            var file: File? = null
            var writed = 0

            while (true) {
                try {

                    // Blocks until an event is available, so the loop waits instead of spinning.
                    val event = eventQueue.take()

                    // Events that fail to serialise are skipped and nothing is written for them.
                    val eventStr = MCJsonUtil.toJson(event) ?: continue

                    val childDirPath = TimeUtils.millis2String(System.currentTimeMillis(), dateFormat)

                    // When the hour changes, the open file, if it still exists, gets its closing "\n]" before a new
                    // file starts in the new hour's directory, so each file ends as a complete
                    // JSON array.
                    if (childDirPath != tempChildDirPath) {
                        tempChildDirPath = childDirPath
                        file?.takeIf { it.exists() }?.appendingSink()?.buffer()?.use {
                            it.writeUtf8("\n]")
                        }
                        file = null
                    }

                    if (file == null) {
                        // Appending the current millis gives each new file in the same hour a
                        // distinct name.
                        val filePath =
                            "$trackDir" + childDirPath + File.separator + event.deviceId + "_" + System.currentTimeMillis() + ".json"

                        file = File(filePath)
                        i_2.d(file)
                        writed = 0
                    }

                    file?.let {
                        // Counts events in the current file. For example, events 1 to 2000 fill
                        // one file, and event 2001 starts a new file with the count reset to 1.
                        writed++
                        it.appendingSink().buffer().use { sink ->
                            when (writed) {
                                1 -> {
                                    sink.writeUtf8("[\n")
                                    sink.writeUtf8(eventStr)
                                }

                                2000 -> {
                                    sink.writeUtf8(",\n")
                                    sink.writeUtf8(eventStr)
                                    sink.writeUtf8("\n]")
                                    file = null
                                }

                                else -> {
                                    sink.writeUtf8(",\n")
                                    sink.writeUtf8(eventStr)
                                }
                            }
                        }
                    }

                    // The event goes back to the pool only after its JSON has been written,
                    // because the pool may hand the same object out again.
                    MCTrackEventPool.instance.release(event)

                } catch (e: Exception) {
                    // The exception is only printed, so one failed write does not stop the
                    // consumer loop.
                    e.printStackTrace()
                }
            }
        }
    }
}
