/*
 * Runs ImManager against LocalImServer inside a Robolectric application, with no app screens.
 * Setup order matters: AppInfo, a Firebase app with Crashlytics components and a config carrying
 * the IM app key all precede ImManager.init. Both tokens are registered with LocalImServer before
 * either account signs in. One account sends through sendMessage2. The other registers a receive
 * listener and signs in, and is then checked through that listener, getConversationList,
 * RongIMService history and the unread totals collected from EventBus.
 */
package com.valsafen.message.core

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ServiceInfo
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import app.json.MCJsonUtil
import app.user.UserSession
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.components.ComponentDiscoveryService
import com.valsafen.common.manager.ConfigManager
import com.valsafen.common.model.AppConfigInfo
import com.valsafen.common.model.MineUserInfo
import com.valsafen.common.model.RefreshTotalUnReadCountEvent
import com.valsafen.common.utils.AppInfo
import io.rong.imlib.IRongCallback
import io.rong.imlib.LocalImServer
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import io.rong.message.TextMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Account A sends a private text through ImManager; account B then signs in on the IM stand-in
 * and gets it in its receive listener, its conversation list, its history and its unread total.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImManagerPrivateMessageTest {

    /**
     * EventBus subscriber that keeps every unread total posted, in order; the test reads only the
     * latest one.
     */
    class UnreadCounts {
        val totals = mutableListOf<Int>()

        @Subscribe
        fun onUnread(event: RefreshTotalUnReadCountEvent) {
            totals += event.unReadCount
        }
    }

    /**
     * Drains the main looper's queue so that posted callbacks run before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Puts the account into UserSession with the token in rongappid, then connects; the tokens
     * passed here are the ones registered with LocalImServer for the same uids.
     */
    private fun signIn(uid: Int, name: String, token: String) {
        UserSession.userInfo = MCJsonUtil.fromJsonClass(
            """{"uid":$uid,"userName":"$name","avatar":"","rongappid":"$token"}""", MineUserInfo::class.java
        )
        ImManager.get().loginRongYun()
        idle()
    }

    /**
     * The app's context with the build id resource that the Crashlytics Gradle plugin adds to a
     * real build.
     */
    private class BuildIdContext(private val app: Application) : ContextWrapper(app) {
        /**
         * Resources that answer only the Crashlytics mapping_file_id lookup themselves: that name
         * maps to a fixed id, that id reads as "test-build", and every other name or id goes to
         * the app's real resources.
         */
        private val res = object : Resources(app.assets, app.resources.displayMetrics, app.resources.configuration) {
            override fun getIdentifier(name: String, defType: String?, defPackage: String?) =
                if (name == "com.google.firebase.crashlytics.mapping_file_id") 0x7f7f0001 else super.getIdentifier(name, defType, defPackage)

            override fun getString(id: Int) = if (id == 0x7f7f0001) "test-build" else super.getString(id)
        }

        /**
         * Returns itself, so code that asks this context for its application context still gets
         * the overridden resources.
         */
        override fun getApplicationContext() = this
        override fun getResources() = res
    }

    /**
     * ImManager records the IM connect steps with Crashlytics, so Firebase runs with its
     * components; collection is off, so nothing is sent.
     */
    private fun startFirebase(app: Application) {
        // commit writes synchronously, so the disabled-collection flag is stored before Firebase
        // starts.
        app.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE).edit()
            .putBoolean("firebase_crashlytics_collection_enabled", false).commit()
        // Declares ComponentDiscoveryService with one meta-data entry per registrar, the form
        // Firebase's component discovery reads; adding it to the package manager makes those
        // components load.
        val service = ServiceInfo().apply {
            packageName = app.packageName
            name = ComponentDiscoveryService::class.java.name
            metaData = Bundle().apply {
                listOf(
                    "com.google.firebase.FirebaseCommonKtxRegistrar",
                    "com.google.firebase.crashlytics.CrashlyticsRegistrar",
                    "com.google.firebase.installations.FirebaseInstallationsRegistrar",
                    "com.google.firebase.sessions.FirebaseSessionsRegistrar",
                    "com.google.firebase.datatransport.TransportRegistrar"
                ).forEach { putString("com.google.firebase.components:$it", "com.google.firebase.components.ComponentRegistrar") }
            }
        }
        shadowOf(app.packageManager).addOrUpdateService(service)
        // An app launched by an earlier test class in this JVM left its FirebaseApp behind.
        FirebaseApp.clearInstancesForTest()
        FirebaseApp.initializeApp(
            BuildIdContext(app),
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("test-key").setProjectId("test").build()
        )
    }

    @Test
    fun messageFromAReachesBsListenerAndConversation() {
        val app = RuntimeEnvironment.getApplication()
        AppInfo.init(app)
        startFirebase(app)
        // Set before ImManager.init, so the IM app key is in place when it runs.
        ConfigManager.config = MCJsonUtil.fromJsonClass(
            """{"authManagement":{"publicKey":"pk","rongAppKey":"app-key"}}""", AppConfigInfo::class.java
        )
        // Maps each token to the user id whose sign-in below uses it.
        LocalImServer.registerToken("token-a", "1001")
        LocalImServer.registerToken("token-b", "1002")
        val unread = UnreadCounts()
        // Registered before init and before any sign-in, so no unread event is missed.
        EventBus.getDefault().register(unread)
        ImManager.get().init(app)

        // A signs in and sends to B the way the chat screen does.
        signIn(1001, "Alice", "token-a")
        val sent = mutableListOf<Message>()
        // Only onSuccess records the message, so sent.single() below also proves there was exactly
        // one success callback.
        ImManager.get().sendMessage2(
            Message.obtain("1002", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hello B")),
            null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message) {}
                override fun onSuccess(message: Message) { sent += message }
                override fun onError(message: Message, errorCode: RongIMClient.ErrorCode?) {}
            }
        )
        idle()
        assertEquals(Message.SentStatus.SENT, sent.single().sentStatus)

        // B signs in on the same stand-in; its listener, registered as the chat screen registers
        // one, gets A's message.
        val received = mutableListOf<Message>()
        // Registered before B connects, so messages delivered during B's sign-in reach it.
        RongIMClient.addOnReceiveMessageListener(object : OnReceiveMessageWrapperListener() {
            override fun onReceivedMessage(message: Message, profile: ReceivedProfile?) {
                received += message
            }
        })
        // Drops the totals from A's sign-in, so the last entry belongs to B.
        unread.totals.clear()
        signIn(1002, "Bob", "token-b")

        val message = received.single()
        assertEquals("1001", message.senderUserId)
        assertEquals(Message.MessageDirection.RECEIVE, message.messageDirection)
        assertEquals("hello B", (message.content as TextMessage).content)
        // The name matches the one A signed in with, so the sender's info travels with the message
        // content.
        assertEquals("Alice", message.content.userInfo.name)

        val conversations = mutableListOf<Conversation>()
        // idle() runs below before the lists are read, so callbacks delivered through the looper
        // have filled them by then.
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>) { conversations += list }
            override fun onError(e: RongIMClient.ErrorCode) {}
        }, Conversation.ConversationType.PRIVATE)
        val history = mutableListOf<Message>()
        RongIMService().getHistoryMessages(Conversation.ConversationType.PRIVATE, "1001", -1, 20,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(list: List<Message>) { history += list }
                override fun onError(e: RongIMClient.ErrorCode) {}
            })
        idle()
        assertEquals("1001", conversations.single().targetId)
        assertEquals(1, conversations.single().unreadMessageCount)
        assertEquals("hello B", (history.single().content as TextMessage).content)
        // The last unread total posted after B's sign-in is 1, matching the conversation's own
        // unread count.
        assertEquals(1, unread.totals.last())
    }
}
