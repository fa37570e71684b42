/*
 * A field-less marker class; as a plain class, its instances compare by identity.
 */
package com.valsafen.liveroom.entity

class ResetMusicPlayerEvent
