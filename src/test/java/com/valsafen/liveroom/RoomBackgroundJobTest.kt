/*
 * Drives a chat-room host through buying and switching a room theme, then buying and uploading
 * room backgrounds. The diamond balance is set with ApiServer.setDiamonds so each purchase either
 * succeeds or is refused. Each UI step is confirmed by a toast, a dialog text or a view's
 * visibility, polled with host.runUntil, and then by the stub API's JSON. The image picker is
 * skipped by finishing PictureSelectorSupporterActivity with a prepared result.
 */
package com.valsafen.liveroom

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import app.liveroom.adapter.WallPaperAdapter
import app.nav.LiveRoomRouter
import app.user.UserSession
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.valsafen.AppHost
import com.valsafen.liveroom.HostSteps.get
import com.valsafen.liveroom.view.ChatRoomBackgroundActivity
import com.valsafen.liveroom.view.ChatRoomSettingActivity
import com.valsafen.money.MoneySteps.dialogView
import com.valsafen.money.MoneySteps.tapInDialog
import com.valsafen.money.MoneySteps.tapItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.api.ApiServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RoomBackgroundJobTest {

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

    /**
     * On air in a chat room, the host buys the 35-seat theme and switches to it; then from the
     * room's settings, a background bought (the balance goes down), one uploaded and applied.
     */
    @Test
    fun buyUploadAndApplyARoomBackgroundAndTheme() {
        val host = AppHost()
        val room = startChatRoom(host, "5550233", "Lena", "Tea time")
        val uid = UserSession.getUserInfo()!!.uid
        val token = UserSession.getUserInfo()!!.apiToken
        // The regex accepts the roomId quoted or bare, so either JSON form parses; the !! fails if
        // no room is returned.
        val roomId = Regex("\"roomId\":\"?(\\d+)").find(get("api/chat/live/latestLiveRoom", token))!!.groupValues[1].toInt()
        // 3100 diamonds: the 3000 theme leaves 100, which is too few for the 500 background later.
        ApiServer.setDiamonds(uid, 3100)

        host.tap(R.id.room_iv_switch_theme)
        host.tapInDialog(R.id.live_rl_check_35)
        // In a right-to-left language too, the purchase asks the price first, then the days.
        val defaults = java.util.Locale.getDefault()
        java.util.Locale.setDefault(java.util.Locale("ar"))
        host.tapInDialog(R.id.live_tv_theme_use)
        java.util.Locale.setDefault(defaults)
        // startsWith is used because the title continues after the price.
        check(host.runUntil { (host.dialogView(R.id.room_tv_dialog_title) as TextView?)?.text?.startsWith("Live chat room price and day 3000") == true }) { host.describe() }
        host.tapInDialog(R.id.room_tv_dialog_confirm)
        check(host.runUntil { host.toast() == room.getString(R.string.live_room_theme_buy_success) }) { host.describe() }
        // The theme is owned now, so the same button and confirm switch to it instead of buying.
        host.tapInDialog(R.id.live_tv_theme_use)
        host.tapInDialog(R.id.room_tv_dialog_confirm)
        check(host.runUntil { host.toast() == room.getString(R.string.live_room_theme_switch_success) }) { host.describe() }
        assertTrue(get("api/chat/theme/themeList?roomId=$roomId", token).contains("\"themeType\":\"thirtyFive\",\"have\":true,\"use\":true"))

        // The settings screen is opened through the router, not through room UI.
        LiveRoomRouter.openRoomSetting(roomId, false)
        host.waitFor(ChatRoomSettingActivity::class.java)
        host.tap(R.id.ll_bg)
        val screen = host.waitFor(ChatRoomBackgroundActivity::class.java)
        val set = screen.findViewById<TextView>(R.id.live_tv_wp_set)
        // The catalogue: a free one, one for 500 diamonds a week, one for VIPs (locked).
        host.tapItem(WallPaperAdapter::class.java, 1)
        check(host.runUntil { set.isShown && "500" in set.text }) { host.describe() }
        // Too few diamonds left (100): the stand-in refuses the purchase.
        host.tap(R.id.live_tv_wp_set)
        check(host.runUntil { host.toast() == "Not enough diamonds" }) { host.describe() }
        // 800 − 500 leaves the 300 asserted below.
        ApiServer.setDiamonds(uid, 800)
        host.tap(R.id.live_tv_wp_set)
        // The set button hides once the purchase has gone through.
        check(host.runUntil { !set.isShown }) { host.describe() }
        assertTrue(get("api/user/userInfo/getUserBalance", token).contains("\"diamondNum\":300"))

        // A VIP uploads a picture of their own: it heads the list, and applied, the room uses it.
        AppHost.post("admin/vip", """{"uid":$uid}""")
        // An 8×8 solid PNG in the cache dir serves as the upload.
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "bg.png")
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366cc.toInt()) }
            .let { bitmap -> image.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        host.tap(R.id.iv_add)
        host.tapInDialog(com.valsafen.base.R.id.common_tv_album)
        val gallery = host.waitFor(PictureSelectorSupporterActivity::class.java)
        // The media is marked compressed at its own path, as the selector's result would carry it.
        val media = LocalMedia.generateLocalMedia(gallery, image.path).apply { compressPath = image.path; isCompressed = true }
        // The result is set before finish so the background screen receives it on return.
        gallery.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        gallery.finish()
        host.waitFor(ChatRoomBackgroundActivity::class.java)
        val adapter = { screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.live_rv_wallpaper).adapter as WallPaperAdapter }
        // The list grows to four, three catalogue items plus the upload, and the upload (category
        // 1) heads it.
        check(host.runUntil { adapter().data.size == 4 && adapter().data[0].category == 1 }) { host.describe() }
        host.tapItem(WallPaperAdapter::class.java, 0)
        check(host.runUntil { set.isShown }) { host.describe() }
        // An own upload shows the set label rather than a price.
        assertEquals(screen.getString(R.string.live_set_wallpaper), set.text.toString())
        host.tap(R.id.live_tv_wp_set)
        check(host.runUntil { !set.isShown }) { host.describe() }
        val list = get("api/chat/image/backgroundList?page=1&size=10", token)
        // [^{}] keeps the match inside one flat JSON object, the first with category 1.
        val mine = Regex("\\{[^{}]*\"category\":1[^{}]*\\}").find(list)!!.value
        assertTrue(list, mine.contains("\"onUse\":1"))
        // Fetching imgPath proves the server stored the bytes.
        assertTrue(java.net.URL(Regex("\"imgPath\":\"([^\"]+)\"").find(mine)!!.groupValues[1]).readBytes().isNotEmpty())
    }
}
