/*
 * Maps a base drawable name plus an optional level suffix to a compiled drawable id through a
 * fixed table of names. resolveVipIcon turns a level of 1, 2 or 3 into the suffix "_vip1", "_vip2"
 * or "_vip3", and any other level into an empty suffix. It then hands both to resolveIconRes,
 * which looks up the joined name. When the joined name has no entry, the lookup retries once with
 * the bare base name, and an unknown base yields 0. The three seat helpers only fix the base name;
 * nothing is cached and no state is shared between calls.
 */
package live.room.effect

import android.content.Context
import com.valsafen.liveroom.R

/**
 * 根据 baseResName 和 suffix 解析对应的图标资源
 */
object RoomIconResolver {

    /**
     * Returns the drawable id for baseResName + suffix, otherwise the id for the unsuffixed name,
     * otherwise 0. The recursion is at most one level deep because the retry passes an empty
     * suffix, and a second miss then takes the 0 branch. Example: ("room_icon_bottom_gift",
     * "_vip4") misses, retries with "" and returns R.drawable.room_icon_bottom_gift. ("unknown",
     * "_vip1") misses twice and returns 0, which Android treats as no resource.
     */
    fun resolveIconRes(baseResName: String, suffix: String): Int {
        // Plain concatenation with no separator, so the suffix must carry its own leading
        // underscore, as the "_vipN" values from resolveVipIcon do.
        val fullResName = baseResName + suffix
        // Matching is exact and case-sensitive, and each branch names a generated R.drawable
        // field. A new variant therefore needs both a drawable in the resources and a branch here;
        // without the branch, the lookup falls back to the base image.
        return when (fullResName) {
            "room_icon_theme_switch_vip1" -> R.drawable.room_icon_theme_switch_vip1
            "room_icon_theme_switch_vip2" -> R.drawable.room_icon_theme_switch_vip2
            "room_icon_theme_switch_vip3" -> R.drawable.room_icon_theme_switch_vip3
            "live_shape_bg_create_live_content" -> R.drawable.live_shape_bg_create_live_content
            "room_icon_seat_locked_vip1" -> R.drawable.room_icon_seat_locked_vip1
            "room_icon_seat_locked_vip2" -> R.drawable.room_icon_seat_locked_vip2
            "room_icon_seat_locked_vip3" -> R.drawable.room_icon_seat_locked_vip3
            "live_icon_liveroom_user" -> R.drawable.live_icon_liveroom_user
            "live_icon_seat_default_vip1" -> R.drawable.live_icon_seat_default_vip1
            "live_icon_seat_default_vip2" -> R.drawable.live_icon_seat_default_vip2
            "live_icon_seat_default_vip3" -> R.drawable.live_icon_seat_default_vip3
            "live_shape_bg_create_live_content_vip1" -> R.drawable.live_shape_bg_create_live_content_vip1
            "live_shape_bg_create_live_content_vip2" -> R.drawable.live_shape_bg_create_live_content_vip2
            "live_shape_bg_create_live_content_vip3" -> R.drawable.live_shape_bg_create_live_content_vip3
            "room_icon_bottom_voice_open" -> R.drawable.room_icon_bottom_voice_open
            "room_icon_bottom_voice_open_vip1" -> R.drawable.room_icon_bottom_voice_open_vip1
            "room_icon_bottom_voice_open_vip2" -> R.drawable.room_icon_bottom_voice_open_vip2
            "room_icon_bottom_voice_open_vip3" -> R.drawable.room_icon_bottom_voice_open_vip3
            "room_icon_bottom_voice_close_vip1" -> R.drawable.room_icon_bottom_voice_close_vip1
            "room_icon_bottom_voice_close_vip2" -> R.drawable.room_icon_bottom_voice_close_vip2
            "room_icon_bottom_voice_close_vip3" -> R.drawable.room_icon_bottom_voice_close_vip3
            "live_shape_room_top" -> R.drawable.live_shape_room_top
            "room_icon_bottom_mic_open_vip1" -> R.drawable.room_icon_bottom_mic_open_vip1
            "room_icon_bottom_mic_open_vip2" -> R.drawable.room_icon_bottom_mic_open_vip2
            "room_icon_bottom_mic_open_vip3" -> R.drawable.room_icon_bottom_mic_open_vip3
            "room_icon_bottom_chat_vip1" -> R.drawable.room_icon_bottom_chat_vip1
            "room_icon_bottom_chat_vip2" -> R.drawable.room_icon_bottom_chat_vip2
            "room_icon_bottom_chat_vip3" -> R.drawable.room_icon_bottom_chat_vip3
            "room_icon_seat_empty_vip1" -> R.drawable.room_icon_seat_empty_vip1
            "room_icon_seat_empty_vip2" -> R.drawable.room_icon_seat_empty_vip2
            "room_icon_seat_empty_vip3" -> R.drawable.room_icon_seat_empty_vip3
            "live_icon_chat_room_reward_bg_vip1" -> R.drawable.live_icon_chat_room_reward_bg_vip1
            "live_icon_chat_room_reward_bg_vip2" -> R.drawable.live_icon_chat_room_reward_bg_vip2
            "live_icon_chat_room_reward_bg_vip3" -> R.drawable.live_icon_chat_room_reward_bg_vip3
            "room_icon_bottom_input" -> R.drawable.room_icon_bottom_input
            "room_icon_bottom_more_vip1" -> R.drawable.room_icon_bottom_more_vip1
            "room_icon_bottom_more_vip2" -> R.drawable.room_icon_bottom_more_vip2
            "room_icon_bottom_more_vip3" -> R.drawable.room_icon_bottom_more_vip3
            "room_icon_mute_by_host_vip1" -> R.drawable.room_icon_mute_by_host_vip1
            "room_icon_mute_by_host_vip2" -> R.drawable.room_icon_mute_by_host_vip2
            "room_icon_mute_by_host_vip3" -> R.drawable.room_icon_mute_by_host_vip3
            "room_icon_share" -> R.drawable.room_icon_share
            "room_icon_bottom_mic_close_vip1" -> R.drawable.room_icon_bottom_mic_close_vip1
            "room_icon_bottom_mic_close_vip2" -> R.drawable.room_icon_bottom_mic_close_vip2
            "room_icon_bottom_mic_close_vip3" -> R.drawable.room_icon_bottom_mic_close_vip3
            "live_icon_chat_room_follow" -> R.drawable.live_icon_chat_room_follow
            "live_icon_liveroom_close" -> R.drawable.live_icon_liveroom_close
            "room_icon_seat_empty" -> R.drawable.room_icon_seat_empty
            "room_icon_bottom_voice_close" -> R.drawable.room_icon_bottom_voice_close
            "room_icon_theme_switch" -> R.drawable.room_icon_theme_switch
            "live_icon_liveroom_close_vip1" -> R.drawable.live_icon_liveroom_close_vip1
            "live_icon_liveroom_close_vip2" -> R.drawable.live_icon_liveroom_close_vip2
            "live_icon_liveroom_close_vip3" -> R.drawable.live_icon_liveroom_close_vip3
            "room_icon_bottom_mic_close" -> R.drawable.room_icon_bottom_mic_close
            "room_icon_bottom_chat" -> R.drawable.room_icon_bottom_chat
            "room_icon_bottom_gift" -> R.drawable.room_icon_bottom_gift
            "room_icon_bottom_more" -> R.drawable.room_icon_bottom_more
            "room_icon_seat_locked" -> R.drawable.room_icon_seat_locked
            "room_icon_bottom_input_vip1" -> R.drawable.room_icon_bottom_input_vip1
            "room_icon_bottom_input_vip2" -> R.drawable.room_icon_bottom_input_vip2
            "room_icon_bottom_input_vip3" -> R.drawable.room_icon_bottom_input_vip3
            "live_icon_liveroom_user_vip1" -> R.drawable.live_icon_liveroom_user_vip1
            "live_icon_liveroom_user_vip2" -> R.drawable.live_icon_liveroom_user_vip2
            "live_icon_liveroom_user_vip3" -> R.drawable.live_icon_liveroom_user_vip3
            "room_icon_mute_by_host" -> R.drawable.room_icon_mute_by_host
            "live_icon_chat_room_reward_bg" -> R.drawable.live_icon_chat_room_reward_bg
            "live_shape_room_top_vip1" -> R.drawable.live_shape_room_top_vip1
            "live_shape_room_top_vip2" -> R.drawable.live_shape_room_top_vip2
            "live_shape_room_top_vip3" -> R.drawable.live_shape_room_top_vip3
            "room_icon_share_vip1" -> R.drawable.room_icon_share_vip1
            "room_icon_share_vip2" -> R.drawable.room_icon_share_vip2
            "room_icon_share_vip3" -> R.drawable.room_icon_share_vip3
            "live_icon_chat_room_follow_vip1" -> R.drawable.live_icon_chat_room_follow_vip1
            "live_icon_chat_room_follow_vip2" -> R.drawable.live_icon_chat_room_follow_vip2
            "live_icon_chat_room_follow_vip3" -> R.drawable.live_icon_chat_room_follow_vip3
            "room_icon_bottom_go_mic_vip1" -> R.drawable.room_icon_bottom_go_mic_vip1
            "room_icon_bottom_go_mic_vip2" -> R.drawable.room_icon_bottom_go_mic_vip2
            "room_icon_bottom_go_mic_vip3" -> R.drawable.room_icon_bottom_go_mic_vip3
            "live_icon_seat_default" -> R.drawable.live_icon_seat_default
            "room_icon_bottom_gift_vip1" -> R.drawable.room_icon_bottom_gift_vip1
            "room_icon_bottom_gift_vip2" -> R.drawable.room_icon_bottom_gift_vip2
            "room_icon_bottom_gift_vip3" -> R.drawable.room_icon_bottom_gift_vip3
            "room_icon_bottom_go_mic" -> R.drawable.room_icon_bottom_go_mic
            "room_icon_bottom_mic_open" -> R.drawable.room_icon_bottom_mic_open
            else -> if (suffix.isNotEmpty()) resolveIconRes(baseResName, "") else 0
        }
    }

    /**
     * Level 1 to 3 picks the matching "live_icon_seat_default_vipN" drawable; any other level
     * gives the plain "live_icon_seat_default".
     */
    fun getSeatDefaultIcon(context: Context, level: Int): Int =
        resolveVipIcon(context, "live_icon_seat_default", level)

    /**
     * Same level rule as getSeatDefaultIcon, applied to the "room_icon_seat_empty" family.
     */
    fun getSeatEmptyIcon(context: Context, level: Int): Int =
        resolveVipIcon(context, "room_icon_seat_empty", level)

    /**
     * Same level rule, applied to the "room_icon_seat_locked" family; every level resolves to a
     * non-zero id because the base name has its own entry in the table.
     */
    fun getSeatLockedIcon(context: Context, level: Int): Int =
        resolveVipIcon(context, "room_icon_seat_locked", level)
    /**
     * Accepts any base name and returns 0 only when neither the suffixed name nor the bare name is
     * in the table.
     */
    fun resolveVipIcon(context: Context, baseResName: String, level: Int): Int {
        // Levels outside 1..3, including 0 and negative values, map to an empty suffix, so they
        // resolve straight to the base drawable with no retry. For example, level 5 with
        // "room_icon_share" returns R.drawable.room_icon_share.
        val suffix = when (level) {
            1 -> "_vip1"
            2 -> "_vip2"
            3 -> "_vip3"
            else -> ""
        }
        // A base name that exists only with a suffix cannot be reached at a level outside 1..3,
        // since the bare lookup then misses and returns 0.
        return resolveIconRes(baseResName, suffix)
    }

}
