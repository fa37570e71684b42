/*
 * Holds one mutable notice id; as a plain class, two instances compare by identity.
 */
package com.valsafen.im.service.event

class ActivityAnnounceMessageEvent (var noticeId: Int)
