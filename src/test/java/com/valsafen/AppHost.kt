/*
 * Drives the app under Robolectric as a phone would. startServers resets the statics that an
 * earlier test class left and starts the local API server. launchLauncher then clears per-launch
 * state and opens the launcher activity, and runUntil advances the main looper in 100 ms steps.
 * After each step, follow pops finished activities (handing their results down), runs stopped and
 * started services, and opens started activities onto a stack whose last entry is the current one;
 * tap, texts, toast and describe all read that top activity. startServers must run before
 * launchLauncher, because it sets the system properties the app reads its addresses from.
 */
package com.valsafen

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiServer
import java.io.File
import java.time.Duration

/**
 * Plays the Android host for the app under Robolectric: starts the stand-in API server and points
 * the app's address settings at it, launches activities, runs the main looper while the app's
 * background work answers, opens the activities the app starts (handing results back to the
 * activity that asked for them) and tells what is on the screen.
 */
class AppHost {

    /**
     * This is one opened activity: its controller and the request code it was started with; with
     * -1, no result is handed back when it finishes.
     */
    private class Entry(val controller: ActivityController<out Activity>, val requestCode: Int)

    /**
     * The activity stack keeps its top last; open pushes onto it and follow pops from it.
     */
    private val stack = ArrayDeque<Entry>()
    /**
     * There is one controller per service class name; it is reused when the app starts the same
     * service again and destroyed when the app stops it.
     */
    private val services = mutableMapOf<String, org.robolectric.android.controller.ServiceController<out android.app.Service>>()

    /**
     * This is null when the stack is empty.
     */
    val current: Activity? get() = stack.lastOrNull()?.controller?.get()

    /** Launches the manifest's launcher activity, as the phone's launcher does. */
    fun launchLauncher(): Activity {
        // A new launch is a new process: no room is current (a host's start is refused while one is).
        com.valsafen.utils.ChatRoomUtils.resetCurrentRoomId()
        // Nor does it play a room (a live an earlier launch started leaves the player on, and the
        // start-live button then does nothing).
        app.user.PlayerHolder.instance.apply { isEnabled = false; mode = 0; isUserInMic = false; reset() }
        val app = RuntimeEnvironment.getApplication()
        // A new process: no activities the last launch left open (the utility library finds the
        // top one among them, tracking the application it finds first), and an IM client with no
        // listeners and no connection.
        com.blankj.utilcode.util.Utils::class.java.getDeclaredField("sApp").apply { isAccessible = true }.set(null, null)
        /**
         * The activity tracker is a singleton reached through its INSTANCE field, and clearing its
         * list leaves it seeing only this launch's activities.
         */
        val lifecycles = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        val tracker = lifecycles.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        (lifecycles.getDeclaredField("mActivityList").apply { isAccessible = true }.get(tracker) as MutableList<*>).clear()
        /**
         * Listeners, user id and status listener are cleared and the status is set to UNCONNECTED,
         * so the launch connects as it would on a first start.
         */
        val im = io.rong.imlib.RongIMClient::class.java
        // The launch registers its listeners again; the live room's message client is made once a
        // process (a singleton the next launch reuses), so its listener stays.
        (im.getDeclaredField("receiveListeners").apply { isAccessible = true }.get(null) as MutableList<*>)
            .removeIf { !it!!.javaClass.name.startsWith("com.lib.live.ChatRoomClientImpl") }
        for (name in listOf("currentUserId", "statusListener")) im.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        im.getDeclaredField("status").apply { isAccessible = true }.set(null, io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED)
        // A phone always has a device id; Robolectric's settings start without one.
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null) {
            // The id is set only when missing, so every launch in one JVM sees the same id.
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        }
        // Robolectric's system credential service never answers: without it Credential Manager
        // uses the provider the manifest names (the sign-in stand-in).
        org.robolectric.shadows.ShadowServiceManager.setServiceAvailability(android.content.Context.CREDENTIAL_SERVICE, false)
        // A phone starts the manifest's content providers with the app; Robolectric does not.
        // ML Kit's provider sets its context once a process (field zzb in 18.11.0): a new launch is a new process.
        com.google.mlkit.common.sdkinternal.MlKitContext::class.java.getDeclaredField("zzb").apply { isAccessible = true }.set(null, null)
        /**
         * GET_PROVIDERS fills in the providers the manifest declares. Each one is built through
         * its no-argument constructor and created with its ProviderInfo, which attaches it and
         * runs onCreate. The list is null when no provider is declared.
         */
        val flags = android.content.pm.PackageManager.GET_PROVIDERS or android.content.pm.PackageManager.GET_META_DATA
        app.packageManager.getPackageInfo(app.packageName, flags).providers?.forEach {
            val provider = Class.forName(it.name).getDeclaredConstructor().newInstance() as android.content.ContentProvider
            org.robolectric.android.controller.ContentProviderController.of(provider).create(it)
        }
        // A phone has the Play Store, whose billing service the billing library binds to: its stand-in.
        val billing = Intent(stubs.play.BillingService.ACTION).setPackage(stubs.play.BillingService.PACKAGE)
        /**
         * The resolve info lets the billing library find the service by action and package, and
         * the bind mapping hands it this BillingService instance when it binds.
         */
        val component = android.content.ComponentName(billing.`package`!!, stubs.play.BillingService::class.java.name)
        shadowOf(app.packageManager).addResolveInfoForIntent(billing, android.content.pm.ResolveInfo().apply {
            serviceInfo = android.content.pm.ServiceInfo().apply { packageName = component.packageName; name = component.className }
        })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(billing).setComponent(component), component, stubs.play.BillingService())
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        /**
         * The launcher is opened with -1, so nothing is handed back when it finishes.
         */
        return open(intent, -1)
    }

    /**
     * The text is set directly, with no key events.
     */
    fun type(id: Int, text: String) = current!!.findViewById<android.widget.EditText>(id).setText(text)

    /**
     * Taps after a person's pause (the app ignores a tap within 500 ms of the last one by its own
     * clock, or on some buttons within 300 ms by the wall clock).
     */
    fun tap(id: Int) {
        // findViewById gives null for an id that the top activity does not show, and that fails on
        // the next line before any wait.
        val v = current!!.findViewById<View>(id)
        // A disabled view fails the test with the screen's description instead of a tap that would
        // do nothing.
        check(v.isEnabled) { describe() }
        // 600 ms of app time gets past the app's 500 ms check on its own clock, and the real 350
        // ms sleep gets past the 300 ms wall-clock check; both happen before the click.
        runUntil(600)
        Thread.sleep(350)
        v.performClick()
    }

    fun open(intent: Intent, requestCode: Int = -1): Activity {
        // The intent must name a component, so an implicit intent fails here.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // The activity below is only paused, not stopped, and follow resumes it when the new one
        // finishes.
        stack.lastOrNull()?.controller?.pause()
        // setup runs create, start, postCreate, resume and visible, so the new activity's views
        // are attached and can be read at once.
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.addLast(Entry(controller, requestCode))
        return controller.get()
    }

    /**
     * Runs the main looper in steps of 100 ms of app time, letting the stand-ins' threads answer in
     * between, until [done] holds or [timeoutMs] of app time have passed. Returns whether it holds.
     */
    fun runUntil(timeoutMs: Long = 20_000, done: () -> Boolean = { false }): Boolean {
        // Each step advances looper time by 100 ms, then lets follow open or close what the app
        // started or finished, and only then checks done.
        val looper = shadowOf(Looper.getMainLooper())
        var waited = 0L
        while (waited < timeoutMs) {
            looper.idleFor(Duration.ofMillis(100))
            follow()
            if (done()) return true
            // The real 15 ms sleep lets the server's and the app's threads answer, while waited
            // counts app time only. The default 20,000 ms is therefore 200 steps, and timeoutMs =
            // 500 is 5 steps. With the default done, the call is a plain wait that returns false.
            Thread.sleep(15)
            waited += 100
        }
        // One last check runs after the final step, so a condition met on the last idle still
        // counts.
        return done()
    }

    /** Waits until an activity of [cls] is on top. */
    fun <T : Activity> waitFor(cls: Class<T>, timeoutMs: Long = 20_000): T {
        // check throws IllegalStateException, naming the class wanted and describing the screen
        // shown.
        check(runUntil(timeoutMs) { cls.isInstance(current) }) { "expected ${cls.name}, showing:\n" + describe() }
        @Suppress("UNCHECKED_CAST")
        return current as T
    }

    /** Opens what the app started and closes what it finished. */
    private fun follow() {
        // Each pass handles one event and starts over. The order is: finishing activity, stopped
        // service, started service, started activity. The loop ends only when no started activity
        // is left.
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val top = stack.lastOrNull()
            if (top != null && top.controller.get().isFinishing) {
                // The result is read from the finishing activity before it is destroyed.
                val result = shadowOf(top.controller.get())
                stack.removeLast()
                top.controller.pause().stop().destroy()
                stack.lastOrNull()?.let { below ->
                    if (top.requestCode >= 0) {
                        shadowOf(below.controller.get()).receiveResult(
                            top.controller.intent, result.resultCode, result.resultIntent
                        )
                    }
                    below.controller.resume()
                }
                continue
            }
            // The services the app starts (uploads, posts) run as on a phone, and end when it stops them.
            val stopped = shadowApp.nextStoppedService
            if (stopped != null) {
                // A stop for a service that was never started here finds no controller and is
                // ignored.
                services.remove(stopped.component?.className)?.destroy()
                continue
            }
            val service = shadowApp.nextStartedService
            if (service != null) {
                // A class that fails to load, or that is not a service, is skipped, but its start
                // is still taken from the queue.
                val cls = runCatching { Class.forName(service.component!!.className) }.getOrNull()
                @Suppress("UNCHECKED_CAST")
                if (cls != null && android.app.Service::class.java.isAssignableFrom(cls)) {
                    // getOrPut builds and creates the service only on its first start; later
                    // starts send the new intent to the same instance with startId 1.
                    services.getOrPut(cls.name) { Robolectric.buildService(cls as Class<android.app.Service>, service).create() }
                        .withIntent(service).startCommand(0, 1)
                }
                continue
            }
            // The for-result queue carries the request code, and when it is empty the break ends
            // follow.
            val started = shadowApp.nextStartedActivityForResult ?: break
            // The plain started-activity queue holds the same start, so it is taken as well to
            // keep the two queues in step.
            shadowApp.nextStartedActivity
            val className = started.intent.component?.className ?: continue
            // A start naming a class that is not on the classpath is dropped without opening
            // anything.
            if (runCatching { Class.forName(className) }.isFailure) continue
            // A singleTask activity already open comes to the front with the new intent (those above it close).
            val task = stack.indexOfLast { it.controller.get().javaClass.name == className && !it.controller.get().isFinishing }
            // mode is null when the package manager has no entry for the component, and the
            // activity then opens normally.
            val mode = runCatching { RuntimeEnvironment.getApplication().packageManager.getActivityInfo(started.intent.component!!, 0).launchMode }.getOrNull()
            if (task >= 0 && mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                stack.last().controller.pause()
                // Every activity above the singleTask one is finished, stopped and destroyed, top
                // first, without handing any result down.
                while (stack.lastIndex > task) stack.removeLast().controller.apply { get().finish() }.stop().destroy()
                // The kept activity receives the start's intent through onNewIntent and is
                // resumed.
                stack.last().controller.newIntent(started.intent).resume()
                continue
            }
            // Any other start, including a singleTask activity that is not open yet, pushes a new
            // activity.
            open(started.intent, started.requestCode)
        }
    }

    /** The activity on top, its fragments that are showing, and the texts its views show. */
    fun describe(): String {
        val activity = current ?: return "(no activity)"
        val out = StringBuilder("activity: ${activity.javaClass.name}\n")
        if (activity is FragmentActivity) {
            fun walk(fragments: List<Fragment>, depth: Int) {
                for (f in fragments) {
                    // Fragments that are not added, are hidden, or have no shown view are left out
                    // together with their children.
                    if (!f.isAdded || f.isHidden || f.view?.isShown != true) continue
                    // Two spaces of indent per level show how the fragments nest.
                    out.append("  ".repeat(depth)).append("fragment: ${f.javaClass.name}\n")
                    walk(f.childFragmentManager.fragments, depth + 1)
                }
            }
            walk(activity.supportFragmentManager.fragments, 1)
        }
        out.append("texts: ").append(texts(activity).joinToString(" | ")).append('\n')
        toast()?.let { out.append("latest toast: ").append(it).append('\n') }
        return out.toString()
    }

    /**
     * The text of the latest toast. The app's toast helper gives its toasts a view of their own,
     * with the text in android:id/message.
     */
    fun toast(): String? = (ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text)?.toString()

    /** The texts (and the hints of empty fields) of the views showing, in layout order. */
    fun texts(activity: Activity = current!!): List<String> {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // A view that is not shown hides its whole subtree.
            if (!v.isShown) return
            if (v is TextView) {
                // An empty EditText reports its hint, so empty fields can still be found by their
                // label; blank texts are dropped and the rest are trimmed.
                val text = if (v is EditText && v.text.isEmpty()) v.hint else v.text
                if (!text.isNullOrBlank()) texts += text.toString().trim()
            }
            // Children are walked depth first in child order, which gives the layout order.
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }

    /** Saves what the top activity's window draws as a PNG file. */
    fun screenshot(file: File) {
        val root = current!!.window.decorView
        // Sizes are raised to at least 1 because createBitmap rejects a zero width or height,
        // which a window that is not yet laid out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Parent directories are created so that a fresh path such as target/screens can be
        // written.
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        /** The stand-in's port, kept for the whole run as a real server keeps its address. */
        private var port = 0


        /**
         * Starts the API stand-in and points the app's address settings at it; returns its base URL.
         * Each test class starts as a fresh app process would (see [resetProcess]).
         */
        fun startServers(): String {
            // Statics are reset before the server starts and before the class's first launch, so
            // the next Application.onCreate sets them up again.
            resetProcess()
            // The app keeps its HTTP clients in statics, built for the address of the first start.
            val base = ApiServer.start(port)
            stubs.play.PlayStore.reset()
            // port is 0 on the first start. From then on it holds the port the server reports, so
            // later classes start on the same address.
            port = ApiServer.port()
            // Every address key the app reads gets the same base URL, so the API, both config
            // hosts and the S3 endpoint all reach this one server.
            for (key in listOf("app.api.base", "app.config.host", "app.config.host.backup", "app.s3.endpoint")) {
                System.setProperty(key, base)
            }
            return base
        }

        /**
         * Posts JSON to the API stand-in the way another device would (signed in with [token], if
         * given); returns the answer's body.
         */
        fun post(path: String, json: String, token: String = ""): String {
            // The URL is built from the app.api.base property, which is null until startServers
            // has run, and the URL is then malformed.
            val c = java.net.URL(System.getProperty("app.api.base") + path).openConnection() as java.net.HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            // The deviceId header differs from the app's own, so the server sees a second device.
            c.setRequestProperty("deviceId", "another-device")
            if (token.isNotEmpty()) c.setRequestProperty("token", token)
            c.outputStream.use { it.write(json.toByteArray()) }
            // The whole body is read as a String in the platform charset; HttpURLConnection throws
            // on an error status instead of returning a body.
            return c.inputStream.use { String(it.readBytes()) }
        }

        fun stopServers() {
            ApiServer.stop()
        }

        /**
         * Robolectric keeps the app's statics from one test class to the next in the same JVM, where
         * a phone starts a new process. Undoes what the last launch set up there (the router's init
         * and its tables, the default event bus, the prefs helpers, the cached user, the tap
         * debounce, the crash handlers), so that the next Application.onCreate sets them up again
         * for its own context.
         */
        private fun resetProcess() {
            // setStatic writes a private static field through reflection.
            fun setStatic(cls: Class<*>, name: String, value: Any?) =
                cls.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
            // Both the launcher and its internal class keep a hasInit flag, and both are cleared
            // so that init runs again.
            setStatic(com.alibaba.android.arouter.launcher.ARouter::class.java, "hasInit", false)
            setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "hasInit", false)
            // This clears the router's tables.
            com.alibaba.android.arouter.core.LogisticsCenter.suspend()
            // With the default instance null, EventBus.getDefault builds a new bus, without the
            // last class's subscribers.
            setStatic(org.greenrobot.eventbus.EventBus::class.java, "defaultInstance", null)
            // The prefs helpers are cached in this static map, and clearing it makes the next
            // launch build them again with its own context.
            val prefs = com.valsafen.common.utils.PrefsHelper::class.java.getDeclaredField("instances")
            (prefs.apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
            // The cached user is cleared, so no user from the last class is current.
            setStatic(app.user.UserSession::class.java, "_userInfo", null)
            // The call's foreground service ran in the last launch's process and is gone with it.
            setStatic(com.ixsafen.call.service.CallFrontService::class.java, "running", false)
            // The tap debounces' last taps (the app's and the picture picker's), on the last launch's clock (each test's clock starts anew).
            setStatic(com.valsafen.common.utils.ClickUtils::class.java, "lastClickTime", 0L)
            setStatic(com.luck.picture.lib.utils.DoubleUtils::class.java, "lastClickTime", 0L)
            // The billing helper is bound to the last launch's context.
            setStatic(com.valsafen.pay.PayLifecycle::class.java, "instance", null)
            // connecting is cleared along with the instance, so the next launch can connect the
            // billing helper again.
            setStatic(com.valsafen.pay.PayLifecycle::class.java, "connecting", false)
            // ML Kit keeps the context its start-up provider made at the last launch.
            com.google.mlkit.common.sdkinternal.MlKitContext::class.java.declaredFields
                .filter { it.type == com.google.mlkit.common.sdkinternal.MlKitContext::class.java }
                .forEach { it.isAccessible = true; it.set(null, null) }
            // Each launch wraps the handler it finds; the last launch's reporter would handle again
            // (an earlier test's Application, under Robolectric, installed it too): start with none.
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
    }
}
