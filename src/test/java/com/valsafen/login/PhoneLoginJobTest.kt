/*
 * Signs in with phone number and password after picking a country in the country list, starting
 * from the launcher. The test opens the phone login, opens the picker from the country-code field
 * and taps the first real country row. Only then does it register an account through the API,
 * because the account's nation code comes from that pick. Typing the number and password and
 * tapping login must reach the main screen with that account and store the picked code as
 * area_code.
 */
package com.valsafen.login

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.user.UserSession
import com.valsafen.AppHost
import com.valsafen.common.utils.Md5Utils
import com.valsafen.common.utils.PrefsHelper
import com.valsafen.login.view.LoginActivity
import com.valsafen.login.view.PhoneLoginActivity
import com.valsafen.login.view.SelectCountryActivity
import com.valsafen.main.view.MainActivity
import com.valsafen.network.business.entity.CountryInfo
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Phone + password log-in with a country picked in the list, from the launcher, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginJobTest {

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
    fun phoneAndPasswordWithAPickedCountryReachTheMainScreen() {
        PrefsHelper.getDefault().putInt("last_login_type", 3)
        val host = AppHost()
        host.launchLauncher()
        host.waitFor(LoginActivity::class.java)
        host.runUntil(1_000)
        host.tap(R.id.login_iv_telephone)
        host.waitFor(PhoneLoginActivity::class.java)
        host.tap(com.valsafen.common.R.id.common_tv_country_number)
        val picker = host.waitFor(SelectCountryActivity::class.java)
        val list = picker.findViewById<RecyclerView>(R.id.login_rv_country_list)
        check(host.runUntil { (list.adapter?.itemCount ?: 0) > 0 }) { host.describe() }
        // Measured and laid out by hand so the rows get view holders; without this,
        // findViewHolderForAdapterPosition below can return null.
        list.measure(0, 0); list.layout(0, 0, 320, 2000)
        host.runUntil(200)
        @Suppress("UNCHECKED_CAST")
        val countries = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<CountryInfo, *>).data
        // Header rows have a null sid. If no row has one, indexOfFirst returns -1 and the next
        // line throws.
        val position = countries.indexOfFirst { it.sid != null }   // the first row under a letter header
        val country = countries[position]
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        host.waitFor(PhoneLoginActivity::class.java)

        // The account the stand-in holds: registered with this number and password on another
        // device, whose app sends the password's MD5 digest as this one does.
        val password = Md5Utils.md5Hex("secret-1")
        // The picked row's sid is sent as the nation code, so the account exists under the chosen
        // country.
        val seeded = AppHost.post("api/user/operate/logOrReg", """{"nationCode":"${country.sid}","mobile":"5550101","passWord":"$password"}""")
        val uid = Regex("\"uid\":(\\d+)").find(seeded)!!.groupValues[1].toInt()
        AppHost.post("api/user/operate/perfectInfo", """{"uid":$uid,"nickName":"Alice","birthDay":"1990-01-01","gender":2}""")

        host.type(com.valsafen.common.R.id.common_edt_telephone, "5550101")
        // The password is typed in plain text here; it matches the digest registered above only if
        // the app hashes it the same way.
        host.type(R.id.login_edt_psd, "secret-1")
        host.runUntil(600)   // a person's pause: the app ignores a tap within 500 ms of the last one
        host.tap(R.id.login_tv_login)
        host.waitFor(MainActivity::class.java)
        assertEquals(uid, UserSession.getUserInfo()!!.uid)
        assertEquals("Alice", UserSession.getUserInfo()!!.userName)
        // The pick is stored as the sid's string form.
        assertEquals(country.sid.toString(), PrefsHelper.getDefault().getString("area_code"))
    }
}
