/*
 * Names four input kinds as enum constants: text, emoji, default and clear.
 */
package com.ixsafen.dynamic.widget.core;

public enum InputType {
  TextInput,
  EmojiInput,
  DefaultInput,
  ClearInput;
}
