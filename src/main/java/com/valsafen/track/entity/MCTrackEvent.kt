/*
 * Holds one tracked event; deviceType is declared in the body, so the generated equals, hashCode,
 * toString and copy ignore it.
 */
package com.valsafen.track.entity

const val MC_TRACK_DEFAULT = ""

data class MCTrackEvent(
  var deviceId: String = MC_TRACK_DEFAULT,
  var version: String = MC_TRACK_DEFAULT,
  var uid: String,
  var createTime: Long,
  var eventId: String,
  var operation: String,
  var eventData: Map<String, String>
) {

  /**
   * 默认为2
   */
  private val deviceType = 2
}
