/*
 * Reads and writes one boolean through PrefsHelper; before the first write it reads false, so the
 * hint counts as open until then.
 */
package notice

import com.valsafen.common.utils.PrefsHelper

/**
 * Whether the user closed the chat page's notice hint; kept in the default preferences.
 */
object NoticeSettings {
    private const val KEY_NOTICE_HINT_CLOSED = "chat_notice_hint_closed"

    fun isNoticeHintClosed(): Boolean =
        PrefsHelper.getDefault().getBoolean(KEY_NOTICE_HINT_CLOSED, false)

    fun setNoticeHintClosed(closed: Boolean) {
        PrefsHelper.getDefault().putBoolean(KEY_NOTICE_HINT_CLOSED, closed)
    }
}
