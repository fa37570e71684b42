/*
 * Seeds two tracks through the admin stub, then walks a chat-room host from the music player to
 * the library and back to the playlist. The playlist is read directly through
 * MusicListManager.loadMusicListWithTimeout for the signed-in uid, so downloads are checked
 * without the UI. A second tap on the same song, after the clock has moved on, must leave the
 * playlist at one entry. Finally the playlist screen must show exactly that one row.
 */
package com.valsafen.liveroom

import android.Manifest
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.liveroom.adapter.MusicDownloadAdapter
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.liveroom.manager.MusicListManager
import com.valsafen.liveroom.view.MusicLibraryActivity
import com.valsafen.liveroom.view.MusicListActivity
import com.valsafen.liveroom.viewer.tapShown
import com.valsafen.money.MoneySteps
import com.valsafen.money.MoneySteps.tapItemChild
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoomMusicJobTest {

    /**
     * Servers start once for the class and stop after its last test.
     */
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

    /** The chat room's host opens the music player, finds a song in the library and adds it to the playlist. */
    @Test
    fun addASongFromTheLibraryToThePlaylist() {
        // The tracks are seeded before the host starts, so the library lists them when it first
        // loads.
        AppHost.post("admin/music", """{"type":1,"musicName":"Sea breeze","musicAuthor":"Mira","musicDuration":200}""")
        AppHost.post("admin/music", """{"type":2,"musicName":"Paper moon","musicAuthor":"Ode","musicDuration":180}""")
        val host = AppHost()
        startChatRoom(host, "5550234", "Nora", "Music night")
        // The audio permission is granted on the shadow application up front, so no permission
        // request is left pending.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)

        // The chat-room tool at index 5 opens the music player in this flow.
        host.tapChatRoomTool(5)
        host.tapShown(R.id.room_iv_player_list)
        host.waitFor(MusicListActivity::class.java)
        host.tap(R.id.room_img_music_library)
        val library = host.waitFor(MusicLibraryActivity::class.java)
        // The library's first kind, "Pop", lists its song; a tap on its button downloads it into the playlist.
        check(host.runUntil { "Pop" in host.texts() && "Sea breeze" in host.texts() }) { host.describe() }
        // The tap goes to the play-status child of row 0, not to the row itself.
        host.tapItemChild(MusicDownloadAdapter::class.java, 0, R.id.room_img_play_status)
        val uid = UserSession.getUserInfo()!!.uid.toString()
        check(host.runUntil { MusicListManager.loadMusicListWithTimeout(uid).size == 1 }) { host.describe() }
        // A second tap on a song the playlist holds downloads nothing more.
        host.runUntil(600)
        host.tapItemChild(MusicDownloadAdapter::class.java, 0, R.id.room_img_play_status)
        host.runUntil(1_000)
        assertEquals(1, MusicListManager.loadMusicListWithTimeout(uid).size)

        // Finishing the library returns to MusicListActivity, which must now show the song.
        library.finish()
        host.waitFor(MusicListActivity::class.java)
        check(host.runUntil { "Sea breeze" in host.texts() }) { host.describe() }
        // The first RecyclerView in the window holds the playlist.
        val rows = MoneySteps.views(host.current!!.window.decorView, RecyclerView::class.java).first().adapter!!.itemCount
        assertEquals(1, rows)
        assertTrue(MoneySteps.views(host.current!!.window.decorView, TextView::class.java).any { it.text.toString() == "Sea breeze" })
    }
}
