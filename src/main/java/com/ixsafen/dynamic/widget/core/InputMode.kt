/*
 * Four input states declared as bare constants, with no attached behaviour.
 */
package com.ixsafen.dynamic.widget.core

enum class InputMode {
    TextInput, EmojiInput, DefaultInput, ClearInput,
}
