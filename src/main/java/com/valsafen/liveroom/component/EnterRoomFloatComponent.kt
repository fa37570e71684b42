/*
 * Shows a floating banner when someone enters the live room, choosing one of three banner views
 * for each EnterRoomEvent that arrives on the main thread through EventBus. onHidden looks up the
 * host activity, registers with EventBus, creates the three views and adds them to contentView the
 * first time, and calls ensureHandler on each. onVisible unregisters and calls releaseHandler on
 * each view. onEnterEvent makes the chosen view visible, hides the other two, and queues the entry
 * with a tap callback that may post ShowPersonalCardEvent.
 */
package com.valsafen.liveroom.component

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.valsafen.base.core.BaseComponent
import com.valsafen.common.model.EnterRoomInfo
import com.valsafen.common.widget.CPEnterRoomView
import com.valsafen.common.widget.EnterRoomView
import com.valsafen.common.widget.MysteriousUserEnterView
import com.valsafen.liveroom.R
import com.valsafen.liveroom.entity.message.EnterRoomEvent
import com.valsafen.liveroom.view.LiveRoomActivity
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.network.business.entity.manager.LiveRoomCacheInfo
import com.lib.live.model.ShowPersonalCardEvent
import app.user.UserSession
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EnterRoomFloatComponent(private val contentView: ViewGroup, private val fragment: LiveRoomFragment) :
    BaseComponent() {
    private lateinit var liveRoomActivity: LiveRoomActivity
    private lateinit var enterRoomView: EnterRoomView
    private lateinit var cpEnterRoomView: CPEnterRoomView
    private lateinit var mysteriousUserEnterView: MysteriousUserEnterView
    /**
     * Public, and looked up again on every onHidden call; nothing in this class reads it.
     */
    lateinit var flContainer: FrameLayout

    /**
     * Uses all three lateinit views, so it may run only after onHidden has created them; otherwise
     * Kotlin throws UninitializedPropertyAccessException.
     */
    override fun onVisible(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
        enterRoomView.releaseHandler()
        cpEnterRoomView.releaseHandler()
        mysteriousUserEnterView.releaseHandler()
    }

    override fun onHidden(owner: LifecycleOwner) {
        liveRoomActivity = fragment.hostActivity

        flContainer = contentView.findViewById(R.id.live_layout_fl_car_user_container)
        EventBus.getDefault().register(this)
        // The three views are always created together, so checking enterRoomView alone tells
        // whether all of them exist; later calls reuse them instead of adding duplicates to
        // contentView.
        if (!::enterRoomView.isInitialized) {
            enterRoomView = EnterRoomView(liveRoomActivity)
            contentView.addView(enterRoomView)
            cpEnterRoomView = CPEnterRoomView(liveRoomActivity)
            contentView.addView(cpEnterRoomView)
            mysteriousUserEnterView = MysteriousUserEnterView(liveRoomActivity)
            contentView.addView(mysteriousUserEnterView)
        }
        // Runs on every call, not only the first, to pair with releaseHandler in onVisible so each
        // cycle gets its handlers back.
        enterRoomView.ensureHandler()
        cpEnterRoomView.ensureHandler()
        mysteriousUserEnterView.ensureHandler()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEnterEvent(event: EnterRoomEvent) {
        // Drops events while the component is inactive, and drops any event whose boolNew is
        // false.
        if (!active) return
        if (!event.boolNew) return

        val mysteryInfo = event.mysteryManSimpleInfo

        // Branch order sets priority: non-null mystery info wins even when boolCpEntry is also
        // true; only after that is the CP flag checked, and every other event takes the ordinary
        // view.
        if (mysteryInfo != null) {
            val enterRoomInfo = EnterRoomInfo(
                nickName = event.nickName,
                avatar = event.avatar,
                propDynamicImage = event.propDynamicImage,
                propEntryCoverImage = event.propEntryCoverImage,
                tourist = event.tourist,
                uid = event.uid,
                isMysteryPerson = true,
                mysteryPersonId = mysteryInfo.mysteryId,
                mysteryManSimpleInfo = event.mysteryManSimpleInfo,
            )
            // After each event exactly one of the three views is visible; the other branches do
            // the same with their own view.
            cpEnterRoomView.setVisibility(View.GONE)
            enterRoomView.setVisibility(View.GONE)
            mysteriousUserEnterView.setVisibility(View.VISIBLE)
            mysteriousUserEnterView.addEnterUser(enterRoomInfo) {
                // Tap callback: posts ShowPersonalCardEvent for the entrant unless
                // LiveRoomCacheInfo.clearScreen is set or UserSession.isLoggedIn() returns true.
                if (LiveRoomCacheInfo.clearScreen) return@addEnterUser
                if (UserSession.isLoggedIn()) return@addEnterUser
                EventBus.getDefault()
                    .post(ShowPersonalCardEvent(event.uid, isMysteryPerson = event.isMysteryPerson))
            }
        } else {
            if (event.boolCpEntry) {
                // These positional arguments include halfAvatar, which only the CP banner
                // receives.
                val enterRoomInfo = EnterRoomInfo(
                    event.nickName, event.avatar, event.propDynamicImage,
                    event.propEntryCoverImage, event.halfAvatar, event.tourist,
                    mysteryManSimpleInfo = event.mysteryManSimpleInfo
                )
                cpEnterRoomView.setVisibility(View.VISIBLE)
                enterRoomView.setVisibility(View.GONE)
                mysteriousUserEnterView.setVisibility(View.GONE)
                cpEnterRoomView.enqueueEnterRoom(enterRoomInfo) {
                    if (LiveRoomCacheInfo.clearScreen) return@enqueueEnterRoom
                    if (UserSession.isLoggedIn()) return@enqueueEnterRoom
                    EventBus.getDefault()
                        .post(ShowPersonalCardEvent(event.uid, isMysteryPerson = event.isMysteryPerson))
                }
            } else {
                val enterRoomInfo = EnterRoomInfo(
                    event.nickName, event.avatar, event.propDynamicImage,
                    event.propEntryCoverImage, tourist = event.tourist,
                    mysteryManSimpleInfo = event.mysteryManSimpleInfo
                )
                cpEnterRoomView.setVisibility(View.GONE)
                enterRoomView.setVisibility(View.VISIBLE)
                mysteriousUserEnterView.setVisibility(View.GONE)
                enterRoomView.enqueueEnter(enterRoomInfo) {
                    // The ordinary banner checks neither clearScreen nor the session; it skips the
                    // card only when tourist equals 1.
                    if (enterRoomInfo.tourist == 1) return@enqueueEnter
                    EventBus.getDefault()
                        .post(ShowPersonalCardEvent(event.uid, isMysteryPerson = event.isMysteryPerson))
                }
            }
        }
    }
}
