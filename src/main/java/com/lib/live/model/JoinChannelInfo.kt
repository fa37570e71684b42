/*
 * Pairs a user id with a channel id, both held as mutable strings.
 */
package com.lib.live.model

data class JoinChannelInfo(var userId: String, var channelId: String)
