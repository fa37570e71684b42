/*
 * Starts the servers once for the class and launches the app through AppHost.launchLauncher. It
 * waits until SplashActivity is no longer on top, then saves and prints the screen. Each route
 * from -Dstart.routes is then navigated to from the current activity and captured in turn. Screens
 * are drawn with native graphics at 360 by 760 dp.
 */
package com.valsafen

import com.alibaba.android.arouter.launcher.ARouter
import com.valsafen.splash.SplashActivity
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The README's start command (`mvn test -Dtest=AppStart`, not part of the test run): the stand-ins
 * start, the launcher activity opens with the app's Application, the main looper runs until the
 * splash has moved on, then the screen is printed and saved under target/screens/. The routes in
 * -Dstart.routes (comma separated) are then opened one after the other, as the app's router does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
class AppStart {

    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            println("API stand-in: " + AppHost.startServers())
            // -Dstart.log also prints the app's log (android.util.Log)
            if (System.getProperty("start.log") != null) ShadowLog.stream = System.out
        }

        @AfterClass
        @JvmStatic
        fun stop() = AppHost.stopServers()
    }

    @Test
    fun start() {
        val host = AppHost()
        host.launchLauncher()
        // The splash gets up to 30 s of app time to move on, and if it does not, runUntil returns
        // false instead of failing.
        host.runUntil(30_000) { host.current !is SplashActivity }
        // A further 3 s with no condition lets the next screen load its data.
        host.runUntil(3_000)
        show(host, "start")
        // Blank entries, from an unset property or a trailing comma, are dropped, and the index
        // names the files route0, route1 and so on.
        System.getProperty("start.routes").orEmpty().split(',').filter { it.isNotBlank() }.forEachIndexed { i, route ->
            ARouter.getInstance().build(route.trim()).navigation(host.current)
            host.runUntil(3_000)
            show(host, "route$i")
        }
    }

    private fun show(host: AppHost, name: String) {
        // The path is relative to the working directory, and describe's text is printed after it.
        val file = File("target/screens/$name.png")
        host.screenshot(file)
        println("---- screen ($name): " + file.path + "\n" + host.describe())
    }
}
