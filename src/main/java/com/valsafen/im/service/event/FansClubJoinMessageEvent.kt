/*
 * Wraps one mutable uid; as a plain class, two instances compare by identity.
 */
package com.valsafen.im.service.event

class FansClubJoinMessageEvent(var uid: Int)
