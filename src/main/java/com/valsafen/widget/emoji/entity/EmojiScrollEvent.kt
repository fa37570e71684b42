/*
 * Event payload carrying a single flag for whether input is enabled.
 */
package com.valsafen.widget.emoji.entity

data class EmojiScrollEvent(val inputEnable: Boolean)
