/*
 * Enum of the four input modes: text, emoji, voice and normal.
 */
package com.valsafen.message.widget.inputview

enum class InputType {
    TextInput, EmojiInput, VoiceInput, NormalInput
}
