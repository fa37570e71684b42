package com.valsafen.liveroom.viewer

import com.valsafen.AppHost
import com.valsafen.common.model.EnterRoomParams
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.main.view.MainActivity
import com.valsafen.utils.ChatRoomUtils
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C1: a viewer enters the room a host opened on another phone. */
@RunWith(RobolectricTestRunner::class)
class EnterRoomJobTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            AppHost.startServers()
        }

        @AfterClass
        @JvmStatic
        fun stop() = AppHost.stopServers()
    }

    @Test
    fun viewerEntersTheHostsRoom() {
        val alice = RemoteHost("Alice", "5550101")
        val host = enterRoomOf(alice)
        println(host.describe())
        assertTrue(host.describe(), host.texts().contains("Alice"))
    }
}
