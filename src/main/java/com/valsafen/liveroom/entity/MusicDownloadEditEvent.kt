/*
 * Marker class with no fields or overrides, so instances differ only by type and identity.
 */
package com.valsafen.liveroom.entity

class MusicDownloadEditEvent
