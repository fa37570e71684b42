/*
 * Recycles MCTrackEvent objects in a shared deque so callers reuse instances. acquire takes the
 * most recently released event, or builds one when the pool is empty. The shared instance builds
 * events from values set by configure, so configure should run before events are first built.
 */
package com.valsafen.track.util

import com.valsafen.track.entity.MCTrackEvent
import com.valsafen.track.entity.MC_TRACK_DEFAULT
import java.util.concurrent.ConcurrentLinkedDeque

class MCTrackEventPool(
    private val maxSize: Int = 20,
    private val objectFactory: () -> MCTrackEvent
) {
    private val className = MCTrackEventPool::class.java.simpleName
    private val eventQueue = ConcurrentLinkedDeque<MCTrackEvent>()

    fun release(event: MCTrackEvent) {
        // A full pool drops the event; with the default size of 20, a 21st stored event is
        // discarded.
        if (eventQueue.size < maxSize) {
            eventQueue.addLast(event)
        }
    }

    fun acquire(): MCTrackEvent {
        // Polling the tail makes reuse last-in-first-out, matching addLast in release.
        return eventQueue.pollLast() ?: objectFactory()
    }

    companion object {
        private val TAG = MCTrackEventPool::class.java.simpleName
        private val instanceHolder = lazy {
            MCTrackEventPool {
                // Each new event records createTime in seconds and copies the device id and
                // version current at that moment.
                MCTrackEvent(
                    deviceId = globalDeviceId,
                    version = globalVersion,
                    uid = MC_TRACK_DEFAULT,
                    createTime = System.currentTimeMillis() / 1000,
                    eventId = MC_TRACK_DEFAULT,
                    operation = MC_TRACK_DEFAULT,
                    eventData = mapOf()
                )
            }
        }

        // 公开一个获取实例的方法
        fun getInstance(): MCTrackEventPool {
            return instanceHolder.value
        }

        fun configure(deviceId: String, version: String) {
            globalDeviceId = deviceId
            globalVersion = version
        }

        // 静态属性
        private var globalDeviceId: String = MC_TRACK_DEFAULT
        private var globalVersion: String = MC_TRACK_DEFAULT
    }

}
