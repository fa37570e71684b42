/*
 * Declares operations for toggling PK visibility and setting captain, ready and score display,
 * most of them keyed by a room id.
 */
package com.valsafen.liveroom.widget

interface PkMemberView {

    fun setPkVisible(pkState: Boolean)

    fun updateCaptain(roomId: Int, isCaptain: Boolean)

    fun setCaptainInfo(
        team: Int,
        captain: Boolean,
        showScore: Boolean,
        score: Int
    )

    fun showReady()

    fun setScore(roomId: Int, score: Int)

    fun showCaption(roomId: Int, captain: Boolean)

    fun clearItem(roomId: Int)
}
