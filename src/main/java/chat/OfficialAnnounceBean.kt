/*
 * An official announcement's count and title parsed from JSON; previews read only the title.
 */
package chat

data class OfficialAnnounceBean(
    val count: Int,
    val title: String
)
