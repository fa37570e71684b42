/*
 * Event value holding an optional sticker path that can be reassigned.
 */
package com.lib.live.model

data class StickerSetEvent(var stickerPath: String?)
