package com.valsafen.liveroom.component

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import com.valsafen.base.core.BaseComponent
import com.valsafen.liveroom.R
import com.valsafen.liveroom.view.LiveRoomFragment
import com.valsafen.liveroom.viewmodel.LiveRoomViewModel

/**
 * Bottom bar of the live room: keeps the room's voice mute state and re-applies the VIP theme
 * resources when the level changes.
 */
class BottomBarComponent(
    viewModel: LiveRoomViewModel,
    contentView: View,
    fragment: LiveRoomFragment,
) : BaseComponent() {

    private val liveRoomViewModel: LiveRoomViewModel = viewModel
    private val rootView: View = contentView
    private val liveRoomFragment: LiveRoomFragment = fragment

    var isVoiceMuted: Boolean = false

    fun applyThemeResources() {
        // A resource id of 0 means the current theme has no such icon; the view keeps its own.
        liveRoomFragment.getResourceId("room_icon_bottom_gift")
            .takeIf { it != 0 }
            ?.let { rootView.findViewById<ImageView>(R.id.live_iv_room_bottom_gift)?.setImageResource(it) }
        liveRoomFragment.getResourceId("room_icon_bottom_more")
            .takeIf { it != 0 }
            ?.let { rootView.findViewById<ImageView>(R.id.live_iv_room_bottom_more)?.setImageResource(it) }
    }

    override fun onVisible(host: LifecycleOwner) {
        applyThemeResources()
    }

    override fun onHidden(host: LifecycleOwner) {
    }

    fun refreshTheme() {
        applyThemeResources()
    }

    fun release() {
        isVoiceMuted = false
    }
}
